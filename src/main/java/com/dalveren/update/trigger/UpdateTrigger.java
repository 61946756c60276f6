package com.dalveren.update.trigger;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.update.listener.ActionListener;

/**
 * Default trigger of the update check: each time an activity of the app comes to the front, the
 * listener is told, unless shouldTrigger rejects that activity.
 */
public class UpdateTrigger extends UpdateTrigger2 implements Application.ActivityLifecycleCallbacks {

    public final Application application;

    public UpdateTrigger(@NonNull Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
    }

    public UpdateTrigger(@NonNull Application application, ActionListener listener) {
        super(listener);
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
    }

    /** Whether coming back to this activity should start an update check. */
    public boolean shouldTrigger(@NonNull Activity activity) {
        return true;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        if (shouldTrigger(activity)) {
            notifyListener();
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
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
    }
}
