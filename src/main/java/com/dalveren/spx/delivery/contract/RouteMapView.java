/*
 * Contract for a route map on Google Maps: initialising the map, binding a StopListView, setting
 * stop and route click listeners, handling marker clicks, loading routes and clearing them.
 * loadRoutes returns an RxJava Single of a Result holding a paged list of routes, each with
 * BaseStopBean stops.
 */
package com.dalveren.spx.delivery.contract;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.dalveren.sc.common.bean.PagingResp;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.delivery.bean.map.BaseStopBean;
import com.dalveren.spx.delivery.bean.map.RouteBean;
import com.dalveren.spx.delivery.ui.fragment.map.DisplayMapFragment;

import io.reactivex.Single;

public interface RouteMapView {
    void initMap(GoogleMap googleMap);

    void bindStopListView(StopListView stopListView);

    void setStopClickListener(GoogleMap googleMap, DisplayMapFragment.StopMarkerInfo stopMarkerInfo);

    void setRouteClickListener(GoogleMap googleMap, DisplayMapFragment.RoutePolylineInfo routePolylineInfo);

    /**
     * Returns a boolean like GoogleMap's marker click listener, where true means the click was
     * consumed.
     */
    boolean handleMarkerClick(GoogleMap googleMap, Marker clickedMarker);

    Single<Result<PagingResp<RouteBean<BaseStopBean>>>> loadRoutes();

    void clearRoutes();
}
