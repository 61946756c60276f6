/*
 * Holds one wallet transaction's detail as parsed by Gson from snake_case JSON keys, and derives
 * display values from it. Money fields arrive as Long integers scaled by 100000, and the real*
 * getters turn them into Double. Several getters such as overpaidTripId or penaltyReason read an
 * existing field under a use-specific name. Nullable lists and the function type get non-null
 * fallbacks so callers can skip null checks.
 */
package com.dalveren.spx.wallet.bean

import com.google.gson.annotations.SerializedName
import com.dalveren.spx.p2p.bean.personal.P2PEarningOrderBean
import com.dalveren.spx.wallet.utils.BankAccountUtils
import java.util.Collections

/**
 * amount is private, so other code reads it only through realAmount, which applies the sign rule.
 * Primitive fields whose keys are absent from the JSON come out as 0 or false.
 */
class TransactionBean(
        @SerializedName("transaction_id")
        var transactionId: String?,
        @SerializedName("type")
        var type: Int,
        @SerializedName("transaction_function_type")
        var transactionFunctionType: Int?,
        @SerializedName("amount")
        private var amount: Long,
        @SerializedName("operator")
        var operator: String?,
        @SerializedName("completed_time")
        var completedTime: Long,
        @SerializedName("handing_fee")
        var handlingFee: Long,
        @SerializedName("net_withdrawal_completed_amount")
        var totalDeductionAmount: Long,
        @SerializedName("trip_id")
        var tripId: String?,
        @SerializedName("trip_distance")
        var tripDistance: Double,
        @SerializedName("incentive_points")
        var tripIncentivePoints: Double,
        @SerializedName("order_qty")
        var tripOrderQuantity: Int,
        @SerializedName("order_list")
        var tripOrderList: List<P2PEarningOrderBean>?,
        @SerializedName("reason")
        var reason: String?,
        @SerializedName("detail")
        var detail: String?,
        //目前包含了 incentive 的 freelancer salary
        @SerializedName("period")
        var incentiveOrFreelanceSalaryPeriod: String?,
        @SerializedName("frequency")
        var incentivePeriodType: Int,
        @SerializedName("tracking_list")
        var incentiveTrackingList: List<StatusTrackingBean>?,
        @SerializedName("bank_code")
        var withdrawBankCode: Int,
        @SerializedName("bank_name")
        var withdrawBankName: String?,
        @SerializedName("withdraw_status")
        var withdrawStatus: Int,
        @SerializedName("account_number_suffix")
        var withdrawAccountNumberSuffix: String?,
        @SerializedName("tracking")
        var withdrawTrackingList: List<StatusTrackingBean>?,
        @SerializedName("adjustment_id")
        var adjustmentId: String?,
        @SerializedName("order_id")
        var penaltyOrderId: String?,
        @SerializedName("remark")
        var penaltyRemark: String?,
        @SerializedName("shipment_id")
        var shipmentId: String?,
        @SerializedName("business_id")
        var businessId: String?
) : ITransactionFunctionHolder {
    // These aliases return the raw fields unchanged; the three adjustment-id getters all read
    // adjustmentId, so one assignment to it changes all three.
    val overpaidTripId: String?
        get() = tripId
    val overpaidAdjustmentId: String?
        get() = adjustmentId
    val penaltyReason: String?
        get() = reason
    val penaltyAdjustmentId: String?
        get() = adjustmentId
    val topUpOfflineAdjustmentId: String?
        get() = adjustmentId
    // Example: a totalDeductionAmount of 1234500 gives 12.345; unlike realAmount, no sign is
    // applied.
    val realTotalDeductionAmount: Double
        get() = totalDeductionAmount.toDouble() / 100000.0

    // A missing transaction_function_type becomes -1, so the interface always yields an Int.
    override val functionType: Int
        get() = transactionFunctionType ?: -1

    // When the field is null this returns an immutable empty list, which cannot be added to.
    val incentiveTrackingListNonNull: List<StatusTrackingBean>
        get() = incentiveTrackingList ?: Collections.emptyList<StatusTrackingBean>()

    val withdrawTrackingListNonNull: List<StatusTrackingBean>
        get() = withdrawTrackingList ?: Collections.emptyList<StatusTrackingBean>()

    // Amounts are stored scaled by 100000; the sign depends on the transaction type
    val realAmount: Double
        get() = (if (BankAccountUtils.isDisplayableFunctionType(type)) amount else -amount).toDouble() / 100000.0

    // Example: a handlingFee of 50000 gives 0.5.
    val realHandlingFee: Double
        get() = handlingFee.toDouble() / 100000.0
}
