package com.dalveren.spx.pickup.helper;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.bean.range.TimeRange;
import com.dalveren.sc.ui.calendar.CalendarBean;
import com.dalveren.spx.base.utils.CommonUtils;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.pickup.PickupStringIds;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Holds the chosen task type, the labels shown for it and an optional time range. A null range
 * means today.
 */
public class PickupDateFilter {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int defaultType = PickupTaskHelper.getDefaultStatus();
    /**
     * Static and shared by all instances. It is set when the class loads and changes only in
     * refreshToday, so "today" can lag behind the real date.
     */
    public static CalendarBean todayCalendar = new CalendarBean(Calendar.getInstance());

    public int type = PickupTaskHelper.getDefaultStatus();

    public final List<String> labels = new ArrayList<>();

    @Nullable
    public TimeRange timeRange = null;

    /**
     * Covers the day of todayCalendar, from its start second to its end second, not the current
     * clock.
     */
    public static TimeRange getTodayRange() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 22373, new Class[0], TimeRange.class);
        if (proxyResult.isSupported) {
            return (TimeRange) proxyResult.result;
        }
        return new TimeRange(CommonUtils.getDayStartSecond(PickupDateFilter.todayCalendar), CommonUtils.getDayEndSecond(PickupDateFilter.todayCalendar), false);
    }

    @Nullable
    public TimeRange getTimeRange() {
        return timeRange;
    }

    public int getType() {
        return type;
    }

    public String getLabelText(@NonNull Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 22371, new Class[]{Context.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // With no labels selected, the name of the default task type is shown.
        if (labels.isEmpty()) {
            return PickupTaskHelper.getStatusTitle(context, defaultType);
        }
        return TextUtils.join(",", labels);
    }

    public String getDateRangeText(@NonNull Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 22372, new Class[]{Context.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        if (timeRange == null) {
            return context.getString(PickupStringIds.today);
        }
        // The range is stored in seconds and FormatUtils takes milliseconds. A range within one
        // day shows a single MM/dd.
        String start = FormatUtils.format(timeRange.getStartSecond() * TimeUnit.SECONDS.toMillis(1), "MM/dd");
        String end = FormatUtils.format(timeRange.getEndSecond() * TimeUnit.SECONDS.toMillis(1), "MM/dd");
        if (start.equals(end)) {
            return start;
        }
        return start + "-" + end;
    }

    public boolean isSpecialType() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22376, new Class[0], boolean.class);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        return getType() == 4;
    }

    public boolean isDateChanged() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22374, new Class[0], boolean.class);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        CalendarBean now = new CalendarBean(Calendar.getInstance());
        // True once the stored day no longer matches now. refreshToday clears this.
        return !todayCalendar.equals(now);
    }

    public void setTimeRange(@Nullable TimeRange timeRange) {
        this.timeRange = timeRange;
    }

    public void updateOptions(@NonNull View view, boolean hasToday, boolean hasNoOrder, boolean hasNotHandover) {
        // Robust passes boolean arguments boxed as Byte
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, new Byte(hasToday ? (byte) 1 : (byte) 0), new Byte(hasNoOrder ? (byte) 1 : (byte) 0), new Byte(hasNotHandover ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 22370, new Class[]{View.class, Boolean.TYPE, Boolean.TYPE, Boolean.TYPE}, Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        // Each call starts from the default type with no labels. Later flags overwrite type, so
        // with both hasNoOrder and hasNotHandover set, type ends as 7 while labels hold both
        // names.
        this.type = PickupTaskHelper.getDefaultStatus();
        this.labels.clear();
        if (hasToday) {
            this.type = PickupTaskHelper.getDefaultStatus();
            this.labels.add(PickupTaskHelper.getStatusTitle(view.getContext(), type));
        }
        if (hasNoOrder) {
            this.type = 6;
            this.labels.add(view.getContext().getString(PickupStringIds.title_pickup_no_order));
        }
        if (hasNotHandover) {
            this.type = 7;
            this.labels.add(view.getContext().getString(PickupStringIds.title_pickup_disabled));
        }
    }

    public void refreshToday() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22375, new Class[0], Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        // This changes "today" for every instance and for getTodayRange.
        PickupDateFilter.todayCalendar = new CalendarBean(Calendar.getInstance());
    }
}
