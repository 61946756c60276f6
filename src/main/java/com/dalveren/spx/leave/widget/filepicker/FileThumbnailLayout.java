/*
 * Shows one attached file as a named icon and lets the user open it in another app, downloading it
 * first when the file is a url. setFile stores the FileInfoBean, then either shows the open button
 * at once or calls loadFile. loadFile finds or creates an OkDownload task keyed by the file's tag
 * and registers a DownloadProgressListener on it. Both loadFile and the listener's callbacks pass
 * each Progress to updateDownloadState, which switches between the text view, the progress
 * container and the open button. openFile builds view intents from the downloaded path or the
 * local uri and hands them to a chooser, showing a no-app message when none match.
 */
package com.dalveren.spx.leave.widget.filepicker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.download.DownloadTask;
import com.dalveren.android.picturepicker.utils.ImageCompressUtils;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.leave.LeaveDrawableRes;
import com.dalveren.sc.leave.LeaveLayoutRes;
import com.dalveren.sc.leave.LeaveViewIds;
import com.dalveren.sc.leave.StringResourceIds;
import com.dalveren.spx.base.BaseStringRes;
import com.dalveren.spx.base.common.BaseApplication;
import com.dalveren.spx.base.feature.share.FileIntentFactory;
import com.dalveren.spx.base.feature.share.ShareHelper;
import com.dalveren.spx.base.utils.DownloadTaskUtil;
import com.dalveren.spx.base.utils.ImageFileUtil;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.leave.bean.FileInfoBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Displays the thumbnail of the file described by {@link FileInfoBean}, downloads url files and
 * opens the file with an available app.
 */
public class FileThumbnailLayout extends RelativeLayout {

    /**
     * Set by setFile and read by the name lookup, loadFile, openFile and the listener, so those
     * all assume setFile has run first.
     */
    public FileInfoBean fileInfo;
    public ImageView thumbnailIcon;
    public TextView fileNameText;
    public TextView openButton;
    public TextView noAppText;

    public LinearLayout downloadContainer;
    public ProgressBar progressBar;
    public TextView downloadProcessText;
    public ImageView cancelButton;

    /**
     * Assigned only by loadFile. It stays null for local files and when external storage is not
     * ready, and then openFile does nothing for a url file.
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
        inflate(context, LeaveLayoutRes.leave_view_file_thumbnail, this);

        thumbnailIcon = findViewById(LeaveViewIds.iv_file_icon);
        fileNameText = findViewById(LeaveViewIds.tv_file_name);
        openButton = findViewById(LeaveViewIds.btn_open);
        noAppText = findViewById(LeaveViewIds.tv_no_app_available);

        downloadContainer = findViewById(LeaveViewIds.ll_download_container);
        progressBar = findViewById(LeaveViewIds.progress_bar);
        downloadProcessText = findViewById(LeaveViewIds.tv_download_process);
        cancelButton = findViewById(LeaveViewIds.iv_cancel);

    }

    /**
     * For a url the name is the text after the last slash: a url ending in /docs/report.pdf gives
     * report.pdf, and one with no slash gives the whole string because lastIndexOf returns -1.
     * Other uris are resolved through ImageCompressUtils, and the first element of its pair is the
     * name. A null pair gives an empty name, and a null or empty uri is returned unchanged.
     */
    private String getFileDescriptionName() {
        String uriString = fileInfo.getUriString();
        if (!TextUtils.isEmpty(uriString)) {
            if (fileInfo.isUrl()) {
                return uriString.substring(uriString.lastIndexOf("/") + 1);
            }

            Pair pair = ImageCompressUtils.getFileInfo(getContext(), Uri.parse(uriString));
            if (pair == null) {
                return "";
            }

            return (String) pair.first;
        }

        return uriString;
    }

    /**
     * Set the thumbnail layout according to the give file info object. For url type files, will
     * auto start download.
     */
    public void setFile(@NonNull final FileInfoBean fileInfo) {
        // Detaches the listener registered under the previous file's tag, so an old download stops
        // updating this view once it shows a different file.
        if (downloadTask != null && this.fileInfo != null) {
            downloadTask.unRegister(this.fileInfo.getTag());
        }
        this.fileInfo = fileInfo;
        fileNameText.setText(getFileDescriptionName());
        // The same pdf icon is used whatever the file type.
        thumbnailIcon.setImageResource(LeaveDrawableRes.ic_pdf);

        cancelButton.setOnClickListener(view -> {
            if (downloadTask != null) {
                downloadTask.remove(true);
            }
        });

        openButton.setOnClickListener((v) -> {
            openFile();
        });

        if (this.fileInfo.isUrl()) {
            // Download file url.
            loadFile();
        } else {
            // Local files need no download, so the open button is shown immediately.
            noAppText.setVisibility(GONE);
            downloadContainer.setVisibility(GONE);
            openButton.setVisibility(VISIBLE);
        }
    }

    /**
     * Base intent shared by the probe query and each per-app target: ACTION_VIEW with read
     * permission granted on the data uri, and NEW_TASK so it can be started from a non-activity
     * context.
     */
    public final Intent createViewIntent() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        return intent;
    }

    /**
     * Returns intents of the apps that can view the given uri, or null if the uri is empty or the
     * query fails.
     */
    public final List<Intent> getFileIntentList(@NonNull Context context, @Nullable String fileUri) {
        // Empty input returns null rather than an empty list; launchIntents treats both as no app
        // available.
        if (TextUtils.isEmpty(fileUri)) {
            return null;
        }

        List<Intent> info = new ArrayList<>();
        try {
            Uri uri = Uri.parse(fileUri);
            Intent intent = createViewIntent();
            intent.setData(uri);
            PackageManager pm = context.getPackageManager();
            // MATCH_DEFAULT_ONLY keeps only activities that accept CATEGORY_DEFAULT, the category
            // added to each intent. Each match yields one intent pinned to its package, so a
            // package with two matching activities contributes two entries.
            List<ResolveInfo> res = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            for (int i = 0; i < res.size(); i++) {
                ResolveInfo resolveInfo = res.get(i);
                String packageName = resolveInfo.activityInfo.packageName;
                Intent target = createViewIntent();
                target.setData(uri);
                target.setPackage(packageName);
                info.add(target);

                // At most 7 apps are offered.
                if (i + 1 >= 7) {
                    // The check runs after adding, so the intent at i = 6, the seventh, is kept
                    // before the loop stops.
                    break;
                }
            }

            return info;
        } catch (Exception e) {
            // Any failure while parsing or querying is only logged at debug level and returned as
            // null, which openFile treats as no app available.
            LegacyLogUtils.logDebug("getFileIntentList error " + e);
            return null;
        }
    }

    /**
     * Load file from network.
     */
    public void loadFile() {
        String url = fileInfo.getUriString();
        GetRequest<File> request = OkGo.get(url);
        String tag = fileInfo.getTag();
        // Without ready external storage no task is touched: every control is hidden and a toast
        // reports the error. Otherwise the chosen task's current progress is applied right after
        // registering, so a task that is already running or finished shows the right controls
        // before any callback arrives.
        if (BaseApplication.externalStorageReady) {
            // 找到下载任务
            downloadTask = DownloadTaskUtil.getTask(tag);
            // An existing task is reused only when canStartDownload rejects its progress. With no
            // task, or one it accepts, a new task is requested under the same tag, given the
            // FileInfoBean as extra1, saved, registered and started.
            if (downloadTask != null && !DownloadTaskUtil.canStartDownload(downloadTask.progress)) {
                // 假如要下载的文件的状态是下载完成，但是文件却不存在本地，则认为文件需要重新下载
                if (downloadTask.progress.status == Progress.FINISH && !ImageFileUtil.fileExists(downloadTask.progress.filePath)) {
                    // A task marked FINISH whose file is gone from disk is registered first and
                    // then restarted, so the new run's callbacks reach this view.
                    downloadTask.register(new DownloadProgressListener(tag));
                    downloadTask.restart();
                } else {
                    // 重新注册回调
                    downloadTask.register(new DownloadProgressListener(tag));
                }
            } else {
                downloadTask = com.lzy.okserver.OkDownload.request(tag, request);
                downloadTask.extra1(fileInfo);
                downloadTask.save();
                downloadTask.register(new DownloadProgressListener(tag));
                downloadTask.start();
            }

            // 第一时间更新进度
            updateDownloadState(downloadTask.progress);
        } else {
            noAppText.setVisibility(GONE);
            downloadContainer.setVisibility(GONE);
            openButton.setVisibility(GONE);
            ToastUtils.showShortToast(StringResourceIds.file_system_error);
        }
    }

    public final void openFile() {
        // A url file is opened from the task's local file path rather than the url, and only once
        // a task exists. A local file is opened straight from its stored uri.
        if (fileInfo.isUrl()) {
            if (downloadTask != null) {
                String filePath = downloadTask.progress.filePath;
                FileIntentFactory fileIntentFactory = new FileIntentFactory();
                List<Intent> fileIntentList = fileIntentFactory.createFileIntents(getContext(), filePath);
                // When no intent can be built, the no-app message replaces both the open button
                // and the progress container.
                if (!launchIntents(getContext(), fileIntentList)) {
                    noAppText.setText(StringResourceIds.notification_file_no_available_app);
                    noAppText.setVisibility(VISIBLE);
                    downloadContainer.setVisibility(GONE);
                    openButton.setVisibility(GONE);
                }
            }
        } else {
            List<Intent> fileIntentList = getFileIntentList(getContext(), fileInfo.getUriString());
            if (!launchIntents(getContext(), fileIntentList)) {
                noAppText.setText(StringResourceIds.notification_file_no_available_app);
                noAppText.setVisibility(VISIBLE);
                downloadContainer.setVisibility(GONE);
                openButton.setVisibility(GONE);
            }
        }
    }

    /**
     * Returns true as soon as the chooser is requested, without reporting whether the user picked
     * an app. Null and empty lists both give false.
     */
    public static boolean launchIntents(Context context, List<Intent> intentList) {
        if (intentList == null || intentList.isEmpty()) {
            return false;
        } else {
            ShareHelper.startLocalChooser(context, intentList, Intent.ACTION_VIEW, null, null);
            return true;
        }
    }

    /**
     * NONE, PAUSE and ERROR hide all three controls. WAITING reuses the no-app text view for the
     * waiting message, LOADING shows the progress container and FINISH shows the open button. Any
     * other status, or a null progress, leaves the views as they are.
     */
    public final void updateDownloadState(Progress progress) {
        if (progress == null || noAppText == null) {
            return;
        }

        switch (progress.status) {
            case Progress.NONE:
            case Progress.PAUSE:
            case Progress.ERROR: {
                noAppText.setVisibility(GONE);
                downloadContainer.setVisibility(GONE);
                openButton.setVisibility(GONE);
                break;
            }
            case Progress.WAITING: {
                noAppText.setText(BaseStringRes.download_waiting);
                noAppText.setVisibility(VISIBLE);
                downloadContainer.setVisibility(GONE);
                openButton.setVisibility(GONE);
                break;
            }
            case Progress.LOADING: {
                noAppText.setVisibility(GONE);
                downloadContainer.setVisibility(VISIBLE);
                openButton.setVisibility(GONE);
                break;
            }
            case Progress.FINISH: {
                noAppText.setVisibility(GONE);
                downloadContainer.setVisibility(GONE);
                openButton.setVisibility(VISIBLE);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes only this view's listener by tag, so the task keeps running but no longer calls
        // into a detached view.
        if (downloadTask != null) {
            downloadTask.unRegister(fileInfo.getTag());
        }
    }

    /**
     * Being a non-static inner class, each callback reaches the enclosing layout's views and its
     * current downloadTask.
     */
    public class DownloadProgressListener extends com.lzy.okserver.download.DownloadListener {

        public DownloadProgressListener(String tag) {
            super(tag);
        }

        @Override
        public void onStart(Progress progress) {
            if (progressBar != null) {
                updateDownloadState(progress);
                progressBar.setProgress(0);
                downloadProcessText.setText("0%");
            }
        }

        @Override
        @SuppressLint("SetTextI18n")
        public void onProgress(Progress progress) {
            if (progressBar != null) {
                updateDownloadState(progress);

                // The bar gets thousandths and the text gets whole percent, both truncated: a
                // fraction of 0.4567 sets the bar to 456 and the text to 45%.
                progressBar.setProgress((int) (progress.fraction * 1000));
                downloadProcessText.setText((int) (progress.fraction * 100) + "%");
            }
        }

        @Override
        public void onFinish(File file, Progress progress) {
            if (downloadContainer != null) {
                updateDownloadState(progress);
                downloadContainer.setVisibility(GONE);
                openButton.setVisibility(VISIBLE);
            }
        }

        @Override
        public void onError(Progress progress) {
            if (downloadContainer != null) {
                LegacyLogUtils.logFatal("file download error: " + fileInfo.getUriString() + " " + progress.exception);
                // The failed task is removed before the UI update. The ERROR status then hides
                // every control, so only the toast remains.
                downloadTask.remove();
                updateDownloadState(progress);
                downloadContainer.setVisibility(GONE);
                ToastUtils.showShortToast(BaseStringRes.download_failed);
            }
        }

        @Override
        public void onRemove(Progress progress) {
            if (downloadContainer != null) {
                // The container is hidden explicitly, whatever status the removed task's progress
                // carries.
                updateDownloadState(progress);
                downloadContainer.setVisibility(GONE);
            }
        }

    }

}
