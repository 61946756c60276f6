/*
 * Response model that maps the err_field key to one integer.
 */
package com.dalveren.spx.kyc.bean

import com.google.gson.annotations.SerializedName

data class CommonSubmitResp(
    @SerializedName("err_field")
    val errField: Int
)
