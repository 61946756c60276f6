/*
 * Submits delivered (signature) and on-hold updates for last-mile orders, optionally runs a
 * cross-region address check first, and falls back to offline storage when a request fails with a
 * network I/O error. A delivery goes through a geo refresh, the deliver request with an optional
 * 2.5 s local timeout, a mapping of the server reply into an UpdateOrderInfo, the offline
 * fallback, a final mapping step, and then view callbacks on the main thread. On-hold follows the
 * same shape with its own request and fallback. The view, the two disposables and requestStartTime
 * are shared by every flow, so setOrderUpdateCallback must run before any query or update method
 * dereferences view.
 */
package com.dalveren.spx.delivery.contract.presenter;

import com.dalveren.sc.tracing.CachingTracer;

import android.annotation.SuppressLint;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.dalveren.sc.android.business.locate.GeoLocator2;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.bean.delivery.CheckAddressBean;
import com.dalveren.spx.base.bean.delivery.CheckAddressResult;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;
import com.dalveren.spx.base.bean.delivery.ExpressDisplayBean;
import com.dalveren.spx.base.bean.delivery.FailedOrderBean;
import com.dalveren.spx.base.bean.delivery.SameAddressOrderEntity;
import com.dalveren.spx.base.bean.recipient.RecipientBean;
import com.dalveren.spx.base.bean.sync.CollectAddressTypeSyncBean;
import com.dalveren.spx.base.bean.sync.FleetOrderOfflineSyncBean;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.common.BaseApplication;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.event.TabUpdateEvent;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.base.manager.OfflineSyncManager;
import com.dalveren.spx.base.model.RecipientModel;
import com.dalveren.spx.base.model.UpdateOnHoldModel;
import com.dalveren.spx.base.model.UpdateOrderModel;
import com.dalveren.spx.base.network.NetClient;
import com.dalveren.spx.base.network.NetLogUploader;
import com.dalveren.spx.base.network.ServiceProvider;
import com.dalveren.spx.base.tracker.BizTracker;
import com.dalveren.spx.base.utils.ChatUtils;
import com.dalveren.spx.base.utils.CommonUtils;
import com.dalveren.spx.base.utils.ImageFileUtil;
import com.dalveren.spx.base.utils.LocationUtils;
import com.dalveren.spx.base.utils.StringListUtils;
import com.dalveren.spx.base.utils.ThreadUtils;
import com.dalveren.spx.base.utils.rx.IoMainSchedulers;
import com.dalveren.spx.delivery.DeliveryStringIds;
import com.dalveren.spx.delivery.bean.order.NewOrderUpdateInfo;
import com.dalveren.spx.delivery.bean.order.UpdateOnHoldParams;
import com.dalveren.spx.delivery.bean.order.UpdateOrderInfo;
import com.dalveren.spx.delivery.bean.order.UpdateSignatureParams;
import com.dalveren.spx.delivery.contract.RecipientPresenter;
import com.dalveren.spx.delivery.contract.OrderUpdateCallback;
import com.dalveren.spx.delivery.manager.ContactRecordManager;
import com.dalveren.spx.delivery.manager.RecommendSortOrderManager;
import com.dalveren.spx.delivery.network.NetworkServices;
import com.dalveren.spx.delivery.offline.DeliveryJobUtils;
import com.dalveren.spx.delivery.offline.DeliveryOrderUploadJob;
import com.dalveren.spx.delivery.offline.DeliveryScheduler;
import com.dalveren.spx.delivery.repo.LastMileRepository;
import com.dalveren.spx.delivery.sort.SmartSequenceReporter;
import com.dalveren.spx.delivery.ui.activity.recipient.SelectRecipientNewTypeActivity;
import com.dalveren.spx.delivery.utils.DeliveryOrderUtils;
import com.dalveren.spx.delivery.utils.ParcelTransferNoticeUtil;
import com.dalveren.spx.delivery.utils.RecipientCpfRepository;
import com.dalveren.spx.offline.OfflineResult;
import com.dalveren.spx.proof.utils.DeliveryProofUtils;

import io.opentracing.Span;
import com.dalveren.sc.tracing.SpanImpl;
import io.opentracing.noop.NoopSpan;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 更新收件人信息的 Presenter 实现
 */
public class UpdateOrderPresenter implements RecipientPresenter {
    /**
     * Callback that receives loading changes and update results; every public flow calls it
     * without a null check, except setLoadingDelayed.
     */
    public OrderUpdateCallback view;
    /**
     * Subscription of the running delivery (signature) request; clearRecipient disposes it, which
     * also stops its view callbacks.
     */
    public Disposable signatureDisposable;
    /**
     * Subscription of the running on-hold request, disposed together with the signature one in
     * clearRecipient.
     */
    public Disposable onHoldDisposable;
    /**
     * Start time of the latest request in elapsedRealtime milliseconds; both flows overwrite it,
     * so durations reported by reportOrderUpdate are measured from the most recent start.
     */
    public long requestStartTime;

    /**
     * Reports one tracker event for an online submit outcome: update selects delivery versus
     * on-hold event names, success selects the success events, and isNetworkIoException picks the
     * "error" name over the "fail" name on failure.
     */
    public static void trackUpdateResult(@NonNull UpdateOrderModel model, boolean update,
                                         boolean success, boolean isNetworkIoException) {
        // The extra photo count as a string is the event type for the multi- and single-recipient
        // success events.
        String multiOrEmpty = String.valueOf(model.getExtraPhotoCount());
        if (update) {
            if (success) {
                if (model.isMultipleRecipient()) {
                    BizTracker.reportEventWithRatios("lm_delivery_multi_online", multiOrEmpty,
                            1, model.getShipmentIdList().size());
                } else {
                    BizTracker.reportEventWithType("lm_delivery_single_online", multiOrEmpty);
                }
                // Reported with ratio 10 and value ten times the photo count; for 3 extra photos
                // the call is reportEventWithRatios(name, null, 10, 30).
                BizTracker.reportEventWithRatios("lm_delivery_online_photo_count", null, 10,
                        10 * model.getExtraPhotoCount());
            } else {
                // The offline fallback methods pass isNetworkIoException true and get the "error"
                // event, while a non-success server reply gets the "fail" event.
                BizTracker.reportError(isNetworkIoException ? "lm_delivery_online_error" : "lm_delivery_online_fail");
            }
        } else {
            if (success) {
                if (model.isMultipleRecipient()) {
                    BizTracker.reportEventWithRatios("lm_onhold_multi_online", multiOrEmpty,
                            1, model.getShipmentIdList().size());
                } else {
                    BizTracker.reportEventWithType("lm_onhold_single_online", multiOrEmpty);
                }
                BizTracker.reportEventWithRatios("lm_onhold_online_photo_count", null, 10,
                        10 * model.getExtraPhotoCount());
            } else {
                BizTracker.reportError(isNetworkIoException ? "lm_onhold_online_error" : "lm_onhold_online_fail");
            }
        }
    }

    /**
     * Stores the callback that every later query and update method uses; it is the only place view
     * is assigned.
     */
    @Override
    public void setOrderUpdateCallback(OrderUpdateCallback view) {
        this.view = view;
        Logger2.info("UpdateOrderPresenter", "subscribe view=" + view);
    }

    /**
     * Disposes both in-flight requests so their results no longer reach the view; view itself is
     * kept.
     */
    @Override
    public void clearRecipient() {
        Logger2.info("UpdateOrderPresenter", "unsubscribe");
        DisposableUtils.dispose(signatureDisposable);
        DisposableUtils.dispose(onHoldDisposable);
    }

    /**
     * Runs the cross-region address check when supported and then tells a
     * SelectRecipientNewTypeActivity view whether to submit or to load the invalid-address config;
     * other view types only see the loading toggle.
     */
    @Override
    @SuppressLint("CheckResult")
    public void queryRecipient(RecipientModel model, Span parentSpan) {
        view.setLoading(true);
        // Fallback result emitted unchanged when the check is not supported, so the same
        // subscriber handles both cases.
        Result<CheckAddressResult> addressResult = new Result<>(new CheckAddressResult());
        boolean isSupportAddressCheck = isAddressCheckSupported();
        Logger2.info("UpdateOrderPresenter", "checkAddress start orderId=" + model.getTrackingNumber()
                + ", isSupportAddressCheck=" + isSupportAddressCheck);
        // A no-op span when the check is skipped lets both subscriber branches call finish without
        // checking support again.
        Span span = isSupportAddressCheck
                ? CachingTracer.getCurrent().buildSpan("check_address")
                .asChildOf(parentSpan).start()
                : NoopSpan.INSTANCE;

        Single<Result<CheckAddressResult>> checkAddressSingle;
        if (isSupportAddressCheck) {
            CheckAddressBean addressBean = new CheckAddressBean(model.getTrackingNumber(),
                    LocationUtils.getLastLatitude(), LocationUtils.getLastLongitude());
            checkAddressSingle = ServiceProvider.getInstance().getDriverService().checkCrossRegionDelivery(
                    addressBean.getShipmentId(), addressBean.getShipmentId(), addressBean.getDriverLat(),
                    addressBean.getDriverLng());
        } else {
            checkAddressSingle = Single.just(addressResult);
        }
        checkAddressSingle
                .compose(IoMainSchedulers.ioToMainTransformer())
                .doFinally(() -> view.setLoading(false))
                .subscribe(resultInfo -> {
                            Logger2.info("UpdateOrderPresenter", "checkAddress end orderId=" + model.getTrackingNumber()
                                    + ", result=" + resultInfo);
                            span.finish();
                            if (resultInfo.isStrictSuccess()) {
                                // Only this activity type receives the attachment and the
                                // valid/invalid decision; for any other view a strict success does
                                // nothing beyond logging.
                                if (view instanceof SelectRecipientNewTypeActivity) {
                                    model.setCrossRegionCheckAttachment(resultInfo.data.getCrossRegionCheckAttachment());
                                    if (resultInfo.data.isInZone()) {
                                        showAddressValid();
                                    } else {
                                        showAddressInvalid();
                                    }
                                }
                            } else {
                                // A result that is not strictly successful does not block
                                // delivery; it is handled as a valid address.
                                showAddressValid();
                            }
                        }, throwable -> {
                            span.finish();
                            Logger2.warn("UpdateOrderPresenter", "checkAddress error orderId=" + model.getTrackingNumber()
                                    + ", error: ", throwable);
                            // Any error in the check is also handled as a valid address, so a
                            // failing check never stops submission.
                            showAddressValid();
                        }
                );
    }

    /**
     * True only when parcel transfer is enabled and the last known geo info is valid; either
     * condition false skips the remote check.
     */
    public final boolean isAddressCheckSupported() {
        return ParcelTransferNoticeUtil.isParcelTransferEnabled()
                && LocationUtils.isValidGeoInfo(LocationUtils.getLastGeoInfo());
    }

    /**
     * Continues submission on the activity after the address check; a no-op for any other view
     * type.
     */
    public final void showAddressValid() {
        if (view instanceof SelectRecipientNewTypeActivity) {
            ((SelectRecipientNewTypeActivity) view).submitAfterAddressCheck();
        }
    }

    /**
     * Has the activity load its invalid-address configuration instead of submitting; a no-op for
     * any other view type.
     */
    public final void showAddressInvalid() {
        if (view instanceof SelectRecipientNewTypeActivity) {
            ((SelectRecipientNewTypeActivity) view).loadCheckAddressConfig();
        }
    }

    /**
     * Same as updateRecipient with the loading indicator always shown, passing isAutoTransfer as
     * the allowOffline flag.
     */
    @Override
    public void submitRecipient(RecipientModel model, boolean isAutoTransfer, Span parentSpan) {
        updateRecipient(model, isAutoTransfer, parentSpan, true);
    }

    /**
     * Sends an on-hold update, converts the reply into an UpdateOrderInfo, falls back to an
     * offline on-hold for I/O errors when isAutoTransfer allows it, applies local side effects on
     * success and reports the outcome to the view on the main thread.
     */
    @Override
    public void updateOnHold(UpdateOnHoldModel model, boolean isAutoTransfer, Span topSpan) {
        String orderId = model.getTrackingNumber();
        Logger2.info("UpdateOrderPresenter", "updateOnHold start orderId=" + orderId);
        view.setLoading(true);

        UpdateOnHoldParams params = DeliveryOrderUtils.toOnHoldParams(model);
        com.dalveren.sc.android.business.locate.model.GeoInfo geoInfo = GeoLocator2.getLatestGeo();
        // Coordinates are attached only when the latest geo fix is valid; otherwise the params
        // keep whatever toOnHoldParams set.
        if (geoInfo.isValid()) {
            Logger2.info("UpdateOrderPresenter", "update on hold geo info to lat: " + geoInfo.getLat() + ", lng: " + geoInfo.getLng());
            params.setGeo(geoInfo.getLat(), geoInfo.getLng());
        }
        // An uncalibrated clock is only reported; the request still goes ahead.
        if (!NetClient.isTimeSynced()) {
            BizTracker.reportEventWithType("time_not_calibrated", "delivery order on-hold");
        }
        // The trace id is the top span's span id, or null when no top span is given.
        String trace = topSpan != null ? topSpan.context().toSpanId() : null;
        // Set before the request chain is built so the first map and the offline fallback can
        // compute elapsed time from it.
        requestStartTime = SystemClock.elapsedRealtime();
        // applyFailedOrderResult runs on the raw reply before the first map; a thrown error from
        // any earlier step goes to offlineOnHoldWhenError, which either returns an offline result
        // or rethrows to the subscriber's error branch.
        onHoldDisposable = NetworkServices.getInstance().getDeliveryService()
                .updateOnHoldWithSpan(model.getTrackingNumber(), trace, params)
                .doOnSuccess(result -> DeliveryOrderUtils.applyFailedOrderResult(result, !model.isMultipleRecipient(),
                        model.getTrackingNumber()))
                .map(result -> {
                    Logger2.info("UpdateOrderPresenter", "updateOnHold origin result=" + result);
                    // Server time in seconds becomes the modify and on-hold time, not the device
                    // clock.
                    final long now = NetClient.getServerTime() / 1000;
                    // A reply with retcode 142601002 takes the success path but marks the order as
                    // an exception order through buildUpdateOnHoldInfo.
                    boolean isExceptionOrder = (result.retcode == 142601002);
                    if (result.isSuccess() || isExceptionOrder) {
                        trackUpdateResult(model, false, true, false);
                        reportOrderUpdate(200, 0, false,
                                SystemClock.elapsedRealtime() - requestStartTime);
                        // 成功的订单列表，失败的订单列表，修改时间，订单数据
                        Map<String, FailedOrderBean> failedOrders = result.data != null ? result.data.getFailedOrderMap() : Collections.emptyMap();
                        UpdateOrderInfo updateInfo = buildUpdateOnHoldInfo(model, now, failedOrders, isExceptionOrder);
                        return new Result<>(updateInfo);
                    } else {
                        trackUpdateResult(model, false, false, false);
                        reportOrderUpdate(200, result.retcode, false,
                                SystemClock.elapsedRealtime() - requestStartTime);
                        // On failure every shipment id of the model is marked failed with the
                        // server message, and the server retcode and message are kept on the
                        // returned result.
                        UpdateOrderInfo updateInfo = new UpdateOrderInfo();
                        updateInfo.setModifyTime(now);
                        updateInfo.setFailMap(DeliveryOrderUtils.buildFailedOrderMap(model.getShipmentIdList(), result.message));
                        return new Result<UpdateOrderInfo>(updateInfo, result.retcode, result.message);
                    }
                })
                .onErrorReturn(throwable -> offlineOnHoldWhenError(model, isAutoTransfer, throwable))
                .map(result -> {
                    // Runs after the fallback, so it sees online replies and offline results
                    // alike; only strictly successful ones change local data.
                    Logger2.info("UpdateOrderPresenter", "updateOnHold handle onhold result isOffline="
                            + result.isCache + ", isStrictSuccess=" + result.isStrictSuccess());
                    if (result.isStrictSuccess()) {
                        // Times enqueueing the proof and the local order updates under the top
                        // span.
                        Span timeline1 = CachingTracer.getCurrent().buildSpan("enqueue_pic").asChildOf(topSpan).start();
                        DeliveryProofUtils.enqueueProof(model, result.isCache, null, false, null);
                        // Local same-address orders not listed as failed get the on-hold status
                        // before the repository records the update.
                        updateSameAddressStatus(model, result.data, true);
                        LastMileRepository.getInstance().updateOrder(model, result.data, false, result.isCache);
                        timeline1.finish();
                        if (topSpan != null) {
                            // Only a SpanImpl top span is finished here, using its finishWithin
                            // call with 1000000L and true.
                            if (topSpan instanceof SpanImpl) ((SpanImpl) topSpan).finishWithin(1000000L, true);
                        }
                    }
                    return result;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> view.setLoading(false))
                .subscribe(result -> {
                            Logger2.info("UpdateOrderPresenter", "updateOnHold end orderId=" + orderId
                                    + ", result=" + result);
                            // On success the tab and sort listeners are notified before the view;
                            // on failure the result is reported and the view gets the server code
                            // and message.
                            if (result.isStrictSuccess()) {
                                notifyOrderUpdated(model, result.data, result.isCache);
                                view.onOrderUpdated(result.data.getOrderBean(), result.data);
                            } else {
                                ApiErrorHelper.reportResult(result);
                                view.onUpdateFailed(result.retcode, result.message, orderId);
                            }
                        }, throwable -> {
                            // Reached for non-I/O errors and for I/O errors that could not be
                            // stored offline; the view gets code 0 and an empty message.
                            Logger2.warn("UpdateOrderPresenter", "updateOnHold error orderId=" + orderId + ", error: ", throwable);
                            ApiErrorHelper.showThrowable(throwable);
                            view.onUpdateFailed(0, "", orderId);
                        }
                );
    }

    /**
     * Builds the success result for an on-hold, shared by the on-hold flow and by the delivery
     * flow when the server answers 142601002; it also updates the model's order bean in place.
     */
    public final UpdateOrderInfo buildUpdateOnHoldInfo(UpdateOrderModel model, Long now,
                                                       Map<String, FailedOrderBean> failedOrders,
                                                       boolean isExceptionOrder) {
        UpdateOrderInfo updateInfo = new UpdateOrderInfo();
        updateInfo.setModifyTime(now);
        // For multiple recipients, success is every same-address id not in failedOrders; with ids
        // A, B, C and failedOrders holding B, the success list is [A, C].
        if (model.isMultipleRecipient()) {
            List<String> successOrderList = new ArrayList<>();
            List<SameAddressOrderEntity> sameAddressOrderList = model.getSameAddressOrderList();
            for (SameAddressOrderEntity entity : sameAddressOrderList) {
                String orderId = entity.getDeliveryOrderId();
                if (!failedOrders.containsKey(orderId)) {
                    successOrderList.add(orderId);
                }
            }
            updateInfo.setSuccessList(successOrderList);
            updateInfo.setFailMap(failedOrders);
        } else {
            // A single order always counts as successful, and no fail map is set on this branch.
            updateInfo.setSuccessList(Collections.singletonList(model.getTrackingNumber()));
        }

        // 设置本地状态
        if (model.getDeliveryOrderBean() != null) {
            // The model's own bean is changed, so callers holding that bean see status 3, the
            // on-hold time and the exception flag.
            DeliveryOrderBean orderBean = model.getDeliveryOrderBean();
            orderBean.setStatus(3);
            orderBean.setOnHoldTime(now);
            orderBean.setExceptionOrderFlag(isExceptionOrder);
            // The reason is copied only from an UpdateOnHoldModel; when the delivery flow builds
            // this info from a RecipientModel, the reason is left as it was.
            if (model instanceof UpdateOnHoldModel) {
                orderBean.setOnHoldReason(((UpdateOnHoldModel) model).getOnHoldReason());
            }
            RecipientBean recipientBean = new RecipientBean();
            recipientBean.setSequence(model.getSequenceNumber());
            recipientBean.setOrderType(3);
            // Create time comes from the device clock in seconds, while the on-hold time uses the
            // server-based now.
            recipientBean.setCreateTime(System.currentTimeMillis() / 1000);
            recipientBean.setRemark(model.getRemark());
            if (model.getOtpInfoBean() != null) {
                recipientBean.setRecipientOtpInfoBean(model.getOtpInfoBean());
            }
            orderBean.setRecipient(recipientBean);
            updateInfo.setOrderBean(orderBean);
        }
        return updateInfo;
    }

    /**
     * Submits a delivery with signature: refreshes geo, calls the deliver service, maps the reply,
     * stores the delivery offline for I/O errors when allowOffline is set, runs the bound result
     * step and reports to the view on the main thread.
     */
    @Override
    public void updateRecipient(RecipientModel model, boolean allowOffline, Span topSpan, boolean showLoading) {
        Span timeline0 = CachingTracer.getCurrent().buildSpan("/ux/api/driver/lm/delivery/single/submit")
                .asChildOf(topSpan)
                .start();
        String orderId = model.getTrackingNumber();
        Logger2.info("UpdateOrderPresenter", "updateSignature start orderId=" + orderId);
        if (showLoading) {
            view.setLoading(true);
        }

        // Pre-URL of the first extra photo, reused in the request params, the offline sync beans
        // and the proof queue.
        String signPicPreUrl = model.getExtraPhotoPreUrl(0);
        // Network type and server time are captured at submit time, so records built after a slow
        // or failed request still carry the moment of submission.
        int netWorkType = NetLogUploader.getNetworkType();
        long updateTime = NetClient.getServerTime() / 1000;
        if (!NetClient.isTimeSynced()) {
            BizTracker.reportEventWithType("time_not_calibrated", "delivery order delivered");
        }
        // Set inside the map step and read later by the result step, so it must be a shared
        // mutable holder rather than a local boolean.
        AtomicBoolean isServerError = new AtomicBoolean(false);
        // Local timeout handling is on only when offline is allowed and either the common config
        // enables it or the app runs in the managed environment.
        final boolean isTimeoutImprove = allowOffline
                && (ConfigManager.getInstance().getCommonConfig().isDeliveryTimeoutImprove()
                || AppEnvironment.isManagedEnv());
        // Contactless deliveries send no signature part; otherwise the signature photo is built as
        // part "file[0]" named signature.jpg.
        MultipartBody.Part signature = model.isContactless() ? null : ImageFileUtil.buildMultipartPart(3,
                model.getSignaturePhotoPath(), "file[0]", "signature.jpg");
        // The geo refresh gets a 500 ms timeout in the managed environment and -1 elsewhere.
        long getGeoSystemTimeout = AppEnvironment.isManagedEnv() ? 500L : -1L;
        requestStartTime = SystemClock.elapsedRealtime();
        // Step order matters: doOnSuccess uploads records only for online success, onErrorReturn
        // turns errors raised up to that point into an offline result or rethrows, and the
        // BoundResultFunction step then receives the same arguments handleSignatureResult takes.
        Single<Result<UpdateOrderInfo>> single = model.updateGeoSingle(AppContextHolder.getContext(), true, getGeoSystemTimeout)
                .flatMap(geoInfo -> {
                    UpdateSignatureParams signatureParams = DeliveryOrderUtils.toRecipientSignatureParams(model, signPicPreUrl);
                    // Params are built after the geo refresh so they include the updated location,
                    // and are flagged online with offline flag 0.
                    signatureParams.setOfflineFlag(0);
                    Logger2.info("UpdateOrderPresenter", "updateSignature params is: " + signatureParams);
                    String trace = timeline0.context().toSpanId();
                    Single<Result<NewOrderUpdateInfo>> result = NetworkServices.getInstance().getDeliveryService()
                            .deliverOrder(model.getTrackingNumber(),
                                    "online", trace, signature, signatureParams)
                            .doOnSubscribe(disposable -> {
                                // The smart-sequence report is triggered when the deliver request
                                // is subscribed, not when it is built.
                                SmartSequenceReporter.doReportIfNeed();
                            })
                            .doOnSuccess(r1 -> {
                                DeliveryOrderUtils.applyFailedOrderResult(r1, !model.isMultipleRecipient(),
                                        model.getTrackingNumber());
                            });
                    // Starts the timing event that handleSignatureResult ends with an online or
                    // offline label.
                    BizTracker.startEvent("lm_time_delivery_recipient");
                    if (isTimeoutImprove) {
                        // 本地超时返回占位结果，下游转为 SocketTimeoutException 后走离线签收
                        Result<NewOrderUpdateInfo> timeout = new Result<>(null, 989900002);
                        // If the server takes longer than 2500 ms, the request is dropped and a
                        // placeholder with retcode 989900002 is emitted on the io scheduler
                        // instead.
                        result = result.timeout(2500L, TimeUnit.MILLISECONDS, Schedulers.io(), Single.just(timeout));
                    }
                    return result;
                })
                .map(result -> {
                    Logger2.info("UpdateOrderPresenter", "updateSignature origin result=" + result);
                    // The placeholder becomes a SocketTimeoutException, an IOException subclass,
                    // so the error path can take the offline route just like a real network
                    // timeout.
                    if (result.retcode == 989900002) {
                        throw new SocketTimeoutException("local timeout");
                    } else {
                        // Retcode -4100050 is recorded so the reply is handled as a success and
                        // the flag is passed on to enqueueProof later.
                        isServerError.set(result.retcode == -4100050);
                    }
                    final long now = NetClient.getServerTime() / 1000;
                    // Both a normal success and the -4100050 reply are tracked and reported with
                    // HTTP 200 and error code 0.
                    if (result.isSuccess() || isServerError.get()) {
                        trackUpdateResult(model, true, true, false);
                        reportOrderUpdate(200, 0, true,
                                SystemClock.elapsedRealtime() - requestStartTime);
                        UpdateOrderInfo info = new UpdateOrderInfo();
                        info.setModifyTime(now);
                        // Multi-recipient success excludes the ids in the reply's failed-order
                        // map; a missing data object means nothing failed.
                        if (model.isMultipleRecipient()) {
                            Map<String, FailedOrderBean> failedOrders = result.data != null ? result.data.getFailedOrderMap() : Collections.emptyMap();
                            List<String> successList = new ArrayList<>();
                            List<SameAddressOrderEntity> sameAddressOrderList = model.getSameAddressOrderList();
                            for (SameAddressOrderEntity entity : sameAddressOrderList) {
                                String orderId1 = entity.getDeliveryOrderId();
                                if (!failedOrders.containsKey(orderId1)) {
                                    successList.add(orderId1);
                                }
                            }
                            info.setSuccessList(successList);
                            info.setFailMap(failedOrders);
                        } else {
                            info.setSuccessList(Collections.singletonList(model.getTrackingNumber()));
                        }
                        // 设置本地状态
                        if (model.getDeliveryOrderBean() != null) {
                            DeliveryOrderBean orderBean = model.getDeliveryOrderBean();
                            // The model's bean is updated in place to status 4 with the
                            // server-based delivered time.
                            orderBean.setStatus(4);
                            orderBean.setDeliveredTime(now);
                            RecipientBean recipientBean = new RecipientBean();
                            // Order type 14 is used for SP orders and 2 otherwise, matching the
                            // offline path.
                            recipientBean.setOrderType(orderBean.isSpOrder() ? 14 : 2);
                            recipientBean.setSequence(model.getSequenceNumber());
                            recipientBean.setRecipientType(model.getType());
                            if (model.getRelationship() != null) {
                                recipientBean.setRecipientRelationship(model.getRelationship());
                            }
                            recipientBean.setRecipientName(model.getRecipientName());
                            recipientBean.setContactlessFlag(model.getContactlessFlag());
                            recipientBean.setCreateTime(System.currentTimeMillis() / 1000);
                            recipientBean.setRemark(model.getRemark());
                            recipientBean.setRecipientCpf(model.getRecipientCpf());
                            if (model.getOtpInfoBean() != null) {
                                recipientBean.setRecipientOtpInfoBean(model.getOtpInfoBean());
                            }
                            orderBean.setRecipient(recipientBean);
                            info.setOrderBean(orderBean);
                        }
                        return new Result<>(info);
                    } else {
                        // Such a reply is turned into on-hold info with the exception flag set and
                        // returned with retcode 0 instead of the server code; this branch tracks
                        // and reports nothing.
                        if (result.retcode == 142601002) { // 异常件
                            Map<String, FailedOrderBean> failedOrders = result.data != null ? result.data.getFailedOrderMap() : Collections.emptyMap();
                            UpdateOrderInfo updateInfo = buildUpdateOnHoldInfo(model, now, failedOrders, true);
                            return new Result<>(updateInfo, 0, result.message);
                        } else {
                            // Any other failure marks all shipment ids failed and keeps the server
                            // retcode and message on the result.
                            trackUpdateResult(model, true, false, false);
                            reportOrderUpdate(200, result.retcode, true,
                                    SystemClock.elapsedRealtime() - requestStartTime);
                            UpdateOrderInfo info = new UpdateOrderInfo();
                            info.setModifyTime(now);
                            info.setFailMap(DeliveryOrderUtils.buildFailedOrderMap(model.getShipmentIdList(), result.message));
                            return new Result<UpdateOrderInfo>(info, result.retcode, result.message);
                        }
                    }
                })
                .doOnSuccess(resultInfo -> {
                    // Runs before the offline fallback, so the recipient record and grouping data
                    // are uploaded only for strictly successful online replies.
                    if (resultInfo.isStrictSuccess()) {
                        NetLogUploader.uploadRecipientRecord(resultInfo.data.getSuccessList(), netWorkType, updateTime);
                        ExpressDisplayBean displayBean = model.getDeliveryOrderBean();
                        String category;
                        // The order's report group name is the category when present; otherwise
                        // the localized default group name is used.
                        if (displayBean != null && !TextUtils.isEmpty(displayBean.getReportGroupName())) {
                            category = displayBean.getReportGroupName();
                        } else {
                            category = BaseApplication.getApp()
                                    .getString(DeliveryStringIds.delivery_default_group_name);
                        }
                        NetLogUploader.uploadGroupingData(model.getRealTrackingNumber(), category);
                    }
                })
                .onErrorReturn(throwable -> offlineSignatureWhenError(model, allowOffline, throwable,
                        netWorkType, updateTime, signPicPreUrl))
                .map(new BoundResultFunction(this, model, netWorkType, updateTime, signPicPreUrl, timeline0,
                        isServerError, isTimeoutImprove, topSpan))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Loading is cleared 300 ms after the stream ends, through setLoadingDelayed,
                    // and only when this call showed it.
                    if (showLoading) {
                        setLoadingDelayed(false, 300);
                    }
                });
        // The success branch notifies listeners, hands the order to the view and clears the
        // shipments from chat conversations.
        signatureDisposable = single.subscribe(result -> {
                    Logger2.info("UpdateOrderPresenter", "updateSignature end orderId=" + orderId
                            + ", result=" + result);
                    if (result.isStrictSuccess()) {
                        notifyOrderUpdated(model, result.data, result.isCache);
                        view.onOrderUpdateResult(result.data.getOrderBean(), result.data);
                        updateChatStatus(model);
                    } else {
                        // Retcode 45024 gets a localized not-own-order message before the result
                        // is reported and shown.
                        if (result.retcode == 45024) {
                            result.message = BaseApplication.getApp().getString(DeliveryStringIds.delivery_order_not_own);
                        }
                        ApiErrorHelper.reportResult(result);
                        view.onUpdateFailed(result.retcode, result.message, orderId);
                    }
                }, throwable -> {
                    Logger2.warn("UpdateOrderPresenter", "updateSignature error orderId=" + orderId + ", error: ", throwable);
                    ApiErrorHelper.showThrowable(throwable);
                    view.onUpdateFailed(0, "", orderId);
                    // Unhandled errors are also recorded to Crashlytics with the tracking number
                    // and the user agent.
                    FirebaseCrashlytics.getInstance().recordException(new Exception("lm signature error, tn=" + model.getTrackingNumber()
                            + ", " + ImageFileUtil.getUserAgent(), throwable));
                }
        );
    }

    /**
     * Removes the model's shipments from the receiver's chat conversation; nothing happens without
     * an order bean.
     */
    public final void updateChatStatus(RecipientModel model) {
        if (model.getDeliveryOrderBean() != null) {
            ChatUtils.deleteOrdersInConversation(model.getShipmentIdList(), model.getDeliveryOrderBean().getReceiverId(),
                    model.getDeliveryOrderBean().getChatStatus());
        }
    }

    /**
     * Applies the local side effects of a strictly successful delivery, such as POD queueing for
     * online results, proof upload, CPF saving, contact cleanup and order updates, then finishes
     * both spans with the result's retcode, whatever the outcome.
     */
    @NonNull
    public Result<UpdateOrderInfo> handleSignatureResult(RecipientModel model, int netWorkType, long updateTime, String signPicPreUrl,
                                                         Span span, AtomicBoolean isServerError, boolean isAllowOffline,
                                                         Span topSpan, Result<UpdateOrderInfo> resultInfo) throws Exception {
        Logger2.info("UpdateOrderPresenter", "updateSignature handle signature result isOffline="
                + resultInfo.isCache + ", isStrictSuccess=" + resultInfo.isStrictSuccess());
        if (resultInfo.isStrictSuccess()) {
            // Offline results skip POD queueing because offlineSignatureWhenError already stored
            // sync beans for them.
            if (!resultInfo.isCache) {
                enqueueDeliveredOrderForPODVisualization(model, netWorkType, updateTime, signPicPreUrl, resultInfo.data);
            }
            Span timeline1 = CachingTracer.getCurrent().buildSpan("enqueue_pic").asChildOf(span).start();
            // The proof queue gets the failed-order map, so photos of failed same-address orders
            // can be told apart.
            DeliveryProofUtils.enqueueProof(model, resultInfo.isCache, signPicPreUrl,
                    isServerError.get(), resultInfo.data.getFailMap());
            // The recipient CPF is kept locally only when the model supports saving documents.
            if (model.isSupportSaveDoc()) {
                RecipientCpfRepository.saveRecipientCpf(model);
            }
            // Contact records are cleared for the model's main tracking number only.
            ContactRecordManager.getInstance().clearShipmentRecords(model.getTrackingNumber());
            updateSameAddressStatus(model, resultInfo.data, false);
            // The true argument marks a delivery, as opposed to the false used by the on-hold
            // flow.
            LastMileRepository.getInstance().updateOrder(model, resultInfo.data, true, resultInfo.isCache);
            // The label depends on both the offline flag and whether the result came from cache;
            // cached results are ended with ratio 10, online ones with 100.
            if (resultInfo.isCache) {
                BizTracker.endEventWithRatio("lm_time_delivery_recipient", isAllowOffline ? "offline_improve" : "offline", 10);
            } else {
                BizTracker.endEventWithRatio("lm_time_delivery_recipient", isAllowOffline ? "online_improve" : "online",
                        100);
            }
            timeline1.finish();
        }
        // Only SpanImpl instances are finished with the retcode as type; other span types are left
        // open here.
        if (span instanceof SpanImpl) ((SpanImpl) span).finishWithType(resultInfo.retcode);
        if (topSpan != null) {
            if (topSpan instanceof SpanImpl) ((SpanImpl) topSpan).finishWithType(resultInfo.retcode);
        }
        Logger2.info("UpdateOrderPresenter", "updateSignature handle signature result end");
        return resultInfo;
    }

    /**
     * Error fallback of the on-hold flow: non-I/O errors are rethrown, and an I/O error becomes an
     * offline on-hold only when allowed and the local order still has status 2.
     */
    public final Result<UpdateOrderInfo> offlineOnHoldWhenError(UpdateOnHoldModel model, boolean isAllowOffline, Throwable throwable) throws Exception {
        // Wrapping keeps the original error as the cause so the subscriber's error branch can log
        // it.
        if (!CommonUtils.isIoException(throwable)) {
            throw new Exception("Can't offline on-hold cause not network error: ", throwable);
        }
        trackUpdateResult(model, false, false, true);
        // The code derived from the error is used as both the HTTP code and the error code of the
        // report.
        int code = DeliveryJobUtils.getErrorCode(throwable);
        reportOrderUpdate(code, code, false, SystemClock.elapsedRealtime() - requestStartTime);
        if (isAllowOffline) {
            DeliveryOrderBean orderBean = LastMileRepository.getInstance()
                    .getLocalDeliveryOrder(model.getTrackingNumber());
            // Without a local order, or with a status other than 2, nothing is stored and the
            // method ends in the final throw.
            if (orderBean != null && orderBean.getStatus() == 2) {
                final long now = NetClient.getServerTime() / 1000;
                List<SameAddressOrderEntity> sameAddressOrderList = model.getSameAddressOrderList();
                int size = sameAddressOrderList.size();
                Logger2.info("UpdateOrderPresenter", "offlineOnHoldWhenError start sameAddressOrderCount=" + size);
                if (size > 0) {
                    // The list is walked from the last entry to the first, so for three orders the
                    // beans for indexes 2, 1 and 0 are enqueued in that order.
                    for (int i = size - 1; i >= 0; i--) {
                        SameAddressOrderEntity entity = sameAddressOrderList.get(i);
                        FleetOrderOfflineSyncBean onHold = DeliveryOrderUtils.buildOnHoldSyncBean(orderBean, model, now);
                        onHold.setUploadStatus(2);
                        onHold.setTrackingNumber(entity.getDeliveryOrderId());
                        onHold.setPaymentMethod(entity.getPaymentMethod());
                        onHold.setCodAmount(entity.getCodAmount());
                        onHold.setOrderType(entity.getOrderType());
                        onHold.setOrderAccount(entity.getOrderAccount());
                        // Only the first entry gets upload status 0 and the joined same-address
                        // ids; the others keep upload status 2.
                        if (i != 0) {
                            onHold.setUploadStatus(2);
                        } else {
                            onHold.setUploadStatus(0);
                            onHold.setMultipleIds(DeliveryOrderUtils.joinSameAddressOrderIds(model));
                        }
                        saveOfflineOrder(onHold, false);
                    }
                } else {
                    // With no same-address list, one on-hold bean is built for the order itself
                    // and enqueued.
                    FleetOrderOfflineSyncBean onHold = DeliveryOrderUtils.buildOnHoldSyncBean(orderBean, model, now);
                    saveOfflineOrder(onHold, false);
                }

                // The local bean is updated like the online path, but the exception-order flag and
                // OTP info are not set here.
                orderBean.setStatus(3);
                orderBean.setOnHoldTime(now);
                orderBean.setOnHoldReason(model.getOnHoldReason());
                RecipientBean recipientBean = new RecipientBean();
                recipientBean.setSequence(model.getSequenceNumber());
                recipientBean.setOrderType(3);
                recipientBean.setCreateTime(System.currentTimeMillis() / 1000);
                recipientBean.setRemark(model.getRemark());
                orderBean.setRecipient(recipientBean);

                UpdateOrderInfo updateInfo = new UpdateOrderInfo();
                updateInfo.setOrderBean(orderBean);
                fillSuccessList(updateInfo, model);
                BizTracker.reportEvent("lm_onhold_with_offline");
                // The trailing true argument marks this result as offline, unlike the online
                // results built in the map steps.
                return new Result<>(updateInfo, 0, null, true);
            }
        }
        // Reached when offline is not allowed or the order is not eligible; the subscriber then
        // reports code 0 to the view.
        throw new Exception("offline on-hold failed", throwable);
    }

    /**
     * Error fallback of the delivery flow: non-I/O errors are rethrown, and an I/O error becomes
     * an offline delivery when allowed and the order has status 2, using the values captured at
     * submit time.
     */
    public final Result<UpdateOrderInfo> offlineSignatureWhenError(RecipientModel model, boolean isAllowOffline, Throwable throwable,
                                                                   int netWorkType, long updateTime, String signPicPreUrl) throws Exception {
        if (!CommonUtils.isIoException(throwable)) {
            throw new Exception("Can't offline signature cause not network error: ", throwable);
        }
        trackUpdateResult(model, true, false, true);
        int code = DeliveryJobUtils.getErrorCode(throwable);
        reportOrderUpdate(code, code, true, SystemClock.elapsedRealtime() - requestStartTime);
        if (model.getDeliveryOrderBean() != null) {
            Logger2.info("UpdateOrderPresenter", "offlineSignatureWhenError. trackingNumber:" + model.getDeliveryOrderBean().getTrackingNumber() + " allowOffline:" + isAllowOffline);
        }

        if (isAllowOffline) {
            DeliveryOrderBean orderBean = LastMileRepository.getInstance()
                    .getLocalDeliveryOrder(model.getTrackingNumber());
            // In the managed environment the model's bean stands in when no local order exists, so
            // the status check can still pass.
            if (AppEnvironment.isManagedEnv() && orderBean == null) {
                orderBean = model.getDeliveryOrderBean();
            }
            if (orderBean != null && orderBean.getStatus() == 2) {
                List<SameAddressOrderEntity> sameAddressOrderList = model.getSameAddressOrderList();
                int size = sameAddressOrderList.size();
                Logger2.info("UpdateOrderPresenter", "offlineSignatureWhenError start sameAddressOrderCount=" + size);
                if (size > 0) {
                    List<FleetOrderOfflineSyncBean> deliverySyncList = new ArrayList<>();
                    // Same reverse walk as the on-hold fallback: index 0 is enqueued last and
                    // alone carries upload status 0 and the joined ids.
                    for (int i = size - 1; i >= 0; i--) {
                        SameAddressOrderEntity entity = sameAddressOrderList.get(i);
                        FleetOrderOfflineSyncBean signContact = DeliveryOrderUtils.buildDeliveredSyncBean(orderBean, model,
                                netWorkType, updateTime, signPicPreUrl);
                        signContact.setTrackingNumber(entity.getDeliveryOrderId());
                        // fill multi field
                        signContact.setPaymentMethod(entity.getPaymentMethod());
                        signContact.setCodAmount(entity.getCodAmount());
                        signContact.setOrderType(entity.getOrderType());
                        signContact.setOrderAccount(entity.getOrderAccount());
                        if (i != 0) {
                            signContact.setUploadStatus(2);
                        } else {
                            signContact.setUploadStatus(0);
                            signContact.setMultipleIds(DeliveryOrderUtils.joinSameAddressOrderIds(model));
                        }
                        deliverySyncList.add(signContact);
                        saveOfflineOrder(signContact, true);
                    }
                    // Besides the per-bean offline tasks, the whole batch is cached as delivered
                    // orders in one call.
                    DeliveryScheduler.getInstance().cacheDeliveredOrders(deliverySyncList, false);
                } else {
                    FleetOrderOfflineSyncBean signContact = DeliveryOrderUtils.buildDeliveredSyncBean(orderBean, model,
                            netWorkType, updateTime, signPicPreUrl);
                    saveOfflineOrder(signContact, true);
                    DeliveryScheduler.getInstance().cacheDeliveredOrders(Collections.singletonList(signContact), false);
                }

                orderBean.setStatus(4);
                // The delivered time is the submit-time server time, not the time the error
                // arrived.
                orderBean.setDeliveredTime(updateTime);
                RecipientBean recipientBean = new RecipientBean();
                recipientBean.setSequence(model.getSequenceNumber());
                DeliveryOrderBean deliveryOrderBean = model.getDeliveryOrderBean();
                // The type falls back to 2 when the model has no bean, since the bean used above
                // may come from the repository.
                recipientBean.setOrderType(deliveryOrderBean != null && deliveryOrderBean.isSpOrder() ? 14 : 2);
                recipientBean.setRecipientType(model.getType());
                if (model.getRelationship() != null) {
                    recipientBean.setRecipientRelationship(model.getRelationship());
                }
                recipientBean.setRecipientName(model.getRecipientName());
                recipientBean.setContactlessFlag(model.getContactlessFlag());
                recipientBean.setCreateTime(System.currentTimeMillis() / 1000);
                recipientBean.setRemark(model.getRemark());
                recipientBean.setRecipientCpf(model.getRecipientCpf());
                // Document fields are set only when a number is present; type 1 maps to "CPF" and
                // any other value to "RG".
                if (!TextUtils.isEmpty(model.getRecipientDocumentNumber())) {
                    recipientBean.setRecipientDocumentType(model.getRecipientDocumentType() == 1 ? "CPF" : "RG");
                    recipientBean.setRecipientDocumentNumber(model.getRecipientDocumentNumber());
                }
                orderBean.setRecipient(recipientBean);

                UpdateOrderInfo updateInfo = new UpdateOrderInfo();
                updateInfo.setOrderBean(orderBean);
                fillSuccessList(updateInfo, model);

                BizTracker.reportEvent("lm_delivery_with_offline");
                return new Result<>(updateInfo, 0, null, true);
            } else {
                // Logged and recorded to Crashlytics only when offline was allowed but the order
                // was missing or not in status 2.
                String message = "offline signature failed, order is null=" + (orderBean == null) +
                        ", tn=" + model.getTrackingNumber() + ", " + ImageFileUtil.getUserAgent();
                Logger2.warn("UpdateOrderPresenter", message);
                FirebaseCrashlytics.getInstance().recordException(new Exception(message, throwable));
            }
        }
        // Also reached directly when offline is not allowed, so the subscriber always sees this
        // exception in that case.
        throw new Exception("offline signature failed", throwable);
    }

    /**
     * 为离线保存的订单填充成功单号列表
     */
    public final void fillSuccessList(UpdateOrderInfo updateInfo, UpdateOrderModel model) {
        // Offline results cannot know per-order failures, so every same-address id, or the single
        // tracking number, counts as successful.
        if (model.isMultipleRecipient()) {
            updateInfo.setSuccessList(model.getSameAddressOrderIdList());
        } else {
            updateInfo.setSuccessList(Collections.singletonList(model.getTrackingNumber()));
        }
    }

    /**
     * Reports an online submit outcome against a fixed delivery or on-hold endpoint path after
     * normalizing the HTTP code and zeroing invalid error codes.
     */
    public final void reportOrderUpdate(int code, int errCode, boolean isDelivery, long duration) {
        OfflineResult result = new OfflineResult(DeliveryJobUtils.toValidHttpCode(code),
                DeliveryJobUtils.toZeroIfInvalidCode(errCode));
        DeliveryJobUtils.reportOfflineTask(isDelivery
                ? "/custom/api/driver/delivery_online"
                : "/custom/api/driver/on_hold_online", result, duration);
    }

    /**
     * Hands the sync bean to the scheduler's offline queue; isDelivery separates delivered beans
     * from on-hold ones.
     */
    public final void saveOfflineOrder(@NonNull FleetOrderOfflineSyncBean signContact, boolean isDelivery) {
        DeliveryScheduler.getInstance().enqueueOfflineTask(signContact, isDelivery);
    }

    /**
     * Posts the loading change to the main thread after the delay and checks view for null when it
     * runs.
     */
    public final void setLoadingDelayed(boolean isLoading, int delayMillis) {
        ThreadUtils.runOnMainThreadDelayed(() -> {
            if (view != null) {
                view.setLoading(isLoading);
            }
        }, delayMillis);
    }

    /**
     * Fans out a successful update: stores the photo count on the bean, posts a tab update event,
     * refreshes recommended sorting and saves the collected address type for each successful
     * order.
     */
    public final void notifyOrderUpdated(@NonNull UpdateOrderModel model, @NonNull UpdateOrderInfo data, boolean isCache) {
        // The photo count is recorded only when the info carries an order bean.
        if (data.getOrderBean() != null) {
            // record photo count
            data.getOrderBean().setRecipientPhotoCount(model.getExtraPhotoCount());
        }
        // Event code 1101 is used in the managed environment and 101 elsewhere.
        EventBus.getDefault().post(new TabUpdateEvent(AppEnvironment.isManagedEnv() ? 1101 : 101, 0));
        // Multi-recipient updates refresh by success list; a single update passes the order bean
        // to the changed-order handler.
        if (model.isMultipleRecipient()) {
            RecommendSortOrderManager.getInstance().handleOrdersRefresh(data.getSuccessList(),
                    model instanceof RecipientModel, isCache);
        } else {
            RecommendSortOrderManager.getInstance().handleOrderChanged(model.getTrackingNumber(), data.getOrderBean(),
                    isCache, true);
        }
        // One address-type sync record is saved per successful order id, labelled "delivery" for a
        // RecipientModel and "on_hold" otherwise.
        if (model.isAddressTypeValid()) {
            String actionType = model instanceof RecipientModel ? "delivery" : "on_hold";
            for (String orderId : data.getSuccessList()) {
                OfflineSyncManager.getInstance().getCollectAddressTypeController().save(
                        new CollectAddressTypeSyncBean(orderId, actionType, model.getCollectAddressType()));
            }
        }
    }

    /**
     * 同地址订单更新本地状态
     */
    public final void updateSameAddressStatus(@NonNull UpdateOrderModel model, @NonNull UpdateOrderInfo data, boolean isOnHold) {
        // Only orders found in the local repository and absent from the fail map are changed;
        // status 3 is written for on-hold and 4 for delivery.
        List<SameAddressOrderEntity> sameAddressOrderList = model.getSameAddressOrderList();
        Map<String, FailedOrderBean> failedOrderMap = data.getFailMap();
        for (SameAddressOrderEntity entity : sameAddressOrderList) {
            // Null entries in the same-address list are skipped.
            if (entity == null) {
                continue;
            }
            DeliveryOrderBean orderBean = LastMileRepository.getInstance().getLocalDeliveryOrder(entity.getDeliveryOrderId());
            // The fail map is looked up with the local bean's own delivery order id.
            if (orderBean != null && !failedOrderMap.containsKey(orderBean.getDeliveryOrderId())) {
                orderBean.setStatus(isOnHold ? 3 : 4);
                LastMileRepository.getInstance().saveDeliveryOrderOffline(orderBean);
            }
        }
    }

    /**
     * Stores already-delivered online orders as sync beans for POD visualization, only in the
     * managed environment and only when extra photos exist.
     */
    public final void enqueueDeliveredOrderForPODVisualization(@NonNull RecipientModel model, int netWorkType,
                                                               long updateTime, String signPicPreUrl,
                                                               @NonNull UpdateOrderInfo data) {
        if (AppEnvironment.isManagedEnv() && model.getExtraPhotoCount() > 0) {
            DeliveryOrderBean orderBean = model.getDeliveryOrderBean();
            // Without a bean no sync bean can be built, so the case is logged, recorded to
            // Crashlytics and skipped.
            if (orderBean == null) {
                String message = "enqueueDeliveredOrderForPODVisualization, order is null, tn=" +
                        model.getTrackingNumber() + ", " + ImageFileUtil.getUserAgent();
                Logger2.warn("UpdateOrderPresenter", message);
                FirebaseCrashlytics.getInstance().recordException(new Exception(message));
                return;
            }
            List<SameAddressOrderEntity> sameAddressOrderList = model.getSameAddressOrderList();
            int size = sameAddressOrderList.size();
            Logger2.info("UpdateOrderPresenter", "enqueueDeliveredOrderForPODVisualization tn=" +
                    model.getTrackingNumber() + ", sameAddressOrderList size=" + size);
            if (size > 0) {
                List<SameAddressOrderEntity> successOrderList = new ArrayList<>();
                Map<String, FailedOrderBean> failedOrderMap = data.getFailMap();
                // 只处理未失败的同地址订单
                List<String> successOrderIds = new ArrayList<>();
                // Keeps the entities absent from the fail map; with A, B, C and B failed, the
                // success list is [A, C].
                for (SameAddressOrderEntity entity : sameAddressOrderList) {
                    if (!failedOrderMap.containsKey(entity.getDeliveryOrderId())) {
                        successOrderList.add(entity);
                        successOrderIds.add(entity.getDeliveryOrderId());
                    }
                }
                Logger2.info("UpdateOrderPresenter", "enqueueDeliveredOrderForPODVisualization successOrderList size=" +
                        successOrderList.size());
                // If every same-address order failed, nothing is saved.
                if (successOrderList.isEmpty()) {
                    return;
                }
                size = successOrderList.size();
                List<FleetOrderOfflineSyncBean> deliverySyncList = new ArrayList<>();
                // Walks the success list backwards, so for [A, C] the beans are built for C and
                // then A.
                for (int i = size - 1; i >= 0; i--) {
                    SameAddressOrderEntity entity = successOrderList.get(i);
                    FleetOrderOfflineSyncBean sync = DeliveryOrderUtils.buildDeliveredSyncBean(orderBean, model, netWorkType,
                            updateTime, signPicPreUrl);
                    sync.setTrackingNumber(entity.getDeliveryOrderId());
                    // fill multi field
                    sync.setPaymentMethod(entity.getPaymentMethod());
                    sync.setCodAmount(entity.getCodAmount());
                    sync.setOrderType(entity.getOrderType());
                    sync.setOrderAccount(entity.getOrderAccount());
                    // Only the first successful entry carries the joined ids, and they include
                    // successful orders only, unlike the offline path that joins every
                    // same-address id.
                    if (i == 0) {
                        sync.setMultipleIds(StringListUtils.joinList(successOrderIds));
                    }
                    // Status 4 and upload status 4 are set on every bean built here, in both
                    // branches.
                    sync.setStatus(4);
                    sync.setUploadStatus(4);
                    deliverySyncList.add(sync);
                }
                // The beans are saved through the upload job and also cached as delivered orders.
                DeliveryOrderUploadJob.saveOrders(deliverySyncList);
                DeliveryScheduler.getInstance().cacheDeliveredOrders(deliverySyncList, false);
            } else {
                // With no same-address list, one bean is built for the order itself and saved the
                // same way.
                FleetOrderOfflineSyncBean signContact = DeliveryOrderUtils.buildDeliveredSyncBean(orderBean, model,
                        netWorkType, updateTime, signPicPreUrl);
                signContact.setStatus(4);
                signContact.setUploadStatus(4);
                DeliveryOrderUploadJob.saveOrders(Collections.singletonList(signContact));
                DeliveryScheduler.getInstance().cacheDeliveredOrders(Collections.singletonList(signContact), false);
            }
        }
    }

}
