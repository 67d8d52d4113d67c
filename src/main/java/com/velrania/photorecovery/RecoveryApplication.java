/*
 * Application that stores itself in a static singleton and tracks whether the app is in the
 * foreground. The lifecycle callbacks count started activities, leaving out the launcher and ad
 * activities, and record the time when the count drops to zero. If a counted activity starts more
 * than 10 s later, the intro is opened over it with the back flag set and the secondary
 * interstitial starts loading. Any screen can call clearBackgroundTime to disable that check until
 * the count next reaches zero.
 */
package com.velrania.photorecovery;

import android.app.Activity;
import android.os.Bundle;

import com.velrania.photorecovery.core.FacebookSecondaryInterstitialAdManager;
import com.velrania.photorecovery.core.NativeAdManager;
import com.velrania.photorecovery.core.Navigator;

public class RecoveryApplication extends android.support.multidex.MultiDexApplication {

    /**
     * Assigned in onCreate; getInstance returns null before that runs.
     */
    private static RecoveryApplication instance;

    public static RecoveryApplication getInstance() {
        return instance;
    }

    /**
     * Counted activities started minus those stopped. A switch from A to B goes 1, 2, 1, because B
     * starts before A stops, so the count only reaches zero when the app leaves the foreground.
     */
    private int activityCount = 0;
    /**
     * -1 means no background time is recorded, and the foreground check never fires while it
     * holds.
     */
    private long backgroundTimestamp = -1;

    /**
     * Matches on substrings of the local class name, so any activity whose name contains one of
     * these strings is left out of the count.
     */
    private boolean isTrackedActivity(Activity activity) {
        return !activity.getLocalClassName().contains("InterstitialAdActivity")
                && !activity.getLocalClassName().contains("LauncherActivity")
                && !activity.getLocalClassName().contains("AdActivity")
                && !activity.getLocalClassName().contains("com.facebook");
    }

    private void registerLifecycleCallbacks() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
                if (isTrackedActivity(activity)) {
                    // returning to the foreground after more than 10 seconds shows the intro again
                    if (activityCount == 0 && backgroundTimestamp != -1 && System.currentTimeMillis() - backgroundTimestamp > 10000) {
                        // Example: stopped at 0 ms and restarted at 10000 ms does not qualify;
                        // 10001 ms does. The stamp is not cleared here; the intro's exits clear
                        // it.
                        FacebookSecondaryInterstitialAdManager.getInstance().load();
                        Navigator.openAppIntro(activity, true);
                    }
                    // Still counted when the intro was just opened, because the triggering
                    // activity does start.
                    ++activityCount;
                }

            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                if (isTrackedActivity(activity)) {
                    --activityCount;
                    if (activityCount == 0) {
                        // Only the stop that empties the count records the time.
                        backgroundTimestamp = System.currentTimeMillis();
                    }
                }

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }

    public void clearBackgroundTime() {
        backgroundTimestamp = -1;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerLifecycleCallbacks();
        NativeAdManager.getInstance().initialize(this);
    }
}
