/*
 * Caller and device identity passed to Uploader.init: business id, user id, app and OS versions,
 * device and CPU model, supported SDK and user token.
 */
package com.dalveren.mms.mmsgenericuploader;

import androidx.annotation.NonNull;

public class UserInfo2 {
    public int    biz;
    public long   uid;
    public String appVersion;
    public String deviceId;
    public String osVersion;
    public String supportSdk;
    public String deviceModel;
    public String cpuModel;
    public String userToken;

    @NonNull
    @Override
    public String toString() {
        // Prints every field; the label reads UserInfo rather than the class name.
        return "UserInfo{" +
                "biz=" + biz +
                ", uid=" + uid +
                ", appVersion='" + appVersion + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", osVersion='" + osVersion + '\'' +
                ", supportSdk='" + supportSdk + '\'' +
                ", deviceModel='" + deviceModel + '\'' +
                ", cpuModel='" + cpuModel + '\'' +
                ", userToken='" + userToken + '\'' +
                '}';
    }
}
