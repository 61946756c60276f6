package com.dalveren.sc.common.widget.listener;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that ignores a second tap arriving within {@link #MIN_INTERVAL_MS} of the last
 * one, so a double tap does not run the action twice.
 */
public abstract class OnSingleClickListener implements View.OnClickListener {
    public static final long MIN_INTERVAL_MS = 500L;

    private long lastClickTime;

    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_INTERVAL_MS) {
            return;
        }
        lastClickTime = now;
        onSingleClick(v);
    }

    public abstract void onSingleClick(View v);
}
