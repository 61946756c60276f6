/*
 * A picker with one wheel and confirm and reset buttons that lists the Monday-to-Sunday weeks
 * between a start and an end date. setOption copies the dates and the listener into the view's
 * fields, then applyOptions calls refreshWheel. refreshWheel rebuilds two index-aligned lists,
 * week labels and Monday timestamps, shows the labels on the wheel and starts on the week whose
 * label contains the preselected date, or else on the first week. Confirm turns the selected
 * week's Monday back into a year, a 1-based month and a day for OnWeekSelectedListener, and reset
 * runs refreshWheel again. The view's methods first call PatchProxy.proxy and use its result or
 * skip their body when it reports the call as supported.
 */
package com.dalveren.spx.home.biz.incentive.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.app.util.log.LogHelper;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;
import com.dalveren.spx.home.biz.incentive.DateItem;
import com.dalveren.spx.ui.widget.picker.StringWheelAdapter;
import com.dalveren.spx.ui.widget.picker.WheelAdapter;
import com.dalveren.spx.ui.widget.picker.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class NatureWeekPickerView extends ConstraintLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    public DateItem startDate;

    public DateItem endDate;

    /**
     * Optional; it selects the starting week only when it is the Monday or the Sunday of a listed
     * week (see findPreSelectIndex).
     */
    public DateItem preSelectedDate;

    public WheelView weekWheel;
    public OnWeekSelectedListener listener;

    /**
     * One label per week, in order, shown on the wheel.
     */
    public List<String> weekLabels = new ArrayList<>();
    /**
     * The Monday timestamp of each week, index-aligned with weekLabels; confirm reads both at the
     * wheel position.
     */
    public List<Long> weekStartTimes = new ArrayList<>();

    public NatureWeekPickerView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public NatureWeekPickerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public static NatureWeekPickerOptions createOptions() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 19316, new Class[0], NatureWeekPickerOptions.class);
        return result.isSupported ? (NatureWeekPickerOptions) result.result : new NatureWeekPickerOptions();
    }

    /**
     * Uses the same date pattern as the labels built in buildWeekList, so the text of a day can be
     * found inside a label.
     */
    public final String formatDateText(DateItem date) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{date}, this, changeQuickRedirect, false, 19324, new Class[]{DateItem.class}, String.class);
        return result.isSupported ? (String) result.result : FormatUtils.formatDate(toMillis(date), "dd/MM/yyyy");
    }

    public final long toMillis(DateItem date) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{date}, this, changeQuickRedirect, false, 19323, new Class[]{DateItem.class}, Long.TYPE);
        if (result.isSupported) {
            return (Long) result.result;
        }

        // A null date gives 0.
        if (date == null) {
            return 0;
        }
        // Only the year, month and day are replaced, so the result keeps the current time of day;
        // Calendar applies the three fields together when the time is read.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, date.getYear());
        // Calendar月份从0开始，需要减1
        calendar.set(Calendar.MONTH, date.getMonth() - 1);
        calendar.set(Calendar.DAY_OF_MONTH, date.getDate());
        return calendar.getTimeInMillis();
    }

    /**
     * Returns the index of the first label that contains the preselected date's text, or -1.
     * Labels hold only their Monday and Sunday dates, so for "04/03/2024 - 10/03/2024" the dates
     * 04/03/2024 and 10/03/2024 match index 0, while 06/03/2024 matches no label and gives -1.
     */
    public final int findPreSelectIndex(@NonNull List<String> weekOfNaturalWeek) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{weekOfNaturalWeek}, this, changeQuickRedirect, false, 19325, new Class[]{List.class}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }

        String preSelectDayKey = formatDateText(preSelectedDate);

        // An empty text gives -1, which makes refreshWheel fall back to position 0.
        if (TextUtils.isEmpty(preSelectDayKey)) {
            LogHelper.logInfo("NatureWeekPickerView", "getPreSelectDateIndex preSelectDate is invalid");
            return -1;
        }

        for (int i = 0; i < weekOfNaturalWeek.size(); i++) {
            String str = weekOfNaturalWeek.get(i);
            // Null labels are skipped rather than matched.
            if (str == null) {
                continue;
            }
            if (str.contains(preSelectDayKey)) {
                return i;
            }
        }

        LogHelper.logInfo("NatureWeekPickerView", "getPreSelectDateIndex preSelectDate is out of range");
        return -1;
    }

    public final WheelAdapter<String> createWeekAdapter(@NonNull List<String> weeks) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{weeks}, this, changeQuickRedirect, false, 19321, new Class[]{List.class}, WheelAdapter.class);
        if (result.isSupported) {
            return (WheelAdapter) result.result;
        }

        // Copies the labels into an array in order, so wheel position i shows label i.
        String[] weekArray = new String[weeks.size()];
        for (int i = 0; i < weekArray.length; i++) {
            weekArray[i] = weeks.get(i);
        }

        return new StringWheelAdapter(weekArray);
    }

    /**
     * Rebuilds both lists from scratch. It steps one week at a time from the Monday of the start
     * date's week while the current day is not after the end date, and records the
     * Monday-to-Sunday week around each day. The start need not be a Monday: a Wednesday,
     * 06/03/2024, gives the first label "04/03/2024 - 10/03/2024".
     */
    public final void buildWeekList() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19322, new Class[0], Void.TYPE).isSupported) {
            // Both lists are replaced together so their indexes stay aligned, and each rebuild
            // drops earlier contents.
            this.weekLabels = new ArrayList<>();
            this.weekStartTimes = new ArrayList<>();

            // 获取开始和结束时间的时间戳
            long startTimeStamp = toMillis(startDate);
            long endTimeStamp = toMillis(endDate);

            // 初始化开始和结束时间的Calendar对象
            Calendar calStart = Calendar.getInstance();
            Calendar calEnd = Calendar.getInstance();
            calStart.setTimeInMillis(startTimeStamp);
            calEnd.setTimeInMillis(endTimeStamp);

            // 设置第一天为星期一
            Calendar calCurrent = (Calendar) calStart.clone();
            // Monday must be the first day of the week before DAY_OF_WEEK is set. A Sunday start
            // such as 10/03/2024 then moves back to Monday 04/03/2024, instead of forward to
            // 11/03/2024 as it would in a week that begins on Sunday.
            calCurrent.setFirstDayOfWeek(Calendar.MONDAY);
            calCurrent.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
            // With start 06/03/2024 and end 13/03/2024 the loop visits the Mondays 04/03 and
            // 11/03, giving two weeks, and stops at 18/03. If the end date is before the Monday of
            // the start's week, nothing is added and both lists stay empty.
            while (!calCurrent.after(calEnd)) {
                // 获取当前周的开始和结束日期
                Calendar calWeekStart = (Calendar) calCurrent.clone();
                calWeekStart.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY); // 设置周的开始日期为周一
                // The clone keeps Monday as the first day of the week, so setting SUNDAY moves six
                // days forward to close the same week instead of back to the previous Sunday.
                Calendar calWeekEnd = (Calendar) calCurrent.clone();
                calWeekEnd.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);  // 设置周的结束日期为周日

                // 格式化日期
                String weekLabel = FormatUtils.formatDate(calWeekStart.getTimeInMillis(), "dd/MM/yyyy") + " - " +
                        FormatUtils.formatDate(calWeekEnd.getTimeInMillis(), "dd/MM/yyyy");
                // 存储开始日期的时间戳
                weekStartTimes.add(calWeekStart.getTimeInMillis());
                weekLabels.add(weekLabel);

                // 增加一周，进入下一周
                calCurrent.add(Calendar.WEEK_OF_YEAR, 1);
            }

            LogHelper.logInfo("NatureWeekPickerView", "initNatureWeekList naturalWeeks= " + this.weekLabels);
            LogHelper.logInfo("NatureWeekPickerView", "initNatureWeekList naturalWeekStart= " + this.weekStartTimes);
        }
    }

    public final void initView(Context context) {
        if (!PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 19318, new Class[]{Context.class}, Void.TYPE).isSupported) {
            View rootView = LayoutInflater.from(context).inflate(LayoutIds.layout_dropdown_nature_week_picker, this, true);
            this.weekWheel = (WheelView) rootView.findViewById(HomeViewIds.wv_week);
        }
    }

    /**
     * Rebuilds the lists from the current fields, installs them on the wheel and resets the
     * position, so it serves both the first display and reset.
     */
    public final void refreshWheel() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19320, new Class[0], Void.TYPE).isSupported) {
            buildWeekList();
            this.weekWheel.setWheelAdapter(createWeekAdapter(weekLabels));
            int preSelectIndex = findPreSelectIndex(weekLabels);
            // When findPreSelectIndex gives -1, the wheel falls back to the first week.
            this.weekWheel.setInitPosition(preSelectIndex != -1 ? preSelectIndex : 0);
        }
    }

    /**
     * Runs after setOption has filled the fields, which refreshWheel and the button callbacks
     * read.
     */
    public final void applyOptions(@NonNull NatureWeekPickerOptions options) {
        if (!PatchProxy.proxy(new Object[]{options}, this, changeQuickRedirect, false, 19319, new Class[]{NatureWeekPickerOptions.class}, Void.TYPE).isSupported) {
            refreshWheel();
            // 设置按钮事件
            ((TextView) findViewById(HomeViewIds.tv_confirm)).setOnClickListener(v -> {
                if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 19327, new Class[]{View.class}, Void.TYPE).isSupported) {
                    int selectedIndex = weekWheel.getCurrentPosition();
                    // The size check also covers an empty list, where confirm does nothing; a
                    // missing listener has the same effect.
                    if (listener != null && weekStartTimes != null && selectedIndex < weekStartTimes.size()) {
                        // Because the lists are aligned, this is the chosen week's Monday: the
                        // label "04/03/2024 - 10/03/2024" reports 2024, 3, 4 and that label.
                        long startTimestamp = weekStartTimes.get(selectedIndex);

                        // 使用本地Calendar对象
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(startTimestamp);

                        // 获取年、月、日
                        int selectedYear = calendar.get(Calendar.YEAR);
                        int selectedMonth = calendar.get(Calendar.MONTH) + 1;  // 月份从0开始，所以加1
                        int selectedDay = calendar.get(Calendar.DAY_OF_MONTH);

                        listener.onWeekSelected(selectedYear, selectedMonth, selectedDay, weekLabels.get(selectedIndex));
                    }
                }
            });

            ((TextView) findViewById(HomeViewIds.tv_reset)).setOnClickListener(v -> {
                if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 19326, new Class[]{View.class}, Void.TYPE).isSupported) {
                    // Rebuilds from the same fields, which returns the wheel to the preselected
                    // week or to the first week.
                    refreshWheel();
                }
            });
        }
    }

    /**
     * The fields are assigned before applyOptions because refreshWheel and the callbacks read them
     * from the view.
     */
    public void setOption(@NonNull NatureWeekPickerOptions options) {
        if (!PatchProxy.proxy(new Object[]{options}, this, changeQuickRedirect, false, 19317, new Class[]{NatureWeekPickerOptions.class}, Void.TYPE).isSupported) {
            this.startDate = NatureWeekPickerOptions.getStartDate(options);
            this.endDate = NatureWeekPickerOptions.getEndDate(options);
            this.preSelectedDate = NatureWeekPickerOptions.getPreSelectDate(options);
            this.listener = NatureWeekPickerOptions.getListener(options);
            LogHelper.logInfo("NatureWeekPickerView", "setOption start = " + this.startDate + " end = " + this.endDate + " preSelected = " + this.preSelectedDate);
            this.applyOptions(options);
        }
    }

    /**
     * Builder for setOption: each setter stores its value and returns this for chaining, and the
     * static getters read the fields back.
     */
    public static class NatureWeekPickerOptions {
        public static ChangeQuickRedirect changeQuickRedirect;
        public DateItem startDate;
        public DateItem endDate;
        public DateItem preSelectedDate;
        public OnWeekSelectedListener listener;

        public NatureWeekPickerOptions() {
        }

        public NatureWeekPickerView.NatureWeekPickerOptions setStartDate(DateItem date) {
            this.startDate = date;
            return this;
        }

        public NatureWeekPickerView.NatureWeekPickerOptions setEndDate(DateItem date) {
            this.endDate = date;
            return this;
        }

        public NatureWeekPickerView.NatureWeekPickerOptions setPreSelectDate(DateItem date) {
            this.preSelectedDate = date;
            return this;
        }

        public NatureWeekPickerView.NatureWeekPickerOptions setListener(OnWeekSelectedListener listener) {
            this.listener = listener;
            return this;
        }

        public static DateItem getStartDate(NatureWeekPickerView.NatureWeekPickerOptions options) {
            return options.startDate;
        }

        public static DateItem getEndDate(NatureWeekPickerView.NatureWeekPickerOptions options) {
            return options.endDate;
        }

        public static DateItem getPreSelectDate(NatureWeekPickerView.NatureWeekPickerOptions options) {
            return options.preSelectedDate;
        }

        public static NatureWeekPickerView.OnWeekSelectedListener getListener(NatureWeekPickerView.NatureWeekPickerOptions options) {
            return options.listener;
        }
    }

    /**
     * Receives the Monday of the chosen week as a year, a 1-based month and a day, together with
     * the week's label.
     */
    public interface OnWeekSelectedListener {
        void onWeekSelected(int selectedYear, int selectedMonth, int selectedDay, @NonNull String weekLabel);
    }
}
