/*
 * Sets up native ads through NativeAdLoader and chooses which interstitial to show at three points
 * in the app. initialize registers one placement named "recovery_result", which holds the Facebook
 * native IDs and an AdMob unit. loadNativeAd then asks the loader to fill a container for a named
 * placement. Each showXInterstitial method tries a Facebook manager and then an AdMob manager. It
 * reports true through the callback only after the shown ad is dismissed, or false at once when
 * neither is ready. None of these methods loads interstitials, so readiness depends on earlier
 * load() calls.
 */
package com.velrania.photorecovery.core;

import android.content.Context;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.ads.nativead.NativeAdLoader;
import com.ads.nativead.NativeAdRequest;
import com.ads.nativead.listener.NativeAdListener;
import com.ads.nativead.style.NativeAdStyle;
import com.velrania.photorecovery.ResultCallback;

import java.util.ArrayList;
import java.util.List;

public class NativeAdManager {
    /**
     * Each entry becomes one Facebook ID on the placement built in initialize.
     */
    private static final String[] placementIds = new String[] { "YOUR_FB_NATIVE_PLACEMENT_ID" };

    private Context context;
    private static NativeAdManager instance;

    private NativeAdManager() {}

    /**
     * placementId becomes the placement's name rather than an ad ID. A null or empty ID array adds
     * no Facebook IDs, and an empty AdMob ID adds no AdMob ID. Example: initialize passes a
     * one-element array and a non-empty unit, giving one Facebook ID and one AdMob ID.
     */
    private NativeAdLoader.Placement createPlacement(String placementId, String[] fallbackPlacementIds, String adMobId) {
        NativeAdLoader.Placement placement = new NativeAdLoader.Placement();
        placement.setName(placementId);

        if (fallbackPlacementIds != null && fallbackPlacementIds.length > 0) {
            for (String facebookId : fallbackPlacementIds) {
                placement.addFacebookId(facebookId);
            }
        }

        if (!TextUtils.isEmpty(adMobId)) {
            placement.setAdMobId(adMobId);
        }

        return placement;
    }

    /**
     * Synchronized, so two threads calling it at once still get the same instance.
     */
    public static synchronized NativeAdManager getInstance() {
        if (instance == null) {
            instance = new NativeAdManager();
        }

        return instance;
    }

    /**
     * Each call builds a fresh one-entry list and hands it to the loader again.
     */
    public void initialize(Context context) {
        this.context = context;

        List<NativeAdLoader.Placement> placements = new ArrayList<>();

        // loadNativeAd requests refer to this placement by the name "recovery_result".
        placements.add(createPlacement("recovery_result", placementIds, "YOUR_ADMOB_NATIVE_UNIT_ID"));

        NativeAdLoader
                .getInstance()
                .init(context,
                    "YOUR_ADMOB_APP_ID",
                    placements);
    }

    public void loadNativeAd(Context appContext, FrameLayout container, String placementId,
            final NativeAdStyle style, boolean newAdInstance,
            final NativeAdListener listener) {

        // A null container returns without loading and without calling the listener.
        if (container == null)
            return;
        NativeAdRequest request = new NativeAdRequest(appContext);

        request.setContainer(container);

        request.setStyle(style);
        request.setPlacement(placementId);
        // Passed through unchanged; the loader decides what a new instance means.
        request.setNewInstance(newAdInstance);
        request.setListener(listener);

        NativeAdLoader.getInstance().load(request);
    }

    /**
     * Order: FacebookSecondary first, then AdMobPrimary. These are the managers that fall back to
     * each other on load errors.
     */
    public void showFirstInterstitial(final ResultCallback callback) {
        if (FacebookSecondaryInterstitialAdManager.getInstance().isLoaded()) {
            FacebookSecondaryInterstitialAdManager.getInstance()
                    .show(new FacebookSecondaryInterstitialAdManager.DismissListener() {
                        @Override
                        public void onDismissed() {
                            // true is delivered on dismissal, not on display, so the caller
                            // resumes only after the ad closes.
                            if (callback != null)
                                callback.onResult(true);
                        }
                    });
        } else if (AdMobPrimaryInterstitialManager.getInstance().isLoaded()) {
            AdMobPrimaryInterstitialManager.getInstance()
                    .show(new AdMobPrimaryInterstitialManager.DismissListener() {
                        @Override
                        public void onDismissed() {
                            if (callback != null)
                                callback.onResult(true);
                        }
                    });
        } else {
            // false is returned synchronously, before this method returns.
            if (callback != null)
                callback.onResult(false);
        }
    }

    /**
     * Order: FacebookTertiary, then AdMobFallback, which is the AdMob manager that
     * FacebookTertiary loads when its request fails.
     */
    public void showSecondInterstitial(final ResultCallback callback) {
        if (FacebookTertiaryInterstitialAdManager.getInstance().isLoaded()) {
            FacebookTertiaryInterstitialAdManager.getInstance()
                    .show(new FacebookTertiaryInterstitialAdManager.DismissListener() {
                        @Override
                        public void onDismissed() {
                            if (callback != null)
                                callback.onResult(true);
                        }
                    });
        } else if (AdMobFallbackInterstitialManager.getInstance().isLoaded()) {
            AdMobFallbackInterstitialManager.getInstance()
                    .show(new AdMobFallbackInterstitialManager.DismissListener() {
                        @Override
                        public void onDismissed() {
                            if (callback != null)
                                callback.onResult(true);
                        }
                    });
        } else {
            if (callback != null)
                callback.onResult(false);
        }
    }

    /**
     * Order: FacebookInterstitial, then AdMobFallback. This is the same AdMob manager
     * showSecondInterstitial uses, so one ready fallback ad serves whichever call comes first.
     */
    public void showThirdInterstitial(final ResultCallback callback) {
        if (FacebookInterstitialAdManager.getInstance().isLoaded()) {
            FacebookInterstitialAdManager.getInstance()
                    .show(new FacebookInterstitialAdManager.DismissListener() {
                        @Override
                        public void onDismissed() {
                            if (callback != null)
                                callback.onResult(true);
                        }
                    });
        } else if (AdMobFallbackInterstitialManager.getInstance().isLoaded()) {
            AdMobFallbackInterstitialManager.getInstance()
                    .show(new AdMobFallbackInterstitialManager.DismissListener() {
                        @Override
                        public void onDismissed() {
                            if (callback != null)
                                callback.onResult(true);
                        }
                    });
        } else {
            if (callback != null)
                callback.onResult(false);
        }
    }
}
