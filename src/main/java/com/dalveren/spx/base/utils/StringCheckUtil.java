/*
 * Validates scanned order and tracking codes, host strings, passwords, one-time codes and free
 * text against fixed patterns and rules. Each code and host check rejects null or empty input
 * before matching a precompiled Pattern with matches(), so the pattern must cover the whole
 * string. Password checks first ask the IPasswordValidDiff from CDiffManager whether the password
 * is weak and whether the length and character-class rule applies, then fold each character into a
 * four-bit class mask through charClassBits. OTP comparison builds a shared character map on first
 * use and compares the two codes position by position through it. Many methods first defer to
 * PatchProxy.proxy and return its result when it reports isSupported.
 */
package com.dalveren.spx.base.utils;

import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.diff.pwdvalidate.IPasswordValidDiff;

import java.util.Collection;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Pattern;

public class StringCheckUtil {
    /**
     * Passed to every PatchProxy.proxy call here as the redirect; this class never assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * An optional R or T, then TO, eight digits and five letters or digits, as in
     * RTO12345678AB12C; a plain TO number also matches, so isRtToNumber accepts everything
     * isToNumber does.
     */
    public static final Pattern rtToPattern = Pattern.compile("^[RT]?TO[0-9]{8}[a-zA-Z0-9]{5}$");
    /**
     * Two alternatives: two to five capitals, 12 to 21 digits and one or two letters or digits, as
     * in AB123456789012C; or two to five letters of either case, exactly ten digits and one or two
     * letters or digits.
     */
    public static final Pattern trackingPattern = Pattern
            .compile("^[A-Z]{2,5}[0-9]{12,21}[A-Za-z0-9]{1,2}$|^[A-Za-z]{2,5}[0-9]{2}[0-9]{8}[A-Za-z0-9]{1,2}$");
    /**
     * RAT in any mix of case, then eight digits and five letters or digits.
     */
    public static final Pattern ratPattern = Pattern.compile("^[Rr][Aa][Tt][0-9]{8}[a-zA-Z0-9]{5}$");
    /**
     * DTO in any mix of case, with the same eight-digit and five-character tail.
     */
    public static final Pattern dtoPattern = Pattern.compile("^[Dd][Tt][Oo][0-9]{8}[a-zA-Z0-9]{5}$");
    /**
     * AT in any mix of case, with the same tail; a DTO or RAT number does not match because the
     * whole string must fit.
     */
    public static final Pattern atPattern = Pattern.compile("^[Aa][Tt][0-9]{8}[a-zA-Z0-9]{5}$");
    /**
     * Capital SPTO followed only by 12 to 16 digits, with no letter tail.
     */
    public static final Pattern sptoPattern = Pattern.compile("^SPTO[0-9]{12,16}$");
    /**
     * Capital TO only, unlike the case-insensitive patterns above, with the same eight-digit and
     * five-character tail.
     */
    public static final Pattern toPattern = Pattern.compile("^TO[0-9]{8}[a-zA-Z0-9]{5}$");
    public static final Pattern ipv4Pattern = Pattern.compile("^((25[0-5]|2[0-4]\\d|1\\d{2}|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d{2}|" +
            "[1-9]?\\d)(:\\d{1,5})?$");
    /**
     * One or more ASCII letters, digits, whitespace characters or the listed punctuation marks,
     * with nothing else anywhere in the string.
     */
    public static final Pattern textPattern = Pattern.compile("^[0-9A-Za-z\\s.:,)\\\\('\";_{}!<>\\-\\[\\]]+$");
    /**
     * Used by isOtpEqual to test both codes.
     */
    public static final Pattern letterStartPattern = Pattern.compile("^[a-zA-Z]");

    static {
        // Compiled without being kept
        Pattern.compile("^LT[0-9]{6}[a-zA-Z0-9]{5}$");
    }

    /**
     * Null until initOtpMap fills it; it is then kept for the life of the class and maps each
     * listed character to a lowercase base letter.
     */
    public static Map<Character, Character> otpCharMap;

    /**
     * Inclusive at both ends: isInRange('Z', 'A', 'Z') is true.
     */
    public static boolean isInRange(int ch, int min, int max) {
        return min <= ch && ch <= max;
    }

    /**
     * ORs one class bit into the running mask: 1 for A to Z, 2 for a to z, 4 for digits, 8 for the
     * listed symbols. Any other character, such as a space or an accented letter, returns the mask
     * unchanged, and bits already set stay set, so repeats of a class add nothing.
     */
    public static int charClassBits(int bits, char ch) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bits, ch}, null,
                changeQuickRedirect, true, 13802,
                new Class[] {int.class, char.class}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        if (StringCheckUtil.isInRange(ch, 'A', 'Z')) {
            bits |= 0x1;
        } else if (StringCheckUtil.isInRange(ch, 'a', 'z')) {
            bits |= 0x2;
        } else if (StringCheckUtil.isInRange(ch, '0', '9')) {
            bits |= 0x4;
        } else if ("~`!@#$%^&*()+=_-{}[]\\|:;”’?/<>,.".contains(String.valueOf(ch))) {
            bits |= 0x8;
        }
        return bits;
    }

    public static boolean isTrackingNumber(String code) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{code}, null,
                changeQuickRedirect, true, 13789,
                new Class[] {String.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return !TextUtils.isEmpty(code) && trackingPattern.matcher(code).matches();
    }

    public static boolean isAtNumber(String code) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{code}, null,
                changeQuickRedirect, true, 13792,
                new Class[] {String.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return !TextUtils.isEmpty(code) && atPattern.matcher(code).matches();
    }

    /** A scanned AT task may be taken in status 6 too (see ScanPresenter.isAcceptableTaskStatus). */
    public static boolean isTaskIdAccepted(String taskId) {
        return isAtNumber(taskId);
    }

    /** A service point's TO/RTO number is the secondary order type (2) of the order APIs. */
    public static boolean isSecondaryType(String code) {
        return isRtToNumber(code);
    }

    public static boolean isDtoNumber(String code) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{code}, null,
                changeQuickRedirect, true, 13793,
                new Class[] {String.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return !TextUtils.isEmpty(code) && dtoPattern.matcher(code).matches();
    }

    public static boolean isRatNumber(String code) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{code}, null,
                changeQuickRedirect, true, 13794,
                new Class[] {String.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return !TextUtils.isEmpty(code) && ratPattern.matcher(code).matches();
    }

    public static boolean isSptoNumber(String waybillNo) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{waybillNo}, null,
                changeQuickRedirect, true, 13795,
                new Class[] {String.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Accepts an SPTO number or, through isToNumber, a plain capital TO number; isToNumber
        // repeats the empty check itself.
        return (!TextUtils.isEmpty(waybillNo) && sptoPattern.matcher(waybillNo).matches())
                || (isToNumber(waybillNo));
    }

    public static boolean isToNumber(String code) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{code}, null,
                changeQuickRedirect, true, 13796,
                new Class[] {String.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return !TextUtils.isEmpty(code) && toPattern.matcher(code).matches();
    }

    public static boolean isRtToNumber(String code) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{code}, null,
                changeQuickRedirect, true, 13790,
                new Class[] {String.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return !TextUtils.isEmpty(code) && rtToPattern.matcher(code).matches();
    }

    public static boolean isIpAddress(String host) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{host}, null,
                changeQuickRedirect, true, 13797,
                new Class[] {String.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return !TextUtils.isEmpty(host) && ipv4Pattern.matcher(host).matches();
    }

    public static boolean isPasswordValid(String psw) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{psw}, null,
                changeQuickRedirect, true, 13799,
                new Class[] {String.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // The weak-password test runs first and rejects even when the rule check is switched off.
        if (isWeakPassword2(psw)) {
            return false;
        }
        if (shouldCheckPasswordRule()) {
            // Null counts as length 0, which fails the 8 to 20 character range.
            int length = psw == null ? 0 : psw.length();
            if (length < 8 || length > 20) {
                return false;
            }
            int bitClasses = 0;
            for (int i = 0; i < length; ++i) {
                // Returns as soon as all four classes are present, mask 0xF: Abcdef1! reaches
                // 1|2|4|8 = 15 at its last character, while abcdefg1! has no capital, ends at 14
                // and is rejected.
                bitClasses = StringCheckUtil.charClassBits(bitClasses, psw.charAt(i));
                if (bitClasses == 0xF) {
                    return true;
                }
            }
            return false;
        } else {
            // With the rule off, any non-empty password that is not weak passes.
            return !TextUtils.isEmpty(psw);
        }
    }

    public static boolean isWeakPassword2(String psw) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{psw}, null,
                changeQuickRedirect, true, 13798,
                new Class[] {String.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // The diff is fetched from CDiffManager on every call rather than held here;
        // shouldCheckPasswordRule does the same.
        return CDiffManager.getInstance().getDiff(IPasswordValidDiff.class).isWeakPassword(psw);
    }

    public static boolean shouldCheckPasswordRule() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null,
                changeQuickRedirect, true, 13801,
                new Class[] {}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return CDiffManager.getInstance().getDiff(IPasswordValidDiff.class).needCheckPasswordRule();
    }

    public static boolean isLengthValid(String code) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{code}, null,
                changeQuickRedirect, true, 13800,
                new Class[] {String.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Inclusive bounds: codes of 3 and 32 characters pass, 2 and 33 fail.
        return !TextUtils.isEmpty(code) && code.length() >= 3 && code.length() <= 32;
    }

    public static boolean isOtpEqual(@NonNull String code, String realCode) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{code, realCode}, null,
                changeQuickRedirect, true, 13804,
                new Class[] {String.class, String.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // An empty second code or a length difference fails before any character is compared.
        if (TextUtils.isEmpty(realCode) || code.length() != realCode.length()) {
            return false;
        } else {
            if (letterStartPattern.matcher(code).matches()
                    && letterStartPattern.matcher(realCode).matches()) {
                return code.equalsIgnoreCase(realCode);
            }
            // Compare character by character, folding case and accented letters to their base letter.
            StringCheckUtil.initOtpMap();
            for (int i = 0; i < code.length(); i++) {
                char originOtpCharacter = code.charAt(i);
                char otpCharacter = realCode.charAt(i);
                // A character of the first code with no map entry, such as a digit, is logged and
                // compared exactly.
                if (otpCharMap.get(originOtpCharacter) == null) {
                    Logger2.info("CheckUtil", "can not find in otp map: otpCharacpter = " + originOtpCharacter);
                    // can not find, then do default equals
                    if (originOtpCharacter != otpCharacter) {
                        return false;
                    }
                } else if (!Objects.equals(otpCharMap.get(originOtpCharacter), otpCharMap.get(otpCharacter))) {
                    return false;
                }
            }
            return true;
        }
    }

    public static void initOtpMap() {
        if (PatchProxy.proxy(new Object[0], null,
                changeQuickRedirect, true, 13805,
                new Class[] {}, void.class).isSupported) {
            return;
        }
        // Built once; later calls return here and reuse the same map.
        if (otpCharMap != null) {
            return;
        }
        otpCharMap = new ArrayMap<>();
        // Each capital maps to its lowercase form and each lowercase letter to itself, so A and a
        // both give a.
        for (int i = 'A'; i <= 'Z'; ++i) {
            otpCharMap.put((char) i, (char) (i + 'a' - 'A'));
            otpCharMap.put((char) (i + 'a' - 'A'), (char) (i + 'a' - 'A'));
        }
        // Accented Latin letters in both cases fold to their base letter, so È and é both give e;
        // letters outside this list fall back to exact comparison in isOtpEqual.
        otpCharMap.put('À', 'a');
        otpCharMap.put('Á', 'a');
        otpCharMap.put('Â', 'a');
        otpCharMap.put('Ã', 'a');
        otpCharMap.put('Ä', 'a');
        otpCharMap.put('Å', 'a');
        otpCharMap.put('Ç', 'c');
        otpCharMap.put('È', 'e');
        otpCharMap.put('É', 'e');
        otpCharMap.put('Ê', 'e');
        otpCharMap.put('Ë', 'e');
        otpCharMap.put('Ì', 'i');
        otpCharMap.put('Í', 'i');
        otpCharMap.put('Î', 'i');
        otpCharMap.put('Ï', 'i');
        otpCharMap.put('Ð', 'd');
        otpCharMap.put('Ñ', 'n');
        otpCharMap.put('Ò', 'o');
        otpCharMap.put('Ó', 'o');
        otpCharMap.put('Ô', 'o');
        otpCharMap.put('Õ', 'o');
        otpCharMap.put('Ö', 'o');
        otpCharMap.put('Ù', 'u');
        otpCharMap.put('Ú', 'u');
        otpCharMap.put('Û', 'u');
        otpCharMap.put('Ü', 'u');
        otpCharMap.put('Ý', 'y');
        otpCharMap.put('à', 'a');
        otpCharMap.put('á', 'a');
        otpCharMap.put('â', 'a');
        otpCharMap.put('ã', 'a');
        otpCharMap.put('ä', 'a');
        otpCharMap.put('å', 'a');
        otpCharMap.put('ç', 'c');
        otpCharMap.put('è', 'e');
        otpCharMap.put('é', 'e');
        otpCharMap.put('ê', 'e');
        otpCharMap.put('ë', 'e');
        otpCharMap.put('ì', 'i');
        otpCharMap.put('í', 'i');
        otpCharMap.put('î', 'i');
        otpCharMap.put('ï', 'i');
        otpCharMap.put('ð', 'd');
        otpCharMap.put('ñ', 'n');
        otpCharMap.put('ò', 'o');
        otpCharMap.put('ó', 'o');
        otpCharMap.put('ô', 'o');
        otpCharMap.put('õ', 'o');
        otpCharMap.put('ö', 'o');
        otpCharMap.put('ù', 'u');
        otpCharMap.put('ú', 'u');
        otpCharMap.put('û', 'u');
        otpCharMap.put('ü', 'u');
        otpCharMap.put('ý', 'y');
        otpCharMap.put('Š', 's');
        otpCharMap.put('š', 's');
        otpCharMap.put('Ÿ', 'y');
        otpCharMap.put('ÿ', 'y');
        otpCharMap.put('Ž', 'z');
        otpCharMap.put('ž', 'z');
    }

    /** Same as isCollectionEmpty. */
    public static boolean isEmpty(Collection<?> collection) {
        return isCollectionEmpty(collection);
    }

    public static boolean isCollectionEmpty(Collection<?> collection) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{collection}, null,
                changeQuickRedirect, true, 13803,
                new Class[] {Collection.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Null and empty collections both count as empty.
        return collection == null || collection.isEmpty();
    }

    /**
     * Returns null for empty text or an en backend language, otherwise 1 when the whole text fits
     * textPattern and 0 when it does not.
     */
    @Nullable
    public static Integer matchTextPattern(@NonNull String text) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{text}, null,
                changeQuickRedirect, true, 13806,
                new Class[] {String.class}, Integer.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        String code = LanguageUtils.getBackendLanguageCode();
        if (TextUtils.isEmpty(text) || "en".equals(code)) {
            return null;
        }
        boolean connect = false;
        try {
            // A matcher exception is logged and leaves connect false, so the result is 0 rather
            // than a thrown error.
            connect = textPattern.matcher(text).matches();
        } catch (Exception e) {
            Logger2.info("CheckUtil", "haveTranslated: e" + e);
        }
        return connect ? 1 : 0;
    }

}
