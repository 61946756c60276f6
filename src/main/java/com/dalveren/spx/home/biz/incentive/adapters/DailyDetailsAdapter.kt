/*
 * Shows daily statistic rows in a multi-type list, registering one delegate under each item type
 * that DailyDetailsStatItem reports. The overview delegate toggles the row divider by list
 * position, writes the formatted date, value and unit into the header, then fills the order-stat
 * container's existing child views from the item's order-state entries by index. The empty-data
 * delegate leaves its layout as inflated.
 */
package com.dalveren.spx.home.biz.incentive.adapters

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.dalveren.spx.base.ui.adapter.viewbinding.BaseMultiViewBindingAdapter
import com.dalveren.spx.base.utils.FormatUtils
import com.dalveren.spx.home.HomeViewIds
import com.dalveren.spx.home.biz.incentive.DailyDetailsStatItem
import com.dalveren.spx.home.biz.incentive.OrderStatItem
import com.dalveren.spx.home.databinding.LayoutDailyDetailsEmptyDataBinding
import com.dalveren.spx.home.databinding.LayoutDailyDetailsOverviewItemBinding

class DailyDetailsAdapter : BaseMultiViewBindingAdapter<DailyDetailsStatItem>(null) {

    init {
        // Item type 0 is the overview row, 1 the empty-data row
        registerConverter(0, OverviewItemDelegate())
        registerConverter(1, EmptyDataDelegate())
    }

    /**
     * True only for the final row; with empty data the target index is -1, so no holder matches.
     */
    fun isLastPosition(helper: BaseViewHolder): Boolean {
        return helper.layoutPosition == data.size - 1
    }

    internal inner class OverviewItemDelegate :
        ItemConverter<DailyDetailsStatItem, LayoutDailyDetailsOverviewItemBinding> {

        @SuppressLint("SetTextI18n")
        override fun convert2(
            holder: BaseViewHolder, viewBinding: LayoutDailyDetailsOverviewItemBinding,
            item: DailyDetailsStatItem
        ) {
            // Both branches are needed because holders are recycled: a view hidden as the last row
            // can later be reused mid-list.
            if (isLastPosition(holder)) {
                viewBinding.hideDivider()
            } else {
                viewBinding.showDivider()
            }
            viewBinding.bindOverview(item)
        }

        private fun LayoutDailyDetailsOverviewItemBinding.bindOverview(
            item: DailyDetailsStatItem
        ) {
            bindHeader(item)
            bindOrderStates(item.orderStateItems)
        }

        private fun LayoutDailyDetailsOverviewItemBinding.bindHeader(item: DailyDetailsStatItem) {
            // startTime is multiplied by 1000 before day/month formatting, so 1700000000 is passed
            // as 1700000000000.
            headerTitle.text = item.startTime.times(1000).formatDate()
            headerValue.text = item.value
            headerUnit.text = item.unit
        }

        private fun LayoutDailyDetailsOverviewItemBinding.bindOrderStates(
            stateItems: List<OrderStatItem>
        ) {
            // Throws if the included layout has no order_stat view.
            val orderContainer = orderStatContainer.root.findViewById<ViewGroup>(HomeViewIds.order_stat)!!
            orderContainer.run {
                // Loops over the layout's children, not the entries: entry i goes to child i,
                // entries beyond childCount are never shown, and unused children are made
                // INVISIBLE so they keep their space. With three children and two entries, the
                // third child is hidden.
                for (i in 0 until childCount) {
                    val child = getChildAt(i)
                    if (i < stateItems.size) {
                        val stateItem = stateItems[i]
                        child.findViewById<TextView>(HomeViewIds.title)!!.text = stateItem.title
                        child.findViewById<TextView>(HomeViewIds.value)!!.apply {
                            // A float-only setTextSize call is in scaled pixels.
                            textSize = 14f
                            text = stateItem.value
                        }
                        child.findViewById<TextView>(HomeViewIds.suffix)!!.visibility = if (stateItem.showSuffix) View.VISIBLE else View.GONE
                        // Reset needed since a recycled row may have had this child hidden.
                        child.visibility = View.VISIBLE
                    } else {
                        child.visibility = View.INVISIBLE
                    }
                }
            }
        }

        private fun Long.formatDate() = FormatUtils.formatDate(this, "dd/MM")

        private fun LayoutDailyDetailsOverviewItemBinding.hideDivider() {
            divider.visibility = View.GONE
        }

        private fun LayoutDailyDetailsOverviewItemBinding.showDivider() {
            divider.visibility = View.VISIBLE
        }
    }

    internal inner class EmptyDataDelegate :
        ItemConverter<DailyDetailsStatItem, LayoutDailyDetailsEmptyDataBinding> {

        @SuppressLint("SetTextI18n")
        override fun convert2(
            holder: BaseViewHolder, viewBinding: LayoutDailyDetailsEmptyDataBinding,
            item: DailyDetailsStatItem
        ) {
            // The empty-data layout is static; nothing to bind
        }
    }
}
