/*
 * Display side of check-in: a station or an empty-station state, geofence entries, and loading and
 * refresh indicators. The button's enable flag and its check-in or check-out mode are set in one
 * call. Callbacks report check-in, check-out and a recorded check-in's details.
 */
package com.dalveren.spx.home.contract;

import androidx.annotation.NonNull;

import com.dalveren.spx.home.bean.checkin.GeofenceCheckBean;
import com.dalveren.spx.home.bean.checkin.StationBean;

import java.util.List;

public interface CheckInView2 {
    // Station
    void showStation(@NonNull StationBean station, boolean allWorkingHours);

    void showNoStation();

    void hideNoStation();

    void showGeofences(@NonNull List<GeofenceCheckBean> geofences);

    void setLoading(boolean loading);

    void setRefreshing(boolean refreshing);

    // Button
    void setButtonState(boolean enable, boolean checkIn);

    // Result
    void onCheckInSucceeded();

    void onCheckOutSucceeded();

    void onCheckInRecorded(int workingHours, int attendanceType, String scanTime, long checkInTime);
}
