package com.dalveren.spx.home.contract;

import androidx.annotation.Nullable;

import com.dalveren.spx.home.bean.checkin.ShiftBean;

/**
 * The shift check-in screen (CheckInActivity) and its presenter. noShiftType is the server's without-shift flag: 1
 * offers a clock-in and 2 a clock-out without a shift, 0 neither. status is 0 for a clock without a shift, else 1.
 */
public interface CheckInContract {

    void showLoading(boolean isShow);

    void showShift(boolean success, @Nullable ShiftBean shift, int noShiftType);

    void onCheckInResult(boolean success, int status, boolean isClockIn, long clockTime, @Nullable ShiftBean shift,
                         int noShiftType);

    void updateLocationState(boolean isAvailable, boolean isLoading);

    interface Presenter {

        void attachView(CheckInContract view);

        void detachView();

        void loadShift(boolean showLoading);

        void checkLocation(int shiftId, boolean locationAvailable);

        void submitCheckIn(int shiftId, boolean isClockIn);
    }
}
