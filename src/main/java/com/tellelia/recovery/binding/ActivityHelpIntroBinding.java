/*
 * Binds the activity_help_intro layout: a root plus three views with ids, with no include and no
 * variables. Its constructor hands the views to HelpIntroBaseBinding. Its dirty flag uses the
 * single bit 0x1 because there is no included binding to track.
 */
package com.tellelia.recovery.binding;

import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.photo.recovery.restore.deleted.photos.R;

public class ActivityHelpIntroBinding extends HelpIntroBaseBinding {

  /**
   * Null because this layout has no include, so mapBindings receives no include data.
   */
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_main_content, 1);
    sViewsWithIds.put(R.id.cv_use_intro, 2);
    sViewsWithIds.put(R.id.cv_start, 3);
  }

  private long mDirtyFlags = -1L;
  // views
  private final RelativeLayout rootLayout;

  public ActivityHelpIntroBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    // Four slots: the root at 0 and the three ids put above at 1 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  /**
   * The field count is 0 here, unlike the layouts with a title include. cardUseIntro receives
   * cv_use_intro (2), and cardStart receives cv_start (3).
   */
  private ActivityHelpIntroBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (CardView) bindings[2]
        , (CardView) bindings[3]
        , (TextView) bindings[1]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    // Clears the layout tag on the root that getDataBinder matched; setRootTag then attaches this
    // binding to the root.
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
    // With no include and no bindings to apply, the pass only clears the flag, so
    // hasPendingBindings returns false afterwards.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
