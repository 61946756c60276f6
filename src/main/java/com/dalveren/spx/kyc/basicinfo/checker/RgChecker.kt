/*
 * Validates an RG field as 5 to 13 ASCII letters or digits and supplies its localized error hint,
 * each method first offering the call to PatchProxy.
 */
package com.dalveren.spx.kyc.basicinfo.checker

import android.content.Context
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dalveren.sc.logger.api.Logger2
import com.dalveren.spx.kyc.StringResourceIds
import java.util.regex.Pattern

object RgChecker : Checker {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Returns an empty string when the context is null or the lookup throws, logging the exception
     * in that case.
     */
    override fun getErrorHint(context: Context?): String {
        val patchRedirect = PatchProxy.proxy(arrayOf<Any?>(context), this, changeQuickRedirect, false, 1615, arrayOf<Class<*>?>(Context::class.java), String::class.java)
        if (patchRedirect.isSupported) {
            return patchRedirect.result as String
        }
        return try {
            context?.resources?.getString(StringResourceIds.rg_error_hint) ?: ""
        } catch (e: Exception) {
            Logger2.error("Failed to get error hint", e)
            ""
        }
    }

    /**
     * RG is checked only as text; the numeric fallback is false.
     */
    override fun isValidNumber(number: Long): Boolean {
        val patchRedirect = PatchProxy.proxy(arrayOf<Any?>(number), this, changeQuickRedirect, false, 1616, arrayOf<Class<*>?>(Long::class.javaPrimitiveType), Boolean::class.javaPrimitiveType)
        if (patchRedirect.isSupported) {
            return patchRedirect.result as Boolean
        }
        return false
    }

    override fun isValid(text: String): Boolean {
        val patchRedirect = PatchProxy.proxy(arrayOf<Any?>(text), this, changeQuickRedirect, false, 1614, arrayOf<Class<*>?>(String::class.java), Boolean::class.javaPrimitiveType)
        if (patchRedirect.isSupported) {
            return patchRedirect.result as Boolean
        }
        // Separators are not allowed, so "12.345.678-9" fails while "123456789" and "MG1234567"
        // pass; four or fourteen characters also fail.
        val pattern = Pattern.compile("^[\\da-zA-Z]{5,13}$")
        return pattern.matcher(text).matches()
    }
}
