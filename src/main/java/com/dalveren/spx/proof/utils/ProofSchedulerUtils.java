/*
 * Rebuilds upload jobs from stored photos and chooses the job class for each photo group.
 * queryWaitUploadJobs loads every photo row of the current user and groups the rows by sequence
 * number. It skips any group with a row at status 1 and asks createProofJob for one job per
 * remaining group. createProofJob takes the main photo from ProofPhotoPack and picks the job from
 * its biz type, pickup async flag and order type. It returns null for types it does not handle.
 */
package com.dalveren.spx.proof.utils;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.sc.store.db.assit.QueryBuilder;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.offline.job.BatchJob;
import com.dalveren.spx.proof.bean.ProofPhotoPack;
import com.dalveren.spx.proof.bean.ProofRequest;
import com.dalveren.spx.proof.bean.UploadPhotoLocalBean;
import com.dalveren.spx.proof.job.PickupAsyncProofJob;
import com.dalveren.spx.proof.job.PickupProofJob;
import com.dalveren.spx.proof.job.ProofJob;
import com.dalveren.spx.proof.job.DefaultProofPlanner;
import com.dalveren.spx.proof.job.FleetProofPlanner;
import com.dalveren.spx.proof.ProofDataHelper;
import com.dalveren.spx.proof.ProofScheduler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ProofSchedulerUtils {

    @NonNull
    public static List<BatchJob<ProofRequest>> queryWaitUploadJobs(@NonNull ProofScheduler uploadScheduler) {
        Logger2.info("ProofSchedulerUtils", "queryWaitUploadJobs start");
        // Rows of every status are loaded; status is checked per group further down.
        List<UploadPhotoLocalBean> waitUploadPhotos = ProofDataHelper.getDatabase().query(QueryBuilder.create(UploadPhotoLocalBean.class)
                .whereEquals("userId", AccountManager.getInstance().getUserId()));
        if (waitUploadPhotos.isEmpty()) {
            Logger2.info("ProofSchedulerUtils", "queryWaitUploadJobs end for no photo");
            return Collections.emptyList();
        }
        // photoBean按sequenceNumber分组
        SparseArray<List<UploadPhotoLocalBean>> beanPackage = new SparseArray<>();
        // SparseArray keeps keys sorted, so groups and therefore jobs come out in ascending
        // sequence number order.
        for (UploadPhotoLocalBean photoBean : waitUploadPhotos) {
            int sequenceNumber = photoBean.getSequenceNumber();
            List<UploadPhotoLocalBean> photoArray = beanPackage.get(sequenceNumber);
            if (photoArray == null) {
                photoArray = new ArrayList<>();
                beanPackage.put(sequenceNumber, photoArray);
            }
            photoArray.add(photoBean);
        }
        List<BatchJob<ProofRequest>> res = new ArrayList<>();
        // 根据分组打包任务
        for (int i = 0; i < beanPackage.size(); i++) {
            List<UploadPhotoLocalBean> photoArray = beanPackage.valueAt(i);
            // 判断是否可以上传，没有正在上传的photo
            boolean canUpload = !photoArray.isEmpty();
            for (UploadPhotoLocalBean uploadBean : photoArray) {
                if (uploadBean.getStatus() == 1) {
                    canUpload = false;
                    break;
                }
            }
            if (canUpload) {
                ProofJob job = createProofJob(uploadScheduler, photoArray);
                // Groups for which no job can be made are dropped without a job.
                if (job != null) {
                    res.add(job);
                }
            }
        }
        Logger2.info("ProofSchedulerUtils", "queryWaitUploadJobs end with " + res.size() + " ProofJob, photoCount=" + waitUploadPhotos.size());
        return res;
    }

    @Nullable
    public static ProofJob createProofJob(@NonNull ProofScheduler uploadScheduler,
                                          @NonNull List<UploadPhotoLocalBean> photoArray) {
        if (photoArray.isEmpty()) {
            return null;
        }
        // If the pack yields no main photo, no job is created for the group.
        ProofPhotoPack photoPack = ProofPhotoPack.from(photoArray);
        UploadPhotoLocalBean photo = photoPack.getMainPhoto();
        if (photo == null) {
            return null;
        }
        // Biz type 1 gives DefaultProofPlanner, 2 a pickup job, and 4 FleetProofPlanner; any other
        // type is logged and reported to Crashlytics.
        switch (photo.getProofBizType()) {
            case 1: {
                return new DefaultProofPlanner(uploadScheduler, photo);
            }
            case 2: {
                // The async flag is checked first, so async pickup photos get PickupAsyncProofJob
                // whatever their order type.
                if (photo.isPickAsync()) {
                    return new PickupAsyncProofJob(uploadScheduler, photo);
                }
                // 处理揽件任务
                if (photo.getOrderType() == 100
                        || photo.getOrderType() == 101
                        || photo.getOrderType() == 16) {
                    return new PickupProofJob(uploadScheduler, photo);
                } else {
                    Logger2.warn("ProofSchedulerUtils", "createProofJob got unknown orderType: " + photo.getOrderType());
                    return null;
                }
            }
            case 4: {
                return new FleetProofPlanner(uploadScheduler, photo);
            }
            default: {
                String errorMsg = "createProofJob got unknown bizType: " + photo.getProofBizType();
                Logger2.warn("ProofSchedulerUtils", errorMsg);
                FirebaseCrashlytics.getInstance().recordException(new Exception(errorMsg));
                return null;
            }
        }
    }

    /**
     * Labels upload status codes 0 to 3 for logs; any other code comes back as its number, e.g. 5
     * gives "5".
     */
    public static String describeUploadStatus(int uploadStatus) {
        switch (uploadStatus) {
            case 0:
                return "Init";
            case 1:
                return "Upload start";
            case 2:
                return "Upload success";
            case 3:
                return "Upload Fail";
            default:
                return String.valueOf(uploadStatus);
        }
    }
}
