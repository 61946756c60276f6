/*
 * Central object for event tracking: a Builder gathers the app key, environment, IDs, flags and
 * storage, and initialize stores the built instance in a static field that getInstance and
 * TrackerNetwork read. Construction registers activity lifecycle callbacks and creates the
 * EventDispatcher2 that later receives upload and flush tasks. Given a non-empty initial session,
 * it also starts loading config on a background executor. Upload work is queued through
 * scheduleUpload and refresh, and setActive passes only real state changes to the dispatcher.
 * Callers must call initialize before getInstance, and must set a device info provider before
 * isReady returns true.
 */
package com.dalveren.sc.tracker;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.annotation.NonNull;

import com.dalveren.sc.autotracker.callbacks.AutoTrackerLifecycleCallbacks;
import com.dalveren.sc.monitor.network.NetworkCheckTask;
import com.dalveren.sc.tracker.bimodel.DeviceInfo2;
import com.dalveren.sc.tracker.callbacks.TrackerLifecycleCallbacks;
import com.dalveren.sc.tracker.eventhandler.EventDispatcher2;
import com.dalveren.sc.tracker.eventhandler.EventHandlerHolder;
import com.dalveren.sc.tracker.function.ResultSupplier;
import com.dalveren.sc.tracker.interfaces.TrackerInfo;
import com.dalveren.sc.tracker.manager.ConfigManager;
import com.dalveren.sc.tracker.manager.ExecutorManager;
import com.dalveren.sc.tracker.model.BaseEvent2;
import com.dalveren.sc.tracker.model.TrackerConfig;
import com.dalveren.sc.tracker.utils.EventSendCallback;
import com.dalveren.sc.tracker.utils.ExceptionListener;
import com.dalveren.sc.tracker.worker.TrackerTask;
import com.dalveren.sc.validate.callbacks.ValidateCallback;
import com.dalveren.sc.validate.model.TrackingValidateData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Interceptor;

public class Tracker {
    /**
     * Set only by initialize; it stays null until then, and a later initialize replaces it.
     */
    @SuppressLint("StaticFieldLeak")
    public static Tracker instance;
    public String appKey;
    public TrackerConfig config;
    public TrackerInfo trackerListener;
    public Map<String, String> extras;
    public Context appContext;
    public String env;
    public String appId;
    public String deviceId; //nullable
    public EventSendCallback metaInfo;
    /**
     * Must be set through setDeviceInfoProvider before getDeviceInfo is called, otherwise invoke
     * is called on null; isReady reports whether it is set.
     */
    public ResultSupplier<DeviceInfo2> deviceInfoProvider;
    /**
     * Read by TrackerNetwork.createHttpClient when it builds a client; the cached Retrofit
     * instances keep only the interceptors present when they were first created.
     */
    public final List<Interceptor> interceptors = new ArrayList<>();
    public final List<Interceptor> networkInterceptors = new ArrayList<>();
    public boolean enabled = false;
    public boolean debug;
    public boolean encrypted;
    public boolean active = false;
    public List<ValidateCallback> validators;
    public ExceptionListener storage;
    public EventDispatcher2 eventDispatcher;
    public TrackerLifecycleCallbacks lifecycleCallbacks;

    /**
     * Throws instead of creating an instance, because only initialize with a Builder can supply
     * the context and keys.
     */
    public static synchronized Tracker getInstance() {
        if (instance == null) {
            throw new IllegalStateException("you must call initialize first");
        }
        return instance;
    }

    /**
     * Builds a new Tracker on every call and overwrites the shared instance, so the constructor's
     * lifecycle registration runs again each time.
     */
    public static void initialize(Builder builder) {
        instance = builder.build();
    }

    public static boolean isReady() {
        return instance != null && instance.deviceInfoProvider != null;
    }

    public void setDeviceInfoProvider(ResultSupplier<DeviceInfo2> deviceInfoProvider) {
        this.deviceInfoProvider = deviceInfoProvider;
    }

    // loads the session and its config in the background
    public void startSession(String token) {
        // Runs off the calling thread; any exception is printed and swallowed, so a failure before
        // the config assignment leaves the previous config in place.
        ExecutorManager.TaskExecutors.getExecutor().execute(() -> {
            try {
                ConfigManager.init(appContext);
                ConfigManager.getInstance().updateSession(token);
                // Replaces the constructor's config; TrackerNetwork's event handler reads config
                // only when it is first created, so it keeps whatever values were current then.
                config = ConfigManager.getInstance().getConfig();
                (new NetworkCheckTask()).run();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    public String getAppKey() {
        return appKey;
    }

    public TrackerConfig getConfig() {
        return config;
    }

    public TrackerInfo getTrackerListener() {
        return trackerListener;
    }

    public Context getAppContext() {
        return appContext;
    }

    public String getEnv() {
        return env;
    }

    public Map<String, String> getExtras() {
        return extras;
    }

    public ExceptionListener getStorage() {
        return storage;
    }

    @NonNull
    public List<Interceptor> getInterceptors() {
        return interceptors;
    }

    @NonNull
    public List<Interceptor> getNetworkInterceptors() {
        return networkInterceptors;
    }

    public String getAppId() {
        return appId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public EventSendCallback getMetaInfo() {
        return metaInfo;
    }

    /**
     * Calls the provider on every request, so the result is not cached here.
     */
    public DeviceInfo2 getDeviceInfo() {
        return deviceInfoProvider.invoke();
    }


    public boolean isEnabled() {
        return enabled;
    }

    public boolean isDebug() {
        return debug;
    }

    public boolean isEncrypted() {
        return encrypted;
    }

    public void scheduleUpload() {
        // Queues a TrackerTask on the dispatcher instead of running it on the caller's thread.
        eventDispatcher.post(new TrackerTask());
    }

    public void notifyValidators(BaseEvent2 data) {
        // Each validator gets its own TrackingValidateData wrapper around the same event; a null
        // or empty list makes this a no-op.
        if (validators != null && validators.size() > 0) {
            for (ValidateCallback validator : validators) {
                validator.onValidate(new TrackingValidateData(data));
            }
        }
    }

    public void setActive(boolean active) {
        // Only a real change reaches the dispatcher, so repeated calls with the same value do
        // nothing; the flag starts false.
        if (this.active != active) {
            this.active = active;
            eventDispatcher.setActive(active);
        }
    }


    public void refresh() {
        // The flush runs as a dispatcher task; the first flush may create the shared EventHandler
        // from the config current at that moment.
        eventDispatcher.post(new Runnable() {
            @Override
            public void run() {
                TrackerNetwork.getEventHandler().flush();

            }
        });
    }

    public void setTrackerListener(TrackerInfo trackerListener) {
        this.trackerListener = trackerListener;
    }

    public Tracker(Context appContext, String appKey, String env, String initialSession, TrackerConfig config, Map<String, String> extras, String appId, String deviceId, boolean debug, boolean encrypted, ExceptionListener storage) {
        // Initialized with the context exactly as passed, before it is narrowed to the application
        // context on the next line.
        EventHandlerHolder.init(appContext);
        this.appContext = appContext.getApplicationContext();

        if (config != null) {
            this.config = config;
        } else {
            // Default used when no config is given; 4 * 3600 evaluates to 14400.
            this.config = new TrackerConfig(true, 4 * 3600, 200, 20);
        }
        this.extras = extras;
        this.appId = appId;
        this.storage = storage;
        this.appKey = appKey;
        this.env = env;
        this.deviceId = deviceId;
        this.debug = debug;
        this.encrypted = encrypted;

        // Activity callbacks are registered only when the application context is an Application;
        // otherwise no lifecycle tracking happens.
        if (this.appContext instanceof Application) {
            Application application = (Application) this.appContext;
            lifecycleCallbacks = new TrackerLifecycleCallbacks(this.appContext);
            application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
            // Automatic tracking callbacks are registered only when a non-empty device ID was
            // supplied.
            if (!TextUtils.isEmpty(deviceId)) {
                application.registerActivityLifecycleCallbacks(new AutoTrackerLifecycleCallbacks());
            }
        }
        // Created before startSession so that tasks posted later find a dispatcher; storage is
        // null if the Builder never set it.
        eventDispatcher = new EventDispatcher2(this.storage);
        // With no initial session, config stays as set above until startSession is called
        // explicitly.
        if (!TextUtils.isEmpty(initialSession)) {
            startSession(initialSession);
        }

    }

    public static class Builder {

        public Context context;
        public String appKey;
        public String env;
        public String initialSession;
        public TrackerConfig config;
        public Map<String, String> extras;
        public String appId;
        public String deviceId;
        public boolean debug;
        public boolean encrypted;
        public ExceptionListener storage;

        /**
         * The four required values come from the constructor; every other field stays null or
         * false until its setter is called.
         */
        public Builder(Context context, String appKey, String env, String appId) {
            this.context = context;
            this.appKey = appKey;
            this.env = env;
            this.appId = appId;
            // Extras start empty rather than null, so putExtra can add at once; build hands this
            // same map to the Tracker without copying it.
            this.extras = new ArrayMap<>();
        }

        /**
         * Returns this for chaining; a repeated key replaces the earlier value.
         */
        public Builder putExtra(String key, String value) { // nullable
            extras.put(key, value);
            return this;
        }

        public Tracker build() {
            return new Tracker(context, appKey, env, initialSession, config, extras, appId, deviceId, debug, encrypted, storage);
        }

        public Builder setInitialSession(String initialSession) {
            this.initialSession = initialSession;
            return this;
        }

        public Builder setConfig(TrackerConfig config) {
            this.config = config;
            return this;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder setStorage(ExceptionListener storage) {
            this.storage = storage;
            return this;
        }

        public Builder setEncrypted(boolean encrypted) {
            this.encrypted = encrypted;
            return this;
        }

        public Builder setDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }
    }

}
