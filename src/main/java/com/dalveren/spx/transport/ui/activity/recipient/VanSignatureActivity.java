/*
 * Captures a recipient's signature for a van delivery, in one of two modes: from a recipient
 * model, or from a tracking number plus a proof rule. The fields trackingNumber, proofRuleItem and
 * recipientModel are filled by isIntentValid, and every later method branches on whether
 * recipientModel is null. initBackClick lays out the views for the mode and attaches the
 * presenter, and onDestroy detaches it. onSubmitSuccess passes the signature path to the presenter
 * or to the remark screen. Presenter callbacks, including errors, all open
 * VanSignInSuccessActivity.
 */
package com.dalveren.spx.transport.ui.activity.recipient;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.spx.base.bean.config.ProofRuleItem;
import com.dalveren.spx.base.ui.activity.recipient.BaseSignatureActivity;
import com.dalveren.spx.transport.bean.TransportOrderBean;
import com.dalveren.spx.transport.model.VanRecipientModel;

import android.text.TextUtils;
import com.dalveren.spx.transport.StringResourceIds;

import com.dalveren.spx.transport.contract.LineHaulTaskPresenter;
import com.dalveren.spx.transport.contract.LineHaulTaskView;

import com.dalveren.spx.transport.contract.presenter.LineHaulTaskPresenterImpl;

import com.dalveren.sc.logger.api.Logger2;

public class VanSignatureActivity extends BaseSignatureActivity implements LineHaulTaskView {
    public final LineHaulTaskPresenter presenter = new LineHaulTaskPresenterImpl();

    public String trackingNumber;
    public ProofRuleItem proofRuleItem;
    public VanRecipientModel recipientModel;


    /**
     * Opens the tracking-number mode; isIntentValid rejects the intent unless both extras are
     * present and the tracking number is non-empty.
     */
    public static void startWithTrackingNumber(Context context, @NonNull String trackingNumber,
                                               @NonNull ProofRuleItem proofRuleItem) {
        Intent intent = new Intent(context, VanSignatureActivity.class);
        intent.putExtra("tracking_number", trackingNumber);
        intent.putExtra("proof_rule_item", proofRuleItem);
        context.startActivity(intent);
    }

    /**
     * Opens the recipient-model mode, where tracking number and proof rule are both taken from the
     * model.
     */
    public static void startWithRecipientModel(Context context, @NonNull VanRecipientModel recipientModel) {
        Intent intent = new Intent(context, VanSignatureActivity.class);
        intent.putExtra("van_recipient_model", recipientModel);
        context.startActivity(intent);
    }

    @Override
    public boolean isIntentValid(@Nullable Intent intent) {
        if (intent == null) {
            return false;
        }

        recipientModel = (VanRecipientModel)intent.getSerializableExtra("van_recipient_model");
        if (recipientModel != null) {
            trackingNumber = recipientModel.getTrackingNumber();
            // The model's status is set to 1 each time a model extra is read, before
            // onSubmitSuccess uses the model.
            recipientModel.setStatus(1);
            proofRuleItem = recipientModel.getProofRuleItem();
            return true;
        }

        // Without a recipient model, fall back to the tracking number and proof rule extras
        trackingNumber = getIntent().getStringExtra("tracking_number");
        proofRuleItem = (ProofRuleItem)getIntent().getSerializableExtra("proof_rule_item");

        return (proofRuleItem != null && !TextUtils.isEmpty(trackingNumber));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initBackClick() {
        super.initBackClick();

        // Both modes hide the recipient row and the normal container and show the logo; only model
        // mode shows the to-recipient block with order count and recipient.
        if (this.recipientModel == null) {
            mLlRecipient.setVisibility(View.GONE);
            mIvLogo.setVisibility(View.VISIBLE);
            mNormalRecipientContainer.setVisibility(View.GONE);
            mToRecipientContainer.setVisibility(View.GONE);
        } else {
            mLlRecipient.setVisibility(View.GONE);
            mIvLogo.setVisibility(View.VISIBLE);
            mNormalRecipientContainer.setVisibility(View.GONE);
            mToRecipientContainer.setVisibility(View.VISIBLE);
            mTvToOrderCountHint.setText(getString(StringResourceIds.total_orders) + ":");
            mTvToOrderCount.setText(String.valueOf(this.recipientModel.getOrderCount()));
            mTvDestinationHint.setText(getString(StringResourceIds.recipient) + ":");
            mTvDestination.setText(this.recipientModel.getRecipient());

            mTvDeliveryProofHint.setText(StringResourceIds.lh_rto_delivery_signature_guide);
            // Only next status 5 submits directly in onSubmitSuccess, so any other status labels
            // the button "next" instead of the default.
            if (this.recipientModel.getNextStatus() != 5) {
                mBtnDelivered.setText(StringResourceIds.next);
            }
        }
        // Attached after the views are set up; paired with detachView in onDestroy.
        presenter.attachView(this);
    }

    @SuppressLint("SwitchIntDef")
    @Override
    public void onSubmitSuccess(@Nullable String signaturePath) {
        // Tracking-number mode delivers at once with the signature path and proof rule.
        if (recipientModel == null) {
            presenter.deliverWithProof(trackingNumber, signaturePath, proofRuleItem);
            return;
        }

        if (recipientModel != null) {
            // The path is stored on the model so that the submit call or the remark screen
            // receives it.
            recipientModel.setSignaturePhotoPath(signaturePath);
            int nextStatus = recipientModel.getNextStatus();
            // Status 5 submits the model, status 2 opens the remark screen with it, and any other
            // status is only logged, leaving the screen as it is.
            switch (nextStatus) {
                case 5:
                    presenter.submitVanRecipient(recipientModel);
                    break;
                case 2:
                    VanAddRemarkActivity.launch(this, recipientModel);
                    break;
                default:
                    Logger2.error("wrong status: " + nextStatus);
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public String getRecipientName() {
        if (recipientModel != null) {
            return recipientModel.getSignatureFileName();
        }
        return String.format("%s_delivered_signature.jpg", trackingNumber);
    }


    @Override
    public int getRecipientType() {
        // Falls back to option 2 when no proof rule was read.
        if (proofRuleItem != null) {
            return proofRuleItem.getRecipientSignatureOption();
        }
        return 2;
    }

    public void handleTransportOrderSuccess(TransportOrderBean data) {
    }

    @Override
    public void handleVanRecipientSuccess(TransportOrderBean data) {
        Logger2.info("handleVanRecipientSuccess: ");
        VanSignInSuccessActivity.launch(VanSignatureActivity.this, data.getToNumber(), "Delivered", data);
    }

    @Override
    public void handleLineHaulTaskSignatureSuccess(String taskNumber) {
        Logger2.info("handleLineHaulTaskSignatureSuccess: ");
        VanSignInSuccessActivity.launch(VanSignatureActivity.this, taskNumber, "sign_success", null);
        finish();
    }

    public void onLoadingChanged(boolean isLoading) {
        showLoading(isLoading);
    }

    @Override
    public void handleError(int code, String msg) {
        Logger2.info("handleError: ");
        VanSignInSuccessActivity.launch(VanSignatureActivity.this, trackingNumber, msg, null);
    }
}
