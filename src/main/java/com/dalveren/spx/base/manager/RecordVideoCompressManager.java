/*
 * Compresses recorded videos, can prepend a prefix clip, extracts a frame image and prunes the
 * compression cache folder. compressVideo writes timestamped outputs next to the source and picks
 * the MediaCodec or compressWithFfmpeg path from the remote MediaCompressConfig. It reports the
 * outcome through CompressCallback as a numeric code plus a path. Both compression paths time
 * themselves and send SLA records to MonitorCore, and the MediaCodec path can retry with
 * compressWithFfmpeg when the config enables fallback. The application context used by
 * compressWithFfmpeg is captured alongside the lazily created singleton in getInstance.
 */
package com.dalveren.spx.base.manager;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dalveren.sc.android.business.monitor.events.SlaRecord;
import com.dalveren.sc.android.business.monitor.MonitorCore;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.sc.media.compress.video.VideoCompressManager;
import com.dalveren.sc.media.compress.video.CompressListener;
import com.dalveren.sc.media.compress.video.VideoCompressFactory;
import com.dalveren.sca.mediacompressor.MediaCompressor;
import com.dalveren.spx.base.bean.video.MediaCompressConfig;
import com.dalveren.spx.base.bean.video.VideoCompressBean;
import com.dalveren.spx.base.common.BaseApplication;
import com.dalveren.spx.base.firebase.FirebaseCrashUtils;
import com.dalveren.spx.base.tracker.BizTracker;
import com.dalveren.spx.base.utils.ImageFileUtil;
import com.dalveren.spx.base.utils.RecordVideoUtil;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

public final class RecordVideoCompressManager {
    /**
     * volatile, together with the double check in getInstance, makes other threads see a fully
     * constructed instance.
     */
    private static volatile RecordVideoCompressManager instance;
    /**
     * Set inside the locked block of getInstance. Used to create the compressor in
     * compressWithFfmpeg.
     */
    private static Context appContext;

    public static RecordVideoCompressManager getInstance() {
        if (instance == null) {
            synchronized (RecordVideoCompressManager.class) {
                if (instance == null) {
                    instance = new RecordVideoCompressManager();
                    appContext = BaseApplication.getApp();
                }
            }
        }
        return instance;
    }

    /**
     * Deletes every direct child (folder or file) of the compression root whose name is not in
     * retainFolders. An empty set deletes nothing rather than everything. A missing root, or a
     * root that is not a directory, is a no-op.
     */
    public void clearCacheVideos(@NonNull Set<String> retainFolders) {
        File compressCacheFile = new File(RecordVideoUtil.getCompressRootDir());
        if (compressCacheFile.exists() && compressCacheFile.isDirectory()) {
            if (!retainFolders.isEmpty()) {
                File[] subFiles = compressCacheFile.listFiles();
                if (subFiles != null && subFiles.length != 0) {
                    for (File fileFolder : subFiles) {
                        if (!retainFolders.contains(fileFolder.getName())) {
                            Logger2.info(RecordVideoCompressManager.class.getSimpleName(),
                                    "clearCacheVideoDir " + fileFolder.getAbsolutePath());
                            ImageFileUtil.deleteDirectory(fileFolder);
                        }
                    }
                }
            }
        }
    }

    /**
     * Codes sent to the callback are -1 with localUri when the source does not exist, 2 with an
     * output path on success, and 3 with the original localUri when compression fails.
     */
    public void compressVideo(String localUri, String mergePrefixVideo, long duration, RecordVideoCompressManager.CompressCallback compressCallback) {
        File videoFolder = new File(localUri);
        if (!videoFolder.exists()) {
            compressCallback.onResult(-1, localUri);
        } else {
            // A millisecond timestamp prefix gives a new name per call, such as
            // "<millis>compressVideo.mp4" in the source's folder. Any existing file with that name
            // is removed first.
            String compressVideoPath = System.currentTimeMillis() + "compressVideo.mp4";
            File compressVideoFolder = new File(videoFolder.getParentFile(), compressVideoPath);
            if (compressVideoFolder.exists()) {
                compressVideoFolder.delete();
            }

            // The merge target is named up front but used only when a prefix video exists. Its
            // timestamp is read separately, so it may differ from the compress output's.
            String compressMergeVideoPath = System.currentTimeMillis() + "compressMergeVideo.mp4";
            File compressMergeVideoFolder = new File(videoFolder.getParentFile(), compressMergeVideoPath);
            if (compressMergeVideoFolder.exists()) {
                compressMergeVideoFolder.delete();
            }
            String compressMergeVideoUrl = compressMergeVideoFolder.getAbsolutePath();

            Logger2.info(RecordVideoCompressManager.class.getSimpleName(), "compressVideo start " + localUri);

            String compressVideoUrl = compressVideoFolder.getAbsolutePath();
            BizTracker.startEvent("base_time_video_compress");
            compressWithConfig(videoFolder, compressVideoUrl, duration, new CompressListener() {
                @Override
                public void onSuccess(String path) {
                    BizTracker.stopEvent("base_time_video_compress", true);
                    // The merge runs only when mergePrefixVideo is non-empty and exists on disk.
                    // The prefix is placed first and the compressed clip second.
                    if (!TextUtils.isEmpty(mergePrefixVideo) && (new File(mergePrefixVideo)).exists()) {
                        List<String> mergeVideo = new ArrayList();
                        mergeVideo.add(mergePrefixVideo);
                        mergeVideo.add(path);
                        BizTracker.startEvent("base_time_video_merge");
                        String performVideo = RecordVideoUtil.mergeVideos(mergeVideo, compressMergeVideoUrl);
                        // The merge counts as successful only if mergeVideos returns the requested
                        // output path. On success the merged file is reported and both inputs are
                        // deleted afterwards. Otherwise the unmerged compressed file is reported,
                        // also with code 2.
                        if (compressMergeVideoUrl.equals(performVideo)) {
                            BizTracker.stopEvent("base_time_video_merge", true);
                            compressCallback.onResult(2, compressMergeVideoUrl);
                            ImageFileUtil.deleteFileIfExists(path);
                            ImageFileUtil.deleteFileIfExists(mergePrefixVideo);
                        } else {
                            BizTracker.reportError("base_video_merge_fail");
                            compressCallback.onResult(2, path);
                        }
                    } else {
                        compressCallback.onResult(2, path);
                    }

                    Logger2.info(RecordVideoCompressManager.class.getSimpleName(), "compressVideo success " + path);
                }

                @Override
                public void onError(Throwable t) {
                    BizTracker.reportError("base_video_compress_fail");
                    // The uncompressed source path is handed back with code 3.
                    compressCallback.onResult(3, localUri);
                    Logger2.error(RecordVideoCompressManager.class.getSimpleName(), "compressVideo error ", t);
                }
            });
        }
    }

    private void compressWithConfig(@NonNull File sourceFile, String outputFile, long videoLength, CompressListener compressListener) {
        // The config is read on every call, so a remote change applies from the next compression.
        MediaCompressConfig config = RemoteConfigManager.getInstance().getMediaCompressConfig();
        if (config.isEnableMediaCodec()) {
            compressWithMediaCodec(sourceFile.getAbsolutePath(), outputFile, config, videoLength, compressListener);
        } else {
            compressWithFfmpeg(sourceFile.getAbsolutePath(), outputFile, videoLength, compressListener);
        }

    }

    private void compressWithFfmpeg(String sourceFile, String outputFile, long videoLength, CompressListener compressListener) {
        long startTime = SystemClock.elapsedRealtime(); // 获得系统自开机以来的毫秒数：

        // Forwards to the caller's listener first, then records elapsed time and output size. On
        // error it records result code 3227 instead of 0 and passes the throwable to
        // FirebaseCrashUtils.
        CompressListener mCompressListener = new CompressListener() {
            @Override
            public void onSuccess(String path) {
                compressListener.onSuccess(path);
                reportElapsedTime("/custom/api/driver/video_compress_ffmpeg", 0, startTime);
                reportFileSize("/custom/api/driver/video_compress_ffmpeg_kb", path, videoLength);
            }

            @Override
            public void onError(Throwable t) {
                compressListener.onError(t);
                reportElapsedTime("/custom/api/driver/video_compress_ffmpeg", 3227, startTime);
                FirebaseCrashUtils.reportError("FFmpegCompressFail", t);
            }
        };
        VideoCompressManager compressManager = VideoCompressFactory.create(appContext);
        compressManager.setInputPath(sourceFile);
        compressManager.setOutputPath(outputFile);
        compressManager.setListener(mCompressListener);
        compressManager.start();
    }

    private void compressWithMediaCodec(String sourceFile, String outputFile, MediaCompressConfig config, long videoLength, CompressListener compressListener) {
        long startTime = SystemClock.elapsedRealtime(); // 获得系统自开机以来的毫秒数：
        // The timeout in minutes from the config goes to the Callback constructor.
        MediaCompressor.compress(sourceFile, outputFile, new MediaCompressor.Callback(config.getTimeoutMin()) {
            @Override
            public void onSuccess(@NonNull String path) {
                compressListener.onSuccess(path);
                reportElapsedTime("/custom/api/driver/video_compress_media_codec", 0, startTime);
                reportFileSize("/custom/api/driver/video_compress_media_codec_kb", path, videoLength);
            }

            @Override
            public void onFailure(@NonNull Throwable t) {
                // With fallback enabled, the same source and output are retried through
                // compressWithFfmpeg, and the caller hears only that attempt's outcome. The
                // MediaCodec failure is still timed with code 3226 and reported to
                // FirebaseCrashUtils.
                if (config.isEnableFallback()) {
                    RecordVideoCompressManager.this.compressWithFfmpeg(sourceFile, outputFile, videoLength, compressListener);
                } else {
                    compressListener.onError(t);
                }
                reportElapsedTime("/custom/api/driver/video_compress_media_codec", 3226, startTime);
                FirebaseCrashUtils.reportError("MediaCompressorFail", t);
            }
        });
    }

    /**
     * defer runs the work at subscription rather than at call time, so file I/O happens on the
     * caller's chosen scheduler. The source is the remote download path if it is non-empty and
     * exists, else the first video path under the same test, else the local recorded path.
     */
    public Single<Result<Object>> getVideoFirstFrame(VideoCompressBean videoCompressBean) {
        return Single
                .defer((Callable<SingleSource<Result<Object>>>) () -> {
                    long time = System.currentTimeMillis();
                    String firstFrameLocalUrl = videoCompressBean.getFirstFramePath();
                    File cacheFile = new File(firstFrameLocalUrl);
                    // Any earlier frame file is deleted first, so a failed extraction cannot leave
                    // an old image at the target path.
                    if (cacheFile.exists()) cacheFile.delete();

                    File videoFirstFrame;
                    if (!TextUtils.isEmpty(videoCompressBean.getRemoteDownloadFilePath()) && (new File(videoCompressBean.getRemoteDownloadFilePath())).exists()) {
                        videoFirstFrame = new File(videoCompressBean.getRemoteDownloadFilePath());
                    } else if (!TextUtils.isEmpty(videoCompressBean.getFirstVideoFilePath()) && (new File(videoCompressBean.getFirstVideoFilePath())).exists()) {
                        videoFirstFrame = new File(videoCompressBean.getFirstVideoFilePath());
                    } else {
                        videoFirstFrame = new File(videoCompressBean.getLocalRecordVideoPath());
                    }

                    if (videoFirstFrame.exists()) {
                        Bitmap firstFrameBp = extractFirstFrame(videoFirstFrame.getAbsolutePath());
                        if (firstFrameBp != null) {
                            FileOutputStream fos = null;
                            try {
                                fos = new FileOutputStream(firstFrameLocalUrl);
                                // JPEG quality 100 is the highest setting.
                                firstFrameBp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                fos.flush();
                                Logger2.info(RecordVideoCompressManager.class.getSimpleName(),
                                        "getVideoFirstFrame success " + firstFrameLocalUrl
                                                + " use time " + (System.currentTimeMillis() - time + " ms"));
                            } catch (Exception e) {
                                e.printStackTrace();
                                Logger2.error(RecordVideoCompressManager.class.getSimpleName(),
                                        "getVideoFirstFrame fail " + e.toString()
                                                + " use time " + (System.currentTimeMillis() - time + " ms"));
                                // Failures are emitted as a Result with code -1 and the exception
                                // text, not as an Rx error, so subscribers must inspect the
                                // Result.
                                return Single.just(new Result<>(null, -1, e.toString()));
                            } finally {
                                if (fos != null)
                                    fos.close();
                            }
                        } else {
                            // A null bitmap also becomes a code -1 Result.
                            return Single.just(new Result<>(null, -1, "Bitmap null"));
                        }
                    }
                    return Single.just(new Result<>(firstFrameLocalUrl));
                });
    }

    /**
     * The no-argument getFrameAtTime lets the platform pick a representative frame, and it may
     * return null. setDataSource failures propagate to the caller. release always runs, and its
     * exceptions are ignored.
     */
    public static Bitmap extractFirstFrame(String mediaUrl) {
        long time = System.currentTimeMillis();
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            mmr.setDataSource(mediaUrl);
            Bitmap frameAtTime = mmr.getFrameAtTime();
            Logger2.info(RecordVideoCompressManager.class.getSimpleName(),
                    "getVideoThumb time " + (System.currentTimeMillis() - time));
            return frameAtTime;
        } finally {
            try {
                mmr.release();
            } catch (Exception ignore) {
            }
        }
    }

    private static void reportElapsedTime(String apiName, int resultCode, long startTime) {
        // elapsedRealtime is monotonic and unaffected by wall-clock changes, so the difference is
        // a true duration in milliseconds, cast to int. The HTTP code is fixed at 200, and the biz
        // code carries 0 or the failure code.
        int elapsedRealtime = (int) (SystemClock.elapsedRealtime() - startTime);
        SlaRecord.SlaRecordBuilder builder = SlaRecord.builder();
        builder.setName(apiName);
        builder.setHttpCode(200);
        builder.setBizCode(resultCode);
        builder.setDuration(elapsedRealtime);
        SlaRecord slaRecord = builder.build();
        MonitorCore.getInstance().reportSlaEvent(slaRecord);
    }

    private static void reportFileSize(String apiName, String filePath, long videoLength) {
        // Any failure while measuring or reporting is swallowed, so size reporting never disturbs
        // the success callback that already ran.
        try {
            // A zero or negative length is clamped to 1 ms so the division below cannot divide by
            // zero.
            long realVideoLength = videoLength <= 0L ? 1L : videoLength;
            long fileSize = 0L;
            if (!TextUtils.isEmpty(filePath)) {
                File destFile = new File(filePath);
                if (destFile.exists()) {
                    fileSize = destFile.length();
                }
            }

            // Output kilobytes per second of video, stored in the duration field. For example, a
            // 5,120,000-byte file for 10,000 ms gives 5000 KB / 10 s = 500.
            int averageSpeed = (int) ((double) fileSize / 1024.0 / ((double) realVideoLength / 1000.0));
            SlaRecord.SlaRecordBuilder builder = SlaRecord.builder();
            builder.setName(apiName);
            builder.setHttpCode(200);
            builder.setBizCode(0);
            builder.setDuration(averageSpeed);
            // The raw byte count and the unclamped video length travel as extra numbers.
            builder.putNumber("file_bytes", fileSize);
            builder.putNumber("video_millis", videoLength);
            SlaRecord slaRecord = builder.build();
            MonitorCore.getInstance().reportSlaEvent(slaRecord);
        } catch (Throwable ignore) {
        }
    }

    /**
     * resultCode follows compressVideo: -1 for a missing source, 2 with an output path, and 3 with
     * the source path after a compression error.
     */
    public interface CompressCallback {
        void onResult(int resultCode, String filePath);
    }
}
