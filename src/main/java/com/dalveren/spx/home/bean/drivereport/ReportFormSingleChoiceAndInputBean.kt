/*
 * Holds a form row that offers a single choice, free text input, or both, with the input mode,
 * unit and hint used to show it, plus the current and initial answers. Every guarded setter first
 * calls PatchProxy.proxy and keeps the old value when the proxy reports the call as supported.
 * isAnswered decides completeness in one of three ways, depending on the title type and on whether
 * any choices exist. choiceAnswer and inputAnswer are the values it reads.
 */
package com.dalveren.spx.home.bean.drivereport

import android.util.Pair
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

class ReportFormSingleChoiceAndInputBean(titleType: Int, choiceList: List<Pair<Int, String>>, hasManualInput: Boolean, inputMode: Int, unit: String, hint: String) : DriveReportFormDisplayEntity(titleType) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
    var choiceList: List<Pair<Int, String>> = choiceList
        set(value) {
            if (PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 21249, arrayOf<Class<*>?>(List::class.java), Void.TYPE).isSupported) {
                return
            }
            field = value
        }
    var hasManualInput: Boolean = hasManualInput
    var inputMode: Int = inputMode
    var unit: String = unit
        set(value) {
            if (PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 21250, arrayOf<Class<*>?>(String::class.java), Void.TYPE).isSupported) {
                return
            }
            field = value
        }
    var hint: String = hint
        set(value) {
            if (PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 21251, arrayOf<Class<*>?>(String::class.java), Void.TYPE).isSupported) {
                return
            }
            field = value
        }
    /**
     * Defaults to (-1, ""), so until a choice is assigned the label check in isAnswered fails, and
     * so does the first == 2 check.
     */
    var choiceAnswer: Pair<Int, String> = Pair(-1, "")
        set(value) {
            if (PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 21252, arrayOf<Class<*>?>(Pair::class.java), Void.TYPE).isSupported) {
                return
            }
            field = value
        }
    var inputAnswer: String = ""
        set(value) {
            if (PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 21253, arrayOf<Class<*>?>(String::class.java), Void.TYPE).isSupported) {
                return
            }
            field = value
        }
    var initialAnswer: String = ""
        set(value) {
            if (PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 21254, arrayOf<Class<*>?>(String::class.java), Void.TYPE).isSupported) {
                return
            }
            field = value
        }
    var editable: Boolean = true
    var editFunction: Int = -1

    override fun getItemType() = 2

    /**
     * The title types 21, 22, 24, 26 and 32 count as answered when the chosen pair's first value
     * is 2 or any text was typed. Other rows with choices need a non-empty chosen label, and rows
     * without choices need typed text. For example, title type 22 with choiceAnswer (2, "") and no
     * input gives true. Title type 5 with choices and the default (-1, "") gives false even if
     * inputAnswer is set.
     */
    override fun isAnswered(): Boolean = run {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 21255, arrayOf<Class<*>?>(), Boolean::class.javaPrimitiveType)
        if (result.isSupported) {
            result.result as Boolean
        } else {
            titleType.let {
                if (it == 21 || it == 22 || it == 24 || it == 26 || it == 32) {
                    choiceAnswer.first == 2 || inputAnswer.isNotEmpty()
                } else if (choiceList.isNotEmpty()) {
                    choiceAnswer.second.isNotEmpty()
                } else {
                    inputAnswer.isNotEmpty()
                }
            }
        }
    }
}
