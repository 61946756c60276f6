/*
 * Handover task from the server, parsed by Gson and passed between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must keep the same field order. The
 * computed properties format the driver and receive time for display.
 */
package com.dalveren.spx.delivery.feeder.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.dalveren.spx.delivery.feeder.FeederFormatter

data class HandoverTaskBean(
    @SerializedName("assignment_task_id") val taskId: String,                   //任务id
    @SerializedName("delivery_driver_id") val driverId: Long,                         //feeder_id
    @SerializedName("delivery_driver_name") val driverName: String,             //feeder_name
    @SerializedName("to_receive_num") val toReceiveNum: Int,
    @SerializedName("to_handover_num") val toHandoverNum: Int,
    @SerializedName("at_scanned_num") val scannedNumber: Int,
    @SerializedName("at_total_num") val totalNumber: Int,
    @SerializedName("handed_over_time") val receiveTime: Long
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them, and any reordering would shift
     * every later value. The !! throws if a parcelled string is null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readLong()
    )

    /**
     * Field order here must match the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(taskId)
        parcel.writeLong(driverId)
        parcel.writeString(driverName)
        parcel.writeInt(toReceiveNum)
        parcel.writeInt(toHandoverNum)
        parcel.writeInt(scannedNumber)
        parcel.writeInt(totalNumber)
        parcel.writeLong(receiveTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion object is named CREATOR, which Android needs in order to rebuild instances
     * from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<HandoverTaskBean> {
        override fun createFromParcel(parcel: Parcel): HandoverTaskBean {
            return HandoverTaskBean(parcel)
        }

        override fun newArray(size: Int): Array<HandoverTaskBean?> {
            return arrayOfNulls(size)
        }
    }

    val driverLabel get() = FeederFormatter.formatDriverLabel(driverId, driverName)
    /**
     * receiveTime is in epoch seconds, and zero gives "-".
     */
    val receiveTimeText get() = FeederFormatter.formatTime2(receiveTime)
}
