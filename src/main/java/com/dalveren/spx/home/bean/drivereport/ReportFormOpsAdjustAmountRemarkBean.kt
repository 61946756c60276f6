/*
 * Carries the adjustment-amount text for a form row that is always built with title type -1 and
 * item type 8. Assigning adjustAmountInfo is skipped when PatchProxy reports the call as
 * supported.
 */
package com.dalveren.spx.home.bean.drivereport

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ReportFormOpsAdjustAmountRemarkBean(adjustAmountInfo: String) : DriveReportFormDisplayEntity(-1) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
    var adjustAmountInfo = adjustAmountInfo
        set(value) {
            if (PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 21244, arrayOf<Class<*>?>(String::class.java), Void.TYPE).isSupported) {
                return
            }
            field = value
        }

    override fun getItemType() = 8
}
