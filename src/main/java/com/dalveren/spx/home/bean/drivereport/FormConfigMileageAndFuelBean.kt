/*
 * Gson-mapped integer settings for the mileage, fuel level and gas fill-up entries of a drive
 * report form. The @SerializedName values, not the Kotlin names, fix the JSON keys, so properties
 * can be renamed without changing parsing.
 */
package com.dalveren.spx.home.bean.drivereport

import com.google.gson.annotations.SerializedName

class FormConfigMileageAndFuelBean(
        @SerializedName("mileage_before_drive")
        var mileage: Int,
        @SerializedName("proof_of_mileage")
        var proofOfMileage: Int,
        @SerializedName("fuel_level_before_drive")
        var fuelLevel: Int,
        @SerializedName("amount_of_gas_filled_up")
        var amountOfGasFilledUp: Int,
        @SerializedName("cost_of_gas_filled_up")
        var costOfGasFilledUp: Int,
        @SerializedName("pay_slip_for_filling_the_gas")
        var paySlipForFillingTheGas: Int
)
