/*
 * Checks that text is a short digit run and supplies an error message, each method first deferring
 * to an installed Robust hot patch through changeQuickRedirect.
 */
package com.dalveren.spx.kyc.location.checker

import android.content.Context
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.dalveren.sc.logger.api.Logger2
import com.dalveren.spx.kyc.StringResourceIds

object DigitCodeChecker {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    // Accepts one to five digits
    fun isDigitCode(text: String): Boolean {
        val patch: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(text), this, changeQuickRedirect, false, 1953, arrayOf<Class<*>>(String::class.java), Boolean::class.javaPrimitiveType)
        if (patch.isSupported) { return patch.result as Boolean }
        // matches() must cover the whole string, so "00123" passes but "123456", "12a" and ""
        // fail.
        return "^\\d{1,5}$".toPattern().matcher(text).matches()
    }

    fun getErrorHint(context: Context?): String {
        val patch: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(context), this, changeQuickRedirect, false, 1954, arrayOf<Class<*>>(Context::class.java), String::class.java)
        if (patch.isSupported) { return patch.result as String }
        return try {
            // A null context gives "", and a failed lookup is logged and also returns "", so
            // callers always get a non-null string.
            context?.resources?.getString(StringResourceIds.invalid_format) ?: ""
        } catch (e: Exception) {
            Logger2.error("Failed to get error hint", e)
            ""
        }
    }
}
