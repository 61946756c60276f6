/*
 * Shows hub pins and pickup stop pins on a map and lets the user toggle stops by tapping their
 * markers. The hub and trip stop lists arrive as arguments and are read in onCreate. loadMap
 * requests the map; onMapReady keeps it and registers the load and click callbacks; onMapLoaded
 * then draws every marker, reapplies the host activity's selected stops and fits the camera. Each
 * Google marker is stored in stopMarkers under its position id and tagged with a
 * CustomMapStopMarker that holds its check state and rebuilds its icon. tripRouteStyles must be
 * set before drawing, because addStopMarker looks it up without a null check.
 */
package com.dalveren.spx.pickup.map.stop.select;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.utils.LocationUtils;
import com.dalveren.spx.base.utils.PickupMapUtils;
import com.dalveren.spx.base.widget.text.CustomCheckedTextView;
import com.dalveren.spx.pickup.DimenRes;
import com.dalveren.spx.pickup.DrawableRes2;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.map.bean.HubPositionBean;
import com.dalveren.spx.pickup.map.bean.MapPosition;
import com.dalveren.spx.pickup.map.bean.stop.PickupStopPositionBean;
import com.dalveren.spx.pickup.map.bean.stop.TripStopPositionBean;
import com.dalveren.spx.pickup.map.config.RouteColorEnum;
import com.dalveren.spx.pickup.map.widget.CustomMapStopMarker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PickupSelectStopFragment extends SupportMapFragment {
    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    public static final String KEY_PICKUP_STOPS = "key_trip_info";
    public static final String KEY_PICKUP_HUBS = "key_station_info";

    /**
     * Starts empty and is replaced in onCreate by the argument list; a missing key yields null
     * there.
     */
    public ArrayList<TripStopPositionBean> tripStops = new ArrayList<>();
    public ArrayList<HubPositionBean> hubPositions = new ArrayList<>();
    /**
     * Trip id to theme style id; consulted only in the A2 variant when picking a stop marker's
     * colour.
     */
    public Map<Long, Integer> tripRouteStyles;

    /**
     * Set in onAttach and used as the Context for inflation, themes, the location client and
     * resources.
     */
    public PickupSelectStopMapActivity activity;
    /**
     * Hubs and stops share this map keyed by id, so a repeated id keeps only the last marker added
     * under it.
     */
    public final Map<String, Marker> stopMarkers = new HashMap<>();
    /**
     * Null until onMapReady; only the first map delivered is kept.
     */
    public GoogleMap map;

    /**
     * Putting the lists in the argument bundle lets the framework restore them when it recreates
     * the fragment.
     */
    public static PickupSelectStopFragment newInstance(
            @NonNull ArrayList<HubPositionBean> stationInfo,
            @NonNull ArrayList<TripStopPositionBean> tripStops) {
        PickupSelectStopFragment instance = new PickupSelectStopFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(KEY_PICKUP_HUBS, stationInfo);
        bundle.putParcelableArrayList(KEY_PICKUP_STOPS, tripStops);
        instance.setArguments(bundle);
        return instance;
    }

    public static PickupSelectStopMapActivity getMapActivity(PickupSelectStopFragment fragment) {
        return fragment.activity;
    }

    /**
     * Static bridges used by the anonymous click listener in onMapReady.
     */
    public static void selectMarker(PickupSelectStopFragment fragment, Marker googleMarker, boolean isSelectState) {
        fragment.setMarkerSelected(googleMarker, isSelectState);
    }

    /**
     * Hubs with coordinates that fail isValidCoordinate are skipped; unlike stops, hub markers
     * never get setStopPosition.
     */
    public final void addHubMarkers(GoogleMap googleMap) {
        for (HubPositionBean stationInfo : hubPositions) {
            if (!LocationUtils.isValidCoordinate(stationInfo.getLat(), stationInfo.getLng())) {
                continue;
            }
            TextView markerView = createMarkerView(0, DrawableRes2.ic_pin_hub);
            addCustomMarker(googleMap, activity, markerView, stationInfo);
        }
    }

    public final void addTripStopMarkers(GoogleMap googleMap) {
        for (TripStopPositionBean tripStop : tripStops) {
            for (PickupStopPositionBean stop : tripStop.getStopPositions()) {
                addStopMarker(googleMap, stop);
            }
        }
    }

    /**
     * Stops are coloured per trip only in the A2 variant; every other variant uses the first route
     * style.
     */
    public final void addStopMarker(GoogleMap googleMap, PickupStopPositionBean stop) {
        // (0, 0) marks a stop without geolocation
        if (stop.getLat() == 0.0 && stop.getLng() == 0.0) {
            Logger2.warn(
                    "PickupSelectMapFragment", "addStopMarker, isNoGeolocationStop, id " + stop.getId());
            return;
        }
        Integer routeStyleId = tripRouteStyles.get(stop.getTripId());
        int markerStyleId;
        if (AppEnvironment.isVariantA2()) {
            // Example: in A2, a stop whose trip id is absent from tripRouteStyles falls back to
            // RouteColorEnum.FIRST.
            markerStyleId = (routeStyleId != null) ? routeStyleId : RouteColorEnum.FIRST.getRouteStyleId();
        } else {
            markerStyleId = RouteColorEnum.FIRST.getRouteStyleId();
        }
        TextView storeStopMarkerView =
                createMarkerView(markerStyleId, DrawableRes2.ic_pickup_pin_navigate_selector);
        addCustomMarker(googleMap, activity, storeStopMarkerView, stop);
    }

    /**
     * The icon is built only after the content view and stop are set. The tag lets click handling
     * and setMarkerSelected get back to the CustomMapStopMarker.
     */
    public final void addCustomMarker(
            GoogleMap googleMap, Context context, TextView contentView, MapPosition stopPosition) {
        CustomMapStopMarker customMarker = new CustomMapStopMarker(context);
        customMarker.setStopPositions(null);
        customMarker.setContentView(contentView);
        if (stopPosition instanceof PickupStopPositionBean) {
            customMarker.setStopPosition((PickupStopPositionBean) stopPosition);
        }

        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(customMarker.makeIcon()));
        LatLng markerLatLng = new LatLng(stopPosition.getLat(), stopPosition.getLng());
        markerOptions.position(markerLatLng);
        Marker googleMarker = googleMap.addMarker(markerOptions);
        googleMarker.setTag(customMarker);
        // Registering by id is what lets setStopSelected find this marker later.
        stopMarkers.put(stopPosition.getId(), googleMarker);
    }

    /**
     * Inflated with no parent, hence the lint suppression. Only the background is resolved through
     * the theme wrapper, so the style id changes the drawable and not the inflated view's own
     * theme.
     */
    @SuppressLint("InflateParams")
    public final TextView createMarkerView(int contextThemeStyleId, int markerBackgroundId) {
        Context contextThemeWrapper = new ContextThemeWrapper(activity, contextThemeStyleId);
        CheckedTextView markerView =
                (CustomCheckedTextView)
                        LayoutInflater.from(activity)
                                .inflate(PickupLayoutRes.item_pickup_display_map_marker, null, false);
        markerView.setBackground(ContextCompat.getDrawable(contextThemeWrapper, markerBackgroundId));
        return markerView;
    }

    /**
     * No permission check happens here. getLastLocation can yield null, in which case the camera
     * is left where it is.
     */
    @SuppressLint("MissingPermission")
    public final void moveToCurrentLocation(GoogleMap googleMap) {
        LocationServices.getFusedLocationProviderClient(activity)
                .getLastLocation()
                .addOnSuccessListener(
                        location -> {
                            if (location != null) {
                                googleMap.animateCamera(
                                        CameraUpdateFactory.newLatLng(
                                                new LatLng(location.getLatitude(), location.getLongitude())));
                            }
                        });
    }

    public void loadMap() {
        // onMapReady runs later, once the map is available.
        getMapAsync(this::onMapReady);
    }

    /**
     * clear drops every drawn marker. Re-adding overwrites stopMarkers by id, and the activity's
     * current selection is reapplied so icons match it after a redraw.
     */
    public final void drawStopMarkers(GoogleMap googleMap) {
        googleMap.clear();

        addHubMarkers(googleMap);
        addTripStopMarkers(googleMap);
        for (PickupStopPositionBean stop : activity.getSelectedStops()) {
            setStopSelected(stop, true);
        }
    }

    public final void onMapLoaded() {
        // The load callback is registered only after map is assigned, so this guards a call made
        // from elsewhere.
        if (map == null) {
            Logger2.warn("PickupSelectMapFragment", "mapLoaded ->  map is null!");
            return;
        }
        drawStopMarkers(map);
        fitCameraToStops(map);
    }

    public void onMapReady(GoogleMap googleMap) {
        // Returning early keeps the first map and stops callbacks from being registered twice.
        if (map != null) {
            return;
        }
        map = googleMap;
        map.getUiSettings().setMyLocationButtonEnabled(false);
        map.getUiSettings().setCompassEnabled(false);
        map.getUiSettings().setMapToolbarEnabled(false);

        googleMap.setOnMapLoadedCallback(this::onMapLoaded);

        googleMap.setOnMarkerClickListener(
                new GoogleMap.OnMarkerClickListener() {
                    @Override
                    public boolean onMarkerClick(Marker marker) {
                        // Returning true consumes the tap so the map's default marker behaviour
                        // does not run; markers without this tag fall through to it.
                        if (marker.getTag() instanceof CustomMapStopMarker) {
                            CustomMapStopMarker mapStopMarker = (CustomMapStopMarker) marker.getTag();
                            PickupStopPositionBean stop = mapStopMarker.getStopPosition();
                            // The activity is asked to flip the stop; only if it accepts is the
                            // icon flipped. isChecked still reads the old state on the second
                            // call, so both calls pass the same value: an unchecked marker sends
                            // true to setStopChecked and then to selectMarker.
                            if (stop != null
                                    && PickupSelectStopFragment.getMapActivity(PickupSelectStopFragment.this)
                                            .setStopChecked(stop, !mapStopMarker.isChecked())) {
                                PickupSelectStopFragment.selectMarker(
                                        PickupSelectStopFragment.this, marker, !mapStopMarker.isChecked());
                            }
                            return true;
                        }
                        return false;
                    }
                });
    }

    /**
     * Bounds cover valid stop coordinates and, when the map is enabled, valid hub coordinates.
     */
    public final void fitCameraToStops(GoogleMap googleMap) {
        LatLngBounds.Builder stopBoundsBuilder = new LatLngBounds.Builder();
        for (TripStopPositionBean tripStop : tripStops) {
            for (PickupStopPositionBean stop : tripStop.getStopPositions()) {
                if (LocationUtils.isValidCoordinate(stop.getLat(), stop.getLng())) {
                    stopBoundsBuilder.include(stop.getPosition());
                } else {
                    Logger2.debug("PickupSelectMapFragment", "mapLoaded: stopId = " + stop.getId());
                }
            }
        }
        if (PickupMapUtils.isMapEnabled()) {
            for (HubPositionBean stationInfo : hubPositions) {
                if (LocationUtils.isValidCoordinate(stationInfo.getLat(), stationInfo.getLng())) {
                    stopBoundsBuilder.include(new LatLng(stationInfo.getLat(), stationInfo.getLng()));
                } else {
                    Logger2.debug("PickupSelectMapFragment", "mapLoaded: hubId = " + stationInfo.getId());
                }
            }
        }

        // build() throws when nothing was included, for example when every stop lacks a location.
        // The catch then centres on the device's last location instead, with space_80 as padding
        // in the normal case.
        try {
            googleMap.moveCamera(
                    CameraUpdateFactory.newLatLngBounds(
                            stopBoundsBuilder.build(),
                            activity.getResources().getDimensionPixelOffset(DimenRes.space_80)));
        } catch (Exception exception) {
            moveToCurrentLocation(googleMap);
            Logger2.error("PickupSelectMapFragment", "Failed to move camera", exception);
        }
    }

    public void setTripRouteStyles(Map<Long, Integer> tripRouteStyles) {
        this.tripRouteStyles = tripRouteStyles;
    }

    /**
     * A null marker (id not drawn) or an untagged marker is ignored; the cast relies on every
     * marker coming from addCustomMarker.
     */
    public final void setMarkerSelected(Marker googleMarker, boolean selectState) {
        if (googleMarker == null) {
            return;
        }

        CustomMapStopMarker customMapStopMarker = (CustomMapStopMarker) googleMarker.getTag();
        if (customMapStopMarker == null) {
            return;
        }
        customMapStopMarker.setChecked(selectState);
        googleMarker.setIcon(BitmapDescriptorFactory.fromBitmap(customMapStopMarker.makeIcon()));
    }

    /**
     * Stops that were skipped for having no geolocation have no entry, so this does nothing for
     * them.
     */
    public void setStopSelected(PickupStopPositionBean stop, boolean isSelect) {
        setMarkerSelected(stopMarkers.get(stop.getId()), isSelect);
    }

    /**
     * The cast throws ClassCastException if the host is any other activity.
     */
    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        this.activity = (PickupSelectStopMapActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If reading the arguments throws, the fields keep their empty defaults and the error is
        // only logged.
        try {
            if (getArguments() != null) {
                tripStops = getArguments().getParcelableArrayList(KEY_PICKUP_STOPS);
                hubPositions = getArguments().getParcelableArrayList(KEY_PICKUP_HUBS);
            } else {
                Logger2.warn("PickupSelectMapFragment", "onCreate -> getArguments is null");
            }
        } catch (Exception exception) {
            Logger2.error("PickupSelectMapFragment", "onCreate -> Failed to get stop list", exception);
        }
    }
}
