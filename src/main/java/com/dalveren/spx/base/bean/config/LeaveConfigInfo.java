/*
 * Gson-mapped config carrying one boolean flag read from the JSON key leave_refactor_parse_two.
 */
package com.dalveren.spx.base.bean.config;

import com.google.gson.annotations.SerializedName;

public class LeaveConfigInfo {

	@SerializedName("leave_refactor_parse_two")
	public boolean leaveRefactorParseTwo;

	public boolean isLeaveRefactorParseTwo() {
		return leaveRefactorParseTwo;
	}
}
