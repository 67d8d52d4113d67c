/*
 * Binds the activity_image layout: a root, the title include and three views with ids, one of them
 * a PhotoView from the photoview library. mapBindings fills a five-slot array that the private
 * constructor passes to ImageBaseBinding. invalidateAll, hasPendingBindings and executeBindings
 * then keep the dirty flag and the include in step.
 */
package com.tellelia.recovery.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.photo.recovery.restore.deleted.photos.R;

public class ActivityImageBinding extends ImageBaseBinding {

  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);

  private static final SparseIntArray sViewsWithIds;

  static {
    // The include sits under the root, view index 0, and its binding lands in slot 1.
    sIncludes.setIncludes(0, new String[]{"view_title"}, new int[]{1}, new int[]{R.layout.view_title});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_app_ad, 2);
    sViewsWithIds.put(R.id.im_arrow, 3);
    sViewsWithIds.put(R.id.im_image, 4);
  }

  private long mDirtyFlags = -1L;
  // views
  private final LinearLayout rootLayout;

  public ActivityImageBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivityImageBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 3 (im_arrow) becomes imageView, slot 4 (im_image) becomes photoView and slot 2
    // (tv_app_ad) becomes textView. The casts fail at construction if the layout's view types
    // change.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[3]
        , (com.github.chrisbanes.photoview.PhotoView) bindings[4]
        , (ViewTitleBaseBinding) bindings[1]
        , (TextView) bindings[2]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Marks the binding pending with 0x2 and calls invalidateAll() on the included title.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    includedTitle.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (includedTitle.hasPendingBindings()) {
        return true;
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
    executeBindingsOn(includedTitle);
  }
}
