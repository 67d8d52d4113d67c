/*
 * Base class for the app's data-bound screens. onCreate locks the screen to portrait and inflates
 * the subclass layout into binding. It then calls onBeforeInit, toolbar setup, initContent and
 * onAfterInit in that order, so every hook can rely on binding. If getLayoutId returns -1, the
 * whole sequence is skipped and binding stays null. The class also maps the toolbar home button to
 * back and keeps one lazily created progress dialog.
 */
package com.velrania.photorecovery;

import android.content.pm.ActivityInfo;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;

import com.velrania.photorecovery.core.LogHelper;
import com.velrania.photorecovery.view.ProgressDialog;
import com.photo.recovery.restore.deleted.photos.R;

public abstract class BaseActivity<T extends ViewDataBinding> extends AppCompatActivity
    implements Toolbar.OnMenuItemClickListener {
  protected ProgressDialog progressDialog = null;
  protected T binding;

  private void setupToolbar() {
    Toolbar toolbar = getToolbar();
    // A subclass may return null from getToolbar to skip toolbar setup entirely.
    if (toolbar != null) {
      String title = getTitleText();
      // A null or empty title falls back to the app name.
      if (!TextUtils.isEmpty(title)) {
        toolbar.setTitle(title);
      } else {
        toolbar.setTitle(R.string.app_name);
      }
      setSupportActionBar(toolbar);
      // setSupportActionBar ran on the line above, so getSupportActionBar is non-null here.
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      toolbar.setOnMenuItemClickListener(this);
    }
  }

  protected abstract void initContent(Bundle savedInstanceState);

  @Override public boolean onMenuItemClick(MenuItem item) {
    return false;
  }

  protected abstract Toolbar getToolbar();

  protected abstract String getTitleText();

  protected abstract int getLayoutId();

  protected abstract void onBeforeInit();

  protected abstract void onAfterInit();

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    int layoutId = getLayoutId();
    // -1 acts as a "no layout" sentinel: no binding is created and none of the init hooks run.
    if (layoutId != -1) {
      binding = DataBindingUtil.setContentView(this, layoutId);
      onBeforeInit();
      setupToolbar();
      initContent(savedInstanceState);
      onAfterInit();
    }
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override protected void onPause() {
    super.onPause();
    com.b.a.b.a(this);
  }

  @Override protected void onResume() {
    super.onResume();
    com.b.a.b.b(this);
  }

  public void showProgress() {
    // One dialog is reused across calls; hideProgress nulls the field, so the next show after a
    // hide builds a new one.
    if (progressDialog == null) {
      progressDialog = new ProgressDialog(this);
    }
    progressDialog.show();
  }

  public void hideProgress() {
    try {
      // Dismissed even while the activity is finishing, so its window does not outlive it.
      if (progressDialog != null) {
        progressDialog.dismiss();
        progressDialog = null;
      }
    } catch (Exception ex) {
      // Failures while dismissing are logged and not rethrown.
      LogHelper.logMessage(Log.getStackTraceString(ex));
    }
  }
}
