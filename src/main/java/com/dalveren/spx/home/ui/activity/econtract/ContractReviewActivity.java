/*
 * Shows the signed-in driver's e-contract as a PDF and lets them sign, reject, open or share it.
 * On create it fetches the contract info and caches it in DriverContractManager, then binds the
 * views that depend on the status. It then downloads the PDF through OkGo/OkDownload, keyed by the
 * contract URL, and renders it in PDFView once progress reports FINISH. All download listener
 * callbacks go through updateDownloadStatus, which switches the waiting text and progress
 * container and starts rendering. contractInfo and downloadTask are shared state: they are set by
 * the fetch and then by loadPdf, and must exist before rendering, copying for view/share, or
 * cancelling.
 */
package com.dalveren.spx.home.ui.activity.econtract;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.format.Formatter;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.download.DownloadTask;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.base.utils.UiUtils;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.bean.econtract.ContractInfoResp;
import com.dalveren.spx.base.common.BaseApplication;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.common.sla.SlaReporter;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity;
import com.dalveren.spx.base.utils.AppModeUtils;
import com.dalveren.spx.base.utils.EnvManager;
import com.dalveren.spx.base.utils.CommonUtils;
import com.dalveren.spx.base.utils.DownloadTaskUtil;
import com.dalveren.spx.base.utils.rx.IoMainSchedulers;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.utils.ImageFileUtil;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.base.widget.pdfview.PDFView;
import com.dalveren.spx.base.widget.pdfview.scroll.DefaultScrollHandle;
import com.dalveren.spx.base.widget.popup.CustomPopWindow;
import com.dalveren.spx.base.widget.ShadowDrawable;
import com.dalveren.spx.base.feature.share.ShareHelper;
import com.dalveren.spx.base.update.greyscale.GreyScaleManager;
import com.dalveren.spx.home.bean.econtract.SignContractParams;
import com.dalveren.spx.home.databinding.ActivityContractPdfReviewBinding;
import com.dalveren.spx.home.DimenRes;
import com.dalveren.spx.home.DrawableRes2;
import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;
import com.dalveren.spx.home.HomeStringIds;
import com.dalveren.spx.home.event.ValueEvent;
import com.dalveren.spx.home.manager.DriverContractManager;
import com.dalveren.spx.home.network.HomeNetworkManager;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Single;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Screen bound to ActivityContractPdfReviewBinding through getBinding(); every view update below
 * assumes the binding is ready, which onCreate's super call provides before fetchContractInfo
 * runs.
 */
public class ContractReviewActivity extends BaseViewBindingActivity<ActivityContractPdfReviewBinding> {

    /**
     * Set only by bindContractInfo after a successful fetch; loadPdf, initFileInfo, onDestroy and
     * the listener's onError read it, so they depend on that fetch having succeeded first.
     */
    private ContractInfoResp contractInfo;
    /**
     * Copied from the fetched info and sent in SignContractParams; stays 0 until the fetch
     * succeeds.
     */
    private int contractId;
    /**
     * Kept so showUpdateDialog can return early instead of stacking a second dialog while one is
     * still showing.
     */
    @Nullable private FluentDialog noticeDialog;
    /**
     * Task for the contract PDF, found or created in loadPdf; its progress.filePath is the source
     * for renderPdf, for deletion on render failure and for the copy in downloadContract.
     */
    private DownloadTask downloadTask;

    /**
     * Passes no extras; the activity loads everything it needs itself in onCreate.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, ContractReviewActivity.class));
    }

    /**
     * Shows the refresh state on the download button and blocks repeated clicks while a copy is
     * running; doFinally in downloadContract passes false to undo it.
     */
    private void setLoading(boolean loading) {
        getBinding().btnDownload.setRefreshing(loading);
        getBinding().btnDownload.setClickable(!loading);
    }

    /**
     * bindViews must run before initFileInfo, because initFileInfo ends in loadPdf, which can
     * reach renderPdf straight away when a finished task already exists.
     */
    private void bindContractInfo(ContractInfoResp info) {
        contractInfo = info;
        bindViews();
        initFileInfo();
    }

    /**
     * Maps a download status to the views; null is ignored. WAITING shows the waiting text,
     * LOADING shows the progress container, FINISH hides both and renders, and PAUSE, NONE and
     * ERROR hide both.
     */
    private void updateDownloadStatus(Progress progress) {
        if (progress == null) {
            return;
        }
        switch (progress.status) {
            case Progress.WAITING:
                getBinding().tvNoAppAvailable.setText(StringResourceIds.download_waiting);
                getBinding().tvNoAppAvailable.setVisibility(View.VISIBLE);
                getBinding().downloadContainer.setVisibility(View.GONE);
                break;
            case Progress.LOADING:
                getBinding().tvNoAppAvailable.setVisibility(View.GONE);
                getBinding().downloadContainer.setVisibility(View.VISIBLE);
                break;
            case Progress.FINISH:
                getBinding().tvNoAppAvailable.setVisibility(View.GONE);
                getBinding().downloadContainer.setVisibility(View.GONE);
                // Reached both from loadPdf, when a finished task with its file is found, and from
                // the listener's onFinish.
                renderPdf();
                break;
            case Progress.PAUSE:
            case Progress.NONE:
            case Progress.ERROR:
                getBinding().tvNoAppAvailable.setVisibility(View.GONE);
                getBinding().downloadContainer.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Direct signing path, used only when the variant check in bindViews sends the sign button
     * here; true makes the sign button unclickable for the request, and doFinally passes false to
     * make it clickable again.
     */
    private void signContract() {
        setSignButtonEnabled(true);
        // Sends an empty string as the first field together with the fetched contractId.
        SignContractParams params = new SignContractParams("", contractId);
        HomeNetworkManager.getInstance()
                .getContractService()
                .signContract(params)
                .compose(IoMainSchedulers.ioToMainTransformer())
                .doFinally(() -> setSignButtonEnabled(false))
                .as(autoDispose())
                .subscribe(
                        result -> {
                            if (result.isStrictSuccess()) {
                                // In variant A2, a successful response whose data is not the
                                // latest leads to the update dialog instead of the success
                                // handling.
                                if (AppEnvironment.isVariantA2()
                                        && !result.data.isLatest()) {
                                    showUpdateDialog();
                                } else {
                                    onSignSuccess();
                                }
                            } else {
                                // A non-strict result is logged and handed to ApiErrorHelper; the
                                // cached contract state is left unchanged.
                                Logger2.warn("ContractReviewActivity", result.getErrorMessage());
                                ApiErrorHelper.reportResult(result);
                            }
                        },
                        t -> {
                            Logger2.error("ContractReviewActivity", t);
                            ApiErrorHelper.showThrowable(t);
                        });
    }

    /**
     * Chooses where to go once signing succeeds. It reads newDriver from the cached info, which
     * onSignSuccess has just updated, and finishes this screen on both branches.
     */
    private void navigateAfterSign() {
        final boolean newDriver =
                DriverContractManager.getInstance().getContractInfo().isNewDriver();
        // Only variant A2 with a driver who is not new goes back to the contract main screen;
        // every other case opens the app's main intent.
        final boolean sortJumpContract = AppEnvironment.isVariantA2() && !newDriver;
        if (sortJumpContract) {
            DriverContractManager.getInstance().openContractMain(ContractReviewActivity.this);
        } else {
            startActivity(AppModeUtils.getJumpMainIntent(this));
        }
        finish();
    }

    @StringRes
    private int getTitleRes(int status) {
        // Example: 4 gives my_contract, 0 or 5 gives review_contract, and any other value, such as
        // 1, gives view_contract.
        switch (status) {
            case 4:
                return HomeStringIds.my_contract;
            case 0:
            case 5:
                return HomeStringIds.review_contract;
            default:
                return HomeStringIds.view_contract;
        }
    }

    /**
     * Only caller is onCreate. The loading overlay is shown until the request ends, whether it
     * succeeds or fails, and a failure leaves contractInfo null so no download starts.
     */
    private void fetchContractInfo() {
        setLoadingVisible(true);
        HomeNetworkManager.getInstance()
                .getContractService()
                .getContractInfo()
                .compose(IoMainSchedulers.ioToMainTransformer())
                .doFinally(() -> setLoadingVisible(false))
                .as(autoDispose())
                .subscribe(
                        result -> {
                            if (result.isStrictSuccess()) {
                                // The cache is written before binding because bindViews reads the
                                // status, reject reason and reject time from DriverContractManager
                                // rather than from the local field.
                                DriverContractManager.getInstance()
                                        .setContractInfo(result.data);
                                contractId = result.data.getContractId();
                                bindContractInfo(result.data);
                            } else {
                                Logger2.error(
                                        "ContractReviewActivity",
                                        "get contract info failed:" + result.getErrorMessage());
                                ApiErrorHelper.reportResult(result);
                            }
                        },
                        throwable -> {
                            Logger2.error(
                                    "ContractReviewActivity",
                                    "get contract info error:",
                                    throwable);
                            ApiErrorHelper.showThrowable(throwable);
                        });
    }

    /**
     * Builds a fixed name per account; for uid 123 it gives SPX_Express_E_Contract_123.pdf.
     * downloadContract deletes any file with this name before writing, so each copy replaces the
     * last one.
     */
    private String getShareFileName() {
        return "SPX_Express_E_Contract_" + AccountManager.getInstance().getUidString() + ".pdf";
    }

    /**
     * Starts or resumes the PDF download. The contract URL serves as the request path, the task
     * key and the listener tag, so onDestroy can unregister with the same string.
     */
    private void loadPdf() {

        GetRequest<File> request;

        // Joins the URL with exactly one slash: "/c/1.pdf" is appended as is, while "c/1.pdf" gets
        // a "/" inserted after the value from EnvManager.getAppKey().
        if (contractInfo.getContractUrl().startsWith("/")) {
            request = OkGo.get(EnvManager.getAppKey() + contractInfo.getContractUrl());
        } else {
            String url = EnvManager.getAppKey() + "/" + contractInfo.getContractUrl();
            request = OkGo.get(url);
        }

        String key = contractInfo.getContractUrl();

        // Without ready external storage no task is touched; the progress views are hidden and a
        // file-system toast is shown.
        if (BaseApplication.externalStorageReady) {
            downloadTask = DownloadTaskUtil.getTask(key);
            // A new task is created when none exists under the key or when
            // DownloadTaskUtil.canStartDownload accepts its current progress.
            if (downloadTask == null || DownloadTaskUtil.canStartDownload(downloadTask.progress)) {
                DownloadTask task = com.lzy.okserver.OkDownload.request(key, request);
                // The contract info is attached as extra1 and the task is saved before the
                // listener is registered and the download starts, so the start callbacks reach
                // this screen.
                task.extra1(contractInfo);
                task.save();
                task.register(new DownloadListener(key));
                downloadTask = task;
                task.start();

            } else if (downloadTask.progress.status == Progress.FINISH
                    && !ImageFileUtil.fileExists(downloadTask.progress.filePath)) {
                // the task finished before but its file is gone, download it again
                downloadTask.register(new DownloadListener(key));
                downloadTask.restart();
            } else {
                // Covers a task still running, or one finished with its file present; it only
                // needs this screen's listener.
                downloadTask.register(new DownloadListener(key));
            }

            // Applies the current progress at once. For example, a task already at FINISH with its
            // file renders right away, with no further callback.
            updateDownloadStatus(downloadTask.progress);

        } else {
            getBinding().tvNoAppAvailable.setVisibility(View.GONE);
            getBinding().downloadContainer.setVisibility(View.GONE);
            ToastUtils.showShortToast(StringResourceIds.file_system_error);
        }
    }

    /**
     * Sets up the views for the cached contract status. Both the review tips and the button group
     * appear only for status 0 or 5.
     */
    private void bindViews() {
        int status = DriverContractManager.getInstance().getContractStatus();
        getBinding().commonTitle.setCenterTitle(getTitleRes(status));

        getBinding().tvReviewContractTips.setVisibility(isSignableStatus(status) ? View.VISIBLE : View.GONE);
        getBinding().buttonGroup.setVisibility(isReviewableStatus(status) ? View.VISIBLE : View.GONE);
        // In variant A2 the reject button is hidden, because signing there goes straight through
        // signContract.
        getBinding().btnReject.setVisibility(
                AppEnvironment.isVariantA2() ? View.GONE : View.VISIBLE);

        // The download button and the more icon share the same check, so the share popup icon
        // appears only when downloading is allowed.
        getBinding().btnDownload.setVisibility(canDownloadContract(status) ? View.VISIBLE : View.GONE);
        if (canDownloadContract(status)) {
            getBinding().commonTitle.setRightIcons(DrawableRes2.ic_more_vertical, 0, 0);
        } else {
            getBinding().commonTitle.setRightIcons(0, 0, 0);
        }
        getBinding().commonTitle.setFirstRightIconListener(
                v -> showSharePopup(v));

        // Only status 1 shows the reject block; the reject time is formatted with the pattern
        // "MM/dd HH:mm:ss".
        if (isRejectedStatus(status)) {
            getBinding().clRejectReason.setVisibility(View.VISIBLE);
            getBinding().tvRejectedReason.setText(
                    DriverContractManager.getInstance().getContractInfo().getReason());

            String s =
                    FormatUtils.formatUnixTime(
                            DriverContractManager.getInstance().getContractInfo().getDriverRejectTime(),
                            "MM/dd HH:mm:ss");

            getBinding().tvRejectTime.setText(s);

        } else {
            getBinding().clRejectReason.setVisibility(View.GONE);
        }

        // openSignPage passes page 1 for reject and page 0 for sign to
        // ContractSignOrRejectActivity.launch.
        getBinding().btnReject.setOnClickListener(
                view -> openSignPage(1));
        getBinding().btnSign.setOnClickListener(
                view -> {
                    if (AppEnvironment.isVariantA2()) {
                        signContract();
                    } else {
                        openSignPage(0);
                    }
                });
        // The download button copies the file and opens it for viewing; the share popup runs the
        // same copy with TYPE_SHARE.
        getBinding().btnDownload.setOnClickListener(
                view -> downloadContract(ContractReviewActivity.TYPE_VIEW));
    }

    /**
     * Shows the file size from the contract info in a readable unit and wires the cancel icon;
     * loadPdf runs last, so cancel is already wired before a download can begin.
     */
    private void initFileInfo() {

        getBinding().tvFileSize.setText(
                Formatter.formatFileSize(this, contractInfo.getFileSize()));

        getBinding().ivCancel.setOnClickListener(
                view -> {
                    if (downloadTask != null) {
                        // Passing true also asks the task to delete its downloaded file; the
                        // listener's onRemove then resets the views through updateDownloadStatus.
                        downloadTask.remove(true);
                    }
                });
        loadPdf();
    }

    /**
     * Only starts the fetch; the download and rendering follow from its success. The
     * ActivityLifecycleManager calls wrap the super call.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        fetchContractInfo();
        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public void onDestroy() {
        // Unregisters the listener added under the contract URL tag, so callbacks stop reaching
        // this destroyed screen.
        if (downloadTask != null) {
            downloadTask.unRegister(contractInfo.getContractUrl());
        }
        super.onDestroy();
        getBinding().pdfView.recycle();
    }

    /**
     * Recycles the view before loading, so rendering a second time, for example after a restarted
     * download, starts from an empty viewer.
     */
    private void renderPdf() {
        setLoadingVisible(true);
        getBinding().pdfView.recycle();

        // Start time used to measure the load duration sent in both SLA reports.
        long mPdfStart = System.currentTimeMillis();

        PDFView.Configurator configurator =
                getBinding().pdfView.fromFile(new File(downloadTask.progress.filePath));
        configurator.defaultPage(0);
        // On success it swaps the download view for the contract view and reports the SLA event
        // with 0 as the fourth argument; the error path reports -1.
        configurator.onLoad(
                nbPages -> {
                    setLoadingVisible(false);
                    getBinding().downloadView.setVisibility(View.GONE);
                    getBinding().contractView.setVisibility(View.VISIBLE);
                    long responseTime = System.currentTimeMillis() - mPdfStart;
                    SlaReporter.reportCustomSlaEvent(
                            "/custom/api/driver/load/e_contract", 200, responseTime, 0, null);
                    Logger2.info("ContractReviewActivity", "load contract pdf success.");
                });
        configurator.onError(
                exception -> {
                    setLoadingVisible(false);
                    getBinding().downloadView.setVisibility(View.VISIBLE);
                    getBinding().contractView.setVisibility(View.GONE);
                    getBinding().tvNoAppAvailable.setVisibility(View.VISIBLE);
                    getBinding().tvNoAppAvailable.setText(HomeStringIds.contract_load_failed);

                    ToastUtils.showShortToast(HomeStringIds.contract_load_failed);

                    long responseTime = System.currentTimeMillis() - mPdfStart;

                    SlaReporter.reportCustomSlaEvent(
                            "/custom/api/driver/load/e_contract",
                            200,
                            responseTime,
                            -1,
                            null);

                    // Deleting the broken file means the next loadPdf finds a FINISH task whose
                    // file is missing and restarts the download.
                    try {
                        ImageFileUtil.deleteFileIfExists(downloadTask.progress.filePath);
                    } catch (Exception e) {
                        Logger2.warn(
                                "ContractReviewActivity", "delete invalid e-contract failed", e);
                    }
                    FirebaseCrashlytics.getInstance()
                            .recordException(
                                    new Exception("e-contract load failed: ", exception));
                    Logger2.error(
                            "ContractReviewActivity", "load contract pdf failed with: ", exception);
                });
        configurator.scrollHandle(new DefaultScrollHandle(this));
        configurator.load();
    }

    /**
     * Inner listener so the callbacks can reach the binding; its tag is the contract URL used as
     * the task key.
     */
    private class DownloadListener extends com.lzy.okserver.download.DownloadListener {

        DownloadListener(Object tag) {
            super(tag);
        }

        @Override
        public void onStart(Progress progress) {
            updateDownloadStatus(progress);
            getBinding().progressBar.setProgress(0);
            getBinding().tvDownloadProcess.setText("0%");
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onProgress(Progress progress) {
            updateDownloadStatus(progress);
            // The bar gets the fraction scaled by 1000 and the text gets it scaled by 100; for
            // example, 0.4567 sets 456 on the bar and "45%" as the text.
            getBinding().progressBar.setProgress((int) (progress.fraction * 1000));
            getBinding().tvDownloadProcess.setText((int) (progress.fraction * 100) + "%");
        }

        @Override
        public void onError(Progress progress) {
            Logger2.warn(
                    "file download error: " + contractInfo.getContractUrl() + " " + progress.exception);
            // The failed task is removed before the views are updated and the failure toast is
            // shown.
            downloadTask.remove();
            updateDownloadStatus(progress);
            ToastUtils.showShortToast(HomeStringIds.download_failed);
        }

        @Override
        public void onFinish(File file, Progress progress) {
            updateDownloadStatus(progress);
        }

        @Override
        public void onRemove(Progress progress) {
            updateDownloadStatus(progress);
        }
    }

    private void openSignPage(int page) {
        ContractSignOrRejectActivity.launch(this, page);
    }

    /**
     * Non-cancelable notice that only has a confirm button; confirming opens the contract main
     * screen and closes this one.
     */
    private void showUpdateDialog() {
        if (noticeDialog != null && noticeDialog.isShowing()) {
            Logger2.info("ContractReviewActivity", "dialog is showing, return");
            return;
        }

        noticeDialog =
                new FluentDialog(this, LayoutIds.dialog_notify_normal_new)
                        .setTextResource(HomeViewIds.tv_title, HomeStringIds.message_from_spx)
                        .setTextResource(HomeViewIds.tv_message, HomeStringIds.contract_update_message)
                        .setViewVisibility(HomeViewIds.tv_cancel, View.GONE)
                        .setViewVisibility(HomeViewIds.divider_button, View.VISIBLE)
                        .setTextResource(HomeViewIds.tv_confirm, HomeStringIds.ok)
                        .setOnClickListener(
                                HomeViewIds.tv_confirm,
                                view -> {
                                    DriverContractManager.getInstance().openContractMain(this);
                                    finish();
                                });
        noticeDialog.setCancelable(false);
        noticeDialog.show();
    }

    /**
     * Marks the cached contract locally as status 9, sub-status 90002 with pdfGenerated false,
     * with no refetch. It then posts ValueEvent(1) so subscribers learn of the change, clears the
     * ops message and navigates.
     */
    private void onSignSuccess() {
        final ContractInfoResp contractInfo =
                DriverContractManager.getInstance().getContractInfo();
        contractInfo.setStatus(9);
        contractInfo.setSubStatus(90002);

        Logger2.info(
                "ContractReviewActivity", "driver sign contract success, waiting for pdf generated.");
        contractInfo.setPdfGenerated(false);
        DriverContractManager.getInstance().setContractInfo(contractInfo);
        EventBus.getDefault().post(new ValueEvent(1));

        DriverContractManager.getInstance().clearOpsMessage();
        navigateAfterSign();
    }

    /**
     * Copies the downloaded PDF into the app's external Downloads folder under getShareFileName
     * and passes on the new path. The copy runs inside Single.defer, so it happens on the IO
     * scheduler and not on the calling thread.
     */
    private void downloadContract(int type) {
        setLoading(true);
        Single.defer(
                        () -> {
                            File downloadDir =
                                    getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);

                            File contractFile = new File(downloadDir, getShareFileName());
                            String tempFilePath;
                            try {
                                if (contractFile.exists()) {
                                    Logger2.info(
                                            "ContractReviewActivity",
                                            "delete exist e-contract:" + contractFile.delete());
                                }
                                InputStream inputStream =
                                        new FileInputStream(downloadTask.progress.filePath);
                                ImageFileUtil.copyStreamToFile(inputStream, contractFile);
                                tempFilePath = contractFile.getAbsolutePath();
                            } catch (IOException e) {
                                Logger2.warn(
                                        "ContractReviewActivity", "copy e-contract failed:", e);
                                throw e;
                            }
                            return Single.just(tempFilePath);
                        })
                .compose(IoMainSchedulers.ioToMainTransformer())
                .doFinally(() -> setLoading(false))
                .as(autoDispose())
                .subscribe(
                        path -> {
                            Logger2.info("ContractReviewActivity", "download path:" + path);
                            // For viewing, the path is copied to the clipboard in every case, and
                            // it is also shown as a toast when no app could open it.
                            if (type == TYPE_VIEW) {
                                final boolean openResult = ShareHelper.openViewIntent(this, path);
                                CommonUtils.copyToClipboard(this, path);
                                if (!openResult) {
                                    ToastUtils.showShortToast(path);
                                }
                            } else {
                                shareFile(path);
                            }
                        },
                        t -> {
                            Logger2.warn(
                                    "ContractReviewActivity", "download e-contract failed ", t);
                            ApiErrorHelper.showThrowable(t);
                        });
    }

    /**
     * Values for downloadContract's type argument: TYPE_VIEW opens the copy and TYPE_SHARE passes
     * it to shareFile.
     */
    private static final int TYPE_VIEW = 1;
    private static final int TYPE_SHARE = 2;

    /**
     * Shows the share popup on a white background with a 4 dp shadow and no offset, aligned to the
     * end edge.
     */
    private void showSharePopup(View anchorView) {
        View contentView = getLayoutInflater().inflate(LayoutIds.layout_share_pdf, null);
        ShadowDrawable.applyShadowBackground(
                contentView,
                Color.parseColor("#FFFFFFFF"),
                UiUtils.dpToPx(this, 4),
                Color.parseColor("#30000000"),
                UiUtils.dpToPx(this, 4),
                0,
                0);

        ConstraintLayout cslShare = contentView.findViewById(HomeViewIds.csl_share);

        CustomPopWindow popWindow =
                new CustomPopWindow.PopupWindowBuilder(this)
                        .setContentView(contentView)
                        .setTransparentBackground(true)
                        .build();
        final int margin =
                getResources().getDimensionPixelSize(DimenRes.activity_horizontal_margin);
        // Places the popup just below the anchor; for example, a top of 48 px and a height of 56
        // px give a yOff of 104 px.
        final int yOff = ViewUtils.getViewTop(anchorView) + ViewUtils.getViewHeight(anchorView);
        popWindow.showAtLocation(this, anchorView, Gravity.END | Gravity.TOP, margin, yOff);

        cslShare.setOnClickListener(
                v -> {
                    // The popup is dismissed before the copy starts, so the loading state appears
                    // on the screen itself.
                    popWindow.dismissPopup();
                    downloadContract(ContractReviewActivity.TYPE_SHARE);
                });
    }

    /**
     * The argument is inverted when applied: true makes the sign button unclickable and false
     * makes it clickable.
     */
    private void setSignButtonEnabled(boolean enabled) {
        getBinding().btnSign.setClickable(!enabled);

    }

    private void shareFile(@NonNull String filePath) {
        try {
            final File file = new File(filePath);
            final Uri fileUri;
            // From API 24 the file is shared through FileProvider with the package name as
            // authority; older versions use a plain file Uri. Any exception leads to the
            // no-shareable-app toast.
            if (Build.VERSION.SDK_INT >= 24) {
                fileUri = FileProvider.getUriForFile(this, getPackageName(), file);
            } else {
                fileUri = Uri.fromFile(file);
            }
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            share.putExtra(Intent.EXTRA_STREAM, fileUri);
            share.setType("application/pdf");
            startActivity(Intent.createChooser(share, null));
        } catch (Exception e) {
            ToastUtils.showShortToast(HomeStringIds.no_shareable_app);
            Logger2.warn("ContractReviewActivity", "shareFile failed:", e);
        }
    }

    /**
     * Downloading needs status 4 and the grey-scale flag "support_download_e_contract" to be
     * enabled.
     */
    private boolean canDownloadContract(int status) {
        return status == 4
                && GreyScaleManager.getInstance().isFunctionSupported("support_download_e_contract");
    }

    /**
     * Shares its condition with isSignableStatus; both accept only 0 and 5.
     */
    private boolean isReviewableStatus(int status) {
        return status == 0 || status == 5;
    }

    private boolean isRejectedStatus(int status) {
        return status == 1;
    }

    private boolean isSignableStatus(int status) {
        return status == 0 || status == 5;
    }

    /**
     * Wraps the super call in ActivityLifecycleManager begin/end calls, as onResume and onStart
     * do.
     */
    @Override
    protected void onRestart() {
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

    @Override
    public void onStart() {
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }

}
