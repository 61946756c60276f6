/*
 * Binds locker order rows showing the order id and, when present, a formatted operation time. The
 * divider is shown on every row or on none, according to the constructor flag.
 */
package com.dalveren.spx.delivery.locker.adapter

import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.dalveren.spx.base.ui.adapter.viewbinding.BaseViewBindingAdapter
import com.dalveren.spx.base.utils.FormatUtils
import com.dalveren.spx.delivery.databinding.ItemLockerCommonOrderInfoBinding
import com.dalveren.spx.delivery.locker.data.LockerOrderInfo

class LockerOrderInfoAdapter(
    private val showDivider: Boolean,

) : BaseViewBindingAdapter<LockerOrderInfo, ItemLockerCommonOrderInfoBinding>() {
    override fun convert(holder: BaseViewHolder, binding: ItemLockerCommonOrderInfoBinding, info: LockerOrderInfo?) {
        // A null item returns before any view is changed.
        info ?: return

        if (showDivider) {
            binding.divider.visibility = View.VISIBLE
        } else {
            binding.divider.visibility = View.GONE
        }


        binding.tvOrderId.text = info.orderId

        // Zero, the default operateTime, counts as no time, so the field is hidden instead of
        // showing a formatted zero. Visibility is set in both branches because rows are recycled.
        if (info.operateTime == 0L) {
            binding.tvOrderOperationTime.visibility = View.GONE
        } else {
            binding.tvOrderOperationTime.visibility = View.VISIBLE
            // Formatted as day/month/year with a 24-hour clock and seconds.
            binding.tvOrderOperationTime.text = FormatUtils.formatUnixTime(info.operateTime, "dd/MM/yyyy HH:mm:ss")
        }
    }
}
