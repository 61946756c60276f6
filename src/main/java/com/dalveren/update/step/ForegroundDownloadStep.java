/*
 * Runs the download stage in the foreground: handle shows a progress dialog on the main thread
 * and, unless the APK is already on disk, binds to DownloadService and starts the download with
 * this object as the callback. The callbacks drive the dialog through message codes 1 for start, 2
 * for progress, 3 for paused, 4 for finished and 5 for error. The outcome goes back through the
 * pipeline as code 2 with 0 and the APK file on success, or -1 and null on error or when no
 * activity is available to bind from. The cancelled flag, set by cancel, silences every later
 * callback.
 */
package com.dalveren.update.step;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.dalveren.update.ActivityMonitor;
import com.dalveren.update.StringResourceIds;
import com.dalveren.update.pipeline.PipelineContext;
import com.dalveren.update.pipeline.UpdatePipeline;
import com.dalveren.update.service.DownloadService;
import com.dalveren.update.ui.PopupController;
import com.dalveren.update.ui.UpdateDialog;
import com.dalveren.update.utils.ApkFileUtil;
import com.dalveren.update.utils.ThreadUtils;
import com.dalveren.update.utils.UpdateLog;

import java.io.File;

public class ForegroundDownloadStep implements UpdateStep<PipelineContext, PipelineContext>,
  DownloadService.DownloadCallback {

    public PopupController dialog;
    public UpdatePipeline pipeline;
    public PipelineContext context;
    public boolean cancelled;
    /**
     * Kept after binding so later requests reuse the connection instead of binding again.
     */
    public DownloadService.DownloadBinder downloadService;
    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The download starts as soon as the service connects, so requestDownload does not
            // wait for the bind.
            downloadService = (DownloadService.DownloadBinder) service;
            startDownload(downloadService);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Clearing this makes the next requestDownload bind again rather than call a dead
            // binder.
            downloadService = null;
        }
    };

    @Override
    public void onProgress(float percentage, long speed) {
        if (cancelled) {
            return;
        }
        if (dialog != null) {
            dialog.showMessage(2, percentage, speed);
        }
    }

    public final void requestDownload() {
        UpdateLog.info("ready to downloadApp");
        if (downloadService != null) {
            startDownload(downloadService);
        } else {
            Activity activity = ActivityMonitor.getInstance().getTopActivity();
            if (activity != null) {
                // The top activity is only the context used for binding; the connection callback
                // starts the download.
                DownloadService.bind(activity, serviceConnection);
            } else {
                UpdateLog.info("the dialog host activity is empty, can't download");
                // Without an activity the stage fails at once with result -1 and no file.
                pipeline.dispatch(2, -1, context,
                  null);
            }
        }
    }

    public PopupController createDialog(@NonNull PipelineContext context) {
        if (dialog == null) {
            dialog = UpdateDialog.newInstance(context.getBean());
        }
        return dialog;
    }

    @Override
    public PipelineContext handle(UpdatePipeline pipeline, PipelineContext context) {
        // A cancelled step or missing context passes the input through untouched.
        if (cancelled || context == null) {
            return context;
        }
        UpdateLog.info("the step handling is foreground download step");
        this.pipeline = pipeline;
        this.context = context;
        // The dialog is built on the calling thread but attached and shown later on the main
        // thread, so the download may be requested before the dialog is visible.
        dialog = createDialog(context);
        ThreadUtils.runOnMainThread(() -> {
            Activity activity = ActivityMonitor.getInstance().getTopActivity();
            if (activity instanceof FragmentActivity) {
                dialog.attach((FragmentActivity) activity);
                dialog.show();
            }
        });
        if (ApkFileUtil.isApkDownloaded(this.context.getBean())) {
            UpdateLog.info("apk already downloaded, do nothing in foreground download pipe");
        } else {
            requestDownload();
        }
        return this.context;
    }

    public final void startDownload(DownloadService.DownloadBinder downloadService) {
        // Both must be set: the context supplies the bean, and this step receives the progress
        // callbacks.
        if (context != null && downloadService != null) {
            downloadService.download(context.getBean(), this);
        }
    }

    @Override
    public void onPaused(long currentSpeed) {
        if (cancelled) {
            return;
        }
        if (dialog != null) {
            dialog.showMessage(3);
        }
    }

    public final void cancelDownload(String errMsg) {
        // Nothing is cancelled before the service is bound and handle has run.
        if (downloadService != null && context != null) {
            downloadService.cancelDownload(errMsg);
        }
    }

    @Override
    public void onError(String msg) {
        if (cancelled) {
            return;
        }
        // Errors act only while a dialog exists; the running download is cancelled with a
        // localized hint from the application's resources before the failure is dispatched.
        if (dialog != null) {
            cancelDownload(
              context.getConfig().getApplication().getString(StringResourceIds.hint_cancel_download));
            dialog.showMessage(5);
            UpdateLog.info("foreground download error: " + msg);
            pipeline.dispatch(2, -1, context,
              null);
        }
    }

    @Override
    public void onStart() {
        if (cancelled) {
            return;
        }
        if (dialog != null) {
            dialog.showMessage(1);
        }
    }

    @Override
    public boolean onVerify(File result) {
        // Every downloaded file is accepted.
        return true;
    }

    @Override
    public boolean onDownloadFinished(File apkFile) {
        if (cancelled) {
            return false;
        }
        // True is returned only when the result is shown and dispatched; a cancelled step or
        // missing dialog reports false.
        if (dialog != null) {
            dialog.showMessage(4, apkFile);
            dialog.hide();
            pipeline
              .dispatch(2, 0, context, apkFile);
            return true;
        }
        return false;
    }

    @Override
    public void cancel() {
        // The flag is set before cancelling so callbacks caused by the cancellation are ignored.
        cancelled = true;
        cancelDownload(null);
        if (dialog != null) {
            ThreadUtils.runOnMainThread(() -> dialog.hide());
        }
    }
}
