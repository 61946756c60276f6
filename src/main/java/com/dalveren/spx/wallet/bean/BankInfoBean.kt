/*
 * Gson fills in the bank name, code, valid account length and icon URL. Rows report the
 * TYPE_SUPPORT_BANK_RULES item type.
 */
package com.dalveren.spx.wallet.bean

import com.google.gson.annotations.SerializedName

/**

 * 这个bean用于支持的银行列表
 */

class BankInfoBean constructor(bankName: String? = null, bankCode: Int = 0, bankAccountVaildLength : String?, bankIconUrl: String? = null, isLastItem: Boolean = false)
    :BankAccountListDisplayEntity {

    @SerializedName("bank_name")
    var bankName: String? = bankName

    @SerializedName("bank_code")
    var bankCode: Int = bankCode

    /**
     * The valid length is kept as a nullable String, not a number, and its constructor argument
     * has no default.
     */
    @SerializedName("valid_length")
    var bankAccountVaildLength: String? = bankAccountVaildLength

    @SerializedName("icon_url")
    var bankIconUrl: String? = bankIconUrl

    var isLastItem:Boolean = isLastItem;

    override fun getItemType(): Int {
        return BankAccountListDisplayEntity.TYPE_SUPPORT_BANK_RULES
    }
}
