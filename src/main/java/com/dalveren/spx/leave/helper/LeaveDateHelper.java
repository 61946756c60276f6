/*
 * Date arithmetic and formatting for leave requests: it counts leave days in half-day units,
 * renders that count and a start-to-end range as text, turns a calendar day into its first or last
 * second, names leave types and checks ranges. The duration path runs from getDurationDays or
 * getDurationDaysByBean, which reduce the period to a whole-day gap, through computeDuration,
 * which adds the half days implied by the two flags, to formatDays for display. Most methods ask
 * PatchProxy first and return its result when it reports isSupported; computeDuration,
 * getHalfDayLabel, getLeaveTypeNameRes and isValidRange do not.
 */
package com.dalveren.spx.leave.helper;

import androidx.annotation.StringRes;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.leave.StringResourceIds;
import com.dalveren.sc.ui.calendar.CalendarBean;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.utils.FormatUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class LeaveDateHelper {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Equals 86,400,000 ms, the divisor getDurationDays uses to turn a time difference into whole
     * days.
     */
    public static final long DAY_MILLIS = TimeUnit.DAYS.toMillis(1L);

    public static double getDurationDays(long startTime, int startDayFlag, long endTime, int endDayFlag) {
        PatchProxyResult result = PatchProxy.proxy(
            new Object[] { startTime, startDayFlag, endTime, endDayFlag },
            null,
            changeQuickRedirect,
            true,
            9824,
            new Class[] { long.class, int.class, long.class, int.class },
            double.class);
        if (result.isSupported) {
            return (Double) result.result;
        } else {
            // The difference is divided first and truncated toward zero, then made positive. A gap
            // of 2.9 days therefore counts as 2, and swapping start and end gives the same gap.
            int dayDiff = Math.abs((int) ((endTime - startTime) / DAY_MILLIS));
            return computeDuration(dayDiff, startDayFlag, endDayFlag);
        }
    }

    public static double getDurationDaysByBean(
        CalendarBean startCalendar,
        int startDayFlag,
        CalendarBean endCalendar,
        int endDayFlag) {
        PatchProxyResult result = PatchProxy.proxy(
            new Object[] { startCalendar, startDayFlag, endCalendar, endDayFlag },
            null,
            changeQuickRedirect,
            true,
            9823,
            new Class[] { CalendarBean.class, int.class, CalendarBean.class, int.class },
            double.class);
        if (result.isSupported) {
            return (Double) result.result;
        } else {
            // The value of differ is used as the whole-day gap, made positive so the order of the
            // two dates does not change it.
            int dayDiff = Math.abs(endCalendar.differ(startCalendar));
            return computeDuration(dayDiff, startDayFlag, endDayFlag);
        }
    }

    /**
     * Counts half days from the two flags, where flag 1 is the one getHalfDayLabel shows as AM.
     * Equal flags add half a day, so AM to AM over a gap of 2 gives 2.5. Start AM and end PM add a
     * whole day, so a gap of 2 gives 3. Start PM and end AM add nothing, so a gap of 2 gives 2 and
     * a gap of 0 gives 0.
     */
    public static double computeDuration(int dayDiff, int startDayFlag, int endDayFlag) {
        if (startDayFlag == endDayFlag) {
            return dayDiff + 0.5;
        } else {
            return startDayFlag == 1 ? dayDiff + 1 : dayDiff;
        }
    }

    /**
     * Timestamp version: the same duration as getDurationDays, rendered by formatDays, so a
     * two-day gap from AM to PM gives "3".
     */
    public static String formatLeaveDuration(long startTime, int startDayFlag, long endTime, int endDayFlag) {
        PatchProxyResult result = PatchProxy.proxy(
            new Object[] { startTime, startDayFlag, endTime, endDayFlag },
            null,
            changeQuickRedirect,
            true,
            9825,
            new Class[] { long.class, int.class, long.class, int.class },
            String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            double totalDays = getDurationDays(startTime, startDayFlag, endTime, endDayFlag);
            return formatDays(totalDays);
        }
    }

    /**
     * Calendar version of formatLeaveDuration, so a one-day gap from AM to AM gives "1.5".
     */
    public static String formatLeaveDurationByBean(
        CalendarBean startCalendar,
        int startDayFlag,
        CalendarBean endCalendar,
        int endDayFlag) {
        PatchProxyResult result = PatchProxy.proxy(
            new Object[] { startCalendar, startDayFlag, endCalendar, endDayFlag },
            null,
            changeQuickRedirect,
            true,
            9826,
            new Class[] { CalendarBean.class, int.class, CalendarBean.class, int.class },
            String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            double totalDays = getDurationDaysByBean(startCalendar, startDayFlag, endCalendar, endDayFlag);
            return formatDays(totalDays);
        }
    }

    /**
     * Inputs from computeDuration are whole or half numbers, which "0.#" shows exactly without
     * rounding.
     */
    public static String formatDays(double days) {
        PatchProxyResult result = PatchProxy.proxy(
            new Object[] { days }, null, changeQuickRedirect, true, 9827, new Class[] { double.class },
            String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            // US symbols keep '.' as the separator whatever the device locale. "0.#" keeps at most
            // one fraction digit and adds no grouping, so 2.5 gives "2.5", 0.5 gives "0.5" and 3.0
            // gives "3".
            DecimalFormat decimalFormat = new DecimalFormat("0.#", DecimalFormatSymbols.getInstance(Locale.US));
            String formatted = decimalFormat.format(days);
            if (formatted.contains(".")) {
                int decimalIndex = formatted.indexOf(".");
                if ((decimalIndex < formatted.length() - 1) && (formatted.charAt(decimalIndex + 1) == '0')) {
                    return formatted.substring(0, decimalIndex);
                }
            }

            return formatted;
        }
    }

    /**
     * Builds text of the form "yyyy/MM/dd AM—yyyy/MM/dd PM". Each end is its date, a space and its
     * half-day label, and the two ends are joined by an em dash (U+2014) with no spaces around it.
     */
    public static String formatLeaveRange(long startTime, int startDayFlag, long endTime, int endDayFlag) {
        PatchProxyResult result = PatchProxy.proxy(
            new Object[] { startTime, startDayFlag, endTime, endDayFlag },
            null,
            changeQuickRedirect,
            true,
            9828,
            new Class[] { long.class, int.class, long.class, int.class },
            String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            String startStr = FormatUtils.formatUnixTimeZone(startTime, "yyyy/MM/dd", true)
                + " " + getHalfDayLabel(startDayFlag);
            String endStr = FormatUtils.formatUnixTimeZone(endTime, "yyyy/MM/dd", true)
                + " " + getHalfDayLabel(endDayFlag);
            return startStr + "\u2014" + endStr;
        }
    }

    /**
     * Only flag 1 gives "AM"; every other value, including 0 and 2, gives "PM".
     */
    public static String getHalfDayLabel(int dayFlag) {
        return dayFlag == 1 ? "AM" : "PM";
    }

    public static long getStartOfDaySeconds(CalendarBean calendarBean) {
        PatchProxyResult result = PatchProxy.proxy(
            new Object[] { calendarBean }, null, changeQuickRedirect, true, 9829, new Class[] { CalendarBean.class },
            long.class);
        if (result.isSupported) {
            return (Long) result.result;
        } else {
            Calendar calendar = calendarBean.newCalendar();
            // The zone is set before the fields, so the bean's date is read as midnight in
            // AppEnvironment's time zone rather than in the calendar's default zone.
            calendar.setTimeZone(AppEnvironment.getTimeZone());
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            // MILLISECOND is left as it was, but the division by 1000 below drops it, so the
            // result is a whole second.
            calendar.set(Calendar.SECOND, 0);
            return calendar.getTimeInMillis() / 1000L;
        }
    }

    /**
     * Returns the last second of the bean's date, 23:59:59, in AppEnvironment's time zone as epoch
     * seconds; on a day with no offset change this is 86,399 seconds after getStartOfDaySeconds
     * for the same day.
     */
    public static long getEndOfDaySeconds(CalendarBean calendarBean) {
        PatchProxyResult result = PatchProxy.proxy(
            new Object[] { calendarBean }, null, changeQuickRedirect, true, 9830, new Class[] { CalendarBean.class },
            long.class);
        if (result.isSupported) {
            return (Long) result.result;
        } else {
            Calendar calendar = calendarBean.newCalendar();
            calendar.setTimeZone(AppEnvironment.getTimeZone());
            calendar.set(Calendar.HOUR_OF_DAY, 23);
            calendar.set(Calendar.MINUTE, 59);
            calendar.set(Calendar.SECOND, 59);
            return calendar.getTimeInMillis() / 1000L;
        }
    }

    /**
     * Codes 3 to 25 and 27 each have their own name; 26, codes below 3, codes above 27 and any
     * other unmatched code fall to leave_lv. The default label sits before case 27, but switch
     * labels match by value, so 27 still returns leave_type_unpaid_leave.
     */
    @StringRes
    public static int getLeaveTypeNameRes(int leaveType) {
        switch (leaveType) {
            case 3:
                return StringResourceIds.leave_type_annual;
            case 4:
                return StringResourceIds.leave_type_marriage;
            case 5:
                return StringResourceIds.leave_type_paternity;
            case 6:
                return StringResourceIds.leave_type_maternity;
            case 7:
                return StringResourceIds.leave_type_compassionate;
            case 8:
                return StringResourceIds.leave_type_compassionate_1st;
            case 9:
                return StringResourceIds.leave_type_compassionate_2nd;
            case 10:
                return StringResourceIds.leave_type_medical;
            case 11:
                return StringResourceIds.leave_type_hospitalisation;
            case 12:
                return StringResourceIds.leave_type_national_service;
            case 13:
                return StringResourceIds.leave_type_family_care;
            case 14:
                return StringResourceIds.leave_type_childcare;
            case 15:
                return StringResourceIds.leave_type_business;
            case 16:
                return StringResourceIds.leave_type_child_marriage;
            case 17:
                return StringResourceIds.leave_type_child_religious;
            case 18:
                return StringResourceIds.leave_type_emergency;
            case 19:
                return StringResourceIds.leave_type_ordination;
            case 20:
                return StringResourceIds.leave_type_birthday;
            case 21:
                return StringResourceIds.leave_type_temporary;
            case 22:
                return StringResourceIds.leave_type_covid19;
            case 23:
                return StringResourceIds.leave_type_menstrual;
            case 24:
                return StringResourceIds.leave_type_vaccination;
            case 25:
                return StringResourceIds.leave_type_sick;
            case 26:
            default:
                return StringResourceIds.leave_lv;
            case 27:
                return StringResourceIds.leave_type_unpaid_leave;
        }
    }

    /** Both dates are set and the start is not after the end. */
    public static boolean isValidRange(CalendarBean start, CalendarBean end) {
        return start != null && end != null && start.compareTo(end) <= 0;
    }

    /**
     * Returns false when either date is null, and true when isWeekend holds for either date or the
     * gap is five or more days. Otherwise the start's getWeek value plus the gap must exceed 6:
     * getWeek 4 with a gap of 3 gives 7, which is true, and getWeek 2 with a gap of 3 gives 5,
     * which is false.
     */
    public static boolean spansWorkingDays(CalendarBean start, CalendarBean end) {
        boolean spans;
        PatchProxyResult result = PatchProxy.proxy(
            new Object[] { start, end }, null, changeQuickRedirect, true, 9822,
            new Class[] { CalendarBean.class, CalendarBean.class }, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else if ((start == null) || (end == null)) {
            spans = false;
        } else if (start.isWeekend()) {
            spans = true;
        } else if (end.isWeekend()) {
            spans = true;
        } else if (Math.abs(start.differ(end)) >= 5) {
            spans = true;
        } else {
            spans = (start.getWeek() + Math.abs(start.differ(end))) > 6;
        }

        return spans;
    }
}
