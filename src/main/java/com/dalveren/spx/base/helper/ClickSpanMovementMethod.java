package com.dalveren.spx.base.helper;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Clicks a link only on a short tap. A down on a link selects it and records the time, and the
 * next up clicks it only within 500 ms.
 */
public final class ClickSpanMovementMethod extends LinkMovementMethod {
  public long lastClickTime = -1L;

  @Override
  public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
    Integer eventAction = event == null ? null : event.getAction();
    if (widget != null
        && ((eventAction != null && eventAction == MotionEvent.ACTION_UP)
            || (eventAction != null && eventAction == MotionEvent.ACTION_DOWN))) {
      // The touch position is moved into layout coordinates by removing padding and adding scroll
      // before the character offset is looked up.
      int x = (int) event.getX();
      int y = (int) event.getY();
      x -= widget.getTotalPaddingLeft();
      y -= widget.getTotalPaddingTop();
      x += widget.getScrollX();
      y += widget.getScrollY();
      Layout layout = widget.getLayout();
      int line = layout.getLineForVertical(y);
      int off = layout.getOffsetForHorizontal(line, x);
      ClickableSpan[] links = null;
      if (buffer != null) {
        links = buffer.getSpans(off, off, ClickableSpan.class);
      }
      // the touched area is a link: select it on down, click it on a quick up
      if (links != null && links.length != 0) {
        // When several spans cover the offset, only the first is used.
        if (eventAction != null && eventAction == MotionEvent.ACTION_UP) {
          // if there is a click in short time,
          // we execute our link action
          // in case of long click we do nothing
          long current = System.currentTimeMillis();
          long DIFF_TIME = 500;
          // Before any down, lastClickTime is -1, so the difference is large and an up alone never
          // clicks.
          if (current - lastClickTime < DIFF_TIME) {
            links[0].onClick(widget);
          }
        } else if (eventAction != null && eventAction == MotionEvent.ACTION_DOWN) {
          Selection.setSelection(
              buffer, buffer.getSpanStart(links[0]), buffer.getSpanEnd(links[0]));
          lastClickTime = System.currentTimeMillis();
        }
        // Down and up on a link are consumed here and never reach the superclass.
        return true;
      } else {
        // the touched area is not a link: clear the selection
        // and let the default handling run
        Selection.removeSelection(buffer);
      }
    }
    return super.onTouchEvent(widget, buffer, event);
  }
}
