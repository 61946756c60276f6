/*
 * A year and month picker with two wheels and confirm and reset buttons, limited to the months
 * between a start and an end month. A caller builds MonthPickerOptions and passes them to
 * setOption, which copies the dates and the listener into the view's fields and only then wires
 * the wheels, so no wheel logic may run before it. The year wheel's position is the offset from
 * the start year. The month wheel's position is the offset from the first month allowed in the
 * chosen year, and every selection is turned back into a year and a 1-based month by that
 * arithmetic. Each change rebuilds both wheels through updateWheels, and confirm hands the current
 * pair to OnDateSelectedListener. The view's methods, though not its constructors, first call
 * PatchProxy.proxy; when it reports the call as supported, they return its result or skip their
 * body.
 */
package com.dalveren.spx.home.biz.incentive.widget;

import android.content.Context;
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
import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;
import com.dalveren.spx.home.biz.incentive.DateItem;
import com.dalveren.spx.ui.widget.picker.StringWheelAdapter;
import com.dalveren.spx.ui.widget.picker.MonthWheelAdapter;
import com.dalveren.spx.ui.widget.picker.WheelAdapter;
import com.dalveren.spx.ui.widget.picker.WheelView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class MonthPickerView extends ConstraintLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Two-digit month strings for months 1 to 12, built once when the class loads;
     * createMonthAdapter slices this array, so index i holds month i + 1.
     */
    public static final String[] monthNames = getMonthDisplayNames();
    /**
     * Position 0 is startDate's year, and each year's position is its offset from that year.
     */
    public WheelView yearWheel;
    /**
     * Position 0 is the month that getStartMonth returns for the chosen year, which is January
     * only when that year is not the start year.
     */
    public WheelView monthWheel;
    public DateItem startDate;
    public DateItem endDate;
    /**
     * Optional initial and reset selection; when null, the start month is used instead.
     */
    public DateItem preSelectedDate;
    /**
     * May stay null, in which case confirm does nothing.
     */
    public OnDateSelectedListener listener;

    public static String formatMonth(int month) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(month)}, null, changeQuickRedirect, true, 19302, new Class[]{Integer.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        Calendar calendar = Calendar.getInstance();
        // The day is forced to 1 before the month changes because Calendar is lenient: on 31
        // January, setting only the month to February gives 31 February, which rolls into March
        // and would format as "03".
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // The parameter is 1-based but Calendar.MONTH is 0-based, so 3 becomes 2, March.
        calendar.set(Calendar.MONTH, month - 1);
        return new SimpleDateFormat("MM", Locale.getDefault()).format(calendar.getTime());
    }

    public static String[] getMonthDisplayNames() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 19301, new Class[0], String[].class);
        if (result.isSupported) {
            return (String[]) result.result;
        }
        List<String> months = new ArrayList<>();

        for (int i = 1; i <= 12; i++) {
            months.add(formatMonth(i));
        }

        return months.toArray(new String[0]);
    }

    public static MonthPickerOptions createOptions() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 19292, new Class[0], MonthPickerOptions.class);
        if (result.isSupported) {
            return (MonthPickerOptions) result.result;
        }
        return new MonthPickerOptions();
    }

    public MonthPickerView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public MonthPickerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Offers only the months of year that fall inside the range. With start 2023-10 and end
     * 2024-03, 2023 gives copyOfRange(monthNames, 9, 12), "10" to "12"; 2024 gives indexes 0 to 3,
     * "01" to "03"; any year in between gets all twelve.
     */
    public final WheelAdapter<String> createMonthAdapter(int year) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(year)}, this, changeQuickRedirect, false, 19299, new Class[]{Integer.TYPE}, WheelAdapter.class);
        if (result.isSupported) {
            return (WheelAdapter) result.result;
        }
        String[] months;
        // The start-year test comes first, so a range inside one year, such as 2024-02 to 2024-05,
        // takes the nested branch and gets indexes 1 to 5, "02" to "05"; there copyOfRange throws
        // if the end month is before the start month.
        if (year == startDate.getYear()) {
            if (startDate.getYear() == endDate.getYear()) {
                months = Arrays.copyOfRange(monthNames, startDate.getMonth() - 1, endDate.getMonth());
            } else {
                months = Arrays.copyOfRange(monthNames, startDate.getMonth() - 1, monthNames.length);
            }
        } else if (year == endDate.getYear()) {
            months = Arrays.copyOfRange(monthNames, 0, endDate.getMonth());
        } else {
            months = monthNames;
        }

        return new StringWheelAdapter(months);
    }

    public final WheelAdapter<Integer> createYearAdapter(int startYear, int endYear) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(startYear), new Integer(endYear)}, this, changeQuickRedirect, false, 19300, new Class[]{Integer.TYPE, Integer.TYPE}, WheelAdapter.class);
        if (result.isSupported) {
            return (WheelAdapter) result.result;
        }
        return new MonthWheelAdapter(startYear, endYear, null, null);
    }

    /**
     * Gives the month that position 0 of the month wheel stands for: the start month in the start
     * year, otherwise 1. With start 2023-10, year 2023 gives 10, so month position 2 means
     * December, while 2024 gives 1.
     */
    public final int getStartMonth(int year) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(year)}, this, changeQuickRedirect, false, 19298, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        if (year == startDate.getYear()) {
            return startDate.getMonth();
        }
        return 1;
    }

    public final void initView(Context context) {
        if (!PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 19294, new Class[]{Context.class}, Void.TYPE).isSupported) {
            // With attachToRoot true, inflate adds the layout to this view and returns this view,
            // so the lookups below search the inflated children.
            View rootView = LayoutInflater.from(context).inflate(LayoutIds.layout_dropdown_date_picker, this, true);
            yearWheel = (WheelView) rootView.findViewById(HomeViewIds.wv_year);
            monthWheel = (WheelView) rootView.findViewById(HomeViewIds.wv_month);
        }
    }

    /**
     * Expects startDate and endDate to be filled already by setOption; a null options object
     * leaves the wheels and buttons untouched.
     */
    public final void applyOptions(MonthPickerOptions options) {
        if (PatchProxy.proxy(new Object[]{options}, this, changeQuickRedirect, false, 19295, new Class[]{MonthPickerOptions.class}, Void.TYPE).isSupported) {
            return;
        }
        if (options == null) {
            return;
        }

        // 初始化数据
        if (preSelectedDate != null) {
            updateWheels(preSelectedDate.getYear(), preSelectedDate.getMonth());
        } else {
            updateWheels(startDate.getYear(), startDate.getMonth());
        }

        // 滚轮间联动
        monthWheel.setOnItemSelectedListener(position -> {
            if (!PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 19306, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                // This callback reports only the month position, so the year is read from the year
                // wheel. With start 2023-10, year position 0 and month position 1 give 2023 and 10
                // + 1 = 11.
                int selectedYear = startDate.getYear() + yearWheel.getCurrentPosition();
                int startMonth = getStartMonth(selectedYear);
                int selectedMonth = startMonth + position;
                // Rebuilds both adapters and resets the positions and the label to the chosen
                // pair.
                updateWheels(selectedYear, selectedMonth);
            }
        });

        yearWheel.setOnItemSelectedListener(position -> {
            if (!PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 19305, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                // Changing the year jumps to the first allowed month of that year, since the old
                // month position may fall outside the new list or mean another month there. With
                // start 2023-10, position 1 selects 2024 and month 1.
                int selectedYear = startDate.getYear() + position;
                int startMonth = getStartMonth(selectedYear);
                updateWheels(selectedYear, startMonth);
            }
        });

        // 设置按钮事件
        ((TextView) findViewById(HomeViewIds.tv_confirm)).setOnClickListener(v -> {
            if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 19304, new Class[]{View.class}, Void.TYPE).isSupported) {
                if (listener != null) {
                    // Uses the same position arithmetic as the wheel callbacks, so the reported
                    // month is 1-based.
                    int selectedYear = startDate.getYear() + yearWheel.getCurrentPosition();
                    int startMonth = getStartMonth(selectedYear);
                    int selectedMonth = startMonth + monthWheel.getCurrentPosition();
                    listener.onDateSelected(selectedYear, selectedMonth);
                }
            }
        });

        ((TextView) findViewById(HomeViewIds.tv_reset)).setOnClickListener(v -> {
            if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 19303, new Class[]{View.class}, Void.TYPE).isSupported) {
                // Restores the same selection that applyOptions started with.
                if (preSelectedDate != null) {
                    updateWheels(preSelectedDate.getYear(), preSelectedDate.getMonth());
                } else {
                    updateWheels(startDate.getYear(), startDate.getMonth());
                }
            }
        });
    }

    /**
     * Both adapters are replaced before the positions are set, because the month list depends on
     * the year. With start 2023-10, (2023, 11) sets year position 0 and month position 11 − 10 =
     * 1, and (2024, 3) sets year position 1 and month position 3 − 1 = 2.
     */
    public final void updateWheels(int year, int month) {
        if (PatchProxy.proxy(new Object[]{new Integer(year), new Integer(month)}, this, changeQuickRedirect, false, 19296, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        yearWheel.setWheelAdapter(createYearAdapter(startDate.getYear(), endDate.getYear()));
        monthWheel.setWheelAdapter(createMonthAdapter(year));
        yearWheel.setInitPosition(year - startDate.getYear());
        int actualMonth;
        if (year == startDate.getYear()) {
            actualMonth = month - startDate.getMonth();
        } else {
            actualMonth = month - 1;
        }

        monthWheel.setInitPosition(actualMonth);
        updateSelectedText(year, month);
    }

    /**
     * Shows the chosen pair, as formatted by DateItem.formatMonthYear, in tv_selected.
     */
    public final void updateSelectedText(int year, int month) {
        if (PatchProxy.proxy(new Object[]{new Integer(year), new Integer(month)}, this, changeQuickRedirect, false, 19297, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        TextView selectedTextView = (TextView) this.findViewById(HomeViewIds.tv_selected);
        selectedTextView.setText(new DateItem(year, month).formatMonthYear());
    }

    /**
     * The fields are assigned before applyOptions because it and every callback it installs read
     * startDate, endDate, preSelectedDate and listener from the view, not from options.
     */
    public void setOption(@NonNull MonthPickerOptions options) {
        if (!PatchProxy.proxy(new Object[]{options}, this, changeQuickRedirect, false, 19293, new Class[]{MonthPickerOptions.class}, Void.TYPE).isSupported) {
            this.startDate = MonthPickerOptions.getStartDate(options);
            this.endDate = MonthPickerOptions.getEndDate(options);
            this.preSelectedDate = MonthPickerOptions.getPreSelectDate(options);
            this.listener = MonthPickerOptions.getListener(options);
            this.applyOptions(options);
        }
    }

    /**
     * Builder for setOption: each setter stores its value and returns this for chaining, and the
     * static getters read the fields back.
     */
    public static class MonthPickerOptions {
        public static ChangeQuickRedirect changeQuickRedirect;
        public DateItem startDate;
        public DateItem endDate;
        public DateItem preSelectedDate;
        public MonthPickerView.OnDateSelectedListener listener;

        public MonthPickerOptions() {
        }

        public MonthPickerView.MonthPickerOptions setStartDate(DateItem date) {
            this.startDate = date;
            return this;
        }

        public MonthPickerView.MonthPickerOptions setEndDate(DateItem date) {
            this.endDate = date;
            return this;
        }

        public MonthPickerView.MonthPickerOptions setPreSelectDate(DateItem date) {
            this.preSelectedDate = date;
            return this;
        }

        public MonthPickerView.MonthPickerOptions setListener(MonthPickerView.OnDateSelectedListener listener) {
            this.listener = listener;
            return this;
        }

        public static DateItem getStartDate(MonthPickerView.MonthPickerOptions options) {
            return options.startDate;
        }

        public static DateItem getEndDate(MonthPickerView.MonthPickerOptions options) {
            return options.endDate;
        }

        public static DateItem getPreSelectDate(MonthPickerView.MonthPickerOptions options) {
            return options.preSelectedDate;
        }

        public static MonthPickerView.OnDateSelectedListener getListener(MonthPickerView.MonthPickerOptions options) {
            return options.listener;
        }
    }

    /**
     * Receives the year and the 1-based month shown on the wheels.
     */
    public interface OnDateSelectedListener {
        void onDateSelected(int year, int month);
    }
}
