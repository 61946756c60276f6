/*
 * Tracker settings, filled by Gson from JSON or built directly through the chained constructors.
 * Getters for batch size, interval, expiry and maximum count replace zero or negative values with
 * defaults, while ratio, the flags and the URL lists are returned as stored. getRegion picks one
 * of the per-country RegionConfig entries by a country code.
 */
package com.dalveren.sc.tracker.model;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TrackerConfig {
    public boolean enabled = true;
    public boolean sampled;
    /**
     * Seconds; getIntervalSeconds turns 0 or less into 60.
     */
    public long intervalSeconds;

    /**
     * getBatchSize turns 0 or less into 20, but the constructor clamps ratio against this raw
     * value.
     */
    public int batchSize;
    /**
     * Returned by getRatio without any fallback, so a config whose JSON did not set it reads 0.
     */
    public int ratio;

    /**
     * Null when built by Gson without these keys; the constructors start both as empty lists.
     */
    @SerializedName("whitelist_url")
    public List<String> whitelistUrls;
    @SerializedName("pinglist_url")
    public List<String> pinglistUrls;

    /**
     * One entry per supported country code, looked up through getRegion; a region missing from the
     * JSON stays null.
     */
    @SerializedName("MY")
    public RegionConfig myRegion;
    @SerializedName("ID")
    public RegionConfig idRegion;
    @SerializedName("PH")
    public RegionConfig phRegion;
    @SerializedName("VN")
    public RegionConfig vnRegion;

    @SerializedName("TH")
    public RegionConfig thRegion;
    @SerializedName("TW")
    public RegionConfig twRegion;
    @SerializedName("BR")
    public RegionConfig brRegion;

    @SerializedName("SG")
    public RegionConfig sgRegion;

    /** Uploads are sent gzip-compressed. */
    @SerializedName("gzip")
    public boolean gzipEnabled = true;
    /** Event content is sent encrypted (type 4 events). */
    @SerializedName("encrypt")
    public boolean encryptEnabled = false;
    /** Seconds a stored event is kept before it is dropped unsent. */
    @SerializedName("expire_time")
    public long expireTime;
    /** Most events kept waiting for upload; older ones are dropped first. */
    @SerializedName("max_count")
    public int maxCount = 1000;

    /**
     * Used by Gson, so field initializers apply to keys the JSON omits.
     */
    private TrackerConfig() {
        // Without the gzip key, uploads stay uncompressed as before.
        gzipEnabled = false;
    }

    public TrackerConfig(boolean isEnabled, long ratio, int batchSize, long intervalSeconds) {
        // Chains to the five-argument form with sampling off, which in turn passes a scale ratio
        // of 1.
        this(isEnabled, ratio, batchSize, intervalSeconds, false);
    }

    public TrackerConfig(boolean isEnabled, long ratio, int batchSize, long intervalSeconds, boolean isSample) {
        this(isEnabled, ratio, batchSize, intervalSeconds, isSample, 1);
    }

    public TrackerConfig(boolean isEnabled, long ratio, int batchSize, long intervalSeconds, boolean isSample, int scaleRatio) {
        // The second argument is also how long stored events are kept, in seconds.
        this.expireTime = ratio;
        this.sampled = isSample;
        this.intervalSeconds = intervalSeconds;
        this.batchSize = batchSize;
        // Clamps to at least 1 and at most batchSize: scaleRatio 0 with batchSize 20 gives 1,
        // scaleRatio 50 gives 20, and batchSize 0 gives 0 whatever the scale.
        this.ratio = Math.min(Math.max(1, scaleRatio), batchSize);
        whitelistUrls = new ArrayList<>();
        pinglistUrls = new ArrayList<>();
    }

    public int getBatchSize() {
        return batchSize > 0 ? batchSize : 20;
    }

    public int getRatio() {
        return ratio;
    }

    public long getIntervalSeconds() {
        return intervalSeconds > 0 ? intervalSeconds : 60;
    }

    public List<String> getPinglistUrls() {
        return pinglistUrls;
    }

    @Nullable
    public RegionConfig getRegion(String country) {
        if (TextUtils.isEmpty(country))
            return null;

        // Uppercasing with Locale.ROOT makes "sg" and "Sg" both match SG regardless of device
        // language; a null or empty code, or one outside the eight listed, returns null.
        String countryUpper = country.toUpperCase(Locale.ROOT);

        if (TextUtils.equals(countryUpper, "SG")) {
            return sgRegion;
        } else if (TextUtils.equals(countryUpper, "MY")) {
            return myRegion;
        } else if (TextUtils.equals(countryUpper, "TH")) {
            return thRegion;
        } else if (TextUtils.equals(countryUpper, "ID")) {
            return idRegion;
        } else if (TextUtils.equals(countryUpper, "PH")) {
            return phRegion;
        } else if (TextUtils.equals(countryUpper, "VN")) {
            return vnRegion;
        } else if (TextUtils.equals(countryUpper, "TW")) {
            return twRegion;
        } else if (TextUtils.equals(countryUpper, "BR")) {
            return brRegion;
        }

        return null;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isGzipEnabled() {
        return gzipEnabled;
    }

    public boolean isEncryptEnabled() {
        return encryptEnabled;
    }

    /** Seconds; 0 or less falls back to one day. */
    public long getExpireTime() {
        return expireTime > 0 ? expireTime : 24 * 3600;
    }

    /** 0 or less falls back to 1000. */
    public int getMaxCount() {
        return maxCount > 0 ? maxCount : 1000;
    }

    public boolean isSampled() {
        return sampled;
    }
}
