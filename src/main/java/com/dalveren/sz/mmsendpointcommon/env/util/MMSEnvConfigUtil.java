package com.dalveren.sz.mmsendpointcommon.env.util;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.dalveren.sz.mmsendpointcommon.env.MMSEnvironment;

import okhttp3.d0;

public class MMSEnvConfigUtil {
    /**
     * TextUtils.isEmpty counts null as empty, so callers get "" instead of null.
     */
    public static String getPrimaryToken() {
        if (!TextUtils.isEmpty(MMSEnvironment.getCountryInfo().getCountryStr())) {
            return MMSEnvironment.getCountryInfo().getCountryStr();
        }
        return "";
    }

    public static String getSecondaryToken() {
        if (!TextUtils.isEmpty(MMSEnvironment.getUserInfo().getSecondaryToken())) {
            return MMSEnvironment.getUserInfo().getSecondaryToken();
        }
        return "";
    }

    public static String getTertiaryToken() {
        if (!TextUtils.isEmpty(MMSEnvironment.getUserInfo().getTertiaryToken())) {
            return MMSEnvironment.getUserInfo().getTertiaryToken();
        }
        return "";
    }

    /**
     * Can be null, so callers must handle a missing client.
     */
    @Nullable
    public static d0 getHttpClient() {
        return MMSEnvironment.getCommonConfig().getHttpClient();
    }

    /**
     * -1 marks an unset TTL, and any other value is passed through as is.
     */
    public static long getCacheTtl() {
        if (MMSEnvironment.getUserInfo().getCacheTtl() != -1L) {
            return MMSEnvironment.getUserInfo().getCacheTtl();
        }
        return -1L;
    }
}
