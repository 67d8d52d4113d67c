/*
 * Gives splash code typed access to its five id'd views. The public constructor runs mapBindings
 * over the inflated tree into a six-slot array, and the private one casts the slots into the base
 * class's fields. invalidateAll then schedules a binding pass whose executeBindings only clears
 * the dirty flags, as the layout declares no variables.
 */
package com.tellelia.recovery.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.photo.recovery.restore.deleted.photos.R;

/**
 * Binding for activity_splash: root 0, fl_logo 1, im_logo 2, tv_title 3, tv_subtitle 4,
 * pb_loading 5. It has no include.
 */
public class ActivitySplashBinding extends SplashBaseBinding {

  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its array slot; the size passed to mapBindings, 6, has to stay one above
   * the highest slot, 5.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fl_logo, 1);
    sViewsWithIds.put(R.id.im_logo, 2);
    sViewsWithIds.put(R.id.tv_title, 3);
    sViewsWithIds.put(R.id.tv_subtitle, 4);
    sViewsWithIds.put(R.id.pb_loading, 5);
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll replaces that with 0x1, and
   * executeBindings drops it to 0.
   */
  private long mDirtyFlags = -1L;
  // views
  private final LinearLayout rootLayout;

  public ActivitySplashBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  /**
   * imageView receives im_logo (2), frameLayout fl_logo (1), progressBar pb_loading (5),
   * textFirst tv_title (3) and textSecond tv_subtitle (4).
   */
  private ActivitySplashBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the view's type in the layout: if pb_loading were not a ProgressBar,
    // the cast of slot 5 would throw ClassCastException here.
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (FrameLayout) bindings[1]
        , (ProgressBar) bindings[5]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // Drops the binding tag that mapBindings read from the root; setRootTag then stores this
    // binding on the root, so a later lookup from the view finds it.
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
