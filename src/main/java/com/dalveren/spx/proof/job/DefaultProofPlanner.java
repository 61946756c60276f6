/*
 * Turns a proof request into an ordered list of steps. For each proof photo, it adds a watermark
 * step when the photo is an unwatermarked proof photo, then an upload step when the photo is not
 * uploaded. It then adds an upload step for an unuploaded receiver signature. One attach-all step
 * is added last when any of these photos has not yet updated the recipient, so it follows every
 * upload queued here.
 */
package com.dalveren.spx.proof.job;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.proof.ProofScheduler;
import com.dalveren.spx.proof.bean.ProofRequest;
import com.dalveren.spx.proof.bean.UploadPhotoLocalBean;

import java.util.ArrayList;
import java.util.List;

public class DefaultProofPlanner extends ProofJob {
    public static ChangeQuickRedirect changeQuickRedirect;

    public DefaultProofPlanner(
            @NonNull ProofScheduler scheduler, @NonNull UploadPhotoLocalBean bean) {
        super(scheduler, bean);
    }

    @NonNull
    @Override
    public List<ProofJob2> createProcessors(@NonNull ProofRequest request) {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(
                        new Object[] {request}, this, changeQuickRedirect, false, 9367,
                        new Class[] {ProofRequest.class}, List.class);
        if (proxyResult.isSupported) {
            return (List<ProofJob2>) proxyResult.result;
        }

        // Steps stay in the order they are added. An empty proof list with a null signature gives
        // an empty list.
        List<ProofJob2> processors = new ArrayList<>();

        // Collected across all photos, so at most one attach step is added however many photos
        // still need it.
        boolean needRecipient = false;
        for (UploadPhotoLocalBean proofEntity : request.getProofList()) {
            if (!proofEntity.isWatermarked() && ProofJobUtils.isProofPhoto(proofEntity)) {
                processors.add(new ProcessorPhotoWatermark(proofEntity, true));
            }
            if (!proofEntity.isUploaded()) {
                processors.add(new ProcessorPhotoUpload(proofEntity));
            }
            if (!proofEntity.isUpdatedRecipient()) {
                needRecipient = true;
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

        if (needRecipient) {
            processors.add(new ProcessorAttachAllFleetProof(request));
        }

        return processors;
    }
}
