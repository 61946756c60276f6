/*
 * Carries an encrypted PIN and its nonce between Android components as a Parcelable. Each property
 * setter and each Parcelable method first asks the patch proxy whether a replacement is installed
 * and, if so, skips its own body, so an assignment can leave the old value in place. The parcel
 * holds two strings, written and read in the same order.
 */
package com.dalveren.spx.wallet.bean

import android.os.Parcel
import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class LocalVerifyPinInfo(encryptedPin: String, nonce: String) : Parcelable {
    var encryptedPin: String = encryptedPin
        set(value) {
            // A supported proxy result ends the setter before assignment, so the old PIN stays.
            if (PatchProxy.proxy(
                    arrayOf(value),
                    this,
                    changeQuickRedirect,
                    false,
                    8975,
                    arrayOf(String::class.java),
                    Void.TYPE
                ).isSupported
            ) {
                return
            }
            field = value
        }

    var nonce: String = nonce
        set(value) {
            // Same guard as the PIN setter: a supported proxy result keeps the previous nonce.
            if (PatchProxy.proxy(
                    arrayOf(value),
                    this,
                    changeQuickRedirect,
                    false,
                    8976,
                    arrayOf(String::class.java),
                    Void.TYPE
                ).isSupported
            ) {
                return
            }
            field = value
        }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (PatchProxy.proxy(
                arrayOf(
                    dest,
                    flags
                ), this, changeQuickRedirect, false, 8977, arrayOf(
                    Parcel::class.java,
                    Int::class.javaPrimitiveType
                ), Void.TYPE
            ).isSupported
        ) {
            return
        }
        // PIN is written first and nonce second; createFromParcel depends on this order.
        dest.writeString(encryptedPin)
        dest.writeString(nonce)
    }

    class Creator : Parcelable.Creator<LocalVerifyPinInfo> {
        override fun createFromParcel(parcel: Parcel): LocalVerifyPinInfo? {
            val patchProxyResult = PatchProxy.proxy(
                arrayOf<Any>(parcel),
                this,
                changeQuickRedirect,
                false,
                8974,
                arrayOf(Parcel::class.java),
                LocalVerifyPinInfo::class.java
            )
            // Without a patch, both strings are read in write order, and a null from either read
            // throws a NullPointerException through the non-null assertion.
            return if (patchProxyResult.isSupported) {
                patchProxyResult.result as LocalVerifyPinInfo?
            } else LocalVerifyPinInfo(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<LocalVerifyPinInfo?> {
            return arrayOfNulls(size)
        }

        companion object {
            @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    companion object {
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        val CREATOR: Parcelable.Creator<LocalVerifyPinInfo> = Creator()
    }
}
