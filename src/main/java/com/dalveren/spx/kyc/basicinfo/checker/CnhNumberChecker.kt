/*
 * Checks that a CNH number field holds exactly eleven ASCII digits and supplies its localized
 * error hint, with each method first offering the call to PatchProxy.
 */
package com.dalveren.spx.kyc.basicinfo.checker

import android.content.Context
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dalveren.sc.logger.api.Logger2
import com.dalveren.spx.kyc.StringResourceIds
import java.util.regex.Pattern

object CnhNumberChecker: Checker {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Never returns null: a null context yields an empty string, and any exception from the
     * resource lookup is logged and also yields an empty string.
     */
    override fun getErrorHint(context: Context?): String {
        val patchRedirect = PatchProxy.proxy(arrayOf<Any?>(context), this, changeQuickRedirect, false, 1609, arrayOf<Class<*>?>(Context::class.java), String::class.java)
        if (patchRedirect.isSupported) {
            return patchRedirect.result as String
        }
        return try {
            context?.resources?.getString(StringResourceIds.cnh_number_error_hint) ?: ""
        } catch (e: Exception) {
            Logger2.error("Failed to get error hint", e)
            ""
        }
    }

    /**
     * Numeric input is not validated here; outside the hook this always returns false.
     */
    override fun isValidNumber(number: Long): Boolean {
        val patchRedirect = PatchProxy.proxy(arrayOf<Any?>(number), this, changeQuickRedirect, false, 1610, arrayOf<Class<*>?>(Long::class.javaPrimitiveType), Boolean::class.javaPrimitiveType)
        if (patchRedirect.isSupported) {
            return patchRedirect.result as Boolean
        }
        return false
    }

    override fun isValid(text: String): Boolean {
        val patchRedirect = PatchProxy.proxy(arrayOf<Any?>(text), this, changeQuickRedirect, false, 1608, arrayOf<Class<*>?>(String::class.java), Boolean::class.javaPrimitiveType)
        if (patchRedirect.isSupported) {
            return patchRedirect.result as Boolean
        }
        // Anchored pattern, compiled on each call: "12345678901" matches, while ten digits, twelve
        // digits or any space or dash do not.
        val pattern = Pattern.compile( "^\\d{11}$")
        return pattern.matcher(text).matches()
    }

}
