/*
 * Runs one-time repairs on stored proof data. initProofRepo calls migrateData for photo beans and
 * then video beans, from the delivery database into the local one. It then repairs photo rows and
 * migrates data to delivery order sync in the local database, and stops pickup if the router
 * returns a pickup provider. fixWrongData resets stuck photo rows of the current user, compresses
 * photos still at quality -1, and deletes rows whose file is missing. It then clears the photo
 * cache at most once a day and removes the face detection temp folder. Each public step is guarded
 * by a static flag set before its work starts, so it runs at most once per process.
 */
package com.dalveren.spx.proof.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.dalveren.sc.common.router.Router2;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.common.util.PreferenceUtils;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.sc.store.db.assit.QueryBuilder;
import com.dalveren.spx.base.bean.sync.FleetOrderOfflineSyncBean;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.provider.IPickupProvider;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.base.utils.ImageFileUtil;
import com.dalveren.spx.proof.bean.UploadPhotoLocalBean;
import com.dalveren.spx.proof.bean.UploadVideoLocalBean;
import com.dalveren.spx.proof.job.ProcessorPhotoCompress;
import com.dalveren.spx.proof.ProofDataHelper;
import com.dalveren.spx.proof.repo.ProofDataBaseUtil;
import com.dalveren.spx.proof.repo.ProofDatabaseManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class LegacyDataCompatUtils {

    /**
     * Read and written only inside the class-locked initProofRepo; once true, later calls return
     * at once.
     */
    public static boolean repoInitialized = false;
    public static boolean photoDataFixed = false;

    public static synchronized void initProofRepo() {
        if (repoInitialized) {
            return;
        }
        // The flag is set before the migrations, so if one of them throws, later calls still
        // return early and the work is not retried in this process.
        repoInitialized = true;

        // The delivery database is passed before the local one in both migrations, and the photo
        // repair and sync migration run only after them, so they see the migrated rows.
        ProofDataBaseUtil.migrateData(
                UploadPhotoLocalBean.class,
                ProofDatabaseManager.getInstance().getDeliveryDatabase(),
                ProofDatabaseManager.getInstance().getLocalDatabase());
        ProofDataBaseUtil.migrateData(
                UploadVideoLocalBean.class,
                ProofDatabaseManager.getInstance().getDeliveryDatabase(),
                ProofDatabaseManager.getInstance().getLocalDatabase());
        ProofDataBaseUtil.fixUploadPhotoData(ProofDatabaseManager.getInstance().getLocalDatabase());
        ProofDataBaseUtil.migrateDataToDeliveryOrderSync(ProofDatabaseManager.getInstance().getLocalDatabase());

        // The service lookup can yield null when no pickup provider is registered; the stop is
        // then skipped.
        IPickupProvider pickupProvider = Router2.getService(IPickupProvider.class);
        if (pickupProvider != null) {
            pickupProvider.stopPickup();
        }
    }

    /**
     * 修复之前的错误数据
     * 1. 将上传中状态的照片置为待上传状态。
     * 2. 压缩尚未压缩的照片。
     */
    public static synchronized void fixWrongData() {
        // As in initProofRepo, the flag is set first, so a throw midway still blocks any retry in
        // this process.
        if (photoDataFixed) {
            return;
        }
        photoDataFixed = true;
        // Only the logged-in user's rows with status 1 are read; the method comment names that
        // status as uploading.
        List<UploadPhotoLocalBean> unavailablePhotoList = ProofDataHelper.getDatabase().query(QueryBuilder.create(UploadPhotoLocalBean.class)
                .whereEquals("userId", AccountManager.getInstance().getUserId())
                .whereAppendAnd()
                .whereEquals("status", 1));
        if (!StringCheckUtil.isCollectionEmpty(unavailablePhotoList)) {
            List<UploadPhotoLocalBean> fixedList = new ArrayList<>();
            List<UploadPhotoLocalBean> compressedList = new ArrayList<>();
            List<UploadPhotoLocalBean> compressFailedList = new ArrayList<>();
            for (UploadPhotoLocalBean photoLocalBean : unavailablePhotoList) {
                // Only biz types 1 and 4 are handled; rows of any other type are left untouched,
                // even if uncompressed.
                if (photoLocalBean.getProofBizType() != 1
                        && photoLocalBean.getProofBizType() != 4) {
                    continue;
                }
                // The fleet sync record is looked up by tracking number as its id. The photo goes
                // back to status 0 only when there is no record or its upload status is 4;
                // otherwise it stays at 1.
                FleetOrderOfflineSyncBean fleetOrderOfflineSyncBean = ProofDataHelper.getDatabase().queryById(photoLocalBean.getTrackingNumber(), FleetOrderOfflineSyncBean.class);
                if (fleetOrderOfflineSyncBean == null || fleetOrderOfflineSyncBean.getUploadStatus() == 4) {
                    photoLocalBean.setStatus(0);
                    fixedList.add(photoLocalBean);
                }
                // 若未压缩
                if (photoLocalBean.getPhotoQuality() == -1) {
                    // The original path is kept so the code can tell afterwards whether
                    // compression moved the file.
                    String originPhotoPath = photoLocalBean.getPhotoPath();
                    // 若存在老照片则压缩
                    if (ImageFileUtil.fileExists(originPhotoPath)) {
                        // True only when the row was not reset above, so the compressor is told
                        // whether the photo still counts as uploading.
                        boolean isUploading = photoLocalBean.getStatus() == 1;
                        ProcessorPhotoCompress processorPhotoCompress = new ProcessorPhotoCompress(photoLocalBean, isUploading, false);
                        // Compression runs synchronously on the calling thread, once per
                        // uncompressed photo, so a long list makes this method slow.
                        processorPhotoCompress.run();

                        // 若是第一帧且压缩后路径变化，要给UploadVideoLocalBean设置第一帧压缩的路径
                        if (!TextUtils.equals(originPhotoPath, photoLocalBean.getPhotoPath())
                                && photoLocalBean.isVideoFirstFrame()) {
                            // The video row is matched by both sequence number and tracking
                            // number; only the first match gets the new first-frame path.
                            QueryBuilder queryBuilder = QueryBuilder.create(UploadVideoLocalBean.class)
                                    .whereEquals("sequenceNumber", photoLocalBean.getSequenceNumber())
                                    .whereAppendAnd()
                                    .whereEquals("trackingNumber", photoLocalBean.getTrackingNumber());
                            List<UploadVideoLocalBean> uploadVideoLocalBean = ProofDataHelper.getDatabase().query(queryBuilder);
                            if (!uploadVideoLocalBean.isEmpty()) {
                                UploadVideoLocalBean uploadVideoLocalBean1 = uploadVideoLocalBean.get(0);
                                uploadVideoLocalBean1.setVideoFirstFramePath(photoLocalBean.getPhotoPath());
                                ProofDataHelper.getDatabase().save(uploadVideoLocalBean1);
                            }
                        }
                        // Marks late-compressed photos, e.g. upload name "a.jpg" becomes
                        // "lateCp_a.jpg".
                        photoLocalBean.setUploadFilename("lateCp_" + photoLocalBean.getUploadFilename());
                        compressedList.add(photoLocalBean);
                    } else {
                        // A missing original cannot be compressed, so the row is queued for
                        // deletion from the database below.
                        compressFailedList.add(photoLocalBean);
                        ImageFileUtil.deleteFileIfExists(photoLocalBean.getPhotoPath());
                    }
                }
            }
            // A photo can be in both fixedList and compressedList; the later save of
            // compressedList writes the same object again with its compression results.
            if (!fixedList.isEmpty()) {
                ProofDataHelper.getDatabase().save(fixedList);
            }
            Logger2.info("LegacyDataCompatUtils", "fixWrongData get " + unavailablePhotoList.size() + " unavailable photo, " + fixedList.size() + " should be fixed");
            // 压缩完成后写入db
            ProofDataHelper.getDatabase().save(compressedList);
            // 压缩失败清理状态
            if (!compressFailedList.isEmpty()) {
                // The failed beans' string form goes into both the log and the Crashlytics report.
                String errorMsg = "exception occur when fixData and compress, photoInfo:" + compressFailedList;
                Logger2.error("LegacyDataCompatUtils", errorMsg);
                ProofDataHelper.getDatabase().delete(compressFailedList);
                FirebaseCrashlytics.getInstance().recordException(new Throwable(errorMsg));
            }
        }

        // Runs even when no status-1 photos were found.
        clearExpiredPhotoCache(AppContextHolder.getContext());


        // Everything under face_detection_temp_photo in the app's files dir is deleted on the
        // first call in each process.
        File faceDetectionTempFolder = new File(AppContextHolder.getContext().getFilesDir() + File.separator + "face_detection_temp_photo");
        ImageFileUtil.deleteDirectory(faceDetectionTempFolder);
    }

    /**
     * Only the main process clears the cache. The absolute difference means a stored time more
     * than a day ahead of the clock also triggers. For example, a gap of 25 hours clears and one
     * of 23 hours does not.
     */
    public static void clearExpiredPhotoCache(Context context) {
        if (!AppContextHolder.isMainProcess(context)) {
            return;
        }
        long nowStamp = System.currentTimeMillis();
        long preStamp = PreferenceUtils.getLong(context, "KEY_CLEAR_PHOTO_TIME_STAMP");
        long jetLag = Math.abs(preStamp - nowStamp);
        if (jetLag > TimeUnit.DAYS.toMillis(1)) {
            // The timestamp is written before clearing, so the next clear waits another day even
            // if this one fails.
            PreferenceUtils.putLong(context, "KEY_CLEAR_PHOTO_TIME_STAMP", System.currentTimeMillis());
            ImageFileUtil.clearPhotoCache();
        }
    }
}
