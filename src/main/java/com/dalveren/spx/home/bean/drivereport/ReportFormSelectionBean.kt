/*
 * Holds a selection row of the drive report form: the chosen (Int, String) answers, extra text
 * shown with the selection, and expand, edit-origin and editable flags. The guarded setters and
 * methods first call PatchProxy.proxy. When it reports isSupported, a setter skips storing its
 * value and a method returns the proxy's result instead of running its body.
 */
package com.dalveren.spx.home.bean.drivereport

import android.util.Pair
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

class ReportFormSelectionBean(titleType: Int) : DriveReportFormDisplayEntity(titleType) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
    var isExpanded = false
    var isFromEdit = false
    /**
     * isAnswered and getFirstAnswerPair both read only this list, so answered means at least one
     * pair is selected.
     */
    var selectedAnswers: List<Pair<Int, String>> = mutableListOf()
        set(value) {
            if (PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 21245, arrayOf<Class<*>?>(List::class.java), Void.TYPE).isSupported) {
                return
            }
            field = value
        }
    var editable: Boolean = true
    var extraSelectionInfo: CharSequence = ""
        set(value) {
            if (PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 21246, arrayOf<Class<*>?>(CharSequence::class.java), Void.TYPE).isSupported) {
                return
            }
            field = value
        }

    override fun getItemType() = 5

    override fun isAnswered(): Boolean = run {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 21248, arrayOf<Class<*>?>(), Boolean::class.javaPrimitiveType)
        if (result.isSupported) {
            result.result as Boolean
        } else {
            selectedAnswers.isNotEmpty()
        }
    }

    /**
     * Returns the first selected pair, or a new (-1, "") when nothing is selected, so callers can
     * read first and second without checking the list. For example, [(4, "x"), (7, "y")] gives (4,
     * "x").
     */
    @Suppress("UNCHECKED_CAST")
    fun getFirstAnswerPair(): Pair<Int, String> {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 21247, arrayOf<Class<*>?>(), Pair::class.java)
        if (result.isSupported) {
            return result.result as Pair<Int, String>
        }
        return if (selectedAnswers.isNotEmpty()) {
            selectedAnswers.get(0)
        } else {
            Pair(-1 , "")
        }
    }
}
