/*
 * Handles a screen-off broadcast by calling notifyBackground, which calls onBackground;
 * onBackground has an empty body, so receiving the broadcast has no further effect.
 */
package com.dalveren.sc.common.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AppLifeCycleListener {

    public static boolean identity(boolean condition) {
        return condition;
    }

    public static class ScreenOffReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            AppLifeCycleListener.identity(true);
            AppLifeCycleListener.notifyBackground();
        }
    }

    public static void notifyBackground() {
        onBackground();
    }

    public static void onBackground() {
    }
}
