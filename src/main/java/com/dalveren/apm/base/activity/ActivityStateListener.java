/*
 * Narrows Activity lifecycle callbacks so implementers supply only onActivityCreated, while every
 * other lifecycle method defaults to doing nothing. It adds onForeground and onBackground hooks.
 * These are not part of ActivityLifecycleCallbacks, so the platform's lifecycle dispatch never
 * calls them, and whatever drives this listener must invoke them itself.
 */
package com.dalveren.apm.base.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public interface ActivityStateListener extends Application.ActivityLifecycleCallbacks {

    /**
     * This is the only method without a default, so the interface can be implemented with a
     * lambda.
     */
    @Override
    void onActivityCreated(Activity activity, Bundle bundle);

    @Override
    default void onActivityDestroyed(Activity activity) {}

    @Override
    default void onActivityPaused(Activity activity) {}

    @Override
    default void onActivityResumed(Activity activity) {}

    @Override
    default void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

    @Override
    default void onActivityStarted(Activity activity) {}

    @Override
    default void onActivityStopped(Activity activity) {}

    default void onForeground(Activity activity) {}

    default void onBackground(Activity activity) {}

    /**
     * Static no-op counterparts of the default methods, each taking the listener as an explicit
     * first argument and ignoring every argument.
     */
    public final class ActivityCallbackDefaults {
        public static void onActivityDestroyed(ActivityStateListener listener, Activity activity) {
        }

        public static void onActivityPaused(ActivityStateListener listener, Activity activity) {
        }

        public static void onActivityResumed(ActivityStateListener listener, Activity activity) {
        }

        public static void onActivitySaveInstanceState(ActivityStateListener listener, Activity activity, Bundle bundle) {
        }

        public static void onActivityStarted(ActivityStateListener listener, Activity activity) {
        }

        public static void onActivityStopped(ActivityStateListener listener, Activity activity) {
        }

        public static void onBackground(ActivityStateListener listener, Activity activity) {
        }

        public static void onForeground(ActivityStateListener listener, Activity activity) {
        }
    }
}
