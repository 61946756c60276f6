/*
 * A RecyclerView that asks its parent not to intercept each touch event before handling it
 * normally. Nested inside another scrollable container, it keeps gestures that start in the list
 * for itself, so the outer container does not take over the scroll.
 */
package com.dalveren.spx.merge.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ReturnNestedRecycleView extends RecyclerView {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ReturnNestedRecycleView(@NonNull Context context) {
        super(context);
    }

    public ReturnNestedRecycleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 2501, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else {
            // This runs before super and is repeated for every event, including the first of a
            // gesture. A ViewGroup clears this flag when a new gesture begins, so one request
            // would not be enough.
            this.getParent().requestDisallowInterceptTouchEvent(true);
            return super.dispatchTouchEvent(event);
        }
    }
}
