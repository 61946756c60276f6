/*
 * Request body holding only the id of one leave application, which Gson serializes as
 * "leave_apply_id".
 */
package com.dalveren.spx.leave.bean.params;

import com.google.gson.annotations.SerializedName;

public class LeaveDetailParams {

    public LeaveDetailParams(long leaveApplyId) {
        this.leaveApplyId = leaveApplyId;
    }

    @SerializedName("leave_apply_id")
    public long leaveApplyId;
}
