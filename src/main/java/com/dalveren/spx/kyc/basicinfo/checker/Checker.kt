/*
 * Contract shared by the KYC field validators: each supplies an error hint, and isValid and
 * isValidNumber fall back to false unless an implementation overrides them or the PatchProxy hook
 * answers.
 */
package com.dalveren.spx.kyc.basicinfo.checker

import android.content.Context
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

interface Checker {

    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    fun getErrorHint(context: Context?): String

    fun isValid(text: String): Boolean {
        val patchRedirect = PatchProxy.proxy(arrayOf<Any?>(this, text), null, changeQuickRedirect, true, 1605, arrayOf<Class<*>?>(Checker::class.java, String::class.java), Boolean::class.javaPrimitiveType)
        if (patchRedirect.isSupported) {
            return patchRedirect.result as Boolean
        }
        return false
    }

    fun isValidNumber(number: Long): Boolean = false
}
