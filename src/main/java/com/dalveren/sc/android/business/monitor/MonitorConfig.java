/*
 * Holds the settings a monitor runs with: identity strings for the app, source, region and tags,
 * the enabled flag, sampling rates, a device and user id, retention limits and two callbacks.
 * MonitorConfigBuilder carries a default for every field, and its setters return the builder for
 * chaining. build copies each builder field into a new MonitorConfig. Apart from userId, which
 * MonitorCore.resetUserId changes through setUserId, the config's fields are final, though
 * ratioMap is the builder's own map object rather than a copy.
 */
package com.dalveren.sc.android.business.monitor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.sc.android.business.monitor.util.IdUtil;
import com.dalveren.sc.android.business.monitor.util.Logger;

import java.util.HashMap;
import java.util.Map;

public class MonitorConfig {

    public final String region;

    public final String source;

    public final String appName;

    @NonNull
    public final RetentionPolicy retentionPolicy;

    @NonNull
    public final String tag;

    @NonNull
    public final ExceptionHandler exceptionHandler;

    /**
     * Passed to Logger.setEnabled by MonitorCore.start; the builder default is false.
     */
    public final boolean enabled;

    @NonNull
    public final ErrorHandler errorHandler;

    /**
     * 全局采样率
     */
    public final int sampleRate;

    /**
     * 按照类型分别采样 [0, 100]
     */
    @NonNull
    public final Map<Integer, Integer> ratioMap;

    /**
     * Filled by the builder's field initializer, so IdUtil.generateId runs once for each builder
     * created.
     */
    public final String deviceId;

    @NonNull
    public String userId;

    @NonNull
    public final String bizTag;

    public MonitorConfig(MonitorConfigBuilder builder) {
        this.enabled = builder.enabled;
        this.appName = builder.appName;
        this.source = builder.source;
        this.tag = builder.tag;
        this.region = builder.region;
        this.bizTag = builder.bizTag;
        this.sampleRate = builder.sampleRate;
        // Shares the builder's map rather than copying it, so setSampleRatio calls on the same
        // builder after build also change this config's ratios.
        this.ratioMap = builder.ratioMap;
        this.deviceId = builder.deviceId;
        this.errorHandler = builder.errorHandler;
        this.exceptionHandler = builder.exceptionHandler;
        this.retentionPolicy = builder.retentionPolicy;
        this.userId = builder.userId;
    }

    public static MonitorConfigBuilder builder() {
        return new MonitorConfigBuilder();
    }

    public String getRegion() {
        return region;
    }

    public String getSource() {
        return source;
    }

    public String getAppName() {
        return appName;
    }

    @NonNull
    public RetentionPolicy getRetentionPolicy() {
        return retentionPolicy;
    }

    @NonNull
    public String getTag() {
        return tag;
    }

    @NonNull
    public ExceptionHandler getExceptionHandler() {
        return exceptionHandler;
    }

    @NonNull
    public ErrorHandler getErrorHandler() {
        return errorHandler;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    @NonNull
    public Map<Integer, Integer> getRatioMap() {
        return ratioMap;
    }

    public String getDeviceId() {
        return deviceId;
    }

    @NonNull
    public String getUserId() {
        return userId;
    }

    @NonNull
    public String getBizTag() {
        return bizTag;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setUserId(@NonNull String userId) {
        this.userId = userId;
    }

    /**
     * Mutable holder whose public fields start at usable defaults, so build works with no setter
     * called: disabled, sample rate 100, empty tags and user id, no-op handlers and the default
     * retention policy.
     */
    public static class MonitorConfigBuilder {

        public boolean enabled = false;

        public String appName = "SPX";

        public String source = "driver";

        public String region = "SG";

        @NonNull
        public String tag = "";

        @NonNull
        public String bizTag = "";

        public int sampleRate = 100;

        /**
         * Keyed by event type. Each value is a percentage in [0, 100], but that range is enforced
         * only through setSampleRatio, since the field itself is public.
         */
        public Map<Integer, Integer> ratioMap = new HashMap<>();

        public String deviceId = IdUtil.generateId();

        /**
         * No-op defaults, so handlers can be called without null checks. MonitorCore hands the
         * error handler to Logger, and ConfigManager wraps its tasks with the exception handler.
         */
        @NonNull
        public ErrorHandler errorHandler = (tag, message, throwable) -> {};

        @NonNull
        public ExceptionHandler exceptionHandler = throwable -> {};

        @NonNull
        public RetentionPolicy retentionPolicy = new RetentionPolicy();

        @NonNull
        public String userId = "";

        public MonitorConfig build() {
            return new MonitorConfig(this);
        }

        /**
         * set region.
         *
         * @param region region
         */
        public MonitorConfigBuilder setRegion(String region) {
            this.region = region;
            return this;
        }

        /**
         * set source.
         *
         * @param source source
         */
        public MonitorConfigBuilder setSource(String source) {
            this.source = source;
            return this;
        }

        /**
         * set appName.
         *
         * @param appName appName
         */
        public MonitorConfigBuilder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        /**
         * set retention policy.
         *
         * @param policy retention policy
         */
        public MonitorConfigBuilder setRetentionPolicy(@NonNull RetentionPolicy policy) {
            this.retentionPolicy = policy;
            return this;
        }

        /**
         * set tag.
         *
         * @param tag tag
         */
        public MonitorConfigBuilder setTag(@NonNull String tag) {
            this.tag = tag;
            return this;
        }

        /**
         * set exception handler.
         *
         * @param handler handler
         */
        public MonitorConfigBuilder setExceptionHandler(@NonNull ExceptionHandler handler) {
            this.exceptionHandler = handler;
            return this;
        }

        /**
         * set enable.
         *
         * @param enabled boolean
         */
        public MonitorConfigBuilder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        /**
         * set error handler.
         *
         * @param errorHandler errorHandler
         */
        public MonitorConfigBuilder setErrorHandler(@NonNull ErrorHandler errorHandler) {
            this.errorHandler = errorHandler;
            return this;
        }

        /**
         * set sampling ratio.
         *
         * @param type event type
         * @param ratio ratio, valid in [0, 100]
         */
        public MonitorConfigBuilder setSampleRatio(int type, int ratio) {
            // Out-of-range values are logged and ignored, leaving any earlier ratio for that type.
            // For example, setSampleRatio(2, 150) changes nothing, setSampleRatio(2, 0) stores 0,
            // and a later setSampleRatio(2, 40) overwrites it.
            if (ratio < 0 || ratio > 100) {
                Logger.warn("sca_monitor", "setRatio failed, valid in [0, 100]");
                return this;
            }
            ratioMap.put(type, ratio);
            return this;
        }

        public MonitorConfigBuilder setBizTag(@NonNull String bizTag) {
            this.bizTag = bizTag;
            return this;
        }
    }

    /**
     * Receives tagged error reports; MonitorCore installs it as the Logger's error handler.
     */
    public interface ErrorHandler {

        /**
         * report error.
         *
         * @param tag tag
         * @param message error msg
         * @param t Throwable
         */
        void report(@NonNull String tag, @NonNull String message,
                @Nullable Throwable t);
    }

    /**
     * Gets any Throwable escaping a task that ConfigManager runs on its executor, delivered
     * through SafeRunnable.
     */
    public interface ExceptionHandler {

        /**
         * error callback.
         *
         * @param t throwable
         */
        void onException(@NonNull Throwable t);
    }

    /**
     * Pairs an age limit in milliseconds with a count limit. The no-argument constructor gives 5 *
     * 60 * 1000 = 300000 ms (five minutes) and 100 events.
     */
    public static class RetentionPolicy {

        public final long maxAgeMillis;

        public final int maxCount;

        public RetentionPolicy() {
            this(5 * 60 * 1000, 100);
        }

        public int getMaxCount() {
            return maxCount;
        }

        public long getMaxAgeMillis() {
            return maxAgeMillis;
        }

        public RetentionPolicy(long maxAgeMillis, int maxCount) {
            this.maxAgeMillis = maxAgeMillis;
            this.maxCount = maxCount;
        }
    }
}
