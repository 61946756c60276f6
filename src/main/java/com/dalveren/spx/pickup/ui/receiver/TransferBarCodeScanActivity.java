/*
 * Runs a scan screen that reads a transfer barcode, checks its "<id>#@<timestamp>" shape and its
 * age against server time, then submits the id to the server and opens HandoverReceiveActivity on
 * success. onCreate wires the back and PDA buttons and builds the scanners. Each scan flows
 * through onScanned into handleScanResult, which either calls submitTransfer or shows an error and
 * re-enables the scanner page through resetScanning. While a request runs, setLoading shows the
 * loading view, and canScan refuses new scans until it is hidden. Server error codes are turned
 * into messages by one of two tables, chosen by whether transfer mode is enabled.
 */
package com.dalveren.spx.pickup.ui.receiver;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.sc.common.widget.listener.OnSingleClickListener;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.bean.config.CommonConfigBean;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.common.CacheAccess;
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
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.pickup.ColorRes2;
import com.dalveren.spx.pickup.DrawableRes2;
import com.dalveren.spx.pickup.PickupStringIds;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.pickup.databinding.TransferBarcodeSacnActivityBinding;
import com.dalveren.spx.pickup.network.NetworkManager;
import com.dalveren.spx.transfer.TransferTaskRequest;
import com.dalveren.spx.transfer.TransferUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;

/**
 * Scanner selection and page handling come from BaseScanActivity; this subclass decides which
 * scanners exist, what a valid code is and what happens after a scan.
 */
public class TransferBarCodeScanActivity extends BaseScanActivity<TransferBarcodeSacnActivityBinding> {


    @Override
    public void setupStatusBar() {
        ViewUtils.setStatusBarLightMode(this, true);
    }

    // A transfer barcode has the form "<transferId>#@<timestamp>".
    public final boolean isValidTransferBarcode(String barcode) {
        // Checks shape only, not age. "T1#@123" passes. "T1#@" fails because split drops trailing
        // empty strings, leaving one part. "A#@B#@C" fails with three parts. "#@123" passes with
        // an empty id. Long.parseLong also accepts a leading sign, so "T1#@-5" passes.
        Logger2.debug("TransferBarCodeScan", "transfer barcode " + barcode);
        if (TextUtils.isEmpty(barcode)) {
            return false;
        }
        if (!barcode.contains("#@")) {
            return false;
        }
        // '#' and '@' are not regex metacharacters, so this split matches the literal separator.
        String[] split = barcode.split("#@");
        if (split.length != 2) {
            return false;
        }

        String timeString = split[1];
        try {
            // The parsed value is only logged here; handleScanResult parses the same part again
            // once this returns true.
            long time = Long.parseLong(timeString);
            Logger2.debug("TransferBarCodeScan", "transfer barcode time: " + time);
        } catch (NumberFormatException e) {
            Logger2.warn("TransferBarCodeScan", "invalid barcode " + barcode);
            return false;
        }
        return true;
    }

    public final int getScanMode() {
        // The cached setting is compared with 1 and 2 in initScanner.
        return CacheAccess.AppSettings.getNewDefaultScanner();
    }

    public final void initScanner() {
        getBinding().ivChangeScanner.setOnClickListener(this::handleChangeScannerClicked);

        FragmentManager fm = getSupportFragmentManager();

        BaseDeviceScanner scanner;
        PdaScanner pdaScanner;
        PhoneScanner phoneScanner;
        ExternalScanner externalScanner;
        CameraXScanner2 cameraXScanner;

        // Newland devices get only the PDA scanner and no scanner-switch button, so the user
        // cannot leave hardware scanning.
        if (EnvManager.isNewlandDevice) {
            getBinding().ivChangeScanner.setVisibility(View.GONE);
            pdaScanner = new PdaScanner.Builder(fm, getBinding().containerNonPhoneScan).build();
            cameraXScanner = null;
            phoneScanner = null;
            externalScanner = null;
            scanner = pdaScanner;
        } else {
            getBinding().ivChangeScanner.setVisibility(View.VISIBLE);
            CommonConfigBean commonConfigBean = ConfigManager.getInstance().getCommonConfig();
            // Without trace info the optimisation flags are forced to 0, and those zero flags then
            // reach both camera builders and shouldPromptOptimize.
            int fmCameraScanOptimizeFlags = getTraceInfo() == null ? 0 : commonConfigBean.getFmCameraScanOptimizeFlags();
            pdaScanner = null;

            PhoneScanner.PhoneScannerBuilder phoneScannerBuilder = new PhoneScanner.PhoneScannerBuilder(this, fm, getBinding().containerPhoneScan, getBinding().zxingView);
            phoneScannerBuilder.setCheckBox(getBinding().cbFlash);
            phoneScannerBuilder.setTipView(getBinding().tvFlashTip);
            phoneScannerBuilder.setFlags(fmCameraScanOptimizeFlags);
            phoneScanner = phoneScannerBuilder.setStillDetection(commonConfigBean.getAccelerationMoveThreshold(), this::silentlyFinishIfStill)
                    .setSpanInterceptor(this::retainPageSpan)
                    .setUserType(getTrackingExtra())
                    .create();

            externalScanner = new ExternalScanner.Builder(fm, getBinding().containerNonPhoneScan, getBinding().etExternalInput).build();
            // A CameraX scanner is built only when shouldPromptOptimize accepts the flags;
            // otherwise only the older phone camera scanner exists.
            if (shouldPromptOptimize(fmCameraScanOptimizeFlags)) {
                Logger2.info(TransferBarCodeScanActivity.class.getSimpleName(), "apply cameraX scanner init ...");
                CameraXScanner2.Builder cameraXScannerBuilder = new CameraXScanner2.Builder(this, fm, getBinding().containerPhoneScan, getBinding().cameraXScanView);
                cameraXScannerBuilder.setCheckBox(getBinding().cbFlash);
                cameraXScannerBuilder.setTextView(getBinding().tvFlashTip);
                cameraXScannerBuilder.setFormats(fmCameraScanOptimizeFlags);
                cameraXScannerBuilder.setStillDetection(commonConfigBean.getAccelerationMoveThreshold(), this::silentlyFinishCameraXIfStill).setSpanInterceptor(this::retainPageSpan).setUserType(getTrackingExtra());
                cameraXScanner = cameraXScannerBuilder.build();
            } else {
                cameraXScanner = null;
            }

            // The CameraX scanner is preferred as the default camera scanner whenever it was
            // built.
            scanner = cameraXScanner != null ? cameraXScanner : phoneScanner;

            // Mode 2 switches to the external scanner only when Bluetooth is on, and otherwise
            // keeps the camera default. Mode 1 switches to it unconditionally. Any other value
            // keeps the camera.
            if (getScanMode() == 2) {
                if (CommonUtils.isBluetoothEnabledSafe()) {
                    pdaScanner = null;
                    scanner = externalScanner;
                } else {
                    pdaScanner = null;
                }
            } else if (getScanMode() == 1) {
                pdaScanner = null;
                scanner = externalScanner;
            }
        }

        // The chosen scanner is passed along with every built one. Scanners not built on this
        // device are null.
        initAllScanners(scanner, phoneScanner, pdaScanner, externalScanner, cameraXScanner);
    }

    public void initActionButton() {
        // The manual PDA scan button is shown only on Newland devices, matching the only branch in
        // initScanner that builds a PdaScanner.
        if (EnvManager.isNewlandDevice) {
            getBinding().tvPdaScan.setVisibility(View.VISIBLE);
        } else {
            getBinding().tvPdaScan.setVisibility(View.GONE);
        }
        // Clicks go through OnSingleClickListener into onViewClicked, which reacts only to the PDA
        // button's id.
        OnSingleClickListener clickListener = new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                TransferBarCodeScanActivity.this.onViewClicked(view);
            }
        };
        getBinding().tvPdaScan.setOnClickListener(clickListener);
    }

    @Override
    public boolean canScan() {
        // A visible loading view means submitTransfer is waiting for the server, so further scans
        // are refused until doFinally hides it.
        return loadingView == null || loadingView.getVisibility() != View.VISIBLE;
    }

    public final void handleScanResult(String sanString) {
        AppContextHolder.onScanReceived();
        Logger2.debug("TransferBarCodeScan", "handleScanString: sanString " + sanString);
        if (isValidTransferBarcode(sanString)) {
            String[] split = sanString.split("#@");
            String transferId = split[0];
            String timeString = split[1];
            long time = Long.parseLong(timeString);
            // Age is measured on the server clock, not the device clock. For example, server time
            // 1,000,090,000 minus stamp 1,000,000,000 gives 90,000 ms, which is expired. A stamp
            // ahead of server time gives a negative age and is accepted.
            long periodMills = NetClient.getServerTime() - time;
            Logger2.debug("TransferBarCodeScan", "transfer barcode periodMills: " + periodMills);
            // The barcode is only accepted within one minute of its creation.
            if (periodMills < 60000) {
                submitTransfer(transferId);
            } else {
                showErrorTip(getString(PickupStringIds.receiver_barcode_expired));
                resetScanning();
            }
        } else {
            Logger2.info("TransferBarCodeScan", "transfer barcode pickup pattern check false");
            showErrorTip(getString(PickupStringIds.invalid_barcode));
            resetScanning();
        }
    }

    /**
     * Every failure path calls this so the current scanner page takes input again. It does nothing
     * if no page is current.
     */
    public final void resetScanning() {
        ScannerHost currentPage = getCurrentPage();
        if (currentPage != null) {
            currentPage.setUiEnabled(true);
        }
    }

    public final void submitTransfer(String transferId) {
        // Loading is shown before the request is made. doFinally hides it after success, error or
        // disposal, so canScan opens again on all three.
        setLoading(true);
        NetworkManager.getInstance().getShortTimeoutService().receiverScan(new TransferTaskRequest(transferId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    setLoading(false);
                }).as(autoDispose())
                .subscribe(result -> {
                    // On success the activity finishes before starting the handover screen with
                    // the same id, and scanning is not re-enabled because the screen is closing.
                    if (result.isStrictSuccess()) {
                        finish();
                        HandoverReceiveActivity.start(this, transferId);
                    } else {
                        // A non-strict result still reaches this branch, where the retcode picks
                        // the message.
                        showTransferError(result);
                        resetScanning();
                    }
                }, e -> {
                    ApiErrorHelper.showThrowable(e);
                    Logger2.warn("TransferBarCodeScan", "scan transfer barcode fail:" + e);
                    resetScanning();
                });
    }

    /**
     * Codes not listed return an empty string, which makes showTransferError fall back to
     * ApiErrorHelper.reportResult. 22007 is recognised only in this table.
     */
    public final String getTransferErrorMessage(int retcode) {
        switch (retcode) {
            case 22010:
                return getString(PickupStringIds.invalid_barcode);
            case 22009:
                return getString(PickupStringIds.trip_received_by_another);
            case 22007:
                return getString(PickupStringIds.receiver_task_not_assigned);
            case 21002:
                return getString(PickupStringIds.invalid_task_status);
        }
        return "";
    }

    /**
     * Codes 22010, 22009 and 21002 appear in both tables but map to different messages here, used
     * when transfer mode is off.
     */
    public final String getErrorMessage(int retcode) {
        switch (retcode) {
            case 22010:
                return getString(PickupStringIds.receiver_in_station);
            case 22009:
                return getString(PickupStringIds.receiver_has_received);
            case 21002:
                return getString(PickupStringIds.receiver_not_pending);
        }
        return "";
    }

    public final void showTransferError(Result<?> result) {
        int retcode = result.retcode;
        String msg;
        // The same server code reads differently depending on the transfer switch, so both tables
        // must stay aligned with the codes the server returns.
        if (TransferUtils.isTransferEnabled()){
            msg = getTransferErrorMessage(retcode);
        }else {
            msg = getErrorMessage(retcode);
        }
        if (TextUtils.isEmpty(msg)) {
            ApiErrorHelper.reportResult(result);
        } else {
            showErrorTip(msg);
        }
    }

    public final void showErrorTip(String msg) {
        // Errors appear as an image toast with the wrong-status icon, not as a dialog, so the
        // scanner stays usable.
        ToastUtils.showImageToast(ContextCompat.getDrawable(this, DrawableRes2.ic_status_wrong), msg);
    }

    public void setLoading(boolean isLoading) {
        setLoadingVisible(isLoading);
    }

    @Override
    public void onScanned(@NonNull String rawStrResult, @NonNull String strResult) {
        super.onScanned(rawStrResult, strResult);
        // The event is tracked only for a non-empty processed result, but the raw result is always
        // handled, even when the processed one is empty.
        if (!TextUtils.isEmpty(strResult)) {
            trackPageEvent("scanned");
        }
        // Uppercasing also changes the transferId sent to the server. Locale.US keeps letters such
        // as 'i' from taking locale-specific forms, as they would under a Turkish locale.
        handleScanResult(rawStrResult.toUpperCase(Locale.US));
    }

    public void onViewClicked(View view) {
        // Only the PDA button is handled. It records "scan_btn" and then runs
        // PdaScanner::startScan through withPhoneScanner.
        if (view.getId() == ViewIdResources.tvPdaScan) {
            trackPageEvent("scan_btn");
            withPhoneScanner(PdaScanner::startScan);
        }
    }

    @Override
    public void updatePageVisibility(ScannerHost old, @NonNull ScannerHost newPage) {
        super.updatePageVisibility(old, newPage);
        // An unknown tag leaves the title as it was. Only the colour handling below applies to it.
        switch (newPage.getScannerTag()) {
            case "tag_phone_scan":
            case "tag_camerax_scan":
            case "tag_pda_scan":
                getBinding().tvCenterTitle.setText(PickupStringIds.scan);
                break;
            case "tag_external_scan":
                getBinding().tvCenterTitle.setText(PickupStringIds.title_scan_by_external_device);
                break;
        }
        // Camera pages get a transparent title bar with light icons and no empty layout. Other
        // pages get a solid #f6f7f8-named colour, darker tints and the empty layout.
        if (newPage.isCameraPage()) {
            updateStatusBar(ColorRes2.transparent, false);
            getBinding().containerTitle.setBackgroundColor(ContextCompat.getColor(this, ColorRes2.transparent));
            tintViews(ColorRes2.foreground_color, getBinding().ivTitleBack, getBinding().ivChangeScanner, getBinding().tvCenterTitle);
            getBinding().rlEmptyLayout.setVisibility(View.GONE);
        } else {
            updateStatusBar(ColorRes2.color_f6f7f8, true);
            getBinding().containerTitle.setBackgroundColor(ContextCompat.getColor(this, ColorRes2.color_f6f7f8));
            tintViews(ColorRes2.font_color_second, getBinding().ivTitleBack, getBinding().ivChangeScanner);
            tintViews(ColorRes2.font_color, getBinding().tvCenterTitle);
            getBinding().rlEmptyLayout.setVisibility(View.VISIBLE);
        }
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Each lifecycle callback is bracketed by ActivityLifecycleManager begin/end calls around
        // the super call, so the measured span includes the base class work.
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        // getBinding is used only after super.onCreate, then the PDA button is wired before the
        // scanners are built.
        getBinding().ivTitleBack.setOnClickListener(v -> {
            onBackPressed();
        });
        initActionButton();
        initScanner();
        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public void onRestart() {
        // Same begin/end bracketing as onCreate, with no extra work of its own.
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onResume() {
        // Same begin/end bracketing as onCreate.
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }

    @Override
    public void onStart() {
        // Same begin/end bracketing as onCreate.
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }
}
