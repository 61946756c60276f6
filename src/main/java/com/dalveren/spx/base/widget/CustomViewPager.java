/*
 * A ViewPager whose two touch handlers catch IllegalArgumentException thrown by the superclass,
 * print its stack trace and return false instead of letting it propagate. Both handlers first ask
 * PatchProxy and return its result when it reports the call as supported.
 */
package com.dalveren.spx.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 重载 ViewPager 以处理一些 IllegalArgumentException 异常
 */
public class CustomViewPager extends ViewPager {
  public static ChangeQuickRedirect changeQuickRedirect;

  public CustomViewPager(@NonNull Context context) {
    super(context);
  }

  public CustomViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 14439, new Class[]{MotionEvent.class}, boolean.class);
    if (result.isSupported) {
      return (Boolean) result.result;
    } else {
      // A caught exception ends with false, reporting the event as not consumed by the pager.
      try {
        return super.onTouchEvent(event);
      } catch (IllegalArgumentException e) {
        e.printStackTrace();
      }
      return false;
    }
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{ev}, this, changeQuickRedirect, false, 14440, new Class[]{MotionEvent.class}, boolean.class);
    if (result.isSupported) {
      return (Boolean) result.result;
    } else {
      // A caught exception ends with false, so the pager does not intercept and the event goes on
      // to its children.
      try {
        return super.onInterceptTouchEvent(ev);
      } catch (IllegalArgumentException e) {
        e.printStackTrace();
      }
      return false;
    }
  }
}
