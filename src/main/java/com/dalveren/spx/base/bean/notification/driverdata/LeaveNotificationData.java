/*
 * Describes a leave application attached to a notification: its id, application time, rejection
 * reason and a log of approval steps, each an ApprovalDetail. getApprovalLogList and
 * ApprovalDetail.toString first offer the call to PatchProxy and run their own bodies only when no
 * patch handles it. In its own body the log getter never returns null. Serialization comes from
 * DriverDataBean, and ApprovalDetail implements Serializable itself so the log can be serialized
 * along with its owner.
 */
package com.dalveren.spx.base.bean.notification.driverdata;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class LeaveNotificationData extends DriverDataBean {

    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("leave_apply_id")
    public long leaveApplyId;
    @SerializedName("applied_time")
    public long appliedTime;
    /**
     * Stays null when the key is missing; read it through getApprovalLogList to avoid null checks.
     */
    @SerializedName("approval_log_list")
    public List<ApprovalDetail> approvalLogList;
    @SerializedName("rejected_reason")
    public String rejectedReason;

    public long getAppliedTime() {
        return appliedTime;
    }

    /**
     * Returns the parsed list itself when present, so changes by a caller show up in this object.
     * When the log is absent it returns Collections.emptyList(), which is immutable, so add or
     * remove on that result throws UnsupportedOperationException.
     */
    public List<ApprovalDetail> getApprovalLogList() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10588,
                new Class[0], List.class);
        if (result.isSupported) {
            // The patch's result is cast unchecked to a raw List; a patch that returns anything
            // else fails here with ClassCastException.
            return (List) result.result;
        } else {
            return approvalLogList == null ? Collections.emptyList() : approvalLogList;
        }
    }

    public long getLeaveApplyId() {
        return leaveApplyId;
    }

    public String getRejectedReason() {
        return rejectedReason;
    }

    /**
     * One entry of the approval log, holding the approval level number and name, the approver, a
     * status code, the time from ctime and that entry's own rejection reason.
     */
    public static class ApprovalDetail implements Serializable {

        public static ChangeQuickRedirect changeQuickRedirect;
        @SerializedName("approver")
        public String approver;
        @SerializedName("approval_level")
        public int approvalLevel;
        @SerializedName("approval_level_name")
        public String approvalLevelName;
        @SerializedName("approval_status")
        public int approvalStatus;
        /**
         * The JSON key is ctime, but the getter exposing it is named getTime.
         */
        @SerializedName("ctime")
        public long cTime;
        @SerializedName("rejected_reason")
        public String rejectedReason;

        public int getApprovalLevel() {
            return approvalLevel;
        }

        public String getApprovalLevelName() {
            return approvalLevelName;
        }

        public int getApprovalStatus() {
            return approvalStatus;
        }

        public String getApprover() {
            return approver;
        }

        public String getRejectedReason() {
            return rejectedReason;
        }

        public long getTime() {
            return cTime;
        }

        @Override
        public String toString() {
            // Patchable like the outer getter; the unpatched body below builds the text locally.
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10587,
                    new Class[0], String.class);
            if (result.isSupported) {
                return (String) result.result;
            } else {
                // Prints all six fields; string concatenation renders null strings as the word
                // null.
                return "ApprovalDetail{" +
                        "approvalLevel=" + approvalLevel +
                        ", approvalLevelName='" + approvalLevelName + '\'' +
                        ", approvalStatus=" + approvalStatus +
                        ", approver='" + approver + '\'' +
                        ", rejectedReason='" + rejectedReason + '\'' +
                        ", cTime=" + cTime +
                        '}';
            }
        }
    }
}
