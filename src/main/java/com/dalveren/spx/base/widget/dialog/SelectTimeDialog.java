/*
 * A date-range picker dialog that holds one page (a day calendar) or, outside day-only mode, two
 * pages (the calendar plus year and month wheels) in a ViewPager under a tab strip. The
 * constructor builds the calendar page first because that step stores currentYear and
 * currentMonth, and the month page then uses those values to set its starting wheel positions.
 * Range taps on the calendar update startDate and endDate, and updateDisplay refreshes the labels
 * and the confirm button's enabled state. setDateRange limits the calendar and, when the wheels
 * exist, rebuilds them through setWheelData. Each page's confirm button reports to the listener
 * with an isMonth flag and closes the dialog when dismissOnConfirm is set.
 */
package com.dalveren.spx.base.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.ui.calendar.CalendarBean;
import com.dalveren.sc.ui.calendar.CalendarView;
import com.dalveren.spx.base.ArrayRes2;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.widget.SelectTimeView;
import com.dalveren.spx.base.widget.ViewPagerAdapter;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;
import com.dalveren.spx.base.utils.DateUtils;
import com.dalveren.spx.ui.widget.picker.DateWheelModel;
import com.dalveren.spx.ui.widget.picker.MonthWheelAdapter;
import com.dalveren.spx.ui.widget.picker.WheelView;
import com.dalveren.spx.ui.widget.tab.FixedTabLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Date range picker: a **day** calendar (start–end) and, unless in day-only mode, **month** wheels (year–month).
 */
public class SelectTimeDialog extends FluentDialog {

    /** Shows both the date tab and the month tab. */
    public static final int MODE_DEFAULT = 0;

    /** Shows only the date tab. */
    public static final int MODE_DAY_ONLY = 1;

    /**
     * Read by both confirm buttons. Only applyListener changes it, and setOnTimeSelectListener
     * always sets it to true.
     */
    public boolean dismissOnConfirm = true;
    /**
     * This is the default model until setDateRange replaces it. createMonthPage reads it while the
     * constructor runs, so the first wheel contents come from this default.
     */
    public DateWheelModel wheelData = new DateWheelModel();

    public WheelView yearWheel;
    public WheelView monthWheel;
    public TextView tvStartDate;
    public TextView tvEndDate;
    public TextView confirmButton;
    public CalendarView calendarView;

    /**
     * Set in createDatePage from the calendar after scrollToCurrent. createMonthPage reads these
     * values to choose the starting wheel positions.
     */
    public int currentYear;
    public int currentMonth;
    public View selectDateView;
    public View selectMonthView;
    /**
     * Stays null until the first range tap and becomes null again after clear.
     */
    @Nullable
    public CalendarBean startDate;
    @Nullable
    public CalendarBean endDate;

    /**
     * When true, updateConfirmEnabled enables the day confirm button even with no range, so the
     * listener can then receive null dates.
     */
    public boolean selectAll = false;

    public int mode = MODE_DEFAULT;

    public SelectTimeDialog(Context context, int mode) {
        super(context, LayoutIds.dialog_select_time, ViewGroup.LayoutParams.MATCH_PARENT);
        this.mode = mode;
        context.getResources().getStringArray(ArrayRes2.datescroller_month_array);
        FixedTabLayout tabLayout = findViewById(ViewIds.fixed_tab);
        ViewPager viewPager = findViewById(ViewIds.view_pager);
        List<View> views = new ArrayList<>();
        String[] titles;
        // Day-only mode hides the tab strip and builds no month page, so yearWheel and monthWheel
        // stay null.
        if (mode == MODE_DAY_ONLY) {
            tabLayout.setVisibility(View.GONE);

            views.add(createDatePage(context, viewPager));

            viewPager.setAdapter(new ViewPagerAdapter(views));

            titles = new String[] {context.getString(StringResourceIds.title_date)};
        } else {
            // The date page must be created before the month page, because createMonthPage depends
            // on the currentYear and currentMonth that createDatePage stores.
            views.add(createDatePage(context, viewPager));
            views.add(createMonthPage(context, viewPager));

            viewPager.setAdapter(new ViewPagerAdapter(views));

            titles = new String[] {
                context.getString(StringResourceIds.title_date), context.getString(StringResourceIds.title_month)
            };
        }
        // The titles array has one entry per page, in the same order as the views list.
        tabLayout.setViewPager(viewPager, titles);
        tabLayout.setCurrentTab(0, true);
        findViewById(ViewIds.iv_close).setOnClickListener(v -> dismiss());
    }

    public final CalendarBean createCalendarBean(int year, int month, int day) {
        CalendarBean bean = new CalendarBean(year, month, day);
        return bean;
    }

    /**
     * Binds tvStartDate, tvEndDate and confirmButton into fields. The closing updateDisplay call
     * dereferences all three, so it must stay after they are bound.
     */
    public final View createDatePage(Context context, ViewGroup viewPager) {
        selectDateView = LayoutInflater.from(context).inflate(LayoutIds.dialog_part_select_date, viewPager, false);
        TextView tvAllMonth = selectDateView.findViewById(ViewIds.tv_current_month);

        tvStartDate = selectDateView.findViewById(ViewIds.tv_start_date);
        tvEndDate = selectDateView.findViewById(ViewIds.tv_end_date);

        calendarView = (CalendarView) selectDateView.findViewById(ViewIds.calendar_view);
        calendarView.setOnMonthChangeListener(this::logMonthSelection);

        calendarView.setOnCalendarRangeSelectListener(new CalendarView.OnCalendarRangeSelectListener() {
            @Override
            public void onCalendarRangeSelect(CalendarBean calendar, boolean isEnd) {
                // The first tap of a range (isEnd false) sets both ends to the same day, so a
                // single day can be confirmed at once. A second tap only replaces the end. For
                // example, tapping the 3rd and then the 7th gives start 3 and end 7.
                if (!isEnd) {
                    startDate = calendar;
                }
                endDate = calendar;
                updateDisplay();
            }

            @Override
            public void onSelectOutOfRange(CalendarBean calendar, boolean isStart) {}

            @Override
            public void onCalendarSelectOutOfRange(CalendarBean calendar) {}
        });

        // Clearing empties both ends, which disables confirm unless selectAll is set.
        selectDateView.findViewById(ViewIds.tv_clear).setOnClickListener(v -> {
            calendarView.clearSelectRange();
            startDate = null;
            endDate = null;
            updateDisplay();
        });

        confirmButton = selectDateView.findViewById(ViewIds.tv_confirm);
        confirmButton.setOnClickListener(v -> {

            if (listener != null) {
                // Day confirms pass isMonth false.
                listener.onSelected(startDate, endDate, false);
            }

            if (dismissOnConfirm) {
                SelectTimeDialog.this.dismiss();
            }
        });
        // The view scrolls before getCurYear and getCurMonth are read.
        calendarView.scrollToCurrent();

        currentYear = calendarView.getCurYear();
        currentMonth = calendarView.getCurMonth();
        logMonthSelection(currentYear, currentMonth);
        updateDisplay();

        return selectDateView;
    }

    public final View createMonthPage(Context context, ViewGroup viewPager) {
        selectMonthView = LayoutInflater.from(context).inflate(LayoutIds.dialog_part_select_month, viewPager, false);
        yearWheel = selectMonthView.findViewById(ViewIds.wv_year);
        monthWheel = selectMonthView.findViewById(ViewIds.wv_month);

        yearWheel.setWheelAdapter(wheelData.getYearAdapter());

        // Wheel positions are offsets from the model's minimums. For example, with start year 2020
        // and current year 2022, the year wheel starts at position 2.
        if (wheelData.containsYear(currentYear)) {
            yearWheel.setInitPosition(currentYear - wheelData.getStartYear());
            MonthWheelAdapter selectedMonthData = wheelData.getMonthAdapter(currentYear);
            monthWheel.setWheelAdapter(selectedMonthData);
            if (wheelData.containsMonth(currentYear, currentMonth)) {
                monthWheel.setInitPosition(currentMonth - selectedMonthData.getMinValue());
            }
        } else {
            // If the current year is outside the model, the year wheel keeps its default position
            // and the month wheel shows the start year's months.
            monthWheel.setWheelAdapter(wheelData.getMonthAdapter(wheelData.getStartYear()));
        }

        // A year change swaps in that year's month adapter, mapping the position back to a year as
        // start year plus position.
        yearWheel.setOnItemSelectedListener(position -> {
            monthWheel.setWheelAdapter(wheelData.getMonthAdapter(wheelData.getStartYear() + position));
        });

        selectMonthView.findViewById(ViewIds.tv_confirm_month).setOnClickListener(v -> {
            if (listener != null) {
                // Positions are turned back into values. For example, with start year 2022, year
                // position 1 gives 2023. If getStartMonth(2023) is 1, month position 4 gives month
                // 5. The range runs from day 1 to the day count that DateUtils.getDaysInMonth
                // returns for that month.
                int checkedYear = wheelData.getStartYear() + yearWheel.getCurrentPosition();
                int checkedMonth = wheelData.getStartMonth(checkedYear) + monthWheel.getCurrentPosition();
                listener.onSelected(
                    createCalendarBean(checkedYear, checkedMonth, 1),
                    createCalendarBean(checkedYear, checkedMonth, DateUtils.getDaysInMonth(checkedYear, checkedMonth)), true);
            }
            if (dismissOnConfirm) {
                this.dismiss();
            }
        });
        return selectMonthView;
    }

    /**
     * Called after every change to startDate or endDate so the labels and the confirm state stay
     * in step.
     */
    public final void updateDisplay() {
        SelectTimeView.bindRangeText(tvStartDate, tvEndDate, startDate, endDate);
        updateConfirmEnabled();
    }

    /**
     * Day-calendar bounds as offsets from the current time (same semantics as
     * {@link #setDateRange(long, int, int, int, int, int, int)} with {@link System#currentTimeMillis()}).
     */
    public void setRangeFromToday(
        int subYear, int subMonth, int subDay, int addYear, int addMonth, int addDay) {
        setDateRange(System.currentTimeMillis(), subYear, subMonth, subDay, addYear, addMonth, addDay);
    }

    /**
     * @param timestampMillisFromTimeline usually {@link System#currentTimeMillis()}; calendar days use its local calendar date.
     */
    public void setDateRange(
        long timestampMillisFromTimeline,
        @IntRange(from = 0) int subYear,
        @IntRange(from = 0) int subMonth,
        @IntRange(from = 0) int subDay,
        @IntRange(from = 0) int addYear,
        @IntRange(from = 0) int addMonth,
        @IntRange(from = 0) int addDay) {
        // Fields are adjusted in the order year, month, day, and the Calendar clamps after each
        // step. For example, from 31 March 2024, subMonth 1 gives 29 February, and then subDay 1
        // gives 28 February.
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(timestampMillisFromTimeline);
        start.add(Calendar.YEAR, -subYear);
        start.add(Calendar.MONTH, -subMonth);
        start.add(Calendar.DATE, -subDay);

        Calendar end = Calendar.getInstance();
        end.setTimeInMillis(timestampMillisFromTimeline);
        end.add(Calendar.YEAR, addYear);
        end.add(Calendar.MONTH, addMonth);
        end.add(Calendar.DATE, addDay);

        int startYear = start.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added to give 1-based months for DateWheelModel.
        int startMonth = start.get(Calendar.MONTH) + 1;
        int startDay = start.get(Calendar.DAY_OF_MONTH);

        int endYear = end.get(Calendar.YEAR);
        int endMonth = end.get(Calendar.MONTH) + 1;
        int endDay = end.get(Calendar.DAY_OF_MONTH);
        CalendarBean calendarStart = new CalendarBean(start);
        CalendarBean calendarEnd = new CalendarBean(end);
        calendarView.setRange(calendarStart, calendarEnd);
        calendarView.scrollToCurrent();
        // The wheels only exist when the month page was built. setWheelData dereferences
        // yearWheel, so it must not run in day-only mode.
        if (mode != MODE_DAY_ONLY) {
            setWheelData(new DateWheelModel(startYear, startMonth, endYear, endMonth));
        }
    }

    /**
     * When this is null, both confirm buttons only close the dialog.
     */
    public OnTimeSelectListener listener;

    public interface OnTimeSelectListener {
        /**
         * @param isMonth true for month-tab confirm (range spans the month); false for day-calendar selection.
         */
        void onSelected(@Nullable CalendarBean startDate, @Nullable CalendarBean endDate, boolean isMonth);
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        applyListener(listener, true);
    }

    /** @param dismissAfterConfirm if false, the dialog stays open after the confirm button. */
    public void applyListener(OnTimeSelectListener listener, boolean dismissAfterConfirm) {
        this.listener = listener;
        this.dismissOnConfirm = dismissAfterConfirm;
    }

    public final void logMonthSelection(int year, int month) {
        LegacyLogUtils.logVerbose("setSelectDateCurrentMonth year=" + year + ", month=" + month);
    }

    /**
     * confirmButton must already be bound. The first call comes from createDatePage after it is
     * bound.
     */
    public final void updateConfirmEnabled() {
        confirmButton.setEnabled(
            selectAll || (startDate != null && endDate != null));
    }

    /**
     * The year wheel's current position is kept but read against the new model. For example,
     * position 0 now means the new start year, and the month wheel loads that year's months.
     */
    public final void setWheelData(DateWheelModel wheelData) {
        this.wheelData = wheelData;
        MonthWheelAdapter yearWheelAdapter = wheelData.getYearAdapter();
        yearWheel.setWheelAdapter(yearWheelAdapter);
        monthWheel.setWheelAdapter(wheelData.getMonthAdapter(yearWheelAdapter.getMinValue() + yearWheel.getCurrentPosition()));
    }

}
