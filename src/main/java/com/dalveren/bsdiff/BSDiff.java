package com.dalveren.bsdiff;

import org.apache.commons.compress.compressors.bzip2.BZip2CompressorInputStream;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Applies a bsdiff 4 patch ("BSDIFF40" header, then bzip2 control, diff and extra blocks) to an
 * old file and writes the new file.
 */
public final class BSDiff {
    private static final int HEADER_SIZE = 32;

    private BSDiff() {
    }

    /**
     * @return 0 when destPath was written; 1 when a file cannot be read or written; 2 when the
     * patch is not a valid bsdiff 4 patch for the old file.
     */
    public static int merge(String oldPath, String patchPath, String destPath) {
        byte[] oldData;
        byte[] patch;
        try {
            oldData = Files.readAllBytes(new File(oldPath).toPath());
            patch = Files.readAllBytes(new File(patchPath).toPath());
        } catch (IOException | RuntimeException e) {
            return 1;
        }
        byte[] newData;
        try {
            newData = apply(oldData, patch);
        } catch (IOException | RuntimeException e) {
            return 2;
        }
        File dest = new File(destPath);
        try (OutputStream out = new FileOutputStream(dest)) {
            out.write(newData);
        } catch (IOException e) {
            dest.delete();
            return 1;
        }
        return 0;
    }

    static byte[] apply(byte[] oldData, byte[] patch) throws IOException {
        if (patch.length < HEADER_SIZE
                || !"BSDIFF40".equals(new String(patch, 0, 8, StandardCharsets.US_ASCII))) {
            throw new IOException("not a bsdiff 4 patch");
        }
        long ctrlLen = offtin(patch, 8);
        long diffLen = offtin(patch, 16);
        long newSize = offtin(patch, 24);
        if (ctrlLen < 0 || diffLen < 0 || newSize < 0 || newSize > Integer.MAX_VALUE
                || HEADER_SIZE + ctrlLen + diffLen > patch.length) {
            throw new IOException("corrupt bsdiff header");
        }
        int diffStart = HEADER_SIZE + (int) ctrlLen;
        int extraStart = diffStart + (int) diffLen;
        try (DataInputStream ctrl = block(patch, HEADER_SIZE, (int) ctrlLen);
             DataInputStream diff = block(patch, diffStart, (int) diffLen);
             DataInputStream extra = block(patch, extraStart, patch.length - extraStart)) {
            byte[] newData = new byte[(int) newSize];
            byte[] buf = new byte[8];
            int oldPos = 0;
            int newPos = 0;
            while (newPos < newSize) {
                long[] c = new long[3];
                for (int i = 0; i < 3; i++) {
                    ctrl.readFully(buf);
                    c[i] = offtin(buf, 0);
                }
                if (c[0] < 0 || c[1] < 0 || newPos + c[0] > newSize) {
                    throw new IOException("corrupt bsdiff control");
                }
                // Add the old bytes to the diff bytes.
                diff.readFully(newData, newPos, (int) c[0]);
                for (int i = 0; i < c[0]; i++) {
                    long o = (long) oldPos + i;
                    if (o >= 0 && o < oldData.length) {
                        newData[newPos + i] += oldData[(int) o];
                    }
                }
                newPos += (int) c[0];
                oldPos += (int) c[0];
                if (newPos + c[1] > newSize) {
                    throw new IOException("corrupt bsdiff control");
                }
                // Copy the extra bytes as they are.
                extra.readFully(newData, newPos, (int) c[1]);
                newPos += (int) c[1];
                oldPos += (int) c[2];
            }
            return newData;
        } catch (EOFException e) {
            throw new IOException("truncated bsdiff patch", e);
        }
    }

    private static DataInputStream block(byte[] patch, int offset, int length) throws IOException {
        InputStream raw = new ByteArrayInputStream(patch, offset, length);
        return new DataInputStream(new BZip2CompressorInputStream(raw));
    }

    /** bsdiff's 8-byte sign-magnitude little-endian integer. */
    private static long offtin(byte[] b, int off) {
        long y = b[off + 7] & 0x7F;
        for (int i = 6; i >= 0; i--) {
            y = (y << 8) | (b[off + i] & 0xFF);
        }
        return (b[off + 7] & 0x80) != 0 ? -y : y;
    }
}
