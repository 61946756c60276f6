/*
 * Carries the conflict_time_list array from a response. Each nested ConflictTime holds a start and
 * end timestamp with their day flags, and the outer getter returns null when the key is missing.
 */
package com.dalveren.spx.leave.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConflictTimeBean {

	@SerializedName(value = "conflict_time_list")
	public List<ConflictTime> conflictTimeList;

	public List<ConflictTime> getConflictTimeList() {
		return conflictTimeList;
	}

	/**
	 * The class is static, so Gson can create it without an enclosing ConflictTimeBean instance.
	 */
	public static class ConflictTime {

		@SerializedName(value = "end_time")
		public long endTime;
		@SerializedName(value = "start_time")
		public long startTime;
		@SerializedName(value = "end_day_flag")
		public int endDayFlag;
		@SerializedName(value = "start_day_flag")
		public int startDayFlag;

		public int getEndDayFlag() {
			return endDayFlag;
		}

		public long getEndTime() {
			return endTime;
		}

		public int getStartDayFlag() {
			return startDayFlag;
		}

		public long getStartTime() {
			return startTime;
		}
	}
}
