/*
 * Gson-mapped order whose id is declared non-null, while amount and point are nullable.
 */
package com.dalveren.spx.home.biz.incentive

import com.google.gson.annotations.SerializedName

data class OrderItem(
    @SerializedName("order_id") val id: String,
    @SerializedName("order_amount") val amount: String?,
    @SerializedName("order_point") val point: String?
)
