/*
 * Base class for data-bound fragments that keeps its binding across view recreation. The first
 * onCreateView inflates the layout and runs initViews, initData and bindListeners once. Later
 * calls reuse the same root view, detaching it from its old parent first. parentActivity is cast
 * from getActivity, so the host must be a BaseActivity.
 */
package com.velrania.photorecovery;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseFragment<T extends ViewDataBinding> extends Fragment {

  protected BaseActivity parentActivity;
  protected T binding;

  protected abstract int getLayoutId();

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Assigned once and kept afterwards.
    if (parentActivity == null) {
      parentActivity = (BaseActivity) getActivity();
    }

    // The init hooks therefore run once per fragment instance, not once per view creation.
    if (binding == null) {
      binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);

      initViews();
      initData(savedInstanceState);
      bindListeners();
    } else {
      // The cached root view must be detached from its old parent before it is reused.
      final ViewGroup parent = (ViewGroup) binding.getRoot().getParent();
      if (parent != null) {
        parent.removeView(binding.getRoot());
      }
    }

    return binding.getRoot();
  }

  protected abstract void initViews();

  protected abstract void bindListeners();

  protected abstract void initData(Bundle savedInstanceState);

}
