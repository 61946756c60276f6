/*
 * Holds the on-hold update for one return order on top of UpdateOnHoldModel. It passes the order's
 * delivery order id and the reason code to the superclass. The checked same-seller list decides
 * the mode. When that list is non-empty, the shipment ids become the checked entities' return
 * order ids instead of the single tracking number. getOnHoldOrderParams packs the ids and the
 * inherited form state into the request parameters.
 */
package com.dalveren.spx.rts.model;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.spx.base.bean.config.OnHoldReasonItem;
import com.dalveren.spx.base.bean.rts.ReturnOrderBean;
import com.dalveren.spx.base.bean.rts.SameSellerOrderEntity;
import com.dalveren.spx.base.model.UpdateOnHoldModel;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.base.utils.StringListUtils;
import com.dalveren.spx.rts.bean.OnholdReturnOrdersParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@Keep
public class ReturnOnHoldModel extends UpdateOnHoldModel implements SameSellerOrderSource {

    public ReturnOrderBean returnOrder;

    public ArrayList<SameSellerOrderEntity> checkedSameSellerOrderList;

    public ArrayList<SameSellerOrderEntity> scannedSameSellerOrderList;

    public ReturnOnHoldModel(@NonNull ReturnOrderBean returnOrder, @NonNull OnHoldReasonItem onHoldReasonItem) {
        super(returnOrder.getDeliveryOrderId(), onHoldReasonItem.getCode(), onHoldReasonItem, null);
        // The bean is kept so getReturnOrder can return it. The reason item goes to the superclass
        // both as its code and as the item itself.
        this.returnOrder = returnOrder;
    }

    @NonNull
    public ReturnOrderBean getReturnOrder() {
        return returnOrder;
    }

    @Override
    public int getUploadImageOrderType() {
        // Returns the same image order type whether one order or several are put on hold.
        return 10;
    }

    @Override
    @NonNull
    public List<String> getShipmentIdList() {
        // In single mode this falls through to a one-element list holding trackingNumber.
        if (isMultipleReturn()) {
            List<String> ids = getSameSellerOrderIdList();
            if (ids != null) {
                return ids;
            }
        }
        return Collections.singletonList(trackingNumber);
    }

    @Override
    public String getActionName() {
        return "return_on_hold";
    }

    @Override
    public ArrayList<SameSellerOrderEntity> getCheckedSameSellerOrderList() {
        // A null field yields a new empty list that is not stored in the field, so adding to it
        // leaves the model unchanged.
        ArrayList<SameSellerOrderEntity> sameSellerOrderList = checkedSameSellerOrderList == null ? new ArrayList<>() : checkedSameSellerOrderList;
        return sameSellerOrderList;
    }

    @Override
    @Nullable
    public String getMultipleIds() {
        // Joins the checked return order ids with StringListUtils; in single mode it passes null.
        return StringListUtils.joinList(getSameSellerOrderIdList());
    }

    @Nullable
    public List<String> getSameSellerOrderIdList() {
        if (isMultipleReturn()) {
            List<String> ids = new ArrayList<>();
            // Reached only when isMultipleReturn is true. The ids keep the order of the checked
            // list, e.g. checked [A, B] gives ["A", "B"].
            for (SameSellerOrderEntity entity: checkedSameSellerOrderList) {
                ids.add(entity.getReturnOrderId());
            }
            return ids;
        }
        return null;
    }

    @Override
    public ArrayList<SameSellerOrderEntity> getScannedSameSellerOrderList() {
        ArrayList<SameSellerOrderEntity> sameSellerOrderList = scannedSameSellerOrderList == null ? new ArrayList<>() : scannedSameSellerOrderList;
        return sameSellerOrderList;
    }

    @Override
    public boolean isMultipleReturn() {
        // Depends only on the checked list; scanned orders do not make a return multiple.
        return !StringCheckUtil.isCollectionEmpty(checkedSameSellerOrderList);
    }

    public void setScannedSameSellerOrderList(
            ArrayList<SameSellerOrderEntity> scannedSameSellerOrderList) {
        this.scannedSameSellerOrderList = scannedSameSellerOrderList;
    }

    public void setCheckedSameSellerOrderList(
            ArrayList<SameSellerOrderEntity> checkedSameSellerOrderList) {
        this.checkedSameSellerOrderList = checkedSameSellerOrderList;
    }

    public OnholdReturnOrdersParams getOnHoldOrderParams() {
        // The shipment ids follow the same single or multiple rule as getShipmentIdList. Remark
        // and recipientName come from inherited fields.
        return new OnholdReturnOrdersParams(getShipmentIdList(), getSequenceNumber(), getOnHoldReason(), remark, getSignatureLocation(), recipientName);
    }

    public boolean isCheckedAll() {
        // Reads the field directly rather than through the null-safe getter; the result is true
        // when no scanned orders are listed.
        return scannedSameSellerOrderList.size() == 0;
    }

}
