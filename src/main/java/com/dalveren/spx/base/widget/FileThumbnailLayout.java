/*
 * Shows one notification attachment as a file row with an icon, a name, its size and its download
 * status, and follows that file's download. setFile builds fileInfo from the attachment, sets the
 * icon and name, wires clicks and calls loadDownloadProgress. loadDownloadProgress looks up an
 * existing download task by the file's tag and registers a FileDownloadListener on it. The initial
 * load and every listener callback go through updateProgressView, which is the one place that sets
 * the status text and shows or hides the progress bar and cancel button. Tapping the row opens the
 * preview screen, tapping cancel removes the task, and detaching from the window unregisters the
 * listener by the same tag.
 */
package com.dalveren.spx.base.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lzy.okgo.model.Progress;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.spx.base.DrawableRes2;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.bean.notification.FileInfoBean;
import com.dalveren.spx.base.bean.notification.NotificationBean;
import com.dalveren.spx.base.common.BaseApplication;
import com.dalveren.spx.base.ui.activity.notification.FilePreviewActivity;
import com.dalveren.spx.base.utils.DownloadTaskUtil;
import com.dalveren.spx.base.utils.ImageFileUtil;

import java.io.File;

public class FileThumbnailLayout extends RelativeLayout implements View.OnClickListener {

    /**
     * Passed to each PatchProxy.proxy call below. When the proxy reports isSupported, the method
     * returns at once, with the proxy's result where it has one, and its own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = FileThumbnailLayout.class.getSimpleName();

    public LinearLayout fileContainer;
    public ImageView fileIcon;
    public TextView fileName;
    public TextView fileStatus;
    public ProgressBar progressBar;
    public ImageView cancelButton;

    /**
     * Set only by setFile. loadDownloadProgress, updateProgressView, onClick and
     * onDetachedFromWindow all read it, so setFile must run before any of them.
     */
    public FileInfoBean fileInfo;
    /**
     * Assigned only when external storage is ready, to the task found for fileInfo's tag, which
     * may be null. Cancel and detach act on it only when it is non-null.
     */
    public DownloadTask downloadTask;

    public FileThumbnailLayout(Context context) {
        this(context, null);
    }

    public FileThumbnailLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FileThumbnailLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflates the row layout into this view and caches the child views. Later methods check
        // only fileStatus for null, so the layout must contain all six ids.
        inflate(context, LayoutIds.layout_file_thumbnail, this);
        fileContainer = findViewById(ViewIds.ll_file_container);
        fileIcon = findViewById(ViewIds.iv_file_icon);
        fileName = findViewById(ViewIds.tv_file_name);
        fileStatus = findViewById(ViewIds.tv_file_status);
        progressBar = findViewById(ViewIds.progress_bar);
        cancelButton = findViewById(ViewIds.iv_cancel);
    }

    /**
     * True only for a finished download whose file is no longer on disk, such as status FINISH
     * with a deleted filePath. A null progress or any status other than FINISH gives false.
     */
    public final boolean isFileMissing(Progress progress) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{progress}, this, changeQuickRedirect, false, 14470,
                new Class[]{Progress.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        if (progress == null) {
            return false;
        }
        return progress.status == Progress.FINISH && !ImageFileUtil.fileExists(progress.filePath);
    }

    public void loadDownloadProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14468,
                new Class[0],
                void.class).isSupported) {
            return;
        }

        // Without ready external storage no task is looked up, and the row shows only the size
        // text when fileInfo has one.
        if (BaseApplication.externalStorageReady) {
            String tag = fileInfo.getFileTag();
            downloadTask = DownloadTaskUtil.getTask(tag);

            // A finished task whose file is gone is treated like no task. The row is reset and no
            // listener is attached, so the row does not show a downloaded label for a file that no
            // longer exists.
            if (downloadTask != null && !isFileMissing(downloadTask.progress)) {
                updateProgressView(downloadTask.progress);
                // The listener is keyed by the file tag, the same key that onDetachedFromWindow
                // passes to unRegister.
                downloadTask.register(new FileDownloadListener(tag));
            } else {
                updateProgressView(null);
            }
        } else {
            updateProgressView(null);
        }
    }

    /**
     * A null progress hides the bar and the cancel button and leaves the status empty. WAITING and
     * FINISH show their strings, and LOADING shows a whole percent with the bar and cancel button
     * visible. PAUSE, ERROR and NONE hide both and add no status.
     */
    @SuppressLint("SetTextI18n")
    public void updateProgressView(@Nullable Progress progress) {
        if (PatchProxy.proxy(new Object[]{progress}, this, changeQuickRedirect, false, 14469,
                new Class[]{Progress.class}, void.class).isSupported) {
            return;
        }

        // Returns before any view is touched when the status view is missing.
        if (fileStatus == null) {
            return;
        }

        CharSequence statusStr = "";

        if (progress != null) {
            switch (progress.status) {
                case Progress.WAITING: {
                    statusStr = fileStatus.getContext().getString(StringResourceIds.download_waiting);
                    progressBar.setVisibility(View.GONE);
                    cancelButton.setVisibility(View.GONE);
                    break;
                }
                case Progress.PAUSE:
                case Progress.ERROR:
                case Progress.NONE: {
                    progressBar.setVisibility(View.GONE);
                    cancelButton.setVisibility(View.GONE);
                    break;
                }
                case Progress.LOADING: {
                    // Truncates rather than rounds: a fraction of 0.456 gives "45%".
                    statusStr = (int) (progress.fraction * 100) + "%";
                    progressBar.setVisibility(View.VISIBLE);
                    cancelButton.setVisibility(View.VISIBLE);
                    break;
                }
                case Progress.FINISH: {
                    statusStr = fileStatus.getContext().getString(StringResourceIds.downloaded);
                    progressBar.setVisibility(View.GONE);
                    cancelButton.setVisibility(View.GONE);
                    break;
                }
            }
        } else {
            progressBar.setVisibility(View.GONE);
            cancelButton.setVisibility(View.GONE);
        }

        // A positive size goes first, in upper case. With a status the text becomes "<SIZE> /
        // 45%", and without one it is just "<SIZE>". A size of zero or less leaves only the status
        // string, which may be empty.
        if (fileInfo.getFileSize() > 0) {
            statusStr = new StringBuilder(
                    Formatter.formatFileSize(fileStatus.getContext(), fileInfo.getFileSize()).toUpperCase())
                    .append(!TextUtils.isEmpty(statusStr) ? " / " + statusStr : statusStr).toString();
        }
        fileStatus.setText(statusStr);
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 14471,
                new Class[]{View.class}, void.class).isSupported) {
            return;
        }

        // The row and the cancel button share this listener, so the view id chooses the action.
        int id = view.getId();
        if (id == ViewIds.iv_cancel) {
            if (downloadTask != null) {
                // Does nothing when no task was found. The bar and status are reset through
                // FileDownloadListener.onRemove when the task calls it.
                downloadTask.remove(true);
            }
        } else if (id == ViewIds.ll_file_container) {
            FilePreviewActivity.launch(view.getContext(), fileInfo);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14472, new Class[0],
                void.class).isSupported) {
            return;
        }

        super.onDetachedFromWindow();
        // Unregisters by the tag the listener was created with, so the task stops calling into
        // this detached view.
        if (downloadTask != null) {
            downloadTask.unRegister(fileInfo.getFileTag());
        }
    }

    public void setFile(NotificationBean.AttachmentBean attachmentBean) {
        if (PatchProxy.proxy(new Object[]{attachmentBean}, this, changeQuickRedirect, false,
                14467, new Class[]{NotificationBean.AttachmentBean.class}, void.class).isSupported) {
            return;
        }

        // A new FileInfoBean is built on every call, so fileInfo follows the latest attachment.
        fileInfo = new FileInfoBean(attachmentBean);

        // File type 1 gets the PDF icon, and every other type gets the XLS icon.
        if (fileInfo.getFileType() == 1) {
            fileIcon.setImageDrawable(fileIcon.getContext().getDrawable(DrawableRes2.ic_pdf));
        } else {
            fileIcon.setImageDrawable(fileIcon.getContext().getDrawable(DrawableRes2.ic_xls));
        }

        fileName.setText(fileInfo.getFileName());

        fileContainer.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        // Runs last because it needs fileInfo and the views set up above.
        loadDownloadProgress();
    }

    /**
     * Receives the task's callbacks and writes directly to this layout's views. Each callback sets
     * the bar position first where needed, then refreshes the text and visibility through
     * updateProgressView.
     */
    public class FileDownloadListener extends DownloadListener {

        public FileDownloadListener(String tag) {
            super(tag);
        }

        @Override
        public void onStart(Progress progress) {
            progressBar.setProgress(0);
            updateProgressView(progress);
        }

        @Override
        public void onProgress(Progress progress) {
            // The bar scales the fraction by 1000, the text by 100: a fraction of 0.456 sets the
            // bar to 456 while the text shows 45%.
            progressBar.setProgress((int) (progress.fraction * 1000));
            updateProgressView(progress);
        }

        @Override
        public void onFinish(File file, Progress progress) {
            updateProgressView(progress);
        }

        @Override
        public void onError(Progress progress) {
            // Logs the file URL and the task's exception before the bar and status are reset.
            LegacyLogUtils.logFatal(TAG, "file download error: " +
                    fileInfo.getFileUrl() + " " + progress.exception);

            progressBar.setProgress(0);
            updateProgressView(progress);
        }

        @Override
        public void onRemove(Progress progress) {
            progressBar.setProgress(0);
            updateProgressView(progress);
        }
    }
}
