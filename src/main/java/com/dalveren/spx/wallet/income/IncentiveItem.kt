/*
 * Gson binds the JSON ctime and amount keys to one incentive entry.
 */
package com.dalveren.spx.wallet.income

import com.google.gson.annotations.SerializedName

data class IncentiveItem(
    @SerializedName("ctime")
    var cTime: Long, // 创建时间（时间戳）
    @SerializedName("amount")
    var amount: Double // 金额
)
