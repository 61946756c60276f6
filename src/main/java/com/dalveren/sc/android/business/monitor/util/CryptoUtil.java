package com.dalveren.sc.android.business.monitor.util;

import android.util.Base64;
import android.util.Log;

import androidx.annotation.Nullable;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC/PKCS5 with a 16-byte key and IV, on Base64 text.
 */
public final class CryptoUtil {
    private static final String TAG = "CryptoUtil";

    private CryptoUtil() {
    }

    /** The plain text of a Base64 cipher text, or null when it cannot be decrypted. */
    @Nullable
    public static String decrypt(@Nullable String base64Data, String key, String iv) {
        if (base64Data == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE,
                    new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
            byte[] plain = cipher.doFinal(Base64.decode(base64Data, Base64.DEFAULT));
            return new String(plain, StandardCharsets.UTF_8);
        } catch (Exception e) {
            Log.w(TAG, "decrypt failed: " + e);
            return null;
        }
    }
}
