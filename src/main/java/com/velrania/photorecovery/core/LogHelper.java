/*
 * Offers static helpers that pass a message, with the app's shared tag, through an emptiness check
 * that has no output.
 */
package com.velrania.photorecovery.core;

import android.text.TextUtils;

public class LogHelper {
    public static void logMessage(String message) {
        validateMessage(AppConstants.tag, message);
    }

    public static void validateMessage(String tag, String message) {
        // Checks only; nothing is logged.
        if (!TextUtils.isEmpty(tag) && TextUtils.isEmpty(message)) {
        }
    }
}
