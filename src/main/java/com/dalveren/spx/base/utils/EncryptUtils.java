/*
 * Wraps AES and RSA operations and Base64 conversion as static helpers. encrypt and decrypt pass
 * strings through encryptAes and decryptAes with one fixed key, and those two methods
 * Base64-encode the ciphertext so it can travel as text. rsaEncrypt and rsaDecrypt both delegate
 * to rsaCrypt, which builds a public or private key from encoded bytes and processes the input in
 * key-sized chunks joined with concatBytes. Every method first hands its arguments to PatchProxy
 * with changeQuickRedirect, and when the proxy reports isSupported, its result replaces the
 * method's own body. The cipher methods report failure by returning an empty string or null rather
 * than throwing.
 */
package com.dalveren.spx.base.utils;

import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.logger.api.Logger2;

import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.KeyFactory;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class EncryptUtils {
    /**
     * Static hook passed to every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static byte[] decodeBase64(final byte[] input) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 13916, new Class[]{byte[].class}, byte[].class);
        if (proxy.isSupported) {
            return (byte[]) proxy.result;
        }
        // Null or empty input yields a new empty array without reaching Base64.decode; malformed
        // text makes Base64.decode throw IllegalArgumentException out of this method.
        return input != null && input.length != 0 ? Base64.decode(input, Base64.NO_WRAP) : new byte[0];
    }

    public static String encodeBase64(final byte[] input) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 13915, new Class[]{byte[].class}, String.class);
        if (proxy.isSupported) {
            return (String)proxy.result;
        }
        // Null or empty input gives an empty string; NO_WRAP keeps the output on one line, unlike
        // the DEFAULT flag used by encryptAes.
        return input != null && input.length != 0 ? Base64.encodeToString(input, Base64.NO_WRAP) : "";
    }

    public static String decrypt(final String input) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 13912, new Class[]{String.class}, String.class);
        if (proxy.isSupported) {
            return (String)proxy.result;
        }
        // Uses the class's fixed key; the result is empty when the input is empty or cannot be
        // decrypted, because decryptAes swallows errors.
        final String decStr = decryptAes(input, "PLACEHOLDER_KEY_");
        Logger2.debug("EncryptUtils", "decrypt " + input);
        return decStr;
    }

    public static String decryptAes(final String cipherText, final String secretKey) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{cipherText, secretKey}, null, changeQuickRedirect, true, 13910, new Class[]{String.class, String.class}, String.class);
        if (proxy.isSupported) {
            return (String)proxy.result;
        }
        // Null or empty arguments return an empty string before any cipher work, so callers cannot
        // tell that case from a decryption failure.
        if (TextUtils.isEmpty(cipherText) || TextUtils.isEmpty(secretKey)) {
            return "";
        }
        try {
            final Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // The key bytes come from the platform default charset, and AES accepts only 16, 24 or
            // 32 bytes; any other length makes init throw, which the catch turns into an empty
            // result.
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(secretKey.getBytes(), "AES"));
            // The text is decoded with DEFAULT, which tolerates the line breaks that encryptAes
            // writes, so the two methods round-trip.
            final byte[] doFinal = cipher.doFinal(Base64.decode(cipherText.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT));
            return new String(doFinal, StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static byte[] rsaDecrypt(final byte[] originBytes, final byte[] key, final int keySize, final String cipherType) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{originBytes, key, keySize, cipherType}, null, changeQuickRedirect, true, 13914, new Class[]{byte[].class, byte[].class, Integer.TYPE, String.class}, byte[].class);
        if (proxy.isSupported) {
            return (byte[])proxy.result;
        }
        // Decryption path: rsaCrypt builds a PKCS#8 private key from key.
        return rsaCrypt(originBytes, key, keySize, cipherType, false);
    }

    public static String encrypt(final String input) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[] { input }, null, changeQuickRedirect, true, 13911, new Class[]{String.class}, String.class);
        if (proxy.isSupported) {
            return (String)proxy.result;
        }
        // Shares the fixed key with decrypt, so decrypt(encrypt(s)) gives back s for a non-empty
        // s.
        final String encStr = encryptAes(input, "PLACEHOLDER_KEY_");
        Logger2.debug("EncryptUtils", "encryptStr enc " + encStr);
        return encStr;
    }

    public static String encryptAes(final String plainText, final String secretKey) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{plainText, secretKey}, null, changeQuickRedirect, true, 13909, new Class[]{String.class, String.class}, String.class);
        if (proxy.isSupported) {
            return (String)proxy.result;
        }
        if (TextUtils.isEmpty(plainText) || TextUtils.isEmpty(secretKey))
            return "";
        try {
            final Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(secretKey.getBytes(), "AES"));
            // PKCS5 padding rounds the UTF-8 bytes up to the next 16-byte block, so a 5-byte
            // string encrypts to 16 bytes and a 16-byte string encrypts to 32.
            final byte[] doFinal = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
            // DEFAULT Base64 breaks lines every 76 characters and ends the text with a newline, so
            // callers that compare or embed this string see those characters.
            return new String(Base64.encode(doFinal, Base64.DEFAULT), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static byte[] rsaEncrypt(final byte[] originBytes, final byte[] key, final int keySize, final String cipherType) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[] { originBytes, key, keySize, cipherType }, null, changeQuickRedirect, true, 13913, new Class[]{byte[].class, byte[].class, Integer.TYPE, String.class}, byte[].class);
        if (proxy.isSupported) {
            return (byte[]) proxy.result;
        }
        // Encryption path: rsaCrypt builds an X.509 public key from key.
        return rsaCrypt(originBytes, key, keySize, cipherType, true);
    }

    public static byte[] concatBytes(final byte[] srcByte, final byte[] destByte) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[] { srcByte, destByte }, null, changeQuickRedirect, true, 13918, new Class[]{byte[].class, byte[].class}, byte[].class);
        if (proxy.isSupported) {
            return (byte[]) proxy.result;
        }

        // Both arrays must be non-null; each call allocates a fresh array of the combined length
        // and leaves both inputs unchanged.
        byte[] concatByte = new byte[srcByte.length + destByte.length];
        System.arraycopy(srcByte, 0, concatByte, 0, srcByte.length);
        System.arraycopy(destByte, 0, concatByte, srcByte.length, destByte.length);
        return concatByte;
    }

    public static byte[] rsaCrypt(final byte[] originBytes, final byte[] key, final int keySize, final String cipherType, boolean isEncrypt) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{originBytes, key, keySize, cipherType, isEncrypt ? (byte) 1 : 0}, null, changeQuickRedirect, true, 13917, new Class[]{byte[].class, byte[].class, Integer.TYPE, String.class, boolean.class}, byte[].class);
        if (proxy.isSupported) {
            return (byte[]) proxy.result;
        }
        // Null or empty data or key returns null without creating a cipher, the same value
        // returned for every failure below.
        if (originBytes == null || originBytes.length == 0) {
            return null;
        }
        if (key == null || key.length == 0) {
            return null;
        }
        try {
            final KeyFactory keyFactory;
            // Below API 28 the BC provider is requested by name; from API 28 on, the default
            // provider is used.
            if (Build.VERSION.SDK_INT < 28) {
                keyFactory = KeyFactory.getInstance("RSA", "BC");
            } else {
                keyFactory = KeyFactory.getInstance("RSA");
            }
            // Encrypting needs an X.509-encoded public key and decrypting needs a PKCS#8-encoded
            // private key; the wrong kind makes key generation throw, which ends in the catch with
            // a null result.
            final Key rsaKey = isEncrypt ?
                    keyFactory.generatePublic(new X509EncodedKeySpec(key)) :
                    keyFactory.generatePrivate(new PKCS8EncodedKeySpec(key));
            if (rsaKey == null) {
                return null;
            }
            Cipher cipher = Cipher.getInstance(cipherType);
            cipher.init(isEncrypt ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE, rsaKey);
            int inSize = originBytes.length;
            // Block size is the key length in bytes, less 11 bytes of PKCS#1 padding when encrypting
            int outSize = keySize / 8;
            // cipherType must be the same transformation passed to Cipher.getInstance, since only
            // its lowercase suffix decides whether 11 bytes are reserved.
            if (isEncrypt && cipherType.toLowerCase().endsWith("pkcs1padding")) {
                outSize -= 11;
            }
            // Example with keySize 2048 and RSA/ECB/PKCS1Padding: encrypting 500 bytes uses blocks
            // of 245, so times is 2, two full blocks cover 490 bytes and the 10-byte rest forms a
            // third call, giving 768 bytes of output; decrypting those 768 bytes uses blocks of
            // 256, so times is 3 with no rest.
            final int times = inSize / outSize;
            byte[] resultBuf = null;
            if (times > 0) {
                resultBuf = new byte[0];
                int inPos = 0;
                // temp is reused for every full block, because doFinal returns a new array each
                // time and the cipher resets after each doFinal.
                byte[] temp = new byte[outSize];
                for (int i = 0; i < times; i++) {
                    System.arraycopy(originBytes, inPos, temp, 0, outSize);
                    resultBuf = concatBytes(resultBuf, cipher.doFinal(temp));
                    inPos += outSize;
                }

                if (inPos != inSize) {
                    final int restSize = inSize - inPos;
                    temp = new byte[restSize];
                    System.arraycopy(originBytes, inPos, temp, 0, restSize);
                    resultBuf = concatBytes(resultBuf, cipher.doFinal(temp));
                }
                return resultBuf;
            } else {
                // Input shorter than one block is processed in a single call.
                return cipher.doFinal(originBytes);
            }
        } catch (Exception e) {
            // Any failure is logged and turns into null, including a keySize so small that outSize
            // is zero and the division above throws.
            Logger2.error("rsaTemplate exception = " + e.getMessage());
            return null;
        }
    }

}
