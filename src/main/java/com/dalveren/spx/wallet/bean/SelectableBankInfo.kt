/*
 * Gson model listing available banks, plus recommended bank codes held as one string.
 */
package com.dalveren.spx.wallet.bean

import com.google.gson.annotations.SerializedName

class SelectableBankInfo(
    @SerializedName("available_bank_list")
    var availableBankList: List<BankInfoBean>?,
    @SerializedName("recommend_bank_code_list")
    var recommendBankList: String? = null
)
