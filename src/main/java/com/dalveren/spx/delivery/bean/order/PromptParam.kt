/*
 * Gson request body that carries one nullable delivery order id.
 */
package com.dalveren.spx.delivery.bean.order

import com.google.gson.annotations.SerializedName

data class PromptParam(@SerializedName("delivery_order_id") val orderId: String?)
