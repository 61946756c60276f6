/*
 * Draws a circular progress ring: a full translucent circle as the track and a white arc over it,
 * both stroked 2dp wide. setProgress stores a value and requests a redraw, onSizeChanged fits a
 * square bounding rectangle inside the view, and onDraw paints from that rectangle. Nothing is
 * drawn before the first size change or while progress is negative.
 */
package com.dalveren.spx.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.IntRange;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.sc.common.util.ViewUtils;

public class RoundProgress extends View {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Shared by both paints and subtracted from the size, so the stroke, which straddles the
     * circle's path, stays inside the view.
     */
    public int strokeWidth;
    public Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int progress = 0;
    public RectF progressRect;

    public RoundProgress(Context context) {
        this(context, null);
    }

    public RoundProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        strokeWidth = ViewUtils.dp2px(context, 2f);

        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(strokeWidth);
        backgroundPaint.setColor(0xC08C9AA8);

        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setColor(0xffffffff);
    }


    /**
     * -1 hides the ring entirely, and 0 to 100 is a percentage of a full turn. invalidate
     * schedules onDraw with the new value.
     */
    public void setProgress(@IntRange(from = -1, to = 100) int progress) {
        if (PatchProxy.proxy(new Object[]{progress}, this, changeQuickRedirect, false, 14691, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.progress = progress;
        invalidate();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (PatchProxy.proxy(new Object[]{w, h, oldw, oldh}, this, changeQuickRedirect, false, 14692, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onSizeChanged(w, h, oldw, oldh);
        // For w=100, h=80 and a 4px stroke, radius is 38 and the rect spans 12..88 by 2..78, so
        // the outer edge of the stroke just reaches 0 and 80.
        float radius = (Math.min(w, h) - strokeWidth) / 2f;

        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;

        progressRect = new RectF(centerX - radius, centerY - radius,
                centerX + radius, centerY + radius);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 14693, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onDraw(canvas);

        // progressRect stays null until the first size change gives the view its dimensions.
        if (progressRect != null && progress >= 0) {
            float radius = progressRect.width() / 2f;

            float centerX = progressRect.centerX();
            float centerY = progressRect.centerY();
            canvas.drawCircle(centerX, centerY, radius, backgroundPaint);
            // -90 degrees starts the arc at 12 o'clock and the sweep runs clockwise, so progress
            // 25 sweeps 90 degrees to 3 o'clock. Passing false keeps it an open arc with no lines
            // to the center.
            canvas.drawArc(progressRect, -90, progress * 3.6f, false, progressPaint);
        }
    }
}
