/*
 * Gson-mapped manual adjustment summary: the adjustments' total amount plus an optional list of
 * adjustment entries.
 */
package com.dalveren.spx.wallet.income

import com.google.gson.annotations.SerializedName

data class ManualAdjustmentInfo(
    @SerializedName("adjustment_total_amount")
    var totalAmount: Double = 0.0,
    @SerializedName("list")
    var items: List<ManualAdjustmentItem>? = null
)
