/*
 * Base calendar grid view that records the touch point, maps it to a day in a 7-column grid, and
 * routes clicks and long clicks through the delegate before reporting whether the day can be
 * chosen. It registers itself as its own click and long-click listener. setDelegate must run
 * before most methods, which read delegate without a null check; it also derives row height and
 * text baseline from the delegate's painter.
 */
package com.dalveren.sc.ui.calendar;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import java.util.List;

public abstract class BaseView extends View implements View.OnClickListener, View.OnLongClickListener {

    public CalendarDelegate delegate;
    public CalendarLayout painter;
    public int itemWidth, itemHeight;
    public float textBaseLine;
    public List<CalendarBean> items;

    public BaseView(Context context) {
        this(context, null);
    }

    public BaseView(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        setOnClickListener(this);
        setOnLongClickListener(this);
    }

    public boolean isAvailable(CalendarBean calendar) {
        return delegate != null && delegate.isCalendarSelectable(calendar);
    }

    public final boolean isValidDate(CalendarBean calendar) {
        return delegate != null && CalendarUtils.isCalendarInRange(calendar, delegate);
    }

    public void release() {

    }

    public boolean onClickCalendar(CalendarBean calendarBean) {
        if (isSelectionLocked()) {
            return false;
        }

        // The result concerns the item returned by the conversion, after the delegate fills its
        // info, not the item passed in.
        CalendarBean _calendarBean = CalendarUtils.toClickedCalendar(calendarBean);

        delegate.fillCalendarInfo(_calendarBean);

        return isAvailable(_calendarBean);
    }

    public boolean onLongClickCalendar(CalendarBean calendar) {
        if (isSelectionLocked()) {
            return false;
        }

        CalendarBean _calendarBean = CalendarUtils.toLongClickedCalendar(calendar);

        delegate.fillCalendarInfo(_calendarBean);

        return isAvailable(_calendarBean);
    }

    /**
     * Select modes 0 and 1 both lock selection, so the click handlers return false early.
     */
    public boolean isSelectionLocked() {
        return delegate.getSelectMode() == 0 || delegate.getSelectMode() == 1;
    }

    public final boolean isDisabledDate(CalendarBean calendar) {
        return delegate.isCalendarDisabled(calendar);
    }

    // Maps the last touch position to the item in the 7-column grid
    public CalendarBean getPointerCalendarBean() {

        // Zero sizes mean metrics are not set yet, and dividing by them would throw.
        if (itemWidth == 0 || itemHeight == 0) {
            return null;
        }

        // e.g. downX 90, left padding 10, itemWidth 40 gives column 2; downY 130, top padding 10,
        // itemHeight 40 gives row 3, so position 23.
        int xIndex = (downX - delegate.getCalendarPaddingLeft()) / itemWidth;
        if (xIndex < 0 || xIndex > 6) {
            return null;
        }

        int yIndex = (downY - delegate.getCalendarPaddingTop()) / itemHeight;

        int position = yIndex * 7 + xIndex;

        // Rows are bounded only by the item count, so a touch below the last row returns null.
        if (position < 0 || position >= items.size()) {
            return null;
        }

        return items.get(position);
    }

    public final void clearSchemes() {
        if (items == null) {
            return;
        }

        for (CalendarBean item : items) {
            item.clearScheme();
        }
    }

    public boolean clickEnabled = true;
    public int downX, downY;
    public CalendarBean selectedCalendar = null;

    @CallSuper
    public void updateLayoutMetrics() {
        itemHeight = delegate.getCalendarItemHeight();

        Paint.FontMetrics metrics = delegate.getCalendarPainter().mCurMonthTextPaint.getFontMetrics();

        // Ascent is negative, so this centers text vertically; e.g. height 40, ascent -20, descent
        // 5 gives 20 + 7.5 = 27.5.
        textBaseLine = itemHeight / 2f - (metrics.descent + metrics.ascent) / 2f;
    }

    public final void refreshSchemes() {
        // With no scheme dates every item's scheme is cleared; otherwise the delegate applies
        // schemes to the current items.
        if (delegate.schemeDates.size() == 0) {
            clearSchemes();
        } else {
            delegate.applySchemes(items);
        }

        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int count = event.getPointerCount();
        // Multi-touch events return false without reaching the superclass.
        if (count > 1) {
            return false;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) event.getX();
                downY = (int) event.getY();
                clickEnabled = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (clickEnabled) {
                    // Vertical travel over 50 px from the down point disables click; once false it
                    // stays false until the next down.
                    clickEnabled = Math.abs(event.getY() - downY) <= 50;
                }
                break;
            case MotionEvent.ACTION_UP:
                // Up overwrites the stored point, so getPointerCalendarBean resolves the release
                // position.
                downX = (int) event.getX();
                downY = (int) event.getY();
                break;
            default:
        }

        return super.onTouchEvent(event);
    }

    public final void setDelegate(CalendarDelegate delegate) {
        this.delegate = delegate;
        // Metrics are recomputed at once because they come from the new delegate.
        updateLayoutMetrics();
    }
}
