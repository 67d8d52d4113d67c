/*
 * Shows toasts from a string resource or from text. Overloads that take a Context show a long
 * toast; the others use the application instance and a short one. Empty or null text is dropped
 * without a toast.
 */
package com.velrania.photorecovery.core;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.velrania.photorecovery.RecoveryApplication;

public class ToastUtils {

    public static void showToast(Context context, int resourceId) {
        Toast.makeText(context, resourceId, Toast.LENGTH_LONG).show();
    }

    public static void showToast(int resId) {
        Toast.makeText(RecoveryApplication.getInstance(), resId, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }

    public static void showToast(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }

        Toast.makeText(RecoveryApplication.getInstance(), text, Toast.LENGTH_SHORT).show();
    }
}
