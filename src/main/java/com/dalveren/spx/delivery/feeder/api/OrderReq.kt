/*
 * Request body that sends a delivery order id. Two requests compare and hash equal when the order
 * id matches.
 */
package com.dalveren.spx.delivery.feeder.api

import com.google.gson.annotations.SerializedName

class OrderReq(@SerializedName("delivery_order_id") val orderId: String) {
    override fun toString(): String {
        return "OrderReq(orderId=$orderId)"
    }

    override fun hashCode(): Int {
        return orderId.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderReq) return false

        if (orderId != other.orderId) return false

        return true
    }
}
