/*
 * A pager adapter over a fixed set of prebuilt views. The given list is copied into its own list,
 * and null gives no pages. Each page's key object is the view itself: it is added to the container
 * when instantiated and removed when destroyed.
 */
package com.dalveren.spx.base.widget;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态添加相关布局
 * 需要重写getCount和isViewFromObject
 */
public class ViewPagerAdapter extends PagerAdapter {

    public ViewPagerAdapter() {
        this(null);
    }

    public ViewPagerAdapter(List<View> pageViews) {
        if (pageViews != null) {
            this.pageViews.addAll(pageViews);
        }
    }

    public final List<View> pageViews = new ArrayList<>();

    @Override
    public int getCount() {
        return pageViews.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // Works by identity because instantiateItem returns the page view itself as the key.
        return arg0 == (arg1);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Looks the view up by position rather than using the passed object; both refer to the
        // same view.
        container.removeView(pageViews.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View child = pageViews.get(position);
        container.addView(child);
        return child;
    }
}
