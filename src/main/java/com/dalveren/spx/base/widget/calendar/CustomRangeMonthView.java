/*
 * Paints day cells for a month grid. Selected cells get a cell-sized rectangle with the day number
 * drawn on it, and other cells get only the number, with a paint chosen by isInRange. Scheme
 * backgrounds draw nothing. mItemWidth, mItemHeight, mTextBaseLine and the text paints come from
 * BaseCalendarPainter.
 */
package com.dalveren.spx.base.widget.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.dalveren.sc.ui.calendar.BaseCalendarPainter;
import com.dalveren.sc.ui.calendar.CalendarBean;

@Keep
public class CustomRangeMonthView extends BaseCalendarPainter {
    public Paint mSelectedCenterPaint;

    public CustomRangeMonthView(Context context) {
        super(context);
        mSelectedCenterPaint = new Paint();
        // Fully opaque, since the leading ff is the alpha byte. It is used only for the
        // single-selected cell whose next day is disabled.
        mSelectedCenterPaint.setColor(0xfffff3ef);
    }

    @Override
    public boolean onDrawSelectedBg(
            @NonNull Canvas canvas,
            @NonNull CalendarBean bean,
            int x,
            int y,
            boolean hasScheme,
            boolean isSingleSelected,
            boolean isSelectNextDisable) {
        // Horizontal centre of the cell, for example x = 100 and mItemWidth = 40 give 120.
        int rectX = x + mItemWidth / 2;
        // Only this combination swaps to the centre paint and regular month text. Every other
        // selection uses the selected background and text paints.
        if (isSingleSelected && isSelectNextDisable) {
            canvas.drawRect(x, y, x + mItemWidth, y + mItemHeight, mSelectedCenterPaint);
            canvas.drawText(
                    String.valueOf(bean.getDay()),
                    rectX,
                    y + mTextBaseLine,
                    mCurMonthTextPaint);
        } else {
            canvas.drawRect(x, y, x + mItemWidth, y + mItemHeight, mSelectedBgPaint);
            canvas.drawText(
                    String.valueOf(bean.getDay()),
                    rectX,
                    y + mTextBaseLine,
                    mSelectedTextPaint);
        }
        return false;
    }

    @Override
    public void onDrawText(
            @NonNull Canvas canvas,
            @NonNull CalendarBean bean,
            int x,
            int y,
            boolean hasScheme,
            boolean isSelectedBoth,
            boolean selectedNextDisable) {
        // Cells flagged this way get no text from this method.
        if (selectedNextDisable) {
            return;
        }
        int rectX = x + mItemWidth / 2;
        boolean isInRange = isInRange(bean);
        // Days inside the range use current-month styling, and days outside it use other-month
        // styling.
        Paint textPaint = isInRange ? mCurMonthTextPaint : mOtherMonthTextPaint;
        canvas.drawText(String.valueOf(bean.getDay()), rectX, y + mTextBaseLine, textPaint);
    }

    @Override
    public void onDrawSchemeBg(@NonNull Canvas canvas, @NonNull CalendarBean bean, int x, int y, boolean hasScheme) {}
}
