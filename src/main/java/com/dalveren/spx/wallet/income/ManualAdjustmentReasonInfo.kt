/*
 * Groups manual adjustment entries under one reason, with the group's total and an optional entry
 * list.
 */
package com.dalveren.spx.wallet.income

import com.google.gson.annotations.SerializedName

data class ManualAdjustmentReasonInfo(
    @SerializedName("reason")
    var reason: String,

    @SerializedName("total_amount")
    var totalAmount: Double = 0.0,

    @SerializedName("list")
    var items: List<ManualAdjustmentReasonItem>? = null
)
