/*
 * Wraps one Facebook Audience Network interstitial whose whole lifecycle goes to a single
 * LoadCallback. load stores the callback and requests an ad. The SDK listener updates loading and
 * loaded, then calls onError, onLoaded or onDismissed. isLoaded exposes readiness. show passes
 * straight to the SDK, so callers should check isLoaded or wait for onLoaded first. The instance
 * is created on first getInstance call.
 */
package com.velrania.photorecovery.core;

import android.util.Log;

import com.ads.nativead.log.AdLog;
import com.velrania.photorecovery.RecoveryApplication;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class FacebookDuplicateInterstitialAdManager {
    private static FacebookDuplicateInterstitialAdManager instance = null;

    /**
     * Holds the callback from the last load call that started a request. It is null until such a
     * call.
     */
    private LoadCallback listener;
    private InterstitialAd ad;

    private boolean loading = false;
    private boolean loaded = false;

    private FacebookDuplicateInterstitialAdManager() {
        ad = new InterstitialAd(RecoveryApplication.getInstance(), "YOUR_FB_INTERSTITIAL_PLACEMENT_ID_4");
        initListener();
    }

    public static FacebookDuplicateInterstitialAdManager getInstance() {
        if (instance == null)
            instance = new FacebookDuplicateInterstitialAdManager();
        return instance;
    }

    private void initListener() {
        ad.setAdListener(new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                AdLog.debug("InterstitialDuplicateAdManager load onError : " + adError.getErrorMessage());
                loading = false;
                // Both flags end false, so the next load() may start a new request.
                loaded = false;

                if (listener != null) listener.onError();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                AdLog.debug("InterstitialDuplicateAdManager onAdLoaded success");
                loading = false;
                // isLoaded now returns true until the ad is dismissed or load starts over.
                loaded = true;

                if (listener != null) listener.onLoaded();
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // loaded is cleared only on dismissal, because show itself does not touch the
                // flag.
                loaded = false;

                if (listener != null) listener.onDismissed();
            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
    }

    public void load(LoadCallback listener) {
        // A call made while a request is in flight is ignored, including its callback. A loaded ad
        // does not block a new request.
        if (!loading) {
            loading = true;

            // Stored before loadAd so even an immediate SDK callback reaches this callback.
            this.listener = listener;

            try {
                ad.loadAd();
            } catch (Exception e) {
                loading = false;
                loaded = false;

                // The callback must be non-null, since it is called without a check when loadAd
                // throws.
                this.listener.onError();

                AdLog.error(Log.getStackTraceString(e));
            }
        }
    }

    public void show() {
        // No readiness check, and loaded stays true until onInterstitialDismissed.
        ad.show();
    }

    public boolean isLoaded() {
        return loaded;
    }

    public interface LoadCallback {
        void onLoaded();
        void onError();
        void onDismissed();
    }
}
