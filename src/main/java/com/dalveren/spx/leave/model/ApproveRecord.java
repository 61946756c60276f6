/*
 * Holds one entry of an approval timeline, built either from an ApproveInfo with a caller-supplied
 * status or from a notification's ApprovalDetail whose 1-4 status is translated into the 5-8
 * range. Both of those constructors fix displayType at 2, while the plain constructor takes it as
 * an argument. stepIndex and approveType stay 0 until their setters are called.
 */
package com.dalveren.spx.leave.model;

import android.text.TextUtils;

import com.dalveren.spx.base.bean.notification.driverdata.LeaveNotificationData;
import com.dalveren.spx.leave.bean.ApproveInfo;

public class ApproveRecord {
    public int status;
    public String approver;
    public long operationTime;
    public int stepIndex;
    public String approvalLevelName;
    public int displayType;
    public int approveType;

    /**
     * Leaves approver and approvalLevelName null, so only status, time and display type are set by
     * this path.
     */
    public ApproveRecord(int status, long operationTime, int displayType) {
        this.status = status;
        this.operationTime = operationTime;
        this.displayType = displayType;
    }

    public String getApprovalLevelName() {
        return approvalLevelName;
    }

    public int getStatus() {
        return status;
    }

    public int getDisplayType() {
        return displayType;
    }

    public int getStepIndex() {
        return stepIndex;
    }

    public String getApprover() {
        return approver;
    }

    public long getOperationTime() {
        return operationTime;
    }

    public int getApproveType() {
        return approveType;
    }

    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    public void setStepIndex(int stepIndex) {
        this.stepIndex = stepIndex;
    }

    public void setApproveType(int approveType) {
        this.approveType = approveType;
    }

    /**
     * Falls back to the plural getApprovers value whenever getApprover is null or empty, since
     * TextUtils.isEmpty treats both alike.
     */
    public ApproveRecord(ApproveInfo approveInfo, int status) {
        this.status = status;
        this.operationTime = approveInfo.getOperationTime();
        this.displayType = 2;
        if (TextUtils.isEmpty(approveInfo.getApprover())) {
            this.approver = approveInfo.getApprovers();
        } else {
            this.approver = approveInfo.getApprover();
        }
        this.approvalLevelName = approveInfo.getApprovalLevelName();
    }

    public ApproveRecord(LeaveNotificationData.ApprovalDetail approvalDetail) {
        this.operationTime = approvalDetail.getTime();
        this.displayType = 2;
        this.approver = approvalDetail.getApprover();
        this.approvalLevelName = approvalDetail.getApprovalLevelName();
        // Status is derived rather than copied: an approval status of 3 becomes 7, and anything
        // outside 1-4 becomes -1.
        this.status = toStatusCode(approvalDetail.getApprovalStatus());
    }

    // Maps a notification approval status (1-4) to a record status code (5-8), -1 if unknown.
    public final int toStatusCode(int approvalStatus) {
        switch (approvalStatus) {
            case 1:
                return 5;
            case 2:
                return 6;
            case 3:
                return 7;
            case 4:
                return 8;
            default:
                return -1;
        }
    }
}
