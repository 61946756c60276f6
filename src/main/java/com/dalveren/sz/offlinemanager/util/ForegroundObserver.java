package com.dalveren.sz.offlinemanager.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Watches the app's started activities: the first one started calls onEnterForeground, the last
 * one stopped calls onEnterBackground. A configuration change does not count as leaving.
 */
public class ForegroundObserver implements Application.ActivityLifecycleCallbacks {

    public interface Callback {
        void onEnterForeground();

        void onEnterBackground();
    }

    private int startedCount = 0;
    private boolean changingConfigurations = false;
    @Nullable
    private Callback callback;

    public ForegroundObserver(@NonNull Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    public void setCallback(@Nullable Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        startedCount++;
        if (startedCount == 1 && !changingConfigurations && callback != null) {
            callback.onEnterForeground();
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        if (startedCount > 0) {
            startedCount--;
        }
        changingConfigurations = activity.isChangingConfigurations();
        if (startedCount == 0 && !changingConfigurations && callback != null) {
            callback.onEnterBackground();
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }
}
