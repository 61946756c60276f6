/*
 * Holds the state behind a delivery list screen: which tab mode the server selects, the counts for
 * two tabs, and the on-hold handover list. updateFeederFlag fetches the mode on an IO coroutine
 * and sets feederFlagLiveData only when the mode changes. The tab checks then combine that mode
 * with the batch-mode config flag. setTabCount keeps the two counters and publishes both as
 * strings. fetchOnHoldList loads a page, and for the first page with more than ten items it starts
 * an Rx request whose total goes out on the EventBus; onCleared disposes that request.
 */
package com.dalveren.spx.delivery.feeder.list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import org.greenrobot.eventbus.EventBus
import com.dalveren.sc.cdiff_api.CDiffManager
import com.dalveren.sc.common.bean.Result
import com.dalveren.sc.common.util.DisposableUtils
import com.dalveren.sc.logger.api.Logger2
import com.dalveren.spx.base.common.ApiErrorHelper
import com.dalveren.spx.base.event.ExpressNumsEntity
import com.dalveren.spx.delivery.bean.order.ExpressListResp
import com.dalveren.spx.delivery.diff.DeliveryListConfig
import com.dalveren.spx.delivery.feeder.api.HandoverOrderApi
import com.dalveren.spx.delivery.feeder.api.OnHoldHandoverResp
import com.dalveren.spx.delivery.network.NetworkServices
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FeederTabListViewModel : ViewModel() {

    /**
     * Lazy, so the service lookup happens only when the first request needs it.
     */
    private val api: HandoverOrderApi by lazy { NetworkServices.getInstance().feederApi }

    val feederFlagLiveData: MutableLiveData<Boolean> = MutableLiveData(false)

    val countsLiveData: MutableLiveData<ArrayList<String>> = MutableLiveData()

    var firstCount: Int = 0
    var secondCount: Int = 0

    /**
     * Starts at 1, so neither tab check holds until a fetched mode of 2 or 3 arrives, and even
     * then only in batch mode.
     */
    private var tabType: Int = 1

    /**
     * For example, counts 3 and 4 give "7", while a sum of zero or less gives an empty string.
     */
    fun getTabBadgeText(): String = (firstCount + secondCount).let { if (it <= 0) "" else it.toString() }

    fun isSecondTab(): Boolean {
        return CDiffManager.getInstance().get(DeliveryListConfig::class.java).isBatchMode &&
                tabType == 2
    }

    fun isSecondOrThirdTab(): Boolean {
        return isSecondTab() || isThirdTab()
    }

    fun isThirdTab(): Boolean {
        return CDiffManager.getInstance().get(DeliveryListConfig::class.java).isBatchMode &&
                tabType == 3
    }

    fun updateFeederFlag() {
        this.viewModelScope.launch(Dispatchers.IO) {
            try {
                val resultFeeder = api.getFunctionConfig()

                if (resultFeeder.isStrictSuccess) {
                    val newTabType = resultFeeder.data.feederMode
                    // It posts only when the mode changes, and always posts true, so observers
                    // treat this as a change signal rather than reading the value.
                    if (tabType != newTabType) {
                        tabType = newTabType
                        feederFlagLiveData.postValue(true)
                    }
                } else {
                    ApiErrorHelper.reportResult(resultFeeder)
                }
            } catch (t: Exception) {
                Logger2.error(
                    "FeederTabListViewModel",
                    "updateFeederFlag: error when fetch support_feeder_model_flag",
                    t
                )
            }
        }
    }

    fun setTabCount(isFirstTab: Boolean, count: Int?) {
        // A null count is ignored, and neither the counters nor the LiveData change. For example,
        // setTabCount(false, 5) with firstCount 2 posts ["2", "5"].
        count?.also {
            if (isFirstTab) firstCount = it else secondCount = it
            countsLiveData.postValue(arrayListOf(firstCount.toString(), secondCount.toString()))
        }
    }

    var onHoldTotal = 0
        private set
    private var onHoldSubscription: Disposable? = null

    fun fetchOnHoldList(
        pageNo: Int,
        pageSize: Int,
        callback: (result: com.dalveren.sc.common.bean.Result<OnHoldHandoverResp>?) -> Unit
    ) {
        this.viewModelScope.launch(Dispatchers.IO) {
            var result: com.dalveren.sc.common.bean.Result<OnHoldHandoverResp>? = null

            try {
                result = api.getOnholdOrderList(pageNo, pageSize)

                // Only page 0 refreshes the total. A total of 25 triggers the count fetch, while a
                // total of exactly 10 does not.
                if (pageNo == 0 && result.isStrictSuccess) {
                    onHoldTotal = result.data.total
                    if (onHoldTotal > 10) {
                        fetchOnHoldCount()
                    }
                }
            } catch (e: Exception) {
                ApiErrorHelper.showThrowable(e)
                Logger2.error("FeederTabListViewModel", "fetchOnHoldList: ", e)
            } finally {
                withContext(Dispatchers.Main) {
                    callback(result)
                }
            }
        }
    }

    private fun fetchOnHoldCount() {
        // Asks for the first ten on-hold items but uses only the response total. The result is
        // handled on the main thread.
        onHoldSubscription = NetworkServices.getInstance()
            .deliveryService
            .getOnHoldList(0, 10)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result: com.dalveren.sc.common.bean.Result<ExpressListResp> ->
                    if (result.isStrictSuccess) {
                        val expressNumsEntity = ExpressNumsEntity()
                        expressNumsEntity.holdNums = result.data.total.toString()
                        EventBus.getDefault().post(expressNumsEntity)
                    }
                },
                { e: Throwable -> Logger2.error("FeederTabListViewModel", "fetchDriverOnHoldCount: ", e) }
            )
    }

    override fun onCleared() {
        super.onCleared()
        // Coroutines end with viewModelScope, but the Rx subscription must be disposed here.
        DisposableUtils.dispose(onHoldSubscription)
    }
}
