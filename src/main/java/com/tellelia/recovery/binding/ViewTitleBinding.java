/*
 * Binds view_title, whose root Toolbar is its only mapped view, and stores it through
 * ViewTitleBaseBinding's toolbar field. It carries no variables, so a binding pass only resets the
 * dirty flags.
 */
package com.tellelia.recovery.binding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * Binding for view_title. Its root is the toolbar itself (slot 0), so no id table is needed.
 */
public class ViewTitleBinding extends ViewTitleBaseBinding {

  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  private long mDirtyFlags = -1L;

  public ViewTitleBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    // One slot, for the root; with no id table, only the root's binding tag places a view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private ViewTitleBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.support.v7.widget.Toolbar) bindings[0]
        );
    // The base constructor assigned toolbar from bindings[0] just above, so this uses that field
    // to clear the root's binding tag before setRootTag stores the binding.
    this.toolbar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
