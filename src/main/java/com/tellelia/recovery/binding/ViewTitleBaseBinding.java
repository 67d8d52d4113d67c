package com.tellelia.recovery.binding;

import android.view.View;

/**
 * Exposes the toolbar of view_title, the layout the screens include as their title bar.
 */
public abstract class ViewTitleBaseBinding extends android.databinding.ViewDataBinding {
  public final android.support.v7.widget.Toolbar toolbar;
  protected ViewTitleBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount
    , android.support.v7.widget.Toolbar toolbar) {
    super(bindingComponent, root_, localFieldCount);
    this.toolbar = toolbar;
  }

}
