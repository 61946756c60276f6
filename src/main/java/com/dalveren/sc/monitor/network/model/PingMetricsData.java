/*
 * Performance sample for one endpoint's ping results: packet loss rate, latency and network
 * provider code, each under its Gson field name.
 */
package com.dalveren.sc.monitor.network.model;

import com.google.gson.annotations.SerializedName;

public class PingMetricsData extends PerformanceData {
    @SerializedName("endpoint")
    public String endpoint;

    @SerializedName("network_provider_code")
    public String netWorkProviderCode;

    @SerializedName("packet_loss_rate")
    public double packetLossRate;

    @SerializedName("latency")
    public double latency;

    /**
     * This fixed type 0 is copied into the payload's type field for every ping sample.
     */
    @Override
    public int getType() {
        return 0;
    }
}
