/*
 * Gson model of one monthly bonus target: its name, the progress reached and the configured
 * progress. The JSON key actual_progress fills activeProgress.
 */
package com.dalveren.spx.home.biz.incentive

import com.google.gson.annotations.SerializedName

data class MonthlyBonusTargetItem(
    @SerializedName("target_name")
    var targetName: String,
    @SerializedName("actual_progress")
    var activeProgress: Float,
    @SerializedName("config_progress")
    var configProgress: Float,
)
