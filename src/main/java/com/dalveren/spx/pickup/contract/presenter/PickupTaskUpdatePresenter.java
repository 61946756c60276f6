package com.dalveren.spx.pickup.contract.presenter;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.android.business.locate.model.GeoInfo;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.contract.BasePresenter;
import com.dalveren.sc.common.contract.BaseView;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.sc.store.db.assit.QueryBuilder;
import com.dalveren.spx.base.bean.PodWaterMarkBean;
import com.dalveren.spx.base.bean.config.ProofRuleItem;
import com.dalveren.spx.base.bean.photo.ExtraPhotoInfoBean;
import com.dalveren.spx.base.bean.photo.UploadUrlInfo;
import com.dalveren.spx.base.bean.sync.PickupPhotoInfoBean;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.location.GeoInfoProvider;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.model.UpdateOrderModel;
import com.dalveren.spx.base.network.NetClient;
import com.dalveren.spx.base.network.ServiceProvider;
import com.dalveren.spx.base.network.UploadPaths;
import com.dalveren.spx.base.tracker.BizTracker;
import com.dalveren.spx.base.update.greyscale.GreyScaleManager;
import com.dalveren.spx.base.utils.ImageFileUtil;
import com.dalveren.spx.base.utils.FeatureToggles;
import com.dalveren.spx.base.utils.LocationUtils;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.base.utils.StringListUtils;
import com.dalveren.spx.base.utils.ThreadUtils;
import com.dalveren.spx.pickup.bean.PickupSignatureParams;
import com.dalveren.spx.pickup.bean.PickupTaskDetailBean;
import com.dalveren.spx.pickup.bean.UpdateTaskParams;
import com.dalveren.spx.pickup.bean.handover.HandShakeHandoverParams;
import com.dalveren.spx.pickup.bean.handover.HandShakeSuccessInfo;
import com.dalveren.spx.pickup.bean.quick.QuickPickupSignatureParams;
import com.dalveren.spx.pickup.bean.quick.QuickPickupTaskInfo;
import com.dalveren.spx.pickup.bean.transfer.TransferOnHoldBean;
import com.dalveren.spx.pickup.bean.transfer.TransferOnHoldModel;
import com.dalveren.spx.pickup.bean.transfer.TransferOnHoldParams;
import com.dalveren.spx.pickup.contract.HandoverView;
import com.dalveren.spx.pickup.contract.HandShakeView;
import com.dalveren.spx.pickup.event.quick.QuickPickupEvent;
import com.dalveren.spx.pickup.geofence.bean.PickupOutOfReasonBean;
import com.dalveren.spx.pickup.model.HandShakeHandoverModel;
import com.dalveren.spx.pickup.model.PickupOnholdTaskModel;
import com.dalveren.spx.pickup.model.PickupPickupTaskModel;
import com.dalveren.spx.pickup.network.NetworkManager;
import com.dalveren.spx.pickup.offline.OfflinePickupScheduler;
import com.dalveren.spx.pickup.offline.PickupDownloadJob;
import com.dalveren.spx.pickup.offline.PickupUploadJob;
import com.dalveren.spx.pickup.offline.bean.OfflineUpdateTaskStatusBean;
import com.dalveren.spx.pickup.offline.store.PickupOrderCacheManager;
import com.dalveren.spx.pickup.utils.PickupUtils;
import com.dalveren.spx.pickup.PickupStringIds;
import com.dalveren.spx.proof.bean.UploadPhotoLocalBean;
import com.dalveren.spx.proof.job.ProcessorPhotoCompress;
import com.dalveren.spx.proof.job.ProcessorPhotoWatermark;
import com.dalveren.spx.proof.job.PickupProofJob;
import com.dalveren.spx.proof.ProofDataHelper;
import com.dalveren.spx.proof.ProofScheduler;
import com.dalveren.spx.proof.utils.PickupAsyncProofUtils;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;

/**
 * The view drives this presenter through the HandoverView entry points (onPickupTask,
 * onOnholdTask, onHandShakeLoaded, onTransferOnHold, onRefresh), and results go back through the
 * view field inherited from BasePresenter, which is checked for null before each callback because
 * the view may already be detached when a result arrives.
 */
public class PickupTaskUpdatePresenter extends BasePresenter<HandShakeView> implements HandoverView {

    private static final String TAG = "PickupTaskUpdatePresenter";

    /**
     * Passed, together with a per-method integer id and the argument types, to every
     * PatchProxy.proxy call in this class; when the returned PatchProxyResult reports isSupported,
     * the calling method returns that result (or simply returns) and its own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Filled by uploadSignature after a successful upload and returned from then on without
     * uploading again, whatever model is passed, until onRefresh sets it back to null.
     */
    public PickupSignatureUrls pickupSignatureCache;
    /**
     * Set by uploadExtraPhotos to the data of a successful upload; while its getTotal() is above
     * zero, uploadExtraPhotos returns it and skips compressing and uploading. Cleared only by
     * onRefresh.
     */
    public UploadUrlInfo extraPhotoUploadInfo;
    /**
     * Written and read by both uploadHandShakeSignature and uploadHandoverSignature, so a URL pair
     * cached by one of them is also returned by the other until onRefresh clears it.
     */
    public HandoverSignatureUrls handoverSignatureCache;
    /**
     * Cache for uploadTransferSignature, with the same reuse-until-onRefresh rule as the other
     * signature caches.
     */
    public TransferSignatureUrls transferSignatureCache;
    /**
     * The one chain in flight; each entry point disposes it before assigning a new chain, so
     * callbacks of an earlier action stop reaching the view once a new action starts.
     */
    public Disposable subscription;
    /**
     * First extra photo prepared by syncUploadPickupProofPhoto, compressed and watermarked once
     * and reused on later attempts; once it is marked uploaded it is returned without a new
     * upload. Set back to null when its multipart part cannot be built and by onRefresh.
     */
    public UploadPhotoLocalBean firstExtraPhoto;
    /**
     * Per-photo location, shooting time and later the uploaded URL, rebuilt by uploadExtraPhotos
     * on each upload attempt; the synchronous branch of onHoldTaskWithProof copies it into the
     * request params after that upload finishes.
     */
    public List<PickupPhotoInfoBean> photoInfoList = new ArrayList<>();

    /**
     * 删除压缩后的凭证照片
     */
    public static void releaseExtraPhotos(UpdateOrderModel model) {
        // Static and called with a null receiver, so the PatchProxy check here passes null instead
        // of this.
        if (PatchProxy.proxy(new Object[] {model}, null, changeQuickRedirect, true, 22149, new Class[] {UpdateOrderModel.class}, Void.TYPE).isSupported) {
            return;
        }

        // Indexes 0 to 2 match the three slots that uploadExtraPhotos compresses, so every
        // compressed copy it may have written is removed; deleteFileIfExists lets indexes that
        // never produced a file pass without error.
        for (int i = 0; i < 3; i++) {
            ImageFileUtil.deleteFileIfExists(ImageFileUtil.getCompressedExtraPhotoPath(model, i));
        }
    }

    /**
     * Builds the upload bean for one signature image; location comes from the model's signature
     * coordinates rather than from a photo, and the time is server time converted from
     * milliseconds to seconds, for example 123456789 ms becomes 123456.
     */
    public final UploadPhotoLocalBean createPickupSignaturePhoto(@NonNull PickupPickupTaskModel model, @NonNull String photoPath, @NonNull String filename, boolean isOffline) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{model, photoPath, filename, new Byte(isOffline ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 22146, new Class[]{PickupPickupTaskModel.class, String.class, String.class, Boolean.TYPE}, UploadPhotoLocalBean.class);
        if (proxyResult.isSupported) {
            return (UploadPhotoLocalBean) proxyResult.result;
        }

        Logger2.info(TAG, "generateSignaturePhotoData " + "filePath=" + photoPath + ", fileName=" + filename + ", isOffline=" + isOffline);
        final UploadPhotoLocalBean photoLocalData = new UploadPhotoLocalBean(photoPath,
                2,
                90,
                AccountManager.getInstance().getUidString(),
                model.getSequenceNumber(),
                model.getTrackingNumber(),
                model.getUploadImageOrderType(),
                filename,
                model.getSignatureLat(),
                model.getSignatureLng(),
                NetClient.getServerTime() / 1000L);
        photoLocalData.setSignature(1);
        // Both ids are the task id for this order type; every other type stores the pickup id list
        // joined into one string, so the same bean layout covers a single task and several orders.
        if (model.getUploadImageOrderType() == 101) {
            // 快包任务
            photoLocalData.setQuickPickupTaskId(model.getTaskId());
            photoLocalData.setMultipleIds(model.getTaskId());
        } else {
            photoLocalData.setMultipleIds(StringListUtils.joinList(model.getPickupIdList()));
        }
        // Signature beans start with status 1, while syncUploadPickupProofPhoto sets status 2 on
        // its bean once the server has returned a URL.
        photoLocalData.setStatus(1);
        photoLocalData.setTrackPhotoCount(model.getExtraPhotoCount());
        photoLocalData.setTotalOrderCount(model.getTotalOrderCount());
        photoLocalData.setOffline(isOffline);
        return photoLocalData;
    }

    @NonNull
    public final List<UploadPhotoLocalBean> buildUploadPhotoBeans(@NonNull UpdateOrderModel model, boolean isOffline, int skipCount) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{model, new Byte(isOffline ? (byte) 1 : (byte) 0), new Integer(skipCount)}, this, changeQuickRedirect, false, 22137, new Class[]{UpdateOrderModel.class, Boolean.TYPE, Integer.TYPE}, List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }

        String uid = AccountManager.getInstance().getUidString();
        List<UploadPhotoLocalBean> uploadPhotoList = new ArrayList<>();
        List<ExtraPhotoInfoBean> photoList = model.getExtraPhotos();
        // The loop index stays the photo's original index, so getExtraPhotoUploadFileName(i) names
        // a file by its place in the model even when earlier photos are skipped.
        for (int i = skipCount; i < photoList.size(); i++) {
            ExtraPhotoInfoBean info = photoList.get(i);
            String photoPath = info.getImagePath();
            // Unlike signature beans, each proof bean takes its own coordinates and shooting time
            // from the photo info.
            final UploadPhotoLocalBean photoLocalData = new UploadPhotoLocalBean(photoPath,
                    2,
                    -1,
                    uid,
                    model.getSequenceNumber(),
                    model.getTrackingNumber(),
                    model.getUploadImageOrderType(),
                    model.getExtraPhotoUploadFileName(i),
                    info.getLat(),
                    info.getLng(),
                    info.getShootingTime());

            // Only pickup models get task ids and the total order count here; for other models the
            // caller fills ids afterwards, as uploadHandshakeProofWithDataFix does.
            if (model instanceof PickupPickupTaskModel) {
                PickupPickupTaskModel pickupModel = (PickupPickupTaskModel) model;
                if (pickupModel.getUploadImageOrderType() == 101) {
                    // 快包任务
                    photoLocalData.setQuickPickupTaskId(pickupModel.getTaskId());
                    photoLocalData.setMultipleIds(pickupModel.getTaskId());
                } else {
                    photoLocalData.setMultipleIds(StringListUtils.joinList(pickupModel.getPickupIdList()));
                }

                photoLocalData.setTotalOrderCount(pickupModel.getTotalOrderCount());
            }
            photoLocalData.setPhotoFrom(info.getPhotoFrom());
            photoLocalData.setTrackPhotoCount(model.getExtraPhotoCount());
            photoLocalData.setOffline(isOffline);
            photoLocalData.setRequiredNetwork(1);

            // 压缩照片
            new ProcessorPhotoCompress(photoLocalData, isOffline, false).run();
            uploadPhotoList.add(photoLocalData);
            Logger2.info(TAG, "getUploadPhotoLocalBeans " + "isOffline=" + isOffline + ", index=" + i + ", photo=" + photoLocalData);
        }
        return uploadPhotoList;
    }

    /**
     * Combines a compression result (file path first, quality second) with the photo's location
     * and time into watermark input; the pair's second value is unboxed, so it must not be null.
     */
    public final PodWaterMarkBean createWaterMarkBean(@NonNull Pair<String, Integer> compressResult, @NonNull UpdateOrderModel model, @NonNull ExtraPhotoInfoBean photoInfo) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{compressResult, model, photoInfo}, this, changeQuickRedirect, false, 22144, new Class[]{Pair.class, UpdateOrderModel.class, ExtraPhotoInfoBean.class}, PodWaterMarkBean.class);
        if (proxyResult.isSupported) {
            return (PodWaterMarkBean) proxyResult.result;
        }

        final String photoPath = compressResult.first;
        final Integer quality = compressResult.second;
        PodWaterMarkBean bean = new PodWaterMarkBean();
        bean.setFilePath(photoPath);
        bean.setPhotoQuality(quality.intValue());
        bean.setRealShootTimeInMills(photoInfo.getShootingTime());
        bean.setLat(photoInfo.getLat());
        bean.setLng(photoInfo.getLng());

        // Tracking number choice: a pickup model of order type 101 with a non-empty task id uses
        // the task id, any other pickup model or a 101 model with an empty task id uses its
        // tracking number, an on-hold model uses its tracking number, and any other model type
        // leaves it unset.
        if (model instanceof PickupPickupTaskModel) {
            PickupPickupTaskModel pickupModel = (PickupPickupTaskModel) model;
            if (pickupModel.getUploadImageOrderType() == 101) {
                // 快包任务
                if (!TextUtils.isEmpty(pickupModel.getTaskId())) {
                    bean.setTrackingNumber(pickupModel.getTaskId());
                } else {
                    bean.setTrackingNumber(pickupModel.getTrackingNumber());
                }
            } else {
                bean.setTrackingNumber(pickupModel.getTrackingNumber());
            }
        } else if (model instanceof PickupOnholdTaskModel) {
            final PickupOnholdTaskModel onholdModel = (PickupOnholdTaskModel) model;
            bean.setTrackingNumber(onholdModel.getTrackingNumber());
        }

        return bean;
    }

    /**
     * Records an on-hold action locally: saves extra photo beans to the proof database, marks the
     * cached task detail with status 15 and stores a status-15 request for the offline scheduler
     * to send later. The returned Single emits a Result holding that request with retcode 0 and
     * fails only if one of these local steps throws.
     */
    public final Single<Result<Object>> offlineOnHoldTask(@NonNull PickupOnholdTaskModel model) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 22148, new Class[]{PickupOnholdTaskModel.class}, Single.class);
        if (proxyResult.isSupported) {
            return (Single) proxyResult.result;
        }

        Logger2.info(TAG, "offlineOnHoldTask " + "start taskId=" + model.getTrackingNumber());
        // Deferred so the database and scheduler work happens when the chain is subscribed, which
        // onOnholdTask does on the io scheduler, and not on the thread that calls this method.
        return Single.defer(() -> {
            PatchProxyResult deferProxyResult = PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 22151, new Class[]{PickupOnholdTaskModel.class}, SingleSource.class);
            if (deferProxyResult.isSupported) {
                return (SingleSource<Result<Object>>) deferProxyResult.result;
            }

            final List<UploadPhotoLocalBean> photoDataList;
            // Photos are built, compressed and saved only when the model has any; an on-hold
            // without photos goes straight to the status request.
            if (!StringCheckUtil.isCollectionEmpty(model.getExtraPhotos())) {
                photoDataList = buildUploadPhotoBeans(model, true, 0);

                // 插入db
                ProofDataHelper.getDatabase().save(photoDataList);

                ProofScheduler.getInstance().notifyFileCountChanged();
            }

            // 构建task on hold状态
            OfflineUpdateTaskStatusBean task = OfflineUpdateTaskStatusBean.createWithReasonAndRemark(model.getTrackingNumber(),
                    15,
                    NetClient.getServerTime(),
                    model.getOnHoldReason(),
                    model.getRemark(),
                    model.getSenderName());
            task.setOutOfAreaReason(model.getOutOfAreaReason());

            // 刷新本地数据状态
            final PickupDownloadJob detailJob = OfflinePickupScheduler.getInstance().getOrCreateDetailJob(model.getTrackingNumber());
            PickupTaskDetailBean detailBean = detailJob.getCachedTaskDetail();
            if (detailBean != null) {
                detailBean.setStatus(15);
                detailJob.updateTaskDetail(detailBean);
            }

            // 保存并触发调度更新任务状态
            final PickupUploadJob uploadJob = OfflinePickupScheduler.getInstance().getOrCreateUploadJob(model.getTrackingNumber());
            uploadJob.saveRequest(task);
            OfflinePickupScheduler.getInstance().addUpload(uploadJob);

            return Single.just(new Result<>(task, 0));
        });
    }

    /**
     * Handover sign: uploads the operator and driver signatures and all extra photos at the same
     * time, builds handover params from the URLs, then calls one of four sign endpoints chosen by
     * isQuickPickup and AppEnvironment.isVariantA2().
     */
    public final void handoverSign(@NonNull PickupPickupTaskModel model, boolean isQuickPickup) {
        if (PatchProxy.proxy(new Object[]{model, new Byte(isQuickPickup ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 22125, new Class[]{PickupPickupTaskModel.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        Logger2.info(TAG, "handoverSign " + "start taskId=" + model.getTrackingNumber() + ", isQuickPickup=" + isQuickPickup);
        DisposableUtils.dispose(subscription);
        // The loading indicator is shown right away; the doFinally below hides it once the chain
        // succeeds, fails or is disposed.
        showLoading(true);
        subscription = uploadHandoverSignature(model)
                .zipWith(uploadExtraPhotos(model), (signRet, extraRet) -> {
                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {model, signRet, extraRet}, null, changeQuickRedirect, true, 22200, new Class[] {PickupPickupTaskModel.class, Result.class, Result.class}, Result.class);
                    if (proxyResult.isSupported) {
                        return (Result<PickupSignatureParams>) proxyResult.result;
                    }

                    if (!signRet.isSuccess()) {
                        return new Result<PickupSignatureParams>(null, signRet.retcode, signRet.message);
                    }

                    if (!extraRet.isSuccess()) {
                        return new Result<PickupSignatureParams>(null, extraRet.retcode, extraRet.message);
                    }

                    // Either upload may succeed with null data, for example when no signature was
                    // drawn or there are no extra photos, so each URL read is guarded and null is
                    // passed for the missing part.
                    ArrayList<String> orderList = model.getPickupIdList();
                    final String opSignUrl = signRet.data != null ? signRet.data.operatorSignUrl : null;
                    final String driverSignUrl = signRet.data != null ? signRet.data.driverSignUrl : null;
                    final ProofRuleItem rule = model.getProofRule();
                    final String remark = model.getRemark();
                    final PickupSignatureParams params = PickupSignatureParams.newHandoverParams(orderList,
                            opSignUrl,
                            driverSignUrl,
                            rule,
                            remark,
                            extraRet.data != null ? extraRet.data.getUrlList() : null,
                            model.getSignatory());

                    return new Result<>(params);
                })
                .flatMap((Function<Result<PickupSignatureParams>, SingleSource<Result<Object>>>) param -> {
                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {new Byte(isQuickPickup ? (byte) 1 : (byte) 0), param}, null, changeQuickRedirect, true, 22199, new Class[] {Boolean.TYPE, Result.class}, SingleSource.class);
                    if (proxyResult.isSupported) {
                        return (SingleSource) proxyResult.result;
                    }

                    // Only a strictly successful params result leads to a request; any other
                    // result is passed on with its retcode and message and no network call is
                    // made.
                    if (param.isStrictSuccess()) {
                        PickupSignatureParams signatureParams = param.data;
                        if (isQuickPickup) {
                            return AppEnvironment.isVariantA2() ? NetworkManager.getInstance().getShortTimeoutService().handoverQuickPickupTaskSign(signatureParams) :
                                    NetworkManager.getInstance().getShortTimeoutService().handoverQuickPickupSign(signatureParams);
                        } else {
                            return AppEnvironment.isVariantA2() ? NetworkManager.getInstance().getShortTimeoutService().handoverPickupTaskSignV4(signatureParams) :
                                    NetworkManager.getInstance().getShortTimeoutService().handoverPickupTaskSign(signatureParams);
                        }
                    } else {
                        return Single.just(new Result<>(null, param.retcode, param.message));
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22198, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }

                    showLoading(false);
                })
                .subscribe(data -> {
                        if (PatchProxy.proxy(new Object[] { model, data }, this, changeQuickRedirect, false, 22197, new Class[] { PickupPickupTaskModel.class, Result.class }, Void.TYPE).isSupported) {
                            return;
                        }

                        Logger2.info(TAG, "handoverSign " + "end taskId=" + model.getTrackingNumber() + ", result=" + data);
                        if (data.isSuccess()) {
                            final BaseView view = this.view;
                            if (view != null) {
                                // Handle success.
                                ((HandShakeView) view).onHandShakeFailed();
                            }
                        } else {
                            // Handle failure.
                            ApiErrorHelper.reportResult(data);
                        }
                    },
                    throwable -> {
                        if (PatchProxy.proxy(new Object[] { model, throwable }, null, changeQuickRedirect, true, 22196, new Class[] { PickupPickupTaskModel.class, Throwable.class }, Void.TYPE).isSupported) {
                            return;
                        }

                        Logger2.warn(TAG, "handoverSign " + "error taskId=" + model.getTrackingNumber() + ", error: " + throwable);
                        ApiErrorHelper.showThrowable(throwable);
                    });
    }

    /**
     * 离线签收：签名和凭证照片写入db，并保存任务状态等待调度上传
     */
    public final Single<Result<Object>> offlineSignPickupTask(@NonNull PickupPickupTaskModel photoModel, boolean isAsyncUpload) {
        // Nothing is uploaded here; isAsyncUpload is only recorded on each queued request. The
        // chain is deferred so all database work runs on the subscribing io thread.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{photoModel, new Byte(isAsyncUpload ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 22145, new Class[]{PickupPickupTaskModel.class, Boolean.TYPE}, Single.class);
        if (proxyResult.isSupported) {
            return (Single) proxyResult.result;
        }

        Logger2.info(TAG, "offlineSignPickupTask " + "start taskId=" + photoModel.getTrackingNumber());
        return Single.defer(() -> {
            PatchProxyResult deferProxyResult = PatchProxy.proxy(new Object[]{photoModel, new Byte(isAsyncUpload ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 22152, new Class[]{PickupPickupTaskModel.class, Boolean.TYPE}, SingleSource.class);
            if (deferProxyResult.isSupported) {
                return (SingleSource<Result<Object>>) deferProxyResult.result;
            }

            final List<UploadPhotoLocalBean> photoDataList = new ArrayList<>();
            // A signature is queued only when its file exists; the bean is built from the original
            // path and then pointed at the copy made by copyPickupAsyncSignature.
            if (ImageFileUtil.fileExists(photoModel.getSellerPhotoPath())) {
                final UploadPhotoLocalBean data = createPickupSignaturePhoto(photoModel, photoModel.getSellerPhotoPath(), "seller_sign.jpg", true);
                final String copyPath = PickupAsyncProofUtils.copyPickupAsyncSignature(data.getPhotoPath(),
                        data.getTrackingNumber(),
                        "seller_sign.jpg",
                        1);
                data.setPhotoPath(copyPath);
                photoDataList.add(data);
            }

            if (ImageFileUtil.fileExists(photoModel.getDriverPhotoPath())) {
                final UploadPhotoLocalBean data = createPickupSignaturePhoto(photoModel, photoModel.getDriverPhotoPath(), "driver_sign.jpg", true);
                final String copyPath = PickupAsyncProofUtils.copyPickupAsyncSignature(data.getPhotoPath(),
                        data.getTrackingNumber(),
                        "driver_sign.jpg",
                        1);
                data.setPhotoPath(copyPath);
                photoDataList.add(data);
            }

            // 删除关联的proof记录
            List<String> orderList = photoModel.getPickupIdList();
            // For each pickup id, earlier proof rows of the current user whose tracking number
            // equals that id are deleted before the new rows are saved below; saving first would
            // let this delete remove rows that belong to the current sign.
            for (String orderTaskId : orderList) {
                final List<UploadPhotoLocalBean> deleteList = ProofDataHelper.getDatabase().query(QueryBuilder.create(UploadPhotoLocalBean.class)
                        .whereEquals("userId", AccountManager.getInstance().getUidString())
                        .whereAppendAnd()
                        .whereEquals("trackingNumber", orderTaskId));
                ProofDataHelper.getDatabase().delete(deleteList);

                // 刷新本地数据状态
                final PickupDownloadJob detailJob = OfflinePickupScheduler.getInstance().getOrCreateDetailJob(orderTaskId);
                PickupTaskDetailBean detailBean = detailJob.getCachedTaskDetail();
                if (detailBean != null) {
                    // For example a cached detail with a picked-up count of 3 gets status 7 and a
                    // completed quantity of 3, while a count of 0 gets status 13 and a completed
                    // quantity of 0.
                    if (detailBean.getPickedUpTabCount() > 0) {
                        detailBean.setStatus(7);
                    } else {
                        detailBean.setStatus(13);
                    }
                    detailBean.setPickupCompleteOrderQuantity(detailBean.getPickedUpTabCount());
                    detailJob.updateTaskDetail(detailBean);
                }
            }

            // All extra photos are included (skipCount 0) and compressed now, since offline
            // nothing has been uploaded yet; this call expects getExtraPhotos() to be non-null.
            final List<UploadPhotoLocalBean> extraPhotos = buildUploadPhotoBeans(photoModel, true, 0);
            photoDataList.addAll(extraPhotos);

            // 插入db
            if (!photoDataList.isEmpty()) {
                ProofDataHelper.getDatabase().save(photoDataList);

                // 引起ProofScheduler的调度
                ProofScheduler.getInstance().notifyFileCountChanged();
            }

            // 将 task 插入db
            for (String orderTaskId : orderList) {
                // One status-7 request is queued per pickup id, and each request also carries the
                // full order list through setMultipleTaskIdList.
                OfflineUpdateTaskStatusBean task = OfflineUpdateTaskStatusBean.createWithRemarkAndSequence(orderTaskId,
                        7,
                        NetClient.getServerTime(),
                        photoModel.getRemark(),
                        photoModel.getSenderName(),
                        photoModel.getSequenceNumber());
                // Defaults to an empty string; when several reasons match this order and are
                // marked out of area, the last one in the list wins. getOutOfAreaReasons() is
                // iterated directly, so it must be non-null.
                String outOfAreaReason = "";
                for (PickupOutOfReasonBean model : photoModel.getOutOfAreaReasons()) {
                    if (model.isOutOfArea() && TextUtils.equals(model.getPickupTaskId(), orderTaskId)) {
                        outOfAreaReason = model.getOutOfAreaReason();
                    }
                }
                task.setOutOfAreaReason(outOfAreaReason);
                task.setPickupAsync(isAsyncUpload);
                task.setTotalOrderCount(photoModel.getTotalOrderCount());
                task.setOnholdProofInfoList(photoModel.getOnHoldProofInfoList());
                task.setMultipleTaskIdList(orderList);
                final PickupUploadJob uploadJob = OfflinePickupScheduler.getInstance().getOrCreateUploadJob(orderTaskId);
                uploadJob.saveRequest(task);
                OfflinePickupScheduler.getInstance().addUpload(uploadJob);
            }

            // The emitted Result has null data and retcode 0 whatever was queued.
            return Single.just(new Result<Object>(null, 0));
        });
    }

    @Deprecated
    public final Single<Result<Object>> onHoldTaskWithProof(@NonNull PickupOnholdTaskModel model, boolean isAsyncUploadSupported) {
        Logger2.info(TAG, "support task on-hold async upload proof: " + isAsyncUploadSupported());
        if (isAsyncUploadSupported) {
            final UpdateTaskParams params = new UpdateTaskParams(Collections.singletonList(model.getTrackingNumber()),
                    15,
                    Integer.valueOf(model.getOnHoldReason()),
                    model.getRemark(),
                    model.getExtraPhotoCount() > 0 ? Collections.singletonList(String.valueOf(model.getExtraPhotoCount())) : null);
            params.setSenderName(model.getSenderName());
            params.setOutOfAreaReason(model.getOutOfAreaReason());
            params.setIsAsyncUploadProof(1);
            return NetworkManager.getInstance().getShortTimeoutService().batchUpdatePickupTasks(params)
                    .map(result -> {
                        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{model, result}, this, changeQuickRedirect, false, 22173, new Class[]{PickupOnholdTaskModel.class, Result.class}, Result.class);
                        if (proxyResult.isSupported) {
                            return (Result<Object>) proxyResult.result;
                        }

                        // This map runs on the thread that delivers the network response, and
                        // uploadOnHoldProofAsync compresses photos synchronously, so the Result
                        // reaches subscribers only after the photo beans are built and queued.
                        if (result.isStrictSuccess()) {
                            // onhold成功后，上传相关的图片
                            uploadOnHoldProofAsync(model);
                        }

                        return result;
                    });
        } else {
            return uploadExtraPhotos(model)
                    .flatMap(retExtraPhoto -> {
                        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{model, retExtraPhoto}, this, changeQuickRedirect, false, 22172, new Class[]{PickupOnholdTaskModel.class, Result.class}, SingleSource.class);
                        if (proxyResult.isSupported) {
                            return (SingleSource<Result<Object>>) proxyResult.result;
                        }

                        if (retExtraPhoto.isSuccess()) {
                            UpdateTaskParams params = new UpdateTaskParams(Collections.singletonList(model.getTrackingNumber()),
                                    15,
                                    Integer.valueOf(model.getOnHoldReason()),
                                    model.getRemark(),
                                    retExtraPhoto.data != null ? retExtraPhoto.data.getUrlList() : null);
                            params.setSenderName(model.getSenderName());
                            // photoInfoList was refilled, and given its URLs, by the
                            // uploadExtraPhotos step that produced retExtraPhoto, so it matches
                            // this upload.
                            params.setPhotoInfoList(photoInfoList);
                            params.setOutOfAreaReason(model.getOutOfAreaReason());

                            return NetworkManager.getInstance().getShortTimeoutService().batchUpdatePickupTasks(params);
                        } else {
                            return Single.just(new Result<Object>(null, retExtraPhoto.retcode, retExtraPhoto.message));
                        }
                    });
        }
    }

    /**
     * 上门交接
     */
    public final void pickupSign(@NonNull PickupPickupTaskModel model) {
        // Beyond the existing note: the offline path only queues local records, while the online
        // path first gets signature and photo data (placeholders after a location fetch in async
        // mode, real URLs in sync mode), then calls confirmPickupSign and, on strict success,
        // queues the remaining proof uploads.
        if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 22126, new Class[]{PickupPickupTaskModel.class}, Void.TYPE).isSupported) {
            return;
        }

        PickupUtils.beginPickupSign();
        // A tracing span is started as a child of the pickup sign parent and finished in the
        // success consumer with the result's retcode, alongside PickupUtils.endPickupSign.
        final io.opentracing.Span oneTrackSpan = com.dalveren.sc.tracing.CachingTracer.getCurrent().buildSpan("/ux/api/driver/fm/pickup/unify/submit").asChildOf(PickupUtils.getPickupSignParent()).start();

        Logger2.info(TAG, "pickupSign " + "start taskId=" + model.getTrackingNumber());
        DisposableUtils.dispose(subscription);
        showLoading(true);

        // Read once here so every later stage of this submit sees the same async choice even if
        // the greyscale setting changes meanwhile.
        final boolean isAsyncUpload = isAsyncUploadSupported();
        // elapsedRealtime is monotonic and ignores wall clock changes; for example a start of
        // 10000 and a success at 12350 logs a duration of 2350 ms.
        final long signStartElapsedRealtime = SystemClock.elapsedRealtime();
        Logger2.info(TAG, "support pickup async:" + isAsyncUpload);
        final Single<Result<Object>> signSingle;
        // In offline-capable mode none of the online steps below run: no location fetch, no
        // confirm request and no proof queueing.
        if (FeatureToggles.isOfflineCapable()) {
            signSingle = offlineSignPickupTask(model, isAsyncUpload);
        } else {
            // Holders let the lambdas share values they set later; in the sync path nothing sets
            // the coordinates, so they stay 0.0 and only isValidCoordinate decides whether they
            // are sent.
            AtomicReference<UploadPhotoLocalBean> mediumPic = new AtomicReference<>();
            AtomicReference<Double> mLng = new AtomicReference<>(0.0D);
            AtomicReference<Double> mLat = new AtomicReference<>(0.0D);
            Single<Result<PickupSignatureParams>> signatureSingle = isAsyncUpload ?
                    GeoInfoProvider.fetchGeoForFm("pickup-sign")
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .flatMap((Function<GeoInfo, SingleSource<Result<PickupSignatureParams>>>) geoInfo -> {
                            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{mLng, mLat, model, geoInfo}, this, changeQuickRedirect, false, 22189, new Class[]{AtomicReference.class, AtomicReference.class, PickupPickupTaskModel.class, GeoInfo.class}, SingleSource.class);
                            if (proxyResult.isSupported) {
                                return (SingleSource) proxyResult.result;
                            }

                            mLng.set(geoInfo.getLng());
                            mLat.set(geoInfo.getLat());
                            return buildAsyncPickupSignatureParams(model);
                        }) : syncUploadPickupProof(model, mediumPic);
            signSingle = signatureSingle.flatMap((Function<Result<PickupSignatureParams>, SingleSource<Result<Object>>>) ret -> {
                        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {mLat, mLng, new Byte(isAsyncUpload ? (byte) 1 : (byte) 0), model, ret}, this, changeQuickRedirect, false, 22186, new Class[] {AtomicReference.class, AtomicReference.class, Boolean.TYPE, PickupPickupTaskModel.class, Result.class}, SingleSource.class);
                        if (proxyResult.isSupported) {
                            return (SingleSource) proxyResult.result;
                        }

                        if (ret.isStrictSuccess()) {
                            PickupSignatureParams params = ret.data;
                            // Coordinates are sent only when they pass
                            // LocationUtils.isValidCoordinate; otherwise the params keep whatever
                            // location they already had.
                            if (LocationUtils.isValidCoordinate(mLat.get(), mLng.get())) {
                                params.setLat(mLat.get());
                                params.setLng(mLng.get());
                            }
                            return NetworkManager.getInstance().getShortTimeoutService()
                                    .confirmPickupSign(params)
                                    .doOnError(throwable -> {
                                        if (PatchProxy.proxy(new Object[]{new Byte(isAsyncUpload ? (byte) 1 : (byte) 0), model, throwable}, this, changeQuickRedirect, false, 22188, new Class[]{Boolean.TYPE, PickupPickupTaskModel.class, Throwable.class}, Void.TYPE).isSupported) {
                                            return;
                                        }
                                        if (isAsyncUpload && throwable instanceof SocketTimeoutException) {
                                            Logger2.info(TAG, "data fix for pickup task: " + model.getTaskId());
                                            uploadPickupProofAsyncWithDataFix(model, true);
                                        }
                                        Logger2.error(TAG, throwable);
                                    })
                                    .map(value -> {
                                        PatchProxyResult mapProxyResult = PatchProxy.proxy(new Object[] {model, value}, null, changeQuickRedirect, true, 22187, new Class[] {PickupPickupTaskModel.class, Result.class}, Result.class);
                                        if (mapProxyResult.isSupported) {
                                            return (Result<Object>) mapProxyResult.result;
                                        }

                                        // sign成功后，清理db中对应的线下sign数据
                                        if (value.isSuccess()) {
                                            final List<String> orderList = model.getPickupIdList();
                                            for (String orderTaskId : orderList) {
                                                PickupOrderCacheManager.deletePickupTask(orderTaskId);
                                            }
                                        }
                                        return value;
                                    });
                        }
                        return Single.just(new Result<>(null, ret.retcode, ret.message));
                    })
                    .map(result -> {
                        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Long(signStartElapsedRealtime), new Byte(isAsyncUpload ? (byte) 1 : (byte) 0), model, mediumPic, result}, this, changeQuickRedirect, false, 22185, new Class[]{Long.TYPE, Boolean.TYPE, PickupPickupTaskModel.class, AtomicReference.class, Result.class}, Result.class);
                        if (proxyResult.isSupported) {
                            return (Result<Object>) proxyResult.result;
                        }

                        if (result.isStrictSuccess()) {
                            long spentTime = SystemClock.elapsedRealtime() - signStartElapsedRealtime;
                            Logger2.info(TAG, "pickup sign online time duration(ms): " + spentTime + ", use " + (isAsyncUpload ? "async" : "sync"));
                            if (isAsyncUpload) {
                                uploadPickupProofAsync(model);
                            } else {
                                // Sync mode queues the photos after the first one plus the already
                                // uploaded mediumPic; async mode queues all signatures and photos
                                // through uploadPickupProofAsync.
                                enqueuePickupProofOnline(model, mediumPic.get());
                            }
                            BizTracker.stopEvent("fm_time_np_total", true);
                        }

                        return result;
                    });
        }

        subscription = signSingle
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22184, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    // 延迟300毫秒关闭loading框
                    setLoadingDelayed(false, 300);
                })
                .subscribe(data -> {
                        if (PatchProxy.proxy(new Object[]{model, oneTrackSpan, data}, this, changeQuickRedirect, false, 22183, new Class[]{PickupPickupTaskModel.class, io.opentracing.Span.class, Result.class}, Void.TYPE).isSupported) {
                            return;
                        }

                        Logger2.info(TAG, "pickupSign " + "end taskId=" + model.getTrackingNumber() + ", result=" + data);
                        if (data.isSuccess()) {
                            final BaseView view = this.view;
                            if (view != null) {
                                // Handle success.
                                ((HandShakeView) view).onHandShakeFailed();
                            }
                        } else {
                            // Handle failure.
                            ApiErrorHelper.reportResult(data);
                        }
                        if (oneTrackSpan instanceof com.dalveren.sc.tracing.SpanImpl) ((com.dalveren.sc.tracing.SpanImpl) oneTrackSpan).finishWithType(data.retcode);
                        PickupUtils.endPickupSign(data.retcode);
                    },
                    throwable -> {
                        if (PatchProxy.proxy(new Object[]{model, throwable}, null, changeQuickRedirect, true, 22182, new Class[]{PickupPickupTaskModel.class, Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }

                        Logger2.warn(TAG, "pickupSign " + "error taskId=" + model.getTrackingNumber() + ", error: " + throwable);
                        ApiErrorHelper.showThrowable(throwable);
                    });
    }

    /**
     * 快包 上门交接
     */
    @Deprecated
    public final void quickPickupSign(@NonNull PickupPickupTaskModel model) {
        // Quick pickup sign: uploads seller and driver signatures alongside the first extra photo,
        // sends confirmQuickPickupSign, and on strict success queues the remaining photos through
        // enqueuePickupProofOnline with the uploaded first photo.
        Logger2.info(TAG, "quickPickupSign " + "start taskId=" + model.getTaskId());
        DisposableUtils.dispose(subscription);
        showLoading(true);

        final AtomicReference<UploadPhotoLocalBean> mediumPic = new AtomicReference<>();
        subscription = uploadSignature(model)
                .zipWith(syncUploadPickupProofPhoto(model), (signRet, extraRet) -> {
                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {mediumPic, model, signRet, extraRet}, null, changeQuickRedirect, true, 22195, new Class[] {AtomicReference.class, PickupPickupTaskModel.class, Result.class, Result.class}, Result.class);
                    if (proxyResult.isSupported) {
                        return (Result<QuickPickupSignatureParams>) proxyResult.result;
                    }

                    if (!signRet.isSuccess()) {
                        return new Result<QuickPickupSignatureParams>(null, signRet.retcode, signRet.message);
                    }

                    if (!extraRet.isSuccess()) {
                        return new Result<QuickPickupSignatureParams>(null, extraRet.retcode, extraRet.message);
                    }

                    // Kept so the later map can hand the uploaded first photo to
                    // enqueuePickupProofOnline.
                    mediumPic.set(extraRet.data);
                    final String taskId = model.getTaskId();
                    ArrayList<String> orderList = model.getPickupIdList();
                    final String sellerSignUrl = signRet.data != null ? signRet.data.sellerSignUrl : null;
                    final String driverSignUrl = signRet.data != null ? signRet.data.driverSignUrl : null;
                    final ProofRuleItem rule = model.getProofRule();
                    final String remark = model.getRemark();
                    final QuickPickupSignatureParams params = new QuickPickupSignatureParams(orderList,
                            sellerSignUrl,
                            driverSignUrl,
                            rule,
                            remark,
                            extraRet.data != null ? Collections.singletonList(extraRet.data.getPhotoUrl()) : null,
                            taskId,
                            model.getSignatory(),
                            null);
                    params.setSenderName(model.getSenderName());
                    params.setPhotoInfoListWithLocalBean(extraRet.data);

                    return new Result<>(params);
                })
                .flatMap((Function<Result<QuickPickupSignatureParams>, SingleSource<Result<QuickPickupTaskInfo>>>) param -> {
                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{param}, null, changeQuickRedirect, true, 22194, new Class[]{Result.class}, SingleSource.class);
                    if (proxyResult.isSupported) {
                        return (SingleSource) proxyResult.result;
                    }

                    if (param.isStrictSuccess()) {
                        QuickPickupSignatureParams signatureParams = param.data;
                        // The event is posted as soon as the request is about to be sent, before
                        // its response is known.
                        EventBus.getDefault().post(new QuickPickupEvent());
                        return NetworkManager.getInstance().getShortTimeoutService().confirmQuickPickupSign(signatureParams);
                    } else {
                        return Single.just(new Result<>(null, param.retcode, param.message));
                    }
                })
                .map(result -> {
                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{model, mediumPic, result}, this, changeQuickRedirect, false, 22193, new Class[]{PickupPickupTaskModel.class, AtomicReference.class, Result.class}, Result.class);
                    if (proxyResult.isSupported) {
                        return (Result<Object>) proxyResult.result;
                    }

                    if (result.isStrictSuccess()) {
                        enqueuePickupProofOnline(model, mediumPic.get());
                        BizTracker.stopEvent("fm_time_qp_total", true);
                    }

                    return result;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22192, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    // 延迟300毫秒关闭loading框
                    setLoadingDelayed(false, 300);
                })
                .subscribe(data -> {
                        if (PatchProxy.proxy(new Object[]{model, data}, this, changeQuickRedirect, false, 22191, new Class[]{PickupPickupTaskModel.class, Result.class}, Void.TYPE).isSupported) {
                            return;
                        }

                        Logger2.info(TAG, "quickPickupSign " + "end taskId=" + model.getTaskId() + ", result=" + data);
                        if (data.isSuccess()) {
                            final BaseView view = this.view;
                            if (view != null) {
                                // Handle success.
                                final QuickPickupTaskInfo taskInfo = (QuickPickupTaskInfo) data.data;
                                ((HandShakeView) view).onQuickPickupSignSuccess(taskInfo.getQpt_task_id());
                            }
                        } else {
                            // Handle failure.
                            ApiErrorHelper.reportResult(data);
                        }
                    },
                    throwable -> {
                        if (PatchProxy.proxy(new Object[]{model, throwable}, null, changeQuickRedirect, true, 22190, new Class[]{PickupPickupTaskModel.class, Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }

                        Logger2.warn(TAG, "quickPickupSign " + "error taskId=" + model.getTaskId() + ", error: " + throwable);
                        ApiErrorHelper.showThrowable(throwable);
                    });
    }

    /**
     * Async proof upload is decided by the greyscale key support_pickup_proof_async_upload;
     * onHandShakeLoaded reads the same key directly from GreyScaleManager.
     */
    public final boolean isAsyncUploadSupported() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22150, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }

        return GreyScaleManager.getInstance().isFunctionSupported("support_pickup_proof_async_upload");
    }

    @Deprecated
    public final Single<Result<PickupSignatureParams>> syncUploadPickupProof(@NonNull PickupPickupTaskModel model, @NonNull AtomicReference<UploadPhotoLocalBean> mediumPic) {
        Logger2.info(TAG, "sync upload pickup proof " + "task id=" + model.getTrackingNumber());
        return uploadSignature(model)
                .zipWith(syncUploadPickupProofPhoto(model), (signRet, extraRet) -> {
                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {mediumPic, model, signRet, extraRet}, null, changeQuickRedirect, true, 22181, new Class[] {AtomicReference.class, PickupPickupTaskModel.class, Result.class, Result.class}, Result.class);
                    if (proxyResult.isSupported) {
                        return (Result<PickupSignatureParams>) proxyResult.result;
                    }

                    if (!signRet.isSuccess()) {
                        return new Result<PickupSignatureParams>(null, signRet.retcode, signRet.message);
                    }

                    if (!extraRet.isSuccess()) {
                        return new Result<PickupSignatureParams>(null, extraRet.retcode, extraRet.message);
                    }

                    // Setting mediumPic here, only after both uploads succeed, is how pickupSign
                    // later learns which photo is already on the server.
                    mediumPic.set(extraRet.data);
                    ArrayList<String> orderList = model.getPickupIdList();
                    final String sellerSignUrl = signRet.data != null ? signRet.data.sellerSignUrl : null;
                    final String driverSignUrl = signRet.data != null ? signRet.data.driverSignUrl : null;
                    final ProofRuleItem rule = model.getProofRule();
                    final String remark = model.getRemark();
                    final PickupSignatureParams params = new PickupSignatureParams(orderList,
                            sellerSignUrl,
                            driverSignUrl,
                            rule,
                            remark,
                            extraRet.data != null ? Collections.singletonList(extraRet.data.getPhotoUrl()) : null,
                            model.getSignatory());
                    params.setSenderName(model.getSenderName());
                    params.setPhotoInfoListWithLocalBean(extraRet.data);

                    params.setOutOfAreaReasons(model.getOutOfAreaReasons());
                    // The sync path passes false to getPoohParams, while
                    // buildAsyncPickupSignatureParams passes true.
                    params.setOnHoldProofInfoList(model.getPoohParams(false));

                    return new Result<>(params);
                });
    }

    @Deprecated
    public final Single<Result<HandShakeHandoverParams>> syncPreUploadHandshakeProof(@NonNull HandShakeHandoverModel model) {
        Logger2.info(TAG, "syncPreUploadHandshakeProof:" + model.getHandoverTaskId());
        return uploadHandShakeSignature(model)
                .zipWith(uploadExtraPhotos(model), (signRet, extraRet) -> {
                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{model, signRet, extraRet}, null, changeQuickRedirect, true, 22164, new Class[]{HandShakeHandoverModel.class, Result.class, Result.class}, Result.class);
                    if (proxyResult.isSupported) {
                        return (Result<HandShakeHandoverParams>) proxyResult.result;
                    }

                    // The signature failure is checked before the photo failure, so it decides the
                    // retcode when both fail.
                    if (!signRet.isSuccess()) {
                        return new Result<HandShakeHandoverParams>(null, signRet.retcode, signRet.message);
                    }
                    if (!extraRet.isSuccess()) {
                        return new Result<HandShakeHandoverParams>(null, extraRet.retcode, extraRet.message);
                    }

                    final String handoverId = model.getHandoverTaskId();
                    List<String> orders = model.getOnHoldOrderIdList();
                    final Integer reason = model.getOnHoldReason();
                    final String opSignUrl = signRet.data != null ? signRet.data.operatorSignUrl : null;
                    final String driverSignUrl = signRet.data != null ? signRet.data.driverSignUrl : null;
                    final HandShakeHandoverParams params = HandShakeHandoverParams.onHoldOrHandoverWithSignOrRemark(handoverId,
                            orders,
                            reason,
                            opSignUrl,
                            driverSignUrl,
                            extraRet.data != null ? extraRet.data.getUrlList() : null,
                            model.getRemark(),
                            model.getSignatory(),
                            model.getHandoverGranularity(),
                            model.getSequenceNumber());
                    return new Result<>(params);
                });
    }

    /**
     * 上传第一张交接凭证照片
     */
    @WorkerThread
    public final Single<Result<UploadPhotoLocalBean>> syncUploadPickupProofPhoto(@NonNull PickupPickupTaskModel model) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 22142, new Class[]{PickupPickupTaskModel.class}, Single.class);
        if (proxyResult.isSupported) {
            return (Single) proxyResult.result;
        }

        // 没有交接凭证照片时，直接返回空Result
        if (StringCheckUtil.isCollectionEmpty(model.getExtraPhotos())) {
            Logger2.info(TAG, "uploadExtraFirstPhoto " + "return for no photo");
            return Single.just(new Result<UploadPhotoLocalBean>(null, 0));
        }

        // 避免重复上传交接凭证第一张图片
        if (firstExtraPhoto != null && firstExtraPhoto.isUploaded()) {
            Logger2.info(TAG, "uploadExtraFirstPhoto " + "return for uploaded photo: " + firstExtraPhoto);
            return Single.just(new Result<>(firstExtraPhoto, 0));
        }

        Logger2.info(TAG, "uploadExtraFirstPhoto " + "start photos=" + model.getExtraPhotos());
        return Single.defer(() -> {
                    PatchProxyResult deferProxyResult = PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 22157, new Class[]{PickupPickupTaskModel.class}, SingleSource.class);
                    if (deferProxyResult.isSupported) {
                        return (SingleSource<Result<UploadUrlInfo>>) deferProxyResult.result;
                    }

                    // Photo and order counts are reported only for order type 100 and only when
                    // there is at least one extra photo.
                    if (model.getExtraPhotoCount() > 0 && model.getUploadImageOrderType() == 100) {
                        BizTracker.reportEventWithRatios("fm_sign_photo_count_online", null, 1, model.getExtraPhotoCount());
                        BizTracker.reportEventWithRatios("fm_sign_order_count_with_photo_online", null, 1, model.getPickupIdList().size());
                    }

                    // The first photo is built, compressed and watermarked only once; a retry
                    // after a failed upload reuses the prepared bean and does no image work again.
                    if (firstExtraPhoto == null) {
                        final ExtraPhotoInfoBean photoInfo = model.getExtraPhotos().get(0);
                        final UploadPhotoLocalBean data = new UploadPhotoLocalBean(photoInfo.getImagePath(),
                                2,
                                -1,
                                AccountManager.getInstance().getUidString(),
                                model.getSequenceNumber(),
                                model.getTrackingNumber(),
                                model.getUploadImageOrderType(),
                                model.getExtraPhotoUploadFileName(0),
                                photoInfo.getLat(),
                                photoInfo.getLng(),
                                photoInfo.getShootingTime());

                        if (model.getUploadImageOrderType() == 101) {
                            // 快包任务
                            data.setQuickPickupTaskId(model.getTaskId());
                            data.setMultipleIds(model.getTaskId());
                        } else {
                            data.setMultipleIds(StringListUtils.joinList(model.getPickupIdList()));
                        }

                        data.setPhotoFrom(photoInfo.getPhotoFrom());
                        data.setTrackPhotoCount(model.getExtraPhotoCount());
                        data.setTotalOrderCount(model.getTotalOrderCount());

                        // 压缩并添加水印
                        new ProcessorPhotoCompress(data, false, false).run();
                        new ProcessorPhotoWatermark(data, false).runWithoutException();

                        firstExtraPhoto = data;
                    }

                    // 构建照片参数
                    MultipartBody.Part photoPart;
                    // Only index 0 is uploaded, under the form field name "file" with the bean's
                    // own upload file name.
                    photoPart = ImageFileUtil.buildMultipartPart(0, firstExtraPhoto.getPhotoPath(), "file", firstExtraPhoto.getUploadFilename());
                    if (photoPart != null) {
                        return NetworkManager.getInstance().getLongTimeoutService()
                                .uploadHandOverMultiPhoto(UploadPaths.commonUploadPath(), photoPart, null, null, null, null);
                    } else {
                        // When no multipart part can be built, the prepared bean is dropped so the
                        // next attempt rebuilds it from the photo, and a result with null data is
                        // passed through the map below.
                        firstExtraPhoto = null;
                        return Single.just(new Result<UploadUrlInfo>(null, 0));
                    }
                })
                .map(uploadResult -> {
                    PatchProxyResult mapProxyResult = PatchProxy.proxy(new Object[]{model, uploadResult}, this, changeQuickRedirect, false, 22156, new Class[]{PickupPickupTaskModel.class, Result.class}, Result.class);
                    if (mapProxyResult.isSupported) {
                        return (Result<UploadPhotoLocalBean>) mapProxyResult.result;
                    }

                    Logger2.info(TAG, "uploadExtraFirstPhoto " + "end result=" + uploadResult);
                    // The bean is updated and returned only for a successful response that holds
                    // at least one URL.
                    if (uploadResult.isSuccess() && uploadResult.data != null && uploadResult.data.getUrlList().size() > 0) {
                        if (model.getUploadImageOrderType() == 100) {
                            BizTracker.reportEvent("fm_sign_photo_uploaded_online");
                        }

                        if (firstExtraPhoto != null) {
                            firstExtraPhoto.setPhotoUrl(uploadResult.data.getUrlList().get(0));
                            firstExtraPhoto.setStatus(2);
                            return new Result<>(firstExtraPhoto);
                        }
                    }

                    // For example a successful response with an empty URL list becomes a Result
                    // with null data, retcode -1 and the system_error string; an unsuccessful
                    // response keeps its own error through convertToNewResult.
                    return uploadResult.isSuccess() ? new Result<UploadPhotoLocalBean>(null, -1,
                            AppContextHolder.getString(PickupStringIds.system_error)) : Result.<UploadPhotoLocalBean>convertToNewResult(uploadResult);
                })
                .observeOn(Schedulers.io());
    }

    /**
     * Compresses and watermarks up to three extra photos, uploads them in one multipart request
     * and returns the URL info; on success it caches the info, fills photoInfoList with each
     * photo's URL and deletes the compressed copies.
     */
    public final Single<Result<UploadUrlInfo>> uploadExtraPhotos(@NonNull UpdateOrderModel model) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 22143, new Class[]{UpdateOrderModel.class}, Single.class);
        if (proxyResult.isSupported) {
            return (Single) proxyResult.result;
        }

        // 没有交接凭证照片时，直接返回空Result
        if (StringCheckUtil.isCollectionEmpty(model.getExtraPhotos())) {
            Logger2.info(TAG, "uploadExtraPhotos " + "return for no photo");
            return Single.just(new Result<UploadUrlInfo>(null, 0));
        }

        // 避免重复上传交接凭证照片，只要有url就跳过
        if (extraPhotoUploadInfo != null && extraPhotoUploadInfo.getTotal() > 0) {
            Logger2.info(TAG, "uploadExtraPhotos " + "return for uploaded photo: " + extraPhotoUploadInfo);
            return Single.just(new Result<>(extraPhotoUploadInfo, 0));
        }

        Logger2.info(TAG, "uploadExtraPhotos " + "start photos=" + model.getExtraPhotos());
        return Single.defer(() -> {
                    PatchProxyResult deferProxyResult = PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 22155, new Class[]{UpdateOrderModel.class}, SingleSource.class);
                    if (deferProxyResult.isSupported) {
                        return (SingleSource<Result<List<String>>>) deferProxyResult.result;
                    }

                    // The two on-hold metrics are reported only for on-hold models that have at
                    // least one extra photo.
                    if (model.getExtraPhotoCount() > 0 && model instanceof PickupOnholdTaskModel) {
                        BizTracker.reportEventWithRatios("fm_onhold_photo_count_online", null, 1, model.getExtraPhotoCount());
                        BizTracker.reportEvent("fm_onhold_task_count_with_photo_online");
                    }

                    // 压缩照片并准备水印参数
                    final List<PodWaterMarkBean> waterMarkBeans = new ArrayList<>();
                    // Cleared first so a retried upload does not add entries on top of the
                    // previous attempt's.
                    photoInfoList.clear();
                    // An index for which compressExtraPhoto returns null gets neither a watermark
                    // bean nor a photo info entry, so both lists can hold fewer than three items;
                    // a non-null result requires the model to have a photo at that index, since it
                    // is read with get(i).
                    for (int i = 0; i < 3; i++) {
                        final Pair<String, Integer> compressResult = ImageFileUtil.compressExtraPhoto(model, i);
                        if (compressResult != null) {
                            final ExtraPhotoInfoBean photoInfo = model.getExtraPhotos().get(i);
                            waterMarkBeans.add(createWaterMarkBean(compressResult, model, photoInfo));
                            PickupPhotoInfoBean photoInfoBean = new PickupPhotoInfoBean(null,
                                    photoInfo.getLat(),
                                    photoInfo.getLng(),
                                    photoInfo.getShootingTime(),
                                    photoInfo.getPhotoFrom());
                            photoInfoList.add(photoInfoBean);
                        }
                    }

                    return ImageFileUtil.addWatermarksToFiles(waterMarkBeans);
                })
                .flatMap(waterMarkFileSetResult -> {
                    PatchProxyResult flatMapProxyResult = PatchProxy.proxy(new Object[]{waterMarkFileSetResult}, null, changeQuickRedirect, true, 22154, new Class[]{Result.class}, SingleSource.class);
                    if (flatMapProxyResult.isSupported) {
                        return (SingleSource<Result<UploadUrlInfo>>) flatMapProxyResult.result;
                    }

                    // 构建照片参数
                    MultipartBody.Part[] uploadPhotoParts = new MultipartBody.Part[3];
                    for (int i = 0; i < waterMarkFileSetResult.data.size(); i++) {
                        uploadPhotoParts[i] = ImageFileUtil.buildPartAt(0, waterMarkFileSetResult.data.get(i), i);
                    }

                    return NetworkManager.getInstance().getLongTimeoutService()
                            .uploadHandOverMultiPhoto(UploadPaths.commonUploadPath(), uploadPhotoParts[0], uploadPhotoParts[1], uploadPhotoParts[2], null, null);
                }).map(uploadResult -> {
                    PatchProxyResult mapProxyResult = PatchProxy.proxy(new Object[]{model, uploadResult}, this, changeQuickRedirect, false, 22153, new Class[]{UpdateOrderModel.class, Result.class}, Result.class);
                    if (mapProxyResult.isSupported) {
                        return (Result<UploadUrlInfo>) mapProxyResult.result;
                    }

                    Logger2.info(TAG, "uploadExtraPhotos " + "end result=" + uploadResult);
                    if (uploadResult.isSuccess()) {
                        if (uploadResult.data != null && uploadResult.data.getUrlList().size() > 0
                                && model instanceof PickupOnholdTaskModel) {
                            BizTracker.reportEventWithRatios("fm_onhold_photo_uploaded_online", null, 1, uploadResult.data.getUrlList().size());
                            BizTracker.reportEvent("fm_onhold_task_all_photo_uploaded_online");
                        }
                        // Caching only after a successful upload means a failed one is retried in
                        // full on the next submit.
                        extraPhotoUploadInfo = uploadResult.data;
                        // Entry i is matched by the name buildPhotoFileName(i + 1), so the first
                        // kept photo looks up name 1 and the second name 2, even when an index was
                        // skipped above. The url lookup falls back to index i when the name is not
                        // found.
                        for (int i = 0; i < photoInfoList.size(); i++) {
                            photoInfoList.get(i).setImageUrl(uploadResult.data
                                    .findUrlByNameOrIndex(ImageFileUtil.buildPhotoFileName(i + 1), i));
                        }
                        // 清理本地文件
                        releaseExtraPhotos(model);
                    }
                    return uploadResult;
                });
    }

    /**
     * Uploads the station and driver signatures of a handshake. With at least one signature it
     * returns the shared handover cache when set, or uploads and caches the URLs; with neither it
     * returns a result with two null URLs and leaves the cache alone.
     */
    public final Single<Result<HandoverSignatureUrls>> uploadHandShakeSignature(@NonNull HandShakeHandoverModel model) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 22131, new Class[]{HandShakeHandoverModel.class}, Single.class);
        if (proxyResult.isSupported) {
            return (Single) proxyResult.result;
        }

        Logger2.info(TAG, "uploadHandShakeSignature "
                + "stationSignPath=" + model.getStationSignaturePath()
                + ", driverSignPath=" + model.getDriverSignaturePath());
        final MultipartBody.Part stationSignature = ImageFileUtil.buildMultipartPart(0, model.getStationSignaturePath(), "file[0]", "operator_sign.jpg");
        final MultipartBody.Part driverSignature = ImageFileUtil.buildMultipartPart(0, model.getDriverSignaturePath(), "file[1]", "driver_sign.jpg");
        // The parts are built, and the signature files read, before the cache check, so this step
        // runs even when the cached URLs end up being returned.
        if (stationSignature != null || driverSignature != null) {
            // 利用缓存
            if (handoverSignatureCache != null) {
                return Single.just(new Result<>(handoverSignatureCache));
            }

            return NetworkManager.getInstance().getLongTimeoutService()
                    .uploadHandOverMultiPhoto(UploadPaths.commonUploadPath(), stationSignature, driverSignature, null, null, null)
                    .map(uploadResult -> {
                        PatchProxyResult mapProxyResult = PatchProxy.proxy(new Object[]{stationSignature, uploadResult}, this, changeQuickRedirect, false, 22177, new Class[]{MultipartBody.Part.class, Result.class}, Result.class);
                        if (mapProxyResult.isSupported) {
                            return (Result<HandoverSignatureUrls>) mapProxyResult.result;
                        }

                        if (uploadResult.isSuccess()) {
                            String opSignUrl = null;
                            String driverSignUrl = null;
                            // URLs are looked up by file name, with a position as fallback; when
                            // the station signature is missing the driver file is the only upload,
                            // so its fallback index is 0, otherwise 1.
                            if (uploadResult.data != null) {
                                if (stationSignature != null) {
                                    opSignUrl = uploadResult.data.findUrlByNameOrIndex("operator_sign.jpg", 0);
                                    driverSignUrl = uploadResult.data.findUrlByNameOrIndex("driver_sign.jpg", 1);
                                } else {
                                    driverSignUrl = uploadResult.data.findUrlByNameOrIndex("driver_sign.jpg", 0);
                                }
                            }

                            handoverSignatureCache = new HandoverSignatureUrls(opSignUrl, driverSignUrl);
                            return new Result<HandoverSignatureUrls>(handoverSignatureCache);
                        } else {
                            return new Result<HandoverSignatureUrls>(null, uploadResult.retcode, uploadResult.message);
                        }
                    });
        } else {
            return Single.just(new Result<>(new HandoverSignatureUrls(null, null)));
        }
    }

    /**
     * 交接：上传操作员和司机的签名
     */
    public final Single<Result<HandoverSignatureUrls>> uploadHandoverSignature(@NonNull PickupPickupTaskModel photoModel) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{photoModel}, this, changeQuickRedirect, false, 22130, new Class[]{PickupPickupTaskModel.class}, Single.class);
        if (proxyResult.isSupported) {
            return (Single) proxyResult.result;
        }

        Logger2.info(TAG, "uploadHandoverSignature "
                + "opSignPath=" + photoModel.getOperatorPhotoPath()
                + ", driverSignPath=" + photoModel.getDriverPhotoPath());

        final MultipartBody.Part stationSignature = ImageFileUtil.buildMultipartPart(0, photoModel.getOperatorPhotoPath(), "file[0]", "operator_sign.jpg");
        final MultipartBody.Part driverSignature = ImageFileUtil.buildMultipartPart(0, photoModel.getDriverPhotoPath(), "file[1]", "driver_sign.jpg");
        if (stationSignature != null || driverSignature != null) {
            // 利用缓存
            if (handoverSignatureCache != null) {
                return Single.just(new Result<>(handoverSignatureCache));
            }

            return NetworkManager.getInstance().getLongTimeoutService()
                    .uploadHandOverMultiPhoto(UploadPaths.commonUploadPath(), stationSignature, driverSignature, null, null, null)
                    .map(uploadResult -> {
                        PatchProxyResult mapProxyResult = PatchProxy.proxy(new Object[]{stationSignature, uploadResult}, this, changeQuickRedirect, false, 22178, new Class[]{MultipartBody.Part.class, Result.class}, Result.class);
                        if (mapProxyResult.isSupported) {
                            return (Result<HandoverSignatureUrls>) mapProxyResult.result;
                        }

                        if (uploadResult.isSuccess()) {
                            String opSignUrl = null;
                            String driverSignUrl = null;
                            if (uploadResult.data != null) {
                                // For example with both signatures the operator URL falls back to
                                // index 0 and the driver URL to index 1; with only the driver
                                // signature it falls back to index 0.
                                if (stationSignature != null) {
                                    opSignUrl = uploadResult.data.findUrlByNameOrIndex("operator_sign.jpg", 0);
                                    driverSignUrl = uploadResult.data.findUrlByNameOrIndex("driver_sign.jpg", 1);
                                } else {
                                    driverSignUrl = uploadResult.data.findUrlByNameOrIndex("driver_sign.jpg", 0);
                                }
                            }

                            handoverSignatureCache = new HandoverSignatureUrls(opSignUrl, driverSignUrl);
                            return new Result<HandoverSignatureUrls>(handoverSignatureCache);
                        } else {
                            return new Result<HandoverSignatureUrls>(null, uploadResult.retcode, uploadResult.message);
                        }
                    });
        } else {
            return Single.just(new Result<>(new HandoverSignatureUrls(null, null)));
        }
    }

    /**
     * 上门交接：上传卖家和司机的签名 seller_sign和driver_sign
     */
    public final Single<Result<PickupSignatureUrls>> uploadSignature(@NonNull PickupPickupTaskModel photoModel) {
        // Beyond the existing note: uploads run only when at least one signature part exists;
        // otherwise a result with two null URLs is returned and the cache is left as it is.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{photoModel}, this, changeQuickRedirect, false, 22129, new Class[]{PickupPickupTaskModel.class}, Single.class);
        if (proxyResult.isSupported) {
            return (Single) proxyResult.result;
        }

        Logger2.info(TAG, "uploadSignature "
                + "sellerSignPath=" + photoModel.getSellerPhotoPath()
                + ", driverSignPath=" + photoModel.getDriverPhotoPath());
        final MultipartBody.Part sellerSignature = ImageFileUtil.buildMultipartPart(0,
                photoModel.getSellerPhotoPath(),
                "file[0]",
                "seller_sign.jpg");
        final MultipartBody.Part driverSignature = ImageFileUtil.buildMultipartPart(0,
                photoModel.getDriverPhotoPath(),
                "file[1]",
                "driver_sign.jpg");

        if (sellerSignature != null || driverSignature != null) {
            if (photoModel.getUploadImageOrderType() == 100) {
                // For order type 100 the signature count is reported as 2 when both parts exist
                // and 1 when only one does, before any cache check.
                BizTracker.reportEventWithRatios("fm_sign_signature_photo_online", null, 1, sellerSignature == null || driverSignature == null ? 1 : 2);
            }

            // 利用缓存
            if (pickupSignatureCache != null) {
                return Single.just(new Result<>(pickupSignatureCache));
            }

            return NetworkManager.getInstance().getLongTimeoutService()
                    .uploadHandOverMultiPhoto(UploadPaths.commonUploadPath(), sellerSignature, driverSignature, null, null, null)
                    .map(uploadResult -> {
                        PatchProxyResult mapProxyResult = PatchProxy.proxy(new Object[] {sellerSignature, photoModel, uploadResult}, this, changeQuickRedirect, false, 22179, new Class[] {MultipartBody.Part.class, PickupPickupTaskModel.class, Result.class}, Result.class);
                        if (mapProxyResult.isSupported) {
                            return (Result<PickupSignatureUrls>) mapProxyResult.result;
                        }

                        if (uploadResult.isSuccess()) {
                            String sellerSignUrl = null;
                            String driverSignUrl = null;
                            if (uploadResult.data != null) {
                                if (sellerSignature != null) {
                                    sellerSignUrl = uploadResult.data.findUrlByNameOrIndex("seller_sign.jpg", 0);
                                    driverSignUrl = uploadResult.data.findUrlByNameOrIndex("driver_sign.jpg", 1);
                                } else {
                                    driverSignUrl = uploadResult.data.findUrlByNameOrIndex("driver_sign.jpg", 0);
                                }
                                // The uploaded count uses the same rule on the URLs found: 2 only
                                // when both URLs came back.
                                if (photoModel.getUploadImageOrderType() == 100) {
                                    BizTracker.reportEventWithRatios("fm_sign_signature_photo_uploaded_online",
                                            null, 1,
                                            (sellerSignUrl == null || driverSignUrl == null) ? 1 : 2);
                                }
                            }

                            // The cache is filled even when the response data was null, in which
                            // case it holds two null URLs and later calls return that pair.
                            pickupSignatureCache = new PickupSignatureUrls(sellerSignUrl, driverSignUrl);
                            return new Result<PickupSignatureUrls>(pickupSignatureCache);
                        } else {
                            return new Result<PickupSignatureUrls>(null, uploadResult.retcode, uploadResult.message);
                        }
                    });
        } else {
            return Single.just(new Result<>(new PickupSignatureUrls(null, null)));
        }
    }

    /**
     * Uploads the transferor and receiver signatures through the task service's uploadLocalPhotos,
     * with the same cache and no-signature rules as the other signature uploads.
     */
    public final Single<Result<TransferSignatureUrls>> uploadTransferSignature(@NonNull TransferOnHoldModel model) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 22141, new Class[]{TransferOnHoldModel.class}, Single.class);
        if (proxyResult.isSupported) {
            return (Single) proxyResult.result;
        }

        Logger2.info(TAG, "uploadTransferSignature "
                + "transferSignPath=" + model.getTransferSignaturePath()
                + ", receiverSignPath=" + model.getReceiverSignaturePath());
        final MultipartBody.Part transferSignature = ImageFileUtil.buildMultipartPart(0,
                model.getTransferSignaturePath(),
                "file[0]",
                "transferor_sign.jpg");
        final MultipartBody.Part receiverSignature = ImageFileUtil.buildMultipartPart(0,
                model.getReceiverSignaturePath(),
                "file[1]",
                "receiver_sign.jpg");

        if (transferSignature != null || receiverSignature != null) {
            // 利用缓存
            if (transferSignatureCache != null) {
                return Single.just(new Result<>(transferSignatureCache));
            }

            String uploadUrl = UploadPaths.commonUploadPath();
            return ServiceProvider.getInstance().getTaskService()
                    .uploadLocalPhotos(uploadUrl, receiverSignature, transferSignature, null, null, null)
                    .map(uploadResult -> {
                        PatchProxyResult mapProxyResult = PatchProxy.proxy(new Object[] {receiverSignature, uploadResult}, this, changeQuickRedirect, false, 22158, new Class[] {MultipartBody.Part.class, Result.class}, Result.class);
                        if (mapProxyResult.isSupported) {
                            return (Result<TransferSignatureUrls>) mapProxyResult.result;
                        }

                        if (uploadResult.isSuccess()) {
                            String transferSignUrl = null;
                            String receiverSignUrl = null;
                            if (uploadResult.data != null) {
                                if (receiverSignature != null) {
                                    receiverSignUrl = uploadResult.data.findUrlByNameOrIndex("receiver_sign.jpg", 0);
                                    transferSignUrl = uploadResult.data.findUrlByNameOrIndex("transferor_sign.jpg", 1);
                                } else {
                                    transferSignUrl = uploadResult.data.findUrlByNameOrIndex("transferor_sign.jpg", 0);
                                }
                            }

                            transferSignatureCache = new TransferSignatureUrls(transferSignUrl, receiverSignUrl);
                            return new Result<TransferSignatureUrls>(transferSignatureCache);
                        } else {
                            return new Result<TransferSignatureUrls>(null, uploadResult.retcode, uploadResult.message);
                        }
                    });
        } else {
            return Single.just(new Result<>(new TransferSignatureUrls(null, null)));
        }
    }

    @Override
    public void detachView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22122, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        Logger2.info(TAG, "unsubscribe");
        super.detachView();
        DisposableUtils.dispose(subscription);
    }

    @Override
    public void onHandShakeLoaded(@NonNull HandShakeHandoverModel model) {
        if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 22138, new Class[]{HandShakeHandoverModel.class}, Void.TYPE).isSupported) {
            return;
        }

        final io.opentracing.Span oneTrackSpan;
        // 交接操作追踪
        if (!model.isOnHoldAction()) {
            PickupUtils.beginHandover();
            oneTrackSpan = com.dalveren.sc.tracing.CachingTracer.getCurrent().buildSpan("/ux/api/driver/fm/handover/submit").asChildOf(PickupUtils.getHandoverParent()).start();
        } else {
            // On-hold actions use a no-op span, so nothing is recorded for them and the span is
            // not finished later.
            oneTrackSpan = io.opentracing.noop.NoopSpan.INSTANCE;
        }

        Logger2.info(TAG, "handShakeHandoverOrOnHoldTask " + "start taskId=" + model.getHandoverTaskId());
        DisposableUtils.dispose(subscription);
        showLoading(true);

        final boolean isAsyncUpload = GreyScaleManager.getInstance().isFunctionSupported("support_pickup_proof_async_upload");
        Logger2.info(TAG, "handShakeHandoverOrOnHoldTask " + "support async:" + isAsyncUpload);
        final long asyncPreUploadProofStartElapsedRealtime = SystemClock.elapsedRealtime();

        final AtomicReference<Double> mLat = new AtomicReference<>(0.0D);
        final AtomicReference<Double> mLng = new AtomicReference<>(0.0D);
        // The location fetch is subscribed on the main thread and the fetched coordinates are
        // written into the holders before the params are built; in sync mode they stay 0.0.
        Single<Result<HandShakeHandoverParams>> handshakeParamsSingle = isAsyncUpload ?
                GeoInfoProvider.fetchGeoForFm(model.isOnHoldAction() ? "handshake-onhold" : "handshake-sign")
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .flatMap((Function<GeoInfo, SingleSource<Result<HandShakeHandoverParams>>>) geoInfo -> {
                        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {mLat, mLng, model, geoInfo}, this, changeQuickRedirect, false, 22171, new Class[] {AtomicReference.class, AtomicReference.class, HandShakeHandoverModel.class, GeoInfo.class}, SingleSource.class);
                        if (proxyResult.isSupported) {
                            return (SingleSource) proxyResult.result;
                        }

                        mLat.set(geoInfo.getLat());
                        mLng.set(geoInfo.getLng());
                        return buildAsyncHandshakeParams(model);
                    }) : syncPreUploadHandshakeProof(model);
        subscription = handshakeParamsSingle.flatMap((Function<Result<HandShakeHandoverParams>, SingleSource<Result<HandShakeSuccessInfo>>>) ret -> {
                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {mLat, mLng, model, ret}, null, changeQuickRedirect, true, 22170, new Class[] {AtomicReference.class, AtomicReference.class, HandShakeHandoverModel.class, Result.class}, SingleSource.class);
                    if (proxyResult.isSupported) {
                        return (SingleSource) proxyResult.result;
                    }

                    if (ret.isStrictSuccess()) {
                        HandShakeHandoverParams params = ret.data;
                        if (LocationUtils.isValidCoordinate(mLat.get(), mLng.get())) {
                            params.setLng(mLng.get());
                            params.setLat(mLat.get());
                        }

                        if (model.isOnHoldAction()) {
                            return NetworkManager.getInstance().getShortTimeoutService().onHoldPickupTask(params);
                        } else {
                            return NetworkManager.getInstance().getShortTimeoutService().handOverPickupTask(params);
                        }
                    } else {
                        return Single.just(new Result<>(null, ret.retcode, ret.message));
                    }
                })
                .doOnError(throwable -> {
                    if (PatchProxy.proxy(new Object[]{new Byte(isAsyncUpload ? (byte) 1 : (byte) 0), model, throwable}, this, changeQuickRedirect, false, 22169, new Class[]{Boolean.TYPE, HandShakeHandoverModel.class, Throwable.class}, Void.TYPE).isSupported) {
                        return;
                    }

                    if (isAsyncUpload && throwable instanceof SocketTimeoutException) {
                        Logger2.info(TAG, "data fix for handshake/ handshake on-hold task: " + model.getHandoverTaskId());
                        uploadHandshakeProofWithDataFix(model, true);
                    }
                    Logger2.error(TAG, throwable);
                })
                .map(result -> {
                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Long(asyncPreUploadProofStartElapsedRealtime), new Byte(isAsyncUpload ? (byte) 1 : (byte) 0), model, result}, this, changeQuickRedirect, false, 22168, new Class[]{Long.TYPE, Boolean.TYPE, HandShakeHandoverModel.class, Result.class}, Result.class);
                    if (proxyResult.isSupported) {
                        return (Result<HandShakeSuccessInfo>) proxyResult.result;
                    }

                    // Proofs are queued on a successful result using isSuccess, while pickupSign
                    // waits for isStrictSuccess before queueing.
                    if (result.isSuccess()) {
                        final long preUploadSpentTime = SystemClock.elapsedRealtime() - asyncPreUploadProofStartElapsedRealtime;
                        Logger2.info(TAG, "pickup handshake time duration(ms): " + preUploadSpentTime + ", use " + (isAsyncUpload ? "async" : "sync"));
                        if (isAsyncUpload) {
                            uploadHandshakeProofAsync(model);
                        }
                    }

                    return result;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22167, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }

                    showLoading(false);
                })
                .subscribe(data -> {
                            if (PatchProxy.proxy(new Object[] { model, oneTrackSpan, data }, this, changeQuickRedirect, false, 22166, new Class[] { HandShakeHandoverModel.class, io.opentracing.Span.class, Result.class }, Void.TYPE).isSupported) {
                                return;
                            }

                            Logger2.info(TAG, "handShakeHandoverOrOnHoldTask " + "end taskId=" + model.getHandoverTaskId() + ", result=" + data);
                            if (data.isSuccess()) {
                                final BaseView view = this.view;
                                if (view != null) {
                                    // Handle success.
                                    ((HandShakeView) view).onHandShakeSuccess(model, data.data);
                                }
                            } else {
                                // Handle failure.
                                ApiErrorHelper.reportResult(data);
                            }

                            // The span and PickupUtils.endHandover are closed only for handover,
                            // matching the begin call made only for handover at the start.
                            if (!model.isOnHoldAction()) {
                                if (oneTrackSpan instanceof com.dalveren.sc.tracing.SpanImpl) ((com.dalveren.sc.tracing.SpanImpl) oneTrackSpan).finishWithType(data.retcode);
                                PickupUtils.endHandover(data.retcode);
                            }
                        },
                        throwable -> {
                            if (PatchProxy.proxy(new Object[] { model, throwable }, null, changeQuickRedirect, true, 22165, new Class[] { HandShakeHandoverModel.class, Throwable.class }, Void.TYPE).isSupported) {
                                return;
                            }

                            Logger2.warn(TAG, "handShakeHandoverOrOnHoldTask " + "error taskId=" + model.getHandoverTaskId() + ", error: " + throwable);
                            ApiErrorHelper.showThrowable(throwable);
                        });
    }

    @Override
    public void onRefresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22123, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        Logger2.info(TAG, "clearPhotoCache");
        pickupSignatureCache = null;
        extraPhotoUploadInfo = null;
        handoverSignatureCache = null;
        transferSignatureCache = null;
        firstExtraPhoto = null;
    }

    @Override
    public void onTransferOnHold(@NonNull TransferOnHoldModel model) {
        if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 22140, new Class[]{TransferOnHoldModel.class}, Void.TYPE).isSupported) {
            return;
        }

        Logger2.info(TAG, "onHoldTransferOrders " + "start taskId=" + model.getTransferTaskId());
        DisposableUtils.dispose(subscription);
        showLoading(true);
        subscription = uploadTransferSignature(model)
            .zipWith(uploadExtraPhotos(model), (signRet, extraRet) -> {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {model, signRet, extraRet}, null, changeQuickRedirect, true, 22163, new Class[] {TransferOnHoldModel.class, Result.class, Result.class}, Result.class);
                if (proxyResult.isSupported) {
                    return (Result<TransferOnHoldParams>) proxyResult.result;
                }

                if (!signRet.isSuccess()) {
                    return new Result<TransferOnHoldParams> (null, signRet.retcode, signRet.message);
                }

                if (!extraRet.isSuccess()) {
                    return new Result<TransferOnHoldParams> (null, extraRet.retcode, extraRet.message);
                }

                // Each entry holds only a URL, taken straight from the upload info; this path does
                // not use photoInfoList, so the entries carry no location or shooting time.
                List<PickupPhotoInfoBean> list = new ArrayList<>();
                if (extraRet.data != null) {
                    for (String url : extraRet.data.getUrlList()) {
                        list.add(new PickupPhotoInfoBean(url));
                    }
                }

                final String taskId = model.getTransferTaskId();
                List<String> orders = model.getOnHoldOrderIdList();
                final int reason = model.getOnHoldReason();
                final String transferorSignUrl = signRet.data != null ? signRet.data.transferorSignUrl : null;
                final String receiverSignUrl = signRet.data != null ? signRet.data.receiverSignUrl : null;
                final TransferOnHoldParams params = TransferOnHoldParams.onHoldOrHandoverWithSignOrRemark(taskId,
                        orders,
                        reason,
                        transferorSignUrl,
                        receiverSignUrl,
                        extraRet.data != null ? list : null,
                        model.getRemark(),
                        model.getSignatory(),
                        model.getSequenceNumber());
                return new Result<>(params);
            })
            .flatMap((Function<Result<TransferOnHoldParams>, SingleSource<Result<TransferOnHoldBean>>>) param -> {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{param}, null, changeQuickRedirect, true, 22162, new Class[]{Result.class}, SingleSource.class);
                if (proxyResult.isSupported) {
                    return (SingleSource) proxyResult.result;
                }

                // Anything but a strict success is passed on as a Result with the same retcode and
                // message, without sending the request.
                if (param.isStrictSuccess()) {
                    TransferOnHoldParams signatureParams = param.data;
                    return NetworkManager.getInstance().getShortTimeoutService().onholdTransferOrder(signatureParams);
                } else {
                    return Single.just(new Result<TransferOnHoldBean>(null, param.retcode, param.message));
                }
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(() -> {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22161, new Class[0], Void.TYPE).isSupported) {
                    return;
                }

                showLoading(false);
            })
            .subscribe(data -> {
                    if (PatchProxy.proxy(new Object[]{model, data}, this, changeQuickRedirect, false, 22160, new Class[]{TransferOnHoldModel.class, Result.class}, Void.TYPE).isSupported) {
                        return;
                    }

                    Logger2.info(TAG, "onHoldTransferOrders " + "end taskId=" + model.getTransferTaskId() + ", result=" + data);
                    if (data.isSuccess()) {
                        final BaseView view = this.view;
                        if (view != null) {
                            // Handle success.
                            ((HandShakeView) view).setRefreshing(!data.data.isRemainOnHoldOrder());
                        }
                    } else {
                        // Handle failure.
                        ApiErrorHelper.reportResult(data);
                    }
                },
                throwable -> {
                    if (PatchProxy.proxy(new Object[]{model, throwable}, null, changeQuickRedirect, true, 22159, new Class[]{TransferOnHoldModel.class, Throwable.class}, Void.TYPE).isSupported) {
                        return;
                    }

                    Logger2.warn(TAG, "onHoldTransferOrders " + "error taskId=" + model.getTransferTaskId() + ", error: " + throwable);
                    ApiErrorHelper.showThrowable(throwable);
                });
    }

    @Override
    public void onPickupTask(@NonNull PickupPickupTaskModel model, boolean isPickupShake) {
        if (PatchProxy.proxy(new Object[]{model, new Byte(isPickupShake ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 22124, new Class[]{PickupPickupTaskModel.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        if (model.getUploadImageOrderType() == 101) {
            // 快包上门交接
            quickPickupSign(model);
        } else if (model.getUploadImageOrderType() == 102) {
            // 交接
            handoverSign(model, isPickupShake);
        } else {
            // 上门交接
            pickupSign(model);
        }
    }

    @Override
    @Deprecated
    public void onOnholdTask(@NonNull PickupOnholdTaskModel model) {
        // Offline-capable mode records the on-hold locally through offlineOnHoldTask; otherwise
        // onHoldTaskWithProof sends it online with the async choice read here. The view gets
        // showTip only for a strictly successful result.
        Logger2.info(TAG, "onholdTask " + "start taskId=" + model.getTrackingNumber());
        DisposableUtils.dispose(subscription);
        showLoading(true);
        final Single<Result<Object>> ret;
        if (FeatureToggles.isOfflineCapable()) {
            ret = offlineOnHoldTask(model);
        } else {
            final boolean isAsyncUpload = isAsyncUploadSupported();
            Logger2.info(TAG, "support task on-hold async upload proof: " + isAsyncUpload);
            ret = onHoldTaskWithProof(model, isAsyncUpload);
        }

        subscription = ret
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22176, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }

                    showLoading(false);
                })
                .subscribe(data -> {
                            if (PatchProxy.proxy(new Object[]{model, data}, this, changeQuickRedirect, false, 22175, new Class[]{PickupOnholdTaskModel.class, Result.class}, Void.TYPE).isSupported) {
                                return;
                            }

                            Logger2.info(TAG, "onholdTask " + "end taskId=" + model.getTrackingNumber() + ", result=" + data);
                            if (data.isStrictSuccess()) {
                                final BaseView view = this.view;
                                if (view != null) {
                                    // Handle success.
                                    ((HandShakeView) view).showTip(model.getTrackingNumber());
                                }
                            } else {
                                // Handle failure.
                                ApiErrorHelper.reportResult(data);
                            }
                        },
                        throwable -> {
                            if (PatchProxy.proxy(new Object[]{model, throwable}, null, changeQuickRedirect, true, 22174, new Class[]{PickupOnholdTaskModel.class, Throwable.class}, Void.TYPE).isSupported) {
                                return;
                            }

                            Logger2.warn(TAG, "onholdTask " + "error taskId=" + model.getTrackingNumber() + ", error: " + throwable);
                            ApiErrorHelper.showThrowable(throwable);
                        });
    }

    /**
     * 上门交接：异步上传凭证时构建sign请求参数，签名和照片只传占位值
     */
    public final Single<Result<PickupSignatureParams>> buildAsyncPickupSignatureParams(@NonNull PickupPickupTaskModel model) {
        // The values are built synchronously and wrapped in Single.just, so nothing is uploaded. A
        // signature counts as present when its path string is non-empty, without a file check, and
        // the photo count goes in as a one-element string list, for example three photos give
        // ["3"] and zero gives null.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 22127, new Class[]{PickupPickupTaskModel.class}, Single.class);
        if (proxyResult.isSupported) {
            return (Single) proxyResult.result;
        }

        Logger2.info(TAG, "async uploadSignature "
                + "sellerSignPath=" + model.getSellerPhotoPath()
                + ", driverSignPath=" + model.getDriverPhotoPath());
        final String sellerSignUrl = TextUtils.isEmpty(model.getSellerPhotoPath()) ? null : "1";
        final String driverSignUrl = TextUtils.isEmpty(model.getDriverPhotoPath()) ? null : "1";
        final ProofRuleItem rule = model.getProofRule();
        final String remark = model.getRemark();
        final PickupSignatureParams params = new PickupSignatureParams(model.getPickupIdList(),
                sellerSignUrl,
                driverSignUrl,
                rule,
                remark,
                model.getExtraPhotoCount() > 0 ? Collections.singletonList(String.valueOf(model.getExtraPhotoCount())) : null,
                model.getSignatory());

        params.setSenderName(model.getSenderName());
        params.setOutOfAreaReasons(model.getOutOfAreaReasons());
        params.setAsyncUploadProof(1);
        params.setOnHoldProofInfoList(model.getPoohParams(true));
        return Single.just(new Result<>(params));
    }

    public final Single<Result<HandShakeHandoverParams>> buildAsyncHandshakeParams(@NonNull HandShakeHandoverModel model) {
        // Same placeholder rules as buildAsyncPickupSignatureParams applied to the station and
        // driver signature paths, for a handshake handover or on-hold request marked with
        // asyncUploadProof 1.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 22139, new Class[]{HandShakeHandoverModel.class}, Single.class);
        if (proxyResult.isSupported) {
            return (Single) proxyResult.result;
        }

        Logger2.info(TAG, "asyncPreUploadHandshakeProof:" + model.getHandoverTaskId());
        final String handoverId = model.getHandoverTaskId();
        List<String> orders = model.getOnHoldOrderIdList();
        final Integer reason = model.getOnHoldReason();
        final String opSignUrl = TextUtils.isEmpty(model.getStationSignaturePath()) ? null : "1";
        final String driverSignUrl = TextUtils.isEmpty(model.getDriverSignaturePath()) ? null : "1";
        final HandShakeHandoverParams params = HandShakeHandoverParams.onHoldOrHandoverWithSignOrRemark(handoverId,
                orders,
                reason,
                opSignUrl,
                driverSignUrl,
                model.getExtraPhotoCount() > 0 ? Collections.singletonList(String.valueOf(model.getExtraPhotoCount())) : null,
                model.getRemark(),
                model.getSignatory(),
                model.getHandoverGranularity(),
                model.getSequenceNumber());
        params.setAsyncUploadProof(1);
        return Single.just(new Result<>(params));
    }

    /**
     * Posts showLoading to the main thread after delay milliseconds; the sign flows use it to hide
     * the loading indicator 300 ms after their chain ends.
     */
    public final void setLoadingDelayed(boolean loading, int delay) {
        if (PatchProxy.proxy(new Object[]{new Byte(loading ? (byte) 1 : (byte) 0), new Integer(delay)}, this, changeQuickRedirect, false, 22128, new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        ThreadUtils.runOnMainThreadDelayed(() -> {
            if (PatchProxy.proxy(new Object[]{new Byte(loading ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 22180, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                return;
            }

            showLoading(loading);
        }, delay);
    }

    @WorkerThread
    public final void uploadHandshakeProofAsync(@NonNull HandShakeHandoverModel model) {
        if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 22135, new Class[]{HandShakeHandoverModel.class}, Void.TYPE).isSupported) {
            return;
        }

        uploadHandshakeProofWithDataFix(model, false);
    }

    @WorkerThread
    public final void uploadHandshakeProofWithDataFix(@NonNull HandShakeHandoverModel model, boolean isDataFix) {
        if (PatchProxy.proxy(new Object[]{model, new Byte(isDataFix ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 22136, new Class[]{HandShakeHandoverModel.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        Logger2.info(TAG, "handshake async station signature: "
                + model.getStationSignaturePath()
                + ", driver signature: "
                + model.getDriverSignaturePath()
                + ", proof num: " + model.getExtraPhotoCount());
        final List<UploadPhotoLocalBean> photoLocalBeans = buildUploadPhotoBeans(model, false, 0);
        for (UploadPhotoLocalBean photoLocalData : photoLocalBeans) {
            // Each proof bean is retargeted to the handover task id and given the joined on-hold
            // order list, replacing whatever ids buildUploadPhotoBeans set.
            photoLocalData.setMultipleIds(model.getHandoverTaskId());
            photoLocalData.setHandshakeOrderList(StringListUtils.joinList(model.getOnHoldOrderIdList()));
        }

        UploadPhotoLocalBean opSignature = null;
        if (ImageFileUtil.fileExists(model.getStationSignaturePath())) {
            opSignature = createHandshakeSignaturePhoto(model, model.getStationSignaturePath(), "operator_sign.jpg");
        }
        UploadPhotoLocalBean driverSignature = null;
        if (ImageFileUtil.fileExists(model.getDriverSignaturePath())) {
            driverSignature = createHandshakeSignaturePhoto(model, model.getDriverSignaturePath(), "driver_sign.jpg");
        }

        // The flag is applied to every bean of this call, signatures and photos alike.
        if (isDataFix) {
            Logger2.warn(TAG, "data fix pickup async proof!");
            if (opSignature != null) {
                opSignature.setDataFix(true);
            }
            if (driverSignature != null) {
                driverSignature.setDataFix(true);
            }
            if (!photoLocalBeans.isEmpty()) {
                for (UploadPhotoLocalBean bean : photoLocalBeans) {
                    bean.setDataFix(true);
                }
            }
        }

        // The operator signature goes in the third slot and the first slot stays null, while the
        // pickup flow puts the seller signature first.
        PickupAsyncProofUtils.enqueuePickupAsyncProofs(null,
                driverSignature,
                opSignature,
                photoLocalBeans,
                model.isOnHoldAction() ? 4 : 3);
    }

    /**
     * 在线签收成功后，将凭证照片写入db并触发上传调度
     */
    @WorkerThread
    public final void enqueuePickupProofOnline(@NonNull PickupPickupTaskModel model, @Nullable UploadPhotoLocalBean mediumPic) {
        if (PatchProxy.proxy(new Object[]{model, mediumPic}, this, changeQuickRedirect, false, 22132, new Class[]{PickupPickupTaskModel.class, UploadPhotoLocalBean.class}, Void.TYPE).isSupported) {
            return;
        }

        // 无需上传签名和照片，可以直接return
        if (model.getPopAndPoohCount() <= 0) {
            Logger2.info(TAG, "enqueuePickupProofOnline " + "return for no photo");
            return;
        }

        // 其余凭证照片和pooh照片
        Logger2.info(TAG, "enqueuePickupProofOnline " + "start");
        // skipCount 1 leaves out the first extra photo, which was already uploaded during the
        // sign; for example three photos give beans for indexes 1 and 2.
        final List<UploadPhotoLocalBean> photoDataList = buildUploadPhotoBeans(model, false, 1);
        final List<UploadPhotoLocalBean> onHoldPhotos = PickupAsyncProofUtils.buildOnHoldProofPhotos(model.getOnHoldProofInfoList(),
                model.getTrackingNumber(),
                model.getSequenceNumber(),
                false,
                model.getTotalOrderCount(),
                model.getPickupIdList());
        if (!StringCheckUtil.isCollectionEmpty(onHoldPhotos)) {
            Logger2.info(TAG, "enqueuePickupProofOnline add pooh: " + onHoldPhotos);
            photoDataList.addAll(onHoldPhotos);
        }

        // 插入db
        UploadPhotoLocalBean firstPhoto = null;
        if (!StringCheckUtil.isCollectionEmpty(photoDataList)) {
            ProofDataHelper.getDatabase().save(photoDataList);
            firstPhoto = photoDataList.get(0);
        }
        // 已上传的第一张凭证照片
        if (mediumPic != null) {
            ProofDataHelper.getDatabase().save(mediumPic);
        } else {
            mediumPic = firstPhoto;
        }

        // Nothing is scheduled when there is neither an uploaded first photo nor any saved bean.
        if (mediumPic != null) {
            // 引起ProofScheduler的调度
            ProofScheduler.getInstance().notifyFileCountChanged();

            final PickupProofJob pickupProofJob = new PickupProofJob(ProofScheduler.getInstance(), mediumPic);
            ProofScheduler.getInstance().enqueueUpload(pickupProofJob);
        }
    }

    @WorkerThread
    public final void uploadPickupProofAsync(@NonNull PickupPickupTaskModel model) {
        if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 22133, new Class[]{PickupPickupTaskModel.class}, Void.TYPE).isSupported) {
            return;
        }

        uploadPickupProofAsyncWithDataFix(model, false);
    }

    @WorkerThread
    public final void uploadPickupProofAsyncWithDataFix(@NonNull PickupPickupTaskModel model, boolean isDataFix) {
        if (PatchProxy.proxy(new Object[]{model, new Byte(isDataFix ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 22134, new Class[]{PickupPickupTaskModel.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        Logger2.info(TAG, "pickup async "
                + "seller signature: " + model.getSellerPhotoPath()
                + ", driver signature: " + model.getDriverPhotoPath()
                + ", proof num: " + model.getExtraPhotoCount());

        final List<UploadPhotoLocalBean> photoLocalBeans = buildUploadPhotoBeans(model, false, 0);
        // 签名照片
        UploadPhotoLocalBean sellerSignature = null;
        if (ImageFileUtil.fileExists(model.getSellerPhotoPath())) {
            sellerSignature = createPickupSignaturePhoto(model, model.getSellerPhotoPath(), "seller_sign.jpg", false);
        }
        UploadPhotoLocalBean driverSignature = null;
        if (ImageFileUtil.fileExists(model.getDriverPhotoPath())) {
            driverSignature = createPickupSignaturePhoto(model, model.getDriverPhotoPath(), "driver_sign.jpg", false);
        }

        // pooh 照片
        final List<UploadPhotoLocalBean> onHoldPhotos = PickupAsyncProofUtils.buildOnHoldProofPhotos(model.getOnHoldProofInfoList(),
                model.getTrackingNumber(),
                model.getSequenceNumber(),
                false,
                model.getTotalOrderCount(),
                model.getPickupIdList());
        // On-hold proof photos are added to the same list as the extra photo beans, so the
        // data-fix loop below flags them as well.
        if (!StringCheckUtil.isCollectionEmpty(onHoldPhotos)) {
            Logger2.info(TAG, "enqueuePickupProofOnlineByAsync add pooh: " + onHoldPhotos);
            photoLocalBeans.addAll(onHoldPhotos);
        }

        if (isDataFix) {
            Logger2.warn(TAG, "data fix pickup async proof!");
            if (sellerSignature != null) {
                sellerSignature.setDataFix(true);
            }
            if (driverSignature != null) {
                driverSignature.setDataFix(true);
            }
            if (!photoLocalBeans.isEmpty()) {
                for (UploadPhotoLocalBean bean : photoLocalBeans) {
                    bean.setDataFix(true);
                }
            }
        }

        PickupAsyncProofUtils.enqueuePickupAsyncProofs(sellerSignature,
                driverSignature,
                null,
                photoLocalBeans,
                1);
    }

    @Deprecated
    public final void uploadOnHoldProofAsync(@NonNull PickupOnholdTaskModel model) {
        Logger2.info(TAG, "task " + "on-hold async proof num: " + model.getExtraPhotoCount());

        final List<UploadPhotoLocalBean> photoLocalBeans = buildUploadPhotoBeans(model, false, 0);
        PickupAsyncProofUtils.enqueuePickupAsyncProofs(null, null, null, photoLocalBeans, 2);
    }

    /**
     * Handshake version of createPickupSignaturePhoto: same signature coordinates and
     * seconds-based server time, but the ids are the handover task id and the joined on-hold order
     * list, and the bean is never offline.
     */
    public final UploadPhotoLocalBean createHandshakeSignaturePhoto(@NonNull HandShakeHandoverModel model, @NonNull String filePath, @NonNull String filename) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{model, filePath, filename}, this, changeQuickRedirect, false, 22147, new Class[]{HandShakeHandoverModel.class, String.class, String.class}, UploadPhotoLocalBean.class);
        if (proxyResult.isSupported) {
            return (UploadPhotoLocalBean) proxyResult.result;
        }

        Logger2.info(TAG, "generateSignaturePhotoData " + "filePath=" + filePath + ", fileName=" + filename);
        final UploadPhotoLocalBean photoLocalData = new UploadPhotoLocalBean(filePath,
                2,
                90,
                AccountManager.getInstance().getUidString(),
                model.getSequenceNumber(),
                model.getTrackingNumber(),
                model.getUploadImageOrderType(),
                filename,
                model.getSignatureLat(),
                model.getSignatureLng(),
                NetClient.getServerTime() / 1000L);
        photoLocalData.setSignature(1);
        photoLocalData.setMultipleIds(model.getHandoverTaskId());
        photoLocalData.setStatus(1);
        photoLocalData.setTrackPhotoCount(model.getExtraPhotoCount());
        photoLocalData.setHandshakeOrderList(StringListUtils.joinList(model.getOnHoldOrderIdList()));
        photoLocalData.setOffline(false);
        return photoLocalData;
    }

    /**
     * Holds the seller and driver signature URLs from uploadSignature; a field is null when that
     * signature was not drawn or no URL was found for it.
     */
    public static class PickupSignatureUrls {
        public String sellerSignUrl;
        public String driverSignUrl;

        public PickupSignatureUrls(String sellerSignUrl, String driverSignUrl) {
            this.sellerSignUrl = sellerSignUrl;
            this.driverSignUrl = driverSignUrl;
        }
    }

    /**
     * Holds the operator and driver URLs from uploadHandShakeSignature or uploadHandoverSignature,
     * with null for a missing signature.
     */
    public static class HandoverSignatureUrls {
        public String operatorSignUrl;
        public String driverSignUrl;

        public HandoverSignatureUrls(String operatorSignUrl, String driverSignUrl) {
            this.operatorSignUrl = operatorSignUrl;
            this.driverSignUrl = driverSignUrl;
        }
    }

    /**
     * Holds the transferor and receiver URLs from uploadTransferSignature, with null for a missing
     * signature.
     */
    public static class TransferSignatureUrls {
        public String transferorSignUrl;
        public String receiverSignUrl;

        public TransferSignatureUrls(String transferorSignUrl, String receiverSignUrl) {
            this.transferorSignUrl = transferorSignUrl;
            this.receiverSignUrl = receiverSignUrl;
        }
    }
}
