package com.dalveren.sc.tracker.callbacks;

import android.app.Activity;

import com.dalveren.sc.tracker.Tracker;
import com.dalveren.sc.tracker.manager.SessionManager2;

/**
 * Starts uploading and keeps the tracking session alive while the app is in the foreground.
 */
public class AppStateCallback implements TrackerLifecycleCallbacks.Listener {
    @Override
    public void onActivityCreated(Activity activity) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        SessionManager2.instance.markActive();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        SessionManager2.instance.markActive();
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onAppInForeground(Activity activity) {
        SessionManager2.instance.setEnabled(true);
        SessionManager2.instance.refreshSession(false);
        if (Tracker.instance != null) {
            Tracker.instance.setActive(true);
        }
    }

    @Override
    public void onAppInBackground(Activity activity) {
        SessionManager2.instance.markActive();
        if (Tracker.instance != null) {
            Tracker.instance.setActive(false);
        }
    }
}
