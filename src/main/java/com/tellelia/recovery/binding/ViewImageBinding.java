/*
 * Binds view_image, whose root ImageView is its only mapped view. mapBindings fills a one-slot
 * array from the root's binding tag, and the constructor keeps slot 0 as imageView. The rest only
 * tracks the dirty flag, because no variables are declared.
 */
package com.tellelia.recovery.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

/**
 * Binding for view_image, one thumbnail. Its root is the image itself (im_image, slot 0), so no id
 * table is needed and there is no separate base class.
 */
public class ViewImageBinding extends android.databinding.ViewDataBinding {

  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * A null id table works here because no view other than the root needs a slot.
   */
  private static final SparseIntArray sViewsWithIds = null;

  // views
  public final ImageView imageView;

  private long mDirtyFlags = -1L;

  public ViewImageBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private ViewImageBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.imageView = (ImageView) bindings[0];
    // The root and imageView are the same view, so this clears the root's binding tag before
    // setRootTag stores the binding there.
    this.imageView.setTag(null);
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
    // Returns false for any id, as there is no variable to set.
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
