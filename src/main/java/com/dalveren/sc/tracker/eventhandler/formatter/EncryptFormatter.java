/*
 * Wraps an event's content in an encrypted envelope. A fresh key encrypts the UTF-8 content, that
 * key is itself encrypted by CryptoUtil, and both are Base64-encoded into a JSON envelope that
 * becomes the new event's content. A null result means no encrypted event was made, so the caller
 * must handle or keep the original.
 */
package com.dalveren.sc.tracker.eventhandler.formatter;

import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.sc.datapoint.CryptoUtil;
import com.dalveren.sc.datapoint.model.CipherEnvelope;
import com.dalveren.sc.tracker.Tracker;
import com.dalveren.sc.tracker.model.BaseEvent2;
import com.dalveren.sc.tracker.utils.JsonUtils;

import java.nio.charset.StandardCharsets;

import javax.crypto.SecretKey;

public class EncryptFormatter {

    @Nullable
    public static BaseEvent2 encrypt(@NonNull final BaseEvent2 event) {
        if (!Tracker.getInstance().getConfig().isEncryptEnabled()) {
            return null; // if encrypt disabled, return null
        }
        // A new key is made on every call, so each event's envelope carries its own key.
        SecretKey skey = CryptoUtil.generateKey();
        byte[] encryptKey = CryptoUtil.encryptKey(skey.getEncoded());
        if (encryptKey == null || encryptKey.length == 0) {
            return null; // if encrypt failed, return null
        }
        String encryptedData = Base64.encodeToString(
                CryptoUtil.encrypt(skey, event.getContent().getBytes(StandardCharsets.UTF_8)),
                Base64.DEFAULT);
        String encryptedKey = Base64.encodeToString(encryptKey, Base64.DEFAULT);

        CipherEnvelope cipherEnvelope = new CipherEnvelope();
        cipherEnvelope.data = encryptedData;
        cipherEnvelope.key = encryptedKey;

        // Start time and type code are copied, so only the content differs from the input event.
        return BaseEvent2.createByType(
                event.getStartTime(),
                event.getTypeCode(),
                JsonUtils.toJson3(cipherEnvelope, false)
        );
    }

}
