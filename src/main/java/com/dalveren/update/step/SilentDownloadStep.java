/*
 * Downloads the update package in the background without a dialog. handle stores the pipeline and
 * task and calls startDownload. startDownload either reuses an already valid APK or starts a
 * non-resumable, MD5-checked download through UpdateChecker, with this step as the listener. The
 * downloader callbacks report timing and retry count to UpdateMonitor and then dispatch 2 to the
 * pipeline: code 1 with the file on success, or code -1 on error. onStart records the start time
 * that reportMonitor needs, and the cancelled flag makes late callbacks do nothing.
 */
package com.dalveren.update.step;

import android.app.Application;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.update.UpdateConfig;
import com.dalveren.update.bean.UpdateBean;
import com.dalveren.update.download.DownloadManager2;
import com.dalveren.update.download.Downloader;
import com.dalveren.update.monitor.UpdateMonitor;
import com.dalveren.update.network.UpdateChecker;
import com.dalveren.update.pipeline.PipelineContext;
import com.dalveren.update.pipeline.UpdatePipeline;
import com.dalveren.update.ui.PopupController;
import com.dalveren.update.utils.ApkFileUtil;
import com.dalveren.update.utils.UpdateLog;
import com.dalveren.update.utils.UpdateUtil;

import java.io.File;

public class SilentDownloadStep implements UpdateStep<PipelineContext, PipelineContext>, PopupController.PopupCallback, Downloader.Callback {

    public PipelineContext task;
    public UpdatePipeline pipeline;
    public boolean cancelled;
    /**
     * Set by onStart. While it is 0, reportMonitor reports nothing.
     */
    public long startTime = 0;

    @Override
    public void onError(int errorCode, @NonNull String message, @Nullable Throwable throwable, @Nullable Object... extra) {
        if (cancelled) {
            return;
        }
        // The error code fills both code slots of the report.
        reportMonitor(errorCode, errorCode, extra);

        UpdateLog.info("download error " + message + ", code " + errorCode);
        pipeline.dispatch(2, -1, task, null);
    }

    @Override
    public void cancel() {
        cancelled = true;
        // The active download is cancelled as well, and any callback that arrives afterwards
        // returns early.
        UpdateChecker.getInstance().cancelDownload();
    }

    @Override
    public void onSuccess(File file, @Nullable Object... extra) {
        if (cancelled) {
            return;
        }
        // Success is reported with codes 200 and 0.
        reportMonitor(200, 0, extra);

        pipeline.dispatch(2, 1, task, file);
    }

    @Override
    public void onEvent(int event) {

    }

    @Override
    public PipelineContext handle(UpdatePipeline pipeline, PipelineContext task) {
        if (cancelled || task == null) {
            return task;
        }

        UpdateLog.info("the step handling is silence download step");
        this.pipeline = pipeline;
        this.task = task;
        startDownload();
        return this.task;
    }

    /**
     * Skips reporting when the download never started or the bean is missing. Duration is the
     * milliseconds since onStart. The retry count is read from the first extra argument. A null or
     * empty array, or a non-integer value, falls back to 0 through the catch.
     */
    public final void reportMonitor(int firstCode, int secondCode, @Nullable Object... extra) {
        UpdateBean bean = task.getBean();
        if (startTime == 0 || bean == null) {
            return;
        }

        int duration = (int) (SystemClock.elapsedRealtime() - startTime);
        int retryCount;
        try {
            retryCount = (int) extra[0];
        } catch (Throwable throwable) {
            retryCount = 0;
        }
        UpdateMonitor.getInstance().reportDownload(task.getBean().getTraceId(),
                duration, bean.getNewVersion(),
                retryCount,
                "silence_download",
                firstCode, secondCode);
    }

    public final void startDownload() {
        UpdateBean bean = task.getBean();
        String downloadUrl;
        if (bean.isPatch()) {
            downloadUrl = bean.getPatchFileUrl();
        } else {
            downloadUrl = bean.getApkFileUrl();
        }

        UpdateConfig config = task.getConfig();
        UpdateConfig.LogCallback logCallback = config.getLogger();

        // An apk that is already valid for this bean is not downloaded again; it is handed on as
        // a finished download.
        if (UpdateUtil.isApkValid(bean)) {
            logCallback.log("update_sdk", "the apk of " + downloadUrl + " has already downloaded", null);
            // No download has started on this instance, so startTime is still 0 and no download
            // report is sent, but the pipeline still receives the file.
            onSuccess(UpdateUtil.getApkFile(bean));
            return;
        }

        // An empty URL, or a directory that cannot be created, ends the step with dispatch 2 and
        // code -1, without a report.
        if (TextUtils.isEmpty(downloadUrl)) {
            logCallback.log("update_sdk", "download url is empty", null);
            pipeline.dispatch(2, -1, task, null);
            return;
        }

        File targetFile = new File(bean.getTargetPath());
        if (!targetFile.exists() && !targetFile.mkdirs()) {
            logCallback.log("update_sdk", "download file directory created failed", null);
            pipeline.dispatch(2, -1, task, null);
            return;
        }

        Application app = config.getApplication();
        String filename = bean.isPatch() ? UpdateUtil.getPatchFileName(app, bean) : UpdateUtil.getApkFileName(bean);
        // A patch goes straight into the target directory. A full APK goes into the target path
        // string joined with the version directory name.
        String targetPath = bean.isPatch() ? targetFile.getPath() : targetFile + ApkFileUtil.getVersionDirName(bean);
        // The download is not resumable, is checked against the bean's new MD5 and reports back
        // through this step's callbacks.
        DownloadManager2.TaskConfig taskConfig = new DownloadManager2.TaskConfig.Builder()
                .policy(1)
                .url(downloadUrl)
                .path(targetPath)
                .fileName(filename)
                .md5(bean.getNewMd5())
                .resumable(false)
                .listener(this)
                .build();
        UpdateChecker.getInstance().startDownload(taskConfig);
    }

    @Override
    public void onStart() {
        // Elapsed realtime is used so the duration in reportMonitor is not affected by wall-clock
        // changes.
        startTime = SystemClock.elapsedRealtime();
    }

    @Override
    public void onProgress(float progress, long totalSize) {
    }
}
