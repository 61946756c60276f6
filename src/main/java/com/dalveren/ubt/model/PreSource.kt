package com.dalveren.ubt.model

import com.google.gson.annotations.SerializedName

/**
 * lastClickEventId (serialized as "lc_id") is the only non-null field. The other fields may be
 * null.
 */
data class PreSource(
    @SerializedName("lc_id") val lastClickEventId: String,
    @SerializedName("page_type") val pageType: String?,
    @SerializedName("page_section") val pageSection: String?,
    @SerializedName("target_type") val targetType: String?,
    @SerializedName("position_id") val positionId: String?,
    @SerializedName("tracker_id") val trackerId: Long?,
    @SerializedName("target_type_ext") val targetTypeExt: String?,
)
