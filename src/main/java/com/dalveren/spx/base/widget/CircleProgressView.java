/*
 * Draws a circular progress indicator: a full ring and, over it, an arc whose sweep is the
 * progress percentage of 360 degrees, starting at a configurable angle. The constructor reads
 * stroke widths, colours, progress and start angle from XML; each layout pass then computes the
 * square drawing rectangle, and onDraw paints both arcs into it. The rectangle depends on size,
 * padding, layout direction and both stroke widths, so it is rebuilt in onLayout and whenever a
 * width setter changes a stroke, while the colour and progress setters only request a redraw.
 */
package com.dalveren.spx.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Dimension;
import androidx.annotation.IntRange;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.spx.base.StyleableRes;

public class CircleProgressView extends View {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Single square the arcs are drawn in, reset in updateRect rather than allocated during
     * drawing.
     */
    public final RectF progressRect = new RectF();
    public Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public int progress;//progress in percent, 0-100
    /**
     * Degrees where the progress arc begins; Canvas puts 0 at the three o'clock position and
     * sweeps clockwise.
     */
    public int progressStartAngle;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableRes.CircleProgressView);
        ringPaint.setStyle(Paint.Style.STROKE);
        // Both stroke widths default to 4 dp converted to pixels; the ring defaults to black and
        // the progress arc to white.
        ringPaint.setStrokeWidth(typedArray.getDimension(StyleableRes.CircleProgressView_cpvRingWidth, ViewUtils.dpToPx(context, 4.0F)));
        ringPaint.setColor(typedArray.getColor(StyleableRes.CircleProgressView_cpvRingColor, Color.BLACK));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(typedArray.getDimension(StyleableRes.CircleProgressView_cpvProgressWidth, ViewUtils.dpToPx(context, 4.0F)));
        progressPaint.setColor(typedArray.getColor(StyleableRes.CircleProgressView_cpvProgressColor, Color.WHITE));
        progress = typedArray.getInteger(StyleableRes.CircleProgressView_cpvProgress, 0);
        progressStartAngle = typedArray.getInteger(StyleableRes.CircleProgressView_cpvProgressStartAngle, 0);
        typedArray.recycle();
    }

    public final void updateRect() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14341, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        int width = getWidth();
        int height = getHeight();
        // The side is the smaller content dimension so the circle fits inside the padding; a 100
        // by 80 view without padding gives 80.
        float progressRectEdge = Math.min(width - getPaddingLeft() - getPaddingRight(),
                height - getPaddingTop() - getPaddingBottom());
        // In right-to-left layouts the square sits against the right padding instead of the left;
        // vertically it always starts at the top padding.
        if (getLayoutDirection() == LAYOUT_DIRECTION_RTL) {
            progressRect.set(width - getPaddingRight() - progressRectEdge,
                    getPaddingTop(),
                    width - getPaddingRight(),
                    getPaddingTop() + progressRectEdge);
        } else {
            progressRect.set(getPaddingLeft(),
                    getPaddingTop(),
                    getPaddingLeft() + progressRectEdge,
                    getPaddingTop() + progressRectEdge);
        }
        // Strokes are centred on the arc path, so insetting by half the wider stroke keeps both
        // inside the square; with strokes of 4 and 6 px, the square (0,0,80,80) becomes
        // (3,3,77,77).
        float inset = Math.max(progressPaint.getStrokeWidth(), ringPaint.getStrokeWidth()) / 2;
        progressRect.inset(inset, inset);
    }

    public int getProgress() {
        return progress;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 14340, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onDraw(canvas);
        // The full ring is drawn first so the progress arc is painted over it.
        canvas.drawArc(progressRect, 0, 360, false, ringPaint);
        // The int product is divided as a float: progress 25 gives 9000 / 100 = 90 degrees, and a
        // sweep of 360 or more draws the whole circle.
        canvas.drawArc(progressRect, progressStartAngle, progress * 360 / 100.0F, false, progressPaint);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (PatchProxy.proxy(new Object[]{changed ? (byte) 1 : (byte) 0, Integer.valueOf(left), Integer.valueOf(top), Integer.valueOf(right), Integer.valueOf(bottom)}, this, changeQuickRedirect, false, 14339, new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onLayout(changed, left, top, right, bottom);
        // Rebuilt after each layout pass, since size, padding or direction may have changed.
        updateRect();
    }

    public void setProgress(@IntRange(from = 0, to = 100) int progress) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(progress)}, this, changeQuickRedirect, false, 14342, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Stored as given without clamping; onDraw turns it into a sweep angle on the redraw that
        // invalidate schedules.
        this.progress = progress;
        invalidate();
    }

    public void setProgressColor(@ColorInt int color) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(color)}, this, changeQuickRedirect, false, 14346, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A colour change leaves the geometry unchanged, so only a redraw is needed.
        progressPaint.setColor(color);
        invalidate();
    }

    public void setProgressWidth(@Dimension int width) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(width)}, this, changeQuickRedirect, false, 14344, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        progressPaint.setStrokeWidth(width);
        // A new stroke width changes the inset, so the rectangle is rebuilt before the redraw.
        updateRect();
        invalidate();
    }

    public void setRingColor(@ColorInt int color) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(color)}, this, changeQuickRedirect, false, 14345, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        ringPaint.setColor(color);
        invalidate();
    }

    public void setRingWidth(@Dimension int width) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(width)}, this, changeQuickRedirect, false, 14343, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        ringPaint.setStrokeWidth(width);
        // Same reason as for the progress width: the inset uses the wider of the two strokes.
        updateRect();
        invalidate();
    }

}
