/*
 * Gson-mapped pair of integer settings for the toll amount and its proof.
 */
package com.dalveren.spx.home.bean.drivereport

import com.google.gson.annotations.SerializedName

class FormConfigTollBean(
        @SerializedName("amount_paid_for_toll")
        var amountPaidForToll: Int,
        @SerializedName("proof_of_toll")
        var proofOfToll: Int
)
