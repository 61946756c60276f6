/*
 * Downloads the document at the URL passed in the launching Intent and shows it as a PDF. onCreate
 * reads the URL and title, then initContent leads through setupListeners to startDownload, which
 * registers a PdfDownloadListener on an OkDownload task. Each listener callback passes the task's
 * Progress to updateDownloadState, which toggles the status views and calls loadPdf once the
 * status is FINISH. The url and downloadTask fields are shared by these methods. onDestroy
 * detaches the listeners, removes the task and recycles the PDF view.
 */
package com.dalveren.spx.login.privacy;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.common.BaseApplication;
import com.dalveren.spx.base.databinding.ActivityPrivacyPreviewBinding;
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.widget.pdfview.PDFView;
import com.dalveren.spx.base.widget.pdfview.scroll.DefaultScrollHandle;

import java.io.File;

/**
 * the activity for terms policy
 */
public class PolicyPreviewActivity extends BaseViewBindingActivity<ActivityPrivacyPreviewBinding> {
    private static final String TAG = "PolicyPreviewActivity";
    public String url;
    /**
     * Assigned only in startDownload when external storage is ready and stays null otherwise,
     * which is why the cancel handler and onDestroy check it first.
     */
    public DownloadTask downloadTask;

    /**
     * Both extras must be non-empty, or onCreate finishes the activity at once.
     */
    public static void start(Context context, String pageTitle, String url) {
        Intent intent = new Intent(context, PolicyPreviewActivity.class);
        intent.putExtra("key_url", url);
        intent.putExtra("key_page_title", pageTitle);
        context.startActivity(intent);
    }

    public final void startDownload() {
        GetRequest<File> request = OkGo.get(url);
        // Without ready external storage no task is created; both status views are hidden and a
        // toast reports the error.
        if (BaseApplication.externalStorageReady) {
            downloadTask = OkDownload.request(url, request);
            downloadTask.save();
            // The listener's tag is the url itself.
            downloadTask.register(new PdfDownloadListener(url));
            downloadTask.start();
            // Applies the task's current status right away instead of waiting for the first
            // callback.
            updateDownloadState(downloadTask.progress);
        } else {
            getBinding().noAppAvailableText.setVisibility(View.GONE);
            getBinding().downloadContainer.setVisibility(View.GONE);
            ToastUtils.showShortToast(StringResourceIds.file_system_error);
        }
    }

    /**
     * An inner class, so its callbacks can reach the activity's binding and downloadTask.
     */
    public class PdfDownloadListener extends DownloadListener {

        public PdfDownloadListener(Object tag) {
            super(tag);
        }

        @Override
        public void onStart(Progress progress) {
            updateDownloadState(progress);
            getBinding().progressBar.setProgress(0);
            getBinding().downloadProcessText.setText("0%");
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onProgress(Progress progress) {
            updateDownloadState(progress);
            // The bar uses thousandths and the text uses whole percent. For example, a fraction of
            // 0.4567 sets the bar to 456 and the text to 45%.
            getBinding().progressBar.setProgress((int) (progress.fraction * 1000));
            getBinding().downloadProcessText.setText((int) (progress.fraction * 100) + "%");
        }

        @Override
        public void onFinish(File file, Progress progress) {
            updateDownloadState(progress);
        }

        @Override
        public void onError(Progress progress) {
            // The failed task is removed from OkDownload before the views are updated and the
            // failure toast is shown.
            downloadTask.remove();
            updateDownloadState(progress);
            ToastUtils.showShortToast(StringResourceIds.download_failed);
        }

        @Override
        public void onRemove(Progress progress) {
            updateDownloadState(progress);
        }
    }

    public final void setupListeners() {
        // The null check covers the case where storage was not ready and no task was ever created.
        getBinding().cancelIcon.setOnClickListener(v -> {
            if (downloadTask != null) {
                downloadTask.remove(true);
            }
        });

        // The cancel handler is attached before the download starts.
        startDownload();
    }

    public final void loadPdf() {
        // Recycling first clears any document that an earlier load left in the view.
        setLoadingVisible(true);
        getBinding().pdfView.recycle();

        PDFView.Configurator configurator = getBinding().pdfView
            .fromFile(new File(downloadTask.progress.filePath));
        configurator.defaultPage(0);
        // On success the whole download view is hidden so only the PDF remains.
        configurator.onLoad(pageCount -> {
            setLoadingVisible(false);
            getBinding().downloadView.setVisibility(View.GONE);
            Logger2.info(TAG, "load pdf success.");
        });
        // On failure the download view is shown again, with the failure text in the message view.
        configurator.onError(t -> {
            setLoadingVisible(false);
            getBinding().downloadView.setVisibility(View.VISIBLE);
            getBinding().noAppAvailableText.setVisibility(View.VISIBLE);
            getBinding().noAppAvailableText.setText(StringResourceIds.pdf_load_failed);
            ToastUtils.showShortToast(StringResourceIds.pdf_load_failed);
            Logger2.error(TAG, "load pdf failed with: ", t);
        });
        configurator.scrollHandle(new DefaultScrollHandle(this));
        configurator.load();
    }

    public final void initContent() {
        setupListeners();
    }

    public final void updateDownloadState(Progress progress) {
        // A null progress is ignored and leaves the views as they are.
        if (progress == null) {
            return;
        }
        // A status that matches none of these cases changes nothing.
        switch (progress.status) {
            case Progress.NONE:   // 无状态
                getBinding().noAppAvailableText.setVisibility(View.GONE);
                getBinding().downloadContainer.setVisibility(View.GONE);
                break;
            case Progress.WAITING:   //等待中
                getBinding().noAppAvailableText.setText(StringResourceIds.download_waiting);
                getBinding().noAppAvailableText.setVisibility(View.VISIBLE);
                getBinding().downloadContainer.setVisibility(View.GONE);
                break;
            case Progress.LOADING:   //下载中
                getBinding().noAppAvailableText.setVisibility(View.GONE);
                getBinding().downloadContainer.setVisibility(View.VISIBLE);
                break;
            case Progress.PAUSE:   //暂停
                getBinding().noAppAvailableText.setVisibility(View.GONE);
                getBinding().downloadContainer.setVisibility(View.GONE);
                break;
            case Progress.ERROR:   //下载错误
                getBinding().noAppAvailableText.setVisibility(View.GONE);
                getBinding().downloadContainer.setVisibility(View.GONE);
                break;
            case Progress.FINISH:   //下载完成
                getBinding().noAppAvailableText.setVisibility(View.GONE);
                getBinding().downloadContainer.setVisibility(View.GONE);
                // FINISH is the only path that leads to loadPdf.
                loadPdf();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // createBegin and createEnd bracket the creation, and the early-return branch also calls
        // createEnd so each begin is paired with an end.
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        url = getIntent().getStringExtra("key_url");
        String pageTitle = getIntent().getStringExtra("key_page_title");
        // Either extra missing or empty ends the activity before any download starts.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(pageTitle)) {
            Logger2.warn(TAG, "url or page title cannot be empty");
            finish();
            ActivityLifecycleManager.createEnd(this);
            return;
        }

        getBinding().commonTitle.setCenterTitle(pageTitle);
        initContent();
        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (downloadTask != null) {
            // Listeners are cleared before the removal so that the task's callbacks no longer
            // reach this activity's views once it is destroyed.
            downloadTask.listeners.clear();
            downloadTask.remove(true);
        }
        // Releases whatever document the PDF view still holds.
        getBinding().pdfView.recycle();
    }
}
