/*
 * One day's row in a multi-type list, with date, start time, value, unit and order-state entries;
 * emptyData selects the placeholder row type.
 */
package com.dalveren.spx.home.biz.incentive

import com.chad.library.adapter.base.entity.MultiItemEntity

data class DailyDetailsStatItem(
    val date: String,
    val startTime: Long,
    val value: String,
    val unit: String,
    val orderStateItems: List<OrderStatItem>,
    val emptyData: Boolean = false
) : MultiItemEntity {
    // 1 is the empty-data row, 0 the overview row
    override fun getItemType(): Int {
        return if (emptyData) 1
        else 0
    }
}
