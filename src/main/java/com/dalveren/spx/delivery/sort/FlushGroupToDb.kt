/*
 * Replaces the stored group rows with a snapshot of SmartSortManager.groups; any failure is only
 * logged, and onDone runs in every case.
 */
package com.dalveren.spx.delivery.sort

import com.dalveren.sc.logger.api.Logger2
import com.dalveren.spx.delivery.sort.bean.SmartSequenceGroupBean

suspend fun flushGroupToDb(onDone: () -> Unit) {
    try {
        SmartSortManager.db.delete(SmartSequenceGroupBean::class.java)
        SmartSortManager.db.save(SmartSortManager.groups.toList())
    } catch (e: Throwable) {
        Logger2.error("SmartSortManager", "flushGroupToDb: error when write group list", e)
    } finally {
        onDone()
    }
}
