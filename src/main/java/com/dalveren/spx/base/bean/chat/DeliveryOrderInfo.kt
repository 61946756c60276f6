/*
 * Holds one delivery order's details, each property read from and written to the JSON key named in
 * its Gson SerializedName annotation. Every property has a default, so an instance can be built
 * with no arguments. The hand-written equals, hashCode and toString replace the data class's
 * generated ones but still cover all nine properties.
 */
package com.dalveren.spx.base.bean.chat

import com.google.gson.annotations.SerializedName

data class DeliveryOrderInfo (
    @SerializedName("bizId")
    var bizId: Int = 0,

    @SerializedName("orderId")
    var orderId: String = "",

    @SerializedName("deliveryOrderId")
    var deliveryOrderId: String = "",

    @SerializedName("storeId")
    var storeId: String = "",

    @SerializedName("merchantName")
    var merchantName: String = "",

    @SerializedName("deliveryOrderPickUpSeq")
    var deliveryOrderPickUpSeq: String = "",

    @SerializedName("deliveryStatus")
    var deliveryStatus: Int = 0,

    @SerializedName("productInfo")
    var productInfo: List<String>? = null,

    @SerializedName("totalCount")
    var totalCount: Int = 0
) {

    /**
     * Compares all nine properties by value in declaration order and returns false at the first
     * mismatch; productInfo uses list equality, so two nulls match and element order counts.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeliveryOrderInfo) return false

        if (bizId != other.bizId) return false
        if (orderId != other.orderId) return false
        if (deliveryOrderId != other.deliveryOrderId) return false
        if (storeId != other.storeId) return false
        if (merchantName != other.merchantName) return false
        if (deliveryOrderPickUpSeq != other.deliveryOrderPickUpSeq) return false
        if (deliveryStatus != other.deliveryStatus) return false
        if (productInfo != other.productInfo) return false
        if (totalCount != other.totalCount) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds each property into the result with the multiplier 31, in the same order as equals,
        // so equal objects hash alike; Int fields are added as they are, a null productInfo adds
        // 0, and overflow wraps silently. Because every property is a var, changing one after
        // storing the object in a hash set or map changes its hash.
        var result = bizId
        result = 31 * result + orderId.hashCode()
        result = 31 * result + deliveryOrderId.hashCode()
        result = 31 * result + storeId.hashCode()
        result = 31 * result + merchantName.hashCode()
        result = 31 * result + deliveryOrderPickUpSeq.hashCode()
        result = 31 * result + deliveryStatus
        result = 31 * result + (productInfo?.hashCode() ?: 0)
        result = 31 * result + totalCount
        return result
    }

    override fun toString(): String {
        return "DeliveryOrderInfo(bizId=$bizId, orderId=$orderId, deliveryOrderId=$deliveryOrderId, storeId=$storeId, merchantName=$merchantName, deliveryOrderPickUpSeq=$deliveryOrderPickUpSeq, deliveryStatus=$deliveryStatus, productInfo=$productInfo, totalCount=$totalCount)"
    }
}
