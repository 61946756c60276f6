/*
 * Process-wide singleton wrapping a Handler bound to the main looper, so any thread can schedule
 * runnables on the UI thread with a delay or cancel them. The instance lives in a nested holder
 * class and is created when that class is initialized.
 */
package com.dalveren.sc.common.base;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

public class MainHandler {
    public static class InstanceHolder {
        public static MainHandler instance = new MainHandler();

        @NonNull
        public static MainHandler getInstance() {
            return InstanceHolder.instance;
        }
    }

    public Handler handler;

    public MainHandler() {
        handler = new Handler(Looper.getMainLooper());
    }

    @NonNull
    public static MainHandler getInstance() {
        return InstanceHolder.getInstance();
    }

    public void postDelayed(@NonNull Runnable runnable, long delayInMillis) {
        handler.postDelayed(runnable, delayInMillis);
    }

    public void removeCallbacks(@NonNull Runnable runnable) {
        // Removes every pending post of this same Runnable object, so callers must keep the
        // reference they posted.
        handler.removeCallbacks(runnable);
    }
}
