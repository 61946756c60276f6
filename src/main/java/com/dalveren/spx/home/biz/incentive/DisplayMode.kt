/*
 * Maps the integer codes 1 and 2 to POINTS and AMOUNT, with a Robust patch hook in the companion.
 */
package com.dalveren.spx.home.biz.incentive

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

enum class DisplayMode(val value: Int) {
    POINTS(1), AMOUNT(2);

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        fun fromValue(value: Int): DisplayMode? {
            val patchRedirect = changeQuickRedirect
            if (patchRedirect != null) {
                val patchRet = PatchProxy.proxy(arrayOf(value), this, patchRedirect, false, 21362, arrayOf(Int::class.javaPrimitiveType), DisplayMode::class.java)
                if (patchRet.isSupported) {
                    return patchRet.result as DisplayMode?
                }
            }
            // This is a linear search over the constants. For example, fromValue(2) returns
            // AMOUNT, while an unknown code such as 3 returns null rather than throwing.
            return DisplayMode.values().firstOrNull { it.value == value }
        }
    }
}
