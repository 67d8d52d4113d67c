/*
 * Holds a single AdMob interstitial that is preloaded with load() and shown only once a load has
 * finished. The loading and loaded flags are shared by load, show and the SDK callbacks. load
 * starts a request only when neither flag is set. The callbacks clear loading and set loaded on
 * success. show clears loaded, stores the caller's DismissListener and displays the ad, and
 * onAdClosed later notifies that listener. After a show or a failed load, both flags are false
 * again, so the next load() requests a fresh ad.
 */
package com.velrania.photorecovery.core;

import android.util.Log;

import com.ads.nativead.log.AdLog;
import com.velrania.photorecovery.RecoveryApplication;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AdMobFallbackInterstitialManager {
    /**
     * Created on the first getInstance call with no locking, and kept for the life of the process.
     */
    private static AdMobFallbackInterstitialManager instance = null;

    private DismissListener listener;
    private InterstitialAd ad;

    private boolean loading = false;
    private boolean loaded = false;

    private AdMobFallbackInterstitialManager() {
        // Uses the application context rather than an activity, so one ad object serves every
        // screen.
        ad = new InterstitialAd(RecoveryApplication.getInstance());
        ad.setAdUnitId("YOUR_ADMOB_BLOCK_INTERSTITIAL_UNIT_ID");
        initListener();
    }

    public static AdMobFallbackInterstitialManager getInstance() {
        if (instance == null)
            instance = new AdMobFallbackInterstitialManager();
        return instance;
    }

    private void initListener() {
        ad.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                AdLog.debug("InterstitialBlockAdManager onAdLoaded success");
                // Clearing loading and setting loaded lets show() display the ad and makes further
                // load() calls return early.
                loading = false;
                loaded = true;
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                AdLog.debug("InterstitialBlockAdManager load onError : " + errorCode);
                // Both flags are cleared so the next load() call may try again.
                loading = false;
                loaded = false;
            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdClosed() {
                // show already cleared loaded. The listener notified here is the one passed to the
                // most recent show call.
                loaded = false;

                if (listener != null) {
                    listener.onDismissed();
                }
            }
        });
    }

    public void show(DismissListener listener) {
        // When no ad is ready this does nothing and never calls the listener, so callers check
        // isLoaded first to pick another source.
        if (loaded) {
            this.listener = listener;
            // Cleared before displaying, so a second show during display, or isLoaded, sees no
            // ready ad.
            loaded = false;
            ad.show();
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void load() {

        // A ready ad is kept rather than replaced by a new request.
        if (loaded) return;
        if (!loading) {
            // Set before the request so repeat calls are ignored until a callback resets it.
            loading = true;

            try {
                ad.loadAd(new AdRequest.Builder().build());
            } catch (Exception e) {
                // If loadAd throws, no callback will reset the flags, so they are reset here to
                // allow a later retry.
                loading = false;
                loaded = false;

                AdLog.error(Log.getStackTraceString(e));
            }
        }
    }

    public interface DismissListener {
        void onDismissed();
    }
}
