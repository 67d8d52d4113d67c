package com.tellelia.recovery.binding;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

/**
 * Abstract base that holds a CardView, the included title binding, a RecyclerView and a TextView
 * as public final fields, assigned once at construction. setContainedBinding is called on the
 * stored include so that it is registered as part of this binding.
 */
public abstract class RecoveryResultBaseBinding extends android.databinding.ViewDataBinding {
  public final CardView cardView;
  public final ViewTitleBaseBinding includedTitle;
  public final RecyclerView recyclerView;
  public final TextView textView;
  protected RecoveryResultBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount
    , CardView cardView, ViewTitleBaseBinding includedTitle, RecyclerView recyclerView, TextView textView) {
    super(bindingComponent, root_, localFieldCount);
    this.cardView = cardView;
    this.includedTitle = includedTitle;
    setContainedBinding(this.includedTitle);
    this.recyclerView = recyclerView;
    this.textView = textView;
  }

}
