/*
 * One dated income amount, the element type of DriverIncomeListResponse.incomeList.
 */
package com.dalveren.spx.wallet.income

import com.google.gson.annotations.SerializedName

data class IncomeListItem(
    @SerializedName("date")
    var date: String,     // 日期
    @SerializedName("amount")
    var amount: Double // 金额
)
