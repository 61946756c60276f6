/*
 * Drives a grouping edit screen. It turns view events into calls on a SmartSequenceViewModel and
 * pushes the results back to a GroupingListView. Many overrides only pass this presenter and their
 * arguments on to GroupingPresenterHelper or ContractHelper. The methods that call the view model
 * directly run searches, scans, paged loads and order moves. Order moves to a group run as
 * coroutines on SmartSortManager.scope, with a switch to the main dispatcher for the success UI
 * update. attachGroupingView has to be called before any method that reads view.
 */
package com.dalveren.spx.delivery.sort.group

import android.annotation.SuppressLint
import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.dalveren.sc.common.bean.PagingBean
import com.dalveren.sc.common.bean.Result
import com.dalveren.sc.common.util.AppContextHolder
import com.dalveren.sc.logger.api.Logger2
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean
import com.dalveren.spx.base.bean.delivery.ExpressDisplayBean
import com.dalveren.spx.base.bean.delivery.ExpressDisplayEntity
import com.dalveren.spx.base.bean.sequence.DeliveryTodoSequenceBean
import com.dalveren.spx.base.common.ApiErrorHelper
import com.dalveren.spx.base.contract.ContractHelper
import com.dalveren.spx.base.contract.SearchView2
import com.dalveren.spx.base.utils.ToastUtils
import com.dalveren.spx.delivery.R
import com.dalveren.spx.delivery.bean.grouping.RecommendGroupMoveBean
import com.dalveren.spx.delivery.bean.grouping.TodoGroupingSequenceBean
import com.dalveren.spx.delivery.contract.GroupingListView
import com.dalveren.spx.delivery.contract.GroupingPresenterHelper
import com.dalveren.spx.delivery.contract.TodoGroupingView
import com.dalveren.spx.delivery.sort.SmartSequenceViewModel
import com.dalveren.spx.delivery.sort.SmartSortManager
import io.reactivex.Single
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@SuppressLint("StringFormatInvalid")
class GroupEditPresenter(activity: FragmentActivity) : TodoGroupingView {
    /**
     * Created on first use. Because the provider is keyed on the activity, every caller using the
     * same activity gets the same view model instance.
     */
    private val viewModel: SmartSequenceViewModel by lazy {
        ViewModelProvider(activity).get(SmartSequenceViewModel::class.java)
    }

    /**
     * lateinit, so reading it before attachGroupingView throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var view: GroupingListView

    override fun attachGroupingView(view: GroupingListView) {
        this.view = view
    }

    override fun swapGroupingItems(from: TodoGroupingSequenceBean?, to: TodoGroupingSequenceBean?) {
        GroupingPresenterHelper.swapGroupingItems(this, from, to)
    }

    override fun moveRecommendGroups(from: RecommendGroupMoveBean, to: RecommendGroupMoveBean) {
        GroupingPresenterHelper.moveRecommendGroup(this, from, to)
    }

    override fun detach() {
        GroupingPresenterHelper.showSequenceList(this)
    }

    override fun showTimeRange(
        groupId: String,
        groupName: String,
        startTime: Long
    ) {
        // createGroup receives groupName first and groupId second; startTime does not reach the
        // view model.
        viewModel.createGroup(groupName, groupId)
    }

    override fun onSearchResult(
        searchKey: String,
        isLog: Boolean,
        pageSize: Int
    ) {
        // A blank key such as "  ", or isLog false, returns before any progress or view change.
        if (searchKey.isBlank() || !isLog) {
            return
        }

        view.hideProgress(false)
        view.showProgress(true)
        // The catch only sees exceptions thrown while searchAndFilter is being called. The finally
        // hides progress as soon as that call returns, whether or not the callback has run yet.
        try {
            viewModel.searchAndFilter(searchKey) { result, checkedOrders ->
                view.showCheckedOrders(true, searchKey, checkedOrders.size, 0, checkedOrders, false)
                view.showPendingGroupings(result)
            }
        } catch (e: Exception) {
            Logger2.error("GroupEditPresenter", "triggerFilterSearch onResult: ", e)
            ApiErrorHelper.showThrowable(e)
        } finally {
            view.showProgress(false)
        }
    }

    override fun updateOrderStatus(
        orderBean: DeliveryOrderBean,
        groupDetailLog: String?
    ) {
        // The callback picks the toast. On success the group name is formatted into the accept
        // hint, for example "A1" for group A1. On failure a fixed scan-failed message is shown.
        viewModel.handleScanTakeOrder(orderBean, groupDetailLog) { isParcelScannedSuccess, groupName ->
            if (isParcelScannedSuccess) {
                val message = AppContextHolder.getContext().getString(R.string.smart_sequence_accept_order_hint, groupName)
                ToastUtils.showIconToast(R.drawable.ic_status_done, message)
            } else {
                ToastUtils.showIconToastRes(R.drawable.ic_status_wrong, R.string.title_scan_failed)
            }
        }
    }

    override fun findGroupingSequence(log: String?): TodoGroupingSequenceBean? {
        return viewModel.getTodoGroupingBean(log)
    }

    override fun showBatchResult(
        beans: List<DeliveryTodoSequenceBean>,
        groupName: String,
        groupId: String,
        isSearchMode: Boolean
    ) {
        // Only the order ids are kept, and they are passed to the view model as addressIds.
        val orderIdList = beans.map { it.orderId }
        SmartSortManager.scope.launch {
            val result = viewModel.moveOrdersToGroup(
                addressIds = orderIdList,
                groupId = groupId,
                refresh = false
            )
            // Only a true result switches to Dispatchers.Main to update the grouping status. The
            // failure toast is raised on whatever dispatcher the scope uses.
            if (result) {
                withContext(Dispatchers.Main) {
                    view.updateGroupingStatus(groupName, isSearchMode)
                }
            } else {
                ToastUtils.showIconToastRes(R.drawable.ic_status_wrong, R.string.sp_chat_send_fail_error)
            }
        }
    }

    override fun cacheOrderIds(
        orderList: List<String>?,
        groupId: String?
    ) {
        // A null or empty list, or a null or blank group id, sends nothing. Otherwise the move is
        // launched and its result is not checked.
        if (orderList.isNullOrEmpty() || groupId.isNullOrBlank()) {
            return
        }
        SmartSortManager.scope.launch {
            viewModel.moveOrdersToGroup(
                addressIds = orderList,
                groupId = groupId,
                refresh = false
            )
        }
    }

    override fun setCounters(
        log: Int,
        groupIds: Int,
        timeRangeLog: Int,
        isPaging: Boolean,
        isAscending: Boolean
    ) {
        // The loader is shown only for paging, but the finally block hides it in every case.
        if (isPaging) {
            view.setLoadingVisible2(true)
        }
        try {
            viewModel.fetchDataListForEditPage(isAscending) { result, checkedOrders ->
                view.showRecommendGroups(result)
                // groupIds is passed through to updateCheckedItems along with the checked orders
                // from the callback.
                view.updateCheckedItems(checkedOrders, groupIds, false)
            }
        } catch (e: Exception) {
            Logger2.error("GroupEditPresenter", "getGroupingOrderList: ", e)
            ApiErrorHelper.showThrowable(e)
        } finally {
            view.setLoadingVisible2(false)
        }
    }

    override fun sortOrderInGroup(
        orderBean: DeliveryOrderBean,
        groupDetailLog: String?,
        callback: CheckedChangeListener
    ) {
        viewModel.handleScanDeliveringOrder(orderBean, groupDetailLog, callback)
    }

    override fun loadExpressPage(
        log: String?,
        pageSize: Boolean
    ): Single<Result<PagingBean<ExpressDisplayEntity>>> {
        // Only a successful emission is wrapped as Result(PagingBean.fromList(list)); an error
        // from getOrdersInGroup passes through the map unchanged.
        return viewModel.getOrdersInGroup(log, pageSize).map {
            Result(PagingBean.fromList(it))
        }
    }

    override fun swapExpressItems(
        left: ExpressDisplayBean?,
        right: ExpressDisplayBean?
    ) {
        // If either side is null, no move is made.
        if (left == null || right == null) {
            return
        }
        viewModel.moveOrder(left.orderId, right.orderId)
    }

    override fun showExpressEntity(entity: ExpressDisplayEntity) {
        // The cast throws ClassCastException for any entity that is not an ExpressDisplayBean. The
        // detail item is shown only when the move to the default group returns true.
        if (viewModel.moveOrderToDefaultGroup((entity as ExpressDisplayBean).orderId)) {
            view.showExpressDetailItem(entity)
        }
    }

    override fun showPageState(
        log: Int,
        groupIds: Int,
        timeRangeLog: Boolean
    ) {
        GroupingPresenterHelper.showPageState(this, log, groupIds, timeRangeLog)
    }

    override fun onLoadEmpty() {
        GroupingPresenterHelper.onGroupingEnd(this)
    }

    override fun showEmptyView() {
        GroupingPresenterHelper.onGroupingCleared(this)
    }

    override fun updateSequenceDetail(log: String, groupDetailLog: String, timeRangeLog: DeliveryTodoSequenceBean) {
        GroupingPresenterHelper.showSequenceDetail(this, log, groupDetailLog, timeRangeLog)
    }

    override fun showSequenceList(
        log: Int,
        groupIds: List<DeliveryTodoSequenceBean>,
        groupDetailLog: Int,
        timeRangeLog: Int,
        isPaging: Boolean,
        isAscending: Boolean
    ) {
        GroupingPresenterHelper.updateGroupingItems(
            this, log, groupIds, groupDetailLog, timeRangeLog, isPaging, isAscending
        )
    }

    override fun hideLoading() {
        GroupingPresenterHelper.onGroupingStart(this)
    }

    override fun setFilterState(
        log: Int,
        groupDetailLog: Boolean,
        timeRangeLog: Boolean,
        isPaging: Boolean
    ) {
        GroupingPresenterHelper.refreshTodoCount(
            this, log, groupDetailLog, timeRangeLog, isPaging
        )
    }

    override fun appendGroupingItems(
        log: List<DeliveryTodoSequenceBean>,
        groupDetailLog: TodoGroupingSequenceBean,
    ) {
        GroupingPresenterHelper.addGroupingOrders(
            this, log, groupDetailLog
        )
    }

    override fun search(message: String, enabled: Boolean) {
        ContractHelper.attachWithTag(this, message, enabled)
    }

    override fun openOrderDetail(activity: Activity, key: String) {
        GroupingPresenterHelper.openScanPage(this, activity, key)
    }

    override fun showGroupingDialog(key: String, value: String, enabled: Boolean) {
        GroupingPresenterHelper.showGroupingDialog(this, key, value, enabled)
    }

    override fun attach(view: SearchView2) {
        ContractHelper.attach(this, view)
    }
}
