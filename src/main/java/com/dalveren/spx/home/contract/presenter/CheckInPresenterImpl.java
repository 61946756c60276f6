package com.dalveren.spx.home.contract.presenter;

import androidx.annotation.Nullable;

import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.spx.base.bean.location.LocationInfo;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.utils.CommonUtils;
import com.dalveren.spx.base.utils.LocationUtils;
import com.dalveren.spx.base.utils.rx.IoMainSchedulers;
import com.dalveren.spx.home.bean.checkin.CheckInParams;
import com.dalveren.spx.home.bean.checkin.ShiftBean;
import com.dalveren.spx.home.contract.CheckInContract;
import com.dalveren.spx.home.network.HomeNetworkManager;

import io.reactivex.disposables.Disposable;

/**
 * Loads the driver's shift, checks whether the last known location may clock, and clocks in or out (clock type 1 in,
 * 2 out; shift id 0 is a clock without a shift). Server times are in seconds; the view gets milliseconds.
 */
public class CheckInPresenterImpl implements CheckInContract.Presenter {

    @Nullable
    public CheckInContract view;
    public Disposable shiftDisposable;
    public Disposable locationDisposable;
    public Disposable clockDisposable;

    @Override
    public void attachView(CheckInContract view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        DisposableUtils.dispose(shiftDisposable);
        DisposableUtils.dispose(locationDisposable);
        DisposableUtils.dispose(clockDisposable);
        view = null;
    }

    /** The current shift, else the next one. */
    @Override
    public void loadShift(boolean showLoading) {
        if (showLoading) {
            view.showLoading(true);
        }
        DisposableUtils.dispose(shiftDisposable);
        shiftDisposable = HomeNetworkManager.getInstance().getApi().getCurrentShift()
                .compose(IoMainSchedulers.ioToMainTransformer())
                .doFinally(() -> {
                    if (view != null) {
                        view.showLoading(false);
                    }
                })
                .subscribe(result -> {
                    if (result.isStrictSuccess()) {
                        ShiftBean shift = result.data.getCurrentShift();
                        view.showShift(true, shift != null ? shift : result.data.getNextShift(), result.data.getWithoutShiftFlag());
                        checkLocation(shift != null ? shift.getShiftId() : 0, false);
                    } else {
                        ApiErrorHelper.reportResult(result);
                        view.showShift(false, null, 0);
                    }
                }, throwable -> {
                    ApiErrorHelper.showThrowable(throwable);
                    view.showShift(false, null, 0);
                });
    }

    @Override
    public void checkLocation(int shiftId, boolean locationAvailable) {
        view.updateLocationState(locationAvailable, true);
        DisposableUtils.dispose(locationDisposable);
        locationDisposable = HomeNetworkManager.getInstance().getApi().checkCheckInLocation(params(0, shiftId))
                .compose(IoMainSchedulers.ioToMainTransformer())
                .subscribe(result -> view.updateLocationState(result.isStrictSuccess() && result.data.isValid(), false),
                        throwable -> view.updateLocationState(false, false));
    }

    @Override
    public void submitCheckIn(int shiftId, boolean isClockIn) {
        int status = shiftId == 0 ? 0 : 1;
        DisposableUtils.dispose(clockDisposable);
        clockDisposable = HomeNetworkManager.getInstance().getApi().clockShift(params(isClockIn ? 1 : 2, shiftId))
                .compose(IoMainSchedulers.ioToMainTransformer())
                .subscribe(result -> {
                    if (result.isStrictSuccess()) {
                        view.onCheckInResult(true, status, isClockIn, result.data.getCheckInTime() * 1000,
                                result.data.getNextShift(), result.data.getWithoutShiftFlag());
                    } else {
                        ApiErrorHelper.reportResult(result);
                        view.onCheckInResult(false, status, isClockIn, 0, null, 0);
                    }
                }, throwable -> {
                    ApiErrorHelper.showThrowable(throwable);
                    view.onCheckInResult(false, status, isClockIn, 0, null, 0);
                });
    }

    public static CheckInParams params(int clockType, int shiftId) {
        return new CheckInParams(clockType, shiftId == 0 ? null : shiftId, CommonUtils.getDeviceId(),
                new LocationInfo.LatInfo(LocationUtils.getLastLatitude(), LocationUtils.getLastLongitude()));
    }
}
