/*
 * Drives mass-return scanning. loadReturnOrder fetches an order's detail and the current to-do
 * delivery order ids together, and adjusts the order's delivery order type when the order is on
 * that list. On the main thread it then validates the order and shows either the order or a
 * message. attach must run before loading, since the result handler uses the stored view and
 * context. When the detail request fails, offlineMode switches messages to their offline wording
 * and, if the offline toggle is on, a locally stored order is used instead.
 */
package com.dalveren.spx.rts.contract.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.sc.logger.api.Logger;
import com.dalveren.spx.base.bean.rts.ReturnOrderBean;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.utils.FeatureToggles;
import com.dalveren.spx.rts.StringResources;
import com.dalveren.spx.rts.contract.MassReturnContract;
import com.dalveren.spx.rts.contract.MassReturnView;
import com.dalveren.spx.rts.network.NetworkManager;
import com.dalveren.spx.rts.repo.LocalReturnRepository;
import com.dalveren.spx.rts.utils.ReturnRecipientUtils;

import io.opentracing.Span;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class MassReturnPresenter implements MassReturnContract {

    public MassReturnView view;
    public Context context;
    public Disposable disposable;
    /**
     * Last to-do id list fetched with a strict success; it starts empty and is the fallback
     * whenever a later fetch fails or is not a strict success.
     */
    public List<String> orderIds = Collections.emptyList();
    /**
     * Written inside the detail request chain and read by the main-thread subscriber, so an
     * AtomicBoolean keeps the flag visible across threads; true means the last detail request
     * failed.
     */
    public final AtomicBoolean offlineMode = new AtomicBoolean(false);

    @Override
    public void attach(Context context, MassReturnView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void unsubscribe() {
        Logger.info("MassReturnPresenter", "unsubscribe");
        DisposableUtils.dispose(disposable);
    }

    @Override
    public void loadReturnOrder(String orderId, Span span) {
        //取消上一次未完成的请求
        DisposableUtils.dispose(disposable);
        // The combiner runs only after both requests finish. Each request turns its own failure
        // into a Result via onErrorReturn, so a failed call arrives here as a Result, not an
        // error. Work is subscribed on the io scheduler, and results come back on the main thread,
        // where the view is touched.
        disposable = Single.zip(getReturnOrderDetail(orderId, span), fetchTodoOrderIds(),
                        (result, result1) -> {
                            //如果订单在待处理包裹列表中，修改deliveryOrderType
                            updateDeliveryOrderType(result, result1);
                            return result;
                        })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    //数据校验
                    //数据展示
                    //错误信息提示
                    if (result.isStrictSuccess()) {
                        ReturnOrderBean orderInfo = result.data;
                        // An order with no delivery order id is rejected with the
                        // not-in-to-do-list message, whose wording depends on offlineMode.
                        if (TextUtils.isEmpty(orderInfo.getDeliveryOrderId())) {
                            view.showMessage(offlineMode.get() ?
                                    context.getString(
                                            StringResources.error_msg_order_not_in_todo_list_offline)
                                    : context.getString(StringResources.error_msg_order_not_in_todo_list));
                            return;
                        }

                        Logger.info("MassReturnPresenter",
                                "checkAndHandleResult. orderInfo:" + orderInfo);
                        // validateOrder shows its own message when it fails, so nothing more is
                        // shown here on false.
                        if (validateOrder(orderInfo)) {
                            // Accepted only when status is 2 and the driver id is 0 or the current
                            // account's uid2. For example, status 2 with driver id 0 passes, while
                            // status 2 with another driver's id falls through to the not-in-list
                            // message.
                            boolean isOnline = orderInfo.getStatus() == 2 &&
                                    (orderInfo.getDriverId() == 0 ||
                                            orderInfo.getDriverId() ==
                                                    AccountManager.getInstance().getUid2());
                            if (isOnline) {
                                // A repeat scan only shows the duplicate hint, and the order
                                // detail stays unshown.
                                if (view.isDuplicateScan(orderInfo)) {
                                    view.showMessage(context.getString(
                                            StringResources.hint_delivery_scan_dup));
                                } else {
                                    view.showOrderDetail(orderInfo);
                                }
                            } else {
                                view.showMessage(offlineMode.get() ? context.getString(
                                        StringResources.error_msg_order_not_in_todo_list_offline)
                                        : context.getString(
                                                StringResources.error_msg_order_not_in_todo_list));
                            }
                        }
                    } else {
                        //网络请求异常
                        view.showMessage(offlineMode.get() ?
                                context.getString(StringResources.error_msg_order_not_in_todo_list_offline)
                                : context.getString(StringResources.error_msg_order_not_in_todo_list));
                    }
                });
    }

    public final Single<Result<List<String>>> fetchTodoOrderIds() {
        // On a strict success the delivery forward ids are cached in orderIds and returned.
        // Otherwise, including on a thrown error, the last cached list is returned, which is empty
        // before any success. Every branch builds its Result with code 0.
        return NetworkManager.getInstance().getService().getDeliveringOrderIds()
                .map(result -> {
                    if (result.isStrictSuccess()) {
                        orderIds = result.data.getDeliveryOrderIdList();
                        return new Result<>(result.data.getDeliveryOrderIdList(), 0);
                    }
                    return new Result<>(orderIds, 0);
                 }).onErrorReturn(e -> new Result<>(orderIds, 0));
    }

    public final Single<Result<ReturnOrderBean>> getReturnOrderDetail(String orderId, Span span) {
        // The span's id is sent as the trace id; with no span, null is sent.
        String traceId = span != null ? span.context().toSpanId() : null;
        return  NetworkManager.getInstance()
            .getService().getReturnOrderDetailsWithSpanId(traceId, orderId, ReturnRecipientUtils.getProofTypeForOrder(orderId), null)
            .map(results -> {
                // A successful detail is stored locally only when the offline toggle is on and the
                // order is absent. Any response that arrives, success or not, clears offlineMode.
                if (FeatureToggles.isReturnOfflineModeEnabled() && results.isStrictSuccess()) {
                    LocalReturnRepository.getInstance().saveOrderIfAbsent(results.data);
                }
                offlineMode.set(false);
                return results;
            }).onErrorReturn(throwable -> {
                Logger.error("getReturnOrderDetail failed: " + throwable);
                // A failed request sets offlineMode. It then falls back to the locally stored
                // order for this id when the toggle is on, or to a Result with null data
                // otherwise.
                offlineMode.set(true);
                if (FeatureToggles.isReturnOfflineModeEnabled()) {
                    return new Result<>(
                        LocalReturnRepository.getInstance().getOrderInProgress(orderId));
                }
                return new Result<>(null);
            });
    }

    /**
     * Checks for a service-point order, a non-return order, and order account 12, in that order.
     * On the first match it shows a specific message and returns false; a null order passes.
     */
    public final boolean validateOrder(ReturnOrderBean orderInfo) {
        if (orderInfo != null) {
            if (orderInfo.isSpOrder()) {
                view.showMessage(
                    context.getString(StringResources.mass_delivery_service_point_error_msg));
                return false;
            }
            if (!orderInfo.isReturnOrder()) {
                view.showMessage(
                    context.getString(StringResources.mass_delivery_return_flow_error_msg));
                return false;
            }

            if (orderInfo.getOrderAccount() == 12) {
                view.showMessage(context.getString(StringResources.mass_delivery_open_error_msg));
                return false;
            }
        }

        return true;
    }

    public final void updateDeliveryOrderType(Result<ReturnOrderBean> orderResult,
                                              Result<List<String>> todoOrders) {

        // Changes nothing unless the detail result is a strict success; the to-do ids are used
        // only when their result is also a strict success, otherwise the list is empty.
        if (orderResult.isStrictSuccess()) {
            List<String> todoDeliveryOrderIds = Collections.emptyList();
            if (todoOrders.isStrictSuccess()) {
                todoDeliveryOrderIds = todoOrders.data;
            }
            ReturnOrderBean orderBean = orderResult.data;
            // Mutates the order bean in place before the subscriber sees it. For an order on the
            // to-do list, type 4 becomes 1, 5 becomes 2 and 6 becomes 3; e.g. an order of type 5
            // on the list leaves as type 2, and other types stay as they are.
            if (todoDeliveryOrderIds != null &&
                    todoDeliveryOrderIds.contains(orderBean.getDeliveryOrderId())) {
                switch (orderBean.getDeliveryOrderType()) {
                    case 4:
                        orderBean.setDeliveryOrderType(1);
                        break;
                    case 5:
                        orderBean.setDeliveryOrderType(2);
                        break;
                    case 6:
                        orderBean.setDeliveryOrderType(3);
                        break;
                    default:
                }
            }
        }
    }
}
