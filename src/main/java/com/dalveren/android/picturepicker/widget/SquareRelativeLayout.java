/*
 * RelativeLayout that reuses its width spec as the height spec whenever the width is EXACTLY,
 * which makes it square; otherwise both specs pass through unchanged.
 */
package com.dalveren.android.picturepicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class SquareRelativeLayout extends RelativeLayout {

    public SquareRelativeLayout(final Context context) {
        super(context);
    }

    public SquareRelativeLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        final int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        // For example, an EXACTLY 300px width measures as 300 by 300, while an AT_MOST width keeps
        // the parent's own height spec.
        super.onMeasure(widthMeasureSpec, widthMode == View.MeasureSpec.EXACTLY ? widthMeasureSpec : heightMeasureSpec);
    }
}
