/*
 * Holds the wallet summary that Gson maps from JSON. Amounts are stored as Long values and shown
 * as Doubles divided by 100000.0. The available amount is total minus frozen: a total of 1500000
 * with 500000 frozen gives 10.0. Today's deduction is negated for display, so 200000 shows as
 * -2.0. Both bank lists are declared in the class body, so the data class leaves them out of
 * equals, hashCode, copy and toString.
 */
package com.dalveren.spx.wallet.bean

import com.google.gson.annotations.SerializedName
import java.util.Collections

/**
 * 钱包基本信息
 */
data class WalletOverviewInfo(
    @SerializedName("total_amount") var totalAmount: Long = 0, // 总金额
    @SerializedName("today_income") var todayIncome: Long = 0, // 今日收益
    @SerializedName("today_deduction") private val todayDeduction: Long = 0, // 今日扣款
    @SerializedName("frozen_amount") var frozenAmount: Long = 0, // 冻结金额
    @SerializedName("last_transaction_time") var lastTransactionTime: Long = 0, // 最近一次更新时间戳
    @SerializedName("min_withdraw_amount") var minWithdrawAmount: Long = 0, // 最小提款金额
    @SerializedName("overview") var overview: WalletSubOverviewInfo? = null // 详细账目汇总
) {
    /**
     * 账户列表
     */
    var bankAccountList: List<BankAccountBean> = Collections.emptyList()

    /**
     * Starts empty, like bankAccountList, so readers can iterate it without a null check.
     */
    var availableBankList: List<BankInfoBean> = Collections.emptyList()

    /**
     * 可用余额
     */
    val availableAmount: Double
        get() = (totalAmount - frozenAmount) / 100000.0

    /**
     * 真实今日扣款（取反后显示）
     */
    val realDeduction: Double
        get() = -todayDeduction / 100000.0

    /**
     * 用户冻结金额
     */
    val userFrozenAmount: Double
        get() = frozenAmount / 100000.0

    /**
     * 用户最小提款金额
     */
    val userMinWithDrawAmount: Double
        get() = minWithdrawAmount / 100000.0

    /**
     * 用户今日收益
     */
    val userTodayIncome: Double
        get() = todayIncome / 100000.0

    /**
     * 用户总金额
     */
    val userTotalAmount: Double
        get() = totalAmount / 100000.0
}
