/*
 * One Gson-mapped adjustment line within a reason group: a ctime value, amount, detail text and
 * shipment id.
 */
package com.dalveren.spx.wallet.income

import com.google.gson.annotations.SerializedName

data class ManualAdjustmentReasonItem(
    @SerializedName("ctime")
    var cTime: Long = 0L,

    @SerializedName("amount")
    var amount: Double = 0.0,

    @SerializedName("detail")
    var detail: String,

    @SerializedName("shipment_id")
    var shipmentId: String
)
