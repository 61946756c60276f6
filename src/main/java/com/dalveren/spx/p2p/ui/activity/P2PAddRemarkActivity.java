/*
 * Collects a remark and extra photos for one order action and passes the filled model to an
 * UpdateOrderPresenter, or opens the signature screen for some recipient deliveries. The action
 * can be a pickup or return proof, an on-hold report or a recipient delivery. isIntentValid reads
 * the model from a serializable intent extra and accepts only the three P2P model types.
 * setupViews expects that model to be present: it sets status and title by model type, then
 * attaches this activity as the presenter's view. The presenter reports back through
 * onOrderAssigned, onOrderDelivered and onOrderFailed, and onDestroy cancels its work.
 */
package com.dalveren.spx.p2p.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.util.PreferenceUtils;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.bean.config.IProofRule;
import com.dalveren.spx.base.model.RecipientModel;
import com.dalveren.spx.base.model.UpdateOrderModel;
import com.dalveren.spx.base.ui.activity.recipient.BaseAddRemarkActivity;
import com.dalveren.spx.p2p.bean.P2POrderEntity;
import com.dalveren.spx.p2p.bean.P2PUpdateOrderInfo;
import com.dalveren.spx.p2p.contract.P2POrderPresenterContract;
import com.dalveren.spx.p2p.contract.P2POrderViewContract;
import com.dalveren.spx.p2p.contract.P2POrderViewHelper;
import com.dalveren.spx.p2p.contract.presenter.UpdateOrderPresenter;
import com.dalveren.spx.p2p.model.P2POnHoldModel;
import com.dalveren.spx.p2p.model.P2PRecipientModel;
import com.dalveren.spx.p2p.model.P2PUpdateOrderModel;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;

import java.util.ArrayList;

public class P2PAddRemarkActivity extends BaseAddRemarkActivity implements P2POrderViewContract {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The runtime type of this model decides the title, the submit route and whether a failure
     * shows a dialog.
     */
    public UpdateOrderModel orderModel;

    /**
     * Created with the activity, attached in setupViews and cancelled in onDestroy.
     */
    public final P2POrderPresenterContract presenter = new UpdateOrderPresenter();

    public static void start(Context activity, UpdateOrderModel model) {
        if (PatchProxy.proxy(new Object[]{activity, model}, null, changeQuickRedirect, true, 15971,
                new Class[] {Context.class, UpdateOrderModel.class},
                Void.TYPE).isSupported) {
            return;
        }

        Intent intent = new Intent(activity, P2PAddRemarkActivity.class);
        // The model travels by serialization under the key that isIntentValid reads back, so the
        // two keys must stay equal.
        intent.putExtra("update_order_model", model);
        activity.startActivity(intent);
    }

    @Override
    public void onOrderAssigned(P2POrderEntity order, @Nullable P2PUpdateOrderInfo info) {
        if (PatchProxy.proxy(new Object[]{order, info}, this, changeQuickRedirect, false, 15978,
                new Class[] {P2POrderEntity.class, P2PUpdateOrderInfo.class},
                Void.TYPE).isSupported) {
            return;
        }

        // Both success callbacks open the same result screen with the order and the optional
        // update info.
        P2PSubmitResultActivity.launch(this, order, info);
    }

    @Override
    public void onOrderDelivered(P2POrderEntity order, @Nullable P2PUpdateOrderInfo info) {
        if (PatchProxy.proxy(new Object[]{order, info}, this, changeQuickRedirect, false, 15979,
                new Class[] {P2POrderEntity.class, P2PUpdateOrderInfo.class},
                Void.TYPE).isSupported) {
            return;
        }

        P2PSubmitResultActivity.launch(this, order, info);
    }

    @Override
    public void onOrderFailed(P2POrderEntity order, @Nullable P2PUpdateOrderInfo info) {
        if (PatchProxy.proxy(new Object[]{order, info}, this, changeQuickRedirect, false, 15980,
                new Class[] {P2POrderEntity.class, P2PUpdateOrderInfo.class},
                Void.TYPE).isSupported) {
            return;
        }

        // The failure dialog exists only for on-hold models; for every other model type a failure
        // returns without any UI.
        if (!(orderModel instanceof P2POnHoldModel)) {
            return;
        }

        P2POnHoldModel onHoldModel = (P2POnHoldModel) this.orderModel;
        // The reason item supplies the notification text, picked by isRegionLocal.
        String tipStr = onHoldModel.getOnHoldReasonItem().getSuccessNotification(isRegionLocal);
        if (!TextUtils.isEmpty(tipStr)) {
            // The regex matches a literal backslash followed by n. For example, stored text A\nB
            // with a real backslash becomes A, a line break, then B.
            tipStr = tipStr.replaceAll("\\\\n", "\n");
        }


        // The dialog has no cancel button; confirm dismisses it and runs the navigation below.
        FluentDialog dialog = new FluentDialog(this, LayoutIds.dialog_notify_normal)
                .setTextResource(ViewIds.tv_title, StringResourceIds.title_notification)
                .setViewText(ViewIds.tv_message, tipStr)
                .setTextResource(ViewIds.tv_confirm, StringResourceIds.ok)
                .setViewVisibility(ViewIds.tv_cancel, View.GONE)
                .bindDismissClick(ViewIds.tv_confirm, view -> {
                    if (PatchProxy
                            .proxy(new Object[] {onHoldModel, view}, this, changeQuickRedirect,
                                    false,
                                    15982, new Class[] {P2POnHoldModel.class, View.class},
                                    Void.TYPE).isSupported) {
                        return;
                    }

                    onHoldModel.getOriginStatus();
                    P2PHomeActivity.startWithTab(this, 0);
                });
        // Not cancelable, so back or an outside tap cannot dismiss it; the user must press
        // confirm.
        dialog.setCancelable(false);
        dialog.show();
    }

    @SuppressLint("SwitchIntDef")
    @Override
    public void submitRemark() {
        if (PatchProxy.proxy(new Object[] {}, this, changeQuickRedirect, false, 15981,
                new Class[] {},
                Void.TYPE).isSupported) {
            return;
        }

        // inputRemark
        if (!TextUtils.isEmpty(remarkInput.getText())) {
            orderModel.setRemark(remarkInput.getText().toString());
        }
        // extraProof
        if (!extraPhotoInfos.isEmpty()) {
            // Passes a fresh copy, so later changes to extraPhotoInfos do not alter the list held
            // by the model.
            orderModel.setExtraPhotos(new ArrayList<>(extraPhotoInfos));
        }

        // Routes by model type: on-hold and plain update go straight to the presenter, and
        // everything else is treated as a recipient delivery.
        if (orderModel instanceof P2POnHoldModel) {
            presenter.handleOnHold((P2POnHoldModel) orderModel);
        } else if (orderModel instanceof P2PUpdateOrderModel) {
            presenter.handleUpdateOrder((P2PUpdateOrderModel) orderModel);
        } else {
            // The cast relies on isIntentValid having admitted only the three P2P types, so the
            // remaining case is a recipient model.
            P2PRecipientModel recipientModel = (P2PRecipientModel) orderModel;

            // input recipient name
            if (!TextUtils.isEmpty(recipientNameInput.getText())) {
                recipientModel.setRecipientName(recipientNameInput.getText().toString());
            }

            // Next status 1 moves on to the signature screen and 5 submits through the presenter;
            // any other value is only logged and nothing is submitted.
            int nextStatus = recipientModel.getNextStatus();
            switch (nextStatus) {
                case 1:
                    P2PSignatureActivity.start(this, recipientModel);
                    break;
                case 5:
                    presenter.handleRecipient(recipientModel);
                    break;
                default:
                    LegacyLogUtils.logFatal("wrong status: " + nextStatus);

            }
        }
    }

    @Override
    public IProofRule createProofRule() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {}, this, changeQuickRedirect,
                false, 15973,
                new Class[] {}, IProofRule.class);
        if (proxyResult.isSupported) {
            return (IProofRule) proxyResult.result;
        }

        // Returns null while no model has been read yet.
        return null != orderModel ? orderModel.getProofRule() : null;
    }

    @Override
    public boolean isIntentValid(Intent intent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {intent}, this,
                changeQuickRedirect, false, 15972, new Class[] {Intent.class}, boolean.class);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }

        // A null intent leaves the previous model in place.
        if (intent != null) {
            orderModel = (UpdateOrderModel) intent.getSerializableExtra("update_order_model");
        }

        // instanceof is false for null, so a missing or wrongly typed extra makes the intent
        // invalid.
        return orderModel instanceof P2PUpdateOrderModel
                || orderModel instanceof P2POnHoldModel
                || orderModel instanceof P2PRecipientModel;
    }

    @Override
    public void showLoading(boolean show) {
        if (PatchProxy.proxy(new Object[] {new Byte(show ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 15977,
                new Class[] {boolean.class},
                Void.TYPE).isSupported) {
            return;
        }

        // Loading is shown on the submit control rather than as a separate overlay.
        setSubmitLoading(show);
    }

    @Override
    public void setupViews() {
        if (PatchProxy.proxy(new Object[] {}, this, changeQuickRedirect, false, 15974, new Class[] {},
                Void.TYPE).isSupported) {
            return;
        }

        super.setupViews();

        if (orderModel instanceof RecipientModel) {
            RecipientModel recipientModel = (RecipientModel) orderModel;
            // Marks the recipient model with status 2 before the screen is used.
            recipientModel.setStatus(2);

            titleBar.setCenterTitle(StringResourceIds.delivery_proof);

            int nextStatus = recipientModel.getNextStatus();
            // The button reads Next unless the next status is 5, matching submitRemark, where only
            // 5 submits directly.
            if (nextStatus != 5) {
                confirmButton.setText(StringResourceIds.next);
            }

            // Recipient type 3 triggers a notice that is shown only once.
            if (recipientModel.getType() == 3) {
                showNoRecipientDialog();
            }
        } else if (orderModel instanceof P2PUpdateOrderModel) {
            P2PUpdateOrderModel updateOrder = (P2PUpdateOrderModel) orderModel;
            updateOrder.setStatus(2);

            // The origin status picks the title; any other value keeps whatever title the base
            // screen set.
            switch (updateOrder.getOriginStatus()) {
                case 2:
                    titleBar.setCenterTitle(StringResourceIds.title_proof_of_pickup);
                    break;
                case 8:
                    titleBar.setCenterTitle(StringResourceIds.title_proof_of_return);
                    break;
                default:
                    // nothing
            }
        } else {
            // The cast assumes that a model which is neither recipient nor update is an on-hold
            // model.
            P2POnHoldModel onHoldModel = (P2POnHoldModel) orderModel;
            switch (onHoldModel.getOriginStatus()) {
                case 2:
                    titleBar.setCenterTitle(StringResourceIds.title_proof_of_pickup_failed);
                    break;
                case 5:
                    titleBar.setCenterTitle(StringResourceIds.on_hold_proof);
                    break;
                case 8:
                    titleBar.setCenterTitle(StringResourceIds.title_proof_of_return_on_hold);
                    break;
                default:
                    // nothing
            }
        }

        // The view is attached only after the model status and title are set, so presenter
        // callbacks find the screen ready.
        presenter.attachView(this);
    }

    @Override
    public void showStatus(int status) {
        // Status display is delegated to the shared helper used by P2P order views.
        P2POrderViewHelper.notifyStatus(this, status);
    }

    public final void showNoRecipientDialog() {
        if (PatchProxy.proxy(new Object[] {}, this, changeQuickRedirect, false, 15976, new Class[] {},
                Void.TYPE).isSupported) {
            return;
        }

        // A stored preference flag limits this notice to one showing, until the preference is
        // cleared.
        boolean hasShown = PreferenceUtils.getBoolean(this, "p2p_on_one_dialog_showed");
        if (hasShown) {
            return;
        }

        new FluentDialog(this, LayoutIds.dialog_turn_on_gps)
                .setTextResource(ViewIds.tv_title, StringResourceIds.notice_no_one_recipient)
                .setTextGravity(ViewIds.tv_title, Gravity.START)
                .setViewText(ViewIds.btn_confirm, "OK")
                .bindDismissClick(ViewIds.btn_confirm, null).show();

        // The flag is written right after show, not on confirm, so the notice counts as seen
        // however it is closed.
        PreferenceUtils.putValue(this, "p2p_on_one_dialog_showed", Boolean.TRUE);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[] {}, this, changeQuickRedirect, false, 15975, new Class[] {},
                Void.TYPE).isSupported) {
            return;
        }

        super.onDestroy();

        // The presenter is cancelled after the superclass teardown, so no result arrives for a
        // destroyed screen.
        presenter.cancel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[] {savedInstanceState}, this, changeQuickRedirect, false,
                15983, new Class[] {Bundle.class},
                Void.TYPE).isSupported) {
            return;
        }

        // The begin and end calls bracket the superclass call, so the lifecycle manager sees where
        // creation starts and stops; the same pattern repeats in the methods below.
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[] {}, this, changeQuickRedirect, false, 15984, new Class[] {},
                Void.TYPE).isSupported) {
            return;
        }

        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }

    @Override
    public void onRestart() {
        if (PatchProxy.proxy(new Object[] {}, this, changeQuickRedirect, false, 15985, new Class[] {},
                Void.TYPE).isSupported) {
            return;
        }

        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[] {}, this, changeQuickRedirect, false, 15986, new Class[] {},
                Void.TYPE).isSupported) {
            return;
        }

        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }
}
