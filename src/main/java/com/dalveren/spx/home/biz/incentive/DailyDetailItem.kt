/*
 * Holds totals and order counts for one date, read by Gson from snake_case JSON keys such as
 * total_amount.
 */
package com.dalveren.spx.home.biz.incentive

import com.google.gson.annotations.SerializedName

/**
 * Amount and point stay strings, the order counts are Int, and start_time maps to a Long.
 */
data class DailyDetailItem(
    @SerializedName("date") val date: String,
    @SerializedName("total_amount") val totalAmount: String,
    @SerializedName("total_point") val totalPoint: String,
    @SerializedName("delivered_orders") val deliveredOrders: Int,
    @SerializedName("picked_up_orders") val pickedUpOrders: Int,
    @SerializedName("returned_orders") val returnedOrders: Int,
    @SerializedName("start_time") val startTime: Long
)
