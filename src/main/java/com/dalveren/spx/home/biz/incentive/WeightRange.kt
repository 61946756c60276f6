/*
 * Weight bracket with a non-null start and a nullable end.
 */
package com.dalveren.spx.home.biz.incentive

import com.google.gson.annotations.SerializedName

data class WeightRange(
    @SerializedName("start") val start: Long,
    @SerializedName("end") val end: Long?
)
