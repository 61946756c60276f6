/*
 * Summarizes orders in one weight bracket, ward, shop category and order type, with string totals,
 * an order count and an optional order list.
 */
package com.dalveren.spx.home.biz.incentive

import com.google.gson.annotations.SerializedName

/**
 * The shop_category key fills sellerTier and order_type_str fills orderType, and both weight
 * bounds are Long.
 */
data class OrderSummaryItem(
    @SerializedName("weight_start") val weightStart: Long,
    @SerializedName("weight_end") val weightEnd: Long,
    @SerializedName("ward") val ward: String,
    @SerializedName("order_type_str") val orderType: String?,
    @SerializedName("shop_category") val sellerTier: String,
    @SerializedName("total_amount") val totalAmount: String,
    @SerializedName("total_point") val totalPoint: String,
    @SerializedName("total_orders") val totalOrders: Int,
    @SerializedName("order_list") val orderList: List<OrderItem>?
)
