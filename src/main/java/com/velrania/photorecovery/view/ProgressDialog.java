/*
 * The dialog BaseActivity shows while the chosen photos are copied: a spinning progress bar that
 * the user can't cancel.
 */
package com.velrania.photorecovery.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

public class ProgressDialog extends Dialog {

  public ProgressDialog(Context context) {
    super(context);
    setCancelable(false);
    setContentView(new ProgressBar(context));
  }
}
