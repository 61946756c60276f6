/*
 * Checks RNE text against a letter, six digits, letter format and provides a localized error hint.
 */
package com.dalveren.spx.kyc.basicinfo.checker

import android.content.Context
import com.dalveren.sc.logger.api.Logger
import com.dalveren.spx.kyc.StringResourceIds
import java.util.regex.Pattern

/**
 * 校验 RNE 的 Checker
 */
object RneChecker : Checker {

    override fun isValid(text: String): Boolean {
        // Matches the whole string only: "A123456B" passes, while "A12345B" and "A123456B1" fail.
        return Pattern.compile("^[a-zA-Z]\\d{6}[a-zA-Z]$").matcher(text).matches()
    }

    override fun getErrorHint(context: Context?): String {
        return try {
            // Returns an empty hint on a null context or a failed resource lookup.
            context?.resources?.getString(StringResourceIds.rne_error_hint) ?: ""
        } catch (err: Exception) {
            Logger.error("RneChecker", "Failed to get error hint", err)
            ""
        }
    }
}
