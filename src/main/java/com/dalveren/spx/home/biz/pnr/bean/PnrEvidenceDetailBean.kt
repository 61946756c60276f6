/*
 * Holds a delivery's recipient and proof details read through Gson from snake_case JSON keys, with
 * images and a signature kept as strings.
 */
package com.dalveren.spx.home.biz.pnr.bean

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a no-arg constructor exists and keys missing from the JSON
 * keep these defaults.
 */
data class PnrEvidenceDetailBean(
    @SerializedName("recipient_type")
    var recipientType: Int = 0,
    @SerializedName("recipient_relationship")
    var recipientRelationship: Int = 0,
    @SerializedName("recipient_name")
    var recipientName: String? = "",
    @SerializedName("recipient_received")
    var recipientReceived: Boolean = false,
    @SerializedName("recipient_document")
    var recipientDocument: String? = null,
    @SerializedName("image_list")
    var imageList: MutableList<String>? = mutableListOf(),
    @SerializedName("receiver_signature")
    var receiverSignature: String? = null,
)
