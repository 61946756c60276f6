package com.dalveren.sca.tsp.monitor;

import androidx.annotation.NonNull;

/**
 * Implementations receive every metric that MonitorReporter forwards. A negative statusCode comes
 * from NetworkMonitorInterceptor.toErrorCode, in the range -1 to -7. For requests timed by the
 * interceptor, value is in milliseconds.
 */
public interface MonitorSink {
    /**
     * Receives a request metric.
     * @param key metric key
     * @param statusCode api response code, or a negative code for a network error
     * @param retryNum retry count
     * @param value time cost
     */
    void report(@NonNull final String key, int statusCode, final int retryNum, long value);
}
