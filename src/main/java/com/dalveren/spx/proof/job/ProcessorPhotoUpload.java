/*
 * Uploads one proof photo bean's file to the server and records the result on the bean. run first
 * checks the network setting, then treats an existing URL or a missing file as done; otherwise it
 * marks the bean as uploading and calls getUploadPhotoResult. That method makes up to 3 blocking
 * attempts through uploadSingleImageCompat, with a 5 s sleep between failed attempts. The success
 * and failure handlers update the bean, save it, notify ProofScheduler and report an SLA entry.
 * The final retcode is mapped into the returned OfflineResult.
 */
package com.dalveren.spx.proof.job;

import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.IntRange;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.bean.photo.UploadSingleImageParams;
import com.dalveren.spx.base.bean.photo.UploadUrlInfo;
import com.dalveren.spx.base.model.UpdateOrderModel;
import com.dalveren.spx.base.network.ServiceProvider;
import com.dalveren.spx.base.network.UploadPaths;
import com.dalveren.spx.base.utils.CommonUtils;
import com.dalveren.spx.base.utils.ThreadUtils;
import com.dalveren.spx.offline.OfflineResult;
import com.dalveren.spx.proof.bean.UploadPhotoLocalBean;
import com.dalveren.spx.proof.ProofScheduler;
import com.dalveren.spx.proof.network.UploadSettingHelper;
import com.dalveren.spx.proof.network.upload.ProgressRequestBody2;
import com.dalveren.spx.proof.network.upload.UploadSpeedProgressListener;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import okhttp3.MultipartBody;

import java.io.File;

@Keep
public class ProcessorPhotoUpload extends ProofJob2 {

    @NonNull
    public final UploadPhotoLocalBean mCurrentPhoto;

    public ProcessorPhotoUpload(@NonNull UploadPhotoLocalBean photoBean) {
        super(photoBean.getProofBizType());
        mCurrentPhoto = photoBean;
    }

    @NonNull
    @Override
    public OfflineResult run() throws Throwable {
        UploadPhotoLocalBean currentPhoto = mCurrentPhoto;

        // 上传前检查网络设置，不满足时不执行上传
        // 注意：签名不需要检查该选项
        if (UploadSettingHelper.computeUploadType() == 2
                && !currentPhoto.isSignature()
                && currentPhoto.getRequiredNetwork() == 0) {
            // When the upload setting is 2 and a non-signature photo's required network is 0, the
            // upload is skipped with biz code 3200; the bean is neither changed nor saved.
            return OfflineResult.ofBizCode(3200);
        }
        Logger2.info(getTag(), "uploadPhoto start, path=" + currentPhoto.getPhotoPath());

        long timeStart = SystemClock.elapsedRealtime(); // 记录开始时间

        // 如果已经有了 url，那么直接按上传成功处理
        if (!TextUtils.isEmpty(currentPhoto.getPhotoUrl())) {
            // A bean that already has a URL is marked uploaded and saved again; the null biz code
            // skips the SLA report.
            handleUploadPhotoSuccess(currentPhoto, currentPhoto.getPhotoUrl(), null, timeStart);
            return OfflineResult.success();
        }

        File destFile = new File(currentPhoto.getPhotoPath());
        if (!destFile.exists()) {
            String err = "uploadPhoto end for file not exist, bean: " + currentPhoto;
            Logger2.warn(getTag(), err);
            FirebaseCrashlytics.getInstance().recordException(new Exception(err));
            // A missing file is marked uploaded with an empty URL and biz code 3201, so the bean
            // is finished rather than retried.
            handleUploadPhotoSuccess(currentPhoto, "", 3201, timeStart);
            return OfflineResult.success(); // 文件不存在就当作成功扔掉吧
        }

        // Status 1 is sent before the blocking upload starts.
        ProofScheduler.getInstance().notifyFileStatus(currentPhoto, 1);
        Result<String> uploadPhotoResult = getUploadPhotoResult(currentPhoto, 3 /* maxTryCount */);

        if (uploadPhotoResult.isSuccess()) {
            handleUploadPhotoSuccess(currentPhoto, uploadPhotoResult.data, 0, timeStart);
        } else {
            handleUploadPhotoFailed(currentPhoto, uploadPhotoResult, timeStart);
        }

        // Success also goes through this mapping, with retcode 0.
        return new OfflineResult(getHttpCodeFromResult(uploadPhotoResult.retcode),
                getBizCodeFromResult(uploadPhotoResult.retcode));
    }

    @NonNull
    @Override
    public String toString() {
        return "ProcessorPhotoUpload{ " + mCurrentPhoto.getUploadFilename() + " }";
    }

    private Result<String> getUploadPhotoResult(@NonNull UploadPhotoLocalBean currentPhoto,
                                                @IntRange(from = 1) int maxTryCount) {
        // The default is overwritten on every attempt, so it is only returned if maxTryCount is
        // below 1.
        Result<String> result = new Result<>(null, 2000);
        for (int retryCount = 1; retryCount <= maxTryCount; retryCount++) {
            try {
                // A new request body, with a progress listener bound to this bean, is built for
                // each attempt.
                ProgressRequestBody2 photoRequestBody =
                        new ProgressRequestBody2(new UploadSpeedProgressListener(currentPhoto),
                                currentPhoto.getPhotoPath(),
                                currentPhoto.getUploadFilename());

                // blockingGet waits on the calling thread; any error it throws is caught below and
                // mapped to a retcode.
                result = uploadSingleImageCompat(
                        currentPhoto,
                        MultipartBody.Part.createFormData(
                                "file", currentPhoto.getUploadFilename(), photoRequestBody))
                        .blockingGet();
            } catch (Throwable throwable) {
                Logger2.warn(getTag(), "upload photo error, data=" + currentPhoto + ", throwable=" + throwable);
                // The reporting rate passed to runWithProbability depends on whether the mapped
                // code is 2000.
                result = new Result<>(null, getErrorCodeFromThrowable(throwable));

                // 按概率上报异常
                CommonUtils.runWithProbability(result.retcode == 2000 ? 1 : 1000,
                        () -> {
                            FirebaseCrashlytics.getInstance().setCustomKey("exception",
                                    throwable.getClass().getSimpleName());
                            FirebaseCrashlytics.getInstance().recordException(new Exception(
                                    "upload photo error, data=" + currentPhoto, throwable));
                        });
            }

            // success or retcode 3101, do not retry
            if (result.isSuccess() || result.retcode == 3101) {
                break;
            }

            // other errors, retry
            if (retryCount != maxTryCount) {
                // There is no sleep after the last attempt. With 3 failed attempts the thread
                // sleeps for 10 s in total, plus the request times.
                Logger2.debug(getTag(), "upload failed, schedule re-upload after 5s later, tryCount=" + retryCount);
                SystemClock.sleep(5000L);
            }
        }
        return result;
    }

    private void handleUploadPhotoFailed(@NonNull UploadPhotoLocalBean photoBean,
                                         @NonNull Result<String> result,
                                         long timeStart) {
        // Network and HTTP errors leave the fail count unchanged; other failures raise it by one.
        if (!isNetworkOrHttpError(result.retcode)) {
            photoBean.setFailCount(photoBean.getFailCount() + 1);
        }

        Logger2.warn(getTag(), "uploadPhoto failed, path=" + photoBean.getPhotoPath() +
                ", failCount=" + photoBean.getFailCount() + ", result: " + result);

        String prePhotoUrl = photoBean.getPrePhotoUrl();
        // On retcode -602, a non-empty prePhotoUrl that UpdateOrderModel rejects is cleared, so
        // the next upload sends none.
        if (result.retcode == -602 && !TextUtils.isEmpty(prePhotoUrl) && !UpdateOrderModel.isValidPreUrl(prePhotoUrl)) {
            Logger2.warn(getTag(), "upload failed due to wrong url " + prePhotoUrl + ", set it to null");
            photoBean.setPrePhotoUrl(null);
        }

        // The bean is saved before ProofScheduler is told status 3. Status 0 follows on the main
        // thread 500 ms later.
        savePhotoToDB(photoBean);

        // 通知状态刷新
        ProofScheduler.getInstance().notifyFileStatus(photoBean, 3);

        // 延迟刷新状态
        ThreadUtils.runOnMainThreadDelayed(() -> ProofScheduler.getInstance().notifyFileStatus(photoBean, 0), 500L);
        // The HTTP and biz codes for the SLA report come from the same mapping that run uses.
        reportSlaWithStartMillis("/custom/api/driver/photo_upload", getHttpCodeFromResult(result.retcode), getBizCodeFromResult(result.retcode), timeStart);
    }

    private void handleUploadPhotoSuccess(@NonNull UploadPhotoLocalBean photoBean,
                                          String photoUrl /* 第一个 photo url */,
                                          Integer bizCode /* 为 null 时不上报 sla */,
                                          long startTime /* 开始时间，用于上报总用时 */) {
        Logger2.info(getTag(), "uploadPhoto success, path=" + photoBean.getPhotoPath() +
                ", url=" + photoUrl + ", bizCode=" + bizCode);

        // The URL is stored, status 2 marks the bean uploaded, and the fail count goes back to 0
        // before saving.
        photoBean.setPhotoUrl(photoUrl);
        photoBean.setStatus(2);
        photoBean.setFailCount(0); // reset fail count

        savePhotoToDB(photoBean);

        // 通知状态刷新
        ProofScheduler.getInstance().notifyFileStatus(photoBean, 2);
        ProofScheduler.getInstance().notifyFileCountChanged(); // 上传成功通知

        // Report to SLA
        if (bizCode != null) {
            reportSlaWithStartMillis("/custom/api/driver/photo_upload", 200, bizCode, startTime);
        }
        // The face-blur upload runs only after the bean is saved and the scheduler has been
        // notified.
        ProofJobUtils.uploadFaceBlurPhoto(photoBean);
    }

    private Single<Result<String>> uploadSingleImageCompat(@NonNull UploadPhotoLocalBean photoData,
                                                           @NonNull MultipartBody.Part photoPart) {
        // The endpoint depends on the biz type. The parameters carry the previous URL, the file
        // length in bytes and the quality set during compression.
        String path = UploadPaths.singleImageUploadPath(photoData.getProofBizType());
        UploadSingleImageParams param = new UploadSingleImageParams(
                photoData.getPrePhotoUrl(),
                new File(photoData.getPhotoPath()).length(),
                photoData.getPhotoQuality());

        return ServiceProvider.getInstance()
                .getTaskService()
                .uploadSinglePhoto(path, param, photoPart)
                .flatMap(
                        e -> {
                            if (e.isSuccess()) {
                                // A server success without a first URL becomes retcode -500, which
                                // getUploadPhotoResult then retries.
                                if (e.data == null
                                        || e.data.getUrlList().size() <= 0
                                        || TextUtils.isEmpty(e.data.getUrlList().get(0))) {
                                    return Single.just(
                                            new Result<>(
                                                    null,
                                                    -500,
                                                    "server success with empty url"));
                                }

                                return Single.just(new Result<>(e.data.getUrlList().get(0), 0, null));
                            } else {
                                // Server failures keep their retcode and message, so 3101 stops
                                // the retries and other codes are retried.
                                return Single.just(new Result<>(null, e.retcode, e.message));
                            }
                        });
    }
}
