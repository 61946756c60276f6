/*
 * Runs the mass-delivery scan screen, where a courier scans parcels one after another and collects
 * them into a batch. Scanned text comes from the camera, an external device or manual input and
 * goes through onScanned to the presenter. The presenter calls back into showOrderStatus,
 * showInterception or onOrderFailed. Accepted orders are appended to two adapters and to
 * scannedModels in step. On submit the batch is either returned to the caller or passed to
 * MassDeliveryActivity, depending on the "from" extra. onCreate must run loadIntentData, then
 * initLists, then initScanners, because each step reads state set by the one before it.
 */
package com.dalveren.spx.delivery.ui.activity.massdelivery;

import com.dalveren.spx.base.utils.KeyboardUtils;
import com.dalveren.sc.tracing.CachingTracer;

import android.app.Activity;
import android.content.Intent;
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
import com.dalveren.spx.base.bean.config.ProofRuleItem;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.helper.scan.CameraXScanner;
import com.dalveren.spx.base.helper.scan.ExternalScanner;
import com.dalveren.spx.base.helper.scan.ScannerHost;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.base.model.RecipientModel;
import com.dalveren.spx.base.model.UpdateOrderModel;
import com.dalveren.spx.base.ui.activity.BaseScanActivity;
import com.dalveren.spx.base.ui.fragment.BaseDialogFragment;
import com.dalveren.spx.base.utils.CommonUtils;
import com.dalveren.spx.base.utils.SoundPlayer;
import com.dalveren.spx.base.widget.dialog.CustomDialog;
import com.dalveren.spx.base.widget.dialogfragment.DeliveryInputDialogFragment;
import com.dalveren.spx.delivery.R;
import com.dalveren.spx.delivery.contract.OrderDeliveryPresenter;
import com.dalveren.spx.delivery.contract.OrderDeliveryView;
import com.dalveren.spx.delivery.contract.presenter.MassDeliveryScanPresenter;
import com.dalveren.spx.delivery.databinding.ActivityMassDeliveryScanBinding;
import com.dalveren.spx.delivery.helper.massdelivery.MassDeliveryOptionsFactory;
import com.dalveren.spx.delivery.ui.fragment.InterceptionDialogFragment;
import com.dalveren.spx.delivery.ui.fragment.MassDeliverySelectPictureDialogFragment;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;
import com.dalveren.userguide.bubble.BubbleOffset;

import io.opentracing.Span;
import io.opentracing.noop.NoopSpan;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements OrderDeliveryView so the presenter can report each scan's outcome back to this
 * screen.
 */
public class MassDeliveryScanActivity extends BaseScanActivity<ActivityMassDeliveryScanBinding> implements OrderDeliveryView {

    private static final String TAG = "MassDeliveryScanActivity";

    /**
     * Bound to this activity in onCreate before any scanning starts, and detached in onDestroy.
     */
    public final OrderDeliveryPresenter presenter = new MassDeliveryScanPresenter();
    public ArrayList<ProofRuleItem> recipientRules;
    public ArrayList<ProofRuleItem> noOneRules;
    /**
     * Holds one model for each accepted order, in the same order as the adapters' rows;
     * submitScannedOrders sends a copy of this list.
     */
    public final List<UpdateOrderModel> scannedModels = new ArrayList<>();
    /**
     * Created on the first recognition failure and reused afterwards; only its message and button
     * actions are reset on each failure.
     */
    public CustomDialog errorDialog;
    public RecipientModel recipientModel;
    public DeliveryOrderBean order;
    public String fromSource;
    /**
     * Orders already scanned on an earlier pass, supplied by startForResult; loadIntentData
     * replaces a missing extra with an empty list, so canDeliverOrder also checks them.
     */
    public List<DeliveryOrderBean> scannedOrders = Collections.emptyList();

    /**
     * Both adapters always receive the same orders, one for each scanner layout; counts and button
     * state are read from recyclerAdapter alone.
     */
    public MassDeliveryOrderAdapter recyclerAdapter;
    public MassDeliveryOrderAdapter generalAdapter;

    /**
     * No-op spans until onCreate looks up the root span and starts the page span, so calls made
     * before that have no tracing effect.
     */
    @NonNull
    public Span rootSpan = NoopSpan.INSTANCE;
    @NonNull
    public Span pageSpan = NoopSpan.INSTANCE;

    /**
     * Fresh entry: passes the recipient model, both proof-rule lists and the trace id, but no
     * scanned list, so scannedOrders starts empty and submit forwards to MassDeliveryActivity
     * unless from is "from_mass_delivery".
     */
    public static void start(
        Activity activity,
        RecipientModel model,
        ArrayList<ProofRuleItem> recipientRules,
        ArrayList<ProofRuleItem> noOneRules,
        String rootSpanId,
        String from
    ) {
        Intent intent = new Intent(activity, MassDeliveryScanActivity.class);
        intent.putExtra("update_order_model", model);
        intent.putExtra("select_recipient", recipientRules);
        intent.putExtra("select_no_one", noOneRules);
        intent.putExtra("root_span_id", rootSpanId);
        intent.putExtra("from", from);
        activity.startActivity(intent);
    }

    /**
     * Re-entry from the mass-delivery list: passes the orders already scanned so duplicates are
     * recognised, and expects the batch back under "update_order_model_list" when from is
     * "from_mass_delivery".
     */
    public static void startForResult(
        @NonNull Activity activity,
        RecipientModel model,
        ArrayList<DeliveryOrderBean> scannedOrders,
        String from,
        int requestCode
    ) {
        Intent intent = new Intent(activity, MassDeliveryScanActivity.class);
        intent.putExtra("update_order_model", model);
        intent.putExtra("scanned_order_list", scannedOrders);
        intent.putExtra("from", from);
        activity.startActivityForResult(intent, requestCode);
    }

    public final void playResultSound(boolean isSuccess) {
        if (isSuccess) {
            SoundPlayer.playScanSuccess();
        } else {
            SoundPlayer.playScanError();
        }
    }

    /**
     * 识别失败弹窗的重扫/取消按钮事件
     */
    public final void onErrorDialogAction() {
        if (isFinishing()) {
            return;
        }
        if (!getPageHelper().isDialogShowing()) {
            // 没有 showing 的弹窗，恢复扫描
            resumeCurrentPage();
        }
        errorDialog.dismiss();
    }

    /**
     * Only variants E and F read the cached scanner preference; every other build returns 0, which
     * getCameraScanner maps to the camera.
     */
    public final int getScanOptimizeMode() {
        return AppEnvironment.isVariantEOrF() ? CacheAccess.AppSettings.getNewDefaultScanner() : 0;
    }

    /**
     * The dialog's validate callback feeds the typed code through the same onScanned path as a
     * scan, with an empty scan type, then closes the dialog and resumes scanning itself.
     */
    public void showManualInputDialog() {
        getPageHelper().showInputDialog("", this, getString(R.string.input_code), true, new DeliveryInputDialogFragment.OnInputNumberListener() {

            @Override
            public boolean validate(String content) {
                onScanned(content, "");
                if (getPageHelper().isDialogShowing()) {
                    MassDeliveryScanActivity.this.dismissPageDialogAndResume();
                }
                return false;
            }

            @Override
            public void onCancel() {
                resumeCurrentPage();
            }

        });

        // Scanning is paused while the dialog is up; both the validate path and onCancel resume
        // it.
        pauseCurrentPage();
    }

    //关闭page
    public final void dismissPageDialogAndResume() {
        if (getPageHelper().getDialog() != null) {
            getPageHelper().getDialog().dismiss();
        }
        resumeCurrentPage();
    }


    /* init */

    public final void loadIntentData() {
        recipientModel = (RecipientModel) getIntent().getSerializableExtra("update_order_model");
        recipientRules = (ArrayList<ProofRuleItem>) getIntent().getSerializableExtra("select_recipient");
        noOneRules = (ArrayList<ProofRuleItem>) getIntent().getSerializableExtra("select_no_one");

        if (recipientModel != null) {
            order = recipientModel.getDeliveryOrderBean();
        }

        fromSource = getIntent().getStringExtra("from");
        scannedOrders = (List<DeliveryOrderBean>) getIntent().getSerializableExtra("scanned_order_list");
        // Normalises a missing list to an empty one so later code can iterate without null checks.
        scannedOrders = scannedOrders == null ? Collections.<DeliveryOrderBean>emptyList() : scannedOrders;

        // Whatever proof options the caller's model carried, they are replaced here by the
        // factory's mass-delivery options; the photo option set here later decides whether
        // showOrderStatus opens the picture dialog.
        MassDeliveryOptionsFactory.MassDeliveryOptions fillInOptions = MassDeliveryOptionsFactory.createOptions();
        recipientModel.getProofRule().setRecipientNameOption(fillInOptions.getRecipientNameOption());
        recipientModel.getProofRule().setRecipientOtpOption(fillInOptions.getRecipientOtpOption());
        recipientModel.getProofRule().setRecipientDocOption(fillInOptions.getRecipientDocOption());
        recipientModel.getProofRule().setPhotoOption(fillInOptions.getPhotoOption());
        recipientModel.getProofRule().setRemarkOption(fillInOptions.getRemarkOption());
        recipientModel.getProofRule().setRecipientSignatureOption(fillInOptions.getRecipientSignatureOption());
        recipientModel.getProofRule().setPhotoMandatoryNum(fillInOptions.getPhotoRequired());
        recipientModel.getProofRule().setPhotoFromConfig(fillInOptions.getPhotoFromConfig());

    }

    /**
     * Wires the title icons, builds both scanners and hands them to the base class; must run after
     * initLists because showOrderStatus below adds to the adapters.
     */
    public final void initScanners() {
        getBinding().manualInputIcon.setOnClickListener(new OnSingleClickListener() {

            @Override
            public void onSingleClick(View v) {
                showManualInputDialog();
            }

        });

        getBinding().changeScannerIcon.setOnClickListener(this::handleChangeScannerClicked);

        FragmentManager fragmentManager = getSupportFragmentManager();
        // The switch icon is shown only on variants E and F, the same builds on which
        // getScanOptimizeMode can choose a non-camera default.
        getBinding().changeScannerIcon.setVisibility(AppEnvironment.isVariantEOrF() ? View.VISIBLE : View.GONE);

        CommonConfigBean config = ConfigManager.getInstance().getCommonConfig();
        int optimizeCameraScanFlags = config.getLmNewCameraScanOptimizeFlags();
        Logger2.info(TAG, "initScanners optimizeCameraScanFlags: " + optimizeCameraScanFlags);

        // Inflating the ViewStub replaces it in the layout, so this builder, and initScanners with
        // it, can run only once per activity instance.
        CameraXScanner.Builder cameraBuilder = new CameraXScanner.Builder(this, fragmentManager, getBinding().phoneScanContainer, (CameraScanView) ((ViewStub) findViewById(R.id.stub_import_camera_view)).inflate().findViewById(R.id.cameraScanView));
        cameraBuilder.setTipCheckBox(getBinding().flashCheckBox);
        cameraBuilder.setTipView(getBinding().flashTip);
        cameraBuilder.setScanFlags(optimizeCameraScanFlags);
        // Still detection uses the configured acceleration threshold and calls
        // silentlyFinishCameraXIfStill; the span interceptor lets this page attach scanner spans
        // to its own page span.
        CameraXScanner.Builder configuredBuilder = cameraBuilder
            .setStillDetection(config.getAccelerationMoveThreshold(), this::silentlyFinishCameraXIfStill)
            .setSpanInterceptor(this::retainPageSpan)
            .setPageName("lm_single_scan_page")
            .setUserType(getTrackingExtra());
        configuredBuilder.setSkipSlaReport(true);
        CameraXScanner cameraXScanner = configuredBuilder.build();
        ExternalScanner externalScanner = new ExternalScanner.Builder(fragmentManager, getBinding().nonPhoneScanContainer, getBinding().externalInput)
            .setPageName("lm_single_scan_page")
            .setUserType(getTrackingExtra())
            .build();

        // The first argument is the scanner shown at start, chosen by getCameraScanner; the two
        // concrete scanners are also passed so the user can switch between them.
        initPhoneAndCameraScanners(
            getCameraScanner(cameraXScanner, externalScanner),
            null,
            externalScanner,
            cameraXScanner
        );

        // The order passed in by the caller is added to the batch at once, unless this screen was
        // reopened from the mass-delivery list.
        if (order != null && !"from_mass_delivery".equals(fromSource)) {
            showOrderStatus(order);
        }
        // Called even when order is null.
        presenter.showOrderDetail(order);
    }

    /**
     * Maps the preference to a starting scanner: 1 always starts external; 2 starts external only
     * if Bluetooth is on, else the camera; 0 or any other value starts the camera. For example,
     * mode 2 with Bluetooth off yields cameraXScanner.
     */
    private ScannerHost getCameraScanner(CameraXScanner cameraXScanner, ExternalScanner externalScanner) {
        switch (getScanOptimizeMode()) {
            case 1:
                return externalScanner;

            case 2:
                return CommonUtils.isBluetoothEnabledSafe() ? externalScanner : cameraXScanner;

            default:
                return cameraXScanner;
        }
    }

    /**
     * One observer watches both adapters, so each insertion triggers updateTotalCount twice, once
     * per adapter; both calls read recyclerAdapter's count.
     */
    public final void initLists() {
        ThumbnailViewManager.getInstance().getThumbnailView(this);

        // Only full changes and insertions refresh the count; removals and range changes are not
        // observed.
        RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {

            @Override
            public void onChanged() {
                updateTotalCount();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                updateTotalCount();
            }

        };

        recyclerAdapter = new MassDeliveryOrderAdapter();
        recyclerAdapter.registerAdapterDataObserver(observer);
        getBinding().recyclerView.setAdapter(recyclerAdapter);
        getBinding().finishScanningButton.setOnClickListener(v -> submitScannedOrders());
        getBinding().titleBackIcon.setOnClickListener(v -> showExitConfirmDialog());

        generalAdapter = new MassDeliveryOrderAdapter();
        generalAdapter.registerAdapterDataObserver(observer);
        // Only the external-scanner list shows a Bluetooth hint while empty.
        generalAdapter.setEmptyView(R.layout.layout_bluetooth_scan_tip, getBinding().generalList);
        getBinding().generalList.setAdapter(generalAdapter);
        getBinding().generalConfirm.setOnClickListener(v -> submitScannedOrders());

        // Sets the initial state, a count of 0 and both submit buttons disabled, before any order
        // arrives.
        updateTotalCount();
        updateButtonsEnabled();
    }

    /**
     * 根据拍照选项显示不同的样式
     */
    @Override
    public void showOrderStatus(DeliveryOrderBean orderBean) {
        RecipientModel model;
        if (recipientModel.getProofRule().getPhotoOption() != 0) {
            showPictureDialog(orderBean);
        } else {
            model = new RecipientModel(
                    orderBean.getTrackingNumber(),
                    orderBean,
                    recipientModel.getProofRule(),
                    recipientModel.getContactlessFlag() == 1
            );

            recyclerAdapter.addData(orderBean);
            generalAdapter.addData(orderBean);
            scannedModels.add(model);

            updateButtonsEnabled();
            // Clears the current scanner's processing flag so it accepts the next scan.
            dismissOrderDialog();
        }
    }

    @Override
    public void showInterception(String message) {
        playResultSound(false);
        pauseCurrentPage();

        BaseDialogFragment dialog = InterceptionDialogFragment.Companion.newInstance(Collections.singletonList(message), null);
        dialog.setOnDismissListener(iDialog -> {
            resumeCurrentPage();
        });
        dialog.show(getSupportFragmentManager(), null);
    }

    @Override
    public void setActionEnabled(boolean enabled) {
        setLoadingVisible(enabled);
    }

    @Override
    public void dismissOrderDialog() {
        ScannerHost host = getCurrentPage();
        if (host != null) {
            host.setProcessing(false);
        }
    }

    @Override
    public boolean canDeliverOrder(DeliveryOrderBean orderBean) {
        if (recyclerAdapter.containsOrder(orderBean)) {
            return true;
        }
        // 判断是否已在传入的已扫描订单中
        if (scannedOrders == null || scannedOrders.isEmpty()) {
            return false;
        }
        for (DeliveryOrderBean bean : scannedOrders) {
            if (orderBean.getTrackingNumber().equals(bean.getTrackingNumber())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds the "total" text from recyclerAdapter's count and highlights the digits in opaque
     * red; for 3 orders, the "3" inside the formatted string is coloured. The same text goes to
     * both layouts' count views.
     */
    public final void updateTotalCount() {
        CharSequence text = ViewUtils.highlight(getResources().getString(R.string.format_total_order, recyclerAdapter.getItemCount()),
                String.valueOf(recyclerAdapter.getItemCount()), 0xFFFF0000);
        getBinding().scannedCount.setText(text);
        getBinding().generalScannedCount.setText(text);
    }

    /**
     * Confirming finishes the page span and closes the screen without submitting anything; the
     * back key also opens this dialog.
     */
    public final void showExitConfirmDialog() {
        FluentDialog dialog = new FluentDialog(this, R.layout.dialog_mass_delivery_confirm);
        dialog.setViewClickListener(R.id.tv_confirm, view -> {
                    pageSpan.finish();
                    finish();
                })
                .setViewClickListener(R.id.tv_cancel, view -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Scanning stays paused while the dialog is open. The confirm listener adds the dialog's own
     * model to the adapters and the list, and button state is refreshed only on dismiss, after any
     * confirm.
     */
    public final void showPictureDialog(@NonNull DeliveryOrderBean orderBean) {
        pauseCurrentPage();

        MassDeliverySelectPictureDialogFragment dialog = MassDeliverySelectPictureDialogFragment.newInstance(orderBean, recipientModel);

        dialog.setConfirmListener(model -> {
            recyclerAdapter.addData(model.getDeliveryOrderBean());
            generalAdapter.addData(model.getDeliveryOrderBean());
            scannedModels.add(model);
        });
        dialog.setDismissListener((dialog1) -> {
            resumeCurrentPage();
            updateButtonsEnabled();
        });
        dialog.show(getSupportFragmentManager(), null);
    }

    /**
     * Both branches send a copy of scannedModels. When opened from the mass-delivery list, the
     * batch is returned as RESULT_OK. Otherwise MassDeliveryActivity is started with the proof
     * rules and the root span's trace id, and the page span is finished. The activity closes in
     * both cases.
     */
    public final void submitScannedOrders() {
        if ("from_mass_delivery".equals(fromSource)) {
            // 从多运单页面进入，则直接返回扫描结果
            Intent intent = new Intent();
            intent.putExtra("update_order_model_list", new ArrayList<>(scannedModels));
            setResult(Activity.RESULT_OK, intent);
        } else {
            MassDeliveryActivity.start(this, new ArrayList<>(scannedModels),
                    recipientRules, noOneRules, rootSpan.context().toTraceId());
            pageSpan.finish();
        }
        finish();
    }

    /**
     * Both submit buttons are enabled only while at least one order is in the batch.
     */
    public final void updateButtonsEnabled() {
        boolean enabled = !recyclerAdapter.getData().isEmpty();
        getBinding().finishScanningButton.setEnabled(enabled);
        getBinding().generalConfirm.setEnabled(enabled);
    }

    @Override
    public void onScanned(@NonNull String result, @NonNull String scanType) {
        super.onScanned(result, scanType);
        Logger2.info(TAG, "handleScanResult. result:" + result);

        if (TextUtils.isEmpty(result)) {
            return;
        }
        // 收起键盘
        KeyboardUtils.hideKeyboard(getWindow().getDecorView());
        presenter.showMessage(result);
    }

    // 切换当前使用扫描器时，更新UI显示

    @Override
    public void updatePageVisibility(ScannerHost oldPage, @NonNull ScannerHost newPage) {
        super.updatePageVisibility(oldPage, newPage);

        getBinding().manualInputIcon.setVisibility(newPage.isVisible() ? View.VISIBLE : View.GONE);

        switch (newPage.getScannerTag()) {
            case "tag_external_scan":
                getBinding().centerTitle.setText(R.string.title_scan_by_external_device);
                setStatusBarColorAndStyle(R.color.background_color, true);
                getBinding().titleContainer.setBackgroundResource(R.color.background_color);
                tintViews(R.color.notification_title_color, getBinding().centerTitle);
                tintViews(R.color.text_gray, getBinding().titleBackIcon, getBinding().changeScannerIcon);
                break;

            case "tag_camera_scan":
                getBinding().centerTitle.setText(R.string.scan);
                setStatusBarColorAndStyle(R.color.transparent, false);
                getBinding().titleContainer.setBackgroundResource(R.color.transparent);
                tintViews(R.color.foreground_color, getBinding().titleBackIcon, getBinding().manualInputIcon, getBinding().changeScannerIcon, getBinding().centerTitle);
                break;
        }

        showScanGuide(newPage.isVisible());
    }

    /**
     * The bubble points at the manual-input icon and is shown only when that icon is visible; its
     * preference key is prefixed per user.
     */
    public final void showScanGuide(boolean manualVisible) {
        if (manualVisible) {
            showBubbleWithCallback(
                    CacheAccess.prefixUserKey("KEY_SCAN_GUIDE_FLAGS_SHOWN"),
                    getString(R.string.scan_input_code_move_here),
                    getBinding().manualInputIcon,
                    new BubbleOffset(0, 2),
                    0,
                    8,
                    null);
        }
    }

    /**
     * Shows one row per order with its tracking number.
     */
    public static class MassDeliveryOrderAdapter extends BaseQuickAdapter<DeliveryOrderBean, BaseViewHolder> {

        public MassDeliveryOrderAdapter() {
            super(R.layout.item_mass_delivery_scanned_order);
        }

        /**
         * Matches by tracking number rather than object identity, so a re-fetched bean for the
         * same parcel counts as present.
         */
        public boolean containsOrder(@NonNull DeliveryOrderBean order) {
            for (DeliveryOrderBean bean : getData()) {
                if (order.getTrackingNumber().equals(bean.getTrackingNumber())) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, DeliveryOrderBean item) {
            helper.setText(R.id.tv_order_id, item.getTrackingNumber());
        }

    }

    /**
     * 识别失败需要进dialog，则暂停，否则可继续扫描
     */
    @Override
    public void onOrderFailed(String message) {
        playResultSound(false);
        pauseCurrentPage();
        if (errorDialog == null) {
            errorDialog = new CustomDialog(this);
            errorDialog.setTitle(getResources().getString(R.string.not_recognize));
            errorDialog.setTitleColor(ContextCompat.getColor(this, R.color.font_color));
            errorDialog.setMessageColor(ContextCompat.getColor(this, R.color.font_color_second));
            errorDialog.setMessageSize(16);
            errorDialog.setTitleSize(20);
            Drawable img = AppCompatResources.getDrawable(this, R.drawable.scan_retry);
            if (img != null) {
                errorDialog.setIcon(img);
            }
        }

        errorDialog.setMessage(message);
        errorDialog.setPositiveButton(getResources().getString(R.string.scan_retry), this::onErrorDialogAction);
        errorDialog.setNegativeButton(getResources().getString(R.string.cancel), this::onErrorDialogAction);
        errorDialog.show();
    }

    @Override
    public void onBackPressed() {
        showExitConfirmDialog();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The root span id must be read and the page span started before super.onCreate, so that
        // the spans exist before any scanner is built.
        ActivityLifecycleManager.createBegin(this);

        String rootSpanId = getIntent().getStringExtra("root_span_id");
        rootSpan = CachingTracer.getCurrent().findSpan(rootSpanId);
        pageSpan = CachingTracer.getCurrent().buildSpan("/ux/api/driver/lm/delivery/mass/fill_in_private_proof").asChildOf(rootSpan).start();

        super.onCreate(savedInstanceState);
        presenter.bindView(this, this);

        // The order matters: loadIntentData fills recipientModel, initLists creates the adapters,
        // and initScanners may add the first order to those adapters.
        loadIntentData();
        initLists();
        initScanners();

        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Detached after the base teardown so the presenter stops calling back into the finished
        // view.
        presenter.detach();
    }

    @Override
    public void onRestart() {
        // Each lifecycle override only wraps the base call with begin/end markers for
        // ActivityLifecycleManager.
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
