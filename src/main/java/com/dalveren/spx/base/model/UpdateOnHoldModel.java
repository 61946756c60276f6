/*
 * Carries an on-hold update for one order, holding the chosen on-hold reason code and item along
 * with optional reattempt and reschedule details. The reason item also serves as the proof rule
 * for this action. The sequence string includes the order's assigned time when a delivery order
 * bean is present, and otherwise comes from the parent model.
 */
package com.dalveren.spx.base.model;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.dalveren.spx.base.bean.config.IProofRule;
import com.dalveren.spx.base.bean.config.OnHoldReasonItem;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;

@Keep
public class UpdateOnHoldModel extends UpdateOrderModel {

    public int onHoldReason;
    public OnHoldReasonItem onHoldReasonItem;
    /**
     * The reattempt and reschedule fields start out null, and they are set only through their
     * setters.
     */
    public Integer reattemptType; //reattempt type
    public String rescheduleTime; //Reschedule time
    public Long reattemptTime;

    public UpdateOnHoldModel(String trackingNumber, int onHoldReason, @NonNull OnHoldReasonItem onHoldReasonItem, DeliveryOrderBean deliveryOrderBean) {
        super(trackingNumber, deliveryOrderBean);
        this.onHoldReason = onHoldReason;
        this.onHoldReasonItem = onHoldReasonItem;
    }

    public int getOnHoldReason() {
        return onHoldReason;
    }

    public OnHoldReasonItem getOnHoldReasonItem() {
        return onHoldReasonItem;
    }

    @Override
    public IProofRule getProofRule() {
        // The on-hold reason item itself acts as the proof rule, so whatever proof the chosen
        // reason requires applies to this update.
        return onHoldReasonItem;
    }

    public Long getReattemptTime() {
        return reattemptTime;
    }

    public Integer getReattemptType() {
        return reattemptType;
    }

    public String getRescheduleTime() {
        return rescheduleTime;
    }
    @Override
    public String getSequenceStr() {
        // When a bean is present, the string takes the form tracking number, then "on_hold", then
        // assigned time, joined by underscores. Without a bean it falls back to the parent's
        // format, as it always does for LockerOnHoldModel.
        if (mDeliveryOrderBean != null) {
            return trackingNumber
                    + "_"
                    + getActionName()
                    + "_"
                    + mDeliveryOrderBean.getAssignedTime();
        }
        return super.getSequenceStr();
    }

    @Override
    public String getActionName() {
        return "on_hold";
    }

    @Override
    public int getUploadImageOrderType() {
        // This fixed value 3 is used for every on-hold upload, including locker on-hold uploads,
        // since LockerOnHoldModel keeps this method.
        return 3;
    }

    public void setReattemptTime(Long reattemptTime) {
        this.reattemptTime = reattemptTime;
    }

    public void setReattemptType(Integer reattemptType) {
        this.reattemptType = reattemptType;
    }

    public void setRescheduleTime(String rescheduleTime) {
        this.rescheduleTime = rescheduleTime;
    }
}
