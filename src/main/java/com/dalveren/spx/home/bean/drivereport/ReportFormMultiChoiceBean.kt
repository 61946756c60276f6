/*
 * Holds one multi-choice row of the drive report form: the offered choices as (Int, String) pairs,
 * the picked answers, an optional remark and flags for manual input and editing. Each guarded
 * setter first calls PatchProxy.proxy and skips storing the value when it reports isSupported.
 * isAnswered returns the proxy's result in that case, and otherwise whether any answer is picked.
 */
package com.dalveren.spx.home.bean.drivereport

import android.util.Pair
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

class ReportFormMultiChoiceBean(titleType: Int, choiceList: List<Pair<Int, String>>, hasManualInput: Boolean) : DriveReportFormDisplayEntity(titleType) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
    var choiceList: List<Pair<Int, String>> = choiceList
        set(value) {
            if (PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 21240, arrayOf<Class<*>?>(List::class.java), Void.TYPE).isSupported) {
                return
            }
            field = value
        }
    var hasManualInput: Boolean = hasManualInput
    /**
     * Starts empty, so a new row reports not answered until a list with at least one pair is
     * assigned.
     */
    var answers: List<Pair<Int, String>> = mutableListOf()
        set(value) {
            if (PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 21241, arrayOf<Class<*>?>(List::class.java), Void.TYPE).isSupported) {
                return
            }
            field = value
        }
    var remark: String = ""
        set(value) {
            if (PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 21242, arrayOf<Class<*>?>(String::class.java), Void.TYPE).isSupported) {
                return
            }
            field = value
        }
    var editable: Boolean = true

    /**
     * The other row beans here return 1, 2, 5, 6 and 8, so 3 marks this row kind.
     */
    override fun getItemType() = 3

    override fun isAnswered(): Boolean = run {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 21243, arrayOf<Class<*>?>(), Boolean::class.javaPrimitiveType)
        if (result.isSupported) {
            result.result as Boolean
        } else {
            answers.isNotEmpty()
        }
    }
}
