/*
 * Holds one entry of a leave-apply list as Gson fills it from JSON, each annotation mapping a
 * snake_case key to a public field. The getters return those fields unchanged, and toString prints
 * every field for logging.
 */
package com.dalveren.spx.leave.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implementing Serializable lets an entry go through Java serialization; a key missing from the
 * JSON leaves its field at the Java default, 0 or null.
 */
public class ApplyInfoBean implements Serializable {

	@SerializedName(value = "id")
	public long id;
	@SerializedName(value = "apply_status")
	public int applyStatus;
	@SerializedName(value = "end_time")
	public long endTime;
	@SerializedName(value = "start_time")
	public long startTime;
	@SerializedName(value = "end_day_flag")
	public int endDayFlag;
	@SerializedName(value = "start_day_flag")
	public int startDayFlag;
	@SerializedName(value = "reason")
	public String reason;
	@SerializedName(value = "applied_time")
	public long appliedTime;
	@SerializedName(value = "apply_type")
	public int applyType;

	public long getAppliedTime() {
		return appliedTime;
	}

	public int getApplyStatus() {
		return applyStatus;
	}

	public int getApplyType() {
		return applyType;
	}

	public int getEndDayFlag() {
		return endDayFlag;
	}

	public long getEndTime() {
		return endTime;
	}

	public long getId() {
		return id;
	}

	public String getReason() {
		return reason;
	}

	public int getStartDayFlag() {
		return startDayFlag;
	}

	public long getStartTime() {
		return startTime;
	}

	@Override
	public String toString() {
		// The reason is wrapped in single quotes so that an empty reason stays visible, and a null
		// one prints as 'null'.
		return "ApplyInfoBean{" +
				"id=" + id +
				", applyStatus=" + applyStatus +
				", endTime=" + endTime +
				", startTime=" + startTime +
				", endDayFlag=" + endDayFlag +
				", startDayFlag=" + startDayFlag +
				", reason='" + reason + '\'' +
				", appliedTime=" + appliedTime +
				", applyType=" + applyType +
				'}';
	}
}
