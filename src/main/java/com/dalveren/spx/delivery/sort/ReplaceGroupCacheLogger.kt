/*
 * Completion callback that logs the ids of all groups now in SmartSortManager.groups,
 * comma-separated.
 */
package com.dalveren.spx.delivery.sort

import com.dalveren.sc.logger.api.Logger2

internal object ReplaceGroupCacheLogger : () -> Unit {
    override fun invoke() {
        Logger2.debug("SmartSortManager", "replaceGroupCache: save to db complete, " + SmartSortManager.groups.joinToString { it.groupId })
    }
}
