/*
 * Loads one page of converted express orders for an account tab and hands the outcome to an
 * AccountGroupListener, with subclasses supplying the list type through getListType. setListener
 * must run before loadSequences, because loadSequences calls the view at once and again in every
 * callback. The accountId field picks which repository query serves a request. Only one order
 * request is live at a time: orderDetailDisposable is disposed before each new request, on refresh
 * and on destroy.
 */
package com.dalveren.spx.delivery.contract.sg.presenter;

import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.sc.logger.api.Logger;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.utils.rx.IoMainSchedulers;
import com.dalveren.spx.delivery.bean.order.ExpressTransformInfo;
import com.dalveren.spx.delivery.contract.sg.AccountGroupView;
import com.dalveren.spx.delivery.contract.sg.AccountGroupListener;
import com.dalveren.spx.delivery.repo.LastMileRepository;
import com.dalveren.spx.delivery.ui.fragment.sg.AccountListModel;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.util.Objects;

public abstract class BaseAccountGroupPresenter implements AccountGroupView {

    /**
     * Holds the in-flight loadSequences subscription, so a newer page request or refresh cancels
     * the older one before its result reaches the view.
     */
    public Disposable orderDetailDisposable;
    public Disposable refreshDisposable;
    public AccountGroupListener view;
    public final LastMileRepository repository;
    public String accountId;

    public BaseAccountGroupPresenter() {
        repository = LastMileRepository.getInstance();
    }

    @Override
    public void destroy() {
        // Disposing both subscriptions stops their callbacks from touching the listener after
        // teardown.
        DisposableUtils.dispose(refreshDisposable);
        DisposableUtils.dispose(orderDetailDisposable);
    }

    @Override
    public void setListener(AccountGroupListener listener) {
        this.view = listener;
    }

    @Override
    public void refresh() {
        DisposableUtils.dispose(orderDetailDisposable);
    }

    @Override
    public void loadSequences(
        final int tabType,
        final String accountId,
        final int pageNumber,
        final int pageSize,
        final AccountListModel timeRangeButton
    ) {
        // The loading indicator appears only for the first page: pageNumber 0 passes true, and
        // page 2 passes false. doFinally clears it on both success and error.
        view.setLoading2(pageNumber == 0);
        // 取消前一次请求
        DisposableUtils.dispose(orderDetailDisposable);

        Single<Result<ExpressTransformInfo>> orderDetailSingle;

        // Objects.equals treats two null ids as equal, so a null requested id with a null field
        // takes the current-account query.
        if (Objects.equals(this.accountId, accountId)) {
            // 当前账号
            orderDetailSingle =
                repository.getExpressTransformInfoList(
                    false,
                    getListType(),
                    pageNumber,
                    pageSize,
                    0,
                    0,
                    timeRangeButton.getTimeRange(),
                    true
                );
        } else {
            orderDetailSingle =
                repository.getTransformedOrderList(
                    accountId,
                    getListType(),
                    pageNumber,
                    pageSize,
                    timeRangeButton.getTimeRange()
                );
        }

        // The request runs on the io scheduler and delivers on the main thread, so the listener is
        // only called on the main thread.
        orderDetailDisposable =
            orderDetailSingle
                .compose(IoMainSchedulers.applySchedulers())
                .doFinally(
                    () -> {
                        view.setLoading2(false);
                    }
                )
                .subscribe(
                    result -> {
                        if (result.isStrictSuccess()) {
                        } else {
                            // 提示错误信息
                            ApiErrorHelper.reportResult(result);
                            view.showAccountCount(tabType);
                        }
                        // The data check still runs after a failed result, so a failure that
                        // carries data can still show its list.
                        ExpressTransformInfo expressTransformInfo = result.data;
                        if (
                            expressTransformInfo == null
                                || expressTransformInfo.getDisplayList().size() <= 0
                        ) {
                            view.showAccountCount(tabType);
                        } else {
                            // The last argument is true only when the reported paging size is
                            // exactly 10; for example, 9 or 20 both pass false.
                            view.showExpressList(
                                tabType,
                                expressTransformInfo.getDisplayList(),
                                expressTransformInfo.getPagingSize()
                                    == 10
                            );
                        }
                    },
                    throwable -> {
                        // A thrown error is only logged and the count view shown, without the
                        // user-facing error report used for failed results.
                        Logger
                            .error(
                                "BaseAccountGroupPresenter",
                                "getAccountOrderDetailListData error:",
                                throwable
                            );
                        view.showAccountCount(tabType);
                    }
                );
    }

    /**
     * Both repository queries in loadSequences pass this value.
     */
    public abstract int getListType();
}
