/*
 * Gson-mapped response holding one integer request_id, zero by default.
 */
package com.dalveren.spx.kyc.bean

import com.google.gson.annotations.SerializedName

data class AcceptTermsResp(
    @SerializedName("request_id")
    val requestId: Int = 0,
)
