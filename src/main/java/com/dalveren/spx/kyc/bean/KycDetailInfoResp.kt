/*
 * Gson-mapped answer to a KYC detail request: request id, progress and status codes, edit
 * permissions and the nested form fields. Named integer codes for error fields, request statuses
 * and progress steps are declared alongside it.
 */
package com.dalveren.spx.kyc.bean

import com.google.gson.annotations.SerializedName

/**
 * Error-field codes are not contiguous: 7 and 16 to 18 have no constant, and the CNH observation
 * code 30 is declared before 28 and 29.
 */
const val ERROR_FIELD_DRIVER_NAME = 1
const val ERROR_FIELD_EMAIL = 2
const val ERROR_FIELD_LICENSE_NUMBER = 3
const val ERROR_FIELD_CPF = 4
const val ERROR_FIELD_CNPJ = 5
const val ERROR_FIELD_RG_NUMBER = 6
const val ERROR_FIELD_BIRTH_DATE = 8
const val ERROR_FIELD_LICENSE_TYPE = 9
const val ERROR_FIELD_RG_ISSUANCE_DATE = 10
const val ERROR_FIELD_ORIGIN_COUNTRY = 11
const val ERROR_FIELD_RNE = 12
const val ERROR_FIELD_RNE_EXPIRE_DATE = 13
const val ERROR_FIELD_REGISTERED_UF_RNE = 14
const val ERROR_FIELD_CITY_ID = 15
const val ERROR_FIELD_FRONT_LICENSE_IMG = 19
const val ERROR_FIELD_BACK_LICENSE_IMG = 20
const val ERROR_FILED_RENAVAM = 21
const val ERROR_FILED_LICENSE_PLATE = 22
const val ERROR_FIELD_UF_EMITTING_CRLV = 23
const val ERROR_FIELD_VEHICLE_OWNER_ID = 24
const val ERROR_FILED_VEHICLE_MANU_YEAR = 25
const val ERROR_FIELD_CRLV_URL = 26
const val ERROR_FIELD_CRLV_FILE_NAME = 27
const val ERROR_FIELD_CNH_OBSERVATION = 30
const val ERROR_FIELD_LICENSE_EXPIRE_DATE = 28
const val ERROR_FIELD_UF_ISSUE_RG = 29

/**
 * Status codes skip 2, so no constant here maps to that value.
 */
const val REQUEST_STATUS_DRAFT = 1
const val REQUEST_STATUS_PROCESSING = 3
const val REQUEST_STATUS_PASS = 4
const val REQUEST_STATUS_FAIL = 5
const val REQUEST_STATUS_ONHOLD = 6
const val REQUEST_STATUS_DRIVER_EDITING = 7
const val REQUEST_STATUS_DRIVER_TERMINATED = 8

/**
 * Progress codes are spaced by thousands, with 1001 and 1002 placed between 1000 and 2000.
 */
const val PROGRESS_INIT = 0
const val PROGRESS_BASIC_INFO = 1000
const val PROGRESS_SAVE_OCR = 1001
const val PROGRESS_CHECK_OCR = 1002
const val PROGRESS_ADDRESS_INFO = 2000
const val PROGRESS_VEHICLE_INFO = 3000
const val PROGRESS_CRLV_INFO = 4000

/**
 * reqStatus defaults to 1, the same value as REQUEST_STATUS_DRAFT, and allowEditAll defaults to
 * true. allowEditFields and kycDetailFields have no defaults and must be passed when the class is
 * constructed directly.
 */
data class KycDetailInfoResp(

    @SerializedName("request_id") val requestId: Int = 0,
    @SerializedName("request_progress")val reqProgress: Int = 0,
    @SerializedName("request_status")  val reqStatus: Int = 1,
    @SerializedName("allow_edit_all")  val allowEditAll: Boolean = true,
    @SerializedName("allow_edit_fields")  val allowEditFields: List<String>,
    @SerializedName("request_data")    val kycDetailFields: KycDetailFields


)
