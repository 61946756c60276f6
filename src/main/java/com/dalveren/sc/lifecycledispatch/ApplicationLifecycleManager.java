/*
 * Discovers lifecycle listeners declared as application meta-data, instantiates them by reflection
 * and fans app-level callbacks out to them in descending priority order. getInstance builds the
 * single manager on first call; its constructor reads the meta-data, creates and sorts the
 * listeners, then registers a ComponentCallbacks2 on the application context that forwards memory
 * and configuration events back into this manager. onAppInit is not triggered by that
 * registration, so callers invoke it on the instance themselves. When no listener is declared, the
 * list stays null and each dispatch method returns at once.
 */
package com.dalveren.sc.lifecycledispatch;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

public class ApplicationLifecycleManager implements LifecycleListener {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed manager
     * to other threads.
     */
    public static volatile ApplicationLifecycleManager instance;
    /**
     * Stays null until at least one marker entry is found; hasListeners guards every dispatch
     * against that.
     */
    public ArrayList<LifecycleListener> listeners;

    /**
     * A listener is registered as a meta-data entry whose key is the class name and whose value is
     * "com.dalveren.sc.LifecycleDispatch".
     */
    public ApplicationLifecycleManager(@NonNull Context context) {
        Bundle bundle = readMetaData(context);
        if (bundle == null) return;

        List<String> clazz = new ArrayList<>();
        Set<String> keys = bundle.keySet();
        for (String key : keys) {
            Object value = bundle.get(key);
            // Only String values equal to the marker select a key; entries with other values or
            // non-String types are ignored.
            if ((value instanceof String) && TextUtils.equals((String) value, "com.dalveren.sc.LifecycleDispatch")) {
                clazz.add(key);
            }
        }
        int clazzSize = clazz.size();
        if (clazzSize == 0) {
            return;
        }
        listeners = new ArrayList<>();
        for (int i = 0; i < clazzSize; i++) {
            String clazzPath = clazz.get(i);
            try {
                Class<?> clazzListener = Class.forName(clazzPath);
                // newInstance needs an accessible no-argument constructor; each of the three
                // caught exceptions is logged and skips only that listener, so later entries are
                // still loaded.
                LifecycleListener listener = (LifecycleListener) clazzListener.newInstance();
                addListener(listener);
            } catch (IllegalAccessException e) {
                LifecycleLogger.logError("ApplicationLifecycleManager() error:" + e.getMessage(), e);
            } catch (InstantiationException e) {
                LifecycleLogger.logError("ApplicationLifecycleManager() error:" + e.getMessage(), e);
            } catch (ClassNotFoundException e) {
                LifecycleLogger.logError("ApplicationLifecycleManager() error:" + e.getMessage(), e);
            }
        }
        // Registration happens whenever at least one key matched, even if every instantiation
        // failed and the list is empty; dispatches then return early.
        registerComponentCallbacks2(context);
    }


    public static ApplicationLifecycleManager getInstance(Context context) {
        // The context is used only by the call that creates the instance; later calls return the
        // existing manager and ignore their argument.
        if (instance == null) {
            synchronized (ApplicationLifecycleManager.class) {
                if (instance == null) {
                    instance = new ApplicationLifecycleManager(context);
                }
            }
        }
        return instance;
    }

    @Override
    public void onAppInit(Context mContext, boolean isMainProcess) {
        if (!hasListeners()) {
            return;
        }
        for (LifecycleListener listener : listeners) {
            listener.onAppInit(mContext, isMainProcess);
        }
    }

    public final void registerComponentCallbacks2(Context context) {
        if (context == null) return;
        context.getApplicationContext().registerComponentCallbacks(new ComponentCallbacks2() {
            @Override
            public void onTrimMemory(int level) {
                ApplicationLifecycleManager.this.onTrimMemory(level);
            }

            @Override
            public void onConfigurationChanged(@NonNull Configuration newConfig) {
                ApplicationLifecycleManager.this.onConfigurationChanged(newConfig);
            }

            @Override
            public void onLowMemory() {
                ApplicationLifecycleManager.this.onLowMemory();
            }
        });
    }

    public final boolean hasListeners() {
        return listeners != null && !listeners.isEmpty();
    }

    public final Bundle readMetaData(@NonNull Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the application declares no meta-data, which the constructor
            // treats the same as having no listeners.
            return info == null ? null : info.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            LifecycleLogger.logError("getMetaData() error:" + e.getMessage(), e);
            return null;
        }
    }


    public void addListener(LifecycleListener listener) {
        listeners.add(listener);
        //先降序排序
        Collections.sort(listeners, new Comparator<LifecycleListener>() {
            @Override
            public int compare(LifecycleListener o1, LifecycleListener o2) {
                if (o1 == null || o2 == null) {
                    return 0;
                }
                // Subtracting o1 from o2 puts higher priorities first: priorities 10 and 3 give 3
                // - 10 = -7, so 10 sorts ahead. Collections.sort is stable, so equal priorities
                // keep their insertion order.
                return o2.priority() - o1.priority();
            }
        });
    }


    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        if (!hasListeners()) {
            return;
        }
        for (LifecycleListener listener : listeners) {
            listener.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onLowMemory() {
        if (!hasListeners()) {
            return;
        }
        for (LifecycleListener listener : listeners) {
            listener.onLowMemory();
        }
    }

    @Override
    public void onTrimMemory(int level) {
        if (!hasListeners()) {
            return;
        }
        for (LifecycleListener listener : listeners) {
            listener.onTrimMemory(level);
        }
    }

    @Override
    public int priority() {
        return LifecycleDispatchUtil.getPriority(this);
    }
}
