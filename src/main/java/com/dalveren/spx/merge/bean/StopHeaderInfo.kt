/*
 * Merge task list header for one stop, with item type 3.
 */
package com.dalveren.spx.merge.bean

data class StopHeaderInfo(
    val stopSequence: Long,
    val stopPupQuantity: Long,
    val displayPickupWindow: String = "" // 默认值为空
) : MergeTaskItemEntity {
    override fun getItemType() = 3
}
