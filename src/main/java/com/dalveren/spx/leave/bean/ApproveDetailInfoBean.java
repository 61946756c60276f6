/*
 * Holds the full detail of one leave application as Gson fills it from JSON: times, flags,
 * duration, reasons, attachment strings and three lists of ApproveInfo steps. Scalar getters
 * return the raw fields. The three list getters return an empty immutable list when the key was
 * missing, so callers can loop over them without a null check.
 */
package com.dalveren.spx.leave.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class ApproveDetailInfoBean implements Serializable {

	@SerializedName(value = "end_time")
	public long endTime;
	@SerializedName(value = "start_time")
	public long startTime;
	@SerializedName(value = "end_day_flag")
	public int endDayFlag;
	@SerializedName(value = "start_day_flag")
	public int startDayFlag;
	@SerializedName(value = "apply_attach")
	public List<String> applyAttach;
	@SerializedName(value = "applied_time")
	public long appliedTime;
	@SerializedName(value = "apply_type")
	public int applyType;
	@SerializedName(value = "apply_status")
	public int applyStatus;
	@SerializedName(value = "duration")
	public double duration;
	@SerializedName(value = "apply_reason")
	public String applyReason;
	@SerializedName(value = "withdraw_time")
	public long withdrawTime;
	@SerializedName(value = "rejection_reason")
	public String rejectionReason;
	/**
	 * Gson leaves this null when the JSON lacks the key; read it through its getter to get the
	 * empty-list fallback.
	 */
	@SerializedName(value = "approval_process_list")
	public List<ApproveInfo> approvalProcessList;
	@SerializedName(value = "approval_completed_list")
	public List<ApproveInfo> approvalCompletedList;
	@SerializedName(value = "approval_next_detail")
	public List<ApproveInfo> approvalNextDetail;

	public long getAppliedTime() {
		return appliedTime;
	}

	/**
	 * Unlike the approval lists, this getter returns null when apply_attach is absent.
	 */
	public List<String> getApplyAttach() {
		return applyAttach;
	}

	public String getApplyReason() {
		return applyReason;
	}

	public int getApplyStatus() {
		return applyStatus;
	}

	public int getApplyType() {
		return applyType;
	}

	public List<ApproveInfo> getApprovalCompletedList() {
		// The fallback from Collections.emptyList() is immutable, so adding to it throws
		// UnsupportedOperationException. When the field is set, the field itself is returned, so
		// any change to that list also changes this bean.
		return approvalCompletedList == null ? Collections.emptyList() : approvalCompletedList;
	}

	public List<ApproveInfo> getApprovalNextDetail() {
		return approvalNextDetail == null ? Collections.emptyList() : approvalNextDetail;
	}

	public List<ApproveInfo> getApprovalProcessList() {
		return approvalProcessList == null ? Collections.emptyList() : approvalProcessList;
	}

	public double getDuration() {
		return duration;
	}

	public int getEndDayFlag() {
		return endDayFlag;
	}

	public long getEndTime() {
		return endTime;
	}

	public String getRejectionReason() {
		return rejectionReason;
	}

	public int getStartDayFlag() {
		return startDayFlag;
	}

	public long getStartTime() {
		return startTime;
	}

	public long getWithdrawTime() {
		return withdrawTime;
	}
}
