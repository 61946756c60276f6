// Stand-in for OkGo's IOUtils: folder creation, deletion and quiet closing.
package com.lzy.okgo.utils;

import java.io.Closeable;
import java.io.File;

public class IOUtils {
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }

    public static boolean createFolder(String folderPath) {
        return folderPath != null && createFolder(new File(folderPath));
    }

    /** True when the folder exists afterwards; a file in its place is deleted first. */
    public static boolean createFolder(File targetFolder) {
        if (targetFolder.exists()) {
            if (targetFolder.isDirectory()) {
                return true;
            }
            //noinspection ResultOfMethodCallIgnored
            targetFolder.delete();
        }
        return targetFolder.mkdirs();
    }

    public static boolean createNewFile(File targetFile) {
        if (targetFile.exists()) {
            delFileOrFolder(targetFile);
        }
        try {
            File parent = targetFile.getParentFile();
            if (parent != null) {
                createFolder(parent);
            }
            return targetFile.createNewFile();
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean delFileOrFolder(String path) {
        return path != null && delFileOrFolder(new File(path));
    }

    public static boolean delFileOrFolder(File file) {
        if (file == null || !file.exists()) {
            return true;
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    delFileOrFolder(child);
                }
            }
        }
        return file.delete();
    }
}
