/*
 * Click listener that passes a click to onThrottledClick only when more than intervalMillis have
 * gone by since the last accepted click, and calls onRapidClick for clicks inside that window.
 */
package com.dalveren.spx.base.utils;

import android.os.SystemClock;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class ThrottledClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public long intervalMillis = 1000L;
    public long lastClickTime = 0;

    public ThrottledClickListener() {
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 14209, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        long now = SystemClock.elapsedRealtime();
        // lastClickTime moves only on accepted clicks, so a burst of rapid taps cannot keep
        // extending the window; elapsedRealtime keeps wall-clock changes out of the gap.
        if (now - this.lastClickTime > this.intervalMillis) {
            this.onThrottledClick(v);
            this.lastClickTime = now;
        } else {
            this.onRapidClick();
        }

    }

    public void onRapidClick() {
    }

    public abstract void onThrottledClick(View view);
}
