/*
 * Keeps one Facebook Audience Network interstitial and falls back to
 * AdMobFallbackInterstitialManager. A load error or a thrown exception starts a load on that
 * fallback manager. The loaded, loading and loadedAt fields are shared by the listener, load and
 * expireIfStale. On each load() call, an ad older than three hours is replaced by a new ad object
 * with a fresh listener before a request is made. show displays only a ready ad, clears loaded
 * first, and passes the dismissal to the caller's DismissListener.
 */
package com.velrania.photorecovery.core;

import com.velrania.photorecovery.RecoveryApplication;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class FacebookInterstitialAdManager {
    private static final String PLACEMENT_ID = "YOUR_FB_INTERSTITIAL_PLACEMENT_ID_1";
    private static FacebookInterstitialAdManager instance = null;

    private DismissListener listener;
    private InterstitialAd ad;

    private boolean loading = false;
    private boolean loaded = false;
    /**
     * Set from the wall clock when an ad finishes loading. It is read only by expireIfStale.
     */
    private long loadedAt = 0;

    private FacebookInterstitialAdManager() {
        ad = new InterstitialAd(RecoveryApplication.getInstance(), PLACEMENT_ID);
        initListener();
    }

    public static FacebookInterstitialAdManager getInstance() {
        if (instance == null)
            instance = new FacebookInterstitialAdManager();
        return instance;
    }

    private void initListener() {
        ad.setAdListener(new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                loading = false;
                loaded = false;
                // Starts the AdMob fallback so some ad may be ready for callers that check both
                // managers. The fallback ignores the call if it is already loaded or loading.
                AdMobFallbackInterstitialManager.getInstance().load();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                loading = false;
                loaded = true;
                // Example: loaded at T, a load() at T plus 4 hours sees 14,400,000 ms, which
                // exceeds 10,800,000, so the ad is replaced. At T plus 2 hours (7,200,000 ms) it
                // is kept.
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
                // show already cleared loaded. The dismissal goes to the listener from the latest
                // show.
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
     * An ad loaded more than 3 hours ago (3*60*60*1000 = 10,800,000 ms) is destroyed, replaced
     * by a fresh one and treated as not loaded.
     */
    private void expireIfStale() {
        // Only a ready ad can be stale. An in-flight request or an empty manager is left as it is.
        if (!loaded) return;
        long ageMs = System.currentTimeMillis() - loadedAt;
        if (ageMs > 3L * 60L * 60L * 1000L) {
            if (ad != null) ad.destroy();
            // The new object needs its own listener, so initListener must follow, or the flags
            // would never change again.
            ad = new InterstitialAd(RecoveryApplication.getInstance(), PLACEMENT_ID);
            initListener();
            // loading is already false whenever loaded was true, so load() goes on to request the
            // new ad at once.
            loaded = false;
        }
    }

    public void show(DismissListener listener) {
        // isLoaded and show do not check age. Only load() expires an old ad.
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
        // Runs before the loaded check, so a stale ad leads to a fresh request in this same call.
        expireIfStale();

        if (loaded) return;
        if (!loading) {
            loading = true;

            try {
                ad.loadAd();
            } catch (Exception e) {
                loading = false;
                loaded = false;
                // With no callback coming after a throw, the flags are reset here and the AdMob
                // fallback is loaded instead.
                AdMobFallbackInterstitialManager.getInstance().load();
            }
        }
    }

    public interface DismissListener {
        void onDismissed();
    }
}
