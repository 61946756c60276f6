/*
 * Loads workforce history and shift slots for a date into a SlotView. Each load first runs the
 * gray-station check, turns its answer into an API path via AttendanceApiPaths, formats the date,
 * then requests the list with configType and pageSize. The two loads keep separate Disposables, so
 * one does not cancel the other, and start() cancels both and detaches the view.
 */
package com.dalveren.spx.home.contract.presenter;

import com.dalveren.sc.common.bean.PagingResp;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.network.NetClient;
import com.dalveren.spx.base.utils.rx.IoMainSchedulers;
import com.dalveren.spx.base.utils.CalendarUtils;
import com.dalveren.spx.home.bean.checkin.workforcecheckin.IsGrayStationResp;
import com.dalveren.spx.home.contract.SlotPresenter;
import com.dalveren.spx.home.contract.SlotView;
import com.dalveren.spx.home.network.HomeNetworkManager;
import com.dalveren.spx.home.network.AttendanceApiPaths;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

public class StationListPresenter implements SlotPresenter {

    public Disposable stationListDisposable;
    public Disposable pagingDisposable;

    /**
     * Set by attachView and cleared by start(); both loads and their doFinally use it, so it must
     * be set first.
     */
    public SlotView view;

    public final int configType;
    public final int pageSize;

    /**
     * Defaults come from the account: configType from getFunctionType and pageSize from
     * getFunctionStationId, cast to int.
     */
    public StationListPresenter() {
        this.configType = AccountManager.getInstance().getFunctionType();
        this.pageSize = (int) AccountManager.getInstance().getFunctionStationId();
    }

    public StationListPresenter(int configType, int pageSize) {
        this.configType = configType;
        this.pageSize = pageSize;
    }

    @Override
    public void start() {
        DisposableUtils.dispose(stationListDisposable);
        DisposableUtils.dispose(pagingDisposable);

        view = null;
    }

    @Override
    public void attachView(SlotView slotView) {
        view = slotView;
    }

    @Override
    public void refreshSlots(int year, int month, int day) {
        DisposableUtils.dispose(stationListDisposable);

        view.setLoading(true);
        // The gray-station answer picks the history path, and CalendarUtils formats the three ints
        // as the date; if the first call fails, the list request never runs and the error goes to
        // showThrowable.
        stationListDisposable = queryGrayStation().flatMap(it -> {
            String grayPath = AttendanceApiPaths.resolveDriverRecordListPath(it);

            String date = CalendarUtils.formatDateYmd(year, month, day);
            return HomeNetworkManager.getInstance().getApi().getWorkforceHistoryList(grayPath, date, configType, pageSize);
        }).compose(IoMainSchedulers.ioMain()).doFinally(() -> view.setLoading(false)).subscribe(result -> {
            if (result.isStrictSuccess()) {
                PagingResp pagingResp = result.data;
                view.showHistory(pagingResp.getList());
            } else {
                ApiErrorHelper.reportResult(result);
            }
        }, ApiErrorHelper::showThrowable);
    }

    @Override
    public void loadSlots(int year, int month, int day) {
        DisposableUtils.dispose(pagingDisposable);

        view.setLoading(true);
        // Same chain as refreshSlots, but resolving the shift-list path and keeping its own
        // Disposable.
        pagingDisposable = queryGrayStation().flatMap(it -> {
            String grayPath = AttendanceApiPaths.resolveShiftListPath(it);

            String date = CalendarUtils.formatDateYmd(year, month, day);
            // Unlike the history call, the slot request also sends the server time and the
            // device's System.currentTimeMillis().
            return HomeNetworkManager.getInstance().getApi()
                    .getWorkforceSlotList(grayPath, date, configType, pageSize,
                            NetClient.getServerTime(), System.currentTimeMillis());
        }).compose(IoMainSchedulers.ioMain()).doFinally(() -> view.setLoading(false)).subscribe(result -> {
            if (result.isStrictSuccess()) {
                PagingResp pagingResp = result.data;
                // The requested year, month and day are passed back to the view along with the
                // list.
                view.showSlots(year, month, day, pagingResp.getList());
            } else {
                ApiErrorHelper.reportResult(result);
            }
        }, ApiErrorHelper::showThrowable);
    }

    /**
     * pageSize is also the argument of the gray-station check, so the constructor's second value
     * feeds this call as well as the list requests.
     */
    public final Single<Result<IsGrayStationResp>> queryGrayStation() {
        return HomeNetworkManager.getInstance().getApi().checkGrayStation(pageSize);
    }
}
