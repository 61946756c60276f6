/*
 * Holds one express order's details, each property mapped to its JSON key by Gson's
 * SerializedName. All four properties have defaults. The hand-written equals and hashCode compare
 * and hash all four by value.
 */
package com.dalveren.spx.base.bean.chat

import com.google.gson.annotations.SerializedName

data class ExpressOrderInfo(
    @SerializedName("bizId")
    var bizId: Int = 0,

    @SerializedName("orderId")
    var orderId: String = "",

    @SerializedName("expressId")
    var expressId: String = "",

    @SerializedName("serviceType")
    var serviceType: Int = 0
) {

    /**
     * Checks the same four properties that hashCode folds in, so equal objects always hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExpressOrderInfo) return false

        if (bizId != other.bizId) return false
        if (orderId != other.orderId) return false
        if (expressId != other.expressId) return false
        if (serviceType != other.serviceType) return false

        return true
    }

    override fun hashCode(): Int {
        // Worked example: bizId 1 and serviceType 2 with empty strings gives ((1·31+0)·31+0)·31+2
        // = 29793.
        var result = bizId
        result = 31 * result + orderId.hashCode()
        result = 31 * result + expressId.hashCode()
        result = 31 * result + serviceType
        return result
    }

    override fun toString(): String {
        return "ExpressOrderInfo(bizId=$bizId, orderId=$orderId, expressId=$expressId, serviceType=$serviceType)"
    }
}
