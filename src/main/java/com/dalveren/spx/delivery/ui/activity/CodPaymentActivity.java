/*
 * Runs a payment-collection screen for a delivery order. It either shows a QR code while payment
 * is pending, or shows a no-permission failure view straight away. Three static launchers pack
 * intent extras. onCreate reads them, attaches a PaymentQrPresenter, and picks one of those two
 * paths. The presenter calls back through onPaymentPending, onPaymentFailed and onPaymentSuccess,
 * and taps go through onViewClicked. The shared fromRepay flag decides whether the screen hands a
 * payment status back to its caller or moves on to recipient selection. sameAddressOrders decides
 * whether the order list panel and the express list are involved.
 */
package com.dalveren.spx.delivery.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.spx.base.bean.QrCodeBean;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;
import com.dalveren.spx.base.bean.delivery.SameAddressOrderEntity;
import com.dalveren.spx.base.bean.pay.PaymentChannel;
import com.dalveren.spx.base.bean.pay.PaymentCollectionOption;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.databinding.ActivityCodPaymentBinding;
import com.dalveren.spx.base.databinding.ItemPaychannelWithIconBinding;
import com.dalveren.spx.base.diff.payment.IPayChannel;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.event.TextEvent;
import com.dalveren.spx.base.tracker.BizTracker;
import com.dalveren.spx.base.ui.activity.pay.BaseShopeePayActivity;
import com.dalveren.spx.base.utils.PaymentStatusUtil;
import com.dalveren.spx.base.utils.FeatureSwitchUtil;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.delivery.ColorRes2;
import com.dalveren.spx.delivery.DrawableRes2;
import com.dalveren.spx.delivery.DeliveryQuantityStringIds;
import com.dalveren.spx.delivery.DeliveryStringIds;
import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.delivery.contract.QrCodeScanPresenter;
import com.dalveren.spx.delivery.contract.QrCodeScanView;
import com.dalveren.spx.delivery.contract.presenter.PaymentQrPresenter;
import com.dalveren.spx.delivery.diff.DeliveryListConfig;
import com.dalveren.spx.delivery.diff.external.SellerPolicy;
import com.dalveren.spx.delivery.event.TaskStateEvent;
import com.dalveren.spx.delivery.ui.activity.recipient.SelectRecipientNewTypeActivity;
import com.dalveren.spx.ui.widget.dialog.NotifyDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * paymentType, isShopeePayment, qrCodeBean, paymentStatus, paymentSuccess, qrTimeout,
 * checkingPayment, remainPaymentTime, countDownDisposable and presenter are used here but not
 * declared, so they come from the base activity, which shares them with this class.
 */
public class CodPaymentActivity extends
    BaseShopeePayActivity<QrCodeScanView, QrCodeScanPresenter, QrCodeBean> implements QrCodeScanView {

    /**
     * Static hook that every PatchProxy.proxy guard in this class is given; the nested adapter has
     * its own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Filled only from the "tracking_number" extra on the QR path. onCreate treats a non-empty
     * value as a repay flow, and the repay refresh reloads the QR by this number.
     */
    public String trackingNumber;
    public DeliveryOrderBean deliveryOrderBean;
    /**
     * Null when the launcher passed no list. When it is non-null, exit and next go to the express
     * list, getOrderIds uses these entities, and setupLayout may show the multi-order panel.
     */
    public ArrayList<SameAddressOrderEntity> sameAddressOrders;

    /**
     * Lazy cache for getOrderIds; null means the ids have not been built yet.
     */
    public ArrayList<String> sameAddressOrderIds = null;

    /**
     * When true, leaving the screen sets RESULT_OK with "key_payment_status" instead of going to
     * recipient selection. The switch-to-cash option is also hidden.
     */
    public boolean fromRepay = false;

    /**
     * Starts expanded; the order-count header flips it and passes the new value to
     * setOrderListVisible.
     */
    public boolean orderListExpanded = true;

    /**
     * Opens the screen on the no-permission path. The "key_no_permission_flag" extra makes
     * onCreate skip the QR checks and call showPaymentFailed with the amount. isCanRepay becomes
     * fromRepay, and no QR bean is sent.
     */
    public static void startNoPermissionPayment(Context context, double paymentAmount, boolean isCanRepay,
        DeliveryOrderBean orderBean, @Nullable ArrayList<SameAddressOrderEntity> orders, int payOption) {
        // When a patch is installed for this method, PatchProxy runs it and reports isSupported,
        // so the original body is skipped. The same guard opens every method in this class.
        if (PatchProxy.proxy(new Object[]{context, paymentAmount, new Byte(isCanRepay ? (byte) 1 : (byte) 0), orderBean, orders, payOption}, null, changeQuickRedirect, true, 5015, new Class[]{Context.class, double.class, boolean.class, DeliveryOrderBean.class, ArrayList.class, int.class}, Void.TYPE).isSupported) {
            return;

        }
        Intent intent = new Intent(context, CodPaymentActivity.class);
        intent.putExtra("key_no_permission_flag", true);
        intent.putExtra("key_payment_amount", paymentAmount);
        intent.putExtra("key_from_repay", isCanRepay);
        intent.putExtra("order_item_bean", orderBean);
        intent.putExtra("key_pay_option", payOption);
        intent.putParcelableArrayListExtra("same_address_order_list", orders);
        context.startActivity(intent);
    }

    /**
     * Opens the first-time QR flow with an order bean and no tracking number, so onCreate sets
     * fromRepay to false.
     */
    public static void startPaymentWithQrCode(Context context, DeliveryOrderBean orderBean, @Nullable QrCodeBean qrCode, @Nullable ArrayList<SameAddressOrderEntity> orders, int payOption) {
        if (PatchProxy.proxy(new Object[]{context, orderBean, qrCode, orders, payOption}, null, changeQuickRedirect, true, 5016, new Class[]{Context.class, DeliveryOrderBean.class, QrCodeBean.class, ArrayList.class, int.class}, Void.TYPE).isSupported) {
            return;

        }
        Intent intent = new Intent(context, CodPaymentActivity.class);
        intent.putExtra("order_item_bean", orderBean);
        intent.putExtra("qrcode_bean", qrCode);
        intent.putParcelableArrayListExtra("same_address_order_list", orders);
        intent.putExtra("key_pay_option", payOption);
        context.startActivity(intent);
        // Starts the timed tracker event that onViewClicked ends with "cash" or "shopeepay" when
        // the user moves on.
        BizTracker.startEvent("lm_time_pay_for_delivery");
    }

    /**
     * Opens the screen for a result, with a tracking number and no order bean. onCreate therefore
     * sets fromRepay to true, and the caller receives "key_payment_status" in onActivityResult.
     */
    public static void startPaymentForResult(Activity context, int requestCode, String trackingNumber, @Nullable QrCodeBean qrCode, int payOption) {
        if (PatchProxy.proxy(new Object[]{context, requestCode, trackingNumber, qrCode, payOption}, null, changeQuickRedirect, true, 5017, new Class[]{Activity.class, int.class, String.class, QrCodeBean.class, int.class}, Void.TYPE).isSupported) {
            return;

        }
        Intent intent = new Intent(context, CodPaymentActivity.class);
        intent.putExtra("tracking_number", trackingNumber);
        intent.putExtra("qrcode_bean", qrCode);
        intent.putExtra("key_pay_option", payOption);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Handles a request to leave. Once payment has succeeded or the QR has timed out, the screen
     * exits straight away. Otherwise it asks first through showCancelOrLeaveDialog.
     */
    @Override
    public void onExitRequested() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5026, new Class[0], Void.TYPE).isSupported) {
            return;

        }

        if (paymentSuccess || qrTimeout) {
            // With same-address orders, control goes back to the express list instead of finishing
            // with a result.
            if (sameAddressOrders != null) {
                ExpressListActivity.startExpressList(this);
            } else {
                if (fromRepay) {
                    // Repay callers need the current status, so the result is set before finish().
                    setResult(RESULT_OK, new Intent().putExtra("key_payment_status", paymentStatus));
                }
                finish();
            }
        } else {
            // 展示取消或离开弹框
            showCancelOrLeaveDialog();
        }

    }


    @Override
    public void onPaymentFailed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5025, new Class[0], Void.TYPE).isSupported) {
            return;

        }
        // Switching to cash is offered only on a first scan. A repay flow keeps that action and
        // its divider hidden.
        if (fromRepay) {
            // 重扫码不展示切换CASH
            getViewBinding().dividerFailedAction.setVisibility(View.GONE);
            getViewBinding().tvFailedSwitchCash.setVisibility(View.GONE);
        } else {
            // 首次扫码展示切换CASH
            getViewBinding().dividerFailedAction.setVisibility(View.VISIBLE);
            getViewBinding().tvFailedSwitchCash.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPaymentPending() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5024, new Class[0], Void.TYPE).isSupported) {
            return;

        }
        // The branch order matters. The feature switch plus isPayByShopeePay is checked first, so
        // that type never reaches the variant check in the final else.
        if (FeatureSwitchUtil.isSpecialFeatureEnabled() && PaymentCollectionOption.isPayByShopeePay(paymentType)) {
            getViewBinding().tvPaymentHint.setText(DeliveryStringIds.qrph_hint);
        } else if (PaymentCollectionOption.isPayByShopeePayment(paymentType)) {
            getViewBinding().tvPaymentHint.setText(DeliveryStringIds.shopee_payment_pending_hint);
        } else if(PaymentCollectionOption.isPayByPromptPay(paymentType)){
            getViewBinding().tvPaymentHint.setText(DeliveryStringIds.payment_promptPay_pending_hint);
        } else {
            // The final else is reached only after the first three checks have failed; there a
            // variant C build shows a different pending hint.
            if (AppEnvironment.isVariantC() && PaymentCollectionOption.isPayByShopeePay(paymentType)) {
                getViewBinding().tvPaymentHint.setText(StringResourceIds.payment_pending_id_hint);
            } else {
                getViewBinding().tvPaymentHint.setText(DeliveryStringIds.payment_pending_hint);
            }
        }
    }

    @Override
    public void onPaymentSuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5023, new Class[0], Void.TYPE).isSupported) {
            return;

        }
        // On success, the screen posts the EventBus events that tell other screens about the paid
        // task.
        postPaymentEvents();
    }

    @Override
    public void setupLayout() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5022, new Class[0], Void.TYPE).isSupported) {
            return;

        }
        super.setupLayout();
        setupPaymentChannels();

        // The logo shown depends on paymentType, through the DeliveryListConfig service.
        CDiffManager.getInstance().getService(DeliveryListConfig.class).loadIcon(getViewBinding().ivShopeePayLogo, paymentType);

        // Runs on every layout pass. It keeps the "more" container in step with the pending
        // container: the config decides while pending is visible, and it is hidden otherwise.
        getViewBinding().clPendingPayment.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5035, new Class[0], Void.TYPE).isSupported) {
                return;

            }

            if (getViewBinding().clPendingPayment.getVisibility() == View.VISIBLE) {
                boolean showContainer = CDiffManager.getInstance().getService(DeliveryListConfig.class).showPendingPaymentMore();
                getViewBinding().clPendingPaymentMore.setVisibility(showContainer ? View.VISIBLE : View.GONE);
            } else {
                getViewBinding().clPendingPaymentMore.setVisibility(View.GONE);
            }
        });

        if (fromRepay) {
            getViewBinding().btnNext.setText(DeliveryStringIds.complete_scan_lowercase);
        }
        // remainPaymentTime must be set before the status is chosen, because the expiry check
        // below reads it.
        remainPaymentTime = qrCodeBean.getRemainPaymentTimestamp();

        // Any countdown left from an earlier setup is disposed before a new initial status is
        // shown.
        DisposableUtils.dispose(countDownDisposable);
        int paymentStatus = PaymentStatusUtil.getCreatedStatusCode(isShopeePayment);
        // A QR that has already expired when the screen opens starts in the timeout state. For
        // example, a remaining time of 0 or less on a ShopeePay or Prompt type gives
        // getTimeOutStatusCode instead of the created code.
        if (PaymentStatusUtil.isShopeePayOrPrompt(paymentType) && remainPaymentTime <= 0) {
            // 初始化就是支付过期状态,单独处理
            paymentStatus = PaymentStatusUtil.getTimeOutStatusCode(isShopeePayment);
        }
        showPaymentStatus(paymentStatus, null);
        if (sameAddressOrders != null) {
            // The multi-order panel appears only when the bean yields more than one brief order.
            // With one order, or when sameAddressOrders is null, llOrderList keeps its layout
            // visibility.
            ArrayList<QrCodeBean.BriefCodOrder> briefOrders = CDiffManager.getInstance().getService(SellerPolicy.class).buildBriefOrders(qrCodeBean, isShopeePayment);
            if (briefOrders.size() > 1) {
                getViewBinding().llOrderList.setVisibility(View.VISIBLE);
                getViewBinding().tvOrderReceiver.setText(qrCodeBean.getReceiver());
                // The count is passed twice: once to choose the plural form and once to fill the
                // format argument. For example, 3 picks the plural form and prints 3.
                getViewBinding().tvOrderCount.setText(
                    getResources().getQuantityString(DeliveryQuantityStringIds.order_count, briefOrders.size(), briefOrders.size()));
                setOrderListVisible(orderListExpanded);
                getViewBinding().rlOrderCount.setOnClickListener(v -> {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5034, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;

                    }
                    // The assignment flips the field first, so the value passed on is the new
                    // state.
                    setOrderListVisible(orderListExpanded = !orderListExpanded);
                });
                BriefCodOrderAdapter adapter = new BriefCodOrderAdapter(briefOrders);
                getViewBinding().rvOrderList.setAdapter(adapter);
            }
        }
    }

    /**
     * Shows or hides the order rows and keeps the checkbox in step. The divider becomes INVISIBLE
     * rather than GONE, so the header keeps its height.
     */
    public final void setOrderListVisible(boolean visible) {
        if (PatchProxy.proxy(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5029, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;

        }
        getViewBinding().rvOrderList.setVisibility(visible ? View.VISIBLE : View.GONE);
        getViewBinding().dividerOrderCount.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        getViewBinding().cbExpandOrder.setChecked(visible);
    }

    /**
     * Draws the no-permission result. It is called from onCreate before any QR exists, so it never
     * reads qrCodeBean.
     */
    public final void showPaymentFailed(double paymentAmount) {
        if (PatchProxy.proxy(new Object[]{paymentAmount}, this, changeQuickRedirect, false, 5019, new Class[]{double.class}, Void.TYPE).isSupported) {
            return;

        }

        // The countdown is stopped first so that a later tick cannot overwrite this failure view.
        DisposableUtils.dispose(countDownDisposable);
        // 无扫码权限,重新加载支付通道
        setupPaymentChannels();

        // The hint is chosen in the same order as onPaymentPending, except that the last branch
        // uses the finish hint.
        if (FeatureSwitchUtil.isSpecialFeatureEnabled() && PaymentCollectionOption.isPayByShopeePay(paymentType)) {
            getViewBinding().tvPaymentHint.setText(DeliveryStringIds.qrph_hint);
        } else if (PaymentCollectionOption.isPayByShopeePayment(paymentType)) {
            getViewBinding().tvPaymentHint.setText(DeliveryStringIds.shopee_payment_pending_hint);
        }else if(PaymentCollectionOption.isPayByPromptPay(paymentType)){
            getViewBinding().tvPaymentHint.setText(DeliveryStringIds.payment_promptPay_pending_hint);
        } else {
            getViewBinding().tvPaymentHint.setText(DeliveryStringIds.payment_finish_hint);
        }
        getViewBinding().clPendingPayment.setVisibility(View.GONE);
        getViewBinding().clFinishPayment.setVisibility(View.VISIBLE);
        getViewBinding().ivPaymentResult.setImageDrawable(ContextCompat.getDrawable(this, DrawableRes2.ic_finish_fail));
        getViewBinding().ivPaymentResult
            .setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, ColorRes2.payment_fail)));
        getViewBinding().tvPaymentResultHint.setText(DeliveryStringIds.no_permission);
        getViewBinding().tvPaymentResultHint.setTextColor(ContextCompat.getColor(this, ColorRes2.payment_fail));
        getViewBinding().tvPaymentResultDesc.setVisibility(View.VISIBLE);
        // The amount comes from the launcher extra, which defaults to 0 when it is missing, and is
        // formatted without the currency. The currency code goes into its own view on the next
        // line.
        getViewBinding().tvReceivePaymentAmount.setText(FormatUtils.formatDecimalAmount(paymentAmount, false));
        getViewBinding().tvReceivePaymentUnit.setText(FormatUtils.getCurrencyCode());
        getViewBinding().clTransactionInfo.setVisibility(View.GONE);

        // Repay flows get no failure actions. The first-scan flow shows the action area with
        // refresh and its divider hidden.
        if (fromRepay) {
            getViewBinding().clPaymentFailedAction.setVisibility(View.GONE);
            getViewBinding().btnNext.setText(DeliveryStringIds.complete_scan_lowercase);
        } else {
            getViewBinding().clPaymentFailedAction.setVisibility(View.VISIBLE);
            getViewBinding().tvFailedRefresh.setVisibility(View.GONE);
            getViewBinding().dividerFailedAction.setVisibility(View.GONE);
        }

        // Next stays disabled on this view in both branches.
        getViewBinding().btnNext.setEnabled(false);
    }


    /**
     * Fills up to three fixed slots in order. Slots past the channel count keep whatever
     * visibility they already had.
     */
    public final void showPaymentChannels(List<PaymentChannel> channels) {
        if (PatchProxy.proxy(new Object[]{channels}, this, changeQuickRedirect, false, 5021, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;

        }

        // An empty list hides the whole channel section.
        if (channels.isEmpty()) {
            getViewBinding().clPayChannel.setVisibility(View.GONE);
        } else {
            getViewBinding().clPayChannel.setVisibility(View.VISIBLE);
            List<ItemPaychannelWithIconBinding> paymentLayouts = new ArrayList<>();
            paymentLayouts.add(getViewBinding().itemFirstPayChannel);
            paymentLayouts.add(getViewBinding().itemSecondPayChannel);
            paymentLayouts.add(getViewBinding().itemThirdPayChannel);
            for (int i = 0; i < channels.size(); i++) {
                if (i >= paymentLayouts.size()) {
                    // The return ends the method at the fourth channel. For example, with five
                    // channels only the first three appear.
                    return; // 最多3个
                }
                paymentLayouts.get(i).getRoot().setVisibility(View.VISIBLE);
                paymentLayouts.get(i).icon.setImageResource(channels.get(i).getIconResId());
                paymentLayouts.get(i).desc.setText(channels.get(i).getPaymentOptionDescription());
            }
        }
    }

    /**
     * Sets the title and channel section from paymentType, using the same branch order as the hint
     * methods. setupLayout and showPaymentFailed both call it.
     */
    public final void setupPaymentChannels() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5020, new Class[0], Void.TYPE).isSupported) {
            return;

        }
        // This branch shows a fixed list of three channels, which fills every slot in
        // showPaymentChannels.
        if (FeatureSwitchUtil.isSpecialFeatureEnabled() && PaymentCollectionOption.isPayByShopeePay(paymentType)) {
            getViewBinding().tvTitle.setText(DeliveryStringIds.qrph_collection);
            List<PaymentChannel> channels = new ArrayList<>();
            channels.add(PaymentChannel.SHOPEE_PAY);
            channels.add(PaymentChannel.SEABANK);
            channels.add(PaymentChannel.GCASH);
            showPaymentChannels(channels);
        } else if (PaymentCollectionOption.isPayByShopeePayment(paymentType)) {
            getViewBinding().tvTitle.setText(DeliveryStringIds.shopee_payment_collection);
            // Here the channel list comes from the IPayChannel service.
            showPaymentChannels(CDiffManager.getInstance().getService(IPayChannel.class).getPaymentChannels());
        } else if(PaymentCollectionOption.isPayByPromptPay(paymentType)){
            getViewBinding().tvTitle.setText(DeliveryStringIds.promptPay_collection);
            // promptpay不显示支付方式
            getViewBinding().clPayChannel.setVisibility(View.GONE);
        }else {
            getViewBinding().tvTitle.setText(DeliveryStringIds.shopeePay_collection);
            // 不显示支付方式
            getViewBinding().clPayChannel.setVisibility(View.GONE);
        }

    }

    /**
     * The TextEvent carries the tracking number. It is posted only on a first scan with a known
     * order. TaskStateEvent(true) is posted in every case.
     */
    public final void postPaymentEvents() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5030, new Class[0], Void.TYPE).isSupported) {
            return;

        }
        if (!fromRepay && deliveryOrderBean != null && !TextUtils.isEmpty(deliveryOrderBean.getTrackingNumber())) {
            EventBus.getDefault().post(new TextEvent(deliveryOrderBean.getTrackingNumber()));
        }
        EventBus.getDefault().post(new TaskStateEvent(true));
    }

    /**
     * The cancel dialog for isPayByShopeePayment types and the leave dialog for every other type
     * differ only in text and in what confirm does. Both dialogs close on cancel without side
     * effects.
     */
    public final void showCancelOrLeaveDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5028, new Class[0], Void.TYPE).isSupported) {
            return;

        }
        if (PaymentCollectionOption.isPayByShopeePayment(paymentType)) {
            new NotifyDialog(this, LayoutIds.dialog_notify_normal_new).setText(ViewIds.tv_title, DeliveryStringIds.shopee_payment_cancel_collection).setText(ViewIds.tv_message, DeliveryStringIds.shopee_payment_cancel_collection_hint)
                .setText(ViewIds.tv_cancel, DeliveryStringIds.cancel).setText(ViewIds.tv_confirm, DeliveryStringIds.confirm).setViewVisibility(ViewIds.divider_button, View.VISIBLE)
                .setClickListener(ViewIds.tv_confirm, v -> {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5033, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;

                    }
                    // The result is set before finish() so that a repay caller always receives the
                    // latest status.
                    if (fromRepay) {
                        setResult(RESULT_OK, new Intent().putExtra("key_payment_status", paymentStatus));
                    }
                    if (qrCodeBean != null) {
                        // The presenter is asked for a final status check on this payment id
                        // before the screen closes.
                        presenter.checkStatus(qrCodeBean.getPaymentId());
                    }
                    finish();
                }).setClickListener(ViewIds.tv_cancel, null)
                .show();
        } else {
            new NotifyDialog(this, LayoutIds.dialog_notify_normal_new).setText(ViewIds.tv_title, DeliveryStringIds.confirm_to_leave).setText(ViewIds.tv_message, DeliveryStringIds.shopeepay_collection_leave_hint)
                .setText(ViewIds.tv_cancel, DeliveryStringIds.cancel).setText(ViewIds.tv_confirm, DeliveryStringIds.leave).setViewVisibility(ViewIds.divider_button, View.VISIBLE)
                .setClickListener(ViewIds.tv_confirm, view -> {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5032, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;

                    }
                    if (fromRepay) {
                        setResult(RESULT_OK, new Intent().putExtra("key_payment_status", paymentStatus));
                    } else {
                        // On a first scan, confirming after success with same-address orders goes
                        // back to the express list.
                        if (paymentSuccess && sameAddressOrders != null) {
                            ExpressListActivity.startExpressList(view.getContext());
                        }
                    }
                    // The status check runs only when isShopeePayment is set, unlike the other
                    // dialog, where it runs for any non-null qrCodeBean.
                    if (isShopeePayment && qrCodeBean != null) {
                        presenter.checkStatus(qrCodeBean.getPaymentId());
                    }
                    finish();
                }).setClickListener(ViewIds.tv_cancel, null)
                .show();
        }

    }

    @Override
    public void onViewClicked(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5027, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;

        }
        int id = view.getId();
        if (id == ViewIds.ivQrcodeRefresh || id == ViewIds.tvFailedRefresh) {
            // tvFailedRefresh always reloads. ivQrcodeRefresh reloads only when no check is
            // running. For example, with checkingPayment true, tapping ivQrcodeRefresh reports a
            // payment error instead.
            if (!checkingPayment || id != ViewIds.ivQrcodeRefresh) {
                if (fromRepay) {
                    // Repay reloads the QR by tracking number. The first-scan flow reloads by
                    // payment id and the cached order ids.
                    presenter.onQrCodeResult(trackingNumber, paymentType);
                } else {
                    presenter.loadQr(qrCodeBean.getPaymentId(), getOrderIds(), paymentType);
                }
            } else {
                presenter.onPaymentError(qrCodeBean.getPaymentId());
            }

        } else if (id == ViewIds.tvFailedSwitchCash) {
            // Ends the tracker event with "cash" and reopens recipient selection for cash payment.
            BizTracker.endEvent("lm_time_pay_for_delivery", "cash");
            SelectRecipientNewTypeActivity.startWithOrders(this, deliveryOrderBean.getTrackingNumber(), deliveryOrderBean.getPaymentMethod(), deliveryOrderBean, sameAddressOrders);
            finish();
        } else if (id == ViewIds.btn_next) {
            if (fromRepay) {
                // Repay returns the status to the caller, and the finish() below closes the
                // screen.
                setResult(RESULT_OK, new Intent().putExtra("key_payment_status", paymentStatus));
            } else {
                if (sameAddressOrders != null) {
                    BizTracker.endEvent("lm_time_pay_for_delivery", "shopeepay");
                    List<Intent> intentsList = new ArrayList<>();
                    intentsList.add(new Intent(this, ExpressListActivity.class));
                    intentsList.add(SelectRecipientNewTypeActivity.createIntent(this, deliveryOrderBean.getTrackingNumber(), deliveryOrderBean.getPaymentMethod(), deliveryOrderBean, sameAddressOrders));
                    // startActivities puts the last intent on top, so recipient selection opens
                    // above the express list, and going back returns to the list.
                    startActivities(intentsList.toArray(new Intent[intentsList.size()]));
                } else {
                    BizTracker.endEvent("lm_time_pay_for_delivery", "shopeepay");
                    SelectRecipientNewTypeActivity.startWithOrders(this, deliveryOrderBean.getTrackingNumber(), deliveryOrderBean.getPaymentMethod(), deliveryOrderBean, sameAddressOrders);
                }
            }

            // Runs for every btn_next path, after the result or the next screen has been set up.
            finish();
        } else if (id == ViewIds.tv_qrcode_hint) {
            // 点击支付过程中的提示指示支付状态
            if (checkingPayment) {
                presenter.onPaymentError(qrCodeBean.getPaymentId());
            }
        }

    }

    /**
     * Builds the order-id list once and returns the cached list after that; later changes to
     * sameAddressOrders are not picked up. For example, two entities give their two delivery order
     * ids, and no list gives just the tracking number.
     */
    public final ArrayList<String> getOrderIds() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5031, new Class[0], ArrayList.class);
        if (result.isSupported) {
            return (ArrayList) result.result;
        }

        if (this.sameAddressOrderIds != null) {
            return sameAddressOrderIds;
        }
        sameAddressOrderIds = new ArrayList<>();
        if (sameAddressOrders != null) {
            for (SameAddressOrderEntity addressOrderEntity : sameAddressOrders) {
                // Each entity contributes its delivery order id, in list order. An empty list
                // leaves the result empty.
                sameAddressOrderIds.add(addressOrderEntity.getDeliveryOrderId());
            }
        } else {
            // This branch needs a non-null deliveryOrderBean.
            sameAddressOrderIds.add(deliveryOrderBean.getTrackingNumber());
        }
        return sameAddressOrderIds;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5018, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;

        }
        // Every early return below also calls createEnd, so the lifecycle begin and end stay
        // paired.
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            ActivityLifecycleManager.createEnd(this);
            return;
        }

        // Defaults to the PAYMENT_COLLECTION_METHOD_SHOPEE_PAY option's type when no option extra
        // was sent. isShopeePayment is derived from it and passed to the presenter.
        paymentType = intent.getIntExtra("key_pay_option", PaymentCollectionOption.PAYMENT_COLLECTION_METHOD_SHOPEE_PAY.getType());
        isShopeePayment = PaymentCollectionOption.isPayByNewSystem(paymentType);
        presenter = new PaymentQrPresenter(isShopeePayment);
        // The presenter is attached before either path runs because the views and click handlers
        // call it.
        presenter.attachView(this);
        deliveryOrderBean = (DeliveryOrderBean) intent.getSerializableExtra("order_item_bean");
        sameAddressOrders = intent.getParcelableArrayListExtra("same_address_order_list");
        if (intent.getBooleanExtra("key_no_permission_flag", false)) {
            // fromRepay defaults to true when the flag is set but the repay extra is missing.
            fromRepay = intent.getBooleanExtra("key_from_repay", true);
            showPaymentFailed(intent.getDoubleExtra("key_payment_amount", 0));
        }  else {
            trackingNumber = intent.getStringExtra("tracking_number");
            qrCodeBean = (QrCodeBean) intent.getSerializableExtra("qrcode_bean");
            // The QR path needs a QR bean plus either a tracking number or an order bean; without
            // them the screen closes.
            if (qrCodeBean == null || (TextUtils.isEmpty(trackingNumber) && deliveryOrderBean == null)) {
                finish();
                ActivityLifecycleManager.createEnd(this);
                return;
            }

            showPaymentPending();
            // fromRepay is set here rather than from an extra, so the presence of a tracking
            // number alone marks the result flow.
            fromRepay = !TextUtils.isEmpty(trackingNumber);

            raiseScreenBrightness();
            // setupLayout runs last because it reads fromRepay and qrCodeBean.
            setupLayout();
        }
        ActivityLifecycleManager.createEnd(this);
    }

    /**
     * Binds one row per brief order in the multi-order panel shown by setupLayout.
     */
    public static class BriefCodOrderAdapter extends BaseQuickAdapter<QrCodeBean.BriefCodOrder, BaseViewHolder> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public BriefCodOrderAdapter(ArrayList<QrCodeBean.BriefCodOrder> data) {
            super(LayoutIds.item_collection_result_order, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, QrCodeBean.BriefCodOrder order) {
            if (PatchProxy.proxy(new Object[]{holder, order}, this, changeQuickRedirect, false, 5014, new Class[]{BaseViewHolder.class, QrCodeBean.BriefCodOrder.class}, Void.TYPE).isSupported) {
                return;

            }
            holder.setText(ViewIds.tv_order_id, order.getShipmentId());
            // The amount shows only when either the COD amount or the forward shipping fee is
            // positive. For example, 0 and 0 hides it.
            if (order.getCodPaymentAmount() > 0 || order.getForwardShippingFeeAmount() > 0) {
                holder.setVisible(ViewIds.tv_cod_amount, true);
                holder.setText(ViewIds.tv_cod_amount, order.getFee(holder.itemView.getContext()));
            } else {
                // setGone with false sets the view to GONE, while setVisible with true makes it
                // VISIBLE.
                holder.setGone(ViewIds.tv_cod_amount, false);
            }
            holder.setGone(ViewIds.iv_copy_order_id, false);
            // A paid row shows the tag and hides the amount, overriding the amount choice made
            // above.
            if (order.isPaid()) {
                holder.setVisible(ViewIds.tv_paid_tag, true);
                holder.setGone(ViewIds.tv_cod_amount, false);
            } else {
                holder.setGone(ViewIds.tv_paid_tag, false);
            }

            // The first row has no divider above it; the other rows show one.
            if (holder.getAdapterPosition() == 0) {
                holder.setGone(ViewIds.divider, false);
            } else {
                holder.setVisible(ViewIds.divider, true);
            }
        }
    }

    @Override()
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5036, new java.lang.Class[]{}, java.lang.Void.TYPE).isSupported) {
            return;
        }

        // The lifecycle manager calls bracket the super call, as in onCreate, onResume and
        // onRestart.
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }

    @Override()
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5038, new java.lang.Class[]{}, java.lang.Void.TYPE).isSupported) {
            return;
        }

        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }

    @Override()
    public void onRestart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5037, new java.lang.Class[]{}, java.lang.Void.TYPE).isSupported) {
            return;
        }

        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

}
