/*
 * Drives line-haul trip station operations: marking arrival at or departure from a station,
 * checking the driver's location against the station geofence first, and loading station detail
 * and mid-journey checkpoint results. The usual path is validateAndArrive or validateAndDepart,
 * then checkStationStatus, then arrive/departWithGeofenceCheck, then a geofence check, then
 * arriveStation or departStation. The geofence step is skipped when the cached checking flag is
 * absent or off, and its form depends on AppEnvironment.isVariantJ. Results reach the UI only
 * through the MutableLiveData fields. The shared preCheckEnabled flag changes which arrival
 * endpoint is called and how arrival failures are surfaced. Each network stream toggles the base
 * class's loadingState and is handed to replaceDisposables.
 */
package com.dalveren.spx.transport.viewmodel;

import com.dalveren.spx.home.network.HomeNetworkManager;

import android.app.Activity;
import android.app.Application;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.dalveren.sc.android.business.locate.model.GeoInfo;
import com.dalveren.sc.android.business.locate.GeoLocator2;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.bean.push.LhTripCheckNoticeEntity;
import com.dalveren.spx.base.bean.report.CodeGetWayEnum;
import com.dalveren.spx.base.bean.transport.GeofenceInGeoResp;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.event.TabUpdateEvent;
import com.dalveren.spx.base.location.GeoInfoProvider;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.ui.activity.viewmodel.BaseViewModel;
import com.dalveren.spx.base.utils.EnvManager;
import com.dalveren.spx.base.utils.rx.IoMainSchedulers;
import com.dalveren.spx.transport.bean.GeofenceCheckReq;
import com.dalveren.spx.transport.bean.GeofenceCheckResult;
import com.dalveren.spx.transport.bean.GeofencePreValidCheck;
import com.dalveren.spx.transport.bean.GeofencePrevalidResp;
import com.dalveren.spx.transport.bean.LineHaulTripCheckingFlagBean;
import com.dalveren.spx.transport.bean.TripStationInfoBean;
import com.dalveren.spx.transport.bean.TripStationLoadDetailBean;
import com.dalveren.spx.transport.bean.trip.LineHaulCheckStationStatusParams;
import com.dalveren.spx.transport.bean.trip.LineHaulTripOperateInfo;
import com.dalveren.spx.transport.bean.trip.LineHaulTripStationBean;
import com.dalveren.spx.transport.manager.LineHaulTripCheckingManager;
import com.dalveren.spx.transport.midjourney.bean.MidJourneyCheckBean;
import com.dalveren.spx.transport.network.TransportNetwork;
import com.dalveren.spx.transport.utils.TransportCodeUtils;
import com.dalveren.spx.transport.utils.TripStationUtils;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds UI-observable outcome fields plus one mutable flag; every network call here subscribes
 * through replaceDisposables from BaseViewModel.
 */
public class LineHaulTripViewModel extends BaseViewModel {

    /**
     * Set to true after a successful arrival, and after a successful departure only when
     * EnvManager.isEltaLiaDevice is false.
     */
    public MutableLiveData<Boolean> tripOperateSuccess = new MutableLiveData<>();
    public MutableLiveData<String> shareText = new MutableLiveData<>();
    /**
     * Set to true only when an arrival succeeds and the caller passed isNextStation as true.
     */
    public MutableLiveData<Boolean> arriveSuccessDialog = new MutableLiveData<>();
    /**
     * Set to true when preCheckEnabled is on and arriveStation fails with one of the two codes
     * matched by TransportCodeUtils.isCode2103001 or isCode2103007.
     */
    public MutableLiveData<Boolean> needsConfirm = new MutableLiveData<>();
    /**
     * Emitted on every successful departure, including on devices where tripOperateSuccess is
     * skipped.
     */
    public MutableLiveData<Boolean> departSuccess = new MutableLiveData<>();
    /**
     * Set only when a departure fails with the code matched by TransportCodeUtils.isCode2103005.
     */
    public MutableLiveData<Boolean> departRejected = new MutableLiveData<>();
    /**
     * The second element of the pair may be null, because setSelectedStation accepts a null info.
     */
    public MutableLiveData<Pair<LineHaulTripStationBean, TripStationInfoBean>> selectedStation = new MutableLiveData<>();
    /**
     * Filled only on the isVariantJ path, when the checkGeoTime result does not allow the
     * operation to proceed directly.
     */
    public MutableLiveData<GeofencePreValidCheck> preValidCheck = new MutableLiveData<>();
    /**
     * Filled when the non-J geofence check says the operation cannot proceed directly;
     * operationType is stamped as 1 for arrival or 2 for departure.
     */
    public MutableLiveData<GeofenceCheckResult> geofenceCheckResult = new MutableLiveData<>();
    public MutableLiveData<TripStationLoadDetailBean> stationLoadDetail = new MutableLiveData<>();
    /**
     * Set only by checkNoticeGeofence, when the location check reports that the device is outside
     * the station.
     */
    public MutableLiveData<Boolean> outOfGeofence = new MutableLiveData<>();
    public MutableLiveData<Integer> stationIndex = new MutableLiveData<>();
    /**
     * Receives the raw Result whether or not it succeeded; observers must inspect the result
     * themselves.
     */
    public MutableLiveData<Result<Object>> midJourneyCheckResult = new MutableLiveData<>();

    /**
     * Read inside arriveStation both when the endpoint is chosen and again when the response
     * arrives, so a change made in between affects the failure handling.
     */
    public boolean preCheckEnabled;

    public LineHaulTripViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<Boolean> getTripOperateSuccess() {
        return tripOperateSuccess;
    }

    public MutableLiveData<Boolean> getNeedsConfirm() {
        return needsConfirm;
    }

    public LiveData<Boolean> getDepartSuccess() {
        return departSuccess;
    }

    public LiveData<Boolean> getDepartRejected() {
        return departRejected;
    }

    public MutableLiveData<Pair<LineHaulTripStationBean, TripStationInfoBean>> getSelectedStation() {
        return selectedStation;
    }

    /**
     * A new Pair is built on each call, and setValue must be called on the main thread.
     */
    public void setSelectedStation(LineHaulTripStationBean bean, @Nullable TripStationInfoBean info) {
        selectedStation.setValue(new Pair<>(bean, info));
    }

    public LiveData<GeofenceCheckResult> getGeofenceCheckResult() {
        return geofenceCheckResult;
    }

    public MutableLiveData<TripStationLoadDetailBean> getStationLoadDetail() {
        return stationLoadDetail;
    }

    public MutableLiveData<Boolean> getOutOfGeofence() {
        return outOfGeofence;
    }

    public MutableLiveData<Integer> getStationIndex() {
        return stationIndex;
    }

    /**
     * The int is boxed into an Integer; setValue requires the main thread.
     */
    public void setStationIndex(int index) {
        stationIndex.setValue(index);
    }

    public LiveData<GeofencePreValidCheck> getPreValidCheck() {
        return preValidCheck;
    }

    public MutableLiveData<Result<Object>> getMidJourneyCheckResult() {
        return midJourneyCheckResult;
    }

    public void checkMidJourney(MidJourneyCheckBean bean) {
        // Unlike the other calls, this one posts every Result without a success check; only thrown
        // errors go to ApiErrorHelper.showThrowable.
        Disposable disposable = TransportNetwork.getInstance().getService().checkOutCheckPoint(bean.convertToCheckParams())
                .compose(IoMainSchedulers.ioToMainTransformer())
                .subscribe((Consumer<Result<Object>>) result -> {
                    midJourneyCheckResult.setValue(result);
                }, ApiErrorHelper::showThrowable);
        replaceDisposables(disposable);
    }

    public LiveData<String> getShareText() {
        return shareText;
    }

    public void showShareDialog(Activity activity, String text) {
        // The system share is started first, and the same text is then recorded so observers can
        // see what was shared.
        AppContextHolder.share(activity, text);
        shareText.setValue(text);
    }

    public LiveData<Boolean> getArriveSuccessDialog() {
        return arriveSuccessDialog;
    }

    public void checkNoticeGeofence(@NonNull LhTripCheckNoticeEntity bean, TripStationInfoBean info) {
        // Fetches the current location, then asks checkGeo whether it lies inside the notice's
        // station for the current uid. Inside leads to arrival; outside raises outOfGeofence.
        Disposable disposable = GeoInfoProvider.fetchGeoForHome()
                .subscribeOn(AndroidSchedulers.mainThread())
                .flatMap((Function<GeoInfo, SingleSource<Result<GeofenceInGeoResp>>>) geoInfo -> HomeNetworkManager.getInstance().getApi().checkGeo(
                        geoInfo.getLng(),
                        geoInfo.getLat(),
                        bean.getStationId(),
                        AccountManager.getInstance().getUid2()))
                .compose(IoMainSchedulers.ioToMainTransformer())
                .subscribe((Consumer<Result<GeofenceInGeoResp>>) result -> {
                    // A non-strict-success result goes to reportResult.
                    if (result.isStrictSuccess()) {
                        if (result.data.isInGeo()) {
                            // isNextStation is passed as false, so an arrival started from a
                            // notice never raises arriveSuccessDialog.
                            arriveStation(bean.getTripId(), bean.getStationSequence(), info, false);
                        } else {
                            outOfGeofence.setValue(true);
                        }
                    } else {
                        ApiErrorHelper.reportResult(result);
                    }
                }, ApiErrorHelper::showThrowable);
        replaceDisposables(disposable);
    }

    public void validateAndArrive(
            @NonNull LineHaulCheckStationStatusParams params,
            int stationId,
            @Nullable TripStationInfoBean info,
            boolean isNextStation
    ) {
        // This gate tests isSuccess, whereas the geofence responses further on are tested with
        // isStrictSuccess.
        Disposable disposable = checkStationStatus(params).subscribe((Consumer<Result<Object>>) result -> {
            if (result.isSuccess()) {
                // Trip id and sequence come from the same params that were validated, so the
                // arrival targets the checked station.
                arriveWithGeofenceCheck(params.getTripId(), params.getSequenceNumber(), stationId, info, isNextStation);
            } else {
                ApiErrorHelper.reportResult(result);
            }
        }, ApiErrorHelper::showThrowable);

        replaceDisposables(disposable);
    }

    public void validateAndDepart(@NonNull LineHaulCheckStationStatusParams params, int stationId) {
        Disposable disposable = checkStationStatus(params).subscribe((Consumer<Result<Object>>) result -> {
            if (result.isSuccess()) {
                departWithGeofenceCheck(params.getTripId(), params.getSequenceNumber(), stationId);
            } else {
                ApiErrorHelper.reportResult(result);
            }
        }, ApiErrorHelper::showThrowable);

        replaceDisposables(disposable);
    }

    public void arriveWithGeofenceCheck(long tripId, long sequenceNumber, int stationId, @Nullable TripStationInfoBean info, boolean isNextStation) {
        // The cached flag is read synchronously; if the cache holds no value yet, the geofence
        // check is skipped and the arrival goes straight to arriveStation.
        LineHaulTripCheckingFlagBean checkingFlagBean = LineHaulTripCheckingManager.getInstance().getCheckingFlagCache().getValue();
        if (checkingFlagBean != null && checkingFlagBean.getGeoCheckInFlag()) {
            // Outside the J variant, the geofence check runs through
            // checkGeofence/checkArriveGeofence. The J variant instead calls checkGeoTime, which
            // also reports a time condition.
            if (!AppEnvironment.isVariantJ()) {
                checkArriveGeofence(tripId, sequenceNumber, stationId, info, isNextStation);
            } else {
                Disposable d = GeoInfoProvider.fetchGeoForHome()
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .flatMap((Function<GeoInfo, SingleSource<Result<GeofencePrevalidResp>>>) geoInfo -> TransportNetwork.getInstance().getService().checkGeoTime(
                                geoInfo.getLng(),
                                geoInfo.getLat(),
                                stationId,
                                AccountManager.getInstance().getUid2()))
                        .compose(IoMainSchedulers.ioToMainTransformer())
                        .doOnSubscribe(disposable -> {
                            // postValue is used here because it may be called from any thread,
                            // unlike setValue.
                            loadingState.postValue(true);
                        })
                        .doFinally(() -> {
                            loadingState.setValue(false);
                        })
                        .subscribe(result -> {
                            if (result.isStrictSuccess()) {
                                // Three outcomes follow. With inGeo true and inTime false, arrival
                                // proceeds at once. With inGeo false, a pre-check with code 104 is
                                // published. With inGeo true and inTime true, a pre-check with
                                // code 103 is published.
                                if (result.data.isInGeo() && !result.data.isInTime()) {
                                    arriveStation(tripId, sequenceNumber, info, isNextStation);
                                } else {
                                    if (!result.data.isInGeo()) {
                                        // The numeric code and isNextStation travel with the trip
                                        // and sequence, so the observer can resume the arrival
                                        // after handling the prompt.
                                        GeofencePreValidCheck preCheck =
                                                new GeofencePreValidCheck(
                                                        tripId,
                                                        sequenceNumber,
                                                        104,
                                                        result.data.getStationName(),
                                                        result.data.getLastCheckTime(),
                                                        isNextStation
                                                );
                                        preValidCheck.setValue(preCheck);
                                    } else {
                                        GeofencePreValidCheck preCheck =
                                                new GeofencePreValidCheck(
                                                        tripId,
                                                        sequenceNumber,
                                                        103,
                                                        result.data.getStationName(),
                                                        result.data.getLastCheckTime(),
                                                        isNextStation
                                                );
                                        preValidCheck.setValue(preCheck);
                                    }
                                }
                            } else {
                                // A non-strict-success response is reported, and neither an
                                // arrival nor a pre-check is emitted.
                                ApiErrorHelper.reportResult(result);
                            }
                        }, ApiErrorHelper::showThrowable);

                replaceDisposables(d);
            }
        } else {
            // Reached when the flag is null or getGeoCheckInFlag is false.
            arriveStation(tripId, sequenceNumber, info, isNextStation);
        }
    }

    public void departWithGeofenceCheck(long tripId, long sequenceNumber, int stationId) {
        // Uses the same cached-flag gate as arrival: with no value or a false flag, the departure
        // is reported directly.
        LineHaulTripCheckingFlagBean checkingFlagBean = LineHaulTripCheckingManager.getInstance().getCheckingFlagCache().getValue();
        if (checkingFlagBean != null && checkingFlagBean.getGeoCheckInFlag()) {
            if (!AppEnvironment.isVariantJ()) {
                checkDepartGeofence(tripId, sequenceNumber, stationId);
            } else {
                Disposable d = GeoInfoProvider.fetchGeoForHome()
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .flatMap((Function<GeoInfo, SingleSource<Result<GeofencePrevalidResp>>>) geoInfo -> TransportNetwork.getInstance().getService().checkGeoTime(
                                geoInfo.getLng(),
                                geoInfo.getLat(),
                                stationId,
                                AccountManager.getInstance().getUid2()))
                        .compose(IoMainSchedulers.ioToMainTransformer())
                        .doOnSubscribe(disposable -> {
                            loadingState.postValue(true);
                        })
                        .doFinally(() -> {
                            loadingState.setValue(false);
                        })
                        .subscribe(result -> {
                            if (result.isStrictSuccess()) {
                                // This decision table matches arrival's, but the codes are 106
                                // when outside and 105 when in geo and in time.
                                if (result.data.isInGeo() && !result.data.isInTime()) {
                                    departStation(tripId, sequenceNumber);
                                } else {
                                    if (!result.data.isInGeo()) {
                                        // For a departure, the last constructor argument is always
                                        // true, whereas arrival passes the caller's isNextStation.
                                        GeofencePreValidCheck preCheck =
                                                new GeofencePreValidCheck(
                                                        tripId,
                                                        sequenceNumber,
                                                        106,
                                                        result.data.getStationName(),
                                                        result.data.getLastCheckTime(),
                                                        true
                                                );
                                        preValidCheck.setValue(preCheck);
                                    } else {
                                        GeofencePreValidCheck preCheck =
                                                new GeofencePreValidCheck(
                                                        tripId,
                                                        sequenceNumber,
                                                        105,
                                                        result.data.getStationName(),
                                                        result.data.getLastCheckTime(),
                                                        true
                                                );
                                        preValidCheck.setValue(preCheck);
                                    }
                                }
                            } else {
                                ApiErrorHelper.reportResult(result);
                            }
                        }, ApiErrorHelper::showThrowable);

                replaceDisposables(d);
            }
        } else {
            departStation(tripId, sequenceNumber);
        }
    }

    public void loadStationDetail(long tripId, int stationId) {
        // Loads the station's load detail grouped by unload. Only a strict success updates
        // stationLoadDetail; any other result is reported.
        Disposable disposable = TransportNetwork.getInstance().getService().getLoadDetailGroupedByUnload(tripId, stationId)
                .compose(IoMainSchedulers.ioToMainTransformer())
                .subscribe((Consumer<Result<TripStationLoadDetailBean>>) result -> {
                    if (result.isStrictSuccess()) {
                        stationLoadDetail.setValue(result.data);
                    } else {
                        ApiErrorHelper.reportResult(result);
                    }
                }, ApiErrorHelper::showThrowable);
        replaceDisposables(disposable);
    }

    /**
     * Returns a cold Single, so nothing happens until a caller subscribes. checkArriveGeofence and
     * checkDepartGeofence are the subscribers here.
     */
    public final Single<Result<GeofenceCheckResult>> checkGeofence(int stationId) {
        // AtomicReference gives the lambdas a mutable holder, so the flatMap can pass the fetched
        // coordinates to the later map. The value stays 0.0 only if no location arrives.
        AtomicReference<Double> lat = new AtomicReference<>((double)0);
        AtomicReference<Double> lng = new AtomicReference<>((double)0);
        return GeoInfoProvider.fetchGeoForHome()
                .subscribeOn(AndroidSchedulers.mainThread())
                .flatMap((Function<GeoInfo, SingleSource<Result<GeofenceCheckResult>>>) geoInfo -> {
                    lat.set(geoInfo.getLat());
                    lng.set(geoInfo.getLng());
                    // A fake-GPS flag of 1 is only recorded to Crashlytics. The geofence request
                    // is still sent with those coordinates.
                    if (geoInfo.getFakeGpsFlag() == 1) {
                        Exception e = new Exception("Driver use fake gps to get geo info.");
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                    return TransportNetwork.getInstance()
                            .getService()
                            .checkInGeofence(new GeofenceCheckReq(geoInfo.getLng(), geoInfo.getLat(), stationId));
                })
                .compose(IoMainSchedulers.ioToMainTransformer())
                .doOnSubscribe(disposable -> {
                    // The loading flag is raised when the chain is subscribed and cleared in
                    // doFinally, whether the chain succeeds, fails or is disposed.
                    loadingState.postValue(true);
                })
                .doFinally(() -> {
                    loadingState.setValue(false);
                })
                .map(result -> {
                    // a station without zone info is treated as a successful check
                    if (result.retcode == 131_102_022 && result.data != null) {
                        result.data.setLat(lat.get());
                        result.data.setLng(lng.get());
                        result.data.setWithoutZoneInfo(true);
                        result.retcode = 0;
                        return result;
                    }
                    // Coordinates are attached only to strict successes, so a failed result
                    // carries none.
                    if (result.isStrictSuccess()) {
                        result.data.setLat(lat.get());
                        result.data.setLng(lng.get());
                    }
                    return result;
                });
    }

    public final void checkArriveGeofence(
            long tripId,
            long sequenceNumberId,
            int stationId,
            TripStationInfoBean info,
            boolean isNextStation
    ) {
        // If canDirectOperation allows it, the arrival goes ahead. Otherwise the result is
        // annotated and published for the UI to decide, and failures are logged and reported.
        Disposable disposable = checkGeofence(stationId).subscribe((Consumer<Result<GeofenceCheckResult>>) result -> {
            if (result.isStrictSuccess()) {
                if (result.data.canDirectOperation()) {
                    arriveStation(tripId, sequenceNumberId, info, isNextStation);
                } else {
                    result.data.setOperationType(1);
                    result.data.setStationId(stationId);
                    result.data.setTripId(tripId);
                    result.data.setSequenceNumber(sequenceNumberId);
                    // For an arrival the dialog flag follows isNextStation; checkDepartGeofence
                    // always sets it to true.
                    result.data.setShowArriveSuccessDialog(isNextStation);
                    geofenceCheckResult.setValue(result.data);
                }
            } else {
                Logger2.info("LineHaulTripViewModel", "arrive check geofence failed with: " + result.message);
                ApiErrorHelper.reportResult(result);
            }
        }, (Consumer<Throwable>) throwable -> {
            Logger2.warn("LineHaulTripViewModel", "arrive check geofence error with: ", throwable);
            ApiErrorHelper.showThrowable(throwable);
        });

        replaceDisposables(disposable);
    }

    public final void checkDepartGeofence(long tripId, long sequenceNumber, int stationId) {
        // Mirrors checkArriveGeofence but ends in departStation, with operationType 2.
        Disposable disposable = checkGeofence(stationId).subscribe((Consumer<Result<GeofenceCheckResult>>) result -> {
            if (result.isStrictSuccess()) {
                if (result.data.canDirectOperation()) {
                    departStation(tripId, sequenceNumber);
                } else {
                    result.data.setOperationType(2);
                    result.data.setStationId(stationId);
                    result.data.setTripId(tripId);
                    result.data.setSequenceNumber(sequenceNumber);
                    result.data.setShowArriveSuccessDialog(true);
                    geofenceCheckResult.setValue(result.data);
                }
            } else {
                Logger2.info("LineHaulTripViewModel", "depart check geofence failed with: " + result.message);
                ApiErrorHelper.reportResult(result);
            }
        }, (Consumer<Throwable>) throwable -> {
            Logger2.warn("LineHaulTripViewModel", "depart check geofence error with: ", throwable);
            ApiErrorHelper.showThrowable(throwable);
        });

        replaceDisposables(disposable);
    }

    public void arriveStation(long tripId, long sequenceNumber, TripStationInfoBean info, boolean isNextStation) {
        // Coordinates come from GeoLocator2.getLatestGeo at call time, not from a fresh
        // fetchGeoForHome request as in the geofence checks.
        GeoInfo geoInfo = GeoLocator2.getLatestGeo();
        // The operation record carries trip id, longitude, latitude and sequence in that
        // constructor order, with the acquisition way set to GET_BY_UNKNOWN.
        LineHaulTripOperateInfo operateInfo = new LineHaulTripOperateInfo(tripId,
                geoInfo.getLng(), geoInfo.getLat(), sequenceNumber);
        operateInfo.setOperationInfo(CodeGetWayEnum.GET_BY_UNKNOWN);

        // the pre-check arrive API is only used when enabled and the station is not the last SIP station
        boolean useDefaultCheck = info != null && (TripStationUtils.isSpecialStationType(info.getStationType()) ||
                AppEnvironment.allowsAll() ||
                !TripStationUtils.isStationPosition(info.getPositionType()));
        // This is true only for the last station in an arrive state according to
        // TripStationUtils.isArriveState, with info non-null.
        boolean isLastSip = info != null && info.isLastStation() &&
                TripStationUtils.isArriveState(info.getStationType(), info.isSipStation());

        Single<Result<Object>> apiSingle;
        // arrivedAndUnseal is used only when all three conditions hold. For example, with
        // preCheckEnabled true, info non-null with a special station type, and the station not
        // last, arrivedAndUnseal is called. With info null, useDefaultCheck is false, so
        // reportArrived is used.
        if (preCheckEnabled && useDefaultCheck && !isLastSip) {
            apiSingle = TransportNetwork.getInstance().getService().arrivedAndUnseal(operateInfo);
        } else {
            apiSingle = TransportNetwork.getInstance().getService().reportArrived(operateInfo);
        }

        Disposable disposable = apiSingle
                .compose(IoMainSchedulers.ioToMainTransformer())
                .doOnSubscribe(disposable1 -> {
                    loadingState.postValue(true);
                })
                .doFinally(() -> {
                    loadingState.setValue(false);
                })
                .subscribe((Consumer<Result<Object>>) result -> {
                    // On success the arrive dialog is raised first (when isNextStation is set),
                    // then tripOperateSuccess, then a TabUpdateEvent(101, -1) is posted on the
                    // default EventBus.
                    if (result.isSuccess()) {
                        if (isNextStation) {
                            arriveSuccessDialog.setValue(true);
                        }
                        tripOperateSuccess.setValue(true);
                        EventBus.getDefault().post(new TabUpdateEvent(101, -1));
                    } else {
                        // preCheckEnabled is read when the response arrives. With it off, even
                        // these two codes fall through to reportResult.
                        if (preCheckEnabled &&
                                (TransportCodeUtils.isCode2103001(result.retcode) || TransportCodeUtils.isCode2103007(result.retcode))) {
                            needsConfirm.setValue(true);
                        } else {
                            ApiErrorHelper.reportResult(result);
                        }
                    }
                }, ApiErrorHelper::showThrowable);

        replaceDisposables(disposable);
    }

    public void departStation(long tripId, long sequenceNumber) {
        // Uses the same last-known-location source and operation record shape as arriveStation,
        // but always calls reportDeparted.
        GeoInfo geoInfo = GeoLocator2.getLatestGeo();
        LineHaulTripOperateInfo operateInfo = new LineHaulTripOperateInfo(tripId,
                geoInfo.getLng(), geoInfo.getLat(), sequenceNumber);
        operateInfo.setOperationInfo(CodeGetWayEnum.GET_BY_UNKNOWN);
        Disposable disposable = TransportNetwork.getInstance().getService().reportDeparted(operateInfo)
                .compose(IoMainSchedulers.ioToMainTransformer())
                .doOnSubscribe(disposable1 -> {
                    loadingState.postValue(true);
                })
                .doFinally(() -> {
                    loadingState.setValue(false);
                })
                .subscribe((Consumer<Result<Object>>) result -> {
                    if (result.isSuccess()) {
                        // When EnvManager.isEltaLiaDevice is set, tripOperateSuccess and the tab
                        // update event are skipped. departSuccess is still emitted for every
                        // successful depart.
                        if (!EnvManager.isEltaLiaDevice) {
                            tripOperateSuccess.setValue(true);
                            EventBus.getDefault().post(new TabUpdateEvent(101, -1));
                        }
                        departSuccess.setValue(true);
                    } else if (TransportCodeUtils.isCode2103005(result.retcode)) {
                        departRejected.setValue(true);
                    } else {
                        ApiErrorHelper.reportResult(result);
                    }
                }, ApiErrorHelper::showThrowable);

        replaceDisposables(disposable);
    }

    /**
     * Applies its own io-to-main scheduling instead of IoMainSchedulers, and raises and clears
     * loadingState for each subscription. It returns the Single unsubscribed, so the caller
     * decides what to do with the result.
     */
    public Single<Result<Object>> checkStationStatus(@NonNull LineHaulCheckStationStatusParams params) {
        return TransportNetwork.getInstance().getService().checkTripDriverStatus(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    loadingState.postValue(true);
                })
                .doFinally(() -> {
                    loadingState.setValue(false);
                });
    }

    /**
     * Set this before an arrival; arriveStation reads the field directly when it builds the
     * request and again when it handles the response.
     */
    public void setPreCheckEnabled(boolean preCheckEnabled) {
        this.preCheckEnabled = preCheckEnabled;
    }
}
