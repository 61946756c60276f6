/*
 * Builds SMS and dial intents for a phone number, and returns null for file intents. The SMS
 * intent targets the default SMS app. The dial intent prefers a system or Google dialer and
 * otherwise falls back to the first resolved app.
 */
package com.dalveren.spx.base.feature.share;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.Telephony;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public class PhoneIntentFactory implements IntentFactory {
    @Nullable
    @Override
    public Intent createSmsIntent(@NonNull Context context, @Nullable String phone, @Nullable String content) {
        // A null or empty phone becomes an empty number, giving the bare URI "smsto:".
        String num = TextUtils.isEmpty(phone) ? "" : phone;
        Uri smsToUri = Uri.parse("smsto:" + num);
        Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri);
        intent.putExtra("sms_body", content);
        // getDefaultSmsPackage can return null, and setPackage(null) then leaves the intent
        // unrestricted.
        intent.setPackage(Telephony.Sms.getDefaultSmsPackage(context));
        return intent;
    }

    @Nullable
    @Override
    public Intent createDialIntent(@NonNull Context context, @Nullable String phone) {
        String num = TextUtils.isEmpty(phone) ? "" : phone;
        Uri callingUri = Uri.parse("tel:" + num);
        Intent intent = new Intent(Intent.ACTION_DIAL, callingUri);
        List<ResolveInfo> resolveInfoList = context.getPackageManager().queryIntentActivities(intent, 0);
        // Returns null when no app can handle ACTION_DIAL.
        if (resolveInfoList == null || resolveInfoList.isEmpty()) {
            return null;
        }
        for (ResolveInfo info : resolveInfoList) {
            // The first package starting with "com.android." or "com.google.android." wins, in
            // resolve order.
            if (info.activityInfo.packageName.startsWith("com.android.") ||
                    info.activityInfo.packageName.startsWith("com.google.android.")) {
                intent.setPackage(info.activityInfo.packageName);
                return intent;
            }
        }
        // With no system or Google dialer, the first resolved app is used.
        intent.setPackage(resolveInfoList.get(0).activityInfo.packageName);
        return intent;
    }

    @Nullable
    @Override
    public List<Intent> createFileIntents(@NonNull Context context, @Nullable String path) {
        return null;
    }
}
