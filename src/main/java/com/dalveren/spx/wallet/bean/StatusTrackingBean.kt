/*
 * Gson model of one status entry: status code, failure reason and time.
 */
package com.dalveren.spx.wallet.bean

import com.google.gson.annotations.SerializedName

class StatusTrackingBean(
    @SerializedName("status")
    var status: Int,

    @SerializedName("fail_reason")
    var failReason: String?,

    @SerializedName("time")
    var time: Long
)
