package com.dalveren.sc.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.widget.LinearLayout;

/**
 * The app's linear layout.
 */
public class CusLinearLayout extends LinearLayout {
    public CusLinearLayout(@NonNull Context context) {
        super(context);
    }

    public CusLinearLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CusLinearLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
