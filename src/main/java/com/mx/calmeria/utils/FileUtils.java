/*
 * Picks a storage root path, preferring shared external storage over the data directory.
 */
package com.mx.calmeria.utils;

import android.os.Environment;

/**
 * Storage paths.
 */
public class FileUtils {

    /**
     * The external storage directory when it is mounted, else the data directory.
     */
    public static String getSDPath() {
        // Only MEDIA_MOUNTED counts; read-only or removed media fall back to the data directory.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        return Environment.getDataDirectory().getAbsolutePath();
    }
}
