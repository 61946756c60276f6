/*
 * User and device identity for the MMS endpoints, filled in from the builder and completed lazily
 * by an optional UserInfoProvider whenever a value is still empty or zero. Each getter writes the
 * provider's answer back into its public field.
 */
package com.dalveren.sz.mmsendpointcommon.env;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

public class MMSUserInfo {

    public interface UserInfoProvider {
        long getUid();

        String getAppDeviceId();

        String getAppVersion();

    }

    /**
     * 用户信息
     */
    public long uid; //用户ID
    public String appDeviceId;

    public String appVersion;

    public UserInfoProvider provider;

    /**
     * Builder.build passes its appVersion in as certainMark, which is what ends up in the
     * appVersion field.
     */
    public MMSUserInfo(long uid, String appDeviceId, String brandModel,
                       String osVersion, String certainMark, String host, UserInfoProvider provider) {
        this.uid = uid;
        // An empty device id falls back to Build.SERIAL, so the provider is asked only if that is
        // also empty or unknown.
        this.appDeviceId = TextUtils.isEmpty(appDeviceId) && !Build.UNKNOWN.equals(Build.SERIAL)
                ? Build.SERIAL : appDeviceId;
        if (TextUtils.isEmpty(brandModel)) {
            brandModel = Build.BRAND + Build.MODEL;
        }
        if (TextUtils.isEmpty(osVersion)) {
            osVersion = Build.VERSION.SDK_INT + "";
        }
        this.appVersion = certainMark;
        this.provider = provider;
    }

    /**
     * An empty id asks the provider again on each call until the provider returns a non-empty
     * value.
     */
    public String getAppDeviceId() {
        if (TextUtils.isEmpty(appDeviceId)) {
            if (provider != null) {
                appDeviceId = provider.getAppDeviceId();
            }
        }

        return appDeviceId;
    }

    public String getAppVersion() {
        if (TextUtils.isEmpty(appVersion)) {
            if (provider != null) {
                appVersion = provider.getAppVersion();
            }
        }

        return appVersion;
    }

    /**
     * Only a uid of exactly 0 triggers the provider. The builder's default of -1 is returned as
     * is, so a provider-supplied uid needs uid set to 0 first.
     */
    public long getUid3() {
        if (uid == 0) {
            if (provider != null) {
                uid = provider.getUid();
            }
        }
        return uid;
    }

    @NonNull
    @Override
    public String toString() {
        return "MMSUserInfo{" +
                "uid=" + uid +
                ", appDeviceId=" + appDeviceId +
                ", appVersion=" + appVersion +
                "}";
    }

    public static class Builder {
        /**
         * 用户信息
         */
        public long uid = -1; //用户ID
        public String appDeviceId;

        public String appVersion;

        public String extra;

        public String brandModel;

        public String sdkVersion;

        public UserInfoProvider provider;

        public Builder() {
        }

        public MMSUserInfo build() {
            return new MMSUserInfo(uid, appDeviceId, brandModel, sdkVersion, appVersion, extra, provider);
        }
    }
}
