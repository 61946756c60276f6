package com.dalveren.spx.home.contract.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.spx.base.common.ErrorHandler;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.utils.rx.RxTransformers;
import com.dalveren.spx.home.contract.StationListPresenter;
import com.dalveren.spx.home.contract.StationListView;
import com.dalveren.spx.home.network.HomeNetworkManager;

import io.reactivex.disposables.Disposable;

/**
 * Loads geofence checks for the current user and pushes them to the attached StationListView.
 */
public class StationListPresenterImpl implements StationListPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Must be set through attachView before loadStations, which uses it at once.
     */
    public StationListView view;
    public Disposable loadDisposable;

    @Override
    public void attachView(StationListView view) {
        this.view = view;
    }

    @Override
    public void loadStations(long currentTime) {
        if (PatchProxy
                .proxy(new Object[]{new Long(currentTime)}, this,
                        changeQuickRedirect, false, 19596, new Class[]{long.class},
                        Void.TYPE).isSupported) {
            return;
        }
        // Cancel any earlier load first, so its doFinally cannot clear the loading flag raised for
        // this one.
        DisposableUtils.dispose(this.loadDisposable);
        this.view.setLoading(true);
        this.loadDisposable = HomeNetworkManager.getInstance().getDefaultService()
                .getGeofenceCheckLog(AccountManager.getInstance().getUid2(), currentTime)
                .compose(RxTransformers.ioToMainTransformer())
                .doFinally(() -> {
                    if (PatchProxy
                            .proxy(new Object[0], this, changeQuickRedirect, false, 19598,
                                    new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    this.view.setLoading(false);
                })
                .subscribe(result -> {
                    if (PatchProxy
                            .proxy(new Object[]{result}, this, changeQuickRedirect, false, 19597,
                                    new Class[]{Result.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (result.isStrictSuccess()) {
                        // Only a strict success reaches the view. Errors go to ErrorHandler and
                        // leave the shown list unchanged.
                        this.view.showStations(result.data.getList());
                    } else {
                        // Error
                        ErrorHandler.handleResultError(result);
                    }
                }, throwable -> {
                    ErrorHandler.handleThrowable(throwable);
                });
    }
}
