/*
 * Turns a calendar plus a day offset into a DateScrollerData holding the epoch time, a localized
 * weekday name, and the day, month and year. buildDateData gets its weekday label from
 * getDayOfWeekName. Both methods first hand the call to PatchProxy and return the patch's result
 * whenever a patch on changeQuickRedirect reports that it supports the call.
 */
package com.dalveren.spx.base.utils;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.base.Strings;
import com.dalveren.spx.base.bean.DateScrollerData;

import java.util.Calendar;

public final class DateScrollerHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    // Moves calendar by dayOffset days and describes the resulting date.
    public static DateScrollerData buildDateData(Context context, Calendar calendar, int dayOffset) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, calendar, new Integer(dayOffset)}, null, changeQuickRedirect, true, 13889, new Class[]{Context.class, Calendar.class, Integer.TYPE}, DateScrollerData.class);
        if (proxy.isSupported) {
            return (DateScrollerData) proxy.result;
        }
        DateScrollerData dateScrollerData = new DateScrollerData();
        // The caller's Calendar is changed in place, so repeated calls on one instance add up:
        // offsets of 1 and then 1 leave it two days ahead. Calendar.add carries over month and
        // year boundaries.
        calendar.add(Calendar.DAY_OF_MONTH, dayOffset);
        dateScrollerData.setTime(calendar.getTimeInMillis());
        dateScrollerData.setDay(getDayOfWeekName(context, calendar.get(Calendar.DAY_OF_WEEK)));
        dateScrollerData.setDayOfMonth(calendar.get(Calendar.DAY_OF_MONTH));
        // Calendar.MONTH counts from 0, so the +1 stores January as 1 and December as 12.
        dateScrollerData.setMonth(calendar.get(Calendar.MONTH) + 1);
        dateScrollerData.setYear(calendar.get(Calendar.YEAR));
        return dateScrollerData;
    }

    public static String getDayOfWeekName(Context context, int dayOfWeek) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, new Integer(dayOfWeek)}, null, changeQuickRedirect, true, 13888, new Class[]{Context.class, Integer.TYPE}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Values follow Calendar.DAY_OF_WEEK, where SUNDAY is 1 and MONDAY through SATURDAY are 2
        // to 7. Both 1 and any out-of-range value fall to the Sunday string.
        switch (dayOfWeek) {
            case 2:
                return context.getString(Strings.datescroller_monday);
            case 3:
                return context.getString(Strings.datescroller_tuseday);
            case 4:
                return context.getString(Strings.datescroller_wednesday);
            case 5:
                return context.getString(Strings.datescroller_thursday);
            case 6:
                return context.getString(Strings.datescroller_friday);
            case 7:
                return context.getString(Strings.datescroller_saturday);
            default:
                return context.getString(Strings.datescroller_sunday);
        }
    }
}
