/*
 * Gson maps the recipient details, parcel-received flag, image list and signature for a ticket to
 * the snake_case keys shown.
 */
package com.dalveren.spx.home.biz.pnr.bean

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a no-argument constructor exists, and Gson keeps these
 * defaults for absent keys while an explicit JSON null still becomes null.
 */
data class PnrTicketSubmitBean(
        @SerializedName("ticket_id") var ticketId: String? = "",
        @SerializedName("recipient_type") var recipientType: Int = 0,
        @SerializedName("recipient_relationship") var recipientRelationShip: Int = 0,
        @SerializedName("recipient_name") var recipientName: String? = "",
        @SerializedName("recipient_document") var recipientDocument: String? = "",
        @SerializedName("parcel_received") var parcelReceived: Boolean = false,
        @SerializedName("image_list") var imageList: List<String>? = ArrayList(),
        @SerializedName("receiver_signature") var receiverSignature: String? = ""
) {
}
