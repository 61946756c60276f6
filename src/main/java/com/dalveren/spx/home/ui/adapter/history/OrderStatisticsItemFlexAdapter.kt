package com.dalveren.spx.home.ui.adapter.history

import com.dalveren.spx.base.ui.adapter.viewbinding.BaseMultiViewBindingAdapter
import com.dalveren.spx.home.ui.adapter.data.OrderNumInfo

/**
 * Every item's displayType must be 0 or 1, the only types registered below.
 */
class OrderStatisticsItemFlexAdapter(data: MutableList<OrderNumInfo>) :
    BaseMultiViewBindingAdapter<OrderNumInfo>(data) {
        init {
            // item type 0 is the overview row, item type 1 a list entry
            registerConverter(0, OrderOverviewBinder())
            registerConverter(1, OrderStatisticsInfoBinder())
        }
}
