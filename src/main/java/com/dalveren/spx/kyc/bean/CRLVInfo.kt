/*
 * Serializable Gson record of vehicle document fields: renavam, plate, issuing UF, owner
 * identification and name, manufacturing year, and file URL and name. Every field is a nullable
 * String that starts empty, so readers must still handle null.
 */
package com.dalveren.spx.kyc.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CRLVInfo(

    @SerializedName("renavam")
    var renavam: String? = "",

    @SerializedName("license_plate")
    var licensePlate: String? = "",

    @SerializedName("uf_emitting_crlv")
    var ufEmitting: String? = "",

    @SerializedName("vehicle_owner_identification")
    var vehicleOwnerId: String? = "",

    @SerializedName("vehicle_manufacturing_year")
    var vehicleManufacturing: String? = "",

    @SerializedName("crlv_url")
    var crlvUrl: String? = "",

    @SerializedName("crlv_file_name")
    var crlvFileName: String? = "",

    @SerializedName("vehicle_owner_name")
    var vehicleOwnerName: String? = ""

) : Serializable
