package com.dalveren.sc.common.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells listeners when the app comes to the foreground (its first activity starts) and goes to
 * the background (its last activity stops). The splash screen does not count as coming to the
 * foreground.
 */
public final class AppStateManager {
    private static final String TAG = "AppStateManager";
    private static final AppStateManager INSTANCE = new AppStateManager();

    public interface Listener {
        void onForeground(Activity activity);

        void onBackground(Activity activity);

        boolean isEnabled();
    }

    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    @Nullable
    private String splashActivity;
    private int startedCount;
    private boolean foreground;
    private boolean debug;
    private boolean initialized;

    private AppStateManager() {
    }

    public static AppStateManager getInstance() {
        return INSTANCE;
    }

    public void setSplashActivity(@Nullable String className) {
        this.splashActivity = className;
    }

    public void addListener(@NonNull Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(@NonNull Listener listener) {
        listeners.remove(listener);
    }

    public boolean isForeground() {
        return foreground;
    }

    public synchronized void init(boolean debug, @NonNull Application application) {
        this.debug = debug;
        if (initialized) {
            return;
        }
        initialized = true;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                startedCount++;
                if (!foreground && !activity.getClass().getName().equals(splashActivity)) {
                    foreground = true;
                    log("foreground: " + activity);
                    for (Listener listener : listeners) {
                        if (listener.isEnabled()) {
                            listener.onForeground(activity);
                        }
                    }
                }
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                startedCount = Math.max(0, startedCount - 1);
                if (startedCount == 0 && foreground) {
                    foreground = false;
                    log("background: " + activity);
                    for (Listener listener : listeners) {
                        if (listener.isEnabled()) {
                            listener.onBackground(activity);
                        }
                    }
                }
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
            }
        });
    }

    private void log(String msg) {
        if (debug) {
            Log.d(TAG, msg);
        }
    }
}
