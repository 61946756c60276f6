/*
 * Helper methods for lifecycle listeners: getPriority returns 0 for every listener, and the three
 * dispatch methods leave their arguments untouched.
 */
package com.dalveren.sc.lifecycledispatch;

import android.content.res.Configuration;

public final class LifecycleDispatchUtil {

    public static int getPriority(LifecycleListener listener) {
        return 0;
    }

    public static void dispatchTrimMemory(LifecycleListener listener, int level) {
    }

    public static void dispatchLowMemory(LifecycleListener listener) {
    }

    public static void dispatchConfigurationChanged(LifecycleListener listener, Configuration
            newConfig) {
    }
}
