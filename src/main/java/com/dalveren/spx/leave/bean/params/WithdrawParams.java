/*
 * Request body naming the leave application to withdraw by its id, under the key "leave_apply_id".
 */
package com.dalveren.spx.leave.bean.params;

import com.google.gson.annotations.SerializedName;

public class WithdrawParams {

    public WithdrawParams(long leaveApplyId) {
        this.leaveApplyId = leaveApplyId;
    }

    @SerializedName("leave_apply_id")
    public long leaveApplyId;
}
