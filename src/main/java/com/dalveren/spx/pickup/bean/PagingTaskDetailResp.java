/*
 * Extends the generic paged response with a scan-icon flag, transfer info and a handover detail
 * read from JSON.
 */
package com.dalveren.spx.pickup.bean;

import com.google.gson.annotations.SerializedName;
import com.dalveren.sc.common.bean.PagingResp;
import com.dalveren.spx.pickup.bean.handover.HandoverDetailBean;
import com.dalveren.spx.transfer.TransferInfo2;

public class PagingTaskDetailResp<T> extends PagingResp<T> {

    /**
     * Defaults to true, so a response that omits allow_pickup_flag leaves the scan icon enabled.
     */
    @SerializedName("allow_pickup_flag")
    public boolean showPickupScanIcon = true;

    @SerializedName("transfer_info")
    public TransferInfo2 transferTaskInfo;

    @SerializedName("handover_detail")
    public HandoverDetailBean handoverDetail;

    public HandoverDetailBean getHandoverDetail() {
        return handoverDetail;
    }

    public TransferInfo2 getTransferTaskInfo() {
        return transferTaskInfo;
    }

    public boolean showPickupScanIcon() {
        return showPickupScanIcon;
    }
}
