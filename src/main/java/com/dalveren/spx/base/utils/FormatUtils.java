/*
 * Static helpers that turn numbers, timestamps and time ranges into display strings, and parse
 * strings into numbers with fallbacks. Every public method except toInitialString first hands its
 * arguments to PatchProxy.proxy with the shared changeQuickRedirect, and returns the patch's
 * result when isSupported is set; otherwise it runs the local body. Amount helpers go through
 * formatNumber, which formats with US symbols, swaps separators for one region and can append the
 * code from getCurrencyCode via appendCurrency. Date helpers go through formatDateWithZone; the
 * formatUnix* helpers take seconds and multiply by 1000, while the others take milliseconds.
 */
package com.dalveren.spx.base.utils;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.sc.common.bean.range.TimeRange;
import com.dalveren.sc.common.util.DateCompareUtils;
import com.dalveren.sc.common.util.NumberParser;
import com.dalveren.spx.base.common.BaseApplication;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.diff.IAppDiff;
import com.dalveren.spx.base.StringResourceIds;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FormatUtils {
    /**
     * Shared by every patched method of this class as the redirect passed to PatchProxy.proxy;
     * each call pairs it with its own integer and its own argument types.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returns a new mutable list, empty for a null or empty str. String.split treats divideStr as
     * a regular expression, so "." or "|" must be escaped by the caller, and trailing empty pieces
     * are dropped: "1,2," gives two entries while ",1" gives an empty first piece. Each piece is
     * parsed with fallback 0L and added, so a bad piece keeps its slot instead of being skipped.
     */
    @NonNull
    public static List<Long> parseLongList(String str, String divideStr) {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(
                        new Object[]{str, divideStr},
                        null,
                        changeQuickRedirect,
                        true,
                        14258,
                        new Class[]{String.class, String.class},
                        List.class);
        if (proxyResult.isSupported) {
            return (List<Long>) proxyResult.result;
        } else {
            List<Long> list = new ArrayList<>();
            if (TextUtils.isEmpty(str)) {
                return list;
            }

            final String[] arr = str.split(divideStr);
            for (String item : arr) {
                Long l = NumberParser.parseLong(item, 0L);
                list.add(l);
            }
            return list;
        }
    }

    /**
     * Maps the environment type to a currency code for appendCurrency; an empty result means no
     * suffix is added.
     */
    @NonNull
    public static String getCurrencyCode() {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(
                        new Object[0],
                        null,
                        changeQuickRedirect,
                        true,
                        14227,
                        new Class[0],
                        String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        } else {
            // Region code reported by AppEnvironment
            switch (AppEnvironment.getEnvType()) {
                case 1:
                    return "IDR";
                case 2:
                    return "MYR";
                case 3:
                    return "THB";
                case 4:
                    return "PHP";
                case 5:
                    return "VND";
                case 6:
                    return "SGD";
                case 7:
                // Two environment types share each of the TWD, BRL and MXN codes.
                case 12:
                    return "TWD";
                case 8:
                case 9:
                    return "BRL";
                case 10:
                case 11:
                    return "MXN";
                // Any unlisted type yields the empty string, which appendCurrency reads as no
                // currency.
                default:
                    return "";
            }
        }
    }

    /**
     * Null or empty str returns defaultValue without parsing. Double.parseDouble trims surrounding
     * whitespace and accepts forms such as "1e3" (1000.0) or "NaN", while "1,5" throws and falls
     * back to defaultValue.
     */
    public static double parseDoubleOrDefault(String str, double defaultValue) {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(
                        new Object[] {str, new Double(defaultValue)},
                        null,
                        changeQuickRedirect,
                        true,
                        14251,
                        new Class[] {String.class, Double.TYPE},
                        Double.TYPE);
        if (proxyResult.isSupported) {
            return ((Double) proxyResult.result).doubleValue();
        } else if (TextUtils.isEmpty(str)) {
            return defaultValue;
        } else {
            try {
                return Double.parseDouble(str);
            } catch (Exception e) {
                return defaultValue;
            }
        }
    }

    /**
     * Null or empty str returns defaultValue. Integer.parseInt does not trim, so " 7" falls back,
     * as does "2147483648", which overflows int.
     */
    public static int parseIntOrDefault(String str, int defaultValue) {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(
                        new Object[] {str, new Integer(defaultValue)},
                        null,
                        changeQuickRedirect,
                        true,
                        14250,
                        new Class[] {String.class, Integer.TYPE},
                        Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        } else if (TextUtils.isEmpty(str)) {
            return defaultValue;
        } else {
            try {
                return Integer.parseInt(str);
            } catch (Exception e) {
                return defaultValue;
            }
        }
    }

    /**
     * Only null and "" become "-"; a string of spaces is returned unchanged.
     */
    public static String emptyToDash(String str) {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(
                        new Object[] {str},
                        null,
                        changeQuickRedirect,
                        true,
                        14254,
                        new Class[] {String.class},
                        String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        } else if (str == null || str.isEmpty()) {
            return "-";
        } else {
            return str;
        }
    }

    /**
     * The cast keeps the low 16 bits of code, so 65 gives "A" and so does 65601 (65536 + 65).
     */
    public static String charFromCode(int code) {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(
                        new Object[] {new Integer(code)},
                        null,
                        changeQuickRedirect,
                        true,
                        14257,
                        new Class[] {Integer.TYPE},
                        String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        } else {
            return String.valueOf((char) code);
        }
    }

    /**
     * String concatenation turns a null str into "null ".
     */
    public static String appendSpace(String str) {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(
                        new Object[] {str},
                        null,
                        changeQuickRedirect,
                        true,
                        14252,
                        new Class[] {String.class},
                        String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        } else {
            return str + " ";
        }
    }

    /**
     * Delegates to the IAppDiff service obtained from CDiffManager, so the pattern depends on that
     * service's implementation.
     */
    public static String getDatePattern() {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(
                        new Object[0],
                        null,
                        changeQuickRedirect,
                        true,
                        14253,
                        new Class[0],
                        String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        } else {
            return CDiffManager.getInstance().getService(IAppDiff.class).getDateFormatPattern();
        }
    }

    /**
     * Adds a space and the code after str, e.g. "12.00" becomes "12.00 IDR" when getCurrencyCode
     * returns IDR; with an empty code str comes back unchanged.
     */
    public static String appendCurrency(String str) {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(
                        new Object[] {str},
                        null,
                        changeQuickRedirect,
                        true,
                        14226,
                        new Class[] {String.class},
                        String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        } else {
            String currencyCode = getCurrencyCode();
            return !TextUtils.isEmpty(currencyCode) ? str + " " + currencyCode : str;
        }
    }

    /**
     * Takes seconds, not milliseconds, and prints in the default locale and default time zone.
     */
    public static String formatDateTimeMinute(long time) {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(
                        new Object[] {new Long(time)},
                        null,
                        changeQuickRedirect,
                        true,
                        14235,
                        new Class[] {Long.TYPE},
                        String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
            return sdf.format(new Date(time * 1000));
        }
    }

    /**
     * Pattern "#,###" drops decimals with DecimalFormat's default half-even rounding, so 1234.5
     * gives "1,234" and 1235.5 gives "1,236"; the currency code is always appended.
     */
    public static String formatAmountNoDecimal(double amount) {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(
                        new Object[] {new Double(amount)},
                        null,
                        changeQuickRedirect,
                        true,
                        14216,
                        new Class[] {Double.TYPE},
                        String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        } else {
            return formatNumber("#,###", amount, true);
        }
    }

    /**
     * Formats number with model, then for the region reported by IAppDiff.isID swaps the grouping
     * and decimal marks, and appends the currency code when addCurrencyCode is set.
     */
    @NonNull
    public static String formatNumber(
            @NonNull String model, double number, boolean addCurrencyCode) {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(
                        new Object[] {
                            model, new Double(number), new Byte(addCurrencyCode ? (byte) 1 : (byte) 0)
                        },
                        null,
                        changeQuickRedirect,
                        true,
                        14224,
                        new Class[] {String.class, Double.TYPE, Boolean.TYPE},
                        String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        } else {
            try {
                // US symbols fix the output to "," for grouping and "." for decimals, so the swap
                // below starts from a known layout whatever the device locale is.
                DecimalFormat localFormat =
                        new DecimalFormat(model, DecimalFormatSymbols.getInstance(Locale.US));
                String strNumber = localFormat.format(number);
                // The '*' placeholder keeps the two swaps from colliding: "1,234.50" becomes
                // "1,234*50", then "1.234*50", then "1.234,50". Without a decimal point only the
                // commas change, so "1,234" becomes "1.234".
                if (CDiffManager.getInstance().getService(IAppDiff.class).isID()) {
                    strNumber =
                            strNumber.contains(".")
                                    ? strNumber.replace('.', '*')
                                            .replace(',', '.')
                                            .replace('*', ',')
                                    : strNumber.replace(',', '.');
                }
                return addCurrencyCode ? appendCurrency(strNumber) : strNumber;
            } catch (NumberFormatException e) {
                e.printStackTrace();
                return String.valueOf(number);
            }
        }
    }

    /**
     * Pattern "#,##0.00" always prints two decimals and a leading zero: 0 gives "0.00" and 1234.5
     * gives "1,234.50", followed by the currency code.
     */
    public static String formatAmount(double amount) {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(
                        new Object[] {new Double(amount)},
                        null,
                        changeQuickRedirect,
                        true,
                        14222,
                        new Class[] {Double.TYPE},
                        String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        } else {
            return formatNumber("#,##0.00", amount, true);
        }
    }

    /**
     * Splits a millisecond duration into minutes and seconds, leaving hours out of the result.
     */
    public static String formatDurationMinSec(long duration) {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(
                        new Object[] {new Long(duration)},
                        null,
                        changeQuickRedirect,
                        true,
                        14255,
                        new Class[] {Long.TYPE},
                        String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        } else {
            final int hour = 3600000;
            final int min = 60000;
            final int sec = 1000;
            // Whole hours are dropped: 3,725,000 ms (1 h 2 min 5 s) leaves 125,000, so minLong is
            // 2 and secLong is 5, giving "2min 5s". Java's % keeps the sign, so -65,000 gives
            // "-1min -5s".
            duration = duration % hour;
            long minLong = duration / min;
            long secLong = duration % min / sec;
            // Under a minute only seconds are shown, e.g. 45,500 ms gives "45s" because the
            // remaining 500 ms are truncated.
            if (minLong == 0) {
                return secLong + "s";
            }
            return minLong + "min " + secLong + "s";
        }
    }

    /**
     * Divides by 1000 and prints up to three decimals, with no grouping and no trailing zeros.
     * 1500 gives "1.5", 1234567 gives "1234.567" and 500 gives "0.5".
     */
    public static String formatThousands(double num) {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(
                        new Object[] {new Double(num)},
                        null,
                        changeQuickRedirect,
                        true,
                        14249,
                        new Class[] {Double.TYPE},
                        String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        } else {
            // Unlike formatNumber there is no region swap and no currency code, so output always
            // uses "." for decimals.
            DecimalFormat df =
                    new DecimalFormat("0.###", DecimalFormatSymbols.getInstance(Locale.US));
            return df.format(num / 1000);
        }
    }

    /**
     * Same formatting as formatNumber, but the separator swap is keyed on
     * AppEnvironment.isVariantC or isVariantL instead of IAppDiff.isID.
     */
    @NonNull
    public static String formatNumberLocalized(
            @NonNull String model, double number, boolean addCurrencyCode) {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(
                        new Object[] {
                            model, new Double(number), new Byte(addCurrencyCode ? (byte) 1 : (byte) 0)
                        },
                        null,
                        changeQuickRedirect,
                        true,
                        14225,
                        new Class[] {String.class, Double.TYPE, Boolean.TYPE},
                        String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        } else {
            try {
                DecimalFormat localFormat =
                        new DecimalFormat(model, DecimalFormatSymbols.getInstance(Locale.US));
                String strNumber = localFormat.format(number);
                // Neither variant: return the US-style number, with the currency code when asked.
                if (!AppEnvironment.isVariantC() && !AppEnvironment.isVariantL()) {
                    return addCurrencyCode ? appendCurrency(strNumber) : strNumber;
                }
                strNumber =
                        strNumber.contains(".")
                                ? strNumber.replace('.', '*').replace(',', '.').replace('*', ',')
                                : strNumber.replace(',', '.');
                return addCurrencyCode ? appendCurrency(strNumber) : strNumber;
            } catch (NumberFormatException e) {
                e.printStackTrace();
                return String.valueOf(number);
            }
        }
    }

    /**
     * Pattern "#,###.###" keeps up to three decimals and drops trailing zeros, so 1234.5 gives
     * "1,234.5"; with no required integer digit 0.5 prints as ".5".
     */
    public static String formatDecimalAmount(double amount, boolean appendCurrency) {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(
                        new Object[] {
                            new Double(amount), new Byte(appendCurrency ? (byte) 1 : (byte) 0)
                        },
                        null,
                        changeQuickRedirect,
                        true,
                        14220,
                        new Class[] {Double.TYPE, Boolean.TYPE},
                        String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        } else {
            return formatNumber("#,###.###", amount, appendCurrency);
        }
    }

    /**
     * ts is in seconds; it is scaled to milliseconds and printed in the device's default zone.
     */
    public static String formatUnixTime(long ts, @NonNull String pattern) {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(
                        new Object[] {new Long(ts), pattern},
                        null,
                        changeQuickRedirect,
                        true,
                        14237,
                        new Class[] {Long.TYPE, String.class},
                        String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        } else {
            return formatDate(ts * 1000, pattern);
        }
    }

    /**
     * ts is in seconds; useTz chooses AppEnvironment's zone over the device zone.
     */
    public static String formatUnixTimeZone(long ts, @NonNull String pattern, boolean useTz) {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(
                        new Object[] {new Long(ts), pattern, new Byte(useTz ? (byte) 1 : (byte) 0)},
                        null,
                        changeQuickRedirect,
                        true,
                        14238,
                        new Class[] {Long.TYPE, String.class, Boolean.TYPE},
                        String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        } else {
            return formatDateWithZone(ts * 1000, pattern, useTz);
        }
    }

    /**
     * Both ends are milliseconds printed as yyyy-MM-dd in the device zone; both dates are printed
     * even when they fall on the same day.
     */
    public static String formatDateRange(long start, long end, String splitter) {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(
                        new Object[] {new Long(start), new Long(end), splitter},
                        null,
                        changeQuickRedirect,
                        true,
                        14245,
                        new Class[] {Long.TYPE, Long.TYPE, String.class},
                        String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        } else {
            return formatDate(start, "yyyy-MM-dd")
                    + splitter
                    + formatDate(end, "yyyy-MM-dd");
        }
    }

    /**
     * Same as formatDateRange with a caller-chosen pattern for both ends.
     */
    public static String formatRangeWithSeparator(
            long start, long end, String splitter, @NonNull String pattern) {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(
                        new Object[] {new Long(start), new Long(end), splitter, pattern},
                        null,
                        changeQuickRedirect,
                        true,
                        14246,
                        new Class[] {Long.TYPE, Long.TYPE, String.class, String.class},
                        String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        } else {
            return formatDate(start, pattern) + splitter + formatDate(end, pattern);
        }
    }

    /**
     * Both ends are formatted with the same useTz choice, so they always share one zone.
     */
    public static String formatRangeWithSeparatorZone(
            long start, long end, String splitter, @NonNull String pattern, boolean useTz) {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(
                        new Object[] {
                            new Long(start),
                            new Long(end),
                            splitter,
                            pattern,
                            new Byte(useTz ? (byte) 1 : (byte) 0)
                        },
                        null,
                        changeQuickRedirect,
                        true,
                        14247,
                        new Class[] {Long.TYPE, Long.TYPE, String.class, String.class, Boolean.TYPE},
                        String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        } else {
            return formatDateWithZone(start, pattern, useTz)
                    + splitter
                    + formatDateWithZone(end, pattern, useTz);
        }
    }

    /**
     * Pattern "#,##0.0" always shows exactly one decimal with US grouping, so 1234 gives
     * "1,234.0"; no separator swap or currency is applied.
     */
    @NonNull
    public static String formatOneDecimal(double n) {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(
                        new Object[] {new Double(n)},
                        null,
                        changeQuickRedirect,
                        true,
                        14248,
                        new Class[] {Double.TYPE},
                        String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        } else {
            return new DecimalFormat("#,##0.0", DecimalFormatSymbols.getInstance(Locale.US))
                    .format(n);
        }
    }

    /**
     * Gives the same output as formatDecimalAmount(amount, true).
     */
    public static String formatAmountTrimmed(double amount) {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(
                        new Object[] {new Double(amount)},
                        null,
                        changeQuickRedirect,
                        true,
                        14219,
                        new Class[] {Double.TYPE},
                        String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        } else {
            return formatNumber("#,###.###", amount, true);
        }
    }

    /**
     * 整月时按 "yyyy MMMM" 格式化，否则按 "yyyy-MM-dd EEE" 格式化日期或日期范围
     */
    public static String formatMonthRange(long start, long end, boolean todayTag) {
        // The todayTag flag is passed on as the whole-month switch of formatSmartRange.
        PatchProxyResult proxyResult =
                PatchProxy.proxy(
                        new Object[] {
                            new Long(start), new Long(end), new Byte(todayTag ? (byte) 1 : (byte) 0)
                        },
                        null,
                        changeQuickRedirect,
                        true,
                        14243,
                        new Class[] {Long.TYPE, Long.TYPE, Boolean.TYPE},
                        String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        } else {
            return formatSmartRange(start, end, todayTag, "yyyy MMMM", "yyyy-MM-dd EEE");
        }
    }

    /**
     * The checks run in a fixed order: todayTag first, then a same-day start and end, then the
     * general range.
     */
    public static String formatSmartRange(
            long start,
            long end,
            boolean todayTag,
            @NonNull String monthPattern,
            @NonNull String dayPattern) {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(
                        new Object[] {
                            new Long(start),
                            new Long(end),
                            new Byte(todayTag ? (byte) 1 : (byte) 0),
                            monthPattern,
                            dayPattern
                        },
                        null,
                        changeQuickRedirect,
                        true,
                        14244,
                        new Class[] {
                            Long.TYPE, Long.TYPE, Boolean.TYPE, String.class, String.class,
                        },
                        String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        } else {
            // When the flag is set only start is printed, with monthPattern, and end is ignored.
            if (todayTag) {
                return formatDate(start, monthPattern);
            }

            // A start and end within one day print as a single date with dayPattern.
            if (DateCompareUtils.isSameDayMillis(start, end)) {
                String dateString = formatDate(start, dayPattern);

                if (!DateCompareUtils.isToday(start)) {
                    return dateString;
                } else {
                    // For today the date is prefixed with the localized StringResourceIds.today
                    // text and a space.
                    return BaseApplication.getApp().getString(StringResourceIds.today)
                            + " "
                            + dateString;
                }
            }

            // Otherwise both ends use dayPattern joined by " - ".
            return formatRangeWithSeparator(start, end, " - ", dayPattern);
        }
    }

    /**
     * TimeRange holds seconds, so both ends are multiplied by 1000, and isWholeMonth becomes the
     * flag that selects monthPattern.
     */
    public static String formatTimeRange(
            @NonNull TimeRange timeRange,
            @NonNull String monthPattern,
            @NonNull String dayPattern) {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(
                        new Object[] {timeRange, monthPattern, dayPattern},
                        null,
                        changeQuickRedirect,
                        true,
                        14242,
                        new Class[] {TimeRange.class, String.class, String.class},
                        String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        } else {
            return formatSmartRange(
                    timeRange.getStartSecond() * 1000,
                    timeRange.getEndSecond() * 1000,
                    timeRange.isWholeMonth(),
                    monthPattern,
                    dayPattern);
        }
    }

    /**
     * 输出HH:mm:ss yyyy-MM-dd格式时间
     *
     * @param timestamp 毫秒级时间戳
     */
    public static String formatFullDateTime(long timestamp) {
        // The SimpleDateFormat constructor without a locale uses the default locale and default
        // zone; time comes before the date in the output.
        PatchProxyResult proxyResult =
                PatchProxy.proxy(
                        new Object[] {new Long(timestamp)},
                        null,
                        changeQuickRedirect,
                        true,
                        14228,
                        new Class[] {Long.TYPE},
                        String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        } else {
            final String pattern = "HH:mm:ss yyyy-MM-dd";
            return new SimpleDateFormat(pattern).format(new Date(timestamp));
        }
    }

    /**
     * 根据毫秒级时间戳格式化时间。会根据当前时区进行时区转换。
     *
     * @param timestamp 毫秒级时间戳
     * @return 格式化的字符串
     */
    public static String formatDate(long timestamp, String pattern) {
        // Most date helpers here end up in this method, which always keeps the device zone.
        PatchProxyResult proxyResult =
                PatchProxy.proxy(
                        new Object[] {new Long(timestamp), pattern},
                        null,
                        changeQuickRedirect,
                        true,
                        14231,
                        new Class[] {Long.TYPE, String.class},
                        String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        } else {
            return formatDateWithZone(timestamp, pattern, false);
        }
    }

    /**
     * 根据毫秒级时间戳格式化时间
     *
     * @param timestamp 毫秒级时间戳
     * @param pattern 格式，例如: yyyy-MM-dd HH:mm 等
     * @param useRegionTz 如果为 true，则使用 AppEnvironment 提供的时区进行转换。如果为 false，会根据当前时区进行时区转换。
     * @return 格式化的字符串
     */
    public static String formatDateWithZone(
            long timestamp, @NonNull String pattern, boolean useRegionTz) {
        // When useRegionTz is false the formatter keeps the device's default zone.
        PatchProxyResult proxyResult =
                PatchProxy.proxy(
                        new Object[] {
                            new Long(timestamp), pattern, new Byte(useRegionTz ? (byte) 1 : (byte) 0)
                        },
                        null,
                        changeQuickRedirect,
                        true,
                        14232,
                        new Class[] {Long.TYPE, String.class, Boolean.TYPE},
                        String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        } else {
            // A new SimpleDateFormat per call means no formatter instance is shared between
            // threads or callers.
            SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
            if (useRegionTz) {
                sdf.setTimeZone(AppEnvironment.getTimeZone());
            }
            return sdf.format(new Date(timestamp));
        }
    }

    /**
     * Picks a shorter pattern the closer timestamp is to now, with both Calendars in the default
     * zone.
     */
    public static String formatSmartDate(long timestamp) {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(
                        new Object[] {new Long(timestamp)},
                        null,
                        changeQuickRedirect,
                        true,
                        14240,
                        new Class[] {Long.TYPE},
                        String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        } else {
            Calendar today = Calendar.getInstance();
            Calendar date = Calendar.getInstance();
            date.setTimeInMillis(timestamp);

            // Same day prints only HH:mm; another day in the current year prints MM-dd, which also
            // covers later dates in that year; any other year prints yyyy-MM-dd.
            if (DateCompareUtils.isSameDay(today, date)) {
                return formatDate(timestamp, "HH:mm");
            } else if (DateCompareUtils.isSameYear(today, date)) {
                return formatDate(timestamp, "MM-dd");
            } else {
                return formatDate(timestamp, "yyyy-MM-dd");
            }
        }
    }

    /**
     * @param timestamp 毫秒级时间戳
     * @param pattern 格式，例如: yyyy-MM-dd HH:mm 等
     * @return 根据 AppEnvironment 提供的时区计算的时间。
     */
    public static String formatDateInTimeZone(long timestamp, String pattern) {
        // Gives the same output as formatDateWithZone(timestamp, pattern, true).
        PatchProxyResult proxyResult =
                PatchProxy.proxy(
                        new Object[] {new Long(timestamp), pattern},
                        null,
                        changeQuickRedirect,
                        true,
                        14234,
                        new Class[] {Long.TYPE, String.class},
                        String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
            sdf.setTimeZone(AppEnvironment.getTimeZone());
            return sdf.format(new Date(timestamp));
        }
    }

    /**
     * Pattern "#,###.##" keeps up to two decimals and drops trailing zeros, so 1234.5 gives
     * "1,234.5" and 3 gives "3"; formatCurrency decides whether the code is appended.
     */
    public static String formatAmountTwoDecimals(double amount, boolean formatCurrency) {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(
                        new Object[] {
                            new Double(amount), new Byte(formatCurrency ? (byte) 1 : (byte) 0)
                        },
                        null,
                        changeQuickRedirect,
                        true,
                        14221,
                        new Class[] {Double.TYPE, Boolean.TYPE},
                        String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        } else {
            return formatNumber("#,###.##", amount, formatCurrency);
        }
    }

    /** The letter of a character code as a one-letter string, e.g. 66 gives "B". */
    public static String toInitialString(int charCode) {
        // Same result as charFromCode, but with no PatchProxy check, so this body always runs.
        return String.valueOf((char) charCode);
    }
}
