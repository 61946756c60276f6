/*
 * Shows hub and pickup-task pins on a Google map for the pickup-select screen and lets the user
 * toggle a task's selection by tapping its pin. The hub and trip lists travel through the fragment
 * arguments from newInstance to onCreate. initMap starts an async map load; onMapReady configures
 * the map, and once tiles load onMapLoaded draws every marker and fits the camera. Each marker
 * keeps its CustomMapMarker view as its tag, and markerMap keeps each Marker under its position
 * id. Selection state is owned by the host activity: markers only re-render after the activity
 * accepts a change.
 */
package com.dalveren.spx.pickup.map.pup.select;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.location.LocationServices;
import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.diff.IAppDiff;
import com.dalveren.spx.base.utils.LocationUtils;
import com.dalveren.spx.base.utils.PickupMapUtils;
import com.dalveren.spx.base.widget.text.CustomCheckedTextView;
import com.dalveren.spx.pickup.R;
import com.dalveren.spx.pickup.map.bean.HubPositionBean;
import com.dalveren.spx.pickup.map.bean.MapPosition;
import com.dalveren.spx.pickup.map.bean.PickupPointPositionBean;
import com.dalveren.spx.pickup.map.bean.pup.TripPupPositionBean;
import com.dalveren.spx.pickup.map.config.RouteColorEnum;
import com.dalveren.spx.pickup.map.widget.CustomMapMarker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Pickup select page display map
 */
public class PickupSelectMapFragment extends SupportMapFragment {

    private static final String TAG = "PickupSelectMapFragment";
    private static final String KEY_STATION_INFO = "key_station_info";
    private static final String KEY_TRIP_INFO = "key_trip_info";

    /**
     * Hold empty lists until onCreate replaces them with the argument lists, so drawing before
     * arguments exist iterates nothing.
     */
    public ArrayList<HubPositionBean> hubPositions = new ArrayList<>();
    public ArrayList<TripPupPositionBean> tripPositions = new ArrayList<>();
    public GoogleMap googleMap;
    /**
     * Keyed by MapPosition.getId() when a marker is added; setTaskMarkerSelected later reads it by
     * task id.
     */
    public final Map<String, Marker> markerMap = new HashMap<>();
    public PickupSelectTaskMapActivity activity;
    /**
     * Trip id to style resource; it must be set through setTripRouteStyles before any task marker
     * is drawn, because addTaskMarker reads it without a null check.
     */
    public Map<Long, Integer> tripRouteStyles;

    /**
     * Both lists are stored as parcelable array lists so they survive fragment re-creation and are
     * read back in onCreate under the same keys.
     */
    public static PickupSelectMapFragment newInstance(@NonNull ArrayList<HubPositionBean> hubPositions,
                                                      @NonNull ArrayList<TripPupPositionBean> tripPositions) {
        PickupSelectMapFragment fragment = new PickupSelectMapFragment();

        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(KEY_STATION_INFO, hubPositions);
        bundle.putParcelableArrayList(KEY_TRIP_INFO, tripPositions);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast requires the host to be a PickupSelectTaskMapActivity; any other host throws
        // ClassCastException during attach.
        this.activity = (PickupSelectTaskMapActivity) activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A failure reading the arguments is logged only, leaving whatever lists were already
        // assigned in place.
        try {
            if (getArguments() != null) {
                tripPositions = getArguments().getParcelableArrayList(KEY_TRIP_INFO);
                hubPositions = getArguments().getParcelableArrayList(KEY_STATION_INFO);
            } else {
                Logger2.warn(TAG, "onCreate -> getArguments is null");
            }
        } catch (Exception e) {
            Logger2.error(TAG, "onCreate -> Failed to get task list", e);
        }
    }

    public void initMap() {
        getMapAsync(this::onMapReady);
    }

    /**
     * The null check makes repeated callbacks no-ops, so listeners and UI settings are installed
     * just once per fragment instance.
     */
    public void onMapReady(GoogleMap googleMap) {
        if (this.googleMap != null) {
            return;
        }
        this.googleMap = googleMap;
        googleMap.getUiSettings().setMyLocationButtonEnabled(true);
        googleMap.getUiSettings().setCompassEnabled(false);
        googleMap.getUiSettings().setMapToolbarEnabled(false);
        // Drawing waits for the loaded callback rather than running here, so camera bounds are
        // applied to a map that has finished its first layout.
        googleMap.setOnMapLoadedCallback(this::onMapLoaded);
        googleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                if (marker.getTag() instanceof CustomMapMarker) {
                    CustomMapMarker customMapMarker = (CustomMapMarker) marker.getTag();
                    PickupPointPositionBean pickupPoint = customMapMarker.getPickupPoint();
                    // The toggle is proposed to the activity first; the pin is re-rendered only
                    // when setTaskChecked returns true, so a refused change leaves the icon as it
                    // was.
                    if (pickupPoint != null && getActivity(PickupSelectMapFragment.this)
                            .setTaskChecked(pickupPoint, !customMapMarker.isChecked())) {
                        applyMarkerSelection(PickupSelectMapFragment.this, marker, !customMapMarker.isChecked());
                    }
                    // Returning true consumes the tap, which stops the map's default camera move
                    // and info window for every tagged marker, including hub pins that carry no
                    // pickup point and so change nothing.
                    return true;
                }
                return false;
            }
        });
        // The water-label style is applied only when the app diff enables it and the fragment
        // still has a context to load the raw resource.
        if (getContext() != null && CDiffManager.getInstance().get(IAppDiff.class).supportHideWaterLabels()) {
            googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(getContext(), R.raw.hide_water_labels));
        }
    }

    /**
     * Bounds cover every task with valid coordinates and, when the map feature is enabled, every
     * valid hub; invalid points are only logged.
     */
    public final void fitCameraToMarkers(GoogleMap googleMap) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (TripPupPositionBean trip : tripPositions) {
            for (PickupPointPositionBean pup : trip.getTaskPositions()) {
                if (LocationUtils.isValidCoordinate(pup.getLat(), pup.getLng())) {
                    builder.include(pup.getPosition());
                } else {
                    Logger2.debug(TAG, "mapLoaded: taskId = " + pup.getTaskID());
                }
            }
        }
        if (PickupMapUtils.isMapEnabled()) {
            for (HubPositionBean hub : hubPositions) {
                if (LocationUtils.isValidCoordinate(hub.getLat(), hub.getLng())) {
                    builder.include(new LatLng(hub.getLat(), hub.getLng()));
                } else {
                    Logger2.debug(TAG, "mapLoaded: hubId = " + hub.getId());
                }
            }
        }
        try {
            // LatLngBounds.Builder.build throws when no point was included, so an empty or
            // all-invalid list lands in the catch and the camera falls back to the device's last
            // known location; the padding comes from the space_80 dimension.
            googleMap.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngBounds(builder.build(),
                    activity.getResources().getDimensionPixelOffset(R.dimen.space_80)));
        } catch (Exception e) {
            moveToLastLocation(googleMap);
            Logger2.error(TAG, "Failed to move camera", e);
        }
    }

    public final void onMapLoaded() {
        // The field is read into a local once so the null check and the drawing use the same map
        // reference.
        GoogleMap map = googleMap;
        if (map == null) {
            Logger2.warn(TAG, "mapLoaded ->  map is null!");
            return;
        }
        drawAllMarkers(map);
        fitCameraToMarkers(googleMap);
    }

    public final void drawAllMarkers(GoogleMap googleMap) {
        // Clearing first removes old markers so a redraw does not stack duplicates; the activity's
        // checked positions are then re-applied so selections persist across redraws.
        googleMap.clear();
        addHubMarkers(googleMap);
        addTripMarkers(googleMap);
        for (PickupPointPositionBean pickup : activity.getCheckedPositions()) {
            setTaskMarkerSelected(pickup, true);
        }
    }

    public final void addHubMarkers(GoogleMap googleMap) {
        for (HubPositionBean hub : hubPositions) {
            if (LocationUtils.isValidCoordinate(hub.getLat(), hub.getLng())) {
                // Theme 0 gives the hub pin drawable no route style overlay.
                TextView markerView = createMarkerView(0, R.drawable.ic_pin_hub);
                addMarker(googleMap, activity, markerView, hub);
            }
        }
    }

    /**
     * Static accessors let the anonymous click listener reach the fragment's activity and
     * selection logic through an explicit fragment reference.
     */
    public static PickupSelectTaskMapActivity getActivity(PickupSelectMapFragment pickupSelectMapFragment) {
        return pickupSelectMapFragment.activity;
    }

    public static void applyMarkerSelection(PickupSelectMapFragment mapFragment, Marker marker, boolean isMarkerChecked) {
        mapFragment.setMarkerSelected(marker, isMarkerChecked);
    }

    public final void addTripMarkers(GoogleMap googleMap) {
        for (TripPupPositionBean trip : tripPositions) {
            for (PickupPointPositionBean pup : trip.getTaskPositions()) {
                addTaskMarker(googleMap, pup);
            }
        }
    }

    /**
     * Task markers use the trip's route style and the navigate-selector pin, whose checked state
     * drives the selected look.
     */
    public final void addTaskMarker(GoogleMap googleMap, PickupPointPositionBean pickup) {
        // A task without geolocation has both coordinates at zero
        if (pickup.getLat() == 0.0 && pickup.getLng() == 0.0) {
            Logger2.warn(TAG, "addTaskMarker, isNoGeolocationTask, id " + pickup.getTaskID());
            return;
        }
        Integer styleId = tripRouteStyles.get(pickup.getTripId());
        // In variant A2 the trip's own style is used, falling back to RouteColorEnum.FIRST when
        // the trip has none; every other variant always uses FIRST. For example a trip mapped to a
        // style id gets that style only under A2.
        TextView markerView = createMarkerView(AppEnvironment.isVariantA2() ? (styleId != null ? styleId : RouteColorEnum.FIRST.getRouteStyleId()) : RouteColorEnum.FIRST.getRouteStyleId(), R.drawable.ic_pickup_pin_navigate_selector);
        addMarker(googleMap, activity, markerView, pickup);
    }

    public final void addMarker(GoogleMap googleMap, Context context, TextView markerView, MapPosition mapPoint) {
        // The custom view is rendered into a bitmap for the icon; keeping it as the marker tag
        // lets later selection changes re-render the same view.
        CustomMapMarker mapMarker = new CustomMapMarker(context);
        mapMarker.setBackground(null);
        mapMarker.setContentView(markerView);
        if (mapPoint instanceof PickupPointPositionBean) {
            mapMarker.setPickupPoint((PickupPointPositionBean) mapPoint);
        }

        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(mapMarker.makeIcon()));
        markerOptions.position(new LatLng(mapPoint.getLat(), mapPoint.getLng()));
        Marker marker = googleMap.addMarker(markerOptions);
        marker.setTag(mapMarker);
        // A later point with the same id replaces the earlier entry, so only the most recent
        // marker for an id can be re-styled.
        markerMap.put(mapPoint.getId(), marker);
    }

    @SuppressLint("InflateParams")
    public final TextView createMarkerView(@StyleRes int themeId, @DrawableRes int drawableId) {
        CustomCheckedTextView view = (CustomCheckedTextView) LayoutInflater.from(activity)
                .inflate(R.layout.item_pickup_display_map_marker, null, false);
        // Wrapping the activity in the given theme lets one drawable resolve theme attributes
        // differently per route style.
        view.setBackground(ContextCompat.getDrawable(new ContextThemeWrapper(activity, themeId), drawableId));
        return view;
    }

    @SuppressLint("MissingPermission")
    public final void moveToLastLocation(GoogleMap googleMap) {
        LocationServices.getFusedLocationProviderClient(activity)
                .getLastLocation()
                .addOnSuccessListener(location -> {
                    if (location != null) {
                        googleMap.animateCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLng(
                                new LatLng(location.getLatitude(), location.getLongitude())));
                    }
                });
    }

    /**
     * Marker icons are static bitmaps, so toggling the checked state requires rebuilding the icon
     * from the tagged view; markers without a tag are ignored.
     */
    public final void setMarkerSelected(Marker marker, boolean selected) {
        if (marker != null) {
            CustomMapMarker mapMarker = (CustomMapMarker) marker.getTag();
            if (mapMarker != null) {
                mapMarker.setChecked(selected);
                marker.setIcon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(mapMarker.makeIcon()));
            }
        }
    }

    /**
     * Ids with no stored marker yield null, which setMarkerSelected silently ignores.
     */
    public void setTaskMarkerSelected(PickupPointPositionBean pickup, boolean selected) {
        Marker marker = markerMap.get(pickup.getTaskID());
        setMarkerSelected(marker, selected);
    }

    public void setTripRouteStyles(Map<Long, Integer> styles) {
        tripRouteStyles = styles;
    }
}
