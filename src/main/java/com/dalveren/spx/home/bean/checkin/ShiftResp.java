/*
 * Maps a shift query response, holding the current shift and the next one as flat snake_case
 * fields. getCurrentShift and getNextShift turn those fields into ShiftBean objects, multiply each
 * time by 1000, and return null when the relevant id is 0. The other getters return raw values. So
 * getStartTime gives the unscaled value, while getCurrentShift().getStartTime() is 1000 times
 * larger.
 */
package com.dalveren.spx.home.bean.checkin;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ShiftResp {

    @SerializedName("without_shift_flag")
    public int withoutShiftFlag;

    @SerializedName("shift_id")
    public int shiftId;
    @SerializedName("start_time")
    public long startTime;
    @SerializedName("end_time")
    public long endTime;

    /**
     * Bound to the key checkin_time; checkout_time below feeds clockOutTime. Both are 0 when
     * absent.
     */
    @SerializedName("checkin_time")
    public long clockInTime;
    @SerializedName("checkout_time")
    public long clockOutTime;

    @SerializedName("next_shift_id")
    public int nextShiftId;
    @SerializedName("next_shift_start_time")
    public long nextShiftStartTime;
    @SerializedName("next_shift_end_time")
    public long nextShiftEndTime;


    public long getClockInTime() {
        return clockInTime;
    }

    public long getClockOutTime() {
        return clockOutTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getShiftId() {
        return shiftId;
    }

    public long getStartTime() {
        return startTime;
    }

    /**
     * Builds the current shift from all five fields, so clock-in and clock-out are carried too.
     * For example, start_time 3600 and checkout_time 0 become 3600000 and 0, so a missing clock
     * time stays 0. A zero or absent shift_id gives null.
     */
    @Nullable
    public ShiftBean getCurrentShift() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3386, new Class[0], ShiftBean.class);
        if (proxyResult.isSupported) {
            return (ShiftBean) proxyResult.result;
        }
        if (shiftId == 0) {
            return null;
        }
        return new ShiftBean(shiftId, startTime * 1000, endTime * 1000, clockInTime * 1000, clockOutTime * 1000);
    }

    /**
     * Returns null for a zero nextShiftId. Otherwise only the id and bounds are copied, each time
     * multiplied by 1000, and clock-in and clock-out stay 0.
     */
    @Nullable
    public ShiftBean getNextShift() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3387, new Class[0], ShiftBean.class);
        if (proxyResult.isSupported) {
            return (ShiftBean) proxyResult.result;
        }
        if (nextShiftId == 0) {
            return null;
        }
        return new ShiftBean(nextShiftId, nextShiftStartTime * 1000, nextShiftEndTime * 1000);
    }

    public long getNextShiftEndTime() {
        return nextShiftEndTime;
    }

    public int getNextShiftId() {
        return nextShiftId;
    }

    public long getNextShiftStartTime() {
        return nextShiftStartTime;
    }

    public int getWithoutShiftFlag() {
        return withoutShiftFlag;
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
