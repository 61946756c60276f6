package com.dalveren.spx.ui.widget.tab;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * Tabs of equal width over a ViewPager: a tap selects the page, paging moves the underline.
 */
public class FixedTabLayout extends LinearLayout {
    private static final int COLOR_SELECTED = 0xFFEE4D2D;
    private static final int COLOR_NORMAL = 0xFF666666;

    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int indicatorHeight;
    @Nullable
    private ViewPager viewPager;
    private int currentTab;
    private float scrollOffset;
    /** Tabs as wide as their text (for a scrolling strip) instead of equal shares. */
    protected boolean wrapTabs;

    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            currentTab = position;
            scrollOffset = positionOffset;
            invalidate();
        }

        @Override
        public void onPageSelected(int position) {
            updateSelection(position);
        }
    };

    public FixedTabLayout(@NonNull Context context) {
        this(context, null);
    }

    public FixedTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        indicatorHeight = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                getResources().getDisplayMetrics()));
        indicatorPaint.setColor(COLOR_SELECTED);
    }

    /** One tab per title, each selecting the page at its index. */
    public void setViewPager(@NonNull ViewPager pager, @NonNull String[] titles) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        viewPager = pager;
        pager.addOnPageChangeListener(pageListener);
        removeAllViews();
        int padding = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics()));
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setPadding(padding, padding, padding, padding);
            final int index = i;
            tab.setOnClickListener(v -> setCurrentTab(index, true));
            LayoutParams params = wrapTabs
                    ? new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
                    : new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f);
            addView(tab, params);
        }
        updateSelection(pager.getCurrentItem());
    }

    public void setupWithViewPager(@NonNull ViewPager pager, @NonNull String[] titles) {
        setViewPager(pager, titles);
    }

    /**
     * Shows each tab's count after its title, index for index; an empty count is one the caller doesn't know (a list's
     * count event carries its own list's), and that tab keeps what it shows.
     */
    public void setTabCounts(@NonNull String[] titles, @NonNull List<String> counts) {
        for (int i = 0; i < getChildCount() && i < titles.length; i++) {
            View child = getChildAt(i);
            if (child instanceof TextView && (i >= counts.size() || counts.get(i) == null || !counts.get(i).isEmpty())) {
                ((TextView) child).setText(i < counts.size() ? titles[i] + " (" + counts.get(i) + ")" : titles[i]);
            }
        }
    }

    public void setCurrentTab(int index, boolean smoothScroll) {
        if (index < 0 || index >= getChildCount()) {
            return;
        }
        if (viewPager != null) {
            viewPager.setCurrentItem(index, smoothScroll);
        }
        updateSelection(index);
    }

    public void selectTab(int index, boolean smoothScroll) {
        setCurrentTab(index, smoothScroll);
    }

    public int getCurrentTab() {
        return currentTab;
    }

    protected void updateSelection(int index) {
        currentTab = index;
        scrollOffset = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setSelected(i == index);
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(i == index ? COLOR_SELECTED : COLOR_NORMAL);
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getChildCount() == 0 || currentTab >= getChildCount()) {
            return;
        }
        View tab = getChildAt(currentTab);
        float left = tab.getLeft();
        float right = tab.getRight();
        if (scrollOffset > 0 && currentTab + 1 < getChildCount()) {
            View next = getChildAt(currentTab + 1);
            left += (next.getLeft() - left) * scrollOffset;
            right += (next.getRight() - right) * scrollOffset;
        }
        canvas.drawRect(left, getHeight() - indicatorHeight, right, getHeight(), indicatorPaint);
    }
}
