/*
 * Runs a batch-scan screen: the caller passes a list of same-seller return orders, and the user
 * scans or types codes until each one is matched. Every code, from a camera, phone, external
 * scanner or the manual-input fragment, goes through handleScannedCode. That method looks it up
 * first in scannedList and then in pendingList, then plays a sound and either warns the user or
 * moves the matched entity into the scanned state. updateProgress refreshes every counter and
 * button after each match. finishWithResult returns the collected return order ids, either on
 * demand or as soon as the count reaches the pending total.
 */
package com.dalveren.spx.rts.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.sca.camerascanner.core.CameraScanView;
import com.dalveren.spx.base.AnimationIds;
import com.dalveren.spx.base.ColorRes2;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.bean.rts.SameSellerOrderEntity;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.helper.scan.CameraXScanner;
import com.dalveren.spx.base.helper.scan.ExternalScanner;
import com.dalveren.spx.base.helper.scan.PhoneScanner;
import com.dalveren.spx.base.helper.scan.ScannerHost;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.base.network.NetClient;
import com.dalveren.spx.base.ui.activity.BaseScanActivity;
import com.dalveren.spx.base.ui.fragment.ScanManualInputFragment;
import com.dalveren.spx.base.utils.CommonUtils;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.base.utils.SoundPlayer;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.widget.FixZxingView;
import com.dalveren.spx.rts.databinding.ActivityReturnMultipleScanBinding;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;
import com.dalveren.userguide.bubble.BubbleOffset;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * The activity is the manual-input fragment's callback only between onStart and onStop. initViews
 * must run before either of those, because both use manualInputFragment.
 */
public class ReturnMultipleScanActivity extends BaseScanActivity<ActivityReturnMultipleScanBinding> implements ScanManualInputFragment.ScanManualInputCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    public BaseQuickAdapter<SameSellerOrderEntity, BaseViewHolder> adapter;
    public ScanManualInputFragment manualInputFragment;
    public RecyclerView recyclerView;
    /**
     * totalCount is fixed in onCreate as the size of the incoming list and is the denominator of
     * every progress string.
     */
    public int totalCount;
    /**
     * Holds the return order ids put into the result; it grows in step with scannedList, one entry
     * per successful match.
     */
    public final ArrayList<String> scannedIds = new ArrayList<>();
    /**
     * Matched entities are never removed from pendingList, so a repeat scan is caught by the
     * scannedList lookup, not by absence from this list.
     */
    public final ArrayList<SameSellerOrderEntity> pendingList = new ArrayList<>();
    /**
     * Entities already matched, in scan order; the adapter is seeded from it once in initViews and
     * then updated through addData.
     */
    public final ArrayList<SameSellerOrderEntity> scannedList = new ArrayList<>();


    /**
     * Renders one matched order per row: its return order id, an optional count suffix, and the
     * time it was scanned.
     */
    public static class ScanSuccessAdapter extends BaseQuickAdapter<SameSellerOrderEntity, BaseViewHolder> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public ScanSuccessAdapter() {
            super(LayoutIds.item_return_or_delivery_bluetooth_scan_success);
        }

        @Override
        public void convert(@NonNull final BaseViewHolder holder, SameSellerOrderEntity item) {
            // When a redirect registered on changeQuickRedirect handles the call, the body is
            // skipped; every method in this class opens with the same guard.
            if (PatchProxy.proxy(new Object[]{holder, item}, this, changeQuickRedirect, false, 18397, new Class[]{BaseViewHolder.class, SameSellerOrderEntity.class}, Void.TYPE).isSupported) {
                return;
            }
            if (item == null) {
                return;
            }

            // With an order account of 3 the row reads as the id followed by the formatted tail in
            // parentheses, e.g. "RT123 (tail)"; with 1 or less only the id is shown.
            if (item.getOrderAccount() > 1) {
                TextView tvOrderIdQs = holder.getView(ViewIds.tv_order_id);
                String tail = String.format(Locale.getDefault(), mContext.getString(StringResourceIds.format_submit_success_tail),
                        item.getOrderAccount());
                tvOrderIdQs.setText(item.getReturnOrderId() + " (" + tail + ")");
            } else {
                holder.<TextView>getView(ViewIds.tv_order_id).setText(item.getReturnOrderId());
            }

            final TextView tvScanTimeQs = holder.getView(ViewIds.tv_scan_time);
            // A scan time of 0 means none was recorded, so the current server time is shown in its
            // place.
            tvScanTimeQs.setText(FormatUtils.formatDate(item.getScanTimeMillis() == 0 ? NetClient.getServerTime() : item.getScanTimeMillis(), "dd/MM/yyyy HH:mm:ss"));

        }
    }


    /**
     * The caller gets the result through onActivityResult under "key_scanned_id_list". If the list
     * is empty, the activity finishes at once without setting a result, which the platform reports
     * as RESULT_CANCELED.
     */
    public static void startReturnMultipleScan(final Activity activity, final int requestCode,
                                               @NonNull final ArrayList<SameSellerOrderEntity> list) {
        if (PatchProxy.proxy(new Object[]{activity, new Integer(requestCode), list}, null, changeQuickRedirect, true, 18398, new Class[]{Activity.class, Integer.TYPE, ArrayList.class}, Void.TYPE).isSupported) {
            return;
        }
        final Intent intent = new Intent(activity, ReturnMultipleScanActivity.class);
        intent.putParcelableArrayListExtra("key_pending_list", list);
        activity.startActivityForResult(intent, requestCode);

    }


    /**
     * Builds the list, the click handlers and the initial texts; onCreate calls it only after
     * pendingList and totalCount are filled.
     */
    public void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18400, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        manualInputFragment = new ScanManualInputFragment();

        recyclerView = getBinding().rvGeneral;
        adapter = new ScanSuccessAdapter();
        adapter.bindToRecyclerView(recyclerView);
        // The empty view stays up until the first match is added, and showEmptyTip later anchors
        // its bubble to it.
        adapter.setEmptyView(LayoutIds.layout_bluetooth_scan_tip, recyclerView);
        adapter.replaceData(scannedList);

        getBinding().ivTitleBack.setOnClickListener(v -> onBackPressed());
        // The debouncing listener drops rapid repeat taps, so the input fragment is not opened
        // twice by one double tap.
        getBinding().tvInputCode.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                openManualInputFragment(ReturnMultipleScanActivity.this);
            }
        });
        // The submit and confirm buttons both return whatever has been scanned so far;
        // updateProgress keeps both disabled while nothing has been matched.
        getBinding().tvSubmit.setOnClickListener(v -> finishWithResult());
        getBinding().tvGeneralConfirm.setOnClickListener(v -> finishWithResult());

        getBinding().tvScanHint.setText(getString(StringResourceIds.hint_multiple_scan, totalCount));
        updateProgress();
    }

    /**
     * Picks between a CameraX-based and a ZXing-based camera scanner from the common config. In
     * both cases an external scanner is also built and one of the two is chosen as the first page.
     */
    public final void initScanner() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18401, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        getBinding().ivChangeScanner.setOnClickListener(this::handleChangeScannerClicked);
        final FragmentManager fragmentManager = getSupportFragmentManager();

        // The scanner-switch button is shown and tinted only on these variants, which matches
        // getScannerType returning a non-zero preference only there.
        if (AppEnvironment.isVariantEOrF()) {
            tintViews(ColorRes2.text_gray, getBinding().ivChangeScanner);
            getBinding().ivChangeScanner.setVisibility(View.VISIBLE);
        }
        ScannerHost msScanner;

        boolean isCaScan = CameraXScanner.isCameraXEnabled(ConfigManager.getInstance().getCommonConfig().getReturnNewCameraScanOptimizeFlag());
        if (isCaScan) {
            View animLayout = getBinding().stubImportCameraView.inflate();
            CameraXScanner.Builder cameraScanBuilder = new CameraXScanner.Builder(this,
                    fragmentManager, getBinding().containerPhoneScan, (CameraScanView) animLayout.findViewById(ViewIds.cameraScanView));
            cameraScanBuilder.setTipCheckBox(getBinding().checkBox);
            cameraScanBuilder.setTipView(getBinding().tvFlashTip);

            CameraXScanner camXScanner = cameraScanBuilder
                    .setPageName("return_multi_scan")
                    .setUserType(getTrackingExtra())
                    .build();

            final ExternalScanner externalScanner = new ExternalScanner.Builder(fragmentManager,
                    getBinding().containerNonPhoneScan, getBinding().etExternalInput)
                    .setPageName("return_multi_scan")
                    .setUserType(getTrackingExtra())
                    .build();

            // A type of 1 always starts on the external scanner. A type of 2 starts there only
            // while Bluetooth is enabled; otherwise, and for 0, the camera scanner is used. So
            // type 2 with Bluetooth off opens the camera.
            int scannerType = getScannerType();
            if (scannerType == 1 ||
            (scannerType == 2 && CommonUtils.isBluetoothEnabledSafe())) {
                msScanner = externalScanner;
            } else {
                msScanner = camXScanner;
            }
            initPhoneAndCameraScanners(msScanner, null, externalScanner, camXScanner);
        } else {
            View animLayout = getBinding().stubImportZxingView.inflate();
            PhoneScanner.PhoneScannerBuilder scannerBuilder = new PhoneScanner.PhoneScannerBuilder(this,
                    fragmentManager, getBinding().containerPhoneScan, (FixZxingView) animLayout.findViewById(ViewIds.zxingview));
            scannerBuilder.setCheckBox(getBinding().checkBox);
            scannerBuilder.setTipView(getBinding().tvFlashTip);

            PhoneScanner phoneScanner = scannerBuilder
                    .setPageName("return_multi_scan")
                    .setUserType(getTrackingExtra())
                    .create();

            final ExternalScanner externalScanner = new ExternalScanner.Builder(fragmentManager,
                    getBinding().containerNonPhoneScan, getBinding().etExternalInput)
                    .setPageName("return_multi_scan")
                    .setUserType(getTrackingExtra())
                    .build();

            int scannerType = getScannerType();

            // This ternary is the same rule as in the CameraX branch: 2 depends on Bluetooth, 1
            // always picks the external scanner, and anything else picks the phone scanner.
            if (scannerType == 2 ? CommonUtils.isBluetoothEnabledSafe() : scannerType == 1) {
                msScanner = externalScanner;
            } else {
                msScanner = phoneScanner;
            }

            initLegacyScanners(msScanner, phoneScanner, null, externalScanner);
        }
    }

    /**
     * Outside variants E and F this always yields 0, so those builds always open on the camera or
     * phone scanner.
     */
    public final int getScannerType() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18402, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        return AppEnvironment.isVariantEOrF() ? CacheAccess.AppSettings.getNewDefaultScanner() : 0;
    }

    @Override
    public void onScanned(@NonNull String scanCode, @NonNull String scannerTag) {
        if (PatchProxy.proxy(new Object[]{scanCode, scannerTag}, this, changeQuickRedirect, false, 18403, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The base class sees every callback, including empty ones; only non-empty codes go on to
        // matching here.
        super.onScanned(scanCode, scannerTag);
        LegacyLogUtils.logWarn("MultipleScanActivity", "handleScanResult: " + scanCode);
        if (TextUtils.isEmpty(scanCode)) {
            return;
        }

        // The keyboard is closed so the external input field does not keep the soft input open
        // after a hardware scan.
        ViewUtils.hideSoftInput(getCurrentFocus());
        handleScannedCode(scanCode, scannerTag);
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18404, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        // The callback is set here and cleared in onStop, so the fragment cannot reach a stopped
        // activity.
        manualInputFragment.setCallback(this);
        ActivityLifecycleManager.startEnd(this);
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18405, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStop();
        manualInputFragment.clearCallback();
    }

    /**
     * onCreate reads the pending list before any view or scanner setup, because initViews uses
     * totalCount in its hint text.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 18399, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        final ArrayList<SameSellerOrderEntity> list = getIntent().getParcelableArrayListExtra("key_pending_list");
        // Without a pending list there is nothing to match, so the activity closes before any
        // views or scanners are set up.
        if (list == null || list.isEmpty()) {
            finish();
            // createEnd is also called on the early exit, so every createBegin stays paired with
            // an end.
            ActivityLifecycleManager.createEnd(this);
            return;
        }
        pendingList.addAll(list);
        totalCount = pendingList.size();

        initViews();
        initScanner();
        ActivityLifecycleManager.createEnd(this);
    }

    /**
     * Order of checks: format validity, then already scanned, then pending. A code found in both
     * lists is reported as already scanned. Every path except the final match also ends with
     * stopScanner.
     */
    public final void handleScannedCode(String scanCode, @NonNull String scannerTag) {
        if (PatchProxy.proxy(new Object[]{scanCode, scannerTag}, this, changeQuickRedirect, false, 18409, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // 判断扫描的单号是否合法
        if (!isValidCode(scanCode)) {
            // An invalid code shows an error and restarts scanning, without touching either list.
            LegacyLogUtils.logFatal("MultipleScanActivity", "pattern check false");
            ToastUtils.showShortToast(StringResourceIds.manual_input_error_hint);
            SoundPlayer.playScanError();
            stopScanner();
            return;
        }
        // 在已扫描列表中查找
        final SameSellerOrderEntity recordEntity = findEntity(scannedList, scanCode);
        // 在待扫描列表中查找
        final SameSellerOrderEntity listEntity = findEntity(pendingList, scanCode);

        Log.d("MultipleScanActivity", "checkAndHandleResult: pendingEntity " + listEntity);
        // The scanned-list check comes first, so a second scan of an order that is still in
        // pendingList gets the "already picked up" toast instead of being counted twice.
        if (recordEntity != null) {
            //scanCode有在已扫描表中，提示已扫描
            LegacyLogUtils.logWarn("MultipleScanActivity", "have in scanned list : " + scanCode);
            ToastUtils.showShortToast(StringResourceIds.parcel_has_been_picked_up);
            SoundPlayer.playScanError();
        } else {
            // A well-formed code that matches no order in this batch gets a blocking dialog rather
            // than a toast; its confirm button only dismisses it.
            if (listEntity == null) {
                // scanCode既不在已扫描表，也不在待扫描表中，预设弹窗
                new FluentDialog(this, LayoutIds.dialog_notify_normal)
                        .setTextResource(ViewIds.tv_title, StringResourceIds.title_scan_failed)
                        .setTextResource(ViewIds.tv_message, StringResourceIds.hint_scan_failed)
                        .setTextResource(ViewIds.tv_confirm, StringResourceIds.ok)
                        .setViewVisibility(ViewIds.tv_cancel, View.GONE)
                        .setOnClickListener(ViewIds.tv_confirm, null)
                        .show();
                SoundPlayer.playScanError();
            } else {
                //scanCode有在待扫描表中，则把listEntity扔入已扫描表
                SameSellerOrderEntity item = listEntity;
                // The scan time is stored on the shared entity, so the adapter row shows this time
                // and not the fallback server time.
                item.setScanTimeMillis(NetClient.getServerTime());
                scannedList.add(item);
                scannedIds.add(item.getReturnOrderId());
                updateProgress();
                ViewUtils.hideSoftInput(getCurrentFocus());

                SoundPlayer.playScanSuccess();

                // With 5 pending orders, the fifth match finishes at once with all 5 ids. The
                // return skips addData and stopScanner, since the screen is closing.
                if (scannedIds.size() >= pendingList.size()) {
                    finishWithResult();
                    return;
                }
                adapter.addData(item);
            }
        }
        // Reached after a duplicate, an unknown code or a non-final match; the scanner is switched
        // off from scanning until something switches it back on.
        stopScanner();
    }

    /**
     * Matching is case-insensitive against any of three ids: return order id, third-party tracking
     * number or SLS tracking number. The first entity that matches wins, and null is returned when
     * none does. A null id field simply fails equalsIgnoreCase.
     */
    public final SameSellerOrderEntity findEntity(@NonNull ArrayList<SameSellerOrderEntity> list, String text) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{list, text}, this, changeQuickRedirect, false, 18410, new Class[]{ArrayList.class, String.class}, SameSellerOrderEntity.class);
        if (result.isSupported) {
            return (SameSellerOrderEntity) result.result;
        }
        for (SameSellerOrderEntity entity : list) {
            if (text.equalsIgnoreCase(entity.getReturnOrderId()) || text.equalsIgnoreCase(entity.getThirdPartyTrackingNum()) || text.equalsIgnoreCase(entity.getSlsTrackingNumber())) {
                return entity;
            }
        }
        return null;
    }

    /**
     * getCurrentPage may return null before any scanner page is active, and the method then does
     * nothing.
     */
    public final void stopScanner() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18408, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ScannerHost scanner = getCurrentPage();
        if (scanner != null) {
            scanner.setScanning(false);
        }
    }

    @Override
    public void onRestart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18425, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    public final boolean isValidCode(String scanCode) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{scanCode}, this, changeQuickRedirect, false, 18407, new Class[]{String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // A code passes if it meets the length rule. Service-point accounts also accept codes that
        // pass the RT-to number check.
        return StringCheckUtil.isLengthValid(scanCode) ||
                (AccountManager.getInstance().isServicePointFunction() && StringCheckUtil.isRtToNumber(scanCode));
    }

    /**
     * Refreshes every progress display from the two lists. With 2 of 5 matched, the scan info ends
     * in "(2/5)" and the highlighted progress reads "2/5".
     */
    public void updateProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18411, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        String scanInfo = getString(StringResourceIds.searching_qs_code) + "("  + scannedList.size() + "/" + totalCount + ")";
        getBinding().tvScanInfo.setText(scanInfo);

        // The info is always stored on the fragment so it can show it when opened later, but it is
        // pushed to the fragment's screen only while the fragment is attached and not hidden.
        manualInputFragment.setMultipleScanInfo(true, scanInfo);
        if (manualInputFragment.isAdded() && !manualInputFragment.isHidden()) {
            manualInputFragment.showMultipleScanInfo(true, scanInfo);
        }

        // Both finishing buttons stay disabled until at least one id has been collected, so a
        // manual finish never returns an empty list.
        getBinding().tvSubmit.setEnabled(scannedIds.size() > 0);

        String progress = getString(StringResourceIds.external_device_scan_number_progress) + " " + scannedList.size() + "/" + totalCount;
        String progressNum = scannedList.size() + "/" + totalCount;
        ViewUtils.setHighlightText(getBinding().tvGeneralProgress, progress, progressNum);


        getBinding().tvGeneralConfirm.setEnabled(scannedIds.size() > 0);


    }

    /**
     * Called when the visible scanner page changes. It sets the manual-input button, the title,
     * the title background and the status bar from the newly shown page.
     */
    @Override
    public void updatePageVisibility(ScannerHost hideScanner, @NonNull ScannerHost showScanner) {
        if (PatchProxy.proxy(new Object[]{hideScanner, showScanner}, this, changeQuickRedirect, false, 18419, new Class[]{ScannerHost.class, ScannerHost.class}, Void.TYPE).isSupported) {
            return;
        }
        super.updatePageVisibility(hideScanner, showScanner);

        // Manual code entry is offered only on camera pages; the external-device page has its own
        // input field.
        getBinding().tvInputCode.setVisibility(showScanner.isCameraPage() ? View.VISIBLE : View.GONE);

        switch (showScanner.getScannerTag()) {
            case "tag_camera_scan":
            case "tag_phone_scan":
            case "tag_camerax_scan":
                getBinding().tvCenterTitle.setText(StringResourceIds.scan);
                getBinding().containerTitle.setBackgroundResource(ColorRes2.foreground_color);

                updateStatusBar(ColorRes2.foreground_color, true);
                break;
            case "tag_external_scan":
                getBinding().tvCenterTitle.setText(StringResourceIds.title_scan_by_external_device);
                getBinding().containerTitle.setBackgroundResource(ColorRes2.background_color);

                updateStatusBar(ColorRes2.background_color, true);
                break;
            // A tag outside these four leaves the title and colors as they were.
            default:
                break;
        }

        scheduleEmptyTip(showScanner.isCameraPage());
    }

    /**
     * On non-camera pages, a tip is posted for one second later. It is shown only if nothing has
     * been scanned by then.
     */
    public final void scheduleEmptyTip(boolean isCameraScan) {
        if (PatchProxy.proxy(new Object[]{new Byte(isCameraScan ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 18420, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (isCameraScan) {
            return;
        }
        // The delay is posted on the title view, so it runs on the main thread with the view's
        // handler.
        getBinding().containerTitle.postDelayed(this::showEmptyTip,
                TimeUnit.SECONDS.toMillis(1));
    }

    /**
     * The check is repeated when the delayed call runs, because a match may have landed during the
     * second of waiting.
     */
    public final void showEmptyTip() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18418, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (adapter.getData().isEmpty()) {
            View emptyView = adapter.getEmptyView();
            // The bubble points at the scan icon inside the empty view when that layout has one,
            // and otherwise at the whole empty view.
            View anchor = emptyView.findViewById(ViewIds.iv_scan) != null
                    ? emptyView.findViewById(ViewIds.iv_scan) : emptyView;

            String key = CacheAccess.prefixUserKey("key_delivery_multi_scan_empty");
            String text = getString(StringResourceIds.pickup_empty_hint);
            showBubble(key, text, anchor, new BubbleOffset(0, 1), 0, 10);
        }
    }

    /**
     * The caller receives the scanned ids in scan order with RESULT_OK. A plain back press skips
     * this, so the caller then gets the default canceled result and no ids.
     */
    public final void finishWithResult() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18412, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Intent data = new Intent().putStringArrayListExtra("key_scanned_id_list", scannedIds);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18406, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // While the manual-input fragment is visible, back only closes it and resumes the phone
        // scanner; it does not leave the screen.
        if (manualInputFragment.isVisible()) {
            onCancel();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Shows the manual-input fragment with a slide animation and pauses the legacy phone scanner
     * so camera scans do not arrive while typing.
     */
    public final void showInputFragment() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18413, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // The fragment instance is reused, so it is added only the first time; adding an
        // already-added fragment again would throw.
        if (!manualInputFragment.isAdded()) {
            ft.add(ViewIds.layout_content, manualInputFragment);
        }
        ft.setCustomAnimations(AnimationIds.in_fragment_downtoup, AnimationIds.out_fragment_uptodown,
                AnimationIds.in_fragment_downtoup, AnimationIds.out_fragment_uptodown);
        ft.show(manualInputFragment);
        // State loss is allowed so the fragment can still be shown if the click arrives after the
        // activity's state has been saved.
        ft.commitAllowingStateLoss();
        withLegacyScanner(PhoneScanner::pause);
    }

    /**
     * Typed codes are upper-cased and trimmed, then matched like a phone-scanner result.
     */
    @Override
    public void onConfirm(String srcText) {
        if (PatchProxy.proxy(new Object[]{srcText}, this, changeQuickRedirect, false, 18414, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        final String text = srcText.toUpperCase();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        handleScannedCode(text.trim(), "tag_phone_scan");
    }

    @Override
    public void onCancel() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18415, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // 输入框未隐藏时启动动画
        if (!manualInputFragment.isHidden()) {
            ft.setCustomAnimations(AnimationIds.in_fragment_downtoup, AnimationIds.out_fragment_uptodown,
                    AnimationIds.in_fragment_downtoup, AnimationIds.out_fragment_uptodown);

            // The fragment is removed rather than hidden, so showInputFragment adds it again on
            // the next open.
            ft.remove(manualInputFragment);
            ft.commit();
        }
        // The phone scanner is resumed even when the fragment was already hidden, which undoes the
        // pause done in showInputFragment.
        withLegacyScanner(PhoneScanner::resume);
    }

    @Override
    public void onFragmentPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18417, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        getBinding().tvInputCode.setEnabled(true);
    }

    /**
     * While the fragment is resumed, the manual-input button is disabled, and onFragmentPause
     * enables it again.
     */
    @Override
    public void onFragmentResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18416, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        getBinding().tvInputCode.setEnabled(false);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18426, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }

    /**
     * Static entry point used by the debounced input-code click; it only calls showInputFragment
     * on the given activity.
     */
    public static void openManualInputFragment(ReturnMultipleScanActivity returnMultipleScanActivity) {
        if (PatchProxy.proxy(new Object[]{returnMultipleScanActivity}, null, changeQuickRedirect, true, 18424, new Class[]{ReturnMultipleScanActivity.class}, Void.TYPE).isSupported) {
            return;
        }
        returnMultipleScanActivity.showInputFragment();
    }
}
