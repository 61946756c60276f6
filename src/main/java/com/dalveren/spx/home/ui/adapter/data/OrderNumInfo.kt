/*
 * Carries an order count and its hint text as a list item whose item type is whatever displayType
 * the constructor receives.
 */
package com.dalveren.spx.home.ui.adapter.data

import com.chad.library.adapter.base.entity.MultiItemEntity

data class OrderNumInfo(
    val orderNum: Int,
    val orderNumHint: String,
    private val displayType: Int,
) : MultiItemEntity {
    override fun getItemType(): Int {
        return displayType
    }

    override fun toString(): String {
        return "OrderNumInfo(orderNum=$orderNum, orderNumHint=$orderNumHint, orderDisPlayType=$displayType)"
    }
}
