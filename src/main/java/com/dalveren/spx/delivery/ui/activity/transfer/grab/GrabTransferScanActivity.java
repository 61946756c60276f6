/*
 * Runs a scanning screen that adds parcels to a grab-transfer batch one code at a time and lists
 * the accepted ones in a bottom sheet. A code from the camera, an external scanner or the manual
 * input dialog goes through handleScannedCode, which blocks duplicates, then a locker pre-check
 * request and then a transfer request chained inside its success callback. Accepted orders go to
 * the front of scannedOrders, and lockerOrders tracks parcels still waiting in each locker group
 * for a tip header. The transfer batch id from the first accepted order is reused for later
 * requests. Finishing either closes the page with a toast or opens the result page for the
 * cross-group orders.
 */
package com.dalveren.spx.delivery.ui.activity.transfer.grab;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.common.util.EmptyUtils;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.spx.base.ui.adapter.viewbinding.BaseViewBindingAdapter;
import com.dalveren.sc.common.widget.listener.OnSingleClickListener;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.databinding.ItemDeliveryScanSuccessBinding;
import com.dalveren.spx.base.databinding.MultiScanMainBinding;
import com.dalveren.spx.base.event.IntPairEvent;
import com.dalveren.spx.base.event.TabUpdateEvent;
import com.dalveren.spx.base.helper.scan.ExternalScanner;
import com.dalveren.spx.base.helper.scan.PhoneScanner;
import com.dalveren.spx.base.helper.scan.ScannerHost;
import com.dalveren.spx.base.tracker.BizTracker;
import com.dalveren.spx.base.ui.activity.BaseScanActivity;
import com.dalveren.spx.base.utils.CommonUtils;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.base.utils.SoundPlayer;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.utils.rx.IoMainSchedulers;
import com.dalveren.spx.base.widget.dialogfragment.DeliveryInputDialogFragment;
import com.dalveren.spx.delivery.ColorRes2;
import com.dalveren.spx.delivery.DeliveryStringIds;
import com.dalveren.spx.delivery.DimenRes;
import com.dalveren.spx.delivery.DrawableRes2;
import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.delivery.bean.transfer.grab.AutoGrabTransferReq;
import com.dalveren.spx.delivery.bean.transfer.grab.AutoGrabTransferResp;
import com.dalveren.spx.delivery.bean.transfer.grab.GrabTransferOrderInfo;
import com.dalveren.spx.delivery.bean.transfer.grab.LockerPreValidateResult;
import com.dalveren.spx.delivery.event.TaskClearEvent;
import com.dalveren.spx.delivery.network.NetworkServices;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;
import com.dalveren.userguide.bubble.BubbleOffset;
import com.uber.autodispose.SingleSubscribeProxy;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description : 自动交接扫码页面
 */
public class GrabTransferScanActivity extends BaseScanActivity<MultiScanMainBinding> {

    /**
     * Stays null until the first successful transfer response supplies it, then is sent with every
     * later transfer request.
     */
    public String transferTaskBatchId;
    /**
     * Created in setupBottomSheet, so it is null until onCreate has run initScannerLayout;
     * addScannedOrder depends on it.
     */
    public GrabTransferScanActivity.GrabTransferAdapter adapter;
    /**
     * Kept so showLimitDialog can tell whether a limit dialog is already on screen and not stack a
     * second one.
     */
    public FluentDialog transferDialog;
    /**
     * Counts orders accepted with the cross-group return code; once it reaches 200, further ones
     * open the limit dialog instead of being added.
     */
    public int retryCount;
    /**
     * Only updateTitle sets this, so it is null until the first order is added; the manual input
     * dialog reuses it as its title.
     */
    public String scanTitle;

    /** 成功解析的待转交包裹 ArrayList 里 index 0 是最新的 */
    public final ArrayList<GrabTransferOrderInfo> scannedOrders = new ArrayList<>();

    /** 每个柜组待接收的包裹 */
    public final Map<String, LinkedHashSet<String>> lockerOrders = new HashMap<>();

    /** 请求中的单号 */
    private final Set<String> inFlightCodes = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);

    public static void start(Context context) {
        Intent intent = new Intent(context, GrabTransferScanActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void setupStatusBar() {
        ViewUtils.setStatusBarMode(this, true);
    }

    /**
     * Returns the cached default-scanner setting only in the E/F environment variant and 0
     * everywhere else. initScannerViews reads 1 as external scanner, 2 as "external if Bluetooth
     * is on", and anything else as the phone camera.
     */
    public final int getScannerVariant() {
        int defaultValue = 0;
        return (AppEnvironment.isVariantEOrF())
                ? CacheAccess.AppSettings.getNewDefaultScanner()
                : defaultValue;
    }

    /**
     * An empty code returns after the tracking event ends, with no sound and without resetScanner.
     * Any other code plays the success sound before validation, so a rejected code plays both the
     * success and the error sound.
     */
    @Override
    public void onScanned(@NonNull String code, @NonNull String handler) {
        super.onScanned(code, handler);
        BizTracker.endEvent("lm_time_scan_extra_order", handler);
        Logger2.info("GrabTransferScanActivity", "onScanQRCodeSuccess: " + code);

        if (TextUtils.isEmpty(code)) {
            return;
        }

        SoundPlayer.playScanSuccess();

        handleScannedCode(code);
    }

    /**
     * The manual input button shows only on the camera page. Only the phone and external scanner
     * tags restyle the title bar; any other tag keeps the previous styling.
     */
    @Override
    public void updatePageVisibility(com.dalveren.spx.base.helper.scan.ScannerHost oldHost, @NonNull com.dalveren.spx.base.helper.scan.ScannerHost newHost) {
        super.updatePageVisibility(oldHost, newHost);
        
        // Update manual input button visibility based on scanner host
        getBinding().ivManualInput.setVisibility(newHost.isCameraPage() ? View.VISIBLE : View.GONE);
        
        // Update the title bar style for the current scanner
        String tag = newHost.getScannerTag();
        switch (tag) {
            case "tag_phone_scan":
                getBinding().tvCenterTitle.setText(DeliveryStringIds.scan);
                updateStatusBar(ColorRes2.transparent, false);
                getBinding().containerTitle.setBackgroundResource(ColorRes2.transparent);
                tintViews(ColorRes2.foreground_color,
                        getBinding().ivTitleBack, getBinding().ivManualInput, getBinding().ivChangeScanner, getBinding().tvCenterTitle);
                break;

            case "tag_external_scan":
                getBinding().tvCenterTitle.setText(DeliveryStringIds.title_scan_by_external_device);
                updateStatusBar(ColorRes2.background_color, true);
                getBinding().containerTitle.setBackgroundResource(ColorRes2.background_color);
                tintViews(ColorRes2.notification_title_color, getBinding().tvCenterTitle);
                tintViews(ColorRes2.text_gray, getBinding().ivTitleBack, getBinding().ivChangeScanner);
                break;
        }
        // The guide bubble is requested only for the camera page, because it points at the manual
        // input button, which is hidden otherwise.
        showScanGuide(newHost.isCameraPage());
        
        // 切换时重置计时
        BizTracker.startEvent("lm_time_scan_extra_order");
    }

    public final void handleScannedCode(String code) {
        if (!isValidCode(code)) {
            Logger2.warn("GrabTransferScanActivity", "pattern check false");
            ToastUtils.showShortToast(DeliveryStringIds.manual_input_error_hint);
            SoundPlayer.playScanError();
            resetScanner();
            return;
        }

        // Duplicates are matched against orders already added or still being requested, ignoring
        // case. code is non-empty here because isValidCode passed.
        GrabTransferOrderInfo orderInfo = findScannedOrder(scannedOrders, code);
        // A code already in flight is refused as well, so a second scan that arrives before both
        // network calls finish cannot send a second request for the same parcel.
        if (orderInfo != null || inFlightCodes.contains(code)) {
            Logger2.info("GrabTransferScanActivity", "have in scanned list : " + code);
            ToastUtils.showShortToast(DeliveryStringIds.parcel_has_been_picked_up);
            SoundPlayer.playScanError();
        } else {
            // The code stays in inFlightCodes until the pre-check request fails or the transfer
            // request ends, whatever its result.
            inFlightCodes.add(code);
            requestLockerInfo(code);
        }

        // Runs on every path, including duplicates, so the scanner host leaves its processing
        // state and can take the next code.
        resetScanner();
    }

    /**
     * Walks the list from the newest order and returns the first id that matches ignoring case, or
     * null if none matches. orderId must not be null, since equalsIgnoreCase is called on it.
     */
    public final GrabTransferOrderInfo findScannedOrder(@NonNull List<GrabTransferOrderInfo> scannedOrderInfos, String orderId) {
        for (GrabTransferOrderInfo orderInfo : scannedOrderInfos) {
            if (orderId.equalsIgnoreCase(orderInfo.getOrderId())) {
                return orderInfo;
            }
        }

        return null;
    }

    /**
     * Checks only that the code is non-empty, so a blank string such as " " passes and is sent to
     * the server.
     */
    public final boolean isValidCode(String code) {
        return !TextUtils.isEmpty(code);
    }

    /**
     * Both the submit button and the general confirm button end scanning through the same
     * finishScanning path.
     */
    public void setupClickListeners() {
        showScanLayout();
        getBinding().ivTitleBack.setOnClickListener(v -> {
            Activity activity = ViewUtils.findActivity(v);
            if (activity != null) {
                activity.finish();
            }
        });
        getBinding().tvSubmit.setOnClickListener(v -> finishScanning());
        getBinding().tvGeneralConfirm.setOnClickListener(v -> finishScanning());
    }


    public void showManualInputDialog() {
        getPageHelper().showInputDialog("", this, scanTitle,
                true, new DeliveryInputDialogFragment.OnInputNumberListener() {
                    @Override
                    public boolean validate(String input) {
                        // Each manually typed code goes through the same path as a scanned code,
                        // with an empty handler tag for tracking.
                        onScanned(input, "");
                        return false;
                    }

                    @Override
                    public void onCancel() {
                        getBinding().llBottomSheet.setVisibility(View.VISIBLE);
                        getBinding().tvFinishScanBottomSheet.setVisibility(View.VISIBLE);
                        withLegacyScanner(PhoneScanner::resume);
                    }
                });
        // While the dialog is open, the bottom sheet and finish button are hidden and the camera
        // is paused; onCancel shows them again and resumes it.
        getBinding().llBottomSheet.setVisibility(View.GONE);
        getBinding().tvFinishScanBottomSheet.setVisibility(View.GONE);
        withLegacyScanner(PhoneScanner::pause);
    }

    public final void setupBottomSheet() {
        getBinding().llBottomSheet.setVisibility(View.VISIBLE);
        getBinding().tvFinishScanBottomSheet.setVisibility(View.VISIBLE);
        getBinding().ivEmptyList.setVisibility(scannedOrders.isEmpty() ? View.VISIBLE : View.INVISIBLE);
        getBinding().tvSubmit.setVisibility(View.GONE);

        getBinding().tvScannedCount.setText(buildScannedCountText());

        getBinding().tvFinishScanBottomSheet.setText(getResources().getString(DeliveryStringIds.finish_scanning));

        // Sizes the camera scan box so it fills half the screen minus 155dp. For example, on a
        // 2000 px tall screen where 155dp comes to 310 px, the box is 1000 − 310 = 690 px high.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        int screenHeight = displayMetrics.heightPixels;
        int desiredHeight = (int) (screenHeight * 0.5f);
        int bottomSheetHeight = ViewUtils.dp2px(this, 155f);
        int targetHeight = desiredHeight - bottomSheetHeight;

        getBinding().zxingView.getScanBoxView().setRectHeight(targetHeight);

        BottomSheetBehavior<View> bottomSheetBehavior = BottomSheetBehavior.from(getBinding().llBottomSheet);
        // The sheet cannot be hidden, and with fit-to-contents off it has a real half-expanded
        // stop at half the parent height, which it opens at.
        bottomSheetBehavior.setHideable(false);
        bottomSheetBehavior.setFitToContents(false);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);
        bottomSheetBehavior.setHalfExpandedRatio(0.5f);
        bottomSheetBehavior.setPeekHeight(getResources().getDimensionPixelSize(DimenRes.vertical_height_4));

        // The initial offset fields live in the callback object, so the first onSlide call of the
        // page fixes the baseline for every later drag.
        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            public float initialDragOffset = 0f; // 初始偏移量
            public boolean isInitialOffsetSet = false;

            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // The camera is paused only while the list covers the screen fully; dragging,
                // settling, half-expanded and collapsed states all resume it.
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    withLegacyScanner(PhoneScanner::pause);
                } else {
                    withLegacyScanner(PhoneScanner::resume);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                if (!isInitialOffsetSet) {
                    initialDragOffset = slideOffset;
                    isInitialOffsetSet = true;
                }

                // At or below the baseline offset, the flash tip and checkbox stay fully visible.
                // Above it, they fade linearly and reach zero at offset 0.6. For example, with a
                // baseline of 0.2 and an offset of 0.4, alpha is 1 − 0.2 / 0.4 = 0.5.
                if (slideOffset <= initialDragOffset) {
                    getBinding().tvFlashTipBottomSheet.animate().alpha(1.0f).setDuration(0).start();
                    getBinding().checkBoxBottomSheet.animate().alpha(1.0f).setDuration(0).start();
                } else {
                    float alpha = 1.0f - ((slideOffset - initialDragOffset) / (0.6f - initialDragOffset));
                    getBinding().tvFlashTipBottomSheet.animate().alpha(alpha).setDuration(0).start();
                    getBinding().checkBoxBottomSheet.animate().alpha(alpha).setDuration(0).start();
                }
            }
        });

        getBinding().tvFinishScanBottomSheet.setOnClickListener(view -> finishScanning());

        // A new adapter replaces any earlier one and is attached to the list inside the bottom
        // sheet, with the list's padding cleared.
        adapter = new GrabTransferAdapter();
        RecyclerView recyclerView = getBinding().llBottomSheet.findViewById(ViewIds.rv_transfer_list);
        recyclerView.setPadding(0, 0, 0, 0);
        recyclerView.setAdapter(adapter);
    }

    public final void initScannerLayout() {
        setupBottomSheet();
    }

    /**
     * Shows the flash controls inside the bottom sheet and hides the layout without a bottom
     * sheet, so the sheet variant is the only one on screen.
     */
    public final void showScanLayout() {
        getBinding().checkBoxBottomSheet.setVisibility(View.VISIBLE);
        getBinding().tvFlashTipBottomSheet.setVisibility(View.VISIBLE);
        getBinding().clWithoutBottomSheet.setVisibility(View.GONE);
    }

    /**
     * Builds both scanners on every start and chooses only which one opens first. The phone
     * scanner is given the bottom sheet's flash checkbox and tip, the same views that onSlide
     * fades.
     */
    public final void initScannerViews() {
        getBinding().ivManualInput.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                showManualInputDialog();
            }
        });

        getBinding().ivChangeScanner.setOnClickListener(this::handleChangeScannerClicked);
        FragmentManager fragmentManager = getSupportFragmentManager();

        // The change-scanner button gets a click handler but stays hidden, so users cannot switch
        // scanners from this page.
        getBinding().ivChangeScanner.setVisibility(View.GONE);

        PhoneScanner.PhoneScannerBuilder phoneScannerBuilder = new PhoneScanner.PhoneScannerBuilder(
                this, fragmentManager, getBinding().containerPhoneScan, getBinding().zxingView);
        phoneScannerBuilder.setCheckBox(getBinding().checkBoxBottomSheet);
        phoneScannerBuilder.setTipView(getBinding().tvFlashTipBottomSheet);
        PhoneScanner phoneScanner = phoneScannerBuilder
                .setPageName("lm_multi_scan_page")
                .setUserType(getTrackingExtra())
                .create();

        ExternalScanner externalScanner = new ExternalScanner
                .Builder(fragmentManager, getBinding().containerNonPhoneScan, getBinding().etExternalInput)
                .setPageName("lm_multi_scan_page")
                .setUserType(getTrackingExtra())
                .build();

        // With variant 2, the external scanner is used only if Bluetooth reports enabled; with
        // variant 1 it is always used; otherwise the phone camera opens first.
        boolean useBluetooth = (getScannerVariant() == 2) ? CommonUtils.isBluetoothEnabledSafe()
                : (getScannerVariant() == 1);

        initLegacyScanners(useBluetooth ? externalScanner : phoneScanner, phoneScanner,
                null, externalScanner);
    }

    /**
     * Order matters here: initScannerLayout creates the adapter and the bottom sheet before any
     * scan can reach addScannedOrder, and the scanners are built last, once the views they use are
     * set up.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        initScannerLayout();
        setupClickListeners();
        initScannerViews();
        ActivityLifecycleManager.createEnd(this);
    }

    /**
     * The singular string is used for 0 and 1 and the plural for larger counts. The colour and the
     * 1.14× size span cover as many leading characters as the count has digits, which matches the
     * number only when the localized text starts with it. For example, 12 gives "12 orders" with
     * the first two characters styled.
     */
    public final CharSequence buildScannedCountText() {
        int count = scannedOrders.size();
        String text = (count <= 1) ? getString(DeliveryStringIds.x_order, count)
                : getString(DeliveryStringIds.x_orders, count);

        String countStr = String.valueOf(count);
        String originalText = text;

        SpannableString spannableString = new SpannableString(originalText);
        spannableString.setSpan(
                new ForegroundColorSpan(Color.parseColor("#EE4D2D")),
                0, countStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(
                new RelativeSizeSpan(1.14f),
                0, countStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    public void updateTitle() {
        scanTitle = getString(DeliveryStringIds.searching_qs_code) + "(" + scannedOrders.size() + ")";
        getBinding().tvTitle.setText(scanTitle);
        // The title goes into the dialog's stored options even when the dialog is closed, and is
        // applied directly when it is showing, so an open manual input dialog shows the new count
        // at once.
        if (getPageHelper().getDialog() != null) {
            getPageHelper().getDialog().setTitleOptions(true, scanTitle);
        }
        if (getPageHelper().isDialogShowing()) {
            getPageHelper().getDialog().applyTitle(true, scanTitle);
        }
        // Submit is enabled only after at least one order has been added.
        getBinding().tvSubmit.setEnabled(scannedOrders.size() > 0);
    }

    /**
     * Clears the current host's processing flag so it accepts the next code, and restarts the
     * timing event that onScanned ends.
     */
    public final void resetScanner() {
        ScannerHost current = getCurrentPage();
        if (current != null) {
            current.setProcessing(false);
        }
        BizTracker.startEvent("lm_time_scan_extra_order");
    }

    /**
     * An empty group name, which requestLockerInfo passes when the pre-check did not strictly
     * succeed, skips the pending-list update and only adds the order.
     */
    public void addScannedOrder(@NonNull GrabTransferOrderInfo orderInfo, String name) {
        if (!TextUtils.isEmpty(name)) {
            // remove added orders from locker order pending list
            LinkedHashSet<String> pendingOrders = lockerOrders.get(name);
            if (pendingOrders != null) {
                pendingOrders.remove(orderInfo.getOrderId());
                // Orders scanned earlier are removed again because cacheLockerGroup adds the
                // server's full shipment list before each transfer, and that list can bring back
                // ids already accepted. For example, pending {X, Y, Z} with Y scanned earlier
                // becomes {Z} when X is added.
                for (GrabTransferOrderInfo item : scannedOrders) {
                    pendingOrders.remove(item.getOrderId());
                }
            }

            // A group with no pending parcels left is dropped, so the tip header only names groups
            // that still have parcels to collect.
            if (EmptyUtils.isEmptyCollection(pendingOrders)) {
                lockerOrders.remove(name);
            }
        }

        // Inserting at index 0 keeps the newest order first, which is the order the list shows.
        scannedOrders.add(0, orderInfo);
        updateTitle();
        getBinding().tvScannedCount.setText(buildScannedCountText());
        getBinding().tvFinishScanBottomSheet.setEnabled(!scannedOrders.isEmpty());
        getBinding().ivEmptyList.setVisibility(scannedOrders.isEmpty() ? View.VISIBLE : View.INVISIBLE);

        // The header is rebuilt on every add, so its text and visibility follow the current
        // lockerOrders.
        adapter.setHeaderView(createLockerTipsView());
        adapter.replaceData(scannedOrders);
    }

    /**
     * Called when the user finishes scanning.
     */
    public void finishScanning() {
        // Same-group orders are only counted; only cross-group order ids are passed on. For
        // example, three same-group and two cross-group orders open the result page with 3 and the
        // two ids.
        ArrayList<String> filteredOrderList = new ArrayList<>();
        int sameGroupOrderCount = 0;

        for (GrabTransferOrderInfo orderInfo : scannedOrders) {
            if (orderInfo.isFromSameGroup()) {
                sameGroupOrderCount++;
            } else {
                filteredOrderList.add(orderInfo.getOrderId());
            }
        }

        // When no cross-group order exists, including when nothing was scanned, the page posts
        // three refresh events, shows the count of same-group orders and closes itself.
        if (EmptyUtils.isEmptyCollection(filteredOrderList)) {
            EventBus.getDefault().post(new TaskClearEvent());
            EventBus.getDefault().post(new TabUpdateEvent(101, 0));
            EventBus.getDefault().post(new IntPairEvent(4, 0));

            ToastUtils.showShortToast(getString(DeliveryStringIds.x_orders_added, sameGroupOrderCount));
            finish();
        } else {
            GrabTransferScanResultActivity.start(this, sameGroupOrderCount, filteredOrderList);
            finish();
        }
    }

    /**
     * Chains the transfer request from the pre-check's success callback, so the two calls for one
     * code never overlap. The subscription is disposed with the page through autoDispose and is
     * also kept in the page's disposables.
     */
    public final void requestLockerInfo(String orderId) {
        setLoadingVisible(true);
        addDisposables(((SingleSubscribeProxy) NetworkServices
                .getInstance()
                .getDriverService()
                .validateLockerPreCheck(orderId)
                .compose(IoMainSchedulers.ioToMainTransformer())
                .doFinally(() -> setLoadingVisible(false))
                .as(autoDispose())).subscribe((Consumer<Result>) result -> {
            // A response that is not a strict success still leads to a transfer attempt, only with
            // an empty locker group name, so a failed pre-check does not block the parcel.
            String lockerGroup = "";
            if (result.isStrictSuccess()) {
                cacheLockerGroup((LockerPreValidateResult) result.data);
                lockerGroup = ((LockerPreValidateResult) result.data).getLockerGroupName();
            }
            autoTransferOrder(lockerGroup, orderId);
        }, (Consumer<Throwable>) throwable -> {
            // Only a thrown error stops the chain; removing the code from the in-flight set lets
            // the same parcel be scanned again.
            inFlightCodes.remove(orderId);
            Logger2.error("GrabTransferScanActivity", "autoTransferOrder: ", throwable);
            ApiErrorHelper.showThrowable(throwable);
        }));
    }

    public final void autoTransferOrder(String lockerGroup, String orderId) {
        // The doFinally step clears the in-flight code on success, failure or disposal, so a
        // rejected parcel can be rescanned later.
        setLoadingVisible(true);
        ((SingleSubscribeProxy) NetworkServices
                .getInstance()
                .getDriverService()
                .autoApplyGrabTransferIn(new AutoGrabTransferReq(orderId, transferTaskBatchId))
                .compose(IoMainSchedulers.ioToMainTransformer())
                .doFinally(() -> {
                    setLoadingVisible(false);
                    inFlightCodes.remove(orderId);
                })
                .as(autoDispose())).subscribe((Consumer<Result>) result -> {
            if (result.isStrictSuccess()) {
                // Only the first strictly successful response sets the batch id, and every later
                // request carries that id.
                if (EmptyUtils.isEmptyString(transferTaskBatchId)) {
                    transferTaskBatchId = ((AutoGrabTransferResp) result.data).getTransferTaskBatchId();
                }
                // Orders accepted with a strict success are marked as same-group, which
                // finishScanning uses to leave them out of the result page.
                addScannedOrder(new GrabTransferOrderInfo(orderId, System.currentTimeMillis(), true), lockerGroup);
            } else if (result.retcode == 1310001) {
                // cross-group orders are limited to 200 per transfer
                if (retryCount >= 200) {
                    showLimitDialog();
                } else {
                    // The check comes before the increment, so exactly 200 cross-group orders are
                    // accepted. For example, with retryCount at 199 the order is added and the
                    // count becomes 200; the next one opens the limit dialog and is not added.
                    retryCount++;
                    addScannedOrder(new GrabTransferOrderInfo(orderId, System.currentTimeMillis(), false), lockerGroup);
                }
            } else {
                Logger2.info("GrabTransferScanActivity", "autoTransferOrder: " + result.message);
                // Any other return code shows the server's result as a toast and does not add the
                // order, leaving it free to scan again.
                ToastUtils.showResultToast(DrawableRes2.ic_subtract, result);
            }
        }, (Consumer<Throwable>) throwable -> {
            Logger2.error("GrabTransferScanActivity", "autoTransferOrder: ", throwable);
            ApiErrorHelper.showThrowable(throwable);
        });
    }

    public final void cacheLockerGroup(@NonNull LockerPreValidateResult lockerInfo) {
        // Nothing is cached when the response has no shipment list or no group name.
        List<String> confirmedShipments = lockerInfo.getShipmentIdList();
        if (EmptyUtils.isEmptyCollection(confirmedShipments) || TextUtils.isEmpty(lockerInfo.getLockerGroupName())) {
            return;
        }

        String lockerGroup = lockerInfo.getLockerGroupName();
        LinkedHashSet<String> pendingOrder = lockerOrders.get(lockerGroup);
        // An empty or missing set for the group is replaced by a new one; otherwise the new ids
        // are merged in. The LinkedHashSet drops repeated ids and keeps the order in which they
        // were first added.
        if (EmptyUtils.isEmptyCollection(pendingOrder)) {
            lockerOrders.put(lockerGroup, new LinkedHashSet<>(lockerInfo.getShipmentIdList()));
        } else {
            pendingOrder.addAll(confirmedShipments);
        }
    }

    public final View createLockerTipsView() {
        View root = LayoutInflater.from(this).inflate(LayoutIds.item_grab_transfer_tips, null, false);

        // Group names are joined with "/", so groups A and B give the tip text followed by " A/B";
        // the order follows the HashMap's key order.
        Set<String> lockerSet = lockerOrders.keySet();
        String tip = getString(DeliveryStringIds.plz_receive_all_parcels_from_locker_x)
                + " "
                + TextUtils.join("/", lockerSet);

        ((TextView) root.findViewById(ViewIds.tv_pending_locker_tips)).setText(tip);
        root.setOnClickListener(v -> openPendingLockers());

        // The view is always built and set as the header, but stays gone while no group has
        // pending parcels.
        root.setVisibility(hasPendingLockers() ? View.VISIBLE : View.GONE);

        return root;
    }

    public final boolean hasPendingLockers() {
        return !EmptyUtils.isEmptyMap(lockerOrders);
    }

    public final void openPendingLockers() {
        // Builds a flat list for the pending-lockers page: one name row per group followed by one
        // row for each of its pending orders. For example, {A: [1, 2]} with a single group gives
        // [name A (single), order 1, order 2].
        boolean singleLocker = lockerOrders.entrySet().size() == 1;

        ArrayList<PendingLockerInfo> list = new ArrayList<>();
        for (Map.Entry<String, LinkedHashSet<String>> entry : lockerOrders.entrySet()) {
            list.add(new PendingLockerNameInfo(entry.getKey(), singleLocker));
            for (String order : entry.getValue()) {
                list.add(new PendingLockerOrderInfo(order));
            }
        }

        PendingLockerOrdersActivity.start(this, list);
    }

    public final void showLimitDialog() {
        // Returns early when a limit dialog is still showing, so repeated over-limit scans do not
        // stack dialogs.
        if (transferDialog != null && transferDialog.isShowing()) {
            return;
        }
        String message = getString(DeliveryStringIds.can_only_transfer_x_cross_group_orders_once, 200);
        transferDialog = new FluentDialog(this, LayoutIds.dialog_notify_normal_new_no_title)
                .setViewText(ViewIds.tv_message, message)
                .bindDismissClick(ViewIds.tv_confirm, v -> {
                    if (transferDialog != null) {
                        transferDialog.dismiss();
                    }
                    // Confirming the limit dialog ends scanning at once, going through the same
                    // result-page or close path as the finish button.
                    finishScanning();
                });
        transferDialog.show();
    }

    public final void showScanGuide(boolean show) {
        if (show) {
            // The bubble points at the manual input button, and its flag key is prefixed per user
            // through CacheAccess.prefixUserKey.
            showBubbleWithCallback(CacheAccess.prefixUserKey("KEY_SCAN_GUIDE_FLAGS_SHOWN"),
                    getString(StringResourceIds.scan_input_code_move_here), getBinding().ivManualInput,
                    new BubbleOffset(0, 2), 0, 8, null);
        }
    }

    /**
     * Each lifecycle override wraps the super call in begin and end markers for the lifecycle
     * manager, with no other behaviour of its own.
     */
    @Override
    public void onRestart() {
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onStart() {
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }

    @Override
    public void onResume() {
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }

    /**
     * Binds each accepted order to a row showing its id and its scan time as a 24-hour
     * day/month/year timestamp; null items are left unbound.
     */
    public static class GrabTransferAdapter extends BaseViewBindingAdapter<GrabTransferOrderInfo, ItemDeliveryScanSuccessBinding> {
        @Override
        public void convert(@NonNull BaseViewHolder helper, @NonNull ItemDeliveryScanSuccessBinding binding, GrabTransferOrderInfo item) {
            if (item == null) {
                return;
            }

            ItemDeliveryScanSuccessBinding b = binding;
            b.tvOrderId.setText(item.getOrderId());
            b.tvScanTime.setText(FormatUtils.formatDate(item.getScannedTime(), "dd/MM/yyyy HH:mm:ss"));
        }
    }
}
