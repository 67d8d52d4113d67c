package com.tellelia.recovery.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Abstract base that holds an ImageView, a FrameLayout, a ProgressBar and two TextViews as public
 * final fields, assigned once in the constructor. Unlike the other bases here, it has no included
 * title and makes no setContainedBinding call.
 */
public abstract class SplashBaseBinding extends android.databinding.ViewDataBinding {
  public final ImageView imageView;
  public final FrameLayout frameLayout;
  public final ProgressBar progressBar;
  /**
   * textFirst and textSecond are both TextView, so the order of the last two constructor arguments
   * alone decides which view each holds.
   */
  public final TextView textFirst;
  public final TextView textSecond;
  protected SplashBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount
    , ImageView imageView, FrameLayout frameLayout, ProgressBar progressBar, TextView textFirst, TextView textSecond) {
    super(bindingComponent, root_, localFieldCount);
    this.imageView = imageView;
    this.frameLayout = frameLayout;
    this.progressBar = progressBar;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
  }

}
