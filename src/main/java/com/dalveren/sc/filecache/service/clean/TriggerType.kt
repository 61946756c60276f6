package com.dalveren.sc.filecache.service.clean

/**
 * Trigger kinds a CleanStrategy carries; every preset here uses FETCH.
 */
enum class TriggerType {
    OBSERVE, FETCH
}
