/*
 * A Gson-mapped order record that is Serializable so it can travel between components. toString,
 * hashCode and equals are written out by hand with the same field-by-field behaviour a data class
 * generates. Each of them first asks the Robust patch proxy whether a replacement is installed for
 * it, and returns that result instead of running its own body.
 */
package com.dalveren.spx.home.biz.pnr.bean

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor. A JSON object
 * that lacks a key therefore leaves that field at null, an empty list or zero.
 */
data class OrderInfo(
        @SerializedName("assignment_task_id")
        var assignmentTaskId: String? = null,
        @SerializedName("order_value")
        var orderValue: Double = 0.0,
        @SerializedName("shipment_id")
        var shipmentId: String? = null,
        @SerializedName("product_detail")
        var productDetail: List<String>? = ArrayList(),
        @SerializedName("delivered_time")
        var deliveredTime: Long = 0,
        @SerializedName("latitude")
        var latitude: Double = 0.0,
        @SerializedName("longitude")
        var longitude: Double = 0.0,
        @SerializedName("order_account")
        var orderAccount: Int = 0,
        @SerializedName("order_flow")
        var orderFlow: Int = 0
) : Serializable{
    /**
     * Shared by every OrderInfo method: a null value means no patch, so each method falls through
     * to its own body.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun toString(): String {
        // The proxy receives this method's arguments and parameter types. When it reports
        // isSupported, the patched String is returned as is.
        val proxy = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 21463, arrayOf(), String::class.java)
        if (proxy.isSupported) {
            return proxy.result as String
        }
        return "OrderInfo(assignmentTaskId=$assignmentTaskId, orderValue=$orderValue, shipmentId=$shipmentId, productDetail=$productDetail, deliveredTime=$deliveredTime, latitude=$latitude, longitude=$longitude, orderAccount=$orderAccount, orderFlow=$orderFlow)"
    }

    override fun hashCode(): Int {
        val proxy = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 21464, arrayOf(), Int::class.javaPrimitiveType)
        if (proxy.isSupported) {
            return proxy.result as Int
        }
        // Builds a 31-based polynomial over all nine fields in declaration order, with null fields
        // adding 0. Int overflow wraps silently. For example, two orders that differ only by
        // orderFlow 3 versus 4 get hashes that differ by exactly 1.
        var result = assignmentTaskId?.hashCode() ?: 0
        result = result * 31 + orderValue.hashCode()
        result = result * 31 + (shipmentId?.hashCode() ?: 0)
        result = result * 31 + (productDetail?.hashCode() ?: 0)
        result = result * 31 + deliveredTime.hashCode()
        result = result * 31 + latitude.hashCode()
        result = result * 31 + longitude.hashCode()
        // Int fields are added directly, since an Int's hash is its own value.
        result = result * 31 + orderAccount
        result = result * 31 + orderFlow
        return result
    }

    override fun equals(other: Any?): Boolean {
        val proxy = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 21465, arrayOf(Any::class.java), Boolean::class.javaPrimitiveType)
        if (proxy.isSupported) {
            return proxy.result as Boolean
        }
        if (this === other) return true
        if (other !is OrderInfo) return false
        if (assignmentTaskId != other.assignmentTaskId) return false
        // compareTo treats NaN as equal to NaN and treats 0.0 and -0.0 as different, which matches
        // Double.hashCode and keeps equals consistent with hashCode.
        if (orderValue.compareTo(other.orderValue) != 0) return false
        if (shipmentId != other.shipmentId) return false
        // List equality compares elements in order. A null list equals only another null, not an
        // empty list.
        if (productDetail != other.productDetail) return false
        if (deliveredTime != other.deliveredTime) return false
        if (latitude.compareTo(other.latitude) != 0) return false
        if (longitude.compareTo(other.longitude) != 0) return false
        if (orderAccount != other.orderAccount) return false
        if (orderFlow != other.orderFlow) return false
        return true
    }
}
