package com.tellelia.recovery.binding;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Exposes the home tab's logo, scan and restored items, video card and the view shown only on
 * tall screens. It has no included binding.
 */
public abstract class HomeFragmentBinding extends android.databinding.ViewDataBinding {
  public final View largeScreenOnlyView;
  public final CardView cvVideoRecovery;
  public final LinearLayout lvScanPhotos;
  public final ImageView imMainLogo;
  public final LinearLayout lvRestoredPhotos;
  protected HomeFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount
    , View largeScreenOnlyView, CardView cvVideoRecovery, LinearLayout lvScanPhotos, ImageView imMainLogo, LinearLayout lvRestoredPhotos) {
    super(bindingComponent, root_, localFieldCount);
    this.largeScreenOnlyView = largeScreenOnlyView;
    this.cvVideoRecovery = cvVideoRecovery;
    this.lvScanPhotos = lvScanPhotos;
    this.imMainLogo = imMainLogo;
    this.lvRestoredPhotos = lvRestoredPhotos;
  }

}
