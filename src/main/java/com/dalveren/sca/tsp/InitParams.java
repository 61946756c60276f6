/*
 * Immutable configuration for DynamicTranslator, staged on a mutable Builder and frozen by
 * build(). The constructor reads each Builder value through its static getters and replaces
 * missing or too-small values with defaults: language falls back to en, a short interval to one
 * hour, and each null listener to a no-op lambda. The lists are kept as the same references the
 * Builder held.
 */
package com.dalveren.sca.tsp;

import androidx.annotation.NonNull;

import com.dalveren.sca.tsp.monitor.MonitorSink;

import java.util.List;

public class InitParams {
    public final boolean live;
    public final boolean debug;
    public final String language;
    public final List<String> resourceIds;
    public final List<String> collectionIds;
    /**
     * Milliseconds between language-pack reloads and also the wait before the first one; at least
     * 300000 after construction.
     */
    public final long updateIntervalTime;
    @NonNull
    public final LogListener logger;
    @NonNull
    public final ExceptionListener exceptionListener;
    @NonNull
    public final MonitorSink monitorListener;

    public InitParams(Builder builder) {
        this.live = Builder.isLive(builder);
        this.debug = Builder.isDebug(builder);
        // Only null is replaced; any other language value is kept as given.
        if (Builder.getLanguage(builder) == null) {
            this.language = "en";
        } else {
            this.language = Builder.getLanguage(builder);
        }
        this.resourceIds = Builder.getResourceIds(builder);
        this.collectionIds = Builder.getCollectionIds(builder);
        // Intervals below 300000 ms are not raised to that floor but replaced by 3600000 ms: an
        // unset 0 or 299999 becomes 3600000, while 600000 is kept.
        if (Builder.getUpdateIntervalTime(builder) >= 300000) {
            this.updateIntervalTime = Builder.getUpdateIntervalTime(builder);
        } else {
            this.updateIntervalTime = 3600000;
        }
        if (Builder.getLogger(builder) == null) {
            // This and the two fallbacks below are no-op lambdas, so the @NonNull getters hold and
            // reportException can call onException without a null check.
            this.logger = (type, message, throwable) -> {};
        } else {
            this.logger = Builder.getLogger(builder);
        }
        if (Builder.getExceptionListener(builder) == null ) {
            this.exceptionListener = throwable -> {};
        } else {
            this.exceptionListener = Builder.getExceptionListener(builder);
        }
        if (Builder.getMonitorListener(builder) == null) {
            this.monitorListener = (name, code, status, cost) -> {};
        } else {
            this.monitorListener = Builder.getMonitorListener(builder);
        }
    }

    /**
     * 是否正式环境
     *
     * @return bool
     */
    public boolean isLive() {
        // Passed to TranslationManager as its live flag.
        return live;
    }

    /**
     * 是否显示debug信息
     *
     * @return bool
     */
    public boolean isDebug() {
        return debug;
    }

    /**
     * @return 语言
     */
    public String getLanguage() {
        return language;
    }

    /**
     * @return 资源id
     */
    public List<String> getResourceIds() {
        return resourceIds;
    }

    /**
     * @return 集合id
     */
    public List<String> getCollectionIds() {
        return collectionIds;
    }

    /**
     * @return 定时更新语言包
     */
    public long getUpdateIntervalTime() {
        return updateIntervalTime;
    }

    /**
     * @return log监听
     */
    @NonNull
    public LogListener getLogger() {
        return logger;
    }

    @NonNull
    public ExceptionListener getExceptionListener() {
        return exceptionListener;
    }

    /**
     * @return 事件监听
     */
    @NonNull
    public MonitorSink getMonitorListener() {
        return monitorListener;
    }

    @Override
    public String toString() {
        // Lists only the plain settings; debug and the three listeners are left out of the text.
        return "InitParams{" +
                "mIsLive=" + live +
                ", mLanguage='" + language + '\'' +
                ", mResourceIds=" + resourceIds +
                ", mCollectionIds=" + collectionIds +
                ", mUpdateIntervalTime=" + updateIntervalTime +
                '}';
    }

    /**
     * Mutable staging area for InitParams whose setters return this for chaining. collectionIds
     * and updateIntervalTime have no setter and are assigned through their public fields; an
     * interval left at 0 becomes one hour in build().
     */
    public static class Builder {
        public boolean live;
        public boolean debug;
        public String language;
        public LogListener logger;
        public ExceptionListener exceptionListener;
        public List<String> resourceIds;
        public List<String> collectionIds;
        public long updateIntervalTime;
        public MonitorSink monitorListener;

        /**
         * Static accessors the InitParams constructor uses to read the staged values.
         */
        public static boolean isLive(Builder builder) {
            return builder.live;
        }

        public static boolean isDebug(Builder builder) {
            return builder.debug;
        }

        public static String getLanguage(Builder builder) {
            return builder.language;
        }

        public static List<String> getResourceIds(Builder builder) {
            return builder.resourceIds;
        }

        public static List<String> getCollectionIds(Builder builder) {
            return builder.collectionIds;
        }

        public static long getUpdateIntervalTime(Builder builder) {
            return builder.updateIntervalTime;
        }

        public static LogListener getLogger(Builder builder) {
            return builder.logger;
        }

        public static ExceptionListener getExceptionListener(Builder builder) {
            return builder.exceptionListener;
        }

        public static MonitorSink getMonitorListener(Builder builder) {
            return builder.monitorListener;
        }

        /**
         * @param live 是否正式环境
         * @return builder
         */
        public Builder setLive(boolean live) {
            this.live = live;
            return this;
        }

        /**
         * @param language 语言
         *                 default = en
         * @return builder
         */
        public Builder setLanguage(String language) {
            this.language = language;
            return this;
        }

        /**
         * @param resourceIds 资源id
         * @return builder
         */
        public Builder setResourceIds(List<String> resourceIds) {
            // The list reference is stored as is, so later changes by the caller show through in
            // the built InitParams.
            this.resourceIds = resourceIds;
            return this;
        }

        /**
         * @param logListener log监听
         * @return builder
         */
        public Builder setLogger(LogListener logListener) {
            this.logger = logListener;
            return this;
        }

        /**
         * @param exceptionListener 异常监听
         * @return builder
         */
        public Builder setExceptionListener(ExceptionListener exceptionListener) {
            this.exceptionListener = exceptionListener;
            return this;
        }

        /**
         * @param monitorSink 事件监听
         * @return builder
         */
        public Builder setMonitorListener(MonitorSink monitorSink) {
            this.monitorListener = monitorSink;
            return this;
        }

        /**
         * @param debug 是否显示debug信息  default = false
         * @return builder
         */
        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public InitParams build() {
            // Each call creates a fresh InitParams from the current staged values, so the Builder
            // can be changed and built again.
            return new InitParams(this);
        }
    }
}
