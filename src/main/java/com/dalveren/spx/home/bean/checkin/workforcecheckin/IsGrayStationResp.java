/*
 * Holds gray-release flags read from JSON. The getter names don't all match the keys:
 * isClockRefactorOne reads clock_refactor_parse_one.
 */
package com.dalveren.spx.home.bean.checkin.workforcecheckin;

import com.google.gson.annotations.SerializedName;

public class IsGrayStationResp {
    @SerializedName("is_gray_station")
    public boolean isGrayStation;
    @SerializedName("shift_refactor_parse_one")
    public boolean shiftRefactorParseOne;
    @SerializedName("clock_refactor_parse_one")
    public boolean clockRefactorOne;
    @SerializedName("leave_refactor_parse_two")
    public boolean leaveRefactorParseTwo;

    public boolean isClockRefactorOne() {
        return clockRefactorOne;
    }

    public boolean isGrayStation() {
        return isGrayStation;
    }

    /**
     * Returns the leave_refactor_parse_two flag despite the name of this getter.
     */
    public boolean isLeaveUrlGray() {
        return leaveRefactorParseTwo;
    }

    public boolean isShiftRefactorParseOne() {
        return shiftRefactorParseOne;
    }
}
