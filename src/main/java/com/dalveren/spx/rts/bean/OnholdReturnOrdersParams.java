/*
 * Request body for putting return orders on hold. The constructor fills the order ids, sequence,
 * reason, remark, location and recipient name, while the offline flag and operation time are set
 * only through their setters.
 */
package com.dalveren.spx.rts.bean;

import com.google.gson.annotations.SerializedName;
import com.dalveren.spx.base.bean.location.Location;

import java.util.List;

public class OnholdReturnOrdersParams {
    @SerializedName("delivery_order_id_list")
    public List<String> deliveryOrderIdList;
    /**
     * An Integer, so it can be null; Gson leaves null fields out of its output by default.
     */
    @SerializedName("sequence")
    public Integer sequence;
    @SerializedName("on_hold_reason")
    public int onHoldReason;
    @SerializedName("remark")
    public String remark;
    @SerializedName("geo")
    public Location location;
    /**
     * Stays 0, the same as the operation time, unless setOfflineFlag is called before the request
     * is serialized.
     */
    @SerializedName("offline_flag")
    public int mOfflineFlag;
    @SerializedName("operation_time")
    public long mOperationTime;
    @SerializedName("recipient_name")
    public String recipientName;

    public OnholdReturnOrdersParams(List<String> deliveryOrderIdList, Integer sequence, int onHoldReason, String remark, Location location, String recipientName) {
        this.deliveryOrderIdList = deliveryOrderIdList;
        this.sequence = sequence;
        this.onHoldReason = onHoldReason;
        this.remark = remark;
        this.location = location;
        this.recipientName = recipientName;
    }

    public void setOfflineFlag(int newOfflineFlag) {
        this.mOfflineFlag = newOfflineFlag;
    }

    public void setOperationTime(long newOperationTime) {
        this.mOperationTime = newOperationTime;
    }
}
