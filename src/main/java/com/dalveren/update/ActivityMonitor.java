/*
 * Tracks Android activities for the update code through one shared instance. registerCallbacks
 * installs a single LifecycleCallbacks on the Application. That object records the last resumed
 * activity and tells registered listeners about resume and pause events, except for activities on
 * its ignore list. The listener, ignore and top-activity methods all go through that callbacks
 * object, so until registerCallbacks has run they do nothing or return null. currentActivity is
 * separate state that callers set by hand, and the lifecycle callbacks never touch it.
 */
package com.dalveren.update;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class ActivityMonitor {
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built instance
     * to other threads.
     */
    public static volatile ActivityMonitor INSTANCE;
    @Nullable
    public Activity currentActivity;
    @Nullable
    public LifecycleCallbacks lifecycleCallbacks;

    public ActivityMonitor() {
        currentActivity = null;
    }

    public static ActivityMonitor getInstance() {
        if (INSTANCE == null) {
            synchronized (ActivityMonitor.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ActivityMonitor();
                }
            }
        }
        return INSTANCE;
    }

    @Nullable
    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }

    /**
     * Returns the last activity reported as resumed. Neither pause nor destroy clears it, so the
     * result can be an activity that is already paused or destroyed.
     */
    @Nullable
    public Activity getTopActivity() {
        if (lifecycleCallbacks == null) {
            return null;
        }
        return lifecycleCallbacks.getResumedActivity();
    }

    /**
     * Runs at most once: a later call returns early, so both update managers calling this does not
     * register duplicate callbacks.
     */
    public void registerCallbacks(@NonNull Application application) {
        if (lifecycleCallbacks != null) {
            return;
        }
        lifecycleCallbacks = new LifecycleCallbacks();
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    /**
     * A listener added before registerCallbacks is dropped, not queued.
     */
    public void addActivityListener(ActivityListener listener) {
        if (lifecycleCallbacks == null) {
            return;
        }
        lifecycleCallbacks.addListener(listener);
    }

    public void removeActivityListener(ActivityListener listener) {
        if (lifecycleCallbacks == null) {
            return;
        }
        lifecycleCallbacks.removeListener(listener);
    }

    public void ignoreActivity(Activity activity) {
        if (lifecycleCallbacks == null) {
            return;
        }
        lifecycleCallbacks.ignoreActivity(activity);
    }

    public void unignoreActivity(Activity activity) {
        if (lifecycleCallbacks == null) {
            return;
        }
        lifecycleCallbacks.unignoreActivity(activity);
    }

    public interface ActivityListener {
        void onResumed(Activity activity);

        void onPaused(Activity activity);
    }

    public static class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        public final List<ActivityListener> listeners = new ArrayList<>();
        public final List<Activity> ignoredActivities = new ArrayList<>();
        public Activity resumedActivity;

        @Override
        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedData) {
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
            // The activity is recorded before the ignore check, so an ignored activity still
            // becomes the top activity.
            resumedActivity = activity;
            // The try wraps the whole loop, so a listener that throws stops delivery to every
            // listener after it for this event.
            try {
                for (ActivityListener subscribedActivityListener : listeners) {
                    // Null entries are skipped. The ignore test uses equals on the activity and is
                    // repeated for each listener.
                    if (subscribedActivityListener != null && !ignoredActivities.contains(activity)) {
                        subscribedActivityListener.onResumed(activity);
                    }
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }

        public Activity getResumedActivity() {
            return resumedActivity;
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
            try {
                for (ActivityListener subscribedActivityListener : listeners) {
                    if (subscribedActivityListener != null && !ignoredActivities.contains(activity)) {
                        subscribedActivityListener.onPaused(activity);
                    }
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
        }

        /**
         * ArrayList allows duplicates, so a listener added twice is called twice per event, and
         * removeListener drops only one copy.
         */
        public void addListener(ActivityListener listener) {
            listeners.add(listener);
        }

        public void removeListener(ActivityListener listener) {
            listeners.remove(listener);
        }

        /**
         * Ignored activities are held by strong reference until unignoreActivity removes them.
         */
        public void ignoreActivity(Activity activity) {
            ignoredActivities.add(activity);
        }

        public void unignoreActivity(Activity activity) {
            ignoredActivities.remove(activity);
        }
    }
}
