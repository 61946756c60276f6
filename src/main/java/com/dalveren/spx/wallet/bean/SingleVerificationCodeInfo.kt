package com.dalveren.spx.wallet.bean

import com.google.gson.annotations.SerializedName

/**
 * The SMS code that the driver typed, sent to pin_code/verify_sms_code.
 */
class SingleVerificationCodeInfo(
    @SerializedName("verification_code")
    var verificationCode: String?
)
