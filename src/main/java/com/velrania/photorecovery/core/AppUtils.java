/*
 * Static helpers for the app's screens: pixel and size formatting, screen metrics, store and share
 * intents, SD-card access requests with checks on the tree URIs they return, and photo restore.
 * restoreFiles copies on a background thread, choosing a free name for each file. Each pair goes
 * to copyAndScan, which calls copyFile to check the arguments, lets copyStream move the bytes, and
 * then queues the copy with the media scanner. The count of copied files comes back on the main
 * thread through onRestoreFinished, which hides the progress shown at the start.
 */
package com.velrania.photorecovery.core;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import com.velrania.photorecovery.BaseActivity;
import com.velrania.photorecovery.RecoveryApplication;
import com.velrania.photorecovery.RecoveryResultActivity;
import com.photo.recovery.restore.deleted.photos.R;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.regex.Pattern;

public class AppUtils {

    /**
     * Scales by the display density and adds 0.5 before truncating, so positive values round to
     * the nearest pixel: 3 dp at density 1.5 is 4.5, plus 0.5 is 5.0, giving 5 px.
     */
    public static int dpToPx(Context context, float dp) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float px = dp * metrics.density;
        return (int) (px + 0.5f);
    }

    /**
     * Throws IllegalStateException rather than NullPointerException; copyStream catches only
     * IOException, so a null stream leaves that method once its finally block has run.
     */
    public static <T> T requireNonNull(T obj) {
        if (obj == null)
            throw new IllegalStateException("Object value is null");
        return obj;
    }

    /**
     * Picks the largest binary unit the size fits under, stepping by powers of 1024, and prints at
     * most two decimals: 1536 gives 1.5 KB and 5242880 gives 5 MB. Sizes of 1024 TB and above stay
     * in TB.
     */
    public static String formatFileSize(long size) {
        DecimalFormat df = new DecimalFormat();
        df.setMaximumFractionDigits(2);
        if (size < 1024.0d) {
            try {
                return df.format(size) + " Byte(s)";
            } catch (Exception e) {
                return size + " Byte(s)";
            }
        } else if (size < 1048576.0d) {
            return df.format(size / 1024.0d) + " KB";
        } else {
            if (size < 1.073741824E9d) {
                return df.format(size / 1048576.0d) + " MB";
            }
            if (size < 1.099511627776E12d) {
                return df.format(size / 1.073741824E9d) + " GB";
            }
            return df.format(size / 1.099511627776E12d) + " TB";
        }
    }

    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    /**
     * The dialog has only a positive button; choosing it closes the dialog and opens the system
     * folder picker through requestSdCardAccess.
     */
    public static void showSdCardDialog(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setView(R.layout.dialog_sdcard)
                .setPositiveButton(R.string.grant_permission, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        requestSdCardAccess(activity);
                    }
                })
                .create().show();
    }

    /**
     * Because the intent is pinned to the com.android.vending package, resolveActivity finds
     * nothing when the Play Store app is missing, and a toast is shown instead of a chooser or a
     * browser.
     */
    public static void openRateUs(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setPackage("com.android.vending");
        intent.setData(Uri.parse(context.getString(R.string.duplicate_rate_us)));
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            ToastUtils.showToast(R.string.google_play_not_found);
        }
    }

    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }

    /**
     * Progress is shown on the main thread before any copy starts. The thread pool executor lets
     * this task run beside other AsyncTasks instead of queuing behind them on the default serial
     * executor.
     */
    public static void restoreFiles(final BaseActivity activity, final ArrayList<File> files) {
        new AsyncTask<Void, Void, Void>() {

            private int restored;

            @Override
            protected Void doInBackground(Void... voids) {
                // Every file lands flat in one folder, named by its own file name; a name that is
                // already taken gets a number in front, so no earlier copy is overwritten.
                File targetDir = new File(Environment.getExternalStorageDirectory(), AppConstants.folderName);
                if (!targetDir.exists())
                    targetDir.mkdirs();
                for (File source : files) {
                    File dest = new File(Environment.getExternalStorageDirectory(), AppConstants.folderName + source.getName());
                    // If photo.jpg is taken, the loop tries 1_photo.jpg, then 2_photo.jpg, and so
                    // on until a name is free.
                    for (int i = 1; dest.exists(); i++)
                        dest = new File(targetDir, i + "_" + source.getName());
                    // Passing true for override matters only if the chosen file appears between
                    // the check above and the copy. Any failure just leaves this file out of the
                    // count.
                    if (copyAndScan(activity, source, dest, true))
                        restored++;
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // Reports how many copies succeeded.
                onRestoreFinished(activity, restored);
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                activity.showProgress();
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Runs on the main thread. With 3 files restored, the result screen gets 3, a newline, File
     * Restored to, a newline and the folder name. When the caller is RecoveryResultActivity, its
     * list is refreshed as well.
     */
    private static void onRestoreFinished(BaseActivity activity, int restored) {
        activity.hideProgress();
        Navigator.openRestoreResult(activity, restored + "\nFile Restored to\n" + AppConstants.folderName);
        if (activity instanceof RecoveryResultActivity)
            ((RecoveryResultActivity) activity).refreshAfterDelete();
    }

    /**
     * Any exception thrown while getting or starting the launch intent sends the user to the store
     * page instead.
     */
    public static void openApp(Context context, String packageName) {
        try {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            context.startActivity(intent);
        } catch (Exception e) {
            openPlayStore(context, packageName);
        }
    }

    public static void openPlayStore(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setPackage("com.android.vending");
        intent.setData(Uri.parse("market://details?id=" + packageName));
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            ToastUtils.showToast(R.string.google_play_not_found);
        }
    }

    /**
     * Null is ignored and any exception from close is swallowed, so this can run in finally blocks
     * without hiding the first error.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null)
            try {
                closeable.close();
            } catch (Exception e) {
                // do nothing
            }
    }

    /**
     * An app with no launch intent counts as not installed, since nothing else is checked.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        return context.getPackageManager().getLaunchIntentForPackage(packageName) != null;
    }

    public static boolean isExternalStorageUri(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    /**
     * getExternalFilesDirs lists the primary volume first, then one entry per further volume, with
     * null for a volume that is unavailable. A second non-null entry therefore means a second
     * usable volume is present.
     */
    public static boolean hasExternalSdCard() {
        File[] directories = ContextCompat.getExternalFilesDirs(RecoveryApplication.getInstance(), null);
        if (directories.length > 1 && directories[0] != null && directories[1] != null) {
            return true;
        }
        return false;
    }

    public static void openAppOrStore(Context context, String packageName) {
        if (isAppInstalled(context, packageName)) {
            openApp(context, packageName);
        } else {
            openPlayStore(context, packageName);
        }
    }

    public static void shareApp(Context context) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.invite_friend_text));
        shareIntent.setType("text/plain");
        context.startActivity(Intent.createChooser(shareIntent, context.getString(R.string.menu_share)));
    }

    /**
     * getTreeDocumentId needs API 21. A subfolder pick such as ABCD-1234:DCIM fails the root test,
     * so only a whole volume other than the primary one passes.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static boolean isSdCardUri(Uri uri) {
        return isExternalStorageUri(uri) // make sure it's an external storage uri
                && isSdCardRootUri(uri) // check root uri
                && !isPrimaryStorageUri(uri); // check primary storage
    }

    private static boolean isSdCardRootUri(Uri uri) {
        String id = DocumentsContract.getTreeDocumentId(uri); // should be sth like "ABCD-1234:"
        return id.endsWith(":");
    }

    /**
     * A tree id such as primary:DCIM contains primary, so any folder of built-in storage matches,
     * not only its root.
     */
    public static boolean isPrimaryStorageUri(Uri uri) {
        return isExternalStorageUri(uri) && DocumentsContract.getTreeDocumentId(uri).contains("primary");
    }

    /**
     * Returns true once the copy succeeds and the scan is requested. The scan finishes later, and
     * its callback ignores the result. Argument errors thrown by copyFile are caught here too and
     * give false.
     */
    public static boolean copyAndScan(Context context, File source, File dest, boolean override) {
        try {
            if (copyFile(source, dest, override)) {
                MediaScannerConnection.scanFile(context, new String[]{dest.getPath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {
                        // scan completed nothing to do
                    }
                });
                return true;
            }
        } catch (Exception e) {
            // ignored
        }
        return false;
    }

    /**
     * The checks run in order, so a directory source fails before readability is tested. When
     * override is true, an existing destination is truncated and rewritten. Otherwise the parent
     * is created one level deep with mkdir, and a new empty file is made before the copy.
     */
    public static boolean copyFile(File source, File dest, boolean override) throws IOException {
        if (source.isDirectory()) throw new IllegalArgumentException("Source location is directory");
        if (dest.isDirectory()) throw new IllegalArgumentException("Destination location is directory");
        if (!source.canRead()) throw new IllegalArgumentException("Can't read source file");
        if (dest.exists() && !override) throw new IllegalStateException("File " + dest.getName() + " Already Exists");
        if (dest.exists()) {
            FileInputStream inputStream = new FileInputStream(source);
            FileOutputStream outputStream = new FileOutputStream(dest, false);
            return copyStream(inputStream, outputStream);
        }

        File parentFile = new File(dest.getParent());
        if (!parentFile.exists()) {
            if (!parentFile.mkdir()) throw new IOException("Directory doesn't exists");
        }

        if (!dest.createNewFile()) {
            throw new IOException("Failed to create new file");
        }

        FileInputStream inputStream = new FileInputStream(source);
        FileOutputStream outputStream = new FileOutputStream(dest, false);
        return copyStream(inputStream, outputStream);
    }

    /**
     * Reads 8128-byte chunks until read returns -1 at the end of the stream. Both streams are
     * closed on every path, output first. An IOException gives false, while the
     * IllegalStateException from requireNonNull propagates.
     */
    public static boolean copyStream(FileInputStream input, FileOutputStream output) {
        int n;
        try {
            try {
                requireNonNull(input);
                requireNonNull(output);
                byte[] bytes = new byte[8192 - 64];
                while ((n = input.read(bytes)) > 0) {
                    output.write(bytes, 0, n);
                }
                return true;
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        } finally {
            closeQuietly(output);
            closeQuietly(input);
        }
        return false;
    }


    public static boolean isImageFile(String fileName) {
        String lowerName = fileName.toLowerCase();
        // The cheap suffix test filters first; a name must then also match the whole pattern.
        if (lowerName.endsWith(".jpg") || lowerName.endsWith(".jpeg") || lowerName.endsWith(".png")) {
            // Case-insensitive, like the lower-case endsWith check above.
            return Pattern.compile("(.*)((\\.(jpg||jpeg||png))$)", Pattern.CASE_INSENSITIVE).matcher(fileName).matches();
        }
        return false;
    }

    /**
     * onActivityResult receives the picked tree URI under request code 100. If no app handles
     * ACTION_OPEN_DOCUMENT_TREE, the ActivityNotFoundException is only logged.
     */
    public static void requestSdCardAccess(Activity activity) {
        try {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
            activity.startActivityForResult(intent, 100);
        } catch (Exception e) {
            LogHelper.logMessage(Log.getStackTraceString(e));
        }
    }
}
