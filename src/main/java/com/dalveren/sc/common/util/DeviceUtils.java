package com.dalveren.sc.common.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

import androidx.annotation.NonNull;

public final class DeviceUtils {
    private DeviceUtils() {
    }

    /** The Android id of this device and app signing key, "" when unavailable. */
    @SuppressLint("HardwareIds")
    @NonNull
    public static String getDeviceId(@NonNull Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
