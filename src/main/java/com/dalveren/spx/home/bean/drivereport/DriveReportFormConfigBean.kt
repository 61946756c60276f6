/*
 * Groups the eight sections of the drive report form configuration, each a separate bean under its
 * own Gson key. The mell and sailing sections are nullable and may be absent; the other six are
 * declared non-null.
 */
package com.dalveren.spx.home.bean.drivereport

import com.google.gson.annotations.SerializedName

/**
 * No parameter has a default, so Kotlin generates no no-argument constructor and callers must pass
 * all eight sections.
 */
class DriveReportFormConfigBean(
    typeOfTripAndGeneralDriverInfoBean: FormConfigTypeOfTripAndGeneralDriverInfoBean,
    vehicleConditionBean: FormConfigVehicleConditionBean,
    mileageAndFuelBean: FormConfigMileageAndFuelBean,
    parkingClaims: FormConfigParkingClaimsBean,
    tollBean: FormConfigTollBean,
    mellBean: FormConfigMellBean?,
    otherBean: FormConfigOtherBean,
    sailingBean: FormConfigSailingBean?
) {
    /**
     * ① Type of Trip And General Driver Info
     */
    @SerializedName("type_of_trip_and_general_driver_info")
    var typeOfTripAndGeneralDriverInfoBean: FormConfigTypeOfTripAndGeneralDriverInfoBean = typeOfTripAndGeneralDriverInfoBean
        set(value) {
            // Plain assignment only; Gson writes fields reflectively, so logic added to this
            // setter would run on Kotlin writes but not during deserialization.
            field = value
        }

    /**
     * ② vehicle condition
     */
    @SerializedName("vehicle_condition")
    var vehicleConditionBean: FormConfigVehicleConditionBean = vehicleConditionBean
        set(value) {
            field = value
        }

    /**
     * ③ Mileage And Fuel
     */
    @SerializedName("mileage_and_fuel")
    var mileageAndFuelBean: FormConfigMileageAndFuelBean = mileageAndFuelBean
        set(value) {
            field = value
        }

    /**
     * ④ Parking Claims
     */
    @SerializedName("parking_claims")
    var parkingClaims: FormConfigParkingClaimsBean = parkingClaims
        set(value) {
            field = value
        }

    /**
     * ⑤ Toll
     */
    @SerializedName("toll")
    var tollBean: FormConfigTollBean = tollBean
        set(value) {
            field = value
        }

    /**
     * ⑥ Mell
     */
    @SerializedName("mell")
    var mellBean: FormConfigMellBean? = mellBean

    /**
     * ⑦ Other
     */
    @SerializedName("other")
    var otherBean: FormConfigOtherBean = otherBean
        set(value) {
            // Same pass-through setter as the others; mellBean and sailingBean use default
            // accessors, which behave identically.
            field = value
        }

    /**
     * ⑧ Sailing
     */
    @SerializedName("sailing")
    var sailingBean: FormConfigSailingBean? = sailingBean
}
