/*
 * Paints a view background as a rounded rectangle or a circle with a blurred drop shadow. It uses
 * two Paint objects: a transparent one that carries only a shadow layer, and a fill paint drawn
 * over the same shape. applyShadow configures a Builder, switches the view to a software layer and
 * installs the built drawable as the background. setBounds must run before draw, because it
 * computes the inset rectangle that both paints use; draw then picks a solid or gradient fill and
 * paints the shadow, then the fill. Most methods first ask PatchProxy whether to skip their own
 * body.
 */
package com.dalveren.spx.ui.drawable;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ShadowDrawable extends Drawable {

    /**
     * Passed to each PatchProxy.proxy call in this class, whose isSupported result decides whether
     * a method body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * A value of 1 makes draw paint a rounded rectangle; any other value paints a circle.
     */
    public int shape;

    /**
     * A single entry gives a solid fill, and two or more give a left-to-right gradient. This is
     * the array handed in, not a copy, so a later Builder.setColor still changes it.
     */
    public int[] colors;

    public int cornerRadius;

    /**
     * Used both as the blur radius and as the inset applied on every side in setBounds, so the
     * blur fits inside the drawable's bounds.
     */
    public int shadowRadius;

    /**
     * Shadow offset. setBounds moves the shape the opposite way by the same amount, so the offset
     * shadow stays centred in the bounds.
     */
    public int shadowDx;

    public int shadowDy;

    public Paint shadowPaint;

    public Paint fillPaint;

    /**
     * Stays null until setBounds runs, and draw reads it without a check.
     */
    public RectF bounds;

    public static void applyShadow(View view, int color, int cornerRadius, int shadowColor,
                                   int shadowRadius, int shadowDx, int shadowDy) {
        // robust start
        Object[] inputValues = {view, new Integer(color), new Integer(cornerRadius), new Integer(shadowColor), new Integer(shadowRadius), new Integer(shadowDx), new Integer(shadowDy)};
        // When PatchProxy reports the call as supported, the method returns at once and none of
        // the steps below run.
        if (PatchProxy.proxy(inputValues, null, changeQuickRedirect, true, 18, new Class[]{View.class, int.class, int.class, int.class, int.class, int.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // robust end
        Builder builder = new Builder();
        builder.setColor(color);
        builder.setCornerRadius(cornerRadius);
        builder.setShadowColor(shadowColor);
        builder.setShadowRadius(shadowRadius);
        builder.setOffsetX(shadowDx);
        builder.setOffsetY(shadowDy);

        ShadowDrawable drawable = builder.build();
        // The shadow comes from Paint.setShadowLayer on a shape rather than text, which the
        // software layer renders on every Android release.
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        ViewCompat.setBackground(view, drawable);

    }

    /**
     * shadowColor is not stored in a field. It reaches only the shadow layer, so it cannot be
     * changed after construction.
     */
    public ShadowDrawable(int shape, int[] colors, int cornerRadius, int shadowColor, int shadowRadius,int shadowDx, int shadowDy) {
        this.shape = shape;
        this.colors = colors;
        this.cornerRadius = cornerRadius;
        this.shadowRadius = shadowRadius;
        this.shadowDx = shadowDx;
        this.shadowDy = shadowDy;

        shadowPaint = new Paint();
        // The paint colour is transparent, so only its shadow shows; DST_ATOP sets how that output
        // combines with what is already on the layer.
        shadowPaint.setColor(Color.TRANSPARENT);
        shadowPaint.setAntiAlias(true);
        shadowPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
        shadowPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP));

        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // robust start
        Object[] inputValues = {canvas};
        if (PatchProxy.proxy(inputValues, this, changeQuickRedirect, false, 13, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        // robust end
        if (colors != null) {
            // An empty array also falls to the else branch, where LinearGradient needs at least
            // two colours. When colors is null, the fill keeps Paint's default opaque black.
            if (colors.length == 1) {
                fillPaint.setColor(colors[0]);
            } else {
                // Both end points share one y value, so the colour changes only along x. A new
                // shader is created on every draw.
                fillPaint.setShader(new LinearGradient(bounds.left, bounds.height() / 2.0F, bounds.right, bounds.height() / 2.0F, colors, null, Shader.TileMode.CLAMP));
            }
        }

        // The shadow is drawn before the fill, so the fill lies on top of it.
        if (shape == 1) {
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, shadowPaint);
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, fillPaint);
        } else {
            // The radius is half the shorter side, centred in bounds: for example, a 164 by 64
            // rectangle gives radius 32.
            canvas.drawCircle(bounds.centerX(), bounds.centerY(), Math.min(bounds.width(), bounds.height()) / 2, shadowPaint);
            canvas.drawCircle(bounds.centerX(), bounds.centerY(), Math.min(bounds.width(), bounds.height()) / 2, fillPaint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        // robust start
        Object[] inputValues = {new Integer(alpha)};
        if (PatchProxy.proxy(inputValues, this, changeQuickRedirect, false, 14, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }
        // robust end
        shadowPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        // robust start
        Object[] inputValues = {colorFilter};
        if (PatchProxy.proxy(inputValues, this, changeQuickRedirect, false, 15, new Class[]{ColorFilter.class}, Void.TYPE).isSupported) {
            return;
        }
        // robust end
        shadowPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Always reports TRANSLUCENT, and unlike the other overrides it has no PatchProxy check.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        // robust start
        Object[] inputValues = {new Integer(left), new Integer(top), new Integer(right), new Integer(bottom)};
        if (PatchProxy.proxy(inputValues, this, changeQuickRedirect, false, 12, new Class[]{int.class, int.class, int.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // robust end
        super.setBounds(left, top, right, bottom);

        // Example: bounds 0,0,200,100 with radius 18, dx 0 and dy 4 give RectF(18,14,182,78). The
        // shadow, moved down by 4, sits at 18,18,182,82, and its 18-pixel blur reaches exactly
        // 0..200 by 0..100.
        bounds = new RectF(left + shadowRadius - shadowDx, top + shadowRadius - shadowDy, right - shadowRadius - shadowDx, bottom - shadowRadius - shadowDy);
    }

    public static class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * No setter changes shape, so every drawable built here is a rounded rectangle.
         */
        public int shape = 1;
        public int[] colors;
        public int cornerRadius = 12;
        public int shadowColor = Color.parseColor("#4d000000");
        public int shadowRadius = 18;
        public int offsetX = 0;
        public int offsetY = 0;

        public Builder() {
            // A one-slot array that setColor overwrites in place; build hands this same array to
            // the drawable.
            colors = new int[1];
            colors[0] = Color.TRANSPARENT;
        }

        public ShadowDrawable build() {
            // robust start
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11, new Class[0], ShadowDrawable.class);
            // A supported patch result is returned in place of a newly built drawable.
            if (patchProxyResult.isSupported) {
                return (ShadowDrawable) patchProxyResult.result;
            }
            // robust end
            return new ShadowDrawable(shape, colors, cornerRadius, shadowColor, shadowRadius, offsetX, offsetY);
        }

        public Builder setColor(int color) {
            colors[0] = color;
            return this;
        }

        public Builder setOffsetX(int offsetX) {
            this.offsetX = offsetX;
            return this;
        }

        public Builder setOffsetY(int offsetY) {
            this.offsetY = offsetY;
            return this;
        }

        public Builder setShadowColor(int shadowColor) {
            this.shadowColor = shadowColor;
            return this;
        }

        public Builder setShadowRadius(int shadowRadius) {
            this.shadowRadius = shadowRadius;
            return this;
        }

        public Builder setCornerRadius(int cornerRadius) {
            this.cornerRadius = cornerRadius;
            return this;
        }
    }
}
