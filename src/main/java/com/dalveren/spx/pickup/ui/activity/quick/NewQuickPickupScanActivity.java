/*
 * Runs a pickup scanning screen. It builds the available scanners (a device scanner, external
 * input, a PhoneScanner on the zxing view stub, or a CameraX variant) and picks which one shows
 * first. Camera scanners report through handleScanResult, and typed codes go straight to
 * onScanned; both end in QuickPickupScanPresenter. The presenter reports back through the
 * ScanActionView callbacks, which update the result list, the success count, the error tips and
 * the dialogs. scanMode is fixed in onCreate before the presenter and the result list are built,
 * because both depend on it.
 */
package com.dalveren.spx.pickup.ui.activity.quick;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.cameraxscan.core.CameraXScanView;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.sc.common.widget.listener.OnSingleClickListener;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.sca.camerascanner.core.CameraScanView;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.bean.ScanTraceInfo;
import com.dalveren.spx.base.bean.config.CommonConfigBean;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.constant.AbTestGroup;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.helper.scan.BaseDeviceScanner;
import com.dalveren.spx.base.helper.scan.CameraXScanner;
import com.dalveren.spx.base.helper.scan.CameraXScanner2;
import com.dalveren.spx.base.helper.scan.ExternalScanner;
import com.dalveren.spx.base.helper.scan.PdaScanner;
import com.dalveren.spx.base.helper.scan.PhoneScanner;
import com.dalveren.spx.base.helper.scan.ScannerHost;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.base.tracker.BizTracker;
import com.dalveren.spx.base.ui.activity.BaseScanActivity;
import com.dalveren.spx.base.utils.CommonUtils;
import com.dalveren.spx.base.utils.EnvManager;
import com.dalveren.spx.base.widget.popup.PickupNumberInputDialog;
import com.dalveren.spx.pickup.bean.PickupScanResultBean;
import com.dalveren.spx.pickup.ColorRes2;
import com.dalveren.spx.pickup.contract.ScanActionView;
import com.dalveren.spx.pickup.contract.presenter.QuickPickupScanPresenter;
import com.dalveren.spx.pickup.DimenRes;
import com.dalveren.spx.pickup.databinding.PickupActivityNormalScanBinding;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.PickupStringIds;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.pickup.manager.PickupTaskManager;
import com.dalveren.spx.pickup.ui.adapter.NormalPickupScanResultAdapter;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;
import com.dalveren.userguide.bubble.BubbleOffset;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Overrides the scanning hooks of BaseScanActivity and implements ScanActionView, so the presenter
 * can push list, count, loading and error updates back into this screen.
 */
public class NewQuickPickupScanActivity extends BaseScanActivity<PickupActivityNormalScanBinding> implements ScanActionView {

    private static final String TAG = "NewQuickPickupScanActivity";
    /**
     * Compared with the stored validation method in the Slps environment. Any other stored value
     * makes isRealtimeMode false and also fails the batch check in handleBackPressed.
     */
    private static final int SCAN_MODE_BATCH = 0;
    private static final int SCAN_MODE_REALTIME = 1;

    /**
     * Compared with CacheAccess.AppSettings.getNewDefaultScanner(); any other value leaves a
     * camera scanner as the default.
     */
    private static final int SCAN_CHANNEL_PDA = 1;
    private static final int SCAN_CHANNEL_BLUETOOTH = 2;

    // Error code returned when the parcel has already been picked up
    private static final int ERROR_ALREADY_PICKED_UP = -2501001;

    /**
     * Built in onCreate once scanMode is final. All scan handling and list state live in it, and
     * the scanner result listeners feed it.
     */
    public QuickPickupScanPresenter presenter;

    public String taskId;
    /**
     * Parcelable list read from the key_scan_id extra and handed to the presenter as it is; it is
     * null if the extra is absent.
     */
    public ArrayList<PickupScanResultBean> scanIds;

    public RecyclerView recyclerView;
    public BaseQuickAdapter<PickupScanResultBean, BaseViewHolder> scanResultAdapter;

    /**
     * Pending auto-hide of the error tip. It is disposed before each new tip so that an older
     * timer cannot hide a newer message.
     */
    public Disposable tipDisposable;
    /**
     * Kept so onDestroy can dismiss a label dialog that is still showing; each new label dialog
     * replaces this reference.
     */
    public FluentDialog labelDialog;

    public int scanMode = SCAN_MODE_REALTIME;
    /**
     * Last code typed into the manual input dialog. The input interceptor sets it, and each
     * rebuild of the dialog clears it, so showMessage can reopen the dialog prefilled with that
     * code.
     */
    public String lastManualInput = null;
    /**
     * Set once the device scan button has been narrowed, so updateScanCount resizes it only on the
     * first positive count.
     */
    public boolean buttonWidthAdjusted = false;

    @Override
    public void setupStatusBar() {
        ViewUtils.setStatusBarLightMode(this, true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Begin and end markers bracket all of onCreate, including super.onCreate and scanner
        // creation.
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);

        // Clears the results held by the shared PickupTaskManager instance before this screen
        // builds its own.
        PickupTaskManager.getInstance().clearScanResults();

        taskId = getIntent().getStringExtra("key_task_id");
        scanIds = getIntent().getParcelableArrayListExtra("key_scan_id");

        // In the Slps environment the mode comes from the stored validation method, and back goes
        // through handleBackPressed, which may ask to discard a batch. Elsewhere the mode is
        // forced to realtime, back finishes at once and a scan trace is set.
        if (AppEnvironment.isSlpsEnv()) {
            scanMode = CacheAccess.AppSettings.getValidationMethod();
            getBinding().titleBackIcon.setOnClickListener(v -> handleBackPressed());
        } else {
            scanMode = SCAN_MODE_REALTIME;
            getBinding().titleBackIcon.setOnClickListener(v -> {
                trackButtonClick("back");
                finish();
            });
            setTraceInfo(ScanTraceInfo.newMultiple("fm_qp_scan_rt", 4, 0));
        }

        // Created after scanMode is final, because the mode is passed into the constructor.
        presenter = new QuickPickupScanPresenter(scanMode, taskId, scanIds, true);

        // The adapter is created before attachView, so it exists before the presenter can call
        // back into the list methods.
        initResultList();
        initScanners();
        presenter.attachView(this);

        ActivityLifecycleManager.createEnd(this);
    }

    /**
     * Decides which scanners exist and which one is the default. When the device flag is set, only
     * a PdaScanner is built. When the CameraX config flag is on, CameraXScanner plus external
     * input are set up and the method returns through initPhoneAndCameraScanners. Otherwise a
     * PhoneScanner is built, CameraXScanner2 is added when its flags allow, and external input is
     * added too.
     */
    public final void initScanners() {
        getBinding().manualInputIcon.setOnClickListener(this::handleManualInputClicked);
        getBinding().changeScannerIcon.setOnClickListener(this::handleChangeScannerClicked);

        FragmentManager fragmentManager = getSupportFragmentManager();

        PhoneScanner phoneScanner = null;
        PdaScanner pdaScanner = null;
        ExternalScanner externalScanner = null;
        CameraXScanner2 cameraXScanner2 = null;

        BaseDeviceScanner defaultScanner;

        // PDA
        if (EnvManager.isNewlandDevice) {
            // Only a PdaScanner is created on this branch, so there is nothing to switch to and
            // the switch icon is hidden.
            getBinding().changeScannerIcon.setVisibility(View.GONE);
            pdaScanner = new PdaScanner.Builder(fragmentManager, getBinding().nonPhoneScanContainer)
                    .build();
            defaultScanner = pdaScanner;
        } else {
            getBinding().changeScannerIcon.setVisibility(View.VISIBLE);

            CommonConfigBean config = ConfigManager.getInstance().getCommonConfig();
            int cameraScanOptimize = config.getFmNewCameraScanOptimizeFlag();
            boolean optimizeCameraFlag = CameraXScanner.isCameraXEnabled(cameraScanOptimize);
            // Page name used by the scanners' tracking; it is null in batch mode.
            String trackingKey = isRealtimeMode() ? "fm_quick_pickup_realscan" : null;

            // If isCameraXEnabled accepts the configured flag, CameraXScanner replaces the phone
            // path entirely, and no PhoneScanner or CameraXScanner2 is created.
            if (optimizeCameraFlag) {
                View view = getBinding().cameraViewStub.inflate();

                CameraScanView cameraScanView = view.findViewById(ViewIdResources.cameraScanView);
                CameraXScanner.Builder builder = new CameraXScanner.Builder(
                        this,
                        fragmentManager,
                        getBinding().phoneScanContainer,
                        cameraScanView
                );
                builder.setTipCheckBox(getBinding().flashCheckBox);
                builder.setTipView(getBinding().flashTipText);
                builder.setScanFlags(cameraScanOptimize);

                CameraXScanner cameraXScanner = builder
                        .setStillDetection(config.getAccelerationMoveThreshold(), this::silentlyFinishIfStill)
                        .setResultListener(code -> handleScanResult(code, TAG))
                        .setPageName(trackingKey)
                        .setUserType(getTrackingExtra())
                        .build();

                externalScanner = new ExternalScanner.Builder(fragmentManager, getBinding().nonPhoneScanContainer,
                        getBinding().externalInput).build();

                // External input becomes the default for channel 1, or for channel 2 with
                // Bluetooth on. With channel 2 and Bluetooth off, the camera stays the default.
                int channelType = getScanChannelType();
                if (channelType == SCAN_CHANNEL_PDA || (channelType == SCAN_CHANNEL_BLUETOOTH && CommonUtils.isBluetoothEnabledSafe())) {
                    defaultScanner = externalScanner;
                } else {
                    defaultScanner = cameraXScanner;
                }

                initPhoneAndCameraScanners(defaultScanner, null, externalScanner, cameraXScanner);
                // Returns early, so initAllScanners below never runs for the CameraXScanner path.
                return;
            }

            // The flags drop to 0 when getTraceInfo() is null; onCreate sets trace info only
            // outside the Slps environment. These flags feed both the PhoneScanner and
            // shouldPromptOptimize.
            int optimizeFlags = getTraceInfo() == null ? 0 : config.getFmCameraScanOptimizeFlags();
            View view = getBinding().zxingViewStub.inflate();
            PhoneScanner.PhoneScannerBuilder builder = new PhoneScanner.PhoneScannerBuilder(
                    this,
                    fragmentManager,
                    getBinding().phoneScanContainer,
                    view.findViewById(ViewIdResources.zxingview));
            builder.setCheckBox(getBinding().flashCheckBox);
            builder.setTipView(getBinding().flashTipText);
            builder.setFlags(optimizeFlags);

            PhoneScanner phoneScanner2 = new PhoneScanner(builder
                    .setStillDetection(config.getAccelerationMoveThreshold(), this::silentlyFinishIfStill)
                    .setResultListener(code -> handleScanResult(code, TAG))
                    .setPageName(isRealtimeMode() ? "fm_quick_pickup_realscan" : null)
                    .setUserType(getTrackingExtra()));

            externalScanner = new ExternalScanner.Builder(fragmentManager, getBinding().nonPhoneScanContainer,
                    getBinding().externalInput).build();

            boolean shouldOptimizePhone = shouldPromptOptimize(optimizeFlags);
            // CameraXScanner2 is built only when shouldPromptOptimize accepts the flags; if it
            // exists, it becomes the default in place of the PhoneScanner.
            if (shouldOptimizePhone) {
                Logger2.info(NewQuickPickupScanActivity.class.getSimpleName(), "apply cameraX scanner init ...");
                View cameraXView = getBinding().cameraXViewStub.inflate();

                CameraXScanView cameraXScanView = cameraXView.findViewById(ViewIdResources.cameraXScanView);
                CameraXScanner2.Builder cameraXBuilder = new CameraXScanner2.Builder(
                        this,
                        fragmentManager,
                        getBinding().phoneScanContainer, cameraXScanView);
                cameraXBuilder.setCheckBox(getBinding().flashCheckBox);
                cameraXBuilder.setTextView(getBinding().flashTipText);
                cameraXBuilder.setFormats(optimizeFlags);

                // Still detection here uses silentlyFinishCameraXIfStill, not the phone variant
                // that the other camera builders use.
                CameraXScanner2 scanner = cameraXBuilder
                        .setStillDetection(config.getAccelerationMoveThreshold(), this::silentlyFinishCameraXIfStill)
                        .setResultListener(code -> handleScanResult(code, TAG))
                        .setPageName(trackingKey)
                        .setUserType(getTrackingExtra())
                        .build();

                cameraXScanner2 = scanner;
            }

            if (cameraXScanner2 != null) {
                defaultScanner = cameraXScanner2;
            } else {
                defaultScanner = phoneScanner2;
            }

            // The stored channel overrides the camera default. Channel 2 switches to external
            // input only when Bluetooth is enabled, while channel 1 switches unconditionally.
            if (getScanChannelType() == SCAN_CHANNEL_BLUETOOTH) {
                if (CommonUtils.isBluetoothEnabledSafe()) {
                    defaultScanner = externalScanner;
                }
                pdaScanner = null;
            } else if (getScanChannelType() == SCAN_CHANNEL_PDA) {
                defaultScanner = externalScanner;
                pdaScanner = null;
            }

            // The PhoneScanner is passed on to initAllScanners even when CameraXScanner2 or
            // external input is the default.
            phoneScanner = phoneScanner2;
        }

        initAllScanners(defaultScanner, phoneScanner, pdaScanner, externalScanner, cameraXScanner2);
    }

    public final boolean isRealtimeMode() {
        return scanMode == SCAN_MODE_REALTIME;
    }

    /**
     * Read from settings on every call, so each check sees the current stored channel.
     */
    public final int getScanChannelType() {
        return CacheAccess.AppSettings.getNewDefaultScanner();
    }

    /**
     * Sets up the list, the buttons and the error tip. It chooses the adapter variant from
     * isRealtimeMode, so scanMode must already be set.
     */
    public void initResultList() {
        if (EnvManager.isNewlandDevice) {
            getBinding().pdaScanText.setVisibility(View.VISIBLE);
        } else {
            getBinding().pdaScanText.setVisibility(View.GONE);
        }

        recyclerView = getBinding().generalRecyclerView;

        if (isRealtimeMode()) {
            getBinding().generalConfirmText.setText(PickupStringIds.submit);
            scanResultAdapter = new NormalPickupScanResultAdapter(true);
        } else {
            getBinding().generalConfirmText.setText(PickupStringIds.submit);
            scanResultAdapter = new NormalPickupScanResultAdapter(false);
        }

        scanResultAdapter.bindToRecyclerView(recyclerView);
        // Initial empty view; updatePageVisibility later swaps it depending on whether the current
        // page is a camera preview.
        scanResultAdapter.setEmptyView(PickupLayoutRes.layout_scan_tip, recyclerView);

        // Reset so that the first positive count narrows the device scan button again.
        buttonWidthAdjusted = false;

        getBinding().generalConfirmText.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                trackButtonClick("finish");
                handleConfirmClicked(v);
            }
        });
        OnSingleClickListener listener = new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                onViewClicked(v);
            }
        };
        getBinding().pdaScanText.setOnClickListener(listener);

        getBinding().extraActionLayout.setVisibility(View.GONE);

        // Tapping the tip hides it early and cancels its pending auto-hide.
        getBinding().errorTipText.setOnClickListener(view -> hideErrorTip());
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Logger2.info("onConfigurationChanged keyboard=" + newConfig.keyboard + ", keyboardHidden="
                + newConfig.keyboardHidden);
    }

    @Override
    public void setLoading(boolean loading) {
        setLoadingVisible(loading);
    }

    @Override
    public void setButtonEnabled(boolean enabled) {
        getBinding().generalConfirmText.setEnabled(enabled);
    }

    @Override
    public void updatePageVisibility(ScannerHost lastPage, @NonNull ScannerHost currentPage) {
        super.updatePageVisibility(lastPage, currentPage);

        getBinding().manualInputIcon.setVisibility(currentPage.supportsManualInput() ? View.VISIBLE : View.GONE);
        switch (currentPage.getTag()) {
            case "tag_camera_scan":
            case "tag_camerax_scan":
            case "tag_phone_scan":
                getBinding().centerTitleText.setText(PickupStringIds.title_scan_by_phone_camera);
                break;
            case "tag_pda_scan":
                getBinding().centerTitleText.setText(PickupStringIds.scan);
                break;
            case "tag_external_scan":
                getBinding().centerTitleText.setText(PickupStringIds.title_scan_by_external_device);
                break;
        }

        // Plain pages get an opaque background status bar with dark icons. Camera previews make
        // the status bar transparent and tint the toolbar with the foreground colour, because it
        // sits over the camera image.
        if (!currentPage.isCameraPreview()) {
            setStatusBarColorAndStyle(ColorRes2.background_color, true);
            tintViews(
                    ColorRes2.font_color_second,
                    getBinding().titleBackIcon,
                    getBinding().manualInputIcon,
                    getBinding().changeScannerIcon);
            tintViews(
                    ColorRes2.font_color,
                    getBinding().centerTitleText);
            scanResultAdapter.setEmptyView(PickupLayoutRes.layout_scan_tip, recyclerView);
        } else {
            setStatusBarColorAndStyle(ColorRes2.transparent, false);
            tintViews(
                    ColorRes2.foreground_color,
                    getBinding().titleBackIcon,
                    getBinding().manualInputIcon,
                    getBinding().changeScannerIcon,
                    getBinding().centerTitleText);
            scanResultAdapter.setEmptyView(PickupLayoutRes.base_layout_no_orders, recyclerView);
        }

        // Resizes only when the preview state changes. Going from the phone camera to external
        // input animates, while two preview pages in a row leave the height alone. The first call
        // sets the height without animation.
        if (lastPage == null || (lastPage.isCameraPreview() != currentPage.isCameraPreview())) {
            changeContentHeight(lastPage == null, currentPage.isCameraPreview());
        }

        showInputGuide(currentPage.supportsManualInput());

        BizTracker.reportEventWithRatio(
                "fm_qp_scanner",
                currentPage.getTag(),
                10);
    }

    @Override
    public void onScanned(@NonNull String scanString, @NonNull String failReason) {
        super.onScanned(scanString, failReason);

        // Only calls with a non-empty failReason are tracked as scanned; manual input passes ""
        // and so is not tracked.
        if (!TextUtils.isEmpty(failReason)) {
            trackPageEvent("scanned");
        }
        presenter.handleScan(scanString.toUpperCase(Locale.US), 0L, getPageHelper().isShowing(), getPageSpan());
    }

    @Override
    public boolean canScan() {
        return !getPageHelper().isShowing();
    }

    @Override
    public void onScanItemAdded(int trackingNumber, PickupScanResultBean scanResult) {
    }

    @Override
    public void onScanItemUpdated(int trackingNumber, PickupScanResultBean scanResult) {
        // The count shown is the presenter's success count. Each result is inserted at position 0,
        // so the newest appears first.
        updateScanCount(trackingNumber, presenter.getSuccessCount());

        scanResultAdapter.addData(0, scanResult);

        showLabelDialog(scanResult.isShowLabel(), scanResult.getLabelMessage());
    }

    @Override
    public void onScanFailed(int errorCode, String errorMessage, String pickTrackingNumbers) {
        String finalErrorMessage = errorCode == ERROR_ALREADY_PICKED_UP
                ? AppContextHolder.getString(PickupStringIds.parcel_has_been_picked_up)
                : errorMessage;
        dialog = new FluentDialog(this, PickupLayoutRes.dialog_pickup_already_scanned)
                .setText(ViewIdResources.tv_already_scanned_title, finalErrorMessage)
                .setText(ViewIdResources.tv_message_tn_number, pickTrackingNumbers)
                .setViewVisibility(ViewIdResources.tv_message,
                        (errorCode == ERROR_ALREADY_PICKED_UP) ? View.VISIBLE : View.GONE)
                .setViewVisibility(ViewIdResources.tv_message_tn_number,
                        (errorCode == ERROR_ALREADY_PICKED_UP) ? View.VISIBLE : View.GONE)
                .bindDismissClick(ViewIdResources.tv_ok, v -> adjustFocus());
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void onScanListChanged(int size, @NonNull List<PickupScanResultBean> currentList,
            @NonNull List<PickupScanResultBean> scannedList) {
        // Replaces the whole adapter data, whereas onScanItemUpdated inserts a single item.
        updateScanCount(size, presenter.getSuccessCount());
        scanResultAdapter.replaceData(currentList);
    }

    /**
     * With effectiveCount 3 the text is "3 " plus the order string, with "3" highlighted; with 0
     * it is plain text and submit is disabled. On the first positive count, if a phone scanner
     * exists, the device scan button gets a minimum width and a right margin.
     */
    public final void updateScanCount(int trackingNo, int effectiveCount) {
        String progressText = effectiveCount + " " + getString(PickupStringIds.order);
        if (effectiveCount > 0) {
            ViewUtils.setHighlightText(getBinding().generalProgressText, progressText, String.valueOf(effectiveCount));
        } else {
            getBinding().generalProgressText.setText(progressText);
        }
        updateConfirmEnabled(trackingNo, effectiveCount);

        if (getPhoneScanner() == null || buttonWidthAdjusted || effectiveCount <= 0) {
            return;
        }

        buttonWidthAdjusted = true;
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) getBinding().pdaScanText.getLayoutParams();
        layoutParams.width = getResources().getDimensionPixelSize(DimenRes.base_pda_scan_min_button_width);
        layoutParams.rightMargin = getResources().getDimensionPixelSize(DimenRes.space_8);
        getBinding().pdaScanText.setLayoutParams(layoutParams);
    }

    public final void updateConfirmEnabled(int trackingNo, int effectiveCount) {
        // Submit is enabled only after at least one successful scan.
        getBinding().generalConfirmText.setEnabled(effectiveCount > 0);
    }

    @Override
    public String getTrackingKey() {
        // Any mode other than realtime reports under the batch key.
        return isRealtimeMode()
                ? "fm_time_qp_realtime_scan_single"
                : "fm_time_qp_batch_scan_single";
    }

    @Override
    public void onDestroy() {
        // Cancels the tip timer so it cannot touch the binding after destroy. It then stops
        // pending presenter work and dismisses a label dialog that is still showing.
        super.onDestroy();
        hideErrorTip();
        presenter.cancelPending();
        if (labelDialog != null) {
            labelDialog.dismiss();
        }
    }

    /**
     * Does nothing once the list has items. Otherwise it anchors a per-user bubble to iv_empty if
     * the empty view has one, else to iv_scan, else to the empty view itself.
     */
    public final void showEmptyTipIfNeeded() {
        if (scanResultAdapter.getData().isEmpty()) {
            View emptyView = scanResultAdapter.getEmptyView();
            View iconView = emptyView;
            if (emptyView.findViewById(ViewIdResources.iv_scan) != null) {
                iconView = emptyView.findViewById(ViewIdResources.iv_scan);
            }
            View targetView = iconView;
            if (emptyView.findViewById(ViewIdResources.iv_empty) != null) {
                targetView = emptyView.findViewById(ViewIdResources.iv_empty);
            }

            showBubble(CacheAccess.prefixUserKey("key_pickup_improve_scan_empty"),
                    getString(StringResourceIds.pickup_empty_hint),
                    targetView, new BubbleOffset(0, 1), 0, 10);
        }
    }

    /**
     * Restarts the scan trace and reapplies the realtime flag to the current page. It runs after
     * the failure dialog closes or after loading ends.
     */
    public final void adjustFocus() {
        startScanTrace();
        ScannerHost page = getCurrentPage();
        if (page != null) {
            page.setRealtimeMode(isRealtimeMode());
        }
    }

    public void showLabelDialog(boolean isShowLabel, String labelMessage) {
        // Shown only when the flag is set and the message is non-empty. A new dialog replaces the
        // reference, so onDestroy dismisses only the latest one.
        if (isShowLabel && !TextUtils.isEmpty(labelMessage)) {
            labelDialog = new FluentDialog(this, PickupLayoutRes.dialog_label)
                    .setText(ViewIdResources.tv_hint, labelMessage)
                    .setClickListener(ViewIdResources.tv_got_it, null, true);
            labelDialog.setCancelable(true);
            labelDialog.show();
        }
    }

    @Override
    public String getTrackingExtra() {
        return AbTestGroup.getGroup();
    }

    public final void showInputGuide(boolean shouldShow) {
        // When manual input is available, shows the input-guide bubble and chains the empty-list
        // bubble as its callback. Otherwise only the empty-list bubble runs, one second later,
        // posted on generalContainer.
        if (shouldShow) {
            showBubbleWithCallback(CacheAccess.prefixUserKey("key_pickup_improve_scan_input"),
                    getString(StringResourceIds.scan_input_code_move_here),
                    getBinding().manualInputIcon,
                    new BubbleOffset(0, 2),
                    0, 8, this::showEmptyTipIfNeeded);
        } else {
            getBinding().generalContainer.postDelayed(this::showEmptyTipIfNeeded, TimeUnit.SECONDS.toMillis(1));
        }
    }

    public final void showErrorTip(String message) {
        // A new tip first cancels the previous timer, so each message stays visible for its full
        // 5000 ms.
        DisposableUtils.dispose(tipDisposable);

        getBinding().errorTipText.setVisibility(View.VISIBLE);
        getBinding().errorTipText.setText(message);
        tipDisposable = AndroidSchedulers.mainThread().scheduleDirect(() -> {
            getBinding().errorTipText.setVisibility(View.GONE);
        }, 5000L, TimeUnit.MILLISECONDS);
    }

    public final void hideErrorTip() {
        DisposableUtils.dispose(tipDisposable);
        getBinding().errorTipText.setVisibility(View.GONE);
    }

    public final void changeContentHeight(boolean isInit, boolean newRealtimeMode) {
        // Before the first layout rootLayout has height 0, so the resize is posted until a height
        // exists.
        if (getBinding().rootLayout.getHeight() > 0) {
            changeViewHeightInternal(isInit, newRealtimeMode);
        } else {
            getBinding().rootLayout.post(() -> changeViewHeightInternal(isInit, newRealtimeMode));
        }
    }

    public void changeViewHeightInternal(boolean isInit, boolean newRealtimeMode) {
        // newRealtimeMode carries the page's camera-preview state. With rootLayout at 2000 px and
        // a top-margin dimen of 300 px, the non-preview height is 1700 px, while the preview
        // height is a fixed dimen. On init the target height is set directly; after that it
        // animates from the other state's height.
        int contentHeight = getBinding().rootLayout.getHeight();
        if (contentHeight <= 0) {
            Logger2.warn(TAG, "changeViewHeightInternal with wrong contentHeight: " + contentHeight);
            return;
        }

        int realModeHeight = getResources().getDimensionPixelSize(DimenRes.base_phone_scan_content_height);
        int batchModeHeight = contentHeight - getResources().getDimensionPixelSize(DimenRes.base_other_scan_margin_top);
        int expectHeight = newRealtimeMode ? realModeHeight : batchModeHeight;

        if (isInit) {
            Logger2.debug(TAG, "changeViewHeight when init, just set to " + expectHeight);
            setViewHeight(getBinding().generalContainer, expectHeight);
        } else {
            int fromHeight = newRealtimeMode ? batchModeHeight : realModeHeight;
            Logger2.debug(TAG, "changeViewHeight after init, animate from " + fromHeight + " to " + expectHeight);
            animateViewHeight(getBinding().generalContainer, fromHeight, expectHeight);
        }
    }

    public void onViewClicked(View view) {
        // Only the device scan button is handled here: it tracks the tap and starts a scan through
        // withPhoneScanner with PdaScanner::startScan.
        if (view.getId() == ViewIdResources.tvPdaScan) {
            trackPageEvent("scan_btn");
            withPhoneScanner(PdaScanner::startScan);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        presenter.clear();
    }

    public void handleConfirmClicked(@NonNull View view) {
        // Uses the presenter's task id and scan history, not the taskId field.
        QuickPickupSignatureActivity.startFromScanHistory(
                view.getContext(),
                presenter.getScanHistoryInfo(),
                presenter.getTaskId());
    }

    public void handleManualInputClicked(@NonNull View view) {
        trackButtonClick("input");
        showManualInputDialog(null, null);
    }

    public void handleBackPressed() {
        // In batch mode with at least one scanned id, asks for confirmation before leaving; cancel
        // only closes the dialog. In any other case it finishes at once.
        if (scanMode == SCAN_MODE_BATCH && presenter.getScannedIds() != null && presenter.getScannedIds().size() > 0) {
            FluentDialog dialog = new FluentDialog(this, PickupLayoutRes.dialog_notify_normal_new)
                    .setTextRes(ViewIdResources.tv_message, PickupStringIds.quick_pickup_exit_batchscan_hint)
                    .setTextColorById(ViewIdResources.tv_message, ColorRes2.message_color_in_dialog_with_no_title)
                    .setTextRes(ViewIdResources.tv_confirm, PickupStringIds.confirm)
                    .setTextRes(ViewIdResources.tv_cancel, PickupStringIds.cancel)
                    .setViewVisibility(ViewIdResources.divider_button, View.VISIBLE)
                    .setViewVisibility(ViewIdResources.tv_title, View.GONE);
            dialog.bindDismissClick(ViewIdResources.tv_confirm, v -> finish())
                    .bindDismissClick(ViewIdResources.tv_cancel, null);
            dialog.setCancelable(false);
            dialog.show();
            return;
        }
        finish();
    }

    /**
     * Rebuilds the input dialog on each call and clears lastManualInput first. The interceptor
     * records the text, sends it to onScanned with an empty fail reason and returns false. For
     * example, showError("X1", msg) reopens the dialog with X1 prefilled and msg as the error tip.
     */
    public final void showManualInputDialog(String defaultValue, String errorMsg) {
        lastManualInput = null;
        PickupNumberInputDialog.PickupInputParams params = getPageHelper().createInputParams();
        params.setInitialText(defaultValue);
        params.setErrorTip(errorMsg);
        params.setQuickItems(AppEnvironment.getFeatureList());
        params.setInterceptorLegacy(input -> {
            lastManualInput = input;
            onScanned(input, "");
            return false;
        });
        params.show2(true);
    }

    @Override
    public void showError(@NonNull String trackingNo, String msg) {
        Logger2.info(TAG, "handleInvalidTNMetLimit invalidTN=" + trackingNo + ", failReason=" + msg);
        showManualInputDialog(trackingNo, msg);
    }

    @Override
    public void showMessage(@NonNull String resultString, String msg, boolean isValid, boolean isNetError) {
        showErrorTip(msg);

        Logger2.debug(TAG, "showCheckFailTip scanString=" + resultString + ", mLastManualInputString="
                + lastManualInput + ", isValidTn=" + isValid + ", isNetError=" + isNetError + ", isInputShowing="
                + getPageHelper().isShowing());

        if (!TextUtils.isEmpty(lastManualInput) && getPageHelper().isShowing()) {
            showManualInputDialog(lastManualInput, msg);
        }
    }

    @Override
    public void dismissLoading() {
        // Scanning is not resumed while the inherited dialog (such as the onScanFailed one) is
        // showing; its OK button calls adjustFocus instead.
        if (dialog != null && dialog.isShowing()) {
            LegacyLogUtils.logVerbose(TAG, " adjustFocusAfterCheck mAlreadyScannedDialog is showing.");
        } else {
            adjustFocus();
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
        // Same begin/end bracketing as onCreate, here around onResume; onStart and onRestart use
        // the matching markers.
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);

    }
}
