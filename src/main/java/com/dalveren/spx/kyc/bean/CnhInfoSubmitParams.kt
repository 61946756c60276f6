/*
 * Holds a driver's licence form as Gson-serialized fields to submit. Every property is a mutable
 * var with an empty or zero default, so an instance can start empty and be filled field by field.
 */
package com.dalveren.spx.kyc.bean

import com.google.gson.annotations.SerializedName

data class CnhInfoSubmitParams(
    @SerializedName("driver_name")
    var driverName: String = "",

    @SerializedName("cpf")
    var cpf: String = "",

    @SerializedName("license_first_date")
    var licenseFirstDate: Long = 0L,

    @SerializedName("license_expire_date")
    var licenseExpireDate: Long = 0L,

    @SerializedName("license_number")
    var licenceNum: String = "",

    @SerializedName("license_type")
    var licenseType: Int = 0,

    @SerializedName("uf_issue_cnh")
    var ufIssueCnh: String = "",

    @SerializedName("cnh_issue_date")
    var cnhIssueDate: Long = 0L,

    @SerializedName("cnh_security_code")
    var cnhSecurityCode: String = "",

    @SerializedName("cnh_observation")
    var cnhObservation: List<String> = ArrayList(),

    @SerializedName("cnh_observation_na")
    var isCnhObservationNA: Boolean = false

)
