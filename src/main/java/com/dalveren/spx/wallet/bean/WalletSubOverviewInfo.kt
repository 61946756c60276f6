package com.dalveren.spx.wallet.bean

import com.google.gson.annotations.SerializedName

/**
 * 钱包详细信息
 */
class WalletSubOverviewInfo(
    @SerializedName("basic_pay") var basicPay: Double, // 基础收益
    @SerializedName("basic_pay_adjustment") var underpaid: Double, // 基础收益调整
    @SerializedName("overpaid") private val overpaid: Double, // 超支
    @SerializedName("penalty") private val penalty: Double, // 处罚
    @SerializedName("income") var incomeList: MutableList<WalletSubOverviewTypeBean>?, // 今日收益
    @SerializedName("deduction") var deductionList: MutableList<WalletSubOverviewTypeBean>? // 今日扣款
) {

    /**
     * 超支金额（取反后显示）
     */
    val realOverpaid: Double
        get() = -overpaid

    /**
     * 处罚金额（取反后显示）
     */
    val realPenalty: Double
        get() = -penalty
}
