/*
 * Holds the seven cards of the more tab as public final fields, so code holding the binding
 * reaches them without findViewById. FragmentMoreBinding fills them once from its mapped slots.
 */
package com.tellelia.recovery.binding;

import android.support.v7.widget.CardView;
import android.view.View;

/**
 * Exposes the seven app cards of the more tab. It has no included binding.
 */
public abstract class MoreFragmentBinding extends android.databinding.ViewDataBinding {
  /**
   * Set only in the constructor and never checked for null; each holds whatever the subclass
   * passes.
   */
  public final CardView cvVideoRecovery;
  public final CardView cvAudioRecovery;
  public final CardView cvPdfRecovery;
  public final CardView cvDocumentRecovery;
  public final CardView cvWifiScanner;
  public final CardView cvSpeedTest;
  public final CardView cvRouterPwd;
  protected MoreFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount
    , CardView cvVideoRecovery, CardView cvAudioRecovery, CardView cvPdfRecovery, CardView cvDocumentRecovery, CardView cvWifiScanner, CardView cvSpeedTest, CardView cvRouterPwd) {
    // Hands the observed-field count to ViewDataBinding; FragmentMoreBinding passes 0.
    super(bindingComponent, root_, localFieldCount);
    this.cvVideoRecovery = cvVideoRecovery;
    this.cvAudioRecovery = cvAudioRecovery;
    this.cvPdfRecovery = cvPdfRecovery;
    this.cvDocumentRecovery = cvDocumentRecovery;
    this.cvWifiScanner = cvWifiScanner;
    this.cvSpeedTest = cvSpeedTest;
    this.cvRouterPwd = cvRouterPwd;
  }

}
