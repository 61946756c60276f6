/*
 * Shows a Google map and draws a list of routes on it by handing each route and each of its stops
 * to caller-supplied listeners, which create the actual polylines and markers. Settings arrive
 * through setters, usually via DisplayMapFragmentBuilder, before or after the map loads. loadMap
 * requests the map asynchronously. onMapReady keeps the first map it receives, routes marker
 * clicks back through this class and draws. setRoutes redraws at once if a map already exists;
 * otherwise drawing waits for onMapReady. The index maps and the highlight flag are passed
 * unchanged into the per-route and per-stop info objects.
 */
package com.dalveren.spx.delivery.ui.fragment.map;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.spx.base.diff.IAppDiff;
import com.dalveren.spx.delivery.DeliveryRawResIds;
import com.dalveren.spx.delivery.bean.map.BaseStopBean;
import com.dalveren.spx.delivery.bean.map.RouteBean;
import com.dalveren.spx.delivery.sort.SmartSortManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/*
 * A single supportMapFragment.
 * 1. Can set builds easily with DisplayMapFragmentBuilder
 * 2. fetch the map instance easily with getMap()
 * 3. can set on a map ready, on map markClicked custom listener easily
 * 4. easily set marker init info
 *
 */
public class DisplayMapFragment extends SupportMapFragment implements GoogleMap.OnMarkerClickListener, OnMapReadyCallback {
    /**
     * Hot-patch hook used by every PatchProxy.proxy call in this class. When the proxy reports a
     * call as supported, the method returns the patched result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Routes to draw, replaced wholesale by setRoutes. While it is null, renderRoutes returns
     * before touching the map.
     */
    public List<RouteBean<BaseStopBean>> routes;
    /**
     * First map delivered to onMapReady. It stays null until then, and later deliveries are
     * ignored, so the click listener and style are applied once.
     */
    public GoogleMap googleMap;

    /**
     * Never read here; it is only passed into each RoutePolylineInfo for the polyline listener.
     */
    public Map<Integer, Integer> routeIndexMap;
    /**
     * Never read here; it is only passed into each StopMarkerInfo for the marker listener.
     */
    public Map<Integer, Integer> stopIndexMap;

    public OnGenerateMarkerListener markerListener;
    public OnGeneratePolylineListener polylineListener;
    public OnMapReadyListener mapReadyListener;
    public OnMarkerClickListener markerClickListener;
    /**
     * When true, polylines are requested even if smart-sort offline mode is off. A polyline
     * listener is still required for anything to be drawn.
     */
    public boolean forcePolyline;
    /**
     * Copied into every StopMarkerInfo as its highlighted flag.
     */
    public boolean highlightStops;

    /**
     * True only while renderRoutes runs. A nested call, for example a listener calling setRoutes
     * during drawing, returns at once instead of clearing the map mid-render.
     */
    public volatile boolean isRendering;

    public void setHighlightStops(boolean highlightStops) {
        this.highlightStops = highlightStops;
    }

    public void setStopIndexMap(Map<Integer, Integer> stopIndexMap) {
        this.stopIndexMap = stopIndexMap;
    }

    public void setRouteIndexMap(Map<Integer, Integer> routeIndexMap) {
        this.routeIndexMap = routeIndexMap;
    }

    public void setForcePolyline(boolean forcePolyline) {
        this.forcePolyline = forcePolyline;
    }

    public void setOnGenerateMarkerListener(OnGenerateMarkerListener listener) {
        this.markerListener = listener;
    }

    public void setOnGeneratePolylineListener(OnGeneratePolylineListener listener) {
        this.polylineListener = listener;
    }

    public void setOnMapReadyListener(OnMapReadyListener listener) {
        this.mapReadyListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.markerClickListener = listener;
    }

    /**
     * Stores the routes and redraws right away if the map is ready; before that, onMapReady draws
     * them. Passing null leaves the current drawing in place, because renderRoutes returns before
     * clearing.
     */
    public void setRoutes(List<RouteBean<BaseStopBean>> route) {
        if (PatchProxy.proxy(new Object[]{route}, this, changeQuickRedirect, false, 7230, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        this.routes = route;
        if (this.googleMap != null) {
            renderRoutes(googleMap);
        }
    }

    public GoogleMap getMap() {
        return googleMap;
    }

    /**
     * Nothing is drawn until this is called. It registers this fragment as the callback, which
     * leads to onMapReady.
     */
    public void loadMap() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7231, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        getMapAsync(this);
    }

    @SuppressLint("PotentialBehaviorOverride")
    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {
        // The null check keeps only the first map. A repeat delivery returns before the listener,
        // style and mapReadyListener are applied again.
        if (PatchProxy.proxy(new Object[]{googleMap}, this, changeQuickRedirect, false, 7233, new Class[]{GoogleMap.class}, Void.TYPE).isSupported || this.googleMap != null) {
            return;
        }
        this.googleMap = googleMap;
        // Marker clicks now reach onMarkerClick below, which forwards them to markerClickListener.
        googleMap.setOnMarkerClickListener(this);

        // hide water feature labels
        if (getContext() != null && CDiffManager.getInstance().getDiff(IAppDiff.class).supportHideWaterLabels()) {
            googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(getContext(), DeliveryRawResIds.hide_water_labels));
        }

        // Drawing happens before mapReadyListener is notified, so the listener sees the routes
        // already on the map.
        renderRoutes(googleMap);

        if (mapReadyListener != null) {
            mapReadyListener.onMapReady(googleMap);
        }
    }

    /**
     * Clears the whole map, including anything other code added. It then asks polylineListener for
     * a polyline for each route, but only when forcePolyline is set or offline mode is on. It also
     * asks markerListener for one marker per stop.
     */
    public void renderRoutes(@NonNull GoogleMap googleMap) {
        if (PatchProxy.proxy(new Object[]{googleMap}, this, changeQuickRedirect, false, 7234, new Class[]{GoogleMap.class}, Void.TYPE).isSupported) {
            return;
        }
        if (isRendering) {
            //loading...
            return;
        }
        if (this.routes == null) {
            return;
        }
        isRendering = true;

        googleMap.clear();
        // index++ runs only inside the polyline branch, so the counter numbers only the routes
        // that got a polyline. For example, three routes all drawn get indexes 0, 1 and 2. If no
        // polyline listener is set, the counter never advances.
        int index = 0;
        for (RouteBean<BaseStopBean> route : this.routes) {
            if (polylineListener != null && (forcePolyline || (SmartSortManager.isOfflineModeEnabled()))) {
                RoutePolylineInfo info = new RoutePolylineInfo(route, routeIndexMap, index++);
                polylineListener.onGeneratePolyline(googleMap, info);
            }
            List<BaseStopBean> stops = route.getStopList();
            for (BaseStopBean stop : stops) {
                // Each stop gets a fresh StopMarkerInfo holding just that stop. A marker listener
                // can merge more stops into it through addStop.
                StopMarkerInfo info = new StopMarkerInfo(stop, route.getRouteId(), stopIndexMap, highlightStops);
                if (markerListener != null) {
                    markerListener.onGenerateMarker(googleMap, info);
                }
            }
        }

        isRendering = false;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{marker}, this, changeQuickRedirect, false, 7232, new Class[]{Marker.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Returns the listener's answer, or false when no listener is set. Under the Maps API,
        // false lets the map apply its default behaviour of centring on the marker and showing its
        // info window.
        if (markerClickListener != null) {
            return markerClickListener.onMarkerClick(googleMap, marker);
        }
        return false;
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(GoogleMap googleMap, Marker marker);
    }

    public interface OnMapReadyListener {
        void onMapReady(GoogleMap googleMap);
    }

    public interface OnGeneratePolylineListener {
        void onGeneratePolyline(GoogleMap googleMap, RoutePolylineInfo routePolylineInfo);
    }

    public interface OnGenerateMarkerListener {
        void onGenerateMarker(GoogleMap googleMap, StopMarkerInfo stopMarkerInfo);
    }

    /**
     * Data for one route's polyline: the route, the shared route index map, and the route's
     * position among the polylines requested in this render pass.
     */
    public static class RoutePolylineInfo {
        public RouteBean<BaseStopBean> route;
        public final Map<Integer, Integer> routeIndexMap;
        public int index;

        public RoutePolylineInfo(RouteBean<BaseStopBean> routeBean, Map<Integer, Integer> routeIndexMap, int index) {
            this.route = routeBean;
            this.routeIndexMap = routeIndexMap;
            this.index = index;
        }

        public Map<Integer, Integer> getRouteIndexMap() {
            return routeIndexMap;
        }

        public RouteBean<BaseStopBean> getRoute() {
            return route;
        }

        public int getIndex() {
            return this.index;
        }
    }

    /**
     * Data for one marker: the stop, its route id, the shared stop index map, the highlight flag,
     * and a list of stops that starts with this stop.
     */
    public static class StopMarkerInfo {
        public static ChangeQuickRedirect changeQuickRedirect;
        public boolean highlighted;
        public final Map<Integer, Integer> stopIndexMap;
        public final BaseStopBean stop;
        public final String routeId;
        @NonNull
        public final List<BaseStopBean> stops;

        public StopMarkerInfo(BaseStopBean stopBean, String routeId, Map<Integer, Integer> stopIndexMap, boolean highlighted) {
            this.stop = stopBean;
            this.routeId = routeId;
            this.stopIndexMap = stopIndexMap;
            this.highlighted = highlighted;
            // Starts as a mutable one-element list so that addStop can grow it.
            this.stops = new ArrayList<>(Collections.singleton(stopBean));
        }

        /**
         * Appends the stop unless an equal one, compared with equals, is already in the list.
         * Duplicates are skipped and first-added order is kept.
         */
        public void addStop(BaseStopBean stop) {
            if (PatchProxy.proxy(new Object[]{stop}, this, changeQuickRedirect, false, 7227, new Class[]{BaseStopBean.class}, Void.TYPE).isSupported) {
                return;
            }
            if (!this.stops.contains(stop)) {
                this.stops.add(stop);
            }
        }

        public Map<Integer, Integer> getStopIndexMap() {
            return stopIndexMap;
        }

        public String getRouteId() {
            return routeId;
        }

        public BaseStopBean getStop() {
            return stop;
        }

        @NonNull
        public List<BaseStopBean> getStops() {
            return stops;
        }

        public boolean isHighlighted() {
            return highlighted;
        }
    }
}
