/*
 * Validates a text length of one to thirty characters and supplies its error message, with the
 * same rule and invalid_format text as TextLengthChecker but its own PatchProxy ids, so each
 * object can be patched separately.
 */
package com.dalveren.spx.kyc.location.checker

import android.content.Context
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.dalveren.sc.logger.api.Logger2
import com.dalveren.spx.kyc.StringResourceIds

object TextLengthValidator {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    // Accepts any text of one to thirty characters
    fun isValidLength(text: String): Boolean {
        // When a Robust patch supports id 1957, its Boolean replaces the regex check.
        val patch: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(text), this, changeQuickRedirect, false, 1957, arrayOf<Class<*>>(String::class.java), Boolean::class.javaPrimitiveType)
        if (patch.isSupported) { return patch.result as Boolean }
        // A trailing space counts toward the limit, since nothing trims the text: 29 letters plus
        // a space is 30 and passes.
        return "^[\\s\\S]{1,30}$".toPattern().matcher(text).matches()
    }

    fun getErrorHint(context: Context?): String {
        val patch: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(context), this, changeQuickRedirect, false, 1958, arrayOf<Class<*>>(Context::class.java), String::class.java)
        if (patch.isSupported) { return patch.result as String }
        return try {
            context?.resources?.getString(StringResourceIds.invalid_format) ?: ""
        } catch (e: Exception) {
            Logger2.error("Failed to get error hint", e)
            ""
        }
    }
}
