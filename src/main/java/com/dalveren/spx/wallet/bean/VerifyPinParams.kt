package com.dalveren.spx.wallet.bean

import com.google.gson.annotations.SerializedName

/**
 * 校验交易密码参数
 */
class VerifyPinParams(
    @SerializedName("ticket")
    var randomTicket: String,
    @SerializedName("ts")
    var timestamp: Long
)
