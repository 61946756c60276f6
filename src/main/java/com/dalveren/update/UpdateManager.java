/*
 * Process-wide entry point for updates. init keeps the first UpdateConfig, installs its logger and
 * starts an AppUpdateManager, and checkUpdate forwards each request to that processor.
 */
package com.dalveren.update;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.dalveren.update.utils.UpdateLog;

public class UpdateManager {

    public static volatile UpdateManager instance = null;

    public UpdateConfig config = null;

    public AppUpdateManager updateProcessor;

    public static UpdateManager getInstance() {
        // Uses double-checked locking, and because the field is volatile, other threads see the
        // fully built instance once they skip the lock.
        if (instance == null) {
            synchronized (UpdateManager.class) {
                if (instance == null) {
                    instance = new UpdateManager();
                }
            }
        }
        return instance;
    }

    public void checkUpdate(@NonNull Activity activity, @NonNull LifecycleOwner lifecycleOwner) {
        // Before init there is no processor, so a check is silently ignored.
        if (updateProcessor == null)
            return;

        updateProcessor.observeAppUpdate(activity, lifecycleOwner);
    }

    public UpdateConfig getConfig() {
        return config;
    }

    public void init(UpdateConfig config) {
        // Only the first config takes effect. Later calls return without replacing it or starting
        // a second processor.
        if (this.config != null) {
            return;
        }

        this.config = config;
        UpdateLog.setPrinter(config.getLogger());

        updateProcessor = new AppUpdateManager(this.config);
        updateProcessor.start();
    }
}
