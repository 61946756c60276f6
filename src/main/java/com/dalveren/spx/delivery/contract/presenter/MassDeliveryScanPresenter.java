/*
 * Handles one scanned tracking number on a mass-delivery screen. showMessage looks the order up on
 * the server, falling back to a local order with status 2. It then rejects the order, shows it, or
 * runs an auto-transfer request before showing it. checkOrderAllowed filters out orders that
 * cannot be batched and keeps return-flow and normal-flow orders apart by comparing against
 * currentOrder, which advances each time an order is accepted. Each request's Disposable replaces
 * the previous one of the same kind, and detach disposes all three. bindView must run before
 * showMessage because every result callback uses view and context.
 */
package com.dalveren.spx.delivery.contract.presenter;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.sc.common.util.StringUtils;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.event.TabUpdateEvent;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.utils.StringListUtils;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.utils.rx.IoMainSchedulers;
import com.dalveren.spx.delivery.DeliveryStringIds;
import com.dalveren.spx.delivery.DrawableRes2;
import com.dalveren.spx.delivery.bean.transfer.grab.AutoGrabTransferReq;
import com.dalveren.spx.delivery.bean.transfer.grab.AutoGrabTransferResp;
import com.dalveren.spx.delivery.bean.transfer.grab.OperateGrabTransferRequestReq;
import com.dalveren.spx.delivery.contract.OrderDeliveryPresenter;
import com.dalveren.spx.delivery.contract.OrderDeliveryView;
import com.dalveren.spx.delivery.event.TaskClearEvent;
import com.dalveren.spx.delivery.network.NetworkServices;
import com.dalveren.spx.delivery.repo.LastMileRepository;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;

import org.greenrobot.eventbus.EventBus;

/**
 * @scene 批量配送员扫运单号
 */
public class MassDeliveryScanPresenter implements OrderDeliveryPresenter {

    private static final String TAG = "MassDeliveryScanPresenter";

    /**
     * Each of these holds the in-flight request of one kind; starting a new request of that kind
     * disposes the old one first, so only the latest result reaches the view.
     */
    @Nullable
    public Disposable scanSubscription;
    @Nullable
    public Disposable autoTransferSubscription;
    @Nullable
    public Disposable returnToHubSubscription;

    public OrderDeliveryView view;
    public Context context;

    /**
     * 上一单的待派运单详情，用于异常流运单不能再和普通流运单关联的判断逻辑
     */
    @Nullable
    public DeliveryOrderBean currentOrder;

    /**
     * Set from the first successful auto-transfer whose data is non-null, then sent with every
     * later auto-transfer request; no method here clears it.
     */
    @Nullable
    public String transferTaskBatchId;

    @Override
    public void detach() {
        // Only the requests are cancelled; currentOrder and transferTaskBatchId survive, so a
        // reused instance keeps its flow reference and batch ID.
        Logger2.info(TAG, "unsubscribe");
        DisposableUtils.dispose(scanSubscription);
        DisposableUtils.dispose(autoTransferSubscription);
        DisposableUtils.dispose(returnToHubSubscription);
    }

    @Override
    public void showMessage(@Nullable String trackingNumber) {
        // Deferred so the empty and uploading checks run at subscription time on the IO thread,
        // not at the moment showMessage is called.
        Single<Result<DeliveryOrderBean>> single = Single.defer(() -> {
            // An empty number, or one whose status is still uploading, yields a Result with no
            // data and retcode 1, so the subscriber falls through to the failure message at the
            // end.
            if (TextUtils.isEmpty(trackingNumber) || LastMileRepository.getInstance().isOrderStatusUploading(trackingNumber)) {
                DeliveryOrderBean message = null;
                return Single.just(new Result<>(message, 1));
            }
            return queryOrderInfo(trackingNumber);
        });

        // Disposing first drops an earlier scan still in flight, so a quick second scan replaces
        // the first instead of both reaching the view.
        DisposableUtils.dispose(scanSubscription);
        scanSubscription = single.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    DeliveryOrderBean orderInfo = result.data;

                    if (orderInfo != null) {
                        int retCode = result.retcode;
                        String driverId = orderInfo.getDriverId();
                        Logger2.info(TAG, "checkAndHandleResult. orderInfo:" + orderInfo);
                        // Exception orders go straight to the interception view, whatever the
                        // retcode or driver.
                        if (orderInfo.isExceptionOrder()) {
                            view.showInterception(orderInfo.getTrackingNumber());
                            return;
                        }

                        // 无配送员或属于当前配送员的运单直接展示，否则需先自动揽件
                        boolean ownOrder = (retCode == -1100 || retCode == 0 && orderInfo.getStatus() == 2)
                                && (TextUtils.isEmpty(driverId) || driverId.equals(AccountManager.getInstance().getUidString()));
                        // && binds tighter than ||, so the test is retcode -1100, or retcode 0
                        // with status 2, in both cases with an empty driver ID or the current
                        // user's ID. E.g. retcode 0, status 2 and an empty driver ID is shown
                        // here; the same order with another driver's ID goes to the branch below.
                        if (ownOrder) {
                            // A true canDeliverOrder is treated as a duplicate scan, so the order
                            // is rejected with the duplicate hint rather than processed again.
                            if (view.canDeliverOrder(orderInfo)) {
                                view.onOrderFailed(context.getString(DeliveryStringIds.hint_delivery_scan_dup));
                            } else {
                                // currentOrder only advances when the checks pass, so a rejected
                                // scan leaves the flow comparison pinned to the last accepted
                                // order.
                                if (checkOrderAllowed(orderInfo, currentOrder)) {
                                    currentOrder = orderInfo;
                                    view.showOrderStatus(orderInfo);
                                }
                            }
                            return;
                        }
                        // Orders owned by someone else are auto-transferred only when this account
                        // check passes; otherwise they fall to the failure messages below.
                        if (AccountManager.getInstance().isAccountTypeNotZero()) {
                            if (view.canDeliverOrder(orderInfo)) {
                                view.onOrderFailed(context.getString(DeliveryStringIds.hint_delivery_scan_dup));
                            } else {
                                if (checkOrderAllowed(orderInfo, currentOrder)) {
                                    currentOrder = orderInfo;
                                    // currentOrder is set before the transfer result is known, so
                                    // even a failed transfer becomes the reference for the next
                                    // flow check.
                                    autoTransferOrder(orderInfo);
                                }
                            }
                            return;
                        }
                    }
                    // Reached for a null order or one that is neither owned nor transferable; a
                    // server message is preferred over the generic not-in-list text.
                    if (!TextUtils.isEmpty(result.message)) {
                        view.onOrderFailed(result.message);
                    } else {
                        view.onOrderFailed(context.getString(DeliveryStringIds.error_msg_order_not_in_todo_list));
                    }
                });
    }

    @Override
    public void bindView(Context context, OrderDeliveryView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void showOrderDetail(DeliveryOrderBean deliveryOrderDetail) {
        // Lets the screen seed the flow reference with an order chosen elsewhere;
        // checkOrderAllowed then compares new scans against it.
        currentOrder = deliveryOrderDetail;
    }

    /**
     * 运单信息来源：从普通包裹信息拉取，失败时取本地匹配的运单
     */
    public final Single<Result<DeliveryOrderBean>> queryOrderInfo(@NonNull String trackingNumber) {
        // onErrorReturn replaces only a thrown error; a response carrying a failure retcode passes
        // through unchanged. The fallback uses retcode 0 when a local order is found and 1
        // otherwise, so a found local order (always status 2) can then pass the ownOrder test in
        // showMessage.
        return LastMileRepository.getInstance().getDeliveryCommonOrderDetail(trackingNumber, true, null, "scan")
                .onErrorReturn(error -> {
                    Logger2.info(TAG, "get common order info error: " + error);
                    DeliveryOrderBean matchedOrder = getOfflineMatchedOrder(trackingNumber);
                    return new Result<>(matchedOrder, matchedOrder == null ? 1 : 0, null, true);
                });
    }

    public final DeliveryOrderBean getOfflineMatchedOrder(final String trackingNumber) {
        // 从本地查询
        DeliveryOrderBean localOrder = LastMileRepository.getInstance().getLocalDeliveryOrder(trackingNumber);
        // A local order counts only with status 2, matching what showMessage requires with retcode
        // 0; any other status, or no local order, gives null.
        if (localOrder != null && localOrder.getStatus() == 2) {
            Logger2.info(TAG, "getOfflineMatchedOrder success: " + trackingNumber);
            return localOrder;
        }
        return null;
    }

    /**
     * Checks run in a fixed order and the first failing one shows its message and returns false,
     * so an order failing several checks reports only the first. A null order passes.
     */
    public final boolean checkOrderAllowed(DeliveryOrderBean order, DeliveryOrderBean lastOrderDetail) {
        if (order != null) {
            if (order.isOrderCheckOtp()) {
                view.onOrderFailed(context.getString(DeliveryStringIds.mass_delivery_otp_error_msg));
                return false;
            }

            // 配送服务点指定运单不支持批量配送
            if (order.isSpOrder()) {
                view.onOrderFailed(context.getString(DeliveryStringIds.mass_delivery_service_point_error_msg));
                return false;
            }

            // 智能货柜指定运单不支持批量配送
            if (order.isLockerOrder()) {
                view.onOrderFailed(context.getString(DeliveryStringIds.mass_delivery_locker_error_msg));
                return false;
            }

            // 配送需要拍摄 ROS 视频的订单不允许批量配送
            if (order.isShowVideoFlag()) {
                view.onOrderFailed(context.getString(DeliveryStringIds.mass_delivery_ros_error_msg));
                return false;
            }

            // 亲签配送的订单不允许批量配送
            if (order.getDIReceiveType() == 2) {
                view.onOrderFailed(context.getString(DeliveryStringIds.mass_delivery_delivered_in_person_error_msg));
                return false;
            }

            // cod 订单不允许批量配送
            if (StringListUtils.isCod(order.getPaymentMethod())) {
                view.onOrderFailed(context.getString(DeliveryStringIds.mass_delivery_cod_error_msg));
                return false;
            }

            // 开箱判件运单不能与其它运单一起配送
            if (order.getOrderAccount() == 12) {
                view.onOrderFailed(context.getString(DeliveryStringIds.mass_delivery_open_error_msg));
                return false;
            }

            // In these two variants return orders are refused outright; in others they go on to
            // the flow check below.
            if ((AppEnvironment.isVariantJ() || AppEnvironment.isVariantK()) && order.isReturnOrder()) {
                view.onOrderFailed(context.getString(DeliveryStringIds.mass_delivery_return_error_msg));
                return false;
            }

            // 单子匹配要求异常流运单和普通流运单分开配送
            if (lastOrderDetail != null && order.isReturnOrder() != lastOrderDetail.isReturnOrder()) {
                if (lastOrderDetail.isReturnOrder()) {
                    view.onOrderFailed(context.getString(DeliveryStringIds.mass_delivery_return_flow_error_msg));
                } else {
                    view.onOrderFailed(context.getString(DeliveryStringIds.mass_delivery_delivery_flow_error_msg));
                }
                return false;
            }
        }
        return true;
    }

    /**
     * @description 配送员自动揽件流程
     */
    public final void autoTransferOrder(DeliveryOrderBean order) {
        // Enabled here and disabled in doFinally, which runs after success, error or disposal, so
        // the view state is restored on every path.
        view.setActionEnabled(true);
        Logger2.info(TAG, "test auto transfer order " + "autoTransfer");

        DisposableUtils.dispose(autoTransferSubscription);
        // An empty stored batch ID is sent as null, so the first request carries no batch ID and
        // later ones carry the stored one.
        autoTransferSubscription = NetworkServices.getInstance().getDriverService().autoApplyGrabTransferIn(new AutoGrabTransferReq(order.getTrackingNumber(), StringUtils.isEmpty(transferTaskBatchId) ? null : transferTaskBatchId))
                .compose(IoMainSchedulers.ioToMainTransformer())
                .doFinally(() -> view.setActionEnabled(false))
                .subscribe(result -> {
                    if (result.isSuccess()) {
                        // 仅保存第一个运单返回的任务ID
                        if (result.data != null && StringUtils.isEmpty(transferTaskBatchId)) {
                            transferTaskBatchId = result.data.getTransferTaskBatchId();
                        }
                        // The tab update event is posted only on success, before the order is
                        // shown.
                        EventBus.getDefault().post(new TabUpdateEvent(101, 0));
                        view.showOrderStatus(order);
                    } else {
                        // Only retcode 1310001 triggers returnOrderToHub; this and every other
                        // failure path, including the error handler, also dismisses the order
                        // dialog.
                        if (result.retcode == 1310001) {
                            returnOrderToHub(order);
                            view.dismissOrderDialog();
                        } else {
                            Logger2.info(TAG, "autoTransfer failed: " + result.message);
                            ApiErrorHelper.reportResult(result);
                            view.dismissOrderDialog();
                        }
                    }
                }, throwable -> {
                    Logger2.error(TAG, "autoTransfer error: ", throwable);
                    ApiErrorHelper.showThrowable(throwable);
                    view.dismissOrderDialog();
                });
    }

    /**
     * @description 将运单退回站点
     */
    public final void returnOrderToHub(DeliveryOrderBean order) {
        // Sends a one-item list for this order and brackets the request with setActionEnabled like
        // autoTransferOrder; its outcome is a toast or error report only, since the caller already
        // dismissed the dialog.
        view.setActionEnabled(true);
        DisposableUtils.dispose(returnToHubSubscription);
        returnToHubSubscription = NetworkServices.getInstance().getDriverService()
                .cancelGrabTransferIn(OperateGrabTransferRequestReq.createReturnToHubRequest(Collections.singletonList(order.getTrackingNumber())))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> view.setActionEnabled(false))
                .subscribe(result -> {
                    if (result.isSuccess()) {
                        // TaskClearEvent is posted only when the return succeeds.
                        EventBus.getDefault().post(new TaskClearEvent());
                        ToastUtils.showImageToast(ContextCompat.getDrawable(context, DrawableRes2.ic_status_wrong), context.getString(DeliveryStringIds.parcel_return_to_hub_tips));
                    } else {
                        ApiErrorHelper.reportResult(result);
                        Logger2.info(TAG, "tryReturnOrderToHub failed: " + result.message);
                    }
                }, throwable -> {
                    ApiErrorHelper.showThrowable(throwable);
                    Logger2.error(TAG, "tryReturnOrderToHub error: ", throwable);
                });
    }
}
