/*
 * Presents delivery routes on a Google Map: it tracks which routes are selected, the color and
 * chip of each route, the marker placed for each stop, and which stops share a position. A
 * StopListView must be bound first, because drawing, dialogs and resource lookups all go through
 * it and through the Context it may provide. Route polylines get a color and a toggle chip;
 * toggling the chip calls selectRoute or unselectRoute, which ask the view to redraw. Each redrawn
 * stop passes through setStopClickListener, which either counts it as an order without coordinates
 * or adds or updates a marker. Marker clicks keep one marker highlighted and open a stop or
 * stop-list dialog.
 */
package com.dalveren.spx.delivery.contract.presenter.map;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.chip.Chip;
import com.dalveren.sc.common.bean.PagingResp;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.utils.LocationUtils;
import com.dalveren.spx.base.widget.text.CustomCheckedTextView;
import com.dalveren.spx.delivery.DimenRes;
import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.delivery.DeliveryStringIds;
import com.dalveren.spx.delivery.bean.map.BaseStopBean;
import com.dalveren.spx.delivery.bean.map.RouteBean;
import com.dalveren.spx.delivery.constant.StopTypeEnum;
import com.dalveren.spx.delivery.contract.RouteMapView;
import com.dalveren.spx.delivery.contract.StopListView;
import com.dalveren.spx.delivery.ui.fragment.map.DisplayMapFragment;
import com.dalveren.spx.delivery.widget.CustomMapMarker;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class DisplayMapPresenter2 implements RouteMapView {

    /**
     * Set only by bindStopListView when the bound view is itself a Context; used for inflation,
     * resources, permission checks and the location client, and nulled by clearRoutes.
     */
    public Context context;
    public StopListView view;
    /**
     * The marker last clicked; handleMarkerClick uses it to un-highlight the previous marker so
     * only one is drawn checked at a time.
     */
    public Marker selectedMarker;

    /** 选择了哪些路线 */
    public final Map<String, RouteBean<BaseStopBean>> selectedRoutes = new HashMap<>();
    /** 所有路线 */
    @NonNull public final List<RouteBean<BaseStopBean>> routes;
    /** 路线显示颜色 */
    public final Map<String, Integer> routeColors = new HashMap<>();
    /** 地图上的标记 */
    public final Map<String, Marker> stopMarkers = new HashMap<>();
    /** 已经添加了 Chip 的路线 */
    public final Set<String> addedRouteIds = new HashSet<>();
    /** 没有坐标的订单 stop id Set */
    public final Set<String> noGeolocationStopIds = new HashSet<>();
    /** 重合位置处的站点 */
    public final Map<LatLng, DisplayMapFragment.StopMarkerInfo> positionStops = new HashMap<>();

    /**
     * Stores the caller's list reference, so clearRoutes empties that same list for the caller
     * too.
     */
    public DisplayMapPresenter2(@NonNull List<RouteBean<BaseStopBean>> routes) {
        this.routes = routes;
    }

    /**
     * The map tag is the CustomMapMarker attached in addMarker; a marker icon is a bitmap
     * snapshot, so after changing the checked state the icon has to be re-rendered and set again
     * for the change to show.
     */
    public final void setMarkerSelected(Marker marker, boolean selected) {
        if (marker == null) {
            return;
        }
        CustomMapMarker customMapMarker = (CustomMapMarker) marker.getTag();
        if (customMapMarker == null) {
            return;
        }
        customMapMarker.setChecked2(selected);
        marker.setIcon(BitmapDescriptorFactory.fromBitmap(customMapMarker.makeIcon()));
    }

    /**
     * Drops the view and context and empties every collection; markers already drawn on the
     * GoogleMap are not removed here, only the references to them.
     */
    @Override
    public void clearRoutes() {
        this.context = null;
        this.view = null;
        routes.clear();
        selectedRoutes.clear();
        routeColors.clear();
        stopMarkers.clear();
        addedRouteIds.clear();
        noGeolocationStopIds.clear();
        positionStops.clear();
    }

    @Override
    public Single<Result<PagingResp<RouteBean<BaseStopBean>>>> loadRoutes() {
        return null;
    }

    /**
     * Highlights the clicked marker before un-highlighting the previous one; comparing ids keeps a
     * repeat click on the same marker highlighted. Returning false for a marker without a
     * CustomMapMarker tag lets the map run its default click handling, and true consumes the
     * click.
     */
    @Override
    public boolean handleMarkerClick(GoogleMap map, final Marker marker) {
        setMarkerSelected(marker, true);
        if (selectedMarker != null && !Objects.equals(selectedMarker.getId(), marker.getId())) {
            setMarkerSelected(selectedMarker, false);
        }
        selectedMarker = marker;
        if (!(marker.getTag() instanceof CustomMapMarker)) {
            return false;
        }
        CustomMapMarker customMapMarker = (CustomMapMarker) marker.getTag();
        BaseStopBean stop = customMapMarker.getStopBean();
        // A dialog opens only when the marker holds a stop and all of its stops are enabled;
        // otherwise the click is consumed and the marker simply stays highlighted.
        boolean hasStops = stop != null ? customMapMarker.isAllEnabled() : false;
        if (!hasStops) {
            return true;
        } else if (customMapMarker.getStopBeanCount() <= 1) {
            // On dismissal the highlight is cleared but selectedMarker still points at this
            // marker, so the next click on another marker re-runs setMarkerSelected(false) on it
            // harmlessly.
            this.view.showStopDialog(
                    stop,
                    0,
                    dialog -> {
                        setMarkerSelected(selectedMarker, false);
                        selectedMarker = marker;
                    });
        } else {
            List stops = customMapMarker.getStopBeans();
            if (stops == null || stops.isEmpty()) {
                return true;
            }
            this.view.showStopListDialog(
                    stops,
                    0,
                    dialog -> {
                        setMarkerSelected(selectedMarker, false);
                        selectedMarker = marker;
                    });
        }
        return true;
    }

    /**
     * Sets up map controls and the location layer, then fits the camera around every valid stop of
     * the selected routes. If nothing was included, LatLngBounds.Builder.build throws
     * IllegalStateException; that failure, or any other in this block, falls back to the last
     * known device location. The view's moveCameraToStops runs afterwards in every case, so it can
     * override either camera move.
     */
    @Override
    public void initMap(GoogleMap googleMap) {
        googleMap.getUiSettings().setMyLocationButtonEnabled(false);
        googleMap.getUiSettings().setMapToolbarEnabled(false);

        // Enable MyLocation Layer of Google Map
        enableMyLocation(googleMap);
        googleMap.setMinZoomPreference(5.0f);

        googleMap.setOnMyLocationButtonClickListener(
                () -> {
                    moveToCurrentLocation(googleMap);
                    return true;
                });
        try {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();

            for (RouteBean<BaseStopBean> groupInfo : selectedRoutes.values()) {
                for (BaseStopBean s : groupInfo.getStopList()) {
                    if (LocationUtils.isValidCoordinate(s.getLat(), s.getLng())) {
                        builder.include(s.getPosition());
                    }
                }
            }
            LatLngBounds bounds = builder.build();
            // Padding is in pixels and keeps edge markers away from the map border.
            int padding = context.getResources().getDimensionPixelOffset(DimenRes.space_80);

            googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, padding));
        } catch (Exception e) {
            moveToCurrentLocation(googleMap);
            Logger2.error("DisplayMapPresenter", "Failed to move camera", e);
        }

        view.moveCameraToStops(googleMap);
    }

    /**
     * Must run before any method that uses view or context; a non-Context view leaves context at
     * its previous value.
     */
    @Override
    public void bindStopListView(StopListView view) {
        this.view = view;
        if (view instanceof Context) {
            this.context = (Context) view;
        }
    }

    /**
     * Despite the name, this places stop markers. A stop at exactly (0, 0) is treated as having no
     * coordinates and gets no marker; only ORDER stops are counted, each id once. Example: order
     * stops A and B at (0, 0) call updateStopState(1, true) and then (2, true); seeing A again
     * changes nothing.
     */
    @Override
    public void setStopClickListener(GoogleMap googleMap, DisplayMapFragment.StopMarkerInfo markerInfo) {
        final boolean isHighlighted = markerInfo.isHighlighted();
        boolean shouldShowHint = markerInfo.getStop().getLat() == 0d && markerInfo.getStop().getLng() == 0d;
        if (shouldShowHint) {
            String stopId = markerInfo.getStop().getId();
            shouldShowHint = markerInfo.getStop().getType() == StopTypeEnum.ORDER.getStopType();
            Logger2.info("DisplayMapPresenter", "isNoGeolocationOrder. shouldShowHint:" + shouldShowHint + " stop id:" + stopId);
            if (shouldShowHint && !noGeolocationStopIds.contains(stopId)) {
                noGeolocationStopIds.add(stopId);
                view.updateStopState(noGeolocationStopIds.size(), true);
            }
        } else {
            // A merge means an earlier order stop of the same route is recorded at this exact
            // position. This stop is appended to that earlier info, and the earlier info is used
            // from here on, so the existing marker (keyed by the first stop's id) is rebuilt with
            // the combined count. isHighlighted was read before this reassignment.
            boolean needUpdate = mergeSamePosition(markerInfo);
            if (needUpdate) {
                DisplayMapFragment.StopMarkerInfo preInfo = positionStops.get(markerInfo.getStop().getPosition());
                if (preInfo != null) {
                    preInfo.addStop(markerInfo.getStop());
                    markerInfo = preInfo;
                }
            }

            // Add Route Group Info Window
            Integer colorResId = routeColors.get(markerInfo.getRouteId());
            // Color 0 is used when the route has no recorded color and is passed on as the theme
            // for inflation.
            View v = createMarkerView(markerInfo, colorResId != null ? colorResId : 0);

            if (!needUpdate) {
                addMarker(googleMap, context, v, markerInfo.getStop(), isHighlighted);
            } else {
                updateMarkerView(markerInfo, v, isHighlighted);
            }
        }
    }

    /**
     * Records the route as selected, gives it a color only the first time, and creates its chip
     * only once. Color example: polyline index 0 maps to key 5 and 13 to 18, and 14 wraps back to
     * 5, so keys stay in 5..18. A key missing from the index map stores color 0.
     */
    @Override
    public void setRouteClickListener(GoogleMap googleMap, DisplayMapFragment.RoutePolylineInfo polylineInfo) {
        final String routeId = polylineInfo.getRoute().getRouteId();

        // Update selected routes
        selectedRoutes.put(routeId, polylineInfo.getRoute());

        // If route does not have color, assign color from palette
        if (!routeColors.containsKey(routeId)) {
            int index = polylineInfo.getIndex() % 14 + 5;
            Integer colorResId = polylineInfo.getRouteIndexMap().get(index);
            routeColors.put(routeId, colorResId != null ? colorResId : 0);
        }
        Integer colorResId = routeColors.get(routeId);
        int colorResIdNotNull = colorResId != null ? colorResId : 0;

        // If route does not added to map, and color has assigned to route, add it.
        if (!addedRouteIds.contains(routeId)) {
            addedRouteIds.add(routeId);
            Chip chip = createRouteChip(routeId, colorResIdNotNull);
            view.onChipSelected(chip);
        }
    }

    /** 选择路线 */
    public final void selectRoute(String routeId) {
        // Only an id found in routes is added, and a null id adds nothing. The redraw list keeps
        // the order of routes, not the order of selection.
        Logger2.info("DisplayMapPresenter", "addRoute routeId= " + routeId);
        for (RouteBean<BaseStopBean> info : routes) {
            if (routeId != null && routeId.equals(info.getRouteId())) selectedRoutes.put(routeId, info);
        }
        Logger2.info("DisplayMapPresenter", "addRoute selectedRoutes=" + selectedRoutes);
        List<RouteBean<BaseStopBean>> selYected = filterRoutesBySelected(selectedRoutes, routes);
        // Stops are re-placed from scratch on redraw. Without clearing, merges would append to
        // groups left from the previous draw.
        clearPositionStops();
        view.showRoutes(selYected);
    }

    public void clearPositionStops() {
        positionStops.clear();
    }

    /** 路线被取消 */
    public final void unselectRoute(String routeId) {
        // Removing an id that is not selected is a no-op; the remaining routes are redrawn the
        // same way as in selectRoute.
        selectedRoutes.remove(routeId);
        List<RouteBean<BaseStopBean>> selYected = filterRoutesBySelected(selectedRoutes, routes);
        clearPositionStops();
        view.showRoutes(selYected);
    }

    /** 创建路线 Chip */
    @SuppressLint("InflateParams")
    public final Chip createRouteChip(String routeId, int colorResId) {
        // The route color resource is applied as the theme of a ContextThemeWrapper, so the
        // inflated chip takes that route's styling. setChecked(true) runs before the listener is
        // attached, so creating the chip does not itself trigger selectRoute.
        Logger2.info("DisplayMapPresenter", "createChip routeId=" + routeId);
        Context contextThemeWrapper = new ContextThemeWrapper(context, colorResId);
        LayoutInflater inflater = LayoutInflater.from(contextThemeWrapper);
        Chip chip = (Chip) inflater.inflate(LayoutIds.item_chip_assignment_task, null, false);
        chip.setChecked(true);
        chip.setOnCheckedChangeListener(
                (button, isChecked) -> {
                    chip.setCloseIconVisible(isChecked);
                    if (isChecked) {
                        chip.setTextEndPadding(context.getResources().getDimension(DimenRes.space_8));
                        selectRoute(routeId);
                    } else {
                        chip.setTextEndPadding(context.getResources().getDimension(DimenRes.space_17));
                        unselectRoute(routeId);
                    }
                });
        chip.setText(routeId);
        return chip;
    }

    /** 添加Marker */
    public final void addMarker(
            final GoogleMap googleMap,
            final Context context,
            final View viewData,
            final BaseStopBean stop,
            final boolean isHighlighted) {
        // The CustomMapMarker renders the content view into the icon bitmap and stays attached as
        // the marker tag. Click and highlight code reads it back from there, and stopMarkers lets
        // updateMarkerView find the marker again by stop id.
        CustomMapMarker customMapMarker = new CustomMapMarker(context);
        customMapMarker.setBackground(null);
        customMapMarker.setContentView(viewData);
        customMapMarker.setStopBean(stop);
        customMapMarker.setChecked2(isHighlighted);
        MarkerOptions options = new MarkerOptions();
        options.icon(BitmapDescriptorFactory.fromBitmap(customMapMarker.makeIcon()));
        // 添加节点并显示
        options.position(new LatLng(stop.getLat(), stop.getLng()));

        // bind customMapMarker, markerOptions
        Marker marker = googleMap.addMarker(options);
        marker.setTag(customMapMarker);
        stopMarkers.put(stop.getId(), marker);
    }

    /** 更新地图上点的Marker */
    @SuppressLint("InflateParams")
    public final void updateMarkerView(
            DisplayMapFragment.StopMarkerInfo marker, @NonNull View v, final boolean isHighlighted) {
        // Looks the marker up by the id of the group's first stop, which is the id addMarker
        // stored it under; does nothing if no marker was recorded. Passing the full stop list
        // makes getStopBeanCount exceed 1, so a later click opens the list dialog.
        BaseStopBean stop = marker.getStop();
        Marker mapMarker = stopMarkers.get(stop.getId());
        if (mapMarker != null) {
            CustomMapMarker customMapMarker = (CustomMapMarker) mapMarker.getTag();
            if (customMapMarker != null) {
                customMapMarker.setContentView(v);
                customMapMarker.setStopBeans(marker.getStops());
                customMapMarker.setChecked2(isHighlighted);
                mapMarker.setIcon(BitmapDescriptorFactory.fromBitmap(customMapMarker.makeIcon()));
            }
        }
    }

    /** 序号 以及Marker背景框 */
    @SuppressLint("InflateParams")
    public final View createMarkerView(DisplayMapFragment.StopMarkerInfo markerInfo, int colorResId) {
        // The remark label shows the type tag if there is one, otherwise the stop count, and is
        // hidden for a single stop without a tag. Example: three merged order stops show "3"; one
        // locker stop shows the locker tag. Both listeners bail out when clearRoutes has nulled
        // the context while the views still exist.
        BaseStopBean stop = markerInfo.getStop();
        String tag = getStopTypeTag(stop.getType());
        int customPackageQuantity = markerInfo.getStops().size();
        boolean anyTag = (!TextUtils.isEmpty(tag)) || customPackageQuantity > 1;

        Context contextThemeWrapper = new ContextThemeWrapper(context, colorResId);
        LayoutInflater inflater = LayoutInflater.from(contextThemeWrapper);
        View view = inflater.inflate(LayoutIds.item_display_map_marker_group, null, false);

        CustomCheckedTextView tvBackground = view.findViewById(ViewIds.view_bg);
        CustomCheckedTextView sequence = view.findViewById(ViewIds.ct_group_sequence);
        TextView text = view.findViewById(ViewIds.ct_group_remark);

        text.setVisibility(anyTag ? View.VISIBLE : View.GONE);
        text.setText(TextUtils.isEmpty(tag) ? String.valueOf(customPackageQuantity) : tag);

        sequence.setText(String.valueOf(stop.getSequence()));
        sequence.setOnCheckedChangeListener(
                (checkedTextView, isChecked) -> {
                    if (context == null) {
                        return;
                    }
                    if (isChecked) {
                        checkedTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelOffset(DimenRes.text_size_16));
                    } else {
                        checkedTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelOffset(DimenRes.text_size_12));
                    }
                });

        tvBackground.setOnCheckedChangeListener(
                (checkedView, isChecked) -> {
                    if (context == null) {
                        return;
                    }

                    ViewGroup.LayoutParams layoutParams = checkedView.getLayoutParams();
                    // A one-character sequence gets a square badge of 25 or 28. Longer sequences
                    // keep their measured width and grow or shrink it by space_2 when checked or
                    // unchecked.
                    boolean isSingleChar = sequence.getText() != null && sequence.getText().length() == 1;
                    int width = checkedView.getWidth();
                    int offset = (int) context.getResources().getDimension(DimenRes.space_2);
                    if (isSingleChar) {
                        layoutParams.height =
                                (int)
                                        context.getResources()
                                                .getDimension(isChecked ? DimenRes.space_28 : DimenRes.space_25);
                        layoutParams.width =
                                (int)
                                        context.getResources()
                                                .getDimension(isChecked ? DimenRes.space_28 : DimenRes.space_25);
                    } else {
                        layoutParams.height =
                                (int)
                                        context.getResources()
                                                .getDimension(isChecked ? DimenRes.space_28 : DimenRes.space_25);
                        layoutParams.width = isChecked ? width + offset : width - offset;
                    }
                    checkedView.setLayoutParams(layoutParams);
                });

        return view;
    }

    /**
     * Returns null for any stop type other than locker, service point or same buyer, which
     * createMarkerView treats as having no tag.
     */
    @Nullable
    public final String getStopTypeTag(int stopType) {
        if (stopType == StopTypeEnum.LOCKER.getStopType()) {
            return context.getString(DeliveryStringIds.tag_locker);
        } else if (stopType == StopTypeEnum.SERVICE_POINT.getStopType()) {
            return context.getString(DeliveryStringIds.tag_sp);
        } else if (stopType == StopTypeEnum.SAME_BUYER.getStopType()) {
            return context.getString(DeliveryStringIds.tag_same_buyer);
        }
        return null;
    }

    /**
     * Turns on the my-location layer only when fine or coarse location permission has been
     * granted; without either it silently does nothing.
     */
    @SuppressLint("MissingPermission")
    public final void enableMyLocation(GoogleMap googleMap) {
        if (!(ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED)) {
            return;
        }
        googleMap.setMyLocationEnabled(true);
    }

    /**
     * Asynchronous. The last known location can be null, for example when there is no recent fix,
     * and then the camera stays where it is; the zoom level is not changed.
     */
    @SuppressLint("MissingPermission")
    public final void moveToCurrentLocation(GoogleMap googleMap) {
        LocationServices.getFusedLocationProviderClient(context)
                .getLastLocation()
                .addOnSuccessListener(
                        location -> {
                            if (location != null) {
                                // Move
                                LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                                googleMap.animateCamera(CameraUpdateFactory.newLatLng(latLng));
                            }
                        });
    }

    /** 保留路线 */
    public final List<RouteBean<BaseStopBean>> filterRoutesBySelected(
            Map<String, RouteBean<BaseStopBean>> selectedRoutes, List<RouteBean<BaseStopBean>> routes) {
        // Result order follows routes. A selected id that is not present in routes is dropped.
        Logger2.info("DisplayMapPresenter", "getRoutesBySelectedId selectedRoutes= " + selectedRoutes);
        Logger2.info("DisplayMapPresenter", "getRoutesBySelectedId routes= " + routes);
        List<RouteBean<BaseStopBean>> routeBeans = new ArrayList<>();
        for (RouteBean<BaseStopBean> info : routes) {
            if (selectedRoutes.containsKey(info.getRouteId())) {
                routeBeans.add(info);
            }
        }
        return routeBeans;
    }

    /**
     * Positions are matched by LatLng equality on exact coordinates. No entry: this item is
     * recorded and the result is false. Same stop id: nothing changes and the result is false.
     * Different ids, both ORDER and on the same route: the result is true and the stored info is
     * kept for the caller to append to. In every other case the new item replaces the stored one
     * and the result is false.
     */
    public final boolean mergeSamePosition(DisplayMapFragment.StopMarkerInfo item) {
        boolean mergeSamePosition = false;
        if (positionStops.containsKey(item.getStop().getPosition())) {
            DisplayMapFragment.StopMarkerInfo compareItem = positionStops.get(item.getStop().getPosition());
            if (compareItem != null) {
                BaseStopBean newStop = item.getStop();
                BaseStopBean oldStop = compareItem.getStop();
                if (oldStop != null && !newStop.getId().equals(oldStop.getId())) {
                    mergeSamePosition =
                            newStop.getType() == StopTypeEnum.ORDER.getStopType()
                                    && oldStop.getType() == StopTypeEnum.ORDER.getStopType()
                                    && compareItem.getRouteId().equals(item.getRouteId());
                    if (!mergeSamePosition) {
                        positionStops.put(item.getStop().getPosition(), item);
                    }
                }
            }

        } else {
            positionStops.put(item.getStop().getPosition(), item);
        }

        return mergeSamePosition;
    }
}
