/*
 * Wraps a map so that ancestor views are told not to intercept touches while a gesture runs inside
 * it. The lock is released when the finger lifts. Whether this layout itself intercepts is still
 * left to FrameLayout.
 */
package com.dalveren.spx.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class MapContainerFrameLayout extends FrameLayout {
  public static ChangeQuickRedirect changeQuickRedirect;

  public MapContainerFrameLayout(@NonNull Context context) {
    super(context);
  }

  public MapContainerFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{ev}, this, changeQuickRedirect, false, 14536, new Class[]{MotionEvent.class}, Boolean.TYPE);
    if (result.isSupported) {
      return (Boolean) result.result;
    }
    int action = ev.getAction();
    // Every action other than ACTION_UP, including DOWN, MOVE and CANCEL, keeps the disallow flag
    // set. Only UP clears it, so the parents may intercept the next gesture again.
    if (action == MotionEvent.ACTION_UP) {
      //放手时传递给父控件
      this.requestDisallowInterceptTouchEvent(false);
    } else {
      this.requestDisallowInterceptTouchEvent(true);
    }
    return super.onInterceptTouchEvent(ev);
  }
}
