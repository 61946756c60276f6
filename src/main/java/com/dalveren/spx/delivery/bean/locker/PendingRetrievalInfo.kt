/*
 * Holds one shipment_id, mapped to and from JSON by Gson.
 */
package com.dalveren.spx.delivery.bean.locker

import com.google.gson.annotations.SerializedName

data class PendingRetrievalInfo(
    @SerializedName("shipment_id")
    val shipmentId: String = ""
)
