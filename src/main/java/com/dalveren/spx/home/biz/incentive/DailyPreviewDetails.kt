/*
 * Holds one day's preview totals: an order count, amounts and points kept as strings, optional
 * order lists, adjusted figures, and a DailyPreviewDetailsStyle. toString, hashCode and equals
 * first try the Robust hook. Otherwise they use all ten fields, so two instances match only when
 * every field matches. Only the two list fields may be null.
 */
package com.dalveren.spx.home.biz.incentive

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class DailyPreviewDetails(
        val totalOrders: Int,
        val totalAmount: String,
        val totalPoint: String,
        val totalAdjustedAmount: String,
        val totalAdjustedPoint: String,
        val totalOrderInfo: List<OrderItem>?,
        val orderSummary: List<OrderSummaryItem>?,
        val adjustedAmount: String,
        val adjustedPoint: String,
        val style: DailyPreviewDetailsStyle
) {
    override fun toString(): String {
        val patchRedirect = changeQuickRedirect
        if (patchRedirect != null) {
            val patchRet = PatchProxy.proxy(emptyArray<Any>(), this, patchRedirect, false, 21316, emptyArray<Class<*>?>(), String::class.java)
            if (patchRet.isSupported) {
                return patchRet.result as String
            }
        }
        // All ten fields are listed in declaration order; the lists print through their own
        // toString, and a null list prints as null.
        return "DailyPreviewDetails(totalOrders=" + totalOrders + ", totalAmount=" + totalAmount +
                ", totalPoint=" + totalPoint + ", totalAdjustedAmount=" + totalAdjustedAmount +
                ", totalAdjustedPoint=" + totalAdjustedPoint + ", totalOrderInfo=" + totalOrderInfo +
                ", orderSummary=" + orderSummary + ", adjustedAmount=" + adjustedAmount +
                ", adjustedPoint=" + adjustedPoint + ", style=" + style + ")"
    }

    override fun hashCode(): Int {
        val patchRedirect = changeQuickRedirect
        if (patchRedirect != null) {
            val patchRet = PatchProxy.proxy(emptyArray<Any>(), this, patchRedirect, false, 21317, emptyArray<Class<*>?>(), Int::class.javaPrimitiveType)
            if (patchRet.isSupported) {
                return patchRet.result as Int
            }
        }
        // Fields are folded in declaration order with a multiplier of 31. For example, totalOrders
        // = 3 gives h = 3, and the next step gives 93 plus the hash of totalAmount.
        var h = 0
        h = 31 * h + totalOrders
        h = 31 * h + totalAmount.hashCode()
        h = 31 * h + totalPoint.hashCode()
        h = 31 * h + totalAdjustedAmount.hashCode()
        h = 31 * h + totalAdjustedPoint.hashCode()
        // A null list adds 0 while an empty list adds 1 under the List hash rule, so the two hash
        // differently and are also unequal in equals.
        h = 31 * h + (totalOrderInfo?.hashCode() ?: 0)
        h = 31 * h + (orderSummary?.hashCode() ?: 0)
        h = 31 * h + adjustedAmount.hashCode()
        h = 31 * h + adjustedPoint.hashCode()
        h = 31 * h + style.hashCode()
        return h
    }

    override fun equals(other: Any?): Boolean {
        val patchRedirect = changeQuickRedirect
        if (patchRedirect != null) {
            val patchRet = PatchProxy.proxy(arrayOf(other), this, patchRedirect, false, 21318, arrayOf(Any::class.java), Boolean::class.javaPrimitiveType)
            if (patchRet.isSupported) {
                return patchRet.result as Boolean
            }
        }
        if (this === other) {
            return true
        }
        if (other == null || this::class != other::class) {
            return false
        }

        val b = other as DailyPreviewDetails
        // Amounts and points compare as text, so "1.0" and "1.00" count as different.
        if (!(this.totalOrders == b.totalOrders)) return false
        if (!(this.totalAmount == b.totalAmount)) return false
        if (!(this.totalPoint == b.totalPoint)) return false
        if (!(this.totalAdjustedAmount == b.totalAdjustedAmount)) return false
        if (!(this.totalAdjustedPoint == b.totalAdjustedPoint)) return false
        if (!(this.totalOrderInfo == b.totalOrderInfo)) return false
        if (!(this.orderSummary == b.orderSummary)) return false
        if (!(this.adjustedAmount == b.adjustedAmount)) return false
        if (!(this.adjustedPoint == b.adjustedPoint)) return false
        if (!(this.style == b.style)) return false

        return true
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
