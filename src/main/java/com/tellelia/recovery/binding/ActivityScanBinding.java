/*
 * Binds the activity_scan layout: a LinearLayout root, the title include and six views with ids.
 * mapBindings fills eight slots, and the private constructor passes them to ScanningBinding. As in
 * the other title layouts, invalidateAll, hasPendingBindings and executeBindings handle the dirty
 * flag and the include.
 */
package com.tellelia.recovery.binding;

import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.photo.recovery.restore.deleted.photos.R;

public class ActivityScanBinding extends ScanningBinding {

  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(8);

  private static final SparseIntArray sViewsWithIds;

  static {
    // The include sits under the root at index 0, and its binding goes to slot 1.
    sIncludes.setIncludes(0, new String[]{"view_title"}, new int[]{1}, new int[]{R.layout.view_title});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.lv_ad_container, 2);
    sViewsWithIds.put(R.id.fl_ad_container, 3);
    sViewsWithIds.put(R.id.tv_scan_title, 4);
    sViewsWithIds.put(R.id.pb_scanning, 5);
    sViewsWithIds.put(R.id.tv_restored_count, 6);
    sViewsWithIds.put(R.id.cv_show_photos, 7);
  }

  private long mDirtyFlags = -1L;
  // views
  private final LinearLayout rootLayout;

  public ActivityScanBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    // Eight slots: the root, the include and the six ids above at 2 to 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ActivityScanBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // restoredCountText gets slot 6 (tv_restored_count) and scanTitleText gets slot 4
    // (tv_scan_title). Both are TextView, so swapping these two arguments would still compile but
    // bind the wrong views. The rest are cardView slot 7, frameLayout slot 3, linearLayout slot 2
    // and progressBar slot 5.
    super(bindingComponent, root, 1
        , (CardView) bindings[7]
        , (FrameLayout) bindings[3]
        , (LinearLayout) bindings[2]
        , (ViewTitleBaseBinding) bindings[1]
        , (ProgressBar) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[4]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the matched layout tag; setRootTag then ties this binding to the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Marks this binding pending with 0x2 and calls invalidateAll() on the included title.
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

  /**
   * Swaps the flags to zero under the lock, then passes the included title to executeBindingsOn() outside it.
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
