/*
 * Drives a workforce check-in screen. loadPage submits a check-in built from the account's site,
 * station and last known location, and on success reloads the history through refresh. refresh and
 * loadMore each query the station's gray status and then fetch a list from a path chosen by that
 * answer. Each request keeps its own Disposable, which is disposed before that request is issued
 * again, and all three requests toggle the view's loading flag. start disposes everything and
 * drops the view.
 */
package com.dalveren.spx.home.contract.presenter;

import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.network.NetClient;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.base.utils.LocationUtils;
import com.dalveren.spx.base.utils.rx.IoMainSchedulers;
import com.dalveren.spx.home.bean.checkin.workforcecheckin.IsGrayStationResp;
import com.dalveren.spx.home.bean.checkin.workforcecheckin.WorkforceCheckInParams;
import com.dalveren.spx.home.contract.WorkforceHistoryPresenter;
import com.dalveren.spx.home.contract.WorkforceHistoryView;
import com.dalveren.spx.home.network.AttendanceApiPaths;
import com.dalveren.spx.home.network.HomeNetworkManager;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

public class WorkforceCheckInPresenter implements WorkforceHistoryPresenter {

    public WorkforceHistoryView view;
    public Disposable checkInDisposable;
    public Disposable listDisposable;
    public Disposable pagingDisposable;

    /**
     * Read once when the presenter is created, so a later account change is not picked up; the
     * station ID is cast to int here, and both values go into every request below.
     */
    public final int siteId = AccountManager.getInstance().getFunctionType();
    public final int stationId = (int) AccountManager.getInstance().getFunctionStationId();

    @Override
    public void start() {
        DisposableUtils.dispose(checkInDisposable);
        DisposableUtils.dispose(listDisposable);
        DisposableUtils.dispose(pagingDisposable);
        // With view null, loadPage, refresh and loadMore throw on their first view call until
        // attachView is called again.
        view = null;
    }

    @Override
    public void attachView(WorkforceHistoryView view) {
        this.view = view;
    }

    @Override
    public void loadPage(int checkType) {
        WorkforceCheckInParams params = new WorkforceCheckInParams(siteId,
                stationId,
                checkType,
                LocationUtils.getLastLongitude(),
                LocationUtils.getLastLatitude());
        // An earlier check-in still in flight is cancelled, and its doFinally still runs, so the
        // loading flag is set to true only after that.
        DisposableUtils.dispose(checkInDisposable);
        view.setLoading(true);
        // doFinally clears the loading flag after success, error or disposal alike, unless a
        // history reload is still pending.
        checkInDisposable = HomeNetworkManager.getInstance()
                .getDefaultService()
                .scanWorkforceCheckIn(params)
                .compose(IoMainSchedulers.ioToMainTransformer())
                .doFinally(() -> {
                    // doFinally runs after the success handler below has returned, so a refresh
                    // started there has already replaced pagingDisposable with a live
                    // subscription, and the flag stays on for it.
                    if (pagingDisposable == null || pagingDisposable.isDisposed()) {
                        view.setLoading(false);
                    }
                })
                .subscribe(resp -> {
                            // A response that is not a strict success is only reported, and the
                            // view gets no onHistoryLoaded call; the thrown-error branch instead
                            // passes false and a clock time of 0.
                            if (resp.isStrictSuccess()) {
                                view.onHistoryLoaded(checkType, true, resp.data.getClockTime());
                                refresh();
                            } else {
                                ApiErrorHelper.reportResult(resp);
                            }
                        },
                        throwable -> view.onHistoryLoaded(checkType, false, 0));
    }

    @Override
    public void refresh() {
        // The date comes from server time, not device time, and is fixed when refresh is called.
        String date = FormatUtils.formatDate(NetClient.getServerTime(), "yyyy-MM-dd");
        DisposableUtils.dispose(pagingDisposable);
        view.setLoading(true);
        // The whole gray-station result is handed to the path resolver before the list request
        // runs; an error in either step ends the chain and reaches showThrowable.
        pagingDisposable = getGrayStationStatus().flatMap(isGray -> {
                    String url = AttendanceApiPaths.resolveDriverRecordListPath(isGray);
                    return HomeNetworkManager.getInstance()
                            .getDefaultService()
                            .getWorkforceHistoryList(url, date, siteId, stationId);
                })
                .compose(IoMainSchedulers.ioToMainTransformer())
                .doFinally(() -> view.setLoading(false))
                .subscribe(resp -> {
                            if (resp.isStrictSuccess()) {
                                view.showHistory(resp.data.getList());
                            } else {
                                ApiErrorHelper.reportResult(resp);
                            }
                        },
                        ApiErrorHelper::showThrowable);
    }

    /**
     * Each call builds a new lookup for the cached station ID, so refresh and loadMore check the
     * gray status before every list fetch.
     */
    public final Single<Result<IsGrayStationResp>> getGrayStationStatus() {
        return HomeNetworkManager.getInstance()
                .getDefaultService()
                .checkGrayStation(stationId);
    }

    @Override
    public void loadMore() {
        String date = FormatUtils.formatDate(NetClient.getServerTime(), "yyyy-MM-dd");
        DisposableUtils.dispose(listDisposable);
        view.setLoading(true);
        listDisposable = getGrayStationStatus().flatMap(isGray -> {
                            String url = AttendanceApiPaths.resolveShiftListPath(isGray);
                            return HomeNetworkManager.getInstance()
                                    .getDefaultService()
                                    .getWorkforceSlotList(url, date, siteId, stationId, NetClient.getServerTime(),
                                            System.currentTimeMillis());
                        })
                .compose(IoMainSchedulers.ioToMainTransformer())
                .doFinally(() -> view.setLoading(false))
                .subscribe(resp -> {
                            // Non-strict responses are reported as in refresh, but a thrown error
                            // goes to handleThrowable with true instead of showThrowable.
                            if (resp.isStrictSuccess()) {
                                view.showSlots(resp.data.getList());
                            } else {
                                ApiErrorHelper.reportResult(resp);
                            }
                        },
                        throwable -> ApiErrorHelper.handleThrowable(throwable, true));
    }
}
