/*
 * Request body holding a single trip ID, which Gson writes under the key trip_id.
 */
package com.dalveren.spx.transport.bean.rfid

import com.google.gson.annotations.SerializedName

data class ReportCompleteUnloadWithRfidParams(
    @field:SerializedName("trip_id")
    val tripId: Long
)
