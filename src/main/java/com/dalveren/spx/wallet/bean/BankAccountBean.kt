/*
 * Holds one bound bank account as Gson reads it from JSON. It also serves as the bank-account row,
 * TYPE_BANK_ACCOUNT, in the multi-item account list. Fee and minimum amount arrive as raw longs
 * and are turned into decimals by the two getReal methods. Every constructor argument has a
 * default, so an empty instance can be built.
 */
package com.dalveren.spx.wallet.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class BankAccountBean constructor(accountName: String? = null,
                                  accountNumberSuffix: String? = null,
                                  bankName: String? = null,
                                  bankCode: Int = 0,
                                  bankAccountId: Long = 0,
                                  bindStatus: Int = 0,
                                  iconUrl: String? = null,
                                  minimumWithdrawAmount: Long = 0,
                                  handingFee : Long = 0,
                                  lastWithdrawRuleChangeTime: Long = 0)
    :Serializable, BankAccountListDisplayEntity {

    @SerializedName("account_name")
    var accountName: String? = accountName

    var fullAccountNumber: String? = null

    @SerializedName("account_number_suffix")
    var accountNumberSuffix: String? = accountNumberSuffix

    @SerializedName("bank_name")
    var bankName: String? = bankName

    @SerializedName("bank_code")
    var bankCode: Int = bankCode

    @SerializedName("bank_account_id")
    var bankAccountId: Long = bankAccountId

    @SerializedName("bind_status")
    var bindStatus: Int = bindStatus

    @SerializedName("icon_url")
    var iconUrl: String? = iconUrl

    /**
     * The JSON key is minimum_withdrawal_amount, which does not match the property name.
     */
    @SerializedName("minimum_withdrawal_amount")
    var minimumWithdrawAmount: Long = minimumWithdrawAmount

    @SerializedName("handing_fee")
    var handingFee: Long = handingFee

    @SerializedName("last_withdraw_conf_update_time")
    var lastWithdrawRuleChangeTime: Long = lastWithdrawRuleChangeTime

    /**
     * Divides the raw fee by 100000, so 250000 becomes 2.5.
     */
    fun getRealHandingFee(): Double {
        return handingFee / 100000.00
    }

    /**
     * Uses the same scale as the fee: 1000000 becomes 10.0.
     */
    fun getRealMiniWithdrawAmount(): Double {
        return minimumWithdrawAmount / 100000.00
    }

    override fun getItemType(): Int {
        return BankAccountListDisplayEntity.TYPE_BANK_ACCOUNT
    }
}
