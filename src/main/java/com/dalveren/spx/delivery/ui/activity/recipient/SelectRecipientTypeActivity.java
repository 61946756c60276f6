/*
 * Runs the recipient-type selection screen for one delivery order and routes the courier to the
 * next step once a proof rule is picked. launchWithSameAddressList hands off to
 * SelectRecipientNewTypeActivity when the new flow is on; otherwise it packs the order into Intent
 * extras that parseIntent reads back. Each selection builds a RecipientModel. While address
 * checking is enabled and unfinished, that model is parked, reasons are fetched and a picker may
 * be shown, and then onRecipientTypeSelected is re-entered. The model's next status then opens
 * another screen or submits through the presenter, whose outcome arrives via the SignatureView
 * callbacks.
 */
package com.dalveren.spx.delivery.ui.activity.recipient;

import lifecycle.ObservableWrapper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;

import res.ShipStringIds;

import contract.SignaturePresenter;
import contract.SignatureView;

import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.base.bean.config.ConfigType;
import com.dalveren.spx.base.bean.config.OnHoldReasonItem;
import com.dalveren.spx.base.bean.config.ProofRuleItem;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;
import com.dalveren.spx.base.bean.delivery.SameAddressOrderEntity;
import com.dalveren.spx.base.model.RecipientModel;
import com.dalveren.spx.base.ui.activity.recipient.BaseSelectRecipientTypeActivity;
import com.dalveren.spx.base.ui.adapter.SingleConfigAdapter;
import com.dalveren.spx.delivery.bean.order.UpdateOrderInfo;
import com.dalveren.spx.delivery.ui.activity.CorrectAddressActivity;
import com.dalveren.spx.delivery.ui.activity.SignInSuccessActivity;

import mvp.SignaturePresenterImpl;

import locale.LocaleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import widget.BottomListDialog;

import config.ConfigHolder;

import proof.ProofRuleProvider;

import log.AppLogger;

import helper.ProofOfDeliveryHelper;
import helper.RecipientFlowHelper;
import helper.RecipientUtils;

public class SelectRecipientTypeActivity extends BaseSelectRecipientTypeActivity implements SignatureView {

    public String trackingNumber;
    public String paymentMethod;
    public DeliveryOrderBean orderItemBean;
    public ArrayList<SameAddressOrderEntity> sameAddressOrderList;
    public RecipientModel lastRecipientModel;
    public final SignaturePresenter presenter = new SignaturePresenterImpl();

    // 地址检查（CheckAddress）相关
    public RecipientModel pendingRecipientModel;
    /**
     * Overwritten by each check change in the dialog; stays null if the user confirms without
     * choosing, and that null is still copied into the parked model.
     */
    public ConfigType selectedCheckAddressConfig;
    /**
     * Set only by onCheckAddressPassed and never cleared here, so the address check runs at most
     * once per activity instance.
     */
    public boolean checkAddressDone = false;

    public static void launch(Context context, String trackingNumber, String paymentMethod, DeliveryOrderBean orderItemBean) {
        launchWithSameAddressList(context, trackingNumber, paymentMethod, orderItemBean, null);
    }

    public static void launchWithSameAddressList(Context context, String trackingNumber, String paymentMethod,
                                                 DeliveryOrderBean orderItemBean,
                                                 ArrayList<SameAddressOrderEntity> sameAddressOrderList) {
        // When the new flow is on, this activity is never started; the other screen receives the
        // same arguments.
        if (RecipientFlowHelper.isNewFlow()) {
            SelectRecipientNewTypeActivity.launchWithSameAddressList(context, trackingNumber, paymentMethod,
                    orderItemBean, sameAddressOrderList);
            return;
        }

        Intent intent = new Intent(context, SelectRecipientTypeActivity.class);
        intent.putExtra("tracking_number", trackingNumber);
        intent.putExtra("payment_method", paymentMethod);
        intent.putExtra("order_item_bean", orderItemBean);
        // A null list is allowed here, and parseIntent then reads back null.
        intent.putParcelableArrayListExtra("same_address_order_list", sameAddressOrderList);
        context.startActivity(intent);
    }

    @Override
    public List<ProofRuleItem> loadProofRules() {
        ProofRuleProvider provider = ConfigHolder.getInstance().getProofRuleProvider(1, 3);
        // Rules are looked up by the order account when an order is present and by null when none
        // was passed.
        return provider.getProofRules(orderItemBean != null ? Integer.valueOf(orderItemBean.getOrderAccount()) : null);
    }

    @Override
    public boolean parseIntent(Intent intent) {
        if (intent != null) {
            this.trackingNumber = intent.getStringExtra("tracking_number");
            this.paymentMethod = intent.getStringExtra("payment_method");
            this.orderItemBean = (DeliveryOrderBean) getIntent().getSerializableExtra("order_item_bean");
            this.sameAddressOrderList = intent.getParcelableArrayListExtra("same_address_order_list");
        }
        // Returns false when no tracking number arrived, including when the intent itself is null.
        return !TextUtils.isEmpty(trackingNumber);
    }

    @Override
    public void initData() {
        super.initData();
        RecipientUtils.saveTrackingNumber(trackingNumber);
        // Paired with detach in onDestroy so presenter results reach this view only while it
        // exists.
        presenter.attach(this);
    }

    @SuppressLint("SwitchIntDef")
    @Override
    public void onRecipientTypeSelected(@NonNull ProofRuleItem proofRule, boolean isContactless) {
        RecipientModel recipientModel = new RecipientModel(trackingNumber, orderItemBean, proofRule, isContactless);
        recipientModel.setPaymentMethod(paymentMethod);
        // The pair's first list becomes the same-address orders and its second the scanned-address
        // orders.
        Pair pair = ProofOfDeliveryHelper.splitSameAddressOrders(sameAddressOrderList);
        recipientModel.setSameAddressOrderList((ArrayList) pair.first);
        recipientModel.setScannedAddressOrderList((ArrayList) pair.second);

        int status = recipientModel.getNextStatus();

        // 需要地址检查时先暂存当前选择，检查完成后再继续后续流程
        if (needsCheckAddress()) {
            pendingRecipientModel = recipientModel;
            loadCheckAddressConfig();
            return;
        }
        // 地址检查完成后，带上之前暂存的检查结果
        if (pendingRecipientModel != null) {
            recipientModel.setCheckAddressConfig(pendingRecipientModel.getCheckAddressConfig());
            recipientModel.setCrossRegionCheckAttachment(pendingRecipientModel.getCrossRegionCheckAttachment());
        }

        RecipientUtils.recordRecipientType(trackingNumber, recipientModel.getType());
        // Status 1 opens fleet signature, 2 the remark screen, 3 address correction and 5 submits
        // at once; any other value is only logged and nothing opens.
        switch (status) {
            case 1:
                FleetOrderSignatureActivity.start(this, recipientModel);
                break;
            case 2:
                AddRemarkActivity.start(this, recipientModel);
                break;
            case 3:
                CorrectAddressActivity.start(this, recipientModel);
                break;
            case 5:
                // Kept so onSignSuccess can build the order result from the model that was
                // actually submitted.
                lastRecipientModel = recipientModel;
                presenter.submit(recipientModel, false);
                break;
            default:
                AppLogger.error("wrong status: " + status);
                break;
        }
    }

    @Override
    public void onOrderUpdated(DeliveryOrderBean deliveryOrderBean, UpdateOrderInfo updateOrderInfo) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }

    // ==================== SignatureView 接口实现 ====================

    @Override
    public void setLoading(boolean isLoading) {
        showLoading(isLoading);
        // Blocking the Next button during loading stops a second tap from starting another submit
        // or fetch.
        mBtnNext.setClickable(!isLoading);
    }

    @Override
    public void onSignSuccess(DeliveryOrderBean deliveryOrderBean, UpdateOrderInfo updateOrderInfo) {
        String status = "sign_success";
        SignInSuccessActivity.launchWithOrder(this, trackingNumber, status, deliveryOrderBean,
                ProofOfDeliveryHelper.buildOrderResult(lastRecipientModel, updateOrderInfo));
        // Only success closes this screen; on failure it stays in the back stack behind the result
        // screen.
        finish();
    }

    @Override
    public void onSignFailed(int orderItemState) {
        String status = "sign_failure";
        SignInSuccessActivity.launch(this, trackingNumber, status);
    }

    @Override
    public String getSignerName() {
        return RecipientUtils.getSignerName();
    }

    // ==================== 地址检查（CheckAddress）相关方法 ====================

    public final boolean needsCheckAddress() {
        // True only while the feature is enabled and this instance has not yet passed the check.
        return RecipientFlowHelper.isCheckAddressEnabled() && !checkAddressDone;
    }

    /**
     * 加载地址检查配置
     */
    public void loadCheckAddressConfig() {
        // The spinner shown here is cleared in doFinally on both success and error.
        showLoading(true);
        ((ObservableWrapper) ConfigHolder.getInstance().fetch(7)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> showLoading(false))
                .as(this.bindLifecycle()))
                .subscribe((Consumer<Result>) result -> {
                    // A non-strict success, an empty reason list and a fetch error all call
                    // onCheckAddressPassed, so a failed config load never stops the delivery flow;
                    // only a non-empty list shows the dialog.
                    if (result.isStrictSuccess()) {
                        List<ConfigType> dataList = new ArrayList<>();
                        boolean isEnglish = LocaleUtils.isEnglish();
                        // Each reason's code and its locale-dependent description become one
                        // ConfigType row for the dialog.
                        for (OnHoldReasonItem item : (List<OnHoldReasonItem>) (List) result.data) {
                            dataList.add(new ConfigType(item.getCode(), item.getDescription(isEnglish)));
                        }
                        if (dataList.size() > 0) {
                            showCheckAddressDialog(dataList);
                        } else {
                            onCheckAddressPassed();
                        }
                    } else {
                        onCheckAddressPassed();
                    }
                }, (Consumer<Throwable>) throwable -> {
                    AppLogger.error("get checkAddress config error: " + throwable);
                    onCheckAddressPassed();
                });
    }

    public final void showCheckAddressDialog(List<ConfigType> configList) {
        BottomListDialog dialog = BottomListDialog.create(this,
                new SingleConfigAdapter(2, configList, -1));
        dialog.setTitleText(getString(ShipStringIds.check_address_abnormal));
        dialog.setConfirmListener(v -> {
            dialog.dismiss();
            // Whatever was last checked, possibly null, is stored on the parked model before the
            // flow resumes.
            pendingRecipientModel.setCheckAddressConfig(selectedCheckAddressConfig);
            onCheckAddressPassed();
        });
        dialog.setOnCheckedChangeListener((edObj, checkedPos) -> {
            AppLogger.debug("onCheckedChanged: " + edObj + ", checkedPos=" + checkedPos);
            selectedCheckAddressConfig = (ConfigType) edObj;
        });
        dialog.show();
    }

    public void onCheckAddressPassed() {
        checkAddressDone = true;
        // Relies on pendingRecipientModel having been set, which onRecipientTypeSelected does just
        // before loadCheckAddressConfig.
        onRecipientTypeSelected(pendingRecipientModel.getProofRule(), pendingRecipientModel.isContactless());
    }
}
