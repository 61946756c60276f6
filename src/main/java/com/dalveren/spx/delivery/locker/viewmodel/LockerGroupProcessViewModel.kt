/*
 * Holds one locker group's detail for a screen and runs the requests made against it. The detail
 * starts from the saved-state entry "locker_detail_info" and is refreshed by getLockerGroupDetail.
 * handleLockerDetailResult posts each new detail into lockerDetailLiveData, which feeds
 * lockerDetailData, which in turn feeds pendingRetrievalFlag. Every request and accessor reads
 * lockerDetailData.value when it is called, so a call made before any detail exists sends a null
 * lockerId or an empty group id. Top-level converters turn three response shapes into a common
 * PagingBean of LockerOrderInfo.
 */
package com.dalveren.spx.delivery.locker.viewmodel

import android.app.Application
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.dalveren.sc.common.bean.PagingBean
import com.dalveren.sc.common.bean.PagingResp
import com.dalveren.sc.common.bean.Result
import com.dalveren.sc.common.util.AppContextHolder
import com.dalveren.sc.common.util.JsonUtils
import com.dalveren.sc.logger.api.LoggerHelper
import com.dalveren.spx.base.bean.delivery.LockerDetailBean
import com.dalveren.spx.base.common.ApiErrorHelper
import com.dalveren.spx.base.manager.AccountManager
import com.dalveren.spx.base.manager.NetworkStatusRecorder
import com.dalveren.spx.base.network.NetClient
import com.dalveren.spx.base.ui.activity.viewmodel.BaseViewModel
import com.dalveren.spx.base.utils.LocationUtils
import com.dalveren.spx.base.utils.CommonUtils
import com.dalveren.spx.base.utils.rx.IoMainSchedulers
import com.dalveren.spx.base.utils.ToastUtils
import com.dalveren.spx.delivery.R
import com.dalveren.spx.delivery.bean.LogEventReportBean
import com.dalveren.spx.delivery.bean.locker.PendingRetrievalInfo
import com.dalveren.spx.delivery.bean.locker.RetrievedInfo
import com.dalveren.spx.delivery.bean.order.DeliveryOrderLockerGroupParams
import com.dalveren.spx.delivery.bean.order.LockerGroupOrderListResp
import com.dalveren.spx.delivery.locker.data.LockerOrderInfo
import com.dalveren.spx.delivery.network.NetworkServices
import io.reactivex.Single

class LockerGroupProcessViewModel(application: Application, stateHandle: SavedStateHandle) :
    BaseViewModel(application) {
    companion object {
        /**
         * Internal rather than private because the top-level handlers below the class log with it
         * too.
         */
        internal const val TAG = "LockerGroupProcessViewModel"
    }

    /**
     * Only handleLockerDetailResult writes here, with postValue, so it may be fed from a
     * background thread.
     */
    private val lockerDetailLiveData = MutableLiveData<LockerDetailBean>()

    /**
     * Every getter and request reads this one holder. It starts with the saved-state value and
     * then mirrors each value posted to lockerDetailLiveData.
     */
    private val lockerDetailData: MediatorLiveData<LockerDetailBean>
    private val finishLoading = MutableLiveData<Boolean>()

    // 更新上报loading状态
    private val reportLoading = MutableLiveData<Boolean>()
    /**
     * Derived from lockerDetailData. It changes only through that source and is never set
     * directly.
     */
    private val pendingRetrievalFlag: MediatorLiveData<Boolean>
    private val fetchLoading = MutableLiveData<Boolean>()

    /**
     * lockerDetailData must be built first, because pendingRetrievalFlag registers it as a source.
     */
    init {
        lockerDetailData = MediatorLiveData<LockerDetailBean>().apply {
            // If the saved state has no such key, the value starts as null. The accessors below
            // then fall back to 0, false or "".
            value = stateHandle["locker_detail_info"]
            addSource(lockerDetailLiveData) { this.value = it }
        }

        pendingRetrievalFlag =
            MediatorLiveData<Boolean>().apply {
                addSource(lockerDetailData) {
                    // A MediatorLiveData listens to its sources only while it has an active
                    // observer, so this is recomputed only then.
                    value = it.isPendingRetrieval
                }
            }
    }

    fun getPendingRetrievalNumber(): Int {
        return lockerDetailData.value?.pendingRetrievalNumber ?: 0
    }

    fun getReportLoading(): MutableLiveData<Boolean> {
        return reportLoading
    }

    fun hasPendingDelivery(): Boolean {
        return lockerDetailData.value?.isPendingDelivery ?: false
    }

    fun getPendingRetrievalFlag(): MediatorLiveData<Boolean> {
        return pendingRetrievalFlag
    }

    fun hasPendingRetrieval(): Boolean {
        return lockerDetailData.value?.isPendingRetrieval ?: false
    }

    /**
     * Builds the report from the current detail, including the whole detail serialized as JSON.
     * The server time is integer-divided by 1000, so 12345678 would be sent as 12345.
     */
    fun reportLocker(reportSuccessAction: () -> Unit) {
        reportLoading.value = true
        NetworkServices.getInstance().deliveryService.reportLogEvent(
            LogEventReportBean(
                lockerDetailData.value?.lockerId,
                "6.9.9",
                LocationUtils.getLastLatitude(),
                LocationUtils.getLastLongitude(),
                3,
                JsonUtils.toJson(lockerDetailData.value),
                CommonUtils.getDeviceId(),
                NetworkStatusRecorder.getNetworkType(),
                AccountManager.getInstance().stationId,
                NetClient.getServerTime() / 1000
            )
        )
            .compose(IoMainSchedulers.ioToMainTransformer())
            .doFinally {
                // doFinally runs after success or error, so the flag always clears. It sets .value
                // directly, which relies on ioToMainTransformer delivering on the main thread.
                reportLoading.value = false
            }
            .subscribe({ onReportResult(reportSuccessAction, it) }, ::onReportError).let(::addDisposable)
    }

    /**
     * The emitted result is discarded. The new detail reaches lockerDetailData through
     * handleLockerDetailResult inside the Single. While this runs, both loadingState and
     * fetchLoading are raised.
     */
    fun fetchLockerDetail() {
        loadingState.value = true
        fetchLockerDetailSingle()
            .compose(IoMainSchedulers.ioToMainTransformer())
            .doFinally {
                loadingState.value = false
            }
            .subscribe(::ignoreResult, ::onLockerDetailError)
            .let(::addDisposable)
    }

    /**
     * The request uses deliveryOrderGroupId, which is "" when no detail has been loaded.
     */
    fun finishTask(successFinishAction: () -> Unit) {
        finishLoading.value = true
        NetworkServices.getInstance().deliveryService.finishLockerGroup(
            DeliveryOrderLockerGroupParams(
                deliveryOrderGroupId
            )
        )
            .compose(IoMainSchedulers.ioToMainTransformer())
            .doFinally {
                finishLoading.value = false
            }
            .subscribe({ onFinishTaskResult(successFinishAction, it) }, ::onFinishTaskError)
            .let(::addDisposable)
    }

    fun getFinishLoading(): MutableLiveData<Boolean> {
        return finishLoading
    }

    fun getFetchLoading(): MutableLiveData<Boolean> {
        return fetchLoading
    }

    /**
     * Returns an unsubscribed Single with no scheduler applied, so the caller chooses the threads.
     * pageType goes to the server and also to the converter, which uses it to pick the time field.
     */
    fun fetchGroupOrders(
        index: Int,
        size: Int,
        pageType: Int
    ): Single<Result<PagingBean<LockerOrderInfo>>> {
        return NetworkServices.getInstance()
            .deliveryService.getLockerGroupList(
                index,
                size,
                lockerDetailData.value?.deliveryOrderGroupId,
                pageType
            )
            .map {
                convertLockerGroupOrders(
                    pageType,
                    it
                )
            }
    }

    fun getLockerDetailData(): MediatorLiveData<LockerDetailBean> {
        return lockerDetailData
    }

    /**
     * fetchLoading becomes true as soon as this method is called, not when the Single is
     * subscribed. doFinally posts false after success, error or disposal.
     */
    fun fetchLockerDetailSingle(): Single<Result<LockerDetailBean>> {
        fetchLoading.postValue(true)
        return NetworkServices.getInstance().deliveryService
            .getLockerGroupDetail(deliveryOrderGroupId)
            .map { handleLockerDetailResult(this, it) }
            .doFinally { fetchLoading.postValue(false) }
    }

    private fun onFinishTaskError(throwable: Throwable) {
        LoggerHelper.logWarn(
            TAG,
            "finish locker task $deliveryOrderGroupId failed with $throwable"
        )
        ApiErrorHelper.showThrowable(throwable)
    }

    private fun onFinishTaskResult(
        successFinishAction: () -> Unit,
        result: Result<*>
    ) {
        // Only a strict success shows the toast and runs the callback. Any other result is handed
        // to ApiErrorHelper.
        if (result.isStrictSuccess) {
            ToastUtils.showIconToast(
                R.drawable.ic_success_white,
                AppContextHolder.getString(R.string.delivery_task_finished)
            )
            successFinishAction()
        } else {
            ApiErrorHelper.reportResult(result)
        }
    }

    /**
     * The detail is posted with postValue because this map runs on whatever thread the request
     * emits on. A failure is only logged, and the result passes through unchanged, so subscribers
     * still see its retcode.
     */
    private fun handleLockerDetailResult(
        viewModel: LockerGroupProcessViewModel,
        result: Result<LockerDetailBean>
    ): Result<LockerDetailBean> {
        if (result.isStrictSuccess) {
            viewModel.lockerDetailLiveData.postValue(result.data)
        } else {
            LoggerHelper.logInfo(
                TAG,
                "get locker detail data failed$result"
            )
        }
        return result
    }

    /**
     * Falls back to "" when there is no detail.
     */
    val deliveryOrderGroupId: String
        get() = lockerDetailData.value?.deliveryOrderGroupId ?: ""
    val lockerPendingCount: Int
        get() = lockerDetailData.value?.lockerPendingCount ?: 0

    // lockerId
    fun fetchRetrievedPage(
        index: Int,
        size: Int
    ): Single<Result<PagingBean<LockerOrderInfo>>> {
        return NetworkServices.getInstance().deliveryService.getRetrievedListByLocker(
            lockerDetailData.value?.lockerId,
            index,
            size
        )
            .map { convertRetrievedPage(it) }
    }

    // 通过fetch 类型和位置获得加载的数据
    fun fetchPageByType(index: Int, size: Int, pageType: Int): Single<Result<PagingBean<LockerOrderInfo>>> {
        // Maps a page index to a request. Indexes 0, 1 and 2 become group-order page types 2, 3
        // and 4. For example, index 1 calls fetchGroupOrders with 3, and its converter then reads
        // onHoldTime. Index 3 loads pending retrievals and 4 loads retrieved orders.
        return when (pageType) {
            0 -> {
                fetchGroupOrders(index, size, 2)
            }
            1 -> {
                fetchGroupOrders(index, size, 3)
            }
            2 -> {
                fetchGroupOrders(index, size, 4)
            }
            3 -> {
                // 待取回
                fetchPendingRetrievalPage(index, size)
            }
            4 -> {
                // 已取回
                fetchRetrievedPage(index, size)
            }
            else -> {
                // An unknown index, such as 5, does not call the network or signal an error. It
                // emits a Result with null data and an error code, and subscribers see that
                // through the retcode.
                Single.just(
                    Result(
                        null,
                        981400991,
                        "Error Page Type!"
                    )
                )
            }
        }
    }

    // lockerId
    fun fetchPendingRetrievalPage(
        index: Int,
        size: Int
    ): Single<Result<PagingBean<LockerOrderInfo>>> {
        return NetworkServices.getInstance().deliveryService.getPendingRetrievalByLocker(
            lockerDetailData.value?.lockerId,
            index,
            size
        )
            .map { convertPendingRetrievalPage(it) }
    }
}

/**
 * Subscriber for fetchLockerDetail, where the result has already been handled in the map step.
 */
private fun ignoreResult(result: Result<*>) {
}

private fun onReportError(throwable: Throwable) {
    // The error is both logged and shown to the user.
    LoggerHelper.logWarnWithThrowable(LockerGroupProcessViewModel.TAG, "skip report failed:", throwable)
    ApiErrorHelper.showThrowable(throwable)
}

private fun onReportResult(reportSuccessAction: () -> Unit, result: Result<*>) {
    // Tests isSuccess, whereas the other handlers in this file test isStrictSuccess.
    if (result.isSuccess) {
        reportSuccessAction()
    } else {
        ApiErrorHelper.reportResult(result)
    }
}

/**
 * Only logs. The user sees no message, and loadingState is still cleared by doFinally.
 */
private fun onLockerDetailError(throwable: Throwable) {
    LoggerHelper.logWarn(
        LockerGroupProcessViewModel.TAG,
        "update locker detail info error$throwable"
    )
}

// Page type 3 takes the on-hold time, 4 the delivered time, others none
private fun convertLockerGroupOrders(
    pageType: Int,
    result: Result<LockerGroupOrderListResp>
): Result<PagingBean<LockerOrderInfo>> {
    // Here total is the number of orders returned, not a server-side count. For example, three
    // orders with pageType 4 produce three entries carrying deliveredTime and a total of 3.
    var total = 0
    val list = ArrayList<LockerOrderInfo>()
    // When the call fails or orderList is null, the page is empty with total 0. The original
    // retcode and message are kept, so callers can still tell it failed.
    if (result.isStrictSuccess) {
        val orderList = result.data.orderList
        if (orderList != null) {
            total = orderList.size
            for (orderInfo in orderList) {
                val time = when (pageType) {
                    3 -> orderInfo.onHoldTime
                    4 -> orderInfo.deliveredTime
                    else -> 0L
                }
                list.add(LockerOrderInfo(orderInfo.orderId, time))
            }
        }
    }
    return Result(PagingBean(total, list), result.retcode, result.message)
}

private fun convertRetrievedPage(
    result: Result<PagingResp<RetrievedInfo>>
): Result<PagingBean<LockerOrderInfo>> {
    // When the call fails, the page is empty with total 0, and retcode and message are copied
    // unchanged.
    var total = 0
    val list = ArrayList<LockerOrderInfo>()
    if (result.isStrictSuccess) {
        // Unlike group orders, the total here is the server's total.
        total = result.data.total
        for (info in result.data.list) {
            // Each retrieved shipment keeps its retrievedTime as the displayed time.
            list.add(LockerOrderInfo(info.shipmentId, info.retrievedTime))
        }
    }
    return Result(PagingBean(total, list), result.retcode, result.message)
}

private fun convertPendingRetrievalPage(
    result: Result<PagingResp<PendingRetrievalInfo>>
): Result<PagingBean<LockerOrderInfo>> {
    var total = 0
    val list = ArrayList<LockerOrderInfo>()
    if (result.isStrictSuccess) {
        // As with retrieved pages, this is the total reported by the server, so it can exceed the
        // size of this page's list.
        total = result.data.total
        for (info in result.data.list) {
            // Only the shipment id is carried. No time value is passed to LockerOrderInfo.
            list.add(LockerOrderInfo(info.shipmentId))
        }
    }
    return Result(PagingBean(total, list), result.retcode, result.message)
}
