/*
 * Carries a full-withdrawal result across Android components as a Parcelable. writeToParcel and
 * Creator.createFromParcel mirror each other field by field, so their order must stay identical.
 * Each of them first asks the patch proxy whether a replacement is installed and, if one is, skips
 * its own body; each class holds its own changeQuickRedirect slot for that check.
 */
package com.dalveren.spx.wallet.bean

import android.os.Parcel
import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class FullWithdrawResultInfo(
    var transactionId: String?,
    val amount: Double,
    var bankName: String?,
    var bankAccountNumberSuffix: String?,
    var bankAccountBindStatus: Int,
    var handlingFee: Double
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // When the proxy result reports isSupported, the method returns at once and none of the
        // six fields below are written.
        if (PatchProxy.proxy(
                arrayOf(
                    dest,
                    flags
                ), this, changeQuickRedirect, false, 8972, arrayOf(
                    Parcel::class.java,
                    Int::class.javaPrimitiveType
                ), Void.TYPE
            ).isSupported
        ) {
            return
        }
        // Write order is transactionId, amount, bankName, suffix, bind status, fee;
        // createFromParcel reads in this same order, so moving one write shifts every later read.
        dest.writeString(transactionId)
        dest.writeDouble(amount)
        dest.writeString(bankName)
        dest.writeString(bankAccountNumberSuffix)
        dest.writeInt(bankAccountBindStatus)
        dest.writeDouble(handlingFee)
    }

    class Creator : Parcelable.Creator<FullWithdrawResultInfo> {
        override fun createFromParcel(parcel: Parcel): FullWithdrawResultInfo? {
            val patchProxyResult = PatchProxy.proxy(
                arrayOf<Any>(parcel),
                this,
                changeQuickRedirect,
                false,
                8971,
                arrayOf(Parcel::class.java),
                FullWithdrawResultInfo::class.java
            )
            // A supported patch result is returned as is; otherwise the six values are read back
            // in write order.
            return if (patchProxyResult.isSupported) {
                patchProxyResult.result as FullWithdrawResultInfo?
            } else FullWithdrawResultInfo(
                parcel.readString(),
                parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<FullWithdrawResultInfo?> {
            return arrayOfNulls(size)
        }

        companion object {
            @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    companion object {
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        val CREATOR: Parcelable.Creator<FullWithdrawResultInfo> = Creator()
    }
}
