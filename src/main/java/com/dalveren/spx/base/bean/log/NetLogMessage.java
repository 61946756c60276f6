/*
 * Defines the Gson-mapped payload for reporting network API calls. One message carries the user,
 * device, network type and app version, plus a list of ApiCallInfo entries. Each entry describes
 * one call's URL, business id, outcome code, request and result logs, duration and request time.
 * The constructor fills the OS version and device model from android.os.Build itself instead of
 * taking them as arguments. The int constants at the end are the codes meant for netType and
 * ApiCallInfo.result, but no code in the class checks that a field holds one of them.
 */
package com.dalveren.spx.base.bean.log;

import android.os.Build;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NetLogMessage {

    /**
     * user id
     */
    @SerializedName("user_id")
    public long userId;

    /**
     * device id
     */
    @SerializedName("device_id")
    public String deviceId;

    /**
     * network type
     */
    @SerializedName("net_type")
    public int netType;

    /**
     * app version
     */
    @SerializedName("app_version")
    public String appVersion;

    /**
     * os version
     */
    @SerializedName("os_version")
    public String osVersion;

    /**
     * device model
     */
    @SerializedName("module")
    public String model;

    /**
     * api call info
     */
    @SerializedName("data")
    public List<ApiCallInfo> apiCallInfos;

    /**
     * osVersion and model are read from the running device at construction, through
     * Build.VERSION.RELEASE and Build.MODEL. The model value is written to JSON under the key
     * module.
     */
    public NetLogMessage(long userId, String deviceId, int netType, String appVersion, List<ApiCallInfo> apiCallInfos) {
        this.userId = userId;
        this.deviceId = deviceId;
        this.netType = netType;
        this.appVersion = appVersion;
        this.apiCallInfos = apiCallInfos;

        this.osVersion = Build.VERSION.RELEASE;
        this.model = Build.MODEL;
    }

    public List<ApiCallInfo> getApiCallInfos() {
        return apiCallInfos;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getModel() {
        return model;
    }

    public int getNetType() {
        return netType;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public long getUserId() {
        return userId;
    }

    /**
     * This is the only setter, so the call list can be swapped after construction. The other
     * fields can change only through direct field access.
     */
    public void setApiCallInfos(List<ApiCallInfo> apiCallInfos) {
        this.apiCallInfos = apiCallInfos;
    }

    /**
     * One logged call. result holds one of the API_CALL_RESULT_* codes, and duration and
     * requestTime are stored exactly as passed, with no unit conversion.
     */
    public static class ApiCallInfo {

        /**
         * url
         */
        @SerializedName("url")
        public String url;

        /**
         * business id
         */
        @SerializedName("business_id")
        public String businessId;

        /**
         * result
         */
        @SerializedName("result")
        public int result;

        /**
         * request log
         */
        @SerializedName("request_log")
        public String requestLog;

        /**
         * result log
         */
        @SerializedName("result_log")
        public String resultLog;

        /**
         * duration
         */
        @SerializedName("duration")
        public long duration;

        /**
         * request time
         */
        @SerializedName("request_time")
        public long requestTime;

        public ApiCallInfo(String url, String businessId, int result, String requestLog, String resultLog, long duration, long requestTime) {
            this.url = url;
            this.businessId = businessId;
            this.result = result;
            this.requestLog = requestLog;
            this.resultLog = resultLog;
            this.duration = duration;
            this.requestTime = requestTime;
        }

        public String getBusinessId() {
            return businessId;
        }

        public long getDuration() {
            return duration;
        }

        public String getRequestLog() {
            return requestLog;
        }

        public long getRequestTime() {
            return requestTime;
        }

        public int getResult() {
            return result;
        }

        public String getResultLog() {
            return resultLog;
        }

        public String getUrl() {
            return url;
        }

    }

    /**
     * Codes for netType. Offline is 0, so an int field that was never set reads as offline.
     */
    public static final int API_CALL_NET_TYPE_OFFLINE = 0;
    public static final int API_CALL_NET_TYPE_WIFI = 1;
    public static final int API_CALL_NET_TYPE_CELLULAR = 2;

    /**
     * Codes for ApiCallInfo.result. Success is 0, so a result left at the int default reads as
     * success.
     */
    public static final int API_CALL_RESULT_SUCCESS = 0;
    public static final int API_CALL_RESULT_BUSINESS_ERROR = 1;
    public static final int API_CALL_RESULT_EXCEPTION = 2;
    public static final int API_CALL_RESULT_TIMEOUT = 3;
    public static final int API_CALL_RESULT_OTHER = 4;

}
