package com.dalveren.sca.tsp;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.dalveren.sca.tsp.dynamic.FactoryHook;
import com.dalveren.sca.tsp.dynamic.ResourcesHook;

/**
 * Extends the hooks that init puts on the application to every activity created later: its
 * resources are wrapped and its layout inflater gets the translating factory.
 */
public final class ApplicationHook {

    private ApplicationHook() {
    }

    public static void hook(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                ResourcesHook.hookContext(activity);
                FactoryHook.setFactory2(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
