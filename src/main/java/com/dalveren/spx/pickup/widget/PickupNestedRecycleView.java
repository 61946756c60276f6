/*
 * A RecyclerView that, before normal dispatch of every touch event it receives, asks its parent
 * not to intercept, so an enclosing scrolling container does not take over a gesture that starts
 * inside this list.
 */
package com.dalveren.spx.pickup.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class PickupNestedRecycleView extends RecyclerView {

    public PickupNestedRecycleView(@NonNull Context context) {
        super(context);
    }

    public PickupNestedRecycleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // keep the parent from taking over the touch stream while scrolling inside
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);
    }
}
