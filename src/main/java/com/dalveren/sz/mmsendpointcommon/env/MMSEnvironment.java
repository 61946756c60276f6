/*
 * Process-wide holders for the country, user and common configuration, built at class load from
 * empty builders and a default config; the fields can be reassigned, and the getters return the
 * current object.
 */
package com.dalveren.sz.mmsendpointcommon.env;

import androidx.annotation.NonNull;

/**
 * MMS Env
 */
public class MMSEnvironment {
    public static MMSCountryInfo countryInfo = new MMSCountryInfo.Builder().build();
    public static MMSUserInfo userInfo = new MMSUserInfo.Builder().build();
    public static MMSCommonConfig commonConfig = new MMSCommonConfig();

    @NonNull
    public static MMSCommonConfig getCommonConfig() {
        return commonConfig;
    }

    @NonNull
    public static MMSCountryInfo getCountryInfo() {
        return countryInfo;
    }

    @NonNull
    public static MMSUserInfo getUserInfo() {
        return userInfo;
    }
}
