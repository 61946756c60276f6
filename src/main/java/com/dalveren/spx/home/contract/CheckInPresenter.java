/*
 * Check-in presenter driving a CheckInView2: start and stop, shift type, loading, check-in and
 * check-out with their result callbacks, and status refresh.
 */
package com.dalveren.spx.home.contract;

public interface CheckInPresenter {

    void start();

    void attachView(CheckInView2 view);

    void setLoading(boolean loading);

    void setShiftType(int shiftType);

    void checkIn();

    void checkOut();

    void refreshStatus();

    void onCheckInResult(int resultRes);

    void onCheckOutResult(int resultRes);

    void stop();
}
