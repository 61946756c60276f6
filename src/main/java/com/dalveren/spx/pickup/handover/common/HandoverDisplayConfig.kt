package com.dalveren.spx.pickup.handover.common

import java.io.Serializable

/**
 *
 * Handover page display config
 *
 * @param groupByTripId If true, the data will be grouped by tripId.
 * @param supportPagingLoad If true, page can load more data
 * @param showHandoverButton  If true, handover button will show.
 * @param handoverTaskType  The task type to process
 */
data class HandoverDisplayConfig(
    val groupByTripId: Boolean = false,
    val supportPagingLoad: Boolean = true,
    val showHandoverButton: Boolean = true,
    val handoverTaskType: Int = 2
) : Serializable
