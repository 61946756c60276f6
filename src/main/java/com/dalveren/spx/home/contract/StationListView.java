/*
 * Shows geofence check entries as the station list and toggles a loading indicator.
 */
package com.dalveren.spx.home.contract;

import androidx.annotation.NonNull;

import com.dalveren.spx.home.bean.checkin.GeofenceCheckBean;

import java.util.List;

public interface StationListView {

    void setLoading(boolean loading);

    void showStations(@NonNull List<GeofenceCheckBean> geofences);
}
