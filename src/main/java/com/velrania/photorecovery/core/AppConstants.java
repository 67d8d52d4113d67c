/*
 * Shares two static strings: a log tag equal to the application class's simple name, and a
 * slash-wrapped folder name.
 */
package com.velrania.photorecovery.core;

import com.velrania.photorecovery.RecoveryApplication;

/**
 * Application CONSTANT
 */

public class AppConstants {

    public static String tag = RecoveryApplication.class.getSimpleName();
    public static String folderName = "/PhotoRecovery/";
}
