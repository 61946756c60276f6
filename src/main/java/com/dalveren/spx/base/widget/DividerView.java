/*
 * Draws a single straight line through the middle of the view, dashed by a DashPathEffect.
 * Orientation, colour, stroke width, dash length and gap are read from XML attributes once at
 * construction. Afterwards only orientation and colour can be changed, and each setter repaints
 * only when the value actually differs.
 */
package com.dalveren.spx.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.spx.base.StyleableRes;

public class DividerView extends View {
    /**
     * These mirror LinearLayout's orientation constants, so XML android:orientation values map
     * onto them directly.
     */
    public static int VERTICAL = LinearLayout.VERTICAL;

    public static int HORIZONTAL = LinearLayout.HORIZONTAL;

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public int orientation;

    public DividerView(Context context) {
        this(context, null);
    }

    public DividerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DividerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = getContext().obtainStyledAttributes(attrs, StyleableRes.DividerView);

        // The attribute value is not checked here: anything other than VERTICAL is drawn as
        // horizontal by onDraw.
        orientation = ta.getInt(StyleableRes.DividerView_android_orientation, HORIZONTAL);
        @ColorInt int strokeColor =
                ta.getColor(StyleableRes.DividerView_strokeColor, Color.BLACK);
        // 1dp in pixels, used as the default for stroke width, dash length and dash gap alike.
        final int defStrokeWidth = ViewUtils.dp2px(context, 1.0F);
        int strokeWidth = ta.getDimensionPixelSize(
                StyleableRes.DividerView_strokeWidth,
                defStrokeWidth);
        final int dashWidth = ta.getDimensionPixelSize(
                StyleableRes.DividerView_android_dashWidth,
                defStrokeWidth);
        final int dashGap = ta.getDimensionPixelSize(
                StyleableRes.DividerView_android_dashGap,
                defStrokeWidth);
        // Every value is copied out before recycling, since the TypedArray must not be read
        // afterwards.
        ta.recycle();

        setStrokeColor(strokeColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        // Intervals alternate drawn and skipped lengths, starting with a dash at phase 0; with the
        // defaults that is 1dp on, 1dp off.
        PathEffect effect = new DashPathEffect(new float[]{dashWidth, dashGap}, 0);
        paint.setPathEffect(effect);
    }

    public int getOrientation() {
        return orientation;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The line spans the full length along the orientation and is centred across it, e.g. a
        // 4px-tall horizontal divider draws at y = 2.
        if (orientation == VERTICAL) {
            final float x = (float) getWidth() / 2;
            final float startY = 0;
            final float endY = getHeight();
            canvas.drawLine(x, startY, x, endY, paint);
        } else {
            final float startX = 0;
            final float endX = getWidth();
            final float y = (float) getHeight() / 2;
            canvas.drawLine(startX, y, endX, y, paint);
        }
    }

    /**
     * Only the two constants are accepted; any other value throws.
     */
    public void setOrientation(int orientation) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("Wrong orientation " + orientation);
        }
        if (this.orientation != orientation) {
            this.orientation = orientation;
            invalidate();
        }
    }

    public void setStrokeColor(@ColorInt int color) {
        if (paint.getColor() != color) {
            paint.setColor(color);
            invalidate();
        }
    }
}
