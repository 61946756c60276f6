/*
 * Maps the JSON result of a check-in: a result code, the check-in time, the following shift's id
 * and bounds, and a flag. getNextShift is the only method with logic; the other getters return raw
 * fields.
 */
package com.dalveren.spx.home.bean.checkin;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class CheckInResultInfo {

    @SerializedName("result")
    public int result;

    @SerializedName("checkin_time")
    public long checkInTime;

    @SerializedName("next_shift_id")
    public int nextShiftId;
    @SerializedName("next_shift_start_time")
    public long nextShiftStartTime;
    @SerializedName("next_shift_end_time")
    public long nextShiftEndTime;

    @SerializedName("without_shift_flag")
    public int withoutShiftFlag;

    public long getCheckInTime() {
        return checkInTime;
    }


    /**
     * Returns null when nextShiftId is 0, which is also what an absent next_shift_id leaves.
     * Otherwise it builds a ShiftBean with both bounds multiplied by 1000, so 3600 becomes
     * 3600000. Clock-in and clock-out stay 0 through the three-argument constructor.
     */
    @Nullable
    public ShiftBean getNextShift() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3385, new Class[0], ShiftBean.class);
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

    public int getResult() {
        return result;
    }

    public int getWithoutShiftFlag() {
        return withoutShiftFlag;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

}
