/*
 * Runs the pickup scanning screen, where parcels are scanned by PDA, phone camera or external
 * device and then taken in batch or realtime mode. The static entry points check network and
 * offline state first, then launch this screen or its remote-config variant with the task in the
 * intent extras. onCreate picks the scan mode, builds the presenter with the task and mode, sets
 * up views, then builds the scanners. Scanned or typed codes reach onScanned, which hands them to
 * the presenter. The presenter reports back through the ScanListView callbacks to update the list,
 * counts, tips and dialogs.
 */
package com.dalveren.spx.pickup.ui.activity.take;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.cameraxscan.core.CameraXScanView;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.sc.common.util.NetworkUtils2;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.sc.common.widget.listener.OnSingleClickListener;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.sca.camerascanner.core.CameraScanView;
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
import com.dalveren.spx.base.location.GeoInfoProvider;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.base.manager.OfflineStatusCheckManager;
import com.dalveren.spx.base.tracker.BizTracker;
import com.dalveren.spx.base.ui.activity.BaseScanActivity;
import com.dalveren.spx.base.utils.TrackingUtils;
import com.dalveren.spx.base.utils.EnvManager;
import com.dalveren.spx.base.utils.CommonUtils;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.utils.ThrottledClickListener;
import com.dalveren.spx.base.utils.FeatureToggles;
import com.dalveren.spx.base.widget.FixZxingView;
import com.dalveren.spx.base.widget.popup.PickupNumberInputDialog;
import com.dalveren.spx.pickup.R;
import com.dalveren.spx.pickup.bean.PickupScanResultBean;
import com.dalveren.spx.pickup.bean.PickupTaskBean;
import com.dalveren.spx.pickup.bean.PickupUpdateOrdersInfo;
import com.dalveren.spx.pickup.contract.ScanListView;
import com.dalveren.spx.pickup.contract.presenter.PickupScanPresenter2;
import com.dalveren.spx.pickup.databinding.PickupActivityNormalScanBinding;
import com.dalveren.spx.pickup.event.PickupUpdateTaskSummaryEvent;
import com.dalveren.spx.pickup.manager.PickupTaskManager;
import com.dalveren.spx.pickup.ui.adapter.NormalPickupScanResultAdapter;
import com.dalveren.spx.pickup.utils.PickupUtils;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;
import com.dalveren.userguide.bubble.BubbleOffset;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/pickup/NormalPickupScanActivity")
public class NormalPickupScanActivity extends BaseScanActivity<PickupActivityNormalScanBinding> implements ScanListView {
    /**
     * These static helpers are used by the anonymous listeners in initScanner and initViews to
     * reach instance methods and the presenter field.
     */
    public static void forwardChangeScannerClick(NormalPickupScanActivity activity, View view) {
        activity.handleChangeScannerClicked(view);
    }
    public static boolean checkRealtimeMode(NormalPickupScanActivity activity) {
        return activity.isRealtimeMode();
    }
    public static PickupScanPresenter2 getPresenter(NormalPickupScanActivity activity) {
        return activity.presenter;
    }
    public static void trackFinishClick(NormalPickupScanActivity activity, java.lang.String suffix) {
        activity.trackButtonClick(suffix);
    }
    public static void trackSubmitClick(NormalPickupScanActivity activity, java.lang.String suffix) {
        activity.trackButtonClick(suffix);
    }

    /**
     * 1 means realtime mode, as isRealtimeMode checks; any other value is batch. It is set once in
     * onCreate, before the presenter and views are built.
     */
    public int scanMode = 0;

    /**
     * Task passed in through the "pickup_task_bean" extra; it may be null. It is replaced in
     * onNewIntent, and a null task changes the counter text and empty-state layout.
     */
    public PickupTaskBean pickupTask;
    /**
     * Set once the PDA button has been narrowed after the first successful scan, so
     * updateOrderCount resizes it only one time; initViews resets it.
     */
    public boolean layoutAdjusted = false;
    public PickupScanPresenter2 presenter;

    public BaseQuickAdapter<PickupScanResultBean, BaseViewHolder> adapter;

    public RecyclerView recyclerView;

    /**
     * Kept so onDestroy can dismiss the latest label dialog.
     */
    public FluentDialog labelDialog;

    /**
     * Pending timer that hides the error tip; it is disposed whenever the tip is replaced or
     * hidden.
     */
    public Disposable hideTipDisposable;

    /**
     * Holds the last code typed in the manual input dialog. showMessage uses it to reopen that
     * dialog after a failed check, and every new dialog clears it.
     */
    public String lastManualInput = null;

    /**
     * Returns true only when neither blocking dialog is needed. The first check sends the user to
     * wireless settings through a dialog that cannot be cancelled. The second check applies when
     * offline pickup is enabled but there is no network. Its confirm button still launches the
     * scan screen directly, skipping these checks, so the user can continue offline.
     */
    public static boolean checkNetworkBeforeScan(Context context, PickupTaskBean pickupTaskBean) {
        // Check to see if internet is available..
        if (OfflineStatusCheckManager.getInstance().shouldShowNetworkTip()) {
            FluentDialog d = new FluentDialog(context, com.dalveren.spx.base.R.layout.dialog_offline_mode_check_network)
                    .setTextResource(com.dalveren.spx.base.R.id.tv_message, com.dalveren.spx.base.R.string.text_offline_mode_connect_network)
                    .setTextResource(com.dalveren.spx.base.R.id.tv_ok, com.dalveren.spx.base.R.string.text_connect_network)
                    .bindDismissClick(com.dalveren.spx.base.R.id.tv_ok, v -> context.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS)));
            d.setCancelable(false);
            d.show();
            return false;
        }

        if (FeatureToggles.isPickupOfflineModeEnabled() && !NetworkUtils2.isNetworkAvailable()) {
            FluentDialog d = new FluentDialog(context, R.layout.dialog_confirm_delivery_offline, -1)
                    .setTextResource(R.id.tv_title, R.string.pickup_title_offline)
                    .setTextResource(R.id.tv_msg2, R.string.pickup_offline_network_poor_msg)
                    .bindDismissClick(R.id.iv_close, null)
                    .bindDismissClick(R.id.btn_confirm, v ->
                            launchScanActivity(context, pickupTaskBean, false));
            d.show();
            return false;
        }
        return true;
    }

    public static void startScan(Context context) {
        startScanWithTask(context, null);
    }

    /**
     * Both public start paths pass through the network check, and the screen is launched only when
     * it returns true.
     */
    public static void startScanWithTask(Context context, PickupTaskBean pickupTaskBean) {
        if (!checkNetworkBeforeScan(context, pickupTaskBean)) {
            return;
        }
        launchScanActivity(context, pickupTaskBean, false);
    }

    public static void launchScanActivity(@NonNull Context context, PickupTaskBean pickupTaskBean, boolean clearTop) {
        // Starts the total-time trace, typed "batch" when the cached validation method is 0 and
        // "realtime" otherwise.
        BizTracker.startEventWithType("fm_time_np_total", CacheAccess.AppSettings.getValidationMethod() == 0 ? "batch" : "realtime");
        // When remote config is on, the open-scan variant is started instead of this class, with
        // the same extras.
        Class<?> activityClass = AppEnvironment.isRemoteConfigOn()
                ? NormalPickupOpenScanActivity.class
                : NormalPickupScanActivity.class;
        Intent intent = new Intent(context, activityClass);
        intent.putExtra("pickup_task_bean", pickupTaskBean);
        if (clearTop) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        // The current task is cleared and the new task id saved before launch. Without a task, the
        // literal "unify" is stored as the id.
        PickupTaskManager.getInstance().clearCurrentTask();
        PickupUtils.saveTaskId(pickupTaskBean != null ? pickupTaskBean.getTaskId() : "unify");
        context.startActivity(intent);
    }

    @Override
    public void setupStatusBar() {
        ViewUtils.setStatusBarLightMode(this, true);
    }

    /**
     * Builds the scanners for this device. A Newland device gets only a PDA scanner, and the
     * switch icon is hidden. Otherwise, when the config flag enables the newer camera scanner, it
     * is paired with a Bluetooth scanner and the method returns early. In the remaining case a
     * ZXing phone scanner, an optional CameraXScanner2 and an external scanner are built, and one
     * of them is chosen as the starting scanner.
     */
    public final void initScanner() {
        int cameraOptimizeFlags = 0;
        getBinding().manualInputIcon.setOnClickListener(this::handleManualInputClicked);
        getBinding().changeScannerIcon.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View view) {
                forwardChangeScannerClick(NormalPickupScanActivity.this, view);
            }
        });
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        BaseDeviceScanner scanner;
        PdaScanner pdaScanner;
        PhoneScanner phoneScanner;
        ExternalScanner externalScanner;
        CameraXScanner2 cameraXScanner;
        if (EnvManager.isNewlandDevice) {
            getBinding().changeScannerIcon.setVisibility(View.GONE);
            pdaScanner = new PdaScanner.Builder(supportFragmentManager, getBinding().nonPhoneScanContainer)
                    .setPageName(isRealtimeMode() ? "fm_pickup_realscan_PDA" : "fm_pickup_batchscan_PDA")
                    .setUserType(getTrackingExtra())
                    .build();
            scanner = pdaScanner;
            phoneScanner = null;
            externalScanner = null;
            cameraXScanner = null;
        } else {
            getBinding().changeScannerIcon.setVisibility(View.VISIBLE);
            CommonConfigBean config = ConfigManager.getInstance().getCommonConfig();
            int newCameraOptimizeFlag = config.getFmNewCameraScanOptimizeFlag();
            // The new camera path hands off to setupCameraScanners and returns, so the legacy
            // phone, CameraX2 and PDA setup below never runs for it.
            if (CameraXScanner.isCameraXEnabled(newCameraOptimizeFlag)) {
                // 新相机扫码器与外接扫码器
                View cameraRoot = getBinding().cameraViewStub.inflate();
                CameraXScanner.Builder cameraBuilder = new CameraXScanner.Builder(this, supportFragmentManager,
                        getBinding().phoneScanContainer, (CameraScanView) cameraRoot.findViewById(R.id.cameraScanView));
                cameraBuilder.setTipCheckBox(getBinding().flashCheckBox);
                cameraBuilder.setTipView(getBinding().flashTipText);
                cameraBuilder.setScanFlags(newCameraOptimizeFlag);
                CameraXScanner cameraScanner = cameraBuilder
                        .setStillDetection(config.getAccelerationMoveThreshold(), this::silentlyFinishIfStill)
                        .setResultListener(code -> handleScanResult(code, getTrackingKey()))
                        .setPageName(isRealtimeMode() ? "fm_pickup_realscan" : "fm_pickup_batchscan")
                        .setUserType(getTrackingExtra())
                        .build();
                ExternalScanner bluetoothScanner = new ExternalScanner.Builder(supportFragmentManager,
                        getBinding().nonPhoneScanContainer, getBinding().externalInput)
                        .setPageName(isRealtimeMode() ? "fm_pickup_realscan_bluetooth" : "fm_pickup_batchscan_bluetooth")
                        .setUserType(getTrackingExtra())
                        .build();
                // Choosing the initial scanner, traced: mode 0 starts the camera and mode 1 starts
                // Bluetooth. Mode 2 starts Bluetooth when the adapter is on and falls back to the
                // camera when it is off. Any other value starts the camera.
                int defaultScanner = getCameraScanMode();
                setupCameraScanners(defaultScanner != 1 && (defaultScanner != 2 || !CommonUtils.isBluetoothEnabledSafe())
                        ? cameraScanner : bluetoothScanner, null, bluetoothScanner, cameraScanner);
                return;
            }
            // The legacy camera flags are read from config only when trace info is present;
            // otherwise they stay 0. That keeps CameraXScanner2 disabled and sets no extra flags
            // on the ZXing scanner.
            if (getTraceInfo() != null) {
                cameraOptimizeFlags = config.getFmCameraScanOptimizeFlags();
            }
            View zxingRoot = getBinding().zxingViewStub.inflate();
            PhoneScanner.PhoneScannerBuilder phoneBuilder = new PhoneScanner.PhoneScannerBuilder(this, supportFragmentManager,
                    getBinding().phoneScanContainer, (FixZxingView) zxingRoot.findViewById(R.id.zxingview));
            phoneBuilder.setCheckBox(getBinding().flashCheckBox);
            phoneBuilder.setTipView(getBinding().flashTipText);
            phoneBuilder.setFlags(cameraOptimizeFlags);
            phoneScanner = new PhoneScanner(phoneBuilder
                    .setStillDetection(config.getAccelerationMoveThreshold(), this::silentlyFinishIfStill)
                    .setResultListener(code -> handleScanResult(code, getTrackingKey()))
                    .setPageName(isRealtimeMode() ? "fm_pickup_realscan" : "fm_pickup_batchscan")
                    .setUserType(getTrackingExtra()));
            externalScanner = new ExternalScanner.Builder(supportFragmentManager,
                    getBinding().nonPhoneScanContainer, getBinding().externalInput)
                    .setPageName(isRealtimeMode() ? "fm_pickup_realscan_bluetooth" : "fm_pickup_batchscan_bluetooth")
                    .setUserType(getTrackingExtra())
                    .build();
            if (CameraXScanner.isCameraXEnabled(cameraOptimizeFlags)) {
                Logger2.info(NormalPickupScanActivity.class.getSimpleName(), "apply cameraX scanner init ...");
                View cameraXRoot = getBinding().cameraXViewStub.inflate();
                CameraXScanner2.Builder cameraXBuilder = new CameraXScanner2.Builder(this, supportFragmentManager,
                        getBinding().phoneScanContainer, (CameraXScanView) cameraXRoot.findViewById(R.id.cameraXScanView));
                cameraXBuilder.setCheckBox(getBinding().flashCheckBox);
                cameraXBuilder.setTextView(getBinding().flashTipText);
                cameraXBuilder.setFormats(cameraOptimizeFlags);
                cameraXScanner = cameraXBuilder
                        .setStillDetection(config.getAccelerationMoveThreshold(), this::silentlyFinishCameraXIfStill)
                        .setResultListener(code -> handleScanResult(code, getTrackingKey()))
                        .setPageName(isRealtimeMode() ? "fm_pickup_realscan" : "fm_pickup_batchscan")
                        .setUserType(getTrackingExtra())
                        .build();
            } else {
                cameraXScanner = null;
            }
            // CameraXScanner2, when it was built, takes the place of the ZXing scanner as the
            // camera choice.
            scanner = cameraXScanner != null ? cameraXScanner : phoneScanner;
            // 按默认扫码器设置选择初始扫码器
            if (getCameraScanMode() == 2) {
                if (CommonUtils.isBluetoothEnabledSafe()) {
                    scanner = externalScanner;
                }
                pdaScanner = null;
            } else if (getCameraScanMode() == 1) {
                pdaScanner = null;
                scanner = externalScanner;
            } else {
                pdaScanner = null;
            }
        }
        setupScanners(scanner, phoneScanner, pdaScanner, externalScanner, cameraXScanner);
    }

    /**
     * The confirm button reads "finish scanning" in realtime mode and "submit" in batch mode. The
     * task-detail button and the realtime flag on the adapter follow the same split. The listeners
     * are attached here, so onCreate must call this before any scan arrives.
     */
    public void initViews() {
        if (EnvManager.isNewlandDevice) {
            getBinding().pdaScanText.setVisibility(View.VISIBLE);
        } else {
            getBinding().pdaScanText.setVisibility(View.GONE);
        }
        recyclerView = getBinding().generalRecyclerView;
        if (isRealtimeMode()) {
            getBinding().generalConfirmText.setText(R.string.finish_scanning);
            getBinding().generalTaskDetailText.setVisibility(View.VISIBLE);
            adapter = new NormalPickupScanResultAdapter(true);
        } else {
            getBinding().generalConfirmText.setText(R.string.submit);
            getBinding().generalTaskDetailText.setVisibility(View.GONE);
            adapter = new NormalPickupScanResultAdapter(false);
        }
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.layout_scan_tip, recyclerView);
        layoutAdjusted = false;
        getBinding().titleBackIcon.setOnClickListener(v -> {
            trackButtonClick("back");
            onBackPressed();
        });
        getBinding().generalConfirmText.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (checkRealtimeMode(NormalPickupScanActivity.this)) {
                    trackFinishClick(NormalPickupScanActivity.this,"finish");
                } else {
                    trackSubmitClick(NormalPickupScanActivity.this,"submit");
                }
                // Both modes submit through tryBatchTakeOrder with false. The finish-confirm
                // dialog on back uses the same call with true.
                getPresenter(NormalPickupScanActivity.this).tryBatchTakeOrder(v.getContext(), false);
            }
        });
        OnSingleClickListener listener = new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                NormalPickupScanActivity.this.onViewClicked(v);
            }
        };
        getBinding().pdaScanText.setOnClickListener(listener);
        getBinding().generalTaskDetailText.setOnClickListener(listener);
        // Tapping the error tip hides it at once and cancels its pending auto-hide timer.
        getBinding().errorTipText.setOnClickListener(v -> {
            hideScanTip();
        });
    }

    @Override
    public String getTrackingKey() {
        return isRealtimeMode() ? "fm_time_np_realtime_scan_single" : "fm_time_np_batch_scan_single";
    }

    /**
     * Called once a scanned code has been checked. It hides the spinner and then either restarts
     * scanning or pauses it behind a dialog.
     */
    @Override
    public void dismissLoading() {
        setLoadingVisible(false);
        // the scanned code was checked: scanning restarts (the contract's call for the screen's adjustFocusAfterCheck)
        adjustFocusAfterCheck();
    }

    @Override
    public void setLoading(boolean loading) {
        setLoadingVisible(loading);
        // While loading, the confirm button cannot be clicked, so a second submit cannot start
        // during a request.
        getBinding().generalConfirmText.setClickable(!loading);
    }

    @Override
    public void onStateChanged(boolean loading, boolean showRefreshing) {
        setLoadingVisible(loading);
        if (showRefreshing) {
            getBinding().generalConfirmText.setRefreshing(loading);
        }
        getBinding().generalConfirmText.setClickable(!loading);
    }

    /**
     * A dialog that is showing here comes from onScanFailed or showMessage. Their dismiss buttons
     * call restartScanner, so the page is only paused now. Restarting here as well would resume
     * scanning behind the dialog.
     */
    public void adjustFocusAfterCheck() {
        Dialog dialog = this.dialog;
        if (dialog != null && dialog.isShowing()) {
            LegacyLogUtils.logDebug("NormalPickupScanActivity", " adjustFocusAfterCheck mAlreadyScannedDialog is showing.");
            pauseCurrentPage();
            return;
        }
        restartScanner();
    }

    @Override
    public void onScanListChanged(int total, @NonNull List<PickupScanResultBean> dataList, @NonNull List<PickupScanResultBean> ignoredList) {
        // The whole list is replaced and the counter is recomputed from the presenter's success
        // count rather than from dataList.
        updateOrderCount(total, presenter.getSuccessCount());
        adapter.replaceData(dataList);
    }

    @Override
    public void onScanItemAdded(int total, PickupScanResultBean p) {
    }

    @Override
    public void onScanItemUpdated(int total, PickupScanResultBean p) {
        updateOrderCount(total, presenter.getSuccessCount());
        // Each updated item is inserted at position 0, so the newest scan shows at the top. A new
        // result also clears any stale error tip.
        adapter.addData(0, p);
        showLabelDialog(p.isShowLabel(), p.getLabelMessage());
        hideScanTip();
    }

    @Override
    public void setButtonEnabled(boolean enabled) {
        finishPageSpan(enabled);
    }

    @Override
    public void onScanFinished() {
        finish();
    }

    /**
     * Builds the counter text. For example, with total 5 and 3 successes it reads "3/5 <order>".
     * In batch mode without a task, the total is dropped and it reads "3 <order>". In realtime
     * mode the detail button reads "<task detail> (5)"; the suffix is left off when total is 0.
     * Confirm stays disabled until at least one order succeeds.
     */
    public final void updateOrderCount(int total, int currentCount) {
        updateScanViews(currentCount);
        String formattedString = currentCount + "/" + total + " " + getString(R.string.order);
        if (pickupTask == null && !isRealtimeMode()) {
            formattedString = currentCount + " " + getString(R.string.order);
        }
        if (currentCount >= 0) {
            ViewUtils.setHighlightText(getBinding().generalProgressText, formattedString, String.valueOf(currentCount));
        } else {
            getBinding().generalProgressText.setText(formattedString);
        }

        if (isRealtimeMode()) {
            String taskTitle = getString(R.string.task_detail);
            if (total > 0) {
                taskTitle = taskTitle + " (" + total + ")";
            }
            getBinding().generalTaskDetailText.setText(taskTitle);
        } else {
            getBinding().generalTaskDetailText.setVisibility(View.GONE);
        }

        getBinding().generalConfirmText.setEnabled(currentCount > 0);

        // The first successful scan while a phone scanner exists shrinks the PDA button to its
        // minimum width with an 8dp-style margin. The flag keeps this from running again.
        if (getPhoneScanner() != null && !layoutAdjusted && currentCount > 0) {
            layoutAdjusted = true;
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) getBinding().pdaScanText.getLayoutParams();
            layoutParams.width = getResources().getDimensionPixelSize(R.dimen.base_pda_scan_min_button_width);
            layoutParams.rightMargin = getResources().getDimensionPixelSize(R.dimen.space_8);
            getBinding().pdaScanText.setLayoutParams(layoutParams);
        }
    }

    /**
     * Duplicate checking is skipped while the manual input page is showing.
     */
    public boolean shouldDuplicateCheck() {
        return !getPageHelper().isShowing();
    }

    public final boolean isRealtimeMode() {
        return scanMode == 1;
    }

    /**
     * When the current scanner page is shown and nothing has been scanned without a task, the
     * result container is hidden and the tips text shown instead. When the page is not shown, the
     * container stays visible and only the progress, divider and detail views are toggled. In
     * either layout the detail view is visible only in realtime mode.
     */
    public final void updateScanViews(int total) {
        if (isCurrentPageShown()) {
            if (total == 0 && pickupTask == null) {
                getBinding().generalContainer.setVisibility(View.GONE);
                getBinding().tipsText.setVisibility(View.VISIBLE);
            } else {
                getBinding().tipsText.setVisibility(View.GONE);
                getBinding().generalContainer.setVisibility(View.VISIBLE);
                getBinding().generalProgressText.setVisibility(View.VISIBLE);
                getBinding().generalDivider.setVisibility(View.VISIBLE);
                if (isRealtimeMode()) {
                    getBinding().generalTaskDetailText.setVisibility(View.VISIBLE);
                } else {
                    getBinding().generalTaskDetailText.setVisibility(View.GONE);
                }
            }
        } else {
            getBinding().generalContainer.setVisibility(View.VISIBLE);
            if (total == 0 && pickupTask == null) {
                getBinding().generalProgressText.setVisibility(View.GONE);
                getBinding().generalDivider.setVisibility(View.GONE);
                getBinding().generalTaskDetailText.setVisibility(View.GONE);
            } else {
                getBinding().generalContainer.setVisibility(View.VISIBLE);
                getBinding().generalDivider.setVisibility(View.VISIBLE);
                getBinding().generalProgressText.setVisibility(View.VISIBLE);
                if (isRealtimeMode()) {
                    getBinding().generalTaskDetailText.setVisibility(View.VISIBLE);
                } else {
                    getBinding().generalTaskDetailText.setVisibility(View.GONE);
                }
            }
        }
    }

    /*
     * 根据扫码器是否分离，调整扫码结果区域的高度。
     */
    public final void changeViewHeight(boolean onInit, boolean pdaScannerShown) {
        // 布局尚未完成时，等到测量后再调整
        if (getBinding().rootLayout.getHeight() > 0) {
            // If the root layout has not been measured yet, its height is 0, so the work is posted
            // to run after layout.
            changeViewHeightInternal(onInit, pdaScannerShown);
        } else {
            getBinding().rootLayout.post(() -> changeViewHeightInternal(onInit, pdaScannerShown));
        }
    }

    /**
     * The second argument receives the new scanner's detached state from updatePageVisibility.
     * When it is true the list gets the fixed camera-content height; otherwise it fills the screen
     * below the title. For example, with root 1600px, title 120px and space_8 of 16px, the full
     * height is 1464px. On first setup the height is set directly; later the list animates from
     * the opposite height to the new one.
     */
    public void changeViewHeightInternal(boolean onInit, boolean pdaScannerShown) {
        int contentHeight = getBinding().rootLayout.getHeight();
        int titleHeight = getBinding().titleContainer.getHeight();
        // Returns after a warning without touching the layout when the root still has no height,
        // even after the post.
        if (contentHeight <= 0) {
            Logger2.warn("NormalPickupScanActivity", "changeViewHeightInternal with wrong contentHeight: " + contentHeight);
            return;
        }

        int cameraHeight = getResources().getDimensionPixelSize(R.dimen.base_phone_scan_content_height);
        int pdaHeight = contentHeight - titleHeight - getResources().getDimensionPixelSize(R.dimen.space_8);

        int newHeight = pdaScannerShown ? cameraHeight : pdaHeight;
        if (onInit) {
            Logger2.debug("NormalPickupScanActivity", "changeViewHeight when init, just set to " + newHeight);
            setViewHeight(getBinding().generalContainer, newHeight);
        } else {
            int oldHeight = pdaScannerShown ? pdaHeight : cameraHeight;
            Logger2.debug("NormalPickupScanActivity", "changeViewHeight after init, animate from " + oldHeight + " to " + newHeight);
            animateViewHeight(getBinding().generalContainer, oldHeight, newHeight);
        }
    }

    /**
     * Returns the default scanner setting.
     */
    public final int getCameraScanMode() {
        // Cached default-scanner setting that initScanner reads: 1 selects the external scanner, 2
        // selects it only when Bluetooth is on, and other values select the camera.
        return CacheAccess.AppSettings.getNewDefaultScanner();
    }

    @Override
    public void updatePageVisibility(ScannerHost oldScanner, @NonNull ScannerHost newScanner) {
        super.updatePageVisibility(oldScanner, newScanner);

        // The manual input icon follows the visibility of the new scanner. The title text is
        // chosen from the scanner tag, and unknown tags leave the title unchanged.
        getBinding().manualInputIcon.setVisibility(newScanner.isVisible() ? View.VISIBLE : View.GONE);
        switch (newScanner.getScannerTag()) {
            // 手机摄像头扫描
            case "tag_camera_scan":
            case "tag_phone_scan":
            case "tag_camerax_scan":
                getBinding().centerTitleText.setText(R.string.title_scan_by_phone_camera);
                break;
            // PDA 扫描
            case "tag_pda_scan":
                getBinding().centerTitleText.setText(R.string.scan);
                break;
            // PDA & Bluetooth 扫描
            case "tag_external_scan":
                getBinding().centerTitleText.setText(R.string.title_scan_by_external_device);
                break;
        }

        // A detached scanner gets a transparent status bar and foreground-tinted icons, and the
        // empty list shows the no-orders layout. Otherwise the light status bar, grey icons and
        // the scan-tip empty view are restored.
        if (newScanner.isDetached()) {
            setStatusBarColorAndStyle(R.color.transparent, false);
            tintViews(R.color.foreground_color, getBinding().titleBackIcon, getBinding().manualInputIcon, getBinding().changeScannerIcon, getBinding().centerTitleText);
            adapter.setEmptyView(R.layout.base_layout_no_orders, recyclerView);
        } else {
            setStatusBarColorAndStyle(R.color.background_color, true);
            tintViews(R.color.font_color_second, getBinding().titleBackIcon, getBinding().manualInputIcon, getBinding().changeScannerIcon);
            tintViews(R.color.font_color, getBinding().centerTitleText);
            adapter.setEmptyView(R.layout.layout_scan_tip, recyclerView);
        }

        updateScanViews(presenter.getSuccessCount());

        // 首次设置或分离状态变化时调整高度
        if (oldScanner == null || oldScanner.isDetached() != newScanner.isDetached()) {
            changeViewHeight(oldScanner == null, newScanner.isDetached());
        }

        showInputGuide(newScanner.isVisible());
        // The new scanner's tag is reported with a ratio argument of 10.
        BizTracker.reportEventWithRatio("fm_np_scanner", newScanner.getTag(), 10);
    }

    /**
     * Begins a new scan trace and reapplies the current mode to the active scanner page. It is the
     * resume point used by every result dialog's dismiss button.
     */
    public final void restartScanner() {
        startScanTrace();
        ScannerHost currentPage = getCurrentPage();
        if (currentPage != null) {
            currentPage.setRealtimeMode(isRealtimeMode());
        }
    }

    /**
     * 提示框
     */
    public final void showTempTip(String text) {
        // Any earlier hide timer is cancelled first, so a new message always gets its full 5000 ms
        // before being hidden.
        DisposableUtils.dispose(hideTipDisposable);

        getBinding().errorTipText.setVisibility(View.VISIBLE);
        getBinding().errorTipText.setText(text);
        hideTipDisposable = AndroidSchedulers.mainThread().scheduleDirect(() -> getBinding().errorTipText.setVisibility(View.GONE), 5000L, TimeUnit.MILLISECONDS);
    }

    /**
     * 隐藏提示框
     */
    public final void hideScanTip() {
        DisposableUtils.dispose(hideTipDisposable);
        getBinding().errorTipText.setVisibility(View.GONE);
    }

    @Override
    public void onScanFailed(int code, String msg, String tn) {
        // For code -2501001 the title becomes the parcel_has_been_picked_up string, and the
        // message and tracking-number views are shown. For other codes the server message is used
        // and both views are hidden.
        String message = code == -2501001 ? AppContextHolder.getString(R.string.parcel_has_been_picked_up) : msg;
        // The dialog goes into the inherited dialog field, so adjustFocusAfterCheck sees it and
        // pauses instead of restarting. Scanning resumes only from the OK button.
        dialog = new FluentDialog(this, R.layout.dialog_pickup_already_scanned)
                .setViewText(R.id.tv_already_scanned_title, message)
                .setViewText(R.id.tv_message_tn_number, tn)
                .setViewVisibility(R.id.tv_message, code == -2501001 ? View.VISIBLE : View.GONE)
                .setViewVisibility(R.id.tv_message_tn_number, code == -2501001 ? View.VISIBLE : View.GONE)
                .bindDismissClick(R.id.tv_ok, v -> restartScanner());
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void showError(@NonNull String code, String result) {
        // Opens the manual input dialog prefilled with the rejected code, with the failure reason
        // as its error tip.
        Logger2.info("NormalPickupScanActivity", "handleInvalidTNMetLimit invalidTN=" + code + ", failReason=" + result);
        showManualInputDialog(code, result);
    }

    @Override
    public void onScanned(@NonNull String code, @NonNull String originalCode) {
        super.onScanned(code, originalCode);
        // An empty originalCode marks the code as a valid tracking number. The manual input
        // interceptor always passes "", so typed codes count as valid. Upper-casing uses Locale.US
        // so device locale rules cannot change characters in the code.
        boolean isValidTn = originalCode.isEmpty();
        presenter.handleScanString(code.toUpperCase(Locale.US), 0L, isValidTn, getPageSpan());
    }

    /**
     * 打开 TO 列表页
     */
    @Override
    public void showTip(String ids, String returnList) {
        // The request code records the mode, 1100 for realtime and 1102 for batch, so
        // onActivityResult knows how to apply the returned data.
        PickupToListActivity.start(this, ids, returnList, isRealtimeMode()
                ? 1100
                : 1102);
    }

    /**
     * 扫描校验失败时的提示
     */
    @Override
    public void showMessage(@NonNull String invalidTn, String scanString, boolean isValidTn, boolean isNetError, boolean isShowDialog) {
        // If the failed code came from the manual input dialog while it is still showing, the
        // dialog is reopened with the code and the failure text. Then either a blocking reminder
        // dialog or a 5-second tip reports the failure.
        Logger2.debug("NormalPickupScanActivity", "showCheckFailTip scanString=" + invalidTn + ", mLastManualInputString=" + lastManualInput + ", isValidTn=" + isValidTn + ", isNetError=" + isNetError + ", isInputShowing=" + getPageHelper().isShowing());
        if (!TextUtils.isEmpty(lastManualInput) && getPageHelper().isShowing()) {
            showManualInputDialog(TextUtils.equals(lastManualInput, invalidTn) ? lastManualInput : invalidTn, scanString);
        }
        // The blocking dialog cannot be cancelled by touch or back, so scanning resumes only when
        // restartScanner runs from its confirm button.
        if (isShowDialog) {
            dialog = new FluentDialog(this, R.layout.dialog_notify_strong_reminder)
                    .setViewText(R.id.tv_message, scanString)
                    .bindDismissClick(R.id.tv_confirm, v -> {
                        restartScanner();
                    });
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();
        } else {
            showTempTip(scanString);
        }
    }


    /**
     * 显示标签提示弹窗
     *
     * @param showLabel
     * @param labelMessage
     */
    public void showLabelDialog(boolean showLabel, String labelMessage) {
        // The dialog is shown only when showLabel is true and there is a non-empty message. Its
        // reference is kept so onDestroy can dismiss it.
        if (showLabel && !TextUtils.isEmpty(labelMessage)) {
            labelDialog = new FluentDialog(this, R.layout.dialog_label)
                    .setViewText(R.id.tv_hint, labelMessage)
                    .bindClickConfigurable(R.id.tv_got_it, null, true);
            labelDialog.setCancelable(true);
            labelDialog.show();
        }
    }

    @Override
    public void onBackPressed() {
        // In realtime mode, if any offline results are pending, back asks whether to finish and
        // submit them; otherwise it asks for plain exit confirmation. In batch mode back behaves
        // normally.
        if (isRealtimeMode()) {
            if (!presenter.getOfflineSuccessResults().isEmpty()) {
                showFinishConfirmDialog();
            } else {
                showExitConfirmDialog();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Logger2.debug("onConfigurationChanged keyboard=" + newConfig.keyboard + ", keyboardHidden=" + newConfig.keyboardHidden);
    }

    /**
     * The confirm button submits with tryBatchTakeOrder(context, true), and "no" just closes the
     * dialog. Both buttons are tracked under the page name paired with "back".
     */
    public final void showFinishConfirmDialog() {
        FluentDialog finishDialog = new FluentDialog(this, R.layout.dialog_notify_normal_new)
                .setTextResource(R.id.tv_title, R.string.title_notification)
                .setTextResource(R.id.tv_message, R.string.base_msg_finish_scanning_and_back)
                .setViewVisibility(R.id.divider_button, View.VISIBLE)
                .setTextResource(R.id.tv_confirm, R.string.finish_scanning)
                .setTextResource(R.id.tv_cancel, R.string.no)
                .setPageName(TrackingUtils.buildPairKey(getPageName(), "back"))
                .bindNamedDismissClick(R.id.tv_confirm, v -> presenter.tryBatchTakeOrder(v.getContext(), true), "finish")
                .bindNamedDismissClick(R.id.tv_cancel, null, "no");
        finishDialog.setCancelable(false);
        finishDialog.show();
    }

    public final void showExitConfirmDialog() {
        FluentDialog exitDialog = new FluentDialog(this, R.layout.dialog_notify_normal_new_no_title)
                .setTextResource(R.id.tv_message, R.string.scan_back_exit_confirm)
                .setTextColorById(R.id.tv_message, R.color.text_gray_black_color)
                .setTextSizeById(R.id.tv_message, 14)
                .setTextResource(R.id.tv_confirm, R.string.confirm)
                .setTextResource(R.id.tv_cancel, R.string.cancel)
                .setViewVisibility(R.id.divider_button, View.VISIBLE)
                .bindDismissClick(R.id.tv_confirm, v -> {
                    // Before closing, a toast shows how many orders were already scanned
                    // successfully, but only when that count is above 0.
                    if (presenter.getSuccessCount() > 0) {
                        ToastUtils.showShortToast(String.format(getString(R.string.scan_order_exit_hint), presenter.getSuccessCount()));
                    }
                    finish();
                })
                .bindDismissClick(R.id.tv_cancel, null);
        exitDialog.setCancelable(false);
        exitDialog.show();
    }

    /**
     * Clicks are dispatched by view id: the PDA text runs PdaScanner.startScan through
     * withPhoneScanner, and the task-detail text opens the summary of the presenter's tasks.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tvPdaScan) {
            trackPageEvent("scan_btn");
            withPhoneScanner(PdaScanner::startScan);
        } else if (view.getId() == R.id.tvGeneralTaskDetail) {
            trackButtonClick("detail");
            NormalPickupScannedTasksActivity.openTaskSummary(this, presenter.getTaskSummaries());
        }
    }

    public final void showManualInputDialog(String initialText, String errorTip) {
        // Clearing the stored input means only codes typed in this dialog trigger the reopen path
        // in showMessage. The interceptor records each typed id before passing it to onScanned
        // with an empty originalCode.
        lastManualInput = null;
        PickupNumberInputDialog.PickupInputParams params = getPageHelper().createInputParams();
        params.setInitialText(initialText);
        params.setErrorTip(errorTip);
        params.setQuickItems(AppEnvironment.getFeatureList());
        params.setInterceptorLegacy(id -> {
            lastManualInput = id;
            onScanned(id, "");
            return false;
        });
        params.show2(true);
    }

    /**
     * 手动输入按钮点击事件
     */
    public void handleManualInputClicked(@NonNull View view) {
        // Opens the input dialog with no prefilled text and no error tip.
        trackButtonClick("input");
        showManualInputDialog(null, null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored. The two request codes match those used by
        // showTip.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // A realtime result passes the "pickup_to_number" string and the serialized update info to
        // handleTakeOrderInfo. A batch result (1102) passes the same string with the parcelable
        // order list to addCurrentSuccess.
        if (requestCode == 1100) {
            String failReaon = data.getStringExtra("pickup_to_number");
            PickupUpdateOrdersInfo pickupUpdateOrdersInfo = (PickupUpdateOrdersInfo) data.getSerializableExtra("pickup_to_result");
            presenter.handleTakeOrderInfo(failReaon, pickupUpdateOrdersInfo, true);
        } else if (requestCode == 1102) {
            String failReason = data.getStringExtra("pickup_to_number");
            ArrayList taskSummaries = data.getParcelableArrayListExtra("pickup_order_list");
            presenter.addCurrentSuccess(failReason, "", "", false, taskSummaries);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityLifecycleManager.createBegin(this);
        // When offline pickup is enabled and there is no network, realtime mode is forced;
        // otherwise the cached validation method decides. This must run first because
        // isRealtimeMode feeds the trace name and type below.
        boolean isFmOfflineEnabled = FeatureToggles.isPickupOfflineModeEnabled();
        if (isFmOfflineEnabled && !NetworkUtils2.isNetworkAvailable()) {
            scanMode = 1;
        } else {
            scanMode = CacheAccess.AppSettings.getValidationMethod();
        }
        // Traced: realtime with offline enabled gives "fm_np_scan_rt_offline" with type 1,
        // realtime without it gives "fm_np_scan_rt" with type 0, and batch gives
        // "fm_np_scan_batch" with type 3.
        String traceName = isRealtimeMode()
                ? (isFmOfflineEnabled ? "fm_np_scan_rt_offline" : "fm_np_scan_rt")
                : "fm_np_scan_batch";
        int traceType = isRealtimeMode()
                ? (isFmOfflineEnabled ? 1 : 0)
                : 3;
        setTraceInfo(ScanTraceInfo.newMultiple(traceName, 4, traceType));

        super.onCreate(savedInstanceState);

        this.pickupTask = (PickupTaskBean) getIntent().getSerializableExtra("pickup_task_bean");

        // updatePageVisibility reads presenter and adapter, so the presenter is created first and
        // initViews runs before initScanner. Both must exist before any scanner becomes current.
        presenter = new PickupScanPresenter2(pickupTask, scanMode, true);
        initViews();
        initScanner();

        presenter.setView(this);
        presenter.attachView(this);
        requestLocation();

        // The EventBus registration here is undone in onDestroy.
        EventBus.getDefault().register(this);
        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        hideScanTip();
        if (presenter != null) {
            // Presenter subscriptions are released, the hide timer is cancelled and any label
            // dialog is dismissed, so none of them outlive the activity.
            presenter.releaseDisposables();
        }
        if (this.labelDialog != null) {
            this.labelDialog.dismiss();
        }
    }

    /**
     * 收到任务摘要更新事件后刷新数量
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PickupUpdateTaskSummaryEvent event) {
        // Only events whose isNeedUpdate() is false reach the update below. Those refresh the
        // on-hold state and then redraw the counter from the presenter's pending and success
        // totals.
        if (event.isNeedUpdate()) {
            return;
        }
        presenter.updateOnHoldAfterPickup(event.getTaskSummary());
        updateOrderCount(presenter.getTotalPendingQuantity(), presenter.getSuccessCount());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A relaunch into the existing instance swaps in the new task, which can be null, and
        // passes it to the presenter.
        this.pickupTask = (PickupTaskBean) intent.getSerializableExtra("pickup_task_bean");
        presenter.changeTask(pickupTask);
    }

    @Override
    public String getTrackingExtra() {
        // The A/B test group is sent as the user type by every scanner's tracking.
        return AbTestGroup.getGroup();
    }

    /**
     * 请求定位
     */
    @SuppressLint("AutoDispose")
    public final void requestLocation() {
        // The location fetch is subscribed with no handlers, so nothing on this screen uses its
        // result.
        GeoInfoProvider.fetchGeoForFm("order-scan").subscribe();
    }

    /**
     * Only an empty list gets the bubble. Its anchor is iv_empty when the empty view has one, then
     * iv_scan, and otherwise the empty view itself.
     */
    public final void showEmptyGuide() {
        if (adapter.getData().isEmpty()) {
            View emptyView = adapter.getEmptyView();
            View view = emptyView.findViewById(R.id.iv_scan) != null ? emptyView.findViewById(R.id.iv_scan) : emptyView;
            view = emptyView.findViewById(R.id.iv_empty) != null ? emptyView.findViewById(R.id.iv_empty) : view;
            showBubble(CacheAccess.prefixUserKey("key_pickup_improve_scan_empty"), getString(R.string.pickup_empty_hint), view, new BubbleOffset(0, 1), 0, 10);
        }
    }

    /**
     * When the scanner is visible, the input-icon bubble is shown first and its callback then
     * shows the empty-list bubble. Otherwise the empty-list bubble is posted after one second.
     */
    public final void showInputGuide(boolean isEmpty) {
        if (isEmpty) {
            showBubbleWithCallback(CacheAccess.prefixUserKey("key_pickup_improve_scan_input"), getString(R.string.scan_input_code_move_here), getBinding().manualInputIcon, new BubbleOffset(0, 2), 0, 8, this::showEmptyGuide);
        } else {
            getBinding().titleContainer.postDelayed(this::showEmptyGuide, TimeUnit.SECONDS.toMillis(1));
        }
    }

    @Override
    public void onRestart() {
        // Each lifecycle override brackets the super call with begin and end markers for
        // ActivityLifecycleManager, as onCreate does.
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
