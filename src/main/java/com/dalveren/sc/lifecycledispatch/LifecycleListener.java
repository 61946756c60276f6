/*
 * Contract for app lifecycle callbacks; ApplicationLifecycleManager orders implementations by
 * priority, highest first, before forwarding each event.
 */
package com.dalveren.sc.lifecycledispatch;

import android.content.Context;
import android.content.res.Configuration;

import androidx.annotation.NonNull;

public interface LifecycleListener {
    int priority();

    void onAppInit(Context mContext, boolean isMainProcess);

    void onConfigurationChanged(@NonNull Configuration newConfig);

    void onLowMemory();

    void onTrimMemory(int level);
}
