/*
 * A three-wheel date picker for year, month and day, with years limited to 1900 through 2100. The
 * year wheel uses an index offset of 1900, the month wheel uses fixed strings "01" to "12", and
 * the day wheel uses one of four prebuilt day lists chosen by month length and leap year. The
 * wheel listeners write the chosen values into the public year, month and day fields. A month
 * change, or a year change while February is shown, swaps the day list and then clampDay lowers an
 * out-of-range day. setDate and setDateParts write the fields and reposition the wheels through
 * updateWheels, and getDate turns the fields back into milliseconds.
 */
package com.dalveren.spx.kyc.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.kyc.LayoutRes2;
import com.dalveren.spx.kyc.ViewIds;
import com.dalveren.spx.ui.widget.picker.MonthWheelAdapter;
import com.dalveren.spx.ui.widget.picker.StringWheelAdapter;
import com.dalveren.spx.ui.widget.picker.WheelAdapter;
import com.dalveren.spx.ui.widget.picker.WheelView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class DatePickerView extends ConstraintLayout {

    public static ChangeQuickRedirect changeQuickRedirect;

    public int year;  // eg. 2024
    public int month; // 1 - 12
    public int day;   // 1 - 31
    /**
     * Only the day wheel, updateWheels and clampDay write this value, and it starts at 0. clampDay compares
     * against it rather than day.
     */
    public int lastDay;   // 1 - 31

    public WheelView yearWheel;
    public WheelView monthWheel;
    public WheelView dayWheel;
    /**
     * Index i holds month i+1, which the month listener relies on when it adds 1 to the wheel
     * index.
     */
    public static final String[] monthNames = getMonthDisplayNames();
    /**
     * Each list is built from a sample month of the right length: January 1900 gives 31 entries,
     * April 1900 gives 30, February 2024 gives 29 and February 2023 gives 28.
     */
    public static final String[] dayNames31 = getDayNames(1900, Calendar.JANUARY + 1);
    public static final String[] dayNames30 = getDayNames(1900, Calendar.APRIL + 1);
    public static final String[] dayNamesLeapFeb = getDayNames(2024, Calendar.FEBRUARY + 1);
    public static final String[] dayNamesFeb = getDayNames(2023, Calendar.FEBRUARY + 1);
    /**
     * These sets are keyed by the two-digit strings formatMonth returns, so a lookup must pass
     * formatMonth(month), not the int.
     */
    public static final Set<String> longMonths = new HashSet<>(Arrays.asList(
            "01", "03", "05", "07", "08", "10", "12"
    ));
    public static final Set<String> shortMonths = new HashSet<>(Arrays.asList(
            "04", "06", "09", "11"
    ));

    public DatePickerView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public DatePickerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * The month is formatted as two digits through a Calendar set to day 1 of that month in 1900,
     * so 4 gives "04". Calendar is lenient by default, so 13 rolls over to January 1901 and gives
     * "01".
     */
    public static String formatMonth(int month) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(month)}, null, changeQuickRedirect, true, 1206, new Class[]{Integer.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.set(1900, month - 1, 1);

        SimpleDateFormat sdf = new SimpleDateFormat("MM", Locale.US);
        return sdf.format(calendar.getTime());
    }

    /**
     * The result is the twelve strings "01" through "12", in order.
     */
    public static String[] getMonthDisplayNames() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 1205, new Class[0], String[].class);
        if (result.isSupported) {
            return (String[]) result.result;
        }
        List<String> monthList = new ArrayList<>();

        for (int i = 1; i <= 12; i++) {
            monthList.add(formatMonth(i));
        }

        return monthList.toArray(new String[0]);
    }

    /**
     * The month is 1-based. The calendar is set to the 1st, the month length comes from
     * getActualMaximum, and each day is formatted "dd" in the default locale. For example, 2024
     * and 2 give 29 entries, "01" through "29".
     */
    public static String[] getDayNames(int year, int month) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(year), Integer.valueOf(month)}, null, changeQuickRedirect, true, 1208, new Class[]{Integer.TYPE, Integer.TYPE}, String[].class);
        if (result.isSupported) {
            return (String[]) result.result;
        }
        List<String> dayList = new ArrayList<>();

        SimpleDateFormat sdf = new SimpleDateFormat("dd", Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month - 1, 1);
        int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

        for (int i = 1; i <= maxDay; i++) {
            calendar.set(Calendar.DAY_OF_MONTH, i);
            dayList.add(sdf.format(calendar.getTime()));
        }

        return dayList.toArray(new String[0]);
    }

    private WheelAdapter<String> getMonthWheelAdapter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1204, new Class[0], WheelAdapter.class);
        if (result.isSupported) {
            return (WheelAdapter) result.result;
        }
        String[] monthStrings = monthNames;
        return new StringWheelAdapter(monthStrings);
    }

    /**
     * Wheel index 0 stands for minYear. The year listener and updateWheels convert between index
     * and year with a fixed offset of 1900, matching the minimum that initView passes.
     */
    public final WheelAdapter<Integer> createYearAdapter(int minYear, int maxYear) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(minYear), Integer.valueOf(maxYear)}, this, changeQuickRedirect, false, 1203, new Class[]{Integer.TYPE, Integer.TYPE}, WheelAdapter.class);
        if (result.isSupported) {
            return (WheelAdapter) result.result;
        }
        return new MonthWheelAdapter(minYear, maxYear, null, null);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ev}, this, changeQuickRedirect, false, 1212, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // On every dispatched event, the parent is asked not to intercept, so a scrolling
        // container does not take over drags meant for the wheels.
        getParent().requestDisallowInterceptTouchEvent(true);

        return super.dispatchTouchEvent(ev);
    }

    /**
     * For example, month 9 gives "09", which is in shortMonths, so 30 days. Month 2 is in neither
     * set, so the leap test picks the list: 2000 gives 29 days and 1900 gives 28.
     */
    public final WheelAdapter<String> createDayAdapter(int year, int month) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(year), Integer.valueOf(month)}, this, changeQuickRedirect, false, 1207, new Class[]{Integer.TYPE, Integer.TYPE}, WheelAdapter.class);
        if (result.isSupported) {
            return (WheelAdapter) result.result;
        }
        String[] dayStrings;
        if (longMonths.contains(formatMonth(month))) {
            dayStrings = dayNames31;
            return new StringWheelAdapter(dayStrings);
        } else if (shortMonths.contains(formatMonth(month))) {
            dayStrings = dayNames30;
            return new StringWheelAdapter(dayStrings);
        } else if (isLeapYear(year)){
            dayStrings = dayNamesLeapFeb;
            return new StringWheelAdapter(dayStrings);
        } else {
            dayStrings = dayNamesFeb;
            return new StringWheelAdapter(dayStrings);
        }
    }

    public final void initView(@NonNull final Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 1199, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // initToday has to run first, because createDayAdapter below reads year and month.
        initToday();
        View view = LayoutInflater.from(context).inflate(LayoutRes2.item_select_date, this, true);

        yearWheel = view.findViewById(ViewIds.wv_year);
        monthWheel = view.findViewById(ViewIds.wv_month);
        dayWheel = view.findViewById(ViewIds.wv_day);

        yearWheel.setWheelAdapter(createYearAdapter(1900, 2100));
        monthWheel.setWheelAdapter(getMonthWheelAdapter());
        dayWheel.setWheelAdapter(createDayAdapter(year, month));

        // The year only changes the length of February, so the day list is rebuilt only while
        // month is 2.
        yearWheel.setOnItemSelectedListener((index->{
            if (PatchProxy.proxy(new Object[]{Integer.valueOf(index)}, this, changeQuickRedirect, false, 1214, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // The offset 1900 must match the minimum year given to createYearAdapter.
            year = index + 1900;
            if (month == 2) { // 2 - February
                // 创建新的日期适配器
                dayWheel.setWheelAdapter(createDayAdapter(year, month));
                clampDay(year, month);
            }
        }));

        // Any month change rebuilds the day list before clampDay runs, so the clamped position
        // refers to the new list.
        monthWheel.setOnItemSelectedListener((index -> {
            if (PatchProxy.proxy(new Object[]{Integer.valueOf(index)}, this, changeQuickRedirect, false, 1213, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            month = index + 1;
            // 创建新的日期适配器
            dayWheel.setWheelAdapter(createDayAdapter(year, month));
            clampDay(year, month);
        }));

        dayWheel.setOnItemSelectedListener((index) -> {
            // The wheel index is 0-based and days are 1-based. lastDay is also updated so that
            // clampDay compares against the day the user picked.
            day = index + 1;
            lastDay = day;
        });

        yearWheel.setAdjustScrollDuration(100);
        monthWheel.setAdjustScrollDuration(100);
        dayWheel.setAdjustScrollDuration(100);

        // The wheels open on today's date, which initToday stored in the fields.
        updateWheels(year, month, day);
    }

    public final void initToday() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1209, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts January as 0, so 1 is added to match the 1-based month field.
        month = calendar.get(Calendar.MONTH) + 1;   // zero based
        day = calendar.get(Calendar.DAY_OF_MONTH);
    }

    public final boolean isLeapYear(int year) {
        // This is the Gregorian rule: 2024 and 2000 are leap years, but 1900 is not.
        return (year % 4 == 0 && year % 100 != 0) || (year % 400 == 0);
    }

    public long getDate() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1202, new Class[0], Long.TYPE);
        if (result.isSupported) {
            return (Long) result.result;
        }
        // Calendar.getInstance starts from the current moment, and set changes only the year,
        // month and day. The returned millis therefore carry the current time of day, not
        // midnight.
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month - 1, day);
        return calendar.getTime().getTime();
    }

    public int getDay(){
        return day;
    }

    public int getMonth(){
        return month;
    }

    public int getYear(){
        return year;
    }

    public final void updateWheels(int year, int month, int day) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(year), Integer.valueOf(month), Integer.valueOf(day)}, this, changeQuickRedirect, false, 1210, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The day list is rebuilt for the given month before the day position is set, so the index
        // refers to a list of the right length. lastDay is reset so a later clampDay measures from
        // this day.
        yearWheel.setInitPosition(year - 1900);
        monthWheel.setInitPosition(month - 1);
        dayWheel.setWheelAdapter(createDayAdapter(year, month));
        dayWheel.setInitPosition(day - 1);
        this.lastDay = day;
    }

    public void setDateParts(int year, int month, int day) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(year), Integer.valueOf(month), Integer.valueOf(day)}, this, changeQuickRedirect, false, 1201, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Only the year is range-checked here. An out-of-range year returns before any field
        // changes, while month and day are stored as given.
        if (year < 1900 || year > 2100) return;

        this.year = year;
        this.month = month;
        this.day = day;
        updateWheels(year, month, day);
    }

    // 设置时间戳
    public void setDate(long timestampMillis) {
        // The timestamp is split using the default time zone. A year outside 1900 to 2100 returns
        // before any field or wheel changes.
        if (PatchProxy.proxy(new Object[]{Long.valueOf(timestampMillis)}, this, changeQuickRedirect, false, 1200, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestampMillis);
        int y = calendar.get(Calendar.YEAR);
        if (y < 1900 || y > 2100) return;
        this.year = y;
        this.month = calendar.get(Calendar.MONTH) + 1;
        this.day = calendar.get(Calendar.DAY_OF_MONTH);
        updateWheels(year, month, day);
    }

    public final void clampDay(int year, int month) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(year), Integer.valueOf(month)}, this, changeQuickRedirect, false, 1211, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Days are only ever lowered, never raised. For example, a lastDay of 31 moving to April
        // becomes 30, and in February 2023 it becomes 28. Because lastDay is overwritten, going on
        // to May keeps 30 rather than returning to 31. Long months leave the day unchanged.
        if (shortMonths.contains(formatMonth(month)) && lastDay > 30) {
            lastDay = 30;
            day = lastDay;
            dayWheel.setInitPosition(day - 1);
        } else if (month == 2) { // February 2
            if (isLeapYear(year) && lastDay > 29) {
                lastDay = 29;
                day = lastDay;
                dayWheel.setInitPosition(day - 1);
            } else if (!isLeapYear(year) && lastDay > 28) {
                lastDay = 28;
                day = lastDay;
                dayWheel.setInitPosition(day - 1);
            }
        }
    }
}
