/*
 * Holds the settings for one location request: timeout, source polling interval, scene, accuracy,
 * cache and business validity times, and whether to locate in parallel. LocationRequestBuilder
 * collects raw values. Its build method clamps the timeout and interval into range and fills
 * defaults. It then copies every value through static setters, each of which writes one field and
 * returns it.
 */
package com.dalveren.sc.android.business.locate;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.sc.android.business.locate.log.LocateLogger;

public class LocationRequest2 {

    /**
     * Copied through build unchanged, so it is 0 unless set.
     */
    public long cacheEffectiveTime;
    /** sdk request interval*/
    public long requestInterval;
    /** accuracy not used*/
    public int accuracy;
    /** request scene*/
    public @Nullable String scene;
    /** sdk request timeout*/
    public long timeoutMillis;
    /** geo effective time*/
    public long businessEffectiveMillis;
    /** parallel locate geo*/
    public boolean parallelLocate;

    /**
     * Locating is sequential unless the builder turns parallel mode on.
     */
    public LocationRequest2() {
        parallelLocate = false;
    }

    public long getBusinessEffectiveMillis() {
        return businessEffectiveMillis;
    }

    public long getCacheEffectiveTime() {
        return cacheEffectiveTime;
    }

    /** sdk request interval*/
    public long getRequestInterval() {
        return requestInterval;
    }

    @Nullable
    public String getScene() {
        return scene;
    }

    /** sdk request timeout*/
    public long getTimeoutMillis() {
        return timeoutMillis;
    }

    /** parallel request*/
    public boolean isParallelLocate() {
        return parallelLocate;
    }

    @Override
    @NonNull
    public String toString() {
        // The labels carry an m prefix that the field names lack; build logs requests through this
        // text.
        return "LocationRequest{" +
                "mCacheEffectiveTime=" + cacheEffectiveTime +
                ", mRequestInterval=" + requestInterval +
                ", mAccuracy=" + accuracy +
                ", mScene='" + scene + '\'' +
                ", mTimeoutMillis=" + timeoutMillis +
                ", mBusinessEffectiveMillis=" + businessEffectiveMillis +
                ", mParallelLocate=" + parallelLocate +
                '}';
    }

    public static class LocationRequestBuilder {
        /**
         * Builder fields start at Java defaults: zero, null and false.
         */
        public long cacheEffectiveTime;
        public long requestInterval;
        /**
         * Scene may stay null; build copies it without checks.
         */
        public @Nullable String scene;
        public int accuracy;
        public long timeoutMillis;
        public long businessEffectiveMillis;
        public boolean parallelLocate;

        /**
         * The IntRange hint is not enforced at runtime; build clamps the value instead.
         */
        public LocationRequestBuilder(@IntRange(from = 1000, to = 10000) long timeoutMillis) {
            this.timeoutMillis = timeoutMillis;
        }

        public LocationRequestBuilder setRequestInterval(@IntRange(from = 200) long requestInterval) {
            this.requestInterval = requestInterval;
            return this;
        }

        public LocationRequestBuilder setScene(String scene) {
            this.scene = scene;
            return this;
        }

        public LocationRequestBuilder setCacheEffectiveTime(long cacheEffectiveTime) {
            this.cacheEffectiveTime = cacheEffectiveTime;
            return this;
        }

        public LocationRequestBuilder setBusinessEffectiveMillis(long businessEffectiveMillis) {
            this.businessEffectiveMillis = businessEffectiveMillis;
            return this;
        }

        /** parallel request*/
        public LocationRequestBuilder setParallelLocate(boolean parallelLocate) {
            this.parallelLocate = parallelLocate;
            return this;
        }

        @NonNull
        public LocationRequest2 build() {
            // build also writes the adjusted values back into the builder's fields, so a second
            // build produces the same settings.
            LocationRequest2 request = new LocationRequest2();

            // A timeout of 0 or less becomes 3000, and the result is then kept within 1000 to
            // 10000; for example, 500 becomes 1000 and 20000 becomes 10000.
            if (timeoutMillis <= 0) {
                timeoutMillis = 3000;
            }
            if (timeoutMillis < 1000) {
                timeoutMillis = 1000;
            }
            if (timeoutMillis > 10000) {
                timeoutMillis = 10000;
            }
            // Business validity defaults to 5000 ms when it is not positive; larger values pass as
            // given.
            if (businessEffectiveMillis <= 0) {
                businessEffectiveMillis = 5000;
            }

            LocationRequest2.setTimeoutMillis(request, timeoutMillis);

            // An interval of 0 or less becomes 1000, and values under 200 become 200, with no
            // upper limit; 150 becomes 200 and 5000 stays.
            if (requestInterval <= 0) {
                requestInterval = 1000;
            }
            if (requestInterval < 200) {
                requestInterval = 200;
            }
            LocationRequest2.setRequestInterval(request, requestInterval);
            LocationRequest2.setScene(request, scene);
            // The builder has no setter for accuracy, so this copies 0 unless its public field is
            // assigned directly.
            LocationRequest2.setAccuracy(request, accuracy);
            LocationRequest2.setCacheEffectiveTime(request, cacheEffectiveTime);
            LocationRequest2.setBusinessEffectiveMillis(request, businessEffectiveMillis);
            LocationRequest2.setParallelLocate(request, parallelLocate);
            LocateLogger.logDebug("location-request:" + request);
            return request;
        }
    }

    /**
     * Each static setter writes one field of the given request and returns the value written; a
     * null request throws NullPointerException.
     */
    public static long setTimeoutMillis(LocationRequest2 request, long timeoutMillis) {
        request.timeoutMillis = timeoutMillis;
        return timeoutMillis;
    }

    public static long setRequestInterval(LocationRequest2 request, long requestInterval) {
        request.requestInterval = requestInterval;
        return requestInterval;
    }

    public static String setScene(LocationRequest2 request, String scene) {
        request.scene = scene;
        return scene;
    }

    public static int setAccuracy(LocationRequest2 request, int accuracy) {
        request.accuracy = accuracy;
        return accuracy;
    }

    public static long setCacheEffectiveTime(LocationRequest2 request, long cacheEffectiveTime) {
        request.cacheEffectiveTime = cacheEffectiveTime;
        return cacheEffectiveTime;
    }

    public static long setBusinessEffectiveMillis(LocationRequest2 request, long businessEffectiveMillis) {
        request.businessEffectiveMillis = businessEffectiveMillis;
        return businessEffectiveMillis;
    }

    public static boolean setParallelLocate(LocationRequest2 request, boolean parallelLocate) {
        request.parallelLocate = parallelLocate;
        return parallelLocate;
    }
}
