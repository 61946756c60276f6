/*
 * Gson-mapped group of three nullable InfoOption entries, one per business kind, left null when
 * their JSON keys are absent. Equality compares each entry with ==, so it relies on InfoOption's
 * own equals.
 */
package com.dalveren.sc.chat.business.network.bff.models

import com.google.gson.annotations.SerializedName

class ConvInfoOption(
    @SerializedName("shopee_food_option")
    val shopeeFoodOption: InfoOption? = null,
    @SerializedName("spx_instant_option")
    val spxInstantOption: InfoOption? = null,
    @SerializedName("spx_logistics_option")
    val spxLogisticsOption: InfoOption? = null,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConvInfoOption) return false

        if (shopeeFoodOption != other.shopeeFoodOption) return false
        if (spxInstantOption != other.spxInstantOption) return false
        if (spxLogisticsOption != other.spxLogisticsOption) return false

        return true
    }

    override fun hashCode(): Int {
        // Calls hashCode on values that may be null; Kotlin's Any?.hashCode() returns 0 for null,
        // so an all-null option hashes to 0.
        var result = shopeeFoodOption.hashCode()
        result = 31 * result + spxInstantOption.hashCode()
        result = 31 * result + spxLogisticsOption.hashCode()
        return result
    }

    override fun toString(): String {
        return "ConvInfoOption(shopeeFoodOption=$shopeeFoodOption, spxInstantOption=$spxInstantOption, spxLogisticsOption=$spxLogisticsOption)"
    }
}
