/*
 * Request body for handing over transfer and pickup tasks, serialized by Gson. It sends the
 * operation time both in whole seconds and in milliseconds.
 */
package com.dalveren.spx.pickup.bean.transfer;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TransferHandoverParams {
    /**
     * Divisor that turns milliseconds into seconds.
     */
    public static final int ONE_THOUSAND = 1000;

    @SerializedName(value = "transfer_task_id_list")
    public List<String> transferTaskIds;
    @SerializedName(value = "pickup_task_id_list")
    public List<String> pickupTaskId;
    @SerializedName(value = "operating_time")
    public long operatingTime;
    @SerializedName(value = "operating_mill_time")
    public long operationTimeMills;

    public TransferHandoverParams(List<String> transferTaskIds, List<String> pickupTaskId, long operationTimeMills) {
        // Derives seconds by integer division, which drops the remainder. For example, 12345 ms
        // gives operatingTime 12 while operationTimeMills keeps 12345.
        this(transferTaskIds, pickupTaskId, operationTimeMills / ONE_THOUSAND, operationTimeMills);
    }

    /**
     * Stores both times exactly as given, without checking that they agree.
     */
    public TransferHandoverParams(List<String> transferTaskIds, List<String> pickupTaskId, long operatingTime, long operationTimeMills) {
        this.transferTaskIds = transferTaskIds;
        this.pickupTaskId = pickupTaskId;
        this.operatingTime = operatingTime;
        this.operationTimeMills = operationTimeMills;
    }

}
