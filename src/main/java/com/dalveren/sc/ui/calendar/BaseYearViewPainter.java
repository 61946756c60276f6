/*
 * Base painter for the year view's small month grids. It adds bold year and month title paints,
 * and updateStyle copies year-view colours and sizes from the delegate onto every day paint and
 * both title paints, then computes the title baselines. Subclasses draw each month cell as
 * selected or unselected. updateStyle does nothing until a delegate is present.
 */
package com.dalveren.sc.ui.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

public abstract class BaseYearViewPainter extends BaseCalendarPainter {

    public Paint yearTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint monthTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float yearTextBaseLine;
    public float monthTextBaseLine;

    public BaseYearViewPainter(Context context) {
        super(context);
        yearTextPaint.setFakeBoldText(true);
        monthTextPaint.setFakeBoldText(true);

        // Month titles are centered, so callers pass the cell center as x, while year text keeps
        // Paint's default left alignment.
        monthTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public abstract void drawSelectedItem(Canvas canvas,
                                          int x, int y,
                                          int width, int height,
                                          int month, int year);

    public abstract void drawUnselectedItem(Canvas canvas,
                                            int x, int y,
                                            int width, int height,
                                            int month);

    @Override
    public int getDefaultTextSizeInSp() {
        return 7;
    }

    @Override
    public void onPreviewHook(int x, int y, float textSize) {
        super.onPreviewHook(x, y, textSize);
        Paint.FontMetrics fontMetrics = mCurMonthTextPaint.getFontMetrics();
        // Baseline is half the item height minus descent plus half the line height; e.g. height
        // 20, top -10, bottom 3, descent 2 gives 10 - 2 + 6.5 = 14.5.
        mTextBaseLine = mItemHeight / 2f - fontMetrics.descent + (fontMetrics.bottom - fontMetrics.top) / 2;
    }

    @Override
    public void updateStyle() {

        if (mDelegate == null) {
            return;
        }

        mSelectedTextPaint.setColor(mDelegate.getYearViewSelectTextColor());
        mCurDayTextPaint.setColor(mDelegate.getYearViewCurDayTextColor());
        mSchemeTextPaint.setColor(mDelegate.getYearViewSchemeTextColor());

        // Current-month and other-month days get the same colour, so colour does not tell them
        // apart in the year view.
        mCurMonthTextPaint.setColor(mDelegate.getYearViewDayTextColor());
        mOtherMonthTextPaint.setColor(mDelegate.getYearViewDayTextColor());

        // Every day paint gets the same text size, so selected, today and scheme days differ only
        // by colour.
        mSelectedTextPaint.setTextSize(mDelegate.getYearViewDayTextSize());
        mCurDayTextPaint.setTextSize(mDelegate.getYearViewDayTextSize());
        mSchemeTextPaint.setTextSize(mDelegate.getYearViewDayTextSize());
        mCurMonthTextPaint.setTextSize(mDelegate.getYearViewDayTextSize());
        mOtherMonthTextPaint.setTextSize(mDelegate.getYearViewDayTextSize());

        yearTextPaint.setColor(mDelegate.getYearTextColor());
        monthTextPaint.setColor(mDelegate.getMonthTextColor());

        yearTextPaint.setTextSize(mDelegate.getYearTextSize());
        monthTextPaint.setTextSize(mDelegate.getMonthTextSize());

        Paint.FontMetrics yearFontMetrics = yearTextPaint.getFontMetrics();
        // Same centering formula as the day baseline, applied to the delegate's year-title height.
        yearTextBaseLine = mDelegate.getYearTextHeight() / 2f -
                yearFontMetrics.descent +
                (yearFontMetrics.bottom - yearFontMetrics.top) / 2f;


        Paint.FontMetrics monthFontMetrics = monthTextPaint.getFontMetrics();
        // The month title baseline uses the same formula with the month-title height.
        monthTextBaseLine = mDelegate.getMonthTextHeight() / 2f -
                monthFontMetrics.descent +
                (monthFontMetrics.bottom - monthFontMetrics.top) / 2f;
    }
}
