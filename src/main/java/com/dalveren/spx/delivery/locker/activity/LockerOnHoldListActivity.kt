/*
 * Shows one locker delivery group's orders as a checkable list and collects the checked order ids
 * for the on-hold reason screen. launch puts the locker detail and any preselected ids into the
 * intent, and onCreate reads them back before paging starts, so loaded rows come back with those
 * ids checked. Every check change runs refreshCheckState, which updates the check-all box, the
 * hold button and the count label, and rebuilds selectedOrderIds.
 */
package com.dalveren.spx.delivery.locker.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.dalveren.sc.common.bean.CheckedItem
import com.dalveren.sc.common.bean.PagingBean
import com.dalveren.sc.common.bean.Result
import com.dalveren.sc.common.helper.paging.PagingLoadHelper
import com.dalveren.sc.common.helper.paging.PagingType
import com.dalveren.spx.base.bean.delivery.LockerDetailBean
import com.dalveren.spx.base.ui.activity.BaseViewBindingPagingActivity
import com.dalveren.spx.delivery.LayoutIds
import com.dalveren.spx.delivery.DeliveryStringIds
import com.dalveren.spx.delivery.bean.order.LockerGroupOrderListResp
import com.dalveren.spx.delivery.databinding.ActivityLockerOnHoldProcessBinding
import com.dalveren.spx.delivery.locker.adapter.LockerCheckableOrderAdapter
import com.dalveren.spx.delivery.locker.data.LockerOrderInfo
import com.dalveren.spx.delivery.network.NetworkServices

import io.reactivex.Single

import kotlin.jvm.JvmStatic

class LockerOnHoldListActivity :
    BaseViewBindingPagingActivity<CheckedItem<LockerOrderInfo>, ActivityLockerOnHoldProcessBinding>() {
    private lateinit var lockerDetail: LockerDetailBean
    private lateinit var adapter: LockerCheckableOrderAdapter

    /**
     * Checked order ids: seeded from the intent, read when pages are converted so checks survive
     * reloads, and rebuilt by syncSelectedOrders.
     */
    private val selectedOrderIds = ArrayList<String>()

    override fun loadPagingBean(
        page: Int,
        pageSize: Int,
        isRefresh: Boolean
    ): Single<Result<PagingBean<CheckedItem<LockerOrderInfo>>>> {
        // lockerDetail must already be set, which onCreate does before initPaging starts loading.
        return NetworkServices.getInstance().deliveryService.getLockerGroupList(
            page,
            pageSize,
            lockerDetail.deliveryOrderGroupId,
            2
        ).map { convertOrderListResult(it) }
    }

    private fun convertOrderListResult(result: Result<LockerGroupOrderListResp>): Result<PagingBean<CheckedItem<LockerOrderInfo>>> {
        val list = arrayListOf<CheckedItem<LockerOrderInfo>>()
        // Only a strict success with a non-null orderList yields rows; any other result gives an
        // empty list and 0, while retcode and message are still passed through on the Result so
        // the failure stays visible.
        val totalPages = if (result.isStrictSuccess()) {
            result.data.orderList?.let { originList ->
                originList.forEach { item ->
                    list.add(
                        CheckedItem(
                            LockerOrderInfo(item.orderId, 0L),
                            selectedOrderIds.contains(item.orderId)
                        )
                    )
                }
                originList.size
            } ?: 0
        } else {
            0
        }
        // orderList的总数就是显示的订单数量
        val data: PagingBean<CheckedItem<LockerOrderInfo>> =
            PagingBean(totalPages, list)
        return Result(data, result.retcode, result.message)
    }

    override fun onPagingConfigure(builder: PagingLoadHelper.Builder<CheckedItem<LockerOrderInfo>>) {
        builder.setLayoutResId(LayoutIds.layout_locker_empty_view)
        // With 1000 per request, a group of up to 1000 orders arrives in a single load.
        builder.setPageSize(1000)
    }

    private fun setupViews() {
        vb().totalOrders.text =
            getString(DeliveryStringIds.x_orders, selectedOrderIds.size)
        vb().btnOnHold.setOnClickListener {
            openReasonSelector()
        }
        vb().checkBox.setOnClickListener {
            adapter.setAllChecked(vb().checkBox.isChecked)
            // Recomputes the box, button and selection from the adapter after all rows change.
            refreshCheckState()
        }
        adapter.setOnMultiCheckedChangeListener { _, _, _, _, _ ->
            refreshCheckState()
        }
    }

    private fun openReasonSelector() {
        LockerSelectOnHoldReasonActivity.start(
            this,
            lockerDetail,
            selectedOrderIds,
            1
        )
    }

    /**
     * Update the check status of check-all.
     */
    private fun updateCheckState(count: Int, total: Int) {
        // 0->decheck, 1->check, 2->part-check
        val state = when {
            // count is tested first, so an empty list (0 of 0) stays unchecked; 3 of 5 gives 2 and
            // enables the button, 0 of 5 gives 0 and disables it.
            count <= 0 -> 0
            count == total -> 1
            else -> 2
        }
        vb().checkBox.setCheckedState(state)
        vb().btnOnHold.isEnabled = state == 1 || state == 2
    }

    private fun refreshCheckState() {
        val checkedCount = adapter.getCheckedItemList().size
        val total = adapter.getItemCount()
        updateCheckState(checkedCount, total)
        // Reads the adapter after it changes, so the list openReasonSelector sends matches what is
        // checked.
        syncSelectedOrders()
    }

    /**
     * 每次更新数过之后，设置Selected order, 给selector activity用的。
     */
    private fun syncSelectedOrders() {
        // Cleared and refilled, so unchecked ids drop out and no id is added twice.
        selectedOrderIds.clear()
        adapter.getCheckedItemList().forEach {
            selectedOrderIds.add(it.orderId)
        }
        vb().totalOrders.text = getString(DeliveryStringIds.x_orders, selectedOrderIds.size)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val info = intent.getSerializableExtra("locker_detail_info") as LockerDetailBean?
        if (info == null) {
            // Without a locker detail nothing can load, so the screen closes before lockerDetail,
            // the adapter or paging are set up.
            showInternalErrorAndFinish()
            return
        }
        val list = intent.getStringArrayListExtra("key_selected_order_list")
        if (list != null && list.isNotEmpty()) {
            selectedOrderIds.addAll(list)
        }
        this.lockerDetail = info
        adapter = LockerCheckableOrderAdapter()
        val swipeRefreshLayout: SwipeRefreshLayout = vb().swipeRefreshLayout
        val recyclerView: RecyclerView = vb().recyclerView
        initPaging(swipeRefreshLayout, recyclerView, adapter)
        setupViews()
    }

    override fun onSuccess(
        type: PagingType,
        pagingBean: PagingBean<CheckedItem<LockerOrderInfo>>
    ) {
        super.onSuccess(type, pagingBean)
    }

    companion object {
        @JvmStatic
        fun launch(context: Context, preSelectedOrderList: ArrayList<String>, lockerGroupDetailBean: LockerDetailBean) {
            val intent = Intent(context, LockerOnHoldListActivity::class.java)
            // These keys must match the ones onCreate reads.
            intent.putExtra("locker_detail_info", lockerGroupDetailBean)
            intent.putExtra("key_selected_order_list", preSelectedOrderList)
            context.startActivity(intent)
        }
    }
}
