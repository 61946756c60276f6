/*
 * Gson target holding a total count and the receiver groups read from group_list.
 */
package com.dalveren.spx.merge.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReturnReceiverResult {
    @SerializedName("total")
    public int total;
    @SerializedName("group_list")
    public List<ReturnReceiverInfo> receiverInfoList;

    public ReturnReceiverResult(int total, List<ReturnReceiverInfo> receiverInfoList) {
        this.total = total;
        this.receiverInfoList = receiverInfoList;
    }

    public List<ReturnReceiverInfo> getReceiverInfoList() {
        return receiverInfoList;
    }

    public int getTotal() {
        return total;
    }
}
