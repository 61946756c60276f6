/*
 * Builds a millisecond instant from a 1-based year, month and day, and formats that day as
 * yyyy-MM-dd through FormatUtils.formatDate; each method first lets a PatchProxy redirect supply
 * the result.
 */
package com.dalveren.spx.base.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Calendar;

public final class CalendarUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 根据年月日得到Date毫秒数
     */
    public static long getDateMillis(int year, int month, int dayOfMonth) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(year), new Integer(month), new Integer(dayOfMonth)}, null, changeQuickRedirect, true, 14035, new Class[]{int.class, int.class, int.class}, Long.TYPE);
        if (proxyResult.isSupported) {
            return ((Long) proxyResult.result).longValue();
        } else {
            Calendar calendar = Calendar.getInstance();
            // Calendar months are 0-based, so month 3 becomes index 2 (March). Only the date
            // fields are set, so hour, minute, second and millisecond keep the current time of
            // day, and the lenient Calendar rolls month 13 into January of the next year.
            calendar.set(year, month - 1, dayOfMonth);
            return calendar.getTimeInMillis();
        }
    }

    /**
     * Both the Calendar in getDateMillis and formatDate use the device's default zone, so the
     * printed day matches the given one.
     */
    public static String formatDateYmd(int year, int month, int dayOfMonth) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(year), new Integer(month), new Integer(dayOfMonth)}, null, changeQuickRedirect, true, 14036, new Class[]{int.class, int.class, int.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        } else {
            return FormatUtils.formatDate(getDateMillis(year, month, dayOfMonth), "yyyy-MM-dd");
        }
    }
}
