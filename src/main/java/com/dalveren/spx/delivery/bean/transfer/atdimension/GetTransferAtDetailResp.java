/*
 * Read-only view of an AT transfer detail parsed by Gson, with one field per snake_case key, each
 * returned unchanged through a getter. Nothing here validates or converts values, and a key
 * missing from the JSON leaves 0 or null.
 */
package com.dalveren.spx.delivery.bean.transfer.atdimension;

import com.google.gson.annotations.SerializedName;

/**
 * AT维度交接详情的返回实体类
 */
public class GetTransferAtDetailResp {

    @SerializedName("assignment_task_id")
    public String assignmentTaskId;
    @SerializedName("ctime")
    public long ctime;
    /**
     * Numeric id field, kept apart from the string transferId.
     */
    @SerializedName("id")
    public long id;
    @SerializedName("mtime")
    public long mtime;
    /**
     * Kept as a String, unlike the int counts in the other transfer responses, so arithmetic on it
     * needs parsing first and a non-numeric value can arrive.
     */
    @SerializedName("order_count")
    public String orderCount;
    @SerializedName("receive_driver_id")
    public long receiveDriverId;
    @SerializedName("receive_driver_name")
    public String receiveDriverName;
    /**
     * Raw status integer; this class defines no names for its values.
     */
    @SerializedName("relation_status")
    public int relationStatus;
    @SerializedName("transfer_driver_id")
    public long transferDriverId;
    @SerializedName("transfer_driver_name")
    public String transferDriverName;
    @SerializedName("transfer_id")
    public String transferId;
    @SerializedName("transfer_receive_time")
    public long transferReceiveTime;

    public String getAssignmentTaskId() {
        return assignmentTaskId;
    }

    public long getCtime() {
        return ctime;
    }

    public long getId() {
        return id;
    }

    public long getMtime() {
        return mtime;
    }

    public String getOrderCount() {
        return orderCount;
    }

    public long getReceiveDriverId() {
        return receiveDriverId;
    }

    public String getReceiveDriverName() {
        return receiveDriverName;
    }

    public int getRelationStatus() {
        return relationStatus;
    }

    public long getTransferDriverId() {
        return transferDriverId;
    }

    public String getTransferDriverName() {
        return transferDriverName;
    }

    public String getTransferId() {
        return transferId;
    }

    public long getTransferReceiveTime() {
        return transferReceiveTime;
    }

}
