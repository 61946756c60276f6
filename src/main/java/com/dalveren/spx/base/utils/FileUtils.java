package com.dalveren.spx.base.utils;

import android.content.Context;

import androidx.annotation.Nullable;

import java.io.Closeable;
import java.io.File;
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
}
