package com.dalveren.spx.wallet.bean

import com.google.gson.annotations.SerializedName

/**
 * 验证交易密码返回值
 */
class VerifyPinInfo(
    @SerializedName("nonce") var nonce: String?,
    @SerializedName("pin_verify_result") var pinVerifyResult: PinVerifyResult? = null
)
