/*
 * Gson-mapped pair of a shipment_id and its retrieved_time, stored as a Long.
 */
package com.dalveren.spx.delivery.bean.locker

import com.google.gson.annotations.SerializedName

data class RetrievedInfo(
    @SerializedName("shipment_id")
    val shipmentId: String = "",
    @SerializedName("retrieved_time")
    val retrievedTime: Long = 0L
)
