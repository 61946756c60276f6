package com.dalveren.apm.filecache.service.clean

/**
 * When a CacheDir runs its clean strategy: on every file created in it (OBSERVE) or on every fetch
 * of the directory (FETCH).
 */
enum class TriggerType {
    OBSERVE, FETCH
}
