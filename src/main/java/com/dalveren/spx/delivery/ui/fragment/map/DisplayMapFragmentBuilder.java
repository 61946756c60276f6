/*
 * Collects map-fragment settings through chained setters and produces a configured
 * DisplayMapFragment in build(). Each setter only stores its value and returns this. build copies
 * the two flags every time but copies the maps, listeners and routes only when they are non-null,
 * so the fragment keeps its own defaults for unset fields. The new fragment has no map yet, so
 * drawing still waits for loadMap and onMapReady.
 */
package com.dalveren.spx.delivery.ui.fragment.map;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.delivery.bean.map.BaseStopBean;
import com.dalveren.spx.delivery.bean.map.RouteBean;

import java.util.List;
import java.util.Map;

public class DisplayMapFragmentBuilder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Map<Integer, Integer> routeIndexMap;
    public Map<Integer, Integer> stopIndexMap;
    public List<RouteBean<BaseStopBean>> routes;
    /**
     * Defaults to true, so polylines are requested for every route unless a caller turns this off.
     * The fragment's own field would otherwise start as false.
     */
    public boolean forcePolyline = true;
    /**
     * Same as the fragment's default, so markers are not highlighted unless a caller asks for it.
     */
    public boolean highlightStops = false;
    public DisplayMapFragment.OnMapReadyListener mapReadyListener;
    public DisplayMapFragment.OnMarkerClickListener markerClickListener;
    public DisplayMapFragment.OnGenerateMarkerListener markerListener;
    public DisplayMapFragment.OnGeneratePolylineListener polylineListener;

    /**
     * Creates a new fragment on each call. Two calls give two fragments that share the same list,
     * map and listener objects, since only references are handed over.
     */
    public DisplayMapFragment build() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7226, new Class[0], DisplayMapFragment.class);
        if (result.isSupported) {
            return (DisplayMapFragment) result.result;
        }
        DisplayMapFragment displayMapFragment = new DisplayMapFragment();
        displayMapFragment.setForcePolyline(this.forcePolyline);
        displayMapFragment.setHighlightStops(this.highlightStops);
        if (stopIndexMap != null) {
            displayMapFragment.setStopIndexMap(stopIndexMap);
        }
        if (routeIndexMap != null) {
            displayMapFragment.setRouteIndexMap(routeIndexMap);
        }
        if (polylineListener != null) {
            displayMapFragment.setOnGeneratePolylineListener(polylineListener);
        }
        if (markerListener != null) {
            displayMapFragment.setOnGenerateMarkerListener(markerListener);
        }
        if (markerClickListener != null) {
            displayMapFragment.setOnMarkerClickListener(markerClickListener);
        }
        if (mapReadyListener != null) {
            displayMapFragment.setOnMapReadyListener(mapReadyListener);
        }
        // Routes are applied last. Because the fresh fragment has no map, setRoutes only stores
        // them, and the caller must still call loadMap before anything is drawn.
        if (this.routes != null) {
            displayMapFragment.setRoutes(routes);
        }
        return displayMapFragment;
    }

    public DisplayMapFragmentBuilder highlightStops(boolean highlightStops) {
        this.highlightStops = highlightStops;
        return this;
    }

    public DisplayMapFragmentBuilder routeIndexMap(Map<Integer, Integer> map) {
        this.routeIndexMap = map;
        return this;
    }

    public DisplayMapFragmentBuilder stopIndexMap(Map<Integer, Integer> map) {
        this.stopIndexMap = map;
        return this;
    }

    public DisplayMapFragmentBuilder markerListener(DisplayMapFragment.OnGenerateMarkerListener listener) {
        this.markerListener = listener;
        return this;
    }

    public DisplayMapFragmentBuilder polylineListener(DisplayMapFragment.OnGeneratePolylineListener listener) {
        this.polylineListener = listener;
        return this;
    }

    public DisplayMapFragmentBuilder mapReadyListener(DisplayMapFragment.OnMapReadyListener listener) {
        this.mapReadyListener = listener;
        return this;
    }

    public DisplayMapFragmentBuilder markerClickListener(DisplayMapFragment.OnMarkerClickListener listener) {
        this.markerClickListener = listener;
        return this;
    }

    public DisplayMapFragmentBuilder forcePolyline(boolean forcePolyline) {
        this.forcePolyline = forcePolyline;
        return this;
    }

    public DisplayMapFragmentBuilder routes(List<RouteBean<BaseStopBean>> routes) {
        this.routes = routes;
        return this;
    }
}
