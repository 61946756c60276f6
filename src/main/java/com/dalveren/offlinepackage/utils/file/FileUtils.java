/*
 * Boolean-returning filesystem helpers for creating directories, deleting files and trees, reading
 * a text file and unzipping into a directory. Each String overload turns a null or whitespace-only
 * path into null through toFileOrNull, so it returns false. The delete helpers report a path that
 * does not exist as success, while clearDirectory keeps the directory itself and goes through
 * deleteMatching and the recursive deleteDirectory. readTextWithCharset and unzip catch their
 * failures and return null or false instead of throwing.
 */
package com.dalveren.offlinepackage.utils.file;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class FileUtils {

    static {
        System.getProperty("line.separator");
        new Random();
    }

    public static boolean ensureDirectory(File dir) {
        if (dir != null) {
            // An existing path counts only if it is a directory, and a regular file there is left
            // in place with false; otherwise mkdirs also creates any missing parents.
            return dir.exists() ? dir.isDirectory() : dir.mkdirs();
        }
        return false;
    }

    public static boolean ensureDirectory(String dirPath) {
        return ensureDirectory(toFileOrNull(dirPath));
    }

    public static boolean deleteFile(File file) {
        if (file == null) {
            return false;
        }
        // Anything that is not a directory, including a missing path, goes to deleteRegularFile,
        // which reports a missing path as deleted.
        if (file.isDirectory()) {
            return deleteDirectory(file);
        }
        return deleteRegularFile(file);
    }

    public static boolean deleteFile(String filePath) {
        return deleteFile(toFileOrNull(filePath));
    }

    public static boolean clearDirectory(File dir) {
        // The filter accepts every direct child, so all contents go but the directory itself
        // stays.
        return deleteMatching(dir, new FileFilter() {
            public boolean accept(File pathname) {
                return true;
            }
        });
    }

    public static boolean clearDirectory(String dirPath) {
        return clearDirectory(toFileOrNull(dirPath));
    }

    public static boolean deleteDirectory(File dir) {
        if (dir == null) {
            return false;
        }
        if (!dir.exists()) {
            return true;
        }
        if (!dir.isDirectory()) {
            return false;
        }
        File[] files = dir.listFiles();
        // listFiles returns null when the directory cannot be listed; then only the final delete
        // is tried.
        if (files == null || files.length == 0) {
            return dir.delete();
        }
        // Deletion is depth-first and stops at the first failure, so the entries deleted before it
        // stay gone and the rest stay in place.
        for (File file : files) {
            if (file.isFile()) {
                if (!file.delete()) {
                    return false;
                }
            } else if (file.isDirectory() && !deleteDirectory(file)) {
                return false;
            }
        }
        return dir.delete();
    }

    public static boolean deleteDirectory(String dirPath) {
        return deleteDirectory(toFileOrNull(dirPath));
    }

    public static boolean deleteRegularFile(File file) {
        if (file == null) {
            return false;
        }
        if (!file.exists()) {
            return true;
        }
        // An existing path that is not a regular file, such as a directory, is not deleted and
        // gives false.
        return file.isFile() && file.delete();
    }

    public static boolean deleteMatching(File dir, FileFilter filter) {
        if (dir == null) {
            return false;
        }
        if (!dir.exists()) {
            return true;
        }
        if (!dir.isDirectory()) {
            return false;
        }
        File[] files = dir.listFiles();
        // Unlike deleteDirectory, an empty or unlistable directory returns true and the directory
        // is kept.
        if (files == null || files.length == 0) {
            return true;
        }
        for (File file : files) {
            // The filter sees only direct children, and a matched subdirectory is removed whole,
            // with nothing inside it filtered.
            if (filter.accept(file)) {
                if (file.isFile()) {
                    if (!file.delete()) {
                        return false;
                    }
                } else if (file.isDirectory() && !deleteDirectory(file)) {
                    return false;
                }
            }
        }
        return true;
    }

    public static File toFileOrNull(String pathname) {
        // For example, "  " yields null and a null File, which the callers report as false.
        return isBlank(pathname) ? null : new File(pathname);
    }

    public static boolean isBlank(String str) {
        if (str == null) {
            return true;
        }
        int len = str.length();
        for (int i = 0; i < len; i++) {
            if (!Character.isWhitespace(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static String readText(String file) {
        return readTextWithCharset(file, "UTF-8");
    }

    public static String readTextWithCharset(String path, String charsetName) {
        FileInputStream fin = null;
        String text;
        try {
            fin = new FileInputStream(path);
            // An unknown charset name throws here and, through the outer catch, makes the method
            // return null.
            InputStreamReader reader = new InputStreamReader(fin, charsetName);
            BufferedReader buffreader = new BufferedReader(reader);
            StringBuffer response = new StringBuffer();
            try {
                while (true) {
                    // readLine strips line terminators and nothing is appended between lines, so a
                    // file holding "a", a newline and "b" reads as "ab".
                    String line = buffreader.readLine();
                    if (line == null) {
                        break;
                    }
                    response.append(line);
                }
            } catch (IOException e) {
                // a read error keeps what was read so far
                e.printStackTrace();
            }
            text = response.toString();
        } catch (Throwable th) {
            if (fin != null) {
                try {
                    fin.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return null;
        }
        // fin is non-null here because the stream was opened before any text was built.
        try {
            fin.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return text;
    }

    public static boolean unzip(String zipPath, String targetDirectory) {
        ZipInputStream inputStream = null;
        FileOutputStream outputStream = null;
        try {
            inputStream = new ZipInputStream(new FileInputStream(zipPath));
            while (true) {
                ZipEntry zipEntry = inputStream.getNextEntry();
                if (zipEntry == null) {
                    break;
                }
                String szName = zipEntry.getName();
                if (zipEntry.isDirectory()) {
                    // Directory entry names end with "/", which is cut off before the path is
                    // built.
                    String szName2 = szName.substring(0, szName.length() - 1);
                    File dir = new File(targetDirectory + File.separator + szName2);
                    // Canonical paths resolve ".." and symbolic links, and the trailing separator
                    // stops a sibling prefix from matching, so with target /data/out an entry
                    // resolving to /data/out2 is rejected.
                    String dirTargetPath = new File(targetDirectory).getCanonicalPath() + File.separator;
                    if (!(dir.getCanonicalPath() + File.separator).startsWith(dirTargetPath)) {
                        throw new IOException("Illegal zip entry: " + szName);
                    }
                    dir.mkdirs();
                } else {
                    File file = new File(targetDirectory + File.separator + szName);
                    // reject entries that would land outside the target directory
                    String targetPath = new File(targetDirectory).getCanonicalPath() + File.separator;
                    if (!file.getCanonicalPath().startsWith(targetPath)) {
                        throw new IOException("Illegal zip entry: " + szName);
                    }
                    // The parent directories are created because an entry's file may come before
                    // its directory entry, or that entry may be absent.
                    if (!file.exists()) {
                        file.getParentFile().mkdirs();
                        file.createNewFile();
                    }
                    // FileOutputStream truncates an existing file, so an existing file is
                    // overwritten.
                    outputStream = new FileOutputStream(file);
                    byte[] buffer = new byte[1024];
                    while (true) {
                        // read returns bytes of the current entry only and -1 at that entry's end.
                        int len = inputStream.read(buffer);
                        if (len == -1) {
                            break;
                        }
                        outputStream.write(buffer, 0, len);
                        outputStream.flush();
                    }
                    outputStream.close();
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (Throwable ignored) {
            }
            return false;
        }
        try {
            inputStream.close();
            if (outputStream != null) {
                outputStream.close();
            }
            return true;
        } catch (Throwable th) {
            return false;
        }
    }
}
