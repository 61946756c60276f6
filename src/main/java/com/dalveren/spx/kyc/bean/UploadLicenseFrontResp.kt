/*
 * Holds the fields read from the front of a license, each mapped from a snake_case JSON key by
 * Gson. It repeats the issue date, rg and rne that UploadLicenseBackResp also carries, so both
 * sides can report them. It is Serializable so it can be passed whole inside UploadLicenseResult.
 */
package com.dalveren.spx.kyc.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field is nullable, so absent keys come back as null; the dates are Long values whose unit
 * is not fixed here.
 */
data class UploadLicenseFrontResp(
        /**
         * 持证人
         */
        @SerializedName("driver_name")
        val driverName: String?,

        /**
         * 认证号
         */
        @SerializedName("license_number")
        val licenseNumber: String?,

        /**
         * 认证的有效期
         */
        @SerializedName("license_expire_date")
        val licenseExpireDate: Long?,

        /**
         * 母亲姓名
         */
        @SerializedName("mother_name")
        val motherName: String?,

        /**
         * 巴西公民个人身份证
         */
        @SerializedName("cpf")
        val cpf: String?,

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
         * 出生日期
         */
        @SerializedName("birth_date")
        val birthDate: Long?,

        /**
         * 正面图片
         */
        @SerializedName("license_img_front")
        val frontLicenseImg: String?
) : Serializable
