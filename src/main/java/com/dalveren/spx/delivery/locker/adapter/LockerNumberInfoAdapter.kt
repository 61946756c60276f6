/*
 * Binds rows of an order count with its description, hiding the end divider on the last row only.
 */
package com.dalveren.spx.delivery.locker.adapter

import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.dalveren.spx.base.ui.adapter.viewbinding.BaseViewBindingAdapter
import com.dalveren.spx.delivery.databinding.ItemLockerCommonOrderNumsBinding
import com.dalveren.spx.delivery.locker.data.LockerOrderNumInfo

class LockerNumberInfoAdapter : BaseViewBindingAdapter<LockerOrderNumInfo, ItemLockerCommonOrderNumsBinding>() {
    override fun convert(holder: BaseViewHolder, binding: ItemLockerCommonOrderNumsBinding, info: LockerOrderNumInfo?) {
        // A null item returns before any view is touched.
        info ?: return

        binding.tvOrderNum.text = info.orderNumber.toString()
        binding.tvOrderDesc.text = info.orderDesc

        // With three items the last position is 2, so only the row at adapter position 2 hides its
        // divider.
        if (holder.adapterPosition == getLastPosition()) {
            binding.endDivider.visibility = View.GONE
        } else {
            binding.endDivider.visibility = View.VISIBLE
        }
    }

    /**
     * Empty data gives -1, which matches no bound row position.
     */
    fun getLastPosition(): Int {
        return data.size - 1
    }
}
