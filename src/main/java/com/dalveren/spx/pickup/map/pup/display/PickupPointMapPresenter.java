/*
 * Declares the presenter behind PickupPointMapFragment: the map lifecycle and click callbacks the
 * fragment forwards, the drawing hooks drawMarkers calls for hubs, routes and task markers, and
 * fetchPositions, which yields route data as a single asynchronous Result.
 */
package com.dalveren.spx.pickup.map.pup.display;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.pickup.map.bean.HubPositionBean;
import com.dalveren.spx.pickup.map.bean.pup.PupRouteInfo;

import io.reactivex.Single;

public interface PickupPointMapPresenter {
    Single<Result<PupRouteInfo>> fetchPositions();

    /**
     * The returned boolean becomes the fragment's marker-click result, so true consumes the click.
     */
    boolean onMarkerClick(GoogleMap map, Marker marker);

    void onMapClick();

    void onMapLoaded(GoogleMap map);

    void onMapReady(GoogleMap map);

    void onMapUnavailable(@NonNull GoogleMap map);

    void onPresenterStart();

    void onResume();

    void setDialogView(PickupPointDialogView dialogView);

    void drawHubMarker(GoogleMap map, HubPositionBean hubPositionBean);

    void drawTripRoute(GoogleMap map, PickupPointMapFragment.TripRouteInfo tripRouteInfo);

    void drawTaskMarker(GoogleMap map, PickupPointMapFragment.TaskMarkerInfo taskMarkerInfo);
}
