/*
 * Holds one process-wide UserInfo2 in a static field. Each getter returns one of its fields, or
 * null (0 for getExpireTime) until a config is set.
 */
package com.dalveren.mms.mmsgenericuploader.util;

import com.dalveren.mms.mmsgenericuploader.UserInfo2;

public class UploadConfigHolder {
    public static UserInfo2 uploadConfig;

    public static String getAppKey() {
        // Copies the field to a local so a concurrent setUploadConfig cannot swap it between the
        // null check and the read.
        UserInfo2 userInfo2 = uploadConfig;
        if (userInfo2 != null) {
            return userInfo2.appVersion;
        }
        return null;
    }

    public static String getAppSecret() {
        UserInfo2 userInfo2 = uploadConfig;
        if (userInfo2 != null) {
            return userInfo2.deviceId;
        }
        return null;
    }

    public static String getToken() {
        UserInfo2 userInfo2 = uploadConfig;
        if (userInfo2 != null) {
            return userInfo2.deviceModel;
        }
        return null;
    }

    public static String getUserId() {
        UserInfo2 userInfo2 = uploadConfig;
        if (userInfo2 != null) {
            return userInfo2.osVersion;
        }
        return null;
    }

    public static String getBizCode() {
        UserInfo2 userInfo2 = uploadConfig;
        if (userInfo2 != null) {
            return userInfo2.supportSdk;
        }
        return null;
    }

    /**
     * Returns the config's uid field; 0 when no config is set.
     */
    public static long getExpireTime() {
        UserInfo2 userInfo2 = uploadConfig;
        if (userInfo2 != null) {
            return userInfo2.uid;
        }
        return 0L;
    }

    public static String getEndpoint() {
        UserInfo2 userInfo2 = uploadConfig;
        if (userInfo2 != null) {
            return userInfo2.userToken;
        }
        return null;
    }

    /**
     * Null is ignored, so once a config is set this method cannot clear it.
     */
    public static void setUploadConfig(UserInfo2 userInfo2) {
        if (userInfo2 != null) {
            uploadConfig = userInfo2;
        }
    }
}
