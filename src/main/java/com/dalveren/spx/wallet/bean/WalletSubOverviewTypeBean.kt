/*
 * Holds one income or deduction entry of the wallet breakdown and turns its raw Long value into a
 * signed display amount.
 */
package com.dalveren.spx.wallet.bean

import com.google.gson.annotations.SerializedName
import com.dalveren.spx.wallet.utils.BankAccountUtils

class WalletSubOverviewTypeBean(
        @SerializedName("type_code") var type: Int, // 类型
        @SerializedName("type_name") var typeName: String?, // 原名称
        @SerializedName("value") private val amount: Long // 金额
) {
    /**
     * 真实金额，根据类型决定是否取反
     */
    val realAmount: Double
        get() {
            val isDisplayableType = BankAccountUtils.isDisplayableFunctionType(type)
            // Types that BankAccountUtils accepts keep their sign; all other types are negated, so
            // 300000 becomes -3.0.
            val realAmount = if (isDisplayableType) amount else -amount
            return realAmount / 100000.0
        }
}
