// Stand-in for the native ad library's logger, which can't be had here: writes to
// android.util.Log under the tag "AdLog".
package com.ads.nativead.log;

import android.util.Log;

public class AdLog {
    private static final String TAG = "AdLog";

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }
}
