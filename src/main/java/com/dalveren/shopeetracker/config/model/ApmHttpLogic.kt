/*
 * Holds two Double sampling rates and a set of ICMP URLs, bound to snake_case JSON keys through
 * Gson.
 */
package com.dalveren.shopeetracker.config.model

import com.google.gson.annotations.SerializedName

data class ApmHttpLogic(
    @SerializedName("region_icmp_sampling_rate")
    var regionIcmpSamplingRate: Double,

    @SerializedName("region_icmp_urls")
    var regionIcmpUrls: Set<String> = emptySet(),

    @SerializedName("region_http_sampling_rate")
    var regionHttpSamplingRate: Double
)
