/*
 * Gson fills these fields from the min_date, max_date and driver_income_list keys; incomeList
 * stays null when that key is absent.
 */
package com.dalveren.spx.wallet.income

import com.google.gson.annotations.SerializedName

data class DriverIncomeListResponse(
    @SerializedName("max_date")
    var maxDate: String,
    @SerializedName("min_date")
    var minDate: String,
    @SerializedName("driver_income_list")
    var incomeList: List<IncomeListItem>?
)
