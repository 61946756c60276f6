package com.dalveren.spx.wallet.income

import com.google.gson.annotations.SerializedName

/**
 * items is nullable; totalAmount is read from its own key, not summed here.
 */
data class IncentiveInfo(
    @SerializedName("incentive_total_amount")
    var totalAmount: Double, // incentive total amount
    @SerializedName("list")
    var items: List<IncentiveItem>? // incentive detail list
)
