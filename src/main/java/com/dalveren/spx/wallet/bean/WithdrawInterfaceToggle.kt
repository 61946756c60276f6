package com.dalveren.spx.wallet.bean

import com.google.gson.annotations.SerializedName

/**
 * 提现接口切换
 */
class WithdrawInterfaceToggle(
        @SerializedName("withdraw_enabled")
        var isNewInterface: Boolean? = false
)
