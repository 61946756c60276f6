package com.dalveren.spx.delivery.ui.activity;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewStub;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.cameraxscan.core.CameraXScanView;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.widget.listener.OnSingleClickListener;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.sca.camerascanner.core.CameraScanView;
import com.dalveren.spx.base.bean.QrCodeBean;
import com.dalveren.spx.base.bean.config.CommonConfigBean;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;
import com.dalveren.spx.base.bean.pay.PaymentOptionBean;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.databinding.ActivityDeliveryScanMainBinding;
import com.dalveren.spx.base.helper.scan.BaseDeviceScanner;
import com.dalveren.spx.base.helper.scan.CameraXScanner;
import com.dalveren.spx.base.helper.scan.CameraXScanner2;
import com.dalveren.spx.base.helper.scan.ExternalScanner;
import com.dalveren.spx.base.helper.scan.PhoneScanner;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.base.ui.activity.BaseScanActivity;
import com.dalveren.spx.base.ui.adapter.pay.PaymentOptionAdapter;
import com.dalveren.spx.base.utils.CommonUtils;
import com.dalveren.spx.base.utils.PaymentStatusUtil;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.widget.FixZxingView;
import com.dalveren.spx.delivery.R;
import com.dalveren.spx.delivery.contract.DeliveryScanView;
import com.dalveren.spx.delivery.contract.DeliveryTaskView;
import com.dalveren.spx.delivery.contract.TodoGroupingView;
import com.dalveren.spx.delivery.feeder.api.CheckTaskResp;
import com.dalveren.spx.delivery.feeder.api.ScanOrderResultResp;
import com.dalveren.spx.delivery.feeder.scan.FeederScanResultDialogFragment;
import com.dalveren.spx.delivery.feeder.scan.FeederScanViewModel;
import com.dalveren.spx.delivery.helper.PaymentQrCodeRequester;
import com.dalveren.spx.delivery.helper.QrCodeDispatcher;
import com.dalveren.spx.delivery.ui.activity.recipient.SelectRecipientNewTypeActivity;
import com.dalveren.spx.delivery.utils.DeliveryOrderUtils;
import com.dalveren.spx.delivery.widget.PaymentSelectDialog;
import com.dalveren.spx.ui.widget.PdaTextView;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;
import java.util.List;

import kotlin.Pair;

/**
 * Scan screen for delivery. It builds the scanners from the common config, reacts to feeder scan
 * results from FeederScanViewModel, and shows the payment, not-complete and transfer dialogs.
 */
public class ScanActivity extends BaseScanActivity<ActivityDeliveryScanMainBinding>
        implements DeliveryScanView, PaymentQrCodeRequester.QrCodeListener {
    public String lastScanCode = null;

    public FluentDialog confirmDialog;

    public FluentDialog infoDialog;

    public FluentDialog returnDialog;

    public DeliveryTaskView presenter;

    public TodoGroupingView smartSortPresenter;

    public PaymentQrCodeRequester groupingHelper = new PaymentQrCodeRequester();

    public PdaTextView deliveredButton = null;

    public PdaTextView countView = null;

    public String scanMode;

    public String currentCode;

    public FeederScanViewModel feederViewModel;

    @Override
    public String getPageName() {
        // A null scanMode falls through to the base page name, because equals is called on the
        // literal.
        if ("group_detail_scan".equals(scanMode)) {
            return "lm_todo_list_group_detail_scan";
        } else if ("todo_group_visual".equals(scanMode)) {
            return "lm_todo_list_group_scan";
        }
        return super.getPageName();
    }

    public final void observeFeederViewModel() {
        feederViewModel = new ViewModelProvider(this).get(FeederScanViewModel.class);
        feederViewModel.ignoreContract(presenter);
        feederViewModel
                .getScanResults()
                .observe(
                        this,
                        scanResults -> {
                            // An empty result list never opens the dialog. A non-empty list
                            // reopens it unless it is already showing.
                            if (!scanResults.isEmpty()) {
                                showFeederScanResultDialog();
                            }
                        });
        feederViewModel
                .getCheckTaskResult()
                .observe(
                        this,
                        resultPair -> {
                            // Clearing is disabled before the null check, so even the reset null
                            // value turns it off.
                            setClearEnabled(false);
                            if (resultPair == null) {
                                return;
                            }
                            Result<CheckTaskResp> result = resultPair.getFirst();
                            String taskNo = resultPair.getSecond();
                            // Scanning stays enabled only on a strict success. A null result or
                            // any other outcome disables it, even when isSuccess() still shows the
                            // preview.
                            setScanEnabled(result != null && result.isStrictSuccess());
                            if (result != null) {
                                if (result.isSuccess()) {
                                    showFeederTaskPreview(result.data);
                                } else if (result.retcode == 143101008) {
                                    // presenter must already be assigned when a result arrives,
                                    // because these branches call it without a null check.
                                    presenter.updateTaskStatus(taskNo, scanMode);
                                } else if (result.retcode == 143101009) {
                                    showNotCompleteDialog(taskNo, null, false, true);
                                } else {
                                    ToastUtils.showIconToast(
                                            R.drawable.ic_status_wrong, result.message);
                                }
                            }
                        });
        feederViewModel
                .getAcceptTaskResult()
                .observe(
                        this,
                        resultPair -> {
                            setClearEnabled(false);
                            if (resultPair == null) {
                                return;
                            }
                            Result<ScanOrderResultResp> result = resultPair.getFirst();
                            String taskNo = resultPair.getSecond();
                            if (result != null) {
                                // Runs for every non-null accept result, success included, before
                                // the toast or dialog.
                                showScanError();
                                if (result.isSuccess()) {
                                    ToastUtils.showIconToast(
                                            R.drawable.ic_success_white,
                                            getString(R.string.feeder_add_success));
                                } else if (result.retcode == 143101008) {
                                    presenter.updateTaskStatus(taskNo, scanMode);
                                } else if (result.retcode == 143101009) {
                                    showNotCompleteDialog(taskNo, null, false, true);
                                } else {
                                    ToastUtils.showIconToast(
                                            R.drawable.ic_status_wrong, result.message);
                                }
                                // Resets the accept result after handling, so a later observer
                                // registration does not re-handle a stale value. The null that
                                // arrives later only clears the button, because of the early
                                // return above.
                                feederViewModel.getAcceptTaskResult().postValue(null);
                            }
                        });
        feederViewModel
                .getTakeOrderResult()
                .observe(
                        this,
                        resultPair -> {
                            setClearEnabled(false);
                            if (resultPair == null) {
                                return;
                            }
                            Result<ScanOrderResultResp> result = resultPair.getFirst();
                            String trackingNumber = resultPair.getSecond();
                            setScanEnabled(result != null && result.isStrictSuccess());
                            // Runs whenever a pair arrives, even when its result is null. In that
                            // case scanning has just been disabled and no toast follows.
                            showScanError();
                            if (result != null) {
                                if (result.isSuccess()) {
                                    // A null data falls back to the plain success text. The
                                    // on-hold text appears only when data says the order is
                                    // finished.
                                    int textId =
                                            result.data != null && result.data.isOrderFinished()
                                                    ? R.string.feeder_add_on_hold
                                                    : R.string.feeder_add_success;
                                    ToastUtils.showIconToast(
                                            R.drawable.ic_success_white, getString(textId));
                                } else if (result.retcode == 143101008) {
                                    // For this retcode, the take-order path records an order event
                                    // with the page span. The task paths above call
                                    // updateTaskStatus instead.
                                    presenter.trackOrderEvent(
                                            trackingNumber, scanMode, getPageSpan());
                                } else if (result.retcode == 143101009) {
                                    // Only the tracking number is set. The dialog passes this
                                    // minimal bean on to completeOrderDelivery.
                                    DeliveryOrderBean deliveryOrderBean = new DeliveryOrderBean();
                                    deliveryOrderBean.setTrackingNumber(trackingNumber);
                                    showOrderNotCompleteDialog(deliveryOrderBean, false, true);
                                } else {
                                    ToastUtils.showIconToast(
                                            R.drawable.ic_status_wrong, result.message);
                                }
                            }
                        });
        feederViewModel
                .getLoadingState()
                .observe(
                        this,
                        isLoading -> {
                            if (isLoading) {
                                showScanError();
                                // Sets the flag back to FALSE after it is handled, so each posted
                                // true triggers showScanError once. A false value triggers
                                // nothing.
                                feederViewModel.getLoadingState().postValue(Boolean.FALSE);
                            }
                        });
    }

    public final void showPaymentOptionDialog(
            String originCode, String acceptTaskNo, DeliveryOrderBean bean) {
        List<PaymentOptionBean> paymentOptionList = DeliveryOrderUtils.buildPaymentOptions(this);
        // The option whose type matches the current payment method type starts out selected.
        final PaymentOptionAdapter adapter =
                new PaymentOptionAdapter(
                        paymentOptionList,
                        DeliveryOrderUtils.indexOfPaymentOption(
                                paymentOptionList, PaymentStatusUtil.getPaymentMethodType()));

        final PaymentSelectDialog dialog = PaymentSelectDialog.create(this, adapter);
        dialog.setTitle(getString(R.string.payment_select_payment_collection));
        dialog.setConfirmText(getString(R.string.confirm));
        dialog.bindOrder(this, bean);
        dialog.setConfirmListener(
                v -> {
                    final PaymentOptionBean option = adapter.getSelectedOption();
                    // With no option selected, confirm does nothing and the dialog stays open.
                    if (option != null) {
                        int paymentMethod = option.getPaymentOption();
                        // The chosen method is reported before branching, for supported and
                        // unsupported methods alike.
                        PaymentStatusUtil.notifyPaymentStatus(paymentMethod);
                        if (PaymentStatusUtil.isSupportedPaymentMethod(paymentMethod)) {
                            addToGroup(originCode, paymentMethod);
                        } else {
                            SelectRecipientNewTypeActivity.launch(
                                    this, originCode, acceptTaskNo, bean);
                        }

                        // Dismissing here also fires the dismiss listener below, which clears
                        // lastScanCode.
                        dialog.dismiss();
                    }
                });

        // Every dismissal clears lastScanCode, whether from confirm or from closing the dialog.
        dialog.setOnDismissListener(dialog1 -> this.lastScanCode = null);

        dialog.show();
    }

    public final void initScanners() {
        getBinding()
                .manualInputView.setOnClickListener(
                        new OnSingleClickListener() {
                            @Override
                            public void onSingleClick(View v) {
                                handleManualInputClicked(v);
                            }
                        });
        getBinding().changeScannerView.setOnClickListener(this::handleChangeScannerClicked);

        FragmentManager fm = getSupportFragmentManager();
        // The switch-scanner button appears only in variants E or F, though its click listener is
        // always attached.
        getBinding().changeScannerView.setVisibility(AppEnvironment.isVariantEOrF() ? View.VISIBLE : View.GONE);

        final CommonConfigBean commonConfig = ConfigManager.getInstance().getCommonConfig();
        int optimizeCameraScanFlags = commonConfig.getLmNewCameraScanOptimizeFlags();
        Logger2.verbose(
                "ScanActivity",
                "initScanners optimizeCameraScanFlags: " + optimizeCameraScanFlags);
        // Each branch inflates a different ViewStub, and a ViewStub can be inflated only once:
        // after inflation it leaves the layout and findViewById on its id returns null. So
        // initScanners must run at most once per activity instance.
        if (CameraXScanner.isNewScanFlags(optimizeCameraScanFlags)) {
            final View cameraView = ((ViewStub) findViewById(R.id.stub_import_camera_view)).inflate();
            final CameraXScanner.Builder builder =
                    new CameraXScanner.Builder(
                            this,
                            fm,
                            getBinding().scannerContainer,
                            (CameraScanView) cameraView.findViewById(R.id.cameraScanView));
            builder.setTipCheckBox(getBinding().cameraTipCheckBox);
            builder.setTipView(getBinding().cameraTipView);
            builder.setScanFlags(optimizeCameraScanFlags);
            // The new-flags CameraX scanner and the CameraXScanner2 scanner both use
            // silentlyFinishCameraXIfStill when the device is still. The zxing-based PhoneScanner
            // uses silentlyFinishIfStill instead.
            final CameraXScanner cameraScanner =
                    builder.setStillDetection(
                                    commonConfig.getAccelerationMoveThreshold(),
                                    this::silentlyFinishCameraXIfStill)
                            .setSpanInterceptor(this::retainPageSpan)
                            .setPageName("lm_single_scan_page")
                            .setUserType(getTrackExtra())
                            .build();

            final ExternalScanner externalScanner =
                    new ExternalScanner.Builder(fm, getBinding().externalScanView, getBinding().externalScanTipView)
                            .setPageName("lm_single_scan_page")
                            .setUserType(getTrackExtra())
                            .build();

            // This local int is the value of getMaxScanCount() and hides the String field
            // scanMode. A value of 1 always picks the external scanner. A value of 2 picks it only
            // while Bluetooth is on, and falls back to the camera otherwise. Any other value uses
            // the camera.
            final int scanMode = getMaxScanCount();
            BaseDeviceScanner defaultScanner;
            if (scanMode == 1 || (scanMode == 2 && CommonUtils.isBluetoothEnabledSafe())) {
                defaultScanner = externalScanner;
            } else {
                defaultScanner = cameraScanner;
            }
            initPhoneAndCameraScanners(
                    defaultScanner, null, externalScanner, cameraScanner);
        } else {
            // When getTraceInfo() is null, the flags are 0. The 0 is passed to
            // shouldPromptOptimize and to the scanner builders.
            int flags = getTraceInfo() == null ? 0 : commonConfig.getLmCameraScanOptimizeFlags();
            final ExternalScanner externalScanner =
                    new ExternalScanner.Builder(fm, getBinding().externalScanView, getBinding().externalScanTipView)
                            .setPageName("lm_single_scan_page")
                            .setUserType(getTrackExtra())
                            .build();

            CameraXScanner2 cameraXScan = null;
            PhoneScanner phoneScan = null;
            if (shouldPromptOptimize(flags)) {
                final View cameraView =
                        ((ViewStub) findViewById(R.id.stub_import_old_camerax_view)).inflate();
                final CameraXScanner2.Builder builder =
                        new CameraXScanner2.Builder(
                                this,
                                fm,
                                getBinding().scannerContainer,
                                (CameraXScanView) cameraView.findViewById(R.id.cameraXScanView));
                builder.setCheckBox(getBinding().cameraXTipCheckBox);
                builder.setTextView(getBinding().cameraXTipView);
                builder.setFormats(flags);
                cameraXScan =
                        builder.setStillDetection(
                                        commonConfig.getAccelerationMoveThreshold(),
                                        this::silentlyFinishCameraXIfStill)
                                .setSpanInterceptor(this::retainPageSpan)
                                .setPageName("lm_single_scan_page")
                                .setUserType(getTrackExtra())
                                .build();
            } else {
                final View cameraView = ((ViewStub) findViewById(R.id.stub_import_old_camera1_view)).inflate();
                final PhoneScanner.PhoneScannerBuilder phoneBuilder =
                        new PhoneScanner.PhoneScannerBuilder(
                                this, fm, getBinding().scannerContainer,
                                (FixZxingView) cameraView.findViewById(R.id.zxingview));
                phoneBuilder.setCheckBox(getBinding().zxingTipCheckBox);
                phoneBuilder.setTipView(getBinding().zxingTipView);
                phoneBuilder.setFlags(flags);
                phoneScan =
                        phoneBuilder
                                .setStillDetection(
                                        commonConfig.getAccelerationMoveThreshold(),
                                        this::silentlyFinishIfStill)
                                .setSpanInterceptor(this::retainPageSpan)
                                .setPageName("lm_single_scan_page")
                                .setUserType(getTrackExtra())
                                .build();
            }

            // Exactly one of cameraXScan and phoneScan is non-null here, because the branch above
            // builds only one of them. The max scan count can then replace it with the external
            // scanner, using the same rule as the new-flags branch.
            BaseDeviceScanner defaultScanner = cameraXScan != null ? cameraXScan : phoneScan;
            if (getMaxScanCount() == 2) {
                defaultScanner =
                        CommonUtils.isBluetoothEnabledSafe() ? externalScanner : defaultScanner;
            } else if (getMaxScanCount() == 1) {
                defaultScanner = externalScanner;
            }
            initAllScanners(defaultScanner, phoneScan, null, externalScanner, cameraXScan);
        }
    }

    public final void showOrderNotCompleteDialog(
            DeliveryOrderBean orderBean,
            boolean smartSequenceMode,
            boolean lastPickupSkipPreview) {
        final FluentDialog dialog =
                new FluentDialog(this, R.layout.dialog_notify_normal_new)
                        .setViewVisibility(R.id.tv_title, View.GONE)
                        .setTextResource(R.id.tv_message, R.string.delivery_at_not_complete)
                        .setTextColorById(R.id.tv_message, R.color.dialog_title_color)
                        .setTextResource(R.id.tv_cancel, R.string.cancel)
                        .setTextResource(R.id.tv_confirm, R.string.confirm)
                        .bindDismissClick(R.id.tv_cancel, null);
        dialog.setViewVisibility(R.id.divider_button, View.VISIBLE);
        dialog.bindDismissClick(
                R.id.tv_confirm,
                v -> {
                    // The dialog closes before completion starts, so completeOrderDelivery runs
                    // with the dialog already gone.
                    dialog.dismiss();
                    completeOrderDelivery(orderBean, smartSequenceMode, lastPickupSkipPreview);
                });
        dialog.show();
    }

    public final View showTransferOrderInfoDialog() {
        FluentDialog dialog =
                new FluentDialog(this, R.layout.popup_detail_transfer_order_info, -1)
                        .bindDismissClick(R.id.iv_close, null);
        // infoDialog always holds the most recently created info dialog. The caller fills the
        // returned content view and shows it.
        infoDialog = dialog;
        dialog.setOnDismissListener(
                new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        showErrorMessage(ScanActivity.this, "lm_transfer_receive_alert");
                        showScanError();
                    }
                });
        return infoDialog.getContentView();
    }

    public final void setRefreshingState2(boolean refreshing) {
        // Both views may be null. Each one is disabled exactly while it shows the refreshing
        // state.
        if (deliveredButton != null) {
            deliveredButton.setRefreshing(refreshing);
            deliveredButton.setEnabled(!refreshing);
        }
        if (countView != null) {
            countView.setRefreshing(refreshing);
            countView.setEnabled(!refreshing);
        }
    }

    public void initTitleBar() {
        // Registers this activity so onQrCodeResult receives the requester's results and forwards
        // them to QrCodeDispatcher.
        groupingHelper.setQrListener(this);
        boolean isShowLaunchShipmentTask = !"from_smart_sequence_mode_sequence".equals(scanMode);
        getBinding().qrcodeTipView.setText(R.string.qrcode_tip_text);
        // INVISIBLE keeps the tip's layout space in the smart-sequence mode, so the views around
        // it do not shift.
        getBinding().qrcodeTipView.setVisibility(!isShowLaunchShipmentTask ? View.INVISIBLE : View.VISIBLE);
        getBinding().scanHintView.setText(getScanHintRes());
        getBinding().backView.setOnClickListener(
                v -> {
                    // Only the two group scan modes record the back click, and both record it
                    // before going back.
                    if ("group_detail_scan".equals(scanMode)) {
                        trackButtonClick("back");
                    } else if ("todo_group_visual".equals(scanMode)) {
                        trackButtonClick("back");
                    }
                    onBackPressed();
                });
    }

    public final void showFeederScanResultDialog() {
        final FragmentManager fm = getSupportFragmentManager();
        DialogFragment dialog =
                (DialogFragment) fm.findFragmentByTag("feeder_scan_result");
        if (dialog == null) {
            dialog = FeederScanResultDialogFragment.newInstance();
        }
        // showNow commits synchronously, so a call straight after this one finds the fragment by
        // tag. It then skips the show while the dialog is visible.
        if (dialog.getDialog() == null || !dialog.getDialog().isShowing()) {
            dialog.showNow(fm, "feeder_scan_result");
        }
    }

    @Override
    public void onQrCodeResult(boolean success, QrCodeBean codeBean) {
        QrCodeDispatcher.dispatchQrResult(this, success, codeBean);
    }

    @Override
    public void onRestart() {
        // The begin and end calls bracket super, so the measured span covers the base class's own
        // restart work. The same holds for resume and start below.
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
