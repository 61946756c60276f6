/*
 * Carries the fields of a new leave application, which Gson writes out under the snake_case keys
 * given by each @SerializedName. The constructor takes the required period, leave type and
 * half-day flags, and the reason, attachments and duration are filled in through the setters
 * afterwards.
 */
package com.dalveren.spx.leave.bean.params;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CreateApplyParams {

    @SerializedName("apply_reason")
    public String applyReason;

    /**
     * Sent under the key "apply_type" although the field is named leaveType.
     */
    @SerializedName("apply_type")
    public int leaveType;

    @SerializedName("apply_attach")
    public List<String> applyAttach;

    @SerializedName("end_time")
    public long endTime;

    @SerializedName("start_time")
    public long startTime;

    @SerializedName("start_day_flag")
    public int startDayFlag;

    @SerializedName("end_day_flag")
    public int endDayFlag;

    /**
     * Stays 0.0 unless setDuration is called, because the constructor does not set it.
     */
    @SerializedName("duration")
    public double duration;

    public CreateApplyParams(long startTime, long endTime, int leaveType, int startDayFlag, int endDayFlag) {
        this.endTime = endTime;
        this.startTime = startTime;
        this.leaveType = leaveType;
        this.startDayFlag = startDayFlag;
        this.endDayFlag = endDayFlag;
    }

    public void setApplyAttach(List<String> applyAttach) {
        this.applyAttach = applyAttach;
    }

    public void setApplyReason(String applyReason) {
        this.applyReason = applyReason;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }
}
