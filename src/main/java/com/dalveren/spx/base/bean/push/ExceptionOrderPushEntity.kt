/*
 * Models a push payload that carries a delivery order id and a notification id. Gson fills the
 * fields from the snake_case JSON keys. The class implements PushEntity and writes equals,
 * hashCode and toString out by hand, with the same field-by-field logic a data class would
 * generate.
 */
package com.dalveren.spx.base.bean.push

import com.google.gson.annotations.SerializedName

data class ExceptionOrderPushEntity(
    @field:SerializedName("delivery_order_id")
    val deliveryOrderId: String,
    @field:SerializedName("notification_id")
    val notificationId: Long,
) : PushEntity {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExceptionOrderPushEntity) return false

        if (deliveryOrderId != other.deliveryOrderId) return false
        if (notificationId != other.notificationId) return false

        return true
    }

    /**
     * Hashes only the two fields that equals compares, so equal entities always get equal hashes.
     * Int overflow in 31 * result wraps silently.
     */
    override fun hashCode(): Int {
        var result = deliveryOrderId.hashCode()
        result = 31 * result + notificationId.hashCode()
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder("ExceptionOrderPushEntity(deliveryOrderId=")
        builder.append(deliveryOrderId)
        builder.append(", notificationId=")
        builder.append(notificationId)
        builder.append(")")
        return builder.toString()
    }
}
