/*
 * Gson-mapped snapshot of a feeder's orders: three nullable item lists, the driver phone and the
 * last receive time, which FeederFormatter turns into text on each read; items compare by order id
 * and take type.
 */
package com.dalveren.spx.delivery.feeder.api

import com.google.gson.annotations.SerializedName
import com.dalveren.spx.delivery.feeder.FeederFormatter

class FeederOrderSnapshot(
    @SerializedName("to_accept_order_list")
    val toAcceptOrderList: List<DeliveryOrderItem>? = null,

    @SerializedName("to_handover_order_list")
    val toHandoverOrderList: List<DeliveryOrderItem>? = null,

    @SerializedName("handed_over_order_list")
    val handedOverOrderList: List<DeliveryOrderItem>? = null,

    phone: String = "",

    @SerializedName("feeder_last_receive_time")
    val feederLastReceiveTime: Long = 0,
) {
    /**
     * Serialized as driver_phone but filled only from the phone constructor argument, which
     * defaults to an empty string.
     */
    @SerializedName("driver_phone")
    val driverPhone: String = phone

    /**
     * Has no backing field, so Gson skips it; the text is recomputed from feederLastReceiveTime on
     * every access.
     */
    val formattedLastReceiveTime: String
        get() = FeederFormatter.formatTime2(feederLastReceiveTime)

    class DeliveryOrderItem {
        @SerializedName("delivery_order_id")
        var orderId: String? = null

        @SerializedName("driver_take_type")
        var takeType = 0

        // Only takeType 2 counts as handover; the default 0 does not.
        val isHandover: Boolean
            get() = takeType == 2

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is DeliveryOrderItem) return false

            if (orderId != other.orderId) return false
            return takeType == other.takeType
        }

        override fun hashCode(): Int {
            var result = orderId?.hashCode() ?: 0
            result = 31 * result + takeType
            return result
        }

        override fun toString(): String {
            return "Item(orderId=$orderId, takeType=$takeType)"
        }
    }
}
