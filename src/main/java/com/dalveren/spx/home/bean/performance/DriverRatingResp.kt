/*
 * Holds a driver's computed rating and the number of ratings it rests on, read by Gson from
 * calculated_rating and number_of_rating_received; the companion field is a Robust patch hook.
 */
package com.dalveren.spx.home.bean.performance

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect

data class DriverRatingResp(
        @SerializedName("calculated_rating")
        val calculatedRating: Float,
        @SerializedName("number_of_rating_received")
        val numOfRatingReceived: Int
) {
        companion object {
                @JvmField
                var changeQuickRedirect: ChangeQuickRedirect? = null
        }
}
