package com.dalveren.userguide.bubble;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Background of the bubble views: a rounded box with a triangular arrow on its top or bottom edge.
 */
final class BubbleDrawable extends Drawable {

    BubbleStyle.ArrowDirection direction = BubbleStyle.ArrowDirection.None;

    /** Arrow tip x within the bounds; negative means the centre. */
    int arrowTo = -1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF box = new RectF();
    private final float radius;
    private final float arrowHeight;
    private final float arrowWidth;

    private final View host;
    private final int padLeft;
    private final int padTop;
    private final int padRight;
    private final int padBottom;

    /**
     * Draws the host as a bubble: a plain colour background becomes the bubble's fill (white otherwise), and the
     * host's own padding is kept to add the arrow's height to.
     */
    BubbleDrawable(View host) {
        this.host = host;
        float density = host.getResources().getDisplayMetrics().density;
        radius = 6 * density;
        arrowHeight = 6 * density;
        arrowWidth = 12 * density;
        Drawable background = host.getBackground();
        paint.setColor(background instanceof ColorDrawable ? ((ColorDrawable) background).getColor() : Color.WHITE);
        padLeft = host.getPaddingLeft();
        padTop = host.getPaddingTop();
        padRight = host.getPaddingRight();
        padBottom = host.getPaddingBottom();
        host.setBackground(this);
    }

    /** Points the arrow this way; the arrow's height is added to the host's padding on its side. */
    void setDirection(BubbleStyle.ArrowDirection direction) {
        this.direction = direction == null ? BubbleStyle.ArrowDirection.None : direction;
        int arrow = Math.round(arrowHeight);
        host.setPadding(padLeft, padTop + (this.direction == BubbleStyle.ArrowDirection.Up ? arrow : 0),
                padRight, padBottom + (this.direction == BubbleStyle.ArrowDirection.Down ? arrow : 0));
        host.invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float top = bounds.top + (direction == BubbleStyle.ArrowDirection.Up ? arrowHeight : 0);
        float bottom = bounds.bottom - (direction == BubbleStyle.ArrowDirection.Down ? arrowHeight : 0);
        path.reset();
        box.set(bounds.left, top, bounds.right, bottom);
        path.addRoundRect(box, radius, radius, Path.Direction.CW);
        if (direction != BubbleStyle.ArrowDirection.None) {
            float tip = arrowTo < 0 ? bounds.exactCenterX() : bounds.left + arrowTo;
            float half = arrowWidth / 2;
            tip = Math.max(bounds.left + radius + half, Math.min(bounds.right - radius - half, tip));
            float base = direction == BubbleStyle.ArrowDirection.Up ? top : bottom;
            float point = direction == BubbleStyle.ArrowDirection.Up ? bounds.top : bounds.bottom;
            path.moveTo(tip - half, base);
            path.lineTo(tip, point);
            path.lineTo(tip + half, base);
            path.close();
        }
        canvas.drawPath(path, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
