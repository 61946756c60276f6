/*
 * Builds the pending processors for a pickup proof without signatures. Each listed photo gets a
 * watermark step if it is an unwatermarked proof photo, then an upload step if it is not yet
 * uploaded. One final ProcessorAttachPickupProof is added if any photo still lacks a recipient
 * update.
 */
package com.dalveren.spx.proof.job;

import androidx.annotation.NonNull;

import com.dalveren.spx.proof.bean.ProofRequest;
import com.dalveren.spx.proof.bean.UploadPhotoLocalBean;
import com.dalveren.spx.proof.ProofScheduler;

import java.util.ArrayList;
import java.util.List;

public class PickupProofJob extends ProofJob {

    public PickupProofJob(@NonNull ProofScheduler proofScheduler, @NonNull UploadPhotoLocalBean currentPhoto) {
        super(proofScheduler, currentPhoto);
    }

    @NonNull
    @Override
    public List<ProofJob2> createProcessors(@NonNull ProofRequest proofRequest) {
        List<ProofJob2> typeList = new ArrayList<>();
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
                needUpdateRecipient = true;
            }
        }
        // A single attach processor covers every pending photo; with no recipient update pending,
        // the list holds only watermark and upload steps or is empty.
        if (needUpdateRecipient) {
            typeList.add(new ProcessorAttachPickupProof(proofRequest));
        }
        return typeList;
    }
}
