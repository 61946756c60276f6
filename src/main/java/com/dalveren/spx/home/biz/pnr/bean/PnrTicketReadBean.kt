/*
 * Gson maps this pair to the JSON keys ticket_id and driver_id.
 */
package com.dalveren.spx.home.biz.pnr.bean

import com.google.gson.annotations.SerializedName

data class PnrTicketReadBean(
        @SerializedName("ticket_id") var ticketId: String?,
        @SerializedName("driver_id") var driverId: Long
) {
}
