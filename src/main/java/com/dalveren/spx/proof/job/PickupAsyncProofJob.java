/*
 * Turns a pickup proof request into an ordered list of processors for the work still pending. Each
 * listed photo gets a watermark step when it is an unwatermarked proof photo, then an upload step
 * when it is not yet uploaded. The driver, seller and station signatures, when present, get only
 * upload steps. If any photo or signature has not had its recipient updated, one ProofJob2 of type
 * ProcessorAttachAllPickupProof covering the whole request is appended after every upload step.
 */
package com.dalveren.spx.proof.job;

import androidx.annotation.NonNull;

import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.proof.bean.ProofRequest;
import com.dalveren.spx.proof.bean.UploadPhotoLocalBean;
import com.dalveren.spx.proof.ProofScheduler;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the processors for a pickup proof, including the signature photos.
 */
public class PickupAsyncProofJob extends ProofJob {


    /**
     * Only delegates to ProofJob and logs the creation; the processors themselves are built later
     * by createProcessors.
     */
    public PickupAsyncProofJob(@NonNull ProofScheduler proofScheduler, @NonNull UploadPhotoLocalBean currentPhoto) {
        super(proofScheduler, currentPhoto);
        Logger2.info("PickupAsyncProofJob", "generate pickup async proof job!");
    }

    @NonNull
    @Override
    public List<ProofJob2> createProcessors(@NonNull ProofRequest proofRequest) {
        Logger2.info("PickupAsyncProofJob", "getProofProcessors with main photo: " + proofRequest.getMainPhoto());
        List<ProofJob2> typeList = new ArrayList<>();
        // Set by any photo or signature still lacking a recipient update, so several pending items
        // still add just one attach processor.
        boolean needUpdateRecipient = false;
        for (UploadPhotoLocalBean photoLocalBean : proofRequest.getProofList()) {
            if (!photoLocalBean.isWatermarked() &&
                    ProofJobUtils.isProofPhoto(photoLocalBean)) {
                typeList.add(new ProcessorPhotoWatermark(photoLocalBean, true));
            }
            if (!photoLocalBean.isUploaded()) {
                typeList.add(new ProcessorPhotoUpload(photoLocalBean));
            }
            if (!photoLocalBean.isUpdatedRecipient()) {
                Logger2.info("PickupAsyncProofJob", "proof not update: " + photoLocalBean.getFilePath());
                needUpdateRecipient = true;
            }
        }

        // Signature photos skip the watermark check and go straight to the upload and recipient
        // checks; a null signature adds nothing.
        UploadPhotoLocalBean driverSignature = proofRequest.getDriverSignaturePhoto();
        if (driverSignature != null) {
            if (!driverSignature.isUploaded()) {
                typeList.add(new ProcessorPhotoUpload(driverSignature));
            }
            if (!driverSignature.isUpdatedRecipient()) {
                Logger2.info("PickupAsyncProofJob", "driver signature not update: " + driverSignature.getFilePath());
                needUpdateRecipient = true;
            }
        }

        UploadPhotoLocalBean sellerSignature = proofRequest.getSellerSignaturePhoto();
        if (sellerSignature != null) {
            if (!sellerSignature.isUploaded()) {
                typeList.add(new ProcessorPhotoUpload(sellerSignature));
            }
            if (!sellerSignature.isUpdatedRecipient()) {
                Logger2.info("PickupAsyncProofJob", "seller signature not update: " + sellerSignature.getFilePath());
                needUpdateRecipient = true;
            }
        }

        UploadPhotoLocalBean stationSignature = proofRequest.getStationSignaturePhoto();
        if (stationSignature != null) {
            if (!stationSignature.isUploaded()) {
                typeList.add(new ProcessorPhotoUpload(stationSignature));
            }
            if (!stationSignature.isUpdatedRecipient()) {
                Logger2.info("PickupAsyncProofJob", "station signature not update: " + stationSignature.getFilePath());
                needUpdateRecipient = true;
            }
        }
        // Placed after all upload steps and covering the whole request; when everything is
        // watermarked, uploaded and updated, the returned list is empty.
        if (needUpdateRecipient) {
            Logger2.info("PickupAsyncProofJob", "add ProcessorAttachAllPickupProof!");
            typeList.add(new ProcessorAttachAllPickupProof(proofRequest));
        }

        return typeList;
    }
}
