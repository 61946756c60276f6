/*
 * Shows a month-and-year picker dialog with two linked wheels, limited to the inclusive range
 * between a start date and an end date. A Builder collects the dates and the listener, and
 * validate rejects missing or out-of-range dates. The constructor copies the builder's values
 * before initViews wires up the buttons and wheels. Every wheel change, the first display and the
 * reset button go through setupWheels, which rebuilds both adapters, positions the wheels and
 * refreshes the selected-date text. Wheel positions are offsets: the year position counts from the
 * start year, and the month position counts from getStartMonth of that year, which is how confirm
 * turns them back into a 1-based month.
 */
package com.dalveren.spx.wallet.income.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;
import com.dalveren.spx.ui.widget.picker.StringWheelAdapter;
import com.dalveren.spx.ui.widget.picker.MonthWheelAdapter;
import com.dalveren.spx.ui.widget.picker.WheelAdapter;
import com.dalveren.spx.ui.widget.picker.WheelView;
import com.dalveren.spx.wallet.WalletLayouts;
import com.dalveren.spx.wallet.WalletResourceIds;
import com.dalveren.spx.wallet.income.DateItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class MonthYearPickerDialog extends FluentDialog {
    /**
     * Passed to every PatchProxy.proxy call in this class; when that call reports isSupported, its
     * result is used in place of the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Built once when the class loads: twelve two-digit month labels, index 0 for January, which
     * createMonthAdapter slices for each year.
     */
    public static final String[] monthNames = getMonthNames();
    public final DateItem endDate;
    public final OnDateSelectListener listener;
    /**
     * Optional initial month; when null, the wheels start at startDate, both when the dialog opens
     * and on reset.
     */
    public final DateItem selectedDate;
    public final DateItem startDate;
    /**
     * Looked up by initViews from the dialog layout; setupWheels and every listener read them, so
     * they must be set before any wheel setup.
     */
    public WheelView monthWheel;
    public WheelView yearWheel;

    public interface OnDateSelectListener {
        /**
         * month is from 1 to 12.
         */
        void onDateSelect(int year, int month);
    }

    /**
     * Collects the dialog's settings; build runs validate first, so startDate and endDate are
     * required, while the listener and selectedDate may stay null.
     */
    public static class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final Context context;
        public OnDateSelectListener listener;
        public DateItem startDate;
        public DateItem endDate;
        public DateItem selectedDate;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Static accessors through which the dialog constructor reads the builder.
         */
        public static Context getContext(Builder builder) {
            return builder.context;
        }

        public static OnDateSelectListener getListener(Builder builder) {
            return builder.listener;
        }

        public static DateItem getStartDate(Builder builder) {
            return builder.startDate;
        }

        public static DateItem getEndDate(Builder builder) {
            return builder.endDate;
        }

        public static DateItem getSelectedDate(Builder builder) {
            return builder.selectedDate;
        }

        /**
         * Years are compared first, and months only when the selected year equals a boundary year.
         * With start 2023-05 and end 2024-02, both 2023-04 and 2024-03 throw, while 2023-12
         * passes. A null selectedDate skips the range check entirely.
         */
        public final void validate() throws RuntimeException {
            if (!PatchProxy
                    .proxy(new Object[0], this, changeQuickRedirect, false, 8498, new Class[0], Void.TYPE).isSupported) {
                // Checked before endDate, so when both are null the start message is the one
                // thrown.
                if (this.startDate == null) {
                    throw new RuntimeException("Start item cannot be null");
                } else if (this.endDate != null) {
                    DateItem dateItem = this.selectedDate;
                    if (dateItem != null) {
                        if (dateItem.getYear() > this.endDate.getYear() || this.selectedDate.getYear() < this.startDate.getYear()) {
                            throw new RuntimeException("Selected item out of range");
                        } else if (this.selectedDate.getYear() == this.startDate.getYear() && this.selectedDate.getMonth() < this.startDate.getMonth()) {
                            throw new RuntimeException("Selected item out of range");
                        } else if (this.selectedDate.getYear() == this.endDate.getYear() && this.selectedDate.getMonth() > this.endDate.getMonth()) {
                            throw new RuntimeException("Selected item out of range");
                        }
                    }
                } else {
                    throw new RuntimeException("End item cannot be null");
                }
            }
        }

        /**
         * validate throws before any dialog is constructed, so an invalid builder never produces a
         * dialog.
         */
        public MonthYearPickerDialog build() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8497,
                    new Class[0], MonthYearPickerDialog.class);
            if (proxy.isSupported) {
                return (MonthYearPickerDialog) proxy.result;
            }
            validate();
            return new MonthYearPickerDialog(this);
        }

        public Builder setEndDate(DateItem dateItem) {
            this.endDate = dateItem;
            return this;
        }

        public Builder setListener(OnDateSelectListener onDateSelectListener) {
            this.listener = onDateSelectListener;
            return this;
        }

        public Builder setSelectedDate(DateItem dateItem) {
            this.selectedDate = dateItem;
            return this;
        }

        public Builder setStartDate(DateItem dateItem) {
            this.startDate = dateItem;
            return this;
        }
    }

    /**
     * Entry point for callers; outside the proxy branch it just returns a new Builder for the
     * context.
     */
    public static Builder createBuilder(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 8499,
                new Class[]{Context.class}, Builder.class);
        if (proxy.isSupported) {
            return (Builder) proxy.result;
        }
        return new Builder(context);
    }

    // Limits the months to the start and end dates when the year is the first or the last one.
    public final WheelAdapter<String> createMonthAdapter(int year) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(year)}, this, changeQuickRedirect, false, 8504, new Class[]{Integer.TYPE}, WheelAdapter.class);
        if (proxy.isSupported) {
            return (WheelAdapter) proxy.result;
        }
        // Example with start 2022-03 and end 2024-06: 2022 gives copyOfRange(2, 12), labels 03 to
        // 12; 2024 gives copyOfRange(0, 6), labels 01 to 06; 2023 keeps all twelve. When start and
        // end share a year, both limits apply, so 2024-03 to 2024-06 gives copyOfRange(2, 6),
        // labels 03 to 06.
        String[] monthLabels = monthNames;
        if (year == this.startDate.getYear()) {
            monthLabels = this.startDate.getYear() == this.endDate.getYear() ? Arrays.copyOfRange(monthLabels, this.startDate.getMonth() - 1, this.endDate.getMonth()) : Arrays.copyOfRange(monthLabels, this.startDate.getMonth() - 1, monthNames.length);
        } else if (year == this.endDate.getYear()) {
            monthLabels = Arrays.copyOfRange(monthLabels, 0, this.endDate.getMonth());
        }
        return new StringWheelAdapter(monthLabels);
    }

    /**
     * Year wheel items from minValue to maxValue; setupWheels passes the start and end years, so
     * position 0 is always the start year.
     */
    public final WheelAdapter<Integer> createNumberAdapter(int minValue, int maxValue) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(minValue), new Integer(maxValue)}, this, changeQuickRedirect, false, 8505, new Class[]{Integer.TYPE, Integer.TYPE}, WheelAdapter.class);
        if (proxy.isSupported) {
            return (WheelAdapter) proxy.result;
        }
        return new MonthWheelAdapter(minValue, maxValue, null, null);
    }

    /**
     * Returns a 1-based month as a two-digit string in the default locale, for example 3 gives 03.
     */
    public static String formatMonth(int month) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(month)}, null, changeQuickRedirect, true, 8507, new Class[]{Integer.TYPE}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        Calendar instance = Calendar.getInstance();
        // The day is set to 1 before the month so that a current date such as the 31st cannot make
        // the lenient Calendar roll over into the next month when a shorter month is set.
        instance.set(Calendar.DAY_OF_MONTH, 1);
        instance.set(Calendar.MONTH, month - 1);
        return new SimpleDateFormat("MM", Locale.getDefault()).format(instance.getTime());
    }

    /**
     * First month the month wheel offers for a year: startDate's month in the start year, January
     * otherwise. Adding a month-wheel position to it gives the 1-based month; for example, start
     * month 3 and position 2 give 5.
     */
    public final int getStartMonth(int year) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(year)}, this, changeQuickRedirect, false, 8503, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        return year == this.startDate.getYear() ? this.startDate.getMonth() : 1;
    }

    /**
     * Called by the monthNames initializer, so it runs while the class is loading.
     */
    public static String[] getMonthNames() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 8506, new Class[0], String[].class);
        if (proxy.isSupported) {
            return (String[]) proxy.result;
        }
        List arrayList = new ArrayList();
        for (int i = 1; i <= 12; i++) {
            arrayList.add(formatMonth(i));
        }
        return (String[]) arrayList.toArray(new String[0]);
    }

    /**
     * Must run after the date fields are set, because the first setupWheels call reads startDate
     * and endDate; the constructor keeps that order.
     */
    public final void initViews() {
        if (!PatchProxy
                .proxy(new Object[0], this, changeQuickRedirect, false, 8500, new Class[0], Void.TYPE).isSupported) {
            ((ImageView) findViewById(WalletResourceIds.iv_close)).setOnClickListener(view -> {
                if (!PatchProxy
                        .proxy(new Object[]{view}, this, changeQuickRedirect, false, 8512, new Class[]{View.class},
                                Void.TYPE).isSupported) {
                    MonthYearPickerDialog.this.dismiss();
                }
            });
            this.yearWheel = (WheelView) findViewById(WalletResourceIds.wv_year);
            this.monthWheel = (WheelView) findViewById(WalletResourceIds.wv_month);
            // The dialog opens on selectedDate if it was given, otherwise on the first allowed
            // month.
            DateItem dateItem = this.selectedDate;
            if (dateItem != null) {
                setupWheels(dateItem.getYear(), this.selectedDate.getMonth());
            } else {
                setupWheels(this.startDate.getYear(), this.startDate.getMonth());
            }
            this.monthWheel.setOnItemSelectedListener(position -> {
                if (!PatchProxy
                        .proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 8511,
                                new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    // The month position is turned back into a month and both wheels are rebuilt,
                    // which also refreshes the selected-date text.
                    int year = MonthYearPickerDialog.this.startDate.getYear() + MonthYearPickerDialog.this.yearWheel.getCurrentPosition();
                    MonthYearPickerDialog.this.setupWheels(year, MonthYearPickerDialog.this.getStartMonth(year) + position);
                }
            });
            this.yearWheel.setOnItemSelectedListener(position -> {
                if (!PatchProxy
                        .proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 8510,
                                new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    // Changing the year resets the month to the first one allowed in the new year,
                    // which keeps the month inside that year's range; for example, moving to the
                    // start year jumps to startDate's month.
                    int year = MonthYearPickerDialog.this.startDate.getYear() + position;
                    MonthYearPickerDialog.this.setupWheels(year, MonthYearPickerDialog.this.getStartMonth(year));
                }
            });
            ((TextView) findViewById(WalletResourceIds.tv_confirm)).setOnClickListener(view -> {
                if (!PatchProxy
                        .proxy(new Object[]{view}, this, changeQuickRedirect, false, 8509, new Class[]{View.class},
                                Void.TYPE).isSupported) {
                    // The listener is optional, and confirm dismisses the dialog with or without
                    // one. The month is rebuilt the same way as in the month listener, so it
                    // arrives 1-based as the interface states.
                    if (MonthYearPickerDialog.this.listener != null) {
                        int year = MonthYearPickerDialog.this.startDate.getYear() + MonthYearPickerDialog.this.yearWheel.getCurrentPosition();
                        MonthYearPickerDialog.this.listener.onDateSelect(year, MonthYearPickerDialog.this.getStartMonth(year) + MonthYearPickerDialog.this.monthWheel.getCurrentPosition());
                    }
                    MonthYearPickerDialog.this.dismiss();
                }
            });
            ((TextView) findViewById(WalletResourceIds.tv_reset)).setOnClickListener(view -> {
                if (!PatchProxy
                        .proxy(new Object[]{view}, this, changeQuickRedirect, false, 8508, new Class[]{View.class},
                                Void.TYPE).isSupported) {
                    // Reset returns the wheels to the date the dialog opened on.
                    if (MonthYearPickerDialog.this.selectedDate != null) {
                        MonthYearPickerDialog monthYearPickerDialog = MonthYearPickerDialog.this;
                        monthYearPickerDialog.setupWheels(monthYearPickerDialog.selectedDate.getYear(), MonthYearPickerDialog.this.selectedDate.getMonth());
                        return;
                    }
                    MonthYearPickerDialog monthYearPickerDialog2 = MonthYearPickerDialog.this;
                    monthYearPickerDialog2.setupWheels(monthYearPickerDialog2.startDate.getYear(), MonthYearPickerDialog.this.startDate.getMonth());
                }
            });
        }
    }

    /**
     * FluentDialog is given the date-picker layout. The fields are copied before initViews because
     * initViews reads them at once.
     */
    public MonthYearPickerDialog(Builder builder) {
        super(Builder.getContext(builder), WalletLayouts.dialog_date_picker, -1);
        this.listener = Builder.getListener(builder);
        this.startDate = Builder.getStartDate(builder);
        this.endDate = Builder.getEndDate(builder);
        this.selectedDate = Builder.getSelectedDate(builder);
        initViews();
    }

    /**
     * Both adapters are rebuilt on each call, since the list of months depends on the year.
     * Callers pass a 1-based month that lies inside that year's range.
     */
    public final void setupWheels(int year, int month) {
        if (!PatchProxy
                .proxy(new Object[]{new Integer(year), new Integer(month)}, this, changeQuickRedirect, false, 8501,
                        new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            this.yearWheel.setWheelAdapter(createNumberAdapter(this.startDate.getYear(), this.endDate.getYear()));
            this.monthWheel.setWheelAdapter(createMonthAdapter(year));
            this.yearWheel.setInitPosition(year - this.startDate.getYear());
            // Converts the month to a position in the adapter built above. The position is month -
            // 1, except in the start year, where the list begins at startDate's month: with start
            // month 3, month 5 becomes position 2.
            int monthPosition = month - 1;
            if (year == this.startDate.getYear()) {
                monthPosition = month - this.startDate.getMonth();
            }
            this.monthWheel.setInitPosition(monthPosition);
            updateSelectedText(year, month);
        }
    }

    /**
     * Shows the chosen month in tv_selected by wrapping the year and month in a new DateItem and
     * using its toMonthYearString.
     */
    public final void updateSelectedText(int year, int month) {
        if (!PatchProxy
                .proxy(new Object[]{new Integer(year), new Integer(month)}, this, changeQuickRedirect, false, 8502,
                        new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            ((TextView) findViewById(WalletResourceIds.tv_selected)).setText(new DateItem(year, month).toMonthYearString());
        }
    }
}
