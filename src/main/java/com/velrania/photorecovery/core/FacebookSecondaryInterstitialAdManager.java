/*
 * Keeps one Facebook Audience Network interstitial paired with AdMobPrimaryInterstitialManager as
 * its fallback. Any load error, reported by the SDK or thrown by loadAd, triggers a load on that
 * AdMob manager. load first expires an ad loaded more than three hours earlier, then requests one
 * only if none is ready or in flight. show displays a ready ad once, clearing loaded before the
 * SDK call and passing the dismissal to the caller's DismissListener.
 * NativeAdManager.showFirstInterstitial checks this manager before the AdMob one.
 */
package com.velrania.photorecovery.core;

import com.velrania.photorecovery.RecoveryApplication;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class FacebookSecondaryInterstitialAdManager {
    private static final String PLACEMENT_ID = "YOUR_FB_INTERSTITIAL_PLACEMENT_ID_2";
    private static FacebookSecondaryInterstitialAdManager instance = null;

    private DismissListener listener;
    private InterstitialAd ad;

    private boolean loading = false;
    private boolean loaded = false;
    /**
     * Time in ms of the last successful load. Only expireIfStale compares it with the clock.
     */
    private long loadedAt = 0;

    private FacebookSecondaryInterstitialAdManager() {
        ad = new InterstitialAd(RecoveryApplication.getInstance(), PLACEMENT_ID);
        initListener();
    }

    public static FacebookSecondaryInterstitialAdManager getInstance() {
        if (instance == null)
            instance = new FacebookSecondaryInterstitialAdManager();
        return instance;
    }

    private void initListener() {
        ad.setAdListener(new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                loading = false;
                loaded = false;
                // Loads the paired AdMob ad so showFirstInterstitial has a second source. That
                // manager skips the call when it already has a ready ad.
                AdMobPrimaryInterstitialManager.getInstance().load();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                loading = false;
                loaded = true;
                // For example, an ad loaded at T stays ready for a load() at T plus 3 hours
                // exactly (10,800,000 ms is not greater), but is replaced one millisecond later.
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
                // Redundant with show, which cleared loaded earlier. Only the listener from the
                // latest show is notified.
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
     * Loaded ads older than 3 hours (10,800,000 ms) are destroyed, replaced and marked unloaded.
     */
    private void expireIfStale() {
        // Nothing to expire unless an ad is ready.
        if (!loaded) return;
        long ageMs = System.currentTimeMillis() - loadedAt;
        if (ageMs > 3L * 60L * 60L * 1000L) {
            if (ad != null) ad.destroy();
            // The old listener belonged to the destroyed ad, so a new object is created and
            // re-registered before any request.
            ad = new InterstitialAd(RecoveryApplication.getInstance(), PLACEMENT_ID);
            initListener();
            // With loaded cleared and loading still false, the load() that called this proceeds to
            // request.
            loaded = false;
        }
    }

    public void show(DismissListener listener) {
        // No age check here. A stale ad can still be shown if load() was not called after it
        // expired.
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
        // Must come first, so an expired ad does not satisfy the loaded check below.
        expireIfStale();

        if (loaded) return;
        if (!loading) {
            loading = true;

            try {
                ad.loadAd();
            } catch (Exception e) {
                loading = false;
                loaded = false;
                // A synchronous failure gets no SDK callback, so the flags are reset and the AdMob
                // fallback is loaded here.
                AdMobPrimaryInterstitialManager.getInstance().load();
            }
        }
    }

    public interface DismissListener {
        void onDismissed();
    }
}
