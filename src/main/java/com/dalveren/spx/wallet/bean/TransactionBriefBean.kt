/*
 * Represents one row of the transaction history list, next to the TransactionDateHeaderBean rows.
 * The item-type constants tell the multi-type adapter which layout to use. dayInShort groups rows
 * by day, and isDailyLastItem marks the last row of a day. Neither has a SerializedName, so Gson
 * fills them only from keys with exactly those names.
 */
package com.dalveren.spx.wallet.bean

import com.google.gson.annotations.SerializedName
import com.dalveren.spx.wallet.utils.BankAccountUtils

/**
 * These reuse the values 1 and 2 of the detail-screen constants in TransactionDisplayEntities, so
 * each set is distinct only within its own list.
 */
const val ITEM_TYPE_DATE_HEADER = 1
const val ITEM_TYPE_BRIEF_BEAN = 2

class TransactionBriefBean(
        @SerializedName("transaction_id")
        var transactionId: String?,
        @SerializedName("reference_id")
        var referenceId: String?,
        @SerializedName("trip_suffix")
        var tripSuffix: String?,
        @SerializedName("amount")
        private var amount: Long,
        @SerializedName("transaction_type")
        var type: Int,
        @SerializedName("transaction_function_type")
        var transactionFunctionType: Int?,
        @SerializedName("transaction_status")
        var status: Int,
        @SerializedName("incentive_tracking_status")
        var incentiveStatus: Int,
        @SerializedName("transaction_begin_time")
        var beginTime: Long,
        override var dayInShort: Int,
        var isDailyLastItem: Boolean
) : TransactionListDisplayEntity, ITransactionFunctionHolder {
    override fun getItemType(): Int =
        ITEM_TYPE_BRIEF_BEAN

    /**
     * A null function type falls back to -1, as in TransactionBean.
     */
    override val functionType: Int
        get() = transactionFunctionType ?: -1

    // Amounts are stored scaled by 100000; the sign depends on the transaction type
    val realAmount: Double
        get() = (if (BankAccountUtils.isDisplayableFunctionType(type)) amount else -amount).toDouble() / 100000.0
}
