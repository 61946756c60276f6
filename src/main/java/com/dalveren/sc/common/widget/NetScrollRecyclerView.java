package com.dalveren.sc.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list that takes part in nested scrolling inside a scrolling parent (the incentive daily details'
 * order lists, SubRecycleView, extend it).
 */
public class NetScrollRecyclerView extends RecyclerView {

    public NetScrollRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(true);
    }
}
