/*
 * Request body with the account name, account number and bank code, plus an optional bank account
 * ID.
 */
package com.dalveren.spx.wallet.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class EditBankAccountParams @JvmOverloads constructor(
    accountName: String?,
    accountNumber: String?,
    bankCode: Int,
    bankAccountId: Long? = null
) : Serializable {
    @SerializedName("account_name")
    var accountName: String? = accountName

    @SerializedName("account_number")
    var accountNumber: String? = accountNumber

    @SerializedName("bank_code")
    var bankCode: Int = bankCode

    @SerializedName("bank_account_id")
    var bankAccountId: Long? = bankAccountId
}
