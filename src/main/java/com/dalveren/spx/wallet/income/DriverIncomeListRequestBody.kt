/*
 * Gson request body carrying the income display date and time under snake_case JSON keys.
 */
package com.dalveren.spx.wallet.income

import com.google.gson.annotations.SerializedName

/**
 * Both fields are non-null strings; their format is whatever the caller passes.
 */
data class DriverIncomeListRequestBody(
    @SerializedName("income_display_date")
    val displayDate: String,
    @SerializedName("income_display_time")
    val displayTime: String
)
