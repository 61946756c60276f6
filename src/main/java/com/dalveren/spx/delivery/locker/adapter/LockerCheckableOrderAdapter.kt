/*
 * Shows locker orders as checkable rows whose compound button mirrors each wrapped item's current
 * checked state. getCompoundButton finds that button in a row and is reused by convert, and
 * setAllChecked changes every item's state before one full redraw.
 */
package com.dalveren.spx.delivery.locker.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.CompoundButton
import com.chad.library.adapter.base.BaseViewHolder
import com.dalveren.sc.common.bean.CheckedItem
import com.dalveren.sc.common.widget.adapter.MultiChoiceAdapter
import com.dalveren.spx.delivery.LayoutIds
import com.dalveren.spx.delivery.ViewIds
import com.dalveren.spx.delivery.locker.data.LockerOrderInfo

internal class LockerCheckableOrderAdapter(
) : MultiChoiceAdapter<LockerOrderInfo>(LayoutIds.item_locker_order_general, null, false) {

    override fun getCompoundButton(viewHolder: BaseViewHolder): CompoundButton {
        return viewHolder.getView<View>(ViewIds.compound_button) as CompoundButton
    }

    override fun convert(holder: BaseViewHolder, item: CheckedItem<LockerOrderInfo>) {
        // The divider is hidden on the first row (layout position 0), so only rows below another
        // row show one.
        holder.getView<View>(ViewIds.divider).visibility = if (holder.layoutPosition > 0) View.VISIBLE else View.GONE

        val compoundButton = getCompoundButton(holder)
        compoundButton.visibility = View.VISIBLE
        // The checked state is applied on every bind because a recycled row would otherwise keep
        // the previous item's state.
        compoundButton.isChecked = item.isCurrentChecked

        // The safe call passes null as the text when the item has no model.
        holder.setText(ViewIds.tv_order_id, item.model?.orderId)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setAllChecked(isChecked: Boolean) {
        // Every item's state is changed before a single notifyDataSetChanged rebinds all rows,
        // which is the full refresh the lint suppression above covers.
        data.forEach {
            it.changeCurrentChecked(isChecked)
        }
        notifyDataSetChanged()
    }
}
