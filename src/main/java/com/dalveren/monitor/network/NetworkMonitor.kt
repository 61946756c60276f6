package com.dalveren.monitor.network

import com.dalveren.monitor.network.model.PerformanceData

/**
 * Tracks performance data as performance events.
 */
interface NetworkMonitor {
    fun track(data: PerformanceData)
}
