/*
 * ViewPager that takes the height of its tallest child. onMeasure measures every attached child
 * with the given width and an unspecified height, then passes the largest measured height to
 * ViewPager's own measurement as an exact height.
 */
package com.dalveren.spx.pickup.map.stop.display.stopcard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 高度取所有子 View 中最大测量高度的 ViewPager
 */
public class StopCardViewPager extends ViewPager {

    public static ChangeQuickRedirect changeQuickRedirect;

    public StopCardViewPager(@NonNull Context context) {
        super(context);
    }

    public StopCardViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, changeQuickRedirect, false, 22866, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // An unspecified height lets each child report its full natural height instead of
            // being limited by the parent. For example, pages of 180, 240 and 200 px give the
            // pager 240 px.
            child.measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            int h = child.getMeasuredHeight();
            if (h > height) {
                height = h;
            }
        }
        // With no children the height stays 0, so the pager measures as zero high.
        heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
