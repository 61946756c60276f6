package com.dalveren.sc.ui.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * Month grid for picking a date range: one month at a time, seven columns from Sunday, swiped left
 * or right to change month within the allowed range. The first tap starts a range, the second
 * (on or after the start) ends it; a tap before the start starts over.
 */
public class CalendarView extends View {

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnCalendarRangeSelectListener {
        /** A tap on a day outside the allowed range. */
        void onCalendarSelectOutOfRange(CalendarBean calendar);

        /** A range end that would make the range invalid. */
        void onSelectOutOfRange(CalendarBean calendar, boolean isOutOfMinRange);

        /** isEnd false: the range starts at calendar; true: the range ends there. */
        void onCalendarRangeSelect(CalendarBean calendar, boolean isEnd);
    }

    /** Single-day picking: with this listener set, a tap selects one day. */
    public interface OnCalendarSelectListener {
        void onCalendarSelect(CalendarBean calendar, boolean isClick);

        void onCalendarOutOfRange(CalendarBean calendar);
    }

    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint selectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final GestureDetector gestureDetector;
    public OnMonthChangeListener monthChangeListener;
    public OnCalendarRangeSelectListener rangeSelectListener;
    public OnCalendarSelectListener selectListener;
    public CalendarBean minDate = new CalendarBean(1971, 1, 1);
    public CalendarBean maxDate = new CalendarBean(2055, 12, 31);
    public CalendarBean rangeStart;
    public CalendarBean rangeEnd;
    public int shownYear;
    public int shownMonth;
    /** Days marked with a dot, keyed by CalendarBean.toString(). */
    public Map<String, CalendarBean> schemeDates = new HashMap<>();

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * density);
        selectPaint.setColor(0x33EE4D2D);
        CalendarBean today = new CalendarBean(Calendar.getInstance());
        shownYear = today.getYear();
        shownMonth = today.getMonth();
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, @NonNull MotionEvent e2, float velocityX, float velocityY) {
                if (Math.abs(velocityX) > Math.abs(velocityY)) {
                    scrollMonth(velocityX < 0 ? 1 : -1);
                    return true;
                }
                return false;
            }

            @Override
            public boolean onSingleTapUp(@NonNull MotionEvent e) {
                CalendarBean day = dayAt(e.getX(), e.getY());
                if (day != null) {
                    onDayClick(day);
                }
                return day != null;
            }
        });
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        this.monthChangeListener = listener;
    }

    public void setOnCalendarRangeSelectListener(OnCalendarRangeSelectListener listener) {
        this.rangeSelectListener = listener;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.selectListener = listener;
    }

    /** The picked day, or today while none is picked. */
    public CalendarBean getSelectedCalendar() {
        return rangeStart != null ? rangeStart : new CalendarBean(getCurYear(), getCurMonth(), getCurDay());
    }

    public void setSchemeDate(@NonNull Map<String, CalendarBean> dates) {
        schemeDates = dates;
        invalidate();
    }

    /** Shows the month before / after the shown one. */
    public void scrollToPre() {
        scrollMonth(-1);
    }

    public void scrollToNext() {
        scrollMonth(1);
    }

    /** Day of month of today. */
    public int getCurDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /** Year of today. */
    public int getCurYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /** Month (1 to 12) of today. */
    public int getCurMonth() {
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    /** Only days from min to max (both included) can be picked or scrolled to. */
    public void setRange(@NonNull CalendarBean min, @NonNull CalendarBean max) {
        this.minDate = min;
        this.maxDate = max;
        if (rangeStart != null && (rangeStart.compareTo(min) < 0 || rangeStart.compareTo(max) > 0)) {
            clearSelectRange();
        }
        invalidate();
    }

    /** Shows the month of today. */
    public void scrollToCurrent() {
        showMonth(getCurYear(), getCurMonth());
    }

    /** Selects start to end (both included), as two taps would. */
    public void setSelectCalendarRange(@NonNull CalendarBean start, @NonNull CalendarBean end) {
        rangeStart = start;
        rangeEnd = end;
        invalidate();
    }

    public void clearSelectRange() {
        rangeStart = null;
        rangeEnd = null;
        invalidate();
    }

    /** Drops the selection and goes back to the month of today. */
    public void reset() {
        clearSelectRange();
        scrollToCurrent();
    }

    public final void scrollMonth(int delta) {
        int index = shownYear * 12 + (shownMonth - 1) + delta;
        int year = index / 12;
        int month = index % 12 + 1;
        // Steps that lead further away from the range are not taken.
        if ((delta < 0 && year * 12 + month < minDate.getYear() * 12 + minDate.getMonth())
                || (delta > 0 && year * 12 + month > maxDate.getYear() * 12 + maxDate.getMonth())) {
            return;
        }
        showMonth(year, month);
    }

    public final void showMonth(int year, int month) {
        boolean changed = year != shownYear || month != shownMonth;
        shownYear = year;
        shownMonth = month;
        invalidate();
        if (changed && monthChangeListener != null) {
            monthChangeListener.onMonthChange(year, month);
        }
    }

    public final void onDayClick(@NonNull CalendarBean day) {
        if (selectListener != null) {
            if (day.compareTo(minDate) < 0 || day.compareTo(maxDate) > 0) {
                selectListener.onCalendarOutOfRange(day);
            } else {
                setSelectCalendarRange(day, day);
                selectListener.onCalendarSelect(day, true);
            }
            return;
        }
        if (day.compareTo(minDate) < 0 || day.compareTo(maxDate) > 0) {
            if (rangeSelectListener != null) {
                rangeSelectListener.onCalendarSelectOutOfRange(day);
            }
            return;
        }
        if (rangeStart == null || rangeEnd != null || day.compareTo(rangeStart) < 0) {
            rangeStart = day;
            rangeEnd = null;
            invalidate();
            if (rangeSelectListener != null) {
                rangeSelectListener.onCalendarRangeSelect(day, false);
            }
        } else {
            rangeEnd = day;
            invalidate();
            if (rangeSelectListener != null) {
                rangeSelectListener.onCalendarRangeSelect(day, true);
            }
        }
    }

    /** Offset (0 = Sunday) of the first day of the shown month. */
    public final int firstDayOffset() {
        return new CalendarBean(shownYear, shownMonth, 1).newCalendar().get(Calendar.DAY_OF_WEEK) - 1;
    }

    @Nullable
    public final CalendarBean dayAt(float x, float y) {
        if (getWidth() == 0 || getHeight() == 0) {
            return null;
        }
        int column = (int) (x / (getWidth() / 7f));
        int row = (int) (y / (getHeight() / 6f));
        int day = row * 7 + column - firstDayOffset() + 1;
        int days = new CalendarBean(shownYear, shownMonth, 1).newCalendar().getActualMaximum(Calendar.DAY_OF_MONTH);
        if (column < 0 || column > 6 || day < 1 || day > days) {
            return null;
        }
        return new CalendarBean(shownYear, shownMonth, day);
    }

    /** The six week rows that the grid divides its height into, 40dp each, unless the layout fixes the height. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int rows = Math.round(6 * 40 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(rows, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        float cellWidth = getWidth() / 7f;
        float cellHeight = getHeight() / 6f;
        int offset = firstDayOffset();
        int days = new CalendarBean(shownYear, shownMonth, 1).newCalendar().getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int day = 1; day <= days; day++) {
            int cell = offset + day - 1;
            float left = (cell % 7) * cellWidth;
            float top = (cell / 7) * cellHeight;
            CalendarBean bean = new CalendarBean(shownYear, shownMonth, day);
            boolean selected = rangeStart != null && (bean.equals(rangeStart)
                    || (rangeEnd != null && bean.compareTo(rangeStart) >= 0 && bean.compareTo(rangeEnd) <= 0));
            if (selected) {
                canvas.drawRect(left, top, left + cellWidth, top + cellHeight, selectPaint);
            }
            boolean enabled = bean.compareTo(minDate) >= 0 && bean.compareTo(maxDate) <= 0;
            textPaint.setColor(enabled ? Color.BLACK : Color.LTGRAY);
            canvas.drawText(String.valueOf(day), left + cellWidth / 2,
                    top + cellHeight / 2 - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
            if (schemeDates.containsKey(bean.toString())) {
                canvas.drawCircle(left + cellWidth / 2, top + cellHeight * 0.85f, cellHeight * 0.05f, selectPaint);
            }
        }
    }
}
