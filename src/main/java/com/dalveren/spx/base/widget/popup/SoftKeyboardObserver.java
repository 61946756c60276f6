/*
 * Infers the soft keyboard showing or hiding from changes in the height of the anchor window's
 * visible display frame, checked on every global layout pass. The first pass only stores a
 * baseline height. After that, a drop of more than 200 px is reported as shown and a rise of more
 * than 200 px as hidden, each with the difference, and the baseline moves only when one of these
 * fires.
 */
package com.dalveren.spx.base.widget.popup;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class SoftKeyboardObserver {
  public View anchorView;
  public SoftKeyboardListener listener;
  /**
   * Zero means no baseline yet. The first measurement after attaching sets it.
   */
  public int lastVisibleHeight;

  public interface SoftKeyboardListener {

    void onKeyboardShown(int height);

    void onKeyboardHidden(int height);
  }

  public static void attach(View anchorView, SoftKeyboardListener listener) {
    // The observer stays alive through the layout listener it registers, so callers need not keep
    // it.
    new SoftKeyboardObserver(anchorView).setOnSoftKeyBoardChangeListener(listener);
  }

  public SoftKeyboardObserver(View anchorView) {
    this.anchorView = anchorView;
    anchorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        Rect visibleFrame = new Rect();
        SoftKeyboardObserver.this.anchorView.getWindowVisibleDisplayFrame(visibleFrame);
        int visibleHeight = visibleFrame.height();
        System.out.println("" + visibleHeight);
        if (lastVisibleHeight == 0) {
          lastVisibleHeight = visibleHeight;
        } else {
          if (lastVisibleHeight == visibleHeight) {
            //一般认为此时没有布局变化,不予处理
            return;
          }

          // Example: the height goes from 1800 to 1100, so onKeyboardShown(700) is called and the
          // baseline becomes 1100. A change of 200 or less is ignored and leaves the baseline
          // unchanged.
          if (lastVisibleHeight - visibleHeight > 200) {
            //变小了,认为是软键盘弹出了
            if (listener != null) {
              listener.onKeyboardShown(lastVisibleHeight - visibleHeight);
            }
            lastVisibleHeight = visibleHeight;
            return;
          }

          if (visibleHeight - lastVisibleHeight > 200) {
            //变大了,认为是软键盘收起了
            if (listener != null) {
              listener.onKeyboardHidden(visibleHeight - lastVisibleHeight);
            }
            lastVisibleHeight = visibleHeight;
          }

        }
      }
    });

  }

  private void setOnSoftKeyBoardChangeListener(SoftKeyboardListener listener) {
    this.listener = listener;
  }
}
