/*
 * Shows a single-date picker dialog whose calendar starts limited to the last three days and whose
 * month title and arrow dimming follow the calendar's month-change callback. The calendar's select
 * callback stores the tapped day in selectedBean, and the confirm button reports it through
 * OnDateSelectListener. In plain mode the hour reported is the initial -1. In next mode confirm
 * instead builds a DateSelection for that day, opens a RescheduleTimeDialog limited to its hour
 * window, and reports the day with the chosen hour only when that second dialog is confirmed.
 * setSelectionRange must be called before confirming in next mode, because the hour window is
 * looked up from the stored start and end selections.
 */
package com.dalveren.spx.base.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.util.DateCompareUtils;
import com.dalveren.sc.ui.calendar.CalendarBean;
import com.dalveren.sc.ui.calendar.CalendarView;
import com.dalveren.spx.base.ArrayRes2;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.utils.CalendarUtils;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;

import java.util.Calendar;

/** 单选日期筛选 */

public class DateFilterDialog extends FluentDialog {
    /**
     * Hook read by every PatchProxy.proxy guard below; whenever a guard reports isSupported, the
     * method body is skipped, and non-void methods return the proxied result instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned only by the hour dialog's change listener, which exists only in next mode, so plain
     * mode always reports -1 here.
     */
    private int selectedHour = -1;

    private ImageView ivClose;
    private ImageView ivLeftArrow, ivRightArrow;
    private TextView tvMonth;
    private TextView tvConfirm;
    private CalendarView calendarView;
    private OnDateSelectListener listener;

    private String[] monthNames = new String[12];
    /**
     * Stays null until the calendar fires onCalendarSelect; buildSelection and the listener both
     * read it as given.
     */
    private CalendarBean selectedBean;

    /**
     * Stored by setSelectionRange so buildSelection can match the picked day against either end
     * and reuse that end's hour window.
     */
    private DateSelection startSelection, endSelection;
    // 是否确认后关闭dialog
    private boolean dismissOnConfirm = true;

    /**
     * Final, so the confirm button's label and behaviour are fixed for the life of the dialog.
     */
    private final boolean nextMode;

    public DateFilterDialog(Context context, boolean nextMode) {
        super(context, LayoutIds.dialog_date_single_filter, -1);
        this.nextMode = nextMode;
        initViews(context);
        // Called after initViews because it needs monthNames and tvMonth already bound, and the
        // calendar fires no month-change event for the month it starts on.
        onMonthChanged(calendarView.getCurYear(), calendarView.getCurMonth());
    }

    private void initViews(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 14992, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        ivClose = findViewById(ViewIds.iv_close);
        tvMonth = findViewById(ViewIds.tv_month);
        calendarView = findViewById(ViewIds.calendar_view);
        tvConfirm = findViewById(ViewIds.tv_confirm);
        ivRightArrow = findViewById(ViewIds.iv_right_arrow);
        ivLeftArrow = findViewById(ViewIds.iv_left_arrow);

        // Next mode labels the button as a step forward, since confirming opens the hour dialog
        // rather than finishing.
        tvConfirm.setText(context.getString(nextMode ? StringResourceIds.next : StringResourceIds.confirm));
        monthNames = context.getResources().getStringArray(ArrayRes2.datescroller_month_array);

        // One timestamp feeds both bounds so they fall on the same day; if today is the 10th the
        // range runs from the 8th to the 10th.
        long now = System.currentTimeMillis();
        Calendar defaultMinDate = Calendar.getInstance();
        defaultMinDate.setTimeInMillis(now);
        defaultMinDate.add(Calendar.DATE, -2);
        Calendar defaultMaxDate = Calendar.getInstance();
        defaultMaxDate.setTimeInMillis(now);
        defaultMaxDate.add(Calendar.DATE, 0);

        calendarView.setRange(
                new CalendarBean(defaultMinDate),
                new CalendarBean(defaultMaxDate));
        // From here on, each month scroll refreshes the title and arrow alpha through
        // onMonthChanged.
        calendarView.setOnMonthChangeListener(this::onMonthChanged);

        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarSelect(CalendarBean calendar, boolean isClick) {
                LegacyLogUtils.logVerbose("onCalendarSelect:" + calendar.toString());
                selectedBean = calendar;
            }

            @Override
            public void onCalendarOutOfRange(CalendarBean calenBean) {
            }
        });

        // Nothing is reported when no listener is set, but the dialog still closes if
        // dismissOnConfirm is true.
        tvConfirm.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{context, v}, this, changeQuickRedirect, false, 15007, new Class[]{Context.class, View.class}, Void.TYPE).isSupported) {
                return;
            }
            if (listener != null) {
                if (nextMode) {
                    // This dialog is dismissed right after when dismissOnConfirm is true; the hour
                    // dialog's confirm also dismisses it if it is still showing.
                    showRescheduleDialog(context);
                } else {
                    listener.onDateSelect(selectedBean, selectedHour);
                }
            }
            if (dismissOnConfirm) {
                dismiss();
            }
        });
        ivClose.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 15006, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            dismiss();
        });

        ivLeftArrow.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 15005, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            calendarView.scrollToPre();
        });
        ivRightArrow.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 15004, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            calendarView.scrollToNext();
        });
        // Runs after the range and listeners are set, so the initial scroll honours the default
        // range.
        calendarView.scrollToCurrent();
    }

    /**
     * With dismissOnConfirm false the date dialog stays open after confirming, so in next mode it
     * remains behind the hour dialog.
     */
    public void setConfirmListener(OnDateSelectListener listener, boolean dismissOnConfirm) {
        this.listener = listener;
        this.dismissOnConfirm = dismissOnConfirm;
    }

    /**
     * Replaces the default three-day range with the two selections' days as bounds; both arguments
     * are dereferenced, so neither may be null.
     */
    public void setSelectionRange(DateSelection startSelection, DateSelection endSelection) {
        if (PatchProxy.proxy(new Object[]{startSelection, endSelection}, this, changeQuickRedirect, false, 14993, new Class[]{DateSelection.class, DateSelection.class}, Void.TYPE).isSupported) {
            return;
        }
        CalendarBean start = DateSelection.getBean(startSelection);
        CalendarBean end = DateSelection.getBean(endSelection);

        calendarView.setRange(start, end);

        this.startSelection = startSelection;
        this.endSelection = endSelection;
    }

    private void showRescheduleDialog(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 14994, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        DateSelection newSelection;

        // Reads selectedBean as it stands; with no day tapped, buildSelection receives null.
        newSelection = buildSelection(selectedBean);
        RescheduleTimeDialog dialog = createRescheduleDialog(context, newSelection);
        dialog.show();
    }

    private DateSelection buildSelection(CalendarBean selectedBean) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{selectedBean}, this, changeQuickRedirect, false, 14995, new Class[]{CalendarBean.class}, DateSelection.class);
        if (proxyResult.isSupported) {
            return (DateSelection) proxyResult.result;
        }
        // These lookups dereference the stored selections, which is why setSelectionRange must
        // have run first.
        final CalendarBean startCalendar = DateSelection.getBean(startSelection);
        final CalendarBean endCalendar = DateSelection.getBean(endSelection);
        // A day strictly between the bounds gets the full 0–24 window.
        int minHour = 0;
        int maxHour = 24;
        // The start is checked first, so a range that starts and ends on the same day uses the
        // start's hours. Example: after createStartSelection(day, 18), picking that day gives the
        // window 0 to 18.
        if (selectedBean.equals(startCalendar)) {
            minHour = DateSelection.getStartHour(startSelection);
            maxHour = DateSelection.getEndHour(startSelection);
        } else if (selectedBean.equals(endCalendar)) {
            minHour = DateSelection.getStartHour(endSelection);
            maxHour = DateSelection.getEndHour(endSelection);
        }

        return newSelection(selectedBean, minHour, maxHour);
    }

    private RescheduleTimeDialog createRescheduleDialog(
            Context context,
            DateSelection selection) {

        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, selection}, this, changeQuickRedirect, false, 14996, new Class[]{Context.class, DateSelection.class}, RescheduleTimeDialog.class);
        if (proxyResult.isSupported) {
            return (RescheduleTimeDialog) proxyResult.result;
        }
        // The hour window passed in bounds the hours the time dialog offers.
        RescheduleTimeDialog dialog = new RescheduleTimeDialog(
                context,
                -1,
                DateSelection.getStartHour(selection),
                DateSelection.getEndHour(selection));

        dialog.setOnCheckedChangeListener((hour, position) -> {
            if (PatchProxy.proxy(new Object[]{dialog, hour, new Integer(position)}, this, changeQuickRedirect, false, 15003, new Class[]{RescheduleTimeDialog.class, Integer.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // Shared with the date dialog's field, so the value reported at confirm time is the
            // last one checked.
            selectedHour = hour;
            // Confirm stays disabled while the reported hour is -1, so confirming always carries a
            // real hour.
            dialog.setConfirmEnabled(hour != -1);
            LegacyLogUtils.logVerbose("onCheckedChanged: hour=" + hour + ", position=" + position);
        });

        dialog.showTitle().setTitleText(context.getString(StringResourceIds.drive_report_select_hour)).setOnConfirmClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{dialog, v}, this, changeQuickRedirect, false, 15002, new Class[]{RescheduleTimeDialog.class, View.class}, Void.TYPE).isSupported) {
                return;
            }
            // Both dialogs are closed before the callback so the listener runs with neither on
            // screen.
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            if (isShowing()) {
                dismiss();
            }
            // No null check here: this dialog is only built from the confirm handler after it has
            // checked listener, and it reports the outer selectedBean.
            listener.onDateSelect(selectedBean, selectedHour);
        });
        return dialog;
    }

    private void onMonthChanged(int year, int month) {
        if (PatchProxy.proxy(new Object[]{year, month}, this, changeQuickRedirect, false, 14997, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        int curMonth = month;
        // The calendar's month is 1-based and monthNames is 0-based; month 3 reads monthNames[2],
        // which needs the resource array to hold at least twelve entries.
        int monthIndex = curMonth - 1;
        String title = monthNames[monthIndex] + " " + year;
        tvMonth.setText(title);
        updateArrows(year, month);
    }

    /**
     * Only alpha changes here; the arrows stay clickable, and how far they scroll is left to the
     * calendar's own range.
     */
    private void updateArrows(int curYear, int curMonth) {
        if (PatchProxy.proxy(new Object[]{curYear, curMonth}, this, changeQuickRedirect, false, 14998, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Lower bound is three months before now; with now at 15 May it is 15 February.
        Calendar min = Calendar.getInstance();
        min.setTimeInMillis(System.currentTimeMillis());
        min.add(Calendar.MONTH, -3);

        Calendar cur = Calendar.getInstance();
        // Combines the shown year and month with the calendar's current day, so the comparison is
        // by whole day.
        cur.setTimeInMillis(CalendarUtils.getDateMillis(curYear, curMonth, calendarView.getCurDay()));

        Calendar max = Calendar.getInstance();
        max.setTimeInMillis(System.currentTimeMillis());
        max.add(Calendar.MONTH, 0);

        // Dimmed left means the shown date is before the three-month bound; dimmed right means it
        // is on or after today.
        boolean atStart = DateCompareUtils.isBeforeDay(cur, min);
        boolean atEnd = !DateCompareUtils.isBeforeDay(cur, max);

        ivLeftArrow.setAlpha(atStart ? 0.5f : 1f);
        ivRightArrow.setAlpha(!atEnd ? 1f : 0.5f);
    }

    /**
     * Immutable day-plus-hour-window value; its constructor is private, so outside code obtains
     * one only through createStartSelection or createEndSelection.
     */
    public static class DateSelection {

        private final CalendarBean bean;
        private final int startHour;
        private final int endHour;

        private DateSelection(CalendarBean bean, int startHour, int endHour) {
            this.bean = bean;
            this.startHour = startHour;
            this.endHour = endHour;
        }

        /**
         * Private static accessors keep the fields readable only from the enclosing dialog.
         */
        private static CalendarBean getBean(DateSelection selection) {
            return selection.bean;
        }

        private static int getStartHour(DateSelection selection) {
            return selection.startHour;
        }

        private static int getEndHour(DateSelection selection) {
            return selection.endHour;
        }
    }

    /**
     * The result's window runs from hour 0 to the given hour; startHour 18 yields start 0, end 18.
     */
    public static DateSelection createStartSelection(CalendarBean calendarBean, int startHour) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{calendarBean, startHour}, null, changeQuickRedirect, true, 15000, new Class[]{CalendarBean.class, Integer.TYPE}, DateSelection.class);
        if (proxyResult.isSupported) {
            return (DateSelection) proxyResult.result;
        }
        int endHour = 0;

        return newSelection(calendarBean, endHour, startHour);
    }

    /**
     * The result's window runs from the given hour to 24; endHour 9 yields start 9, end 24.
     */
    public static DateSelection createEndSelection(CalendarBean calendarBean, int endHour) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{calendarBean, endHour}, null, changeQuickRedirect, true, 14999, new Class[]{CalendarBean.class, Integer.TYPE}, DateSelection.class);
        if (proxyResult.isSupported) {
            return (DateSelection) proxyResult.result;
        }
        int startHour = 24;
        return newSelection(calendarBean, endHour, startHour);
    }

    /**
     * Single construction point used by both factories and buildSelection.
     */
    private static DateSelection newSelection(CalendarBean calendarBean, int startHour, int endHour) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{calendarBean, startHour, endHour}, null, changeQuickRedirect, true, 15001, new Class[]{CalendarBean.class, Integer.TYPE, Integer.TYPE}, DateSelection.class);
        if (proxyResult.isSupported) {
            return (DateSelection) proxyResult.result;
        }
        DateSelection dateSelection = new DateSelection(calendarBean, startHour, endHour);

        return dateSelection;
    }

    /**
     * currentHour is -1 in plain mode and the hour picked in the time dialog in next mode.
     */
    public interface OnDateSelectListener {
        void onDateSelect(CalendarBean calendarBean, int currentHour);
    }
}
