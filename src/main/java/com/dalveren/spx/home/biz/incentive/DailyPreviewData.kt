/*
 * Pairs an optional stats overview with optional per-FunctionType detail entries, as a plain
 * holder. toString, hashCode and equals use the Robust hook when it is set and supports the call.
 * Otherwise they compare both fields, and either field may be null.
 */
package com.dalveren.spx.home.biz.incentive

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class DailyPreviewData(
    val statOverview: DailyPreviewStatOverview?,
    val detailsMap: Map<FunctionType, DailyPreviewDetails>?
) {
    override fun toString(): String {
        val patchRedirect = changeQuickRedirect
        if (patchRedirect != null) {
            val patchRet = PatchProxy.proxy(emptyArray<Any>(), this, patchRedirect, false, 21311, emptyArray<Class<*>?>(), String::class.java)
            if (patchRet.isSupported) {
                return patchRet.result as String
            }
        }
        return "DailyPreviewData(statOverview=$statOverview, detailsMap=$detailsMap)"
    }

    override fun hashCode(): Int {
        val patchRedirect = changeQuickRedirect
        if (patchRedirect != null) {
            val patchRet = PatchProxy.proxy(emptyArray<Any>(), this, patchRedirect, false, 21312, emptyArray<Class<*>?>(), Int::class.javaPrimitiveType)
            if (patchRet.isSupported) {
                return patchRet.result as Int
            }
        }
        // A null field counts as 0, so an instance with both fields null hashes to 0 * 31 + 0 = 0,
        // and any two such instances are equal.
        return (statOverview?.hashCode() ?: 0) * 31 + (detailsMap?.hashCode() ?: 0)
    }

    override fun equals(other: Any?): Boolean {
        val patchRedirect = changeQuickRedirect
        if (patchRedirect != null) {
            val patchRet = PatchProxy.proxy(arrayOf(other), this, patchRedirect, false, 21313, arrayOf(Any::class.java), Boolean::class.javaPrimitiveType)
            if (patchRet.isSupported) {
                return patchRet.result as Boolean
            }
        }
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DailyPreviewData

        // Map equality compares entries, not identity or insertion order, so two separately built
        // maps with the same keys and details are equal.
        if (statOverview != other.statOverview) return false
        if (detailsMap != other.detailsMap) return false

        return true
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
