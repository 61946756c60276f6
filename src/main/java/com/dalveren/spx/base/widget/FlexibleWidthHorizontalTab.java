/*
 * Draws a row of text tabs sized to their titles, with a coloured indicator that slides and
 * resizes as a bound ViewPager scrolls. The constructor inflates the layout and reads styled
 * attributes for padding, colours, text size and the bottom divider. setTabs builds one TextView
 * per title and stores its measured width in tabWidths. setViewPager attaches a page-change
 * listener that moves the indicator, interpolates its width between neighbouring tabs and blends
 * text colours; the same listener records the selected page and resets colours when the pager goes
 * idle. currentIndex is the shared state that tells those calculations which way the scroll is
 * heading.
 */
package com.dalveren.spx.base.widget;

import android.content.Context;
import android.content.res.Resources;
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

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.StyleableRes;
import com.dalveren.spx.base.ViewIds;

public class FlexibleWidthHorizontalTab extends FrameLayout {
  /**
   * Patch hook consulted by the proxied methods; a supported proxy call returns early with the
   * proxy's result.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  public View indicator;

  public View bottomDivider;

  public TextView[] tabViews;
  public LinearLayout tabContainer;

  // tab widths are variable, so keep them here
  public float[] tabWidths;
  /**
   * Horizontal padding in pixels, added to each tab's width; half of it sits before the text,
   * which is why the indicator x adds tabPadding / 2.
   */
  public float tabPadding;
  /**
   * Pixel size, applied with COMPLEX_UNIT_PX so the sp default is scaled only once, when it is
   * read.
   */
  public int textSize;
  /**
   * Width last computed in onPageScrolled; it is written to the indicator's layout params on each
   * scroll frame.
   */
  public float indicatorWidth;

  public int indicatorColor;
  public int textColorNormal;
  public int textColorSelected;
  public boolean textColorAnimation;

  public ViewPager viewPager;

  /**
   * The tab treated as the scroll origin: onPageScrolled compares the pager position with it to
   * pick the direction of the width and colour interpolation.
   */
  public int currentIndex;

  public FlexibleWidthHorizontalTab(@NonNull Context context) {
    this(context, null);
  }

  public FlexibleWidthHorizontalTab(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public FlexibleWidthHorizontalTab(
      @NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    LayoutInflater inflater = LayoutInflater.from(context);
    // With attachToRoot true, the inflated views are added to this FrameLayout, and the views
    // found below are its children.
    View rootView = inflater.inflate(LayoutIds.layout_flexible_width_horizontal_tab, this, true);
    Resources.Theme theme = context.getTheme();
    TypedArray typedArray =
        theme.obtainStyledAttributes(
            attrs, StyleableRes.FlexibleWidthHorizontalTab, defStyleAttr, 0);
    // The default is 16dp converted to pixels with the display metrics, used when the attribute is
    // absent.
    tabPadding =
        typedArray.getDimensionPixelSize(
            StyleableRes.FlexibleWidthHorizontalTab_fhtTabPadding,
            (int)
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics()));
    int defaultIndicatorColor =
        ContextCompat.getColor(context, com.dalveren.spx.base.ColorRes2.orange_light);
    indicatorColor =
        typedArray.getColor(
            StyleableRes.FlexibleWidthHorizontalTab_fhtIndicatorColor, defaultIndicatorColor);
    // The selected text colour shares the indicator's default, so without attributes the selected
    // tab and the indicator match.
    textColorNormal =
        typedArray.getColor(
            StyleableRes.FlexibleWidthHorizontalTab_fhtTextColorNormal, Color.parseColor("#333333"));
    textColorSelected =
        typedArray.getColor(
            StyleableRes.FlexibleWidthHorizontalTab_fhtTextColorSelected, defaultIndicatorColor);
    textSize =
        typedArray.getDimensionPixelSize(
            StyleableRes.FlexibleWidthHorizontalTab_fhtTextSize,
            (int)
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
    textColorAnimation =
        typedArray.getBoolean(StyleableRes.FlexibleWidthHorizontalTab_fhtTextColorAnimation, true);
    boolean showBottomDivider =
        typedArray.getBoolean(
            StyleableRes.FlexibleWidthHorizontalTab_fhtShowIndicatorBottomDivider, false);
    // Recycled only after every attribute has been read; reading from the TypedArray after this is
    // not allowed.
    typedArray.recycle();

    // init views
    tabContainer = rootView.findViewById(ViewIds.tab);
    indicator = rootView.findViewById(ViewIds.indicator);
    indicator.setBackgroundColor(indicatorColor);
    bottomDivider = rootView.findViewById(ViewIds.bottom_divider);
    // GONE, unlike INVISIBLE, also removes the divider from layout when it is hidden.
    bottomDivider.setVisibility(showBottomDivider ? VISIBLE : GONE);
  }

  /**
   * Interpolates each ARGB channel from startColor to endColor by radio.
   */
  public static int blendColor(float radio, int startColor, int endColor) {
    PatchProxyResult result =
        PatchProxy.proxy(
            new Object[] {new Float(radio), new Integer(startColor), new Integer(endColor)},
            null,
            changeQuickRedirect,
            true,
            14505,
            new Class[] {float.class, int.class, int.class},
            int.class);
    if (result.isSupported) {
      return (Integer) result.result;
    }
    // Worked example: at radio 0.5, alpha 255 to 0 gives 255 - 127.5 = 127.5, which the int cast
    // truncates to 127; radio 0 returns startColor and radio 1 returns endColor.
    int startRed = Color.red(startColor);
    int startBlue = Color.blue(startColor);
    int startGreen = Color.green(startColor);
    int startAlpha = Color.alpha(startColor);

    int endRed = Color.red(endColor);
    int endBlue = Color.blue(endColor);
    int endGreen = Color.green(endColor);
    int endAlpha = Color.alpha(endColor);

    int resultAlpha = (int) (startAlpha + (endAlpha - startAlpha) * radio);
    int resultRed = (int) (startRed + (endRed - startRed) * radio);
    int resultGreen = (int) (startGreen + (endGreen - startGreen) * radio);
    int resultBlue = (int) (startBlue + (endBlue - startBlue) * radio);
    return Color.argb(resultAlpha, resultRed, resultGreen, resultBlue);
  }

  private void setCurrentIndex(int currentIndex) {
    this.currentIndex = currentIndex;
  }

  public int getCurrentIndex() {
    return currentIndex;
  }

  public void selectTab(int tabIndex, boolean smooth) {
    if (PatchProxy.proxy(
            new Object[] {new Integer(tabIndex), new Byte(smooth ? (byte) 1 : (byte) 0)},
            this,
            changeQuickRedirect,
            false,
            14504,
            new Class[] {int.class, boolean.class},
            void.class)
        .isSupported) {
      return;
    }
    // setTabs and setViewPager must be called first, and tabIndex must lie within the tabs. Every
    // other tab is set back to normal here, since the pager may not pass through idle.
    setCurrentIndex(tabIndex);
    viewPager.setCurrentItem(tabIndex, smooth);
    for (TextView tabView : tabViews) {
      tabView.setTextColor(textColorNormal);
    }
    tabViews[tabIndex].setTextColor(textColorSelected);
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    if (PatchProxy.proxy(
            new Object[] {new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)},
            this,
            changeQuickRedirect,
            false,
            14499,
            new Class[] {int.class, int.class},
            void.class)
        .isSupported) {
      return;
    }
    // Measuring is left entirely to FrameLayout; only the patch hook is added.
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  /**
   * Creates one tab view per title.
   *
   * @param tabs tab titles
   */
  public void setTabs(String[] tabs) {

    if (PatchProxy.proxy(
            new Object[] {tabs},
            this,
            changeQuickRedirect,
            false,
            14500,
            new Class[] {String[].class},
            void.class)
        .isSupported) {
      return;
    }

    // A null or empty array leaves the existing tabs and arrays untouched.
    if (tabs == null || tabs.length == 0) {
      return;
    }
    tabContainer.removeAllViews();
    tabViews = new TextView[tabs.length];
    tabWidths = new float[tabs.length];
    for (int i = 0; i < tabs.length; i++) {
      TextView tabView = new TextView(getContext());
      tabView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
      tabView.setTextColor(textColorNormal);
      tabView.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
      tabView.setText(tabs[i]);
      // measured text width plus a small margin
      int tabWidth = (int) (tabView.getPaint().measureText(tabs[i], 0, tabs[i].length()) + 2);
      tabWidths[i] = tabWidth;
      tabView.setLayoutParams(new LinearLayout.LayoutParams(tabWidth + (int) tabPadding, -1));
      tabView.setGravity(Gravity.CENTER);
      final int tabIndex = i;
      tabView.setOnClickListener(
          new OnClickListener() {
            @Override
            public void onClick(View v) {
              if (viewPager != null) {
                // A click only moves the pager; the selected index and the colours are updated
                // through the page-change listener.
                viewPager.setCurrentItem(tabIndex, true);
              }
            }
          });
      tabContainer.addView(tabView);
      tabViews[i] = tabView;
    }
    // The indicator and index go back to the first tab, but its width is not set until the first
    // scroll callback.
    indicator.setX(0);
    this.setCurrentIndex(0);
  }

  public void setViewPager(ViewPager viewPager) {
    if (PatchProxy.proxy(
            new Object[] {viewPager},
            this,
            changeQuickRedirect,
            false,
            14501,
            new Class[] {ViewPager.class},
            void.class)
        .isSupported) {
      return;
    }

    this.viewPager = viewPager;
    // The listener reads tabWidths and tabViews, so setTabs must have run before the pager reports
    // a scroll.
    viewPager.addOnPageChangeListener(
        new ViewPager.OnPageChangeListener() {
          @Override
          public void onPageScrolled(
              int position, float positionOffset, int positionOffsetPixels) {
            // offset measures progress away from currentIndex: when the pager reports the tab to
            // the left of currentIndex, it is 1 - positionOffset, so 0 always means the current
            // tab.
            float offset =
                (position == getCurrentIndex()) ? positionOffset : 1f - positionOffset;
            if (tabWidths.length > position + 1) {
              // interpolate between the widths of the two neighbouring tabs
              float startWidth =
                  (position == getCurrentIndex())
                      ? tabWidths[position]
                      : tabWidths[position + 1];
              float endWidth =
                  (position == getCurrentIndex())
                      ? tabWidths[position + 1]
                      : tabWidths[position];

              // Forward example: current 0, position 0, widths 100 and 60, offset 0.25 gives 100 -
              // 40 * 0.25 = 90. Backward example: current 1, position 0, positionOffset 0.75 gives
              // offset 0.25, start 60 and end 100, so 70.
              float deltaWidth = endWidth - startWidth;
              float baseWidth = startWidth;
              indicatorWidth = baseWidth + deltaWidth * offset;
            } else {
              // last tab: width follows 3.2x^2 - 3.2x + 1, full at 0 and 1, smallest at 0.5
              float scale = 3.2f * offset;
              // At offset 0.5 the scale is 1.6 and the factor is 0.8 - 1.6 + 1 = 0.2, so the
              // indicator shrinks to a fifth of the last tab's width.
              indicatorWidth = tabWidths[position] * (scale * offset - scale + 1f);
            }

            ViewGroup.LayoutParams params = indicator.getLayoutParams();
            params.width = (int) indicatorWidth;
            indicator.setLayoutParams(params);
            // The position uses the raw positionOffset, not offset. For example, a tab with left
            // 0, width 100, padding 32 and positionOffset 0.5 gives 0 + 132 * 0.5 + 16 = 82.
            float indicatorX =
                tabViews[position].getLeft()
                    + (tabWidths[position] + tabPadding) * positionOffset
                    + tabPadding / 2;
            indicator.setX(indicatorX);
            if (textColorAnimation) {
              int textColorFrom = textColorSelected;
              int textColorTo = textColorNormal;
              if (position != getCurrentIndex()) {
                // The three XORs swap textColorFrom and textColorTo, so when moving back toward a
                // lower tab the blend runs from normal to selected.
                textColorFrom ^= textColorTo;
                textColorTo = textColorFrom ^ textColorTo;
                textColorFrom = textColorFrom ^ textColorTo;
              }
              int color = blendColor(offset, textColorFrom, textColorTo);
              tabViews[position].setTextColor(color);

              if (position + 1 < tabViews.length) {
                // The neighbour gets the reverse blend, so at any offset the two tabs trade
                // colours symmetrically.
                int targetColor = blendColor(offset, textColorTo, textColorFrom);
                tabViews[position + 1].setTextColor(targetColor);
              }
            }
          }

          @Override
          public void onPageSelected(int position) {
            // Recording the index here makes later scroll frames measure progress from the newly
            // selected page.
            applyCurrentIndex(FlexibleWidthHorizontalTab.this, position);
          }

          @Override
          public void onPageScrollStateChanged(int state) {
            // State 0 is ViewPager.SCROLL_STATE_IDLE; once scrolling settles, every tab is set to
            // its exact normal or selected colour, replacing any blended value.
            if (state == 0) {
              for (int i = 0; i < getTabViews(FlexibleWidthHorizontalTab.this).length; i++) {
                if (i != getCurrentIndex()) {
                  getTabViews(FlexibleWidthHorizontalTab.this)[i]
                      .setTextColor(getTextColorNormal(FlexibleWidthHorizontalTab.this));
                } else {
                  getTabViews(FlexibleWidthHorizontalTab.this)[i]
                      .setTextColor(getTextColorSelected(FlexibleWidthHorizontalTab.this));
                }
              }
            }
          }
        });
  }

  /**
   * Static entry point used by onPageSelected to store the index, routed through the patch proxy
   * like the instance methods.
   */
  public static void applyCurrentIndex(FlexibleWidthHorizontalTab fwh, int index) {
    if(PatchProxy.proxy(new Object[]{fwh,new Integer(index)},null,changeQuickRedirect,true,14506,new Class[]{FlexibleWidthHorizontalTab.class,Integer.TYPE},Void.TYPE).isSupported)return;
    fwh.setCurrentIndex(index);
  }

  /**
   * Static accessors read or write one field of the given instance; the page-change listener reads
   * the tab views and the two text colours through them.
   */
  public static int getTextColorNormal(FlexibleWidthHorizontalTab fwh) {
    return fwh.textColorNormal;
  }

  public static int getTextColorSelected(FlexibleWidthHorizontalTab fwh) {
    return fwh.textColorSelected;
  }

  public static TextView[] getTabViews(FlexibleWidthHorizontalTab fwh) {
    return fwh.tabViews;
  }

  public static boolean isTextColorAnimation(FlexibleWidthHorizontalTab fwh) {
    return fwh.textColorAnimation;
  }

  public static float getTabPadding(FlexibleWidthHorizontalTab fwh) {
    return fwh.tabPadding;
  }

  public static float[] getTabWidths(FlexibleWidthHorizontalTab fwh) {
    return fwh.tabWidths;
  }

  public static float getIndicatorWidth(FlexibleWidthHorizontalTab fwh) {
    return fwh.indicatorWidth;
  }

  /**
   * Returns the value just stored, so callers can assign and read it in one expression.
   */
  public static float setIndicatorWidth(FlexibleWidthHorizontalTab fwh, float indicatorWidth) {
    fwh.indicatorWidth = indicatorWidth;
    return fwh.indicatorWidth;
  }

  public static View getIndicator(FlexibleWidthHorizontalTab fwh) {
    return fwh.indicator;
  }

  public static ViewPager getViewPager(FlexibleWidthHorizontalTab fwh) {
    return fwh.viewPager;
  }

  public static int readCurrentIndex(FlexibleWidthHorizontalTab fwh) {
    return fwh.currentIndex;
  }
}
