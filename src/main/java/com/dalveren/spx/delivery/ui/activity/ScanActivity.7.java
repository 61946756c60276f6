package com.dalveren.spx.delivery.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.util.NetworkUtils2;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.spx.base.bean.QrCodeBean;
import com.dalveren.spx.base.bean.ScanTraceInfo;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.databinding.ActivityDeliveryScanMainBinding;
import com.dalveren.spx.base.ui.activity.BaseScanActivity;
import com.dalveren.spx.base.utils.FeatureSwitchUtil;
import com.dalveren.spx.base.utils.FeatureToggles;
import com.dalveren.spx.base.utils.LanguageUtils;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.widget.dialog.CustomDialog;
import com.dalveren.spx.delivery.DrawableRes2;
import com.dalveren.spx.delivery.DeliveryStringIds;
import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.delivery.bean.order.DeliveryTaskInfo;
import com.dalveren.spx.delivery.contract.DeliveryScanView;
import com.dalveren.spx.delivery.contract.DeliveryTaskView;
import com.dalveren.spx.delivery.event.TaskStateEvent;
import com.dalveren.spx.delivery.helper.PaymentQrCodeRequester;
import com.dalveren.spx.delivery.sort.SmartSortManager;
import com.dalveren.spx.delivery.ui.activity.recipient.SelectOnHoldReasonActivity;
import com.dalveren.spx.delivery.ui.activity.recipient.SelectRecipientNewTypeActivity;
import com.dalveren.spx.delivery.utils.DeliveryOrderUtils;
import com.dalveren.spx.ui.widget.PdaTextView;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;
import io.reactivex.android.schedulers.AndroidSchedulers;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScanActivity extends BaseScanActivity<ActivityDeliveryScanMainBinding>
        implements DeliveryScanView, PaymentQrCodeRequester.QrCodeListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    public String scanMode;
    public DeliveryTaskView presenter;

    public FluentDialog confirmDialog, confirmDialog2;
    public FluentDialog returnDialog;
    public FluentDialog sameAddressDialog;
    public FluentDialog cancelTransferDialog;

    public PdaTextView confirmButton;
    public CustomDialog loadingDialog = null;
    public String lastScanCode = null;
    public PaymentQrCodeRequester groupingHelper = new PaymentQrCodeRequester();

    public FluentDialog paymentErrorDialog;

    public PdaTextView countView = null;

    public boolean handled = false;

    public DialogFragment activeDialogFragment;

    public DeliveryOrderBean currentOrder;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Robust hot-patch hook: when a patch is installed for this method, the patched body has
        // already run, so this body is skipped. The same guard opens every method and lambda
        // below.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this,
                changeQuickRedirect, false, 5641, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // 记录耗时开始
        ActivityLifecycleManager.createBegin(this);
        // 设置扫描类型
        scanMode = getIntent().getStringExtra("from");
        // Trace info is only set when no "from" extra was passed, and it is set before
        // super.onCreate runs.
        if (TextUtils.isEmpty(scanMode)) {
            ScanTraceInfo scanTraceInfo =
                    ScanTraceInfo.newSingle("lm_home_scan", 5, 0);
            setTraceInfo(scanTraceInfo);
        }
        super.onCreate(savedInstanceState);
        initTitleBar();
        initScanners();
        initFromIntent();
        // Registration here pairs with the unregister in onDestroy; onMessageEvent only receives
        // events between the two.
        EventBus.getDefault().register(this);
        // 记录耗时结束
        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public void onDestroy() {
        // Dialogs are dismissed here because a dialog still showing when its activity is destroyed
        // would leak its window.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
                false, 5660, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        if (loadingDialog != null) loadingDialog.dismiss();
        if (confirmDialog != null && confirmDialog.isShowing()) confirmDialog.dismiss();
        if (confirmDialog2 != null && confirmDialog2.isShowing()) confirmDialog2.dismiss();
        if (sameAddressDialog != null && sameAddressDialog.isShowing()) {
            sameAddressDialog.dismiss();
            sameAddressDialog = null;
        }
        if (cancelTransferDialog != null && cancelTransferDialog.isShowing()) {
            cancelTransferDialog.dismiss();
            cancelTransferDialog = null;
        }
        if (activeDialogFragment != null && activeDialogFragment.isVisible()) {
            activeDialogFragment.dismiss();
            activeDialogFragment = null;
        }
        EventBus.getDefault().unregister(this);
        // Clearing the listener means a QR result that arrives late no longer calls back into this
        // destroyed activity.
        groupingHelper.setQrListener(null);
        ToastUtils.cancelCurrentToast();
        // The presenter is released last and must already be set by now, because it is used
        // without a null check.
        presenter.release();
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
                false, 5659, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStop();
        // The last scanned code is forgotten only when the scan was marked handled, and both are
        // reset together. An unhandled code survives stopping.
        if (handled) {
            lastScanCode = null;
            handled = false;
        }
    }

    /**
     * Delivered on the main thread because it touches a dialog. Any TaskStateEvent closes the
     * confirm dialog, whatever the event holds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TaskStateEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect,
                false, 5661, new Class[]{TaskStateEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }
    }

    public final void dismissCurrentDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
                false, 5654, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The base loading dialog is hidden before the page resumes, so it does not stay over the
        // restored page.
        if (getPageHelper().getLoadingDialog() != null) {
            getPageHelper().getLoadingDialog().dismiss();
        }
        resumeCurrentPage();
    }

    @Override
    public void onQrCodeResultWithScene(boolean success, @Nullable QrCodeBean qrCodeBean, int scene) {
        if (PatchProxy.proxy(
                new Object[]{new Byte(success ? (byte) 1 : (byte) 0), qrCodeBean, new Integer(scene)}, this, changeQuickRedirect, false,
                5713, new Class[]{Boolean.TYPE, QrCodeBean.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Loading and refresh states are cleared first, so every branch below starts with them
        // off.
        setLoadingVisible(false);
        setRefreshingState2(false);
        // This relies on currentOrder, which onOrderScanned sets before the request starts. The
        // amount sent is the total shipping fee for driver or variant L builds, otherwise the COD
        // amount.
        if (!success) {
            // error then jump to cod page
            CodPaymentActivity.startNoPermissionPayment(this,
                    AppEnvironment.isDriverOrVariantL() ? currentOrder.getTotalShippingFee() : currentOrder.getCodAmount(),
                    false, currentOrder, null, scene);
        } else if (qrCodeBean == null) {
            // An earlier error dialog is closed first, so at most one is on screen.
            if (paymentErrorDialog != null) {
                paymentErrorDialog.dismiss();
            }
            paymentErrorDialog = new FluentDialog(this, LayoutIds.dialog_notify_normal)
                    .setTextResource(ViewIds.tv_title, DeliveryStringIds.title_notification)
                    .setTextResource(ViewIds.tv_message, DeliveryStringIds.shopee_pay_api_error_hint)
                    .setTextResource(ViewIds.tv_cancel, DeliveryStringIds.pay_by_cash)
                    .setTextResource(ViewIds.tv_confirm, DeliveryStringIds.scan_retry)
                    .setViewVisibility(ViewIds.iv_close, View.VISIBLE)
                    .setClickListener(ViewIds.tv_cancel, view -> {
                        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false,
                                5765, new Class[]{View.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        SelectRecipientNewTypeActivity.start(this, currentOrder.getTrackingNumber(), currentOrder.getPaymentMethod(), currentOrder);
                    })
                    .setClickListener(ViewIds.tv_confirm, view -> {
                        if (PatchProxy.proxy(new Object[]{Integer.valueOf(scene), view}, this, changeQuickRedirect, false,
                                5764, new Class[]{Integer.TYPE, View.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // The retry button is kept as countView, and the request is repeated with
                        // the same scene as the failed one.
                        countView = (PdaTextView) view;
                        addToGroup(currentOrder.getTrackingNumber(), scene);
                    })
                    .setClickListener(ViewIds.iv_close, view -> {
                        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect,
                                false, 5763, new Class[]{View.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        paymentErrorDialog.dismiss();
                    });
            paymentErrorDialog.show();
        } else if (qrCodeBean.getTransactionStatus() == 3) {
            ToastUtils.showLongToast(DeliveryStringIds.already_paid_hint);
            SelectRecipientNewTypeActivity.start(this, currentOrder.getTrackingNumber(), currentOrder.getPaymentMethod(), currentOrder);
        } else {
            CodPaymentActivity.startPaymentWithQrCode(this, currentOrder, qrCodeBean, null, scene);
        }
    }

    public final void bindOrderItemView(View content, DeliveryOrderBean orderBean) {
        if (PatchProxy.proxy(new Object[]{content, orderBean}, this, changeQuickRedirect,
                false, 5686, new Class[]{View.class, DeliveryOrderBean.class}, Void.TYPE).isSupported) {
            return;
        }
        LegacyLogUtils.logVerbose("ScanActivity", "handleOrderInfoContentView: sequence " + orderBean.getRouteSequence());
        // The sequence tag only shows for positive sequences; 0 or negative leaves it hidden.
        if (orderBean.getRouteSequence() > 0) {
            TextView txtOrderSequence = content.findViewById(ViewIds.txt_order_sequence);
            txtOrderSequence.setVisibility(View.VISIBLE);
            txtOrderSequence.setText(this.getString(DeliveryStringIds.lm_order_sequence, orderBean.getRouteSequence()));

            // SP orders reuse the same tag with an orange background and a margin of 8dp top and
            // 4dp right. Other orders show a separate delivery label instead.
            if (orderBean.isSpOrder()) {
                txtOrderSequence.setBackgroundResource(DrawableRes2.bg_tag_gradient_orange_radius_2);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) txtOrderSequence.getLayoutParams();
                layoutParams.setMargins(0, ViewUtils.dpToPx(this, 8.0F),
                        ViewUtils.dpToPx(this, 4.0F), 0);
                txtOrderSequence.setLayoutParams(layoutParams);
            } else {
                content.findViewById(ViewIds.txt_order_sequence_delivery).setVisibility(View.VISIBLE);
            }
        }
        // Once COD or ASF is collected, the on-hold button is hidden, but its click listener is
        // still attached below.
        if (orderBean.isCodCollected() || orderBean.isAsfCollected()) {
            content.findViewById(ViewIds.btn_on_hold).setVisibility(View.GONE);
        }
        content.findViewById(ViewIds.btn_on_hold).setOnClickListener((view) ->{
            if (PatchProxy.proxy(new Object[]{orderBean, view}, this, changeQuickRedirect,
                    false, 5805, new Class[]{DeliveryOrderBean.class, View.class}, Void.TYPE).isSupported) {
                return;
            }
            // With offline mode on and no network, the user first confirms going on hold offline.
            // Otherwise the reason screen opens straight away.
            if (FeatureToggles.isDeliveryOfflineModeEnabled() && !NetworkUtils2.isNetworkAvailable()) {
                // Other dialogs are closed first so the offline confirm is the only one showing.
                dismissDialogs();
                new FluentDialog(this, LayoutIds.dialog_confirm_delivery_offline, -1)
                        .setTextResource(ViewIds.tv_title, DeliveryStringIds.on_hold_title_for_offline)
                        .setTextResource(ViewIds.tv_msg2, DeliveryStringIds.on_hold_msg_confirm_for_offline)
                        .setClickListener(ViewIds.iv_close, null)
                        .setClickListener(ViewIds.btn_confirm, (dialogView) -> {
                            if (PatchProxy.proxy(new Object[]{view, orderBean, dialogView}, null, changeQuickRedirect,
                                    true, 5806, new Class[]{View.class, DeliveryOrderBean.class, View.class},
                                    Void.TYPE).isSupported) {
                                return;
                            }
                            SelectOnHoldReasonActivity.start(
                                    view.getContext(), orderBean.getTrackingNumber(), orderBean, null);
                        })
                        .show();
            } else {
                SelectOnHoldReasonActivity.start(
                        view.getContext(), orderBean.getTrackingNumber(), orderBean, null);
            }
        });

    }

    public final void showTemporaryMessage(String text) {
        if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect,
                false, 5736, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Empty or null text hides the message at once and schedules nothing.
        if (TextUtils.isEmpty(text)) {
            getBinding().tvScanMessage.setVisibility(View.GONE);
            return;
        }
        getBinding().tvScanMessage.setVisibility(View.VISIBLE);
        getBinding().tvScanMessage.setText(text);
        // Each call schedules its own hide 1500 ms later, and earlier timers are not cancelled. So
        // a message shown 1000 ms after another disappears after about 500 ms. Adding the task to
        // the disposables ties it to the activity's disposables.
        addDisposables(AndroidSchedulers.mainThread().scheduleDirect(() -> {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
                    false, 5742, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            getBinding().tvScanMessage.setVisibility(View.GONE);
        }, 1500, TimeUnit.MILLISECONDS));
    }

    public final void bindTaskInfoView(@NonNull final View content, @NonNull DeliveryTaskInfo taskInfo) {
        if (PatchProxy.proxy(new Object[]{content, taskInfo}, this, changeQuickRedirect, false,
                5688, new Class[]{View.class, DeliveryTaskInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // Both group scan modes count as group scan for button layout and acceptance.
        final boolean isGroupScan = "group_detail_scan".equals(scanMode) || "todo_group_visual".equals(scanMode);
        // The accept button is only wired when the task has an id; without one it has no listener
        // set here.
        if (!TextUtils.isEmpty(taskInfo.getTaskId())) {
            ((TextView) content.findViewById(ViewIds.tv_order_id)).setText(taskInfo.getTaskId());
            content.findViewById(ViewIds.btn_delivered).setOnClickListener(v -> {
                if (PatchProxy.proxy(
                        new Object[]{taskInfo, new Byte(isGroupScan ? (byte) 1 : (byte) 0), v}, this, changeQuickRedirect, false,
                        5803, new Class[]{DeliveryTaskInfo.class, Boolean.TYPE, View.class},
                        Void.TYPE).isSupported) {
                    return;
                }
                // The tracking event depends on the mode; a non-group scan sends none.
                if ("group_detail_scan".equals(scanMode)) {
                    trackEvent("btn_lm_todo_list_group_detail_scan_new_task_confirm");
                } else {
                    if ("todo_group_visual".equals(scanMode)) {
                        trackEvent("btn_lm_todo_list_group_scan_new_task_confirm");
                    }
                }
                acceptTask(taskInfo.getTaskId(), taskInfo, isGroupScan);
            });
        }

        // Show shift info if available.
        String shiftName = taskInfo.getShiftName(LanguageUtils.isEnglish());
        if (!TextUtils.isEmpty(shiftName)) {
            content.findViewById(ViewIds.lr_shift).setVisibility(View.VISIBLE);
            ((TextView) content.findViewById(ViewIds.tv_shift)).setText(shiftName);
        }

        // The count shows the order total, plus the locker figure in parentheses when positive.
        // For example, 12 orders with 3 at locker become "12 (" + formatted text for 3 + ")".
        String countText = String.valueOf(taskInfo.getOrderCount());
        if (taskInfo.getAtLockerQuantity() > 0) {
            countText = countText + " (" + getString(DeliveryStringIds.locker_AT_order_quantity_text, taskInfo.getAtLockerQuantity()) + ")";
        }
        ((TextView) content.findViewById(ViewIds.tv_order_number)).setText(countText);
        if (!TextUtils.isEmpty(taskInfo.getOperatorEmail())) {
            content.findViewById(ViewIds.lr_operator).setVisibility(View.VISIBLE);
            ((TextView) content.findViewById(ViewIds.tv_operator)).setText(taskInfo.getOperatorEmail());
        }

        if (!TextUtils.isEmpty(taskInfo.getStationName())) {
            content.findViewById(ViewIds.lr_assigned_hub).setVisibility(View.VISIBLE);
            ((TextView) content.findViewById(ViewIds.tv_assigned_hub)).setText(taskInfo.getStationName());
        }

        // When journey info is enabled, the AT type and the forward and return counts are always
        // shown, even when a count is 0.
        if (AppEnvironment.isTaskJourneyInfoEnabled()) {
            String atTypeText = DeliveryOrderUtils.getPhotoHintText(content.getContext(),
                    taskInfo.getTaskJourneyType());
            content.findViewById(ViewIds.lr_at_type).setVisibility(View.VISIBLE);
            ((TextView) content.findViewById(ViewIds.tv_at_type)).setText(atTypeText);

            // forward order and return order
            content.findViewById(ViewIds.lr_forward_order).setVisibility(View.VISIBLE);
            ((TextView) content.findViewById(ViewIds.tv_forward_order)).setText(String.valueOf(
                    taskInfo.getForwardOrderCount()));
            content.findViewById(ViewIds.lr_return_order).setVisibility(View.VISIBLE);
            ((TextView) content.findViewById(ViewIds.tv_return_order)).setText(String.valueOf(
                    taskInfo.getReturnOrderCount()));
        }

        // Outside group scan, or when smart-sort offline mode is on, the button row only gets 4dp
        // padding. In group scan without offline mode, the SP locker prompt is bound instead.
        if (!isGroupScan || SmartSortManager.isOfflineModeEnabled()) {
            LinearLayout layout_buttons = content.findViewById(ViewIds.layout_button);
            final int mTopBottomSpacing = ViewUtils.dpToPx(this, 4.0F);
            layout_buttons.setPadding(mTopBottomSpacing, mTopBottomSpacing, mTopBottomSpacing, mTopBottomSpacing);
        } else {
            bindSpAtLockerPrompt(content, taskInfo);
        }
    }

    public void onOrderScanned(String trackingNumber, DeliveryOrderBean deliveryOrderBean) {
        if (PatchProxy.proxy(new Object[]{trackingNumber, deliveryOrderBean}, this, changeQuickRedirect, false,
                5710, new Class[]{String.class, DeliveryOrderBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Stored first because onQrCodeResultWithScene and its dialog buttons read currentOrder
        // later.
        currentOrder = deliveryOrderBean;

        // The payment option dialog is offered only when the order qualifies and at least one mode
        // switch is on; otherwise recipient selection opens directly.
        if (DeliveryOrderUtils.isEligibleForSync(deliveryOrderBean)
                && FeatureSwitchUtil.isAnyModeEnabled()) {
            showPaymentOptionDialog(trackingNumber, deliveryOrderBean.getPaymentMethod(), currentOrder);
        } else {
            SelectRecipientNewTypeActivity.start(this, trackingNumber, deliveryOrderBean.getPaymentMethod(), currentOrder);
        }
    }

    public final FluentDialog bindOrderDetailView(View content, DeliveryOrderBean orderBean) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{content, orderBean}, this,
                changeQuickRedirect, false, 5687, new Class[]{View.class, DeliveryOrderBean.class},
                FluentDialog.class);
        if (result.isSupported) {
            return (FluentDialog) result.result;
        }
        // The tracking number is captured once so the confirm click sends the code as it was when
        // bound.
        final String orderCode = orderBean.getTrackingNumber();
        ((TextView) content.findViewById(ViewIds.txt_order_id)).setText(orderCode);
        // COD -> 显示COD tag
        content.findViewById(ViewIds.tv_cod_tag).setVisibility(DeliveryOrderUtils.isCodPaymentMethod(orderBean.getPaymentMethod()) ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(orderBean.getReceiverAddress())) {
            content.findViewById(ViewIds.tv_buyer_addr).setVisibility(View.VISIBLE);
            ((TextView)content.findViewById(ViewIds.tv_buyer_addr)).setText(orderBean.getReceiverAddress());
        } else {
            content.findViewById(ViewIds.tv_buyer_addr).setVisibility(View.GONE);
        }
        // The transfer section needs both non-null transfer info and a non-empty reason in the
        // chosen language. The tag is made visible here but not hidden in the else branch.
        if (orderBean.getTransferInfo() != null && !TextUtils.isEmpty(orderBean.getTransferInfo().getTransferReason(LanguageUtils.isNotEnglish()))) {
            content.findViewById(ViewIds.ll_transfer_reason).setVisibility(View.VISIBLE);
            content.findViewById(ViewIds.tv_tag_transfer).setVisibility(View.VISIBLE);
            content.findViewById(ViewIds.divider2).setVisibility(View.VISIBLE);
            ((TextView) content.findViewById(ViewIds.tv_transfer_reason)).setText(orderBean.getTransferInfo().getTransferReason(LanguageUtils.isNotEnglish()));
        } else {
            content.findViewById(ViewIds.divider2).setVisibility(View.GONE);
            content.findViewById(ViewIds.ll_transfer_reason).setVisibility(View.GONE);
        }
        // The confirm button is kept in a field, so only the most recently bound detail view is
        // reachable through it.
        confirmButton = content.findViewById(ViewIds.tv_confirm);
        confirmButton.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{orderCode, v}, this, changeQuickRedirect, false,
                    5804, new Class[]{String.class, View.class}, Void.TYPE).isSupported) {
                return;
            }
            trackEvent("lm_transfer_receive_alert_confirm_btn");
            presenter.showOrderCode(orderCode);
        });
        // The dialog returned is the returnDialog field, which this method does not create; it may
        // be null.
        return returnDialog;
    }
}
