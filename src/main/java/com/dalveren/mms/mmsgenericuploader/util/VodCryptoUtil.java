/*
 * Helpers for VOD uploads: AES/CBC decryption of Base64 text with a fixed IV, and construction of
 * a zero-padded file id from a business id.
 */
package com.dalveren.mms.mmsgenericuploader.util;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class VodCryptoUtil {
    /**
     * The key's UTF-8 bytes must be a valid AES key length. Any failure, including a bad key,
     * invalid Base64 or wrong padding, prints the stack trace and returns null. The plaintext
     * bytes are decoded with the platform default charset.
     */
    public static String decryptAes(String cipherText, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes("utf-8"), "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, new IvParameterSpec("1234567887654321".getBytes()));
            byte[] encrypted = Base64.decode(cipherText.getBytes(), Base64.DEFAULT);
            try {
                return new String(cipher.doFinal(encrypted));
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        } catch (Exception e2) {
            e2.printStackTrace();
            return null;
        }
    }

    /**
     * Pads bizId's decimal text with zeros to five characters after the 11-character prefix, e.g.
     * 42 gives the prefix followed by "00042"; text of five or more characters gets no padding.
     */
    public static String buildVodFileId(int bizId) {
        String bizIdText = bizId+"";
        int length = 16 - bizIdText.length() - 11;
        String fileId = "acmeco_vod_";
        for (int i = 0; i < length; i++) {
            fileId = fileId + "0";
        }
        return fileId + bizIdText;
    }
}
