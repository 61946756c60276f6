package com.dalveren.ubt.model

import com.google.gson.annotations.SerializedName

/**
 * current_id (serialized as "lc_id") is the only non-null field. The other fields may be
 * null.
 */
data class PreSource(
    @SerializedName("lc_id") val current_id: String,
    @SerializedName("page_type") val page_type: String?,
    @SerializedName("page_section") val page_section: String?,
    @SerializedName("target_type") val target_type: String?,
    @SerializedName("position_id") val position_id: String?,
    @SerializedName("tracker_id") val tracker_id: Long?,
    @SerializedName("target_type_ext") val target_type_ext: String?,
)
