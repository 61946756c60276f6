package com.dalveren.sc.autotracker.callbacks;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.sc.autotracker.AutoTracker;

/**
 * Gives each activity shown a new screen instance id.
 */
public class AutoTrackerLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    @Nullable
    private Activity lastResumed;

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        if (activity != lastResumed) {
            lastResumed = activity;
            AutoTracker.getInstance().onNewScreen();
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        if (lastResumed == activity) {
            lastResumed = null;
        }
    }
}
