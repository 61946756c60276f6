/*
 * One page of the merged task list as returned in JSON: paging counters, an exceed-limit flag,
 * transfer and handover details, and the address point entries. Callers reach the entries through
 * getMergeAddressPointInfoList, which turns a missing list into an empty one.
 */
package com.dalveren.spx.merge.bean;

import com.google.gson.annotations.SerializedName;
import com.dalveren.spx.transfer.HandoverProgress;
import com.dalveren.spx.transfer.TransferInfo2;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class MergePickupReturnTaskBean implements Serializable {

    @SerializedName("total")
    public int total;

    @SerializedName("pageno")
    public int pageNo;

    @SerializedName("page_size")
    public int pageSize;

    /**
     * Read from the transfer_info key but exposed through getRecoveryInfo.
     */
    @SerializedName("transfer_info")
    public TransferInfo2 mRecoveryInfo;

    @SerializedName("exceed_limit")
    public boolean isExceedLimit;

    @SerializedName("handover_detail")
    public HandoverProgress handoverDetail;

    /**
     * * 任务列表
     **/
    @SerializedName(value = "list")
    public List<MergeAddressPointInfo> mergeAddressPointInfoList;

    public HandoverProgress getHandoverDetail() {
        return handoverDetail;
    }

    /**
     * Returns an immutable empty list when the field is null, so callers can iterate without a
     * null check but must not add to the result in that case; a non-null list is returned as the
     * same instance.
     */
    public List<MergeAddressPointInfo> getMergeAddressPointInfoList() {
        return mergeAddressPointInfoList == null ? Collections.emptyList() : mergeAddressPointInfoList;
    }


    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public TransferInfo2 getRecoveryInfo() {
        return mRecoveryInfo;
    }

    public int getTotal() {
        return total;
    }

    public boolean isExceedLimit() {
        return isExceedLimit;
    }

    public void setExceedLimit(boolean exceedLimit) {
        isExceedLimit = exceedLimit;
    }

    public void setMergeAddressPointInfoList(
            List<MergeAddressPointInfo> mergeAddressPointInfoList) {
        this.mergeAddressPointInfoList = mergeAddressPointInfoList;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
