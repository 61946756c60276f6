/*
 * Reports external storage and RAM sizes as display strings. getAvailableStorage and
 * getTotalStorage first check isExternalStorageMounted, then multiply the StatFs block size by a
 * block count and pass the byte total to formatBytes. getTotalMemory does the same with
 * ActivityManager's total memory. When external storage is not mounted, the two storage methods
 * return the raw storage state string instead of a size.
 */
package com.dalveren.livenesscheckaurora.core;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import com.dalveren.livenesscheckaurora.StringDecoder;

import java.io.File;

public class DeviceStorageUtils {

    /**
     * Compares the current storage state with a decoded constant. When this is false, the two
     * storage methods return the state string unchanged.
     */
    public static boolean isExternalStorageMounted() {
        return Environment.getExternalStorageState().equals(StringDecoder.decode(""));
    }

    /**
     * Format Bytes with a comma
     * @param bytes file size
     * @return formatBytes
     */
    public static String formatBytes(long bytes){
        String retStr = null;

        // The count is divided by 1024 at most twice, and each division sets a decoded unit
        // suffix; integer division drops the remainder. For example, 3221225472 bytes becomes
        // 3145728 and then 3072, which gets the second suffix.
        if (bytes >= 1024) {
            retStr = StringDecoder.decode("");
            bytes = bytes / 1024;
            if (bytes >= 1024) {
                retStr = StringDecoder.decode("");
                bytes = bytes / 1024;
            }
        }

        StringBuilder stringBuilder = new StringBuilder(Long.toString(bytes));
        // Inserts a comma every three digits counting from the right. Starting at length minus 3
        // and stopping above 0 prevents a leading comma, so 1234567 becomes 1,234,567 and 999
        // stays as it is.
        for (int i = stringBuilder.length() - 3; i > 0; i -= 3) {
            stringBuilder.insert(i, ',');
        }
        if(retStr != null){
            stringBuilder.append(retStr);
        }

        return stringBuilder.toString();
    }

    /**
     * Obtain available Storage size
     * @return availableStorage
     */
    public static String getAvailableStorage() {

        if (isExternalStorageMounted()) {
            File file = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(file.getPath());

            long blockSize = stat.getBlockSizeLong();
            // Free bytes are available blocks times block size, computed in long arithmetic so
            // large volumes do not overflow an int.
            long availableSize = stat.getAvailableBlocksLong() * blockSize;

            return formatBytes(availableSize);
        } else {
            return Environment.getExternalStorageState();
        }
    }

    /**
     * Obtain total phone memory
     * @param context context used to reach the activity manager
     * @return total ram memory size
     */
    public static String getTotalMemory(Context context) {
        // getMemoryInfo fills mi in place, and its totalMem field is the device's total RAM in
        // bytes.
        ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(""));
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(mi);

        long availableSize = mi.totalMem;

        return formatBytes(availableSize);
    }

    /**
     * Obtain total Storage size
     * @return total storage size
     */
    public static String getTotalStorage() {

        if (isExternalStorageMounted()) {
            File file = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(file.getPath());

            long blockSize = stat.getBlockSizeLong();
            long totalSize = stat.getBlockCountLong() * blockSize;

            return formatBytes(totalSize);
        } else {
            return Environment.getExternalStorageState();
        }
    }

}
