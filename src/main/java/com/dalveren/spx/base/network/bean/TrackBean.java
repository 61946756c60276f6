/*
 * Builds one tracking log record for an API call and lets Gson serialize it under fixed JSON
 * names. Callers set the per-call timings, ids and log type on Builder. build() then passes the
 * builder to the constructor, which copies those values and adds context read at that moment:
 * device id, station, region, user id, current time, platform, app id and environment. Environment
 * codes are turned into names by getEvnType. build() and getEvnType first consult PatchProxy and
 * return its result when it reports isSupported.
 */
package com.dalveren.spx.base.network.bean;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.common.util.DeviceUtils;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.utils.EnvManager;

import java.io.Serializable;
import java.util.Locale;

/**
 * Kept from code shrinking so that reflective Gson serialization can still find this class.
 */
@Keep
public class TrackBean implements Serializable {
    public static final String UAT = "";
    public static final String TEST = "test";
    public static final String LIVE = "live";
    /**
     * Returned by getEvnType for environment code 2.
     */
    public static final String STRING = "staging";


    /**
     * Written into the platform field of every record by the constructor.
     */
    public static final String PLAT_FORM = "driver_app";

    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("log_type")
    public String logType;
    @SerializedName("platform")
    public String platform;
    @SerializedName("app_id")
    public int appId;
    @SerializedName("ua")
    public String ua;

    @SerializedName("station_name")
    public String stationName;
    @SerializedName("station_type")
    public String stationType;
    @SerializedName("region")
    public String region;
    @SerializedName("user_id")
    public String userId;
    @SerializedName("device_id")
    public String deviceId;
    /**
     * Set by the constructor from System.currentTimeMillis(), so it holds milliseconds at build
     * time.
     */
    @SerializedName("ctime")
    public long ctime;
    @SerializedName("env")
    public String env;

    /**
     * These three timings are copied unchanged from Builder; this class does no arithmetic on
     * them.
     */
    @SerializedName("duration")
    public long duration;
    @SerializedName("network_duration")
    public long networkDuration;
    @SerializedName("backend_duration")
    public long backendDuration;
    @SerializedName("order_id")
    public String orderId;
    @SerializedName("api_name")
    public String apiName;
    @SerializedName("request_id")
    public String requestId;

    public String getApiName() {
        return apiName;
    }

    public int getAppId() {
        return appId;
    }

    public long getBackendDuration() {
        return backendDuration;
    }

    public long getCtime() {
        return ctime;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public long getDuration() {
        return duration;
    }

    public String getEnv() {
        return env;
    }

    public String getLogType() {
        return logType;
    }

    public long getNetworkDuration() {
        return networkDuration;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPlatform() {
        return platform;
    }

    public String getRegion() {
        return region;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getUa() {
        return ua;
    }

    public String getUserId() {
        return userId;
    }

    public void setApiName(String apiName) {
        this.apiName = apiName;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public void setBackendDuration(long backendDuration) {
        this.backendDuration = backendDuration;
    }

    public void setCtime(long ctime) {
        this.ctime = ctime;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setEnv(String env) {
        this.env = env;
    }

    public void setLogType(String logType) {
        this.logType = logType;
    }

    public void setNetworkDuration(long networkDuration) {
        this.networkDuration = networkDuration;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public void setStationType(String stationType) {
        this.stationType = stationType;
    }

    public void setUa(String ua) {
        this.ua = ua;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Maps an environment code to a name: 0 gives TEST, 1 gives UAT, 2 gives STRING, and any other
     * value, negatives included, gives LIVE. The constants are already lower case, so
     * toLowerCase() leaves them as they are.
     */
    private String getEvnType(int type) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(type)}, this, changeQuickRedirect, false,
                12273, new Class[]{int.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        switch (type) {
            case 0:
                return TrackBean.TEST.toLowerCase();
            case 1:
                return TrackBean.UAT.toLowerCase();
            case 2:
                return TrackBean.STRING.toLowerCase();
            default:
                return TrackBean.LIVE.toLowerCase();
        }
    }

    /**
     * Collects the seven per-call values; any value left unset stays 0 or null and is copied into
     * the record that way.
     */
    public static final class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public long duration;
        public long networkDuration;
        public long backendDuration;
        public String orderId;
        public String apiName;
        public String requestId;
        public String logType;

        public Builder() {
        }

        public Builder withApiName(String apiName) {
            this.apiName = apiName;
            return this;
        }

        public Builder withBackendDuration(long backendDuration) {
            this.backendDuration = backendDuration;
            return this;
        }

        /**
         * Each call creates a new TrackBean, so one Builder can produce several records, each
         * stamped with its own time and context.
         */
        public TrackBean build() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12272,
                    new Class[0], TrackBean.class);
            if (result.isSupported) {
                return (TrackBean) result.result;
            }
            return new TrackBean(this);
        }

        public Builder withDuration(long duration) {
            this.duration = duration;
            return this;
        }

        public Builder withLogType(String logType) {
            this.logType = logType;
            return this;
        }

        public Builder withNetworkDuration(long networkDuration) {
            this.networkDuration = networkDuration;
            return this;
        }

        public Builder withOrderId(String orderId) {
            this.orderId = orderId;
            return this;
        }

        public Builder withRequestId(String requestId) {
            this.requestId = requestId;
            return this;
        }

    }

    /**
     * Builder values are copied first, then context is read once from AccountManager,
     * AppEnvironment, EnvManager and the device helpers; later changes to that context do not
     * update an existing record.
     */
    public TrackBean(Builder builder) {

        this.setDuration(builder.duration);
        this.setNetworkDuration(builder.networkDuration);
        this.setBackendDuration(builder.backendDuration);
        this.setOrderId(builder.orderId);
        this.setApiName(builder.apiName);
        this.setRequestId(builder.requestId);
        this.setLogType(builder.logType);
        this.setDeviceId(DeviceUtils.getDeviceId(AppContextHolder.getApplication().getApplicationContext()));
        this.setStationName(AccountManager.getInstance().getStation());
        // String concatenation turns the station type into text, e.g. a value of 3 becomes "3".
        this.setStationType(AccountManager.getInstance().getStationType() + "");
        // Locale.ROOT keeps lower-casing independent of the device language, so a prefix such as
        // ID becomes id on every locale, Turkish included.
        this.setRegion(AppEnvironment.getApiPrefix().toLowerCase(Locale.ROOT));
        this.setUserId(AccountManager.getInstance().getUidString());
        this.setCtime(System.currentTimeMillis());
        this.setPlatform(TrackBean.PLAT_FORM);
        // The same fixed app id is written into every record.
        this.setAppId(57);
        // The environment name comes from the current EnvManager value through getEvnType, e.g. a
        // value of 2 gives the STRING constant.
        this.setEnv(getEvnType(EnvManager.getEnvironmentValue()));
        this.setUa("");
        this.setLogType(logType);

    }


}
