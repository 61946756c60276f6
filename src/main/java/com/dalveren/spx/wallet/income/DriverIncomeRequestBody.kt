/*
 * Holds a date plus a display date and time, which Gson writes under snake_case keys.
 */
package com.dalveren.spx.wallet.income

import com.google.gson.annotations.SerializedName

data class DriverIncomeRequestBody(
    @SerializedName("date")
    val date: String,
    @SerializedName("income_display_date")
    val displayDate: String,
    @SerializedName("income_display_time")
    val displayTime: String
)
