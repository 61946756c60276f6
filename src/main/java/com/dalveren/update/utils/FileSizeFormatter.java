/*
 * Turns a byte count into a short readable string using 1024-based units.
 */
package com.dalveren.update.utils;

import java.text.DecimalFormat;

public class FileSizeFormatter {

    public static String formatSize(long fileSize) {
        StringBuffer sizeString = new StringBuffer();
        // The pattern keeps exactly one decimal place. For example, 1536 bytes is 1536/1024 = 1.5,
        // printed as 1.5KB, and 1048576 gives 1.0MB; any value formatted here is at least 1 in its
        // unit.
        DecimalFormat df = new DecimalFormat("###.0");
        double size;
        if (fileSize >= 1024 * 1024 * 1024) {
            size = (double) fileSize / (1024 * 1024 * 1024);
            sizeString.append(df.format(size));
            sizeString.append("GB");
        } else if (fileSize >= 1024 * 1024) {
            size = (double) fileSize / (1024 * 1024);
            sizeString.append(df.format(size));
            sizeString.append("MB");
        } else if (fileSize >= 1024) {
            size = (double) fileSize / 1024;
            sizeString.append(df.format(size));
            sizeString.append("KB");
        } else if (fileSize < 1024 && fileSize > 0) {
            sizeString.append((int) fileSize);
            sizeString.append("B");
        } else {
            // Zero and negative sizes both print as 0B.
            sizeString.append("0B");
        }
        return sizeString.toString();
    }
}
