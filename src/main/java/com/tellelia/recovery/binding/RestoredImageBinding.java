package com.tellelia.recovery.binding;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Abstract base that exposes an ImageView, the included title binding, a RecyclerView and a
 * TextView as public final fields, assigned once by a subclass constructor. The include is stored
 * first and then passed to setContainedBinding, which reads the field.
 */
public abstract class RestoredImageBinding extends android.databinding.ViewDataBinding {
  public final ImageView imageView;
  public final ViewTitleBaseBinding includedTitle;
  public final RecyclerView recyclerView;
  public final TextView textView;
  protected RestoredImageBinding(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount
    , ImageView imageView, ViewTitleBaseBinding includedTitle, RecyclerView recyclerView, TextView textView) {
    super(bindingComponent, root_, localFieldCount);
    this.imageView = imageView;
    this.includedTitle = includedTitle;
    setContainedBinding(this.includedTitle);
    this.recyclerView = recyclerView;
    this.textView = textView;
  }

}
