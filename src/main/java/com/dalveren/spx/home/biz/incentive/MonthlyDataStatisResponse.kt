/*
 * Gson-mapped response with the estimated incentive amount and point as strings, plus Int counts
 * of delivered, picked-up and returned orders.
 */
package com.dalveren.spx.home.biz.incentive

import com.google.gson.annotations.SerializedName

/**
 * Property names are shorter than their keys, so estimatedAmount reads estimated_incentive_amount.
 */
data class MonthlyDataStatisResponse(
    @SerializedName("estimated_incentive_amount") val estimatedAmount: String,
    @SerializedName("estimated_incentive_point") val estimatedPoint: String,
    @SerializedName("delivered_orders") val deliveredOrders: Int,
    @SerializedName("picked_up_orders") val pickedUpOrders: Int,
    @SerializedName("returned_orders") val returnedOrders: Int
)
