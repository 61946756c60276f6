/*
 * Holds a receiver's address, name and phone, each nullable and read through Gson, and is
 * Serializable so it can travel inside a serialized ticket.
 */
package com.dalveren.spx.home.biz.pnr.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ReceiverInfo(
    @SerializedName("receiver_address")
    var receiverAddress: String? = null,
    @SerializedName("receiver_name")
    var receiverName: String? = null,
    @SerializedName("receiver_phone")
    var receiverPhone: String? = null,
) : Serializable
