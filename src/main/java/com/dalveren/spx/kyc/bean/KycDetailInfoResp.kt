package com.dalveren.spx.kyc.bean

import com.google.gson.annotations.SerializedName

/**
 * Gson skips these Kotlin defaults, because the last two fields lack one.
 */
data class KycDetailInfoResp(

    @SerializedName("request_id") val requestId: Int = 0,
    @SerializedName("request_progress")val reqProgress: Int = 0,
    @SerializedName("request_status")  val reqStatus: Int = 1,
    @SerializedName("allow_edit_all")  val allowEditAll: Boolean = true,
    @SerializedName("allow_edit_fields")  val allowEditFields: List<String>,
    @SerializedName("request_data")    val kycDetailFields: KycDetailFields


)
