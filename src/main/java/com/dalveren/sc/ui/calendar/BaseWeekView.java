/*
 * Base calendar view for a single week row. setup builds the day items for the week containing a
 * given day. selectDate picks which day to select, snapping to a valid date when the pick is out
 * of range, then notifies the delegate's listeners and the painter layout. Height is fixed to one
 * item row plus padding, whatever the parent asks.
 */
package com.dalveren.sc.ui.calendar;

import android.content.Context;

import java.util.Calendar;
import java.util.List;
import java.util.Objects;

public abstract class BaseWeekView extends BaseView {

    public BaseWeekView(Context context) {
        super(context);
    }

    public int year;
    public int month;

    // First valid index when looking back, else the index before the first invalid one
    public final int findSelectableIndex(boolean before) {
        // e.g. validity [no, no, yes, yes] looking back gives 2; [yes, yes, no, no] looking
        // forward gives 1; with no match the defaults 6 and 0 are returned.
        int selectable = before ? 6 : 0;
        for (int i = 0; i < items.size(); i++) {
            boolean isAvailable = isValidDate(items.get(i));
            if (before && isAvailable) {
                selectable = i;
                break;
            }
            if (!before && !isAvailable) {
                selectable = i - 1;
                break;
            }
        }

        return selectable;
    }

    public final void invalidateView() {
        invalidate();
    }

    public final boolean isBeforeToday(CalendarBean calendar) {
        // set replaces only year, month and day, keeping the time-of-day fields, and converts the
        // 1-based month to Calendar's 0-based month.
        final Calendar _calendar = delegate.getCalendarProvider().newCalendar();
        long today = _calendar.getTimeInMillis();
        _calendar.set(calendar.getYear(),
                calendar.getMonth() - 1,
                calendar.getDay());
        long selected = _calendar.getTimeInMillis();
        return selected < today;
    }

    public final void selectDate(CalendarBean calendar, boolean callListener) {
        // Returns silently while the painter, inner listener or items are not ready.
        if (painter == null || delegate.innerListener == null || items == null || items.size() == 0) {
            return;
        }

        // 点击的日期
        int index = CalendarUtils.getWeekViewIndex(calendar, delegate.getWeekStart());
        // Today's index wins when today is in this week; otherwise the target day's index within
        // the week is used.
        int selectedIndex = items.contains(delegate.getCurrentDay()) ? CalendarUtils.getWeekViewIndex(delegate.getCurrentDay(), delegate.getWeekStart()) : index;
        CalendarBean clickedCalendar = items.get(selectedIndex);
        // Outside mode 0, the delegate's stored selection replaces the pick if this week holds it;
        // otherwise this view's own selection is cleared.
        if (delegate.getSelectMode() != 0) {
            if (items.contains(delegate.selectedCalendar)) {
                clickedCalendar = delegate.selectedCalendar;
            } else {
                selectedCalendar = null;
            }
        }

        // An out-of-range pick moves to the first valid day if it is before now, or else to the
        // last valid day before the range ends.
        if (!isValidDate(clickedCalendar)) {
            boolean before = isBeforeToday(clickedCalendar);
            int availableIndex = findSelectableIndex(before);
            clickedCalendar = items.get(availableIndex);
        }

        delegate.innerListener.onWeekCalendarSelect(clickedCalendar, false);

        int pageIndex = CalendarUtils.getWeekIndex(clickedCalendar, delegate.getWeekStart());

        painter.updateSelectWeek(pageIndex);

        // The public select listener fires only in mode 0 and only when callListener is true.
        if (delegate.calendarSelectListener != null && callListener) {
            if (delegate.getSelectMode() == 0) {
                delegate.calendarSelectListener.onCalendarSelect(clickedCalendar, false);
            }
        }

        painter.updateLayout();

        if (delegate.getSelectMode() == 0) {
            selectedCalendar = clickedCalendar;
        }

        // The year reported is that of the previous index calendar, since indexCalendar is
        // replaced only afterwards.
        if (!delegate.isYearViewShowing() && delegate.indexCalendar != null && calendar.getYear() != delegate.indexCalendar.getYear()) {
            CalendarView.OnYearChangeListener yearChangeListener = delegate.yearChangeListener;
            if (yearChangeListener != null) {
                yearChangeListener.onYearChange(delegate.indexCalendar.getYear());
            }
        }

        delegate.indexCalendar = clickedCalendar;

        invalidate();
    }

    public final void clearSelectionIfAbsent() {
        if (!items.contains(delegate.selectedCalendar)) {
            selectedCalendar = null;
            invalidate();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(itemHeight + delegate.getCalendarPaddingTop() + delegate.getCalendarPaddingBottom(),
                        MeasureSpec.EXACTLY));
    }

    public final void onClickItem() {

        // The tag must hold an Integer week offset; week + 1 is counted from the delegate's
        // minimum date to find that week's first day.
        int week = (int) this.getTag();

        CalendarBean calendar = CalendarUtils.getFirstCalendarOfWeek(
                delegate.getMinYear(), delegate.getMinYearMonth(),
                delegate.getMinYearDay(), week + 1, delegate.getWeekStart());

        setSelectedCalendar(delegate.selectedCalendar);
        setup(calendar);
    }

    public final void setup(CalendarBean calendar) {
        year = calendar.getYear();
        month = calendar.getMonth();

        items = CalendarUtils.initCalendarForWeekView(calendar, delegate, delegate.getWeekStart());

        delegate.applySchemes(items);
        invalidate();
    }

    public final void setSelectedCalendar(CalendarBean calendar) {
        if (!Objects.equals(selectedCalendar, calendar)) {
            selectedCalendar = calendar;
            invalidate();
        }
    }
}
