package com.dalveren.shopeetracker;

import android.content.Context;

import com.dalveren.shopeetracker.bimodel.TrackingMeta;
import com.dalveren.shopeetracker.config.ConfigManager;
import com.dalveren.shopeetracker.eventhandler.EventSendScheduler;
import com.dalveren.shopeetracker.eventhandler.cache.CacheModel;
import com.dalveren.shopeetracker.interfaces.ShopeeTrackerConfigInterface;
import com.dalveren.shopeetracker.strategy.EventTypeStrategy;
import com.dalveren.shopeetracker.strategy.EventTypeStrategyManager;
import com.dalveren.shopeetracker.utils.GsonUtils;
import com.dalveren.shopeetracker.utils.Logger;
import com.dalveren.ubt.model.UbtEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;

/**
 * Entry of the event tracker: the host initializes it once with a Builder, then supplies the
 * tracking meta and config instance read by every event. Events are cached and sent to the
 * tracking URL by the senders.
 */
public final class ShopeeTracker {

    /**
     * Receives what the tracker catches while caching or sending.
     */
    public interface ExceptionHandler {
        void onException(Throwable throwable);
    }

    /**
     * Optional observer of the send cycle.
     */
    public interface TrackLogger {
        void onStartSendEvents(String message, List<CacheModel> events);

        void onSuccessSendEvents(String message, List<CacheModel> events);

        void onErrorSendEvents(String message, Exception exception, List<CacheModel> events);
    }

    private static final ShopeeTracker INSTANCE = new ShopeeTracker();

    private static volatile boolean initialized = false;

    private Context context;
    private String trackingUrl = "";
    private String configUrl = "";
    private final Map<String, Object> configs = new HashMap<>();
    private boolean enabled = true;
    private boolean monitorEnabled = true;
    private boolean enableReadValidateData = false;
    private ExceptionHandler handler = new ExceptionHandler() {
        @Override
        public void onException(Throwable throwable) {
            Logger.debug(throwable);
        }
    };
    private TrackLogger trackLogger;
    private volatile ShopeeTrackerConfigInterface configInstance;
    private volatile Function0<TrackingMeta> trackingMetaFunction;

    private ShopeeTracker() {
    }

    public static ShopeeTracker getInstance() {
        return INSTANCE;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /**
     * Applies the builder, turns the event types off that the builder disables and starts loading
     * the remote tracker config. Later calls are ignored.
     */
    public static synchronized void initialize(Builder builder) {
        if (initialized) {
            return;
        }
        ShopeeTracker tracker = INSTANCE;
        tracker.context = builder.context.getApplicationContext() != null
                ? builder.context.getApplicationContext() : builder.context;
        tracker.trackingUrl = builder.trackingUrl;
        tracker.configUrl = builder.configUrl;
        tracker.configs.putAll(builder.configs);
        tracker.enabled = builder.enabled;
        tracker.monitorEnabled = builder.monitorEnabled;
        if (builder.handler != null) {
            tracker.handler = builder.handler;
        }
        if (!tracker.enabled) {
            for (EventTypeStrategy strategy : EventTypeStrategyManager.getDic().values()) {
                strategy.setEnable(false);
            }
        } else if (!tracker.monitorEnabled) {
            EventTypeStrategy performance = EventTypeStrategyManager.getDic().get(3);
            if (performance != null) {
                performance.setEnable(false);
            }
        }
        initialized = true;
        if (tracker.enabled) {
            EventSendScheduler.INSTANCE.update(ConfigManager.INSTANCE.getConfigInstance().getGlobalPeriod());
            ConfigManager.INSTANCE.set(tracker.configUrl);
            ConfigManager.INSTANCE.asyncRequestTrackerConfig();
        }
    }

    public Context getContext() {
        return context;
    }

    public String getTrackingUrl() {
        return trackingUrl;
    }

    public ExceptionHandler getHandler() {
        return handler;
    }

    public TrackLogger getTrackLogger() {
        return trackLogger;
    }

    public ShopeeTrackerConfigInterface getConfigInstance() {
        return configInstance;
    }

    public void setConfigInstance(ShopeeTrackerConfigInterface configInstance) {
        this.configInstance = configInstance;
    }

    public void setTrackingMetaFunction(Function0<TrackingMeta> trackingMetaFunction) {
        this.trackingMetaFunction = trackingMetaFunction;
    }

    /**
     * Built anew by the host's function on every call; an empty meta when none is set.
     */
    public TrackingMeta getTrackingMeta() {
        Function0<TrackingMeta> function = trackingMetaFunction;
        TrackingMeta meta = function != null ? function.invoke() : null;
        return meta != null ? meta : new TrackingMeta();
    }

    public boolean isEnableReadValidateData() {
        return enableReadValidateData;
    }

    /**
     * Prints the event as it will be sent, for checking tracking points during development.
     */
    public void readValidateData(UbtEvent event) {
        Logger.debug("ValidateData", GsonUtils.toJson(event, true));
    }

    public static final class Builder {
        private final Context context;
        private String trackingUrl = "";
        private String configUrl = "";
        private final Map<String, Object> configs = new HashMap<>();
        private boolean enabled = true;
        private boolean monitorEnabled = true;
        private ExceptionHandler handler;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setConfigUrl(String configUrl) {
            this.configUrl = configUrl != null ? configUrl : "";
            return this;
        }

        public Builder setTrackingUrl(String trackingUrl) {
            this.trackingUrl = trackingUrl != null ? trackingUrl.trim() : "";
            return this;
        }

        /**
         * Tracking endpoint of the v4 protocol; the senders post there.
         */
        public Builder setTrackingUrlV2(String trackingUrl) {
            return setTrackingUrl(trackingUrl);
        }

        public Builder addConfig(String key, Object value) {
            configs.put(key, value);
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Builder setMonitorEnabled(boolean monitorEnabled) {
            this.monitorEnabled = monitorEnabled;
            return this;
        }

        public Builder setHandler(ExceptionHandler handler) {
            this.handler = handler;
            return this;
        }
    }
}
