/*
 * Draws a span's text inside a stroked rounded rectangle, replacing the normal rendering of that
 * text range. getSize measures the text at the span's own size, adds padding and a horizontal
 * inset on each side, and stores the total in measuredWidth. draw then uses that stored width for
 * the border, so it depends on getSize having run for the same text first. Both methods change the
 * Paint they are given in place.
 */
package com.dalveren.spx.home.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.common.util.ViewUtils;

/**
 * 为TextView的一部分文字绘制圆角边框
 */
public class RoundedBackgroundSpan extends ReplacementSpan {

    public static ChangeQuickRedirect changeQuickRedirect; // 热修复插桩标记

    public final int strokeColor;
    public final int textColor;
    /**
     * Used as a raw pixel gap on both sides of the text and as the corner radius of the border.
     */
    public final int padding;
    public final int textSize;
    public final float strokeWidth;
    public final float horizontalInset;
    public final float verticalInset;
    /**
     * Written by getSize and read by draw; it stays zero until getSize has run once.
     */
    public int measuredWidth;
    /**
     * Reused on each draw call instead of allocating a new rectangle.
     */
    public final RectF backgroundRect = new RectF();


    /**
     * paddingDp is stored as given, while textSizeDp goes through sp2px and the insets and stroke
     * width through dp2px.
     */
    public RoundedBackgroundSpan(int strokeColor, int textColor, int paddingDp, int textSizeDp) {
        this.strokeColor = strokeColor;
        this.textColor = textColor;
        this.padding = paddingDp;
        this.textSize = ViewUtils.sp2px(AppContextHolder.getContext(), textSizeDp);
        this.horizontalInset = ViewUtils.dp2px(4.0F);
        this.verticalInset = ViewUtils.dp2px(2.0F);
        this.strokeWidth = ViewUtils.dp2px(1.0F);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {

        if (PatchProxy.proxy(new Object[]{canvas, text, Integer.valueOf(start), Integer.valueOf(end), Float.valueOf(x), Integer.valueOf(top), Integer.valueOf(y), Integer.valueOf(bottom), paint}, this, changeQuickRedirect, false, 21128, new Class[]{Canvas.class, CharSequence.class, int.class, int.class, float.class, int.class, int.class, int.class, Paint.class}, void.class).isSupported) {
            return;
        }

        // Size, color and style are set again on each draw because the Paint is shared with the
        // rest of the line.
        paint.setTextSize(textSize);
        paint.setColor(textColor);
        paint.setStyle(Paint.Style.FILL);
        // The text starts after padding plus horizontalInset, the same left share that getSize
        // added. With padding 4 and an inset of 8 px, the text begins 12 px right of x.
        float startX = x + padding + horizontalInset;
        // The baseline is raised from y by one stroke width.
        float baseline = y - strokeWidth;
        // 绘制文字
        canvas.drawText(text, start, end, startX, baseline, paint);

        paint.setColor(strokeColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setAntiAlias(true);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        backgroundRect.left = x;
        // The box covers the font's top-to-bottom extent around baseline y, extended by
        // verticalInset above and below.
        backgroundRect.top = y + fontMetrics.top - verticalInset;
        backgroundRect.right = x + measuredWidth;
        backgroundRect.bottom = y + fontMetrics.bottom + verticalInset;
        // Insetting by the stroke width pulls the edges in by one stroke width on every side.
        // Because a stroke is centred on the rectangle's edge, this keeps the drawn border within
        // the box computed above.
        backgroundRect.inset(strokeWidth, strokeWidth);
        // 绘制外边框
        canvas.drawRoundRect(backgroundRect, padding, padding, paint);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {

        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{paint, text, Integer.valueOf(start), Integer.valueOf(end), fm}, this, changeQuickRedirect, false, 21127, new Class[]{Paint.class, CharSequence.class, int.class, int.class, Paint.FontMetricsInt.class}, int.class);
        if (patchResult.isSupported) {
            return (Integer) patchResult.result;
        }

        paint.setTextSize(textSize);
        // Width is text width plus twice the padding plus twice the inset. For text of 50 px,
        // padding 4 and an inset of 8 px, the result is (int)(50 + 8 + 16) = 74; the cast drops
        // any fraction. fm is not modified here.
        measuredWidth = (int) (paint.measureText(text, start, end) + padding * 2 + horizontalInset * 2);
        return measuredWidth;
    }
}
