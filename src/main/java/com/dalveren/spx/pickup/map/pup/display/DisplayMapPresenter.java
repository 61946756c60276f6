/*
 * Fetches pickup trip routes and hub positions from the network, falling back to a per-user JSON
 * cache, and draws them on a GoogleMap as task markers, clustered markers, route polylines and one
 * filter chip per trip. The fields hold state shared across calls: fetched trips and hubs, the
 * selected trips, each trip's colour style, markers by id, clusters by exact coordinate, trips
 * that already have a chip, and tasks without coordinates. `onPresenterStart` resets all of it,
 * including `context` and `view`, so `setDialogView` must be called after it and before any
 * drawing or click handling. Chip toggles feed `selectTrip` and `removeTrip`, which clear the
 * clusters and hand a filtered trip list back to the view for redrawing.
 */
package com.dalveren.spx.pickup.map.pup.display;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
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
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.material.chip.Chip;
import com.google.maps.android.PolyUtil;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.cache.KeyValueCache;
import com.dalveren.sc.common.util.JsonUtils;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.update.greyscale.GreyScaleManager;
import com.dalveren.spx.base.utils.LocationUtils;
import com.dalveren.spx.base.utils.PickupMapUtils;
import com.dalveren.spx.base.utils.ThemeColorResolver;
import com.dalveren.spx.base.widget.text.CustomCheckedTextView;
import com.dalveren.spx.pickup.AttrIds;
import com.dalveren.spx.pickup.DimenRes;
import com.dalveren.spx.pickup.DrawableRes2;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.PickupStringIds;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.pickup.map.bean.HubPositionBean;
import com.dalveren.spx.pickup.map.bean.MapPosition;
import com.dalveren.spx.pickup.map.bean.PickupPointPositionBean;
import com.dalveren.spx.pickup.map.bean.pup.PupRouteInfo;
import com.dalveren.spx.pickup.map.bean.pup.TripPupPositionBean;
import com.dalveren.spx.pickup.map.config.MarkerTypeEnum;
import com.dalveren.spx.pickup.map.config.RouteColorEnum;
import com.dalveren.spx.pickup.map.pup.display.PickupPointMapFragment.TaskMarkerInfo;
import com.dalveren.spx.pickup.map.pup.select.PickupSelectTaskMapActivity;
import com.dalveren.spx.pickup.map.widget.CustomMapMarker;
import com.dalveren.spx.pickup.network.NetworkManager;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposables;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class DisplayMapPresenter implements PickupPointMapPresenter {
    @NonNull
    public final List<TripPupPositionBean> trips = new ArrayList<>();
    @NonNull
    public final List<HubPositionBean> hubs = new ArrayList<>();
    /**
     * Selected trips keyed by trip id as a decimal string. `drawTripRoute` and `selectTrip` add to
     * it and `removeTrip` deletes from it. In variant A2, `onMapLoaded` fits the camera to these
     * trips only.
     */
    public final Map<String, TripPupPositionBean> selectedTrips = new HashMap<>();
    /**
     * Theme style resource per trip id string. A style is assigned once in `drawTripRoute` and
     * then read for markers, clusters and the click dialogs.
     */
    public final Map<String, Integer> tripColors = new HashMap<>();
    /**
     * Map markers keyed by the `getId()` value of the position passed to `addMarker`. A later
     * marker with the same id replaces the earlier entry.
     */
    public final Map<String, Marker> markersByTaskId = new HashMap<>();
    /**
     * Trip ids that already have a filter chip, so each trip gets its chip only once.
     */
    public final Set<String> drawnTripIds = new HashSet<>();
    /**
     * First `TaskMarkerInfo` registered at each exact `LatLng`; `isSameRouteAt` uses it to detect
     * tasks of the same trip at the same point. It is cleared before every re-filter so a redraw
     * builds it again.
     */
    public final Map<LatLng, TaskMarkerInfo> clusters = new HashMap<>();
    public Context context;

    public PickupPointDialogView view;

    // the currently selected marker
    public Marker selectedMarker;

    /**
     * Ids of tasks whose coordinates are exactly (0, 0); the view's tab is updated with their
     * count.
     */
    public final Set<String> noPositionIds = new HashSet<>();

    @Override
    public void onPresenterStart() {
        // The context and view are nulled here too, so `setDialogView` has to run after this
        // reset; the checked-change listeners guard against a null context.
        this.context = null;
        this.view = null;
        this.trips.clear();
        this.hubs.clear();
        this.selectedTrips.clear();
        this.tripColors.clear();
        this.markersByTaskId.clear();
        this.drawnTripIds.clear();
        this.noPositionIds.clear();
        this.clusters.clear();
    }

    @Override
    public Single<Result<PupRouteInfo>> fetchPositions() {
        // The lists are cleared before subscribing and refilled inside `map` or in the error
        // fallback, so a failed call leaves them holding only what the cache provides.
        this.trips.clear();
        this.hubs.clear();
        final boolean isFunctionMerge = AccountManager.getInstance().isLocalFunctionMerge();
        return NetworkManager.getInstance()
                .getShortTimeoutService()
                .getPupRoute(isFunctionMerge)
                .map(result -> {
                    PupRouteInfo routes = null;
                    List<TripPupPositionBean> dataList = null;
                    // On strict success the unfiltered routes are cached as JSON under the user
                    // id, so a later fallback can reapply the hide filter itself. Any other reply
                    // reads that cache instead.
                    if (result.isStrictSuccess()) {
                        routes = result.data;
                        final String id = String.valueOf(AccountManager.getInstance().getUid2());
                        KeyValueCache.getInstance(AppContextHolder.getAppContext()).putString(id, JsonUtils.toJson(routes));
                    } else {
                        Logger2.warn("DisplayMapPresenter",
                                "getRoutesFromRemote -> failed , code: " + result.getErrorMessage());
                        routes = loadCachedRoutes();
                    }
                    if (routes != null) {
                        // Copy each trip's sequential flag onto its task points; the marker views
                        // later use it to decide whether to print a sequence number.
                        for (TripPupPositionBean tripPupPositionBean : routes.getTripTaskAndRouteInfo()) {
                            for (PickupPointPositionBean point : tripPupPositionBean.getTaskPositions()) {
                                point.setSequential(tripPupPositionBean.isSequential());
                            }
                        }
                        dataList = getShowingTripPositions(routes.getTripTaskAndRouteInfo());
                        DisplayMapPresenter.this.trips.addAll(dataList);
                        DisplayMapPresenter.this.hubs.addAll(routes.getStationInfoList());
                    }
                    Logger2.debug("DisplayMapPresenter", "routes:" + DisplayMapPresenter.this.trips);
                    // Only `this.trips` is sorted, ascending by trip id (for example 42, 7 becomes
                    // 7, 42). The returned `PupRouteInfo` carries `dataList` in its received
                    // order.
                    Collections.sort(DisplayMapPresenter.this.trips,
                            (o1, o2) -> Long.compare(o1.getTripId(), o2.getTripId()));
                    // When neither the server nor the cache yields routes, the stream still
                    // succeeds, with a `Result` whose data is null.
                    return new Result<>(routes != null
                            ? new PupRouteInfo(routes.getStationInfoList(), dataList) : null);
                }).doOnError(throwable -> {
                    Logger2.error("DisplayMapPresenter",
                            "Failed to get routes from remote.",
                            throwable);
                }).onErrorResumeNext(new Single<Result<PupRouteInfo>>() {
                    @Override
                    public void subscribeActual(
                            SingleObserver<? super Result<PupRouteInfo>> observer) {
                        observer.onSubscribe(Disposables.empty());
                        Logger2.info("DisplayMapPresenter",
                                "getRoutesFromRemote -> failed , try load from local");
                        final PupRouteInfo cachedInfo = loadCachedRoutes();
                        if (cachedInfo != null) {
                            for (TripPupPositionBean tripPupPositionBean : cachedInfo.getTripTaskAndRouteInfo()) {
                                for (PickupPointPositionBean point : tripPupPositionBean.getTaskPositions()) {
                                    point.setSequential(tripPupPositionBean.isSequential());
                                }
                            }
                            final List<TripPupPositionBean> showingList =
                                    getShowingTripPositions(
                                            cachedInfo.getTripTaskAndRouteInfo());
                            final PupRouteInfo info = new PupRouteInfo(
                                    cachedInfo.getStationInfoList(),
                                    showingList
                            );
                            trips.addAll(info.getTripTaskAndRouteInfo());
                            hubs.addAll(info.getStationInfoList());
                            observer.onSuccess(new Result<>(info));
                        } else {
                            // No usable cache: succeed with a null-data `Result`, matching the
                            // non-error path.
                            observer.onSuccess(new Result<>((PupRouteInfo) null));
                        }
                    }
                });
    }

    @Nullable
    public final PupRouteInfo loadCachedRoutes() {
        // Reads the JSON stored under the user id and parses it into `PupRouteInfo`. Any exception
        // during lookup or parsing is logged, and null is returned.
        PupRouteInfo cacheRoutes = null;
        try {
            final String id = String.valueOf(AccountManager.getInstance().getUid2());

            cacheRoutes = JsonUtils.fromJson(
                    KeyValueCache
                            .getInstance(AppContextHolder.getAppContext())
                            .getString(id),
                    PupRouteInfo.class

            );
            if (cacheRoutes != null) {
                Logger2.debug("DisplayMapPresenter", "cacheContent:" + cacheRoutes);
            }
        } catch (Exception e) {
            Logger2.error("DisplayMapPresenter", "Failed to get map cache data from local", e);
        }
        return cacheRoutes;
    }

    @NonNull
    public final List<TripPupPositionBean> getShowingTripPositions(
            @NonNull List<TripPupPositionBean> tripTaskAndRouteInfo) {
        // Returns the same list instance when hiding is off, and a new filtered list when it is
        // on.
        final boolean shouldHideNoStartTrips = shouldHideNoStartTrips();
        Logger2.info("DisplayMapPresenter", "getShowingTripPositions shouldHideNoStartTrips: "
                + shouldHideNoStartTrips);
        return shouldHideNoStartTrips ? hideNotStartedTrips(tripTaskAndRouteInfo) :
                tripTaskAndRouteInfo;
    }

    @NonNull
    public final List<TripPupPositionBean> hideNotStartedTrips(
            @NonNull List<TripPupPositionBean> tripTaskAndRouteInfo) {
        // Keeps the input order and drops every trip whose `hideByTrip()` is true; an empty input
        // gives an empty list.
        List<TripPupPositionBean> result = new ArrayList<>();
        for (TripPupPositionBean tripPupPositionBean : tripTaskAndRouteInfo) {
            if (tripPupPositionBean.hideByTrip()) {
                Logger2.info("DisplayMapPresenter",
                        "provideShowingTripPositions hide trip: "
                                + tripPupPositionBean.getTripId());
                continue;
            }
            result.add(tripPupPositionBean);
        }
        return result;
    }

    public boolean shouldHideNoStartTrips() {
        // Hiding applies only when both the A2 variant and the `support_hide_trip_not_start`
        // grey-scale function are active.
        return AppEnvironment.isVariantA2()
                && GreyScaleManager.getInstance().isFunctionSupported(
                "support_hide_trip_not_start");
    }

    @Override
    public boolean onMarkerClick(GoogleMap googleMap, final Marker marker) {
        // While a dialog is showing, the click is consumed and the selection does not change.
        if (view.isShowing()) {
            return true;
        }
        // The new marker is checked first; the previous one is then unchecked only if its id
        // differs, so clicking the same marker again keeps it checked.
        setMarkerChecked(marker, true);
        // uncheck the previously selected marker
        if (selectedMarker != null && !Objects.equals(selectedMarker.getId(), marker.getId())) {
            setMarkerChecked(selectedMarker, false);
        }
        selectedMarker = marker;
        // Markers without a `CustomMapMarker` tag return false, which lets the map apply its
        // default click behaviour. Tagged markers always return true.
        if (marker.getTag() instanceof CustomMapMarker) {
            CustomMapMarker customMapMarker = (CustomMapMarker) marker.getTag();
            PickupPointPositionBean positionBean = customMapMarker.getPickupPoint();
            // A null point or a HUB-type point opens no dialog, but the marker still becomes the
            // checked selection.
            boolean isCoordinateValid =
                    positionBean != null
                            && positionBean.getType() != MarkerTypeEnum.HUB.getMarkerType();
            if (isCoordinateValid) {
                final Integer colorId = tripColors.get(String.valueOf(positionBean.getTripId()));
                // A trip with no assigned style passes 0 to the dialog.
                int finalNotNullColorId = colorId == null ? 0 : colorId;
                // A single task opens its detail dialog; a merged cluster marker (its points set
                // by `showClusterMarker`) opens a list dialog instead.
                if (customMapMarker.getPickupPointCount() <= 1) {
                    // On dismiss, whatever marker is selected at that moment is unchecked, and the
                    // selection is reset to this marker.
                    view.showTaskDetail(positionBean, finalNotNullColorId, dialog -> {
                        setMarkerChecked(selectedMarker, false);
                        selectedMarker = marker;
                    });
                } else {
                    final List<PickupPointPositionBean> pickupList = customMapMarker.getPickupPoints();
                    // A multi-point marker with no point list consumes the click and shows
                    // nothing.
                    if (pickupList == null || pickupList.isEmpty()) {
                        return true;
                    }
                    view.showTaskListDialog(pickupList, finalNotNullColorId, (dialog) -> {
                        setMarkerChecked(selectedMarker, false);
                        selectedMarker = marker;
                    });
                }
            }
        } else {
            return false;
        }
        return true;
    }

    // map is ready
    @Override
    public void onMapReady(GoogleMap googleMap) {
        Logger2.info("DisplayMapPresenter", "map ready: ");
        // Compass and map toolbar are turned off. The my-location layer depends on a location
        // permission, and any pending dialog is dismissed once the map is usable.
        googleMap.getUiSettings().setCompassEnabled(false);
        googleMap.getUiSettings().setMapToolbarEnabled(false);
        enableMyLocation(googleMap);
        view.dismissDialog();
    }

    @Override
    public void onMapUnavailable(@NonNull GoogleMap googleMap) {
        // When the map cannot be used normally, the camera goes to the device's last known
        // location instead.
        moveToLastLocation(googleMap);
    }

    @Override
    public void onMapClick() {
        view.isShowing();
    }

    // mapLoaded
    @Override
    public void onMapLoaded(GoogleMap googleMap) {
        Logger2.info("DisplayMapPresenter", "map loaded: ");
        // The bounds include every task with a valid coordinate from the selected trips (in A2) or
        // from all trips, plus valid hubs when the map is enabled. Invalid coordinates are only
        // logged.
        final LatLngBounds.Builder builder = new LatLngBounds.Builder();
        final Collection<TripPupPositionBean> trips = AppEnvironment.isVariantA2() ?
                selectedTrips.values() : this.trips;
        for (TripPupPositionBean tripTaskAndRouteInfo : trips) {
            for (PickupPointPositionBean pickupPointPositionBean : tripTaskAndRouteInfo.getTaskPositions()) {
                if (!LocationUtils.isValidCoordinate(pickupPointPositionBean.getLat(),
                        pickupPointPositionBean.getLng())) {
                    Logger2.debug("DisplayMapPresenter",
                            "mapLoaded: taskId = " + pickupPointPositionBean.getTaskID());
                    continue;
                }
                builder.include(pickupPointPositionBean.getPosition());
            }
        }
        if (PickupMapUtils.isMapEnabled()) {
            for (HubPositionBean hubPositionBean : hubs) {
                if (!LocationUtils.isValidCoordinate(hubPositionBean.getLat(),
                        hubPositionBean.getLng())) {
                    Logger2.debug("DisplayMapPresenter",
                            "mapLoaded: hubId = " + hubPositionBean.getId());
                    continue;
                }
                builder.include(new LatLng(hubPositionBean.getLat(), hubPositionBean.getLng()));
            }
        }
        // `LatLngBounds.Builder.build()` throws if no point was included, for example with no
        // trips. The catch then moves the camera to the last known location instead.
        try {
            int padding = context.getResources()
                    .getDimensionPixelOffset(DimenRes.space_80);
            googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), padding));
        } catch (Exception e) {
            moveToLastLocation(googleMap);
            Logger2.error("DisplayMapPresenter", "Failed to move camera", e);
        }
    }

    @Override
    public void onResume() {
        // Each call launches the selection activity with copies of the current hubs and trips, so
        // later changes to the fields do not reach the passed lists.
        PickupSelectTaskMapActivity.launchActivity(context, new ArrayList<>(this.hubs),
                new ArrayList<>(this.trips));
    }

    // draw Hub Marker
    @Override
    public void drawHubMarker(GoogleMap googleMap, HubPositionBean hubPositionBean) {
        // A hub with an invalid coordinate gets no marker.
        final boolean isValidCoordinate =
                LocationUtils.isValidCoordinate(hubPositionBean.getLat(),
                        hubPositionBean.getLng());
        if (!isValidCoordinate) {
            return;
        }
        int marker = DrawableRes2.ic_pin_hub;
        // Hub markers use a fresh empty bean, colour style 0 and the hub pin drawable.
        TextView textView = createMarkerView(new PickupPointPositionBean(), 0, marker);
        addMarker(googleMap, context, textView, hubPositionBean);
    }

    @Override
    public void drawTaskMarker(final GoogleMap googleMap, TaskMarkerInfo pickupPointPositionBean) {
        // Exactly (0, 0) counts as "no position". Each new id is recorded once and the running
        // count is sent to the view. For example, three distinct tasks at (0, 0) give counts 1, 2,
        // 3, and repeats of an id send nothing.
        final boolean isInvalidCoordinate =
                pickupPointPositionBean.getTaskPosition().getLat() == 0 &&
                        pickupPointPositionBean.getTaskPosition().getLng() == 0;
        if (isInvalidCoordinate) {
            final String id = pickupPointPositionBean.getTaskPosition().getId();
            if (!noPositionIds.contains(id)) {
                this.noPositionIds.add(id);
                view.setTabSelected(noPositionIds.size(), true);
            }
            return;
        }
        // Registers the task at its coordinate, or reports that a task of the same trip is already
        // there.
        final boolean isClustered = isSameRouteAt(pickupPointPositionBean);
        if (isClustered) {
            final TaskMarkerInfo clusterInfo = clusters.get(
                    pickupPointPositionBean.getTaskPosition().getPosition()
            );
            // The task is appended to the existing cluster entry, and from here on that cluster
            // entry stands in for it when choosing the drawable and colour.
            if (clusterInfo != null) {
                clusterInfo.addTaskPosition(pickupPointPositionBean.getTaskPosition());
                pickupPointPositionBean = clusterInfo;
            }
        }
        // The drawable comes from the marker-resource map for the task's type, with 0 when the
        // type is missing. The unordered style then overrides it.
        final Integer markerRes = pickupPointPositionBean.getMarkerResources().get(
                pickupPointPositionBean.getTaskPosition().getType()
        );
        int marker = markerRes != null ? markerRes : 0;
        marker = pickupPointPositionBean.getTaskPosition().shouldShowUnOrderedStyle()
                ?
                MarkerTypeEnum.UNORDERED_MARKER.getMarkerRes() :
                marker;

        final Integer tripColorId = tripColors.get(pickupPointPositionBean.getTripId());

        if (!isClustered) {
            // Outside A2 every marker uses the FIRST style. In A2 the trip's assigned style is
            // used, with FIRST when none is assigned yet.
            final int routeColorId = AppEnvironment.isVariantA2()
                    ? (tripColorId != null ? tripColorId : RouteColorEnum.FIRST.getRouteStyleId())
                    : RouteColorEnum.FIRST.getRouteStyleId();
            PickupPointPositionBean position = pickupPointPositionBean.getTaskPosition();

            // Only tasks with a merge count above zero take the route colour; others are gray.
            // Completed tasks use the complete drawable whatever their type.
            TextView markerText = createMarkerView(
                    position,
                    position.getMergeCount() > 0 ?
                            routeColorId :
                            RouteColorEnum.GRAY.getRouteStyleId(),
                    (position.isComplete() ? MarkerTypeEnum.COMPLETE_MARKER.getMarkerRes()
                            : marker)
            );
            addMarker(googleMap, context, markerText, position);
        } else {
            final int routeColorId = AppEnvironment.isVariantA2()
                    ? (tripColorId != null ? tripColorId : RouteColorEnum.FIRST.getRouteStyleId())
                    : RouteColorEnum.FIRST.getRouteStyleId();
            // A clustered task adds no new marker; the marker already registered for the cluster
            // is redrawn with all its tasks.
            showClusterMarker(pickupPointPositionBean, routeColorId, marker);
        }
    }

    @SuppressLint("InflateParams")
    public final void showClusterMarker(
            TaskMarkerInfo taskInfo,
            int colorId,
            int marker) {
        // Status 3 draws the completed single-pin view. Any other status draws the badge layout,
        // where status 2 forces gray.
        final int markerStatus = taskInfo.getMarkerStatus();
        // marker status 3: completed, 2: shown in gray
        final boolean status = markerStatus == 3;
        // The representative task chosen by `getFirstShowBean` decides whether the cluster uses
        // the unordered drawable.
        final PickupPointPositionBean markerTask =
                PickupPointPositionBean.getFirstShowBean(taskInfo.getTaskPositions());
        View markerTxt;
        if (status) {
            marker = MarkerTypeEnum.COMPLETE_MARKER.getMarkerRes();
            markerTxt = createMarkerView(taskInfo.getTaskPosition(),
                    colorId,
                    marker);
        } else {
            int tmpMarker = markerTask.shouldShowUnOrderedStyle()
                            ? MarkerTypeEnum.UNORDERED_MARKER.getMarkerRes()
                            : marker;
            int tmpColorId = markerStatus == 2
                            ? RouteColorEnum.GRAY.getRouteStyleId()
                            : colorId;
            // The theme wrapper lets the inflated layout and drawable resolve their colour
            // attributes from the chosen route style.
            Context contextWrapper = new ContextThemeWrapper(context, tmpColorId);
            markerTxt =
                    LayoutInflater.from(contextWrapper).inflate(PickupLayoutRes
                            .item_pickup_display_map_marker_cluster, null, false);
            final CustomCheckedTextView textView =
                    markerTxt.findViewById(ViewIdResources.ct_icon);
            final CheckedTextView badge = markerTxt.findViewById(ViewIdResources.ct_badge);

            textView.setBackground(ContextCompat.getDrawable(contextWrapper, tmpMarker));

            // Checked pins get the `space_16` text size and `space_2` top padding; unchecked pins
            // get `space_12` and `space_1`. This matches the single-marker view, and nothing
            // changes while the context is null.
            textView.setOnCheckedChangeListener((view1, isChecked) -> {
                if (isChecked) {
                    if (context != null) {
                        view1.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                                context.getResources()
                                        .getDimensionPixelOffset(DimenRes.space_16));
                        view1.setPaddingRelative(0, context.getResources().getDimensionPixelOffset(
                                DimenRes.space_2),
                                0, 0);
                    }
                } else {
                    if (context != null) {
                        view1.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources()
                                .getDimensionPixelOffset(DimenRes.space_12));
                        view1.setPaddingRelative(0, context.getResources().getDimensionPixelOffset(
                                DimenRes.space_1),
                                0, 0);
                    }
                }
            });
            // The sequence number comes from the first task in the list and is shown only for
            // sequential, ordered clusters.
            PickupPointPositionBean bean = taskInfo.getTaskPositions().get(0);
            if (bean.isSequential() && !markerTask.shouldShowUnOrderedStyle()) {
                textView.setText(String.valueOf(bean.getSequence()));
            }

            badge.setBackground(ContextCompat.getDrawable(contextWrapper,
                    DrawableRes2.ic_pin_order_cluster_badge));
            // The badge shows the number of tasks in the cluster, for example "3" for three tasks
            // at the same point.
            badge.setText(String.valueOf(taskInfo.getTaskPositions().size()));
        }
        // The existing marker is looked up by the cluster task's `getTaskID()`. If none is
        // registered under it, the built view is discarded.
        final Marker marker1 = markersByTaskId.get(taskInfo.getTaskPosition().getTaskID());
        if (marker1 == null) {
            return;
        }
        // Replacing the content and the point list lets `onMarkerClick` see more than one point
        // and open the list dialog. The icon bitmap has to be regenerated for the new view to
        // show.
        CustomMapMarker object = (CustomMapMarker) marker1.getTag();
        if (object != null) {
            object.setContentView(markerTxt);
            object.setPickupPoints(taskInfo.getTaskPositions());
            marker1.setIcon(BitmapDescriptorFactory.fromBitmap(object.makeIcon()));
        }
    }

    public final void setMarkerChecked(final Marker marker, boolean checked) {
        // A null marker or a marker without a tag is ignored. Otherwise the check state changes,
        // and the map icon is rebuilt from the tag's view, because the map only shows the bitmap.
        if (marker != null) {
            final CustomMapMarker customMapMarker =
                    (CustomMapMarker) marker.getTag();
            if (customMapMarker != null) {
                customMapMarker.setChecked(checked);
                marker.setIcon(BitmapDescriptorFactory.fromBitmap(customMapMarker.makeIcon()));
            }
        }

    }

    public final boolean isSameRouteAt(TaskMarkerInfo pickupPointPositionBean) {
        // Compares positions by exact `LatLng` equality. For tasks A and B of trip 1, then C and D
        // of trip 2, all at one point: A registers and gives false, B gives true, C replaces the
        // entry and gives false, and D clusters with C and gives true. A repeated call for the
        // registered task itself gives false and changes nothing.
        if (clusters.containsKey(pickupPointPositionBean.getTaskPosition().getPosition())) {
            final TaskMarkerInfo taskMarkerInfo =
                    clusters.get(pickupPointPositionBean.getTaskPosition().getPosition());
            if (taskMarkerInfo != null) {
                final PickupPointPositionBean task =
                        pickupPointPositionBean.getTaskPosition();
                final PickupPointPositionBean taskPosition = taskMarkerInfo.getTaskPosition();
                if (taskPosition != null && !task.getId().equals(taskPosition.getId())) {
                    boolean sameRoute = taskMarkerInfo.getTripId()
                            .equals(pickupPointPositionBean.getTripId());
                    if (sameRoute) {
                        return true;
                    }
                    clusters.put(pickupPointPositionBean.getTaskPosition().getPosition(),
                            pickupPointPositionBean);
                }
            }
        } else {
            clusters.put(pickupPointPositionBean.getTaskPosition().getPosition(),
                    pickupPointPositionBean);
        }
        return false;
    }

    @Override
    public void setDialogView(PickupPointDialogView view) {
        this.view = view;
        // The context is taken from the view only when the view is itself a `Context`; otherwise
        // it stays as it was (null after `onPresenterStart`).
        if (view instanceof Context) {
            this.context = (Context) view;
        }
    }

    @Override
    public void drawTripRoute(GoogleMap googleMap, PickupPointMapFragment.TripRouteInfo position) {
        final String id = String.valueOf(position.getTrip().getTripId());
        // Drawing a route also marks its trip as selected, so the A2 camera fit in `onMapLoaded`
        // covers it.
        selectedTrips.put(id, position.getTrip());
        final int listSize = position.getMarkerResources().size();
        int colorId;
        // The style is picked once per trip from the marker-resource list at index modulo size,
        // for example index 5 with 4 styles picks entry 1. A null entry falls back to FIRST, and
        // the list must be non-empty.
        if (!tripColors.containsKey(id)) {
            final Integer markerRes = position.getMarkerResources()
                    .get(position.getIndex() % listSize);
            colorId = markerRes != null ? markerRes : RouteColorEnum.FIRST.getRouteStyleId();
            tripColors.put(String.valueOf(position.getTrip().getTripId()), colorId);
        } else {
            final Integer markerRes = tripColors.get(id);
            colorId = markerRes != null ? markerRes : RouteColorEnum.FIRST.getRouteStyleId();
        }

        // set routeLine
        final int attrToColorResId =
                ThemeColorResolver.resolveColorAttr(context,
                        colorId,
                        AttrIds.iconTransparent);
        // Each string is an encoded polyline decoded by `PolyUtil`, and each one becomes a
        // separate polyline of width `space_5`.
        for (String info : position.getTrip().getRouteGuidanceInfo()) {
            final PolylineOptions polylineOptions = new PolylineOptions();
            polylineOptions.color(attrToColorResId);
            polylineOptions.width(
                    context.getResources().getDimensionPixelOffset(DimenRes.space_5));
            polylineOptions.addAll(PolyUtil.decode(info));
            googleMap.addPolyline(polylineOptions);
        }
        final String trip = String.valueOf(position.getTrip().getTripId());
        // The chip is created and bound only the first time a trip is drawn; its label and toggle
        // callbacks use the trip id as an int.
        if (!drawnTripIds.contains(trip)) {
            drawnTripIds.add(trip);
            final Chip filter = createTripChip((int) position.getTrip().getTripId(), colorId);
            view.bindFilterChip(filter);
        }
    }

    public final void selectTrip(String tripId) {
        // The trip whose id string matches is added to the selection; a null or unknown id adds
        // nothing but still refreshes.
        for (TripPupPositionBean trip : trips) {
            if (tripId != null && tripId.equals("" + trip.getTripId())) {
                selectedTrips.put(tripId, trip);
            }
        }
        // Clusters are cleared before the view redraws, so `isSameRouteAt` rebuilds them from the
        // filtered trips only.
        final List<TripPupPositionBean> filteredList = filterTripsByMap(selectedTrips, trips);
        this.clusters.clear();
        this.view.updateData(this.hubs, filteredList);
    }

    public final void removeTrip(String tripId) {
        // Removing an unknown id is harmless; the view is still refreshed with the remaining
        // selection.
        selectedTrips.remove(tripId);
        List<TripPupPositionBean> filteredList = filterTripsByMap(selectedTrips, trips);
        this.clusters.clear();
        this.view.updateData(hubs, filteredList);
    }

    @SuppressLint("InflateParams")
    public final Chip createTripChip(final int index, final int colorID) {
        final ContextThemeWrapper contextWrapper = new ContextThemeWrapper(context, colorID);
        LayoutInflater inflater = LayoutInflater.from(contextWrapper);
        final Chip chip = (Chip) inflater
                .inflate(PickupLayoutRes.item_chip_assignment_task, null, false);
        // The chip is checked before its listener is attached, so creating it does not call
        // `selectTrip`.
        chip.setChecked(true);
        // Checking a chip shows the close icon, sets end padding `space_8` and selects the trip.
        // Unchecking hides the icon, sets `space_17` and removes the trip.
        chip.setOnCheckedChangeListener((view1, isChecked) -> {
            chip.setCloseIconVisible(isChecked);
            if (isChecked) {
                chip.setTextEndPadding(context.getResources()
                        .getDimension(DimenRes.space_8));
                selectTrip(String.valueOf(index));
            } else {
                chip.setTextEndPadding(context.getResources()
                        .getDimension(DimenRes.space_17));
                removeTrip(String.valueOf(index));
            }
        });
        chip.setText(
                String.format(context.getString(PickupStringIds.to_pickup_trip_number),
                        index));
        return chip;
    }

    // addMarker  to map
    public final void addMarker(
            GoogleMap googleMap,
            Context context,
            TextView markerView,
            MapPosition hubPositionBean) {
        // The content view is rendered to a bitmap by `makeIcon`. The `CustomMapMarker` is kept as
        // the marker's tag so click and check handling can redraw it later.
        final CustomMapMarker customMapMarker = new CustomMapMarker(context);
        customMapMarker.setBackground(null);
        customMapMarker.setContentView(markerView);
        if (hubPositionBean instanceof PickupPointPositionBean) {
            customMapMarker.setPickupPoint((PickupPointPositionBean) hubPositionBean);
        }
        // show the marker
        final MarkerOptions options = new MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(customMapMarker.makeIcon()))
                .position(new LatLng(hubPositionBean.getLat(), hubPositionBean.getLng()));
        final Marker marker = googleMap.addMarker(options);
        marker.setTag(customMapMarker);
        // Registers the marker under the position's `getId()`, which is the key that cluster
        // updates look up.
        this.markersByTaskId.put(hubPositionBean.getId(), marker);
    }

    // createMarkerView
    @SuppressLint("InflateParams")
    public final TextView createMarkerView(
            PickupPointPositionBean item,
            int colorId,
            int marker) {
        // set textview
        CustomCheckedTextView markerTxt =
                (CustomCheckedTextView) LayoutInflater.from(context)
                        .inflate(PickupLayoutRes.item_pickup_display_map_marker,
                                null, false);
        // The layout is inflated with the plain context, while its background drawable is resolved
        // through the route-style theme.
        Context contextWrapper = new ContextThemeWrapper(context, colorId);
        markerTxt.setBackground(ContextCompat.getDrawable(contextWrapper, marker));
        // Text size and top padding follow the checked state (`space_16` and `space_2` when
        // checked, `space_12` and `space_1` otherwise); nothing changes while the context is null.
        markerTxt.setOnCheckedChangeListener((view1, isChecked) -> {
            if (isChecked) {
                if (context != null) {
                    view1.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                            context.getResources()
                                    .getDimensionPixelOffset(DimenRes.space_16));
                    view1.setPaddingRelative(0, context.getResources().getDimensionPixelOffset(
                            DimenRes.space_2),
                            0, 0);
                }
            } else {
                if (context != null) {
                    view1.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources()
                            .getDimensionPixelOffset(DimenRes.space_12));
                    view1.setPaddingRelative(0, context.getResources().getDimensionPixelOffset(
                            DimenRes.space_1),
                            0, 0);
                }
            }
        });
        // A number, for example "4" for sequence 4, appears only on incomplete, sequential tasks
        // that are not drawn in the unordered style.
        if (!item.isComplete() && item.isSequential() && !item.shouldShowUnOrderedStyle()) {
            markerTxt.setText(String.valueOf(item.getSequence()));
        }
        return markerTxt;
    }

    // enableMyLoc
    @SuppressLint("MissingPermission")
    public final void enableMyLocation(GoogleMap googleMap) {
        // Either fine or coarse location permission is enough to turn on the my-location layer;
        // without either, it stays off.
        final boolean locationPermission =
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        if (locationPermission) {
            googleMap.setMyLocationEnabled(true);
        }
    }

    // moveToLastLoc
    @SuppressLint("MissingPermission")
    public final void moveToLastLocation(GoogleMap googleMap) {
        LocationServices.getFusedLocationProviderClient(AppContextHolder.getAppContext())
                .getLastLocation()
                .addOnSuccessListener(location -> {
                    // When no last location is known the callback gets null, and the camera stays
                    // where it is.
                    if (location != null) {
                        googleMap.animateCamera(CameraUpdateFactory.newLatLng(
                                new LatLng(location.getLatitude(), location.getLongitude())));
                    }
                });
    }

    public final List<TripPupPositionBean> filterTripsByMap(Map<String, TripPupPositionBean> tripList,
            List<TripPupPositionBean> positionList) {
        // Keeps the order of `positionList` and includes a trip only if its id string is a key of
        // the map; for example, trips 7, 42, 99 with {"42"} give 42 only.
        List<TripPupPositionBean> finalList = new ArrayList<>();
        for (TripPupPositionBean tripPupPositionBean : positionList) {
            if (tripList.containsKey(String.valueOf(tripPupPositionBean.getTripId()))) {
                finalList.add(tripPupPositionBean);
            }
        }
        return finalList;
    }
}
