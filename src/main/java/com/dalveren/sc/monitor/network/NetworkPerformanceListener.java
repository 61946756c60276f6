/*
 * Receives each PerformanceData sample so it can be handled or reported.
 */
package com.dalveren.sc.monitor.network;

import com.dalveren.sc.monitor.network.model.PerformanceData;

public interface NetworkPerformanceListener {
    void onPerformanceData(PerformanceData data);
}
