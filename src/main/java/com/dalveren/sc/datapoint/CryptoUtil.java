package com.dalveren.sc.datapoint;

import android.util.Base64;
import android.util.Log;

import androidx.annotation.Nullable;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

/**
 * Hybrid encryption of data points: the content under a fresh AES key (GCM, the 12-byte IV put in
 * front), and that key under the server's RSA public key. Without a public key set, keys cannot
 * be encrypted and nothing is sent encrypted.
 */
public final class CryptoUtil {
    private static final String TAG = "DataPointCrypto";
    @Nullable
    private static volatile PublicKey serverKey;

    private CryptoUtil() {
    }

    /** The server's RSA public key, X.509 encoded in Base64. */
    public static void setServerPublicKey(@Nullable String base64Key) {
        if (base64Key == null) {
            serverKey = null;
            return;
        }
        try {
            byte[] encoded = Base64.decode(base64Key, Base64.DEFAULT);
            serverKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(encoded));
        } catch (Exception e) {
            Log.w(TAG, "bad public key: " + e);
            serverKey = null;
        }
    }

    public static SecretKey generateKey() {
        try {
            KeyGenerator generator = KeyGenerator.getInstance("AES");
            generator.init(128);
            return generator.generateKey();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The key encrypted for the server, or null when no server key is set or it fails. */
    @Nullable
    public static byte[] encryptKey(byte[] key) {
        PublicKey publicKey = serverKey;
        if (publicKey == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            return cipher.doFinal(key);
        } catch (Exception e) {
            Log.w(TAG, "key encryption failed: " + e);
            return null;
        }
    }

    public static byte[] encrypt(SecretKey key, byte[] plain) {
        try {
            byte[] iv = new byte[12];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(128, iv));
            byte[] encrypted = cipher.doFinal(plain);
            byte[] out = new byte[iv.length + encrypted.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(encrypted, 0, out, iv.length, encrypted.length);
            return out;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
