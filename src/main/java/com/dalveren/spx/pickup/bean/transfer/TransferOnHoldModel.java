/*
 * Collects what an on-hold step on a transfer task needs before upload: the task id, the order
 * ids, the reason code and the proof rule. The photo and signature paths are filled in through the
 * ProofDataSetter setters. It extends UpdateOrderModel, passing the transfer task id as the
 * parent's first argument and null as the second. For the upload it reports a fixed action name
 * and image order type.
 */
package com.dalveren.spx.pickup.bean.transfer;

import com.dalveren.spx.base.bean.config.IProofRule;
import com.dalveren.spx.base.bean.config.ProofRuleItem;
import com.dalveren.spx.base.model.UpdateOrderModel;
import com.dalveren.spx.pickup.model.SellerPhotoHelper;
import com.dalveren.spx.pickup.model.ProofDataSetter;

import java.util.List;

/**
 * 转运任务问题件模型
 */
public class TransferOnHoldModel extends UpdateOrderModel implements ProofDataSetter {

    public List<String> onHoldOrderIdList;
    public String signatory;
    public String receiverSignaturePath;
    public int onHoldReason;
    public ProofRuleItem mProofRuleItem;
    public String transferSignaturePath;
    public String transferTaskId;

    public TransferOnHoldModel(String transferTaskId, List<String> onHoldOrderIdList, int onHoldReason, ProofRuleItem proofRuleItem) {
        super(transferTaskId, null);
        this.transferTaskId = transferTaskId;
        this.onHoldOrderIdList = onHoldOrderIdList;
        this.onHoldReason = onHoldReason;
        this.mProofRuleItem = proofRuleItem;
    }

    public List<String> getOnHoldOrderIdList() {
        return onHoldOrderIdList;
    }

    /**
     * Boxes the int reason into an Integer, so this getter never returns null.
     */
    public Integer getOnHoldReason() {
        return onHoldReason;
    }

    @Override
    public IProofRule getProofRule() {
        return mProofRuleItem;
    }

    public ProofRuleItem getProofRuleItem() {
        return mProofRuleItem;
    }

    public String getReceiverSignaturePath() {
        return receiverSignaturePath;
    }

    public String getSignatory() {
        return signatory;
    }

    public String getTransferSignaturePath() {
        return transferSignaturePath;
    }

    public String getTransferTaskId() {
        return transferTaskId;
    }

    /**
     * Treats any positive reason as an on-hold action; 0 or a negative value returns false.
     */
    public boolean isOnHoldAction(){
        return onHoldReason > 0;
    }

    /**
     * The driver photo path is stored as the transferor's signature path. setReceiverPhotoPath
     * below fills the receiver's signature path the same way.
     */
    @Override
    public void setDriverPhotoPath(String photoPath) {
        this.transferSignaturePath = photoPath;
    }

    @Override
    public void setReceiverPhotoPath(String photoPath) {
        this.receiverSignaturePath = photoPath;
    }

    @Override
    public void setSignatory(String signatory) {
        this.signatory = signatory;
    }

    @Override
    public String getActionName() {
        return "transfer_task";
    }

    @Override
    public int getUploadImageOrderType() {
        return 18;
    }

    @Override
    public void setSellerPhotoPath(String photoPath) {
        // Hands the photo and this model to SellerPhotoHelper instead of keeping the path in a
        // field of its own.
        SellerPhotoHelper.applySellerPhoto(this, photoPath);
    }
}
