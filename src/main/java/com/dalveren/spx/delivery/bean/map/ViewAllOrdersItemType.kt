/*
 * Distinct view-type codes that list rows return from getItemType.
 */
package com.dalveren.spx.delivery.bean.map

object ViewAllOrdersItemType {
    val ITEM_TYPE_HEADER: Int = 0
    val ITEM_TYPE_ITEM: Int = 1
}
