/*
 * Binds the activity_recovery_result layout: a RelativeLayout root, the title include and three
 * views with ids, with no variables. mapBindings fills five slots, and the private constructor
 * passes them to RecoveryResultBaseBinding. invalidateAll, hasPendingBindings and executeBindings
 * drive the dirty flag and the include.
 */
package com.tellelia.recovery.binding;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.photo.recovery.restore.deleted.photos.R;

public class ActivityRecoveryResultBinding extends RecoveryResultBaseBinding {

  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);

  private static final SparseIntArray sViewsWithIds;

  static {
    // The include sits under the root at index 0, and its binding is slot 1.
    sIncludes.setIncludes(0, new String[]{"view_title"}, new int[]{1}, new int[]{R.layout.view_title});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rv_result, 2);
    sViewsWithIds.put(R.id.cv_option, 3);
    sViewsWithIds.put(R.id.tv_delete_size, 4);
  }

  /**
   * Starts at -1, with every bit set, so the binding counts as pending even before the
   * constructor's invalidateAll runs.
   */
  private long mDirtyFlags = -1L;
  // views
  private final RelativeLayout rootLayout;

  public ActivityRecoveryResultBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivityRecoveryResultBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // cardView takes slot 3 (cv_option), recyclerView takes slot 2 (rv_result) and textView takes
    // slot 4 (tv_delete_size).
    super(bindingComponent, root, 1
        , (CardView) bindings[3]
        , (ViewTitleBaseBinding) bindings[1]
        , (RecyclerView) bindings[2]
        , (TextView) bindings[4]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Called last, after the tags are set, so the first pass is scheduled only once every field is
    // assigned.
    invalidateAll();
  }

  /**
   * Resets the flags to 0x2 and calls invalidateAll() on the included title.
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
   * The flags are taken and zeroed in one locked step, so a concurrent invalidateAll() is not overwritten.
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
