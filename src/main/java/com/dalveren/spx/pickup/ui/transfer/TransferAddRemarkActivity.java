/*
 * Shows a screen where the user adds a remark and extra photos as proof when putting a transfer
 * handover on hold, then submits it through a presenter and moves to the next screen. launch packs
 * the model, receiver description, handover order and on-hold quantity into intent extras, and
 * isIntentValid reads them back into fields. submitRemark copies the remark and photos into the
 * model and hands it to the presenter, which reports back through the view callbacks.
 * setRefreshing then opens either the result screen or the on-hold screen with the same four
 * values.
 */
package com.dalveren.spx.pickup.ui.transfer;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dalveren.android.picturepicker.widget.thumbnailview.ShowImagesLayout;
import com.dalveren.spx.base.bean.config.IProofRule;
import com.dalveren.spx.base.ui.activity.recipient.BaseAddRemarkActivity;
import com.dalveren.spx.pickup.bean.handover.HandShakeSuccessInfo;
import com.dalveren.spx.pickup.bean.transfer.TransferOnHoldModel;
import com.dalveren.spx.pickup.contract.HandoverView;
import com.dalveren.spx.pickup.contract.HandShakeViewHelper;
import com.dalveren.spx.pickup.contract.HandShakeView;
import com.dalveren.spx.pickup.contract.presenter.PickupTaskUpdatePresenter;
import com.dalveren.spx.pickup.PickupStringIds;
import com.dalveren.spx.pickup.model.HandShakeHandoverModel;

import java.util.ArrayList;
import java.util.List;

public class TransferAddRemarkActivity extends BaseAddRemarkActivity implements HandShakeView {

    /**
     * Handover order and on-hold quantity are passed through unchanged to whichever screen
     * setRefreshing opens, and each becomes 0 when its extra is missing.
     */
    public  int                             handoverOrder;
    public  int                             onHoldQuantity;
    public  String                          receiverDesc;
    public  TransferOnHoldModel             transferOnHoldModel;
    public  final HandoverView presenter = new PickupTaskUpdatePresenter();

    /**
     * These extra keys must match those read in isIntentValid, and the model travels as a
     * serializable extra that is cast back on read.
     */
    public static void launch(@NonNull Context context,
                              @NonNull TransferOnHoldModel transferOnHoldModel,
                              @NonNull String receiverDesc,
                              int handoverOrder,
                              int onHoldQuantity) {
        Intent intent = new Intent(context, TransferAddRemarkActivity.class);
        intent.putExtra("handover_model", transferOnHoldModel);
        intent.putExtra("key_handover_order", handoverOrder);
        intent.putExtra("key_on_hold_quantity", onHoldQuantity);
        intent.putExtra("key_receiver_desc", receiverDesc);
        context.startActivity(intent);
    }

    @Override
    public void setupViews() {
        super.setupViews();
        titleBar.setCenterTitle(PickupStringIds.proof_of_hanodver_onhold);

        // Attaching here lets presenter callbacks such as setLoading, showError and setRefreshing
        // reach this activity until onDestroy detaches it.
        presenter.attachView(this);
    }

    @Override
    public void setLoading(boolean loading) {
        setSubmitLoading(loading);
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // A true flag opens TransferResultActivity, and a false one returns to
        // TransferOnHoldActivity. Both are keyed by the model's transfer task id.
        if (refreshing) {
            TransferResultActivity.start(this, transferOnHoldModel.getTransferTaskId(),
                    receiverDesc, handoverOrder, onHoldQuantity);
        } else {
            TransferOnHoldActivity.launch(this, transferOnHoldModel.getTransferTaskId(), receiverDesc, handoverOrder, onHoldQuantity);
        }
    }

    @Override
    public void showError(String s) {
        HandShakeViewHelper.showError(this, s);
    }

    @Override
    public void updateExtraPhotoInfos(List<ShowImagesLayout.ImageInfo> extraPhotoInfos) {
        super.updateExtraPhotoInfos(extraPhotoInfos);
        // The presenter is refreshed only after the base class has stored the new photo list.
        presenter.onRefresh();
    }

    @Override
    public void submitRemark() {
        // Empty input clears the remark to null instead of storing blank text on the model.
        if (!TextUtils.isEmpty(remarkInput.getText())) {
            transferOnHoldModel.setRemark(remarkInput.getText().toString());
        } else {
            transferOnHoldModel.setRemark(null);
        }
        // The list is copied so that later edits to the screen's photo list do not change the
        // model already handed to the presenter.
        transferOnHoldModel.setExtraPhotos(new ArrayList<>(extraPhotoInfos));
        presenter.onTransferOnHold(transferOnHoldModel);
    }

    @Override
    public boolean isIntentValid(Intent intent) {
        boolean valid = false;
        if (null != intent) {
            // extras are read from the activity's own intent
            transferOnHoldModel = (TransferOnHoldModel) getIntent()
                    .getSerializableExtra("handover_model");
            handoverOrder = getIntent().getIntExtra("key_handover_order", 0);
            onHoldQuantity = getIntent().getIntExtra("key_on_hold_quantity", 0);
            receiverDesc = getIntent().getStringExtra("key_receiver_desc");
            // Only the model is required for the intent to be valid, while a missing receiver
            // description stays null.
            valid = null != transferOnHoldModel;
        }
        return valid;
    }

    @Override
    public IProofRule createProofRule() {
        // Returns null when intent validation did not set the model.
        return null != transferOnHoldModel ? transferOnHoldModel.getProofRule() : null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public void showTip(@NonNull String tip) {
        HandShakeViewHelper.showTip(this, tip);
    }

    @Override
    public void onHandShakeSuccess(@NonNull HandShakeHandoverModel handoverModel, HandShakeSuccessInfo handShakeSuccessInfo) {
        HandShakeViewHelper.onHandShakeSuccess(this, handoverModel, handShakeSuccessInfo);
    }

    @Override
    public void onHandShakeFailed() {

    }
}
