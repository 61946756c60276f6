/*
 * Uploads an offline on-hold action for a pickup task together with its proof photos. execute
 * blocks on uploadOnHoldTask, which picks one of two paths by a grey-scale switch: the async path
 * sends the on-hold request with only a photo count and queues the local photos for upload
 * afterwards, while the sync path first uploads up to three watermarked photos through
 * uploadExtraPhotos, stores the returned URLs on the task row, deletes the local photo rows and
 * then sends the request with URLs and photo details. On server success both paths delete the task
 * from the order and task-detail caches. All photo queries use one filter: tracking number equals
 * the task id, signature 0, status 1, at most three rows.
 */
package com.dalveren.spx.pickup.offline.upload;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.sc.store.db.assit.QueryBuilder;
import com.dalveren.spx.base.bean.PodWaterMarkBean;
import com.dalveren.spx.base.bean.photo.UploadUrlInfo;
import com.dalveren.spx.base.bean.sync.PickupPhotoInfoBean;
import com.dalveren.spx.base.network.UploadPaths;
import com.dalveren.spx.base.update.greyscale.GreyScaleManager;
import com.dalveren.spx.base.utils.ImageFileUtil;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.offline.OfflineResult;
import com.dalveren.spx.pickup.bean.offline.UpdateTaskStatusParams;
import com.dalveren.spx.pickup.manager.PickupDatabaseManager;
import com.dalveren.spx.pickup.network.NetworkManager;
import com.dalveren.spx.pickup.offline.DownloadErrorReporter;
import com.dalveren.spx.pickup.offline.bean.OfflinePickupBundle;
import com.dalveren.spx.pickup.offline.bean.OfflineUpdateTaskStatusBean;
import com.dalveren.spx.pickup.offline.store.PickupOrderCacheManager;
import com.dalveren.spx.pickup.offline.store.PickupTaskCacheManager;
import com.dalveren.spx.proof.ProofDataHelper;
import com.dalveren.spx.proof.bean.UploadPhotoLocalBean;
import com.dalveren.spx.proof.utils.PickupAsyncProofUtils;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.MultipartBody;

public class OnHoldProcessor extends BaseProcessor {

    public OnHoldProcessor(UpdateTaskStatusParams params) {
        super(params);
    }

    @Override
    public int getTaskType() {
        // Fixed task type 1 for this processor.
        return 1;
    }

    @Override
    public boolean isSkippable() {
        return true;
    }

    @Override
    public OfflineResult execute(OfflinePickupBundle bundle) {
        // The task row comes from the bundle while the operating time and the reported task id
        // come from params; blockingGet waits for the whole chain, photo uploads included on the
        // sync path, and throws if any step fails, so no report is sent then.
        Result response =
                uploadOnHoldTask(
                                bundle.getTask(),
                                params.getOperatingMillTime())
                        .blockingGet();
        // upload sla
        DownloadErrorReporter.reportRequest(
                params.getPickupTaskId(),
                "",
                "/custom/api/driver/pickup_offline_task_onhold",
                OfflineResult.ofBizCode(response.retcode),
                0L
        );

        // check sub biz code
        if (response.isSuccess()) {
            return OfflineResult.success();
        } else {
            // 以业务错误为错误
            return OfflineResult.ofBizCodeAndMessage(response.retcode, response.message);
        }
    }

    /**
     * The grey-scale switch is read on every call rather than kept here, so each upload takes
     * whichever path the switch names at that moment.
     */
    @WorkerThread
    public final Single<Result<Object>> uploadOnHoldTask(
            @NonNull OfflineUpdateTaskStatusBean data, long operatingMillTime) {
        Logger2.info("offline-TaskOnHoldProcessor", " enter uploadOnHoldTask, data = " + data);
        if (GreyScaleManager.getInstance()
                .isFunctionSupported("support_pickup_proof_async_upload")) {
            return onHoldAsync(data, operatingMillTime);
        } else {
            return onHoldSync(data, operatingMillTime);
        }
    }

    /**
     * Queries the task's local photos at call time and hands them to the async proof queue;
     * onHoldAsync calls it only after a successful on-hold reply.
     */
    public final void uploadProof(String taskId) {
        PickupAsyncProofUtils.enqueuePickupAsyncProofs(null, null,null,queryLocalPhotos(taskId),2);
    }

    public final Single<Result<Object>> onHoldAsync(@NonNull OfflineUpdateTaskStatusBean data, long operatingMillTime) {
        // Without a reason code no request is sent and a Result with code 0 and a placeholder
        // object is returned at once.
        if (data.getOnHoldReasonCode() == null) {
            return Single.just(new Result<>(new Object(), 0));
        }
        // The photos are only counted on this path; for two stored photos the list sent is the
        // single string "2", and with none it is null.
        List<UploadPhotoLocalBean> localPhotos = queryLocalPhotos(data.getPickupTaskId());
        // This local params shadows the inherited field, so the request carries the values read
        // from the stored task row and the given operating time, not the field's values.
        UpdateTaskStatusParams params = new UpdateTaskStatusParams(
                data.getPickupTaskId(),
                operatingMillTime,
                data.getOnHoldReasonCode(),
                data.getLat(),
                data.getLng(),
                localPhotos.size() > 0 ? Collections.singletonList(localPhotos.size() + "") : null,
                data.getRemark());
        params.setSenderName(data.getSenderName());
        params.setOutOfAreaReason(data.getOutOfAreaReason());
        // Marks the request for asynchronous proof upload, which the success branch then starts
        // through uploadProof.
        params.setIsAsyncUploadProof(1);
        return NetworkManager.getInstance()
                .getShortTimeoutService()
                .onHoldPickupTaskStatus(params)
                .map(response -> {
                    // Proof queueing and cache deletion happen only on success; on failure the
                    // response passes through and no local data is changed.
                    if (response.isSuccess()) {
                        uploadProof(params.getPickupTaskId());
                        Logger2.info("offline-TaskOnHoldProcessor", " on hold task success");
                        PickupOrderCacheManager.deletePickupTask(params.getPickupTaskId());
                        PickupTaskCacheManager.deleteTaskDetail(params.getPickupTaskId());
                    }
                    return response;
                });
    }

    @Deprecated
    public final Single<Result<Object>> onHoldSync(
            @NonNull OfflineUpdateTaskStatusBean data, long operatingMillTime) {
        // Photos are uploaded first and the on-hold request is built only inside this flatMap, so
        // it is sent only after the photo step has produced a successful result.
        return uploadExtraPhotos(data.getPickupTaskId())
                .flatMap(
                        uploadResult -> {
                            if (uploadResult.isSuccess()) {
                                // Saving the returned URLs on the task row lets a later
                                // uploadExtraPhotos call return them directly instead of uploading
                                // again, because it checks getRemotePhotoUrlList first.
                                if (uploadResult.data != null) {
                                    data.setRemotePhotoUrlList(uploadResult.data.getUrlList());
                                    PickupDatabaseManager.getInstance()
                                            .getDefaultPersistentDatabase()
                                            .save(data);
                                }

                                // Reads the photo rows again with the same filter and three-row
                                // limit used by queryLocalPhotos and uploadExtraPhotos.
                                List<UploadPhotoLocalBean> localPhotos =
                                        ProofDataHelper.getDatabase()
                                                .query(
                                                        QueryBuilder.create(
                                                                        UploadPhotoLocalBean
                                                                                .class)
                                                                .whereEquals(
                                                                        "trackingNumber",
                                                                        data.getPickupTaskId())
                                                                .whereAppendAnd()
                                                                .whereEquals(
                                                                        "signature",
                                                                        0)
                                                                .whereAppendAnd()
                                                                .whereEquals(
                                                                        "status",
                                                                        1)
                                                                .limit(
                                                                        String.valueOf(
                                                                                3)));

                                List<PickupPhotoInfoBean> photoInfoBeanList = new ArrayList<>();
                                for (int i = 0; i < localPhotos.size(); ++i) {
                                    UploadPhotoLocalBean localBean = localPhotos.get(i);
                                    if (localBean == null) {
                                        Logger2.warn(
                                                "offline-TaskOnHoldProcessor",
                                                " uploadImages uploadPhotoLocalBean =="
                                                        + " null taskId = "
                                                        + data.getPickupTaskId());
                                        continue;
                                    }

                                    // The lookup passes the file name built from the 1-based
                                    // position together with the 0-based index, e.g.
                                    // buildPhotoFileName(1) and 0 for the first row.
                                    if (uploadResult.data != null) {
                                        String remoteUrl =
                                                uploadResult.data.findUrlByNameOrIndex(
                                                        ImageFileUtil.buildPhotoFileName(i + 1),i);
                                        // The URL is set on the row object just before the row is
                                        // deleted, and photo info is collected only when the
                                        // upload returned data; rows are deleted either way.
                                        localPhotos.get(i).setPhotoUrl(remoteUrl);
                                        photoInfoBeanList.add(
                                                new PickupPhotoInfoBean(
                                                        localPhotos.get(i).getPhotoUrl(),
                                                        localPhotos.get(i).getLat(),
                                                        localPhotos.get(i).getLng(),
                                                        localPhotos.get(i).getShootingTime(),
                                                        localPhotos.get(i).getPhotoFrom()));
                                    }

                                    // 同步成功或者没有拍照的case，执行本地删除
                                    ProofDataHelper.deletePhoto(localBean);
                                }

                                // This check comes after the upload and the local deletion, so a
                                // task without a reason code still has its photos uploaded and
                                // removed locally but sends no on-hold request.
                                if (data.getOnHoldReasonCode() == null) {
                                    return Single.just(new Result<>(new Object(), 0));
                                }

                                // Unlike the async path, this request carries the URL list and
                                // per-photo details; when the upload returned no data the URL list
                                // is null and the photo info list is empty.
                                UpdateTaskStatusParams params = new UpdateTaskStatusParams(
                                        data.getPickupTaskId(),
                                        operatingMillTime,
                                        data.getOnHoldReasonCode(),
                                        data.getLat(),
                                        data.getLng(),
                                        (uploadResult.data != null)? uploadResult.data.getUrlList():null,
                                        data.getRemark());
                                params.setSenderName(data.getSenderName());
                                params.setPhotoInfoList(photoInfoBeanList);
                                params.setOutOfAreaReason(data.getOutOfAreaReason());
                                return NetworkManager.getInstance()
                                        .getShortTimeoutService()
                                        .onHoldPickupTaskStatus(params)
                                        .map(
                                                response -> {
                                                    // As on the async path, the cached task and its
                                                    // detail are removed only after a successful reply.
                                                    if (response.isSuccess()) {
                                                        Logger2.info(
                                                                "offline-TaskOnHoldProcessor",
                                                                " on hold task success");
                                                        PickupOrderCacheManager.deletePickupTask(
                                                                params.getPickupTaskId());
                                                        PickupTaskCacheManager.deleteTaskDetail(
                                                                params.getPickupTaskId());
                                                    }
                                                    return response;
                                                });
                            } else {
                                // A failed photo upload stops here with its code and message and
                                // no on-hold request; in that case no URLs are saved and no local
                                // photo rows are deleted.
                                return Single.just(
                                        new Result<>(null, uploadResult.retcode, uploadResult.message));
                            }
                        });
    }

    /**
     * Returns a Result with the uploaded URLs: URLs already stored on the task row are reused
     * without any upload, no matching local photo gives null data with code 0, and otherwise up to
     * three photos are watermarked and uploaded.
     */
    public final Single<Result<UploadUrlInfo>> uploadExtraPhotos(String taskId) {
        Logger2.info("offline-TaskOnHoldProcessor", " enter uploadExtraPhotos, taskId = " + taskId);
        OfflineUpdateTaskStatusBean task = findTask(taskId);
        if (task != null && !StringCheckUtil.isCollectionEmpty(task.getRemotePhotoUrlList())) {
            return Single.just(
                    new Result<>(
                            new UploadUrlInfo(
                                    task.getRemotePhotoUrlList().size(),
                                    task.getRemotePhotoUrlList()),
                            0));
        }

        // The three-row limit matches the three multipart slots built further down.
        final List<UploadPhotoLocalBean> localPhotos =
                ProofDataHelper.getDatabase()
                        .query(
                                QueryBuilder.create(UploadPhotoLocalBean.class)
                                        .whereEquals("trackingNumber", taskId)
                                        .whereAppendAnd()
                                        .whereEquals(
                                                "signature", 0)
                                        .whereAppendAnd()
                                        .whereEquals("status", 1)
                                        .limit(String.valueOf(3)));

        if (StringCheckUtil.isCollectionEmpty(localPhotos)) {
            return Single.just(new Result<>(null, 0));
        }

        // defer postpones the file checks and watermarking until subscription, so that work runs
        // when the returned Single is subscribed, not when this method is called.
        return Single.defer(
                        () -> {
                            List<PodWaterMarkBean> podWaterMarkBeans = new ArrayList<>();
                            for (int i = 0; i < localPhotos.size(); ++i) {
                                UploadPhotoLocalBean uploadPhotoLocalBean = localPhotos.get(i);
                                if (uploadPhotoLocalBean == null) {
                                    Logger2.warn(
                                            "offline-TaskOnHoldProcessor",
                                            " uploadPhotoLocalBean == null taskId = "
                                                    + taskId);
                                    continue;
                                }

                                // 检测下localpath是否存在 本地删了图片的话会找不到
                                boolean exist =
                                        ImageFileUtil.fileExists(
                                                uploadPhotoLocalBean.getPhotoPath());
                                // Rows whose file no longer exists are skipped, so fewer watermark
                                // inputs than rows can reach the upload.
                                if (!exist) {
                                    Logger2.error(
                                            "offline-TaskOnHoldProcessor",
                                            " uploadExtraPhotos LocalPhotoFilePath is not"
                                                    + " exist taskId = "
                                                    + taskId
                                                    + " LocalPhotoFilePath = "
                                                    + uploadPhotoLocalBean.getPhotoPath());
                                    continue;
                                }

                                // 添加水印 这里要注意拿数据库的水质, 兼容下new--old的升级case quality=0
                                PodWaterMarkBean podWaterMarkBean = new PodWaterMarkBean();
                                podWaterMarkBean.setFilePath(uploadPhotoLocalBean.getPhotoPath());
                                // A row stored with quality 0 is watermarked at 90, while one
                                // stored with 75 keeps 75.
                                int quality =
                                        (uploadPhotoLocalBean.getPhotoQuality() == 0)
                                                ? 90
                                                : uploadPhotoLocalBean.getPhotoQuality();
                                podWaterMarkBean.setPhotoQuality(quality);
                                podWaterMarkBean.setRealShootTimeInMills(
                                        uploadPhotoLocalBean.getShootingTime());
                                podWaterMarkBean.setTrackingNumber(
                                        uploadPhotoLocalBean.getTrackingNumber());
                                podWaterMarkBean.setLat(uploadPhotoLocalBean.getLat());
                                podWaterMarkBean.setLng(uploadPhotoLocalBean.getLng());
                                podWaterMarkBeans.add(podWaterMarkBean);
                            }

                            return ImageFileUtil.addWatermarksWithFallback(
                                    podWaterMarkBeans);
                        })
                .flatMap(
                        uploadResult -> {
                            // Three slots match the three-row limit; unused slots stay null and
                            // are passed as null parts, e.g. two watermarked files fill parts[0]
                            // and parts[1] and leave parts[2] null.
                            MultipartBody.Part[] parts = new MultipartBody.Part[3];
                            for (int i = 0; i < uploadResult.data.size(); i++) {
                                parts[i] =
                                        ImageFileUtil.buildPartAt(
                                                0,
                                                uploadResult.data.get(i),
                                                i);
                            }
                            // If nothing was watermarked, an empty UploadUrlInfo with code 0 is
                            // returned and no upload request is made.
                            if (parts[0] == null) {
                                return Single.just(
                                        new Result<>(
                                                new UploadUrlInfo(), 0));
                            }

                            // The upload goes through the long-timeout service, while every status
                            // request in these processors uses the short-timeout one; the last two
                            // part arguments are always null.
                            return NetworkManager.getInstance()
                                    .getLongTimeoutService()
                                    .uploadHandOverMultiPhoto(
                                            UploadPaths.commonUploadPath(),
                                            parts[0],
                                            parts[1],
                                            parts[2],
                                            null,
                                            null);
                        });
    }

    /**
     * Uses the same filter and limit as the other photo queries and logs the count; onHoldAsync
     * sends that count and uploadProof queues the rows.
     */
    public final List<UploadPhotoLocalBean> queryLocalPhotos(String taskId) {
        final List<UploadPhotoLocalBean> localPhotos =
                ProofDataHelper.getDatabase()
                        .query(
                                QueryBuilder.create(UploadPhotoLocalBean.class)
                                        .whereEquals("trackingNumber", taskId)
                                        .whereAppendAnd()
                                        .whereEquals(
                                                "signature", 0)
                                        .whereAppendAnd()
                                        .whereEquals("status", 1)
                                        .limit(String.valueOf(3)));
        Logger2.info("offline-TaskOnHoldProcessor", "proof num of task " + taskId + " :" + localPhotos.size());
        return localPhotos;
    }
}
