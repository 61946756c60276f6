/*
 * Holds an address for Gson, mapping each property to its snake_case JSON key.
 */
package com.dalveren.spx.kyc.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property has a default, so a no-argument instance exists; cityId starts at -1 while the
 * text fields start empty.
 */
data class LocationInfo constructor(
    @field:SerializedName("zip_code")
    var zipCode: String = "",

    @field:SerializedName("street_name")
    var streetName: String = "",

    @field:SerializedName("neighbourhood_name")
    var neighbourhood: String = "",

    @field:SerializedName("city_id")
    var cityId: Long = -1L,

    @field:SerializedName("address_number")
    var addressNumber: String = ""
) : Serializable
