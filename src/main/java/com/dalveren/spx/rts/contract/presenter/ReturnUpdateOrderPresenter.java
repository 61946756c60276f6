/*
 * Submits return-to-sender updates for a return order to the server and mirrors the outcome
 * locally, in the delivery module and in analytics. There are two kinds of update: a signed return
 * to a recipient, and an on-hold. Each submit runs one request on the io scheduler: map turns the
 * server reply into a ReturnUpdateOrderInfo holding a success list or a per-shipment failure map;
 * onErrorReturn either falls back to an offline write or builds a network-error result;
 * doOnSuccess updates stored order status and queues proof; the main-thread subscriber then
 * notifies the view, the event bus and the delivery provider. The offline fallbacks queue sync
 * records, update the main order's status and recipient, and return a result that carries isCache
 * so later steps can tell it apart. Delivery-module calls look up IDeliveryProvider through
 * Router2 and are skipped when no provider is registered.
 */
package com.dalveren.spx.rts.contract.presenter;

import android.util.ArrayMap;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.contract.BasePresenter;
import com.dalveren.sc.common.router.Router2;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;
import com.dalveren.spx.base.bean.recipient.RecipientBean;
import com.dalveren.spx.base.bean.rts.ReturnOrderBean;
import com.dalveren.spx.base.bean.rts.SameSellerOrderEntity;
import com.dalveren.spx.base.bean.sync.FleetOrderOfflineSyncBean;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.event.TabUpdateEvent;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.model.UpdateOrderModel;
import com.dalveren.spx.base.network.NetClient;
import com.dalveren.spx.base.network.NetLogUploader;
import com.dalveren.spx.base.provider.IDeliveryProvider;
import com.dalveren.spx.base.tracker.BizTracker;
import com.dalveren.spx.base.utils.FeatureToggles;
import com.dalveren.spx.base.utils.ImageFileUtil;
import com.dalveren.spx.rts.bean.ReturnUpdateOrderInfo;
import com.dalveren.spx.rts.contract.ReturnHoldRecipientView;
import com.dalveren.spx.rts.contract.ReturnUpdateView;
import com.dalveren.spx.rts.model.ReturnOnHoldModel;
import com.dalveren.spx.rts.model.ReturnRecipientModel;
import com.dalveren.spx.rts.model.SameSellerOrderSource;
import com.dalveren.spx.rts.network.NetworkManager;
import com.dalveren.spx.rts.repo.LocalReturnRepository;
import com.dalveren.spx.rts.utils.ReturnRecipientUtils;
import com.dalveren.spx.proof.legacy.ReturnSyncManager;
import com.dalveren.spx.proof.utils.ReturnProofUtils;

import io.opentracing.Span;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.MultipartBody;
import com.dalveren.sc.tracing.SpanImpl;

import org.greenrobot.eventbus.EventBus;

/**
 * Presenter for the return-update screen that also serves as the ReturnHoldRecipientView callback
 * target, so the recipient and on-hold screens hand their filled-in models straight to it.
 */
@SuppressWarnings("unchecked")
public class ReturnUpdateOrderPresenter extends BasePresenter<ReturnUpdateView> implements ReturnHoldRecipientView {

    /**
     * Picks one analytics event from three flags: return or on-hold, success or failure, and
     * network error or server rejection. On success, a multi-recipient update also reports the
     * shipment count as a ratio, and a single one reports only the event name; the variant chosen
     * depends on whether any extra photo was attached. Failures produce exactly one error event
     * each; isNetError only matters when isSuccess is false.
     */
    public static void reportOnlineResult(@NonNull UpdateOrderModel updateOrderModel, boolean isReturned, boolean isSuccess, boolean isNetError) {
        if (isReturned) {
            if (isSuccess) {
                if (updateOrderModel.isMultipleRecipient()) {
                    BizTracker.reportEventWithRatios(updateOrderModel.getExtraPhotoCount() > 0 ? "rts_return_multi_online_with_photo" : "rts_return_multi_online_without_photo",
                            null, 1, updateOrderModel.getShipmentIdList().size());
                } else {
                    BizTracker.reportEvent(updateOrderModel.getExtraPhotoCount() > 0 ? "rts_return_single_online_with_photo" : "rts_return_single_online_without_photo");
                }

                // Sends the extra-photo count scaled by ten against a fixed 10, e.g. 3 photos
                // reports 30 against 10 and no photos reports 0.
                BizTracker.reportEventWithRatios("rts_return_online_photo_count", null, 10, updateOrderModel.getExtraPhotoCount() * 10);
                if (AccountManager.getInstance().isLocalFunctionMerge()) {
                    BizTracker.reportEvent("rts_return_by_merge_mode");
                }
            } else {
                BizTracker.reportError(isNetError ? "rts_return_online_error" : "rts_return_online_fail");
            }
        } else {
            if (isSuccess) {
                if (updateOrderModel.isMultipleRecipient()) {
                    BizTracker.reportEventWithRatios(updateOrderModel.getExtraPhotoCount() > 0 ? "rts_onhold_multi_online_with_photo" : "rts_onhold_multi_online_without_photo",
                            null, 1, updateOrderModel.getShipmentIdList().size());
                } else {
                    BizTracker.reportEvent(updateOrderModel.getExtraPhotoCount() > 0 ? "rts_onhold_single_online_with_photo" : "rts_onhold_single_online_without_photo");
                }

                BizTracker.reportEventWithRatios("rts_onhold_online_photo_count", null, 10, updateOrderModel.getExtraPhotoCount() * 10);
            } else {
                BizTracker.reportError(isNetError ? "rts_onhold_online_error" : "rts_onhold_online_fail");
            }
        }
    }

    /**
     * Default entry point, which always drives the loading indicator.
     */
    @Override
    public void showRecipient(@NonNull ReturnRecipientModel recipientModel, Span rootSpan) {
        showRecipientWithFlag(recipientModel, rootSpan, true);
    }

    /**
     * Submits a signed return: it uploads the signature photo with the return parameters and then
     * runs the shared map, fallback, persist and notify chain described above. Pass flag=false
     * when the caller manages the loading indicator itself.
     */
    @Override
    public void showRecipientWithFlag(@NonNull ReturnRecipientModel recipientModel, Span rootSpan, boolean flag) {

        final String orderId = recipientModel.getTrackingNumber();
        Logger2.info("ReturnUpdateOrderPresenter", "updateRecipient start orderId=" + orderId);
        // flag must gate both showLoading(true) here and showLoading(false) in doFinally, or the
        // indicator is left showing or is cleared by someone else.
        if(flag)
            showLoading(true);

        // Only tracked, not blocking: the request still goes out when the clock is not calibrated.
        if (!NetClient.isTimeSynced()) {
            BizTracker.reportEventWithType("time_not_calibrated", "return order returned");
        }

        // Packs the signature image into a multipart part named file[0]; the path comes from the
        // model and the same file is deleted or handed to proof later.
        MultipartBody.Part partBroadcastPhoto = ImageFileUtil.buildMultipartPart(4, recipientModel.getSignaturePhotoPath(),
                "file[0]", "signature.jpg");

        // With no root span the request is sent with a null span id and tracing is simply skipped.
        String traceId = rootSpan != null ? rootSpan.context().toSpanId() : null;

        // Lambdas need an effectively final holder. This flag is set inside map on the io thread
        // and read later in doOnSuccess. When the request itself fails, map never runs and the
        // flag stays false.
        AtomicBoolean isReturn102 = new AtomicBoolean(false);
        // Read on the calling thread before the request starts, so an offline record stores the
        // network type at submit time rather than after the failure.
        final int netType = NetLogUploader.getNetworkType();
        addDisposable(NetworkManager.getInstance().getService().deliverWithSpanId(traceId, partBroadcastPhoto, recipientModel.getReturnOrderParams(0))
                .map(result -> {
                    Logger2.info("ReturnUpdateOrderPresenter", "updateRecipient returnReturnOrders end, result=" + result);
                    ReturnUpdateOrderInfo updateOrderInfo = new ReturnUpdateOrderInfo();
                    // This retcode is handled exactly like success below, except that the
                    // signature file is then kept rather than deleted.
                    isReturn102.set(result.retcode == -4100050);

                    if (result.isSuccess() || isReturn102.get()) {
                        //返回成功或者已退货
                        reportOnlineResult(recipientModel, true, true, false);
                        updateOrderInfo.setSuccessList(recipientModel.getShipmentIdList());
                        return new Result<>(updateOrderInfo);
                    } else {
                        reportOnlineResult(recipientModel, true, false, false);
                        // Every shipment gets the same server message, e.g. ids A and B with
                        // message "x" give {A: x, B: x}.
                        Map<String, String> failMap = new ArrayMap<>();
                        for (String code : recipientModel.getShipmentIdList()) {
                            failMap.put(code, result.message);
                        }
                        updateOrderInfo.setFailMap(failMap);
                        return new Result<>(updateOrderInfo, result.retcode, result.message);
                    }
                }).onErrorReturn(netError -> {
                    // Catches failures from the request and from map. If the offline fallback
                    // throws, that exception reaches the subscribe error handler instead of
                    // producing a result.
                    if (FeatureToggles.isReturnOfflineModeEnabled()) {
                        return offlineReturnSignature(recipientModel, netError, netType);
                    }
                    // Carries null data plus a fixed code and the localized network-error text;
                    // the subscriber routes it by isStrictSuccess and reports it through
                    // ApiErrorHelper.
                    return new Result<ReturnUpdateOrderInfo>(null, 989900003, AppContextHolder.getContext().getString(StringResourceIds.network_error));
                }).doOnSuccess(result -> {
                    // Runs on the io thread before the switch to the main thread, so local status
                    // and proof are written before the view hears about the result.
                    if (result.isStrictSuccess()) {
                        updateReturnOrderStatus(recipientModel, false, recipientModel.getReturnOrder().isFromDeliveryFunction());

                        String path = recipientModel.getSignaturePhotoPath();
                        // The file is deleted only after a genuine online success. For an offline
                        // result or the special retcode it is kept, and its path goes to proof;
                        // otherwise proof gets a null path.
                        if (!result.isCache && !isReturn102.get()) {
                            ImageFileUtil.deleteFileIfExists(recipientModel.getSignaturePhotoPath());
                            path = null;
                        }

                        ReturnProofUtils.enqueueProof(recipientModel, result.isCache, path);

                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if(flag)
                        showLoading(false);
                })
                .subscribe(result -> {
                    // doFinally sits after observeOn, so it hides the indicator on the main thread
                    // once this handler or the error handler has returned.
                    Logger2.info("ReturnUpdateOrderPresenter", "updateRecipient end orderId=" + orderId + ", result=" + result);
                    // Strict success only; plain isSuccess replies were already turned into
                    // results whose retcode and data decide this.
                    if (result.isStrictSuccess()) {
                        if (rootSpan != null) {
                            if (rootSpan instanceof SpanImpl) ((SpanImpl) rootSpan).finishWithin(1000000L, true);
                        }

                        // Posted for every successful return, whether or not the order came from
                        // the delivery function.
                        EventBus.getDefault().post(new TabUpdateEvent(101, -1));

                        // Orders opened from the delivery function also need the delivery side
                        // updated. Each of the two provider calls gets its own freshly converted
                        // DeliveryOrderBean, built after the recipient is attached so both
                        // conversions include it.
                        if (recipientModel.getReturnOrder().isFromDeliveryFunction()) {
                            RecipientBean recipientBean = new RecipientBean();
                            recipientBean.setSequence(recipientModel.getSequenceNumber());
                            recipientBean.setOrderType(recipientModel.getReturnOrder().isSpOrder() ? 15 :12);
                            recipientBean.setRecipientType(recipientModel.getType());
                            if(recipientModel.getRelationship() != null
                                    )
                                recipientBean.setRecipientRelationship(recipientModel.getRelationship());
                            recipientBean.setRecipientName(recipientModel.getRecipientName());
                            recipientBean.setCreateTime(System.currentTimeMillis() / 1000);
                            recipientBean.setRemark(recipientModel.getRemark());

                            recipientModel.getReturnOrder().setRecipient(recipientBean);
                            postDeliveryUpdate(result.data.getSuccessList(), recipientModel.getTrackingNumber(), ReturnOrderBean.transformToDeliveryOrder(recipientModel.getReturnOrder()), result.isCache, true);
                            notifyDeliveryProvider(recipientModel, result.data.getSuccessList(), ReturnOrderBean.transformToDeliveryOrder(recipientModel.getReturnOrder()), true, result.isCache);
                        }
                        // The presenter may already be detached. In that case the in-memory order
                        // keeps its old status and the failure map is not applied to it.
                        if (view != null) {
                            recipientModel.getReturnOrder().setStatus(4);
                            ReturnRecipientUtils.applyUpdateFailures(recipientModel.getReturnOrder(), result.data);

                            view.showUpdateResult(recipientModel.getReturnOrder(), result.data);
                        }
                    } else {
                        // Covers both server rejections and the network-error result from
                        // onErrorReturn.
                        ApiErrorHelper.reportResult(result);
                        if (view != null) {
                            view.onStatusChanged(result.retcode);
                        }
                    }
                }, error -> {
                    // Reached when the offline fallback throws or the stream fails outside
                    // onErrorReturn; the view gets status 0.
                    Logger2.warn("ReturnUpdateOrderPresenter", "updateRecipient error orderId=" + orderId + ", error: " + error);
                    ApiErrorHelper.showThrowable(error);
                    if (view != null) {
                        view.onStatusChanged(0);
                    }
                }));
    }

    public final Result<ReturnUpdateOrderInfo> offlineReturnSignature(ReturnRecipientModel returnRecipientModel, Throwable netError, int networkType) throws Exception {
        // Reported as a network error before the precondition check, so the event is sent even
        // when the fallback then throws.
        reportOnlineResult(returnRecipientModel, true, false, true);

        // Server time in milliseconds converted to seconds, e.g. 5000 ms becomes 5; every sync
        // record built below shares this value.
        long timestamp = NetClient.getServerTime() / 1000;

        ReturnOrderBean order = returnRecipientModel.getReturnOrder();
        // Offline fallback is allowed only for an existing order with status 2; otherwise it
        // throws with the network error as cause, sending the subscriber to its error branch.
        if (order == null || order.getStatus() != 2) {
            Logger2.warn("ReturnUpdateOrderPresenter", "offlineReturnSignatureWhenError failed, netError=" + netError);
            throw new Exception("offlineReturnSignatureWhenError failed", netError);
        }
        Logger2.info("ReturnUpdateOrderPresenter", "offlineReturnSignatureWhenError start");

        // One sync record is queued per checked same-seller order, overriding the tracking number,
        // type and account from each entity. An empty list falls back to a single record for the
        // main order.
        List<SameSellerOrderEntity> checkedOrders = returnRecipientModel.getCheckedSameSellerOrderList();
        int count = checkedOrders.size();
        if (count > 0) {
            // Walks from the last index down, so the index-0 record is written last. With three
            // orders, indices 2 and 1 get upload status 2, then index 0 gets status 0 plus the
            // multiple ids.
            for (int i = count - 1; i >= 0; i--) {
                SameSellerOrderEntity orderEntity = checkedOrders.get(i);
                FleetOrderOfflineSyncBean syncBean = ReturnRecipientUtils.buildRecipientSyncBean(order, returnRecipientModel, networkType, timestamp);
                syncBean.setTrackingNumber(orderEntity.getReturnOrderId());
                syncBean.setOrderType(orderEntity.getReturnOrderType());
                syncBean.setOrderAccount(orderEntity.getOrderAccount());
                if (i != 0) {
                    syncBean.setUploadStatus(2);
                } else {
                    syncBean.setUploadStatus(0);
                    syncBean.setMultipleIds(returnRecipientModel.getMultipleIds());
                }
                ReturnSyncManager.getInstance().getOfflineSync().updateItem(syncBean, false, true).subscribe();
            }
        } else {
            // The single-order case uses the bean as built, without overriding ids or setting the
            // multiple ids.
            FleetOrderOfflineSyncBean syncBean = ReturnRecipientUtils.buildRecipientSyncBean(order, returnRecipientModel, networkType, timestamp);
            ReturnSyncManager.getInstance().getOfflineSync().updateItem(syncBean, false, true).subscribe();
        }

        // Status and recipient are updated on the in-memory order before it is saved. The
        // subscriber later sets status 4 again when a view is attached.
        order.setStatus(4);
        RecipientBean recipientBean = new RecipientBean();
        recipientBean.setSequence(returnRecipientModel.getSequenceNumber());
        ReturnOrderBean returnOrder = returnRecipientModel.getReturnOrder();
        recipientBean.setOrderType(returnOrder != null && returnOrder.isSpOrder() ? 15 :12);
        recipientBean.setRecipientType(returnRecipientModel.getType());
        if(returnRecipientModel.getRelationship() != null
                )
            recipientBean.setRecipientRelationship(returnRecipientModel.getRelationship());
        recipientBean.setRecipientName(returnRecipientModel.getRecipientName());
        recipientBean.setCreateTime(System.currentTimeMillis() / 1000);
        recipientBean.setRemark(returnRecipientModel.getRemark());

        order.setRecipient(recipientBean);

        // Delivery-function orders are marked synced through the provider rather than saved in the
        // return repository.
        if (order.isFromDeliveryFunction()) {
            updateDeliveryOrder(order.getDeliveryOrderId(), false);
        } else {
            LocalReturnRepository.getInstance().saveOrder(order);
        }

        ReturnUpdateOrderInfo updateOrderInfo = new ReturnUpdateOrderInfo();
        // Fills the success list only for a multiple return; a single return leaves it as the new
        // ReturnUpdateOrderInfo provides.
        fillSuccessList(updateOrderInfo, returnRecipientModel);
        BizTracker.reportEvent("rts_returned_with_offline");
        // Built with zero retcode, no message and an extra true flag that the online results never
        // pass; later steps branch on isCache.
        return new Result<>(updateOrderInfo, 0, null, true);
    }

    /**
     * Marks one delivery order as synced with the given hold flag; does nothing when no delivery
     * provider is registered.
     */
    public final void updateDeliveryOrder(@NonNull String trackingNo, boolean isHold) {
        IDeliveryProvider deliveryProvider = Router2.getService(IDeliveryProvider.class);
        if (deliveryProvider != null) {
            deliveryProvider.markOrderSynced(trackingNo, isHold);
        }
    }

    /**
     * Applied to every checked same-seller order, not to the main order alone. Delivery-origin
     * entries go to the provider, and the rest are reloaded from the local repository, set to
     * status 3 for hold or 4 otherwise, and saved again.
     */
    public final void updateReturnOrderStatus(@NonNull SameSellerOrderSource sameSellerOrder, boolean isHold, boolean isFromDelivery) {
        List<SameSellerOrderEntity> checkedOrders = sameSellerOrder.getCheckedSameSellerOrderList();
        for (SameSellerOrderEntity orderEntity : checkedOrders) {
            if (isFromDelivery) {
                updateDeliveryOrder(orderEntity.getReturnOrderId(), isHold);
            } else {
                // Orders no longer in progress locally return null and are skipped silently.
                ReturnOrderBean order = LocalReturnRepository.getInstance().getOrderInProgress(orderEntity.getReturnOrderId());
                if (order != null) {
                    order.setStatus(isHold ? 3 : 4);
                    LocalReturnRepository.getInstance().saveOrder(order);
                }
            }
        }
    }

    /**
     * Refreshes delivery tabs and submits the batch result to the delivery provider. The return
     * path passes isCancelOnHold=true and the on-hold path false.
     */
    public final void postDeliveryUpdate(@NonNull List<String> successList, String currentSpOrderId, DeliveryOrderBean deliveryOrder, boolean isCache, boolean isCancelOnHold) {
        // Tab event 0 is always posted; the second event depends on isCancelOnHold. These are sent
        // even when no provider exists.
        EventBus.getDefault().post(new TabUpdateEvent(101, 0));
        if (isCancelOnHold) {
            EventBus.getDefault().post(new TabUpdateEvent(101, 1));
        } else {
            EventBus.getDefault().post(new TabUpdateEvent(101, 3));
        }

        IDeliveryProvider deliveryProvider = Router2.getService(IDeliveryProvider.class);
        if (deliveryProvider != null) {
            deliveryProvider.submitBatchUpdate(successList, currentSpOrderId, deliveryOrder, isCache, isCancelOnHold);
        }
    }

    /**
     * Forwards the model and its successful orders to the delivery provider; it is called right
     * after postDeliveryUpdate in both result handlers.
     */
    public final void notifyDeliveryProvider(@NonNull UpdateOrderModel updateOrderModel, @NonNull List<String> successOrders, DeliveryOrderBean deliveryOrder, boolean isCancelOnHold, boolean isCache) {
        IDeliveryProvider deliveryProvider = Router2.getService(IDeliveryProvider.class);
        if (deliveryProvider != null) {
            deliveryProvider.submitOrderUpdate(updateOrderModel, successOrders, deliveryOrder, isCancelOnHold, isCache);
        }
    }

    /**
     * Submits an on-hold update through the same chain as the return path, but sends no photo and
     * always drives the loading indicator. It sets status 3 and reason data instead of a recipient
     * signature.
     */
    @Override
    public void showOnHoldOrder(@NonNull ReturnOnHoldModel returnOnHoldModel, Span rootSpan) {
        final String orderId = returnOnHoldModel.getTrackingNumber();
        Logger2.info("ReturnUpdateOrderPresenter", "updateOnHold start orderId=" + orderId);
        showLoading(true);
        if (!NetClient.isTimeSynced()) {
            BizTracker.reportEventWithType("time_not_calibrated", "return order on-hold");
        }

        String traceId = rootSpan != null ? rootSpan.context().toSpanId() : null;

        // Unlike the return path, only isSuccess counts here; no retcode is treated as an extra
        // success.
        addDisposable(NetworkManager.getInstance().getService().putOnHoldWithSpanId(traceId, returnOnHoldModel.getOnHoldOrderParams())
                .map(result -> {
                    ReturnUpdateOrderInfo updateOrderInfo = new ReturnUpdateOrderInfo();
                    if (result.isSuccess()) {
                        reportOnlineResult(returnOnHoldModel, false, true, false);
                        updateOrderInfo.setSuccessList(returnOnHoldModel.getShipmentIdList());
                        return new Result<>(updateOrderInfo);
                    } else {
                        reportOnlineResult(returnOnHoldModel, false, false, false);
                        Map<String, String> failMap = new ArrayMap<>();
                        for (String code : returnOnHoldModel.getShipmentIdList()) {
                            failMap.put(code, result.message);
                        }
                        updateOrderInfo.setFailMap(failMap);
                        return new Result<>(updateOrderInfo, result.retcode, result.message);
                    }
                }).onErrorReturn(netError -> {
                    // Same fallback contract as the return path: if offlineReturnOnHold throws,
                    // the subscriber's error branch runs.
                    if (FeatureToggles.isReturnOfflineModeEnabled()) {
                        return offlineReturnOnHold(returnOnHoldModel, netError);
                    } else {
                        return new Result<ReturnUpdateOrderInfo>(null, 989900003, AppContextHolder.getContext().getString(StringResourceIds.network_error));
                    }
                }).doOnSuccess(result -> {
                    // Proof is queued with a null path because this flow has no signature photo.
                    if (result.isStrictSuccess()) {
                        updateReturnOrderStatus(returnOnHoldModel, true, returnOnHoldModel.getReturnOrder().isFromDeliveryFunction());

                        ReturnProofUtils.enqueueProof(returnOnHoldModel, result.isCache, null);
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> showLoading(false))
                .subscribe(result -> {
                    Logger2.info("ReturnUpdateOrderPresenter", "updateOnHold end orderId=" + orderId + ", result=" + result);
                    if (result.isStrictSuccess()) {
                        if (rootSpan != null) {
                            if (rootSpan instanceof SpanImpl) ((SpanImpl) rootSpan).finishWithin(1000000L, true);
                        }

                        EventBus.getDefault().post(new TabUpdateEvent(101, -1));

                        // The on-hold recipient bean records sequence, type 10, server-time
                        // seconds and remark, but no recipient name or relationship.
                        if (returnOnHoldModel.getReturnOrder().isFromDeliveryFunction()) {
                            RecipientBean recipientBean = new RecipientBean();
                            recipientBean.setSequence(returnOnHoldModel.getSequenceNumber());
                            recipientBean.setOrderType(10);
                            recipientBean.setCreateTime(NetClient.getServerTime() / 1000);
                            recipientBean.setRemark(returnOnHoldModel.getRemark());

                            returnOnHoldModel.getReturnOrder().setRecipient(recipientBean);
                            // Set before transformToDeliveryOrder runs, so both converted delivery
                            // orders carry the reason.
                            returnOnHoldModel.getReturnOrder().setOnHoldReason(returnOnHoldModel.getOnHoldReason());

                            postDeliveryUpdate(result.data.getSuccessList(), returnOnHoldModel.getTrackingNumber(), ReturnOrderBean.transformToDeliveryOrder(returnOnHoldModel.getReturnOrder()), result.isCache, false);
                            notifyDeliveryProvider(returnOnHoldModel, result.data.getSuccessList(), ReturnOrderBean.transformToDeliveryOrder(returnOnHoldModel.getReturnOrder()), false, result.isCache);
                        }
                        if (view != null) {
                            returnOnHoldModel.getReturnOrder().setStatus(3);
                            ReturnRecipientUtils.applyUpdateFailures(returnOnHoldModel.getReturnOrder(), result.data);

                            // The on-hold result is shown through showUpdateFailure, whereas the
                            // return path uses showUpdateResult.
                            view.showUpdateFailure(returnOnHoldModel.getReturnOrder(), result.data);
                        }
                    } else {
                        ApiErrorHelper.reportResult(result);
                        if (view != null) {
                            view.onStatusChanged(result.retcode);
                        }
                    }
                }, error -> {
                    Logger2.warn("ReturnUpdateOrderPresenter", "updateOnHold error orderId=" + orderId + ", error: " + error);
                    ApiErrorHelper.showThrowable(error);
                    if (view != null) {
                        view.onStatusChanged(0);
                    }
                }));
    }

    public final Result<ReturnUpdateOrderInfo> offlineReturnOnHold(ReturnOnHoldModel returnOnHoldModel, Throwable netError) throws Exception {
        // Network-error event first, so it is reported even if the precondition below fails.
        reportOnlineResult(returnOnHoldModel, false, false, true);

        ReturnOrderBean order = returnOnHoldModel.getReturnOrder();
        if (order == null || order.getStatus() != 2) {
            Logger2.warn("ReturnUpdateOrderPresenter", "offlineReturnOnHoldWhenError failed, netError=" + netError);
            throw new Exception("offlineReturnOnHoldWhenError failed", netError);
        }
        Logger2.info("ReturnUpdateOrderPresenter", "offlineReturnOnHoldWhenError start");

        List<SameSellerOrderEntity> checkedOrders = returnOnHoldModel.getCheckedSameSellerOrderList();
        int count = checkedOrders.size();
        if (count > 0) {
            // Index 0 is written last with upload status 0 and the multiple ids; every other index
            // keeps status 2.
            for (int i = count - 1; i >= 0; i--) {
                SameSellerOrderEntity orderEntity = checkedOrders.get(i);
                FleetOrderOfflineSyncBean syncBean = ReturnRecipientUtils.buildOnHoldSyncBean(order, returnOnHoldModel);
                syncBean.setUploadStatus(2);
                syncBean.setTrackingNumber(orderEntity.getReturnOrderId());
                syncBean.setOrderType(orderEntity.getReturnOrderType());
                syncBean.setOrderAccount(orderEntity.getOrderAccount());
                if (i != 0) {
                    syncBean.setUploadStatus(2);
                } else {
                    syncBean.setUploadStatus(0);
                    syncBean.setMultipleIds(returnOnHoldModel.getMultipleIds());
                }
                ReturnSyncManager.getInstance().getOfflineSync().updateItem(syncBean, false, true).subscribe();
            }
        } else {
            FleetOrderOfflineSyncBean syncBean = ReturnRecipientUtils.buildOnHoldSyncBean(order, returnOnHoldModel);
            ReturnSyncManager.getInstance().getOfflineSync().updateItem(syncBean, false, true).subscribe();
        }

        // The reason is copied onto the order here so that the saved copy or the delivery-synced
        // copy includes it.
        order.setStatus(3);
        order.setOnHoldReason(returnOnHoldModel.getOnHoldReason());

        RecipientBean recipientBean = new RecipientBean();
        recipientBean.setSequence(returnOnHoldModel.getSequenceNumber());
        recipientBean.setOrderType(10);
        recipientBean.setCreateTime(NetClient.getServerTime() / 1000);
        recipientBean.setRemark(returnOnHoldModel.getRemark());

        order.setRecipient(recipientBean);

        // Delivery-function orders are marked synced with isHold=true; other orders are saved
        // locally.
        if (order.isFromDeliveryFunction()) {
            updateDeliveryOrder(order.getDeliveryOrderId(), true);
        } else {
            LocalReturnRepository.getInstance().saveOrder(order);
        }

        ReturnUpdateOrderInfo updateOrderInfo = new ReturnUpdateOrderInfo();
        fillSuccessList(updateOrderInfo, returnOnHoldModel);
        BizTracker.reportEvent("rts_onhold_with_offline");
        return new Result<>(updateOrderInfo, 0, null, true);
    }

    /**
     * Used only by the offline fallbacks. The success list becomes the return-order ids of the
     * checked same-seller entries, in list order, e.g. entries R1 and R2 give [R1, R2].
     */
    public final void fillSuccessList(ReturnUpdateOrderInfo updateOrderInfo, SameSellerOrderSource sameSellerOrderSource) {
        // For a non-multiple return nothing is set, so the caller's info object keeps its initial
        // success list.
        if (sameSellerOrderSource.isMultipleReturn()) {
            List<String> list = new ArrayList<>();
            for (SameSellerOrderEntity entity : sameSellerOrderSource.getCheckedSameSellerOrderList()) {
                list.add(entity.getReturnOrderId());
            }
            updateOrderInfo.setSuccessList(list);
        }
    }

}
