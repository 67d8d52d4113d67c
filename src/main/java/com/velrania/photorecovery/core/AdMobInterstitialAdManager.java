/*
 * Wraps one AdMob interstitial that reports every stage through a single LoadCallback. load stores
 * the callback and starts a request. The SDK callbacks update the loading and loaded flags, then
 * call onLoaded, onError or onDismissed on that stored callback. show neither checks readiness nor
 * takes a listener, so the caller must wait for onLoaded before calling it. The instance is
 * created once, on the first getInstance call.
 */
package com.velrania.photorecovery.core;

import android.util.Log;

import com.ads.nativead.log.AdLog;
import com.velrania.photorecovery.RecoveryApplication;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AdMobInterstitialAdManager {
    private static AdMobInterstitialAdManager instance = null;

    /**
     * Replaced only by a load call that actually starts a request. Calls ignored while loading
     * keep the earlier callback.
     */
    private LoadCallback listener;
    private InterstitialAd ad;

    private boolean loading = false;
    private boolean loaded = false;

    private AdMobInterstitialAdManager() {
        ad =  new InterstitialAd(RecoveryApplication.getInstance());
        ad.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_UNIT_ID");
        initListener();
    }

    public static AdMobInterstitialAdManager getInstance() {
        if (instance == null)
            instance = new AdMobInterstitialAdManager();
        return instance;
    }

    private void initListener() {
        ad.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                AdLog.debug("InterstitialAdManager onAdLoaded success");
                loading = false;
                loaded = true;

                // The flags are updated before the callback, so isLoaded-style checks inside
                // onLoaded already see the new state.
                if (listener != null) listener.onLoaded();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                AdLog.debug("InterstitialAdManager load onError : " + errorCode);
                loading = false;
                loaded = false;

                if (listener != null) listener.onError();
            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdClosed() {
                // The same callback that received onLoaded also receives onDismissed.
                loaded = false;

                if (listener != null) listener.onDismissed();
            }
        });
    }

    public void load(LoadCallback listener) {
        // While a request is in flight the call is dropped entirely, and its callback is never
        // stored or called. An already loaded ad does not stop a new request here.
        if (!loading) {
            loading = true;

            this.listener = listener;

            try {
                ad.loadAd(new AdRequest.Builder().build());
            } catch (Exception e) {
                loading = false;
                loaded = false;

                // The callback must be non-null: it is called directly when loadAd throws.
                this.listener.onError();

                AdLog.error(Log.getStackTraceString(e));
            }
        }
    }

    public void show() {
        // Passes straight to the SDK with no loaded check, and loaded is not cleared until
        // onAdClosed.
        ad.show();
    }

    public interface LoadCallback {
        void onLoaded();
        void onError();
        void onDismissed();
    }
}
