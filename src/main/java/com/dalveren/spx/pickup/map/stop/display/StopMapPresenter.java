/*
 * Declares the presenter that PickupStopMapFragment hands all drawing and map events to. It
 * attaches a StopCardView, fetches stop route info as an RxJava Single of Result, draws trip
 * headers, stop markers and hub markers, and answers marker and map clicks.
 */
package com.dalveren.spx.pickup.map.stop.display;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.pickup.map.bean.HubPositionBean;
import com.dalveren.spx.pickup.map.bean.stop.StopRouteInfo;

import io.reactivex.Single;

public interface StopMapPresenter {
    void attachView(StopCardView view);

    void bindMap(@NonNull GoogleMap map);

    Single<Result<StopRouteInfo>> fetchStops();

    void refresh();

    void onMapReady(GoogleMap map);

    void onMapLoaded(GoogleMap map);

    /**
     * The fragment returns this value as its own onMarkerClick result, so true suppresses
     * GoogleMap's default marker handling.
     */
    boolean handleMarkerClick(GoogleMap map, Marker marker);

    void handleMapClick();

    void drawTripHeader(GoogleMap map, PickupStopMapFragment.TripRouteData data);

    void drawHubMarker(GoogleMap map, HubPositionBean hub);

    void drawStopMarker(GoogleMap map, PickupStopMapFragment.StopMarkerData data);

    void release();
}
