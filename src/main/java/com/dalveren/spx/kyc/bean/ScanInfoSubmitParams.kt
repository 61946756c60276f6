/*
 * Carries driver identity, licence date and licence image fields under snake_case JSON keys
 * through Gson; unlike LocationInfo it is not Serializable.
 */
package com.dalveren.spx.kyc.bean

import com.google.gson.annotations.SerializedName

/**
 * All properties default to null, so callers set only what they have, and Gson's default settings
 * leave null fields out of the JSON it writes.
 */
data class ScanInfoSubmitParams constructor(
    @field:SerializedName("driver_name")
    var driverName: String? = null,

    @field:SerializedName("cpf")
    var cpf: String? = null,

    @field:SerializedName("license_expire_date")
    var licenseExpireDate: Long? = null,

    @field:SerializedName("license_number")
    var licenceNum: String? = null,

    @field:SerializedName("cnh_issue_date")
    var cnhIssueDate: Long? = null,

    @field:SerializedName("rg")
    var rg: String? = null,

    @field:SerializedName("rne")
    var rne: String? = null,

    @field:SerializedName("birth_date")
    var birthDate: Long? = null,

    @field:SerializedName("mother_name")
    var motherName: String? = null,

    @field:SerializedName("license_img_front")
    var frontLicenseImg: String? = null,

    @field:SerializedName("license_img_back")
    var backLicenseImg: String? = null
)
