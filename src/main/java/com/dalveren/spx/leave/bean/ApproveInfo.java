/*
 * Describes one approval step, with Gson mapping the annotated fields. Its natural ordering is by
 * approval level, so a list of steps can be sorted with Collections.sort.
 */
package com.dalveren.spx.leave.bean;

import com.google.gson.annotations.SerializedName;

public class ApproveInfo implements Comparable<ApproveInfo> {

    @SerializedName(value = "approval_level")
    public int approvalLevel;
    @SerializedName(value = "approval_level_name")
    public String approvalLevelName;
    @SerializedName(value = "approver")
    public String approver;
    @SerializedName(value = "approvers")
    public String approvers;
    @SerializedName(value = "approval_time")
    public long operationTime;
    /**
     * totalLevel and nextLevelStatus carry no SerializedName, so under Gson's default naming they
     * match only JSON keys spelled exactly like the field names.
     */
    public int totalLevel;
    public int nextLevelStatus;

    public int getApprovalLevel() {
        return approvalLevel;
    }

    public String getApprovalLevelName() {
        return approvalLevelName;
    }

    public String getApprover() {
        return approver;
    }

    public String getApprovers() {
        return approvers;
    }

    public long getOperationTime() {
        return operationTime;
    }

    @Override
    public int compareTo(final ApproveInfo approveInfo) {
        // The result is negative when this level is lower, so in ascending order a step at level 1
        // sorts before one at level 2.
        return this.approvalLevel - approveInfo.approvalLevel;
    }
}
