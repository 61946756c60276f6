/*
 * Computes a file's MD5 digest as uppercase hex, and returns an empty string when the file is
 * missing or cannot be read.
 */
package com.dalveren.update.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {

    private static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    public static String toHex(byte[] bytes) {
        char[] chars = new char[bytes.length << 1];
        int j = 0;

        for (int i = 0; i < bytes.length; i++) {
            // The byte is sign-extended to int before the shift, so the mask is needed. For 0xAB
            // (-85), -85 >>> 4 is 0x0FFFFFFA, whose low four bits give 'A', and the next line
            // gives 'B'.
            chars[j++] = HEX_DIGITS[bytes[i] >>> 4 & 0x0f];
            chars[j++] = HEX_DIGITS[bytes[i] & 0x0f];
        }

        return new String(chars);
    }

    public static String fileMd5(File file) {
        if (!file.exists()) {
            return "";
        }
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            // Maps the whole file read-only and digests it in one update call; the finally block
            // closes the stream whether this succeeds or fails.
            MappedByteBuffer byteBuffer = in.getChannel().map(FileChannel.MapMode.READ_ONLY,
                    0, file.length());
            MessageDigest md;
            md = MessageDigest.getInstance("MD5");
            md.update(byteBuffer);
            return toHex(md.digest());
        } catch (NoSuchAlgorithmException | IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException ignored) {
            }
        }
        return "";
    }
}
