/*
 * Keeps a single AdMob interstitial that FacebookSecondaryInterstitialAdManager starts loading
 * when its own request fails. load requests an ad only when none is ready and none is in flight.
 * The SDK callbacks set loading and loaded. show displays the ad only if loaded is set, clearing
 * the flag first and remembering the caller's DismissListener for onAdClosed. Because loaded stays
 * false after a show, each ad is displayed at most once, and load() must be called again to obtain
 * another.
 */
package com.velrania.photorecovery.core;

import android.util.Log;

import com.ads.nativead.log.AdLog;
import com.velrania.photorecovery.RecoveryApplication;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AdMobPrimaryInterstitialManager {
    /**
     * Created lazily on first getInstance call, without synchronization.
     */
    private static AdMobPrimaryInterstitialManager instance = null;

    private DismissListener listener;
    private InterstitialAd ad;

    private boolean loading = false;
    private boolean loaded = false;

    private AdMobPrimaryInterstitialManager() {
        // Uses the application context so the ad does not hold a reference to any activity.
        ad =  new InterstitialAd(RecoveryApplication.getInstance());
        ad.setAdUnitId("YOUR_ADMOB_BLOCK_INTERSTITIAL_UNIT_ID");
        initListener();
    }

    public static AdMobPrimaryInterstitialManager getInstance() {
        if (instance == null)
            instance = new AdMobPrimaryInterstitialManager();
        return instance;
    }

    private void initListener() {
        ad.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                AdLog.debug("InterstitialBlockAdManager onAdLoaded success");
                loading = false;
                // From here show() succeeds and load() returns at once.
                loaded = true;
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                AdLog.debug("InterstitialBlockAdManager load onError : " + errorCode);
                // Failure leaves both flags false, which is the state in which load() may retry.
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
                // Repeats the clear done in show. The dismissal goes to the listener from the
                // latest show call.
                loaded = false;

                if (listener != null) {
                    listener.onDismissed();
                }
            }
        });
    }

    public void show(DismissListener listener) {
        // When nothing is ready the call is silently dropped, and the listener is never called.
        if (loaded) {
            this.listener = listener;
            // Cleared before the SDK call so the same ad cannot be shown twice.
            loaded = false;
            ad.show();
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void load() {

        // An already loaded ad is never discarded by a new request.
        if (loaded) return;
        if (!loading) {
            // Guards against duplicate requests until onAdLoaded or onAdFailedToLoad resets it.
            loading = true;

            try {
                ad.loadAd(new AdRequest.Builder().build());
            } catch (Exception e) {
                // A throwing loadAd produces no callback, so the flags are reset here to let a
                // later load() retry.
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
