/*
 * Gson-mapped pair of integer settings for the mell section of a report form.
 */
package com.dalveren.spx.home.bean.drivereport

import com.google.gson.annotations.SerializedName

class FormConfigMellBean(
    @SerializedName("amount_paid_for_mell")
    var amountPaidForMell: Int,
    @SerializedName("proof_of_mell")
    var proofOfMell: Int
)
