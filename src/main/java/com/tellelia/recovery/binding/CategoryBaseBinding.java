/*
 * Abstract base that holds the included title binding and a RecyclerView as public final fields,
 * set once by a subclass constructor. The include is registered with setContainedBinding right
 * after it is stored, because that call reads the field.
 */
package com.tellelia.recovery.binding;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class CategoryBaseBinding extends android.databinding.ViewDataBinding {
  public final ViewTitleBaseBinding includedTitle;
  public final RecyclerView recyclerView;
  protected CategoryBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount
    , ViewTitleBaseBinding includedTitle, RecyclerView recyclerView) {
    super(bindingComponent, root_, localFieldCount);
    this.includedTitle = includedTitle;
    setContainedBinding(this.includedTitle);
    this.recyclerView = recyclerView;
  }

}
