/*
 * Draws a filled rounded rectangle or circle with a soft drop shadow behind it. build() passes the
 * ShadowDrawableBuilder's settings to the private constructor. The constructor sets up a
 * transparent paint that carries the shadow layer and a separate fill paint. setBounds derives the
 * inset rectangle that draw() uses, so draw() needs setBounds to have run first.
 * applyShadowBackground builds one drawable and installs it as a view's background.
 */
package com.dalveren.spx.base.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ShadowDrawable extends Drawable {
    public static ChangeQuickRedirect changeQuickRedirect;
    // 1 draws a rounded rectangle, any other value a circle
    public int shape;
    public Paint shadowPaint;
    public Paint fillPaint;
    public int cornerRadius;
    /**
     * One entry fills with a solid color; two or more fill with a left-to-right gradient.
     */
    public int[] colors;
    /**
     * The drawable's bounds, shrunk by the shadow radius and shifted against the offset. It stays
     * null until setBounds runs.
     */
    public RectF bounds;

    public int shadowRadius;
    public int offsetX;
    public int offsetY;


    public static void applyShadowBackground(View view,
                                             @ColorInt int color,
                                             int cornerRadius,
                                             @ColorInt int shadowColor,
                                             int shadowRadius,
                                             int offsetX,
                                             int offsetY) {
        if (PatchProxy.proxy(new Object[]{view, color, cornerRadius, shadowColor, shadowRadius, offsetX, offsetY}, null, changeQuickRedirect, true, 14722, new Class[]{View.class, int.class, int.class, int.class, int.class, int.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        ShadowDrawableBuilder builder = new ShadowDrawableBuilder();
        builder.setColor2(color);
        builder.setCornerRadius(cornerRadius);
        builder.setShadowColor(shadowColor);
        builder.setShadowRadius(shadowRadius);
        builder.setOffsetX(offsetX);
        builder.setOffsetY(offsetY);
        ShadowDrawable shadowDrawable = builder.build();
        // Shadow layers on shape drawing are not rendered under hardware acceleration on older
        // platform versions, so the view is moved to a software layer.
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        ViewCompat.setBackground(view, shadowDrawable);
    }

    private ShadowDrawable(int shape, int[] colors, int cornerRadius,
                           int shadowColor, int shadowRadius, int offsetX, int offsetY) {
        this.shape = shape;
        this.colors = colors;
        this.cornerRadius = cornerRadius;
        this.shadowRadius = shadowRadius;
        this.offsetX = offsetX;
        this.offsetY = offsetY;

        shadowPaint = new Paint();
        // With a transparent color, only this paint's shadow layer is visible. The fill is drawn
        // separately by fillPaint.
        shadowPaint.setColor(Color.TRANSPARENT);
        shadowPaint.setAntiAlias(true);
        shadowPaint.setShadowLayer(shadowRadius,
                offsetX, offsetY,
                shadowColor);
        shadowPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP));
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 14717, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        if (colors != null) {
            if (colors.length == 1) {
                fillPaint.setColor(colors[0]);
            } else {
                // Both y values are the same, so the gradient runs purely horizontally. A new
                // shader is built on every draw from the current bounds.
                fillPaint.setShader(new LinearGradient(bounds.left, bounds.height() / 2, bounds.right, bounds.height() / 2, colors, null, Shader.TileMode.CLAMP));
            }
        }
        if (shape == 1) {
            // The shadow is drawn first and the fill on top in the same shape, so the fill covers
            // the shadow's center.
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, shadowPaint);
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, fillPaint);
        } else {
            // The circle's radius is half the shorter side of bounds, and the circle is centred in
            // it.
            canvas.drawCircle(bounds.centerX(), bounds.centerY(), Math.min(bounds.width(), bounds.height()) / 2, shadowPaint);
            canvas.drawCircle(bounds.centerX(), bounds.centerY(), Math.min(bounds.width(), bounds.height()) / 2, fillPaint);
        }

    }

    @Override
    public void setAlpha(int alpha) {
        if (PatchProxy.proxy(new Object[]{alpha}, this, changeQuickRedirect, false, 14718, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only the shadow paint takes the alpha; the fill is not affected. setColorFilter below
        // works the same way.
        shadowPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        if (PatchProxy.proxy(new Object[]{colorFilter}, this, changeQuickRedirect, false, 14719, new Class[]{ColorFilter.class}, Void.TYPE).isSupported) {
            return;
        }
        shadowPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the shadow is partly transparent and the area around the
        // shape is left empty.
        return PixelFormat.TRANSLUCENT;
    }


    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        if (PatchProxy.proxy(new Object[]{left, top, right, bottom}, this, changeQuickRedirect, false, 14716, new Class[]{int.class, int.class, int.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        super.setBounds(left, top, right, bottom);
        // Example: bounds 0,0,200,100 with shadowRadius 18, offsetX 0 and offsetY 4 give
        // 18,14,182,78. The shadow, shifted 4 down and blurred 18, then reaches exactly 0 to 100
        // vertically and stays inside the drawable.
        bounds = new RectF(left + shadowRadius - offsetX,
                top + shadowRadius - offsetY,
                right - shadowRadius - offsetX,
                bottom - shadowRadius - offsetY);
    }


    static
    public class ShadowDrawableBuilder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int shape;
        public int[] colors;
        public int cornerRadius;
        public int shadowColor;
        public int shadowRadius;
        public int offsetX;
        public int offsetY;
        /**
         * Defaults: a rounded rectangle, one transparent fill color, corner radius 12, shadow
         * radius 18 and no offset.
         */
        public ShadowDrawableBuilder() {
            shape = 1;
            colors = new int[1];
            colors[0] = Color.TRANSPARENT;
            cornerRadius = 12;
            shadowColor = Color.parseColor("#4d000000");
            shadowRadius = 18;
            offsetX = 0;
            offsetY = 0;
        }
        public ShadowDrawable build() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 14715, new Class[]{}, ShadowDrawable.class);
            if (proxyResult.isSupported) {
                return (ShadowDrawable) proxyResult.result;
            }
            // The colors array is passed by reference, so calling setColor2 on this builder after
            // build() also changes the drawables already built from it.
            return new ShadowDrawable(shape, colors, cornerRadius, shadowColor, shadowRadius,
                    offsetX, offsetY);
        }
        /**
         * Keeps the array at one entry, so fills set through this setter are solid.
         */
        public ShadowDrawableBuilder setColor2(@ColorInt int color) {
            this.colors[0] = color;
            return this;
        }

        public ShadowDrawableBuilder setOffsetX(int offsetX) {
            this.offsetX = offsetX;
            return this;
        }

        public ShadowDrawableBuilder setOffsetY(int offsetY) {
            this.offsetY = offsetY;
            return this;
        }

        public ShadowDrawableBuilder setShadowColor(int shadowColor) {
            this.shadowColor = shadowColor;
            return this;
        }

        public ShadowDrawableBuilder setShadowRadius(int shadowRadius) {
            this.shadowRadius = shadowRadius;
            return this;
        }

        public ShadowDrawableBuilder setCornerRadius(int radius) {
            this.cornerRadius = radius;
            return this;
        }
    }
}
