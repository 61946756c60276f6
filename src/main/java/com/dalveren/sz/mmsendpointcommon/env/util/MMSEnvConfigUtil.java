/*
 * Static accessors that pull country, device and version strings, the shared OkHttpClient and a
 * long value out of MMSEnvironment, turning null or empty strings into the empty string so callers
 * never get null from the three token getters.
 */
package com.dalveren.sz.mmsendpointcommon.env.util;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.dalveren.sz.mmsendpointcommon.env.MMSEnvironment;

import okhttp3.OkHttpClient;

public class MMSEnvConfigUtil {
    public static String getPrimaryToken() {
        if (!TextUtils.isEmpty(MMSEnvironment.getCountryInfo().getCountryStr())) {
            return MMSEnvironment.getCountryInfo().getCountryStr();
        }
        return "";
    }

    public static String getSecondaryToken() {
        if (!TextUtils.isEmpty(MMSEnvironment.getUserInfo().getAppDeviceId())) {
            return MMSEnvironment.getUserInfo().getAppDeviceId();
        }
        return "";
    }

    public static String getTertiaryToken() {
        if (!TextUtils.isEmpty(MMSEnvironment.getUserInfo().getAppVersion())) {
            return MMSEnvironment.getUserInfo().getAppVersion();
        }
        return "";
    }

    /**
     * May be null when the common config holds no client; no fallback client is built here.
     */
    @Nullable
    public static OkHttpClient getHttpClient() {
        return MMSEnvironment.getCommonConfig().getOkHttpClient();
    }

    public static long getCacheTtl() {
        // Returns the user info's getUid3 value as is, and -1 when that value is -1.
        if (MMSEnvironment.getUserInfo().getUid3() != -1L) {
            return MMSEnvironment.getUserInfo().getUid3();
        }
        return -1L;
    }
}
