/*
 * Holds one process-wide NetworkPerformanceListener, a NetworkPerformanceReporter created when the
 * class initializes and exposed both by the field and by the getter.
 */
package com.dalveren.sc.tracker;

import com.dalveren.sc.monitor.network.NetworkPerformanceListener;
import com.dalveren.sc.monitor.network.NetworkPerformanceReporter;

public class MonitorHolder {

    public static final NetworkPerformanceListener networkMonitor = new NetworkPerformanceReporter();

    public static NetworkPerformanceListener getNetworkMonitor() {
        return networkMonitor;
    }
}
