/*
 * Builds WhatsApp view intents for a phone number and optional message, returning null when no
 * WhatsApp activity resolves so callers can drop it; dial requests reuse the message path with no
 * text, and file intents are not supported.
 */
package com.dalveren.spx.base.feature.share;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public class WhatsAppShareHandler implements IntentFactory {

    @Nullable
    @Override
    public Intent createDialIntent(@NonNull Context context, @Nullable String phone) {
        return this.createSmsIntent(context, phone, null);
    }

    @Nullable
    @Override
    public Intent createSmsIntent(@NonNull Context context, @Nullable String phone, @Nullable String message) {
        // An empty phone becomes an encoded space and an empty message an empty text parameter;
        // the phone is appended without encoding, so callers pass an already formatted number.
        String url = "https://wa.me/"
                + (TextUtils.isEmpty(phone) ? Uri.encode(" ") : phone)
                + "?text=" + (TextUtils.isEmpty(message) ? "" : Uri.encode(message));
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.setPackage("com.whatsapp");

        ComponentName cn = intent.resolveActivity(context.getPackageManager());
        if (cn != null) {
            return intent;
        } else {
            return null;
        }
    }

    @Nullable
    @Override
    public List<Intent> createFileIntents(@NonNull Context context, @Nullable String filePath) {
        return null;
    }
}
