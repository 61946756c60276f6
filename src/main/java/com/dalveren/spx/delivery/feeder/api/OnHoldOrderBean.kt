/*
 * On-hold order row from Gson. It holds the order, driver, hub and on-hold time, exposes display
 * labels, and has item type 6. Equality and hashing cover all five stored fields.
 */
package com.dalveren.spx.delivery.feeder.api

import com.google.gson.annotations.SerializedName
import com.dalveren.spx.base.bean.delivery.ExpressDisplayEntity
import com.dalveren.spx.delivery.feeder.FeederFormatter

class OnHoldOrderBean : ExpressDisplayEntity {
    /**
     * Gson fills these lateinit fields by reflection. If the JSON leaves one out, reading it
     * throws, including from toString, equals and hashCode.
     */
    @SerializedName("delivery_order_id")
    lateinit var orderId: String
    val orderNoLabel get() = orderId

    @SerializedName("delivery_driver_id")
    var driverId: Long = 0
    @SerializedName("delivery_driver_name")
    lateinit var driverName: String
    val driverLabel get() = FeederFormatter.formatDriverLabel(driverId, driverName)

    @SerializedName("receive_hub_name")
    lateinit var hubName: String
    val hubLabel get() = hubName

    /**
     * Epoch seconds, formatted through formatTime2, and 0 shows as "-".
     */
    @SerializedName("onhold_time")
    var onHoldTime: Long = 0
    val onHoldTimeText get() = FeederFormatter.formatTime2(onHoldTime)

    override fun toString(): String {
        return "OnHoldOrderBean(orderId=$orderId, driverId=$driverId, driverName=$driverName, hubName=$hubName, onHoldTime=$onHoldTime)"
    }

    /**
     * Uses the usual 31 multiplier over the same five fields that equals compares, so equal rows
     * hash alike.
     */
    override fun hashCode(): Int {
        var result = orderId.hashCode()
        result = 31 * result + driverId.hashCode()
        result = 31 * result + driverName.hashCode()
        result = 31 * result + hubName.hashCode()
        result = 31 * result + onHoldTime.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnHoldOrderBean) return false

        if (orderId != other.orderId) return false
        if (driverId != other.driverId) return false
        if (driverName != other.driverName) return false
        if (hubName != other.hubName) return false
        if (onHoldTime != other.onHoldTime) return false

        return true
    }

    override fun getItemType(): Int = 6
}
