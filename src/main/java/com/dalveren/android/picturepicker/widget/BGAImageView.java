/*
 * Rounds or circle-crops bitmap drawables as they are set, can force the view to a square size,
 * and can paint a circular border over the content. The constructor reads XML attributes into the
 * public fields, builds the border paint from them, then loads android:src, so the shape settings
 * are known before that first image passes through setImageDrawable. setImageResource also goes
 * through setImageDrawable, which does the rounding and tells the delegate.
 */
package com.dalveren.android.picturepicker.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.dalveren.android.picturepicker.StyleableAttributes;

public class BGAImageView extends AppCompatImageView {

    /**
     * The delegate sees the caller's original drawable, not the RoundedBitmapDrawable the view
     * actually shows.
     */
    public interface Delegate {
        /**
         * Called after every setImageDrawable() with the drawable that was passed in.
         */
        void onDrawableChanged(Drawable drawable);
    }

    /**
     * Resource id from android:src; 0 means none, and applySrcResource then sets nothing.
     */
    public int srcResId;
    /**
     * Built once in the constructor from borderColor and borderWidth; changing those fields later
     * does not reach the paint until initBorderPaint runs again.
     */
    public Paint borderPaint;
    public Delegate delegate;
    /**
     * Pixels; any value above 0 makes setImageDrawable round bitmaps, and it takes precedence over
     * circle.
     */
    public int cornerRadius = 0;
    public boolean circle = false;
    public boolean square = false;
    public int borderWidth = 0;
    public int borderColor = Color.WHITE;

    public BGAImageView(Context context) {
        this(context, null);
    }

    public BGAImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attributes must be read before the paint copies borderColor and borderWidth, and before
     * the src image is set, so that image is rounded or cropped as configured.
     */
    public BGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        initBorderPaint();
        applySrcResource();
    }

    /**
     * Crops the centered square of the bitmap, then makes it circular. For a 400x300 bitmap the
     * first branch starts at x = 200 - 150 = 50 and takes a 300x300 square; a taller bitmap is cut
     * the same way along y.
     */
    public static RoundedBitmapDrawable toCircleDrawable(Context context, Bitmap bitmap) {
        Bitmap circleBitmap;
        if (bitmap.getWidth() >= bitmap.getHeight()) {
            circleBitmap = Bitmap.createBitmap(bitmap, bitmap.getWidth() / 2 - bitmap.getHeight() / 2, 0, bitmap.getHeight(), bitmap.getHeight());
        } else {
            circleBitmap = Bitmap.createBitmap(bitmap, 0, bitmap.getHeight() / 2 - bitmap.getWidth() / 2, bitmap.getWidth(), bitmap.getWidth());
        }

        RoundedBitmapDrawable d = RoundedBitmapDrawableFactory.create(context.getResources(), circleBitmap);
        d.setAntiAlias(true);
        d.setCircular(true);
        return d;
    }

    public static RoundedBitmapDrawable toRoundedDrawable(
            Context context,
            Bitmap bitmap,
            float roundPx) {
        RoundedBitmapDrawable d = RoundedBitmapDrawableFactory.create(context.getResources(), bitmap);
        d.setAntiAlias(true);
        d.setCornerRadius(roundPx);
        return d;
    }

    public final void initBorderPaint() {
        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);
    }

    /**
     * Maps one styleable index to its field, using the field's current value as the default;
     * unknown indices are ignored.
     */
    public final void applyAttribute(int index, TypedArray typedArray) {
        if (index == StyleableAttributes.BGAImageView_android_src) {
            this.srcResId = typedArray.getResourceId(index, 0);
        } else if (index == StyleableAttributes.BGAImageView_bga_iv_circle) {
            this.circle = typedArray.getBoolean(index, circle);
        } else if (index == StyleableAttributes.BGAImageView_bga_iv_cornerRadius) {
            this.cornerRadius = typedArray.getDimensionPixelSize(index, cornerRadius);
        } else if (index == StyleableAttributes.BGAImageView_bga_iv_square) {
            this.square = typedArray.getBoolean(index, square);
        } else if (index == StyleableAttributes.BGAImageView_bga_iv_borderWidth) {
            this.borderWidth = typedArray.getDimensionPixelSize(index, borderWidth);
        } else if (index == StyleableAttributes.BGAImageView_bga_iv_borderColor) {
            this.borderColor = typedArray.getColor(index, borderColor);
        }
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableAttributes.BGAImageView);
        int indexCount = typedArray.getIndexCount();
        // getIndexCount and getIndex cover only attributes actually set, so the other fields keep
        // their defaults.
        for (int i = 0; i < indexCount; i++) {
            int index = typedArray.getIndex(i);
            applyAttribute(index, typedArray);
        }
        typedArray.recycle();
    }

    public final void notifyDelegate(Drawable drawable) {
        if (delegate != null) delegate.onDrawableChanged(drawable);
    }

    public final void applySrcResource() {
        // Applies the android:src resource read from the attributes.
        if (srcResId != 0) {
            setImageResource(srcResId);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The radius is shortened by half the stroke so the stroke, centered on the path, stays
        // inside the view: width 100 and border 4 give radius 48, painting from 46 to 50.
        if (circle && borderWidth > 0) {
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, getWidth() / 2 - borderWidth * 1.0f / 2, borderPaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the width from the parent's spec, then reuses it as an exact spec for both
        // dimensions, so the view ends up square whatever height was requested.
        if (circle || square) {
            setMeasuredDimension(
                    getDefaultSize(0, widthMeasureSpec),
                    getDefaultSize(0, heightMeasureSpec));

            int childWidthSize = getMeasuredWidth();
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY);
            heightMeasureSpec = widthMeasureSpec;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // An IllegalArgumentException from the standard touch handling is printed and the event
        // reported as not consumed instead of propagating.
        try {
            return super.onTouchEvent(event);
        } catch (IllegalArgumentException exception) {
            exception.printStackTrace();
            return false;
        }
    }

    /**
     * Only affects drawables set afterwards; the current image is not re-rounded.
     */
    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void setImageDrawable(@Nullable Drawable drawable) {
        // A positive corner radius wins over circle; non-bitmap drawables, null, and bitmap
        // drawables without a bitmap are shown unchanged.
        if (drawable instanceof BitmapDrawable && cornerRadius > 0) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap != null) {
                super.setImageDrawable(toRoundedDrawable(getContext(), bitmap, cornerRadius));
            } else {
                super.setImageDrawable(drawable);
            }
        } else if (drawable instanceof BitmapDrawable && circle) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap != null) {
                super.setImageDrawable(toCircleDrawable(getContext(), bitmap));
            } else {
                super.setImageDrawable(drawable);
            }
        } else {
            super.setImageDrawable(drawable);
        }

        // Runs on every call, including null, with the original drawable.
        notifyDelegate(drawable);
    }

    @Override
    public void setImageResource(@DrawableRes int resId) {
        // Routing the loaded drawable through setImageDrawable gives resource images the same
        // rounding as other drawables.
        setImageDrawable(getResources().getDrawable(resId));
    }
}
