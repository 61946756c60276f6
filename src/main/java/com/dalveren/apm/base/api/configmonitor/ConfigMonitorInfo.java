/*
 * Mutable record tagged "config_monitor" describing one configuration load. It holds the load's
 * source, id and version, its latency, fetch, cache and load times, an error code, and the app,
 * SDK, brand and OS context. Every field except os has a plain setter that stores the value
 * unchecked, so a null passed in replaces the non-null default.
 */
package com.dalveren.apm.base.api.configmonitor;

import com.dalveren.apm.base.api.info.BaseInfo;

public final class ConfigMonitorInfo extends BaseInfo {

    /**
     * Falls back to "Unknown" until setBrand overwrites it.
     */
    public String brand = "Unknown";
    /**
     * Fixed to "Android" with no setter, though the public field can still be written directly.
     */
    public String os = "Android";
    public long latency;
    public String appVersion = "";
    public String configId= "";
    public long cacheTime;
    public String sdkVersion = "";
    public long fetchTime;
    public long configVersion;
    /**
     * Defaults to 0; this class gives no meaning to any code.
     */
    public int errorCode;
    public String configSource = "";
    /**
     * The time fields are plain longs with 0 meaning unset, and no unit or relation between them
     * is enforced here.
     */
    public long loadTime;

    public ConfigMonitorInfo() {
        super("config_monitor");
    }

    public final void setBrand(String brand) {
        this.brand = brand;
    }

    public final void setLoadTime(long loadTime) {
        this.loadTime = loadTime;
    }

    public final String getSdkVersion() {
        return sdkVersion;
    }

    public final long getLatency() {
        return latency;
    }

    public final String getConfigId() {
        return configId;
    }

    public final long getCacheTime() {
        return cacheTime;
    }

    public final long getFetchTime() {
        return fetchTime;
    }

    public final String getAppVersion() {
        return appVersion;
    }

    public final String getOs() {
        return os;
    }

    public final int getErrorCode() {
        return errorCode;
    }

    public final long getConfigVersion() {
        return configVersion;
    }

    public final String getConfigSource() {
        return configSource;
    }

    public final String getBrand() {
        return brand;
    }

    public final long getLoadTime() {
        return loadTime;
    }

    public final void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public final void setLatency(long latency) {
        this.latency = latency;
    }

    public final void setConfigId(String configId) {
        this.configId = configId;
    }

    public final void setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
    }

    public final void setFetchTime(long fetchTime) {
        this.fetchTime = fetchTime;
    }

    public final void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public final void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public final void setConfigVersion(long configVersion) {
        this.configVersion = configVersion;
    }

    public final void setConfigSource(String configSource) {
        this.configSource = configSource;
    }
}
