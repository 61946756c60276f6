/*
 * Describes one reported event as a flat JSON object: shared app, SDK, session, user, OS and
 * device fields plus an event-specific data object. The ReportPayload given to the constructor is
 * kept but marked transient. populate reads the record time and summary from that payload, and
 * reads app name, version, user id and device id from ApmRuntime's params. Record classes either
 * extend it for single events or hold instances of it as commons and events, and set data
 * themselves. populate never touches data, so the two steps can run in either order.
 */
package com.dalveren.apm.dem.reporter.data.meta;

import android.content.Context;
import android.os.Build;

import androidx.core.content.pm.PackageInfoCompat;

import com.google.gson.annotations.SerializedName;
import com.dalveren.apm.base.ApmRuntime;
import com.dalveren.apm.base.api.reporter.ReportPayload;

public class MetaInfo {
    /**
     * common info
     */
    @SerializedName("event_timestamp")
    public Long eventTimestamp;

    @SerializedName("app_name")
    public String appName;

    @SerializedName("app_version")
    public String appVersion;

    @SerializedName("app_build_id")
    public String appBuildId;

    @SerializedName("bundle_id")
    public String bundleId;

    @SerializedName("sdk_name")
    public String sdkName;

    @SerializedName("sdk_version")
    public String sdkVersion;

    @SerializedName("sdk_code")
    public Integer sdkCode;

    @SerializedName("session_id")
    public String sessionId;

    @SerializedName("user_id")
    public String userId;

    @SerializedName("vip_user")
    public Boolean vipUser;

    @SerializedName("os_name")
    public String osName;

    @SerializedName("os_version")
    public String osVersion;

    @SerializedName("os_kernel_version")
    public String osKernelVersion;

    @SerializedName("device_id")
    public String deviceId;

    @SerializedName("device_name")
    public String deviceName;

    @SerializedName("manu_facturer")
    public String manufacturer;

    @SerializedName("device_brand")
    public String deviceBrand;

    @SerializedName("tag")
    public String tag;

    /**
     * 具体事件信息
     */
    @SerializedName("data")
    public Object data;

    /**
     * Crash reports fill these two; other reports leave them null, so they stay out of the JSON.
     */
    @SerializedName("process_name")
    public String processName;

    @SerializedName("uptime")
    public Long uptime;

    /**
     * Transient, so Gson's default settings leave the payload out of the JSON; getReporterInfo and
     * getPayload both return this same object.
     */
    public transient ReportPayload reporterInfo;

    public MetaInfo(ReportPayload reporterInfo) {
        this.reporterInfo = reporterInfo;
    }

    public final ReportPayload getReporterInfo() {
        return this.reporterInfo;
    }

    public final ReportPayload getPayload() {
        return this.reporterInfo;
    }

    public final void setEventTimestamp(Long eventTimestamp) {
        this.eventTimestamp = eventTimestamp;
    }

    public final void setData(Object data) {
        this.data = data;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Shared by all instances once a lookup succeeds; a failed lookup leaves it null, so the next
     * call tries again.
     */
    private static String buildId;

    /**
     * The app's version code, read once from the package manager; empty when unavailable.
     */
    private static String appBuildId() {
        if (buildId == null) {
            try {
                Context context = ApmRuntime.INSTANCE.getContext();
                // For a version code of 42 this stores "42"; getPackageInfo throws
                // NameNotFoundException for an unknown package, and the catch turns that into an
                // empty result.
                buildId = String.valueOf(PackageInfoCompat.getLongVersionCode(
                        context.getPackageManager().getPackageInfo(context.getPackageName(), 0)));
            } catch (Exception e) {
                return "";
            }
        }
        return buildId;
    }

    /**
     * fill common information
     */
    public final void populate(String tag) {
        // Needs a non-null payload whose info and summary are non-null, or this throws
        // NullPointerException; the timestamp is the payload's record time, not the time populate
        // runs.
        this.eventTimestamp = reporterInfo.getInfo().getRecordTime();
        this.appName = ApmRuntime.INSTANCE.getParams().getAppName();
        this.appVersion = ApmRuntime.INSTANCE.getParams().getAppVersion();
        this.appBuildId = appBuildId();
        this.bundleId = reporterInfo.getSummary().getApplicationId();
        this.sdkName = "apm_android_sdk";
        this.sdkVersion = ApmRuntime.INSTANCE.getVersionName();
        this.sdkCode = ApmRuntime.INSTANCE.getVersionCode();
        this.sessionId = reporterInfo.getSummary().getSessionId();
        String uid = ApmRuntime.INSTANCE.getParams().getUserId();
        // A missing user id is sent as the literal "Unknown" rather than null.
        this.userId = (uid == null) ? "Unknown" : uid;
        this.vipUser = reporterInfo.getSummary().isVip();
        this.osName = "Android";
        this.osVersion = reporterInfo.getSummary().getOsVersion();
        this.osKernelVersion = reporterInfo.getSummary().getOsKernelVersion();
        this.deviceId = ApmRuntime.INSTANCE.getParams().getDeviceId();
        this.deviceName = android.os.Build.MODEL;
        this.manufacturer = android.os.Build.MANUFACTURER;
        this.deviceBrand = android.os.Build.BRAND;
        this.tag  = tag;
    }
}
