/*
 * Data holder for extra monitoring details: a time offset, a push token and channel, log ids and a
 * crash flag, each with a default and a JSON key.
 */
package com.dalveren.apm.base.api.configmonitor

import com.google.gson.annotations.SerializedName

data class ConfigMonitorExtraInfo(
    @SerializedName("time_offset")
    var timeOffset: Long = 0L,
    @SerializedName("push_token")
    var pushToken: String = "",
    @SerializedName("push_channel")
    var pushChannel: Int = 0,
    @SerializedName("log_ids")
    var logIds: ArrayList<Long> = ArrayList(),
    @SerializedName("apm_crash_enable")
    var apmCrashEnable: Boolean = false
)
