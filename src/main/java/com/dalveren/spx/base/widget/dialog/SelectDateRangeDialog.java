/*
 * Shows a calendar in a dialog for picking a start and end day, and reports the pick to two
 * optional listeners. The calendar's range callback writes startDate and endDate, refreshes the
 * two date labels and notifies the select listener on each change. The confirm button hands the
 * same pair to the confirm listener and, unless told otherwise, closes the dialog. Month scrolling
 * rewrites the month title from a string array loaded once in the constructor.
 * selectDateRangeFromNow and selectDateRangeFromTime bound which days the calendar allows, and
 * clearSelection resets both dates to null.
 */
package com.dalveren.spx.base.widget.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.sc.ui.calendar.CalendarBean;
import com.dalveren.sc.ui.calendar.CalendarView;
import com.dalveren.spx.base.ArrayRes2;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.widget.SelectTimeView;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;

import java.util.Calendar;

public class SelectDateRangeDialog extends FluentDialog {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Month names are read once in the constructor and indexed from 0, while updateMonthTitle
     * passes a 1-based month, so the first entry names month 1.
     */
    public String[] monthNames;
    /**
     * Both dates start null and change only through the calendar's range callback or
     * clearSelection, so either can be null when a listener receives them.
     */
    public CalendarBean startDate;
    public CalendarBean endDate;
    public OnDateRangeConfirmListener confirmListener2;
    /**
     * Decides whether the confirm button closes the dialog after the confirm listener runs; it
     * stays true until setConfirmListener changes it.
     */
    public boolean dismissOnConfirm2 = true;

    public OnDateRangeSelectListener rangeSelectListener;
    /**
     * These lookups run in field initializers, after the superclass constructor returns, so the
     * layout given to the superclass must already be in place by then.
     */
    public ImageView closeIcon = findViewById(ViewIds.iv_close);
    public TextView currentMonthText = findViewById(ViewIds.tv_current_month);
    public TextView startDateText = findViewById(ViewIds.tv_start_date);
    public TextView endDateText = findViewById(ViewIds.tv_end_date);
    public CalendarView calendarView = findViewById(ViewIds.calendar_view);
    public TextView clearText = findViewById(ViewIds.tv_clear);
    public TextView confirmText = findViewById(ViewIds.tv_confirm);

    public SelectDateRangeDialog(Context context) {
        super(context, LayoutIds.dialog_date_filter, -1);
        Resources res = context.getResources();
        monthNames = res.getStringArray(ArrayRes2.datescroller_month_array);
        // Each month the calendar scrolls to rewrites the title through updateMonthTitle.
        calendarView.setOnMonthChangeListener(this::updateMonthTitle);
        calendarView.setOnCalendarRangeSelectListener(new CalendarView.OnCalendarRangeSelectListener() {
            @Override
            public void onCalendarRangeSelect(CalendarBean calendarBean, boolean isClick) {
                // When isClick is false the bean becomes both start and end; when it is true only
                // the end moves and the stored start is kept. Either way the labels refresh and
                // the select listener gets the pair.
                if (!isClick) {
                    startDate = calendarBean;
                }
                endDate = calendarBean;
                updateDateText();
                if (rangeSelectListener != null) {
                    rangeSelectListener.onDateRangeChanged(startDate, endDate);
                }
            }

            // A selection outside the allowed range is ignored, so the stored dates and labels
            // stay as they were.
            @Override
            public void onSelectOutOfRange(CalendarBean calendarBean, boolean b) { }

            @Override
            public void onCalendarSelectOutOfRange(CalendarBean calendarBean) { }
        });
        closeIcon.setOnClickListener(v -> {
            // The PatchProxy check skips the body when the call is reported as handled; the
            // methods below open with the same check.
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 14990, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            dismiss();
        });
        clearText.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 14989, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            clearSelection();
        });
        confirmText.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 14988, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            // The confirm listener gets the current pair even when nothing is picked, so both may
            // be null; dismissal does not depend on a listener being set.
            if (confirmListener2 != null) {
                confirmListener2.onDateRangeConfirmed(startDate, endDate);
            }
            if (dismissOnConfirm2) {
                dismiss();
            }
        });
        // Starting state: show the current month, title it, and fill the labels from the empty
        // selection.
        calendarView.scrollToCurrent();
        updateMonthTitle(calendarView.getCurYear(), calendarView.getCurMonth());
        updateDateText();
    }

    /**
     * Clears the calendar's highlighted range, then the stored dates, then the labels; no listener
     * is called, so observers only learn of the reset on the next pick.
     */
    public void clearSelection() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14984, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        calendarView.clearSelectRange();
        startDate = null;
        endDate = null;
        updateDateText();
    }

    @Nullable
    public View getConfirmButton() {
        return confirmText;
    }

    public final void updateDateText() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14986, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // How the two labels show the dates, including null ones, is left to
        // SelectTimeView.bindRangeText.
        SelectTimeView.bindRangeText(startDateText, endDateText, startDate, endDate);
    }

    public final void updateMonthTitle(int curYear, int curMonth) {
        if (PatchProxy.proxy(new Object[]{new Integer(curYear), new Integer(curMonth)}, this, changeQuickRedirect, false, 14985, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // curMonth is 1-based, so month 1 reads index 0; the title is that name, one space, then
        // the year.
        String monthName = monthNames[curMonth - 1];
        String title = monthName + " " + curYear;
        currentMonthText.setText(title);
    }

    /**
     * Same as selectDateRangeFromTime with the current system time as the anchor.
     */
    public void selectDateRangeFromNow(int yearBefore, int monthBefore, int dayBefore, int yearAfter, int monthAfter, int dayAfter) {
        if (PatchProxy.proxy(new Object[]{new Integer(yearBefore), new Integer(monthBefore), new Integer(dayBefore), new Integer(yearAfter), new Integer(monthAfter), new Integer(dayAfter)}, this, changeQuickRedirect, false, 14982, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        selectDateRangeFromTime(System.currentTimeMillis(), yearBefore, monthBefore, dayBefore, yearAfter, monthAfter, dayAfter);
    }

    public void selectDateRangeFromTime(long time, @IntRange(from = 0) int yearBefore, @IntRange(from = 0) int monthBefore, @IntRange(from = 0) int dayBefore, @IntRange(from = 0) int yearAfter, @IntRange(from = 0) int monthAfter, @IntRange(from = 0) int dayAfter) {
        if (PatchProxy.proxy(new Object[]{new Long(time), new Integer(yearBefore), new Integer(monthBefore), new Integer(dayBefore), new Integer(yearAfter), new Integer(monthAfter), new Integer(dayAfter)}, this, changeQuickRedirect, false, 14983, new Class[]{Long.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Both bounds start from the same instant in the default time zone; before moves back and
        // after moves forward.
        Calendar before = java.util.Calendar.getInstance();
        before.setTimeInMillis(time);
        // Fields shift in year, month, day order, and Calendar clamps the day when a month is too
        // short: from the 31st, monthBefore 1 lands on the last day of the previous month, and
        // dayBefore is then counted from there.
        before.add(Calendar.YEAR, -yearBefore);
        before.add(Calendar.MONTH, -monthBefore);
        before.add(Calendar.DAY_OF_MONTH, -dayBefore);
        java.util.Calendar after = Calendar.getInstance();
        after.setTimeInMillis(time);
        after.add(Calendar.YEAR, yearAfter);
        after.add(Calendar.MONTH, monthAfter);
        after.add(Calendar.DAY_OF_MONTH, dayAfter);
        // Only the allowed range changes here; the current selection and the stored dates are left
        // as they are.
        calendarView.setRange(new CalendarBean(before), new CalendarBean(after));
        calendarView.scrollToCurrent();
    }


    /**
     * dismiss decides whether confirm closes the dialog; passing false leaves closing to the
     * caller.
     */
    public void setConfirmListener(OnDateRangeConfirmListener confirmListener, boolean dismiss) {
        confirmListener2 = confirmListener;
        dismissOnConfirm2 = dismiss;
    }

    /**
     * Called on every range change from the calendar, but not by clearSelection.
     */
    public void setOnDataRangeSelectListener(OnDateRangeSelectListener listener2) {
        rangeSelectListener = listener2;
    }

    public void setOnDateRangeConfirmListener(OnDateRangeConfirmListener l) {
        if (PatchProxy.proxy(new Object[]{l}, this, changeQuickRedirect, false, 14981, new Class[]{OnDateRangeConfirmListener.class}, Void.TYPE).isSupported) {
            return;
        }
        // Keeps the default of closing the dialog on confirm.
        setConfirmListener(l, true);
    }

    public interface OnDateRangeSelectListener {
        void onDateRangeChanged(@Nullable CalendarBean startDate, @Nullable CalendarBean endDate);
    }

    public interface OnDateRangeConfirmListener {
        void onDateRangeConfirmed(@Nullable CalendarBean startDate, @Nullable CalendarBean endDate);
    }
}
