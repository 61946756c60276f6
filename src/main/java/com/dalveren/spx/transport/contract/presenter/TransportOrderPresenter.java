package com.dalveren.spx.transport.contract.presenter;

import com.dalveren.sc.common.bean.PagingBean;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.base.bean.transport.TransportDisplayEntity;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.transport.contract.TransportOrderView;
import com.dalveren.spx.transport.network.TransportNetwork;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Pages the driver's transport orders (TO) of one van home tab (4 to do, 5 delivered, 8 on hold) in a sort and of a
 * TO type, and loads the TO types for the to-type filter.
 */
public class TransportOrderPresenter {

    public TransportOrderView view;
    public final int pageType;
    public final CompositeDisposable disposables = new CompositeDisposable();

    public TransportOrderPresenter(TransportOrderView view, int pageType) {
        this.view = view;
        this.pageType = pageType;
    }

    public void detach() {
        view = null;
        disposables.clear();
    }

    /** page counts from 0 here; the server counts pages from 1. */
    public Single<Result<PagingBean<TransportDisplayEntity>>> loadOrders(int sortType, int toType, int page, int pageSize) {
        return TransportNetwork.getInstance().getService()
                .getTransportOrderList(pageType, sortType, toType, page + 1, pageSize)
                .map(result -> {
                    if (!result.isStrictSuccess()) {
                        return new Result<>(null, result.retcode, result.message);
                    }
                    List<TransportDisplayEntity> list = new ArrayList<>();
                    if (result.data.getList() != null) {
                        list.addAll(result.data.getList());
                    }
                    return new Result<>(PagingBean.fromList(list));
                });
    }

    public void loadToTypeConfigs() {
        view.onLoadingChanged(true);
        disposables.add(TransportNetwork.getInstance().getService().getTransportOrderTypes()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (view != null) {
                        view.onLoadingChanged(false);
                    }
                })
                .subscribe(result -> {
                    if (view == null) {
                        return;
                    }
                    if (result.isStrictSuccess() && result.data.getList() != null) {
                        view.onToTypeConfigsLoaded(result.data.getList());
                    } else {
                        ApiErrorHelper.reportResult(result);
                    }
                }, ApiErrorHelper::showThrowable));
    }
}
