/*
 * Lets a click through only once per main-loop pass. onClick clears the shared ready flag, posts
 * resetReady to the clicked view, and forwards to onThrottledClick. Taps that arrive before the
 * posted runnable runs are dropped. throttle adapts a plain listener to this form.
 */
package com.dalveren.spx.ui.widget;

import android.view.View;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * A click listener that runs the delegate onClick at most once until a reset posted to the
 * clicked view has run.
 */
public abstract class DebouncedClickListener implements View.OnClickListener {
  public static ChangeQuickRedirect changeQuickRedirect;

  public boolean ready = true;
  public final Runnable resetReady = () -> this.ready = true;

  @Nullable
  public static View.OnClickListener throttle(View.OnClickListener inner) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inner}, null, changeQuickRedirect, true, 158,
        new Class[]{View.OnClickListener.class}, View.OnClickListener.class);
    if (result.isSupported) {
      return (View.OnClickListener) result.result;
    }
    // Null comes back as null, and a listener that is already debounced is returned as is, so it
    // is never wrapped twice.
    if (inner == null || inner instanceof DebouncedClickListener) {
      return inner;
    }
    return new DebouncedClickListener() {
      @Override
      public void onThrottledClick(View v) {
        inner.onClick(v);
      }
    };
  }

  @Override
  public final void onClick(View v) {
    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 157, new Class[]{View.class},
        void.class).isSupported) {
      return;
    }
    if (ready) {
      ready = false;
      // The reset is queued before the delegate runs, so it is already pending even if
      // onThrottledClick throws.
      v.post(resetReady);
      onThrottledClick(v);
    }
  }

  public abstract void onThrottledClick(View v);
}
