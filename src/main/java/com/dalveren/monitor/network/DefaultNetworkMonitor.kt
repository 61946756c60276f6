package com.dalveren.monitor.network

import com.dalveren.monitor.network.model.PerformanceAction
import com.dalveren.monitor.network.model.PerformanceData
import com.dalveren.shopeetracker.ShopeeTracker
import com.dalveren.shopeetracker.eventhandler.EventLogger

/**
 * Logs the data through the tracker as a performance action; dropped while the tracker is not
 * initialized.
 */
class DefaultNetworkMonitor : NetworkMonitor {
    override fun track(data: PerformanceData) {
        if (!ShopeeTracker.isInitialized()) return
        EventLogger.logAction(PerformanceAction(data))
    }
}
