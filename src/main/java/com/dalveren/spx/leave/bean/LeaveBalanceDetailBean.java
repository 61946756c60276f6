/*
 * Wraps the leave_balance_list array. The getter returns an immutable empty list when Gson left
 * the field null, so callers can loop over the result directly.
 */
package com.dalveren.spx.leave.bean;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class LeaveBalanceDetailBean {

    @SerializedName(value = "leave_balance_list")
    public List<LeaveBalanceInfo> leaveBalanceInfoList;

    public List<LeaveBalanceInfo> getLeaveBalanceInfoList() {
        return leaveBalanceInfoList == null ? Collections.emptyList() : leaveBalanceInfoList;
    }
}
