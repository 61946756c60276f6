package com.dalveren.spx.ui.widget.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.dalveren.spx.ui.listener.OnPageSelectListener;

import java.util.List;

/**
 * Tabs as wide as their titles in a strip that scrolls to keep the selected tab in view.
 */
public class SlidingTabLayout extends HorizontalScrollView {
    private final FixedTabLayout strip;
    @Nullable
    private OnPageSelectListener pageSelectListener;

    public SlidingTabLayout(@NonNull Context context) {
        this(context, null);
    }

    public SlidingTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        strip = new FixedTabLayout(context) {
            @Override
            protected void updateSelection(int index) {
                super.updateSelection(index);
                scrollToTab(index);
                if (pageSelectListener != null) {
                    pageSelectListener.onPageSelected(index);
                }
            }
        };
        strip.wrapTabs = true;
        addView(strip, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void scrollToTab(int index) {
        if (index < 0 || index >= strip.getChildCount()) {
            return;
        }
        View tab = strip.getChildAt(index);
        smoothScrollTo(Math.max(0, tab.getLeft() - (getWidth() - tab.getWidth()) / 2), 0);
    }

    public void setViewPager(@NonNull ViewPager pager, @NonNull String[] titles) {
        strip.setViewPager(pager, titles);
    }

    /** Each tab's title with its count, as FixedTabLayout.setTabCounts. */
    public void setTitlesWithCounts(@NonNull String[] titles, @NonNull List<String> counts) {
        setTabCounts(titles, counts);
    }

    public void setCurrentTab(int index, boolean smoothScroll) {
        strip.setCurrentTab(index, smoothScroll);
    }

    public int getCurrentTab() {
        return strip.getCurrentTab();
    }

    public void setOnPageSelectListener(@Nullable OnPageSelectListener listener) {
        pageSelectListener = listener;
    }

    public void setTabCounts(@NonNull String[] titles, @NonNull List<String> counts) {
        strip.setTabCounts(titles, counts);
    }

    /** The title view of the tab at index. */
    public TextView getTitleView(int index) {
        return (TextView) strip.getChildAt(index);
    }
}
