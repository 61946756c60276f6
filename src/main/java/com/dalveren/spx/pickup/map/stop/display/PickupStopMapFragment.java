/*
 * Shows pickup trips, their stops and hubs on a Google map. The data arrives in one of two ways:
 * through newInstance arguments that onCreate reads back, or later through setData. loadMapAsync
 * requests the map, and onMapReady keeps the first GoogleMap it receives, routes marker clicks,
 * map clicks and the loaded callback to this fragment, and draws markers. drawMarkers walks the
 * lists and hands each trip header, stop and hub to the StopMapPresenter, which also receives
 * every click and map lifecycle event. With no presenter set, the map is cleared but nothing is
 * drawn and marker clicks are not consumed.
 */
package com.dalveren.spx.pickup.map.stop.display;

import static com.dalveren.sc.logger.api.Logger2.error;
import static com.dalveren.sc.logger.api.Logger2.warn;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.base.utils.PickupMapUtils;
import com.dalveren.spx.pickup.map.bean.HubPositionBean;
import com.dalveren.spx.pickup.map.bean.stop.PickupStopPositionBean;
import com.dalveren.spx.pickup.map.bean.stop.TripStopPositionBean;
import com.dalveren.spx.pickup.map.config.MarkerTypeEnum;
import com.dalveren.spx.pickup.map.config.RouteColorEnum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PickupStopMapFragment extends SupportMapFragment implements GoogleMap.OnMarkerClickListener, OnMapReadyCallback, GoogleMap.OnMapClickListener {

    /**
     * Tag passed to every warn and error call in this class.
     */
    private static final String TAG = "PickupStopMapFragment";
    /**
     * Bundle keys that newInstance writes and onCreate reads, so both sides must use the same
     * constant.
     */
    private static final String KEY_TRIP_INFO = "key_trip_info";
    private static final String KEY_STATION_INFO = "key_station_info";

    /**
     * Static hook handed to every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * List of hub location and details
     */
    public List<HubPositionBean> hubs = new ArrayList<>();
    /**
     * List of trip location and details
     */
    public List<TripStopPositionBean> trips = new ArrayList<>();

    /**
     * Presenter of the map.
     */
    public StopMapPresenter presenter;

    /**
     * Marker icon map. When building a marker, can quickly get an icon
     */
    public Map<Integer, Integer> markerIcons;

    /**
     * True while markers are being drawn
     */
    public volatile boolean rendering;

    /**
     * Assigned once by onMapReady; while it is non-null, later onMapReady calls are ignored. While
     * null, setData only stores the lists and onMapLoaded only logs.
     */
    public GoogleMap map;

    /**
     * Stores both lists as parcelable arrays in the fragment arguments, which the framework keeps
     * across recreation, so onCreate can restore them.
     */
    public static PickupStopMapFragment newInstance(@NonNull ArrayList<HubPositionBean> stationList,
        @NonNull ArrayList<TripStopPositionBean> tripList) {
        // When PatchProxy reports the call as supported, its result is returned and the body below
        // is skipped; every method here that starts with PatchProxy.proxy follows the same
        // pattern.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{stationList, tripList}, null, changeQuickRedirect, true, 22797, new Class[]{ArrayList.class, ArrayList.class}, PickupStopMapFragment.class);
        if (result.isSupported) {
            return (PickupStopMapFragment) result.result;
        }
        PickupStopMapFragment pickupStopMapFragment = new PickupStopMapFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList(KEY_STATION_INFO, stationList);
        args.putParcelableArrayList(KEY_TRIP_INFO, tripList);
        pickupStopMapFragment.setArguments(args);
        return pickupStopMapFragment;
    }

    /**
     * Builds a fresh map from marker type to drawable resource for the three MarkerTypeEnum kinds;
     * the same map instance is later shared by every StopMarkerData.
     */
    public final void initMarkerIcons() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22806, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        markerIcons = new HashMap<>();

        markerIcons.put(MarkerTypeEnum.HUB.getMarkerType(), MarkerTypeEnum.HUB.getMarkerRes());
        markerIcons.put(MarkerTypeEnum.ORDERED_MARKER.getMarkerType(), MarkerTypeEnum.ORDERED_MARKER.getMarkerRes());
        markerIcons.put(MarkerTypeEnum.UNORDERED_MARKER.getMarkerType(), MarkerTypeEnum.UNORDERED_MARKER.getMarkerRes());
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 22798, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(bundle);
        // The icon map is built before the arguments are read, so it exists even when reading them
        // fails.
        initMarkerIcons();
        try {
            // Without arguments the empty lists from the field initialisers stay. If a read
            // throws, it is only logged, and the lists keep whatever had been assigned up to that
            // point.
            if (getArguments() != null) {
                trips = getArguments().getParcelableArrayList(KEY_TRIP_INFO);
                hubs = getArguments().getParcelableArrayList(KEY_STATION_INFO);
            } else {
                warn(TAG, "onCreate -> getArguments is null");
            }
        } catch (Exception e) {
            error(TAG, "onCreate -> Failed to get task list", e);
        }
    }

    public void loadMapAsync() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22800, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // SupportMapFragment calls onMapReady on this fragment once the GoogleMap is available.
        getMapAsync(this);
    }

    @SuppressLint("PotentialBehaviorOverride")
    @Override
    public void onMapReady(@NonNull GoogleMap gMap) {
        if (PatchProxy.proxy(new Object[]{gMap}, this, changeQuickRedirect, false, 22803, new Class[]{GoogleMap.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only the first GoogleMap is used; a repeated callback neither re-registers listeners nor
        // redraws.
        if (map != null) {
            return;
        }
        map = gMap;
        map.setOnMarkerClickListener(this);
        map.setOnMapClickListener(this);
        // GoogleMap calls this after the map has finished rendering, which comes later than
        // onMapReady.
        map.setOnMapLoadedCallback(PickupStopMapFragment.this::onMapLoaded);
        // Markers are drawn before the presenter's onMapReady, so the presenter gets a map already
        // filled from the current lists.
        drawMarkers(map);
        if (presenter != null) {
            presenter.onMapReady(map);
        }
    }

    public final void onMapLoaded() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22804, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (map == null) {
            warn(TAG, "onMapLoaded -> map is null!");
            return;
        }
        if (presenter != null) {
            presenter.onMapLoaded(map);
        }
    }

    @Override
    public void onMapClick(LatLng latLng) {
        if (PatchProxy.proxy(new Object[]{latLng}, this, changeQuickRedirect, false, 22802, new Class[]{LatLng.class}, Void.TYPE).isSupported) {
            return;
        }
        // The tapped position is not passed on; the presenter only learns that the map outside any
        // marker was clicked.
        if (presenter != null) {
            presenter.handleMapClick();
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{marker}, this, changeQuickRedirect, false, 22801, new Class[]{Marker.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // A true result tells GoogleMap the click is consumed, which skips its default camera move
        // and info window. Without a presenter, false lets that default run.
        if (presenter != null) {
            return presenter.handleMarkerClick(map, marker);
        }
        return false;
    }

    /**
     * Clears the whole map and redraws it from the current trips and hubs. The rendering flag
     * makes a call that arrives during a draw return without drawing. The flag is reset at the
     * end.
     */
    public final void drawMarkers(@NonNull final GoogleMap map) {
        if (PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 22805, new Class[]{GoogleMap.class}, Void.TYPE).isSupported) {
            return;
        }
        if (rendering) {
            return;
        }
        rendering = true;
        // Removes everything on the map, including whatever the presenter added in earlier draws.
        map.clear();

        // Counts only trip headers actually handed to the presenter, because it increments inside
        // both checks. With three trips and the map setting on, the TripRouteData indexes are 0, 1
        // and 2.
        int index = 0;
        for (TripStopPositionBean trip : trips) {
            // Trip headers and hubs depend on PickupMapUtils.isMapEnabled(), but stop markers are
            // handed to the presenter regardless.
            if (PickupMapUtils.isMapEnabled()) {
                if (presenter != null) {
                    TripRouteData routeData = new TripRouteData(trip, RouteColorEnum.getAllStyles(), index++);
                    presenter.drawTripHeader(map, routeData);
                }
            }

            for (PickupStopPositionBean stopPosition : trip.getStopPositions()) {
                // Each stop gets its own StopMarkerData holding just that stop, with the trip id
                // turned into text as its label and the shared icon map.
                StopMarkerData data = new StopMarkerData(stopPosition, trip.getTripId() + "", markerIcons);
                if (presenter != null) {
                    presenter.drawStopMarker(map, data);
                }
            }
        }
        if (PickupMapUtils.isMapEnabled()) {
            for (HubPositionBean hub : hubs) {
                if (presenter != null) {
                    presenter.drawHubMarker(map, hub);
                }
            }
        }
        // Reached only when every presenter call above returns normally.
        rendering = false;
    }


    /**
     * Keeps the given lists by reference and redraws at once if the map is ready. Before that, the
     * first draw in onMapReady picks them up.
     */
    public void setData(@NonNull List<HubPositionBean> hubList,
        @NonNull List<TripStopPositionBean> tripList) {
        if (PatchProxy.proxy(new Object[]{hubList, tripList}, this, changeQuickRedirect, false, 22799, new Class[]{List.class, List.class}, Void.TYPE).isSupported) {
            return;
        }
        hubs = hubList;
        trips = tripList;
        if (map != null) {
            drawMarkers(map);
        }
    }

    public void setPresenter(StopMapPresenter presenter) {
        // If the presenter is still null when onMapReady runs, that first draw only clears the map
        // and the presenter never receives onMapReady.
        this.presenter = presenter;
    }

    public GoogleMap getMap() {
        return map;
    }

    /**
     * Data for presenter.drawStopMarker: a primary stop, a list that starts with that stop and can
     * collect more through addStop, the trip label and the icon map.
     */
    public static class StopMarkerData {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final PickupStopPositionBean stop;
        public final List<PickupStopPositionBean> stops;
        public final String tripLabel;
        public final Map<Integer, Integer> markerRes;

        public StopMarkerData(PickupStopPositionBean stop, String tripLabel,
            Map<Integer, Integer> markerRes) {
            this.stop = stop;
            this.tripLabel = tripLabel;
            this.markerRes = markerRes;
            // A mutable list holding just the primary stop, so addStop can append to it.
            this.stops = new ArrayList<>(Collections.singleton(stop));
        }

        public void addStop(PickupStopPositionBean stop) {
            if (PatchProxy.proxy(new Object[]{stop}, this, changeQuickRedirect, false, 22793, new Class[]{PickupStopPositionBean.class}, Void.TYPE).isSupported) {
                return;
            }
            // Duplicates by equals are skipped, so adding the primary stop again still leaves one
            // entry.
            if (!stops.contains(stop)) {
                stops.add(stop);
            }
        }

        /**
         * Marker status derived from all stops of this marker
         */
        public int getMarkerStatus() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22795, new Class[0], Integer.TYPE);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            // Status is computed by PickupStopPositionBean.getMarkerStatus over every collected
            // stop, not only the primary one.
            return PickupStopPositionBean.getMarkerStatus(stops);
        }

        /**
         * Total order count of the stops, skipping stops with status 3
         */
        public int getOrderCount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22796, new Class[0], Integer.TYPE);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            // Example: a status 1 stop with 5 orders plus a status 3 stop with 2 orders gives 5.
            // The list is never empty, because the constructor adds the primary stop.
            int orderCount = 0;
            for (PickupStopPositionBean stopPositionBean : stops) {
                if (stopPositionBean.getStatus() != 3) {
                    orderCount += stopPositionBean.getOrderCount();
                }
            }
            return orderCount;
        }

        public String getTripLabel() {
            return tripLabel;
        }

        public PickupStopPositionBean getStop() {
            return stop;
        }

        public List<PickupStopPositionBean> getStops() {
            return stops;
        }

        public Map<Integer, Integer> getMarkerRes() {
            return markerRes;
        }
    }

    /**
     * Data for presenter.drawTripHeader: the trip, the style map from
     * RouteColorEnum.getAllStyles(), and the trip's position in the draw order from drawMarkers.
     */
    public static class TripRouteData {
        public TripStopPositionBean trip;
        public final Map<Integer, Integer> markerRes;
        public int index;

        public TripRouteData(TripStopPositionBean trip, Map<Integer, Integer> markerRes, int index) {
            this.trip = trip;
            this.markerRes = markerRes;
            this.index = index;
        }

        public Map<Integer, Integer> getMarkerRes() {
            return markerRes;
        }

        public TripStopPositionBean getTrip() {
            return trip;
        }

        public int getIndex() {
            return index;
        }
    }
}
