/*
 * Receives handed-over orders by scanning barcodes: it reads a task id and expected order count
 * from the launching intent, builds the scanners that fit the device and the saved scan mode, and
 * hands each barcode, uppercased, to the presenter. The presenter answers through the
 * TransferScanView callbacks, which refresh the order list, the "scanned/total" counter, the
 * five-second error tip and the manual input dialog. Manual input goes through the same onScanned
 * path as hardware scans, and lastManualInput lets a rejected manual entry reopen the dialog.
 * Every exit (title back, system back, confirm) goes through finishWithResult, which shows a
 * success toast and opens the handover receive screen.
 */
package com.dalveren.spx.pickup.ui.receiver;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.sc.common.widget.listener.OnSingleClickListener;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.bean.config.CommonConfigBean;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.helper.scan.BaseDeviceScanner;
import com.dalveren.spx.base.helper.scan.CameraXScanner2;
import com.dalveren.spx.base.helper.scan.ExternalScanner;
import com.dalveren.spx.base.helper.scan.PdaScanner;
import com.dalveren.spx.base.helper.scan.PhoneScanner;
import com.dalveren.spx.base.helper.scan.ScannerHost;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.base.network.NetClient;
import com.dalveren.spx.base.ui.activity.BaseScanActivity;
import com.dalveren.spx.base.utils.CommonUtils;
import com.dalveren.spx.base.utils.EnvManager;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.widget.popup.PickupNumberInputDialog;
import com.dalveren.spx.pickup.bean.transfer.TransferOrderBean;
import com.dalveren.spx.pickup.ColorRes2;
import com.dalveren.spx.pickup.DimenRes;
import com.dalveren.spx.pickup.DrawableRes2;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.PickupStringIds;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.pickup.databinding.TransferActivitylScanBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * 交接接收-订单扫描
 */
public class TransferOrderScanActivity extends BaseScanActivity<TransferActivitylScanBinding>
        implements TransferScanView {

    /** 交接任务ID */
    public String transferTaskId;

    /** 应揽件订单数量 */
    public int orderCount;

    /** 手动搜索 */
    public String lastManualInput = null;

    /**
     * Created in onCreate with the task id and released in onDestroy; its getScannedCount drives
     * the counter, the confirm button and the exit toast.
     */
    public TransferScanOrderPresenter presenter;

    /** 订单适配器 */
    public BaseQuickAdapter<TransferOrderBean, BaseViewHolder> orderAdapter;

    /** 控制提示消息的显示和隐藏 */
    public Disposable tipDisposable;

    /** 列表区域 */
    public RecyclerView recyclerView;

    /** 是否调整过宽度 */
    public boolean widthAdjusted = false;

    /** 启动 **/
    public static void start(Context context, String transferTaskId, int orderCount) {
        // The extra keys must match the ones read in onCreate; a missing count is read there as 0.
        Intent intent = new Intent(context, TransferOrderScanActivity.class);
        intent.putExtra("transfer_task_id", transferTaskId);
        intent.putExtra("key_order_count", orderCount);
        context.startActivity(intent);
    }

    /** 状态栏 **/
    @Override
    public void setupStatusBar() {
        ViewUtils.setStatusBarLightMode(this, true);
    }

    /** 处理页面传入的数据，初始化页面和逻辑 **/
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The begin/end calls bracket the whole creation, including super.onCreate, so the
        // measured span covers view inflation and scanner setup.
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        transferTaskId = this.getIntent().getStringExtra("transfer_task_id");
        // With no count extra, total is 0 and the counter reads e.g. "3/0".
        orderCount = this.getIntent().getIntExtra("key_order_count", 0);
        getBinding().ivTitleBack.setOnClickListener(v -> finishWithResult());
        // The presenter is built before the views and scanners because onScanned and the list
        // callbacks call it directly; it is attached as view only after the adapter and scanners
        // exist.
        this.presenter = new TransferScanOrderPresenter(transferTaskId);
        initViews();
        initScanner();
        presenter.setView(this);
        ActivityLifecycleManager.createEnd(this);
    }

    /**
     * 改变扫描区域的高度
     * 
     * @param init 是否初始化调用
     * @param detached 当前页面是否为 detached 状态
     */
    public final void changeViewHeight(boolean init, boolean detached) {
        // Before the first layout pass the root height is 0, so the work is posted to run after
        // layout, when the real height is known.
        if (getBinding().rootLayout.getHeight() > 0) {
            changeViewHeightInternal(init, detached);
        }
        else {
            getBinding().rootLayout.post(() -> changeViewHeightInternal(init, detached));
        }
    }

    /**
     * 改变扫描区域的高度
     * 
     * @param init 是否初始化调用
     * @param detached 当前页面是否为 detached 状态
     */
    public void changeViewHeightInternal(boolean init, boolean detached) {
        int contentHeight = getBinding().rootLayout.getHeight();
        int titleHeight = getBinding().containerTitle.getHeight();
        // A post can still run before a valid measure; then nothing is resized, and only a warning
        // is logged.
        if (contentHeight <= 0) {
            Logger2.warn("TransferOrderScanActivity", "changeViewHeightInternal with wrong contentHeight: " + contentHeight);
            return;
        }
        int phoneOrCameraHeight = getResources().getDimensionPixelSize(DimenRes.base_phone_scan_content_height);
        // The height when not detached fills everything under the title minus one spacing; e.g. a
        // 1600 px root, a 120 px title and a 16 px space give 1464 px.
        int manualHeight = contentHeight - titleHeight - getResources().getDimensionPixelSize(DimenRes.space_8);
        // Detached pages use the fixed scan-content dimension; attached pages use the full manual
        // height computed above.
        int newHeight = detached ? phoneOrCameraHeight : manualHeight;
        if (init) {
            Logger2.debug("TransferOrderScanActivity", "changeViewHeight when init, just set to " + newHeight);
            setViewHeight(getBinding().containerPhoneScan, newHeight);
        }
        else {
            // The animation starts from the height of the opposite mode, since this path runs only
            // when the detached state has just flipped.
            int oldHeight = detached ? manualHeight : phoneOrCameraHeight;
            Logger2.debug("TransferOrderScanActivity", "changeViewHeight after init, animate from " + oldHeight + " to " + newHeight);
            animateViewHeight(getBinding().containerPhoneScan, oldHeight, newHeight);
        }
    }

    public void initViews() {
        // The PDA scan button exists only on Newland devices; elsewhere it is hidden.
        if (EnvManager.isNewlandDevice) {
            getBinding().tvPdaScan.setVisibility(View.VISIBLE);
        }
        else {
            getBinding().tvPdaScan.setVisibility(View.GONE);
        }
        recyclerView = getBinding().rvGeneral;
        this.getBinding().tvGeneralConfirm.setText(PickupStringIds.confirm);

        // 配置订单列表适配器
        orderAdapter = new TransferOrderAdapter();
        // Binding attaches the adapter to the list; the scan tip layout shows while no order has
        // been scanned.
        orderAdapter.bindToRecyclerView(recyclerView);
        orderAdapter.setEmptyView(PickupLayoutRes.layout_scan_tip, recyclerView);
        // Reset so updateOrderCount narrows the PDA button once, after the first scan.
        widthAdjusted = false;

        // 配置确定按钮
        getBinding().tvGeneralConfirm.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                finishWithResult();
            }
        });

        // One single-click listener is shared and routes through onViewClicked, which filters by
        // view id.
        OnSingleClickListener listener = new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                TransferOrderScanActivity.this.onViewClicked(v);
            }
        };

        // 配置PDA扫描按钮
        getBinding().tvPdaScan.setOnClickListener(listener);
        // 配置条码校验提示
        getBinding().tvErrorTip.setOnClickListener(v -> hideCheckTip());
    }

    /**
     * 点击事件
     * 
     * @param v View
     */
    public void onViewClicked(View v) {
        // 配置PDA扫描按钮点击事件
        if (v.getId() == ViewIdResources.tvPdaScan) {
            // Only the PDA scan button is handled; clicks from any other id do nothing.
            trackPageEvent("scan_btn");
            withPhoneScanner(PdaScanner::startScan);
        }
    }

    /**
     * 初始化各个扫描器
     */
    public final void initScanner() {
        getBinding().ivManualInput.setOnClickListener(this::handleManualInputClicked);
        getBinding().ivChangeScanner.setOnClickListener(this::handleChangeScannerClicked);
        FragmentManager fragmentManager = getSupportFragmentManager();
        BaseDeviceScanner currentIncomingScanner = null;
        // On Newland devices the PDA scanner is the only scanner, passed both as the current and
        // as the PDA scanner, and the scanner switch icon is hidden.
        if (EnvManager.isNewlandDevice) {
            getBinding().ivChangeScanner.setVisibility(View.GONE);
            PdaScanner pdaScanner = new PdaScanner.Builder(fragmentManager, this.getBinding().containerNonPhoneScan).build();
            initAllScanners(pdaScanner, null, pdaScanner, null, null);
            currentIncomingScanner = pdaScanner;
        }
        else {
            getBinding().ivChangeScanner.setVisibility(View.VISIBLE);
            CommonConfigBean commonConfig = ConfigManager.getInstance().getCommonConfig();
            // Without trace info the flags are 0, and those flags decide below whether a CameraX
            // scanner is built at all.
            int flags = getTraceInfo() == null ? 0 : commonConfig.getFmCameraScanOptimizeFlags();
            PhoneScanner.PhoneScannerBuilder phoneScanBuilder = new PhoneScanner.PhoneScannerBuilder(this,
                    fragmentManager, this.getBinding().containerPhoneScan, getBinding().zxingView);
            phoneScanBuilder.setCheckBox(getBinding().cbFlash);
            phoneScanBuilder.setTipView(getBinding().tvFlashTip);
            phoneScanBuilder.setFlags(flags);
            phoneScanBuilder.setStillDetection(commonConfig.getAccelerationMoveThreshold(), this::silentlyFinishIfStill);
            phoneScanBuilder.setSpanInterceptor(this::retainPageSpan);
            phoneScanBuilder.setUserType(getTrackingExtra());
            PhoneScanner phoneScanner = phoneScanBuilder.create();
            ExternalScanner externalScanner = new ExternalScanner.Builder(fragmentManager,
                    this.getBinding().containerNonPhoneScan, getBinding().etExternalInput).build();
            CameraXScanner2 cameraXScanner2 = null;
            if (shouldPromptOptimize(flags)) {
                Logger2.info(TransferOrderScanActivity.class.getSimpleName(), "apply cameraX scanner init ...");
                CameraXScanner2.Builder cameraScannerBuilder2 = new CameraXScanner2.Builder(this, fragmentManager,
                        this.getBinding().containerPhoneScan, this.getBinding().cameraXScanView);
                cameraScannerBuilder2.setCheckBox(getBinding().cbFlash);
                cameraScannerBuilder2.setTextView(getBinding().tvFlashTip);
                cameraScannerBuilder2.setFormats(flags);
                cameraScannerBuilder2.setStillDetection(commonConfig.getAccelerationMoveThreshold(), this::silentlyFinishCameraXIfStill);
                cameraScannerBuilder2.setSpanInterceptor(this::retainPageSpan);
                cameraScannerBuilder2.setUserType(getTrackingExtra());
                cameraXScanner2 = cameraScannerBuilder2.build();
            }
            // When a CameraX scanner was built it is preferred over the plain phone scanner as the
            // starting camera scanner.
            if (cameraXScanner2 != null) {
                currentIncomingScanner = cameraXScanner2;
            }
            else {
                currentIncomingScanner = phoneScanner;
            }
            // Mode 2 starts on the external scanner only if Bluetooth is on, otherwise on the
            // camera; mode 1 always starts external; any other value starts on the camera. In all
            // three cases the phone and external scanners are registered so the user can switch.
            if (getScanMode() == 2) {
                if (CommonUtils.isBluetoothEnabledSafe()) {
                    currentIncomingScanner = externalScanner;
                }
                initAllScanners(currentIncomingScanner, phoneScanner, null, externalScanner, cameraXScanner2);
            }
            else if (getScanMode() == 1) {
                currentIncomingScanner = externalScanner;
                initAllScanners(externalScanner, phoneScanner, null, externalScanner, cameraXScanner2);
            }
            else {
                initAllScanners(currentIncomingScanner, phoneScanner, null, externalScanner, cameraXScanner2);
            }
        }
    }

    public final int getScanMode() {
        return CacheAccess.AppSettings.getNewDefaultScanner();
    }

    @Override
    public boolean canScan() {
        // Scanning is blocked while any dialog (such as manual input) is showing.
        return !getPageHelper().isDialogShowing();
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
     * 更新订单数量显示
     */
    public final void updateOrderCount(int total, int scanned) {
        // E.g. total 20 and scanned 3 give "3/20 " followed by the order label, with "3" passed as
        // the highlighted part; a negative scanned value is shown without highlight.
        String text = scanned + "/" + total + " " + getString(PickupStringIds.order);
        if (scanned >= 0) {
            ViewUtils.setHighlightText(this.getBinding().tvGeneralProgress, text, String.valueOf(scanned));
        }
        else {
            this.getBinding().tvGeneralProgress.setText(text);
        }

        // Confirm is enabled only once at least one order has been scanned.
        getBinding().tvGeneralConfirm.setEnabled(scanned > 0);

        // With a phone scanner present, the first call with scanned > 0 shrinks the PDA button to
        // its minimum width and adds a right margin; widthAdjusted keeps this from repeating.
        if (getPhoneScanner() != null && !widthAdjusted) {
            if (scanned > 0) {
                widthAdjusted = true;
                ViewGroup.MarginLayoutParams layoutParams =
                        (ViewGroup.MarginLayoutParams) getBinding().tvPdaScan.getLayoutParams();
                layoutParams.width = getResources().getDimensionPixelSize(DimenRes.base_pda_scan_min_button_width);
                layoutParams.rightMargin = getResources().getDimensionPixelSize(DimenRes.space_8);
                getBinding().tvPdaScan.setLayoutParams(layoutParams);
            }
        }
    }

    @Override
    public void showScannedOrders(@NonNull List<TransferOrderBean> orderList) {
        // The list and the counter are refreshed here; the count comes from the presenter, not
        // from the size of the list.
        updateOrderCount(orderCount, presenter.getScannedCount());
        // The list is copied into a new ArrayList, so later changes to the presenter's list do not
        // alter the adapter's data.
        orderAdapter.setNewData(new ArrayList<>(orderList));
    }

    @Override
    public void addScannedOrder(TransferOrderBean scannedOrder) {
        updateOrderCount(orderCount, presenter.getScannedCount());
        // Inserting at position 0 keeps the newest scan at the top of the list.
        orderAdapter.addData(0, scannedOrder);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 移除延迟任务
        hideCheckTip();
        // hideCheckTip above disposes the pending five-second hide task before the presenter is
        // released.
        presenter.release();
    }

    /**
     * 完成页面并返回结果
     */
    public void finishWithResult() {
        // The screen finishes first; the toast and the next screen follow regardless of the scan
        // count.
        finish();

        if (presenter.getScannedCount() > 0) {
            // One scanned order uses the singular hint; e.g. 3 scanned switches to the plural
            // string below, each with the count formatted in.
            String handoverReceiveSuccessHint =
                    String.format(getString(PickupStringIds.receiver_scan_order_success_hint), presenter.getScannedCount());
            if (presenter.getScannedCount() > 1) {
                handoverReceiveSuccessHint = String.format(getString(PickupStringIds.receiver_scan_orders_success_hint),
                        presenter.getScannedCount());
            }
            ToastUtils.showIconToast(DrawableRes2.ic_success_white, handoverReceiveSuccessHint);
        }
        // The handover receive screen is always opened in mode 2 with this task id, even when
        // nothing was scanned.
        HandoverReceiveActivity.startWithMode(this, transferTaskId, 2);
    }

    @Override
    public void onBackPressed() {
        // Back is routed through finishWithResult, so leaving this way also opens the handover
        // receive screen.
        finishWithResult();
    }

    /**
     * 检查是否需要显示占位图标
     */
    public final void checkEmptyViewIcons() {
        if (orderAdapter.getData().isEmpty()) {
            View emptyView = orderAdapter.getEmptyView();
            if (emptyView.findViewById(ViewIdResources.iv_scan) != null) {
                emptyView.findViewById(ViewIdResources.iv_scan);
            }

            if (emptyView.findViewById(ViewIdResources.iv_empty) != null) {
                emptyView.findViewById(ViewIdResources.iv_empty);
            }
        }
    }

    // 条码校验部分
    public final void showCheckTip(String checkFailTip) {
        // Any earlier hide timer is disposed first, so each new tip stays for a full five seconds
        // instead of being hidden early by an older timer.
        DisposableUtils.dispose(tipDisposable);
        getBinding().tvErrorTip.setVisibility(View.VISIBLE);
        getBinding().tvErrorTip.setText(checkFailTip);
        tipDisposable = AndroidSchedulers.mainThread()
                .scheduleDirect(() -> getBinding().tvErrorTip.setVisibility(View.GONE), 5000L, TimeUnit.MILLISECONDS);
    }

    public final void hideCheckTip() {
        DisposableUtils.dispose(tipDisposable);
        getBinding().tvErrorTip.setVisibility(View.GONE);
    }

    @Override
    public void onScanned(@NonNull String barcode, @NonNull String source) {
        super.onScanned(barcode, source);
        // Uppercasing with Locale.US avoids locale-specific letter mapping; the dialog state is
        // passed along so the presenter knows whether manual input is open.
        presenter.handleScanString(barcode.toUpperCase(Locale.US), getPageHelper().isDialogShowing());
    }

    @Override
    public void updatePageVisibility(ScannerHost originPage, @NonNull ScannerHost currentPage) {
        super.updatePageVisibility(originPage, currentPage);
        // The manual input icon is shown only while the current scanner page is visible.
        getBinding().ivManualInput.setVisibility(currentPage.isVisible() ? View.VISIBLE : View.GONE);
        // A detached page gets a transparent status bar and title with foreground-tinted icons and
        // the no-orders empty view; an attached page uses the light grey theme and the scan tip
        // empty view.
        if (currentPage.isDetached()) {
            updateStatusBar(ColorRes2.transparent, false);
            getBinding().containerTitle.setBackgroundColor(ContextCompat.getColor(this, ColorRes2.transparent));
            tintViews(ColorRes2.foreground_color, getBinding().ivTitleBack, getBinding().ivManualInput,
                    getBinding().ivChangeScanner, getBinding().tvCenterTitle);
            // 切换为自己的空图标
            orderAdapter.setEmptyView(PickupLayoutRes.base_layout_no_orders, recyclerView);
        }
        else {
            updateStatusBar(ColorRes2.color_f6f7f8, true);
            getBinding().containerTitle.setBackgroundColor(ContextCompat.getColor(this, ColorRes2.color_f6f7f8));
            tintViews(ColorRes2.font_color_second, getBinding().ivTitleBack, getBinding().ivManualInput, getBinding().ivChangeScanner);
            tintViews(ColorRes2.font_color, getBinding().tvCenterTitle);
            // 切换为设计的空图标
            orderAdapter.setEmptyView(PickupLayoutRes.layout_scan_tip, recyclerView);
        }

        // A null origin means the first call, so the height is set without animation; afterwards
        // it changes only when the detached state flips, and then it is animated.
        if (originPage == null || originPage.isDetached() != currentPage.isDetached()) {
            changeViewHeight(originPage == null, currentPage.isDetached());
        }

        // 页面不可见时，1s 后检查一次
        delayEmptyViewCheck(currentPage.isVisible());
    }

    public void handleManualInputClicked(@NonNull View view) {
        trackPageEvent("input");
        showManualInput(null, null);
    }

    public final void delayEmptyViewCheck(boolean visible) {
        if (!visible) {
            // The check runs once, one second later, and only when the page is not visible.
            getBinding().containerTitle.postDelayed(this::checkEmptyViewIcons, TimeUnit.SECONDS.toMillis(1));
        }
    }

    public final void showManualInput(String scanString, String showErrorTip) {
        // Cleared on every open; the interceptor stores each submitted text before passing it into
        // onScanned like a hardware scan.
        lastManualInput = null;
        PickupNumberInputDialog.PickupInputParams inputParams = new PickupNumberInputDialog.PickupInputParams(new PickupNumberInputDialog(this));
        // A null initial text and error tip come from the manual input icon; showScanFailure
        // passes the rejected barcode and reason instead.
        inputParams.setInitialText(scanString);
        inputParams.setErrorTip(showErrorTip);
        inputParams.setQuickItems(AppEnvironment.getConfigValues());
        inputParams.setInterceptorLegacy(input -> {
            lastManualInput = input;
            onScanned(input, "");
            return false;
        });
        inputParams.show2(true);
    }

    @Override
    public void setLoading(boolean loading) {
        setLoadingVisible(loading);
    }

    @Override
    public void resetScanInput() {
        // Called by the presenter after a scan is handled: the scan trace is restarted and the
        // current scanner page is re-enabled if one exists.
        startScanTrace();
        ScannerHost page = getCurrentPage();
        if (page != null) {
            page.setUiEnabled(true);
        }
    }

    @Override
    public void showScanFailure(@NonNull String barcode, String errorTip) {
        Logger2.info("TransferOrderScanActivity", "handleInvalidTNMetLimit invalidTN=" + barcode + ", failReason=" + errorTip);
        // A failed barcode reopens the manual input dialog prefilled with it and showing the
        // error.
        showManualInput(barcode, errorTip);
    }

    @Override
    public void showScanMessage(@NonNull String scanString, String checkFailTip,
                                boolean isValidTn, boolean isNetError) {
        // The tip is always shown in the title area; the dialog is reopened only for the case
        // checked below.
        showCheckTip(checkFailTip);
        Logger2.debug("TransferOrderScanActivity", "showCheckFailTip scanString=" + scanString + ", mLastManualInputString="
                        + lastManualInput + ", isValidTn=" + isValidTn + ", isNetError=" + isNetError
                        + ", isInputShowing=" + getPageHelper().isDialogShowing());
        // Only when the failing code came from manual input and the dialog is still open is it
        // shown again with that input and the error text.
        if (!TextUtils.isEmpty(lastManualInput) && getPageHelper().isDialogShowing()) {
            showManualInput(lastManualInput, checkFailTip);
        }
    }

    /**
     * 订单适配器
     */
    public static class TransferOrderAdapter extends BaseQuickAdapter<TransferOrderBean, BaseViewHolder> {

        public TransferOrderAdapter() {
            super(PickupLayoutRes.item_merge_return_scan_success);
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, TransferOrderBean item) {
            // Null items are skipped, leaving the row's views as they were.
            if (item == null) {
                return;
            }
            TextView tvOrderId = holder.getView(ViewIdResources.tv_order_id);
            TextView tvScanTime = holder.getView(ViewIdResources.tv_scan_time);

            tvOrderId.setText(item.getOrderId());
            // A scan time of 0 falls back to the server clock, so rows with no recorded time show
            // the current server time.
            tvScanTime.setText(
                    FormatUtils.formatDate(item.getScanTimeMillis() == 0L ? NetClient.getServerTime() : item.getScanTimeMillis(),
                            "dd/MM/yyyy HH:mm:ss"));
        }

    }

}
