package com.velrania.photorecovery.core;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * Carries a path and its list of files between screens as a Serializable intent extra; File is
 * itself Serializable. recovered starts false, and nothing in this class changes it.
 */
public class RecoveryInfo implements Serializable {

    private String path;
    private ArrayList<File> files;
    private boolean recovered = false;

    public RecoveryInfo(String path, ArrayList<File> files) {
        this.path = path;
        this.files = files;
    }

    public String getPath() {
        return path;
    }

    public ArrayList<File> getFiles() {
        return files;
    }

    public boolean getRecovered() {
        return recovered;
    }

}
