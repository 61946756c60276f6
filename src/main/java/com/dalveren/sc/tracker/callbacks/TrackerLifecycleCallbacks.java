/*
 * Forwards Android activity lifecycle events to a list of listeners and works out app foreground
 * and background changes from a count of started activities. The constructor installs an
 * AppStateCallback and an ActivityStateCallback as the listeners, and each event reaches them in
 * that order. Foreground fires when the count leaves zero, before the started listeners run;
 * background fires when the count returns to zero, before the stopped listeners run.
 */
package com.dalveren.sc.tracker.callbacks;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class TrackerLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public interface Listener {

        void onActivityCreated(Activity activity);

        void onActivityStarted(Activity activity);

        void onActivityResumed(Activity activity);

        void onActivityPaused(Activity activity);

        void onActivityStopped(Activity activity);

        void onActivityDestroyed(Activity activity);

        void onAppInForeground(Activity activity);

        void onAppInBackground(Activity activity);

    }

    /**
     * Number of activities between onStart and onStop, changed only in the lifecycle callbacks,
     * which Android delivers on the main thread.
     */
    public int startedCount = 0;

    public AppStateCallback appStateCallback;
    public ActivityStateCallback activityCallback;
    /**
     * Iterated on every callback, so adding a listener from inside a callback would throw
     * ConcurrentModificationException.
     */
    public final List<Listener> listeners = new ArrayList<>();

    public TrackerLifecycleCallbacks(Context context) {
        initCallbacks();
    }

    public final void dispatchAppInForeground(Activity activity) {
        for (Listener listener : listeners) {
            listener.onAppInForeground(activity);
        }
    }

    public final void dispatchAppInBackground(Activity activity) {
        for (Listener listener : listeners) {
            listener.onAppInBackground(activity);
        }
    }

    public final void initCallbacks() {
        appStateCallback = new AppStateCallback();
        activityCallback = new ActivityStateCallback();
        listeners.add(appStateCallback);
        listeners.add(activityCallback);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        for (Listener listener : listeners) {
            listener.onActivityCreated(activity);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        for (Listener listener : listeners) {
            listener.onActivityDestroyed(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        for (Listener listener : listeners) {
            listener.onActivityPaused(activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        for (Listener listener : listeners) {
            listener.onActivityResumed(activity);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Example: the first activity starts with the count at 0, foreground is dispatched and the
        // count becomes 1; a second activity starting brings it to 2 with no dispatch.
        if (startedCount == 0) {
            dispatchAppInForeground(activity);
        }
        startedCount++;

        for (Listener listener : listeners) {
            listener.onActivityStarted(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Decrement before the check: stopping the only started activity takes the count from 1 to
        // 0 and dispatches background with that activity.
        startedCount--;
        if (startedCount == 0) {
            dispatchAppInBackground(activity);
        }

        for (Listener listener : listeners) {
            listener.onActivityStopped(activity);
        }
    }

}
