/*
 * Serializable city record linked to its state by stateId. combinedName has no SerializedName, so
 * Gson uses its field name.
 */
package com.dalveren.spx.kyc.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CityInfo(
    @SerializedName("state_id") val stateId: Long,
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String?,
    @SerializedName("state_name") val stateName: String?,
    var combinedName: String?
) : Serializable
