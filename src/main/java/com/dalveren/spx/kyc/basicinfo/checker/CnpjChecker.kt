/*
 * Validates a CNPJ string in two stages. It first rejects repeated-digit values and wrong lengths,
 * then recomputes both modulo-11 check digits and compares them with the last two characters. The
 * error hint comes from resources, falling back to an empty string on a null context or a logged
 * lookup failure.
 */
package com.dalveren.spx.kyc.basicinfo.checker

import android.content.Context
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dalveren.sc.logger.api.Logger2
import com.dalveren.spx.kyc.StringResourceIds
import java.util.InputMismatchException

object CnpjChecker: Checker {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun getErrorHint(context: Context?): String {
        val patchRedirect = PatchProxy.proxy(arrayOf<Any?>(context), this, changeQuickRedirect, false, 1585, arrayOf<Class<*>?>(Context::class.java), String::class.java)
        if (patchRedirect.isSupported) {
            return patchRedirect.result as String
        }
        return try {
            context?.resources?.getString(StringResourceIds.cnpj_error_hint) ?: ""
        } catch (e: Exception) {
            Logger2.error("Failed to get error hint", e)
            ""
        }
    }

    /**
     * Ten 14-character strings, each one digit repeated, rejected before any checksum is computed.
     */
    @JvmField
    val blockedCnpjs = setOf(
        "00000000000000", "11111111111111", "22222222222222", "33333333333333",
        "44444444444444", "55555555555555", "66666666666666", "77777777777777",
        "88888888888888", "99999999999999"
    )


    override fun isValidNumber(number: Long): Boolean {
        val patchRedirect = PatchProxy.proxy(arrayOf<Any?>(number), this, changeQuickRedirect, false, 1586, arrayOf<Class<*>?>(Long::class.javaPrimitiveType), Boolean::class.javaPrimitiveType)
        if (patchRedirect.isSupported) {
            return patchRedirect.result as Boolean
        }
        return false
    }

    /**
     * Input must be bare digits: a formatted value such as "11.222.333/0001-81" is 18 characters
     * long and fails the length check.
     */
    override fun isValid(cnpj: String): Boolean {
        val patchRedirect = PatchProxy.proxy(arrayOf<Any?>(cnpj), this, changeQuickRedirect, false, 1584, arrayOf<Class<*>?>(String::class.java), Boolean::class.javaPrimitiveType)
        if (patchRedirect.isSupported) {
            return patchRedirect.result as Boolean
        }
        if (cnpj in blockedCnpjs || cnpj.length != 14) {
            return false
        }

        try {
            // First check digit: first 12 digits weighted 2..9 from the right
            var calc = 0
            var index = 2
            // For "112223330001" the weighted sum is 102 and the remainder is 3, so the first
            // check digit is 11 - 3 = 8.
            for (i in 11 downTo 0) {
                calc += (cnpj[i] - 48).code * index
                index++
                if (index == 10) index = 2
            }
            // Remainder 0 or 1 gives '0'; otherwise 11 - r is added to '0', so r = 2 gives '9' and
            // r = 10 gives '1'.
            val digit1 = if (calc % 11 == 0 || calc % 11 == 1) '0' else '0' + (11 - (calc % 11))

            // Second check digit: first 13 digits weighted the same way
            calc = 0
            index = 2
            // "1122233300018", which includes the first check digit, sums to 120 with remainder
            // 10, giving 1, so "11222333000181" is accepted.
            for (i in 12 downTo 0) {
                calc += (cnpj[i] - 48).code * index
                index++
                if (index == 10) index = 2
            }
            val digit2 = if (calc % 11 == 0 || calc % 11 == 1) '0' else '0' + (11 - (calc % 11))

            return digit1 == cnpj[12] && digit2 == cnpj[13]
        } catch (e: InputMismatchException) {
            return false
        }
    }
}
