// Stand-in for the cloud-storage upload SDK's (wcs-android-sdk) WetagUtil: the storage's file hash. A file
// of one 4 MB block hashes as 0x16 + SHA-1(block); a longer one as 0x96 + SHA-1(SHA-1 of each block); the
// result is URL-safe Base64.
package com.chinanetcenter.wcs.android.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class WetagUtil {
    private static final int BLOCK_SIZE = 4 * 1024 * 1024;

    public static String getEtagHash(File file) {
        if (file == null || !file.exists()) {
            return "";
        }
        try (InputStream in = new FileInputStream(file)) {
            long length = file.length();
            int blockCount = (int) ((length + BLOCK_SIZE - 1) / BLOCK_SIZE);
            byte[] buffer = new byte[BLOCK_SIZE];
            if (blockCount <= 1) {
                int read = readBlock(in, buffer);
                byte[] sha1 = sha1(buffer, read);
                return EncodeUtils.urlsafeEncodeString(prefixed((byte) 0x16, sha1));
            }
            MessageDigest all = MessageDigest.getInstance("SHA-1");
            for (int i = 0; i < blockCount; i++) {
                int read = readBlock(in, buffer);
                all.update(sha1(buffer, read));
            }
            return EncodeUtils.urlsafeEncodeString(prefixed((byte) 0x96, all.digest()));
        } catch (IOException | NoSuchAlgorithmException e) {
            return "";
        }
    }

    private static int readBlock(InputStream in, byte[] buffer) throws IOException {
        int total = 0;
        while (total < buffer.length) {
            int n = in.read(buffer, total, buffer.length - total);
            if (n < 0) {
                break;
            }
            total += n;
        }
        return total;
    }

    private static byte[] sha1(byte[] data, int length) throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("SHA-1");
        digest.update(data, 0, length);
        return digest.digest();
    }

    private static byte[] prefixed(byte prefix, byte[] hash) {
        byte[] out = new byte[hash.length + 1];
        out[0] = prefix;
        System.arraycopy(hash, 0, out, 1, hash.length);
        return out;
    }
}
