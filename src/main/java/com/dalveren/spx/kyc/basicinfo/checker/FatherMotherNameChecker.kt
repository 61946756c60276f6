/*
 * Validates a parent's name with the same letter-and-space rule and forty-character limit as the
 * driver name, returning its own localized error hint; PatchProxy is consulted first in each
 * method.
 */
package com.dalveren.spx.kyc.basicinfo.checker

import android.content.Context
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dalveren.sc.logger.api.Logger2
import com.dalveren.spx.kyc.StringResourceIds
import java.util.regex.Pattern

object FatherMotherNameChecker: Checker {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * A null context or a failing lookup yields an empty string instead of null, and the failure
     * is logged.
     */
    override fun getErrorHint(context: Context?): String {
        val patchRedirect = PatchProxy.proxy(arrayOf<Any?>(context), this, changeQuickRedirect, false, 1600, arrayOf<Class<*>?>(Context::class.java), String::class.java)
        if (patchRedirect.isSupported) {
            return patchRedirect.result as String
        }
        return try {
            context?.resources?.getString(StringResourceIds.father_and_mother_name_error_hint) ?: ""
        } catch (e: Exception) {
            Logger2.error("Failed to get error hint", e)
            ""
        }
    }

    /**
     * No numeric rule exists for names; the body always answers false.
     */
    override fun isValidNumber(number: Long): Boolean {
        val patchRedirect = PatchProxy.proxy(arrayOf<Any?>(number), this, changeQuickRedirect, false, 1601, arrayOf<Class<*>?>(Long::class.javaPrimitiveType), Boolean::class.javaPrimitiveType)
        if (patchRedirect.isSupported) {
            return patchRedirect.result as Boolean
        }
        return false
    }

    override fun isValid(text: String): Boolean {
        val patchRedirect = PatchProxy.proxy(arrayOf<Any?>(text), this, changeQuickRedirect, false, 1599, arrayOf<Class<*>?>(String::class.java), Boolean::class.javaPrimitiveType)
        if (patchRedirect.isSupported) {
            return patchRedirect.result as Boolean
        }
        // Letters include ASCII and À-ÿ, so "Maria da Conceição" (18 characters) passes; digits,
        // hyphens, apostrophes, doubled spaces and names longer than 40 characters fail.
        val pattern = Pattern.compile("^(?=.{1,40}$)([a-zA-ZÀ-ÿ]+(\\s[a-zA-ZÀ-ÿ]+)*)$")
        return pattern.matcher(text).matches()
    }

}
