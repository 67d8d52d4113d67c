package com.tellelia.recovery.binding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.photo.recovery.restore.deleted.photos.R;

public class ActivityCategoryBinding extends CategoryBaseBinding {

  /**
   * Size 3 is the number of binding slots: 0 is the root layout, 1 the included view_title, 2
   * rv_result.
   */
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes.setIncludes(0, new String[]{"view_title"}, new int[]{1}, new int[]{R.layout.view_title});
    sViewsWithIds = new SparseIntArray();
    // Each index here must match the cast in the private constructor; rv_result at 2 becomes
    // recyclerView.
    sViewsWithIds.put(R.id.rv_result, 2);
  }

  /**
   * All bits are set until the constructor's invalidateAll() call replaces the value with 0x2.
   */
  private long mDirtyFlags = -1L;
  // views
  private final RelativeLayout rootLayout;

  public ActivityCategoryBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    // The 3 must equal the sIncludes size and exceed the highest index in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ActivityCategoryBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (ViewTitleBaseBinding) bindings[1]
        , (RecyclerView) bindings[2]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Sets this binding's flag to 0x2 and calls invalidateAll() on the included title as well.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    includedTitle.invalidateAll();
    requestRebind();
  }

  /**
   * The included title is queried outside this lock, so this binding's lock is never held while
   * calling into the other binding.
   */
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
   * Reads and clears the flags under the lock. An invalidateAll() that lands after the swap leaves its flag set
   * for the next pass instead of being lost.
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
