/*
 * Carries the content of a hybrid title bar, that is the left text and icon type, the title, and
 * the right text and icon type. It is read from JSON through Gson SerializedName keys and passed
 * between Android components as a Parcelable. equals, hashCode and toString are written by hand
 * over the same five fields. writeToParcel and the creator's createFromParcel must keep one field
 * order. All of these except describeContents and newArray first defer to PatchProxy when it
 * reports the call supported.
 */
package com.dalveren.spx.web.hybrid.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

/**
 * When an icon type is omitted from the constructor, the left one defaults to 1 and the right one
 * to 0.
 */
data class TitleBarInfo(
    @SerializedName("leftTxt")
    var leftTxt: String? = null,
    @SerializedName("leftIconType")
    var leftIconType: Int = 1,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("rightTxt")
    var rightTxt: String? = null,
    @SerializedName("rightIconType")
    var rightIconType: Int = 0
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(other), this, changeQuickRedirect, false, 9726, arrayOf<Class<*>?>(Any::class.java), Boolean::class.java)
        if (result.isSupported) {
            return result.result as Boolean
        }
        if (this === other) {
            return true
        }
        if (other !is TitleBarInfo) {
            return false
        }
        // Strings compare by value and nulls count as equal, so two instances with all fields
        // matching are equal.
        return leftTxt == other.leftTxt &&
                leftIconType == other.leftIconType &&
                title == other.title &&
                rightTxt == other.rightTxt &&
                rightIconType == other.rightIconType
    }

    override fun hashCode(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 9725, arrayOf<Class<*>?>(), Int::class.java)
        if (result.isSupported) {
            return result.result as Int
        }
        // Folds the fields in with multiplier 31, with a null string counting as 0. For all-null
        // strings with icon types 1 and 0, the hash goes 1, then 31, then 961, and returns 29791.
        var hash = leftTxt?.hashCode() ?: 0
        hash = hash * 31 + leftIconType
        hash = hash * 31 + (title?.hashCode() ?: 0)
        hash = hash * 31 + (rightTxt?.hashCode() ?: 0)
        return hash * 31 + rightIconType
    }

    override fun toString(): String {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 9724, arrayOf<Class<*>?>(), String::class.java)
        if (result.isSupported) {
            return result.result as String
        }
        return "TitleBarInfo(leftTxt=" + leftTxt + ", leftIconType=" + leftIconType + ", title=" + title +
                ", rightTxt=" + rightTxt + ", rightIconType=" + rightIconType + ")"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.proxy(arrayOf<Any>(parcel, flags), this, changeQuickRedirect, false, 9727, arrayOf<Class<*>?>(Parcel::class.java, Int::class.java), Void.TYPE).isSupported) {
            return
        }
        // The write order is string, int, string, string, int; createFromParcel reads the fields
        // back in exactly this sequence, so the two must change together.
        parcel.writeString(leftTxt)
        parcel.writeInt(leftIconType)
        parcel.writeString(title)
        parcel.writeString(rightTxt)
        parcel.writeInt(rightIconType)
    }

    override fun describeContents(): Int {
        return 0
    }

    class TitleBarInfoCreator : Parcelable.Creator<TitleBarInfo> {
        override fun createFromParcel(parcel: Parcel): TitleBarInfo {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(parcel), this, changeQuickRedirect, false, 9721, arrayOf<Class<*>?>(Parcel::class.java), TitleBarInfo::class.java)
            if (result.isSupported) {
                return result.result as TitleBarInfo
            }
            // Reads the values in the order they were written, and a null string written to the
            // parcel comes back as null.
            return TitleBarInfo(
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<TitleBarInfo?> {
            return arrayOfNulls(size)
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Exposed as a static JVM field named CREATOR so that Android's Parcelable machinery can
         * find it reflectively.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TitleBarInfo> = TitleBarInfoCreator()
    }

}
