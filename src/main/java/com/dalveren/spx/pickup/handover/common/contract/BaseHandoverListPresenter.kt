/*
 * Fetches pages of transfer tasks from the network service and turns each response into one paging
 * result for the handover list. fetchPage sends the search request; on success, handleDetailResult
 * may post a pickup-count update event and passes any handover details to submitHandover, then
 * convertToPagingResult merges the two task lists. attachView must be called before a response
 * arrives, because mView is lateinit. Subscriptions registered through addDisposables are dropped
 * on refresh.
 */
package com.dalveren.spx.pickup.handover.common.contract

import com.dalveren.sc.common.bean.PagingResp
import com.dalveren.sc.common.bean.Result
import com.dalveren.sc.logger.api.Logger2
import com.dalveren.spx.pickup.bean.PagingTransferTaskDetailResp
import com.dalveren.spx.pickup.bean.PickupTaskDetailBean
import com.dalveren.spx.pickup.event.PickupNumsEntity
import com.dalveren.spx.pickup.network.NetworkManager
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus

abstract class BaseHandoverListPresenter : HandoverListPresenter {

    lateinit var mView: HandoverListView

    val tag = "BaseHandoverListPresenter"

    private val disposables = CompositeDisposable()

    override fun refresh() {
        // clear() disposes the current subscriptions but leaves the container usable, so later
        // addDisposables calls still work after a refresh.
        disposables.clear()
        Logger2.info(tag, "unSubscribe view")
    }

    override fun attachView(view: HandoverListView) {
        mView = view
        Logger2.info(tag, "subscribe view")
    }

    override fun fetchPage(
        taskType: Int,
        pageNumber: Int,
        pageSize: Int,
        updateNums: Boolean
    ): Single<Result<PagingResp<PickupTaskDetailBean>>> {
        return NetworkManager.getInstance().getShortTimeoutService()
            .searchTransferTasks(pageNumber, pageSize, taskType)
            .doOnSuccess {
                // Runs before map, so the side effects see the raw response rather than the merged
                // list.
                handleDetailResult(updateNums, taskType, pageNumber, pageSize, it)
            }
            .map {
                convertToPagingResult(it)
            }
    }

    fun addDisposables(vararg disposables: Disposable) {
        this.disposables.addAll(*disposables)
    }

    fun handleDetailResult(
        updateNums: Boolean,
        taskType: Int,
        pageNumber: Int,
        pageSize: Int,
        result: Result<PagingTransferTaskDetailResp<PickupTaskDetailBean>>,
    ) {
        // A result that is not strictly successful skips both the count update and the handover
        // submission.
        if (result.isStrictSuccess) {
            updatePickupNums(updateNums)
            result.data.handoverDetail?.let {
                submitHandover(
                    it,
                    taskType,
                    pageNumber,
                    pageSize,
                    result.data.total > 0
                )
            }
        }
    }

    open fun updatePickupNums(updateNums: Boolean) {
        if (mView.checkPermission(updateNums)) {
            val entity = PickupNumsEntity()
            entity.isNeedUpdate = true
            EventBus.getDefault().post(entity)
        }
    }

    /**
     * Merges the transfer task details and the plain list into one paging result.
     */
    private fun convertToPagingResult(result: Result<PagingTransferTaskDetailResp<PickupTaskDetailBean>>): Result<PagingResp<PickupTaskDetailBean>> {
        // A failed result is converted without reading its data.
        if (!result.isStrictSuccess) {
            return Result.convertToNewResult(result)
        }
        val data = result.data
        val list: MutableList<PickupTaskDetailBean> = ArrayList()
        // Transfer task details come first, then the plain list: 2 details and 3 list items give 5
        // items in that order, with count, total and pageNumber copied from the response.
        list.addAll(data.transferTaskDetails)
        list.addAll(data.list)
        return Result(
            PagingResp(data.count, data.total, data.pageNumber, list)
        )
    }
}
