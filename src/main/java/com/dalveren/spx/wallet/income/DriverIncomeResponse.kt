/*
 * Gson reads current_date and amount into curDate and totalAmount; the incentive, bonus and
 * manual_adjustment parts are nullable, so any of them may be absent.
 */
package com.dalveren.spx.wallet.income

import com.google.gson.annotations.SerializedName

data class DriverIncomeResponse(
    @SerializedName("current_date")
    var curDate: String,      // 当天日期
    @SerializedName("amount")
    var totalAmount: Double, // 总收入
    @SerializedName("incentive")
    var incentiveInfo: IncentiveInfo?, // 奖励incentive信息
    @SerializedName("bonus")
    var bonusInfo: BonusInfo?, // Bonus信息
    @SerializedName("manual_adjustment")
    var manualAdjustmentInfo: ManualAdjustmentInfo? // manual adjustment
)
