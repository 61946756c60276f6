/*
 * Fills a statistics list entry's binding from an OrderNumInfo, writing the count and the hint
 * into their two text views with no formatting.
 */
package com.dalveren.spx.home.ui.adapter.history

import com.chad.library.adapter.base.BaseViewHolder
import com.dalveren.spx.base.ui.adapter.viewbinding.BaseMultiViewBindingAdapter
import com.dalveren.spx.home.databinding.HomeItemOrderStatisticsInfoListBinding
import com.dalveren.spx.home.ui.adapter.data.OrderNumInfo

class OrderStatisticsInfoBinder: BaseMultiViewBindingAdapter.ItemConverter<OrderNumInfo, HomeItemOrderStatisticsInfoListBinding> {
    override fun convert2(
        helper: BaseViewHolder,
        viewBinding: HomeItemOrderStatisticsInfoListBinding,
        item: OrderNumInfo
    ) {
        // toString gives plain decimal digits, so -3 shows as "-3" with no grouping or padding.
        viewBinding.tvOrderNum.text = item.orderNum.toString()
        viewBinding.tvOrderNumHint.text = item.orderNumHint
    }
}
