/*
 * Works out the video attached to a selected order and makes it available on the device. A valid
 * locally stored record is used first; failing that, a remote video is downloaded, its first frame
 * is saved as a JPEG, and an UploadVideoLocalBean row is saved. showSelectedOrder runs
 * getMergedVideoInfo and, when needed, downloadRemoteVideo on the io scheduler, then delivers a
 * Result to the attached ExtraVideoCallback on the main thread. All the static helpers read and
 * write rows in the ProofDataHelper database, matched by current user id, tracking number and
 * status 1. attachSelectionView must be called before a result arrives; onSelectionStart cancels
 * pending work and detaches the view.
 */
package com.dalveren.spx.delivery.contract.presenter;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.sc.store.db.assit.QueryBuilder;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;
import com.dalveren.spx.base.bean.photo.ExtraVideoInfoBean;
import com.dalveren.spx.base.bean.recipient.RecipientBean;
import com.dalveren.spx.base.bean.video.VideoCompressBean;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.manager.RecordVideoCompressManager;
import com.dalveren.spx.base.utils.EnvManager;
import com.dalveren.spx.base.utils.RecordVideoUtil;
import com.dalveren.spx.base.utils.ImageFileUtil;
import com.dalveren.spx.delivery.contract.OrderSelectionView;
import com.dalveren.spx.delivery.contract.ExtraVideoCallback;
import com.dalveren.spx.proof.bean.UploadVideoLocalBean;
import com.dalveren.spx.proof.ProofDataHelper;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Objects;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class SingleVideoPresenter implements OrderSelectionView {

    /**
     * Receives the selection result. It is set by attachSelectionView and cleared by
     * onSelectionStart.
     */
    public ExtraVideoCallback view;
    /**
     * Subscription created by the latest showSelectedOrder call; onSelectionStart disposes it.
     */
    public Disposable disposable;

    /**
     * Copies a database row into an ExtraVideoInfoBean, carrying over the recorded, download and
     * total paths and durations and the reject-unbox flag. needDownloadFromRemote is forced to
     * false because the files are already local. Null input gives null, and getMergedVideoInfo
     * relies on that.
     */
    @Nullable
    public static ExtraVideoInfoBean toExtraVideoInfo(UploadVideoLocalBean videoLocalBean) {
        if (videoLocalBean == null) {
            return null;
        }
        ExtraVideoInfoBean videoInfoBean = new ExtraVideoInfoBean(videoLocalBean.getTrackingNumber(),
                videoLocalBean.getVideoFirstFramePath(), videoLocalBean.getLat(), videoLocalBean.getLng(),
                videoLocalBean.getRecordTime());
        videoInfoBean.setVideoRecordedPath(videoLocalBean.getVideoRecordedPath());
        videoInfoBean.setVideoRecordedDuration(videoLocalBean.getVideoRecordedDuration());
        videoInfoBean.setVideoDownloadPath(videoLocalBean.getVideoDownloadPath());
        videoInfoBean.setVideoDownloadDuration(videoLocalBean.getVideoDownloadDuration());
        videoInfoBean.setVideoTotalDuration(videoLocalBean.getVideoTotalDuration());
        videoInfoBean.setNeedDownloadFromRemote(false);
        videoInfoBean.setHasRejectUnbox(videoLocalBean.hasRejectUnbox());
        return videoInfoBean;
    }

    /**
     * 下载远程视频文件、第一帧图片
     */
    @WorkerThread
    public static boolean downloadRemoteVideo(@NonNull ExtraVideoInfoBean videoInfoBean) {
        // Only beans flagged by getMergedVideoInfo's remote branch go on to the network; all
        // others return false at once.
        if (!videoInfoBean.needDownloadFromRemote()) {
            return false;
        }
        File videoFile = downloadVideoToFile(videoInfoBean.getVideoS3Url(), videoInfoBean.getTrackingNumber());
        // A null file means downloadVideoToFile got a non-success HTTP code or an IOException.
        if (videoFile == null || !videoFile.exists()) {
            return false;
        }
        String videoPath = videoFile.getAbsolutePath();
        // The frame file name is fixed inside the per-tracking-number download directory, so each
        // new download replaces the previous frame, which extractFirstFrame deletes first.
        String firstFramePath = "first_frame_download.jpg";
        File pictureFile = new File(RecordVideoUtil.getDownloadDir(videoInfoBean.getTrackingNumber()), firstFramePath);
        // A failed extraction is only logged, so firstFrameFullPath can name a file that does not
        // exist.
        extractFirstFrame(videoFile, pictureFile);
        String firstFrameFullPath = pictureFile.getAbsolutePath();

        // An existing row for this user and tracking number is updated instead of adding a second
        // row. Otherwise a new bean is built with a null recorded path and 0L as its final
        // argument.
        UploadVideoLocalBean localBean = queryLocalVideo(videoInfoBean.getTrackingNumber());
        if (localBean != null) {
            localBean.setVideoTotalPath(videoPath);
            localBean.setVideoFirstFramePath(firstFrameFullPath);
            localBean.setLat(videoInfoBean.getLat());
            localBean.setLng(videoInfoBean.getLng());
            localBean.setRecordTime(videoInfoBean.getRecordTime());
        } else {
            localBean = new UploadVideoLocalBean(videoPath, null, firstFrameFullPath,
                    AccountManager.getInstance().getUidString(), videoInfoBean.getTrackingNumber(),
                    videoInfoBean.getLat(), videoInfoBean.getLng(),
                    videoInfoBean.getRecordTime(), 0L);
        }
        localBean.setVideoDownloadPath(videoPath);
        localBean.setVideoDownloadDuration(videoInfoBean.getVideoDownloadDuration());
        // 只有一个片段（即这种只有远程视频的情况），需要手动设置时长
        localBean.setVideoTotalDuration(videoInfoBean.getVideoDownloadDuration());
        // Status 1 is the value queryLocalVideo filters on, so later lookups will find this row.
        localBean.setStatus(1);
        // 当前时间戳
        localBean.setRecentModifyTimeMillis(System.currentTimeMillis());
        localBean.setCompressStatus(1);

        // The row is saved before the in-memory bean is updated, so a thrown save error leaves the
        // bean still flagged for download.
        ProofDataHelper.getDatabase().save(localBean);

        // The bean may be the recipient's own object handed out by getMergedVideoInfo, so these
        // writes change it in place. Clearing needDownloadFromRemote stops a second download
        // through that same object.
        videoInfoBean.setVideoFirstFramePath(firstFrameFullPath);
        videoInfoBean.setVideoDownloadPath(videoPath);
        videoInfoBean.setVideoDownloadDuration(videoInfoBean.getVideoDownloadDuration());
        videoInfoBean.setVideoTotalDuration(videoInfoBean.getVideoDownloadDuration());
        videoInfoBean.setNeedDownloadFromRemote(false);
        return true;
    }

    /**
     * Streams the HTTP body to <download dir>/<trackingNumber>_download.mp4; for example, tracking
     * number "ABC" gives "ABC_download.mp4". It returns null on a non-success code or an
     * IOException, otherwise the written file.
     */
    @Nullable @WorkerThread public static File downloadVideoToFile(@NonNull String url, @NonNull String trackingNumber) {
        Logger2.info("SingleVideoPresenter", "downloadVideoToFile start videoS3Url=" + url);
        // A new OkHttpClient is built on every call. The call runs through
        // FirebasePerfOkHttpClient.execute, which adds performance tracing to a synchronous
        // execute.
        OkHttpClient client = new OkHttpClient();
        Request.Builder builder = new Request.Builder();
        // The final URL is the string from EnvManager.getAppKey() with the stored url appended to
        // it.
        builder.url(EnvManager.getAppKey() + url);
        Request request = builder.build();
        // 下视频
        File downloadDir = new File(RecordVideoUtil.getDownloadDir(trackingNumber));
        // The directory must exist before FileOutputStream opens the file, otherwise the open
        // throws.
        ImageFileUtil.ensureDirExists(downloadDir);
        File videoFile = new File(downloadDir.getAbsolutePath(), trackingNumber + "_download.mp4");
        try {
            long startTimeVideo = SystemClock.elapsedRealtime();
            try (Response response = FirebasePerfOkHttpClient.execute(client.newCall(request))) {
                // Returning here leaves any earlier download at this path untouched, and
                // try-with-resources still closes the response.
                if (!response.isSuccessful()) {
                    Logger2.info("SingleVideoPresenter", "downloadVideoToFile failed code=" + response.code());
                    return null;
                }
                InputStream is = response.body().byteStream();
                // Any previous file is removed only once a successful response is in hand.
                ImageFileUtil.deleteRecursively(videoFile);
                try (FileOutputStream fos = new FileOutputStream(videoFile);
                        BufferedInputStream bis = new BufferedInputStream(is)) {
                    // Copies in 8192-byte chunks until read returns -1 at end of stream, flushing
                    // after each chunk.
                    byte[] buffer = new byte[8192];
                    int len;
                    while ((len = bis.read(buffer)) != -1) {
                        fos.write(buffer, 0, len);
                        fos.flush();
                    }
                }
            }
            // elapsedRealtime is monotonic, so wall-clock changes do not affect the logged cost.
            long costTimeVideo = SystemClock.elapsedRealtime() - startTimeVideo;
            Logger2.info("SingleVideoPresenter",
                    "downloadVideoToFile success size=" + videoFile.length() + ", cost " + costTimeVideo + "ms");

            return videoFile;
        } catch (IOException e) {
            Logger2.warn("SingleVideoPresenter", "downloadVideoToFile error: videoFile=" + videoFile, e);
            // The partly written file is removed, so a truncated mp4 is neither returned nor left
            // on disk.
            ImageFileUtil.deleteRecursively(videoFile);
            return null;
        }
    }

    /**
     * Returns silently when the video is missing or no target is given. Otherwise it decodes the
     * first frame through RecordVideoCompressManager and writes a quality-100 JPEG. An IOException
     * is logged and swallowed, so callers cannot detect failure.
     */
    @WorkerThread public static void extractFirstFrame(@Nullable File videoFile, @Nullable File pictureFile) {
        if (videoFile == null || !videoFile.exists() || pictureFile == null) {
            return;
        }
        // 抽第一帧
        ImageFileUtil.deleteRecursively(pictureFile);
        try {
            long startTimeExtraPicture = SystemClock.elapsedRealtime();
            Bitmap image = RecordVideoCompressManager.extractFirstFrame(videoFile.getAbsolutePath());
            ImageFileUtil.saveBitmapAsJpeg(image, pictureFile, 100);
            long costTimeExtraPicture = SystemClock.elapsedRealtime() - startTimeExtraPicture;
            Logger2.info("SingleVideoPresenter", "extractVideoFirstFrameToFile success size="
                    + pictureFile.length() + ", cost " + costTimeExtraPicture + "ms");
        } catch (IOException e) {
            Logger2.warn("SingleVideoPresenter", "extractVideoFirstFrameToFile error: picFile=" + pictureFile, e);
        }
    }

    /**
     * Matches current user id, tracking number and status 1, and returns the first row of the
     * query result, or null when there is none.
     */
    @Nullable public static UploadVideoLocalBean queryLocalVideo(@NonNull String trackingNumber) {
        QueryBuilder<UploadVideoLocalBean> queryBuilder = QueryBuilder.create(UploadVideoLocalBean.class)
                .whereEquals("userId", AccountManager.getInstance().getUidString())
                .whereAppendAnd()
                .whereEquals("trackingNumber", trackingNumber)
                .whereAppendAnd()
                .whereEquals("status", 1);
        List<UploadVideoLocalBean> localBeans = ProofDataHelper.getDatabase().query(queryBuilder);
        if (!localBeans.isEmpty()) {
            return localBeans.get(0);
        }
        return null;
    }

    /**
     * Checks cases in order: a valid local record wins; else a recipient video with a non-empty
     * remote URL is returned flagged for download; else an empty bean is returned carrying only
     * the tracking number. Example: a local row with hasRejectUnbox true but no valid video, and
     * no remote URL, gives the third case, an empty bean with hasRejectUnbox true. It never
     * returns null.
     */
    @NonNull
    @WorkerThread
    public static ExtraVideoInfoBean getMergedVideoInfo(@NonNull String trackingNumber, RecipientBean recipient) {
        // 最新的本地视频
        ExtraVideoInfoBean localVideo = toExtraVideoInfo(queryLocalVideo(trackingNumber));
        if (localVideo != null && localVideo.isVideoValid()) {
            return localVideo;
        } else if (recipient != null && recipient.getVideoBean() != null
                && !TextUtils.isEmpty(recipient.getVideoBean().getVideoS3Url())) {
            // 本地没有视频，则看是否有远程视频
            ExtraVideoInfoBean extraVideoInfo = recipient.getVideoBean();
            // This mutates the recipient's own bean rather than a copy.
            extraVideoInfo.setTrackingNumber(trackingNumber);
            extraVideoInfo.setNeedDownloadFromRemote(true);
            return extraVideoInfo;
        } else {
            ExtraVideoInfoBean extraVideoInfo = new ExtraVideoInfoBean();
            extraVideoInfo.setTrackingNumber(trackingNumber);
            extraVideoInfo.setNeedDownloadFromRemote(false);
            if (localVideo != null) {
                extraVideoInfo.setHasRejectUnbox(localVideo.hasRejectUnbox());
            }
            return extraVideoInfo;
        }
    }

    /**
     * The in-memory flag is set immediately, but the database write runs later on the io
     * scheduler, so callers cannot wait for it. If no row exists, one is created with status 1 so
     * queryLocalVideo will find the flag later.
     */
    public static void markHasRejectUnbox(@NonNull String trackingNumber, ExtraVideoInfoBean videoBean) {
        if (videoBean != null) {
            videoBean.setHasRejectUnbox(true);
        }
        Schedulers.io().scheduleDirect(() -> {
            // save local video to db
            UploadVideoLocalBean localVideoBean = queryLocalVideo(trackingNumber);
            if (localVideoBean != null) {
                Logger2.info("SingleVideoPresenter", "setHasRejectUnbox for " + trackingNumber + " find cache");
            } else {
                Logger2.info("SingleVideoPresenter", "setHasRejectUnbox for " + trackingNumber + " no cache");
                localVideoBean = new UploadVideoLocalBean();
                localVideoBean.setTrackingNumber(trackingNumber);
                localVideoBean.setUserId(AccountManager.getInstance().getUidString());
                localVideoBean.setStatus(1);
                localVideoBean.setRecentModifyTimeMillis(System.currentTimeMillis());
            }
            localVideoBean.setHasRejectUnbox(true);
            ProofDataHelper.getDatabase().save(localVideoBean);
        });
    }

    /**
     * update local video info
     */
    public static void updateLocalVideo(@NonNull VideoCompressBean videoCompressInfo, boolean needCreateLocalBeanIfAbsent) {
        // Writes a compression result onto the stored row. A missing row is created only when
        // needCreateLocalBeanIfAbsent is true; otherwise nothing happens.
        String newRecordedVideoPath = videoCompressInfo.getLocalRecordVideoPath();
        String newDownloadVideoPath = videoCompressInfo.getRemoteDownloadFilePath();
        String newFirstFramePath = videoCompressInfo.getFirstFramePath();
        String trackingNumber = videoCompressInfo.getTrackingNumber();

        UploadVideoLocalBean localBeanOfDb = queryLocalVideo(trackingNumber);
        if (localBeanOfDb == null && needCreateLocalBeanIfAbsent) {
            localBeanOfDb = new UploadVideoLocalBean();
            localBeanOfDb.setTrackingNumber(trackingNumber);
            localBeanOfDb.setUserId(AccountManager.getInstance().getUidString());
            localBeanOfDb.setStatus(1);
        }
        if (localBeanOfDb != null) {
            Logger2.info("SingleVideoPresenter", "find local video and update");
            String originRecordedPath = localBeanOfDb.getVideoRecordedPath();
            String originFirstFramePath = localBeanOfDb.getVideoFirstFramePath();
            String originDownloadPath = localBeanOfDb.getVideoDownloadPath();
            // The total path is set to the recorded path.
            localBeanOfDb.setVideoTotalPath(newRecordedVideoPath);
            localBeanOfDb.setVideoTotalDuration(videoCompressInfo.getTotalVideoTime());
            localBeanOfDb.setVideoRecordedDuration(videoCompressInfo.getLocalRecordVideoTime());
            localBeanOfDb.setVideoRecordedPath(newRecordedVideoPath);
            localBeanOfDb.setVideoDownloadDuration(videoCompressInfo.getRemoteDownloadVideoTime());
            localBeanOfDb.setVideoDownloadPath(videoCompressInfo.getRemoteDownloadFilePath());
            localBeanOfDb.setVideoFirstFramePath(newFirstFramePath);
            localBeanOfDb.setLat(videoCompressInfo.getLat());
            localBeanOfDb.setLng(videoCompressInfo.getLng());
            localBeanOfDb.setRecordTime(videoCompressInfo.getShootingTime());
            localBeanOfDb.setStatus(1);
            // 当前时间戳
            localBeanOfDb.setRecentModifyTimeMillis(System.currentTimeMillis());
            // Compression status becomes 0 here, while downloadRemoteVideo stores 1.
            localBeanOfDb.setCompressStatus(0);
            ProofDataHelper.getDatabase().save(localBeanOfDb);

            // 删除原片段文件
            if (!Objects.equals(originRecordedPath, newRecordedVideoPath)) {
                ImageFileUtil.deleteFileIfExists(originRecordedPath);
            }
            if (!Objects.equals(originDownloadPath, newDownloadVideoPath)) {
                ImageFileUtil.deleteFileIfExists(originDownloadPath);
            }
            if (!Objects.equals(originFirstFramePath, newFirstFramePath)) {
                ImageFileUtil.deleteFileIfExists(originFirstFramePath);
            }
        }
    }

    @Override
    public void onSelectionStart() {
        // Disposing stops a pending result from reaching the callback, and nulling view detaches
        // the callback.
        DisposableUtils.dispose(disposable);
        view = null;
    }

    @Override
    public void attachSelectionView(ExtraVideoCallback video) {
        this.view = video;
    }

    @Override
    public void showSelectedOrder(@NonNull final DeliveryOrderBean bean) {
        // The database lookup and any download run inside fromCallable on the io scheduler; only
        // the callback runs on the main thread.
        disposable = Single.fromCallable(() -> {
                    ExtraVideoInfoBean mergedInfo = getMergedVideoInfo(bean.getTrackingNumber(), bean.getRecipient());
                    Logger2.info("SingleVideoPresenter", "getMergedVideoInfo: " + mergedInfo);
                    if (mergedInfo.needDownloadFromRemote()) {
                        boolean downloadSuccess = downloadRemoteVideo(mergedInfo);
                        // A failed download yields a Result with null data and code 4.
                        return downloadSuccess
                                ? new Result<>(mergedInfo, 0)
                                : new Result<ExtraVideoInfoBean>(null, 4);
                    } else {
                        return new Result<>(mergedInfo, 0);
                    }
                })
                .subscribeOn(Schedulers.io())
                .onErrorReturn(e -> new Result<ExtraVideoInfoBean>(null, 4))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> view.onExtraVideoInfo(result.data, bean, result.isSuccess()));
    }
}
