/*
 * Paging request for leave applications, optionally bounded by an application time window; Gson
 * serializes it with the keys named in @SerializedName.
 */
package com.dalveren.spx.leave.bean.params;

import com.google.gson.annotations.SerializedName;

public class LeaveListParams {

    @SerializedName("apply_start_time")
    public long applyStartTime;

    @SerializedName("apply_end_time")
    public long applyEndTime;

    @SerializedName("pageno")
    public int pageNo;

    @SerializedName("count")
    public int count;

    public LeaveListParams(long applyStartTime, long applyEndTime, int pageNo, int count) {
        this.applyStartTime = applyStartTime;
        this.applyEndTime = applyEndTime;
        this.pageNo = pageNo;
        this.count = count;
    }

    /**
     * Leaves both time bounds at 0, and Gson still writes them, because primitive fields are
     * always serialized.
     */
    public LeaveListParams(int pageNo, int count) {
        this.pageNo = pageNo;
        this.count = count;
    }
}
