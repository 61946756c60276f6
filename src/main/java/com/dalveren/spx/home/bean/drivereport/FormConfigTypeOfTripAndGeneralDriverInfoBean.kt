/*
 * Gson-mapped integer settings for the trip type and general driver information entries of a drive
 * report form.
 */
package com.dalveren.spx.home.bean.drivereport

import com.google.gson.annotations.SerializedName

/**
 * The property lineHaulTrips is read from the singular JSON key line_haul_trip, so searching the
 * payload for the plural name finds nothing.
 */
class FormConfigTypeOfTripAndGeneralDriverInfoBean(
        @SerializedName("type_of_trip")
        var typeOfTrip: Int,
        @SerializedName("function_of_trip")
        var functionOfTrip: Int,
        @SerializedName("vehicle_plate_number")
        var vehiclePlateNumber: Int,
        @SerializedName("driver")
        var driver: Int,
        @SerializedName("assigned_hub")
        var assignedHub: Int,
        @SerializedName("date_of_drive")
        var dateOfDrive: Int,
        @SerializedName("completion_of_drive")
        var completionOfDrive: Int,
        @SerializedName("line_haul_trip")
        var lineHaulTrips: Int
)
