/*
 * Per-region sampling rates and ICMP target URLs read from the region entries of TrackerConfig;
 * keys missing from the JSON leave the rates 0.0 and the list null.
 */
package com.dalveren.sc.tracker.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RegionConfig {
    @SerializedName("region_icmp_sampling_rate")
    public double icmpSamplingRate;
    @SerializedName("region_http_sampling_rate")
    public double httpSamplingRate;

    @SerializedName("region_icmp_urls")
    public List<String> icmpUrls;

    public double getIcmpSamplingRate() {
        return icmpSamplingRate;
    }

    public List<String> getIcmpUrls() {
        return icmpUrls;
    }
}
