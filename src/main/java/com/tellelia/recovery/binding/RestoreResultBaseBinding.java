package com.tellelia.recovery.binding;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Abstract base that holds a CardView, a FrameLayout, an ImageView, a LinearLayout, the included
 * title binding and a TextView as public final fields, all set once at construction. Only the
 * include goes through setContainedBinding; the plain views are just stored, in the order the
 * subclass passes them.
 */
public abstract class RestoreResultBaseBinding extends android.databinding.ViewDataBinding {
  public final CardView cardView;
  public final FrameLayout frameLayout;
  public final ImageView imageView;
  public final LinearLayout linearLayout;
  public final ViewTitleBaseBinding includedTitle;
  public final TextView textView;
  protected RestoreResultBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount
    , CardView cardView, FrameLayout frameLayout, ImageView imageView, LinearLayout linearLayout, ViewTitleBaseBinding includedTitle, TextView textView) {
    super(bindingComponent, root_, localFieldCount);
    this.cardView = cardView;
    this.frameLayout = frameLayout;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.includedTitle = includedTitle;
    setContainedBinding(this.includedTitle);
    this.textView = textView;
  }

}
