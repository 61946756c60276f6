/*
 * Reports external storage and RAM sizes as readable strings. The storage getters query StatFs on
 * the external storage directory only when it is mounted, and otherwise return the raw state
 * string. All three size getters format their byte counts through formatByteCount.
 */
package com.dalveren.silentlivenesscheckpw.core;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import com.dalveren.silentlivenesscheckpw.XorStrings;

import java.io.File;

public class StorageInfo {

    public static boolean isExternalStorageMounted() {
        String state = Environment.getExternalStorageState();
        return state.equals(XorStrings.decode(""));
    }

    /**
     * Uses integer division by 1024 at most twice, so values are truncated and anything larger
     * stays in the second unit. Example: 1,500,000,000 bytes becomes 1464843, then 1430, giving
     * "1,430" followed by the second suffix.
     */
    public static String formatByteCount(long byteCount) {
        final long kiloByte = 1024;
        String suffix = null;
        if (byteCount >= kiloByte) {
            suffix = XorStrings.decode("");
            byteCount = byteCount / kiloByte;
            if (byteCount >= kiloByte) {
                suffix = XorStrings.decode("");
                byteCount = byteCount / kiloByte;
            }
        }
        StringBuilder formatted = new StringBuilder(Long.toString(byteCount));
        // Commas are inserted from the right end leftward so that earlier inserts do not shift
        // later positions. The condition i > 0 prevents a leading comma, so "1430" gets a single
        // comma at index 1.
        for (int i = formatted.length() - 3; i > 0; i -= 3) {
            formatted.insert(i, ',');
        }
        if (suffix != null) {
            formatted.append(suffix);
        }
        return formatted.toString();
    }

    public static String getAvailableStorageText() {
        if (isExternalStorageMounted()) {
            File path = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            // Block size times block count gives bytes.
            long blockSize = stat.getBlockSizeLong();
            long availableBlocks = stat.getAvailableBlocksLong();
            return formatByteCount(blockSize * availableBlocks);
        } else {
            // The state string is returned as is, so callers may receive text that is not a size.
            return Environment.getExternalStorageState();
        }
    }

    public static String getTotalStorageText() {
        if (isExternalStorageMounted()) {
            File path = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSizeLong();
            long totalBlocks = stat.getBlockCountLong();
            return formatByteCount(blockSize * totalBlocks);
        } else {
            return Environment.getExternalStorageState();
        }
    }

    public static String getTotalMemoryText(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(XorStrings.decode(""));
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        manager.getMemoryInfo(memoryInfo);
        // totalMem is the device's total RAM in bytes as reported by ActivityManager.
        return formatByteCount(memoryInfo.totalMem);
    }

}
