/*
 * Fills the overview row's binding from an OrderNumInfo: the count goes into one text view and the
 * hint into another.
 */
package com.dalveren.spx.home.ui.adapter.history

import com.chad.library.adapter.base.BaseViewHolder
import com.dalveren.spx.base.ui.adapter.viewbinding.BaseMultiViewBindingAdapter
import com.dalveren.spx.home.databinding.HomeItemOrderStatisticsInfoOverviewBinding
import com.dalveren.spx.home.ui.adapter.data.OrderNumInfo

class OrderOverviewBinder: BaseMultiViewBindingAdapter.ItemConverter<OrderNumInfo, HomeItemOrderStatisticsInfoOverviewBinding> {
    override fun convert2(
        helper: BaseViewHolder,
        viewBinding: HomeItemOrderStatisticsInfoOverviewBinding,
        item: OrderNumInfo
    ) {
        // The count goes through toString because text takes a CharSequence, so 42 shows as "42".
        viewBinding.tvOrderNum.text = item.orderNum.toString()
        viewBinding.tvOrderNumHint.text = item.orderNumHint
    }
}
