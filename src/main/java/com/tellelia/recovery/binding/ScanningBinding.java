package com.tellelia.recovery.binding;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Abstract base that exposes a CardView, a FrameLayout, a LinearLayout, the included title
 * binding, a ProgressBar and two TextViews as public final fields, set once at construction. The
 * include is registered with setContainedBinding right after it is stored.
 */
public abstract class ScanningBinding extends android.databinding.ViewDataBinding {
  public final CardView cardView;
  public final FrameLayout frameLayout;
  public final LinearLayout linearLayout;
  public final ViewTitleBaseBinding includedTitle;
  public final ProgressBar progressBar;
  /**
   * Both text fields share a type, so only argument position separates them; the last parameter
   * goes to scanTitleText and the one before it to restoredCountText.
   */
  public final TextView restoredCountText;
  public final TextView scanTitleText;
  protected ScanningBinding(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount
    , CardView cardView, FrameLayout frameLayout, LinearLayout linearLayout, ViewTitleBaseBinding includedTitle, ProgressBar progressBar, TextView restoredCountText, TextView scanTitleText) {
    super(bindingComponent, root_, localFieldCount);
    this.cardView = cardView;
    this.frameLayout = frameLayout;
    this.linearLayout = linearLayout;
    this.includedTitle = includedTitle;
    setContainedBinding(this.includedTitle);
    this.progressBar = progressBar;
    this.restoredCountText = restoredCountText;
    this.scanTitleText = scanTitleText;
  }

}
