/*
 * ViewPager listener that, on each page selection, logs a page-view event for the new page and
 * logs how long the previous page stayed selected. It then records the new position and time.
 * Subclasses supply page names through getPageName.
 */
package com.dalveren.spx.base.utils;

import android.os.SystemClock;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 可统计 duration 的 OnPageChangeListener
 */
public abstract class TrackingOnPageChangeListener implements ViewPager.OnPageChangeListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Both fields start at -1, so the first selection logs no duration.
     */
    public int currentPosition = -1;
    public long selectedTime = -1;

    @Override
    public void onPageSelected(int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 14291, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        TrackingUtils.logEventEnd(getPageName(position));

        final long now = SystemClock.elapsedRealtime();
        // Uses elapsedRealtime, so wall-clock changes don't skew it: a page selected at 10000 ms
        // and left at 13500 ms logs 3500.
        if (selectedTime >= 0 && currentPosition >= 0) {
            TrackingUtils.logDuration(getPageName(currentPosition), now - selectedTime);
        }
        currentPosition = position;
        selectedTime = now;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * 请返回统计的页面名
     */
    @Nullable
    public abstract String getPageName(int position);
}
