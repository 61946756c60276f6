package com.dalveren.shopeetracker.strategy

/**
 * Strategy per event type: 2 v3, 3 performance, 4 datapoint, 5 apms, 6 ubt, 7 realtime. The
 * remote tracker config updates them in place.
 */
object EventTypeStrategyManager {

    @JvmStatic
    val dic: Map<Int, EventTypeStrategy> = listOf(2, 3, 4, 5, 6, 7).associateWith { EventTypeStrategy(it) }
}
