/*
 * Runs the return-mode step where a proof rule and recipient type are picked for a return order.
 * The static start methods either hand special orders to SpOrderRouter or launch this activity
 * with the tracking number, order and optional same-seller orders as extras, which parseIntent
 * reads back. Picking a proof rule builds a ReturnRecipientModel and, depending on its next
 * status, opens the signature or remark screen or submits through the presenter. The presenter is
 * attached in initData and detached in onDestroy, and onSignSuccess uses the model stored just
 * before submitting.
 */
package com.dalveren.spx.rts.ui.activity.recipient;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.base.bean.config.ProofRuleItem;
import com.dalveren.spx.base.ui.activity.recipient.BaseSelectRecipientTypeActivity;
import com.dalveren.spx.rts.bean.ReturnOrderBean;
import com.dalveren.spx.rts.bean.ReturnUpdateOrderInfo;
import com.dalveren.spx.rts.bean.SameSellerOrderEntity;
import com.dalveren.spx.rts.model.ReturnRecipientModel;

import config.ConfigHolder;

import contract.RecipientPresenter;
import contract.RecipientView;
import contract.RecipientViewDefaults;

import helper.ReturnRecipientHelper;
import helper.SpOrderRouter;

import java.util.ArrayList;
import java.util.List;

import log.AppLogger;

import presenter.ReturnRecipientPresenter;

public class ReturnSelectRecipientTypeActivity extends BaseSelectRecipientTypeActivity implements RecipientView {

    /**
     * Read by every PatchProxy.proxy call below; when a proxy reports isSupported, the method
     * returns the proxy's result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    //运单号
    public String trackingNumber;
    //退货订单详情
    public ReturnOrderBean returnOrderBean;

    //同卖家订单
    public ArrayList<SameSellerOrderEntity> sameSellerOrders;

    /**
     * Bound to this activity as its view in initData and unbound in onDestroy, after the base
     * class cleanup has run.
     */
    public final RecipientPresenter presenter = new ReturnRecipientPresenter();
    /**
     * Set only in the submit branch of onProofRuleSelected; onSignSuccess hands it to
     * buildSuccessInfo, so it is still null if that branch never ran.
     */
    public ReturnRecipientModel recipientModel;
    /**
     * Launch without same-seller orders, which passes null for that list.
     */
    public static void start(@NonNull Context activity, @NonNull String trackingNumber,
            @NonNull ReturnOrderBean returnOrderBean) {
        if (PatchProxy.proxy(new Object[]{activity, trackingNumber, returnOrderBean}, null, changeQuickRedirect, true, 4567, new Class[]{Context.class, String.class, ReturnOrderBean.class}, Void.TYPE).isSupported) {
            return;
        }
        startWithSameSellerOrders(activity, trackingNumber, returnOrderBean,null);
    }

    public static void startWithSameSellerOrders(@NonNull Context activity, @NonNull String trackingNumber,
            @NonNull ReturnOrderBean returnOrderBean,
            @Nullable ArrayList<SameSellerOrderEntity> sameSellerOrders) {
        if (PatchProxy.proxy(new Object[]{activity, trackingNumber, returnOrderBean, sameSellerOrders}, null, changeQuickRedirect, true, 4568, new Class[]{Context.class, String.class, ReturnOrderBean.class, ArrayList.class}, Void.TYPE).isSupported) {
            return;
        }
        // Special orders skip this screen: SpOrderRouter picks the route from the order and gets
        // the same arguments, including the same-seller list.
        if(returnOrderBean != null && returnOrderBean.isSpOrder()){
            SpOrderRouter.start(activity,SpOrderRouter.getRoute(returnOrderBean),returnOrderBean,sameSellerOrders);
        }else{
            Intent intent = new Intent(activity, ReturnSelectRecipientTypeActivity.class);
            intent.putExtra("tracking_number", trackingNumber);
            intent.putExtra("key_return_order_bean", returnOrderBean);
            // A null list is stored as a null extra, and parseIntent reads it back as null.
            intent.putParcelableArrayListExtra("same_seller_order_list", sameSellerOrders);
            activity.startActivity(intent);
        }

    }

    // false when the tracking number or the order is missing
    @Override
    public boolean parseIntent(Intent intent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 4569, new Class[]{Intent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // With a null intent the fields keep whatever they already held, and the check below still
        // decides the result; a null or zero-length tracking number gives false even when the
        // order is present.
        if (intent != null) {
            trackingNumber = intent.getStringExtra("tracking_number");
            returnOrderBean = (ReturnOrderBean) getIntent().getSerializableExtra("key_return_order_bean");
            sameSellerOrders = intent.getParcelableArrayListExtra("same_seller_order_list");
        }
        if (TextUtils.isEmpty(trackingNumber) || returnOrderBean == null) {
            return false;
        }
        return true;
    }

    @Override
    public boolean isDeliveryMode() {
        return false;
    }

    @Override
    public boolean isReturnMode() {
        return true;
    }

    @Override
    public List<ProofRuleItem> getProofRuleList() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4570, new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        // The rules come from the proof rule config chosen by the two fixed arguments, filtered by
        // the order's account; returnOrderBean must be non-null here, and parseIntent returns
        // false when it is not.
        return ConfigHolder.getInstance().getProofRuleConfig(3, 3).getRules(returnOrderBean.getOrderAccount(), null);
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4571, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initData();
        presenter.attachView(this);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4572, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        presenter.detachView();
    }

    @SuppressLint("SwitchIntDef")
    @Override
    public void onProofRuleSelected(@NonNull ProofRuleItem proofRuleItem, boolean useProof) {
        if (PatchProxy.proxy(new Object[]{proofRuleItem, new Byte(useProof ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4573, new Class[]{ProofRuleItem.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        final ReturnRecipientModel returnRecipientModel = new ReturnRecipientModel(returnOrderBean, proofRuleItem, useProof);
        // The same-seller orders are split in two before the model picks its next step: the first
        // list becomes the checked orders and the second the scanned orders.
        Pair<ArrayList<SameSellerOrderEntity>, ArrayList<SameSellerOrderEntity>> pair = ReturnRecipientHelper.splitSameSellerOrders(sameSellerOrders);
        returnRecipientModel.setCheckedSameSellerOrderList(pair.first);
        returnRecipientModel.setScannedSameSellerOrderList(pair.second);
        // Status 1 opens the signature screen and 2 the remark screen, each given the model; 5
        // submits at once; any other value is only logged and the screen does nothing.
        int nextStatus = returnRecipientModel.getNextStatus();
        switch (nextStatus) {
            case 1:
                ReturnOrderSignatureActivity.start(this, returnRecipientModel);
                break;
            case 2:
                ReturnAddRemarkActivity.start(this, returnRecipientModel);
                break;
            case 5:
                // Kept before submitting because onSignSuccess builds its success info from this
                // model.
                this.recipientModel = returnRecipientModel;
                presenter.submit(returnRecipientModel);
                break;
            default:
                AppLogger.error("wrong status: " + nextStatus);
                break;
        }
    }

    @Override
    public void setLoading(boolean show) {
        if (PatchProxy.proxy(new Object[]{new Byte(show ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4574, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The next button is made unclickable while loading, so a second tap can't start another
        // submit, and it becomes clickable again when show is false.
        showLoading(show);
        mBtnNext.setClickable(!show);
    }

    @Override
    public void onOrderInfoReceived(@NonNull ReturnOrderBean orderBean, @NonNull ReturnUpdateOrderInfo info) {
        // Handled by the shared default in RecipientViewDefaults, with this activity as the view.
        RecipientViewDefaults.onOrderInfoReceived(this, orderBean, info);
    }

    @Override
    public void onSignSuccess(@NonNull ReturnOrderBean orderBean, @NonNull ReturnUpdateOrderInfo info) {
        if (PatchProxy.proxy(new Object[]{orderBean, info}, this, changeQuickRedirect, false, 4575, new Class[]{ReturnOrderBean.class, ReturnUpdateOrderInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // The success screen gets the fixed tag "sign_success", and finish removes this screen so
        // going back does not return to it.
        ReturnSubmitSuccessActivity.start(this, trackingNumber, "sign_success", orderBean, ReturnRecipientHelper.buildSuccessInfo(recipientModel,info));
        finish();
    }

    @Override
    public void onRequestFailed(int retCode) {
        // Failures go to the shared default in RecipientViewDefaults, given the return code
        // unchanged.
        RecipientViewDefaults.onRequestFailed(this, retCode);
    }
}
