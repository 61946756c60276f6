/*
 * Renders one delivery order per row and leaves updates to ListAdapter, which diffs each submitted
 * list on its own. Rows count as the same item when their orderId matches, and as unchanged when
 * the items are equal. Binding writes the order ID and shows the type tag only for handover
 * orders.
 */
package com.dalveren.spx.delivery.feeder.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dalveren.spx.delivery.databinding.ItemFeederOrderBinding
import com.dalveren.spx.delivery.feeder.api.FeederOrderSnapshot

class TaskDetailRvAdapter:
    ListAdapter<FeederOrderSnapshot.DeliveryOrderItem, TaskDetailRvAdapter.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<FeederOrderSnapshot.DeliveryOrderItem>() {

            // Compares the orderId values by string content, so equal IDs held in separate String
            // instances count as the same item.
            override fun areItemsTheSame(
                oldItem: FeederOrderSnapshot.DeliveryOrderItem,
                newItem: FeederOrderSnapshot.DeliveryOrderItem
            ):
                    Boolean = oldItem.orderId == newItem.orderId

            // Relies on DeliveryOrderItem's equals; when this returns true for a matched pair, the
            // row is not rebound, so any field that equals ignores will not refresh on screen.
            override fun areContentsTheSame(
                oldItem: FeederOrderSnapshot.DeliveryOrderItem,
                newItem: FeederOrderSnapshot.DeliveryOrderItem
            ): Boolean = oldItem == newItem
        }
    }

    inner class ViewHolder(val binding: ItemFeederOrderBinding):
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: FeederOrderSnapshot.DeliveryOrderItem) {
            binding.tvOrderId.text = data.orderId
            // The isVisible setter uses GONE rather than INVISIBLE, so a non-handover row takes no
            // space for the tag.
            binding.tvTypeTag.isVisible = data.isHandover
        }

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem reads from the list most recently applied through submitList, so the position is
        // always checked against that list.
        val data = getItem(position)
        holder.bind(data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemFeederOrderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

}
