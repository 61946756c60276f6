/*
 * Request body that pairs an encrypted PIN, sent as pin_code, with a nonce.
 */
package com.dalveren.spx.wallet.bean

import com.google.gson.annotations.SerializedName

class ChangePinParams constructor(encryptedPin: String?, nonce: String) {

    @SerializedName("pin_code")
    var encryptedPin: String? = encryptedPin

    @SerializedName("nonce")
    var nonce: String = nonce
}
