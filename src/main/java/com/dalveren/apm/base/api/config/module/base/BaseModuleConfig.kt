/*
 * Holds a module's settings as text fields that Gson maps to JSON keys, plus numeric copies that
 * parseValues fills by converting each text. The numeric fields start at the same values as the
 * text defaults, so a config that has not been parsed, or was only partly parsed, still has usable
 * numbers.
 */
package com.dalveren.apm.base.api.config.module.base

import com.google.gson.annotations.SerializedName

class BaseModuleConfig(
    @SerializedName("repeat_interval")
    var repeatIntervalText: String = "-1",

    @SerializedName("threshold")
    var thresholdText: String = "0",

    @SerializedName("report_sampling_rate")
    var reportSamplingRateText: String = "1",

    @SerializedName("report_max_times")
    var reportMaxTimesText: String = "100",

    @SerializedName("filter")
    var filter: List<String> = ArrayList(),

    @SerializedName("other")
    var other: HashMap<String, String> = HashMap()
){
    @Transient
    var repeatIntervalMillis: Long = -1

    @Transient
    var threshold: Float = 0f

    @Transient
    var reportSamplingRate: Float = 1f

    @Transient
    var reportMaxTimes:Long = 100

    // Parses the text values in order; a parse error leaves the remaining values unchanged.
    fun parseValues(){
        try {
            repeatIntervalMillis = repeatIntervalText.toLong()
            threshold = thresholdText.toFloat()
            reportSamplingRate = reportSamplingRateText.toFloat()
            reportMaxTimes = reportMaxTimesText.toLong()
        } catch (_: Exception) {
        }
    }
}
