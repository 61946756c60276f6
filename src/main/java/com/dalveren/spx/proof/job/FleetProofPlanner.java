/*
 * Plans the steps for a proof request that may cover several fleet orders, and lets the job be
 * matched by any of those order ids. Planning keeps the default order: watermark then upload for
 * each proof photo, then upload of the receiver signature. It adds uploads for first-frame photos
 * and compress-then-upload for videos. A fleet delivery's photo1 that still needs the recipient
 * update gets its own first-POD attach step. Every other photo still needing it, first frames and
 * signature included, sets one flag that appends a single attach-all step at the end. The fleet id
 * list is set in the constructor and set again from the request's main photo on each planning
 * call.
 */
package com.dalveren.spx.proof.job;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.proof.ProofScheduler;
import com.dalveren.spx.proof.bean.ProofRequest;
import com.dalveren.spx.proof.bean.UploadPhotoLocalBean;
import com.dalveren.spx.proof.bean.UploadVideoLocalBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FleetProofPlanner extends ProofJob {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Stays null unless a bean marked as a fleet delivery order supplied it. Read it through
     * getFleetOrderIds, which turns null into an empty list.
     */
    public List<String> fleetOrderIds;

    public FleetProofPlanner(
            @NonNull ProofScheduler scheduler, @NonNull UploadPhotoLocalBean bean) {
        super(scheduler, bean);
        if (bean.isDeliveryFleetOrder()) {
            fleetOrderIds = bean.getIdList();
        }
    }

    @Override
    public boolean isSameJob(@NonNull String jobId) {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(
                        new Object[] {jobId}, this, changeQuickRedirect, false, 9257,
                        new Class[] {String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }

        // Matches the id the base check accepts or any fleet order id, so a lookup by one order of
        // the fleet finds this job.
        return super.isSameJob(jobId) || getFleetOrderIds().contains(jobId);
    }

    @NonNull
    public List<String> getFleetOrderIds() {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(
                        new Object[0], this, changeQuickRedirect, false, 9258, new Class[0],
                        List.class);
        if (proxyResult.isSupported) {
            return (List<String>) proxyResult.result;
        }

        return fleetOrderIds == null ? Collections.emptyList() : fleetOrderIds;
    }

    public boolean isPickupOrReturnType() {
        return orderType == 14 || orderType == 2;
    }

    @NonNull
    @Override
    public List<ProofJob2> createProcessors(@NonNull ProofRequest request) {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(
                        new Object[] {request}, this, changeQuickRedirect, false, 9256,
                        new Class[] {ProofRequest.class}, List.class);
        if (proxyResult.isSupported) {
            return (List<ProofJob2>) proxyResult.result;
        }

        // Refreshes the ids from the request's main photo so isSameJob sees the latest list. When
        // the main photo is not a fleet delivery, the earlier value is kept.
        if (request.getMainPhoto().isDeliveryFleetOrder()) {
            fleetOrderIds = request.getMainPhoto().getIdList();
        }

        List<ProofJob2> processors = new ArrayList<>();

        boolean needRecipient = false;

        // Fleet 订单的第一张照片 photo1 单独处理
        for (UploadPhotoLocalBean proofEntity : request.getProofList()) {
            if (!proofEntity.isWatermarked() && ProofJobUtils.isProofPhoto(proofEntity)) {
                processors.add(new ProcessorPhotoWatermark(proofEntity, true));
            }
            if (!proofEntity.isUploaded()) {
                processors.add(new ProcessorPhotoUpload(proofEntity));
            }
            if (!proofEntity.isUpdatedRecipient()) {
                if (proofEntity.isDeliveryFleetOrder() && proofEntity.isPhoto1()) {
                    processors.add(new ProcessorAttachFirstPOD(proofEntity));
                } else {
                    needRecipient = true;
                }
            }
        }

        UploadPhotoLocalBean recipientPhoto = request.getReceiverSignaturePhoto();
        if (recipientPhoto != null) {
            if (!recipientPhoto.isUploaded()) {
                processors.add(new ProcessorPhotoUpload(recipientPhoto));
            }
            if (!recipientPhoto.isUpdatedRecipient()) {
                needRecipient = true;
            }
        }

        for (UploadPhotoLocalBean photoEntity : request.getFirstFrameList()) {
            if (!photoEntity.isUploaded()) {
                processors.add(new ProcessorPhotoUpload(photoEntity));
            }
            if (!photoEntity.isUpdatedRecipient()) {
                needRecipient = true;
            }
        }

        // Each video is compressed before it is uploaded, and videos never set the recipient flag.
        for (UploadVideoLocalBean videoEntity : request.getVideoList()) {
            if (!videoEntity.isCompressed()) {
                processors.add(new ProcessorVideoCompress(videoEntity));
            }
            if (!videoEntity.isUploaded()) {
                processors.add(new ProcessorVideoUpload(videoEntity));
            }
        }
        if (needRecipient) {
            processors.add(new ProcessorAttachAllFleetProof(request));
        }

        return processors;
    }
}
