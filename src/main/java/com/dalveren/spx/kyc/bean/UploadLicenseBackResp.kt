/*
 * Holds the fields read from the back of a license: issue date, two identity numbers and the back
 * image, each mapped from a JSON key by Gson.
 */
package com.dalveren.spx.kyc.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field is nullable, so a missing key gives null; Serializable lets it travel inside
 * UploadLicenseResult.
 */
data class UploadLicenseBackResp(

        /**
         * 证件发放日期
         */
        @SerializedName("cnh_issue_date")
        val cnhIssueDate: Long?,

        /**
         * 巴西个人身份证
         */
        @SerializedName("rg")
        val rg: String?,

        /**
         * 巴西外国人身份证
         */
        @SerializedName("rne")
        val rne: String?,

        /**
         * 反面图片
         */
        @SerializedName("license_img_back")
        val backLicenseImg: String?
) : Serializable
