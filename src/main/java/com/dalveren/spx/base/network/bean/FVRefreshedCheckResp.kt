/*
 * Holds a check status read from the JSON field check_status, defaulting to 0.
 */
package com.dalveren.spx.base.network.bean

import com.google.gson.annotations.SerializedName

data class FVRefreshedCheckResp(
    @SerializedName("check_status")
    val checkStatus: Int = 0
)
