/*
 * Binds the activity_restore_result layout: a LinearLayout root, the title include and five views
 * with ids. mapBindings fills seven slots, and the private constructor passes them to
 * RestoreResultBaseBinding. invalidateAll, hasPendingBindings and executeBindings handle the dirty
 * flag and the include.
 */
package com.tellelia.recovery.binding;

import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.photo.recovery.restore.deleted.photos.R;

public class ActivityRestoreResultBinding extends RestoreResultBaseBinding {

  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(7);

  private static final SparseIntArray sViewsWithIds;

  static {
    // The include hangs off the root, index 0, and its binding goes to slot 1.
    sIncludes.setIncludes(0, new String[]{"view_title"}, new int[]{1}, new int[]{R.layout.view_title});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.lv_result, 2);
    sViewsWithIds.put(R.id.im_result, 3);
    sViewsWithIds.put(R.id.tv_result, 4);
    sViewsWithIds.put(R.id.cv_restored_photo, 5);
    sViewsWithIds.put(R.id.fl_ad_container, 6);
  }

  private long mDirtyFlags = -1L;
  // views
  private final LinearLayout rootLayout;

  public ActivityRestoreResultBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    // Seven slots: the root, the include and the five ids above at 2 to 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ActivityRestoreResultBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // cardView takes slot 5 (cv_restored_photo), frameLayout slot 6 (fl_ad_container), imageView
    // slot 3 (im_result), linearLayout slot 2 (lv_result) and textView slot 4 (tv_result).
    super(bindingComponent, root, 1
        , (CardView) bindings[5]
        , (FrameLayout) bindings[6]
        , (ImageView) bindings[3]
        , (LinearLayout) bindings[2]
        , (ViewTitleBaseBinding) bindings[1]
        , (TextView) bindings[4]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // 0x2 marks this binding as pending; the included title is invalidated right after, so its own
    // pass is queued too.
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

  /**
   * Zeroes the flags under the lock; a invalidateAll() arriving later leaves 0x2 for the next pass.
   */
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
