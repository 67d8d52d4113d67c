/*
 * Maps fragment_home's root and five id'd views into a six-slot array and passes them in the base
 * class's parameter order, not in slot order. After that it only tracks a dirty flag, since no
 * variable or expression is bound.
 */
package com.tellelia.recovery.binding;

import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.photo.recovery.restore.deleted.photos.R;

/**
 * Binding for fragment_home: root 0, im_main_logo 1, large_screen_only_view 2, lv_scan_photos 3,
 * lv_restored_photos 4, cv_video_recovery 5. It has no include.
 */
public class FragmentHomeBinding extends HomeFragmentBinding {

  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot, with 0 kept for the root; mapBindings sizes its array from the
   * 6 passed below.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.im_main_logo, 1);
    sViewsWithIds.put(R.id.large_screen_only_view, 2);
    sViewsWithIds.put(R.id.lv_scan_photos, 3);
    sViewsWithIds.put(R.id.lv_restored_photos, 4);
    sViewsWithIds.put(R.id.cv_video_recovery, 5);
  }

  private long mDirtyFlags = -1L;
  // views
  private final LinearLayout rootLayout;

  public FragmentHomeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private FragmentHomeBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base parameters run largeScreenOnlyView, cvVideoRecovery, lvScanPhotos, imMainLogo,
    // lvRestoredPhotos, so the slots read 2, 5, 3, 1, 4. large_screen_only_view is cast only to
    // View, so any view type works there.
    super(bindingComponent, root, 0
        , (View) bindings[2]
        , (CardView) bindings[5]
        , (LinearLayout) bindings[3]
        , (ImageView) bindings[1]
        , (LinearLayout) bindings[4]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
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
    // Returns false for every id, since the layout declares no variables to accept.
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
