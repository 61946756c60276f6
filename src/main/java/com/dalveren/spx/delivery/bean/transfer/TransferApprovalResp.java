/*
 * Carries the approval_status integer from a Gson-parsed response, read through its single getter.
 */
package com.dalveren.spx.delivery.bean.transfer;

import com.google.gson.annotations.SerializedName;

public class TransferApprovalResp {
    @SerializedName("approval_status")
    public int approvalStatus;

    public int getApprovalStatus() {
        return approvalStatus;
    }

}
