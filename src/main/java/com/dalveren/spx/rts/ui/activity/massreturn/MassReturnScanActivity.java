/*
 * Runs the scan screen for mass returns: each scanned or typed code is handed to the presenter,
 * and accepted orders build up a list of per-order recipient models that is later submitted.
 * onCreate sets up tracing spans, attaches the presenter, reads the intent, then builds the two
 * order lists and the camera and external scanners, in that order. The class implements the view
 * callbacks used by the presenter: duplicate check, order detail and error message. Both order
 * adapters and recipientModels are always filled together, so their sizes match. On submit, the
 * list either goes back as an activity result or is forwarded to MassReturnActivity, depending on
 * the "from" extra.
 */
package com.dalveren.spx.rts.ui.activity.massreturn;

import com.dalveren.sc.tracing.CachingTracer;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveren.android.picturepicker.ThumbnailViewManager;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.sc.common.widget.listener.OnSingleClickListener;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.sca.camerascanner.core.CameraScanView;
import com.dalveren.spx.base.bean.config.CommonConfigBean;
import com.dalveren.spx.base.bean.rts.ReturnOrderBean;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.helper.scan.CameraXScanner;
import com.dalveren.spx.base.helper.scan.ExternalScanner;
import com.dalveren.spx.base.helper.scan.ScannerHost;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.base.model.RecipientModel;
import com.dalveren.spx.base.model.UpdateOrderModel;
import com.dalveren.spx.base.ui.activity.BaseScanActivity;
import com.dalveren.spx.base.utils.CommonUtils;
import com.dalveren.spx.base.utils.SoundPlayer;
import com.dalveren.spx.base.widget.dialog.CustomDialog;
import com.dalveren.spx.base.widget.dialogfragment.DeliveryInputDialogFragment;
import com.dalveren.spx.rts.ColorResources;
import com.dalveren.spx.rts.DrawableRes2;
import com.dalveren.spx.rts.RtsLayouts;
import com.dalveren.spx.rts.StringResources;
import com.dalveren.spx.rts.ViewIds;
import com.dalveren.spx.rts.contract.MassReturnContract;
import com.dalveren.spx.rts.contract.MassReturnView;
import com.dalveren.spx.rts.contract.presenter.MassReturnPresenter;
import com.dalveren.spx.rts.databinding.ActivityMassReturnScanBinding;
import com.dalveren.spx.rts.helper.massreturn.RecipientOptionsFactory;
import com.dalveren.spx.rts.model.ReturnRecipientModel;
import com.dalveren.spx.rts.ui.fragment.MassReturnSelectPictureDialogFragment;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;
import com.dalveren.userguide.bubble.BubbleOffset;

import io.opentracing.Span;
import io.opentracing.noop.NoopSpan;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MassReturnScanActivity extends BaseScanActivity<ActivityMassReturnScanBinding>
    implements MassReturnView {

    /**
     * One model per accepted order, in the order they were accepted, kept in step with the items
     * of both adapters; submitResult sends a copy.
     */
    private final List<UpdateOrderModel> recipientModels = new ArrayList<>();
    @NonNull
    private Span rootSpan = NoopSpan.INSTANCE;
    private CustomDialog notRecognizeDialog;
    private ReturnRecipientModel recipientModel;
    private ReturnOrderBean currentOrder;
    /**
     * Orders passed in by the caller through startForResult; isDuplicateScan rejects codes that
     * match them. After loadIntentData this is never null.
     */
    private List<ReturnOrderBean> scannedOrders = Collections.emptyList();
    /**
     * The value "from_mass_return" makes submit return a result instead of opening
     * MassReturnActivity, and stops the intent's current order from being shown at startup.
     */
    private String fromSource;
    private MassReturnContract presenter;
    private MassReturnOrderAdapter mainOrderAdapter;
    private MassReturnOrderAdapter secondaryOrderAdapter;

    public MassReturnScanActivity() {
        presenter = new MassReturnPresenter();
    }

    /**
     * Passes no root span id, so the page span gets its parent from whatever findSpan returns for
     * a null id. The caller receives the accepted models under "update_order_model_list".
     */
    public static void startForResult(@NonNull Activity context, RecipientModel recipientModel,
        ArrayList<ReturnOrderBean> scannedOrders, String from, int requestCode) {
        Intent intent = new Intent(context, MassReturnScanActivity.class);
        intent.putExtra("update_order_model", recipientModel);
        intent.putExtra("scanned_order_list", scannedOrders);
        intent.putExtra("from", from);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Passes no scanned order list, so duplicates are only checked against orders accepted on this
     * screen.
     */
    public static void start(@NonNull Context context, ReturnRecipientModel model,
        String rootSpan, String from) {
        Intent intent = new Intent(context, MassReturnScanActivity.class);
        intent.putExtra("update_order_model", model);
        intent.putExtra("root_span_id", rootSpan);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityLifecycleManager.createBegin(this);
        String rootSpanId = getIntent().getStringExtra("root_span_id");
        // The page span is built and set before super.onCreate, so it already exists when the base
        // activity's own creation runs.
        rootSpan = CachingTracer.getCurrent().findSpan(rootSpanId);
        setPageSpan(
            CachingTracer.getCurrent().buildSpan("mass_delivery_scan").asChildOf(rootSpan).start());
        super.onCreate(savedInstanceState);
        presenter.attach(this, this);
        loadIntentData();
        // initAdapters must run before initScanners, because initScanners may call
        // showOrderDetail, which adds to both adapters and updates the submit buttons.
        initAdapters();
        initScanners();
        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.unsubscribe();
    }

    /**
     * Plays the success sound for true and the error sound for false; showMessage uses false to
     * signal a rejected scan.
     */
    private void setTorchEnabled(boolean enabled) {
        if (enabled) {
            SoundPlayer.playScanSuccess();
        } else {
            SoundPlayer.playScanError();
        }
    }

    private void dismissNotRecognizeDialog() {
        // Returns early while the activity is finishing, so scanning is not resumed on a page that
        // is going away.
        if (isFinishing()) {
            return;
        }
        // Scanning is resumed only when no page-helper dialog, such as manual input, is still
        // open; otherwise that dialog stays in charge of resuming.
        if (!getPageHelper().isDialogShowing()) {
            resumeCurrentPage();
        }
        notRecognizeDialog.dismiss();
    }

    private int getCameraScanFlags() {
        // Only variants E and F read the stored scanner setting. Every other variant returns 0, so
        // the camera scanner is the default.
        if (AppEnvironment.isVariantEOrF()) {
            return CacheAccess.AppSettings.getNewDefaultScanner();
        } else {
            return 0;
        }
    }

    /**
     * The entered text goes through the same onScanned path as a camera or external scan. Scanning
     * is paused while the dialog is open and resumed on cancel or in dismissScanDialog.
     */
    public void showManualInputDialog() {
        getPageHelper().showInputDialog("", this, getString(StringResources.input_code), true,
            new DeliveryInputDialogFragment.OnInputNumberListener() {
                @Override
                public boolean validate(String text) {
                    onScanned(text, "");
                    if (getPageHelper().isDialogShowing()) {
                        dismissScanDialog();
                    }
                    // The dialog is dismissed explicitly above rather than through this return
                    // value.
                    return false;
                }

                @Override
                public void onCancel() {
                    resumeCurrentPage();
                }
            });
        pauseCurrentPage();
    }

    private void loadIntentData() {
        Intent intent = getIntent();

        recipientModel =
            (ReturnRecipientModel) intent.getSerializableExtra("update_order_model");
        if (null != recipientModel) {
            currentOrder = recipientModel.getReturnOrder();
        }

        fromSource = intent.getStringExtra("from");
        scannedOrders =
            (ArrayList<ReturnOrderBean>) intent.getSerializableExtra("scanned_order_list");
        // A missing list becomes an empty one, so isDuplicateScan and later code never see null.
        scannedOrders = scannedOrders == null ? Collections.emptyList() : scannedOrders;

        RecipientOptionsFactory.RecipientOptions recipientOptions =
            RecipientOptionsFactory.createRecipientOptions();

        // The proof rule from the intent is overwritten option by option with the factory's
        // values, so the options come from the factory and not from the caller.
        recipientModel.getProofRule().setRecipientNameOption(recipientOptions.getRecipientNameOption());
        recipientModel.getProofRule().setRecipientOtpOption(recipientOptions.getRecipientOtpOption());
        recipientModel.getProofRule().setRecipientDocOption(recipientOptions.getRecipientDocOption());
        recipientModel.getProofRule().setPhotoOption(recipientOptions.getPhotoOption());
        recipientModel.getProofRule().setRemarkOption(recipientOptions.getRemarkOption());
        recipientModel.getProofRule().setRecipientSignatureOption(recipientOptions.getRecipientSignatureOption());
        // The mandatory photo count is taken from resolvePhotoOption, not copied from a single
        // option getter.
        recipientModel.getProofRule().setPhotoMandatoryNum(recipientOptions.resolvePhotoOption());
        recipientModel.getProofRule().setPhotoFromConfig(recipientOptions.getPhotoFromConfig());
    }

    private void initScanners() {
        getBinding().ivManualInput.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                showManualInputDialog();
            }
        });
        getBinding().ivChangeScanner.setOnClickListener(this::handleChangeScannerClicked);

        FragmentManager fragmentManager = getSupportFragmentManager();
        getBinding().ivChangeScanner.setVisibility(
            AppEnvironment.isVariantEOrF() ? View.VISIBLE : View.GONE);

        CommonConfigBean commonConfig = ConfigManager.getInstance().getCommonConfig();
        // These camera optimization flags come from the common config, separate from the
        // variant-based scanner choice in getCameraScanFlags.
        int optimizeCameraScanFlags = commonConfig.getLmNewCameraScanOptimizeFlags();
        Logger2.info("MassReturnScanActivity", "initScanners optimizeCameraScanFlags: " + optimizeCameraScanFlags);

        // A ViewStub can be inflated only once, so this relies on initScanners running a single
        // time from onCreate.
        View cameraView = ((ViewStub) findViewById(ViewIds.stub_import_camera_view)).inflate();
        CameraXScanner.Builder cameraScannerBuilder =
            new CameraXScanner.Builder(this, fragmentManager,
                getBinding().containerPhoneScan,
                (CameraScanView) cameraView.findViewById(ViewIds.cameraScanView));
        cameraScannerBuilder.setTipCheckBox(getBinding().cbFlash);
        cameraScannerBuilder.setTipView(getBinding().tvFlashTip);
        cameraScannerBuilder.setScanFlags(optimizeCameraScanFlags);
        CameraXScanner cameraScanner = cameraScannerBuilder
            .setStillDetection(commonConfig.getAccelerationMoveThreshold(), this::silentlyFinishCameraXIfStill)
            .setSpanInterceptor(this::retainPageSpan)
            .setPageName("lm_single_scan_page")
            .setUserType(getTrackingExtra())
            .build();

        ExternalScanner externalScanner = new ExternalScanner.Builder(fragmentManager,
            getBinding().containerNonPhoneScan,
            getBinding().etExternalInput).setPageName("lm_single_scan_page")
            .setUserType(getTrackingExtra())
            .build();

        // 1: always external scanner, 2: external scanner when bluetooth is available
        int scanFlag = getCameraScanFlags();
        // Example: with flag 2 and Bluetooth off, this is false and the camera opens first; with
        // flag 1 the external scanner opens regardless of Bluetooth.
        boolean defaultExternalScan = scanFlag == 1 ||
            (scanFlag == 2 && CommonUtils.isBluetoothEnabledSafe());

        ScannerHost defaultScanner = defaultExternalScan ? externalScanner : cameraScanner;
        initPhoneAndCameraScanners(defaultScanner, null, externalScanner, cameraScanner);

        // When the caller passed an order and the screen was not opened from mass return, that
        // order is accepted at startup as if it had just been scanned.
        if (currentOrder != null && !"from_mass_return".equals(fromSource)) {
            showOrderDetail(currentOrder);
        }
    }

    private void initAdapters() {
        ThumbnailViewManager.getInstance().getThumbnailView(this);

        // The same observer is registered on both adapters, so each accepted order triggers two
        // recounts. Both recounts read the main adapter, so the result is identical.
        RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                updateTotalCount();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                updateTotalCount();
            }
        };

        mainOrderAdapter = new MassReturnOrderAdapter();
        mainOrderAdapter.registerAdapterDataObserver(dataObserver);
        getBinding().recyclerview.setAdapter(mainOrderAdapter);
        getBinding().tvFinishScanning.setOnClickListener(v -> {
            submitResult();
        });
        getBinding().ivTitleBack.setOnClickListener(v -> {
            showExitDialog();
        });

        secondaryOrderAdapter = new MassReturnOrderAdapter();
        secondaryOrderAdapter.registerAdapterDataObserver(dataObserver);
        // The second list shows the Bluetooth scan tip layout while it has no orders.
        secondaryOrderAdapter.setEmptyView(RtsLayouts.layout_bluetooth_scan_tip,
            getBinding().rvGeneral);
        getBinding().rvGeneral.setAdapter(secondaryOrderAdapter);
        getBinding().tvGeneralConfirm.setOnClickListener(v -> submitResult());

        // Sets the initial count to zero and disables both submit buttons until an order is added.
        updateTotalCount();
        updateSubmitButtons();
    }

    /**
     * A copy of recipientModels is sent, so the activity's list is not shared. The screen finishes
     * on both paths.
     */
    private void submitResult() {
        if ("from_mass_return".equals(fromSource)) {
            Intent data = new Intent();
            data.putExtra("update_order_model_list", new ArrayList<>(recipientModels));
            setResult(RESULT_OK, data);
        } else {
            // Passes the root span id so the next screen can continue the same trace.
            MassReturnActivity.start(this, new ArrayList<>(recipientModels), rootSpan.context().toSpanId());
        }
        finish();
    }

    private void showScanGuide(boolean show) {
        if (show) {
            // The bubble uses a user-prefixed preference key and points at the manual input icon.
            showBubbleWithCallback(CacheAccess.prefixUserKey("KEY_SCAN_GUIDE_FLAGS_SHOWN"), getString(
                StringResources.scan_input_code_move_here), getBinding().ivManualInput,
                new BubbleOffset(0, 2), 0, 8, null);
        }
    }

    private void showExitDialog() {
        FluentDialog dialog =
            new FluentDialog(this, RtsLayouts.dialog_mass_delivery_confirm);
        dialog
            .setViewClickListener(ViewIds.tv_confirm, v -> {
                finish();
            })
            .setViewClickListener(ViewIds.tv_cancel, v -> {
                dialog.dismiss();
            });
        dialog.show();
    }

    /**
     * Turns scanning off on the current scanner page, if one is set; no other code in this class
     * turns it back on after this call.
     */
    private void stopCameraScan() {
        ScannerHost currentScanner = getCurrentPage();
        if (currentScanner != null) {
            currentScanner.setScanning(false);
        }
    }

    /**
     * Scanning is paused while photos are chosen and resumed when the dialog is dismissed.
     */
    private void showSelectPictureDialog(@NonNull ReturnOrderBean returnOrderBean) {
        pauseCurrentPage();
        MassReturnSelectPictureDialogFragment imagePickerDialogFragment =
            MassReturnSelectPictureDialogFragment.newInstance(returnOrderBean, recipientModel);
        // Adds the confirmed model's order to both lists and the model to recipientModels, keeping
        // all three in step; button state is refreshed in the dismiss listener.
        imagePickerDialogFragment.setConfirmListener(model -> {
            mainOrderAdapter.addData(model.getReturnOrder());
            secondaryOrderAdapter.addData(model.getReturnOrder());
            recipientModels.add(model);
        });
        imagePickerDialogFragment.setDismissListener(listener -> {
            resumeCurrentPage();
            updateSubmitButtons();
        });
        imagePickerDialogFragment.show(getSupportFragmentManager(), "MassReturnScanActivity");
    }

    private void updateSubmitButtons() {
        // Both buttons depend only on the main adapter, so submitting is blocked until at least
        // one order is accepted.
        boolean enable = !mainOrderAdapter.getData().isEmpty();
        getBinding().tvFinishScanning.setEnabled(enable);
        getBinding().tvGeneralConfirm.setEnabled(enable);
    }

    private void updateTotalCount() {
        // Example: with 3 orders, the formatted title contains "3", and highlightText marks that
        // "3" in red; both count views get the same text.
        String format =
            getResources().getString(StringResources.format_total_order, mainOrderAdapter.getItemCount());
        CharSequence titleWithCount = ViewUtils.highlightText(format,
            String.valueOf(mainOrderAdapter.getItemCount()), Color.RED);
        getBinding().tvScannedCount.setText(titleWithCount);
        getBinding().tvGeneralScannedCount.setText(titleWithCount);
    }

    @Override
    public void onScanned(@NonNull String result, @NonNull String code) {
        super.onScanned(result, code);
        Logger2.info("MassReturnScanActivity", "handleScanResult. result:" + result);
        // An empty result returns after super.onScanned has already run, so the base class still
        // sees the scan.
        if (TextUtils.isEmpty(result)) {
            return;
        }
        ViewUtils.hideSoftInput(getCurrentFocus());
        // The lookup goes through the root span rather than the page span.
        presenter.loadReturnOrder(result, rootSpan);
    }

    @Override
    public void updatePageVisibility(ScannerHost lastPage, @NonNull ScannerHost page) {
        super.updatePageVisibility(lastPage, page);
        // The manual input icon follows the visibility of the page being shown, and so does the
        // scan guide bubble below.
        getBinding().ivManualInput.setVisibility(
            page.isVisible() ? View.VISIBLE : View.GONE);
        // Camera pages get a transparent status bar and light-tinted icons; external pages get an
        // opaque background and gray icons. Unknown tags keep the current styling.
        switch (page.getTag()) {
            case "tag_camera_scan":
                getBinding().tvCenterTitle.setText(StringResources.scan);
                updateStatusBar(ColorResources.transparent, false);
                getBinding().containerPhoneScan.setBackgroundResource(
                    ColorResources.transparent);
                tintViews(ColorResources.foreground_color, getBinding().ivTitleBack,
                    getBinding().ivManualInput,
                    getBinding().ivChangeScanner,
                    getBinding().tvCenterTitle);
                break;
            case "tag_external_scan":
                getBinding().tvCenterTitle.setText(
                    StringResources.title_scan_by_external_device);
                updateStatusBar(ColorResources.background_color, true);
                getBinding().containerPhoneScan.setBackgroundResource(
                    ColorResources.background_color);
                tintViews(ColorResources.notification_title_color,
                    getBinding().tvCenterTitle);
                tintViews(ColorResources.text_gray, getBinding().ivTitleBack,
                    getBinding().ivChangeScanner);
                break;
            default:
                break;
        }

        showScanGuide(page.isVisible());
    }

    @Override
    public boolean isDuplicateScan(ReturnOrderBean deliveryOrderBean) {
        // Orders accepted on this screen are checked first, then those passed in by the caller,
        // both by delivery order id.
        if (mainOrderAdapter.containsOrder(deliveryOrderBean)) {
            return true;
        }

        if (scannedOrders == null || scannedOrders.isEmpty()) {
            return false;
        }

        for (ReturnOrderBean order : scannedOrders) {
            if (deliveryOrderBean.getDeliveryOrderId().equals(order.getDeliveryOrderId())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void showOrderDetail(ReturnOrderBean returnOrderBean) {

        // Any nonzero photo option routes the order through the picture dialog; only zero adds it
        // directly.
        if (recipientModel.getProofRule().getPhotoOption() != 0) {
            showSelectPictureDialog(returnOrderBean);
        } else {
            ReturnRecipientModel model =
                new ReturnRecipientModel(returnOrderBean, recipientModel.getProofRule(),
                    recipientModel.getContactlessFlag() == 1);
            mainOrderAdapter.addData(returnOrderBean);
            secondaryOrderAdapter.addData(returnOrderBean);
            recipientModels.add(model);
            updateSubmitButtons();
            // Scanning restarts after each direct add. The picture-dialog path instead resumes
            // scanning when its dialog is dismissed.
            stopCameraScan();
        }
    }

    @Override
    public void showMessage(String message) {
        // Plays the error sound and pauses scanning while the message is shown.
        setTorchEnabled(false);
        pauseCurrentPage();

        // The dialog is built once and reused; message and buttons are set again on every call.
        if (notRecognizeDialog == null) {
            notRecognizeDialog = new CustomDialog(this);
            notRecognizeDialog.setTitle(getResources().getString(StringResources.not_recognize));
            notRecognizeDialog.setTitleColor(ContextCompat.getColor(this, ColorResources.font_color));
            notRecognizeDialog.setMessageColor(ContextCompat.getColor(this, ColorResources.font_color_second));
            notRecognizeDialog.setMessageSize(16);
            notRecognizeDialog.setTitleSize(20);
            Drawable icon = AppCompatResources.getDrawable(this, DrawableRes2.scan_retry);
            if (icon != null) {
                notRecognizeDialog.setIcon(icon);
            }
        }

        notRecognizeDialog.setMessage(message);
        // Retry and cancel both run dismissNotRecognizeDialog, so both resume scanning when no
        // other dialog is open.
        notRecognizeDialog.setPositiveButton(getResources().getString(StringResources.scan_retry),
            this::dismissNotRecognizeDialog);
        notRecognizeDialog.setNegativeButton(getResources().getString(StringResources.cancel),
            this::dismissNotRecognizeDialog);
        notRecognizeDialog.show();
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    @Override
    protected void onRestart() {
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

    private void dismissScanDialog() {
        // Resumes scanning even when there is no dialog to dismiss.
        if (getPageHelper().getDialog() != null) {
            getPageHelper().getDialog().dismiss();
        }
        resumeCurrentPage();
    }

    /**
     * Each row shows only the delivery order id of a scanned order.
     */
    private static class MassReturnOrderAdapter extends BaseQuickAdapter<ReturnOrderBean, BaseViewHolder> {

        MassReturnOrderAdapter() {
            super(RtsLayouts.item_mass_delivery_scanned_order);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder baseViewHolder, ReturnOrderBean item) {
            baseViewHolder.setText(ViewIds.tv_order_id, item.getDeliveryOrderId());
        }

        /**
         * Linear search over the adapter data comparing delivery order ids, so two beans with the
         * same id count as the same order.
         */
        boolean containsOrder(@NonNull ReturnOrderBean returnOrderBean) {
            for (ReturnOrderBean item : getData()) {
                if (returnOrderBean.getDeliveryOrderId().equals(item.getDeliveryOrderId())) {
                    return true;
                }
            }
            return false;
        }
    }
}
