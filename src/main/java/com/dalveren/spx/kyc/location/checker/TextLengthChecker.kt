/*
 * Checks that text is between one and thirty characters and supplies the error message for it;
 * PatchProxy lets an installed Robust patch answer either call before the local code runs.
 */
package com.dalveren.spx.kyc.location.checker

import android.content.Context
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.dalveren.sc.logger.api.Logger2
import com.dalveren.spx.kyc.StringResourceIds

object TextLengthChecker {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    // Accepts any text of one to thirty characters
    fun isValidLength(text: String): Boolean {
        val patch: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(text), this, changeQuickRedirect, false, 1955, arrayOf<Class<*>>(String::class.java), Boolean::class.javaPrimitiveType)
        if (patch.isSupported) { return patch.result as Boolean }
        // [\s\S] matches any character, newlines included; length counts UTF-16 units, so 30
        // letters pass, 31 fail, "" fails, and an emoji counts as two.
        return "^[\\s\\S]{1,30}$".toPattern().matcher(text).matches()
    }

    fun getErrorHint(context: Context?): String {
        val patch: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(context), this, changeQuickRedirect, false, 1956, arrayOf<Class<*>>(Context::class.java), String::class.java)
        if (patch.isSupported) { return patch.result as String }
        return try {
            // A null context gives ""; any lookup error is logged and "" returned.
            context?.resources?.getString(StringResourceIds.invalid_format) ?: ""
        } catch (e: Exception) {
            Logger2.error("Failed to get error hint", e)
            ""
        }
    }
}
