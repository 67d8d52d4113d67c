// Stand-in for the obfuscated analytics hooks BaseActivity calls, which can't be had here:
// each one notes the screen in android.util.Log.
package com.b.a;

import android.app.Activity;
import android.util.Log;

public class b {
    private static final String TAG = "Analytics";

    /**
     * Called from onPause.
     */
    public static void a(Activity activity) {
        Log.d(TAG, "pause: " + activity.getClass().getSimpleName());
    }

    /**
     * Called from onResume.
     */
    public static void b(Activity activity) {
        Log.d(TAG, "resume: " + activity.getClass().getSimpleName());
    }
}
