package com.dalveren.spx.transport.contract.presenter;

import android.content.Context;

import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.event.TabUpdateEvent;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.transport.bean.AcceptLineHaulTaskParams;
import com.dalveren.spx.transport.bean.TransportOrderBean;
import com.dalveren.spx.transport.bean.UpdatePieceParams;
import com.dalveren.spx.transport.contract.TransportScanView;
import com.dalveren.spx.transport.network.TransportNetwork;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Looks a scanned code up: a transport order (TO) of the driver opens its detail, another TO is offered to take over;
 * a line-haul task is offered to accept. In the detail's scan check, a code is checked against the TO being delivered.
 */
public class TransportScanPresenter {

    public TransportScanView view;
    public final CompositeDisposable disposables = new CompositeDisposable();

    public TransportScanPresenter(Context context, TransportScanView view) {
        this.view = view;
    }

    public void detach() {
        view = null;
        disposables.clear();
    }

    public void queryTransportOrder(String code) {
        view.showProcessing(true);
        disposables.add(TransportNetwork.getInstance().getService().getOrderInfo(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (view != null) {
                        view.showProcessing(false);
                    }
                })
                .subscribe(result -> {
                    if (view == null) {
                        return;
                    }
                    if (!result.isStrictSuccess() || result.data.transport_info == null) {
                        view.showError(ApiErrorHelper.formatErrorMessage(result.retcode, result.message));
                        return;
                    }
                    TransportOrderBean order = result.data.transport_info;
                    view.closeManualInput();
                    if (order.getDriverId() == AccountManager.getInstance().getUid2()) {
                        view.openOrderDetail(code, order, false);
                    } else {
                        view.showReceiveOrderDialog(code, order);
                    }
                }, e -> {
                    if (view != null) {
                        view.showError(ApiErrorHelper.getErrorMessage(e));
                    }
                }));
    }

    public void receiveTransportOrder(String toNumber) {
        view.setDialogLoading(true);
        disposables.add(TransportNetwork.getInstance().getService().receiveOrder(new UpdatePieceParams(toNumber))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (view != null) {
                        view.setDialogLoading(false);
                    }
                })
                .subscribe(result -> {
                    if (view == null) {
                        return;
                    }
                    if (result.isStrictSuccess() && result.data.transport_info != null) {
                        EventBus.getDefault().post(new TabUpdateEvent(101, 4));
                        view.openOrderDetail(toNumber, result.data.transport_info, false);
                    } else {
                        view.showError(ApiErrorHelper.formatErrorMessage(result.retcode, result.message));
                    }
                }, e -> {
                    if (view != null) {
                        view.showError(ApiErrorHelper.getErrorMessage(e));
                    }
                }));
    }

    public void queryLineHaulTask(String taskNumber) {
        view.showProcessing(true);
        disposables.add(TransportNetwork.getInstance().getService().getLineHaulTask(taskNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (view != null) {
                        view.showProcessing(false);
                    }
                })
                .subscribe(result -> {
                    if (view == null) {
                        return;
                    }
                    if (result.isStrictSuccess()) {
                        view.closeManualInput();
                        view.showAcceptTaskDialog(taskNumber, result.data);
                    } else {
                        view.showError(ApiErrorHelper.formatErrorMessage(result.retcode, result.message));
                    }
                }, e -> {
                    if (view != null) {
                        view.showError(ApiErrorHelper.getErrorMessage(e));
                    }
                }));
    }

    public void acceptTask(String taskNumber) {
        view.setDialogLoading(true);
        disposables.add(TransportNetwork.getInstance().getService().acceptLineHaulTask(new AcceptLineHaulTaskParams(taskNumber))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (view != null) {
                        view.setDialogLoading(false);
                    }
                })
                .subscribe(result -> {
                    if (view == null) {
                        return;
                    }
                    if (result.isSuccess()) {
                        EventBus.getDefault().post(new TabUpdateEvent(101, 4));
                        view.close();
                    } else {
                        view.showError(ApiErrorHelper.formatErrorMessage(result.retcode, result.message));
                    }
                }, e -> {
                    if (view != null) {
                        view.showError(ApiErrorHelper.getErrorMessage(e));
                    }
                }));
    }

    /** A scanned code matches the TO being checked when the server finds that TO under the code. */
    public void checkScanMatch(String trackingNumber, String code) {
        disposables.add(TransportNetwork.getInstance().getService().getOrderInfo(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (view != null) {
                        view.onDeliverResult(result.isStrictSuccess() && result.data.transport_info != null
                                && trackingNumber.equalsIgnoreCase(result.data.transport_info.getToNumber()));
                    }
                }, e -> {
                    if (view != null) {
                        view.onDeliverResult(false);
                    }
                }));
    }
}
