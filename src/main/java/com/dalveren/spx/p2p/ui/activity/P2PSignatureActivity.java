/*
 * Signature-proof screen for P2P orders, built on BaseSignatureActivity. start passes an
 * UpdateOrderModel, and isIntentValid accepts it only if it is a P2PRecipientModel or a
 * P2PUpdateOrderModel. initBackClick sets the hint, title and button label for that model type and
 * attaches the presenter. After the signature is saved, onSubmitSuccess either opens the remark
 * screen or sends the update through the presenter. The presenter reports back through the
 * view-contract callbacks, which open the result screen or show a failure or status. The presenter
 * is cancelled in onDestroy.
 */
package com.dalveren.spx.p2p.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.spx.base.bean.location.GeoInfo;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.model.UpdateOrderModel;
import com.dalveren.spx.base.ui.activity.recipient.BaseSignatureActivity;
import com.dalveren.spx.p2p.bean.P2POrderEntity;
import com.dalveren.spx.p2p.bean.P2PUpdateOrderInfo;
import com.dalveren.spx.p2p.contract.P2POrderPresenterContract;
import com.dalveren.spx.p2p.contract.P2POrderViewHelper;
import com.dalveren.spx.p2p.contract.P2POrderViewContract;
import com.dalveren.spx.p2p.contract.presenter.UpdateOrderPresenter;
import com.dalveren.spx.p2p.model.P2PRecipientModel;
import com.dalveren.spx.p2p.model.P2PUpdateOrderModel;

import io.reactivex.Single;

public class P2PSignatureActivity extends BaseSignatureActivity implements P2POrderViewContract {

    /**
     * Set in isIntentValid. The other methods assume it is non-null and one of the two accepted
     * model types.
     */
    public UpdateOrderModel updateOrderModel;
    public final P2POrderPresenterContract presenter = new UpdateOrderPresenter();

    public static void start(Context context, @NonNull UpdateOrderModel updateOrderModel) {
        Intent intent = new Intent(context, P2PSignatureActivity.class);
        intent.putExtra("update_order_model", updateOrderModel);
        context.startActivity(intent);
    }

    @Override
    public boolean isIntentValid(@Nullable Intent intent) {
        if (intent != null) {
            // With a null intent the field keeps its old value. A null model fails both instanceof
            // checks, so the result is false.
            updateOrderModel = (UpdateOrderModel) intent.getSerializableExtra("update_order_model");
        }
        return (updateOrderModel instanceof P2PRecipientModel)
                || (updateOrderModel instanceof P2PUpdateOrderModel);
    }

    @Override
    public void initBackClick() {
        super.initBackClick();

        if (updateOrderModel instanceof P2PRecipientModel) {
            P2PRecipientModel recipientModel = (P2PRecipientModel) updateOrderModel;
            recipientModel.setStatus(1);

            // The recipient row is shown only for recipient models and hidden for plain update
            // models.
            mLlRecipient.setVisibility(View.VISIBLE);
            mTvRecipientType.setText(recipientModel.getTypeName(this));
            mTvDeliveryProofHint.setText(recipientModel.getSignatureHint(this));
            mCommonTitle.setCenterTitle(StringResourceIds.delivery_proof);

            // The label becomes "next" unless the next status is 5. For example, with next status
            // 2 the remark screen follows, so the button does not read as a final submit.
            if (recipientModel.getNextStatus() != 5) {
                mBtnDelivered.setText(StringResourceIds.next);
            }
        } else if (updateOrderModel instanceof P2PUpdateOrderModel) {
            P2PUpdateOrderModel p2PUpdateOrderModel = (P2PUpdateOrderModel) updateOrderModel;
            p2PUpdateOrderModel.setStatus(1);

            mLlRecipient.setVisibility(View.GONE);

            // Only origin statuses 8 and 2 get their own hint and title; any other value keeps
            // what the base screen set.
            switch (p2PUpdateOrderModel.getOriginStatus()) {
                case 8:
                    mTvDeliveryProofHint.setText(StringResourceIds.hint_p2p_return_proof);
                    mCommonTitle.setCenterTitle(StringResourceIds.title_proof_of_return);
                    break;
                case 2:
                    mTvDeliveryProofHint.setText(StringResourceIds.hint_p2p_pickup_proof);
                    mCommonTitle.setCenterTitle(StringResourceIds.title_proof_of_pickup);
                    break;
            }

            if (p2PUpdateOrderModel.getNextStatus() != 5) {
                mBtnDelivered.setText(StringResourceIds.next);
            }
        }
        // The presenter must be attached before onSubmitSuccess hands it a model, because its
        // results come back through this view.
        presenter.attachView(this);
    }

    @Override
    public Single<GeoInfo> fetchGeoInfo() {
        // The location lookup is left to the model.
        return updateOrderModel.updateGeoSingle(this, true, -1L);
    }

    @Override
    public String getRecipientName() {
        return updateOrderModel.getSignatureFileName();
    }

    @Override
    public int getRecipientType() {
        // Update models carry their own signature option, while recipient models take it from
        // their proof rule.
        if (updateOrderModel instanceof P2PUpdateOrderModel) {
            return ((P2PUpdateOrderModel) updateOrderModel).getSignatureOption();
        }
        return updateOrderModel.getProofRule().getRecipientSignatureOption();
    }

    @SuppressLint("SwitchIntDef")
    @Override
    public void onSubmitSuccess(String signaturePhotoPath) {
        updateOrderModel.setSignaturePhotoPath(signaturePhotoPath);
        // Next status 2 asks for a remark first, 5 submits the order right away.
        if (updateOrderModel instanceof P2PUpdateOrderModel) {
            P2PUpdateOrderModel p2PUpdateOrderModel = (P2PUpdateOrderModel) updateOrderModel;
            int nextStatus = p2PUpdateOrderModel.getNextStatus();
            switch (nextStatus) {
                case 2:
                    P2PAddRemarkActivity.start(this, p2PUpdateOrderModel);
                    break;
                case 5:
                    presenter.handleUpdateOrder(p2PUpdateOrderModel);
                    break;
                default:
                    // An unknown next status is only logged, so the screen stays open with no
                    // navigation.
                    LegacyLogUtils.logFatal("wrong status: " + nextStatus);
                    break;
            }
        } else {
            // The cast relies on isIntentValid having accepted only the two model types.
            P2PRecipientModel recipientModel = (P2PRecipientModel) updateOrderModel;
            int nextStatus = recipientModel.getNextStatus();
            switch (nextStatus) {
                case 2:
                    P2PAddRemarkActivity.start(this, recipientModel);
                    break;
                case 5:
                    presenter.handleRecipient(recipientModel);
                    break;
                default:
                    LegacyLogUtils.logFatal("wrong status: " + nextStatus);
                    break;
            }
        }
    }

    @Override
    public void onOrderAssigned(
            P2POrderEntity p2POrderEntity, @Nullable P2PUpdateOrderInfo p2PUpdateOrderInfo) {
        // Assigned and delivered orders are handled the same way: open the result screen and close
        // this one.
        P2PSubmitResultActivity.launch(this, p2POrderEntity, p2PUpdateOrderInfo);
        finish();
    }

    @Override
    public void onOrderDelivered(
            P2POrderEntity p2POrderEntity, @Nullable P2PUpdateOrderInfo p2PUpdateOrderInfo) {
        P2PSubmitResultActivity.launch(this, p2POrderEntity, p2PUpdateOrderInfo);
        finish();
    }

    @Override
    public void onOrderFailed(
            P2POrderEntity p2POrderEntity, @Nullable P2PUpdateOrderInfo p2PUpdateOrderInfo) {
        // A failed order does not close the screen, and the helper decides how to show it.
        P2POrderViewHelper.notifyOrderFailed(this, p2POrderEntity, p2PUpdateOrderInfo);
    }

    @Override
    public void showLoading(boolean show) {
        setLoadingVisible(show);
    }

    @Override
    public void showStatus(int buttonRes) {
        P2POrderViewHelper.notifyStatus(this, buttonRes);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here stops presenter work from calling back into a destroyed screen.
        presenter.cancel();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public void onStart() {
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
