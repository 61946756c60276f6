package com.dalveren.spx.wallet.bean

import com.google.gson.annotations.SerializedName

/**
 * 验证TOB token参数
 */
class VerifyTobTokenParams(
    @SerializedName("token") var token: String?
)
