package com.dalveren.spx.transport.contract.presenter;

import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.spx.base.bean.report.CodeGetWayEnum;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.transport.StringResourceIds;
import com.dalveren.spx.transport.bean.TransportAddRemarkToParams;
import com.dalveren.spx.transport.bean.TransportRemoveToParams;
import com.dalveren.spx.transport.contract.TransportRemarkView;
import com.dalveren.spx.transport.network.TransportNetwork;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Three separate requests, each with its own Disposable. Repeating one request cancels only its
 * own earlier run. view is never cleared here, so every doFinally calls it.
 */
public class TransportRemarkPresenter {

    public TransportRemarkView view;
    public Disposable reasonsDisposable;
    public Disposable removeDisposable;
    public Disposable addRemarkDisposable;

    public TransportRemarkPresenter(TransportRemarkView view) {
        this.view = view;
    }

    public void loadOnHoldReasons() {
        view.setLoading(true);

        DisposableUtils.dispose(reasonsDisposable);

        reasonsDisposable = ConfigManager.getInstance().getOnHoldReasons(7)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> view.setLoading(false))
                .subscribe(result -> {
                    if (result.isStrictSuccess()) {
                        view.showOnHoldReasons(result.data);
                    } else {
                        ApiErrorHelper.reportResult(result);
                    }
                }, ApiErrorHelper::showThrowable);
    }

    public void removeTrip(long tripId, List<Long> transportIds) {
        // Dispose first. The old chain's doFinally calls setLoading(false), and running it after
        // setLoading(true) would hide the new loader.
        DisposableUtils.dispose(removeDisposable);

        view.setLoading(true);

        // A removal always reports GET_BY_INPUT as the code source.
        removeDisposable = TransportNetwork.getInstance().getService().batchRemoveTo(new TransportRemoveToParams(tripId, transportIds, CodeGetWayEnum.GET_BY_INPUT))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> view.setLoading(false))
                .subscribe(result -> {
                    // onTripRemoved runs only on success. Failures go only to
                    // ApiErrorHelper.reportResult.
                    if (result.isSuccess()) {
                        ToastUtils.show(StringResourceIds.lh_trip_remove_success);
                        view.onTripRemoved();
                    } else {
                        ApiErrorHelper.reportResult(result);
                    }
                }, throwable -> {
                    ApiErrorHelper.handleThrowable(throwable, true);
                });
    }

    public void addRemark(List<Long> transportIds, String remark) {
        // Dispose before showing the loader, for the same reason as in removeTrip.
        DisposableUtils.dispose(addRemarkDisposable);

        view.setLoading(true);

        addRemarkDisposable = TransportNetwork.getInstance().getService().addRemark(new TransportAddRemarkToParams(transportIds, remark))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> view.setLoading(false))
                .subscribe(result -> {
                    // onRemarkAdded runs only on success. Failures are only reported.
                    if (result.isSuccess()) {
                        ToastUtils.show(StringResourceIds.lh_trip_add_remark_success);
                        view.onRemarkAdded();
                    } else {
                        ApiErrorHelper.reportResult(result);
                    }
                }, throwable -> {
                    ApiErrorHelper.handleThrowable(throwable, true);
                });
    }
}
