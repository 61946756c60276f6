package com.dalveren.sc.bus.api;

import android.os.Handler;
import android.os.Looper;

/** Main-thread checks and hand-off for the event buses. */
public class MainThreadUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static void runOnMainThread(Runnable runnable) {
        MAIN.post(runnable);
    }
}
