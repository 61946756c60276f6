/*
 * Wraps the list of monthly bonus targets, which stays null when the response lacks that key.
 */
package com.dalveren.spx.home.biz.incentive

import com.google.gson.annotations.SerializedName

data class MonthlyBonusTargetsResponse(
    @SerializedName("monthly_bonus_target")
    var monthlyBonusTargets: List<MonthlyBonusTargetItem>? = null,
)
