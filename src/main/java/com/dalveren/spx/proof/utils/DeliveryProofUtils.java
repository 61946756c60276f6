package com.dalveren.spx.proof.utils;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.sc.store.db.assit.QueryBuilder;
import com.dalveren.sc.store.db.assit.WhereBuilder;
import com.dalveren.spx.base.bean.delivery.FailedOrderBean;
import com.dalveren.spx.base.bean.log.FileLogBean;
import com.dalveren.spx.base.bean.photo.ExtraPhotoInfoBean;
import com.dalveren.spx.base.bean.photo.ExtraVideoInfoBean;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.manager.RemoteConfigManager;
import com.dalveren.spx.base.manager.DatabaseManager;
import com.dalveren.spx.base.model.LockerOnHoldModel;
import com.dalveren.spx.base.model.RecipientModel;
import com.dalveren.spx.base.model.UpdateOrderModel;
import com.dalveren.spx.base.network.NetClient;
import com.dalveren.spx.base.utils.TrackingUtils;
import com.dalveren.spx.base.utils.StringListUtils;
import com.dalveren.spx.base.utils.ImageFileUtil;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.offline.Job;
import com.dalveren.spx.proof.bean.UploadPhotoLocalBean;
import com.dalveren.spx.proof.bean.UploadVideoLocalBean;
import com.dalveren.spx.proof.job.ProcessorPhotoCompress;
import com.dalveren.spx.proof.job.ProofJob;
import com.dalveren.spx.proof.job.FleetProofPlanner;
import com.dalveren.spx.proof.ProofDataHelper;
import com.dalveren.spx.proof.ProofScheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Static helpers that write delivery proof rows (photos, signature, videos and first frames) for
 * the current user to the proof database, and start upload jobs for them.
 */
public final class DeliveryProofUtils {

    /**
     * Saves photo and video rows, then the signature, compresses photos, and schedules one planner
     * unless needToQueue is set. For a multi-recipient order, orders found in failedOrderMap are
     * left out of multipleIds.
     */
    public static void enqueueProof(@NonNull UpdateOrderModel updateOrderModel, boolean needToQueue,
            String prePhotoUrl, boolean isSignRemoved, Map<String, FailedOrderBean> failedOrderMap) {
        Logger2.info("DeliveryProofUtils",
                "enqueueProof start tn=" + updateOrderModel.getTrackingNumber() + ", isOfflineSuccess="
                        + needToQueue + ", failMap=" + failedOrderMap + ",extraPhotoCount:"
                        + updateOrderModel.getExtraPhotoCount());

        // Stays null for a single-recipient order.
        String multipleIds = null;
        if (updateOrderModel.isMultipleRecipient()) {
            List<String> sameAddressOrderIdList = updateOrderModel.getSameAddressOrderIdList();
            List<String> finalIdList = new ArrayList<>();
            if (sameAddressOrderIdList != null) {
                for (String orderId : sameAddressOrderIdList) {
                    if (failedOrderMap == null || !failedOrderMap.containsKey(orderId)) {
                        finalIdList.add(orderId);
                    }
                }
            }
            Logger2.info("DeliveryProofUtils", "enqueueProof finalIdList=" + finalIdList + ", failMap=" + failedOrderMap);
            // If every order in the group has failed, nothing is saved or scheduled, and the
            // signature file is left untouched.
            if (finalIdList.isEmpty()) {
                return;
            }
            multipleIds = StringListUtils.joinList(finalIdList);
        }

        // Signature rows must be saved after saveRawData. That method deletes every photo row with
        // the same sequence number, tracking number and order type, and the signature row shares
        // those keys, so saving it first would wipe it.
        saveRawData(updateOrderModel, needToQueue, prePhotoUrl, multipleIds);
        UploadPhotoLocalBean signatureData = null;
        if (updateOrderModel instanceof RecipientModel) {
            // For a recipient order, the signature is saved only when queued or when the sign was
            // removed. Otherwise its file is deleted from disk.
            if (needToQueue || isSignRemoved) {
                signatureData = saveSignatureDataIfExist(updateOrderModel, needToQueue, multipleIds);
            } else {
                ImageFileUtil.deleteFileIfExists(updateOrderModel.getSignaturePhotoPath());
            }
        }
        List<UploadPhotoLocalBean> photoList = new ArrayList<>();
        List<UploadVideoLocalBean> videoList = new ArrayList<>();
        List<UploadPhotoLocalBean> videoFirstFrameList = new ArrayList<>();
        // This reads back the rows saveRawData just wrote, together with any earlier rows under
        // the same sequence number. Signature rows are skipped by the query, so the signature is
        // tracked separately through signatureData.
        queryLocalProofData(photoList, videoList, videoFirstFrameList, updateOrderModel.getSequenceNumber());
        // Compression runs on the calling thread, because run() is invoked directly.
        compressPhotosByGroup(photoList, videoFirstFrameList, needToQueue);

        // plan what job to trigger
        if ((signatureData != null) || !photoList.isEmpty() || !videoFirstFrameList.isEmpty()) {
            ProofScheduler.getInstance().ensureRunning();

            // Only one planner is made per call, seeded from a photo first, then the signature,
            // then a first frame.
            UploadPhotoLocalBean dataForPlan = null; // pick one kind of item to trigger job
            if (!photoList.isEmpty()) {
                dataForPlan = photoList.get(0);
            } else if (signatureData != null) {
                dataForPlan = signatureData;
            } else if (!videoFirstFrameList.isEmpty()) {
                dataForPlan = videoFirstFrameList.get(0);
            }

            // Queued proofs still start the scheduler, but no planner is added for them here.
            if (!needToQueue && (dataForPlan != null)) {
                FleetProofPlanner planner = new FleetProofPlanner(ProofScheduler.getInstance(), dataForPlan);
                ProofScheduler.getInstance().addJob(planner);
            }
        }
    }

    /**
     * Locker on-hold proofs are never queued, carry no pre-photo URL and are not compressed. Only
     * plain photos decide whether a job is scheduled.
     */
    public static void enqueueLockerOnHoldProof(@NonNull LockerOnHoldModel model) {
        Logger2.info("DeliveryProofUtils", "enqueue locker on-hold Proof start tns=" + model.getMultipleIds());
        saveRawData(model, false, null, model.getMultipleIds());
        List<UploadPhotoLocalBean> photoList = new ArrayList<>();
        queryLocalProofData(photoList, new ArrayList<>(), new ArrayList<>(), model.getSequenceNumber());
        if (photoList.isEmpty()) {
            return;
        }
        ProofScheduler.getInstance().ensureRunning();
        UploadPhotoLocalBean dataForPlan = photoList.isEmpty() ? null : photoList.get(0); // pick one kind of item to trigger job

        if (dataForPlan != null) {
            FleetProofPlanner planner = new FleetProofPlanner(ProofScheduler.getInstance(), dataForPlan);
            ProofScheduler.getInstance().addJob(planner);
        }
    }

    /**
     * Returns null and saves nothing when the signature file is missing. The status is 1 when
     * queued offline and 0 otherwise. The time is server time divided by 1000, so 1700000000500
     * becomes 1700000000.
     */
    public static UploadPhotoLocalBean saveSignatureDataIfExist(@NonNull UpdateOrderModel updateOrderModel,
            boolean isOfflineSuccess, String multipleIds) {

        if (!ImageFileUtil.fileExists(updateOrderModel.getSignaturePhotoPath())) {
            return null;
        }
        Logger2.info("DeliveryProofUtils", "saveSignatureDataIfExist path=" + updateOrderModel.getSignaturePhotoPath());

        UploadPhotoLocalBean signatureData =
                new UploadPhotoLocalBean(updateOrderModel.getSignaturePhotoPath(), 1,
                        90,
                        AccountManager.getInstance().getUidString(), updateOrderModel.getSequenceNumber(),
                        updateOrderModel.getTrackingNumber(), updateOrderModel.getUploadImageOrderType(),
                        updateOrderModel.getSignatureUploadFileName(),
                        updateOrderModel.getSignatureLat(), updateOrderModel.getSignatureLng(),
                        NetClient.getServerTime() / 1000);
        signatureData.setSignature(1);
        signatureData.setRequiredNetwork(1);
        signatureData.setMultipleIds(multipleIds);
        signatureData.setStatus(isOfflineSuccess ? 1 : 0);
        signatureData.setOffline(isOfflineSuccess);
        // Each row carries the order's total photo count and valid video count, not its own
        // position.
        signatureData.setTrackPhotoCount(updateOrderModel.getExtraPhotoCount());
        signatureData.setTrackVideoCount(
                updateOrderModel.getValidVideoCount());
        Logger2.info("DeliveryProofUtils", "saveSignatureDataIfExist. mainPhotoCount:" + updateOrderModel.getExtraPhotoCount()
                + ",mainVideoCount:" + updateOrderModel.getValidVideoCount());
        ProofDataHelper.getDatabase().save(signatureData);
        return signatureData;
    }

    /**
     * Compresses each bean in place, so photo paths may change. When a first frame ends up at a
     * new existing path, the matching video row is pointed at it.
     */
    public static void compressPhotosByGroup(@NonNull List<UploadPhotoLocalBean> uploadPhotoList,
            @NonNull List<UploadPhotoLocalBean> videoFirstFrameList, boolean isOfflineProof) {
        if (!uploadPhotoList.isEmpty()) {
            Logger2.info("DeliveryProofUtils", "compressPhotosByGroup tn=" + uploadPhotoList.get(0).getTrackingNumber() +
                    ", size=" + uploadPhotoList.size() + ", isOfflineSuccess=" + isOfflineProof);

            for (int i = 0; i < uploadPhotoList.size(); i++) {
                UploadPhotoLocalBean uploadPhoto = uploadPhotoList.get(i);
                new ProcessorPhotoCompress(uploadPhoto, isOfflineProof, true).run();
            }
        }

        if (!videoFirstFrameList.isEmpty()) {
            Logger2.info("DeliveryProofUtils", "compressVideoFirstFrameByGroup size=" + videoFirstFrameList.size() +
                    ", isOfflineSuccess=" + isOfflineProof);
            for (UploadPhotoLocalBean uploadVideoFrameLocalBean : videoFirstFrameList) {
                // Kept before compression so a changed path can be detected.
                String originFirstFramePath = uploadVideoFrameLocalBean.getPhotoPath();
                new ProcessorPhotoCompress(uploadVideoFrameLocalBean, isOfflineProof, true).run();
                String newPhotoPath = uploadVideoFrameLocalBean.getPhotoPath();
                // point the video record at the compressed first frame
                if (!TextUtils.isEmpty(newPhotoPath) && ImageFileUtil.fileExists(newPhotoPath)
                        && !newPhotoPath.equals(originFirstFramePath)) {
                    QueryBuilder<UploadVideoLocalBean> uploadVideoQueryBuilder =
                            QueryBuilder.create(UploadVideoLocalBean.class)
                                    .whereEquals("sequenceNumber",
                                            uploadVideoFrameLocalBean.getSequenceNumber())
                                    .whereAppendAnd()
                                    .whereEquals("trackingNumber",
                                            uploadVideoFrameLocalBean.getTrackingNumber());

                    List<UploadVideoLocalBean> uploadVideoLocalBeans =
                            ProofDataHelper.getDatabase().query(uploadVideoQueryBuilder);

                    // With no matching video row, the new frame path is not recorded anywhere.
                    if (!uploadVideoLocalBeans.isEmpty()) {
                        UploadVideoLocalBean uploadVideoLocalBean = uploadVideoLocalBeans.get(0);
                        uploadVideoLocalBean.setVideoFirstFramePath(newPhotoPath);
                        ProofDataHelper.getDatabase().save(uploadVideoLocalBean);
                    }
                }

            }
        }
    }

    /**
     * Appends to the given lists without clearing them. Rows are limited to the current user and
     * this sequence number, and signature rows are skipped.
     */
    public static void queryLocalProofData(@NonNull List<UploadPhotoLocalBean> photoList,
            @NonNull List<UploadVideoLocalBean> videoList, @NonNull List<UploadPhotoLocalBean> videoFirstFrameList, int sequenceNumber) {
        QueryBuilder<UploadPhotoLocalBean> uploadPhotoHQueryBuilder = QueryBuilder.create(UploadPhotoLocalBean.class)
                .whereEquals("userId", AccountManager.getInstance().getUidString())
                .whereAppendAnd()
                .whereEquals("sequenceNumber", sequenceNumber);
        List<UploadPhotoLocalBean> uploadPhotoLocalBeanList =
                ProofDataHelper.getDatabase().query(uploadPhotoHQueryBuilder);
        for (UploadPhotoLocalBean item : uploadPhotoLocalBeanList) {
            if (!item.isSignature()) {
                if (item.isVideoFirstFrame()) {
                    videoFirstFrameList.add(item);
                } else {
                    photoList.add(item);
                }
            }
        }

        QueryBuilder<UploadVideoLocalBean> uploadVideoQueryBuilder = QueryBuilder
                .create(UploadVideoLocalBean.class)
                .whereEquals("userId", AccountManager.getInstance().getUidString())
                .whereAppendAnd()
                .whereEquals("sequenceNumber", sequenceNumber);
        videoList.addAll(ProofDataHelper.getDatabase().query(uploadVideoQueryBuilder));
    }

    public static void saveRawData(@NonNull UpdateOrderModel updateOrderModel, boolean needToQueue,
            String prePhotoUrl, String multipleOrderId) {
        List<UploadPhotoLocalBean> photoList = new ArrayList<>();
        String uid = AccountManager.getInstance().getUidString();
        List<ExtraPhotoInfoBean> extraPhotoList = updateOrderModel.getExtraPhotos();
        List<String> added = new ArrayList<>();
        // The index i is kept even when a path is empty, so extra photo i stays paired with extra
        // info i. The extra info list must hold at least getExtraPhotoCount entries. Only index 0
        // gets prePhotoUrl, so if path 0 is empty, no photo carries it.
        for (int i = 0; i < updateOrderModel.getExtraPhotoCount(); i++) {
            String photoPath = updateOrderModel.getExtraPhotoPathAt(i);
            if (!TextUtils.isEmpty(photoPath)) {
                added.add(photoPath);
                ExtraPhotoInfoBean extraPhotoBean = extraPhotoList.get(i);
                boolean isFaceBlur = extraPhotoBean.isFaceBlur();
                UploadPhotoLocalBean uploadPhotoLocalBean =
                        new UploadPhotoLocalBean(photoPath, 1, -1,
                                uid, updateOrderModel.getSequenceNumber(),
                                updateOrderModel.getTrackingNumber(), updateOrderModel.getUploadImageOrderType(),
                                updateOrderModel.getExtraPhotoUploadFileName(i),
                                extraPhotoBean.getLat(), extraPhotoBean.getLng(),
                                extraPhotoBean.getShootingTime());
                uploadPhotoLocalBean.setMultipleIds(multipleOrderId);
                uploadPhotoLocalBean.setFaceBlur(isFaceBlur);
                uploadPhotoLocalBean.setOffline(needToQueue);
                uploadPhotoLocalBean.setPhotoBlackFlag(extraPhotoBean.getPhotoBlackFlag());
                if (extraPhotoBean.isFromCamera()) {
                    uploadPhotoLocalBean.setPhotoFrom(1);
                } else {
                    uploadPhotoLocalBean.setPhotoFrom(2);
                }
                if (i == 0) {
                    uploadPhotoLocalBean.setPrePhotoUrl(prePhotoUrl);
                }
                uploadPhotoLocalBean.setTrackPhotoCount(updateOrderModel.getExtraPhotoCount());
                uploadPhotoLocalBean.setTrackVideoCount(updateOrderModel.getValidVideoCount());
                uploadPhotoLocalBean.setAwbCodeList(extraPhotoBean.getAwbCodeList());
                Logger2.info("DeliveryProofUtils",
                                "saveRawData. mainPhotoCount:" + updateOrderModel.getExtraPhotoCount()
                                        + ",mainVideoCount:" + updateOrderModel.getValidVideoCount());

                photoList.add(uploadPhotoLocalBean);
                // A missing file is still saved as a row. It is only logged and recorded here.
                if (!ImageFileUtil.fileExists(photoPath)) {
                    Logger2.info("DeliveryProofUtils", uploadPhotoLocalBean.getTrackingNumber()
                            + " savePhotosByGroup file not exist:" + photoPath);
                    ImageFileUtil.recordError(photoPath);
                }
            }
        }
        // When the order has no photo paths, nothing is cancelled or deleted, and any earlier
        // photo rows for this sequence stay.
        if (!photoList.isEmpty()) {
            Logger2.info("DeliveryProofUtils", "savePhotosByGroup tn=" + updateOrderModel.getTrackingNumber() +
                    ", size=" + photoList.size() + ", isOfflineSuccess=" + needToQueue);
            for (UploadPhotoLocalBean photoLocalBean : photoList) {
                photoLocalBean.setStatus(1);
            }
            // All photos here share one tracking number, order type and sequence number, so the
            // job id built from the first photo covers the whole set. The old job is cancelled and
            // removed and the old rows are deleted before saving, so a resubmission replaces the
            // earlier set instead of adding to it.
            UploadPhotoLocalBean firstPhoto = photoList.get(0);
            String jobId = ProofJob.buildJobId(firstPhoto.getTrackingNumber(),
                    firstPhoto.getOrderType(), firstPhoto.getSequenceNumber());
            // 没有完成的上传任务需要删除
            Job existJob = ProofScheduler.getInstance().findUpload(jobId);
            if (existJob != null) {
                existJob.cancel();
            }
            ProofScheduler.getInstance().removeUpload(jobId);
            deleteExistingLocalPhoto(photoList.get(0));
            ProofDataHelper.getDatabase().save(photoList);
            
        }

        // 视频缓存数据保存
        List<ExtraVideoInfoBean> extraVideoList = updateOrderModel.getExtraVideos();
        // getExtraVideos must not return null, since isEmpty is called on it directly.
        if (!extraVideoList.isEmpty()) {
            List<UploadVideoLocalBean> restoredList = new ArrayList<>();
            List<UploadPhotoLocalBean> photoBeanList = new ArrayList<>();
            for (int i = 0; i < extraVideoList.size(); i++) {
                ExtraVideoInfoBean extraVideoBean = extraVideoList.get(i);
                String trackingNumber = extraVideoBean.getTrackingNumber();
                if (extraVideoBean.isVideoValid()) {
                    // The video row is found by user and the video's own tracking number, not by
                    // sequence number, and only the first match is used. It is then re-stamped
                    // with the current sequence number so queryLocalProofData finds it.
                    QueryBuilder<UploadVideoLocalBean> uploadVideoQueryBuilder =
                            QueryBuilder.create(UploadVideoLocalBean.class)
                                    .whereEquals("userId", AccountManager.getInstance().getUidString())
                                    .whereAppendAnd()
                                    .whereEquals("trackingNumber", trackingNumber);
                    List<UploadVideoLocalBean> uploadVideoLocalBeans = ProofDataHelper.getDatabase()
                            .query(uploadVideoQueryBuilder);

                    if (!uploadVideoLocalBeans.isEmpty()) {
                        UploadVideoLocalBean uploadVideoLocalBean = uploadVideoLocalBeans.get(0);
                        // Both the full video and its first frame must exist on disk. Otherwise
                        // neither the video row nor a first-frame row is written for this video.
                        if (ImageFileUtil.fileExists(uploadVideoLocalBean.getVideoTotalPath())
                                && ImageFileUtil.fileExists(uploadVideoLocalBean.getVideoFirstFramePath())) {
                            uploadVideoLocalBean.setVideoUploadingPath(uploadVideoLocalBean.getVideoTotalPath());
                            // Restored videos get status 2, while their first-frame rows get
                            // status 1 further down.
                            uploadVideoLocalBean.setStatus(2);
                            uploadVideoLocalBean.setSequenceNumber(updateOrderModel.getSequenceNumber());
                            uploadVideoLocalBean.setMultipleIds(multipleOrderId);
                            restoredList.add(uploadVideoLocalBean);

                            // For example, tracking number TN1 gives "TN1_video_first_frame.jpg".
                            String videoFirstFrameName = trackingNumber + "_video_first_frame.jpg";
                            UploadPhotoLocalBean uploadVideoFrame = new UploadPhotoLocalBean(uploadVideoLocalBean.getVideoFirstFramePath(),
                                    1, -1, uid,
                                    updateOrderModel.getSequenceNumber(), trackingNumber,
                                    updateOrderModel.getUploadImageOrderType(),
                                    videoFirstFrameName, extraVideoBean.getLat(),
                                    extraVideoBean.getLng(), extraVideoBean.getRecordTime());
                            uploadVideoFrame.setMultipleIds(multipleOrderId);
                            uploadVideoFrame.setVideoFirstFrameFlag(1);
                            // A first frame gets its own pre-photo path only when no extra photo
                            // had a path. The path is built per frame, so each frame gets its own
                            // timestamp.
                            if (added.isEmpty()) {
                                uploadVideoFrame.setPrePhotoUrl(buildPhotoPath(trackingNumber));
                            }
                            uploadVideoFrame.setTrackPhotoCount(updateOrderModel.getExtraPhotoCount());
                            uploadVideoFrame.setTrackVideoCount(updateOrderModel.getValidVideoCount());
                            Logger2.info("DeliveryProofUtils",
                                    "saveRawData2. mainPhotoCount:" + updateOrderModel.getExtraPhotoCount()
                                            + ",mainVideoCount:" + updateOrderModel.getValidVideoCount());

                            photoBeanList.add(uploadVideoFrame);

                            // 上传视频日志记录
                            TrackingUtils.logEvent("VIDEO_EPOD_PROCESS_START_REPORT");
                            // The file-log row is matched by the uploading path, which was set to
                            // the full video path just above.
                            if (!RemoteConfigManager.getInstance().isVideoTrackDisabled()) {
                                // 删除原数据库中存储的文件路径
                                DatabaseManager.getInstance().getPrimaryDatabase().delete(WhereBuilder.create(FileLogBean.class)
                                        .equals("file_path", uploadVideoLocalBean.getVideoUploadingPath()));
                            }
                        } else {
                            String errorMsg = "enqueue video error, videoBean is invalid: "
                                    + uploadVideoLocalBean;
                            FirebaseCrashlytics.getInstance().setCustomKey("empty_video_tn", updateOrderModel.getTrackingNumber());
                            FirebaseCrashlytics.getInstance().recordException(new Throwable(errorMsg));
                            Logger2.warn("DeliveryProofUtils", errorMsg);
                        }
                    } else {
                        String errorMsg = "enqueue video error, no localBean, info=" + extraVideoBean;
                        FirebaseCrashlytics.getInstance().setCustomKey("empty_video_tn", updateOrderModel.getTrackingNumber());
                        FirebaseCrashlytics.getInstance().recordException(new Throwable(errorMsg));
                        Logger2.warn("DeliveryProofUtils", errorMsg);
                    }
                } else {
                    // 非法视频处理
                    int deleteCount = ProofDataHelper.getDatabase().delete(
                            WhereBuilder.create(UploadVideoLocalBean.class)
                                    .equals("userId", AccountManager.getInstance().getUidString())
                                    .andEquals("trackingNumber", trackingNumber)
                                    .andEquals("status", 1));
                    Logger2.info("DeliveryProofUtils",
                            "enqueue video skip for " + trackingNumber + ", deleteCount=" + deleteCount);
                }
            }
            if (!restoredList.isEmpty()) {
                Logger2.info("DeliveryProofUtils", "enqueueVideosByGroup size=" + restoredList.size() +
                        ", isOfflineSuccess=" + needToQueue);
                ProofDataHelper.getDatabase().save(restoredList);
            }

            if (!photoBeanList.isEmpty()) {
                Logger2.info("DeliveryProofUtils", "enqueueVideoFirstFrameByGroup size=" + photoBeanList.size() +
                        ", isOfflineSuccess=" + needToQueue);
                for (UploadPhotoLocalBean photoLocalBean : photoBeanList) {
                    photoLocalBean.setStatus(1);
                }
                ProofDataHelper.getDatabase().save(photoBeanList);
            }
        }
    }

    /**
     * Builds "yyyy/MM/dd/<platform tag>_<uid>_<tracking number>_<server time>.jpg". One
     * server-time reading is used for both the folder and the suffix, so they always agree.
     */
    public static String buildPhotoPath(String trackingNumber) {
        long now = NetClient.getServerTime();
        return FormatUtils.formatDateInTimeZone(now, "yyyy/MM/dd") + "/"
                + AppEnvironment.getPlatformTag() + "_" + AccountManager.getInstance().getUidString() + "_"
                + trackingNumber + "_" + now + ".jpg";
    }

    /**
     * Deletes rows with the same sequence number, tracking number and order type. A failure is
     * only logged, and the caller goes on to save.
     */
    public static void deleteExistingLocalPhoto(@NonNull UploadPhotoLocalBean uploadPhotoLocalBean) {
        try {
            int deleteCount = ProofDataHelper.getDatabase().delete(WhereBuilder.create(UploadPhotoLocalBean.class)
                    .equals("sequenceNumber", uploadPhotoLocalBean.getSequenceNumber())
                    .andEquals("trackingNumber", uploadPhotoLocalBean.getTrackingNumber())
                    .andEquals("orderType", uploadPhotoLocalBean.getOrderType()));
            Logger2.info("DeliveryProofUtils", "delete exist local photo count:" + deleteCount
                    + " for trackingNumber: " + uploadPhotoLocalBean.getTrackingNumber());
        } catch (Exception exception) {
            Logger2.error("DeliveryProofUtils", "delete exist local photo: " + uploadPhotoLocalBean
                    + " failed with exception: " + exception);
        }
    }

}
