/*
 * Header row carrying a stop name and router id, tagged with ITEM_TYPE_HEADER.
 */
package com.dalveren.spx.delivery.bean.map

class ViewAllOrdersHeaderEntity(
    val routerId: String,
    val stopName: String,
) : ViewAllOrdersEntity {
    override fun getItemType(): Int {
        return ViewAllOrdersItemType.ITEM_TYPE_HEADER
    }
}
