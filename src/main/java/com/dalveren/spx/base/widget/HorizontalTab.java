/*
 * Shows a row of equal-width text tabs and keeps their highlighting in step with a ViewPager.
 * setTabs inflates one item per title into the container found at construction. Tapping an item
 * asks the pager to move, and the pager's page listener restyles the tabs and forwards the new
 * position to a PageSelectedListener. currentIndex is the shared state: updateTabStyle compares
 * each tab's index with it, so it must be updated before the old tab is restyled. setTabs has to
 * run before the pager reports page changes, since the listener reads tabItems.
 */
package com.dalveren.spx.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.base.DrawableRes2;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.StyleableRes;
import com.dalveren.spx.base.ViewIds;

public class HorizontalTab extends FrameLayout {
    /**
     * Passed to each PatchProxy.proxy call; a supported result makes the method return before its
     * own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Index of the highlighted tab; only setCurrentIndex writes it.
     */
    public int currentIndex;
    public LinearLayout tabContainer;
    /**
     * One inflated item per title from the last setTabs call, in container order; null until then.
     */
    public ConstraintLayout[] tabItems;
    public int textColorNormal;
    public int textColorSelected;
    public ViewPager viewPager;
    /**
     * Optional; told the new position after the tab styles have changed.
     */
    public PageSelectedListener listener;

    public HorizontalTab(@NonNull Context context) {
        this(context, null);
    }

    public HorizontalTab(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalTab(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The inflated layout is attached to this view; its tab container is looked up at the end
        // of the constructor.
        View view = LayoutInflater.from(context).inflate(LayoutIds.layout_horizontal_tab, this, true);
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, StyleableRes.EasyHorizontalTab, defStyleAttr, 0);
        // Colours fall back to the given hex values when the attributes are unset; the TypedArray
        // is recycled once all values are read.
        textColorNormal = typedArray.getColor(StyleableRes.EasyHorizontalTab_ehtTextColorNormal,
                Color.parseColor("#333333"));
        textColorSelected = typedArray.getColor(StyleableRes.EasyHorizontalTab_ehtTextColorSelected,
                Color.parseColor("#FF5722"));
        // Default size is 16sp, converted to pixels with the current display metrics.
        int textSize = typedArray.getDimensionPixelSize(StyleableRes.EasyHorizontalTab_ehtTextSize, (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                16, getResources().getDisplayMetrics())));
        boolean isAnimationEnable = typedArray.getBoolean(StyleableRes.EasyHorizontalTab_ehtTextColorAnimation,
                true);
        typedArray.recycle();
        tabContainer = view.findViewById(ViewIds.tab);
    }

    /**
     * Storing the index first matters, because updateTabStyle then sees this tab as selected. Only
     * this one tab is restyled.
     */
    private void setCurrentIndex(int currentIndex) {
        if (PatchProxy.proxy(new Object[]{currentIndex}, this, changeQuickRedirect, false, 14521, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.currentIndex = currentIndex;
        updateTabStyle(currentIndex);
    }

    /**
     * The selected tab, whose index equals currentIndex, gets the orange background and the
     * selected text colour; any other tab gets the grey background and the normal colour. tabItems
     * must be set and index must be in range, or the array access throws.
     */
    public final void updateTabStyle(int index) {
        if (PatchProxy.proxy(new Object[]{index}, this, changeQuickRedirect, false, 14522, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        TextView textView = tabItems[index].findViewById(ViewIds.tv_tab_item);
        View pill = tabItems[index].findViewById(ViewIds.bg_tab_item);
        if (index != currentIndex) {
            pill.setBackground(pill.getContext().getDrawable(DrawableRes2.bg_rect_light_grey_radius_4));
            textView.setTextColor(textColorNormal);
        } else {
            pill.setBackground(pill.getContext().getDrawable(DrawableRes2.bg_rect_light_orange_radius_4));
            textView.setTextColor(textColorSelected);
        }
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, changeQuickRedirect, false, 14518, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // In the layout editor, nothing beyond the default measure is done.
        if (isInEditMode()) {
            final int width = getMeasuredWidth();
            return;
        }
        // Per-tab width is the measured width split evenly, or the whole width when there are no
        // tabs; for example, 900px over 3 tabs gives 300px.
        int tabWidth;
        if (tabItems == null || tabItems.length == 0) {
            tabWidth = getMeasuredWidth();
        } else {
            tabWidth = getMeasuredWidth() / tabItems.length;
        }
    }

    public void setListener(PageSelectedListener listener) {
        this.listener = listener;
    }

    public void setTabs(String
                                [] tabs) {
        if (PatchProxy.proxy(new Object[]{tabs}, this, changeQuickRedirect, false, 14519, new Class[]{(new String[0]).getClass()}, Void.TYPE).isSupported) {
            return;
        }
        // Null or empty input leaves the current tabs in place.
        if (tabs == null || tabs.length == 0) {
            return;
        }
        // Old items are removed from the container before the array is replaced, so repeated calls
        // do not stack tabs.
        if (tabItems != null) {
            for (ConstraintLayout oldItem : tabItems) {
                tabContainer.removeView(oldItem);
            }
        }
        tabItems = new ConstraintLayout[tabs.length];
        for (int i = 0; i < tabs.length; i++) {
            ConstraintLayout tabItem = (ConstraintLayout) LayoutInflater.from(getContext()).inflate(LayoutIds.layout_horizontal_tab_item, null, false);
            // Zero width with weight 1 gives each tab an equal share of the container.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
            params.weight = 1;
            tabItem.setLayoutParams(params);
            TextView textView = tabItem.findViewById(ViewIds.tv_tab_item);
            textView.setText(tabs[i]);
            final int position = i;
            // A tap only moves the pager. The highlight changes when the pager's listener fires,
            // and with no pager attached the tap does nothing.
            tabItem.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (HorizontalTab.this.viewPager != null) {
                        HorizontalTab.this.viewPager.setCurrentItem(position, true);
                    }
                }
            });
            tabContainer.addView(tabItem);
            tabItems[i] = tabItem;
        }
        // Only tab 0 is restyled here; the other tabs keep the look from the item layout until the
        // pager listener restyles them.
        setCurrentIndex(0);
    }

    public void setTitles(String[] titles) {
        if (PatchProxy.proxy(new Object[]{titles}, this, changeQuickRedirect, false, 14523, new Class[]{(new String[0]).getClass()}, Void.TYPE).isSupported) {
            return;
        }
        if (titles == null || titles.length <= 0) {
            return;
        }
        // Titles are matched to existing tabs by position. tabItems must exist and titles must
        // hold at least one entry per tab, or indexing throws.
        for (int i = 0; i < tabItems.length; i++) {
            TextView textView = tabItems[i].findViewById(ViewIds.tv_tab_item);
            String text = titles[i];
            textView.setText(text);
        }
    }

    public void setViewPager(ViewPager viewPager) {
        if (PatchProxy.proxy(new Object[]{viewPager}, this, changeQuickRedirect, false, 14520, new Class[]{ViewPager.class}, Void.TYPE).isSupported) {
            return;
        }
        this.viewPager = viewPager;
        // Each call adds a new listener to the pager; the pager must be non-null.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrollStateChanged(int state) {
                    // When scrolling settles, every tab is restyled from currentIndex, so all
                    // styles agree with the final page.
                    if (state == ViewPager.SCROLL_STATE_IDLE) {
                        for (int i = 0; i < HorizontalTab.this.tabItems.length; ++i) {
                            HorizontalTab.this.updateTabStyle(i);
                        }
                    }
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int
                        positionOffsetPixels) {
                    Log.d("HorizontalTab", "onPageScrolled: ");
                }

                @Override
                public void onPageSelected(int position) {
                        // The newly selected tab and the previous tab are restyled here.
                        int previous = HorizontalTab.this.currentIndex;
                        HorizontalTab.this.setCurrentIndex(position);
                        // The old tab is restyled after currentIndex moves, so it now compares
                        // unequal and turns normal. Example: moving from tab 0 to page 2 turns tab
                        // 2 selected, then tab 0 normal; only then is the listener told.
                        HorizontalTab.this.updateTabStyle(previous);
                        if (HorizontalTab.this.listener != null) {
                            HorizontalTab.this.listener.onPageSelected(position);
                        }
                    }
            });
    }

    /**
     * Callback that receives the index of the page the pager selected.
     */
    public interface PageSelectedListener {
        void onPageSelected(int index);

    }
}
