/*
 * A ViewPager whose height follows its tallest child instead of filling the space. The base class
 * measures first, and then each child is measured again to find the tallest natural height.
 */
package com.dalveren.spx.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager之所以需要重写onMeasure()方法是因为ViewPager的宽度是铺满的，但对于不用同的child
 * 我们需要手动计算出其高度，然后再设置ViewPager的高度
 */
public class WrapContentHeightViewPager extends ViewPager {
    
    public WrapContentHeightViewPager(Context context) {
        super(context);
    }
    
    public WrapContentHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        
        int height = 0;
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            // The unspecified height spec lets each child report its natural height under the
            // pager's own width spec.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int h = child.getMeasuredHeight();
            if (h > height) {
                height = h;
            }
        }
        
        // Width comes from the base measurement. Height is the tallest child, or 0 when there are
        // no children.
        setMeasuredDimension(getMeasuredWidth(), height);
    }
}
