/*
 * Sends the feeder scan requests on the IO dispatcher inside viewModelScope. Each outcome is
 * posted to its LiveData, paired with the scanned id, or as null when the call throws. Successful
 * accept and take responses get the scanned id written into text and are merged into scanCache.
 * Each merge first drops the earlier entry with the same id, and an order that a cached task lists
 * is folded into that task rather than shown alone. After a change, the whole cache is posted to
 * scanResults for display.
 */
package com.dalveren.spx.delivery.feeder.scan

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalveren.sc.common.bean.Result
import com.dalveren.sc.logger.api.Logger2
import com.dalveren.spx.base.common.ApiErrorHelper
import com.dalveren.spx.delivery.contract.DeliveryTaskView
import com.dalveren.spx.delivery.feeder.api.CheckTaskResp
import com.dalveren.spx.delivery.feeder.api.HandoverOrderApi
import com.dalveren.spx.delivery.feeder.api.OrderReq
import com.dalveren.spx.delivery.feeder.api.ScanOrderResultResp
import com.dalveren.spx.delivery.feeder.api.ScanTaskResultResp
import com.dalveren.spx.delivery.feeder.api.TakeTimeItem
import com.dalveren.spx.delivery.feeder.api.TaskRequest
import com.dalveren.spx.delivery.network.NetworkServices
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.CopyOnWriteArrayList

class FeederScanViewModel : ViewModel(){

    /**
     * The feeder API is fetched from NetworkServices only on first use, so creating the view model
     * does not touch it.
     */
    private val apiLazy = lazy { NetworkServices.getInstance().getFeederApi() }
    private val api: HandoverOrderApi
        get() = apiLazy.value

    /**
     * Copy-on-write lets the add methods remove entries while iterating, because the iterator
     * walks a snapshot and does not fail on concurrent change; this same list instance is what
     * scanResults receives.
     */
    val scanCache = CopyOnWriteArrayList<TakeTimeItem>()
    val scanResults = MutableLiveData<List<TakeTimeItem>>()
    /**
     * Null means the request threw; otherwise the pair holds the server result and the task id
     * that was queried.
     */
    val checkTaskResult = MutableLiveData<Pair<Result<CheckTaskResp>, String>?>()
    val acceptTaskResult = MutableLiveData<Pair<Result<ScanTaskResultResp>, String>?>()
    val takeOrderResult = MutableLiveData<Pair<Result<ScanOrderResultResp>, String>?>()

    val loadingState = MutableLiveData<Boolean>()

    fun checkTask(taskId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val res: Result<CheckTaskResp> = api.checkAcceptAssignmentTask(taskId)
                // Only a strict success gets the queried id written back into the response data.
                if (res.isStrictSuccess) {
                    res.data.taskId = taskId
                }
                checkTaskResult.postValue(Pair(res, taskId))
            } catch (t: Exception) {
                checkTaskResult.postValue(null)
                ApiErrorHelper.handleThrowable(t, true)
                Logger2.error("FeederScanViewModel", "getTaskPreview: ",t)
            }
        }
    }

    fun acceptTask(taskId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val res: Result<ScanTaskResultResp> = api.acceptHandoverOrder(TaskRequest(taskId))
                if (res.isStrictSuccess){
                    // text carries the scanned id so the cache and the adapter can match this task
                    // by it; a later scan of the same id replaces this entry.
                    val resp= res.data!!.apply {
                        this.text = taskId
                    }
                    // The cache is updated before the result is posted, so observers of
                    // acceptTaskResult see a cache that already holds the task.
                    addTaskScan(resp)
                }
                acceptTaskResult.postValue(Pair(res, taskId))
            }catch (t: Exception) {
                acceptTaskResult.postValue(null)
                ApiErrorHelper.handleThrowable(t, true)
                Logger2.error("FeederScanViewModel", "acceptTask: ",t)
            }
        }
    }

    fun takeOrder(orderId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val res: Result<ScanOrderResultResp> = api.takeHandoverOrder(OrderReq(orderId))
                if (res.isStrictSuccess){
                    // As with tasks, text becomes the scanned order id, which addOrderScan
                    // compares against cached orders and against each cached task's
                    // handoverOrderList.
                    val resp= res.data!!.apply {
                        this.text = orderId
                    }
                    addOrderScan(resp)
                }
                takeOrderResult.postValue(Pair(res, orderId))
            } catch (t: Exception) {
                takeOrderResult.postValue(null)
                ApiErrorHelper.handleThrowable(t, true)
                Logger2.error("FeederScanViewModel", "handleScanOrderId: ", t)
            }
        }
    }

    /**
     * 任务会放入scanCache,
     * 同一任务的旧结果以及任务内已单独扫进来的订单会被替掉
     */
    private fun addTaskScan(taskScan: ScanTaskResultResp) {
        // Removals change the live list while this iterator keeps reading the snapshot taken here,
        // so every old entry is still checked once.
        scanCache.iterator().also {
            while (it.hasNext()) {
                val scanResult = it.next()
                if (scanResult is ScanTaskResultResp && scanResult.text == taskScan.text) scanCache.remove(scanResult)
                // Orders scanned on their own earlier are dropped when their task arrives; for
                // example, cached order B is removed when a task whose handoverOrderList contains
                // B is added.
                if (scanResult is ScanOrderResultResp && taskScan.handoverOrderList.contains(scanResult.text)) scanCache.remove(scanResult)
            }
        }
        scanCache.add(taskScan)
        scanResults.postValue(scanCache)
    }

    /**
     * 如果订单关联了任务，不单独显示
     */
    private fun addOrderScan(orderScan: ScanOrderResultResp) {
        var isAssociateToTask = true // 为 false 时表示订单已关联到某任务，不单独展示订单，只展示关联的任务
        scanCache.iterator().also {
            while (it.hasNext()) {
                val scanResult = it.next()
                if (scanResult is ScanOrderResultResp && scanResult.text == orderScan.text) scanCache.remove(scanResult)
                // Both checks run over the whole snapshot, so an older copy of the same order is
                // removed even when a cached task lists it and it is not added back.
                if (scanResult is ScanTaskResultResp && scanResult.handoverOrderList.contains(orderScan.text)) isAssociateToTask = false
            }
        }
        // When a task already covers the order, nothing is posted, so observers keep the previous
        // list.
        if(isAssociateToTask){
            scanCache.add(orderScan)
            scanResults.postValue(scanCache)
        }
    }

    fun ignoreContract(view: DeliveryTaskView){
        // 空实现
    }

    override fun onCleared() {
        super.onCleared()
    }
}
