/*
 * Computes a content hash by splitting data into 4 MiB blocks, taking a SHA-1 digest of each
 * block, and folding the block digests into one prefixed digest that Base64Encoder turns into a
 * string. hash and hashRange wrap a byte array in a stream and hand it to hashStream. hashStream
 * calls readBlockDigest once per block, reusing one 64 KiB buffer, and then calls
 * combineBlockHashes. The byte-array entry points print errors and return null instead of
 * throwing.
 */
package com.dalveren.mms.mmsgenericuploader.ussupload;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class ContentHasher {

    public static String hash(byte[] data) {
        // Covers the whole array, so an empty array takes the zero-length path in hashStream.
        return hashRange(data, 0, data.length);
    }

    public static String hashRange(byte[] data, int offset, int length) {
        InputStream inputStream = null;
        try {
            // The stream reads only from offset to offset+length, and length is also the exact
            // byte count that hashStream will consume.
            inputStream = new ByteArrayInputStream(data, offset, length);
            return hashStream(inputStream, length);
        } catch (IOException e) {
            // Returns null on IOException, so callers must handle a null hash.
            e.printStackTrace();
            return null;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    // Hashes the stream in 4 MiB blocks; empty input has a fixed hash.
    public static String hashStream(InputStream inputStream, long length) throws IOException {
        if (length == 0) {
            // Zero-length input returns this fixed string without creating a digest.
            return "Fto5o-5ea0sNMlW_75VgGJCv2AcJ";
        }
        byte[] buffer = new byte[65536];
        // Ceiling division. For example, length 9,000,000 gives (9,000,000 + 4,194,303) /
        // 4,194,304 = 3 blocks.
        int blockCount = (int) (((length + 4194304) - 1) / 4194304);
        byte[][] blockDigests = new byte[blockCount][];
        for (int blockIndex = 0; blockIndex < blockCount; blockIndex++) {
            // Each block is capped at 4,194,304 bytes and the last block takes the remainder. In
            // the 9,000,000 example, block 2 gets 9,000,000 − 8,388,608 = 611,392 bytes. The long
            // literal keeps the multiplication in long arithmetic.
            long blockLength = length - (blockIndex * 4194304L);
            if (blockLength > 4194304) {
                blockLength = 4194304;
            }
            // Blocks are read in order from the same stream, so each call continues where the
            // previous block stopped.
            blockDigests[blockIndex] = readBlockDigest(buffer, inputStream, (int) blockLength);
        }
        return combineBlockHashes(blockDigests);
    }

    public static byte[] readBlockDigest(byte[] buffer, InputStream inputStream, int remaining) throws IOException {
        MessageDigest messageDigest;
        try {
            // A new SHA-1 instance per call keeps each block digest independent of the others.
            messageDigest = MessageDigest.getInstance("sha-1");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }
        int bufferLength = buffer.length;
        while (remaining != 0) {
            // Reads at most 65,536 bytes per step, and only the remainder on the last step, so the
            // loop consumes exactly the block's byte count.
            int chunkLength = bufferLength > remaining ? remaining : bufferLength;
            inputStream.read(buffer, 0, chunkLength);
            messageDigest.update(buffer, 0, chunkLength);
            remaining -= chunkLength;
        }
        return messageDigest.digest();
    }

    // A single block keeps its digest with prefix 0x16; several blocks are hashed again with prefix 0x96.
    public static String combineBlockHashes(byte[][] blockDigests) {
        // With a single block, its digest is used as it is.
        byte[] digest = blockDigests[0];
        byte[] result = new byte[digest.length + 1];
        if (blockDigests.length != 1) {
            try {
                MessageDigest messageDigest = MessageDigest.getInstance("sha-1");
                for (byte[] blockDigest : blockDigests) {
                    // The outer digest covers the block digests concatenated in block order, so
                    // reordering blocks changes the result.
                    messageDigest.update(blockDigest);
                }
                digest = messageDigest.digest();
                // -106 is the signed byte value of 0x96.
                result[0] = -106;
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                return null;
            }
        } else {
            result[0] = 22;
        }
        // The result is one prefix byte followed by the 20-byte SHA-1 digest, 21 bytes in all,
        // before Base64 encoding.
        System.arraycopy(digest, 0, result, 1, digest.length);
        return Base64Encoder.encode(result);
    }
}
