/*
 * Clamps a ScrollView's measured size to a maximum width and height. The limits come from XML
 * attributes at construction or from setters that request a new layout. onMeasure runs the normal
 * ScrollView measurement and then replaces each dimension with the smaller of itself and its
 * limit. Content taller than the limit therefore scrolls inside the capped height.
 */
package com.dalveren.spx.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.base.StyleableRes;

public class MaxLimitScrollView extends ScrollView {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Both limits start at 0 and only values above 0 are applied, so 0 or a negative value means no
   * cap, unlike the -1 rule in MaxLimitRecyclerView.
   */
  public int maxHeight;
  public int maxWidth;

  public MaxLimitScrollView(Context context) {
    this(context, null);
  }

  public MaxLimitScrollView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public MaxLimitScrollView(Context context, AttributeSet attrs, int defStyle) {
    this(context, attrs, defStyle, 0);
  }

  public MaxLimitScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    readAttributes(attrs);
  }


  public final void readAttributes(AttributeSet attrs) {
    if (PatchProxy.proxy(new Object[]{attrs}, this, changeQuickRedirect, false, 14542, new Class[]{AttributeSet.class}, Void.TYPE).isSupported) {
      return;
    }
    if (getContext() == null || attrs == null) {
      return;
    }
    TypedArray a = null;
    try {
      a = getContext().obtainStyledAttributes(attrs, StyleableRes.MaxLimitScrollView);
      // When the attribute is missing, the field keeps 0, which means no cap.
      if (a.hasValue(StyleableRes.MaxLimitScrollView_scrollViewMaxHeight)) {
        maxHeight = a.getDimensionPixelOffset(StyleableRes.MaxLimitScrollView_scrollViewMaxHeight, -1);
      }
      if (a.hasValue(StyleableRes.MaxLimitScrollView_scrollViewMaxWidth)) {
        maxWidth = a.getDimensionPixelOffset(StyleableRes.MaxLimitScrollView_scrollViewMaxWidth, -1);
      }

    } catch (Exception e) {
      // A failure while reading is logged, and the fields keep their earlier values.
      e.printStackTrace();
    } finally {
      if (a != null) {
        //回收TypedArray
        a.recycle();
      }
    }
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {


    if (PatchProxy.proxy(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, changeQuickRedirect, false, 14543, new Class[]{int.class, int.class}, Void.TYPE).isSupported) {
      return;
    }
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    int tempMeasureHeight = getMeasuredHeight();
    int tempMeasureWidth = getMeasuredWidth();

    // Example: maxHeight 500 with a measured height of 800 reports 500, while a measured height of
    // 300 stays 300.
    if (maxHeight > 0) {
      tempMeasureHeight = Math.min(maxHeight, getMeasuredHeight());
    }

    if (maxWidth > 0) {
      tempMeasureWidth = Math.min(maxWidth, getMeasuredWidth());
    }

    // This call runs even when there are no limits, and in that case it just repeats the sizes
    // from super.
    setMeasuredDimension(
        tempMeasureWidth, tempMeasureHeight);
  }

  public void setMaxHeight(int maxHeight) {
    if (PatchProxy.proxy(new Object[]{maxHeight}, this, changeQuickRedirect, false, 14544, new Class[]{int.class}, Void.TYPE).isSupported) {
      return;
    }
    this.maxHeight = maxHeight;
    // requestLayout makes onMeasure run again so the new limit takes effect, and passing 0 lifts
    // the cap.
    requestLayout();
  }

  public void setMaxWidth(int maxWidth) {
    if (PatchProxy.proxy(new Object[]{maxWidth}, this, changeQuickRedirect, false, 14545, new Class[]{int.class}, Void.TYPE).isSupported) {
      return;
    }
    // Same as setMaxHeight: a value of 0 or less removes the width cap on the next measure.
    this.maxWidth = maxWidth;
    requestLayout();
  }
}
