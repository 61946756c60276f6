/*
 * Replaces the stored sequence rows with the CACHE_ALL sequences and, when offline mode is
 * allowed, hands them to the offline repository too. An empty list skips all of this, so the
 * existing rows stay.
 */
package com.dalveren.spx.delivery.sort

import com.dalveren.spx.base.bean.sequence.DeliveryTodoSequenceBean
import com.dalveren.spx.base.utils.FeatureToggles
import com.dalveren.spx.delivery.repo.OfflineLastMileRepository

suspend fun flushSequenceToDB() {
    SmartSortManager.instance.loadSequences(SmartSortManager.SequenceSource.CACHE_ALL).takeIf {
        it.isNotEmpty()
    }?.let {
        SmartSortManager.db.delete(DeliveryTodoSequenceBean::class.java)
        SmartSortManager.db.save(it)
        if (FeatureToggles.isOfflineModeAllowed()) {
            OfflineLastMileRepository.setTodoSequenceList(it)
        }
    }
}
