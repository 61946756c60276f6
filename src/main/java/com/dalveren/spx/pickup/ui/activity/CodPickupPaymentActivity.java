/*
 * Collects a pickup task's cash-on-delivery fee through a payment QR code. The screen is reached
 * either from the normal pickup task flow or from the quick scan-history flow. The two static
 * starters put the same extras into the intent except for the source bean and the mode flag.
 * onCreate reads the extras back and checks that the bean for the chosen mode is present. It then
 * either shows a final no-permission result or creates the presenter and lays out the pending QR
 * screen. Base-class callbacks update the view as the payment status changes, and the Continue
 * button and a completed switch to cash both go through navigateAfterPayment.
 */
package com.dalveren.spx.pickup.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.spx.base.bean.pay.PaymentCollectionOption;
import com.dalveren.spx.base.bean.pay.PaymentStatusBean;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.contract.PaymentQrView;
import com.dalveren.spx.base.event.TabUpdateEvent;
import com.dalveren.spx.base.ui.activity.pay.BaseShopeePayActivity;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.base.utils.PaymentStatusUtil;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.utils.rx.IoMainSchedulers;
import com.dalveren.spx.pickup.PickupColorRes;
import com.dalveren.spx.pickup.PickupDrawableRes;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.PickupStringIds;
import com.dalveren.spx.pickup.PickupViewIdResources;
import com.dalveren.spx.pickup.bean.PickupQrCodeBean;
import com.dalveren.spx.pickup.bean.PickupScanHistoryInfo;
import com.dalveren.spx.pickup.bean.PickupTaskBean;
import com.dalveren.spx.pickup.bean.PickupUpdateOrdersInfo;
import com.dalveren.spx.pickup.contract.PickupQrCodeView;
import com.dalveren.spx.pickup.contract.presenter.PaymentQrCodePresenter;
import com.dalveren.spx.pickup.ui.activity.quick.QuickPickupSignatureActivity;
import com.dalveren.spx.pickup.ui.activity.quick.QuickPickupTaskActivity;
import com.dalveren.spx.pickup.ui.activity.take.NormalPickupPendingTasksActivity;
import com.dalveren.spx.pickup.utils.PickupHelper;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Acts as its own PaymentQrView. paymentType, isShopeePayment, qrCodeBean, presenter and the
 * payment state flags are inherited fields that this class sets and reads.
 */
public class CodPickupPaymentActivity extends BaseShopeePayActivity<PaymentQrView<PickupQrCodeBean>, PickupQrCodeView, PickupQrCodeBean>
        implements PaymentQrView<PickupQrCodeBean> {
    /**
     * Lazily filled cache for getOrderIds. Null means the ids have not been computed yet.
     */
    public List<String> orderIds = null;

    /**
     * True only when the screen was started through startFromNormalPickup. It decides whether
     * taskBean or scanHistoryInfo must be present, and which screen comes next.
     */
    public boolean isFromNormalPickupMode;
    /**
     * Combined with isFromNormalPickupMode, this picks one of four next screens in
     * navigateAfterPayment.
     */
    public boolean isFromTaskInfoPage;
    /**
     * Required in both modes, and onCreate closes the screen if it is null. It supplies the task
     * id, the fee total and the order ids.
     */
    public PickupUpdateOrdersInfo updateOrdersInfo;
    /**
     * Read from the "order_item_bean" extra. Only startFromNormalPickup sets that extra, so in
     * scan-history mode this stays null.
     */
    @Nullable
    public PickupTaskBean taskBean;
    /**
     * Read from the "key_history_info" extra. Only startFromScanHistory sets that extra, so in
     * normal mode this stays null.
     */
    @Nullable
    public PickupScanHistoryInfo scanHistoryInfo;

    /**
     * Starter for the quick scan-history flow. The keys must match those read in onCreate.
     * qrCodeBean may be null only when isNoPermission is true; otherwise onCreate closes the
     * screen with an internal-error toast.
     */
    public static void startFromScanHistory(Context context, boolean isNoPermission, boolean isFromTaskInfoPage, PickupUpdateOrdersInfo updateOrdersInfo,
                                            PickupScanHistoryInfo info, @Nullable PickupQrCodeBean qrCodeBean, int paymentType) {
        Intent intent = new Intent(context, CodPickupPaymentActivity.class);
        intent.putExtra("key_no_permission_flag", isNoPermission);
        intent.putExtra("key_is_from_task_info_page", isFromTaskInfoPage);
        intent.putExtra("key_update_orders_info", updateOrdersInfo);
        intent.putExtra("key_history_info", info);
        intent.putExtra("qrcode_bean", qrCodeBean);
        intent.putExtra("key_is_from_normal_pickup_mode", false);
        intent.putExtra("key_pay_option", paymentType);
        context.startActivity(intent);
    }

    /**
     * Starter for the normal pickup flow. It puts the same extras as startFromScanHistory, but
     * passes the task bean instead of history info and sets the mode flag to true.
     */
    public static void startFromNormalPickup(Context context, boolean isNoPermission, boolean isFromTaskInfoPage, PickupUpdateOrdersInfo updateOrdersInfo,
                                             PickupTaskBean taskBean, @Nullable PickupQrCodeBean qrCodeBean, int paymentType) {
        Intent intent = new Intent(context, CodPickupPaymentActivity.class);
        intent.putExtra("key_no_permission_flag", isNoPermission);
        intent.putExtra("key_is_from_task_info_page", isFromTaskInfoPage);
        intent.putExtra("key_update_orders_info", updateOrdersInfo);
        intent.putExtra("order_item_bean", taskBean);
        intent.putExtra("qrcode_bean", qrCodeBean);
        intent.putExtra("key_is_from_normal_pickup_mode", true);
        intent.putExtra("key_pay_option", paymentType);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // createBegin runs before super.onCreate. Every early return below calls createEnd first,
        // so each begin is matched by an end.
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent == null) {
            ToastUtils.showShortToast(PickupStringIds.internal_error);
            finish();
            ActivityLifecycleManager.createEnd(this);
            return;
        }
        boolean isNoPermission = intent.getBooleanExtra("key_no_permission_flag", false);
        // If the extra is missing, the default is the type value of
        // PAYMENT_COLLECTION_METHOD_SHOPEE_PAY.
        paymentType = intent.getIntExtra("key_pay_option", PaymentCollectionOption.PAYMENT_COLLECTION_METHOD_SHOPEE_PAY.getType());
        // This flag chooses the presenter variant and the pending or expired status codes used in
        // setupLayout.
        isShopeePayment = PaymentCollectionOption.isPayByMigrateCollectionSystem(paymentType);
        updateOrdersInfo = (PickupUpdateOrdersInfo) intent.getSerializableExtra("key_update_orders_info");
        taskBean = (PickupTaskBean) intent.getSerializableExtra("order_item_bean");
        scanHistoryInfo = (PickupScanHistoryInfo) intent.getSerializableExtra("key_history_info");
        qrCodeBean = (PickupQrCodeBean) intent.getSerializableExtra("qrcode_bean");
        isFromNormalPickupMode = intent.getBooleanExtra("key_is_from_normal_pickup_mode", false);
        isFromTaskInfoPage = intent.getBooleanExtra("key_is_from_task_info_page", false);
        // The bean needed by the current mode must be present. For example, normal mode with no
        // taskBean shows the internal-error toast and finishes.
        if (updateOrdersInfo == null || (isFromNormalPickupMode && taskBean == null) ||
                (!isFromNormalPickupMode && scanHistoryInfo == null)) {
            ToastUtils.showShortToast(PickupStringIds.internal_error);
            finish();
            ActivityLifecycleManager.createEnd(this);
            return;
        }
        // This check comes before the qrCodeBean check, so a no-permission start works without a
        // QR code. No presenter is created on this path.
        if (isNoPermission) {
            double amount = updateOrdersInfo.getFeeSummaryFromList().getTotalSenderCashAmount();
            showNoPermissionResult(amount);
            ActivityLifecycleManager.createEnd(this);
            return;
        }

        // From here on, qrCodeBean is non-null, which setupLayout and the click handlers rely on.
        if (qrCodeBean == null) {
            ToastUtils.showShortToast(PickupStringIds.internal_error);
            finish();
            ActivityLifecycleManager.createEnd(this);
            return;
        }
        // The presenter is created only on this path. It stays null after the early returns, which
        // is why the leave dialog checks it.
        presenter = new PaymentQrCodePresenter(isShopeePayment);
        presenter.attachView(this);
        showPaymentPending();
        raiseScreenBrightness();
        setupLayout();
        ActivityLifecycleManager.createEnd(this);
    }

    /**
     * Switches the header to the finished panel with failure styling and the total sender cash
     * amount. It hides transaction info, the refresh action and its divider, and disables btnNext.
     */
    public final void showNoPermissionResult(double amount) {
        adjustHeaderHeight();
        getBinding().tvPaymentHint.setText(PickupStringIds.payment_finish_hint);
        getBinding().tvPaymentHint.setCompoundDrawablesRelativeWithIntrinsicBounds(PickupDrawableRes.ic_safe_icon, 0, 0, 0);
        getBinding().clPendingPayment.setVisibility(View.GONE);
        getBinding().clPendingPaymentMore.setVisibility(View.GONE);
        getBinding().clFinishPayment.setVisibility(View.VISIBLE);

        getBinding().ivPaymentResult.setImageDrawable(ContextCompat.getDrawable(this, PickupDrawableRes.ic_finish_fail));
        getBinding().ivPaymentResult.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, PickupColorRes.payment_fail)));
        getBinding().tvPaymentResultHint.setText(PickupStringIds.no_permission);
        getBinding().tvPaymentResultHint.setTextColor(ContextCompat.getColor(this, PickupColorRes.payment_fail));
        getBinding().tvPaymentResultDesc.setVisibility(View.VISIBLE);
        // The amount is formatted with formatDecimalAmount(amount, false), and the unit comes from
        // getCurrencyCode.
        getBinding().tvReceivePaymentAmount.setText(FormatUtils.formatDecimalAmount(amount, false));
        getBinding().tvReceivePaymentUnit.setText(FormatUtils.getCurrencyCode());
        getBinding().clTransactionInfo.setVisibility(View.GONE);
        getBinding().clPaymentFailedAction.setVisibility(View.VISIBLE);
        getBinding().tvFailedRefresh.setVisibility(View.GONE);
        getBinding().dividerFailedAction.setVisibility(View.GONE);
        getBinding().btnNext.setEnabled(false);
    }

    /**
     * While the payment has neither succeeded nor timed out, leaving needs confirmation. Otherwise
     * it opens the task detail in normal mode or the quick task list in scan-history mode. This
     * method does not call finish itself.
     */
    @Override
    public void onExitRequested() {
        if (!paymentSuccess && !qrTimeout) {
            showLeaveConfirmDialog();
        } else {
            if (isFromNormalPickupMode) {
                PickupTaskDetailActivity.launch(this, taskBean, true);
            } else {
                QuickPickupTaskActivity.start(this);
            }
        }
    }

    /**
     * A failed payment adds the switch-to-cash action and its divider to the failed-action row.
     */
    @Override
    public void onPaymentFailed() {
        getBinding().dividerFailedAction.setVisibility(View.VISIBLE);
        getBinding().tvFailedSwitchCash.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPaymentPending() {
        // The hint depends on isPayByPromptPay; every other payment type gets the COD payment
        // hint.
        if (PaymentCollectionOption.isPayByPromptPay(paymentType)) {
            getBinding().tvPaymentHint.setText(PickupStringIds.payment_promptPay_pending_hint);
        } else {
            getBinding().tvPaymentHint.setText(PickupStringIds.asf_cod_payment_hint);
        }
    }

    /**
     * paymentStatus may be null. In that case the transaction serial is sent as null and the
     * success time as 0.
     */
    @Override
    public void onPaymentSuccess() {
        PaymentStatusBean paymentStatusBean = paymentStatus;
        String paymentSn = paymentStatusBean == null ? null : paymentStatusBean.getTransactionSn();
        paymentStatusBean = paymentStatus;
        long transactionSuccessTime = paymentStatusBean == null ? 0 : paymentStatusBean.getTransactionSuccessTime();
        // Reports pay-method code 3 for the online payment, where submitCashSwitch reports code 1.
        // Both use the task id and the order ids from getNonShopeeCodOrderIds.
        PickupHelper.reportPayMethod(3, updateOrdersInfo.getTaskId(), PickupHelper.getNonShopeeCodOrderIds(updateOrdersInfo), paymentSn, transactionSuccessTime);
        postPaymentEvent();
    }

    @Override
    public void setupLayout() {
        super.setupLayout();
        // Payment type 12 selects the alternate title and logo resources; any other type uses the
        // default pair.
        if (paymentType == 12) {
            getBinding().tvTitle.setText(PickupStringIds.promptPay_collection);
            getBinding().ivShopeePayLogo.setBackgroundResource(PickupDrawableRes.ic_prompt_pay_big_logo);
        } else {
            getBinding().tvTitle.setText(PickupStringIds.shopeePay_collection);
            getBinding().ivShopeePayLogo.setBackgroundResource(PickupDrawableRes.ic_shopeepay_logo);
        }
        // The remaining time comes from the QR bean and is copied into the inherited field.
        long remainPaymentTime = qrCodeBean.getReaminPaymentTime();
        this.remainPaymentTime = remainPaymentTime;
        // Any countdown already running is disposed before the new status is shown.
        DisposableUtils.dispose(countDownDisposable);
        // For example, a payment type with an expiry and 0 remaining starts expired, while 120
        // remaining starts pending. A type without an expiry always starts pending, whatever the
        // remaining time.
        int statusCode = PaymentStatusUtil.getPendingStatus(isShopeePayment);
        // No time left on a time-limited payment: start in the expired state
        if (PaymentStatusUtil.hasExpiry(paymentType) && remainPaymentTime <= 0) {
            statusCode = PaymentStatusUtil.getExpiredStatus(isShopeePayment);
        }
        showPaymentStatus(statusCode, null);
    }

    /**
     * Posts a TabUpdateEvent(101, 7) to the default EventBus, which delivers it to every
     * subscriber registered there.
     */
    public final void postPaymentEvent() {
        EventBus.getDefault().post(new TabUpdateEvent(101, 7));
    }

    /**
     * Cancel only dismisses the dialog through its null listener. Confirm may cancel the payment,
     * and then closes the screen.
     */
    public final void showLeaveConfirmDialog() {
        new FluentDialog(this, PickupLayoutRes.dialog_notify_normal_new)
                .setText(PickupViewIdResources.tv_title, PickupStringIds.confirm_to_leave)
                .setText(PickupViewIdResources.tv_message, PickupStringIds.shopeepay_collection_leave_hint)
                .setText(PickupViewIdResources.tv_cancel, PickupStringIds.cancel)
                .setText(PickupViewIdResources.tv_confirm, PickupStringIds.leave)
                .setViewVisibility(PickupViewIdResources.divider_button, View.VISIBLE)
                .setOnClickListener(PickupViewIdResources.tv_confirm, dialog -> {
                    // The pending payment is cancelled only when there is a payment id and a
                    // presenter. The screen closes either way.
                    if (qrCodeBean != null && presenter != null) {
                        presenter.cancelPayment(qrCodeBean.getPaymentId());
                    }
                    finish();
                })
                .setOnClickListener(PickupViewIdResources.tv_cancel, null)
                .show();
    }

    @Override
    public void onViewClicked(View view) {
        int id = view.getId();

        // Both refresh controls reload the QR code with the same payment id, the cached order ids
        // and the payment type.
        if (id == PickupViewIdResources.ivQrcodeRefresh || id == PickupViewIdResources.tvFailedRefresh) {
            // In status-query mode the refresh icon re-checks the payment instead of fetching a new QR code
            if (checkingPayment && id == PickupViewIdResources.ivQrcodeRefresh) {
                presenter.checkStatus(qrCodeBean.getPaymentId());
                return;
            }
            presenter.loadQr(qrCodeBean.getPaymentId(), getOrderIds(), paymentType);
        } else if (id == PickupViewIdResources.tvFailedSwitchCash) {
            new FluentDialog(CodPickupPaymentActivity.this, PickupLayoutRes.dialog_notify_normal_new)
                    .setText(PickupViewIdResources.tv_title, PickupStringIds.switch_to_cash)
                    .setText(PickupViewIdResources.tv_message, PickupStringIds.asf_switch_to_cash_content)
                    .setText(PickupViewIdResources.tv_confirm, PickupStringIds.confirm)
                    .setText(PickupViewIdResources.tv_cancel, PickupStringIds.cancel)
                    .setOnClickListener(PickupViewIdResources.tv_cancel, null)
                    .setOnClickListener(PickupViewIdResources.tv_confirm, dialog -> submitCashSwitch())
                    .show();
        } else if (id == PickupViewIdResources.btn_next) {
            navigateAfterPayment();
        } else if (id == PickupViewIdResources.tv_qrcode_hint) {
            // The hint text reacts only in status-check mode; otherwise a tap does nothing.
            if (checkingPayment) {
                presenter.checkStatus(qrCodeBean.getPaymentId());
            }
        }
    }

    /**
     * Picks the next screen from two flags. Normal mode goes to the task detail if opened from the
     * task info page, or else the pending task list. Scan-history mode goes to the quick task list
     * if opened from the task info page, or else the signature screen.
     */
    public final void navigateAfterPayment() {
        if (isFromNormalPickupMode) {
            if (isFromTaskInfoPage) {
                PickupTaskDetailActivity.launch(this, taskBean, true);
            } else {
                NormalPickupPendingTasksActivity.start(this, taskBean, true);
            }
        } else {
            if (isFromTaskInfoPage) {
                QuickPickupTaskActivity.start(this);
            } else {
                QuickPickupSignatureActivity.startFromScanHistory(this, scanHistoryInfo, updateOrdersInfo.getTaskId());
            }
        }
        // Runs after the next screen has been started, so this screen is removed from the back
        // stack in all four cases.
        finish();
    }

    /**
     * From the task info page, the cash choice is sent to the server first. Navigation happens
     * only when the result reports success; otherwise the error is shown through ApiErrorHelper.
     */
    public final void submitCashSwitch() {
        if (isFromTaskInfoPage) {
            PickupHelper.reportTaskPayMethod(updateOrdersInfo)
                    .compose(IoMainSchedulers.ioToMainTransformer())
                    .doFinally(() -> setLoadingVisible(false))
                    .as(autoDispose()).subscribe(result -> {
                if (result.isSuccess()) {
                    navigateAfterPayment();
                } else {
                    ApiErrorHelper.reportResult(result);
                }
            }, ApiErrorHelper::showThrowable);
        } else {
            // Outside the task info page, the report uses code 1 with no serial and no time. The
            // method moves on without waiting for any result.
            PickupHelper.reportPayMethod(1, updateOrdersInfo.getTaskId(), PickupHelper.getNonShopeeCodOrderIds(updateOrdersInfo), null, null);
            navigateAfterPayment();
        }
    }

    /**
     * The ids are computed once from updateOrdersInfo and reused by later QR reloads. A null
     * result is stored as null, so the next call computes it again.
     */
    public final List<String> getOrderIds() {
        if (orderIds != null) {
            return orderIds;
        }
        orderIds = PickupHelper.getNonShopeeCodOrderIds(updateOrdersInfo);
        return orderIds;
    }

    @Override
    public void onStart() {
        // Each lifecycle override brackets its super call with matching begin and end calls.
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

}
