package com.dalveren.sc.common.manager;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * The stack of living activities, oldest first. Activities add themselves on create and remove
 * themselves on destroy.
 */
public final class LifecycleManager2 {
    private static final LifecycleManager2 INSTANCE = new LifecycleManager2();

    private final List<Activity> activities = new ArrayList<>();

    private LifecycleManager2() {
    }

    public static LifecycleManager2 getInstance() {
        return INSTANCE;
    }

    public synchronized void addActivity(@NonNull Activity activity) {
        activities.remove(activity);
        activities.add(activity);
    }

    public synchronized void removeActivity(@NonNull Activity activity) {
        activities.remove(activity);
    }

    /** The most recently created activity that is still alive, or null. */
    @Nullable
    public synchronized Activity getTopActivity() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (!activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }

    @Nullable
    public Activity getCurrentActivity() {
        return getTopActivity();
    }

    public synchronized void finishActivity(@Nullable Activity activity) {
        if (activity == null) {
            return;
        }
        activities.remove(activity);
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    /** Finishes every open activity of the class. */
    public synchronized void finishActivity(@NonNull Class<? extends Activity> activityClass) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() == activityClass) {
                finishActivity(activity);
            }
        }
    }

    /** Whether an activity of the class is open and not finishing. */
    public synchronized boolean isActivityInStack(@NonNull Class<? extends Activity> activityClass) {
        for (Activity activity : activities) {
            if (activity.getClass() == activityClass && !activity.isFinishing()) {
                return true;
            }
        }
        return false;
    }

    public void finishAllActivities() {
        List<Activity> copy;
        synchronized (this) {
            copy = new ArrayList<>(activities);
            activities.clear();
        }
        for (int i = copy.size() - 1; i >= 0; i--) {
            Activity activity = copy.get(i);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /** Finishes every activity, e.g. before the login screen opens on a fresh stack. */
    public void clear() {
        finishAllActivities();
    }

    /** Leaves the app: every activity, the caller's included, is finished. */
    public void exitApp(@Nullable Activity activity) {
        finishAllActivities();
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
