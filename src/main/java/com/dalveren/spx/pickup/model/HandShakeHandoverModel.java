/*
 * An order-update model for a handshake handover task that carries the task id, an optional
 * on-hold order list and reason, and the proof rule. The proof flow writes photo paths and the
 * signatory through ProofDataSetter. Whether a reason is present decides both isOnHoldAction and
 * the upload image order type. The quick-pickup flag is turned into one of two pickup mode numbers
 * when the model is built.
 */
package com.dalveren.spx.pickup.model;

import com.dalveren.spx.base.bean.config.IProofRule;
import com.dalveren.spx.base.bean.config.ProofRuleItem;
import com.dalveren.spx.base.model.UpdateOrderModel;

import java.util.List;

public class HandShakeHandoverModel extends UpdateOrderModel implements ProofDataSetter {
    /**
     * The constructors set pickupMode only to one of these two values, and isQuickPickUp compares
     * against the second.
     */
    public static final int PICK_UP_MODE = 1;
    public static final int QUICK_PICK_UP_MODE = 2;

    public String handoverTaskId;
    public List<String> onHoldOrderIdList;
    public String driverSignaturePath;
    public String stationSignaturePath;
    public String signatory;
    public Integer onHoldReason;
    public int handoverGranularity;
    public int pickupMode;
    public ProofRuleItem mProofRuleItem;


    /**
     * With no on-hold list or reason, a model built here is never an on-hold action and uploads
     * with type 17.
     */
    public HandShakeHandoverModel(String handoverTaskId, ProofRuleItem proofRuleItem,
                                  boolean isQuickPickupMode, int handoverGranularity) {
        this(handoverTaskId, null, null, proofRuleItem, handoverGranularity, isQuickPickupMode);
    }

    public HandShakeHandoverModel(String handoverTaskId,
                                  List<String> onHoldOrderIdList,
                                  Integer onHoldReason,
                                  ProofRuleItem proofRuleItem,
                                  int handoverGranularity,
                                  boolean isQuickPickupMode) {
        // The task id goes to the base model as its order id and is also kept in handoverTaskId
        // for getHandoverTaskId.
        super(handoverTaskId, null);
        this.handoverTaskId = handoverTaskId;
        this.onHoldOrderIdList = onHoldOrderIdList;
        this.onHoldReason = onHoldReason;
        this.mProofRuleItem = proofRuleItem;
        this.handoverGranularity = handoverGranularity;
        // true becomes 2 (quick pickup) and false becomes 1.
        this.pickupMode = isQuickPickupMode ? QUICK_PICK_UP_MODE : PICK_UP_MODE;
    }

    @Override
    public String getActionName() {
        return "handshake_task";
    }

    @Override
    public IProofRule getProofRule() {
        return mProofRuleItem;
    }

    public ProofRuleItem getProofRuleItem() {
        return mProofRuleItem;
    }

    public int getHandoverGranularity() {
        return handoverGranularity;
    }

    public boolean isQuickPickUp() {
        return pickupMode == QUICK_PICK_UP_MODE;
    }

    public int getPickupMode() {
        return pickupMode;
    }

    public String getHandoverTaskId() {
        return handoverTaskId;
    }


    public Integer getOnHoldReason() {
        return onHoldReason;
    }

    public String getDriverSignaturePath() {
        return driverSignaturePath;
    }

    /**
     * The receiver photo path is stored in stationSignaturePath and the driver photo path in
     * driverSignaturePath, so getStationSignaturePath and getDriverSignaturePath return these
     * photo paths.
     */
    public void setReceiverPhotoPath(String receiverPhotoPath) {
        this.stationSignaturePath = receiverPhotoPath;
    }

    public void setDriverPhotoPath(String driverPhotoPath) {
        this.driverSignaturePath = driverPhotoPath;
    }

    public String getSignatory() {
        return signatory;
    }

    public void setSignatory(String signatory) {
        this.signatory = signatory;
    }

    public String getStationSignaturePath() {
        return stationSignaturePath;
    }

    public List<String> getOnHoldOrderIdList() {
        return onHoldOrderIdList;
    }

    public boolean isOnHoldAction() {
        // A null, 0 or negative reason counts as a normal handover; only a positive code marks it
        // as on hold.
        return onHoldReason != null && onHoldReason > 0;
    }

    @Override
    public void setSellerPhotoPath(String sellerPhotoPath) {
        // SellerPhotoHelper.applySellerPhoto has an empty body, and this model has no seller photo
        // field, so the path is not kept.
        SellerPhotoHelper.applySellerPhoto(this, sellerPhotoPath);
    }

    @Override
    public int getUploadImageOrderType() {
        // With a reason of 3 the type is 104; with a null or 0 reason it is 17.
        return isOnHoldAction() ? 104 : 17;
    }
}
