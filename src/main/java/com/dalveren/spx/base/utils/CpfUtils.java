/*
 * Validates Brazilian CPF numbers. isValidCpf strips every non-digit and requires exactly eleven
 * digits. It then rejects the ten repeated-digit strings and compares the last two digits with
 * check digits that calculateCheckDigit computes from the preceding nine and ten digits. Each
 * public method first asks PatchProxy whether a patch handles the call; if so, it returns the
 * patched result without running its own body.
 */
package com.dalveren.spx.base.utils;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.logger.api.Logger2;

import java.util.HashSet;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * Validação de CPF brasileiro.
 */

public final class CpfUtils {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final Pattern nonDigitPattern = Pattern.compile("[^0-9]");

    /**
     * The repeated-digit strings must be listed because they pass the arithmetic: for 11111111111
     * the first nine digits weigh to 54, 54 % 11 is 10, giving check digit 1, and the second check
     * also yields 1.
     */
    public static final Set<String> blacklistedCpfs =
            new HashSet<String>() {
                {
                    add("00000000000");
                    add("11111111111");
                    add("22222222222");
                    add("33333333333");
                    add("44444444444");
                    add("55555555555");
                    add("66666666666");
                    add("77777777777");
                    add("88888888888");
                    add("99999999999");
                }
            };
    /***
     * Verifica se o CPF passado é valido
     *
     * @param cpf cpf a ser verificado
     * @return true/false
     */
    public static boolean isValidCpf(String cpf) {
        PatchProxyResult proxyResult = PatchProxy.proxy(
                new Object[] {cpf}, null, changeQuickRedirect, true, 13882, new Class[] {String.class}, boolean.class);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // cpf must be non-null; masked input such as 123.456.789-09 becomes 12345678909 here.
        String sanitizedCPF = nonDigitPattern.matcher(cpf).replaceAll("").trim();

        if (TextUtils.isEmpty(sanitizedCPF) || sanitizedCPF.length() != 11) {
            return false;
        }

        if (blacklistedCpfs.contains(sanitizedCPF)) {
            return false;
        }

        // For 12345678909 the first nine digits give check digit 0 and the first ten give 9, so
        // both comparisons hold.
        return Character.getNumericValue(sanitizedCPF.charAt(9))
                        == calculateCheckDigit(sanitizedCPF.substring(0, 9))
                && Character.getNumericValue(sanitizedCPF.charAt(10))
                        == calculateCheckDigit(sanitizedCPF.substring(0, 10));
    }

    /**
     * Calcula o digito verificador do CPF
     *
     * @param cpf digitos sobre os quais o digito verificador é calculado
     * @return o digito verificador, ou -1 em caso de erro
     */
    public static int calculateCheckDigit(String cpf) {
        PatchProxyResult proxyResult = PatchProxy.proxy(
                new Object[] {cpf}, null, changeQuickRedirect, true, 13883, new Class[] {String.class}, int.class);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        try {
            // Weights run from length + 1 down to 2, so nine digits use 10..2 and ten digits use
            // 11..2; a remainder of 0 or 1 maps to 0, otherwise the digit is 11 minus the
            // remainder.
            final int maxFactor = cpf.length() + 1;

            int sum = 0;
            for (int i = 0; i < cpf.length(); i++) {
                sum += Character.getNumericValue(cpf.charAt(i)) * (maxFactor - i);
            }
            int mod11 = sum % 11;

            int result = mod11 < 2 ? 0 : 11 - mod11;

            return result;
        } catch (Exception e) {
            Logger2.verbose("CpfUtils", "format string error: " + cpf);
            // -1 never equals a digit value, so a failed calculation, such as on a null cpf, makes
            // isValidCpf return false.
            return -1;
        }
    }
}
