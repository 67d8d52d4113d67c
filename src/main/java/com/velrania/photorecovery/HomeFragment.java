/*
 * Home screen with entry points to scanning, to viewing restored photos, and to a separate video
 * recovery app. Storage permission is checked on the first data init and again before each scan.
 * The scan and restored-photos paths both show the second interstitial first and continue in its
 * callback whatever the outcome. A denied permission only shows a toast, and the user has to tap
 * scan again.
 */
package com.velrania.photorecovery;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.velrania.photorecovery.core.AppUtils;
import com.velrania.photorecovery.core.NativeAdManager;
import com.velrania.photorecovery.core.Navigator;
import com.velrania.photorecovery.core.ToastUtils;
import com.tellelia.recovery.binding.HomeFragmentBinding;
import com.photo.recovery.restore.deleted.photos.R;

public class HomeFragment extends BaseFragment<HomeFragmentBinding>
    implements View.OnClickListener {

    private void adjustLayoutForScreen() {
        // Worked example: a height of 1280 hides the view, while 1920 keeps it visible.
        int screenHeight = AppUtils.getScreenHeight(parentActivity);
        // Short screens have no room for this view.
        if (screenHeight <= 1280) {
            binding.largeScreenOnlyView.setVisibility(View.GONE);
        }
    }

    private boolean checkStoragePermission() {
        // Below API 23, permissions are granted at install time, so the check simply returns true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if ((ContextCompat.checkSelfPermission(parentActivity,
                Manifest.permission.READ_EXTERNAL_STORAGE)) != PackageManager.PERMISSION_GRANTED) {
                // Requests read and write together with request code 0 and returns false at once;
                // the grant result arrives asynchronously.
                requestPermissions(
                    new String[] {
                        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
                    }, 0);
                return false;
            } else {
                return true;
            }
        }
        return true;
    }

    @Override protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result, for read access, is checked. An empty array, as for a cancelled
        // request, counts as denied.
        if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            ToastUtils.showToast(parentActivity, R.string.storage_permission);
        }
    }

    @Override protected void initViews() {

    }

    @Override protected void bindListeners() {
        binding.cvVideoRecovery.setOnClickListener(this);
        binding.lvScanPhotos.setOnClickListener(this);
        binding.imMainLogo.setOnClickListener(this);
        binding.lvRestoredPhotos.setOnClickListener(this);
    }

    @Override protected void initData(Bundle savedInstanceState) {
        adjustLayoutForScreen();
        checkStoragePermission();
    }

    @Override public void onClick(View view) {
        switch (view.getId()) {
            // The logo and the scan item share the same action.
            case R.id.im_main_logo:
            case R.id.lv_scan_photos:
                NativeAdManager.getInstance().showSecondInterstitial(new ResultCallback() {
                    @Override public void onResult(boolean success) {
                        // The success flag is ignored; the permission check still gates the scan.
                        startScanIfPermitted();
                    }
                });

                break;

            case R.id.lv_restored_photos:
                NativeAdManager.getInstance().showSecondInterstitial(new ResultCallback() {
                    @Override public void onResult(boolean success) {
                        Navigator.openRestoredImage(parentActivity);
                    }
                });
                break;
            case R.id.cv_video_recovery:
                // If the app with one package name is installed, it is opened directly; otherwise
                // openAppOrStore is called with a different package name.
                if (AppUtils.isAppInstalled(parentActivity, "com.video.recovery.deletedvideosrecovery")) {
                    AppUtils.openApp(parentActivity, "com.video.recovery.deletedvideosrecovery");
                } else {
                    AppUtils.openAppOrStore(parentActivity, "com.video.recovery.restore.deleted.videos");
                }
                break;
        }
    }

    private void startScanIfPermitted() {
        // When permission is missing, this call only triggers the request and does nothing else.
        if (checkStoragePermission()) {
            Navigator.openScanning(parentActivity);
        }
    }
}
