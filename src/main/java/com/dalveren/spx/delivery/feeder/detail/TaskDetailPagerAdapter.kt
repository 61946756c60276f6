/*
 * Shows delivery orders as swipeable pages, where each page is its own vertical list driven by a
 * TaskDetailRvAdapter. Callers hand the whole page set to setPages, which swaps the contents of
 * the pages field and notifies the pager of the change. Each ViewHolder sets up its inner list's
 * layout manager, divider and adapter once, when it is created. Binding only submits that page's
 * orders to the holder's inner adapter.
 */
package com.dalveren.spx.delivery.feeder.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalveren.spx.delivery.R
import com.dalveren.spx.delivery.databinding.ItemFeederOrderPageBinding
import com.dalveren.spx.delivery.feeder.api.FeederOrderSnapshot
import java.util.ArrayList

class TaskDetailPagerAdapter: RecyclerView.Adapter<TaskDetailPagerAdapter.ViewHolder>() {

    /**
     * Holds one order list per page, and the page index equals the adapter position; setPages is
     * the only method here that changes it.
     */
    val pages = ArrayList<List<FeederOrderSnapshot.DeliveryOrderItem>>()

    inner class ViewHolder(recyclerView: RecyclerView): RecyclerView.ViewHolder(recyclerView) {
        // Each holder owns one inner adapter for its whole life, so a recycled holder diffs the
        // new page against the page it showed last.
        val taskAdapter = TaskDetailRvAdapter()

        init {
            val layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.layoutManager = layoutManager
            // The divider follows the layout manager's orientation, which is vertical by default,
            // so it draws between stacked rows.
            val divider = DividerItemDecoration(recyclerView.context, layoutManager.orientation)
                .also {
                    val drawable = AppCompatResources.getDrawable(recyclerView.context, R.drawable.divider_horizontal)
                    // If the drawable can't be resolved, the decoration keeps its default divider.
                    if (drawable != null) {
                        it.setDrawable(drawable)
                    }
                }
            recyclerView.addItemDecoration(divider)
            recyclerView.adapter = taskAdapter
        }

        fun submitList(list: List<FeederOrderSnapshot.DeliveryOrderItem>) {
            taskAdapter.submitList(list)
        }
    }

    fun setPages(list: List<List<FeederOrderSnapshot.DeliveryOrderItem>>) {
        // The old size must be read before clear(); e.g. going from 3 pages to 5 removes range
        // 0..3, then inserts range 0..5.
        val count = pages.size
        pages.clear()
        // 先通知移除，再填入新页面并通知刷新
        notifyItemRangeRemoved(0, count)
        pages.addAll(list)
        notifyItemRangeInserted(0, pages.size)
    }

    override fun getItemCount(): Int = pages.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemFeederOrderPageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding.recyclerView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Hands the list to the inner ListAdapter, which diffs it against the holder's current
        // list.
        holder.submitList(pages[position])
    }

}
