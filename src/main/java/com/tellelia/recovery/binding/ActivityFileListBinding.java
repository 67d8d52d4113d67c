/*
 * Binds the activity_file_list layout, which has the title include, three views with ids and no
 * layout variables. mapBindings fills a five-slot array, and the private constructor hands the
 * slots to RestoredImageBinding. mDirtyFlags, together with invalidateAll, hasPendingBindings and
 * executeBindings, tracks when the included title needs its own pass.
 */
package com.tellelia.recovery.binding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.photo.recovery.restore.deleted.photos.R;

public class ActivityFileListBinding extends RestoredImageBinding {

  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);

  private static final SparseIntArray sViewsWithIds;

  static {
    // The include hangs off view index 0, the root, and its binding is stored in slot 1 of the
    // array.
    sIncludes.setIncludes(0, new String[]{"view_title"}, new int[]{1}, new int[]{R.layout.view_title});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_app_ad, 2);
    sViewsWithIds.put(R.id.im_arrow, 3);
    sViewsWithIds.put(R.id.rv_result, 4);
  }

  private long mDirtyFlags = -1L;
  // views
  private final LinearLayout rootLayout;

  public ActivityFileListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    // Five slots: the root, the include and the three ids put above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivityFileListBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 3 (im_arrow) goes to imageView, slot 4 (rv_result) to recyclerView and slot 2
    // (tv_app_ad) to textView, following the superclass parameter order rather than the slot
    // order.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[3]
        , (ViewTitleBaseBinding) bindings[1]
        , (RecyclerView) bindings[4]
        , (TextView) bindings[2]
        );
    this.rootLayout = (LinearLayout) bindings[0];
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
