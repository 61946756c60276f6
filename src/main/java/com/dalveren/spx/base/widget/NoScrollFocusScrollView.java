/*
 * A NestedScrollView that keeps its scroll position when a child gains focus or asks to be shown,
 * because the delta it computes for bringing a child rectangle on screen is always zero.
 */
package com.dalveren.spx.base.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

public class NoScrollFocusScrollView extends NestedScrollView {
    public NoScrollFocusScrollView(@NonNull Context context) {
        super(context);
    }

    public NoScrollFocusScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    // Never scroll to bring a focused child on screen
    @Override
    public int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
        return 0;
    }
}
