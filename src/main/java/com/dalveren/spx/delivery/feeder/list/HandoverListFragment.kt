/*
 * Shows a paged list of feeder handover tasks in one of two modes: pending tasks with a scan bar,
 * or tasks already handed over. newInstance stores the mode in the fragment arguments, onCreate
 * reads it back, and initView, fetchPagingResp and the adapter all read that flag. Each successful
 * page reports its total to the activity-scoped view model, which keeps the tab counts up to date.
 * Tapping a row opens the task detail in the same mode, and refreshList reloads through the paging
 * base.
 */
package com.dalveren.spx.delivery.feeder.list

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalveren.sc.common.bean.PagingResp
import com.dalveren.sc.common.bean.Result
import com.dalveren.spx.base.ui.fragment.BaseViewBindingPagingFragment
import com.dalveren.spx.delivery.DeliveryStringIds
import com.dalveren.spx.delivery.LayoutIds
import com.dalveren.spx.delivery.ViewIds
import com.dalveren.spx.delivery.databinding.FragmentFeederHandoverListBinding
import com.dalveren.spx.delivery.feeder.api.HandoverTaskBean
import com.dalveren.spx.delivery.feeder.detail.FeederTaskDetailActivity
import com.dalveren.spx.delivery.network.NetworkServices
import com.dalveren.spx.delivery.ui.activity.ScanActivity
import io.reactivex.Single

class HandoverListFragment : BaseViewBindingPagingFragment<HandoverTaskBean, FragmentFeederHandoverListBinding>() {
    /**
     * Scoped to the host activity, so every fragment in that activity that asks for this type gets
     * the same instance and the same tab counts.
     */
    private val viewModel: FeederTabListViewModel by activityViewModels()
    private val listAdapter: ListAdapter = ListAdapter()

    /**
     * Stays true when arguments are null, but becomes false when arguments exist without the key,
     * because getBoolean then returns its default.
     */
    private var isToHandover: Boolean = true

    override fun initView() {
        initPagingHelper(vb().swipeRefresh, vb().recyclerView, listAdapter)
        vb().llScan.visibility = if (isToHandover) View.VISIBLE else View.GONE
        vb().tvScan.setOnClickListener {
            onScanClick(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            isToHandover = it.getBoolean("is_to_handover")
        }
    }

    /**
     * The mode picks the endpoint, and page and pageSize pass through unchanged. doOnSuccess runs
     * only on success, so a failed request leaves the tab count as it was.
     */
    override fun fetchPagingResp(page: Int, pageSize: Int, refresh: Boolean): Single<Result<PagingResp<HandoverTaskBean>>> {
        return if (isToHandover) {
            NetworkServices.getInstance().feederApi.getPendingOrderList(page, pageSize).doOnSuccess {
                onDataLoaded(it)
            }
        } else {
            NetworkServices.getInstance().feederApi.getHandedOrderList(page, pageSize).doOnSuccess {
                onDataLoaded(it)
            }
        }
    }

    private fun onDataLoaded(it: Result<PagingResp<HandoverTaskBean>>?) {
        // The total is null when the result or its data is null. The flag tells the view model
        // which tab the total belongs to.
        viewModel.setTabCount(isToHandover, it?.data?.total)
    }

    private fun onScanClick(it: View) {
        startActivity(Intent(context, ScanActivity::class.java).apply {
            // Tags the scan screen with where it was opened from.
            putExtra("from", "from_feeder_handover")
        })
    }

    fun refreshList() {
        refreshPaging()
    }

    private inner class ListAdapter : BaseQuickAdapter<HandoverTaskBean, BaseViewHolder>(LayoutIds.item_feeder_to_handover) {
        override fun convert(helper: BaseViewHolder, item: HandoverTaskBean?) {
            // Null items are hidden instead of bound, so the row never shows text left from an
            // earlier item.
            if (item == null) {
                helper.itemView.visibility = View.GONE
                return
            }
            helper.itemView.visibility = View.VISIBLE
            helper.itemView.setOnClickListener {
                onItemClick(helper, item)
            }

            helper.setText(ViewIds.tv_at_number, item.taskId)
            helper.setText(ViewIds.tv_driver_name, getString(DeliveryStringIds.feeder_driver_name, item.driverLabel))
            helper.setText(ViewIds.tv_order_count, getString(DeliveryStringIds.feeder_order_count, item.totalNumber))

            // The time row is visible only for a positive receiveTime; a value of 0 hides it.
            helper.setGone(ViewIds.tv_handover_time, item.receiveTime > 0)
            if (item.receiveTime > 0) {
                helper.setText(ViewIds.tv_handover_time, getString(DeliveryStringIds.feeder_handover_time, item.receiveTimeText))
            }

            // The counts row is shown when either count is nonzero. For example, toReceiveNum 2
            // and toHandoverNum 3 use the combined string, while 0 and 3 use the handover-only
            // string.
            helper.setGone(ViewIds.tv_counts, item.toHandoverNum != 0 || item.toReceiveNum != 0)
            if (item.toHandoverNum != 0 && item.toReceiveNum != 0) {
                helper.setText(ViewIds.tv_counts, getString(DeliveryStringIds.feeder_all_count, item.toReceiveNum, item.toHandoverNum))
            } else if (item.toHandoverNum != 0) {
                helper.setText(ViewIds.tv_counts, getString(DeliveryStringIds.feeder_handover_count, item.toHandoverNum))
            } else if (item.toReceiveNum != 0) {
                helper.setText(ViewIds.tv_counts, getString(DeliveryStringIds.feeder_receive_count, item.toReceiveNum))
            }
        }

        /**
         * Passes the fragment's mode so the detail screen matches the list it came from.
         */
        private fun onItemClick(helper: BaseViewHolder, bean: HandoverTaskBean) {
            val context = helper.itemView.context
            FeederTaskDetailActivity.start(context, isToHandover, bean)
        }
    }

    companion object {
        /**
         * The mode is kept in the arguments so it is restored when the system recreates the
         * fragment.
         */
        fun newInstance(isToHandover: Boolean): Fragment {
            return HandoverListFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("is_to_handover", isToHandover)
                }
            }
        }
    }
}
