/*
 * Gson-mapped submission response holding an integer result code and an integer error-field code.
 */
package com.dalveren.spx.kyc.bean

import com.google.gson.annotations.SerializedName

data class KycCompleteSubmitResp(
    @SerializedName("registration_result")
    val registrationResult: Int,
    @SerializedName("err_field")
    val errField: Int

)
