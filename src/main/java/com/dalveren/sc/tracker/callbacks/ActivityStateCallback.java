package com.dalveren.sc.tracker.callbacks;

import android.app.Activity;

import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

/**
 * Remembers the activity the user is looking at.
 */
public class ActivityStateCallback implements TrackerLifecycleCallbacks.Listener {
    @Nullable
    private static WeakReference<Activity> current;

    @Nullable
    public static Activity getCurrentActivity() {
        return current == null ? null : current.get();
    }

    @Override
    public void onActivityCreated(Activity activity) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        current = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (getCurrentActivity() == activity) {
            current = null;
        }
    }

    @Override
    public void onAppInForeground(Activity activity) {
    }

    @Override
    public void onAppInBackground(Activity activity) {
    }
}
