/*
 * Validates a CPF field by delegating to CpfUtils.isValidCpf and supplies the matching localized
 * error hint; each method first defers to PatchProxy when its hook answers.
 */
package com.dalveren.spx.kyc.basicinfo.checker

import android.content.Context
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dalveren.sc.logger.api.Logger2
import com.dalveren.spx.base.utils.CpfUtils
import com.dalveren.spx.kyc.StringResourceIds

object CpfChecker: Checker {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Returns an empty string rather than null when the context is null or the string lookup
     * throws, logging the exception in the second case.
     */
    override fun getErrorHint(context: Context?): String {
        val patchRedirect = PatchProxy.proxy(arrayOf<Any?>(context), this, changeQuickRedirect, false, 1588, arrayOf<Class<*>?>(Context::class.java), String::class.java)
        if (patchRedirect.isSupported) {
            return patchRedirect.result as String
        }
        return try {
            context?.resources?.getString(StringResourceIds.cpf_error_hint) ?: ""
        } catch (e: Exception) {
            Logger2.error("Failed to get error hint", e)
            ""
        }
    }

    /**
     * There is no numeric form of this check; the body's answer is always false.
     */
    override fun isValidNumber(number: Long): Boolean {
        val patchRedirect = PatchProxy.proxy(arrayOf<Any?>(number), this, changeQuickRedirect, false, 1589, arrayOf<Class<*>?>(Long::class.javaPrimitiveType), Boolean::class.javaPrimitiveType)
        if (patchRedirect.isSupported) {
            return patchRedirect.result as Boolean
        }
        return false
    }

    override fun isValid(text: String): Boolean {
        val patchRedirect = PatchProxy.proxy(arrayOf<Any?>(text), this, changeQuickRedirect, false, 1587, arrayOf<Class<*>?>(String::class.java), Boolean::class.javaPrimitiveType)
        if (patchRedirect.isSupported) {
            return patchRedirect.result as Boolean
        }
        // Any format rules, such as punctuation or length, are those of CpfUtils.isValidCpf;
        // nothing is trimmed or stripped here first.
        return CpfUtils.isValidCpf(text)
    }

}
