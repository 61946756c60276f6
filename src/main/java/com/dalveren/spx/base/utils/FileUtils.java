package com.dalveren.spx.base.utils;

import android.content.Context;

import androidx.annotation.Nullable;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public final class FileUtils {

    private FileUtils() {
    }

    /** True when dir is an existing directory or could be created with its parents. */
    public static boolean createOrExistsDir(@Nullable File dir) {
        if (dir == null) {
            return false;
        }
        return dir.exists() ? dir.isDirectory() : dir.mkdirs();
    }

    /** Closes and swallows the IOException; null is ignored. */
    public static void closeQuietly(@Nullable Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
            // nothing to do
        }
    }

    /** The app's "images" folder for captured pictures, created when missing: external cache if any, else internal. */
    public static File getImageCacheDir(Context context) {
        File base = context.getExternalCacheDir();
        if (base == null) {
            base = context.getCacheDir();
        }
        File dir = new File(base, "images");
        createOrExistsDir(dir);
        return dir;
    }

    /** Copies the file at from to the path to (replaced when it exists); false when from can't be read or to can't be written. */
    public static boolean copyFile(String from, String to) {
        try {
            ImageFileUtil.copyStreamToFile(new FileInputStream(from), new File(to));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** True for a path on this device (absolute, or a file: URI); false for a server path or null. */
    public static boolean isLocalPath(String path) {
        return path != null && (path.startsWith("/") || path.startsWith("file:"));
    }
}
