/*
 * Downloads a PDF named by an intent extra and shows it in a PDFView. start packs the address and
 * page title. onCreate checks both, sets the title and then goes through initContent and
 * bindListeners to loadPdf. loadPdf reuses or creates a download task keyed by the app key plus
 * the address, and registers a PdfDownloadListener under that key. Each listener callback passes
 * through notifyProgress to updateProgress, which switches the views and, on FINISH, calls
 * renderPdf to open the downloaded file. url and downloadTask are the state these steps share, and
 * onDestroy unregisters the listener by the same key.
 */
package com.dalveren.spx.base.ui.activity;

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
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.common.BaseApplication;
import com.dalveren.spx.base.databinding.ActivityPdfPreviewBinding;
import com.dalveren.spx.base.utils.DownloadTaskUtil;
import com.dalveren.spx.base.utils.EnvManager;
import com.dalveren.spx.base.utils.ImageFileUtil;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.widget.pdfview.PDFView;
import com.dalveren.spx.base.widget.pdfview.scroll.DefaultScrollHandle;

import java.io.File;

public class PdfPreviewActivity extends BaseViewBindingActivity<ActivityPdfPreviewBinding> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set in onCreate from the "key_url" extra; loadPdf and onDestroy both rebuild the task key
     * from it.
     */
    public String url;
    /**
     * Stays null until loadPdf finds or creates a task, and stays null if external storage is not
     * ready; the cancel button, renderPdf and the listener read it.
     */
    public DownloadTask downloadTask;

    public static void start(Context context, String pageTitle, String url) {
        if (PatchProxy.proxy(new Object[]{context, pageTitle, url}, null, changeQuickRedirect, true, 12819, new Class[]{Context.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        final Intent intent = new Intent(context, PdfPreviewActivity.class);
        // The extra keys must match those read in onCreate, and both values must be non-empty or
        // the page finishes at once.
        intent.putExtra("key_url", url);
        intent.putExtra("key_page_title", pageTitle);
        context.startActivity(intent);
    }

    public final void loadPdf() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 12823, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // The same string is the download task tag, the listener tag and the request address; for
        // app key K and url U it is "K/U".
        final String key = EnvManager.getAppKey() + "/" + url;

        // The request is built up front but is only used when a new task has to be created.
        GetRequest<File> request = OkGo.get(key);
        if (BaseApplication.externalStorageReady) {
            downloadTask = DownloadTaskUtil.getTask(key);
            // An existing task is reused only when DownloadTaskUtil says it cannot be started;
            // otherwise, or when there is no task, a new one is made.
            if (downloadTask != null && !DownloadTaskUtil.canStartDownload(downloadTask.progress)) {
                // finished earlier but the file is gone: download it again
                if (downloadTask.progress.status == Progress.FINISH && !ImageFileUtil.fileExists(downloadTask.progress.filePath)) {
                    downloadTask.register(new PdfDownloadListener(key));
                    downloadTask.restart();
                } else {
                    downloadTask.register(new PdfDownloadListener(key));
                }
            } else {
                DownloadTask newTask = OkDownload.request(key, request);
                // The task is saved and given its listener before start, so the first callbacks
                // reach this page.
                newTask.save();
                newTask.register(new PdfDownloadListener(key));
                downloadTask = newTask;
                newTask.start();
            }
            // Brings the views in line with the task's current state at once; a task already at
            // FINISH renders the PDF here without waiting for a callback.
            updateProgress(downloadTask.progress);
        } else {
            getBinding().tvNoAppAvailable.setVisibility(View.GONE);
            getBinding().llDownloadContainer.setVisibility(View.GONE);
            ToastUtils.showShortToast(StringResourceIds.file_system_error);
        }
    }

    public final void bindListeners() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 12822, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        getBinding().ivCancel.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 12829, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            if (downloadTask != null) {
                // Passing true also deletes the downloaded file; the removal is then reported
                // through the listener's onRemove.
                downloadTask.remove(true);
            }
        });
        // Runs after the cancel handler is set, so a download that has just started can already be
        // cancelled.
        loadPdf();
    }

    public final void renderPdf() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 12825, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        setLoadingVisible(true);
        // Recycling first clears any earlier document, so a repeated FINISH callback renders the
        // file again from a clean view.
        getBinding().pdfView.recycle();
        // Opens the file at the task's saved path, so downloadTask must already be set when this
        // runs.
        PDFView.Configurator configurator = getBinding().pdfView.fromFile(new File(downloadTask.progress.filePath));
        configurator.defaultPage(0);
        // On success the loading indicator and the download overlay are both hidden.
        configurator.onLoad(page -> {
            if (PatchProxy.proxy(new Object[]{page}, this, changeQuickRedirect, false, 12828, new Class[]{int.class}, Void.TYPE).isSupported) {
                return;
            }
            setLoadingVisible(false);
            getBinding().rlDownloadView.setVisibility(View.GONE);
            Logger2.info("PdfPreviewActivity", "load pdf success.");
        });
        // On failure the overlay comes back with the failure text, a toast is shown and the error
        // is logged.
        configurator.onError(t -> {
            if (PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 12827, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                return;
            }
            setLoadingVisible(false);
            getBinding().rlDownloadView.setVisibility(View.VISIBLE);
            getBinding().tvNoAppAvailable.setVisibility(View.VISIBLE);
            getBinding().tvNoAppAvailable.setText(StringResourceIds.pdf_load_failed);
            ToastUtils.showShortToast(StringResourceIds.pdf_load_failed);
            Logger2.error("PdfPreviewActivity", "load pdf failed with: ", t);
        });
        configurator.scrollHandle(new DefaultScrollHandle(this));
        // Nothing is rendered until load is called, so it stays after every option is set.
        configurator.load();
    }

    public final void initContent() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 12821, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        bindListeners();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 12820, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }

        // The create span is ended on both the early-finish path and the normal path, so every
        // createBegin has a matching createEnd.
        ActivityLifecycleManager.createBegin(this);
        // super.onCreate has already inflated and attached the binding, so getBinding below is
        // usable.
        super.onCreate(savedInstanceState);
        url = getIntent().getStringExtra("key_url");
        String pageTitle = getIntent().getStringExtra("key_page_title");
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(pageTitle)) {
            Logger2.warn("PdfPreviewActivity", "url or page title cannot be empty");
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
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 12826, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        if (downloadTask != null) {
            // Removes the listener by the same key it was registered with, so the task stops
            // calling into this page after it is destroyed.
            downloadTask.unRegister(EnvManager.getAppKey() + "/" + url);
        }
        super.onDestroy();
        getBinding().pdfView.recycle();
    }

    @Override
    public void onRestart() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 12832, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // Each of these lifecycle overrides brackets its super call with begin and end marks for
        // ActivityLifecycleManager.
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 12833, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 12831, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }

    /**
     * A static bridge that lets PdfDownloadListener forward a progress update to this activity's
     * updateProgress.
     */
    public static void notifyProgress(PdfPreviewActivity context, Progress progress) {
        if (PatchProxy.proxy(new Object[]{context, progress}, null, changeQuickRedirect, true, 12830, new Class[]{PdfPreviewActivity.class, Progress.class}, Void.TYPE).isSupported) {
            return;
        }
        context.updateProgress(progress);
    }

    public static DownloadTask getDownloadTask(PdfPreviewActivity context) {
        return context.downloadTask;
    }

    public final void updateProgress(Progress progress) {
        if (PatchProxy.proxy(new Object[]{progress}, this, changeQuickRedirect, false, 12824, new Class[]{Progress.class}, Void.TYPE).isSupported) {
            return;
        }

        // A null progress leaves the views as they are.
        if (progress == null) {
            return;
        }
        switch (progress.status) {
            case Progress.NONE:
            // Idle, paused and failed downloads all hide the status text and the progress
            // container.
            case Progress.PAUSE:
            case Progress.ERROR:
                getBinding().tvNoAppAvailable.setVisibility(View.GONE);
                getBinding().llDownloadContainer.setVisibility(View.GONE);
                break;
            case Progress.WAITING:
                getBinding().tvNoAppAvailable.setText(StringResourceIds.download_waiting);
                getBinding().tvNoAppAvailable.setVisibility(View.VISIBLE);
                getBinding().llDownloadContainer.setVisibility(View.GONE);
                break;
            case Progress.LOADING:
                getBinding().tvNoAppAvailable.setVisibility(View.GONE);
                getBinding().llDownloadContainer.setVisibility(View.VISIBLE);
                break;
            // FINISH is the only state that renders the PDF; statuses not listed here change
            // nothing.
            case Progress.FINISH:
                getBinding().tvNoAppAvailable.setVisibility(View.GONE);
                getBinding().llDownloadContainer.setVisibility(View.GONE);

                renderPdf();
                break;
        }
    }

    public class PdfDownloadListener extends DownloadListener {

        /**
         * The tag given here is the task key from loadPdf, which onDestroy passes to unRegister.
         */
        public PdfDownloadListener(Object tag) {
            super(tag);
        }

        @Override
        public void onStart(Progress progress) {
            notifyProgress(PdfPreviewActivity.this, progress);
            // Each new start resets the bar and the percentage text to zero.
            getBinding().progressBar.setProgress(0);
            getBinding().tvDownloadProcess.setText("0%");
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onProgress(Progress progress) {
            notifyProgress(PdfPreviewActivity.this, progress);
            // The bar gets the fraction times 1000 and the text the fraction times 100, both
            // truncated; a fraction of 0.4567 gives a bar value of 456 and the text "45%".
            getBinding().progressBar.setProgress((int) (1000 * progress.fraction));
            getBinding().tvDownloadProcess.setText(((int) (progress.fraction * 100)) + "%");
        }

        @Override
        public void onError(Progress progress) {
            // The failed task is removed before the views are updated, so the next loadPdf finds
            // no task and creates a new one.
            getDownloadTask(PdfPreviewActivity.this).remove();
            notifyProgress(PdfPreviewActivity.this, progress);
            ToastUtils.showShortToast(StringResourceIds.download_failed);
        }

        @Override
        public void onRemove(Progress progress) {
            notifyProgress(PdfPreviewActivity.this, progress);
        }

        @Override
        public void onFinish(File file, Progress progress) {
            // The progress handed in here is what drives updateProgress into its FINISH branch,
            // which renders the file.
            notifyProgress(PdfPreviewActivity.this, progress);
        }
    }
}
