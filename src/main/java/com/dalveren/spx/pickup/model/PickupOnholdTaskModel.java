/*
 * An on-hold model for a whole pickup task. The base model gets the task id, the reason code and
 * the reason item, and this class keeps the task bean and an optional out-of-area reason. Uploads
 * always use image order type 1000.
 */
package com.dalveren.spx.pickup.model;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.dalveren.spx.base.bean.config.OnHoldReasonItem;
import com.dalveren.spx.base.model.UpdateOnHoldModel;
import com.dalveren.spx.pickup.bean.PickupTaskBean;

@Keep
public class PickupOnholdTaskModel extends UpdateOnHoldModel {
    public PickupTaskBean mTaskBean;
    /**
     * The empty default means the getter returns "" rather than null until a value is set.
     */
    public String mOutOfAreaReason="";

    public PickupOnholdTaskModel(@NonNull PickupTaskBean taskBean, @NonNull OnHoldReasonItem onHoldReasonModel) {
        // taskBean.getTaskId() runs before anything is stored, so a null taskBean fails here.
        super(taskBean.getTaskId(), onHoldReasonModel.getCode(), onHoldReasonModel, null);
        this.mTaskBean = taskBean;
    }

    @NonNull
    @Override
    public String getActionName() {
        return "pickup_onhold_task";
    }

    @Override
    public int getUploadImageOrderType() {
        // The type stays fixed whatever the reason code is, unlike the handshake model, which
        // switches on the reason.
        return 1000;
    }

    public PickupTaskBean getTaskBean() {
        return mTaskBean;
    }

    public String getOutOfAreaReason() {
        return mOutOfAreaReason;
    }

    public void setOutOfAreaReason(String mOutOfAreaReason) {
        this.mOutOfAreaReason = mOutOfAreaReason;
    }

    @NonNull
    @Override
    public String toString() {
        return "PickupTaskOnholdModel{" +
                "taskBean=" + mTaskBean +
                ", trackingNumber='" + trackingNumber + '\'' +
                ", remark='" + remark + '\'' +
                ", extraPhotos=" + extraPhotos +
                ", onHoldReason=" + getOnHoldReason() +
                '}';
    }
}
