/*
 * Holds one day's incentive preview as parsed by Gson. It carries counts of delivered, picked-up
 * and returned orders, their amounts and points as text, the adjusted totals, and one OrderItem
 * list per category under the *_order_info keys. Every constructor parameter has a default, so
 * Kotlin also generates a no-argument constructor. Keys missing from the JSON therefore keep 0, an
 * empty string or null.
 */
package com.dalveren.spx.home.biz.incentive

import com.google.gson.annotations.SerializedName

data class DailyPreviewEasyResponse(
    @SerializedName("delivered_orders")
    var deliveredOrders: Int = 0,
    @SerializedName("picked_up_orders")
    var pickedUpOrders: Int = 0,
    @SerializedName("returned_orders")
    var returnedOrders: Int = 0,
    @SerializedName("adjusted_estimated_incentive_amount")
    var adjustedEstimatedIncentiveAmount: String = "",
    @SerializedName("adjusted_estimated_incentive_point")
    var adjustedEstimatedIncentivePoint: String = "",


    //金额
    @SerializedName("total_delivered_amount")
    var totalDeliveredAmount: String = "",
    @SerializedName("total_picked_up_amount")
    var totalPickedUpAmount: String = "",
    @SerializedName("total_returned_amount")
    var totalReturnedAmount: String = "",

    //point
    @SerializedName("total_delivered_point")
    var totalDeliveredPoint: String = "",
    @SerializedName("total_picked_up_point")
    var totalPickedUpPoint: String = "",
    @SerializedName("total_returned_point")
    var totalReturnedPoint: String = "",

    //金额调整，point
    @SerializedName("total_adjusted_delivered_amount")
    var totalAdjustedDeliveredAmount: String = "",
    @SerializedName("total_adjusted_picked_up_amount")
    var totalAdjustedPickedUpAmount: String = "",
    @SerializedName("total_adjusted_returned_amount")
    var totalAdjustedReturnedAmount: String = "",

    @SerializedName("total_adjusted_delivered_point")
    var totalAdjustedDeliveredPoint: String = "",
    @SerializedName("total_adjusted_picked_up_point")
    var totalAdjustedPickedUpPoint: String = "",
    @SerializedName("total_adjusted_returned_point")
    var totalAdjustedReturnedPoint: String = "",


    @SerializedName("total_delivered_order_info")
    var totalDeliveredOrderInfo: List<OrderItem>? = null,

    @SerializedName("total_picked_up_order_info")
    var totalPickedUpOrderInfo: List<OrderItem>? = null,

    @SerializedName("total_returned_order_info")
    var totalReturnedOrderInfo: List<OrderItem>? = null,

    //金额调整，point
    @SerializedName("adjusted_delivered_amount")
    var adjustedDeliveryAmount: String = "",
    @SerializedName("adjusted_delivered_point")
    var adjustedDeliveryPoint: String = "",

    @SerializedName("adjusted_picked_up_amount")
    var adjustedPickUpAmount: String = "",
    @SerializedName("adjusted_picked_up_point")
    var adjustedPickUpPoint: String = "",

    @SerializedName("adjusted_returned_amount")
    var adjustedReturnAmount: String = "",
    @SerializedName("adjusted_returned_point")
    var adjustedReturnPoint: String = "",
)
