/*
 * Finds photos on every storage volume it can locate and groups them by folder, all from one
 * process-wide instance. startScan gathers root paths and starts a ScanTask. Its background walk
 * appends matches to the shared imageFiles list and reports each name through onProgressUpdate. On
 * the main thread, onPostExecute sorts the list oldest first, builds one RecoveryInfo per
 * parent-folder name, and notifies the listener. Results stay until clear() runs, and setStopped
 * halts a walk in progress.
 */
package com.velrania.photorecovery.core;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.text.TextUtils;
import android.util.Log;

import com.velrania.photorecovery.RecoveryApplication;
import com.velrania.photorecovery.ScanListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Scanner;
import java.util.regex.Pattern;

public class ImageScanner {

    /**
     * Every image the walk accepts, across all roots. A non-empty list is what startScan treats as
     * a finished scan.
     */
    private ArrayList<File> imageFiles;
    private ArrayList<RecoveryInfo> groups;
    private ArrayList<String> folderNames;
    /**
     * The walk checks this for every directory entry, and onPostExecute checks it before grouping.
     * While it is set, the walk stops and no groups are built.
     */
    private boolean stopped;
    private ScanTask task;

    private ImageScanner() {
        this.imageFiles = new ArrayList<>();
        this.groups = new ArrayList<>();
        this.folderNames = new ArrayList<>();
        this.stopped = false;
    }

    /**
     * The holder class is loaded on the first getInstance call, so the scanner is created lazily,
     * and class initialisation makes that happen only once.
     */
    private static class InstanceHolder {
        private static ImageScanner instance = new ImageScanner();
    }

    public static ImageScanner getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Roots are taken in this order: the removable volume, the data directory, primary external
     * storage, then mount points from vold.fstab. Duplicates are dropped by exact string match. A
     * null result makes startScan start nothing.
     */
    private ArrayList<String> collectScanRoots(Context context) {
        ArrayList<String> scanRoots = new ArrayList<>();
        String removableVolumePath = findRemovableVolume(context);
        ArrayList<String> otherExternalVolumePaths = getExternalVolumes();
        String externalStoragePath = Environment.getExternalStorageDirectory().getPath();
        String dataDirectoryPath = Environment.getDataDirectory().getAbsolutePath();
        if (removableVolumePath != null) {
            scanRoots.add(removableVolumePath);
        }
        if (dataDirectoryPath != null && !scanRoots.contains(dataDirectoryPath)) {
            scanRoots.add(dataDirectoryPath);
        }
        if (externalStoragePath != null && !scanRoots.contains(externalStoragePath)) {
            scanRoots.add(externalStoragePath);
        }
        if (otherExternalVolumePaths != null) {
            for (int i = 0; i < otherExternalVolumePaths.size(); i++) {
                String volumePath = otherExternalVolumePaths.get(i);
                if (!scanRoots.contains(volumePath)) {
                    scanRoots.add(volumePath);
                }
            }
        }
        if (scanRoots.isEmpty()) {
            return null;
        }
        return scanRoots;
    }

    /**
     * Linear search comparing each group's getPath() with the name. An empty or null name never
     * matches.
     */
    private boolean hasGroup(String groupName) {
        if (TextUtils.isEmpty(groupName)) {
            return false;
        }
        Iterator<RecoveryInfo> it = this.groups.iterator();
        while (it.hasNext()) {
            RecoveryInfo group = it.next();
            if (group.getPath().equals(groupName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * getVolumeList and each volume's getPath and isRemovable are reached by reflection, and the
     * first removable volume wins. getDeclaredMethod finds only methods declared on the volume's
     * own class, not inherited ones. Any failure is logged and gives null, and the scan goes on
     * without this root.
     */
    private String findRemovableVolume(Context context) {
        StorageManager storageManager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
        try {
            Object[] volumes = (Object[]) storageManager.getClass().getMethod("getVolumeList").invoke(storageManager);
            int len = Array.getLength(volumes);
            for (int i = 0; i < len; i++) {
                Object volume = Array.get(volumes, i);
                String path = (String) volume.getClass().getDeclaredMethod("getPath").invoke(volume);
                if ((Boolean) volume.getClass().getDeclaredMethod("isRemovable").invoke(volume)) {
                    return path;
                }
            }
            return null;
        } catch (Throwable th) {
            LogHelper.logMessage(Log.getStackTraceString(th));
            return null;
        }
    }

    /**
     * Same search as hasGroup, but returns the matching group's file list. onPostExecute calls it
     * only after hasGroup has found the name.
     */
    private ArrayList<File> getGroupFiles(String groupName) {
        if (TextUtils.isEmpty(groupName)) {
            return null;
        }
        Iterator<RecoveryInfo> it = this.groups.iterator();
        while (it.hasNext()) {
            RecoveryInfo group = it.next();
            if (group.getPath().equals(groupName)) {
                return group.getFiles();
            }
        }
        return null;
    }

    public void setStopped(boolean stopped) {
        this.stopped = stopped;
    }

    /**
     * Returns the live list, so a caller's changes reach the scanner and clear() empties what the
     * caller holds.
     */
    public ArrayList<RecoveryInfo> getGroups() {
        return this.groups;
    }

    /**
     * Empties the results only; it does not cancel a running task.
     */
    public void clear() {
        this.imageFiles.clear();
        this.groups.clear();
        this.folderNames.clear();
    }

    /**
     * Parses vold.fstab. For a line like dev_mount sdcard /mnt/sdcard auto, tabs become spaces and
     * the third token, /mnt/sdcard, is kept. Built-in primary storage is removed, since
     * collectScanRoots adds it separately. A missing file or a short line ends in the catch and
     * gives null for the whole table.
     */
    private ArrayList<String> getExternalVolumes() {
        File vold = new File("/system/etc/vold.fstab");
        HashSet<String> volumeList = new HashSet<>();
        try {
            InputStream inputStream = new FileInputStream(vold);
            Scanner scanner = new Scanner(inputStream);
            while (scanner.hasNext()) {
                String line = scanner.nextLine();
                if (line.startsWith("dev_mount") || line.startsWith("fuse_mount")) {
                    volumeList.add(line.replace("\t", " ").split(" ")[2]);
                }
            }
            scanner.close();
            inputStream.close();
            if (!Environment.isExternalStorageRemovable()) {
                volumeList.remove(Environment.getExternalStorageDirectory().getPath());
            }
            ArrayList<String> localMountPoints = new ArrayList<>();
            for (String localMountPoint : volumeList) {
                localMountPoints.add(localMountPoint);
            }
            if (localMountPoints.isEmpty()) {
                return null;
            }
            return localMountPoints;
        } catch (Throwable th) {
            return null;
        }
    }

    /**
     * A stopped or still running scan is cancelled and throws away its partial results before
     * starting again. A non-empty file list from an earlier finished scan is reported as complete
     * straight away, with no rescan; call clear() to force one.
     */
    public void startScan(ScanListener listener) {
        // The && binds first, so this reads: stopped, or a task exists and is not finished.
        // cancel(false) does not interrupt the thread; the walk sees isCancelled and stops. A
        // cancelled AsyncTask gets onCancelled instead of onPostExecute, so it builds no groups.
        if (this.stopped || this.task != null && this.task.getStatus() != AsyncTask.Status.FINISHED) {
            if (this.task != null) this.task.cancel(false);
            clear();
            this.stopped = false;
        }
        if (this.imageFiles.size() > 0) {
            listener.onScanCompleted();
            return;
        }
        // If no roots are found, no task starts and the listener is not called.
        ArrayList<String> scanRoots = collectScanRoots(RecoveryApplication.getInstance());
        if (scanRoots != null) {
            this.task = new ScanTask(scanRoots, listener);
            this.task.execute();
        }
    }

    public class ScanTask extends AsyncTask<Void, String, Void> {
        private ArrayList<String> roots;
        private ScanListener listener;

        ScanTask(ArrayList<String> roots, ScanListener listener) {
            this.roots = roots;
            this.listener = listener;
        }

        @Override
        protected Void doInBackground(Void... params) {
            int i = 0;
            // Roots are walked one after another. After a stop, each remaining root's
            // scanDirectory returns at its first entry check.
            while (i < this.roots.size()) {
                scanDirectory(this.roots.get(i), false);
                i++;
            }
            return null;
        }

        /**
         * Recurses depth-first. Once a directory holds .nomedia, it and everything below it are
         * scanned in hidden mode. Only files over 10240 bytes with a jpg, jpeg or png suffix, in
         * any case, are collected, and a file already in the list is skipped.
         */
        public void scanDirectory(String path, boolean hiddenFolder) {
            File root = new File(path);
            // listFiles gives null for a path that is not a readable directory, and such a path is
            // skipped.
            File[] list = root.listFiles();
            if (list != null) {
                boolean hasNoMedia = new File(path + "/.nomedia").exists();
                if (hasNoMedia) {
                    // Only ever switches hidden mode on, never off, for this level and for the
                    // calls it passes the flag to.
                    hiddenFolder = hasNoMedia;
                }
                for (File f : list) {
                    // The break ends only this level. Each caller's loop checks the same flags on
                    // its next entry, so the whole walk unwinds.
                    if (ImageScanner.this.stopped || isCancelled()) {
                        break;
                    }
                    if (f.isFile()) {
                        // The same name rule as the restored-photos list: a jpg, jpeg or png
                        // suffix in any case, in hidden folders too.
                        if (AppUtils.isImageFile(f.getName())) {
                            // contains compares File paths linearly against everything found so
                            // far. A non-dot folder outside hidden mode is walked by both calls
                            // below, and this check keeps its images from being added twice.
                            if (!ImageScanner.this.imageFiles.contains(f) && f.length() > 10240) {
                                // publishProgress hands the name to onProgressUpdate on the
                                // main thread.
                                publishProgress(f.getName());
                                ImageScanner.this.imageFiles.add(f);
                            }
                        }
                    }
                    if (f.isDirectory()) {
                        // The pattern matches names that start with a dot, like .thumbnails. Dot
                        // folders, and every folder reached in hidden mode, get only the
                        // hidden-mode call at the end.
                        if (!Pattern.compile("(^\\.)(.*)", Pattern.CASE_INSENSITIVE).matcher(f.getName()).matches()) {
                            if (!hiddenFolder) {
                                scanDirectory(f.getAbsolutePath(), hiddenFolder);
                            }
                        }
                        scanDirectory(f.getAbsolutePath(), true);
                    }
                }
            }
        }

        /**
         * Runs on the main thread. Files are sorted oldest first, then grouped by the name of
         * their immediate parent folder. Folders with the same name on different paths share one
         * group. A stopped or cancelled scan builds no groups and does not notify the listener.
         */
        protected void onPostExecute(Void aVoid) {
            if (!ImageScanner.this.stopped) {
                Collections.sort(ImageScanner.this.imageFiles, new LastModifiedComparator());
                Iterator<File> it = ImageScanner.this.imageFiles.iterator();
                while (it.hasNext()) {
                    File imageFile = it.next();
                    String[] pathSplit = imageFile.getAbsolutePath().split("/");
                    // The second-to-last path segment is the parent folder's name:
                    // /storage/emulated/0/DCIM/Camera/a.jpg gives Camera.
                    String folderName = pathSplit[pathSplit.length - 2];
                    // Because the list is already sorted, groups are created in the order of their
                    // oldest photo.
                    if (ImageScanner.this.hasGroup(folderName)) {
                        ImageScanner.this.getGroupFiles(folderName).add(imageFile);
                    } else {
                        ArrayList<File> files = new ArrayList<>();
                        files.add(imageFile);
                        ImageScanner.this.folderNames.add(folderName);
                        ImageScanner.this.groups.add(new RecoveryInfo(folderName, files));
                    }
                }
                if (this.listener != null) {
                    this.listener.onScanCompleted();
                }
            }
        }

        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
            // publishProgress passes one name per call, so only the first value is used.
            if (this.listener != null && values != null && values.length > 0) {
                this.listener.onFileFound(values[0]);
            }
        }
    }

    /**
     * Orders by modification time, older first: 1000 against 2000 gives -1. Comparing instead of
     * subtracting avoids squeezing a long difference into an int.
     */
    public class LastModifiedComparator implements Comparator<File> {
        @Override
        public int compare(File lhs, File rhs) {
            return compareLastModified(lhs, rhs);
        }

        public int compareLastModified(File file1, File file2) {
            if (file1.lastModified() > file2.lastModified()) {
                return 1;
            }
            if (file1.lastModified() < file2.lastModified()) {
                return -1;
            }
            return 0;
        }
    }
}
