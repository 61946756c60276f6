/*
 * Runs a single-parcel return scan screen. It reads a launch mode and up to three tracking numbers
 * from the intent, builds either a CameraX or a ZXing phone scanner plus an external-device
 * scanner, and passes each scanned or typed code to a presenter or straight to a detail screen.
 * Every code goes through onScanned, which branches on the launch mode ("scan_check",
 * "group_detail_page" or none) and on format checks. Results come back through the
 * ReturnDetailView callbacks, which show an order dialog with pickup, on-hold or return actions,
 * or open another screen and finish. The isProcessing flag is set by markProcessing and cleared by
 * resetScan, and it pauses scanning while a dialog is up so that repeat scans are dropped.
 */
package com.dalveren.spx.rts.ui.activity;

import com.dalveren.sc.common.util.ViewUtils;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.internal.DebouncingOnClickListener;

import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.common.util.NetworkUtils2;
import com.dalveren.sca.camerascanner.core.CameraScanView;
import com.dalveren.spx.base.AnimationIds;
import com.dalveren.spx.base.ColorRes2;
import com.dalveren.spx.base.DrawableRes2;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.bean.ScanTraceInfo;
import com.dalveren.spx.base.bean.config.CommonConfigBean;
import com.dalveren.spx.base.bean.rts.ReturnOrderBean;
import com.dalveren.spx.base.bean.rts.SameSellerOrderInfo;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.event.DefaultIntEvent;
import com.dalveren.spx.base.event.TabUpdateEvent;
import com.dalveren.spx.base.helper.scan.CameraXScanner;
import com.dalveren.spx.base.helper.scan.ExternalScanner;
import com.dalveren.spx.base.helper.scan.PhoneScanner;
import com.dalveren.spx.base.helper.scan.ScannerHost;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.base.ui.activity.BaseScanActivity;
import com.dalveren.spx.base.ui.fragment.ScanManualInputFragment;
import com.dalveren.spx.base.utils.CommonUtils;
import com.dalveren.spx.base.utils.FeatureToggles;
import com.dalveren.spx.base.utils.SoundPlayer;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.widget.CustomItemView;
import com.dalveren.spx.base.widget.FixZxingView;
import com.dalveren.spx.base.widget.dialog.CustomDialog;
import com.dalveren.spx.base.widget.popup.CustomPopWindow;
import com.dalveren.spx.rts.RtsLayouts;
import com.dalveren.spx.rts.RtsViewIds;
import com.dalveren.spx.rts.StringResources;
import com.dalveren.spx.rts.bean.TakeOrderParams;
import com.dalveren.spx.rts.contract.ReturnDetailView;
import com.dalveren.spx.rts.contract.ReturnOrderContract;
import com.dalveren.spx.rts.contract.presenter.ReturnScanPresenter;
import com.dalveren.spx.rts.databinding.ActivityReturnScanBinding;
import com.dalveren.spx.rts.network.NetworkManager;
import com.dalveren.spx.rts.ui.activity.recipient.ReturnSelectMultipleParcelActivity;
import com.dalveren.spx.rts.ui.activity.recipient.ReturnSelectOnHoldReasonActivity;
import com.dalveren.spx.rts.ui.activity.recipient.ReturnSelectRecipientNewTypeActivity;
import com.dalveren.spx.rts.utils.ReturnRecipientUtils;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves both as the view the presenter reports results to and as the callback target of the
 * manual input fragment, so scanned and typed codes share one handling path.
 */
public class ReturnScanActivity extends BaseScanActivity<ActivityReturnScanBinding> implements ReturnDetailView, ScanManualInputFragment.ScanManualInputCallback {

    /**
     * Created once in initViews but attached only by showInputFragment and removed by onCancel, so
     * code that touches it checks isAdded, isHidden or isVisible first.
     */
    public ScanManualInputFragment manualInputFragment;

    /**
     * Built on the first showToast call and reused after that; later calls replace only the
     * message and the two button actions.
     */
    public CustomDialog errorDialog = null;

    /**
     * Built on the first showReturnOrderDialog call and refilled for each order; its dismiss
     * listener calls resetScan. dismissDialogs sets it to null, so the next order builds a new
     * dialog.
     */
    public FluentDialog returnOrderDialog;

    /**
     * Shown only for an in-delivery order that has several same-seller orders; dismissDialogs sets
     * it to null after dismissing it.
     */
    public FluentDialog confirmDialog;

    public ReturnOrderContract presenter;

    /**
     * In "scan_check" mode a scanned code passes if it equals this number or either of the next
     * two, ignoring case.
     */
    public String trackingNumber;

    public String thirdPartyTrackingNumber;

    public String slsTrackingNumber;

    /**
     * Launch mode from the intent: "scan_check", "group_detail_page", or null when started through
     * start().
     */
    public String from;

    /**
     * Dismisses the popup toast after three seconds; it is created once, restarted for each toast,
     * and cancelled in onDestroy.
     */
    public CountDownTimer countDownTimer;

    /**
     * Holds only the newest popup from showPopupToast; each call overwrites it, so the timer
     * dismisses whichever popup is current when it fires.
     */
    public CustomPopWindow popupWindow;

    /**
     * 是否需要获取屯货信息
     */
    public boolean needSameSellerOrderInfo;

    /**
     * Stays true while an order dialog is in progress; onScanned drops any code that arrives in
     * that time.
     */
    public boolean isProcessing = false;

    /**
     * 是否是从派送任务进入的转单
     */
    public boolean isFromDeliveryFunction;

    /**
     * Lets the timer's anonymous class read the popup at the moment it fires instead of capturing
     * the reference when the timer is created.
     */
    public static CustomPopWindow getPopupWindow(ReturnScanActivity activity) {
        return activity.popupWindow;
    }

    /**
     * Writes every launch extra under a fixed key that onCreate reads back, so the key strings in
     * both places must match.
     */
    public static Intent createIntent(Context context, String trackingNumber, @Nullable String thirdPartyTrackingNumber,
            String from, boolean needSameSellerOrderInfo, String slsTrackingNumber, boolean isFromDeliveryFunction) {
        Intent intent = new Intent(context, ReturnScanActivity.class);
        intent.putExtra("tracking_number", trackingNumber);
        intent.putExtra("3pl_tracking_number", thirdPartyTrackingNumber);
        intent.putExtra("sls_tracking_number", slsTrackingNumber);
        intent.putExtra("from", from);
        intent.putExtra("need_same_seller_order_info", needSameSellerOrderInfo);
        intent.putExtra("is_from_delivery_function", isFromDeliveryFunction);
        return intent;
    }

    /**
     * Plain entry with no numbers and a null mode; onScanned then treats each code as a fresh
     * lookup.
     */
    public static void start(Context context) {
        context.startActivity(createIntent(context, null, null, null, false,
                null, false));
    }

    /**
     * Verification mode: the user must scan a code matching one of the given numbers before the
     * detail screen opens.
     */
    public static void startForScanCheck(@NonNull Context context, String trackingNumber, @Nullable String thirdPartyTrackingNumber,
            boolean needSameSellerOrderInfo, String slsTrackingNumber, boolean isFromDeliveryFunction) {
        context.startActivity(createIntent(context, trackingNumber, thirdPartyTrackingNumber,
                "scan_check", needSameSellerOrderInfo, slsTrackingNumber, isFromDeliveryFunction));
    }

    /**
     * Group-detail mode: codes that pass the format checks go to presenter.handleAction together
     * with the given tracking number.
     */
    public static void startForGroupDetail(@NonNull Context context, String trackingNumber, String to_number) {
        context.startActivity(createIntent(context, trackingNumber, null,
                "group_detail_page", false, null, false));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        trackingNumber = getIntent().getStringExtra("tracking_number");
        thirdPartyTrackingNumber = getIntent().getStringExtra("3pl_tracking_number");
        slsTrackingNumber = getIntent().getStringExtra("sls_tracking_number");
        from = getIntent().getStringExtra("from");
        needSameSellerOrderInfo = getIntent().getBooleanExtra("need_same_seller_order_info", false);
        isFromDeliveryFunction = getIntent().getBooleanExtra("is_from_delivery_function", false);
        // The presenter is created before the scanners are built, so it already exists when the
        // first scan arrives.
        presenter = new ReturnScanPresenter(this, this);
        // Trace info is set only when no mode was given. On the legacy scanner path, initScanners
        // applies the configured camera flags only when trace info is present, so this step must
        // come before initScanners.
        if (TextUtils.isEmpty(from)) {
            setTraceInfo(ScanTraceInfo.newSingle("rts_home_scan", 6, 0));
        }
        // initViews must run first because it creates manualInputFragment, which onStart and the
        // scan handlers dereference.
        initViews();
        initScanners();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The callback is attached only between onStart and onStop, so the fragment never reports
        // input to a stopped activity.
        manualInputFragment.setCallback(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        manualInputFragment.setCallback(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops onFinish from running after destruction; the popup is
        // dismissed so its window does not outlive the activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (popupWindow != null) {
            popupWindow.dismissPopup();
            popupWindow = null;
        }
        presenter.release();
    }

    @Override
    public void showLoading() {
        // In this screen a showLoading call closes the activity rather than showing a loader.
        finish();
    }

    @Override
    public void showOrderInfo(String trackingNumber, @Nullable ReturnOrderBean order, @Nullable SameSellerOrderInfo info) {
        // Passing true here only plays the scan-success sound before navigating away.
        setRefreshing(true);
        // Same-seller info is forwarded only when there are several such orders; otherwise the
        // detail screen receives null.
        ReturnOrderDetailActivity.startFromSameSeller(this, trackingNumber, order,
                ReturnRecipientUtils.hasMultipleSameSellerOrders(info) ? info : null, isFromDeliveryFunction);
        this.finish();
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // Maps the flag to feedback sounds: true plays the success sound and false plays the error
        // sound. Nothing else is refreshed.
        if (refreshing) {
            SoundPlayer.playScanSuccess();
        } else {
            SoundPlayer.playScanError();
        }
    }

    /**
     * Counterpart of markProcessing. It runs when the order dialog is dismissed or the confirm
     * dialog's close button is tapped, so the scanner starts again.
     */
    public final void resetScan() {
        isProcessing = false;
        resumeCurrentPage();
    }

    /**
     * Takes the order over the network. The loading overlay stays up until the stream ends, and
     * doFinally hides it on success and on error alike.
     */
    public final void confirmPickup(String trackingNumber) {
        setLoadingVisible(true);
        addDisposables(NetworkManager.getInstance().getService().takeOrder(
                new TakeOrderParams(trackingNumber,
                        ReturnRecipientUtils.getProofTypeForOrder(trackingNumber)))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> setLoadingVisible(false))
                .subscribe(result -> {
                    if (result.isSuccess()) {
                        // Broadcasts a TabUpdateEvent(101, 1) and a DefaultIntEvent on the default
                        // EventBus for any subscribers before the UI is updated.
                        EventBus.getDefault().post(new TabUpdateEvent(101, 1));
                        EventBus.getDefault().post(new DefaultIntEvent());
                        // Dismissing returnOrderDialog runs its dismiss listener, which calls
                        // resetScan, so scanning resumes after a successful pickup.
                        dismissDialogs();
                        showPopupToast(getString(StringResourceIds.picked_up));
                        // The typed number is cleared only while the fragment is on screen, so the
                        // next manual entry starts empty.
                        if (manualInputFragment != null && manualInputFragment.isVisible()) {
                            manualInputFragment.clearInput();
                        }
                    } else {
                        // On a failed result the error is reported and both dialogs stay open, so
                        // the user can try the pickup again.
                        ApiErrorHelper.reportResult(result);
                    }

                }, error -> {
                    LegacyLogUtils.logFatal("updateToAssigned error: " + error);
                    ApiErrorHelper.showThrowable(error);
                }));
    }

    @Override
    public void onFragmentPause() {
        // Paired with onFragmentResume: the manual input button is disabled while the fragment
        // runs and enabled again once it pauses.
        getBinding().btnManualInput.setEnabled(true);
    }

    @Override
    public void setLoadingVisible(boolean visible) {
        super.setLoadingVisible(visible);
    }

    /**
     * Does nothing while finishing. Each dialog is dismissed only if it is showing and is then set
     * to null, so later calls build it again.
     */
    public final void dismissDialogs() {
        if (isFinishing()) {
            return;
        }
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }
        if (returnOrderDialog != null && returnOrderDialog.isShowing()) {
            returnOrderDialog.dismiss();
            returnOrderDialog = null;
        }
    }

    /**
     * Stored scan flag when scanner switching is available, otherwise 0.
     */
    public final int getLmScanFlag() {
        return AppEnvironment.isVariantEOrF() ? CacheAccess.AppSettings.getNewDefaultScanner() : 0;
    }

    /**
     * Has two paths. When the config flag enables CameraX, it builds a CameraX scanner; otherwise
     * it builds the legacy ZXing phone scanner. Both paths also build an external-device scanner
     * and pick the first active one from the stored scan flag.
     */
    public final void initScanners() {
        getBinding().ivChangeScanner.setOnClickListener(this::handleChangeScannerClicked);

        FragmentManager fm = getSupportFragmentManager();
        // The switch-scanner icon is shown only for the variants where getLmScanFlag can return a
        // non-zero flag.
        if (AppEnvironment.isVariantEOrF()) {
            tintViews(ColorRes2.text_gray, getBinding().ivChangeScanner);
            getBinding().ivChangeScanner.setVisibility(View.VISIBLE);
        }

        CommonConfigBean config = ConfigManager.getInstance().getCommonConfig();
        int c2cNewCameraScanOptimizeFlag = config.getReturnNewCameraScanOptimizeFlag();

        // Scan flag: 1 selects the external scanner, 2 selects it only where CommonUtils.isBluetoothEnabledSafe()
        if (CameraXScanner.isCameraXEnabled(c2cNewCameraScanOptimizeFlag)) {
            // Only the stub for the chosen camera type is inflated; the other stays uninflated.
            ViewStub importCameraViewStubAsCameraX = getBinding().stubImportCameraView;
            View importCameraViewAsCameraX = importCameraViewStubAsCameraX.inflate();
            CameraXScanner.Builder cameraXScannerBuilder = new CameraXScanner.Builder(this, fm, getBinding().containerPhoneScan,
                    (CameraScanView) importCameraViewAsCameraX.findViewById(ViewIds.cameraScanView));
            cameraXScannerBuilder.setTipCheckBox(getBinding().checkBox);
            cameraXScannerBuilder.setTipView(getBinding().tvFlashTip);
            cameraXScannerBuilder.setScanFlags(c2cNewCameraScanOptimizeFlag);
            CameraXScanner cxScanner = cameraXScannerBuilder
                    .setStillDetection(config.getAccelerationMoveThreshold(), this::silentlyFinishIfStill)
                    .setSpanInterceptor(this::retainPageSpan)
                    .setPageName("return_single_scan")
                    .setUserType(getTrackingExtra())
                    .build();
            ExternalScanner cxExitterScanner = new ExternalScanner.Builder(fm, getBinding().containerNonPhoneScan, getBinding().etExternalInput)
                    .setPageName("return_single_scan")
                    .setUserType(getTrackingExtra())
                    .build();
            // Example: with flag 2 and Bluetooth off, the first scanner is the CameraX one. With
            // flag 0, which is always the case on other variants, the camera scanner is always
            // used first.
            int optimizeMode = getLmScanFlag();
            // The first argument is the scanner shown at start; both scanners are still passed so
            // the user can switch later.
            initPhoneAndCameraScanners(
                    optimizeMode == 1
                            || (optimizeMode == 2 && CommonUtils.isBluetoothEnabledSafe()) ? cxExitterScanner : cxScanner,
                    null, cxExitterScanner, cxScanner);
            // Returning here keeps the legacy ZXing stub from being inflated as well.
            return;
        }

        // On this path the configured camera flags apply only when trace info exists, which this
        // class sets only for the home entry with no mode.
        final int cameraOptimizeMode = getTraceInfo() != null ?
                config.getLmCameraScanOptimizeFlags() : 0;

        ViewStub importZxingViewStub = getBinding().stubImportZxingView;
        View importZxingView = importZxingViewStub.inflate();

        PhoneScanner.PhoneScannerBuilder phoneScannerBuilder = new PhoneScanner.PhoneScannerBuilder(this, fm, getBinding().containerPhoneScan,
                (FixZxingView) importZxingView.findViewById(ViewIds.zxingview));
        phoneScannerBuilder.setCheckBox(getBinding().checkBox);
        phoneScannerBuilder.setTipView(getBinding().tvFlashTip);
        phoneScannerBuilder.setFlags(cameraOptimizeMode);
        PhoneScanner phoneScanner = phoneScannerBuilder
                .setStillDetection(config.getAccelerationMoveThreshold(), this::silentlyFinishIfStill)
                .setSpanInterceptor(this::retainPageSpan)
                .setPageName("return_single_scan")
                .setUserType(getTrackingExtra())
                .create();

        ExternalScanner externalScanner = new ExternalScanner.Builder(fm, getBinding().containerNonPhoneScan, getBinding().etExternalInput)
                .setPageName("return_single_scan")
                .setUserType(getTrackingExtra())
                .build();

        // Same choice as in the CameraX path, written differently. Flag 2 uses the external
        // scanner only if Bluetooth is on, flag 1 always uses it, and any other value starts with
        // the phone scanner.
        initLegacyScanners(
                (getLmScanFlag() == 2 ? CommonUtils.isBluetoothEnabledSafe() : getLmScanFlag() == 1) ? externalScanner : phoneScanner,
                phoneScanner, null, externalScanner);

    }

    /**
     * The fragment is only created here; showInputFragment attaches it the first time the manual
     * input button is used.
     */
    public void initViews() {
        manualInputFragment = new ScanManualInputFragment();

        getBinding().ivTitleBack.setOnClickListener(v -> onBackPressed());
        // The debouncing listener absorbs rapid repeat taps, so a single show transaction is
        // committed per tap burst.
        getBinding().btnManualInput.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                ReturnScanActivity.this.showInputFragment();
            }
        });
    }

    @Override
    public void showReturnOrder(@NonNull ReturnOrderBean order, @Nullable SameSellerOrderInfo sameSellerOrderInfo) {
        setRefreshing(true);
        // Pausing the scanner before any dialog opens means codes scanned while the user decides
        // are dropped by onScanned.
        markProcessing();
        // The plain order dialog is used unless the order has status 2 and there are several
        // same-seller orders. Example: status 1 with several orders still gets the plain dialog
        // and its pickup button.
        if (!ReturnRecipientUtils.hasMultipleSameSellerOrders(sameSellerOrderInfo) || order.getStatus() != 2) {
            showReturnOrderDialog(order);
        } else {
            // The positive button opens multi-parcel selection, the negative one falls back to the
            // single-order dialog, and the close button resumes scanning.
            confirmDialog = new FluentDialog(this, LayoutIds.dialog_confirm_same_address_parcels, ViewGroup.LayoutParams.MATCH_PARENT)
                    .setText(ViewIds.tv_name, order.getReceiverName())
                    .setText(ViewIds.tv_phone, getString(StringResourceIds.telephone_prefix) + order.getReceiverPhone())
                    .setText(ViewIds.tv_address, order.getReceiverAddress())
                    .setClickListener(ViewIds.tv_positive, (view) -> ReturnSelectMultipleParcelActivity.launchWithInfo(view.getContext(), order, sameSellerOrderInfo), false)
                    .setOnClickListener(ViewIds.tv_negative, (view) -> this.showReturnOrderDialog(order))
                    .setOnClickListener(ViewIds.iv_close, (v) -> this.resetScan());
            // Touch-outside cancel is turned off; this dialog has no dismiss listener, so its
            // buttons are the only way onward, and the close button resumes scanning.
            this.confirmDialog.setCanceledOnTouchOutside(false);
            this.confirmDialog.show();
        }

    }

    @Override
    public void setButtonEnabled(boolean enabled) {
        // True shows a processing popup with an icon; false dismisses it.
        if (enabled) {
            getPopupManager().showLoadingWithIcon(this, getString(StringResourceIds.msg_processing), 0);
        } else {
            getPopupManager().dismissLoading();
        }
    }

    /**
     * Paired with resetScan; the flag and the paused scanner together block new scans until a
     * dialog is closed.
     */
    public final void markProcessing() {
        isProcessing = true;
        pauseCurrentPage();
    }

    @Override
    public void showToast(String msg) {
        // Every error plays the error sound and pauses the scanner before the dialog appears.
        SoundPlayer.playScanError();
        pauseCurrentPage();
        if (errorDialog == null) {
            errorDialog = new CustomDialog(this);
            errorDialog.setTitle(getResources().getString(StringResourceIds.not_recognize));
            errorDialog.setTitleColor(ContextCompat.getColor(this, ColorRes2.font_color));
            errorDialog.setMessageColor(ContextCompat.getColor(this, ColorRes2.font_color_second));
            errorDialog.setMessageSize(16);
            errorDialog.setTitleSize(20);
            errorDialog.setIcon(getDrawable(DrawableRes2.scan_retry));
        }
        errorDialog.setMessage(msg);
        // Retry resumes the scanner only when the manual input fragment is not on screen, since in
        // that case the user corrects the typed number instead.
        errorDialog.setPositiveButton(getResources().getString(StringResourceIds.scan_retry), () -> {
            // The isFinishing checks keep a late button tap from touching a closing activity.
            if (isFinishing()) {
                return;
            }
            if (!manualInputFragment.isVisible()) {
                resumeCurrentPage();
            }
            errorDialog.dismiss();
        });
        // Cancel closes the manual input fragment if it is on screen; otherwise it leaves the
        // screen.
        errorDialog.setNegativeButton(getResources().getString(StringResourceIds.cancel), () -> {
            if (isFinishing()) {
                return;
            }
            errorDialog.dismiss();
            if (manualInputFragment.isVisible()) {
                onCancel();
            } else {
                finish();
            }
        });
        errorDialog.show();
        // The same message is also shown inline in the fragment when it is attached and not
        // hidden.
        if (manualInputFragment.isAdded() && !manualInputFragment.isHidden()) {
            manualInputFragment.showInputError(msg);
        }
    }

    @Override
    public void setSubmitEnabled(boolean enabled) {
        // Passes the flag on to finishPageSpan; no button state changes here.
        finishPageSpan(enabled);
    }

    @Override
    public void onScanned(@NonNull String code, @NonNull String formatName) {
        super.onScanned(code, formatName);

        // 防完美解析重复
        if (isProcessing) {
            finishPageSpan();
            LegacyLogUtils.logVerbose("ReturnScanActivity", "handleScanResult return for: " + code);
            return;
        }
        // The code is upper-cased once, so every later format check and comparison sees the same
        // form.
        String rtv3cCode = code.toUpperCase();
        ViewUtils.hideSoftInput(getCurrentFocus());

        AccountManager accountManager = AccountManager.getInstance();
        // Verification mode. Example: trackingNumber "ab12" and a scanned "AB12" pass the check.
        // Both the match and the mismatch outcomes reach finish(), except when same-seller info is
        // needed.
        if ("scan_check".equals(from) && !TextUtils.isEmpty(rtv3cCode)) {
            if (rtv3cCode.equalsIgnoreCase(trackingNumber) || rtv3cCode.equalsIgnoreCase(thirdPartyTrackingNumber)
                    || rtv3cCode.equalsIgnoreCase(slsTrackingNumber)) {
                LegacyLogUtils.logVerbose("ReturnScanActivity", "scan check pass for: " + trackingNumber);
                if (this.needSameSellerOrderInfo) {
                    // Returns before finish(), so the screen stays open while the presenter works.
                    presenter.cancelAction(trackingNumber);
                    return;
                }
                setRefreshing(true);
                ReturnOrderDetailActivity.startFromSameSeller(this, trackingNumber, null, null, isFromDeliveryFunction);
            } else {
                ToastUtils.showShortToast(StringResourceIds.msg_non_matched_order);
                setRefreshing(false);
            }
            finish();
        } else if ("group_detail_page".equalsIgnoreCase(from) &&
                (StringCheckUtil.isLengthValid(rtv3cCode) || (accountManager.isServicePointFunction() && StringCheckUtil.isRtToNumber(rtv3cCode)))) {
            presenter.handleAction(rtv3cCode, trackingNumber);
        } else if (TextUtils.isEmpty(trackingNumber) && StringCheckUtil.isRatNumber(rtv3cCode)) {
            if (accountManager.isFreelancerScanSupported()) {
                presenter.startAction(rtv3cCode, formatName);
            } else {
                showToast(getString(StringResourceIds.manual_input_error_hint));
            }
            finishPageSpan();
        } else if (!StringCheckUtil.isLengthValid(rtv3cCode) &&
                (!accountManager.isServicePointFunction() || !StringCheckUtil.isRtToNumber(rtv3cCode))) {
            showToast(getString(StringResourceIds.manual_input_error_hint));
            endPageSpanWithMessage("wrong tn");
        } else {
            presenter.trackAction(rtv3cCode, getPageSpan());
        }
    }

    @Override
    public void updatePageVisibility(ScannerHost from, @NonNull ScannerHost to) {
        super.updatePageVisibility(from, to);
        // The manual input button follows the target scanner's visibility; the title and status
        // bar colour follow its tag, and unknown tags leave them unchanged.
        getBinding().btnManualInput.setVisibility(to.isVisible() ? View.VISIBLE : View.GONE);
        switch (to.getScannerTag()) {
            case "tag_camera_scan":
            case "tag_camerax_scan":
            case "tag_phone_scan":
                getBinding().tvCenterTitle.setText(StringResourceIds.scan);
                getBinding().containerTitle.setBackgroundResource(ColorRes2.foreground_color);
                updateStatusBar(ColorRes2.foreground_color, true);
                break;
            case "tag_external_scan":
                getBinding().tvCenterTitle.setText(StringResourceIds.title_scan_by_external_device);
                getBinding().containerTitle.setBackgroundResource(ColorRes2.background_color);
                updateStatusBar(ColorRes2.background_color, true);
                break;
        }
    }

    public void showPopupToast(String message) {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        // The popup is anchored to the first child of the content view, at the top and centred
        // horizontally.
        ViewGroup parent = findViewById(android.R.id.content);
        View contentView = parent.getChildAt(0);
        View markView = layoutInflater.inflate(LayoutIds.popup_delivery_sequenced_toast, null);

        TextView deliverySequencedView = markView.findViewById(ViewIds.tv_delivery_sequence_toast);
        deliverySequencedView.setText(message);
        // The popup is given width MATCH_PARENT (-1) and height WRAP_CONTENT (-2).
        popupWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setContentView(markView)
                .setSize(-1, -2)
                .build()
                .showAtLocation(this, contentView, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
        // The timer is built once and reused; each start() call begins a new three-second
        // countdown, and onFinish dismisses the current popup.
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(3000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    if (getPopupWindow(ReturnScanActivity.this) != null) {
                        getPopupWindow(ReturnScanActivity.this).dismissPopup();
                    }
                }
            };
        }
        countDownTimer.start();
    }

    public void showReturnOrderDialog(@NonNull ReturnOrderBean order) {
        // The dialog is built once with resetScan as its dismiss listener; the text, buttons and
        // click listeners below are set again for each order.
        if (this.returnOrderDialog == null) {
            this.returnOrderDialog = new FluentDialog(this, LayoutIds.dialog_check_return_order, ViewGroup.LayoutParams.MATCH_PARENT)
                    .setOnClickListener(ViewIds.iv_close, null);
            this.returnOrderDialog.setOnDismissListener(dialog -> resetScan());
        }
        // Example: a delivery id that is an RT/TO number with quantity 3 is shown with the count.
        // Otherwise the delivery id or the SLS number is shown, depending on the remote flag.
        String orderId = StringCheckUtil.isRtToNumber(order.getDeliveryOrderId()) && order.getQuantity() > 0 ?
                getString(StringResourceIds.to_number_and_count, order.getDeliveryOrderId(), order.getQuantity()) :
                order.getDeliveryOrderIdOrSlsTrackingNumber(AppEnvironment.isRemoteFlagSet());

        this.returnOrderDialog.setText(ViewIds.tv_order_id, orderId)
                .setViewVisibility(ViewIds.tv_3pl_tn, order.isPointLineOrder() && !TextUtils.isEmpty(order.getThirdPartyTrackingNum())
                        ? View.VISIBLE : View.GONE)
                .setText(ViewIds.tv_3pl_tn, getString(ReturnRecipientUtils.get4plDescResId(), order.getThirdPartyTrackingNum()))
                .setText(ViewIds.tv_name, order.getReceiverName())
                .setText(ViewIds.tv_address, order.getReceiverAddress());

        TextView tvBtnNegative = (TextView) this.returnOrderDialog.findViewById(ViewIds.tv_negative);
        TextView tvBtnPositive = (TextView) this.returnOrderDialog.findViewById(ViewIds.tv_positive);
        View llBtn = this.returnOrderDialog.findViewById(ViewIds.ll_btn);
        // The button bar is made visible again on each call because the default case hides it and
        // the dialog is reused.
        llBtn.setVisibility(View.VISIBLE);

        switch (order.getStatus()) {
            // Status 1: only the pickup button is shown, and it sends the delivery order id to
            // confirmPickup.
            case 1:
                // 待揽件
                tvBtnNegative.setVisibility(View.GONE);
                tvBtnPositive.setVisibility(View.VISIBLE);
                tvBtnPositive.setText(StringResourceIds.confirm_pickup);
                tvBtnPositive.setOnClickListener(v -> confirmPickup(order.getDeliveryOrderId()));
                break;
            // Status 2: on-hold and returned actions. Both buttons show an offline confirmation
            // first when offline mode is enabled and there is no network.
            case 2:
                //配送中
                tvBtnNegative.setVisibility(View.VISIBLE);
                tvBtnPositive.setVisibility(View.VISIBLE);
                tvBtnNegative.setText(StringResourceIds.on_hold);
                tvBtnPositive.setText(StringResourceIds.status_returned);

                tvBtnNegative.setOnClickListener(v -> {
                    if (FeatureToggles.isReturnOfflineModeEnabled() && !NetworkUtils2.isNetworkAvailable()) {
                        FluentDialog offlineDialog = new FluentDialog(this, RtsLayouts.dialog_confirm_delivery_offline, ViewGroup.LayoutParams.MATCH_PARENT)
                                .setTextRes(RtsViewIds.tv_title, StringResources.on_hold_title_for_offline)
                                .setTextRes(RtsViewIds.tv_msg2, StringResources.on_hold_msg_confirm_for_offline)
                                .setOnClickListener(RtsViewIds.iv_close, null);
                        offlineDialog.setOnClickListener(RtsViewIds.btn_confirm, (btn) -> {
                            ReturnSelectOnHoldReasonActivity.start(v.getContext(), order, null);
                        });
                        offlineDialog.show();
                    } else {
                        ReturnSelectOnHoldReasonActivity.start(v.getContext(), order, null);
                    }
                });
                tvBtnPositive.setOnClickListener(v -> {
                    if (FeatureToggles.isReturnOfflineModeEnabled() && !NetworkUtils2.isNetworkAvailable()) {
                        // Close confirm delivery dialog
                        dismissDialogs();

                        FluentDialog offlineDialog = new FluentDialog(this, LayoutIds.dialog_confirm_delivery_offline, ViewGroup.LayoutParams.MATCH_PARENT)
                                .setTextRes(ViewIds.tv_title, StringResourceIds.return_title_return_offline)
                                .setTextRes(ViewIds.tv_msg2, order.isReturnFeeNeedPay() ? StringResourceIds.return_msg_confirm_cod_return_offline :
                                        StringResourceIds.return_msg_confirm_return_offline)
                                .setOnClickListener(ViewIds.iv_close, null);
                        offlineDialog.setOnClickListener(ViewIds.btn_confirm, (btn) -> {
                            ReturnSelectRecipientNewTypeActivity.start(v.getContext(), order.getDeliveryOrderId(), order);
                        });
                        offlineDialog.show();
                    } else {
                        ReturnSelectRecipientNewTypeActivity.start(v.getContext(), order.getDeliveryOrderId(), order);
                    }
                });
                break;
            // Any other status shows the details with no actions; closing the dialog resumes
            // scanning.
            default:
                llBtn.setVisibility(View.GONE);
                tvBtnNegative.setVisibility(View.GONE);
                tvBtnPositive.setVisibility(View.GONE);
                break;
        }

        // The shipping fee row and its divider appear only when the order supports a shipping fee
        // and is not an SP order.
        if (order.supportShippingFee() && !order.isSpOrder()) {
            this.returnOrderDialog.setViewVisibility(ViewIds.divider_ship, View.VISIBLE)
                    .setViewVisibility(ViewIds.layout_ship_fee, View.VISIBLE);
            CustomItemView cvShipFee = (CustomItemView) returnOrderDialog.findViewById(ViewIds.layout_ship_fee);
            cvShipFee.setSubTitle(getString(StringResourceIds.amount_receivable_detail, order.getShippingFee()));
            cvShipFee.setDesc(order.getDetailShipFee(this));
        } else {
            this.returnOrderDialog.setViewVisibility(ViewIds.divider_ship, View.GONE)
                    .setViewVisibility(ViewIds.layout_ship_fee, View.GONE);
        }

        // The SP tag is shown or hidden for each order because the dialog is reused.
        this.returnOrderDialog.setViewVisibility(ViewIds.tv_sp_tag, order.isSpOrder() ? View.VISIBLE : View.GONE);
        this.returnOrderDialog.show();
    }

    @Override
    public void onCancel() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The fragment is removed with the slide animation only if it is not hidden; the scanner
        // is paused in either case.
        if (!manualInputFragment.isHidden()) {
            transaction.setCustomAnimations(AnimationIds.in_fragment_downtoup, AnimationIds.out_fragment_uptodown, AnimationIds.in_fragment_downtoup, AnimationIds.out_fragment_uptodown);
            transaction.remove(manualInputFragment);
            transaction.commit();
        }
        withLegacyScanner(ScannerHost::pause);
    }

    @Override
    public void showError(Throwable error) {
        // Errors are handed to ApiErrorHelper and followed by the error sound.
        ApiErrorHelper.handleThrowable(error, true);
        setRefreshing(false);
    }

    @Override
    public void onConfirm(String trackingNumber) {
        // Empty input is ignored. Otherwise the text is trimmed and sent to onScanned with an
        // empty format name, through the same path as camera scans, including the isProcessing
        // guard.
        LegacyLogUtils.logWarn("ReturnScanActivity", "confirmInput: [" + trackingNumber + "]");
        if (!TextUtils.isEmpty(trackingNumber)) {
            onScanned(trackingNumber.trim(), "");
        }
    }

    @Override
    public void showSameSellerOrder(String trackingNumber, @Nullable ReturnOrderBean order, @Nullable SameSellerOrderInfo sameSellerOrderInfo) {
        setRefreshing(true);
        // Same-seller info is forwarded only when there are several orders; otherwise null is
        // passed.
        if (ReturnRecipientUtils.hasMultipleSameSellerOrders(sameSellerOrderInfo)) {
            ReturnGroupDetailPageActivity.launchWithOrder(this, trackingNumber, 0, order, sameSellerOrderInfo, true);
        } else {
            ReturnGroupDetailPageActivity.launchWithOrder(this, trackingNumber, 0, order, null, true);
        }
        this.finish();
    }

    @Override
    public void onFragmentResume() {
        // Blocks the manual input button while the fragment is running so it cannot be opened
        // twice.
        getBinding().btnManualInput.setEnabled(false);
    }

    public final void showInputFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The fragment is added only on first use; later calls just show it again.
        if (!manualInputFragment.isAdded()) {
            transaction.add(ViewIds.layout_content, manualInputFragment);
        }
        transaction.setCustomAnimations(AnimationIds.in_fragment_downtoup, AnimationIds.out_fragment_uptodown, AnimationIds.in_fragment_downtoup, AnimationIds.out_fragment_uptodown);
        transaction.show(manualInputFragment);
        // commitAllowingStateLoss lets a tap that lands after the state is saved still show the
        // fragment instead of throwing.
        transaction.commitAllowingStateLoss();
    }
}
