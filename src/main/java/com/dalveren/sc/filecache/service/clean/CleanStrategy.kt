/*
 * Pairs a cleanUp action on a path with its TriggerType.
 */
package com.dalveren.sc.filecache.service.clean

abstract class CleanStrategy(val triggerType: TriggerType) {
    abstract suspend fun cleanUp(path: String, force: Boolean)
}
