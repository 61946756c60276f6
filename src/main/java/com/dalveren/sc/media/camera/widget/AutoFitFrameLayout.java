/*
 * Frame layout that, once given a positive aspect ratio, shrinks one axis of its content area so
 * that width divided by height matches that ratio, with padding excluded from the ratio.
 * setAspectRatio stores the ratio and requests a layout only when the value changes. onMeasure
 * then rewrites both measure specs as EXACTLY before delegating to FrameLayout, so children are
 * laid out inside the fitted box.
 */
package com.dalveren.sc.media.camera.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AutoFitFrameLayout extends FrameLayout {

    /**
     * -1 means unset; onMeasure fits only when the value is above zero, so 0 also disables
     * fitting.
     */
    public float aspectRatio = -1;

    public AutoFitFrameLayout(@NonNull Context context) {
        super(context);
    }

    public AutoFitFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        if (aspectRatio > 0) {
            int contentWidth = View.MeasureSpec.getSize(widthMeasureSpec);
            int contentHeight = View.MeasureSpec.getSize(heightMeasureSpec);

            int horizontalPadding = getPaddingLeft() + getPaddingRight();
            int verticalPadding = getPaddingTop() + getPaddingBottom();

            int widthPaddingRemoved = contentWidth - horizontalPadding;
            int heightPaddingRemoved = contentHeight - verticalPadding;

            // Width-to-height ratio of the space offered, with padding removed.
            float contentWidthRatio = (float) widthPaddingRemoved / heightPaddingRemoved;

            // Ratios within 1% of each other count as matching, and the incoming specs pass
            // through unchanged.
            if (Math.abs(aspectRatio / contentWidthRatio - 1) < 0.01) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                return;
            }

            int finalWidth;
            int finalHeight;
            // Positive means the offered box is too tall for the ratio, so height shrinks:
            // aspectRatio 0.75 in 1080x1920 (ratio 0.5625) gives 1080x1440. Otherwise width
            // shrinks: aspectRatio 0.5 in 1080x1920 gives 960x1920.
            if (aspectRatio / contentWidthRatio - 1 > 0) {
                // Content's width ratio is smaller than aspectRatio, adjust to match aspectRatio.
                // currentWidth / finalHeight == aspectRatio
                finalWidth = widthPaddingRemoved;
                finalHeight = (int) (widthPaddingRemoved / aspectRatio);
            } else {
                // Content's width ratio is bigger than aspectRatio
                // finalWidth / currentHeight == aspectRatio
                finalWidth = (int) (heightPaddingRemoved * aspectRatio);
                finalHeight = heightPaddingRemoved;
            }

            // Padding is added back because measure specs describe the whole view, not only its
            // content.
            finalHeight += verticalPadding;
            finalWidth += horizontalPadding;

            // EXACTLY makes FrameLayout take the computed size instead of the original bounds.
            widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(finalWidth, View.MeasureSpec.EXACTLY);
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(finalHeight, View.MeasureSpec.EXACTLY);

        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setAspectRatio(float aspectRatio) {
        // Negative ratios are rejected, while zero is accepted and turns fitting off.
        if (aspectRatio < 0) {
            throw new IllegalArgumentException();
        }
        // Equal values skip requestLayout, which avoids a redundant layout pass.
        if (this.aspectRatio != aspectRatio) {
            this.aspectRatio = aspectRatio;
            requestLayout();
        }
    }

}
