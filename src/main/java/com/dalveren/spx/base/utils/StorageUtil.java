package com.dalveren.spx.base.utils;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;

/** Where the app keeps its large files (recorded videos), and whether the device has room. */
public final class StorageUtil {
    private StorageUtil() {
    }

    /** True when the data partition has at least {@code bytes} free. */
    public static boolean hasAvailableSpace(long bytes) {
        return new StatFs(Environment.getDataDirectory().getPath()).getAvailableBytes() >= bytes;
    }

    /** The app's files folder on internal storage. */
    public static File getDefaultStorageDir(Context context) {
        return context.getFilesDir();
    }

    /** The app's files folder on external storage, or the internal one when none is mounted. */
    public static File getAlternateStorageDir(Context context) {
        File dir = context.getExternalFilesDir(null);
        return dir != null ? dir : getDefaultStorageDir(context);
    }
}
