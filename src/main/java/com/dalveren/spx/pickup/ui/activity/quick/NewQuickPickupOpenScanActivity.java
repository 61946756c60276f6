/*
 * Runs the quick open-pickup scan screen: parcel codes come from a PDA, a camera or an external
 * scanner, each code goes to a PickupOrderPresenter, and the presenter's callbacks fill a
 * checkable order list, counters and hint texts. onCreate builds the presenter first, then
 * initViews sets up the list adapter and initScanner picks and registers the scanners, and only
 * then is the presenter attached, so its callbacks find the views and adapters ready. The
 * submitting flag comes from the presenter's submit listener and blocks manual input and back
 * navigation while a submit runs. The inputMode flag switches between the scanning layout and the
 * confirm-list layout. Because isOrderMode returns the constant true, the order-mode branches are
 * the ones that run.
 */
package com.dalveren.spx.pickup.ui.activity.quick;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.bean.CheckedItem;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.sc.common.widget.listener.OnSingleClickListener;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.bean.ScanTraceInfo;
import com.dalveren.spx.base.bean.config.CommonConfigBean;
import com.dalveren.spx.base.common.CacheAccess;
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
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.base.widget.popup.PickupNumberInputDialog;
import com.dalveren.spx.pickup.ColorRes2;
import com.dalveren.spx.pickup.DimenRes;
import com.dalveren.spx.pickup.DrawableRes2;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.PickupStringIds;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.pickup.bean.PickupScanResultBean;
import com.dalveren.spx.pickup.bean.PickupTaskBean;
import com.dalveren.spx.pickup.bean.PickupUpdateOrdersInfo;
import com.dalveren.spx.pickup.bean.take.PickupFeeOrderBean;
import com.dalveren.spx.pickup.bean.take.PickupTakeDisplayEntity;
import com.dalveren.spx.pickup.contract.PickupFeeView;
import com.dalveren.spx.pickup.contract.presenter.PickupOrderPresenter;
import com.dalveren.spx.pickup.databinding.PickupActivityNormalOpenScanBinding;
import com.dalveren.spx.pickup.ui.activity.take.PickupScanFailedActivity;
import com.dalveren.spx.pickup.ui.adapter.NormalConfirmPickupAdapter;
import com.dalveren.spx.pickup.utils.PickupHelper;
import com.dalveren.spx.pickup.widget.PickupParcelFeeDialog;
import com.dalveren.spx.pickup.widget.PickupParcelWeightDialog;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;
import com.dalveren.userguide.bubble.BubbleOffset;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * 快捷揽件-开放揽件
 */
public class NewQuickPickupOpenScanActivity extends BaseScanActivity<PickupActivityNormalOpenScanBinding> implements PickupFeeView {

    /**
     * Set only in order mode. Callbacks test it for null to pick between its own refresh methods
     * and the generic listAdapter calls.
     */
    public NormalConfirmPickupAdapter confirmAdapter;
    /**
     * Adapter bound to the recycler view. In order mode it is the same object as confirmAdapter.
     */
    public BaseQuickAdapter<CheckedItem<PickupTakeDisplayEntity>, BaseViewHolder> listAdapter;
    public RecyclerView recyclerView;
    /**
     * Built on first use in showFeeOrWeightDialog and reused after that, together with
     * weightDialog.
     */
    public PickupParcelFeeDialog feeDialog;
    public PickupParcelWeightDialog weightDialog;
    public PickupOrderPresenter presenter;
    /**
     * Pending task that hides the error tip after a delay. It is disposed before a new one is
     * scheduled and in hideHint, so an old timer cannot hide a newer message.
     */
    public Disposable hintDisposable;
    /**
     * Mirrors the presenter's submit status. While it is true, manual input and back navigation
     * are ignored.
     */
    public boolean submitting = false;
    public String taskId;
    /**
     * True while the confirm-list layout covers the scanner. setInputMode compares against it, so
     * a repeated call with the same value does nothing.
     */
    public boolean inputMode = false;
    /**
     * Text last sent through the manual input popup. It is cleared each time the popup opens and
     * read by showMessage to reopen the popup with the same text.
     */
    public String lastManualInput = null;
    /**
     * Holds the label dialog shown most recently. A new instance replaces it on every
     * showLabelDialog call that passes its check.
     */
    public FluentDialog labelDialog;


    @Override
    public void setupStatusBar() {
        ViewUtils.setStatusBarLightMode(this, true);
    }

    /**
     * 修改扫描输入的展示层级
     */
    public boolean setInputMode(boolean inputMode) {
        if (this.inputMode != inputMode) {
            this.inputMode = inputMode;
            // Marks the fallback page's fragment as not user-visible while the list covers it, and
            // as visible again on leaving input mode.
            withFallbackPage(host -> host.getFragment().setUserVisibleHint(!inputMode));
            getBinding().containerGeneral.setVisibility(inputMode ? View.VISIBLE : View.GONE);
            getBinding().layoutContent.inputModeContainer.setVisibility(inputMode ? View.VISIBLE : View.GONE);
            // In input mode the content container sits directly under the title; otherwise it
            // keeps a space_8 gap.
            int topSpace = inputMode ? 0 : getResources().getDimensionPixelSize(DimenRes.space_8);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) getBinding().containerGeneral.getLayoutParams();
            layoutParams.topMargin = topSpace;
            // The changed margin is assigned back through setLayoutParams so the view re-lays out
            // with it.
            getBinding().containerGeneral.setLayoutParams(layoutParams);
            if (inputMode) {
                // Input mode uses an opaque title bar, darker tints and the confirm title. The
                // manual-input and scanner-switch icons are hidden here.
                setStatusBarColorAndStyle(ColorRes2.foreground_color, true);
                tintViews(ColorRes2.font_color_second, getBinding().ivTitleBack, getBinding().ivManualInput, getBinding().ivChangeScanner);
                tintViews(ColorRes2.font_color, getBinding().tvCenterTitle);
                getBinding().containerGeneral.setBackgroundResource(ColorRes2.white);
                getBinding().containerTitle.setBackgroundResource(ColorRes2.foreground_color);
                getBinding().tvCenterTitle.setText(PickupStringIds.confirm_pickup);
                getBinding().dividerTitle.setVisibility(View.VISIBLE);
                getBinding().ivManualInput.setVisibility(View.GONE);
                getBinding().ivChangeScanner.setVisibility(View.GONE);
            } else {
                // Scan mode uses a transparent status bar and title background, light-tinted icons
                // and the camera title, and shows the manual-input and scanner-switch icons again.
                setStatusBarColorAndStyle(ColorRes2.transparent, false);
                tintViews(ColorRes2.foreground_color, getBinding().ivTitleBack, getBinding().ivManualInput, getBinding().ivChangeScanner, getBinding().tvCenterTitle);
                getBinding().containerGeneral.setBackgroundResource(DrawableRes2.bg_rect_white_top_radius_8);
                getBinding().containerTitle.setBackgroundResource(ColorRes2.transparent);
                getBinding().tvCenterTitle.setText(PickupStringIds.title_scan_by_phone_camera);
                getBinding().dividerTitle.setVisibility(View.GONE);
                getBinding().ivManualInput.setVisibility(View.VISIBLE);
                getBinding().ivChangeScanner.setVisibility(View.VISIBLE);
            }
            return true;
        }
        return false;
    }

    /**
     * Stored default scanner choice. initScanner reads 1 as the external scanner, 2 as the
     * external scanner only when Bluetooth is on, and any other value as the camera.
     */
    public final int getScanMode() {
        return CacheAccess.AppSettings.getNewDefaultScanner();
    }

    /**
     * 更新失败数目
     */
    public final void updateFailedCount(int size) {
        // The label shows the count when it is positive and is hidden at zero. For example, size 3
        // shows the formatted failed text with 3, and size 0 hides it.
        if (isOrderMode()) { // 运单模式
            // 00 is an octal literal equal to 0, so this is a plain positive check.
            if (00 < size) {
                getBinding().tvFailedInfo.setVisibility(View.VISIBLE);
                getBinding().tvFailedInfo.setText(getString(PickupStringIds.pickup_format_order_scan_failed, size));
            } else {
                getBinding().tvFailedInfo.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Callers pass the presenter callback's totalCount as taskOrderCount and
     * presenter.getFeeOrderCount() as totalCount. The checks below use that second value.
     */
    public final void updateOrderCount(int taskOrderCount, int totalCount) {
        // 刷新按钮可以点击性
        if (getCurrentPage().isDetached()) {
            String phoneScanText = getString(PickupStringIds.scan_parcel_barcode) + " (" + totalCount + ")";
            getBinding().tvPhoneScanHint.setText(phoneScanText);
            getBinding().tvPhoneSubmit.setEnabled(totalCount > 0);
        }

        if (!isOrderMode()) { // 非运单模式，更新订单数据
            String text = totalCount + "/" + taskOrderCount +
                    " " + getString(PickupStringIds.order);
            if (0 < totalCount) {
                ViewUtils.setHighlightText(getBinding().tvScanProgress, text, String.valueOf(totalCount));
            } else {
                getBinding().tvScanProgress.setText(text);
            }
            getBinding().layoutContent.tvConfirm.setEnabled(0 < totalCount);
        }
        // When a phone scanner exists, every count update shows the capture container again and
        // hides the input-mode container.
        if (getPhoneScanner() != null) {
            getBinding().layoutContent.scanCaptureContainer.setVisibility(View.VISIBLE);
            getBinding().layoutContent.inputModeContainer.setVisibility(View.GONE);
        }

        // 处理界面布局
        if (00 < totalCount) {
            getBinding().layoutContent.containerResult.setVisibility(View.VISIBLE);
            getBinding().layoutContent.containerEmpty.setVisibility(View.GONE);
        } else {
            getBinding().layoutContent.containerResult.setVisibility(View.GONE);
            getBinding().layoutContent.containerEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Constant true and final, so every isOrderMode check in this class takes its order-mode
     * branch.
     */
    public final boolean isOrderMode() {
        return true;
    }

    /**
     * Cancels the pending auto-hide before hiding the tip, so the timer cannot run after onDestroy
     * or after a tap has already dismissed it.
     */
    public final void hideHint() {
        DisposableUtils.dispose(hintDisposable);
        getBinding().tvErrorTip.setVisibility(View.GONE);
    }

    /**
     * Builds the scanner set for the device. A Newland device gets only a PDA scanner. Otherwise,
     * if the CameraX flag is set, it gets a CameraX scanner plus an external scanner and returns
     * early; if not, it gets a ZXing scanner, an external scanner and, when allowed, a
     * CameraXScanner2. The ViewStubs inflated here can be inflated only once, and onCreate calls
     * this method once.
     */
    public final void initScanner() {
        getBinding().ivManualInput.setOnClickListener(this::handleManualInputClicked);
        getBinding().ivChangeScanner.setOnClickListener(this::handleChangeScannerClicked);
        FragmentManager fm = getSupportFragmentManager();
        BaseDeviceScanner defaultScanner;
        PdaScanner pdaScanner = null;
        PhoneScanner phoneScanner = null;
        CameraXScanner cameraScanner = null;
        CameraXScanner2 cameraX2Scanner = null;
        ExternalScanner externalScanner = null;
        if (EnvManager.isNewlandDevice) { // PDA设备，默认使用PDA扫描
            // The scanner-switch icon is hidden because a PDA device is offered no other scanner.
            getBinding().ivChangeScanner.setVisibility(View.GONE);
            pdaScanner = new PdaScanner.Builder(fm, getBinding().containerNonPhoneScan).build();
            defaultScanner = pdaScanner;
        } else { // 如果是其他设备，默认使用摄像头扫描
            getBinding().ivChangeScanner.setVisibility(View.VISIBLE);
            CommonConfigBean config = ConfigManager.getInstance().getCommonConfig();
            int flags = config.getFmNewCameraScanOptimizeFlag();
            if (CameraXScanner.isCameraXEnabled(flags)) {
                // 如果开启了CameraX的优化，使用CameraXScanner
                View cameraView = getBinding().stubImportCameraView.inflate();
                CameraXScanner.Builder builder = new CameraXScanner.Builder(this, fm, getBinding().containerPhoneScan,
                        cameraView.findViewById(ViewIdResources.cameraScanView));
                builder.setTipCheckBox(getBinding().cbFlash);
                builder.setTipView(getBinding().tvFlashTip);
                builder.setScanFlags(flags);
                cameraScanner = builder
                        .setStillDetection(
                                config.getAccelerationMoveThreshold(),
                                this::silentlyFinishIfStill)
                        .setSpanInterceptor(this::retainPageSpan)
                        .build();
                // The external scanner is built next to the camera scanner so the user can switch
                // to it.
                externalScanner = new ExternalScanner.Builder(fm, getBinding().containerNonPhoneScan, getBinding().etExternalInput).build();
                // 外接扫描模式，或蓝牙模式且蓝牙可用时，默认使用外接扫描
                int mode = getScanMode();
                // Picks the default scanner. Mode 1 gives the external scanner; mode 2 gives the
                // external scanner when Bluetooth is on and the camera when it is off; any other
                // mode gives the camera. For example, mode 2 with Bluetooth on gives true &&
                // (false || false) = false, so the external scanner is chosen.
                initPhoneAndCameraScanners(mode != 1 && (mode != 2 || !CommonUtils.isBluetoothEnabledSafe())
                        ? cameraScanner : externalScanner, null, externalScanner, cameraScanner);
                // This path registers its scanners through initPhoneAndCameraScanners, so
                // initAllScanners below is skipped.
                return;
            } else {
                // 否则使用Zxing的扫码库
                int zxingFlags = (getTraceInfo() == null ?
                        0 : config.getFmCameraScanOptimizeFlags());
                View zxingView = getBinding().stubImportZxingView.inflate();
                PhoneScanner.PhoneScannerBuilder builder = new PhoneScanner.PhoneScannerBuilder(this, fm,
                        getBinding().containerPhoneScan,
                        zxingView.findViewById(ViewIdResources.zxingview));
                builder.setCheckBox(getBinding().cbFlash);
                builder.setTipView(getBinding().tvFlashTip);
                builder.setFlags(zxingFlags);
                builder.setStillDetection(config.getAccelerationMoveThreshold(), this::silentlyFinishIfStill);
                builder.setSpanInterceptor(this::retainPageSpan);
                phoneScanner = new PhoneScanner(builder);
                externalScanner = new ExternalScanner.Builder(fm, getBinding().containerNonPhoneScan, getBinding().etExternalInput)
                        .build();
                // 在判断是否需要创建cameraX源
                if (shouldPromptOptimize(zxingFlags)) {
                    Logger2.info(NewQuickPickupOpenScanActivity.class.getSimpleName(), "apply cameraX scanner init ...");
                    View cameraXView = getBinding().stubImportCameraxView.inflate();
                    CameraXScanner2.Builder cameraX2Builder = new CameraXScanner2.Builder(this, fm,
                            getBinding().containerPhoneScan,
                            cameraXView.findViewById(ViewIdResources.cameraXScanView));
                    cameraX2Builder.setCheckBox(getBinding().cbFlash);
                    cameraX2Builder.setTextView(getBinding().tvFlashTip);
                    cameraX2Builder.setFormats(zxingFlags);
                    cameraX2Builder.setStillDetection(config.getAccelerationMoveThreshold(), this::silentlyFinishCameraXIfStill);
                    cameraX2Builder.setSpanInterceptor(this::retainPageSpan);
                    cameraX2Scanner = cameraX2Builder.build();
                }
                // 然后准备默认使用的扫描仪
                defaultScanner = (cameraX2Scanner != null) ? cameraX2Scanner : phoneScanner;
                // Same rule as the CameraX path: 1 is external, 2 is external only with Bluetooth
                // on, and other values keep the camera default, since there is no default case.
                switch (getScanMode()) {
                    case 2:
                        if (CommonUtils.isBluetoothEnabledSafe()) {
                            defaultScanner = externalScanner;
                        }
                        break;
                    case 1:
                        defaultScanner = externalScanner;
                        break;
                }
            }
        }
        // 统一的初始化一下
        initAllScanners(defaultScanner, phoneScanner, pdaScanner, externalScanner, cameraX2Scanner);
    }

    public void initViews() {
        // PDA devices show the camera and capture containers at once. On other devices all three
        // containers start hidden, and updateOrderCount shows the capture container once a phone
        // scanner exists.
        if (EnvManager.isNewlandDevice) {
            getBinding().layoutContent.cameraContainer.setVisibility(View.VISIBLE);
            getBinding().layoutContent.inputModeContainer.setVisibility(View.GONE);
            getBinding().layoutContent.scanCaptureContainer.setVisibility(View.VISIBLE);
        } else {
            getBinding().layoutContent.cameraContainer.setVisibility(View.GONE);
            getBinding().layoutContent.inputModeContainer.setVisibility(View.GONE);
            getBinding().layoutContent.scanCaptureContainer.setVisibility(View.GONE);
        }
        recyclerView = getBinding().layoutContent.recyclerView;
        getBinding().layoutContent.tvConfirm.setText(PickupStringIds.confirm_pickup);
        getBinding().layoutContent.tipContainer.setVisibility(View.GONE);

        // In order mode the progress row is hidden and a NormalConfirmPickupAdapter drives the
        // list. Its checked count controls the confirm button, and a tap on its weight area opens
        // the fee or weight dialog.
        if (isOrderMode()) { // 如果是运单号扫描
            getBinding().tvPhoneSubmit.setText(PickupStringIds.finish_scanning);
            getBinding().tvScanProgress.setVisibility(View.GONE);
            getBinding().dividerScanProgress.setVisibility(View.GONE);
            getBinding().tvFailedInfo.setVisibility(View.GONE);
            confirmAdapter = new NormalConfirmPickupAdapter();
            // Confirm is enabled only while at least one order is checked. Unchecking the last one
            // gives checkedSize 0 and disables the button.
            confirmAdapter.setOnMultiCheckedChangeListener((entity, position, isChecked, checkedSize, totalSize) -> getBinding().layoutContent.tvConfirm.setEnabled((0 < checkedSize)));
            confirmAdapter.setOnWeightClickListener((v, position, bean) -> showFeeOrWeightDialog(v.getContext(), bean));
            listAdapter = confirmAdapter;
        } else {
            getBinding().tvPhoneSubmit.setText(PickupStringIds.submit);
            getBinding().tvScanProgress.setVisibility(View.VISIBLE);
            getBinding().dividerScanProgress.setVisibility(View.VISIBLE);
            getBinding().tvFailedInfo.setVisibility(View.GONE);
            confirmAdapter = null;
            listAdapter = new BaseQuickAdapter<CheckedItem<PickupTakeDisplayEntity>, BaseViewHolder>(PickupLayoutRes.item_pickup_order_general) {
                @Override
                public void convert(@NonNull BaseViewHolder helper, CheckedItem<PickupTakeDisplayEntity> item) {
                    PickupTakeDisplayEntity entity = item.getModel();
                    if (entity instanceof PickupFeeOrderBean) {
                        PickupFeeOrderBean feeOrder = (PickupFeeOrderBean) entity;
                        if (StringCheckUtil.isToNumber(feeOrder.getShipmentId()) && 00 < feeOrder.getOrderCount()) {
                            helper.setText(ViewIdResources.tv_order_id, helper.itemView.getContext().getString(
                                    PickupStringIds.to_number_and_count, feeOrder.getShipmentId(), feeOrder.getOrderCount()));
                        } else {
                            helper.setText(ViewIdResources.tv_order_id, feeOrder.getShipmentId());
                        }
                        helper.getView(ViewIdResources.divider).setVisibility((helper.getLayoutPosition() > 00) ? View.VISIBLE : View.GONE);
                    }
                }
            };
        }
        // The adapter is bound only after the branch above has chosen it, so the recycler gets the
        // final adapter.
        listAdapter.bindToRecyclerView(recyclerView);
        recyclerView.setNestedScrollingEnabled(true);
        // Confirm starts disabled until the check listener or updateOrderCount enables it.
        getBinding().layoutContent.tvConfirm.setEnabled(false);

        // One listener is shared by every clickable view below. onViewClicked then tells them
        // apart by view id.
        OnSingleClickListener singleClickListener = new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                onViewClicked(v);
            }
        };

        getBinding().tvPhoneSubmit.setOnClickListener(singleClickListener);
        getBinding().tvFailedInfo.setOnClickListener(singleClickListener);
        getBinding().layoutContent.cameraContainer.setOnClickListener(singleClickListener);
        getBinding().layoutContent.inputModeContainer.setOnClickListener(singleClickListener);
        getBinding().layoutContent.scanCaptureContainer.setOnClickListener(singleClickListener);
        getBinding().layoutContent.tvConfirm.setOnClickListener(singleClickListener);
        getBinding().layoutContent.manualInputContainer.setOnClickListener(singleClickListener);

        // Back arrow goes through onBackPressed, so leaving input mode and the submitting guard
        // apply here as well.
        getBinding().ivTitleBack.setOnClickListener(v -> onBackPressed());
        getBinding().tvErrorTip.setOnClickListener(v -> hideHint());
    }

    /**
     * Both dialogs are created lazily, so each is tested for null before isShowing.
     */
    public final boolean isDialogShowing() {
        if (feeDialog != null && feeDialog.isShowing()) {
            return true;
        }
        return (weightDialog != null && weightDialog.isShowing());
    }

    /**
     * Scans are refused while a fee or weight dialog or the input popup is open, so a code cannot
     * arrive behind them.
     */
    @Override
    public boolean canScan() {
        return !isDialogShowing() && !getPageHelper().isInputShowing();
    }

    @Override
    public String getTrackingKey() {
        // With isOrderMode fixed at true, the realtime-scan key is returned.
        return isOrderMode() ? "fm_time_qp_realtime_scan_single" : "fm_time_qp_batch_scan_single";
    }

    /**
     * Restarts scan tracing and passes the order-mode flag to the current scanner page when one
     * exists. It is also the dismiss listener of the fee and weight dialogs, so closing either one
     * does the same.
     */
    @Override
    public void dismissLoading() {
        startScanTrace();
        ScannerHost host = getCurrentPage();
        if (host != null) {
            host.setOrderMode(isOrderMode());
        }
    }

    public final void showEmptyHint() {
        // The empty-list bubble appears only when no scanner page is shown and the list has no
        // rows. The key is made per user through prefixUserKey.
        if (!isCurrentPageShown() && listAdapter.getData().isEmpty()) {
            showBubble(CacheAccess.prefixUserKey("key_pickup_improve_scan_empty"),
                    getString(PickupStringIds.pickup_empty_hint),
                    getBinding().layoutContent.scrollContainer,
                    new BubbleOffset(0, 1),
                    0, 10
            );
        }
    }

    @Override
    public void setLoading(boolean loading) {
        // Loading state here only ends or keeps the page span. Button spinners are handled in
        // onButtonStateChanged.
        finishPageSpan(loading);
    }

    public final void showHintMessage(String hint) {
        // The earlier timer is disposed first, so the tip stays up for 5000 ms after the latest
        // message. Messages at 0 s and 3 s hide the tip at 8 s, not at 5 s.
        DisposableUtils.dispose(hintDisposable);
        getBinding().tvErrorTip.setVisibility(View.VISIBLE);
        getBinding().tvErrorTip.setText(hint);
        hintDisposable = AndroidSchedulers.mainThread().scheduleDirect(() -> getBinding().tvErrorTip.setVisibility(View.GONE), 5000, TimeUnit.MILLISECONDS);
    }

    @Override
    public void showError(@NonNull String tn, String reason) {
        // After logging, the input popup opens prefilled with the rejected code and the reason as
        // its error tip.
        Logger2.info("NewQuickPickupOpenScanActivity", "handleInvalidTNMetLimit invalidTN=" + tn + ", " +
                "failReason=" + reason);
        showInputPopup(tn, reason);
    }

    @Override
    public void showMessage(@NonNull String s, String message, boolean isValidTN, boolean isNetError) {
        showHintMessage(message);
        Logger2.debug("NewQuickPickupOpenScanActivity", "showCheckFailTip scanString=" + s + ", " +
                "mLastManualInputString=" + lastManualInput + ", " + "isValidTn=" + isValidTN + ", isNetError" +
                "=" + isNetError + ", " + "isInputShowing=" + getPageHelper().isInputShowing());
        // Beyond the tip, the popup reopens with the last typed text only if manual input is
        // pending and the input is still showing. Scans from a scanner leave lastManualInput null,
        // so they never trigger this.
        if (!TextUtils.isEmpty(lastManualInput) && getPageHelper().isInputShowing()) {
            showInputPopup(lastManualInput, message);
        }
    }

    public final void showGuide(boolean inCapture) {
        // While a scanner page is visible, the bubble points at the manual-input icon and then
        // chains into showEmptyHint. Otherwise the empty hint is posted after one second.
        if (inCapture) {
            showBubbleWithCallback(
                    CacheAccess.prefixUserKey("key_pickup_improve_scan_input"),
                    getString(PickupStringIds.scan_input_code_move_here),
                    getBinding().ivManualInput,
                    new BubbleOffset(0, 2),
                    0, 8,
                    this::showEmptyHint
            );
        } else {
            getBinding().containerTitle.postDelayed(this::showEmptyHint, 1000L);
        }
    }

    public final void showInputPopup(String codeText, String codeError) {
        // Cleared first so text from an earlier popup cannot be reused by showMessage.
        lastManualInput = null;
        PickupNumberInputDialog.PickupInputParams params = getPageHelper().getInputParams();
        params.setInitialText(codeText);
        params.setErrorTip(codeError);
        params.setQuickItems(AppEnvironment.getFeatureList());
        // Each code entered in the popup is stored in lastManualInput and then fed through
        // onScanned like a scanned code.
        params.setInterceptorLegacy(s -> {
            lastManualInput = s;
            onScanned(s, "");
            return false;
        });
        params.show2(true);
    }

    @Override
    public void onScanned(@NonNull String s, @NonNull String s1) {
        // The base class handles the scan first. The presenter gets the code only when no fee or
        // weight dialog is open.
        super.onScanned(s, s1);
        if (!isDialogShowing()) {
            // Codes are uppercased with Locale.US so device locale rules, such as Turkish dotted
            // i, do not change them. For example, "ab12" becomes "AB12".
            presenter.scanOrder(s.toUpperCase(Locale.US), getPageSpan());
        }
    }

    @Override
    public void updatePageVisibility(ScannerHost from, @NonNull ScannerHost to) {
        super.updatePageVisibility(from, to);
        // The manual-input icon follows the visibility of the page being switched to.
        getBinding().ivManualInput.setVisibility(to.isVisible() ? View.VISIBLE : View.GONE);

        // The title follows the page tag. Tags not listed here leave the current title unchanged.
        switch (to.getTag()) {
            case "tag_camera_scan":
            case "tag_phone_scan":
            case "tag_camerax_scan":
                getBinding().tvCenterTitle.setText(PickupStringIds.title_scan_by_phone_camera);
                break;
            case "tag_pda_scan":
                getBinding().tvCenterTitle.setText(PickupStringIds.scan);
                break;
            case "tag_external_scan":
                getBinding().tvCenterTitle.setText(PickupStringIds.title_scan_by_external_device);
                break;
        }

        // A detached page gets the transparent scan styling and hides the general container. An
        // attached page gets the opaque styling and shows it.
        if (to.isDetached()) {
            setStatusBarColorAndStyle(ColorRes2.transparent, false);
            tintViews(ColorRes2.foreground_color, getBinding().ivTitleBack, getBinding().ivManualInput, getBinding().ivChangeScanner,
                    getBinding().tvCenterTitle);
            getBinding().containerGeneral.setVisibility(View.GONE);
        } else {
            setStatusBarColorAndStyle(ColorRes2.background_color, true);
            tintViews(ColorRes2.font_color_second, getBinding().ivTitleBack, getBinding().ivManualInput, getBinding().ivChangeScanner);
            tintViews(ColorRes2.font_color, getBinding().tvCenterTitle);
            getBinding().containerGeneral.setVisibility(View.VISIBLE);
        }
        showGuide(to.isVisible());
        // Records the tag of the scanner page being switched to.
        BizTracker.reportEventWithRatio("fm_qp_scanner", to.getTag(), 10);
    }

    public void showFeeOrWeightDialog(Context context, @NonNull PickupFeeOrderBean order) {
        // Orders that do not support weighing open no dialog.
        if (!order.supportWeigh()) {
            return;
        }
        // Declared as the weight dialog type, so the compiler accepts assigning feeDialog to it
        // and PickupParcelFeeDialog is usable as that type.
        PickupParcelWeightDialog dialog;
        // A shipping fee of 0.0 or more opens the fee dialog, and a negative fee opens the weight
        // dialog. For example, fee 0.0 opens the fee dialog and fee -1 opens the weight dialog.
        // Both send their result to presenter.calculateFee.
        if (0.0 <= order.getShippingFee()) {
            if (feeDialog == null) {
                feeDialog = new PickupParcelFeeDialog(context,
                        o -> {
                            presenter.calculateFee(o);
                        }
                );
            }
            // The dismiss listener is set again on every call, while the dialog itself keeps the
            // context it was first built with.
            feeDialog.setOnDismissListener(dialog1 -> dismissLoading());
            dialog = feeDialog;
        } else {
            if (weightDialog == null) {
                weightDialog = new PickupParcelWeightDialog(context,
                        o -> {
                            presenter.calculateFee(o);
                        }
                );
            }
            weightDialog.setOnDismissListener(dialog1 -> dismissLoading());
            dialog = weightDialog;
        }
        dialog.setOrder(order);
        dialog.show();
    }

    @Override
    public void onFeeOrderAdded(@NonNull PickupFeeOrderBean bean) {
        // Refreshes the existing row for this order. In list mode confirmAdapter is null and
        // nothing changes.
        if (confirmAdapter != null) {
            confirmAdapter.refreshOrder(bean);
        }
    }

    @Override
    public void onScanItemAdded(int index, @NonNull PickupScanResultBean result) {
        // Recounts from the presenter's full result list rather than using the index of the added
        // item.
        updateFailedCount(presenter.getScanResults().size());
    }

    @Override
    public void onFeeOrderSelected(@NonNull PickupFeeOrderBean order) {
        showFeeOrWeightDialog(this, order);
    }

    @Override
    public void onScanListChanged(int totalCount, @NonNull List<PickupFeeOrderBean> feeOrders, @NonNull List<PickupScanResultBean> scanResults) {
        // Full replacement. The confirm adapter takes the list directly, while the generic adapter
        // wraps each order as a checked item.
        if (confirmAdapter != null) {
            confirmAdapter.setOrders(feeOrders);
        } else {
            List<CheckedItem<PickupTakeDisplayEntity>> raw = new ArrayList<>();
            for (int i = 0; i < feeOrders.size(); i++) {
                raw.add(new CheckedItem<>(feeOrders.get(i), true));
            }
            listAdapter.replaceData(raw);
        }
        updateOrderCount(totalCount, presenter.getFeeOrderCount());
        updateFailedCount(scanResults.size());
    }

    @Override
    public void onFeeOrderChanged(int totalCount, @NonNull PickupFeeOrderBean bean) {
        // Adds one order, refreshes the counts, then shows a label dialog if the bean asks for
        // one.
        if (confirmAdapter != null) {
            confirmAdapter.addOrder(bean);
        } else {
            listAdapter.addData(0, new CheckedItem<>(bean, true));
            listAdapter.notifyDataSetChanged();
        }
        updateOrderCount(totalCount, presenter.getFeeOrderCount());
        // 显示运单上的提示
        showLabelDialog(bean.isShowLabel(), bean.getLabelMessage());
    }

    @Override
    public void onTaskUpdated(@NonNull PickupTaskBean pickupTaskBean, @NonNull PickupUpdateOrdersInfo result) {
        // Once the presenter reports the task updated, the result screen opens with the update
        // info.
        QuickPickupTakeResultActivity.start(this, result);
    }

    @Override
    public void onButtonStateChanged(boolean loading, boolean loadingState) {
        setLoadingVisible(loading);
        // Button spinners change only when loadingState is true. Clickability always follows
        // loading, so both buttons stay disabled during a load either way.
        if (loadingState) {
            getBinding().tvPhoneSubmit.setRefreshing(loading);
            getBinding().layoutContent.tvConfirm.setRefreshing(loading);
        }
        getBinding().tvPhoneSubmit.setClickable(!loading);
        getBinding().layoutContent.tvConfirm.setClickable(!loading);
    }


    public void handleManualInputClicked(@NonNull View v) {
        // Ignored while a submit runs. Otherwise an empty popup opens with no error tip.
        if (submitting) {
            return;
        }
        showInputPopup(null, null);
    }

    @Override
    public void onBackPressed() {
        // Back first leaves input mode, then is swallowed while a submit is running, and only then
        // closes the screen.
        if (inputMode) {
            setInputMode(false);
            return;
        }
        if (submitting) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityLifecycleManager.createBegin(this);
        // Trace info is set before super.onCreate, and initScanner later reads it through
        // getTraceInfo to choose the ZXing flags.
        setTraceInfo(ScanTraceInfo.newMultiple("fm_qp_open_rt", 4, 0));
        super.onCreate(savedInstanceState);
        // The task id comes from the launching intent and is null when the extra is absent.
        taskId = getIntent().getStringExtra("key_task_id");
        presenter = new PickupOrderPresenter(taskId, true);
        presenter.setOnSubmitStatusChangedListener((submitStatus) -> submitting = submitStatus);
        // Views and adapters are built before the scanners, and both before the presenter is
        // attached, so the first callbacks find them in place.
        initViews();
        initScanner();
        presenter.detachView(this);
        presenter.attachView(this);
        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any pending tip-hide task, then stops the presenter's outstanding requests.
        hideHint();
        presenter.cancelRequests();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    public void onViewClicked(View v) {
        // Clicks that arrive before onCreate has created the presenter are ignored.
        if (presenter == null) {
            return;
        }
        int id = v.getId();
        if (id == ViewIdResources.tv_failed_info) {
            // Opens the failed-scan screen with a copy of the presenter's scan results.
            PickupScanFailedActivity.start(v.getContext(), new ArrayList<>(presenter.getScanResults()));
        } else if (id == ViewIdResources.tv_scan) { // 触发掉PDA系统扫描
            withPhoneScanner(PdaScanner::startScan);
        } else if (id == ViewIdResources.fab_scan || id == ViewIdResources.tv_pda_scan) {
            // Starts the phone scanner when one exists. Without one, the tap returns to the
            // scanning layout.
            if (getPhoneScanner() != null) {
                getPhoneScanner().startScan();
            } else {
                setInputMode(false);
            }
        } else if (id == ViewIdResources.tvPhoneSubmit) {
            // The submit button under the scanner does not submit; it switches to the confirm-list
            // layout.
            setInputMode(true);
        } else if (id == ViewIdResources.tv_confirm) {
            // Submits only the checked orders. This depends on confirmAdapter, which initViews
            // creates in order mode.
            presenter.submitNonShopeeOrders(confirmAdapter.getCheckedFeeOrders());
        } else if (id == ViewIdResources.tv_total_amount) {
            // The deduction popup is placed at the view's screen Y minus a fixed offset, so it
            // opens above the tapped view.
            PickupHelper.showDeductFromCodPopup(
                    v, Gravity.START | Gravity.TOP,
                    getResources().getDimensionPixelSize(DimenRes.pickup_deduct_from_cod_offset_x),
                    ViewUtils.getLocationYOnScreen(v) - getResources().getDimensionPixelSize(DimenRes.pickup_deduct_from_cod_offset_y)
            );
        }
    }

    public void showLabelDialog(boolean show, String message) {
        // A label dialog is built only when the flag is set and the message is non-empty. Its
        // got-it button closes it, and it can also be cancelled.
        if (show && !TextUtils.isEmpty(message)) {
            labelDialog = new FluentDialog(this, PickupLayoutRes.dialog_label)
                    .setViewText(ViewIdResources.tv_hint, message)
                    .setViewClickListener(ViewIdResources.tv_got_it, null, true);
            labelDialog.setCancelable(true);
            labelDialog.show();
        }
    }

    @Override
    public void onStart() {
        // Begin and end calls wrap the super call so the lifecycle manager can time this phase.
        // onRestart and onResume below follow the same pattern.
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
}
