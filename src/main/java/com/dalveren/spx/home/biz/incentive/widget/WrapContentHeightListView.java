/*
 * A ListView that measures itself to the total height of all its rows rather than to a height
 * bounded by its parent, and writes that height into its layout params.
 */
package com.dalveren.spx.home.biz.incentive.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ListView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class WrapContentHeightListView extends ListView {
    public static ChangeQuickRedirect changeQuickRedirect;

    public WrapContentHeightListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapContentHeightListView(Context context) {
        super(context);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!PatchProxy.proxy(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, changeQuickRedirect, false, 19328, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            // Integer.MAX_VALUE >> 2 is the largest size that fits in a measure spec, whose top
            // two bits hold the mode. With AT_MOST, ListView measures every row and reports their
            // total height, up to that bound.
            int measureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
            super.onMeasure(widthMeasureSpec, measureSpec);
            ViewGroup.LayoutParams params = this.getLayoutParams();
            // Saves the measured height in the layout params, so the parent treats it as the
            // list's fixed height.
            params.height = this.getMeasuredHeight();
        }
    }
}
