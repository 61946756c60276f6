/*
 * Shows scanned tasks and orders from a TakeTimeItem list in a RecyclerView, using one row layout
 * for every item. A task row shows a plural string built from its id and its order count. An order
 * row shows its id, plus a tag when the order is finished. Any other item type hides the row. The
 * DiffUtil callback treats items as the same row when they share class and text, and redraws them
 * when the take time, order list or order status differs.
 */
package com.dalveren.spx.delivery.feeder.scan

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dalveren.spx.delivery.R
import com.dalveren.spx.delivery.databinding.ItemFeederScanResultBinding
import com.dalveren.spx.delivery.feeder.api.ScanOrderResultResp
import com.dalveren.spx.delivery.feeder.api.ScanTaskResultResp
import com.dalveren.spx.delivery.feeder.api.TakeTimeItem

class ScanResultRvAdapter : ListAdapter<TakeTimeItem, ScanResultRvAdapter.ViewHolder>(
    diffCallback
) {
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        getItem(position).let {
            holder.bind(it)
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemFeederScanResultBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    class ViewHolder(val binding: ItemFeederScanResultBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(rsp: TakeTimeItem) {
            // Every branch sets root visibility and the tag's visibility where it applies, because
            // a recycled holder may come from a row that was hidden or showed the tag.
            if (rsp is ScanTaskResultResp) {
                binding.root.visibility = View.VISIBLE
                binding.tvTaskOrderId.text =
                        itemView.context.resources.getQuantityString(R.plurals.feeder_scan_orders, rsp.handoverOrderList.size, rsp.text, rsp.handoverOrderList.size)
                binding.tvTag.visibility = View.GONE
                binding.tvTime.text = rsp.takeTimeText
            } else if (rsp is ScanOrderResultResp) {
                binding.root.visibility = View.VISIBLE
                binding.tvTaskOrderId.text = rsp.text
                binding.tvTag.visibility = if (rsp.isOrderFinished()) View.VISIBLE else View.GONE
                binding.tvTime.text = rsp.takeTimeText
            } else {
                // Items that are neither a task nor an order are hidden instead of bound.
                binding.root.visibility = View.GONE
            }
        }
    }


    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<TakeTimeItem>() {
            override fun areItemsTheSame(oldItem: TakeTimeItem, newItem: TakeTimeItem): Boolean {
                // Identity is checked first, then class, so a task and an order with the same text
                // are never treated as the same row.
                return if (oldItem === newItem) {
                    true
                } else if (oldItem.javaClass != newItem.javaClass) {
                    false
                } else {
                    oldItem.text == newItem.text
                }
            }

            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: TakeTimeItem, newItem: TakeTimeItem): Boolean {
                return if (oldItem is ScanTaskResultResp && newItem is ScanTaskResultResp) {
                    oldItem.text == newItem.text
                            && oldItem.takeTime == newItem.takeTime
                            && oldItem.handoverOrderList == newItem.handoverOrderList
                } else if (oldItem is ScanOrderResultResp && newItem is ScanOrderResultResp) {
                    oldItem.text == newItem.text
                            && oldItem.takeTime == newItem.takeTime
                            && oldItem.orderStatus == newItem.orderStatus
                } else {
                    // Mixed types always count as changed, although areItemsTheSame already keeps
                    // them apart.
                    false
                }
            }
        }
    }
}
