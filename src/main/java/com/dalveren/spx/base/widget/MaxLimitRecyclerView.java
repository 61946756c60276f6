/*
 * Caps the measured width and height of a RecyclerView at optional limits read from XML
 * attributes. The constructor reads the attributes once. onMeasure lets RecyclerView measure first
 * and then clamps the result, so the list never reports a size above a set limit.
 */
package com.dalveren.spx.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.base.StyleableRes;

public class MaxLimitRecyclerView extends RecyclerView {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * -1 means no limit, and any value of zero or more is applied, so a limit of 0 collapses that
   * dimension.
   */
  public int maxHeight = -1;
  public int maxWidth = -1;

  public MaxLimitRecyclerView(Context context) {
    this(context, null);
  }

  public MaxLimitRecyclerView(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public MaxLimitRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    readAttributes(attrs);
  }


  public final void readAttributes(AttributeSet attrs) {
    if (PatchProxy.proxy(new Object[]{attrs}, this, changeQuickRedirect, false, 14540, new Class[]{AttributeSet.class}, Void.TYPE).isSupported) {
      return;
    }
    // Without attributes, for example when the view is built from code, both limits stay -1 and
    // measuring is unchanged.
    if (getContext() == null || attrs == null) {
      return;
    }
    TypedArray a = null;
    try {
      a = getContext().obtainStyledAttributes(attrs, StyleableRes.MaxLimitRecyclerView);
      // The hasValue checks keep the -1 default when an attribute is absent, so only a declared
      // dimension replaces it.
      if (a.hasValue(StyleableRes.MaxLimitRecyclerView_limit_maxHeight)) {
        maxHeight = a.getDimensionPixelOffset(StyleableRes.MaxLimitRecyclerView_limit_maxHeight, -1);
      }
      if (a.hasValue(StyleableRes.MaxLimitRecyclerView_limit_maxWidth)) {
        maxWidth = a.getDimensionPixelOffset(StyleableRes.MaxLimitRecyclerView_limit_maxWidth, -1);
      }

    } catch (Exception e) {
      // A failure while reading is logged, and the limits keep whatever values were set before it.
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
    if (PatchProxy.proxy(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, changeQuickRedirect, false, 14541, new Class[]{int.class, int.class}, Void.TYPE).isSupported) {
      return;
    }
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // Example: a list measured at 900 px with maxHeight 600 reports 600, while one measured at 400
    // px keeps 400, because the cap only shrinks.
    boolean needMeasure = maxHeight >= 0 || maxWidth >= 0;
    if (needMeasure) {
      int tempMeasureHeight = getMeasuredHeight();
      int tempMeasureWidth = getMeasuredWidth();
      setMeasuredDimension(
          maxWidth >= 0 && getMeasuredWidth() > maxWidth ? maxWidth : tempMeasureWidth,
          maxHeight >= 0 && getMeasuredHeight() > maxHeight ? maxHeight : tempMeasureHeight);
    }
  }
}
