/*
 * Drives the driver's order status updates (pickup, return, delivery and on-hold reports) from the
 * view to the server and reports the outcome back to the view. Each handle method shows loading
 * and calls submitOrderWithPhotos, which chains requestUpdateOrder with an optional extra-photo
 * upload, runs the network work on the io scheduler and hides loading on the main thread when it
 * ends. A successful order update is cached in updatedOrderInfo, so a retry after a failed photo
 * upload skips the order call and only repeats the upload. attachView must run before any handle
 * method, since they all call into view. Each public method first offers itself to a Robust
 * PatchProxy and returns the patch's result when one is supported.
 */
package com.dalveren.spx.p2p.contract.presenter;

import android.util.Pair;

import androidx.collection.ArrayMap;

import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.base.utils.LogUtils;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.RxUtils;
import com.dalveren.spx.base.bean.photo.ExtraPhotoInfoBean;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.model.UpdateOrderModel;
import com.dalveren.spx.base.network.ServiceProvider;
import com.dalveren.spx.base.utils.CollectionUtils;
import com.dalveren.spx.base.utils.LocationUtils;
import com.dalveren.spx.base.utils.PhotoUtils;
import com.dalveren.spx.p2p.bean.P2PExtraPhotoInfoParams;
import com.dalveren.spx.p2p.bean.P2POrderEntity;
import com.dalveren.spx.p2p.bean.P2PUpdateOrderInfo;
import com.dalveren.spx.p2p.bean.P2PUpdateOrderParams;
import com.dalveren.spx.p2p.bean.P2PUploadImageParams;
import com.dalveren.spx.p2p.contract.P2POrderPresenterContract;
import com.dalveren.spx.p2p.contract.P2POrderViewContract;
import com.dalveren.spx.p2p.event.RouteSelectEvent;
import com.dalveren.spx.p2p.model.P2POnHoldModel;
import com.dalveren.spx.p2p.model.P2PRecipientModel;
import com.dalveren.spx.p2p.model.P2PUpdateOrderModel;
import com.dalveren.spx.p2p.network.service.P2PDriverApiService;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds one view, one running subscription and the cached update result, so each instance serves a
 * single order flow; a second handle call replaces the stored disposable, and only the most recent
 * request can be cancelled.
 */
public class UpdateOrderPresenter implements P2POrderPresenterContract {

    /** The Patch info. */
    public static com.meituan.robust.ChangeQuickRedirect changeQuickRedirect;

    /** The Disposable. */
    public Disposable disposable;

    /** The View. */
    public P2POrderViewContract view;

    /** The Updated order info. */
    public AtomicReference<P2PUpdateOrderInfo> updatedOrderInfo = new AtomicReference<>(null);

    /**
     * Cancel.
     */
    @Override
    public void cancel() {
        // If an installed Robust patch supports this method, PatchProxy reports isSupported and
        // the patch has already run, so the original body is skipped; the same guard opens every
        // method and lambda below.
        if (PatchProxy.proxy(
                        new Object[] {},
                        this,
                        changeQuickRedirect,
                        false,
                        15782,
                        new Class[] {},
                        void.class)
                .isSupported) {
            return;
        }
        // Disposing stops the pending chain, and doFinally in submitOrderWithPhotos still hides
        // the loading indicator when the chain is disposed.
        RxUtils.dispose(disposable);
    }

    /**
     * Handle on hold.
     *
     * @param model the model
     */
    @Override
    public void handleOnHold(P2POnHoldModel model) {
        if (PatchProxy.proxy(
                        new Object[] {model},
                        this,
                        changeQuickRedirect,
                        false,
                        15785,
                        new Class[] {P2POnHoldModel.class},
                        void.class)
                .isSupported) {
            return;
        }
        // Loading is turned on here and turned off only by the doFinally step of
        // submitOrderWithPhotos, which runs on success, on error and on dispose.
        view.showLoading(true);
        // The subscription is kept in the shared field so cancel can dispose it; starting another
        // request overwrites it without disposing the earlier one.
        disposable =
                submitOrderWithPhotos(model, model.getOrderEntity(), model.getOriginStatus())
                        .subscribe(
                                result -> {
                                    if (PatchProxy.proxy(
                                                    new Object[] {model, result},
                                                    this,
                                                    changeQuickRedirect,
                                                    false,
                                                    15795,
                                                    new Class[] {
                                                            P2POnHoldModel.class, Result.class
                                                    },
                                                    void.class)
                                            .isSupported) {
                                        return;
                                    }
                                    // isSuccess is checked here, while the inner steps use
                                    // isStrictSuccess. The event carries the entity's status,
                                    // which requestUpdateOrder has already set to the server's
                                    // final status. The on-hold path passes false as the third
                                    // flag and then calls onOrderFailed.
                                    if (result.isSuccess()) {
                                        EventBus.getDefault()
                                                .post(
                                                        new RouteSelectEvent(
                                                                model.getOrderEntity().getOrderId(),
                                                                model.getOrderEntity().getStatus(),
                                                                false));
                                        view.onOrderFailed(
                                                model.getOrderEntity(),
                                                result.data);
                                    } else {
                                        // A failed result carries no data, so only its retcode
                                        // reaches the view, after the error helper has reported
                                        // the result.
                                        ApiErrorHelper.reportResult(result);
                                        view.showStatus(result.retcode);
                                    }
                                },
                                error -> {
                                    if (PatchProxy.proxy(
                                                    new Object[] {error},
                                                    this,
                                                    changeQuickRedirect,
                                                    false,
                                                    15794,
                                                    new Class[] {Throwable.class},
                                                    void.class)
                                            .isSupported) {
                                        return;
                                    }
                                    // Network or mapping exceptions end here rather than in the
                                    // result branch; status 0 is shown because a throwable has no
                                    // retcode.
                                    LogUtils.logError("p2p on hold order error: ", error);
                                    ApiErrorHelper.showThrowable(error);
                                    view.showStatus(0);
                                });
    }

    /**
     * Handle recipient.
     *
     * @param model the model
     */
    @Override
    public void handleRecipient(P2PRecipientModel model) {
        if (PatchProxy.proxy(
                        new Object[] {model},
                        this,
                        changeQuickRedirect,
                        false,
                        15784,
                        new Class[] {P2PRecipientModel.class},
                        void.class)
                .isSupported) {
            return;
        }
        view.showLoading(true);
        disposable =
                submitOrderWithPhotos(model, model.getOrderEntity(), model.getOriginStatus())
                        .subscribe(
                                result -> {
                                    if (PatchProxy.proxy(
                                                    new Object[] {model, result},
                                                    this,
                                                    changeQuickRedirect,
                                                    false,
                                                    15797,
                                                    new Class[] {
                                                            P2PRecipientModel.class, Result.class
                                                    },
                                                    void.class)
                                            .isSupported) {
                                        return;
                                    }
                                    // Same flow as the on-hold handler, but the event's third flag
                                    // is true and the view receives onOrderDelivered with the
                                    // server's order info.
                                    if (result.isSuccess()) {
                                        EventBus.getDefault()
                                                .post(
                                                        new RouteSelectEvent(
                                                                model.getOrderEntity().getOrderId(),
                                                                model.getOrderEntity().getStatus(),
                                                                true));
                                        view.onOrderDelivered(
                                                model.getOrderEntity(),
                                                result.data);
                                    } else {
                                        // Non-success results from either the order call or the
                                        // photo upload arrive here with the retcode of whichever
                                        // step failed.
                                        ApiErrorHelper.reportResult(result);
                                        view.showStatus(result.retcode);
                                    }
                                },
                                error -> {
                                    if (PatchProxy.proxy(
                                                    new Object[] {error},
                                                    this,
                                                    changeQuickRedirect,
                                                    false,
                                                    15796,
                                                    new Class[] {Throwable.class},
                                                    void.class)
                                            .isSupported) {
                                        return;
                                    }
                                    // Only the log text differs from the other handlers' error
                                    // paths; the view is told status 0 in every error case.
                                    LogUtils.logError("p2p delivery error: ", error);
                                    ApiErrorHelper.showThrowable(error);
                                    view.showStatus(0);
                                });
    }

    /**
     * Attach view.
     *
     * @param view the view
     */
    @Override
    public void attachView(P2POrderViewContract view) {
        // Must be called before any handle method: those methods and the doFinally step
        // dereference view without a null check.
        this.view = view;
    }

    /**
     * Handle update order.
     *
     * @param model the model
     */
    @Override
    public void handleUpdateOrder(P2PUpdateOrderModel model) {
        if (PatchProxy.proxy(
                        new Object[] {model},
                        this,
                        changeQuickRedirect,
                        false,
                        15783,
                        new Class[] {P2PUpdateOrderModel.class},
                        void.class)
                .isSupported) {
            return;
        }
        view.showLoading(true);
        disposable =
                submitOrderWithPhotos(model, model.getOrderEntity(), model.getOriginStatus())
                        .subscribe(
                                result -> {
                                    if (PatchProxy.proxy(
                                                    new Object[] {model, result},
                                                    this,
                                                    changeQuickRedirect,
                                                    false,
                                                    15799,
                                                    new Class[] {
                                                        P2PUpdateOrderModel.class, Result.class
                                                    },
                                                    void.class)
                                            .isSupported) {
                                        return;
                                    }
                                    // Same success and failure handling as the recipient handler,
                                    // ending in onOrderAssigned with the server's order info.
                                    if (result.isSuccess()) {
                                        EventBus.getDefault()
                                                .post(
                                                        new RouteSelectEvent(
                                                                model.getOrderEntity().getOrderId(),
                                                                model.getOrderEntity().getStatus(),
                                                                true));
                                        view.onOrderAssigned(
                                                model.getOrderEntity(),
                                                result.data);
                                    } else {
                                        ApiErrorHelper.reportResult(result);
                                        view.showStatus(result.retcode);
                                    }
                                },
                                error -> {
                                    if (PatchProxy.proxy(
                                                    new Object[] {error},
                                                    this,
                                                    changeQuickRedirect,
                                                    false,
                                                    15798,
                                                    new Class[] {Throwable.class},
                                                    void.class)
                                            .isSupported) {
                                        return;
                                    }
                                    // Errors thrown anywhere in the chain, including during the
                                    // photo upload, are logged and shown here under the
                                    // update-order label.
                                    LogUtils.logError("p2p update order error: ", error);
                                    ApiErrorHelper.showThrowable(error);
                                    view.showStatus(0);
                                });
    }

    /*
     * 步骤 1/2（updateOrder）：提交订单或原因变化的结果给服务端
     */

    /**
     * Request update order single.
     *
     * @param model the model
     * @param entity the entity
     * @param originStatus the origin status
     * @return the single
     */
    public final Single<Result<P2PUpdateOrderInfo>> requestUpdateOrder(
            UpdateOrderModel model, P2POrderEntity entity, int originStatus) {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(
                        new Object[] {model, entity, new Integer(originStatus)},
                        this,
                        changeQuickRedirect,
                        false,
                        15787,
                        new Class[] {
                            UpdateOrderModel.class, P2POrderEntity.class, Integer.TYPE
                        },
                        Single.class);
        if (proxyResult.isSupported) {
            return (Single<Result<P2PUpdateOrderInfo>>) proxyResult.result;
        }
        // Once an update has strictly succeeded, its info is reused for every later call on this
        // presenter. Nothing shown ever resets the reference, so the order endpoint is not called
        // twice and the signature photo is not resent.
        P2PUpdateOrderInfo orderStatusResult = updatedOrderInfo.get();
        if (orderStatusResult != null) {
            return Single.just(new Result<>(orderStatusResult));
        }
        // The signature photo is sent under the form name file[0], while extra photos later use
        // file1 to file3; the origin-status update, confirmed-delivery and, by the call
        // signatures, on-hold requests differ in whether they use this part.
        MultipartBody.Part signaturePhoto =
                PhotoUtils.createFilePart(
                        2,
                        model.getSignaturePhotoPath(),
                        "file[0]",
                        "photo.jpg");
        String trackingNumber = model.getTrackingNumber();
        P2PDriverApiService apiService = ServiceProvider.getInstance().getP2pService();

        // Stays null when the model is none of the three handled types, or when an on-hold model
        // has an origin status other than 2, 5 or 8; that case ends in the -10 result below.
        Single<Result<P2PUpdateOrderInfo>> single = null;

        if (model instanceof P2PUpdateOrderModel) {
            P2PUpdateOrderModel updateOrderModel = (P2PUpdateOrderModel) model;
            P2PUpdateOrderParams updateOrderParams = updateOrderModel.getUpdateOrderParams();
            // Origin status 2 sends the signature and tracking number to the pickup confirmation
            // endpoint; every other origin status goes to the returned confirmation endpoint.
            single =
                    updateOrderModel.getOriginStatus() == 2
                            ? apiService.confirmPickupWithTracking(
                                    trackingNumber, updateOrderParams, signaturePhoto)
                            : apiService.confirmReturned(
                                    trackingNumber, updateOrderParams, signaturePhoto);
        } else if (model instanceof P2PRecipientModel) {
            P2PRecipientModel recipientModel = (P2PRecipientModel) model;
            // Delivery confirmation always uses the same endpoint, whatever the origin status, and
            // includes the signature photo part.
            single =
                    apiService.confirmDelivered(
                            trackingNumber,
                            recipientModel.getUpdateOrderParams(),
                            signaturePhoto);
        } else if (model instanceof P2POnHoldModel) {
            P2POnHoldModel updateOrderModel = (P2POnHoldModel) model;
            // On-hold reports send only the update parameters; the signature part built above is
            // not passed to any of these three calls.
            P2PUpdateOrderParams updateOrderParams = updateOrderModel.getUpdateOrderParams();
            // Origin status 2 reports a pickup failure, 5 a delivery hold and 8 a return hold;
            // there is no default branch, so any other value leaves single null.
            switch (updateOrderModel.getOriginStatus()) {
                case 2:
                    single = apiService.reportPickupFail(updateOrderParams);

                    break;
                case 5:
                    single = apiService.deliveryOnHold(updateOrderParams);

                    break;
                case 8:
                    single = apiService.returnOnHold(updateOrderParams);

                    break;
            }
        }

        if (single != null) {
            return single.map(
                    result -> {
                        PatchProxyResult mapProxyResult =
                                PatchProxy.proxy(
                                        new Object[] {entity, model, result},
                                        this,
                                        changeQuickRedirect,
                                        false,
                                        15789,
                                        new Class[] {
                                            P2POrderEntity.class,
                                            UpdateOrderModel.class,
                                            Result.class
                                        },
                                        Result.class);
                        if (mapProxyResult.isSupported) {
                            return (Result<P2PUpdateOrderInfo>) mapProxyResult.result;
                        }
                        // On strict success the final status from the server picks the event
                        // flags. For example, status 3 gives completed true and the fourth flag
                        // true, status 5 gives false and true, and status 4 gives false and false.
                        if (result.isStrictSuccess()) {
                            int finalStatus = result.data.getStatus();
                            boolean completed = isCompletedStatus(finalStatus);
                            EventBus.getDefault()
                                    .post(
                                            new RouteSelectEvent(
                                                    entity.getOrderId(),
                                                    finalStatus,
                                                    completed,
                                                    completed || isFailedStatus(finalStatus)));

                            // The signature file is deleted only after a strict success, so a
                            // failed attempt keeps the photo on disk for the next try.
                            PhotoUtils.deleteFile(model.getSignaturePhotoPath());

                            // The caller's entity is changed in place; the handlers later read
                            // this same status when they post their own event.
                            entity.setStatus(finalStatus);
                            // Caching here is what lets a retry skip straight to the photo upload
                            // step in submitOrderWithPhotos.
                            updatedOrderInfo.set(result.data);

                            return result;
                        }
                        // Any non-strict result is rebuilt with null data but the same retcode and
                        // message, so callers never see partial data from a rejected update.
                        return new Result<P2PUpdateOrderInfo>(
                                null, result.retcode, result.message);
                    });
        }
        // Returned without any network call when no request could be built; the handlers then show
        // retcode -10 to the view.
        return Single.just(new Result<P2PUpdateOrderInfo>(null, -10));
    }

    /**
     * Delete extra photo files.
     *
     * @param model the model
     */
    public final void deleteExtraPhotoFiles(UpdateOrderModel model) {
        if (PatchProxy.proxy(
                        new Object[] {model},
                        this,
                        changeQuickRedirect,
                        false,
                        15788,
                        new Class[] {UpdateOrderModel.class},
                        void.class)
                .isSupported) {
            return;
        }
        // Exactly three extra photo slots, indices 0 to 2, are cleared, matching the three upload
        // parts built in submitOrderWithPhotos.
        final int MAX_PHOTOS = 3;
        for (int i = 0; i < MAX_PHOTOS; i++) {
            String extraPhotoPath = PhotoUtils.getExtraPhotoPath(model, i);
            PhotoUtils.deleteFile(extraPhotoPath);
        }
    }

    /**
     * Submit order with photos single.
     *
     * @param model the model
     * @param entity the entity
     * @param originStatus the origin status
     * @return the single
     */
    public final Single<Result<P2PUpdateOrderInfo>> submitOrderWithPhotos(
            UpdateOrderModel model, P2POrderEntity entity, int originStatus) {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(
                        new Object[] {model, entity, new Integer(originStatus)},
                        this,
                        changeQuickRedirect,
                        false,
                        15786,
                        new Class[] {
                            UpdateOrderModel.class, P2POrderEntity.class, Integer.TYPE
                        },
                        Single.class);
        if (proxyResult.isSupported) {
            return (Single<Result<P2PUpdateOrderInfo>>) proxyResult.result;
        }
        // requestUpdateOrder always runs first; the upload happens only inside its flatMap, so
        // photos are never sent for an update the server rejected.
        return requestUpdateOrder(model, entity, originStatus)
                .flatMap(
                        firstResult -> {
                            PatchProxyResult flatMapProxyResult =
                                    PatchProxy.proxy(
                                            new Object[] {model, firstResult},
                                            this,
                                            changeQuickRedirect,
                                            false,
                                            15791,
                                            new Class[] {UpdateOrderModel.class, Result.class},
                                            SingleSource.class);
                            if (flatMapProxyResult.isSupported) {
                                return (SingleSource<Result<P2PUpdateOrderInfo>>)
                                        flatMapProxyResult.result;
                            }
                            // A failed update or an update with no extra photos is passed through
                            // unchanged, so the photo upload runs only after a strict success with
                            // at least one extra photo.
                            if (firstResult.isStrictSuccess()) {
                                if (CollectionUtils.isEmpty(model.getExtraPhotos())) {
                                    return Single.just(firstResult);
                                }
                            } else {
                                return Single.just(firstResult);
                            }

                            final int MAX_PHOTOS = 3;
                            // Slots whose info lookup returns null stay null, and all three slots
                            // are passed to the upload call by position, so a photo keeps its slot
                            // index even when an earlier slot is empty.
                            MultipartBody.Part[] photoParts = new MultipartBody.Part[MAX_PHOTOS];
                            for (int i = 0; i < MAX_PHOTOS; i++) {
                                Pair<String, String> extraPhotoInfo =
                                        PhotoUtils.getExtraPhotoInfo(model, i);
                                if (extraPhotoInfo != null) {
                                    // Slot i is sent under the form name file1, file2 or file3,
                                    // with the upload file name that the model gives for the same
                                    // index.
                                    photoParts[i] =
                                            PhotoUtils.createFilePart(
                                                    2,
                                                    extraPhotoInfo.first,
                                                    "file" + (i + 1),
                                                    model.getExtraPhotoUploadFileName(i));
                                }
                            }

                            Map<String, P2PExtraPhotoInfoParams> extraPhotoInfoMap =
                                    new ArrayMap<>();
                            // Location and time metadata are collected only when the upload order
                            // type is 2; otherwise an empty map is sent with the photos.
                            if (model.getUploadImageOrderType() == 2) {
                                ArrayList<ExtraPhotoInfoBean> extraPhotos =
                                        model.getExtraPhotos();
                                if (extraPhotos != null && !extraPhotos.isEmpty()) {
                                    for (int i = 0; i < extraPhotos.size(); i++) {
                                        ExtraPhotoInfoBean extraPhoto = extraPhotos.get(i);
                                        boolean isValid =
                                                LocationUtils.isValidCoordinate(
                                                        extraPhoto.getLat(),
                                                        extraPhoto.getLng());
                                        long shootingTime = extraPhoto.getShootingTime();
                                        // A photo gets an entry if it has valid coordinates or a
                                        // nonzero shooting time. For example, invalid coordinates
                                        // with shooting time 1234 yield null latitude and
                                        // longitude, time 1234 and the photo source.
                                        if (isValid || shootingTime != 0) {
                                            // Entries are keyed by the same upload file name used
                                            // for the matching multipart slot, so the server can
                                            // pair each metadata entry with its file.
                                            extraPhotoInfoMap.put(
                                                    model.getExtraPhotoUploadFileName(i),
                                                    new P2PExtraPhotoInfoParams(
                                                            isValid ? Double.valueOf(extraPhoto.getLat()) : null,
                                                            isValid ? Double.valueOf(extraPhoto.getLng()) : null,
                                                            shootingTime == 0
                                                                    ? null
                                                                    : Long.valueOf(shootingTime),
                                                            extraPhoto.getPhotoFrom()));
                                        }
                                    }
                                }
                            }

                            // One parameter object is built from the model's tracking number,
                            // upload order type and sequence number, with the metadata map; the
                            // fourth argument is passed as null.
                            P2PUploadImageParams params =
                                    P2PUploadImageParams.newSingle(
                                            model.getTrackingNumber(),
                                            model.getUploadImageOrderType(),
                                            model.getSequenceNumber(),
                                            null,
                                            extraPhotoInfoMap);
                            // The upload goes through the task service, not the P2P driver service
                            // used for the order update, and sends all three photo slots, some of
                            // which may be null.
                            return ServiceProvider.getInstance()
                                    .getTaskService()
                                    .uploadChatImage(
                                            model.getTrackingNumber(),
                                            params,
                                            photoParts[0],
                                            photoParts[1],
                                            photoParts[2])
                                    .doOnSuccess(
                                            uploadImagesResult -> {
                                                if (PatchProxy.proxy(
                                                                new Object[] {
                                                                    model, uploadImagesResult
                                                                },
                                                                this,
                                                                changeQuickRedirect,
                                                                false,
                                                                15793,
                                                                new Class[] {
                                                                    UpdateOrderModel.class,
                                                                    Result.class
                                                                },
                                                                void.class)
                                                        .isSupported) {
                                                    return;
                                                }
                                                // Local extra photo files are removed only when the
                                                // upload reports success; on failure they stay so a
                                                // retry can upload them again.
                                                if (uploadImagesResult.isSuccess()) {
                                                    deleteExtraPhotoFiles(model);
                                                }
                                            })
                                    .map(
                                            uploadImagesResult -> {
                                                PatchProxyResult mapProxyResult =
                                                        PatchProxy.proxy(
                                                                new Object[] {
                                                                    firstResult, uploadImagesResult
                                                                },
                                                                null,
                                                                changeQuickRedirect,
                                                                true,
                                                                15792,
                                                                new Class[] {
                                                                    Result.class, Result.class
                                                                },
                                                                Result.class);
                                                if (mapProxyResult.isSupported) {
                                                    return (Result<P2PUpdateOrderInfo>)
                                                            mapProxyResult.result;
                                                }
                                                // On upload success the caller gets the original
                                                // order result. On upload failure the caller gets
                                                // the upload's retcode and message, even though the
                                                // order update itself already succeeded and is
                                                // cached.
                                                if (uploadImagesResult.isSuccess()) {
                                                    return firstResult;
                                                }
                                                return new Result<P2PUpdateOrderInfo>(
                                                        null,
                                                        uploadImagesResult.retcode,
                                                        uploadImagesResult.message);
                                            });
                        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(
                        () -> {
                            if (PatchProxy.proxy(
                                            new Object[] {},
                                            this,
                                            changeQuickRedirect,
                                            false,
                                            15790,
                                            new Class[] {},
                                            void.class)
                                    .isSupported) {
                                return;
                            }
                            // Runs once, however the chain ends, which balances the
                            // showLoading(true) in each handler.
                            view.showLoading(false);
                        });
    }

    /**
     * Is failed status boolean.
     *
     * @param status the status
     * @return the boolean
     */
    public static boolean isFailedStatus(int status) {
        // Returns true only for 5 and 6; combined with isCompletedStatus, it sets the fourth flag
        // of the event posted after a strict success.
        return status == 5 || status == 6;
    }

    /**
     * Is completed status boolean.
     *
     * @param status the status
     * @return the boolean
     */
    public static boolean isCompletedStatus(int status) {
        // Returns true only for 3 and 8; its result is both the third event flag and part of the
        // fourth in requestUpdateOrder.
        return status == 3 || status == 8;
    }
}
