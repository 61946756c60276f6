/*
 * Gson model of a PIN check reply: error count, active time and remaining attempts.
 */
package com.dalveren.spx.wallet.bean

import com.google.gson.annotations.SerializedName

class PinVerifyResult(
    @SerializedName("error_count")
    var errorCount: Int,

    @SerializedName("active_time")
    var activeTime: Long,

    @SerializedName("remain_count")
    var remainCount: Int
)
