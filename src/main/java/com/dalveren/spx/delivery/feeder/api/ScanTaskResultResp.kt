/*
 * Gson-mapped response that extends TakeTimeItem and carries the list of handover order ids.
 */
package com.dalveren.spx.delivery.feeder.api

import com.google.gson.annotations.SerializedName

class ScanTaskResultResp : TakeTimeItem() {
    @SerializedName("handover_order_list")
    var handoverOrderList: List<String> = emptyList()

    /**
     * Equality and hashing use only handoverOrderList, so anything inherited from TakeTimeItem is
     * ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ScanTaskResultResp) return false

        return handoverOrderList == other.handoverOrderList
    }

    override fun hashCode(): Int {
        return handoverOrderList!!.hashCode()
    }

    override fun toString(): String {
        return "ScanTaskResultResp(orderList=$handoverOrderList)"
    }
}
