/*
 * Compresses a proof video and turns the outcome into an OfflineResult with a bounded retry count.
 * run skips missing files and blocks on compressVideo, which wraps RecordVideoCompressManager's
 * callback in a Single, maps its states to codes and, on success, swaps the bean's uploading path
 * to the compressed file. Failures other than codes 3101 and 2000 raise the bean's stored fail
 * count, and once it reaches the configured maximum the video is marked compressed and reported as
 * success so it is no longer retried.
 */
package com.dalveren.spx.proof.job;

import android.os.SystemClock;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.base.manager.RecordVideoCompressManager;
import com.dalveren.spx.base.utils.CommonUtils;
import com.dalveren.spx.base.utils.ImageFileUtil;
import com.dalveren.spx.offline.OfflineResult;
import com.dalveren.spx.proof.ProofDataHelper;
import com.dalveren.spx.proof.bean.UploadVideoLocalBean;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import java.io.File;

@Keep
public class ProcessorVideoCompress extends ProofJob2 {
    @NonNull
    public final UploadVideoLocalBean mCurrentVideo;

    // ---------- Processor ----------

    /**
     * constructor
     *
     * @param uploadVideoEntity bean
     */
    public ProcessorVideoCompress(@NonNull UploadVideoLocalBean uploadVideoEntity) {
        // The job type is fixed at 1 here, not taken from the bean.
        super(1);

        mCurrentVideo = uploadVideoEntity;
    }

    /**
     * compress video
     */
    @NonNull
    @Override
    public OfflineResult run() {
        UploadVideoLocalBean videoBean = mCurrentVideo;
        String videoPath = videoBean.getVideoUploadingPath();
        Logger2.info(getTag(), "compressVideo start, path=" + videoPath);
        OfflineResult result;
        long startMillis = SystemClock.elapsedRealtime();
        // A vanished source counts as done: compress status 1 is saved and success returned.
        if (!new File(videoPath).exists()) {
            Logger2.warn(getTag(), "compressVideo end for file not exist: " + videoPath);
            videoBean.setCompressStatus(1);
            ProofDataHelper.getDatabase().save(videoBean);
            return OfflineResult.success();
        }

        try {
            Result<File> compressResult = compressVideo(videoBean).blockingGet();
            Logger2.warn(getTag(), "compressVideo end, result: " + compressResult);
            result = new OfflineResult(compressResult.retcode);
        } catch (Throwable e) {
            Logger2.warn(getTag(), "compressVideo error: " + e);
            // Thrown errors become business codes through getErrorCodeFromThrowable;
            // runWithProbability gets 1 for code 2000 and 100 for other codes before recording to
            // Crashlytics.
            result = OfflineResult.ofBizCode(getErrorCodeFromThrowable(e));
            CommonUtils.runWithProbability(result.getBizCode() == 2000 ? 1 : 100, () -> {
                FirebaseCrashlytics.getInstance().setCustomKey("exception", e.getClass().getSimpleName());
                FirebaseCrashlytics.getInstance().recordException(new Exception("compress video error, data=" + videoBean, e));
            });
        }
        // The duration SLA is sent for successes and for failures while failCount is still 0; on
        // success the attempt count, failCount + 1, is also reported.
        if (result.isSuccess() || videoBean.getFailCount() == 0) {
            reportSlaWithStartMillis("/custom/api/driver/video_compress", 200, result.getBizCode(), startMillis);
            if (result.isSuccess()) {
                ProofJobUtils.reportSlaBasic("/custom/api/driver/video_compress_count", 200, 0, videoBean.getFailCount() + 1);
            }
        }
        // Codes 3101 and 2000 do not use up a retry.
        if (!result.isSuccess() && result.getBizCode() != 3101 && result.getBizCode() != 2000) {
            videoBean.setFailCount(videoBean.getFailCount() + 1);
            ProofDataHelper.getDatabase().save(videoBean);
        }

        // Example: with a configured maximum of 3 and failCount 2, a 3201 failure raises it to 3,
        // so the video is marked compressed, 3202 is reported and success returned.
        if (videoBean.getFailCount() >= ConfigManager.getInstance().getVideoCompressMaxRetry()) {
            String exceptionMsg = "compressVideo error for failed overtime, bean: " + videoBean;
            Logger2.warn(getTag(), exceptionMsg);
            FirebaseCrashlytics.getInstance().recordException(new Exception(exceptionMsg));
            reportSlaWithStartMillis("/custom/api/driver/video_compress", 200, 3202, startMillis);
            videoBean.setCompressStatus(1);
            ProofDataHelper.getDatabase().save(videoBean);
            return OfflineResult.success();
        } else {
            return result;
        }
    }

    @NonNull
    @Override
    public String toString() {
        return "ProcessorVideoCompress{ " + mCurrentVideo.getVideoUploadingPath() + " }";
    }

    /**
     * Video compression
     *
     * @param bean Video bean
     */
    public Single<Result<File>> compressVideo(@NonNull UploadVideoLocalBean bean) {
        // Bridges the manager's callback into a Single; each state emits one Result, so
        // blockingGet in run returns once the callback fires.
        return Single.create((SingleEmitter<Result<File>> emitter) -> {
            RecordVideoCompressManager.getInstance().compressVideo(bean.getVideoUploadingPath(), bean.getVideoDownloadPath(), bean.getVideoTotalDuration(), (state, videoPath) -> {
                Logger2.debug(getTag(), "compressComplete state=" + state + ", path=" + videoPath);
                switch (state) {
                    case 2:
                        // compression finished, the output file is expected to exist
                        if (videoPath != null) {
                            File file = new File(videoPath);
                            if (file.exists()) {
                                emitter.onSuccess(new Result<>(file));
                                break;
                            }
                        }

                        // A finished state without an existing output file is reported as 3221.
                        emitter.onSuccess(new Result<>(null, 3221));
                        break;
                    case -1:
                        emitter.onSuccess(new Result<>(null, 3201));
                        break;
                    case 3:
                        emitter.onSuccess(new Result<>(null, 3222));
                        break;
                    case 4:
                        emitter.onSuccess(new Result<>(null, 3223));
                        break;
                    default:
                        emitter.onSuccess(new Result<>(null, 3225));
                        break;
                }
            });
        }).map(result -> {
            // The bean is switched to the compressed file and saved before the old uploading file
            // is deleted, so the stored path never names a deleted file.
            if (result.isSuccess()) {
                String oldPath = bean.getVideoUploadingPath();
                bean.setVideoUploadingPath(result.data.getAbsolutePath());
                bean.setCompressStatus(1);
                ProofDataHelper.getDatabase().save(bean);
                ImageFileUtil.deleteFileIfExists(oldPath);

                return new Result<>(result.data, 0);
            } else {
                // Failures keep the original path and pass the code through unchanged.
                return new Result<File>(null, result.retcode);
            }
        });
    }
}
