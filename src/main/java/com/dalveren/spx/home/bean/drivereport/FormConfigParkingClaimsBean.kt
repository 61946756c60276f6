/*
 * Gson-mapped pair of integer settings for the parking claim amount and its proof.
 */
package com.dalveren.spx.home.bean.drivereport

import com.google.gson.annotations.SerializedName

class FormConfigParkingClaimsBean(
        @SerializedName("amount_paid_for_parking")
        var amountPaidForParking: Int,
        @SerializedName("proof_of_parking")
        var proofOfParking: Int
)
