/*
 * Grid of cards that launch other apps. bindListeners routes all seven cards to onClick, which
 * maps each view id to a fixed package name and passes it to AppUtils. Only the video recovery
 * card checks for an installed app first, opening it directly and otherwise falling back to
 * openAppOrStore with a different package name. No data is loaded and no state is kept.
 */
package com.velrania.photorecovery;

import android.os.Bundle;
import android.view.View;

import com.velrania.photorecovery.core.AppUtils;
import com.tellelia.recovery.binding.MoreFragmentBinding;
import com.photo.recovery.restore.deleted.photos.R;

public class MoreFragment extends BaseFragment<MoreFragmentBinding> implements View.OnClickListener {

  @Override protected int getLayoutId() {
    return R.layout.fragment_more;
  }

  @Override protected void initViews() {

  }

  @Override protected void bindListeners() {
    binding.cvVideoRecovery.setOnClickListener(this);
    binding.cvAudioRecovery.setOnClickListener(this);
    binding.cvPdfRecovery.setOnClickListener(this);
    binding.cvDocumentRecovery.setOnClickListener(this);
    binding.cvWifiScanner.setOnClickListener(this);
    binding.cvSpeedTest.setOnClickListener(this);
    binding.cvRouterPwd.setOnClickListener(this);
  }

  @Override protected void initData(final Bundle savedInstanceState) {
  }

  @Override public void onClick(View view) {
    switch (view.getId()) {
      case R.id.cv_video_recovery:
        // Same installed-or-store choice as the video card on the home screen.
        if (AppUtils.isAppInstalled(parentActivity, "com.video.recovery.deletedvideosrecovery")) {
          AppUtils.openApp(parentActivity, "com.video.recovery.deletedvideosrecovery");
        } else {
          AppUtils.openAppOrStore(parentActivity, "com.video.recovery.restore.deleted.videos");
        }
        break;
      // The remaining cards each go straight to openAppOrStore with their own package name.
      case R.id.cv_audio_recovery:
        AppUtils.openAppOrStore(parentActivity, "com.audio.recovery.restore.deleted.audios");
        break;
      case R.id.cv_pdf_recovery:
        AppUtils.openAppOrStore(parentActivity, "com.pdf.recovery.restore.deleted.pdf");
        break;
      case R.id.cv_document_recovery:
        AppUtils.openAppOrStore(parentActivity,
            "com.word.document.recovery.restore.deleted.word.document");
        break;
      case R.id.cv_speed_test:
        AppUtils.openAppOrStore(parentActivity, "com.internetspeedtest.wifimeter.netmeter");
        break;
      case R.id.cv_wifi_scanner:
        AppUtils.openAppOrStore(parentActivity, "com.wifiscanner.networkscanner.whousemywifi");
        break;
      case R.id.cv_router_pwd:
        AppUtils.openAppOrStore(parentActivity, "com.wifi.router.password.routerpassword");
        break;
    }
  }
}
