/*
 * Gson wrapper around a single bank account id stored as Long.
 */
package com.dalveren.spx.wallet.bean

import com.google.gson.annotations.SerializedName

class SingleBankAccountIdInfo(
    @SerializedName("bank_account_id")
    var bankAccountId: Long
)
