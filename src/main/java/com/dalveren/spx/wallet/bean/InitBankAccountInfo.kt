/*
 * Holds a driver's name, bank name and account number, mapped to snake_case JSON keys by Gson.
 */
package com.dalveren.spx.wallet.bean

import com.google.gson.annotations.SerializedName

class InitBankAccountInfo(
    @SerializedName("driver_name")
    var driverName: String?,

    @SerializedName("bank_name")
    var bankName: String?,

    @SerializedName("account_number")
    var accountNumber: String?
)
