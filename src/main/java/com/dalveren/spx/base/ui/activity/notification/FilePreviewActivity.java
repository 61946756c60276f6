/*
 * Shows a downloadable file's name, icon and size, downloads it through OkDownload under the
 * file's tag, and then lets the user open the result in another app. onCreate reads the
 * FileInfoBean from the intent, binds the views and calls initViews, which starts a new download
 * or reattaches to an existing task. FileDownloadListener callbacks and updateStatusViews keep the
 * waiting text, the progress container and the open button in step with the task's status. A
 * finished task whose file has been deleted is restarted, so the downloaded file acts as a cache.
 * The listener is unregistered by tag in both finish and onDestroy.
 */
package com.dalveren.spx.base.ui.activity.notification;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.spx.base.DrawableRes2;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.bean.notification.FileInfoBean;
import com.dalveren.spx.base.common.BaseApplication;
import com.dalveren.spx.base.feature.share.ShareHelper;
import com.dalveren.spx.base.ui.activity.BaseActivity;
import com.dalveren.spx.base.utils.DownloadTaskUtil;
import com.dalveren.spx.base.utils.ImageFileUtil;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.ui.widget.ScCommonTitle;

import java.io.File;

/**
 * File preview (PDF, xls etc)
 * 1. Entering the screen starts the download task, and the downloaded file is used as a cache
 * 2. If a finished task's file no longer exists, the download task is restarted
 */
public class FilePreviewActivity extends BaseActivity {

    @BindView(ViewIds.layout_header)
    public ScCommonTitle mScCommonTitle;

    @BindView(ViewIds.iv_file_icon)
    public ImageView mFileIcon;

    @BindView(ViewIds.tv_file_name)
    public TextView mTvFileName;

    @BindView(ViewIds.tv_file_size)
    public TextView mTvFileSize;

    @BindView(ViewIds.btn_open)
    public TextView mTvOpenBtn;

    @BindView(ViewIds.tv_no_app_available)
    public TextView mTvNoAvailableApp;

    @BindView(ViewIds.ll_download_container)
    public LinearLayout mDownloadContainer;

    @BindView(ViewIds.progress_bar)
    public ProgressBar mProgressBar;

    @BindView(ViewIds.tv_download_process)
    public TextView mDownloadProcess;

    @BindView(ViewIds.iv_cancel)
    public ImageView mIvCancel;


    /**
     * ButterKnife unbinder; it stays null when onCreate returns early, hence the null check in
     * onDestroy.
     */
    public Unbinder unbinder;
    /**
     * Set in onCreate from the intent extra; later methods assume it is non-null because onCreate
     * finishes the activity when it is missing.
     */
    public FileInfoBean fileInfo;
    /**
     * Either the task found by tag or a newly created one; it stays null when external storage is
     * not ready, and then the cancel and open buttons do nothing.
     */
    public DownloadTask downloadTask;

    /**
     * Registered on the task under the file tag. Each callback first checks a bound view for null
     * because unbind clears the views, and a late callback must not touch them.
     */
    public class FileDownloadListener extends DownloadListener {

        public FileDownloadListener(String tag) {
            super(tag);
        }

        @Override
        public void onStart(Progress progress) {
            if (mProgressBar != null) {
                updateStatusViews(progress);
                // Resetting to zero on start keeps a restarted task from showing the previous
                // run's value.
                mProgressBar.setProgress(0);
                mDownloadProcess.setText("0%");
            }
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onProgress(Progress progress) {
            if (mProgressBar != null) {
                updateStatusViews(progress);
                // The fraction is scaled by 1000 for the bar and by 100 for the label: a fraction
                // of 0.4567 gives 456 and "45%".
                int percent = (int) (progress.fraction * 1000);
                mProgressBar.setProgress(percent);
                int percent2 = (int) (progress.fraction * 100);
                mDownloadProcess.setText(percent2 + "%");
            }
        }

        @Override
        public void onError(Progress progress) {
            // This null check skips the whole error path once the views are unbound, including the
            // log, the removal and the toast.
            if (mDownloadContainer != null) {
                LegacyLogUtils.logFatal("file download error: " +
                        fileInfo.getFileUrl() + " " + progress.exception);

                downloadTask.remove();
                updateStatusViews(progress);
                mDownloadContainer.setVisibility(View.GONE);
                ToastUtils.showShortToast(com.dalveren.spx.base.StringResourceIds.download_failed);
            }
        }

        @Override
        public void onRemove(Progress progress) {
            if (mDownloadContainer != null) {
                updateStatusViews(progress);
                mDownloadContainer.setVisibility(View.GONE);
            }
        }

        @Override
        public void onFinish(File file, Progress progress) {
            if (mDownloadContainer != null) {
                updateStatusViews(progress);
                mDownloadContainer.setVisibility(View.GONE);
                // The open button is shown directly as well as through updateStatusViews, whose
                // FINISH branch does the same.
                mTvOpenBtn.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The bean goes in as a Serializable extra under "key_file_info", the same key onCreate reads
     * back.
     */
    public static void launch(Context context, FileInfoBean fileInfoBean) {
        Intent intent = new Intent(context, FilePreviewActivity.class);
        intent.putExtra("key_file_info", fileInfoBean);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // createBegin and createEnd bracket the method, and the early-return path also calls
        // createEnd, so each begin has a matching end.
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        fileInfo = (FileInfoBean) getIntent().getSerializableExtra("key_file_info");
        // A missing extra shows an internal-error toast and closes the screen before any layout is
        // set, so no views are bound.
        if (fileInfo == null) {
            ToastUtils.showShortToast(com.dalveren.spx.base.StringResourceIds.internal_error);
            finish();
            ActivityLifecycleManager.createEnd(this);
            return;
        }
        setContentView(LayoutIds.activity_file_preview);
        unbinder = ButterKnife.bind(this);
        initViews();
        ActivityLifecycleManager.createEnd(this);
    }

    public final void initViews() {
        mScCommonTitle.getCenterTextView().setText(fileInfo.getFileName());
        mTvFileName.setText(fileInfo.getFileName());
        // File type 1 is a PDF
        if (fileInfo.getFileType() == 1) {
            mFileIcon.setImageDrawable(ContextCompat.getDrawable(this, DrawableRes2.ic_pdf));
        } else {
            mFileIcon.setImageDrawable(ContextCompat.getDrawable(this, DrawableRes2.ic_xls));
        }

        // Turns a byte count into readable text; for example 1,536,000 bytes shows as roughly 1.5
        // MB.
        mTvFileSize.setText(Formatter.formatFileSize(mTvFileSize.getContext(), fileInfo.getFileSize()));
        mIvCancel.setOnClickListener(view -> {
            if (downloadTask != null) {
                // remove(true) also deletes the downloaded data; the resulting onRemove callback
                // hides the progress container.
                downloadTask.remove(true);
            }
        });

        mTvOpenBtn.setOnClickListener(v -> openFile());
        // The download begins as soon as the views are ready, so entering the screen starts or
        // resumes the task.
        startDownload();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters by the same tag used to build FileDownloadListener, which detaches this
        // screen's listener from the task.
        if (downloadTask != null) {
            downloadTask.unRegister(fileInfo.getFileTag());
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onStart() {
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }

    @Override
    public void onRestart() {
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onResume() {
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }

    /**
     * Starts a new download task for the file, or attaches to the existing one
     */
    public final void startDownload() {
        // The request is built on every call but is used only when a new task is created.
        GetRequest<File> request = OkGo.get(fileInfo.getFileUrl());
        String tag = fileInfo.getFileTag();
        // When storage is not ready, every status view is hidden, an error toast is shown and
        // downloadTask stays null.
        if (BaseApplication.externalStorageReady) {
            downloadTask = DownloadTaskUtil.getTask(tag);
            // A new task is built when none exists under the tag or when canStartDownload accepts
            // the old task's progress; otherwise the existing task is reused.
            if (downloadTask == null || DownloadTaskUtil.canStartDownload(downloadTask.progress)) {
                downloadTask = OkDownload.request(tag, request);
                downloadTask.extra1(fileInfo);
                downloadTask.save();
                // The listener is registered before start so the first onStart callback reaches
                // the views.
                downloadTask.register(new FileDownloadListener(tag));
                downloadTask.start();
            } else {
                Progress progress = downloadTask.progress;
                if (progress.status == Progress.FINISH && !ImageFileUtil.fileExists(progress.filePath)) {
                    // Finished before, but the cached file is gone: download it again
                    downloadTask.register(new FileDownloadListener(tag));
                    downloadTask.restart();
                } else {
                    // Any other state of the existing task is left as it is; attaching the
                    // listener is enough for later callbacks to drive the views.
                    downloadTask.register(new FileDownloadListener(tag));
                }
            }
            // Applies the current status right away, so a reattached task's state shows without
            // waiting for a callback.
            updateStatusViews(downloadTask.progress);
        } else {
            mTvNoAvailableApp.setVisibility(View.GONE);
            mDownloadContainer.setVisibility(View.GONE);
            mTvOpenBtn.setVisibility(View.GONE);
            ToastUtils.showShortToast(com.dalveren.spx.base.StringResourceIds.file_system_error);
        }
    }

    /**
     * Use third-party software to open the file
     */
    public final void openFile() {
        // A false result from openViewIntent means no app could open the file; the button is then
        // swapped for the no-app message.
        if (downloadTask != null && !ShareHelper.openViewIntent(this, downloadTask.progress.filePath)) {
            mTvNoAvailableApp.setText(com.dalveren.spx.base.StringResourceIds.notification_file_no_available_app);
            mTvNoAvailableApp.setVisibility(View.VISIBLE);
            mDownloadContainer.setVisibility(View.GONE);
            mTvOpenBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Updates the views for the given download status
     */
    public final void updateStatusViews(Progress progress) {
        // A null progress, or views already unbound after onDestroy, makes this a no-op.
        if (progress == null || mTvNoAvailableApp == null) return;
        switch (progress.status) {
            // NONE and PAUSE hide all three status views, as ERROR does below.
            case Progress.NONE:
            case Progress.PAUSE:
                mTvNoAvailableApp.setVisibility(View.GONE);
                mDownloadContainer.setVisibility(View.GONE);
                mTvOpenBtn.setVisibility(View.GONE);
                break;

            case Progress.WAITING:
                // The same TextView serves as the waiting label here and as the no-app message in
                // openFile.
                mTvNoAvailableApp.setText(com.dalveren.spx.base.StringResourceIds.download_waiting);
                mTvNoAvailableApp.setVisibility(View.VISIBLE);
                mDownloadContainer.setVisibility(View.GONE);
                mTvOpenBtn.setVisibility(View.GONE);
                break;

            case Progress.LOADING:
                mTvNoAvailableApp.setVisibility(View.GONE);
                mDownloadContainer.setVisibility(View.VISIBLE);
                mTvOpenBtn.setVisibility(View.GONE);
                break;

            case Progress.ERROR:
                mTvNoAvailableApp.setVisibility(View.GONE);
                mDownloadContainer.setVisibility(View.GONE);
                mTvOpenBtn.setVisibility(View.GONE);
                break;

            case Progress.FINISH:
                mTvNoAvailableApp.setVisibility(View.GONE);
                mDownloadContainer.setVisibility(View.GONE);
                mTvOpenBtn.setVisibility(View.VISIBLE);
                break;
        }

    }

    @Override
    public void finish() {
        // Unregistering here stops callbacks as soon as the screen starts closing; on the early
        // finish from onCreate, downloadTask is still null, so fileInfo is never dereferenced.
        super.finish();
        if (downloadTask != null) {
            downloadTask.unRegister(fileInfo.getFileTag());
        }
    }
}
