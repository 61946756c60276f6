/*
 * Loads the cell geometry for one station's layer through TransportApi and publishes it to
 * observers as LiveData. fetchLayerCells cancels any earlier request and raises the loading flag.
 * It then runs the call on the IO scheduler and delivers the result on the main thread. On success
 * handleResult publishes each cell's geo JSON. A non-success result or a thrown error is logged
 * and passed to ApiErrorHelper instead. doFinally lowers the loading flag whether the request
 * succeeds, fails or is disposed.
 */
package com.dalveren.spx.transport.geofence

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.dalveren.sc.common.bean.Result
import com.dalveren.sc.common.util.DisposableUtils
import com.dalveren.sc.logger.api.Logger2
import com.dalveren.spx.base.bean.geofence.GeofenceInfoParams
import com.dalveren.spx.base.bean.geofence.GeofenceInfoResp
import com.dalveren.spx.base.common.ApiErrorHelper
import com.dalveren.spx.base.ui.activity.viewmodel.BaseViewModel
import com.dalveren.spx.transport.network.TransportNetwork
import com.dalveren.spx.transport.network.service.TransportApi
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlin.Lazy

class GeofenceViewModel(application: Application) : BaseViewModel(application) {
    /**
     * The service is fetched on first use, so building the ViewModel does not touch the network
     * singleton.
     */
    private val apiLazy: Lazy<TransportApi> = lazy {
        TransportNetwork.getInstance().getService()
    }

    private val api: TransportApi
        get() = apiLazy.value

    private var requestDisposable: Disposable? = null

    val layerCellsLiveData = MutableLiveData<List<JsonObject>>()
    val loadingLiveData = MutableLiveData<Boolean>()

    fun fetchLayerCells(stationId: Int) {
        // Disposing first can fire the old request's doFinally, which sets loading to false. The
        // flag is set to true only afterwards, so it ends up true for the new request.
        DisposableUtils.dispose(requestDisposable)
        loadingLiveData.value = true
        requestDisposable = api.getZoneCheckInDisplay(
            GeofenceInfoParams(
                stationId
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { onRequestFinished() }
            .subscribe({ result ->
                handleResult(result)
            }, ::handleError)
    }

    private fun onRequestFinished() {
        loadingLiveData.value = false
    }

    private fun handleResult(result: Result<GeofenceInfoResp>) {
        // Only a strict success updates the cells. In every other case layerCellsLiveData is left
        // alone, so observers keep the previous list.
        if (result.isStrictSuccess()) {
            // Each layer cell is reduced to its cellGeoInfo JSON, keeping the list order.
            layerCellsLiveData.postValue(result.data.layerCellList.map {
                it.cellGeoInfo
            })
        } else {
            Logger2.warn(NAME, "getDefaultStation error: ${result.retcode} - ${result.message}")
            ApiErrorHelper.reportResult(result)
        }
    }

    private fun handleError(throwable: Throwable) {
        Logger2.warn(NAME, "getDefaultStation exception: ", throwable)
        ApiErrorHelper.handleThrowable(throwable, true)
    }

    /**
     * Disposing here keeps a late response from writing to LiveData after the ViewModel is
     * cleared.
     */
    override fun onCleared() {
        DisposableUtils.dispose(requestDisposable)
        super.onCleared()
    }

    companion object {
        private const val NAME = "GeofenceViewModel"
    }
}
