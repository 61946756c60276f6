/*
 * Carries optional tracing identifiers for a notification and moves them through an Android Parcel
 * as four nullable strings, written and read in one fixed order.
 */
package com.dalveren.spx.base.noti.data

import android.os.Parcel
import android.os.Parcelable

data class NotificationReportInfo(
    val traceId: String? = null,
    val seqId: String? = null,
    val msgId: String? = null,
    val type: String? = null,
) : Parcelable {

    object ParcelCreator : Parcelable.Creator<NotificationReportInfo> {
        /**
         * Reads traceId, seqId, msgId and type in the same order writeToParcel writes them;
         * changing one order without the other shifts values between fields.
         */
        override fun createFromParcel(parcel: Parcel): NotificationReportInfo {
            return NotificationReportInfo(
                traceId = parcel.readString(),
                seqId = parcel.readString(),
                msgId = parcel.readString(),
                type = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<NotificationReportInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationReportInfo> = ParcelCreator
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(traceId)
        parcel.writeString(seqId)
        parcel.writeString(msgId)
        parcel.writeString(type)
    }
}
