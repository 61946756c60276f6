/*
 * Turns the extra photos and the signature from an order update into upload records. It compresses
 * each photo, saves the records in the proof database and, unless the order was already finished
 * offline, hands one record to the proof scheduler so uploading can start. enqueueProof makes one
 * UploadPhotoLocalBean for each extra photo with a non-empty path, then at most one for a
 * signature file that exists on disk. Both lists are saved before the scheduler is notified.
 * Everything runs synchronously, including compression, and the method is annotated to run on a
 * worker thread.
 */
package com.dalveren.spx.proof.utils;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.bean.photo.ExtraPhotoInfoBean;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.model.UpdateOrderModel;
import com.dalveren.spx.base.network.NetClient;
import com.dalveren.spx.base.utils.ImageFileUtil;
import com.dalveren.spx.proof.ProofDataHelper;
import com.dalveren.spx.proof.ProofScheduler;
import com.dalveren.spx.proof.bean.UploadPhotoLocalBean;
import com.dalveren.spx.proof.job.DefaultProofPlanner;
import com.dalveren.spx.proof.job.ProcessorPhotoCompress;

import java.util.ArrayList;
import java.util.List;

public final class ReturnProofUtils {
    @WorkerThread
    public static void enqueueProof(@NonNull UpdateOrderModel updateOrderModel
            , boolean isOfflineSuccess, String signaturePath) {
        Logger2.info("ReturnProofUtils", "enqueueProof start tn=" + updateOrderModel.getTrackingNumber() + ", isOfflineSuccess=" + isOfflineSuccess);
        String uIdString = AccountManager.getInstance().getUidString();
        List<UploadPhotoLocalBean> extraPhotoList = new ArrayList<>();
        int extraCount = updateOrderModel.getExtraPhotoCount();
        // The loop runs up to getExtraPhotoCount() but indexes getExtraPhotos() directly, so that
        // list must hold at least that many entries, or get(i) throws IndexOutOfBoundsException.
        for (int i = 0; i < extraCount; i++) {
            ExtraPhotoInfoBean extraPhotoInfoBean = updateOrderModel.getExtraPhotos().get(i);
            String path = extraPhotoInfoBean.getImagePath();
            // Skipping an entry does not shift the index, so getExtraPhotoUploadFileName(i) still
            // gets the photo's original position.
            if (TextUtils.isEmpty(path)) {
                continue;
            }
            boolean isBlur = updateOrderModel.getExtraPhotos().get(i).isFaceBlur();
            UploadPhotoLocalBean uploadPhotoLocalBean = new UploadPhotoLocalBean(path,
                    4, -1, uIdString, updateOrderModel.getSequenceNumber(),
                    updateOrderModel.getTrackingNumber(), updateOrderModel.getUploadImageOrderType(),
                    updateOrderModel.getExtraPhotoUploadFileName(i),
                    extraPhotoInfoBean.getLat(), extraPhotoInfoBean.getLng(),
                    extraPhotoInfoBean.getShootingTime());
            uploadPhotoLocalBean.setMultipleIds(updateOrderModel.getMultipleIds());
            uploadPhotoLocalBean.setPhotoFrom(extraPhotoInfoBean.isFromCamera()? 1:2);
            uploadPhotoLocalBean.setFaceBlur(isBlur);
            // Status is 1 when the order was already finished offline and 0 otherwise; the same
            // flag later decides whether an upload is queued.
            uploadPhotoLocalBean.setStatus(isOfflineSuccess ? 1 : 0);
            // This is the full extra count, skipped entries included: with 3 extras, one of them
            // with an empty path, 2 records are made and each stores 3.
            uploadPhotoLocalBean.setTrackPhotoCount(updateOrderModel.getExtraPhotoCount());
            uploadPhotoLocalBean.setAwbCodeList(extraPhotoInfoBean.getAwbCodeList());
            uploadPhotoLocalBean.setPhotoBlackFlag(extraPhotoInfoBean.getPhotoBlackFlag());

            //压缩图片
            new ProcessorPhotoCompress(uploadPhotoLocalBean, isOfflineSuccess, false).run();

            extraPhotoList.add(uploadPhotoLocalBean);
            Logger2.info("ReturnProofUtils", "enqueueProof extra photo index=" + i + ", photo=" + uploadPhotoLocalBean);
        }
        List<UploadPhotoLocalBean> signList = new ArrayList<>();
        if (ImageFileUtil.fileExists(signaturePath)) {
            Logger2.info("ReturnProofUtils", "enqueueProof signaturePath=" + signaturePath);
            // Unlike extra photos, the signature takes its time from the server clock at enqueue
            // time and its coordinates from the order model.
            UploadPhotoLocalBean uploadPhotoLinkedEnt = new UploadPhotoLocalBean(signaturePath,
                    4, 90, uIdString
                    , updateOrderModel.getSequenceNumber(), updateOrderModel.getTrackingNumber()
                    , updateOrderModel.getUploadImageOrderType()
                    , updateOrderModel.getSignatureUploadFileName(), updateOrderModel.getSignatureLat(),
                    updateOrderModel.getSignatureLng(), (NetClient.getServerTime() / 1000L));
            uploadPhotoLinkedEnt.setSignature(1);
            uploadPhotoLinkedEnt.setRequiredNetwork(1);
            uploadPhotoLinkedEnt.setMultipleIds(updateOrderModel.getMultipleIds());
            uploadPhotoLinkedEnt.setStatus(isOfflineSuccess ? 1 : 0);
            uploadPhotoLinkedEnt.setTrackPhotoCount(updateOrderModel.getExtraPhotoCount());
            signList.add(uploadPhotoLinkedEnt);
        }
        // Both lists are saved even when empty, signatures first.
        ProofDataHelper.getDatabase().save(signList);
        ProofDataHelper.getDatabase().save(extraPhotoList);
        // If neither list got a record, nothing is announced and nothing is queued.
        if (!signList.isEmpty() || !extraPhotoList.isEmpty()) {
            ProofScheduler.getInstance().notifyFileCountChanged();
            UploadPhotoLocalBean uploadPhotoLinkedEntNotNullable = null;
            // The planner starts from the first extra photo; the signature record is used only
            // when there are no extra photos.
            if (!extraPhotoList.isEmpty()) {
                uploadPhotoLinkedEntNotNullable = extraPhotoList.get(0);
            } else if (!signList.isEmpty()) {
                uploadPhotoLinkedEntNotNullable = signList.get(0);
            }
            // For orders finished offline the records are stored and the count change is
            // announced, but no planner is queued here.
            if (!isOfflineSuccess && uploadPhotoLinkedEntNotNullable != null) {
                final UploadPhotoLocalBean uploadPhotoLinkedEntFinal = uploadPhotoLinkedEntNotNullable;

                DefaultProofPlanner defaultProofPlanner = new DefaultProofPlanner(ProofScheduler.getInstance(), uploadPhotoLinkedEntFinal);
                ProofScheduler.getInstance().enqueueUpload(defaultProofPlanner);
            }
        }
    }
}
