/*
 * Gson model that splits the filter response into delivery, pickup and return sections. Each
 * section is parsed as DynamicFilterInfo and stays null when its key is absent.
 */
package com.dalveren.spx.home.biz.incentive

import com.google.gson.annotations.SerializedName

data class DynamicFilterResponse(
    @SerializedName("delivery")
    var deliveryFilter: DynamicFilterInfo? = null,
    @SerializedName("pickup")
    var pickUpFilter: DynamicFilterInfo? = null,
    @SerializedName("return")
    var returnFilter: DynamicFilterInfo? = null,
)
