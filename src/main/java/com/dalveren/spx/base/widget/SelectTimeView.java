/*
 * A vertical panel for choosing a time range, either as a day range on a calendar page or as a
 * whole month on a year/month wheel page, or both. When both pages exist they sit in a ViewPager
 * with tabs. Each page is inflated once and then cached. The calendar listener and the clear
 * button write startDate and endDate, and refreshDisplay then redraws the labels and the button
 * states from them. Confirming on either page reports through OnTimeSelectListener.
 * setRangeFromTime only limits pages that have already been built.
 */
package com.dalveren.spx.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.sc.ui.calendar.CalendarBean;
import com.dalveren.sc.ui.calendar.CalendarView;
import com.dalveren.spx.base.ArrayRes2;
import com.dalveren.spx.base.ColorRes2;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.StyleableRes;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.base.utils.DateUtils;
import com.dalveren.spx.ui.widget.picker.DateWheelModel;
import com.dalveren.spx.ui.widget.picker.MonthWheelAdapter;
import com.dalveren.spx.ui.widget.picker.WheelView;
import com.dalveren.spx.ui.widget.tab.FixedTabLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SelectTimeView extends LinearLayout {

    //UI
    /**
     * 月份选择页
     */
    public View monthView;

    /**
     * 日期选择页
     */
    public View dateView;

    /**
     * 月份滚轮选择器的年份滚轮
     */
    public WheelView yearWheel;

    /**
     * 月份滚轮选择器的月份滚轮
     */
    public WheelView monthWheel;

    public TextView startDateView;
    public TextView endDateView;
    public CalendarView calendarView;

    //data
    public int currentYear, currentMonth;
    public CalendarBean startDate, endDate;

    public FixedTabLayout tabLayout;
    public ViewPager viewPager;

    /**
     * 月份滚轮选择器的数据
     */
    public DateWheelModel pickerData = new DateWheelModel();

    public static String formatPattern = "yyyy-MM-dd";

    // settings
    /**
     * 是否支持在没有任何选日期的情况下确认
     */
    public boolean canSelectEmpty = false;

    public int displayType;


    // callback
    public OnTimeSelectListener timeSelectListener;
    public OnTimeResetListener timeResetListener;

    public SelectTimeView(Context context) {
        this(context, null);
    }

    public SelectTimeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectTimeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOrientation(LinearLayout.VERTICAL);
        // The layout is inflated into this view itself, so the findViewById calls below search it.
        inflate(context, LayoutIds.layout_select_time, this);
        TypedArray ta = getContext().obtainStyledAttributes(attrs, StyleableRes.SelectTimeView);
        int tmpDisplayType;
        tmpDisplayType = ta.getInt(StyleableRes.SelectTimeView_displayType, 0);
        ta.recycle();

        String[] mMonthArray = context.getResources().getStringArray(ArrayRes2.datescroller_month_array);

        tabLayout = findViewById(ViewIds.fixed_tab);

        // 初始化滚动页面
        viewPager = findViewById(ViewIds.view_pager);
        // The displayType field is still 0 at this point. An XML value of 0 therefore returns
        // early in setDisplayType, and no pages or adapter are set up.
        setDisplayType(tmpDisplayType);
    }

    /**
     * 设置显示的格式，比如显示日期，显示月份，或者两者都显示
     * （1：日期，2：月份，可按位组合）
     */
    public void setDisplayType(int type) {
        // Repeating the current type keeps the existing pages and adapter. A new type replaces the
        // adapter, but the cached page views are reused.
        if (this.displayType == type) {
            return;
        }
        this.displayType = type;
        List<View> views = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        // Bit 1 adds the date page and bit 2 adds the month page, always in that order. For
        // example, type 3 gives pages [date, month] with tabs, while type 2 gives only the month
        // page with the tabs hidden.
        if ((displayType & 1) != 0) {
            views.add(createDateView(getContext(), viewPager));
            titles.add(getContext().getString(StringResourceIds.title_date));
        }
        if ((displayType & 2) != 0) {
            views.add(createMonthView(getContext(), viewPager));
            titles.add(getContext().getString(StringResourceIds.title_month));
        }
        // Drops any page-change listeners registered earlier, before the adapter is replaced.
        viewPager.clearOnPageChangeListeners();
        viewPager.setAdapter(new ViewPagerAdapter(views));
        // With zero or one page there is nothing to switch between, so the tab bar is removed from
        // the layout.
        if (titles.size() <= 1) {
            tabLayout.setVisibility(GONE);
        } else {
            tabLayout.setVisibility(VISIBLE);
            tabLayout.setupWithViewPager(viewPager, titles.toArray(new String[0]));
            tabLayout.selectTab(0, true);
        }
    }

    /**
     * Sets up startDateView, endDateView, calendarView, clearView and confirmView. refreshDisplay
     * and updateButtonsEnabled depend on these views, so they only work once this has run.
     */
    public final View createDateView(Context context, ViewGroup parent) {
        if (dateView != null) {
            return dateView;
        }
        dateView = LayoutInflater.from(context).inflate(LayoutIds.dialog_part_select_date, parent, false);
        TextView currentMonthView = dateView.findViewById(ViewIds.tv_current_month);
        startDateView = dateView.findViewById(ViewIds.tv_start_date);
        endDateView = dateView.findViewById(ViewIds.tv_end_date);

        calendarView = dateView.findViewById(ViewIds.calendar_view);

        calendarView.setOnMonthChangeListener(this::logCurrentMonth);

        calendarView.setOnCalendarRangeSelectListener(new CalendarView.OnCalendarRangeSelectListener() {

            @Override
            public void onCalendarRangeSelect(CalendarBean calendarBean, boolean b) {
                // When b is false, the first tap sets both ends to the same bean. When b is true,
                // the second tap moves only the end. Between the two taps, startDate == endDate
                // holds by identity, which bindRangeText relies on.
                if (!b) {
                    startDate = calendarBean;
                }
                endDate = calendarBean;
                refreshDisplay();
            }

            @Override
            public void onSelectOutOfRange(CalendarBean calendarBean, boolean b) {

            }

            @Override
            public void onCalendarSelectOutOfRange(CalendarBean calendarBean) {

            }
        });

        // clearView and confirmView are fields declared further down, not locals.
        clearView = dateView.findViewById(ViewIds.tv_clear);

        // After clearing, both labels hide and the clear button disables. The confirm button also
        // disables unless canSelectEmpty is set. Only then is the reset listener told.
        clearView.setOnClickListener(v -> {
            calendarView.clearSelectRange();
            startDate = null;
            endDate = null;
            refreshDisplay();
            if (timeResetListener != null) {
                timeResetListener.onReset();
            }
        });

        confirmView = dateView.findViewById(ViewIds.tv_confirm);
        // Either date may be null here when canSelectEmpty let the button stay enabled. byMonth is
        // false for this page.
        confirmView.setOnClickListener(v -> {
            if (timeSelectListener != null) {
                timeSelectListener.onSelect(startDate, endDate, false);
            }
        });

        // setDisplayType builds the date page before the month page, so with both bits set these
        // fields are filled in before createMonthView picks initial wheel positions. With only the
        // month page, they are still 0.
        calendarView.scrollToCurrent();
        currentYear = calendarView.getCurYear();
        currentMonth = calendarView.getCurMonth();
        logCurrentMonth(currentYear, currentMonth);
        // The first refresh hides both labels and sets the starting enabled state of the buttons.
        refreshDisplay();
        return dateView;
    }


    public final CalendarBean createCalendarBean(int year, int month, int day) {
        return new CalendarBean(year, month, day);
    }

    public TextView confirmView;

    public TextView clearView;

    /**
     * 创建月份选择器
     */
    public final View createMonthView(Context context, ViewGroup parent) {
        if (monthView != null) {
            return monthView;
        }
        monthView = LayoutInflater.from(context).inflate(LayoutIds.dialog_part_select_month, parent, false);
        yearWheel = monthView.findViewById(ViewIds.wv_year);
        monthWheel = monthView.findViewById(ViewIds.wv_month);
        yearWheel.setWheelAdapter(pickerData.getYearAdapter());
        if (pickerData.containsYear(currentYear)) {
            // 设置默认的年份和月份
            yearWheel.setInitPosition(currentYear - pickerData.getStartYear());
            MonthWheelAdapter monthAdapter = pickerData.getMonthAdapter(currentYear);
            monthWheel.setWheelAdapter(monthAdapter);
            if (pickerData.containsMonth(currentYear, currentMonth)) {
                monthWheel.setInitPosition(currentMonth - monthAdapter.getMinValue());
            }
        } else {
            // If the current year is outside the model, the month wheel shows the first year's
            // months and keeps its default position.
            monthWheel.setWheelAdapter(pickerData.getMonthAdapter(pickerData.getStartYear()));
        }
        yearWheel.setOnItemSelectedListener(index -> {
            // Picking a year swaps in that year's month list, because the allowed months can
            // differ per year at the ends of the range.
            monthWheel.setWheelAdapter(pickerData.getMonthAdapter(pickerData.getStartYear() + index));
        });

        monthView.findViewById(ViewIds.tv_confirm_month).setOnClickListener(v -> {
            if (timeSelectListener != null) {
                int selectedYear = pickerData.getStartYear() + yearWheel.getCurrentPosition();
                // Turns wheel positions back into values. For example, a year whose start month is
                // 3, with month position 2, gives month 5. The result spans day 1 through the last
                // day of that month, and byMonth is true.
                int selectedMonth = pickerData.getStartMonth(selectedYear) + monthWheel.getCurrentPosition();
                timeSelectListener.onSelect(createCalendarBean(selectedYear, selectedMonth, 1),
                        createCalendarBean(selectedYear, selectedMonth, DateUtils.getDaysInMonth(selectedYear, selectedMonth)), true);
            }
        });
        return monthView;
    }

    /**
     * Takes effect at once on the confirm button if the date page already exists.
     */
    public void setCanSelectEmpty(boolean canSelectEmpty) {
        this.canSelectEmpty = canSelectEmpty;
        updateButtonsEnabled();
    }

    public void setOnTimeResetListener(OnTimeResetListener listener) {
        this.timeResetListener = listener;
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.timeSelectListener = listener;
    }

    public interface OnTimeResetListener {
        void onReset();
    }

    public interface OnTimeSelectListener {
        /**
         * @param byMonth   true表示本次是在月份选择页确认的
         */
        void onSelect(@Nullable CalendarBean startTime, @Nullable CalendarBean endTime, boolean byMonth);
    }

    /**
     * Does nothing before the date page is built. Confirm needs both ends set unless
     * canSelectEmpty is true, and clear needs both ends set.
     */
    public final void updateButtonsEnabled() {
        if (confirmView == null) {
            return;
        }
        boolean hasTime = startDate != null && endDate != null;
        confirmView.setEnabled(canSelectEmpty || hasTime);

        clearView.setEnabled(hasTime);
    }

    /**
     * 以当前时间为基准设置可选时间范围
     */
    public void setRangeFromNow(int beforeYear, int beforeMonth, int beforeDay, int afterYear, int afterMonth, int afterDay) {
        // Uses the current time as the base for the range.
        setRangeFromTime(System.currentTimeMillis(), beforeYear, beforeMonth, beforeDay, afterYear, afterMonth, afterDay);
    }

    /**
     * 以startTime为基准设置日期和月份选择的可选时间范围
     * （比如设置yearAfter=3，则可选到startTime的三年后）
     */
    public void setRangeFromTime(long startTime,
                                 @IntRange(from = 0) int yearBefore, @IntRange(from = 0) int monthBefore, @IntRange(from = 0) int dayBefore,
                                 @IntRange(from = 0) int yearAfter, @IntRange(from = 0) int monthAfter, @IntRange(from = 0) int dayAfter) {
        // Each end shifts by years, then months, then days, using Calendar.add. Month steps clamp
        // the day to the target month's length, so going back one month from the 31st into a
        // 30-day month lands on the 30th before the day shift is applied.
        Calendar beginCal = Calendar.getInstance();
        beginCal.setTimeInMillis(startTime);
        beginCal.add(Calendar.YEAR, -yearBefore);
        beginCal.add(Calendar.MONTH, -monthBefore);
        beginCal.add(Calendar.DATE, -dayBefore);
        Calendar endCal = Calendar.getInstance();
        endCal.setTimeInMillis(startTime);
        endCal.add(Calendar.YEAR, yearAfter);
        endCal.add(Calendar.MONTH, monthAfter);
        endCal.add(Calendar.DATE, dayAfter);

        int startYear = beginCal.get(Calendar.YEAR);
        // Calendar months are zero-based, so 1 is added to give 1–12 for the wheel model.
        int startMonth = beginCal.get(Calendar.MONTH) + 1;
        int startDay = beginCal.get(Calendar.DAY_OF_MONTH);
        int endYear = endCal.get(Calendar.YEAR);
        int endMonth = endCal.get(Calendar.MONTH) + 1;
        int endDay = endCal.get(Calendar.DAY_OF_MONTH);

        // Only pages already built are limited. The month page's pickerData is replaced only when
        // it exists, so call this after setDisplayType.
        if (dateView != null) {
            calendarView.setRange(new CalendarBean(beginCal), new CalendarBean(endCal));
            calendarView.scrollToCurrent();
        }

        if (monthView != null) {
            DateWheelModel newPickerData = new DateWheelModel(startYear, startMonth, endYear, endMonth);
            applyPickerData(newPickerData);
        }
    }

    /**
     * Needs the month page's wheels to exist. The year wheel keeps its current position, and the
     * month list is rebuilt for whatever year that position now maps to.
     */
    public final void applyPickerData(@NonNull DateWheelModel data) {
        this.pickerData = data;
        MonthWheelAdapter yearAdapter = data.getYearAdapter();
        yearWheel.setWheelAdapter(yearAdapter);
        monthWheel.setWheelAdapter(data.getMonthAdapter(yearAdapter.getMinValue() + yearWheel.getCurrentPosition()));
    }

    public void resetCalendar() {
        if (calendarView != null) {
            calendarView.reset();
        }
    }

    public final void logCurrentMonth(int selectedYear, int selectedMonth) {
        LegacyLogUtils.logVerbose("setSelectDateCurrentMonth year=" + selectedYear + ", month=" + selectedMonth);
    }

    /**
     * Uses the date page's text views, so it must run only after createDateView.
     */
    public final void refreshDisplay() {
        bindRangeText(startDateView, endDateView, startDate, endDate);
        updateButtonsEnabled();
    }

    /**
     * Compares by identity, not value. After the first tap both fields hold the same bean, so a
     * single "selected" label is shown and the end label hides. Two separate but equal beans would
     * instead show start and end.
     */
    public static void bindRangeText(@NonNull TextView startTextView, @NonNull TextView endTextView,
                                     @Nullable CalendarBean start, @Nullable CalendarBean end) {
        if (start != null && end != null) {
            if (start == end) {
                bindDateText(startTextView, StringResourceIds.selected, start);
                bindDateText(endTextView, 0, null);
            } else {
                bindDateText(startTextView, StringResourceIds.start, start);
                bindDateText(endTextView, StringResourceIds.end, end);
            }
        } else {
            bindDateText(startTextView, 0, null);
            bindDateText(endTextView, 0, null);
        }
    }

    public static void bindDateText(@NonNull TextView textView, @StringRes int labelResId,
                                    @Nullable CalendarBean date) {
        // A label id of 0 or a missing date is the signal to hide the view.
        if (labelResId == 0 || date == null) {
            textView.setVisibility(GONE);
            return;
        }

        textView.setVisibility(VISIBLE);
        String labelStr = textView.getContext().getString(labelResId);
        // Builds "label: date" from the shared static pattern and colours the date part with the
        // main font colour.
        String dateStr = FormatUtils.formatDate(date.getTimeInMillis(), formatPattern);
        String text = labelStr + ": " + dateStr;
        textView.setText(ViewUtils.highlight(text, dateStr, ContextCompat.getColor(textView.getContext(), ColorRes2.font_color_main)));
    }

    /**
     * 时间格式化的格式，默认是yyyy-MM-dd
     */
    public static void setFormatTimePattern(String pattern) {
        // Static, so it applies to every instance from the next text bind onward.
        SelectTimeView.formatPattern = pattern;
    }
}
