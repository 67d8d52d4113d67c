package com.tellelia.recovery.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.chrisbanes.photoview.PhotoView;

/**
 * Abstract base that exposes an ImageView, a PhotoView, the included title binding and a TextView
 * as public final fields, all assigned once during construction. The include is passed to
 * setContainedBinding after it is stored, which registers it as contained in this binding.
 */
public abstract class ImageBaseBinding extends android.databinding.ViewDataBinding {
  public final ImageView imageView;
  public final PhotoView photoView;
  public final ViewTitleBaseBinding includedTitle;
  public final TextView textView;
  protected ImageBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount
    , ImageView imageView, PhotoView photoView, ViewTitleBaseBinding includedTitle, TextView textView) {
    super(bindingComponent, root_, localFieldCount);
    this.imageView = imageView;
    this.photoView = photoView;
    this.includedTitle = includedTitle;
    setContainedBinding(this.includedTitle);
    this.textView = textView;
  }

}
