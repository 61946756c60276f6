/*
 * Reads an entire file into memory through 1 KiB reads and returns the bytes. If anything fails,
 * it prints and logs the exception and returns null.
 */
package com.dalveren.mms.mmsgenericuploader.ussupload;

import com.dalveren.mms.mmsgenericuploader.log.UploadLogger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;

public class FileUtils {
    private static final char[] HEX_CHARS = "0123456789abcdef".toCharArray();

    public static byte[] readFileBytes(File file) {
        try {
            FileInputStream fileInputStream = new FileInputStream(file);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            while (true) {
                int read = fileInputStream.read(buffer);
                if (read == -1) {
                    fileInputStream.close();
                    byteArrayOutputStream.close();
                    // toByteArray still works after close, because closing a ByteArrayOutputStream
                    // has no effect on its contents.
                    return byteArrayOutputStream.toByteArray();
                }
                byteArrayOutputStream.write(buffer, 0, read);
            }
        } catch (Exception e) {
            e.printStackTrace();
            UploadLogger.getInstance().writeLog("debug", "USS_FileUtils", "FileUtils", "file2byte", "exception:" + e, Thread.currentThread().getName());
            return null;
        }
    }
}
