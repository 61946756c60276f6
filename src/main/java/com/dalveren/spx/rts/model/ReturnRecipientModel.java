/*
 * Holds the recipient proof for one return order on top of RecipientModel, together with its
 * same-seller checked and scanned lists. A non-empty checked list switches the model into multiple
 * mode. In that mode the shipment ids become the checked return order ids and the real tracking
 * number becomes the first checked id. supportMassDelivery refuses SP orders, multiple returns and
 * two app variants before it defers to the superclass. getReturnOrderParams turns the form state
 * and the proof rule's id and modify time into request parameters.
 */
package com.dalveren.spx.rts.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.spx.base.bean.config.ProofRuleItem;
import com.dalveren.spx.base.bean.rts.ReturnOrderBean;
import com.dalveren.spx.base.bean.rts.SameSellerOrderEntity;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.model.RecipientModel;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.base.utils.StringListUtils;
import com.dalveren.spx.rts.bean.ReturnReturnOrdersParams;
import com.dalveren.spx.rts.helper.ProofRuleHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ReturnRecipientModel extends RecipientModel implements SameSellerOrderSource {

    public ReturnOrderBean returnOrder;

    public ArrayList<SameSellerOrderEntity> checkedSameSellerOrderList;

    public ArrayList<SameSellerOrderEntity> scannedSameSellerOrderList;

    public ReturnRecipientModel(@NonNull ReturnOrderBean returnOrder, @NonNull ProofRuleItem proofRule, boolean paymentStatus) {
        super(returnOrder.getDeliveryOrderId(), null, proofRule, paymentStatus);
        // The delivery order id becomes the superclass's first argument. The bean is kept so
        // getReturnOrder and getUploadImageOrderType can read it.
        this.returnOrder = returnOrder;
    }

    @NonNull
    public ReturnOrderBean getReturnOrder() {
        return returnOrder;
    }

    public void setReturnOrder(ReturnOrderBean returnOrder) {
        this.returnOrder = returnOrder;
    }

    @Override
    public int getUploadImageOrderType() {
        // Picks 15 for SP orders and 12 for all others.
        return getReturnOrder().isSpOrder()?15:12;
    }

    @Override
    public String getActionName() {
        return "return_return";
    }

    @Override
    public boolean supportCorrectAddress() {
        return false;
    }

    public boolean isCheckedAll() {
        return scannedSameSellerOrderList.size() == 0;
    }

    @Override
    public boolean supportMassDelivery() {
        // Each check returns false before the next one runs. Only a non-SP, single return outside
        // variants J and K reaches the superclass decision.
        if(getReturnOrder().isSpOrder())return false;
        if (isMultipleReturn()) {
            return false;
        }
        if (AppEnvironment.isVariantJ() || AppEnvironment.isVariantK()) {
            return false;
        }
        return super.supportMassDelivery();
    }

    @Override
    @NonNull
    public List<String> getShipmentIdList() {

        if (isMultipleReturn()) {
            List<String> ids = getSameSellerOrderIdList();
            if (ids != null) {
                return ids;
            }
        }
        // In single mode, or when the checked list is empty, this returns a one-element list with
        // trackingNumber.
        return Collections.singletonList(trackingNumber);
    }

    @Override
    @Nullable
    public String getMultipleIds() {
        // In multiple mode this joins the checked ids; otherwise it hands null to joinList.
        return StringListUtils.joinList(getSameSellerOrderIdList());
    }

    @Nullable
    public List<String> getSameSellerOrderIdList() {
        if (isMultipleReturn()) {
            List<String> ids = new ArrayList<>();
            // Runs only in multiple mode, so the loop covers at least one entity and keeps the
            // checked order.
            for (SameSellerOrderEntity entity: checkedSameSellerOrderList) {
                ids.add(entity.getReturnOrderId());
            }
            return ids;
        }
        return null;
    }

    @Override
    public String getRealTrackingNumber() {
        if (!StringCheckUtil.isCollectionEmpty(checkedSameSellerOrderList)) {
            // Uses only the first checked entity. With checked [R1, R2] this returns "R1", while
            // getShipmentIdList returns both ids.
            return checkedSameSellerOrderList.get(0).getReturnOrderId();
        }
        return trackingNumber;
    }

    @Override
    public ArrayList<SameSellerOrderEntity> getCheckedSameSellerOrderList() {
        // When the field is null, a new empty list is returned but not stored, so changes to it
        // are lost.
        ArrayList<SameSellerOrderEntity> sameSellerOrderList = checkedSameSellerOrderList == null ? new ArrayList<>() : checkedSameSellerOrderList;
        return sameSellerOrderList;
    }

    @Override
    public ArrayList<SameSellerOrderEntity> getScannedSameSellerOrderList() {
        ArrayList<SameSellerOrderEntity> sameSellerOrderList = scannedSameSellerOrderList == null ? new ArrayList<>() : scannedSameSellerOrderList;
        // The scanned list also falls back to a new, unstored empty list.
        return sameSellerOrderList;
    }

    public void setScannedSameSellerOrderList(
            ArrayList<SameSellerOrderEntity> scannedSameSellerOrderList) {
        this.scannedSameSellerOrderList = scannedSameSellerOrderList;
    }

    @Override
    public boolean isMultipleReturn() {
        // Only the checked list decides this; a non-empty scanned list alone leaves the model in
        // single mode.
        return !StringCheckUtil.isCollectionEmpty(checkedSameSellerOrderList);
    }

    public void setCheckedSameSellerOrderList(
            ArrayList<SameSellerOrderEntity> checkedSameSellerOrderList) {
        this.checkedSameSellerOrderList = checkedSameSellerOrderList;
    }

    @Override
    public void fillLocalProofRuleIfNeeded() {
        // Apply the local proof rule while the status is still 0
        if (getStatus() == 0) {
            // The helper receives the whole model. Each call made while the status is still 0
            // applies the rule again.
            ProofRuleHelper.applyProofRule(this);
        }
    }

    /**
     * @param pictureReturnOrOffline value passed to setOfflineFlag
     * @return ReturnReturnOrdersParams
     */
    public ReturnReturnOrdersParams getReturnOrderParams(final int pictureReturnOrOffline) {
        ReturnReturnOrdersParams returnReturnOrdersParams = new ReturnReturnOrdersParams(
                getShipmentIdList(), getSequenceNumber(), type, relationship, recipientName, remark,
                getSignatureLocation(), proofRule.getRuleId(), proofRule.getModifyTime());
        if (getDoBlurExceptionFlag() != 0) {
            // The face-detection flag is set only when it is non-zero, so a zero leaves the
            // params' own value in place.
            returnReturnOrdersParams.setFaceDetectionAbnormalFlag(getDoBlurExceptionFlag());
        }
        // The offline flag is always set from the argument, whatever its value.
        returnReturnOrdersParams.setOfflineFlag(pictureReturnOrOffline);
        return returnReturnOrdersParams;
    }
}
