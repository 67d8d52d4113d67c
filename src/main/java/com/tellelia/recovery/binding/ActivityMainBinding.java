/*
 * Binds the activity_main layout, whose root is a DrawerLayout holding a LinearLayout that
 * contains the title include. mapBindings fills six slots, and the private constructor passes the
 * views and the include to MainBaseBinding. The dirty flag in invalidateAll, hasPendingBindings
 * and executeBindings makes the included title rebind together with this binding.
 */
package com.tellelia.recovery.binding;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.photo.recovery.restore.deleted.photos.R;

public class ActivityMainBinding extends MainBaseBinding {

  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(6);

  private static final SparseIntArray sViewsWithIds;

  static {
    // Unlike the other layouts, the include belongs to view index 1, the inner LinearLayout, and
    // its binding goes to slot 2.
    sIncludes.setIncludes(1, new String[]{"view_title"}, new int[]{2}, new int[]{R.layout.view_title});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tab_main, 3);
    sViewsWithIds.put(R.id.vp_main, 4);
    sViewsWithIds.put(R.id.fl_container, 5);
  }

  private long mDirtyFlags = -1L;
  // views
  private final LinearLayout rootLayout;

  public ActivityMainBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityMainBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0, the root, is cast to DrawerLayout and becomes drawerLayout; slots 3 to 5 come from
    // tab_main, vp_main and fl_container.
    super(bindingComponent, root, 1
        , (FrameLayout) bindings[5]
        , (ViewTitleBaseBinding) bindings[2]
        , (DrawerLayout) bindings[0]
        , (TabLayout) bindings[3]
        , (ViewPager) bindings[4]
        );
    this.drawerLayout.setTag(null);
    // The field named rootLayout holds slot 1, the LinearLayout under the drawer; the root view
    // itself is drawerLayout.
    this.rootLayout = (LinearLayout) bindings[1];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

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
