/*
 * Opens each app screen with an explicit intent started from the given Context, attaching the data
 * each screen needs as extras under the keys "info", "path" and "back". openScanning also sets the
 * scanner's stopped flag before opening its screen. No FLAG_ACTIVITY_NEW_TASK is added, so the
 * Context should be an Activity.
 */
package com.velrania.photorecovery.core;

import android.content.Context;
import android.content.Intent;

import com.velrania.photorecovery.AppIntroActivity;
import com.velrania.photorecovery.ImageActivity;
import com.velrania.photorecovery.ImageCategoryActivity;
import com.velrania.photorecovery.MainActivity;
import com.velrania.photorecovery.RecoveryResultActivity;
import com.velrania.photorecovery.RestoreResultActivity;
import com.velrania.photorecovery.RestoredImageActivity;
import com.velrania.photorecovery.ScanningActivity;

public class Navigator {
    public static void openMain(Context activity) {
        activity.startActivity(new Intent(activity, MainActivity.class));
    }

    public static void openRecoveryResult(Context activity, RecoveryInfo info) {
        Intent intent = new Intent(activity, RecoveryResultActivity.class);
        // RecoveryInfo is Serializable, so the whole object, file list included, travels in the
        // intent.
        intent.putExtra("info", info);
        activity.startActivity(intent);
    }

    public static void openImage(Context activity, String imagePath) {
        Intent intent = new Intent(activity, ImageActivity.class);
        intent.putExtra("path", imagePath);
        activity.startActivity(intent);
    }

    public static void openAppIntro(Context activity, boolean back) {
        Intent intent = new Intent(activity, AppIntroActivity.class);
        // Passed under the key "back" for the intro screen to read.
        intent.putExtra("back", back);
        activity.startActivity(intent);
    }

    public static void openScanning(Context activity) {
        // Runs before the activity starts, so the scanner's flag is already set when the scanning
        // screen begins.
        ImageScanner.getInstance().setStopped(true);
        activity.startActivity(new Intent(activity, ScanningActivity.class));
    }

    public static void openRestoreResult(Context activity, String path) {
        Intent intent = new Intent(activity, RestoreResultActivity.class);
        // Reuses the "info" key, but with a String path instead of a RecoveryInfo, so the restore
        // screen must read it as a String.
        intent.putExtra("info", path);
        activity.startActivity(intent);
    }

    public static void openImageCategory(Context activity) {
        activity.startActivity(new Intent(activity, ImageCategoryActivity.class));
    }

    public static void openRestoredImage(Context activity) {
        activity.startActivity(new Intent(activity, RestoredImageActivity.class));
    }
}
