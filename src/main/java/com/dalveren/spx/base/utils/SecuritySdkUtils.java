package com.dalveren.spx.base.utils;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Front of the device security service: the fingerprint and the risk token that requests carry. The
 * fingerprint is the app's device id. A risk token is only issued by a risk engine, and this build
 * has none, so the token is empty.
 */
public final class SecuritySdkUtils {

    private static volatile Context appContext;

    private SecuritySdkUtils() {
    }

    public static void initSecuritySdk(@NonNull Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @NonNull
    public static String getDeviceFingerprint() {
        Context context = appContext;
        String deviceId = context != null ? CommonUtils.getAndroidId(context) : CommonUtils.getDeviceId();
        return deviceId == null ? "" : deviceId;
    }

    @NonNull
    public static String getRiskToken() {
        return "";
    }
}
