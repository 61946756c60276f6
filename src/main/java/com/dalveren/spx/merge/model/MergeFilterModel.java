/*
 * Keeps the filter state for the merged list: selected status codes split into pickup and return
 * lists, display titles for the selection, and an optional time range. The static todayBean is the
 * day that every instance treats as today. getDefaultTimeRange builds its day bounds from it,
 * isDateChanged compares it with the current calendar day, and refreshToday replaces it, so the
 * default range stays on the old day until refreshToday runs.
 */
package com.dalveren.spx.merge.model;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;

import com.dalveren.sc.common.bean.range.TimeRange;
import com.dalveren.sc.ui.calendar.CalendarBean;
import com.dalveren.spx.base.utils.CommonUtils;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.merge.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MergeFilterModel {
    /**
     * Arrays.asList gives fixed-size lists, so elements must never be added to or removed from
     * these defaults; the two static getters hand out these same lists.
     */
    public final static List<Integer> defaultStatusList = Arrays.asList(
            10, 13, 6
    );
    public final static List<Integer> defaultReturnStatusList = Arrays.asList(4);
    public static CalendarBean todayBean = new CalendarBean(Calendar.getInstance());

    /**
     * Each instance starts from a mutable copy, which lets updateStatusSelection clear and refill
     * it without touching the shared defaults.
     */
    public List<Integer> statusTypes = new ArrayList<>(defaultStatusList);
    // 拣件退件相关状态
    public List<Integer> returnStatusTypes = new ArrayList<>(defaultReturnStatusList);
    public List<String> statusTitles = new ArrayList<>();

    public TimeRange timeRange = null; // 为null 默认为当天

    public MergeFilterModel() {

    }

    public static List<Integer> getDefaultStatusList() {
        return defaultStatusList;
    }

    public static List<Integer> getDefaultReturnStatusList() {
        return defaultReturnStatusList;
    }

    // 默认时间为当天 起始时间到结束时间
    public static TimeRange getDefaultTimeRange() {
        return new TimeRange(CommonUtils.getCalendarDayStartSeconds(todayBean),
                CommonUtils.getCalendarDayEndSeconds(todayBean), false);
    }

    public TimeRange getTimeRange() {
        return timeRange;
    }

    public void setTimeRange(TimeRange timeRange) {
        this.timeRange = timeRange;
    }

    @NonNull
    public List<Integer> getStatusTypes() {
        return statusTypes;
    }

    public List<Integer> getReturnStatusTypes() {
        return returnStatusTypes;
    }

    public String getStatusText(Context context) {
        if (statusTitles.isEmpty()) {
            return context.getString(R.string.title_status);
        } else {
            return TextUtils.join(",", statusTitles);
        }
    }

    // 选择特定的日期范围，如03/13-03/16
    public String getDateRangeText(Context context) {
        if (timeRange == null) {
            return context.getString(R.string.today);
        }
        // TimeRange holds seconds, so each bound is scaled to milliseconds before formatting; a
        // range starting and ending on the same day shows one MM/dd, otherwise start-end.
        String startDateText = FormatUtils.formatDate(timeRange.getStartSecond() * TimeUnit.SECONDS.toMillis(1L), "MM/dd");
        String endDateText = FormatUtils.formatDate(timeRange.getEndSecond() * TimeUnit.SECONDS.toMillis(1L), "MM/dd");
        return startDateText.equals(endDateText) ? startDateText : startDateText + "-" + endDateText;
    }

    // 判断日期是否改变
    public boolean isDateChanged() {
        CalendarBean calendarBean = new CalendarBean(Calendar.getInstance());
        return !todayBean.equals(calendarBean);
    }

    public void updateStatusSelection(@NonNull View checkBox, boolean pickingStatus,
                                      boolean exceptionStatus, boolean returnHubStatus, boolean returnStatus) {
        // Clearing the last option is refused: a toast appears, the clicked view is checked again
        // (it must be a CheckBox or the cast fails) and the previous selection stays.
        if (!pickingStatus && !exceptionStatus && !returnHubStatus && !returnStatus) {
            ToastUtils.showLongToast(R.string.merge_ended_select_at_least_one_status);
            ((CheckBox) checkBox).setChecked(true);
            return;
        }
        // All three lists are rebuilt from the flags, so titles follow the fixed parameter order
        // picking, exception, return-hub, return, whatever the click order.
        statusTypes.clear();
        returnStatusTypes.clear();
        statusTitles.clear();
        if (pickingStatus) {
            statusTypes.add(10);
            statusTitles.add(checkBox.getContext().getString(R.string.title_handed_over));
        }
        if (exceptionStatus) {
            statusTypes.add(13);
            statusTitles.add(checkBox.getContext().getString(R.string.title_pickup_no_order));
        }
        if (returnHubStatus) {
            statusTypes.add(6);
            statusTitles.add(checkBox.getContext().getString(R.string.title_pickup_disabled));
        }
        if (returnStatus) {
            returnStatusTypes.add(4);
            statusTitles.add(checkBox.getContext().getString(R.string.rts_title_returned));
        }
    }

    public void refreshToday() {
        todayBean = new CalendarBean(Calendar.getInstance());
    }
}
