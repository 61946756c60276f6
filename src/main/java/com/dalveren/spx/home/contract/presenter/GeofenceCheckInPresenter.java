/*
 * Drives a geofence check-in screen. Each action disposes its own previous request, shows the
 * view's loading state, calls the home API with the user id from AccountManager, and clears
 * loading in doFinally. Most actions first resolve the device location through GeoInfoProvider.
 * The stationId field links the calls: it is set by the default-station lookup or by
 * onCheckOutResult, then sent with pre-validation, check-in and check-out. A view must be attached
 * before any request method runs, and start() cancels every request and drops the view;
 * non-success results go to ApiErrorHelper.reportResult and errors to showThrowable.
 */
package com.dalveren.spx.home.contract.presenter;

import com.dalveren.sc.android.business.locate.model.GeoInfo;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.location.GeoInfoProvider;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.network.NetClient;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.utils.rx.IoMainSchedulers;
import com.dalveren.spx.home.bean.checkin.CheckPreValidBean;
import com.dalveren.spx.home.bean.checkin.CheckStatusBean;
import com.dalveren.spx.home.bean.checkin.GeofenceCheckBean;
import com.dalveren.spx.home.bean.checkin.GeofenceCheckParams;
import com.dalveren.spx.home.bean.checkin.GeofenceDefaultStationResp;
import com.dalveren.spx.home.bean.checkin.StationBean;
import com.dalveren.spx.home.contract.CheckInPresenter;
import com.dalveren.spx.home.contract.CheckInView2;
import com.dalveren.spx.home.DrawableRes2;
import com.dalveren.spx.home.HomeStringIds;
import com.dalveren.spx.home.network.HomeNetworkManager;

import java.util.List;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

public class GeofenceCheckInPresenter implements CheckInPresenter {

    /**
     * Set by attachView and nulled by start(); every request method and its doFinally dereference
     * it, so it must be set while requests run.
     */
    public CheckInView2 view;

    /**
     * One Disposable per request kind, and each method disposes only its own before starting
     * again. The pairings follow the code, not the names: checkIn() uses checkOutDisposable,
     * checkOut() uses stationListDisposable, setLoading() uses preValidDisposable and stop() uses
     * checkGeofenceDisposable.
     */
    public Disposable queryGeoDisposable;
    public Disposable preValidDisposable;
    public Disposable stationListDisposable;
    public Disposable checkStatusDisposable;
    public Disposable checkInDisposable;
    public Disposable checkOutDisposable;
    public Disposable checkGeofenceDisposable;

    /**
     * Station sent with pre-validation, check-in and check-out; as an int field it is 0 until
     * setLoading's default-station result or onCheckOutResult assigns it.
     */
    public int stationId;

    @Override
    public void start() {
        // Disposes every tracked request before dropping the view, so no pending callback stays
        // subscribed; attachView must run again before any other call.
        DisposableUtils.dispose(queryGeoDisposable);
        DisposableUtils.dispose(preValidDisposable);
        DisposableUtils.dispose(stationListDisposable);
        DisposableUtils.dispose(checkStatusDisposable);
        DisposableUtils.dispose(checkInDisposable);
        DisposableUtils.dispose(checkOutDisposable);
        DisposableUtils.dispose(checkGeofenceDisposable);

        view = null;
    }

    @Override
    public void setShiftType(int shiftType) {
        DisposableUtils.dispose(queryGeoDisposable);

        view.setLoading(true);
        // Asks the server whether the current location is inside the geofence for this shift type;
        // only inGeo is used, passed to setButtonState with the second argument false.
        queryGeoDisposable = GeoInfoProvider.fetchGeoForHome().subscribeOn(AndroidSchedulers.mainThread())
                .flatMap(geoInfo -> {
                    return HomeNetworkManager.getInstance().getApi().checkGeo(geoInfo.getLng(), geoInfo.getLat(),
                            shiftType, AccountManager.getInstance().getUid2());
                }).compose(IoMainSchedulers.ioMain()).doFinally(() -> view.setLoading(false))
                .subscribe(result -> {
                    if (result.isStrictSuccess()) {
                        boolean inGeo = result.data.isInGeo();
                        view.setButtonState(inGeo, false);
                    } else {
                        ApiErrorHelper.reportResult(result);
                    }
                }, ApiErrorHelper::showThrowable);
    }

    @Override
    public void attachView(CheckInView2 view) {
        this.view = view;
    }

    @Override
    public void onCheckInResult(int type) {
        DisposableUtils.dispose(checkInDisposable);

        view.setLoading(true);
        // Pre-validates location and time for the current stationId before anything is sent.
        checkInDisposable = GeoInfoProvider.fetchGeoForHome().subscribeOn(AndroidSchedulers.mainThread())
                .flatMap(
                        (Function<GeoInfo, SingleSource<Result<CheckPreValidBean>>>) geoInfo ->
                                queryPreValid(stationId,
                                        geoInfo.getLng(), geoInfo.getLat())).compose(
                        IoMainSchedulers.ioMain()).doFinally(() -> view.setLoading(false)).subscribe(
                        result -> {
                            if (result.isStrictSuccess()) {
                                boolean inGeo = result.data.isInGeo();
                                boolean inTime = result.data.isInTime();
                                String stationName = result.data.getStationName();
                                long response = result.data.getLastCheckTime();
                                // Three outcomes: inGeo true with inTime false sends the real
                                // request by type; inGeo false reports code 3; inGeo and inTime
                                // both true report code 4. Both codes pass the station name and
                                // last check time and send no request.
                                if (inGeo && !inTime) {
                                    dispatchCheckIn(type);
                                } else if (!inGeo) {
                                    view.onCheckInRecorded(type, 3, stationName, response);
                                } else {
                                    view.onCheckInRecorded(type, 4, stationName, response);
                                }
                            } else {
                                ApiErrorHelper.reportResult(result);
                            }
                        }, ApiErrorHelper::showThrowable);
    }

    @Override
    public void onCheckOutResult(int type) {
        // Only stores the argument as the station id for later pre-validation, check-in and
        // check-out; no request is made.
        stationId = type;
    }

    @Override
    public void checkIn() {
        DisposableUtils.dispose(checkOutDisposable);

        view.setLoading(true);
        // Posts a check-in with uid, current lng/lat and stationId; because it is tracked in
        // checkOutDisposable, repeating it cancels only an earlier checkIn() and not a pending
        // stop().
        checkOutDisposable = GeoInfoProvider.fetchGeoForHome().subscribeOn(AndroidSchedulers.mainThread())
                .flatMap(geoInfo -> HomeNetworkManager
                        .getInstance().getApi().checkInGeofence(
                                new GeofenceCheckParams(AccountManager.getInstance().getUid2(),
                                        geoInfo.getLng(), geoInfo.getLat(), stationId)))
                .compose(IoMainSchedulers.ioMain()).doFinally(() -> view.setLoading(false))
                .subscribe(result -> {
                    if (result.isStrictSuccess()) {
                        view.onCheckInSucceeded();
                    } else {
                        ApiErrorHelper.reportResult(result);
                    }
                }, ApiErrorHelper::showThrowable);
    }

    @Override
    public void checkOut() {
        DisposableUtils.dispose(stationListDisposable);

        view.setLoading(true);
        // Loads the user's geofence check log, passing server time divided by 1000 with integer
        // division, e.g. 1700000000123 becomes 1700000000.
        stationListDisposable = HomeNetworkManager.getInstance().getApi().getGeofenceCheckLog(AccountManager.getInstance().getUid2(), NetClient.getServerTime() / 1000L).compose(
                IoMainSchedulers.ioMain()).doFinally(() -> view.setLoading(false)).subscribe(result -> {
            if (result.isStrictSuccess()) {
                List<GeofenceCheckBean> stationBeans = result.data.getList();
                // The list is handed to the view unchanged.
                view.showGeofences(stationBeans);
            } else {
                ApiErrorHelper.reportResult(result);
            }
        }, ApiErrorHelper::showThrowable);
    }

    @Override
    public void refreshStatus() {
        DisposableUtils.dispose(checkStatusDisposable);

        view.setLoading(true);
        checkStatusDisposable =
                HomeNetworkManager.getInstance().getApi().getCheckStatus(AccountManager.getInstance().getUid2())
                        .compose(IoMainSchedulers.ioMain()).doFinally(() -> view.setLoading(false))
                        .subscribe(result -> {
                            if (result.isStrictSuccess()) {
                                CheckStatusBean checkStatusBean = result.data;
                                // Only the check status field is forwarded, through setRefreshing.
                                view.setRefreshing(checkStatusBean.getCheckStatus());
                            } else {
                                ApiErrorHelper.reportResult(result);
                            }
                        }, ApiErrorHelper::showThrowable);
    }

    @Override
    public void setLoading(boolean showToast) {
        DisposableUtils.dispose(preValidDisposable);

        view.setLoading(true);
        // Looks up the default station for the current location; on success stationId is
        // overwritten first, so later check-in and check-out use this station even when it is
        // unavailable.
        preValidDisposable = getDefaultStation().compose(IoMainSchedulers.ioMain())
                .doFinally(() -> view.setLoading(false)).subscribe(result -> {
                    if (result.isStrictSuccess()) {
                        GeofenceDefaultStationResp data = result.data;
                        stationId = data.getStationId();
                        StationBean station = new StationBean(data.getStationId(),
                                data.getStationName());
                        // For an unavailable station, setButtonState gets true as its second
                        // argument, the station is shown with false, and the select-station toast
                        // appears whatever showToast is.
                        if (!data.isStationAvailable()) {
                            // 默认站点不可用：显示站点信息，并Toast提示先选择站点
                            view.setButtonState(data.isInGeo(), true);
                            view.showStation(station, false);
                            ToastUtils.showShortToast(AppContextHolder.getString(HomeStringIds.select_station));
                        } else {
                            // 正常拿到默认站点：根据isInGeo设置按钮，并显示站点信息
                            view.setButtonState(data.isInGeo(), false);
                            view.showStation(station, true);
                            // showToast only controls the toasts and hideNoStation; on success the
                            // button and station are updated either way.
                            if (showToast) {
                                ToastUtils.showIconToast(DrawableRes2.ic_success_white, AppContextHolder.getString(
                                        HomeStringIds.geofence_get_next_station_successful));
                            }
                        }
                    } else {
                        // A failed result reaches the view only when showToast is true; otherwise
                        // nothing is shown, and unlike the other methods reportResult is not
                        // called.
                        if (showToast) {
                            ToastUtils.showIconToast(DrawableRes2.ic_failed_white, AppContextHolder.getString(
                                    HomeStringIds.geofence_get_next_station_fail));

                            view.hideNoStation();
                        }
                    }
                }, throwable -> {
                    // Errors are always shown, but hideNoStation again runs only when showToast is
                    // true.
                    ApiErrorHelper.showThrowable(throwable);

                    if (showToast) {
                        view.hideNoStation();
                    }
                });
    }

    @Override
    public void stop() {
        // Check-out request tracked in checkGeofenceDisposable. On success the view tells so and
        // reloads.
        DisposableUtils.dispose(checkGeofenceDisposable);

        view.setLoading(true);
        // Sends the same params as checkIn(): uid, current lng/lat and stationId, but to
        // checkOutGeofence.
        checkGeofenceDisposable = GeoInfoProvider.fetchGeoForHome().subscribeOn(AndroidSchedulers.mainThread())
                .flatMap(geoInfo -> HomeNetworkManager
                        .getInstance().getApi().checkOutGeofence(
                                new GeofenceCheckParams(AccountManager.getInstance().getUid2(),
                                        geoInfo.getLng(), geoInfo.getLat(), stationId)))
                .compose(IoMainSchedulers.ioMain()).doFinally(() -> view.setLoading(false))
                .subscribe(result -> {
                    if (result.isStrictSuccess()) {
                        view.onCheckOutSucceeded();
                    } else {
                        ApiErrorHelper.reportResult(result);
                    }
                }, ApiErrorHelper::showThrowable);
    }

    /**
     * Plain API call with no location lookup or scheduler change; the caller supplies the
     * coordinates and composes ioMain.
     */
    public final Single<Result<CheckPreValidBean>> queryPreValid(int stationId, double lng, double lat) {
        return HomeNetworkManager.getInstance().getApi().checkGeoTime(lng, lat, stationId, AccountManager.getInstance().getUid2());
    }

    /**
     * Resolves location first, then requests the default station for those coordinates; the API
     * call in flatMap runs only once the returned Single is subscribed.
     */
    public final Single<Result<GeofenceDefaultStationResp>> getDefaultStation() {
        return GeoInfoProvider.fetchGeoForHome().subscribeOn(AndroidSchedulers.mainThread())
                .flatMap(geoInfo -> HomeNetworkManager.getInstance().getApi()
                        .getDefaultStationForGeofence(geoInfo.getLng(), geoInfo.getLat(), AccountManager.getInstance().getUid2()));
    }

    public final void dispatchCheckIn(int shiftType) {
        // Type 1 sends a check-in through checkIn(); any other value, e.g. 0 or 2, sends a
        // check-out through stop().
        if (1 == shiftType) {
            checkIn();
        } else {
            stop();
        }
    }
}
