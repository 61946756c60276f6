/*
 * Holds one shared instance of each tracking component, created when the object is first loaded,
 * and exposes each through a static getter so Java callers need no INSTANCE reference.
 */
package com.dalveren.shopeetracker

import com.dalveren.apms.DefaultTracer
import com.dalveren.apms.Tracer
import com.dalveren.datapoint.DataPoint
import com.dalveren.datapoint.DataPointImpl
import com.dalveren.monitor.network.DefaultNetworkMonitor
import com.dalveren.monitor.network.NetworkMonitor
import com.dalveren.realtime.DefaultRealtimeListener
import com.dalveren.realtime.RealtimeListener
import com.dalveren.ubt.DefaultEventReporter
import com.dalveren.ubt.EventTracker

object TrackerFactory {

    @JvmStatic
    val dataPoint: DataPoint = DataPointImpl()

    @JvmStatic
    val performance: NetworkMonitor = DefaultNetworkMonitor()

    @JvmStatic
    val apmsTracker: Tracer = DefaultTracer()

    @JvmStatic
    val ubtTracker: EventTracker = DefaultEventReporter()

    @JvmStatic
    val realtimeTracker: RealtimeListener = DefaultRealtimeListener()

    /**
     * Has no backing field; each read returns the TrackingUtil singleton itself.
     */
    @JvmStatic
    val helper: TrackingUtil
        get() = TrackingUtil
}
