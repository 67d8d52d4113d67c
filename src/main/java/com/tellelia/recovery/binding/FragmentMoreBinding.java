/*
 * Maps fragment_more's ScrollView root and seven cards into an eight-slot array. Here slot order
 * and the base constructor's parameter order agree, so card n goes to the n-th card parameter, and
 * the binding pass has nothing to write.
 */
package com.tellelia.recovery.binding;

import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import com.photo.recovery.restore.deleted.photos.R;

/**
 * Binding for fragment_more: root 0 and the seven cards at 1 to 7 in layout order. It has no
 * include.
 */
public class FragmentMoreBinding extends MoreFragmentBinding {

  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // For example, cv_router_pwd maps to 7, the last of the eight slots, and reaches cvRouterPwd,
    // the last constructor argument.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cv_video_recovery, 1);
    sViewsWithIds.put(R.id.cv_audio_recovery, 2);
    sViewsWithIds.put(R.id.cv_pdf_recovery, 3);
    sViewsWithIds.put(R.id.cv_document_recovery, 4);
    sViewsWithIds.put(R.id.cv_wifi_scanner, 5);
    sViewsWithIds.put(R.id.cv_speed_test, 6);
    sViewsWithIds.put(R.id.cv_router_pwd, 7);
  }

  private long mDirtyFlags = -1L;
  // views
  private final ScrollView rootLayout;

  public FragmentMoreBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private FragmentMoreBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (CardView) bindings[1]
        , (CardView) bindings[2]
        , (CardView) bindings[3]
        , (CardView) bindings[4]
        , (CardView) bindings[5]
        , (CardView) bindings[6]
        , (CardView) bindings[7]
        );
    // The root must be a ScrollView in the layout, or this cast fails before the binding is stored
    // on the root.
    this.rootLayout = (ScrollView) bindings[0];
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
        // Stays true from construction until the first executeBindings zeroes the flags.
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
    // No observable field is registered (the base class got a count of 0), so no change can call
    // for a rebind.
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
