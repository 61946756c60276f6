/*
 * A row of equal-width text tabs with a sliding indicator bar, kept in step with a ViewPager.
 * setTabs builds one TextView per name, onMeasure splits the measured width evenly into tabWidth,
 * and setViewPager registers a page listener that moves and stretches the indicator and blends tab
 * text colours while the pager scrolls. currentIndex, updated on page selection, decides which way
 * a scroll is read and which tab is coloured as selected when scrolling stops. setTabs must run
 * before the pager scrolls, because the listener indexes tabViews directly.
 */
package com.dalveren.spx.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.dalveren.spx.base.ColorRes2;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.StyleableRes;
import com.dalveren.spx.base.ViewIds;

import java.util.ArrayList;

public class EasyHorizontalTab extends FrameLayout {

    public TextView[] tabViews;

    public LinearLayout tabLayout;

    public View indicator;

    public View bottomDivider;

    public ViewPager viewPager;

    public OnTabChangeListener listener;

    /**
     * Width of one tab in pixels, recomputed in every onMeasure; it is 0 until the first measure.
     */
    public float tabWidth;
    //长度
    public float indicatorWidth;
    //颜色
    public int indicatorColor;

    public int textColorNormal;

    public int textColorSelected;

    public int textSize;

    public boolean indicatorAnimation;

    public boolean textColorAnimation;

    /**
     * Index of the selected page, changed by setTabs (reset to 0), onPageSelected and
     * setCurrentTab.
     */
    public int currentIndex;

    public EasyHorizontalTab(@NonNull Context context) {
        this(context, null);
    }

    public EasyHorizontalTab(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EasyHorizontalTab(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int
            defStyleAttr) {
        super(context, attrs, defStyleAttr);

        View view = LayoutInflater.from(context).inflate(LayoutIds.layout_easy_horizontal_tab, this, true);

        //参数初始化
        TypedArray array = context.getTheme().obtainStyledAttributes(attrs, StyleableRes.EasyHorizontalTab, defStyleAttr, 0);

        // Defaults are a 30dp indicator and 16sp text, both converted to pixels; the text size is
        // later applied in px units to match.
        indicatorWidth = array.getDimensionPixelSize(StyleableRes.EasyHorizontalTab_ehtIndicatorWidth, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, getResources().getDisplayMetrics()));
        int defIndicatorColor = ContextCompat.getColor(context, ColorRes2.orange_light);
        indicatorColor = array.getColor(StyleableRes.EasyHorizontalTab_ehtIndicatorColor, defIndicatorColor);

        textColorNormal = array.getColor(StyleableRes.EasyHorizontalTab_ehtTextColorNormal, Color.parseColor("#333333"));
        // The selected text colour defaults to the resource orange, not to an indicatorColor that
        // XML may have set.
        textColorSelected = array.getColor(StyleableRes.EasyHorizontalTab_ehtTextColorSelected, defIndicatorColor);

        textSize = array.getDimensionPixelSize(StyleableRes.EasyHorizontalTab_ehtTextSize, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        indicatorAnimation = array.getBoolean(StyleableRes.EasyHorizontalTab_ehtIndicatorAnimation, true);
        textColorAnimation = array.getBoolean(StyleableRes.EasyHorizontalTab_ehtTextColorAnimation, true);

        final boolean showIndicatorBottomDivider = array.getBoolean(
                StyleableRes.EasyHorizontalTab_ehtShowIndicatorBottomDivider, false);

        array.recycle();

        tabLayout = view.findViewById(ViewIds.tab);
        indicator = view.findViewById(ViewIds.indicator);
        indicator.setBackgroundColor(indicatorColor);
        bottomDivider = view.findViewById(ViewIds.bottom_divider);
        bottomDivider.setVisibility(showIndicatorBottomDivider ? VISIBLE : GONE);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (isInEditMode()) {
            tabWidth = getMeasuredWidth();
        } else {
            // Integer division: a 1080px width with 7 tabs gives 154px per tab, dropping the
            // remainder.
            tabWidth = tabViews == null || tabViews.length == 0 ? getMeasuredWidth() : getMeasuredWidth() / tabViews.length;
            // An indicator width of 0 or less from XML means match one tab, applied once the first
            // positive tabWidth is known.
            if (indicatorWidth <= 0 && tabWidth > 0) {
                indicatorWidth = tabWidth;
                ViewGroup.LayoutParams layoutParams = indicator.getLayoutParams();
                layoutParams.width = (int) indicatorWidth;
                indicator.setLayoutParams(layoutParams);
            }
        }
    }

    public void setListener(OnTabChangeListener listener) {
        this.listener = listener;
    }

    /**
     * A null or empty array keeps the current tabs. Otherwise the old TextViews are removed first,
     * so repeated calls do not stack tabs.
     */
    public void setTabs(String[] names) {
        if (names == null || names.length == 0) {
            return;
        }

        if (tabViews != null) {
            for (TextView oldTab : tabViews) {
                tabLayout.removeView(oldTab);
            }
        }

        tabViews = new TextView[names.length];

        for (int i = 0; i < names.length; i++) {
            TextView textView = new TextView(getContext());
            LinearLayout.LayoutParams layoutParams =
                    new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
            // Zero width with weight 1 shares the row equally among all tabs.
            layoutParams.weight = 1;
            textView.setLayoutParams(layoutParams);

            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            textView.setTextColor(textColorNormal);
            textView.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
            textView.setText(names[i]);
            textView.setGravity(Gravity.CENTER);

            final int position = i;
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping a tab before a pager is attached does nothing.
                    if (viewPager != null) {
                        viewPager.setCurrentItem(position, true);
                    }
                }
            });

            tabLayout.addView(textView);
            tabViews[i] = textView;
        }

        // Centres the indicator under the first tab using the tabWidth from the last measure;
        // every tab starts in the normal colour.
        float defIndicatorX = (tabWidth / 2) - (indicatorWidth / 2);
        indicator.setX(defIndicatorX);
        setCurrentIndex(0);
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                // When scrolling stops every tab is recoloured from currentIndex, clearing any
                // partly blended colour left by onPageScrolled.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    for (int i = 0; i < tabViews.length; i++) {
                        if (i != currentIndex) {
                            tabViews[i].setTextColor(textColorNormal);
                        } else {
                            tabViews[i].setTextColor(textColorSelected);
                        }
                    }
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The indicator follows the left tab plus the scrolled fraction of a tab: with
                // tabWidth 360, indicatorWidth 90, position 0 and offset 0.5, x = 0 + 180 + 180 -
                // 45 = 315.
                float targetX = tabViews[position].getLeft() + tabWidth * positionOffset + (tabWidth /
                        2) - (indicatorWidth / 2);
                indicator.setX(targetX);

                // Once onPageSelected moves currentIndex mid-swipe, position names the other tab,
                // so the offset is measured from that side instead.
                if (position != currentIndex) {
                    positionOffset = 1 - positionOffset;
                }

                //长度变化量
                if (indicatorAnimation) {
                    // The width factor is 3.2p² - 3.2p + 1: 1 at p = 0 or 1 and 0.2 at p = 0.5, so
                    // the bar shrinks mid-swipe and regains full width at rest. The curve is
                    // symmetric, so the flip above does not change it.
                    float scaleX = 3.2f * positionOffset;
                    float increaseScaleX = positionOffset * scaleX - scaleX + 1;
                    ViewGroup.LayoutParams layoutParams = indicator.getLayoutParams();
                    layoutParams.width = (int) (indicatorWidth * increaseScaleX);
                    indicator.setLayoutParams(layoutParams);
                }

                if (textColorAnimation) {
                    int textColorFrom = textColorSelected;
                    int textColorTo = textColorNormal;

                    // XOR swap of the two colours. Combined with the flipped offset, each tab gets
                    // the same blend of the raw offset as it would without the flip.
                    if (position != currentIndex) {
                        textColorFrom = textColorFrom ^ textColorTo;
                        textColorTo = textColorFrom ^ textColorTo;
                        textColorFrom = textColorFrom ^ textColorTo;
                    }

                    tabViews[position].setTextColor(blendColor(positionOffset, textColorFrom, textColorTo));

                    // The last tab has no right neighbour to recolour.
                    if (position + 1 < tabViews.length) {
                        tabViews[position + 1].setTextColor(blendColor(positionOffset, textColorTo, textColorFrom));
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Colours are not changed here; they settle in the idle pass.
                setCurrentIndex(position);
                if (listener != null) {
                    listener.onPageSelected(position);
                }
            }
        });
    }

    /**
     * Linear blend of each ARGB channel, truncated toward zero: ratio 0 returns color1, ratio 1
     * returns color2, and red going from 0 to 255 at 0.5 gives 127.
     */
    public static int blendColor(float ratio, int color1, int color2)
    {
        int alpha1 = Color.alpha(color1);
        int red1 = Color.red(color1);
        int blue1 = Color.blue(color1);
        int green1 = Color.green(color1);

        int alpha2 = Color.alpha(color2);
        int red2 = Color.red(color2);
        int blue2 = Color.blue(color2);
        int green2 = Color.green(color2);

        int alpha3 = (int)(alpha1 + (alpha2 - alpha1) * ratio);
        int red3 = (int)(red1 + (red2 - red1) * ratio);
        int green3 = (int)(green1 + (green2 - green1) * ratio);
        int blue3 = (int)(blue1 + (blue2 - blue1) * ratio);
        return Color.argb(alpha3, red3, green3, blue3);
    }

    private void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public interface OnTabChangeListener {
        void onPageSelected(int position);
    }

    /**
     * Needs both a pager and tabs, and a position within range. Only the target tab is recoloured
     * here; the others are recoloured only by the idle-state pass.
     */
    public void setCurrentTab(final int position, boolean smoothScroll) {
        setCurrentIndex(position);
        viewPager.setCurrentItem(position, smoothScroll);
        tabViews[position].setTextColor(textColorSelected);
    }

    /**
     * Runs only when both lists are non-empty and equal in size, and tabs must already exist. Each
     * tab's text becomes its name plus the count in brackets, e.g. "Open (3)".
     */
    public void setTabSubtitles(@Nullable final String[] orders, ArrayList<String> counts) {
        if (orders != null && counts != null && orders.length > 0 && orders.length == counts.size()) {
            for (int i = 0; i < Math.min(tabViews.length, orders.length); i++) {
                String topBarTitle = orders[i] + " (" + counts.get(i) + ")";

                tabViews[i].setText(topBarTitle);
            }
        }
    }
}
