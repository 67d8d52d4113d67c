/*
 * Runs the image scan and shows its progress. initContent calls startScan, which loads an
 * interstitial and starts ImageScanner with a listener. That listener counts found
 * files and, when the scan completes, swaps the progress bar for a result card; startScan then
 * loads a native ad. scanFinished records completion, so onDestroy stops the shared scanner only
 * while it is still running, whereas a back press always stops it. Tapping show photos displays an
 * interstitial and then opens the category screen whatever the outcome.
 */
package com.velrania.photorecovery;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.velrania.photorecovery.core.FacebookInterstitialAdManager;
import com.velrania.photorecovery.core.ImageScanner;
import com.ads.nativead.listener.NativeAdListener;
import com.ads.nativead.style.NativeAdStyle;
import com.velrania.photorecovery.core.NativeAdManager;
import com.velrania.photorecovery.core.Navigator;
import com.tellelia.recovery.binding.ScanningBinding;
import com.photo.recovery.restore.deleted.photos.R;

public class ScanningActivity extends BaseActivity<ScanningBinding> {
  /**
   * Set only by onScanCompleted and read by onDestroy to decide whether the scanner still needs
   * stopping.
   */
  private boolean scanFinished = false;
  private long foundCount = 0;

  private void startScan() {
    FacebookInterstitialAdManager.getInstance().load();
    ScanListener scanListener = new ScanListener() {
      @Override public void onScanCompleted() {
        scanFinished = true;
        binding.progressBar.setVisibility(View.GONE);
        binding.cardView.setVisibility(View.VISIBLE);
        binding.scanTitleText.setText(R.string.scanning_completed);
      }

      @Override public void onFileFound(String path) {
        // Pre-increment, so the first found file shows 1, the second shows 2, and so on.
        binding.restoredCountText.setText(String.valueOf(++foundCount));
      }
    };
    ImageScanner.getInstance().startScan(scanListener);
    loadAd();
  }

  private void loadAd() {
    NativeAdManager.getInstance()
        .loadNativeAd(this, binding.frameLayout, "recovery_result",
            NativeAdStyle.AD_MODEL_LIGHT_MIDDLE, false, new NativeAdListener() {
              @Override public void a() {
                // Reveals the ad container once this callback fires.
                binding.linearLayout.setVisibility(View.VISIBLE);
              }

              @Override public void b() {

              }

              @Override public void c() {

              }
            });
  }

  @Override protected void initContent(Bundle savedInstanceState) {
    startScan();
  }

  @Override protected Toolbar getToolbar() {
    return binding.includedTitle.toolbar;
  }

  @Override protected String getTitleText() {
    return getString(R.string.app_name);
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_scan;
  }

  @Override protected void onBeforeInit() {

  }

  @Override protected void onAfterInit() {

  }

  @Override public void onBackPressed() {
    super.onBackPressed();
    // Stops the scanner even though the activity is already leaving, so the scan does not keep
    // running in the background.
    ImageScanner.getInstance().setStopped(true);
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    if (!scanFinished) {
      ImageScanner.getInstance().setStopped(true);
    }
  }

  public void onShowPhotosClick(View view) {
    NativeAdManager.getInstance().showThirdInterstitial(new ResultCallback() {
      @Override public void onResult(boolean success) {
        // The success flag is ignored, so navigation happens whether or not the ad was shown.
        Navigator.openImageCategory(ScanningActivity.this);
      }
    });

  }
}
