/*
 * Describes a tracker configuration bound to JSON through Gson, each property taking the key in
 * its SerializedName annotation. It groups global batch and period values, five optional
 * HttpSendStrategy entries, APM header and URL sets, and an ApmHttpLogic block.
 */
package com.dalveren.shopeetracker.config.model

import com.google.gson.annotations.SerializedName

/**
 * Nullable properties default to null, so a missing strategy, metrics flag or fetch period reads
 * as absent rather than false or zero; sets default to empty.
 */
data class Config(
    @SerializedName("global_batch_size")
    var globalBatchSize: Int = 50,

    @SerializedName("global_period")
    var globalPeriod: Long = 40,

    @SerializedName("apm_strategy")
    var apmStrategy: HttpSendStrategy? = null,
    @SerializedName("datapoint_strategy")
    var datapointStrategy: HttpSendStrategy? = null,
    @SerializedName("apms_strategy")
    var apmsStrategy: HttpSendStrategy? = null,
    @SerializedName("realtime_strategy")
    var realtimeStrategy: HttpSendStrategy? = null,
    @SerializedName("ubt_v4_strategy")
    var ubtV4Strategy: HttpSendStrategy? = null,

    @SerializedName("apm_http_header_keys")
    var apmHttpHeaderKeys: Set<String> = emptySet(),

    @SerializedName("apm_http_logic")
    var apmHttpLogic: ApmHttpLogic? = null,

    @SerializedName("apm_pinglist_url")
    var apmPinglistUrl: Set<String> = emptySet(),

    @SerializedName("apm_ping_metrics_enable")
    var apmPingMetricsEnable: Boolean? = null,
    @SerializedName("apm_http_metrics_enable")
    var apmHttpMetricsEnable: Boolean? = null,

    @SerializedName("apm_whitelist_url")
    var apmWhitelistUrl: Set<String> = emptySet(),

    @SerializedName("global_fetch_remote_period")
    var fetchRemotePeriod: Int? = null
)
