/*
 * Mutable driver profile that Gson fills from snake_case keys and that is also Serializable. Date
 * fields are Long values that start at -1 for unset. Most strings start empty, while the rg and
 * rne group stays nullable. The companion's clone builds an instance from KycDetailFields, and
 * hasEdit checks whether either licence image string is filled.
 */
package com.dalveren.spx.kyc.bean

import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Sentinel for an unset date, equal to the -1 defaults of birthDate, licenseExpireDate,
 * licenseFirstDate and cnhIssueDate.
 */
const val NO_DATE = -1L

data class BasicInfo(
    @SerializedName("driver_name")
    var driverName: String = "",
    @SerializedName("gender")
    var gender: Int = 0,
    @SerializedName("phone")
    var phone: String = "",
    @SerializedName("driver_email")
    var email: String = "",
    @SerializedName("license_number")
    var licenceNum: String = "",

    @SerializedName("cnh_security_code")
    var cnhSecurityCode: String = "",
    @SerializedName("birth_date")
    var birthDate: Long = -1,
    @SerializedName("license_expire_date")
    var licenseExpireDate: Long = -1,

    @SerializedName("cnh_observation")
    var cnhObservation: List<String> = ArrayList(),
    @SerializedName("cnh_observation_na")
    var isCnhObservationNA: Boolean = false,
    @SerializedName("uf_issue_cnh")
    var ufIssueCnh: String = "",
    @SerializedName("license_first_date")
    var licenseFirstDate: Long = -1,
    @SerializedName("license_type")
    var licenseType: Int = 0,
    @SerializedName("license_type_name")
    var licenseTypeName: String = "",

    @SerializedName("mother_name")
    var motherName: String = "",
    @SerializedName("father_name")
    var fatherName: String? = null,
    @SerializedName("father_name_not_declared")
    var isFatherNameNotDeclared: Boolean = false,

    @SerializedName("cnh_issue_date")
    var cnhIssueDate: Long = -1,

    @SerializedName("cpf")
    var cpf: String = "",

    @SerializedName("cnpj_number")
    var cnpj: String = "",

    @SerializedName("license_img_front")
    var frontLicenseImg: String = "",
    @SerializedName("license_img_back")
    var backLicenseImg: String = "",
    @SerializedName("nationality")
    var nationality: Int = 0,

    @SerializedName("rg")
    var rg: String? = null,
    @SerializedName("uf_issue_rg")
    var registeredUfRg: String? = null,

    @SerializedName("origin_country_id")
    var originCountryId: String? = null,
    @SerializedName("rne")
    var rne: String? = null,
    @SerializedName("rne_expire_date")
    var rneExpireDate: Long? = null,
    @SerializedName("registered_uf_rne")
    var registeredUfRne: String? = null

) : Serializable {

    // True when at least one licence image string is non-empty. TextUtils.isEmpty treats null and
    // "" alike, so a front of "" with a back of "b.jpg" yields true.
    fun hasEdit(): Boolean {
        return !TextUtils.isEmpty(frontLicenseImg) || !TextUtils.isEmpty(backLicenseImg)
    }

    companion object : Serializable {

        /**
         * Copies KycDetailFields into a fresh BasicInfo, replacing each null with a fallback: ""
         * for strings and -1 for numbers and dates. These numeric fallbacks differ from the
         * constructor defaults. A null gender becomes -1 here, whereas BasicInfo() leaves it at 0,
         * and licenseType and nationality behave the same way.
         */
        fun clone(detailFields: KycDetailFields): BasicInfo {
            return BasicInfo().apply {
                driverName = detailFields.driverName ?: ""
                gender = detailFields.gender ?: -1
                phone = detailFields.phone ?: ""
                email = detailFields.email ?: ""
                licenceNum = detailFields.licenceNum ?: ""
                cnhSecurityCode = detailFields.cnhSecurityCode ?: ""
                birthDate = detailFields.birthDate ?: -1
                licenseExpireDate = detailFields.licenseExpireDate ?: -1
                // The observation list and its NA flag are assigned with no fallback.
                cnhObservation = detailFields.cnhObservation
                isCnhObservationNA = detailFields.isCnhObservationNA
                ufIssueCnh = detailFields.ufIssueCnh ?: ""
                licenseFirstDate = detailFields.licenseFirstDate ?: -1
                licenseType = detailFields.licenseType ?: -1
                licenseTypeName = detailFields.licenseTypeName ?: ""
                motherName = detailFields.motherName ?: ""
                // fatherName falls back to "" rather than its null default, so a cloned record
                // never holds a null fatherName.
                fatherName = detailFields.fatherName ?: ""
                isFatherNameNotDeclared = detailFields.isFatherNameNotDeclared
                cnhIssueDate = detailFields.cnhIssueDate ?: -1
                cpf = detailFields.cpf ?: ""
                cnpj = detailFields.cnpj ?: ""
                frontLicenseImg = detailFields.frontLicenseImg ?: ""
                backLicenseImg = detailFields.backLicenseImg ?: ""
                nationality = detailFields.nationality ?: -1

                // These six nullable fields take detailFields' values as they are, so nulls pass
                // through unchanged.
                rg = detailFields.rg
                registeredUfRg = detailFields.registeredUfRg
                originCountryId = detailFields.originCountryId
                rne = detailFields.rne
                rneExpireDate = detailFields.rneExpireDate
                registeredUfRne = detailFields.registeredUfRne
            }
        }
    }
}
