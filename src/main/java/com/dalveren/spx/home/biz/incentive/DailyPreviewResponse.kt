/*
 * Holds one day's incentive preview as parsed by Gson. It carries order counts, amounts and points
 * as text, adjusted totals, and OrderSummaryItem lists per category under the *_order_summary
 * keys. It shares every scalar key with DailyPreviewEasyResponse and differs only in those three
 * list fields. Because all parameters have defaults, keys absent from the JSON keep 0, an empty
 * string or null, and the list fields stay null rather than empty.
 */
package com.dalveren.spx.home.biz.incentive

import com.google.gson.annotations.SerializedName

/**
 * Fields are var, so a parsed instance can be changed in place after Gson fills it. The Kotlin
 * names are not always the wire names; deliveryOrderSummary reads delivered_order_summary and
 * adjustedReturnPoint reads adjusted_returned_point, so the annotation key must be kept when a
 * property is renamed. Amount and point values are strings and need parsing before any arithmetic.
 */
data class DailyPreviewResponse(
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


    @SerializedName("delivered_order_summary")
    var deliveryOrderSummary: List<OrderSummaryItem>? = null,

    @SerializedName("picked_up_order_summary")
    var pickedUpOrderSummary: List<OrderSummaryItem>? = null,

    @SerializedName("returned_order_summary")
    var returnedOrderSummary: List<OrderSummaryItem>? = null,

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
