package com.dalveren.sca.tsp.monitor;

import com.dalveren.sca.tsp.DynamicTranslator;

/**
 * A class for monitoring and reporting metrics.
 */
public class MonitorReporter {

    /**
     * This method will report a success metric with status code 200.
     * @param key metric key
     * @param retryNum retry count
     * @param value time cost
     */
    public static void report(final String key, final int retryNum, final long value) {
        // The status is fixed at 200, so use this only for successful operations. Failures need
        // reportMetric with their own code.
        reportMetric(key, 200, retryNum, value);
    }

    /**
     * This method will report a success metric with default status code 200.
     * @param key metric key
     * @param value time cost
     */
    public static void reportDefault(final String key, final long value) {
        // Same as report with retryNum 0.
        reportMetric(key, 200, 0, value);
    }

    /**
     * This method will report a metric.
     * @param key metric key
     * @param statusCode api response code, or a negative code for a network error
     * @param retryNum retry count
     * @param value time cost
     */
    public static void reportMetric(
            final String key, int statusCode, final int retryNum, long value) {
        // Any Throwable is swallowed, including one thrown because the instance, its params or the
        // sink is null. Metrics are simply lost until the sink is available.
        try {
            DynamicTranslator.getInstance()
                    .getParams()
                    .getMonitorListener()
                    .report(key, statusCode, retryNum, value);
        } catch (Throwable t) {
            // Reporting must never affect the caller.
        }
    }
}
