/*
 * Keeps one Facebook Audience Network interstitial backed by AdMobFallbackInterstitialManager.
 * Errors from the SDK and exceptions from loadAd both start a load on that AdMob manager. The
 * loaded, loading and loadedAt fields tie the listener, load and expireIfStale together. Each
 * load() first replaces any ad older than three hours, then requests a new one if none is ready or
 * in flight. show displays a ready ad once and reports dismissal to the caller's DismissListener.
 * NativeAdManager.showSecondInterstitial checks this manager first.
 */
package com.velrania.photorecovery.core;

import com.velrania.photorecovery.RecoveryApplication;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class FacebookTertiaryInterstitialAdManager {
    private static final String PLACEMENT_ID = "YOUR_FB_INTERSTITIAL_PLACEMENT_ID_3";
    private static FacebookTertiaryInterstitialAdManager instance = null;

    private DismissListener listener;
    private InterstitialAd ad;

    private boolean loading = false;
    private boolean loaded = false;
    /**
     * Wall-clock ms of the last onAdLoaded, used to judge age in expireIfStale.
     */
    private long loadedAt = 0;

    private FacebookTertiaryInterstitialAdManager() {
        ad = new InterstitialAd(RecoveryApplication.getInstance(), PLACEMENT_ID);
        initListener();
    }

    public static FacebookTertiaryInterstitialAdManager getInstance() {
        if (instance == null)
            instance = new FacebookTertiaryInterstitialAdManager();
        return instance;
    }

    private void initListener() {
        ad.setAdListener(new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                loading = false;
                loaded = false;
                // Shares the same AdMob fallback as FacebookInterstitialAdManager, so both
                // failures lead to one fallback ad. The fallback skips the call if one is already
                // ready or loading.
                AdMobFallbackInterstitialManager.getInstance().load();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                loading = false;
                loaded = true;
                // Example: loaded at T, a load() at T plus 5 hours finds 18,000,000 ms, which
                // exceeds 10,800,000, and requests a replacement.
                loadedAt = System.currentTimeMillis();
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // The listener from the most recent show call is the one notified.
                loaded = false;

                if (listener != null) {
                    listener.onDismissed();
                }
            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
    }

    /**
     * Any loaded ad older than 3 hours (10,800,000 ms) is destroyed, replaced and marked unloaded.
     */
    private void expireIfStale() {
        // Only a loaded ad has a meaningful loadedAt to compare.
        if (!loaded) return;
        long ageMs = System.currentTimeMillis() - loadedAt;
        if (ageMs > 3L * 60L * 60L * 1000L) {
            if (ad != null) ad.destroy();
            // A replacement object is built, and its listener registered, because the destroyed ad
            // is not loaded again.
            ad = new InterstitialAd(RecoveryApplication.getInstance(), PLACEMENT_ID);
            initListener();
            // loading is already false when loaded was true, so the caller's load() continues
            // straight to the request.
            loaded = false;
        }
    }

    public void show(DismissListener listener) {
        // A call with no ready ad returns without notifying the listener.
        if (loaded) {
            this.listener = listener;
            loaded = false;
            ad.show();
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void load() {
        // Expiry runs before the loaded check, letting a stale ad fall through to a new request.
        expireIfStale();

        if (loaded) return;
        if (!loading) {
            loading = true;

            try {
                ad.loadAd();
            } catch (Exception e) {
                loading = false;
                loaded = false;
                // Resets the flags that no callback will clear, then tries the AdMob fallback.
                AdMobFallbackInterstitialManager.getInstance().load();
            }
        }
    }

    public interface DismissListener {
        void onDismissed();
    }
}
