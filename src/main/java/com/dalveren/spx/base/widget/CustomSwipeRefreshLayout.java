/*
 * Adds pull-up load-more to a SwipeRefreshLayout. dispatchTouchEvent records the raw Y of down and
 * move events. On up, it checks three things: the finger travelled upward by at least the touch
 * slop, nothing is loading, and the last RecyclerView item is visible during a drag. If all hold,
 * it sets loading and calls the OnLoadListener. onLayout looks up the RecyclerView by the id from
 * setAnotherRvId, or by the default id, until one is found. Nothing here clears loading, so no
 * later load fires until setLoading(false) is called. A custom child can also decide pull-down
 * refresh, and nested scrolls are ignored while floatingWindowDrag is set.
 */
package com.dalveren.spx.base.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.base.ViewIds;

public class CustomSwipeRefreshLayout extends SwipeRefreshLayout {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Set true when a load is triggered and blocks repeat requests until it is reset.
   */
  public boolean loading = false;
  /**
   * Raw screen Y of the last down and the last move; downY - upY is the upward drag distance.
   */
  public int downY;
  public int upY;
  public int touchSlop;
  public OnLoadListener onLoadListener;
  /**
   * Looked up in onLayout while null; if no matching child exists it stays null and
   * isLastItemVisible returns false.
   */
  public RecyclerView recyclerView;

  public boolean hasAnotherRvId;
  public int anotherRvId;

  /**
   * While true, onNestedScroll does not forward nested scrolls to SwipeRefreshLayout.
   */
  public boolean floatingWindowDrag; //外部浮窗拖动了

  public CustomSwipeRefreshLayout(Context context) {
    this(context, null);
  }

  public CustomSwipeRefreshLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
  }

  @Override
  public void onLayout(boolean changed, int l, int t, int r, int b) {
    if (PatchProxy.proxy(new Object[]{new Byte(changed ? (byte) 1 : (byte) 0), new Integer(l), new Integer(t), new Integer(r), new Integer(b)}, this, changeQuickRedirect, false, 14435, new Class[]{boolean.class, int.class, int.class, int.class, int.class}, void.class).isSupported) {
      return;
    } else {
      super.onLayout(changed, l, t, r, b);
      // The lookup runs only while the field is null, so setAnotherRvId has no effect once a
      // RecyclerView was found.
      if (recyclerView == null) {
        if (hasAnotherRvId) {
          recyclerView = findViewById(anotherRvId);
        } else {
          recyclerView = findViewById(ViewIds.recycler_view);
        }
      }
    }
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{ev}, this, changeQuickRedirect, false, 14436, new Class[]{MotionEvent.class}, boolean.class);
    if (result.isSupported) {
      return (Boolean) result.result;
    } else {

      switch (ev.getAction()) {
        case MotionEvent.ACTION_DOWN:
          downY = (int) ev.getRawY();
          break;
        case MotionEvent.ACTION_MOVE:
          upY = (int) ev.getRawY();
          break;
        case MotionEvent.ACTION_UP:
          // Requires an upward travel of at least touchSlop and no pending load; for example, down
          // at 800 and last move at 760 with slop 24 gives 40 and passes.
          if (downY - upY >= touchSlop && !loading) {
            if (upY > 0) {
              if (isLastItemVisible()) {
                setLoading(true);
                if (onLoadListener != null) {
                  onLoadListener.onLoad();
                }
              }
            }
          }
          break;
      }
      // Every event is still handed on, so the superclass refresh handling sees the full gesture.
      return super.dispatchTouchEvent(ev);
    }
  }

  public boolean isLastItemVisible() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14437, new Class[0], boolean.class);
    if (result.isSupported) {
      return (Boolean) result.result;
    } else if (recyclerView == null) {
      return false;
    } else {
      // Requires a LinearLayoutManager or a subclass of it; any other manager type makes this cast
      // throw ClassCastException.
      final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
      if (layoutManager == null) {
        return false;
      } else {
        int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
        int childCount = layoutManager.getChildCount();
        int itemCount = layoutManager.getItemCount();
        int state = recyclerView.getScrollState();
        // True only when items are laid out, the last adapter item is visible and the user is
        // still dragging; with 20 items, position 19 must be visible.
        return childCount > 0 && lastVisiblePosition == itemCount - 1 && state == RecyclerView.SCROLL_STATE_DRAGGING;
      }
    }
  }

  @Override
  public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed,
      int dyUnconsumed) {
    if (PatchProxy.proxy(new Object[]{target, new Integer(dxConsumed), new Integer(dyConsumed), new Integer(dxUnconsumed), new Integer(dyUnconsumed)}, this, changeQuickRedirect, false, 14438, new Class[]{View.class, int.class, int.class, int.class, int.class}, void.class).isSupported) {
      return;
    } else if (!floatingWindowDrag) {
      super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
    }
  }

  public void setLoading(boolean loading) {
    this.loading = loading;
  }

  public void setOnLoadListener(OnLoadListener onLoadListener) {
    this.onLoadListener = onLoadListener;
  }

  public void setFloatingWindowDrag(boolean floatingWindowDrag) {
    this.floatingWindowDrag = floatingWindowDrag;
  }

  public void setAnotherRvId(int anotherRvId) {
    this.anotherRvId = anotherRvId;
    hasAnotherRvId = true;
  }

  public View scrollUpChild;

  public void setScrollUpChild(View view) {
    scrollUpChild = view;
  }

  /**
   * A set scrollUpChild decides whether a pull-down scrolls that child instead of starting a
   * refresh; otherwise the superclass check is used.
   */
  @Override
  public boolean canChildScrollUp() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14434, new Class[0], boolean.class);
    if (result.isSupported) {
      return (Boolean) result.result;
    } else if (scrollUpChild != null) {
      // Below API 14, a list can scroll up if its first visible position is past 0 or its first
      // child sits above the top padding, and other views also count a positive scrollY. From API
      // 14, canScrollVertically(-1) alone decides.
      if (Build.VERSION.SDK_INT < 14) {
        if (scrollUpChild instanceof AbsListView) {
          final AbsListView absListView = (AbsListView) scrollUpChild;
          return absListView.getChildCount() > 0
                  && (absListView.getFirstVisiblePosition() > 0 || absListView.getChildAt(0)
                  .getTop() < absListView.getPaddingTop());
        } else {
          return ViewCompat.canScrollVertically(scrollUpChild, -1) || scrollUpChild.getScrollY() > 0;
        }
      } else {
        return ViewCompat.canScrollVertically(scrollUpChild, -1);
      }
    } else {
      return super.canChildScrollUp();
    }
  }

  /**
   * Called from the touch-up path when a pull-up load is triggered; loading stays true until
   * setLoading(false).
   */
  public interface OnLoadListener {

    void onLoad();
  }
}
