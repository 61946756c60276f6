/*
 * Gson wrapper around a single, possibly null, account number.
 */
package com.dalveren.spx.wallet.bean

import com.google.gson.annotations.SerializedName

class SingleAccountNumberInfo(
    @SerializedName("account_number")
    var accountNumber: String?
)
