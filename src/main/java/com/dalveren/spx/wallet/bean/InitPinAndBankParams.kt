/*
 * Request body pairing an encrypted PIN and nonce with bank account details, serialized by Gson
 * under snake_case names. The nonce setter asks the patch proxy first and keeps the old value when
 * a patch claims the call.
 */
package com.dalveren.spx.wallet.bean

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class InitPinAndBankParams(
    @SerializedName("pin_code")
    var encryptedPin: String?,

    nonce: String,
    @SerializedName("account_name")
    var accountName: String?,

    @SerializedName("account_number")
    var accountNumber: String?,

    @SerializedName("bank_code")
    var bankCode: Int
) {
    /**
     * The constructor nonce parameter is not itself a property; it only seeds this one, whose
     * backing field Gson serializes as "nonce".
     */
    @SerializedName("nonce")
    var nonce: String = nonce
        set(value) {
            // If the proxy reports isSupported, the setter returns and the backing field keeps its
            // previous value.
            if (PatchProxy.proxy(
                    arrayOf(value),
                    this,
                    changeQuickRedirect,
                    false,
                    8973,
                    arrayOf(String::class.java),
                    Void.TYPE
                ).isSupported
            ) {
                return
            }
            field = value
        }

    companion object {
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
