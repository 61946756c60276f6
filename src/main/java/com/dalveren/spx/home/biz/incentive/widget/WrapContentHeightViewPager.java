/*
 * A ViewPager whose height follows the page currently shown instead of the height it is given.
 * onMeasure measures the child at the current item index with an unconstrained height, then
 * measures the pager with exactly that height. The page-change listener requests a new layout on
 * each selection, so the height is worked out again for the new page.
 */
package com.dalveren.spx.home.biz.incentive.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.base.widget.CustomViewPager;

public class WrapContentHeightViewPager extends CustomViewPager {

  public static ChangeQuickRedirect changeQuickRedirect;

  public WrapContentHeightViewPager(Context context) {
    this(context, null);
  }

  public WrapContentHeightViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
    initPageChangeListener();
  }

  public final void initPageChangeListener() {
    Object[] args = new Object[0];
    PatchProxyResult proxyResult =
        PatchProxy.proxy(
            args, this, changeQuickRedirect, false, 19330, new Class[0], void.class);
    if (proxyResult.isSupported) {
      return;
    }
    addOnPageChangeListener(
        new ViewPager.OnPageChangeListener() {
          @Override
          public void onPageScrolled(
              int position, float positionOffset, int positionOffsetPixels) {}

          @Override
          public void onPageSelected(int position) {
            // Triggers a new measure pass so onMeasure can take the newly selected page's height.
            requestLayout();
          }

          @Override
          public void onPageScrollStateChanged(int state) {}
        });
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    Object[] args = {widthMeasureSpec, heightMeasureSpec};
    PatchProxyResult proxyResult =
        PatchProxy.proxy(
            args,
            this,
            changeQuickRedirect,
            false,
            19329,
            new Class[] {int.class, int.class},
            void.class);
    if (proxyResult.isSupported) {
      return;
    }

    int currentIndex = getCurrentItem();
    // With no child at the current index, such as when there are no pages yet, the normal
    // ViewPager measuring is used.
    if (getChildCount() <= currentIndex) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      return;
    }

    View child = getChildAt(currentIndex);
    // Worked example: if the child measures 240px tall with no height limit, the pager is measured
    // with an EXACTLY 240px height spec, and the width spec passes through unchanged.
    child.measure(
        widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
    int childHeight = child.getMeasuredHeight();
    heightMeasureSpec =
        View.MeasureSpec.makeMeasureSpec(childHeight, View.MeasureSpec.EXACTLY);
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }
}
