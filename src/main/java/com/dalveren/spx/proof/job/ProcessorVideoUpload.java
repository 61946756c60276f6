/*
 * Uploads one proof video as a multipart file and records the outcome on its UploadVideoLocalBean.
 * run returns early when the upload setting is not ready and the cached upload type is 2. It
 * treats an already stored url as done, and marks a missing file as done with an empty url and biz
 * code 3201. Otherwise it blocks on the network upload, then either saves the url, status and
 * reset fail count through handleUploadVideoSuccess or raises the fail count through
 * handleUploadVideoFailed, notifying ProofScheduler of each status change. The returned
 * OfflineResult splits the result retcode into HTTP and business codes.
 */
package com.dalveren.spx.proof.job;

import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.sc.store.db.assit.QueryBuilder;
import com.dalveren.spx.base.bean.AppVersionParams;
import com.dalveren.spx.base.bean.log.FileLogBean;
import com.dalveren.spx.base.constant.Timeouts;
import com.dalveren.spx.base.manager.DatabaseManager;
import com.dalveren.spx.base.network.ServiceProvider;
import com.dalveren.spx.base.network.UploadPaths;
import com.dalveren.spx.base.utils.CommonUtils;
import com.dalveren.spx.base.utils.ThreadUtils;
import com.dalveren.spx.offline.OfflineResult;
import com.dalveren.spx.proof.bean.UploadVideoLocalBean;
import com.dalveren.spx.proof.ProofDataHelper;
import com.dalveren.spx.proof.ProofScheduler;
import com.dalveren.spx.proof.network.UploadSettingHelper;
import com.dalveren.spx.proof.network.upload.ProgressRequestBody2;
import com.dalveren.spx.proof.network.upload.UploadSpeedProgressListener;

import io.reactivex.Single;

import java.io.File;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.internal.http2.StreamResetException;

/**
 * <p>
 * Uploads the video of a proof and stores the returned url.
 *
 * </p>
 */
@Keep
public class ProcessorVideoUpload extends ProofJob2 {

    /**
     * Shared by run, both handlers and toString; changes made to it stay on this object and are
     * saved to the proof database.
     */
    @NonNull
    public final UploadVideoLocalBean mCurrentVideo;

    public ProcessorVideoUpload(@NonNull UploadVideoLocalBean data) {
        super(1);
        mCurrentVideo = data;
    }

    @NonNull
    @Override
    public OfflineResult run() throws Throwable {
        // Local reference captured by the Crashlytics lambda in the catch block.
        final UploadVideoLocalBean mCurrentVideo = this.mCurrentVideo;
        // Checked before any logging or file access, so the bean is left untouched when this early
        // code is returned.
        if (!UploadSettingHelper.isUploadReady() && UploadSettingHelper.getCachedUploadType() == 2) {
            return OfflineResult.ofBizCode(3200);
        }
        Logger2.info(getTag(), "uploadVideo start, path=" + mCurrentVideo.getVideoUploadingPath());
        final long startSla = SystemClock.elapsedRealtime();

        // Passing a null biz code re-saves the bean without an SLA report, and no upload is
        // attempted once a url is stored.
        if (!TextUtils.isEmpty(mCurrentVideo.getVideoS3Url())) {
            // already has an uploaded url
            handleUploadVideoSuccess(mCurrentVideo, mCurrentVideo.getVideoS3Url(), null, startSla);
            return OfflineResult.success();
        }
        final File videoFile = new File(mCurrentVideo.getVideoUploadingPath());
        // A missing file is still handled as success with an empty url, so it is saved with status
        // 3 and a zero fail count; the file log table is then searched for a delete record of the
        // same path.
        if (!videoFile.exists()) {
            final String msg = "uploadVideo end for file not exist, bean: " + mCurrentVideo;
            Logger2.warn(getTag(), msg);
            FirebaseCrashlytics.getInstance().recordException(new Exception(msg));
            handleUploadVideoSuccess(mCurrentVideo, "", 3201, startSla);
            tryFindVideoDeleteLogWhenNotExist(mCurrentVideo.getVideoUploadingPath());
            return OfflineResult.success();
        }

        ProofScheduler.getInstance().notifyFileStatus(mCurrentVideo, 1);

        Result<String> result;
        try {
            UploadSpeedProgressListener listener = new UploadSpeedProgressListener(mCurrentVideo);
            ProgressRequestBody2 body2 = new ProgressRequestBody2(listener, mCurrentVideo.getVideoUploadingPath(), null);
            final MultipartBody.Part file = MultipartBody.Part.createFormData("file", mCurrentVideo.getTrackingNumber() + "_video.mp4", body2);
            // blockingGet holds the calling thread until the request finishes; any error from
            // building or sending the body lands in the catch below.
            result = uploadSingleVideoCompat(mCurrentVideo.getTrackingNumber(), file).blockingGet();
        } catch (Throwable throwable) {
            Logger2.warn(getTag(), "upload video error, data=" + mCurrentVideo + ", throwable=" + throwable);
            int errorCode = ProofJob2.getErrorCodeFromThrowable(throwable);
            result = new Result<>(null, errorCode);
            // The sample rate passed to runWithProbability depends only on whether the code mapped
            // from the throwable equals 2000.
            final int sampleRate = result.retcode != 2000 ? 1000 : 1;
            CommonUtils.runWithProbability(sampleRate, () -> {
                FirebaseCrashlytics.getInstance().setCustomKey("exception", throwable.getClass().getSimpleName());
                FirebaseCrashlytics.getInstance().recordException(new Exception("upload video error, data=" + mCurrentVideo, throwable));
            });
            // After a stream reset on a video that has failed more than 20 times and was recorded
            // for longer than twice LONG_TIMEOUT_MS, the error result is replaced with retcode 0
            // and no data, the same retcode uploadSingleVideoCompat gives a successful upload.
            if (throwable.getCause() instanceof StreamResetException
                    && mCurrentVideo.getFailCount() > 20
                    && mCurrentVideo.getVideoRecordedDuration() > Timeouts.LONG_TIMEOUT_MS * 2L) {
                result = new Result<>(null, 0);
                String msg = "upload invalid video error, data=" + mCurrentVideo;
                Logger2.warn(getTag(), msg);
                FirebaseCrashlytics.getInstance().recordException(new Exception(msg, throwable));
            }
        }
        if (result.isSuccess()) {
            handleUploadVideoSuccess(mCurrentVideo, result.data, 0, startSla);
        } else {
            handleUploadVideoFailed(mCurrentVideo, result, startSla);
        }
        return new OfflineResult(ProofJob2.getHttpCodeFromResult(result.retcode), ProofJob2.getBizCodeFromResult(result.retcode));
    }

    private void handleUploadVideoFailed(@NonNull final UploadVideoLocalBean currentVideo, @NonNull Result<String> result, final long startSla) {
        // This incremented count is what the stream reset check in run compares against 20.
        currentVideo.setFailCount(currentVideo.getFailCount() + 1);
        Logger2.warn(getTag(), "uploadVideo failed, path=" + currentVideo.getVideoUploadingPath() + ", failCount=" + currentVideo.getFailCount() + ", result: " + result);

        ProofDataHelper.getDatabase().save(currentVideo);
        ProofScheduler.getInstance().notifyFileStatus(currentVideo, 3);
        // The failed status is shown first and set back to 0 half a second later on a background
        // thread.
        ThreadUtils.runInBackgroundDelayed(() -> ProofScheduler.getInstance().notifyFileStatus(currentVideo, 0), 500L);

        reportSlaWithStartMillis("/custom/api/driver/video_upload", getHttpCodeFromResult(result.retcode), getBizCodeFromResult(result.retcode), startSla);
    }

    private void handleUploadVideoSuccess(@NonNull final UploadVideoLocalBean currentVideo, String url, Integer bizCode, final long startSla) {
        Logger2.info(getTag(),
                "uploadVideo success, path=" + currentVideo.getVideoUploadingPath()
                        + ", url=" + url
                        + ", bizCode=" + bizCode);
        // Also called with an empty url for a missing file; resetting the fail count makes any
        // later failure count up again from zero.
        currentVideo.setVideoS3Url(url);
        currentVideo.setStatus(3);
        currentVideo.setFailCount(0);
        ProofDataHelper.getDatabase().save(currentVideo);
        ProofScheduler.getInstance().notifyFileStatus(currentVideo, 2);

        // Null only for a bean that already had a url, which skips the SLA report; the other
        // callers report HTTP 200 with their biz code.
        if (bizCode != null) {
            reportSlaWithStartMillis("/custom/api/driver/video_upload", 200, bizCode, startSla);
        }
    }

    /**
     * Maps the server response to a Result: a success whose first url is non-empty gives that url
     * with retcode 0, a success without one gives -500, and any other response keeps its retcode
     * and message. For example, a success whose url list holds only an empty string yields -500.
     */
    private Single<Result<String>> uploadSingleVideoCompat(String trackingNumber, @NonNull final MultipartBody.Part file) {
        return ServiceProvider.getInstance().getTaskService().uploadTrackingImage(UploadPaths.singleVideoUploadPath(), trackingNumber, new AppVersionParams(), file)
                .flatMap(response -> {
                    if (response.isSuccess()) {
                        if (response.data != null && response.data.getUrlList().size() > 0 && !TextUtils.isEmpty(response.data.getUrlList().get(0))) {
                            return Single.just(new Result<>(response.data.getUrlList().get(0), 0, null));
                        } else {
                            return Single.just(new Result<>(null, -500, "server success with empty url"));
                        }
                    }
                    return Single.just(new Result<>(null, response.retcode, response.message));
                });
    }

    @WorkerThread
    private void tryFindVideoDeleteLogWhenNotExist(@NonNull String videoPath) {
        // Any row in the file log table whose file_path equals the missing path is reported as a
        // delete record.
        final List<FileLogBean> logList = DatabaseManager.getInstance()
                .getPrimaryDatabase()
                .query(QueryBuilder.create(FileLogBean.class).whereEquals("file_path", videoPath));
        if (!logList.isEmpty()) {
            String msg = "uploadVideo find delete record for not exist videoPath: " + videoPath + ", logList=" + logList;
            Logger2.warn(getTag(), msg);
            FirebaseCrashlytics.getInstance().recordException(new Exception(msg));
        }
    }

    @NonNull
    @Override
    public String toString() {
        return "ProcessorVideoUpload{ " + mCurrentVideo.getVideoUploadingPath() + " }";
    }
}
