/*
 * Carries a status, a list of address point ids and an assigned-time range, serialised by Gson
 * under the annotated keys.
 */
package com.dalveren.spx.merge.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReturnReceiverParams {

    @SerializedName("address_point_ids")
    public List<String> childAddressPointIdList;

    @SerializedName("status")
    public int status;
    @SerializedName("assigned_time_gte")
    public long startAssignedTime;
    @SerializedName("assigned_time_lte")
    public long endAssignedTime;

    /**
     * The time bounds arrive as int and are widened into the long fields, so values passed through
     * this constructor are limited to the int range.
     */
    public ReturnReceiverParams(List<String> childAddressPointIdList, int status, int assignedTimeGte, int assignedTimeLte) {
        this.childAddressPointIdList = childAddressPointIdList;
        this.status = status;
        startAssignedTime = assignedTimeGte;
        endAssignedTime = assignedTimeLte;
    }

    public List<String> getChildAddressPointIdList() {
        return childAddressPointIdList;
    }

    public long getEndAssignedTime() {
        return endAssignedTime;
    }

    public long getStartAssignedTime() {
        return startAssignedTime;
    }

    public int getStatus() {
        return status;
    }
}
