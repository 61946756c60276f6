/*
 * Withdrawal request body giving the bank account ID, amount in cents, withdraw method and handing
 * fee. Gson writes each field under its snake_case key.
 */
package com.dalveren.spx.wallet.bean

import com.google.gson.annotations.SerializedName

class ApplyWithdrawParams constructor(bankAccountId: Long, amountCent: Long, withdrawMethod: Int, handingFee: Long) {

    @SerializedName("bank_account_id")
    var bankAccountId: Long = bankAccountId

    @SerializedName("amount_cent")
    var amountCent: Long = amountCent

    @SerializedName("withdraw_method")
    var withdrawMethod : Int = withdrawMethod

    @SerializedName("handing_fee")
    var handingFee : Long = handingFee
}
