/*
 * Holds the parsed reply to a scan info submission: an error field code and the front and back
 * license image strings.
 */
package com.dalveren.spx.kyc.bean

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so keys missing from the JSON keep those defaults.
 */
data class ScanInfoSubmitResp(

        /**
         * 错误结果
         */
        @SerializedName("err_field")
        val errorField: Int = 0,

        /**
         * 正面图片
         */
        @SerializedName("license_img_front")
        val frontLicenseImg: String = "",

        /**
         * 反面图片
         */
        @SerializedName("license_img_back")
        val backLicenseImg: String = ""
)
