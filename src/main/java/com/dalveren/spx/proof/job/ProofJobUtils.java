/*
 * Provides static helpers for proof jobs. They assemble a ProofRequest from stored photos by the
 * main photo's biz type, and number the processors for progress text. After a successful upload
 * they count the files that reached the server, deleting the local files and records, then tell
 * the scheduler after a short delay. They also send SLA monitor events and fire the face-blur
 * photo upload. ProofJob calls createProofRequest from listJobs, setProgressPrefixes before
 * running, and the count and report helpers from its success and failure paths.
 */
package com.dalveren.spx.proof.job;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.dalveren.sc.android.business.monitor.MonitorCore;
import com.dalveren.sc.android.business.monitor.events.SlaRecord;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.sc.store.db.assit.WhereBuilder;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.base.utils.ThreadUtils;
import com.dalveren.spx.base.utils.ImageFileUtil;
import com.dalveren.spx.proof.bean.ProofPhotoPack;
import com.dalveren.spx.proof.bean.ProofRequest;
import com.dalveren.spx.proof.bean.UploadPhotoLocalBean;
import com.dalveren.spx.proof.bean.UploadVideoLocalBean;
import com.dalveren.spx.base.bean.photo.FaceBlurPhotoBean;
import com.dalveren.spx.base.bean.photo.UploadPhotoListInfo;
import com.dalveren.spx.proof.ProofDataHelper;
import com.dalveren.spx.proof.legacy.bean.VideoRecipientBean;
import com.dalveren.spx.proof.ProofScheduler;
import com.dalveren.spx.proof.network.ProofNetwork;

import java.util.Collections;
import java.util.List;

public final class ProofJobUtils {

    @NonNull
    public static List<ProofJob2> setProgressPrefixes(@NonNull List<ProofJob2> procs) {
        int count = procs.size();
        for (int i = 0; i < count; i++) {
            ProofJob2 p = procs.get(i);
            int index = i + 1;
            String prefix = index + "/" + count + '-';
            p.setProgressPrefix(prefix);
        }
        return procs;
    }

    public static boolean isFleetDeliveryPhoto(UploadPhotoLocalBean photo) {
        return 1 == photo.getProofBizType() && AppEnvironment.isNotVariantJ()
                && photo.isDeliveryFleetOrder();
    }

    public static boolean isPhotoTypeTwoEnabled(UploadPhotoLocalBean photo) {
        return 2 == photo.getProofBizType() && AppEnvironment.isNonStandardEnv();
    }

    public static boolean isPhotoTypeFourEnabled(UploadPhotoLocalBean photo) {
        return 4 == photo.getProofBizType() && AppEnvironment.isNonStandardEnv();
    }

    @NonNull
    public static ProofRequest buildSignedRequest(@NonNull UploadPhotoLocalBean mainPhoto, @NonNull ProofPhotoPack proofPack) {
        // Matching is by substring of the upload filename, and the first match wins. A missing
        // signature stays null, and these requests carry no first frames or videos.
        UploadPhotoLocalBean seller = findByFilename(proofPack.getSignatureList(), "seller_sign.jpg");
        UploadPhotoLocalBean driver = findByFilename(proofPack.getSignatureList(), "driver_sign.jpg");
        UploadPhotoLocalBean operator = findByFilename(proofPack.getSignatureList(), "operator_sign.jpg");
        return new ProofRequest(mainPhoto, null, seller, driver, operator, proofPack.getProofList(),
                Collections.emptyList(), Collections.emptyList());
    }

    @NonNull
    public static ProofRequest buildPhotoVideoRequest(@NonNull UploadPhotoLocalBean mainPhoto, @NonNull ProofPhotoPack proofPack,
                                                      @NonNull List<UploadVideoLocalBean> videoList) {
        UploadPhotoLocalBean customerSign = null;
        // Only the first signature is used as the customer sign; any others are ignored.
        if (!proofPack.getSignatureList().isEmpty()) {
            customerSign = proofPack.getSignatureList().get(0);
        }
        return new ProofRequest(mainPhoto, customerSign, null, null, proofPack.getProofList(),
                proofPack.getFirstFrameList(), videoList);
    }

    @Nullable
    public static ProofRequest createProofRequest(@NonNull List<UploadPhotoLocalBean> photoList,
                                                  @Nullable List<UploadVideoLocalBean> videoList) {
        ProofPhotoPack proofPack = ProofPhotoPack.from(photoList);
        UploadPhotoLocalBean mainPhoto = proofPack.getMainPhoto();
        // With no main photo in the pack there is nothing to anchor the request, so the caller
        // gets null and processes nothing.
        if (mainPhoto == null) {
            return null;
        }
        switch (mainPhoto.getProofBizType()) {
            case 2:
                return buildSignedRequest(mainPhoto, proofPack);
            case 1:
                // A null video list is replaced only for type 1; types 2 and 4 never read it.
                if (videoList == null) {
                    videoList = Collections.emptyList();
                }
                return buildPhotoVideoRequest(mainPhoto, proofPack, videoList);
            case 4:
                return buildPhotoOnlyRequest(mainPhoto, proofPack);
            default: {
                String errorMsg = "createProofParams got unknown photoType: " + mainPhoto.getProofBizType();
                Logger2.warn("ProofJobUtils", errorMsg);
                // An unknown type is logged and recorded to Crashlytics as a non-fatal exception,
                // then falls through to return null.
                FirebaseCrashlytics.getInstance().recordException(new Exception(errorMsg));
                break;
            }
        }
        return null;
    }

    @NonNull
    public static ProofRequest buildPhotoOnlyRequest(@NonNull UploadPhotoLocalBean mainPhoto, @NonNull ProofPhotoPack proofPack) {
        UploadPhotoLocalBean customerSign = null;
        if (!proofPack.getSignatureList().isEmpty()) {
            customerSign = proofPack.getSignatureList().get(0);
        }
        return new ProofRequest(mainPhoto, customerSign, null, null, proofPack.getProofList(),
                Collections.emptyList(), Collections.emptyList());
    }

    /**
     * Returns null when nothing matches, for example when the list is empty, even though the
     * result is not annotated as nullable. Photos with an empty upload filename are skipped.
     */
    public static UploadPhotoLocalBean findByFilename(@NonNull List<UploadPhotoLocalBean> pack, @NonNull String filename) {
        for (UploadPhotoLocalBean photo : pack) {
            if (!TextUtils.isEmpty(photo.getUploadFilename()) && photo.getUploadFilename().contains(filename)) {
                return photo;
            }
        }
        return null;
    }

    /**
     * A photo counts only if it is neither a signature nor a video first frame and passes one of
     * the three biz-type and environment checks above.
     */
    public static boolean isProofPhoto(@NonNull UploadPhotoLocalBean photo) {
        return !photo.isSignature() && !photo.isVideoFirstFrame()
                && (isFleetDeliveryPhoto(photo) || isPhotoTypeTwoEnabled(photo) || isPhotoTypeFourEnabled(photo));
    }

    /**
     * 已上传图片证明个数
     */
    public static int countUploadedPhotos(String jobId, @NonNull ProofRequest params) {
        int count = 0;
        // A non-empty photo URL is taken as proof that the upload succeeded.
        List<UploadPhotoLocalBean> validPhotos = params.getAllPhotos();
        Logger2.info("ProofJobUtils", "photoProofUploaded jobId=" + jobId + ", photo count=" + validPhotos.size());
        if (StringCheckUtil.isCollectionEmpty(validPhotos)) {
            return 0;
        }
        // Local files are deleted for every photo, including those without a URL, so a failed
        // photo cannot be retried from disk afterwards.
        for (UploadPhotoLocalBean photo : validPhotos) {
            // delete local file
            ImageFileUtil.deleteFileIfExists(photo.getPhotoPath());
            boolean isUploadSuccess = !TextUtils.isEmpty(photo.getPhotoUrl());
            if (isUploadSuccess && !photo.isVideoFirstFrame() && !photo.isSignature()) {
                count++;
            }
        }
        // Database rows for all the photos are removed, whether or not they uploaded, before the
        // count is returned.
        ProofDataHelper.getDatabase().delete(validPhotos);
        // The 600 ms delayed background call tells the scheduler the stored file count has
        // changed, after the deletions above.
        ThreadUtils.runInBackgroundDelayed(() -> {
            ProofScheduler.getInstance().notifyFileCountChanged();
        }, 600L);
        return count;
    }

    /**
     * 已上传视频证明个数
     */
    public static int countUploadedVideos(String jobId, @NonNull ProofRequest params) {
        int count = 0;

        // Recipient rows for the sequence are deleted before the empty check, so they are cleared
        // even when the request has no videos.
        ProofDataHelper.getDatabase().delete(WhereBuilder.create(VideoRecipientBean.class)
                .equals("sequenceNumber", params.getMainPhoto().getSequenceNumber()));
        List<UploadVideoLocalBean> validVideos = params.getAllVideos();
        if (validVideos.isEmpty()) {
            return 0;
        }

        Logger2.info("ProofJobUtils", "videoProofUploaded jobId=" + jobId + ", video count=" + validVideos.size());
        for (UploadVideoLocalBean video : validVideos) {
            // delete local file
            ImageFileUtil.deleteFileIfExists(video.getVideoUploadingPath());
            // A video counts as uploaded when its S3 URL is non-empty; like photos, all local
            // files and rows are removed regardless.
            boolean isUploadSuccess = !TextUtils.isEmpty(video.getVideoS3Url());
            if (isUploadSuccess) {
                count++;
            }
        }

        ProofDataHelper.getDatabase().delete(validVideos);

        ThreadUtils.runInBackgroundDelayed(() -> {
            ProofScheduler.getInstance().notifyFileCountChanged();
        }, 600L);
        return count;
    }

    public static void reportSla(@NonNull String processUrl, int httpCode, int bizCode, long duration, long backendDuration, String sceneId) {
        // these biz codes are not reported
        if (bizCode == 3101 || bizCode == 3200) {
            return;
        }

        Logger2.info("sca_monitor", "reportSLA, processUrl: " + processUrl + ", httpCode: " + httpCode
                + ", biz code: " + bizCode + ", duration: " + duration);
        SlaRecord.SlaRecordBuilder builder = SlaRecord.builder();
        builder.setName(processUrl);
        builder.setHttpCode(httpCode);
        builder.setBizCode(bizCode);
        // Duration is narrowed to int milliseconds.
        builder.setDuration((int) duration);
        // A backend duration is passed to setStartTime only when it is positive; zero leaves it
        // unset.
        if (backendDuration > 0) {
            builder.setStartTime(backendDuration);
        }
        if (!TextUtils.isEmpty(sceneId)) {
            builder.putString("x_scene_id", sceneId);
        }
        // A null scene id gives an empty tag and no x_scene_id field.
        MonitorCore.getInstance().reportSlaEventWithTag(builder.build(), sceneId != null ? sceneId : "");
    }

    /** A photo that is not watermarked yet gets the watermark. */
    public static boolean needWatermark(@NonNull UploadPhotoLocalBean photo) {
        return !photo.isWatermarked();
    }

    public static void reportSlaBasic(String processUrl, int httpCode, int bizCode, long duration) {
        // Sends a zero backend duration and no scene, so the event carries neither a start time
        // nor x_scene_id.
        reportSla(processUrl, httpCode, bizCode, duration, 0, null);
    }

    public static void uploadFaceBlurPhoto(@NonNull UploadPhotoLocalBean photo) {
        // Only face-blurred photos that already have a server URL are sent.
        if (!photo.isFaceBlur() || TextUtils.isEmpty(photo.getPhotoUrl())) {
            return;
        }

        final String trackingNumber = photo.getTrackingNumber();
        final String photoUrl = photo.getPhotoUrl();

        FaceBlurPhotoBean photoBean = new FaceBlurPhotoBean(trackingNumber, photoUrl);
        // The call is fire-and-forget: onErrorReturn turns any error into a Result with code -500,
        // so the argument-less subscribe() never gets an error, and the result is not inspected.
        ProofNetwork.getInstance().getApi()
                .uploadFaceBlurPhotos(new UploadPhotoListInfo<>(Collections.singletonList(photoBean)))
                .onErrorReturn(t -> new Result<>(null, -500))
                .subscribe();
    }
}
