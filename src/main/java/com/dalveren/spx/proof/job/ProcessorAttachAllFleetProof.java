/*
 * Background job that submits all proof for one delivery in a single request: proof photos, the
 * receiver signature, and uploaded videos paired with their first-frame covers. run stamps the
 * server time of the first attempt on the main photo, builds UpdateRecipientParams, sends it
 * through getAttachProofResult and reports an SLA record for the attach endpoint. On success, or
 * on a recipient business error once the attempt window has run out, every related photo is marked
 * updated, its retry state is cleared, and the job returns success. Any other failure increments
 * the main photo's fail count, saves it and returns the failure codes.
 */
package com.dalveren.spx.proof.job;

import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.network.NetClient;
import com.dalveren.spx.offline.OfflineResult;
import com.dalveren.spx.proof.bean.ProofRequest;
import com.dalveren.spx.proof.bean.UploadPhotoLocalBean;
import com.dalveren.spx.proof.bean.UploadVideoLocalBean;
import com.dalveren.spx.proof.bean.params.UpdateRecipientParams;
import com.dalveren.spx.proof.legacy.bean.VideoRecipientBean;
import com.dalveren.spx.proof.utils.AwbUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 一次性提交所有照片、签名和视频凭证
 */
@Keep
public class ProcessorAttachAllFleetProof extends ProofJob2 {
    /**
     * Holds all of the job's state. Each run reads the main photo, proof list, signature, videos
     * and first frames from it, and changes and saves the photo beans it holds.
     */
    @NonNull
    public final ProofRequest mProofRequest;

    /**
     * The job type passed up is the main photo's proof biz type, so the request must already carry
     * a main photo.
     */
    public ProcessorAttachAllFleetProof(@NonNull ProofRequest request) {
        super(request.getMainPhoto().getProofBizType());
        this.mProofRequest = request;
    }

    @Override
    @NonNull
    public OfflineResult run() {
        ProofRequest request = mProofRequest;
        final UploadPhotoLocalBean mainPhoto = request.getMainPhoto();
        Logger2.info(getTag(), "attachAllProof start, videoList size="
                + request.getVideoList().size() + ", mainPhoto=" + mainPhoto);
        // A start time of zero or less means there was no earlier attempt. The server time is
        // stamped and saved once, so isFailedOvertime measures from the first try across retries,
        // and the fail count restarts at 0.
        if (mainPhoto.getAttachProofStartMillis() <= 0) {
            mainPhoto.setFailCount(0);
            mainPhoto.setAttachProofStartMillis(NetClient.getServerTime());
            ProofJob2.savePhotoToDB(mainPhoto);
        }
        long start = SystemClock.elapsedRealtime();

        List<UploadPhotoLocalBean> photoList = request.getProofList();
        UpdateRecipientParams params = new UpdateRecipientParams(mainPhoto,
                request.getReceiverSignaturePhoto(), photoList);

        // Videos go into the params only when at least one uploaded video has a matching first
        // frame; otherwise videoList stays null.
        List<VideoRecipientBean> videoRecipientList = zipVideoRecipient(request);
        if (!videoRecipientList.isEmpty()) {
            params.setVideoList(videoRecipientList);
        }

        Result attachResult = getAttachProofResult(params);

        Logger2.info(getTag(), "attachAllProof end result=" + attachResult);

        // The success branch and the overtime branch both end with OfflineResult.success(). They
        // differ in the biz code reported, 0 versus 3300, and only the success branch reports AWB
        // detection.
        if (attachResult.isSuccess()) {
            if (mainPhoto.isReturnFleetOrder()) {
                reportProofByOrder(mainPhoto, 0,
                        params.getDeliveryOrderIdList().size());
            }
            reportSlaWithStartMillis("/custom/api/driver/proof_attach", 200, 0, start);
            handleRecipientSuccessOrFailedOvertime(request);
            AwbUtils.reportRecipientDetect(params, "scene_proof_all");
        } else if (isRecipientBizError(attachResult) && isFailedOvertime(mainPhoto.getAttachProofStartMillis())) {
            if (mainPhoto.isReturnFleetOrder()) {
                reportProofByOrder(mainPhoto, 3300,
                        params.getDeliveryOrderIdList().size());
            }
            reportSlaWithStartMillis("/custom/api/driver/proof_attach", 200, 3300, start);
            handleRecipientSuccessOrFailedOvertime(request);
        } else {
            reportSlaWithStartMillis("/custom/api/driver/proof_attach", getHttpCodeFromResult(attachResult.retcode),
                    getBizCodeFromResult(attachResult.retcode), start);
            // The incremented count is saved before returning, so the next attempt's params carry
            // it as fail_count.
            mainPhoto.setFailCount(mainPhoto.getFailCount() + 1);
            savePhotoToDB(mainPhoto);
            return new OfflineResult(getHttpCodeFromResult(attachResult.retcode),
                    getBizCodeFromResult(attachResult.retcode));
        }
        return OfflineResult.success();
    }

    /**
     * 签收成功或超时失败后，把所有照片标记为已签收并重置重试状态
     */
    private void handleRecipientSuccessOrFailedOvertime(@NonNull ProofRequest request) {
        // Collects the signature if present, all proof photos and all first frames. For each one
        // it clears the start time and fail count and flags it as updated, then saves them all in
        // one batch.
        List<UploadPhotoLocalBean> photoList = new ArrayList<>();

        if (request.getReceiverSignaturePhoto() != null) {
            photoList.add(request.getReceiverSignaturePhoto());
        }

        photoList.addAll(request.getProofList());
        photoList.addAll(request.getFirstFrameList());
        for (UploadPhotoLocalBean photoBean : photoList) {
            photoBean.setUpdatedRecipient(true);
            photoBean.setAttachProofStartMillis(0);
            photoBean.setFailCount(0);
        }
        ProofJob2.savePhotoListToDB(photoList);
    }

    /**
     * 按运单号合并已上传的视频和对应的首帧封面

     * @return 视频签收列表
     */
    @NonNull
    private List<VideoRecipientBean> zipVideoRecipient(ProofRequest request) {
        // Pairs videos and frames by tracking number with a nested scan. For every uploaded video,
        // each first frame with the same non-empty tracking number and a URL yields one bean, so a
        // video with two matching frames produces two entries.
        List<UploadPhotoLocalBean> firstFrameList = request.getFirstFrameList();
        List<UploadVideoLocalBean> list = request.getVideoList();
        List<VideoRecipientBean> videoRecipientBeanList = new ArrayList<>();
        for (UploadVideoLocalBean video : list) {
            //跳过未上传成功的视频
            if (TextUtils.isEmpty(video.getVideoS3Url())) {
                continue;
            }

            for (UploadPhotoLocalBean frame : firstFrameList) {
                if (!TextUtils.isEmpty(video.getTrackingNumber())
                        && video.getTrackingNumber().equals(frame.getTrackingNumber())) {
                    if (!TextUtils.isEmpty(frame.getPhotoUrl())) {
                        videoRecipientBeanList.add(VideoRecipientBean.from(video, frame.getPhotoUrl()));
                    }
                }
            }
        }

        // Fewer pairs than frames is logged and recorded as a non-fatal Crashlytics exception; for
        // example, 2 frames but only 1 uploaded video gives 1 < 2.
        if (videoRecipientBeanList.size() < firstFrameList.size()) {
            String msg = "zipVideoRecipient not equals, frameList=" + firstFrameList + ", videoList=" + list;
            Logger2.warn(getTag(), msg);
            FirebaseCrashlytics.getInstance().recordException(new Exception(msg));
        }
        return videoRecipientBeanList;
    }

    @NonNull
    @Override
    public String toString() {
        return "ProcessorAttachAllFleetProof{ " + mProofRequest.getMainPhoto().getTrackingNumber() + " }";
    }
}
