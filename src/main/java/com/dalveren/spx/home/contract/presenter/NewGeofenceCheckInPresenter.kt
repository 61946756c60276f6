/*
 * Runs a workforce check-in screen: it holds the chosen function type, the current station and the
 * last clock-in time, calls the network for station data, and pushes the results to a
 * WorkforceCheckInView. The usual flow starts at onClockInCancel or setClockInType, goes through
 * fetchDefaultStation to showStationDetail, and from there starts three loads: geofence cells,
 * shifts and check-in history. Clock-in starts at checkDistance, which matches the location
 * against the geofence, then calls clockInWithLatLng, and a success there reloads the history.
 * Every subscription goes into one CompositeDisposable, which showClockInResult disposes.
 */
package com.dalveren.spx.home.contract.presenter

import com.dalveren.sc.common.bean.PagingResp
import com.dalveren.sc.common.bean.Result
import com.dalveren.sc.logger.api.Logger2
import com.dalveren.spx.base.bean.geofence.GeofenceInfoParams
import com.dalveren.spx.base.common.ApiErrorHelper
import com.dalveren.spx.base.common.CacheAccess
import com.dalveren.spx.base.manager.AccountManager
import com.dalveren.spx.base.manager.DriverFunctionManager
import com.dalveren.spx.base.network.NetClient
import com.dalveren.spx.base.utils.FormatUtils
import com.dalveren.spx.base.utils.rx.IoMainSchedulers
import com.dalveren.spx.home.bean.checkin.GeofenceMatchPointParams
import com.dalveren.spx.home.bean.checkin.NewGeofenceClockInParams
import com.dalveren.spx.home.bean.checkin.StationDetailBean
import com.dalveren.spx.home.bean.checkin.workforcecheckin.IsGrayStationResp
import com.dalveren.spx.home.contract.ClockInView
import com.dalveren.spx.home.contract.WorkforceCheckInView
import com.dalveren.spx.home.network.AttendanceApiPaths
import com.dalveren.spx.home.network.HomeNetworkManager
import com.dalveren.spx.home.utils.DisposableUtils

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * Every request reads currentFunctionType and currentStation at the moment it is built, so those
 * two fields decide what each later call sends.
 */
class NewGeofenceCheckInPresenter(private val view: WorkforceCheckInView) : ClockInView {
    /**
     * Set from AccountManager in initFunctionTitle and replaced by setClockInType; it is sent with
     * the clock-in, default-station, history and shift requests.
     */
    private var currentFunctionType: Int = 0
    /**
     * Server time of the last successful clock-in; onClockInCancel restores it from the app cache.
     */
    private var lastClockInTime: Long = 0
    /**
     * Starts as an empty bean until showStationDetail replaces it; updateLocation skips work while
     * its stationId is 0.
     */
    private var currentStation: StationDetailBean = StationDetailBean()
    private var disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Read from AccountManager on every access, never cached.
     */
    val driverId
        get() = AccountManager.getInstance().uid2

    /**
     * The view tab state is updated in every case. Only on success is the server time stored in
     * both the field and the cache, so onClockInCancel can restore it later, and then the history
     * is reloaded. Failure paths leave clockType at its default of 0.
     */
    fun handleClockInResult(success: Boolean, clockType: Int = 0) {
        Logger2.info(LOG_TAG, "handleClockInResult: success->$success, type->$clockType")
        view.setTabState(success, clockType)
        if (success) {
            lastClockInTime = NetClient.getServerTime()
            CacheAccess.AppSettings.setLastWorkforceCheckTime(lastClockInTime)
            fetchWorkforceHistory()
        }
    }

    fun initFunctionTitle() {
        currentFunctionType = AccountManager.getInstance().functionType
        Logger2.info(LOG_TAG, "initFunctionTitle: currentFunctionType is $currentFunctionType")
        // If there is no function info or mode list, the method returns without calling the view
        // at all.
        val dataList =
            DriverFunctionManager.getInstance().driverFunctionInfo?.driverModeList ?: return
        // With zero or one mode, no picker is shown and only the refresh ends; with two or more,
        // the list is shown with the current type selected.
        when {
            dataList.size <= 1 -> {
                view.onRefreshDone()
            }
            else -> {
                view.showFunctions(dataList, currentFunctionType)
            }
        }
    }

    /**
     * Order matters here: initFunctionTitle sets currentFunctionType, and fetchDefaultStation then
     * sends that value.
     */
    override fun onClockInCancel() {
        lastClockInTime = CacheAccess.AppSettings.getLastWorkforceCheckTime()
        initFunctionTitle()
        fetchDefaultStation()
    }

    override fun clockInWithLatLng(
        latitude: Double,
        longitude: Double,
        clockInType: Int,
        remark: String
    ) {
        // doFinally turns the spinner off again after both a reply and an error.
        view.setRefreshing(true)
        val clockInParams = NewGeofenceClockInParams(
            functionType = currentFunctionType,
            stationId = currentStation.stationId,
            latitude = latitude,
            longitude = longitude,
            clockRangeType = clockInType,
            remark = remark
        )
        val disposable = HomeNetworkManager.getInstance().getDefaultService().scanWorkforceCheckInWithLatitude(
            clockInParams
        )
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { view.setRefreshing(false) }
            .subscribe({
                // Any reply that is not a strict success is logged with its retcode and treated
                // the same as an exception.
                if (it.isStrictSuccess()) {
                    handleClockInResult(true, it.data.clockType)
                } else {
                    Logger2.warn(
                        LOG_TAG,
                        "clockInWithLatLong error: ${it.retcode}, ${it.message}"
                    )
                    handleClockInResult(false)
                }
            }, {
                Logger2.warn(LOG_TAG, "clockInWithLatLong exception: ", it)
                handleClockInResult(false)
            })

        DisposableUtils.addToComposite(disposable, disposables)
    }

    override fun setClockInType(clockType: Int) {
        Logger2.info(LOG_TAG, "onFunctionTypeChanged: $clockType")
        currentFunctionType = clockType
        fetchDefaultStation()
    }

    override fun getLastClockInTime(): Long {
        return lastClockInTime
    }

    override fun showStationDetail(station: StationDetailBean) {
        Logger2.info(LOG_TAG, "onStationChanged: $station")
        // The station is stored before the three loads because each of them reads
        // currentStation.stationId. The loads run at the same time, and each switches the refresh
        // state on and off by itself.
        currentStation = station
        // update station to view
        view.showStationDetail(station)
        // load geofence layer
        fetchGeofenceInfo()
        // load shifts
        loadShiftByDate()
        // load clock in history
        fetchWorkforceHistory()
    }

    override fun updateLocation(latitude: Double, longitude: Double) {
        // Also blocks location matching before any station has been loaded.
        if (currentStation.stationId == 0) {
            Logger2.info(LOG_TAG, "station info is not available.")
            return
        }
        // Only the exact point (0.0, 0.0) is rejected; a fix with just one zero coordinate still
        // goes through.
        if (latitude == 0.0 && longitude == 0.0) {
            Logger2.info(LOG_TAG, "latlong is not valid.")
            return
        }
        val disposable = HomeNetworkManager.getInstance()
            .getDefaultService()
            .postGeofenceMatchPoint(GeofenceMatchPointParams(currentStation.stationId, driverId, latitude, longitude))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // A failed reply and an exception both pass true, so false reaches the view only
                // from a successful reply whose isMatched is false.
                if (it.isStrictSuccess()) {
                    view.setLoading(it.data.isMatched)
                } else {
                    view.setLoading(true)
                }
            }, {
                Logger2.warn(LOG_TAG, "isLocationMatched exception: ", it)
                view.setLoading(true)
            })
        DisposableUtils.addToComposite(disposable, disposables)
    }

    override fun getClockInType(): Int {
        return currentFunctionType
    }

    override fun getStationDetail(): StationDetailBean {
        return currentStation
    }

    /**
     * use geofence config to check distance
     */
    override fun checkDistance(latitude: Double, longitude: Double) {
        // Picks the clock-in call from the match result. A matched location clocks in with type 1
        // and an empty remark. An unmatched one opens a confirm dialog and clocks in with type 2
        // only if the user confirms. Retcode 171204003 clocks in with type 1 and "No Geofence
        // Config". Any other failure or exception clocks in with type 1 and "Smart Solution
        // Error". Unlike updateLocation, there is no stationId guard.
        val disposable = HomeNetworkManager.getInstance()
            .getDefaultService()
            .postGeofenceMatchPoint(GeofenceMatchPointParams(currentStation.stationId, driverId, latitude, longitude))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it.isStrictSuccess()) {
                    if (it.data.isMatched) {
                        clockInWithLatLng(latitude, longitude, 1, "")
                    } else {
                        view.showConfirmDialog(currentStation.stationName) {
                            clockInWithLatLng(latitude, longitude, 2, "")
                        }
                    }
                } else {
                    if (it.retcode == 171204003) { // cannot find geofence
                        clockInWithLatLng(latitude, longitude, 1, "No Geofence Config")
                    } else { // other case just go ahead
                        clockInWithLatLng(latitude, longitude, 1, "Smart Solution Error")
                    }
                }
            }, {
                Logger2.warn(LOG_TAG, "isLocationMatched exception: ", it)
                clockInWithLatLng(latitude, longitude, 1, "Smart Solution Error")
            })
        DisposableUtils.addToComposite(disposable, disposables)
    }

    /**
     * On success this goes on to showStationDetail and so starts its three loads. On failure the
     * current station stays as it was.
     */
    fun fetchDefaultStation() {
        view.setRefreshing(true)
        val disposable = HomeNetworkManager
            .getInstance()
            .getDefaultService()
            .getDefaultStation(currentFunctionType)
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { view.setRefreshing(false) }
            .subscribe({
                if (it.isStrictSuccess()) {
                    showStationDetail(it.data)
                } else {
                    Logger2.warn(
                        LOG_TAG,
                        "getDefaultStation error: ${it.retcode} - ${it.message}"
                    )
                    ApiErrorHelper.reportResult(it)
                }
            }, {
                Logger2.warn(LOG_TAG, "getDefaultStation exception: ", it)
                ApiErrorHelper.handleThrowable(it, true)
            })
        DisposableUtils.addToComposite(disposable, disposables)
    }

    override fun showClockInResult() {
        // Cancels every request still pending that was added to the composite.
        disposables.dispose()
    }

    /**
     * fetch station boundary data
     */
    fun fetchGeofenceInfo() {
        // The request sends the station id from currentStation as it is at call time.
        view.setRefreshing(true)
        val disposable = HomeNetworkManager.getInstance()
            .getDefaultService()
            .displayGeofenceCheckIn(GeofenceInfoParams(currentStation.stationId))
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { view.setRefreshing(false) }
            .subscribe({
                if (it.isStrictSuccess()) {
                    // Each layer cell becomes its cellGeoInfo, in the same order; an empty cell
                    // list sends an empty list to the view.
                    val list = it.data.layerCellList.map {
                        it.cellGeoInfo
                    }
                    view.showJsonList(list)
                } else {
                    Logger2.warn(
                        LOG_TAG,
                        "getStationGeofenceInfo error: ${it.retcode}, ${it.message}"
                    )
                    ApiErrorHelper.reportResult(it)
                }
            }, {
                Logger2.warn(
                    LOG_TAG,
                    "getStationGeofenceInfo exception: ",
                    it
                )
                ApiErrorHelper.handleThrowable(it, true)
            })
        DisposableUtils.addToComposite(disposable, disposables)
    }

    /**
     * fetch clock in history
     */
    fun fetchWorkforceHistory() {
        view.setRefreshing(true)
        // The query date comes from server time, formatted as yyyy-MM-dd, so the history is for
        // the server's current day.
        val utcDate = NetClient.getServerTime()
        val formatDate = FormatUtils.formatDate(utcDate, "yyyy-MM-dd")

        // The gray-station check runs first, and its whole result, failed or not, chooses the
        // record-list path. If the check throws, the list request is skipped and the error handler
        // runs.
        val subscribe = isGrayStation2()
            .flatMap { result ->
                val path = AttendanceApiPaths.resolveDriverRecordListPath(result)
                HomeNetworkManager.getInstance().getDefaultService().getWorkforceHistoryList(
                    path,
                    formatDate,
                    currentFunctionType,
                    currentStation.stationId
                )
            }
            .compose(IoMainSchedulers.ioToMainTransformer())
            .doFinally { view.setRefreshing(false) }
            .subscribe({
                if (it.isStrictSuccess()) {
                    view.showHistory(it.data.list)
                } else {
                    Logger2.warn(
                        LOG_TAG,
                        "getWorkforceCheckInHistory error: ${it.retcode}, ${it.message}"
                    )
                    ApiErrorHelper.reportResult(it)
                }
            }, {
                Logger2.warn(LOG_TAG, "getWorkforceCheckInHistory exception: ", it)
                ApiErrorHelper.handleThrowable(it, true)
            })
        DisposableUtils.addToComposite(subscribe, disposables)
    }

    fun loadShiftByDate() {
        view.setRefreshing(true)
        // Same date rule as the history load.
        val utcDate = NetClient.getServerTime()
        val formatDate = FormatUtils.formatDate(utcDate, "yyyy-MM-dd")

        // Same gray-check chaining as the history load, but it picks the shift-list path instead.
        val subscribe = isGrayStation2()
            .flatMap { result ->
                val path = AttendanceApiPaths.resolveShiftListPath(result)
                // Server time and device time are both read when the flatMap runs, after the gray
                // check has returned, so they can differ from the time used for formatDate.
                HomeNetworkManager.getInstance().getDefaultService().getWorkforceSlotList(
                    path,
                    formatDate,
                    currentFunctionType,
                    currentStation.stationId,
                    NetClient.getServerTime(),
                    System.currentTimeMillis()
                )
            }
            .compose(IoMainSchedulers.ioToMainTransformer())
            .doFinally { view.setRefreshing(false) }
            .subscribe({
                if (it.isStrictSuccess()) {
                    view.showSlots(it.data.list)
                } else {
                    Logger2.warn(
                        LOG_TAG,
                        "getShiftByDate error: ${it.retcode}, ${it.message}"
                    )
                    ApiErrorHelper.reportResult(it)
                }
            }, {
                Logger2.warn(LOG_TAG, "getShiftByDate exception: ", it)
                ApiErrorHelper.handleThrowable(it, true)
            })
        DisposableUtils.addToComposite(subscribe, disposables)
    }

    /**
     * A new request on each call, using the stationId at that moment; the history and shift loads
     * each call it, so every station change sends two gray checks.
     */
    fun isGrayStation2(): Single<Result<IsGrayStationResp>> {
        return HomeNetworkManager.getInstance().getDefaultService().checkGrayStation(
            currentStation.stationId
        )
    }

    companion object {
        private const val LOG_TAG = "NewGeofenceCheckInPresenter"
    }
}
