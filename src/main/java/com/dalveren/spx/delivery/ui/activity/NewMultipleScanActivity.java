/*
 * Runs a scanning screen that collects parcel IDs in one of three modes chosen by the "from"
 * extra: "transfer", "receive", or, when neither, a pending-list mode fed by the
 * "key_pending_list" extra. Each scan enters through onScanned and is checked for format and
 * duplicates in checkAndHandleScanResult. It then goes either to the server (transfer and receive,
 * via submitScanRequest and buildScanResultMapper) or to the SameAddressPresenter, which calls
 * back into showSameAddressDetail. The lists scannedIds, scannedOrders, transferOrders and
 * pendingOrders are shared state read by the counters, the bottom-sheet list and the result
 * intents. onCreate must attach the presenter and read the intent before it builds the list and
 * the scanners, because those steps read the mode flags. finishScanning ends a session: transfer
 * returns its orders directly, receive submits a batch accept, and pending mode asks the
 * presenter, whose callbacks set the result.
 */
package com.dalveren.spx.delivery.ui.activity;

import com.dalveren.spx.base.utils.KeyboardUtils;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.sc.common.widget.listener.OnSingleClickListener;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;
import com.dalveren.spx.base.bean.delivery.SameAddressOrderEntity;
import com.dalveren.spx.base.bean.photo.ExtraVideoInfoBean;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.databinding.MultiScanMainBinding;
import com.dalveren.spx.base.DimenResourceIds;
import com.dalveren.spx.base.event.SignalEvent;
import com.dalveren.spx.base.DrawableRes2;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ColorRes2;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.helper.scan.ExternalScanner;
import com.dalveren.spx.base.helper.scan.PhoneScanner;
import com.dalveren.spx.base.helper.scan.ScannerHost;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.network.NetClient;
import com.dalveren.spx.base.tracker.BizTracker;
import com.dalveren.spx.base.ui.activity.BaseScanActivity;
import com.dalveren.spx.base.utils.CommonUtils;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.base.utils.SoundPlayer;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.utils.rx.IoMainSchedulers;
import com.dalveren.spx.base.widget.dialogfragment.DeliveryInputDialogFragment;
import com.dalveren.spx.delivery.bean.transfer.CreateReceiveTransferReq;
import com.dalveren.spx.delivery.bean.transfer.ReceiveTransferValidationReq;
import com.dalveren.spx.delivery.bean.transfer.TransferOrder;
import com.dalveren.spx.delivery.contract.presenter.MultipleScanPresenter;
import com.dalveren.spx.delivery.contract.SameAddressPresenter;
import com.dalveren.spx.delivery.contract.SameAddressView;
import com.dalveren.spx.delivery.event.TaskSyncEvent;
import com.dalveren.spx.delivery.network.NetworkServices;
import com.dalveren.spx.delivery.repo.LastMileRepository;
import com.dalveren.spx.delivery.ui.adapter.TransferOrderListAdapter;
import com.dalveren.android.picturepicker.utils.ActivityUtils;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;
import com.dalveren.userguide.bubble.BubbleOffset;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class NewMultipleScanActivity extends BaseScanActivity<MultiScanMainBinding> implements SameAddressView {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "NewMultipleScanActivity";
    /**
     * Created only in setupBottomSheet, so it stays null in pending mode.
     */
    public com.google.android.material.bottomsheet.BottomSheetBehavior<android.widget.LinearLayout> bottomSheetBehavior;

    /**
     * Pending-mode launcher: the list is stored under "key_pending_list" and no "from" extra is
     * set, so initFromIntent takes the branch that requires this list to be non-empty.
     */
    public static void startForResultWithPending(Activity activity, int requestCode, @NonNull ArrayList<SameAddressOrderEntity> pendingList) {
        Intent intent = new Intent(activity, NewMultipleScanActivity.class);
        intent.putParcelableArrayListExtra("key_pending_list", pendingList);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Starts for a result with only the "from" extra, which selects transfer mode for "transfer"
     * and receive mode for "receive".
     */
    public static void startForResultFromSource(Activity activity, int requestCode, String from, ArrayList<String> pendingList) {
        Intent intent = new Intent(activity, NewMultipleScanActivity.class);
        intent.putExtra("from", from);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startFromSource(Activity activity, String from) {
        Intent intent = new Intent(activity, NewMultipleScanActivity.class);
        intent.putExtra("from", from);
        activity.startActivity(intent);
    }

    /**
     * Number of pending orders, set only in initFromIntent's pending branch; it stays 0 in
     * transfer and receive modes, so the progress line reads "n/0" there.
     */
    public int totalCount;
    /**
     * Handle of the latest scan validation; submitScanRequest disposes it before starting another,
     * and onDestroy disposes it last.
     */
    public Disposable submitDisposable;
    /**
     * Returns 0 unless the variant check passes, in which case the cached default-scanner setting
     * is returned; setupScannerViews picks the external scanner when this is 1, or when it is 2
     * and Bluetooth is enabled.
     */
    public final int getBatchLimit() {
        int defaultScanner = 0;
        if (AppEnvironment.isVariantEOrF()) {
            defaultScanner = CacheAccess.AppSettings.getNewDefaultScanner();
        }
        return defaultScanner;
    }
    /**
     * IDs accepted in this session. In transfer and receive modes new IDs go in at index 0, as in
     * transferOrders, so position i in both lists is the same parcel; the delete callback in
     * setupBottomSheet removes by that shared index. Receive validation also sends this list to
     * the server.
     */
    public final ArrayList<String> scannedIds = new ArrayList<>();
    /**
     * Orders the caller expects, copied from the intent in pending mode; a scan matching one is
     * routed to the presenter, and reaching this count ends the session.
     */
    public final ArrayList<SameAddressOrderEntity> pendingOrders = new ArrayList<>();
    /**
     * Entities scanned so far, used for duplicate detection. Transfer and receive scans append
     * here while the other lists prepend, so its order does not match transferOrders.
     */
    public final ArrayList<SameAddressOrderEntity> scannedOrders = new ArrayList<>();
    public final SameAddressPresenter presenter = new MultipleScanPresenter();
    public RecyclerView recyclerView;
    public BaseQuickAdapter<SameAddressOrderEntity, BaseViewHolder> scanSuccessAdapter;
    public String fromSource;
    /**
     * Counter text built in updateCounters and reused as the manual input dialog title.
     */
    public String progressText;
    /**
     * Validated parcels shown in the bottom-sheet list, newest first.
     */
    public final ArrayList<TransferOrder> transferOrders = new ArrayList<>();
    /**
     * Set from the "from" extra in initFromIntent; at most one of the two flags is true.
     */
    public boolean isTransferMode;
    public boolean isReceiveMode;
    public TransferOrderListAdapter transferOrderAdapter;

    @Override
    public void setupStatusBar() {
        ViewUtils.setStatusBarLightMode(this, true);
    }

    @Override
    public void setLoadingVisible(boolean visible) {
        super.setLoadingVisible(visible);
    }

    /**
     * Checks run in order: an invalid code is rejected before any lookup, and an ID already in
     * scannedOrders is rejected before any server call, so an accepted ID is not sent to the
     * server again. In transfer and receive modes every valid new code goes to the server whether
     * or not it is pending; pendingOrders is consulted only in the remaining mode.
     */
    public final void checkAndHandleScanResult(String content) {
        if (!isValidOrderCode(content)) {
            LegacyLogUtils.logFatal(TAG, "pattern check false");
            ToastUtils.showShortToast(StringResourceIds.manual_input_error_hint);
            SoundPlayer.playScanError();
            clearPhotos();
            return;
        }

        // Both lookups run before branching; pendingEntity is used only in pending mode.
        SameAddressOrderEntity scannedEntity = findOrderById(scannedOrders, content);
        SameAddressOrderEntity pendingEntity = findOrderById(pendingOrders, content);
        Log.d(TAG, "checkAndHandleResult: pendingEntity " + pendingEntity);

        if (scannedEntity != null) {
            LegacyLogUtils.logWarn(TAG, "have in scanned list : " + content);
            ToastUtils.showShortToast(StringResourceIds.parcel_has_been_picked_up);
            SoundPlayer.playScanError();
        } else if (isTransferMode) {
            Single<Result<DeliveryOrderBean>> single = validateTransferOrder(content);
            submitScanRequest(content, single);
        } else if (isReceiveMode) {
            // The receive check sends every ID accepted so far along with the new one.
            ReceiveTransferValidationReq validationReq = new ReceiveTransferValidationReq(content, scannedIds);
            Single<Result<DeliveryOrderBean>> single = validateReceiveTransfer(validationReq);
            submitScanRequest(content, single);
        } else if (pendingEntity != null) {
            // Returns before clearPhotos: the presenter answers through showSameAddressDetail,
            // which resumes the scanner itself unless the session finishes.
            presenter.updateSameAddressOrder(pendingEntity, content);
            return;
        } else {
            // No mode matched and the code is not pending: a one-button dialog reports the
            // failure.
            new FluentDialog(this, LayoutIds.dialog_notify_normal_new)
                    .setViewTextRes(ViewIds.tv_title, StringResourceIds.title_scan_failed)
                    .setViewTextRes(ViewIds.tv_message, StringResourceIds.hint_scan_failed)
                    .setViewTextRes(ViewIds.tv_confirm, StringResourceIds.ok)
                    .setViewVisibility(ViewIds.tv_cancel, View.GONE)
                    .setViewClickListener(ViewIds.tv_confirm, null)
                    .show();
            SoundPlayer.playScanError();
        }
        // In transfer and receive modes this runs right after the request is subscribed, not after
        // it returns, so scanning resumes while validation is still in flight.
        clearPhotos();
    }

    /**
     * Validates via the receive endpoint, then on strict success fetches the order detail for the
     * shipment ID carried in the request.
     */
    public final Single<Result<DeliveryOrderBean>> validateReceiveTransfer(ReceiveTransferValidationReq requestBody) {
        String orderId = requestBody.getShipmentId();
        return NetworkServices.getInstance().getDeliveryService()
                .validateReceiveTransfer(requestBody)
                .flatMap(buildScanResultMapper(orderId));
    }

    /**
     * Transfer-apply validation chained to the detail lookup for the same order ID.
     */
    public final Single<Result<DeliveryOrderBean>> validateTransferOrder(String orderId) {
        return NetworkServices.getInstance().getDeliveryService()
                .validateTransferApply(orderId)
                .flatMap(buildScanResultMapper(orderId));
    }

    /**
     * Linear, case-insensitive search returning the first entity whose delivery order ID matches,
     * or null when none does; targetId must be non-null because equalsIgnoreCase is called on it.
     */
    public final SameAddressOrderEntity findOrderById(@NonNull List<SameAddressOrderEntity> orders,
                                                      String targetId) {
        for (SameAddressOrderEntity orderEntity : orders) {
            if (targetId.equalsIgnoreCase(orderEntity.getDeliveryOrderId())) {
                return orderEntity;
            }
        }
        return null;
    }

    /**
     * Fetches order detail with the "scan_transfer" source tag; submitScanRequest needs its
     * tracking number and receiver address.
     */
    public final Single<Result<DeliveryOrderBean>> queryDeliveryOrder(String orderId) {
        return LastMileRepository.getInstance()
                .getDeliveryCommonOrderDetail(
                        orderId,
                        true,
                        null,
                        "scan_transfer"
                );
    }

    /**
     * Builds the flatMap step shared by both validators. A failed validation becomes a Result with
     * null data but the same retcode and message, so submitScanRequest sees a non-success and
     * reports that message; only a strict success goes on to the detail query.
     */
    public final Function<Result<Object>, SingleSource<Result<DeliveryOrderBean>>> buildScanResultMapper(final String orderId) {
        return new Function<Result<Object>, SingleSource<Result<DeliveryOrderBean>>>() {
            @Override
            public SingleSource<Result<DeliveryOrderBean>> apply(Result<Object> scanResult) throws Exception {
                if (!scanResult.isStrictSuccess()) {
                    Result<DeliveryOrderBean> clone = new Result<>(null, scanResult.retcode, scanResult.message);
                    return Single.just(clone);
                }
                return queryDeliveryOrder(orderId);
            }
        };
    }

    /**
     * Transfer and receive modes show their own checkbox and tip and hide the normal scan panel;
     * pending mode does the opposite.
     */
    public final void updateScanViewVisibility() {
        getBinding().transferScanCheckBox.setVisibility(isTransferOrReceiveMode() ? View.VISIBLE : View.GONE);
        getBinding().transferScanTipView.setVisibility(isTransferOrReceiveMode() ? View.VISIBLE : View.GONE);
        getBinding().normalScanPanel.setVisibility(isTransferOrReceiveMode() ? View.GONE : View.VISIBLE);
    }

    /**
     * Called only in transfer and receive modes. Shows the list panel and confirm button, labels
     * the button by mode, sizes the scan box, configures the bottom sheet, and builds
     * transferOrderAdapter with a delete callback.
     */
    public final void setupBottomSheet() {
        getBinding().transferListPanel.setVisibility(View.VISIBLE);
        getBinding().btnTransferConfirm.setVisibility(View.VISIBLE);
        getBinding().transferEmptyView.setVisibility(transferOrders.isEmpty() ? View.VISIBLE : View.INVISIBLE);

        getBinding().tvTransferCount.setText(String.valueOf(scannedIds.size()));
        if (isTransferMode) {
            getBinding().btnTransferConfirm.setText(getResources().getString(StringResourceIds.parcel_transfer_finish_scan));
        } else if (isReceiveMode) {
            getBinding().btnTransferConfirm.setText(getResources().getString(StringResourceIds.confirm_accept));;
        }
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        // The scan box gets half the screen height minus 155 dp for the text below it; for a 2400
        // px screen where 155 dp is 465 px that gives 1200 - 465 = 735 px.
        int maxScanRectHeight = (int) (dm.heightPixels * 0.5f);
        int descriptionTextHeight = ViewUtils.dpToPx(this, 155.0f);

        getBinding().scannerView.getScanBoxView().setRectHeight(maxScanRectHeight - descriptionTextHeight);
        bottomSheetBehavior = com.google.android.material.bottomsheet.BottomSheetBehavior.from(getBinding().bottomSheet);
        bottomSheetBehavior.setHideable(false);
        // With fitToContents off the half-expanded state is used: the sheet opens at half height
        // and cannot be hidden, only collapsed to the peek height.
        bottomSheetBehavior.setFitToContents(false);
        bottomSheetBehavior.setState(com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HALF_EXPANDED);
        bottomSheetBehavior.setHalfExpandedRatio(0.5f);
        bottomSheetBehavior.setPeekHeight(getResources().getDimensionPixelSize(DimenResourceIds.vertical_height_4));

        bottomSheetBehavior.addBottomSheetCallback(new com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback() {
            // The first slide offset seen becomes the fading baseline; it is captured once for the
            // life of this callback.
            private boolean offsetInitialized = false;
            private float slideStartOffset;

            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Camera scanning pauses only while the sheet is fully expanded; every other
                // state, including dragging and settling, resumes it.
                if (newState ==
                        com.google.android.material
                                .bottomsheet
                                .BottomSheetBehavior.STATE_EXPANDED) {
                    withLegacyScanner((PhoneScanner scanner) -> scanner.pause());
                } else {
                    withLegacyScanner((PhoneScanner scanner) -> scanner.resume());
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                if (!offsetInitialized) {
                    offsetInitialized = true;
                    slideStartOffset = slideOffset;
                }

                float slidePosition = slideOffset - slideStartOffset;
                float minAlphaOffset = 0.6f;

                // fade the scanner views out while the sheet slides above its initial offset
                if (slideOffset <= slideStartOffset) {
                    getBinding().transferScanTipView.animate().alpha(1.0f).setDuration(0).start();
                    getBinding().transferScanCheckBox.animate().alpha(1.0f).setDuration(0).start();
                } else {
                    // Alpha falls linearly from 1 at the baseline to 0 at offset 0.6; with a
                    // baseline of 0.5, an offset of 0.55 gives 1 - 0.05 / 0.1 = 0.5.
                    getBinding().transferScanTipView
                            .animate()
                            .alpha(1.0f - slidePosition / (minAlphaOffset - slideStartOffset))
                            .setDuration(0)
                            .start();
                    getBinding().transferScanCheckBox
                            .animate()
                            .alpha(1.0f - slidePosition / (minAlphaOffset - slideStartOffset))
                            .setDuration(0)
                            .start();
                }
            }
        });

        // In transfer mode this returns the list to the caller; in receive mode it submits the
        // batch accept.
        getBinding().btnTransferConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishScanning();
            }
        });

        // The callback gets an adapter position; since transferOrders and scannedIds are both
        // prepended, one index removes the parcel from both, while scannedOrders is searched by
        // shipment ID because its order differs.
        transferOrderAdapter = new TransferOrderListAdapter(this, transferOrders, fromSource, pos -> {
            if (pos >= 0 && pos < transferOrders.size()) {
                // The item is read before transferOrders.remove so its shipment ID is still
                // available.
                if (transferOrderAdapter.getItem(pos) != null) {
                    for (int j = 0; j < scannedOrders.size(); j++) {
                        final SameAddressOrderEntity entity = scannedOrders.get(j);
                        if (entity == null || TextUtils.isEmpty(entity.getDeliveryOrderId())) {
                            continue;
                        }
                        if (entity.getDeliveryOrderId().equals(transferOrderAdapter.getItem(pos).getShipmentId())) {
                            scannedOrders.remove(entity);
                            break;
                        }
                    }
                }
                transferOrders.remove(pos);
                // An int argument selects List.remove(int), removing by index rather than by
                // value.
                scannedIds.remove(pos);
                // Refreshes the sheet and counters once all three lists agree again; false selects
                // the plain count form.
                refreshScannedState();
                updateCounters(false);
            }
        });
        ((RecyclerView) getBinding().transferListPanel.findViewById(ViewIds.rv_transfer_list)).setAdapter(transferOrderAdapter);;
    }

    /**
     * Any "from" value other than "transfer" or "receive", or none, means pending mode, where a
     * missing or empty list closes the screen.
     */
    public final void initFromIntent() {
        fromSource = getIntent().getStringExtra("from");
        if ("transfer".equals(fromSource)) {
            isTransferMode = true;
        } else if ("receive".equals(fromSource)) {
            isReceiveMode = true;
        }

        // Transfer and receive modes build the bottom sheet and progress line and never read
        // "key_pending_list".
        if (isTransferOrReceiveMode()) {
            setupBottomSheet();
            updateProgressText();
        } else {
            ArrayList<SameAddressOrderEntity> pendingList =
                    getIntent().getParcelableArrayListExtra("key_pending_list");

            if (pendingList == null || pendingList.isEmpty()) {
                finish();
                return;
            }

            pendingOrders.addAll(pendingList);
            // totalCount fixes the progress denominator; it does not shrink as orders are scanned.
            totalCount = pendingOrders.size();

            getBinding().tvMultipleScanHint.setText(getString(StringResourceIds.hint_multiple_scan, totalCount));
            // true selects the "(scanned/total)" counter form, e.g. "(0/5)" at start.
            updateCounters(true);
        }
    }

    public final boolean isTransferOrReceiveMode() {
        return isTransferMode || isReceiveMode;
    }

    /**
     * Builds both scanners and hands them to the base class with the first argument as the active
     * one. The phone scanner uses the transfer checkbox and tip in transfer and receive modes,
     * matching the views updateScanViewVisibility shows. The change-scanner icon appears only when
     * the same variant check as getBatchLimit passes.
     */
    public final void setupScannerViews() {
        getBinding().ivManualInput.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                handleManualInputClicked(v);
            }
        });

        getBinding().ivChangeScanner.setOnClickListener(
                (View view) -> handleChangeScannerClicked(view)
        );
        FragmentManager fm = getSupportFragmentManager();

        int visibility = AppEnvironment.isVariantEOrF() ? View.VISIBLE : View.GONE;

        getBinding().ivChangeScanner.setVisibility(visibility);

        PhoneScanner.PhoneScannerBuilder builder = new PhoneScanner.PhoneScannerBuilder(
                this,
                fm,
                getBinding().phoneScanContainer,
                getBinding().scannerView);

        builder.setCheckBox(isTransferOrReceiveMode() ? getBinding().transferScanCheckBox : getBinding().scanCheckBox);
        builder.setTipView(isTransferOrReceiveMode() ? getBinding().transferScanTipView : getBinding().scanTipView);
        PhoneScanner phoneScanner = builder.setPageName("lm_multi_scan_page").setUserType(getTrackingExtra()).create();

        ExternalScanner externalScanner =
                new ExternalScanner.Builder(fm, getBinding().externalScanContainer, getBinding().externalScanView)
                        .setPageName("lm_multi_scan_page")
                        .setUserType(getTrackingExtra())
                        .build();

        // With getBatchLimit() as 2 the external scanner starts only when Bluetooth is on; as 1 it
        // always starts; any other value, including the default 0, starts the phone scanner.
        boolean canUseExternal = getBatchLimit() == 2
                ? CommonUtils.isBluetoothEnabledSafe()
                : getBatchLimit() == 1;

        initLegacyScanners(
                canUseExternal ? externalScanner : phoneScanner,
                phoneScanner,
                null,
                externalScanner
        );
    }

    /**
     * Reads the mode flags and scannedOrders set by initFromIntent, so it runs after it in
     * onCreate. Back closes the activity found from the view; both finish buttons share
     * finishScanning.
     */
    public void setupListAndClicks() {
        updateScanViewVisibility();

        recyclerView = getBinding().rvScannedOrders;

        scanSuccessAdapter = new ScanSuccessAdapter();
        scanSuccessAdapter.bindToRecyclerView(recyclerView);
        // The empty view holds the scan icon that updateEmptyListGuide anchors its bubble to.
        scanSuccessAdapter.setEmptyView(LayoutIds.layout_bluetooth_scan_tip, recyclerView);
        scanSuccessAdapter.replaceData(scannedOrders);

        getBinding().ivBack.setOnClickListener(v -> {
            Activity activity = ActivityUtils.getActivity(v);
            if (activity != null) {
                activity.finish();
            }
        });

        getBinding().btnFinish.setOnClickListener(v -> {
            finishScanning();
        });

        getBinding().btnExternalFinish.setOnClickListener(v -> {
            finishScanning();
        });
    }

    /**
     * && binds tighter than ||: a code passes if its length check passes, or if the account has
     * the service-point function and the code passes isRtToNumber.
     */
    public final boolean isValidOrderCode(String scanResult) {
        return StringCheckUtil.isLengthValid(scanResult)
                || AccountManager.getInstance().isServicePointFunction()
                && StringCheckUtil.isRtToNumber(scanResult);
    }

    /**
     * Upload state is shown only through the loading indicator.
     */
    @Override
    public void setUploadEnabled(boolean enabled) {
        setLoadingVisible(enabled);
    }

    /**
     * Presenter callback: hides loading and closes the screen without setting a result here.
     */
    @Override
    public void showPhotoPreview() {
        setLoadingVisible(false);
        finish();
    }

    /**
     * Unpauses the current scanner page and starts the timer that onScanned ends; called after
     * each handled scan so the next one is timed.
     */
    @Override
    public void clearPhotos() {
        ScannerHost currentPage = getCurrentPage();
        if (currentPage != null) {
            currentPage.setPaused(false);
        }
        BizTracker.startEvent("lm_time_scan_extra_order");
    }

    /**
     * Every scan, device or manual, enters here. The timer ends with the scan source before empty
     * results are dropped, and the keyboard is hidden before the code is checked.
     */
    @Override
    public void onScanned(@NonNull String result, @NonNull String source) {
        super.onScanned(result, source);
        BizTracker.endEvent("lm_time_scan_extra_order", source);
        LegacyLogUtils.logWarn(TAG, "onScanQRCodeSuccess: " + result);

        if (TextUtils.isEmpty(result)) {
            return;
        }

        KeyboardUtils.hideKeyboard(getWindow().getDecorView());
        checkAndHandleScanResult(result);
    }

    /**
     * Runs when the active scanner page changes. Camera pages (phone or CameraX tag) get a
     * transparent bar with foreground-colored icons; the external page gets an opaque background,
     * gray icons and a title-colored title; any other tag leaves the bar as it was. The manual
     * input icon and the guide bubble follow supportsManualInput.
     */
    @Override
    public void updatePageVisibility(ScannerHost oldPage, @NonNull ScannerHost newPage) {
        super.updatePageVisibility(oldPage, newPage);
        getBinding().ivManualInput.setVisibility(newPage.supportsManualInput() ? View.VISIBLE : View.GONE);
        String tag = newPage.getTag();
        switch (tag) {
            case "tag_phone_scan":
            case "tag_camerax_scan":
                getBinding().tvTitle.setText(StringResourceIds.scan);
                setStatusBarColorAndStyle(ColorRes2.transparent, false);
                getBinding().titleBar.setBackgroundResource(ColorRes2.transparent);
                tintViews(
                        ColorRes2.foreground_color,
                        getBinding().ivBack,
                        getBinding().ivManualInput,
                        getBinding().ivChangeScanner,
                        getBinding().tvTitle);
                break;
            case "tag_external_scan":
                getBinding().tvTitle.setText(StringResourceIds.title_scan_by_external_device);
                setStatusBarColorAndStyle(
                        ColorRes2.background_color, true);
                getBinding().titleBar.setBackgroundResource(
                        ColorRes2.background_color);
                tintViews(
                        ColorRes2.notification_title_color,
                        getBinding().tvTitle);
                tintViews(
                        ColorRes2.text_gray,
                        getBinding().ivBack,
                        getBinding().ivChangeScanner);
                break;
        }
        showScanGuide(newPage.supportsManualInput());
        // Restarts the scan timer for the new page.
        BizTracker.startEvent("lm_time_scan_extra_order");
    }

    /**
     * Opens the manual input dialog titled with progressText; each entry goes through onScanned
     * with an empty source. While it is open the phone scanner is paused and, in transfer and
     * receive modes, the list panel and confirm button are hidden; onCancel restores both and
     * resumes scanning.
     */
    public void handleManualInputClicked(@NonNull View v) {
        getPageHelper().showInputDialog("",
                this, progressText, true, new DeliveryInputDialogFragment.OnInputNumberListener() {
                    @Override
                    public boolean validate(String input) {
                        onScanned(input, "");
                        return false;
                    }

                    @Override
                    public void onCancel() {
                        getBinding().transferListPanel.setVisibility(isTransferOrReceiveMode() ? View.VISIBLE : View.INVISIBLE);
                        getBinding().btnTransferConfirm.setVisibility(!isTransferOrReceiveMode() ? View.INVISIBLE : View.VISIBLE);
                        withLegacyScanner((PhoneScanner scanner) -> scanner.resume());
                    }
                });

        if (isTransferOrReceiveMode()) {
            getBinding().transferListPanel.setVisibility(View.GONE);
            getBinding().btnTransferConfirm.setVisibility(View.GONE);
        }
        withLegacyScanner((PhoneScanner scanner) -> scanner.pause());
    }

    /**
     * Ends the session by mode. Transfer returns transferOrders under "scan_order_list" and closes
     * at once; receive posts the same sync events, then submits the batch accept, which closes
     * only on success; pending mode asks the presenter, whose callbacks set the result intent.
     */
    public void finishScanning() {
        if (isTransferMode) {
            Intent nIntent = new Intent();
            nIntent.putParcelableArrayListExtra("scan_order_list", transferOrders);
            setResult(RESULT_OK, nIntent);
            EventBus.getDefault().post(new TaskSyncEvent());
            EventBus.getDefault().post(new SignalEvent());
            finish();
        } else if (isReceiveMode) {
            EventBus.getDefault().post(new TaskSyncEvent());
            EventBus.getDefault().post(new SignalEvent());
            submitReceiveTransfer();
        } else {
            setLoadingVisible(true);
            presenter.showSameAddressOrders(scannedIds, scannedOrders);
        }
    }

    /**
     * Sends all scannedIds as one accept request, with loading shown until it ends. A strict
     * success toasts the server message and closes; any other result or an error is reported and
     * the screen stays open.
     */
    public final void submitReceiveTransfer() {
        setLoadingVisible(true);
        CreateReceiveTransferReq req = new CreateReceiveTransferReq(scannedIds);
        NetworkServices.getInstance().getDeliveryService()
                .batchAcceptTransfer(req)
                .doOnSuccess(result -> {
                    if (result.isSuccess()) {
                        BizTracker.reportEventWithRatios("lm_accept_transfer_order", null, 1, req.getShipmentIdList().size());
                    }
                })
                .compose(IoMainSchedulers.ioToMainTransformer())
                .doFinally(() -> setLoadingVisible(false))
                .as(autoDispose())
                .subscribe(new Consumer<Result<Object>>() {
                    @Override
                    public void accept(Result<Object> result) throws Exception {
                        if (result.isStrictSuccess()) {
                            ToastUtils.showIconToast(DrawableRes2.ic_success_22, result.message);
                            finish();
                        } else {
                            ApiErrorHelper.reportResult(result);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ApiErrorHelper.showThrowable(throwable);
                    }
                });
    }

    /**
     * Highlights the "scanned/total" part of the external-scanner progress line, e.g. "3/5"; the
     * external finish button needs at least one accepted ID.
     */
    public final void updateProgressText() {
        String progress = getString(StringResourceIds.external_device_scan_number_progress)
                + " " + scannedOrders.size() + "/" + totalCount;
        ViewUtils.setHighlightText(
                getBinding().tvExternalProgress,
                progress,
                scannedOrders.size() + "/" + totalCount);
        getBinding().btnExternalFinish.setEnabled(scannedIds.size() > 0);
    }

    /**
     * true shows scannedOrders against totalCount, as pending mode does; false shows only the
     * scannedIds count, as transfer and receive modes do. With 2 of 5 pending scanned the suffix
     * is "(2/5)"; with 3 transfer scans it is "(3)". The text also goes to the input dialog's
     * title options and, while it is showing, to its visible title.
     */
    public void updateCounters(boolean pendingCountChanged) {
        if (pendingCountChanged) {
            progressText = getString(StringResourceIds.searching_qs_code) + "(" + scannedOrders.size() + "/" + totalCount + ")";
        } else {
            progressText = getString(StringResourceIds.searching_qs_code) + "(" + scannedIds.size() + ")";
        }
        getBinding().tvScanCount.setText(progressText);
        if (getPageHelper().getInputDialog() != null) {
            getPageHelper().getInputDialog().setTitleOptions(true, progressText);
        }
        if (getPageHelper().isInputDialogShowing()) {
            getPageHelper()
                    .getInputDialog()
                    .applyTitle(
                            true,
                            progressText);
        }
        // Finishing needs at least one accepted ID.
        getBinding().btnFinish.setEnabled(scannedIds.size() > 0);
        updateProgressText();
    }

    /**
     * true points a per-user-keyed bubble at the manual input icon; false waits one second and
     * then tries the empty-list bubble.
     */
    public final void showScanGuide(boolean isScanned) {
        if (isScanned) {
            showBubbleWithCallback(
                    CacheAccess.prefixUserKey("KEY_SCAN_GUIDE_FLAGS_SHOWN"),
                    getString(StringResourceIds.scan_input_code_move_here),
                    getBinding().ivManualInput,
                    new BubbleOffset(0, 2),
                    0, 8,
                    null);
        } else {
            getBinding().titleBar.postDelayed(this::updateEmptyListGuide, TimeUnit.SECONDS.toMillis(1));
        }

    }

    /**
     * Shows a bubble only while no scanned rows exist, anchored to the iv_scan view inside the
     * empty view, or to the empty view itself when that view is absent.
     */
    public final void updateEmptyListGuide() {
        if (scanSuccessAdapter.getData().isEmpty()) {
            View emptyView = scanSuccessAdapter.getEmptyView();
            View scanIcon = emptyView.findViewById(ViewIds.iv_scan) != null ? emptyView.findViewById(ViewIds.iv_scan) : emptyView;
            showBubble(
                    CacheAccess.prefixUserKey("key_delivery_multi_scan_empty"),
                    getString(StringResourceIds.pickup_empty_hint),
                    scanIcon,
                    new BubbleOffset(0, 1),
                    0, 10);
        }
    }

    /**
     * The presenter is attached before any scan can reach it, and initFromIntent sets the mode
     * flags and lists that setupListAndClicks and setupScannerViews read; the lifecycle markers
     * bracket the whole setup.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        presenter.attachSameAddressView(this);
        initFromIntent();
        setupListAndClicks();
        setupScannerViews();
        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public void onDestroy() {
        // Clears the presenter's order data and disposes the last validation request.
        super.onDestroy();
        if (presenter != null) {
            presenter.clearSameAddressOrders();
        }
        DisposableUtils.dispose(submitDisposable);
    }

    /**
     * Presenter callback after updateSameAddressOrder matches a pending order. The entity is
     * stamped with server time, recorded and counted; once the accepted count reaches the pending
     * count the session finishes automatically, otherwise the row is added and the scanner
     * resumes. With 3 pending orders, the third match finishes without a button press.
     */
    @Override
    public void showSameAddressDetail(
            @NonNull SameAddressOrderEntity sameAddressOrderEntity,
            @NonNull String deliveryOrderId) {

        sameAddressOrderEntity.setScanTimeMillis(NetClient.getServerTime());
        scannedOrders.add(sameAddressOrderEntity);
        addScannedId(deliveryOrderId, true);

        if (scannedIds.size() >= pendingOrders.size()) {
            finishScanning();
        } else {
            scanSuccessAdapter.addData(sameAddressOrderEntity);
            clearPhotos();
        }
    }

    /**
     * Success path for pending matches: records the ID, refreshes the counters in the form chosen
     * by fromPending, hides the keyboard and plays the success sound.
     */
    public final void addScannedId(String deliveryOrderId, boolean fromPending) {
        scannedIds.add(deliveryOrderId);
        updateCounters(fromPending);
        KeyboardUtils.hideKeyboard(getWindow().getDecorView());
        SoundPlayer.playScanSuccess();
    }

    /**
     * Runs one validation at a time: any earlier request is disposed first, so only the newest
     * scan's result is applied. A strict success with a non-empty tracking number records the
     * parcel and refreshes counters and list; any other result, or an error, is reported with the
     * error sound.
     */
    public final void submitScanRequest(String targetId,
                                        @NonNull Single<Result<DeliveryOrderBean>> scanSubmitter) {
        DisposableUtils.dispose(submitDisposable);
        setLoadingVisible(true);
        this.submitDisposable = scanSubmitter.compose(IoMainSchedulers.ioToMainTransformer())
                .doFinally(() -> setLoadingVisible(false))
                .as(autoDispose())
                .subscribe(new Consumer<Result<DeliveryOrderBean>>() {
                    @Override
                    public void accept(Result<DeliveryOrderBean> scanResult) throws Exception {
                        DeliveryOrderBean deliveryOrderBean = scanResult.data;
                        if (!scanResult.isStrictSuccess()
                                || deliveryOrderBean == null
                                || TextUtils.isEmpty(deliveryOrderBean.getTrackingNumber())) {
                            ApiErrorHelper.reportResult(scanResult);
                            SoundPlayer.playScanError();
                        } else {
                            SoundPlayer.playScanSuccess();
                            // Index 0 keeps transferOrders and scannedIds aligned, which the
                            // list's delete callback relies on.
                            transferOrders.add(0, new TransferOrder(deliveryOrderBean.getTrackingNumber(), deliveryOrderBean.getReceiverAddress(), true));
                            // Appended with only the scanned ID so that later scans of it are
                            // caught as duplicates in checkAndHandleScanResult.
                            scannedOrders.add(new SameAddressOrderEntity(targetId));
                            scannedIds.add(0, targetId);
                            updateCounters(false);
                            refreshScannedState();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ApiErrorHelper.showThrowable(throwable);
                        SoundPlayer.playScanError();
                    }
                });
    }

    /**
     * Syncs the bottom sheet with transferOrders: count label, confirm enabled only with entries,
     * empty view when there are none.
     */
    public final void refreshScannedState() {
        getBinding().tvTransferCount.setText(String.valueOf(scannedIds.size()));
        getBinding().btnTransferConfirm.setEnabled(!transferOrders.isEmpty());
        getBinding().transferEmptyView.setVisibility(!transferOrders.isEmpty() ? View.INVISIBLE : View.VISIBLE);
        transferOrderAdapter.replaceData(transferOrders);
    }

    /**
     * Both presenter result callbacks return this activity's scannedIds under
     * "key_scanned_id_list" rather than the list passed in; neither closes the screen.
     */
    @Override
    public void showUploadedPhotos(ArrayList<String> scannedIdList) {
        Intent nIntent = new Intent();
        nIntent.putStringArrayListExtra("key_scanned_id_list", scannedIds);
        setResult(RESULT_OK, nIntent);
    }

    @Override
    public void showFailedPhotos(ArrayList<String> scannedIdList) {
        Intent nIntent = new Intent();
        nIntent.putStringArrayListExtra("key_scanned_id_list", scannedIds);
        setResult(RESULT_OK, nIntent);
    }

    /**
     * With videos to upload, the video info and the IDs go under the video-specific keys;
     * otherwise only the IDs, under the same key the photo callbacks use.
     */
    @Override
    public void showVideoList(
            ArrayList<ExtraVideoInfoBean> videoInfoList,
            ArrayList<String> videoNameList,
            boolean needUploadVideo) {
        if (needUploadVideo) {
            Intent nIntent = new Intent();
            nIntent.putParcelableArrayListExtra(
                    "key_scanned_video_list",
                    videoInfoList);
            nIntent.putStringArrayListExtra(
                    "KEY_RESULT_SCANNED_VIDEO_ID_LIST",
                    scannedIds);
            setResult(RESULT_OK, nIntent);
        } else {
            Intent nIntent = new Intent();
            nIntent.putStringArrayListExtra("key_scanned_id_list", scannedIds);
            setResult(RESULT_OK, nIntent);
        }
    }

    /**
     * Each lifecycle step is bracketed by begin and end calls to ActivityLifecycleManager around
     * the super call.
     */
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
     * Rows for pending-mode matches show each entity's delivery order ID and scan time; null items
     * are skipped, and a scan time of 0 falls back to the current server time at bind.
     */
    public static class ScanSuccessAdapter
            extends BaseQuickAdapter<SameAddressOrderEntity, BaseViewHolder> {
        public ScanSuccessAdapter() {
            super(LayoutIds.item_return_or_delivery_bluetooth_scan_success);
        }

        @Override
        public void convert(
                @NonNull BaseViewHolder helper,
                SameAddressOrderEntity item) {

            if (item == null) {
                return;
            }
            ((TextView) helper
                    .getView(ViewIds.tv_order_id))
                    .setText(item.getDeliveryOrderId());

            ((TextView) helper
                    .getView(ViewIds.tv_scan_time))
                    .setText(FormatUtils.formatDate(
                            item.getScanTimeMillis() == 0
                                    ? NetClient.getServerTime()
                                    : item.getScanTimeMillis(),
                            "dd/MM/yyyy HH:mm:ss"));
        }
    }
}
