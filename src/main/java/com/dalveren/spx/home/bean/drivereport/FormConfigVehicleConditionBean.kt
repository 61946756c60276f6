/*
 * Gson-mapped integer settings for the vehicle condition entries of a drive report form: brakes,
 * lamps, clutch, tires, radiator, oil, two safety tool entries, inspection results and damage
 * proof.
 */
package com.dalveren.spx.home.bean.drivereport

import com.google.gson.annotations.SerializedName

/**
 * The safety tool properties end in One and Two, while their JSON keys end in the digits 1 and 2.
 */
class FormConfigVehicleConditionBean(
        @SerializedName("brake_condition")
        var brakeCondition: Int,
        @SerializedName("lamp_condition")
        var lampCondition: Int,
        @SerializedName("clutch_condition")
        var clutchCondition: Int,
        @SerializedName("tire_condition")
        var tireCondition: Int,
        @SerializedName("radiator_condition")
        var radiatorCondition: Int,
        @SerializedName("oil_condition")
        var oilCondition: Int,
        @SerializedName("safety_tools1")
        var safetyToolsOne: Int,
        @SerializedName("safety_tools2")
        var safetyToolsTwo: Int,
        @SerializedName("vehicle_inspection_results")
        var vehicleInspectionResults: Int,
        @SerializedName("damage_proof_photo_and_remarks")
        var damageProofPhotoAndRemarks: Int
)
