/*
 * Upload configuration, read from and written to JSON by the Gson instance in LogUtils. The top
 * level holds the upload switch, the Wi-Fi-only flag and a list of items. Each item names a date
 * range and the user or device it targets. LogUploader matches items against the current ids and
 * uses getKey as the remote folder name.
 */
package com.dalveren.sc.android.business.logger;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class UploadConfig {

    @SerializedName("enable_upload")
    public boolean enableUpload = false;

    @SerializedName("is_wifi_only")
    public boolean wifiOnly = true;

    @SerializedName("items")
    public List<UploadItem> items;

    public UploadConfig() {
        items = new ArrayList<>();
    }

    public List<UploadItem> getItems() {
        return items;
    }

    public boolean isEnableUpload() {
        return enableUpload;
    }

    public boolean isWifiOnly() {
        return wifiOnly;
    }

    public void setEnableUpload(boolean enableUpload) {
        this.enableUpload = enableUpload;
    }

    public void setWifiOnly(boolean wifiOnly) {
        this.wifiOnly = wifiOnly;
    }

    @Override
    public String toString() {
        return "UploadConfig{" +
                "enableUpload=" + enableUpload +
                ", isWifiOnly=" + wifiOnly +
                ", items=" + items +
                '}';
    }

    public static class UploadItem {

        @SerializedName("start_date")
        public Date startDate;

        @SerializedName("end_date")
        public Date endDate;

        @SerializedName("user_id")
        public String userId;

        @SerializedName("device_id")
        public String deviceId;

        @SerializedName("custom_key")
        public String customKey = "";

        public String getDeviceId() {
            return deviceId;
        }

        public Date getEndDate() {
            return endDate;
        }

        public Date getStartDate() {
            return startDate;
        }

        /**
         * Falls back from the custom key to a user id other than "0", then to the device id, then
         * to a new random UUID on every call. Items that pass LogUploader.matchItem always have a
         * usable user or device id, so startUpload never reaches the last branch.
         */
        public String getKey() {
            if (!TextUtils.isEmpty(customKey)) {
                return customKey;
            }
            if (!TextUtils.isEmpty(userId) && !TextUtils.equals(userId, "0")) {
                return userId;
            }
            if (!TextUtils.isEmpty(deviceId)) {
                return deviceId;
            }
            return UUID.randomUUID().toString();
        }

        public String getUserId() {
            return userId;
        }

        public void setCustomKey(String customKey) {
            this.customKey = customKey;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setEndDate(Date endDate) {
            this.endDate = endDate;
        }

        public void setStartDate(Date startDate) {
            this.startDate = startDate;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        @Override
        public String toString() {
            return "Item{" +
                    "userId='" + userId + "\'" +
                    ", deviceId='" + deviceId + "\'" +
                    ", startDate=" + startDate +
                    ", endDate=" + endDate +
                    ", customKey=" + customKey +
                    "}";
        }
    }
}
