/*
 * Shows the intro page and picks its exits from the boolean "back" extra, which onBeforeInit reads
 * before init runs. initContent only starts loading the tertiary interstitial. When the flag is
 * set, both Back and the start button first go through the first interstitial and then only close
 * this screen. Without the flag, Back closes at once and the start button opens the main screen
 * before finishing. Both exits reset the application's background timestamp, which stops the
 * return-from-background check in RecoveryApplication until the app next goes to the background.
 */
package com.velrania.photorecovery;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.velrania.photorecovery.core.FacebookTertiaryInterstitialAdManager;
import com.velrania.photorecovery.core.NativeAdManager;
import com.velrania.photorecovery.core.Navigator;
import com.tellelia.recovery.binding.HelpIntroBaseBinding;
import com.photo.recovery.restore.deleted.photos.R;

public class AppIntroActivity extends BaseActivity<HelpIntroBaseBinding> {
    /**
     * Holds the "back" extra and is false when the extra is missing; Back and the start button
     * both branch on it.
     */
    private boolean cameFromBack = false;

    @Override
    protected void initContent(Bundle savedInstanceState) {
        FacebookTertiaryInterstitialAdManager.getInstance().load();
    }

    @Override
    protected Toolbar getToolbar() {
        return null;
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help_intro;
    }

    @Override
    protected void onBeforeInit() {
        cameFromBack = getIntent().getBooleanExtra("back", false);
    }

    @Override
    protected void onAfterInit() {

    }

    @Override
    public void onBackPressed() {
        if (cameFromBack) {
            // Waits for the interstitial callback and ignores its shown flag, so the normal back
            // behaviour runs whether or not an ad appeared.
            NativeAdManager.getInstance().showFirstInterstitial(new ResultCallback() {
                @Override
                public void onResult(boolean shown) {
                    AppIntroActivity.super.onBackPressed();
                    RecoveryApplication.getInstance().clearBackgroundTime();
                }
            });

        } else {
            super.onBackPressed();
            RecoveryApplication.getInstance().clearBackgroundTime();
        }
    }

    public void onStartClick(View view) {
        NativeAdManager.getInstance().showFirstInterstitial(new ResultCallback() {
            @Override
            public void onResult(boolean shown) {
                // Navigation runs 100 ms after the interstitial result whatever its value, and
                // finish() comes after the optional openMain call.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        RecoveryApplication.getInstance().clearBackgroundTime();
                        // With the flag set nothing new is opened, so finishing returns to the
                        // activity below this one in the task.
                        if (!cameFromBack) {
                            Navigator.openMain(AppIntroActivity.this);
                        }
                        finish();
                    }
                }, 100);
            }
        });
    }
}
