/*
 * Gson-mapped bonus summary: a total amount plus an optional list of bonus entries.
 */
package com.dalveren.spx.wallet.income

import com.google.gson.annotations.SerializedName

data class BonusInfo(
    @SerializedName("bonus_total_amount")
    var totalAmount: Double = 0.0,

    @SerializedName("list")
    var items: List<BonusItem>? = null
)
