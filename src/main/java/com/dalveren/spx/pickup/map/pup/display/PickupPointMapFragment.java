/*
 * Shows pickup hubs, trip routes and task markers on a Google map by holding the data and the map
 * and handing each drawing and click to a PickupPointMapPresenter. newInstance stores hub and trip
 * lists in the arguments, onCreate reads them back and builds the marker resource table, and
 * loadMap requests the map so that onMapReady can keep it, register listeners and draw.
 * drawMarkers clears the map and redraws from hubPositions and tripPositions, which setData can
 * replace later. Each method first asks PatchProxy and, when it reports the call as supported,
 * returns its result and skips the body.
 */
package com.dalveren.spx.pickup.map.pup.display;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.diff.IAppDiff;
import com.dalveren.spx.base.utils.PickupMapUtils;
import com.dalveren.spx.pickup.PickupRawResIds;
import com.dalveren.spx.pickup.map.bean.HubPositionBean;
import com.dalveren.spx.pickup.map.bean.PickupPointPositionBean;
import com.dalveren.spx.pickup.map.bean.pup.TripPupPositionBean;
import com.dalveren.spx.pickup.map.config.MarkerTypeEnum;
import com.dalveren.spx.pickup.map.config.RouteColorEnum;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PickupPointMapFragment extends SupportMapFragment implements GoogleMap.OnMapClickListener, OnMapReadyCallback, GoogleMap.OnMarkerClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public GoogleMap map;
    /**
     * Maps a marker type id to a drawable resource id; filled by initMarkerResources in onCreate
     * and passed by reference into every TaskMarkerInfo.
     */
    public Map<Integer, Integer> markerResources;
    /**
     * Receives all drawing and click callbacks; while null, draws and clicks are dropped, so it
     * should be set before the map is ready.
     */
    public PickupPointMapPresenter presenter;
    /**
     * Set for the length of drawMarkers so that a call made while a redraw is running returns at
     * once instead of clearing the map mid-draw.
     */
    public volatile boolean isRendering = false;
    /**
     * Start empty so a draw before onCreate or setData finds nothing; onCreate and setData replace
     * these lists by reference rather than copying them.
     */
    public List<HubPositionBean> hubPositions = new ArrayList();
    public List<TripPupPositionBean> tripPositions = new ArrayList();

    /**
     * Bundles one task position with its trip id and the shared marker resources for
     * drawTaskMarker; more positions can be grouped under the same marker through addTaskPosition.
     */
    public static class TaskMarkerInfo {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final Map<Integer, Integer> markerResources;
        public final PickupPointPositionBean taskPosition;
        public final List<PickupPointPositionBean> taskPositions;
        public final String tripId;

        public TaskMarkerInfo(PickupPointPositionBean taskPosition, String tripId, Map<Integer, Integer> markerResources) {
            this.taskPosition = taskPosition;
            this.tripId = tripId;
            this.markerResources = markerResources;
            // The list starts with the constructing position, so getTaskPositions is never empty.
            ArrayList positions = new ArrayList();
            this.taskPositions = positions;
            positions.add(taskPosition);
        }

        public void addTaskPosition(PickupPointPositionBean taskPosition) {
            if (PatchProxy.proxy(new Object[]{taskPosition}, this, changeQuickRedirect, false, 22659, new Class[]{PickupPointPositionBean.class}, Void.TYPE).isSupported) {
                return;
            }
            // Duplicates, judged by equals, are ignored: constructed with A, then adding B and A
            // again leaves [A, B].
            if (!this.taskPositions.contains(taskPosition)) {
                this.taskPositions.add(taskPosition);
            }
        }

        public List<PickupPointPositionBean> getTaskPositions() {
            return this.taskPositions;
        }

        public int getMarkerStatus() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22661, new Class[0], Integer.TYPE);
            // Status is derived from all grouped positions, not just the first, through
            // PickupPointPositionBean.getMarkerStatus.
            return proxyResult.isSupported ? ((Integer) proxyResult.result).intValue() : PickupPointPositionBean.getMarkerStatus(this.taskPositions);
        }

        public PickupPointPositionBean getTaskPosition() {
            return this.taskPosition;
        }

        public String getTripId() {
            return this.tripId;
        }

        public Map<Integer, Integer> getMarkerResources() {
            return this.markerResources;
        }
    }

    /**
     * Carries one trip for drawTripRoute together with the route style table and the trip's
     * position among the routes drawn.
     */
    public static class TripRouteInfo {
        public final Map<Integer, Integer> markerResources;
        public int index;
        public TripPupPositionBean trip;

        public TripRouteInfo(TripPupPositionBean trip, Map<Integer, Integer> markerResources, int index) {
            this.trip = trip;
            this.markerResources = markerResources;
            this.index = index;
        }

        public TripPupPositionBean getTrip() {
            return this.trip;
        }

        public Map<Integer, Integer> getMarkerResources() {
            return this.markerResources;
        }

        public int getIndex() {
            return this.index;
        }
    }

    /**
     * The argument keys written here must match the ones onCreate reads: hubs go under
     * key_station_info and trips under key_trip_info.
     */
    public static PickupPointMapFragment newInstance(@NonNull ArrayList<HubPositionBean> hubPositions, @NonNull ArrayList<TripPupPositionBean> tripPositions) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{hubPositions, tripPositions}, null, changeQuickRedirect, true, 22662, new Class[]{ArrayList.class, ArrayList.class}, PickupPointMapFragment.class);
        if (proxyResult.isSupported) {
            return (PickupPointMapFragment) proxyResult.result;
        }
        PickupPointMapFragment pickupPointMapFragment = new PickupPointMapFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("key_station_info", hubPositions);
        bundle.putParcelableArrayList("key_trip_info", tripPositions);
        pickupPointMapFragment.setArguments(bundle);
        return pickupPointMapFragment;
    }

    /**
     * Builds a new table for the three marker kinds, hub, ordered and unordered, each keyed by its
     * type id; any other type has no entry.
     */
    public final void initMarkerResources() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22671, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        HashMap map = new HashMap();
        this.markerResources = map;
        map.put(Integer.valueOf(MarkerTypeEnum.HUB.getMarkerType()), Integer.valueOf(MarkerTypeEnum.HUB.getMarkerRes()));
        this.markerResources.put(Integer.valueOf(MarkerTypeEnum.ORDERED_MARKER.getMarkerType()), Integer.valueOf(MarkerTypeEnum.ORDERED_MARKER.getMarkerRes()));
        this.markerResources.put(Integer.valueOf(MarkerTypeEnum.UNORDERED_MARKER.getMarkerType()), Integer.valueOf(MarkerTypeEnum.UNORDERED_MARKER.getMarkerRes()));
    }

    public final void onMapLoaded() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22669, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        GoogleMap googleMap = this.map;
        // Without a stored map only a warning is logged and the presenter is not told the map
        // loaded.
        if (googleMap == null) {
            Logger2.warn("PickupPointMapFragment", "onMapLoaded -> map is null!");
            return;
        }
        PickupPointMapPresenter pickupPointMapPresenter = this.presenter;
        if (pickupPointMapPresenter != null) {
            pickupPointMapPresenter.onMapLoaded(googleMap);
        }
    }

    public final void drawMarkers(GoogleMap googleMap) {
        // Returns early while a draw is under way, so calls made during rendering are dropped
        // rather than queued.
        if (PatchProxy.proxy(new Object[]{googleMap}, this, changeQuickRedirect, false, 22670, new Class[]{GoogleMap.class}, Void.TYPE).isSupported || this.isRendering) {
            return;
        }
        this.isRendering = true;
        // Clearing first means each call replaces all markers and routes instead of stacking
        // duplicates.
        googleMap.clear();
        // i counts only routes actually drawn, so route indices stay contiguous: with two trips
        // and the map enabled they get 0 and 1; with the map disabled no route is drawn and i
        // stays 0.
        int i = 0;
        for (TripPupPositionBean tripPupPositionBean : this.tripPositions) {
            if (PickupMapUtils.isMapEnabled() && this.presenter != null) {
                this.presenter.drawTripRoute(googleMap, new TripRouteInfo(tripPupPositionBean, RouteColorEnum.getAllStyles(), i));
                i++;
            }
            // Task markers are drawn for each trip whether or not isMapEnabled holds; only routes
            // and hubs depend on it.
            Iterator<PickupPointPositionBean> it = tripPupPositionBean.getTaskPositions().iterator();
            while (it.hasNext()) {
                // Each task gets its own TaskMarkerInfo holding just that position; concatenating
                // with an empty string turns the trip id into a String.
                TaskMarkerInfo taskMarkerInfo = new TaskMarkerInfo(it.next(), tripPupPositionBean.getTripId() + "", this.markerResources);
                PickupPointMapPresenter pickupPointMapPresenter = this.presenter;
                if (pickupPointMapPresenter != null) {
                    pickupPointMapPresenter.drawTaskMarker(googleMap, taskMarkerInfo);
                }
            }
        }
        if (PickupMapUtils.isMapEnabled()) {
            Iterator<HubPositionBean> it2 = this.hubPositions.iterator();
            while (it2.hasNext()) {
                HubPositionBean hubPositionBean = it2.next();
                PickupPointMapPresenter pickupPointMapPresenter2 = this.presenter;
                if (pickupPointMapPresenter2 != null) {
                    pickupPointMapPresenter2.drawHubMarker(googleMap, hubPositionBean);
                }
            }
        }
        this.isRendering = false;
    }

    public void setData(@NonNull List<HubPositionBean> hubList, @NonNull List<TripPupPositionBean> tripList) {
        if (PatchProxy.proxy(new Object[]{hubList, tripList}, this, changeQuickRedirect, false, 22664, new Class[]{List.class, List.class}, Void.TYPE).isSupported) {
            return;
        }
        // The lists are kept by reference, so later changes made to them by the caller show up at
        // the next draw.
        this.hubPositions = hubList;
        this.tripPositions = tripList;
        GoogleMap googleMap = this.map;
        // Before the map is ready nothing is drawn here; onMapReady draws the stored lists once
        // the map arrives.
        if (googleMap != null) {
            drawMarkers(googleMap);
        }
    }

    @Override
    @SuppressLint({"PotentialBehaviorOverride"})
    public void onMapReady(GoogleMap googleMap) {
        if (PatchProxy.proxy(new Object[]{googleMap}, this, changeQuickRedirect, false, 22668, new Class[]{GoogleMap.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only the first map delivered is kept, so listeners, style and the initial draw happen
        // once even if loadMap is called again.
        if (this.map != null) {
            return;
        }
        this.map = googleMap;
        googleMap.setOnMarkerClickListener(this);
        googleMap.setOnMapClickListener(this);
        googleMap.setOnMapLoadedCallback(this::onMapLoaded);
        // The water-label style is applied only when a Context is attached and the app diff flag
        // allows it.
        if (getContext() != null && CDiffManager.getInstance().get(IAppDiff.class).supportHideWaterLabels()) {
            googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(getContext(), PickupRawResIds.hide_water_labels));
        }
        // Markers are drawn before the presenter's onMapReady, so the presenter sees a map that
        // already holds the data.
        drawMarkers(this.map);
        PickupPointMapPresenter pickupPointMapPresenter = this.presenter;
        if (pickupPointMapPresenter != null) {
            pickupPointMapPresenter.onMapReady(googleMap);
        }
    }

    public void setPresenter(PickupPointMapPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{marker}, this, changeQuickRedirect, false, 22666, new Class[]{Marker.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        PickupPointMapPresenter pickupPointMapPresenter = this.presenter;
        if (pickupPointMapPresenter != null) {
            // Per the Maps API, true consumes the click, while false, also returned when no
            // presenter is set, lets the map run its default marker behaviour.
            return pickupPointMapPresenter.onMarkerClick(this.map, marker);
        }
        return false;
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 22663, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(bundle);
        // The resource table is built before reading arguments so it exists even if reading them
        // fails.
        initMarkerResources();
        // Any exception while reading the arguments is logged and not rethrown; a field not yet
        // assigned keeps its previous list.
        try {
            if (getArguments() != null) {
                this.tripPositions = getArguments().getParcelableArrayList("key_trip_info");
                this.hubPositions = getArguments().getParcelableArrayList("key_station_info");
            } else {
                Logger2.warn("PickupPointMapFragment", "onCreate -> getArguments is null");
            }
        } catch (Exception e) {
            Logger2.error("PickupPointMapFragment", "onCreate -> Failed to get task list", e);
        }
    }

    @Override
    public void onMapClick(LatLng latLng) {
        if (PatchProxy.proxy(new Object[]{latLng}, this, changeQuickRedirect, false, 22667, new Class[]{LatLng.class}, Void.TYPE).isSupported) {
            return;
        }
        PickupPointMapPresenter pickupPointMapPresenter = this.presenter;
        if (pickupPointMapPresenter != null) {
            pickupPointMapPresenter.onMapClick();
        }
    }

    public GoogleMap getMap() {
        return this.map;
    }

    public void loadMap() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22665, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Starts the asynchronous map request; onMapReady, and with it the first draw, runs only
        // after this is called.
        getMapAsync(this);
    }
}
