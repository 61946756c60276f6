/*
 * Carries update settings mapped from snake_case JSON keys through Gson's SerializedName, each
 * with a default value.
 */
package com.dalveren.spx.base.update

import com.google.gson.annotations.SerializedName

data class UpdateInitConfig(
    @SerializedName("use_not_disturb_mode")
    val useNotDisturbMode: Boolean = false,
    @SerializedName("remind_time")
    val remindTime: String = "00:00",
    @SerializedName("version_check_interval")
    val versionCheckInterval: Long = 300000,
)
