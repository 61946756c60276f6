/*
 * Merge task list header for one trip, with item type 2.
 */
package com.dalveren.spx.merge.bean

data class TripHeaderInfo(
    val tripStopQuantity: Long,
    val tripGroupNumber: Long
) : MergeTaskItemEntity {
    override fun getItemType() = 2
}
