/*
 * Presenter for a delivery map screen built on GoogleMap. It loads routes either as sorted routes
 * or as one flat stop list, draws route polylines, hub markers and stop markers, merges co-located
 * orders into cluster markers, and keeps route chips in step with which routes are shown. Loaded
 * routes accumulate in routes, routeMap holds the routes selected for display, and routeColors
 * holds the theme style chosen per route, which stop markers and chips reuse. bindStopListView
 * must run before any drawing method, and clearRoutes resets all shared state including context
 * and view. Every method but bindStopListView first offers its arguments to PatchProxy.proxy and,
 * when the result isSupported, returns that result instead of running its own body.
 */
package com.dalveren.spx.delivery.contract.presenter.map;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.location.Location;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.material.chip.Chip;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.common.bean.PagingResp;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.cache.KeyValueCache;
import com.dalveren.sc.common.util.JsonUtils;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.utils.LocationUtils;
import com.dalveren.spx.base.utils.ThemeColorResolver;
import com.dalveren.spx.base.widget.text.CustomCheckedTextView;
import com.dalveren.spx.delivery.bean.map.BaseStopBean;
import com.dalveren.spx.delivery.bean.map.RouteBean;
import com.dalveren.spx.delivery.bean.map.StopBean;
import com.dalveren.spx.delivery.bean.map.StopList;
import com.dalveren.spx.delivery.constant.RouteColorEnum;
import com.dalveren.spx.delivery.constant.StopStatusEnum;
import com.dalveren.spx.delivery.constant.StopTypeEnum;
import com.dalveren.spx.delivery.contract.RouteMapView;
import com.dalveren.spx.delivery.contract.StopListView;
import com.dalveren.spx.delivery.diff.DeliveryListConfig;
import com.dalveren.spx.delivery.AttrResources;
import com.dalveren.spx.delivery.DimenRes;
import com.dalveren.spx.delivery.DrawableRes2;
import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.network.NetworkServices;
import com.dalveren.spx.delivery.ui.fragment.map.DisplayMapFragment;
import com.dalveren.spx.delivery.widget.CustomMapMarker;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class DisplayMapPresenter implements RouteMapView {
    /**
     * Static hook passed to every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set only by bindStopListView when the bound view is itself a Context, and nulled by
     * clearRoutes. Inflation, resource lookups, permission checks and location calls all read it.
     */
    public Context context;
    /**
     * Receiver for dialogs, route redraws, chips and the no-location hint count. Set by
     * bindStopListView and nulled by clearRoutes.
     */
    public StopListView view;

    /**
     * Every route loaded so far, in load order. The loaders append to it and emit this same list
     * inside their Result, and filterRoutes keeps its order for display.
     */
    @NonNull
    public List<RouteBean<BaseStopBean>> routes = new ArrayList<>();
    /**
     * Routes currently chosen for display, keyed by route id. It is filled by
     * setRouteClickListener and selectRoute and shrunk by removeRoute. With sorting enabled,
     * initMap fits the camera to these.
     */
    public final Map<String, RouteBean<BaseStopBean>> routeMap = new HashMap<>();
    /**
     * Route id to the theme style resource id used for that route. The values are applied as
     * ContextThemeWrapper themes and resolved through ThemeColorResolver, not drawn as ARGB
     * colors. A route keeps the first style it is given.
     */
    public final Map<String, Integer> routeColors = new HashMap<>();
    /**
     * Stop id to the Marker added for it, so updateClusterMarker can restyle the marker already
     * placed for a cluster's first stop.
     */
    public final Map<String, Marker> markerMap = new HashMap<>();
    /**
     * The marker last clicked; handleMarkerClick deselects it when a different marker is clicked.
     */
    public Marker selectedMarker;
    /**
     * Route ids that already have a chip, so each route gets one chip however many times its
     * polyline is drawn.
     */
    public final Set<String> assignedRouteIds = new HashSet<>();
    /**
     * Map position to the first StopMarkerInfo drawn there. Later stops at the same LatLng are
     * compared with it, and clustered stops are added to it. LatLng equality compares exact
     * coordinates, so points that differ slightly do not share an entry.
     */
    public final Map<LatLng, DisplayMapFragment.StopMarkerInfo> clusterByPosition = new HashMap<>();
    /**
     * Ids of coordinate-less stops already counted toward the hint, so a stop processed twice is
     * counted once.
     */
    public final Set<String> hintShownStopIds = new HashSet<>();

    // Orders of the same route at the same position are merged into one cluster marker.
    public final boolean updateClusterPosition(DisplayMapFragment.StopMarkerInfo markerInfo) {
        // Decides whether markerInfo joins a cluster and records the first info seen at each
        // position. It returns true only when a different stop already holds the position, both
        // stops are ORDER type, and both infos carry the same route id. Trace: order S1 on route R
        // is stored at P and false is returned; order S2 on route R at P returns true; order S3 on
        // route Q at P returns false.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{markerInfo}, this, changeQuickRedirect, false, 4119,
                new Class[]{DisplayMapFragment.StopMarkerInfo.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        boolean hasCluster = false;
        if (clusterByPosition.containsKey(markerInfo.getStop().getPosition())) {
            DisplayMapFragment.StopMarkerInfo firstMarkerInfo = clusterByPosition.get(markerInfo.getStop().getPosition());
            if (firstMarkerInfo != null) {
                BaseStopBean currentStop = markerInfo.getStop();
                BaseStopBean firstStop = firstMarkerInfo.getStop();
                // The same stop arriving again at its own position returns false and changes
                // nothing.
                if (firstStop != null && !currentStop.getId().equals(firstStop.getId())) {
                    hasCluster =
                            currentStop.getType() == StopTypeEnum.ORDER.getStopType()
                                    && firstStop.getType() == StopTypeEnum.ORDER.getStopType()
                                    && firstMarkerInfo.getRouteId().equals(markerInfo.getRouteId());
                    // If the stop held at this position is STOP type and an ORDER arrives, the
                    // order takes its place, so later orders at this position cluster with that
                    // order instead.
                    if (!hasCluster
                            && currentStop.getType() == StopTypeEnum.ORDER.getStopType()
                            && firstStop.getType() == StopTypeEnum.STOP.getStopType()) {
                        clusterByPosition.put(markerInfo.getStop().getPosition(), markerInfo);
                    }
                }
            }
        } else {
            // The first stop at a new position is stored and false is returned, so it gets its own
            // marker and becomes the head for later orders there.
            clusterByPosition.put(markerInfo.getStop().getPosition(), markerInfo);
        }
        return hasCluster;
    }

    /**
     * Re-renders the marker already placed for markerInfo's first stop as a cluster pin, with a
     * badge showing the size of markerInfo's stop list. Nothing is drawn if markerMap holds no
     * marker for that stop or the marker has no CustomMapMarker tag.
     */
    @SuppressLint("InflateParams")
    public final void updateClusterMarker(
            DisplayMapFragment.StopMarkerInfo markerInfo, int color, int icon, boolean selected) {
        if (PatchProxy.proxy(
                        new Object[] {markerInfo, color, icon, new Byte(selected ? (byte) 1 : (byte) 0)},
                        this,
                        changeQuickRedirect,
                        false,
                        4117,
                        new Class[] {DisplayMapFragment.StopMarkerInfo.class, int.class, int.class, boolean.class},
                        Void.TYPE)
                .isSupported) {
            return;
        }
        // color is a style resource id used as the theme, so drawables loaded through this wrapper
        // resolve theme attributes to the route's colors.
        ContextThemeWrapper wrapper = new ContextThemeWrapper(context, color);
        View view =
                LayoutInflater.from(wrapper)
                        .inflate(
                                LayoutIds.item_display_map_marker_cluster,
                                null,
                                false);
        CheckedTextView tvIcon = view.findViewById(ViewIds.ct_icon);
        CheckedTextView tvBadge = view.findViewById(ViewIds.ct_badge);
        tvIcon.setBackground(ContextCompat.getDrawable(wrapper, icon));
        tvBadge.setBackground(
                ContextCompat.getDrawable(wrapper, DrawableRes2.ic_pin_order_cluster_badge));
        tvBadge.setText(String.valueOf(markerInfo.getStops().size()));

        BaseStopBean currentStop = markerInfo.getStop();
        Marker marker = markerMap.get(currentStop.getId());
        // Clicks stay enabled unless the marker is not isAllEnabled and the last stop in the
        // cluster is ON_HOLD_OR_DELIVERED. For example, with the last stop delivered and
        // isAllEnabled false, the cluster is disabled.
        BaseStopBean lastStop = markerInfo.getStops().get(markerInfo.getStops().size() - 1);
        if (marker != null) {
            CustomMapMarker customMapMarker = (CustomMapMarker) marker.getTag();
            if (customMapMarker != null) {
                boolean enableClick =
                        customMapMarker.isAllEnabled()
                                || lastStop.getStatus()
                                        != StopStatusEnum.ON_HOLD_OR_DELIVERED.getStopStatus();
                // The new view and stop list replace the marker's content, and makeIcon renders
                // them into the bitmap set as the icon. Without setIcon, the map would keep
                // showing the old pin.
                customMapMarker.setContentView(view);
                customMapMarker.setStopBeans(markerInfo.getStops());
                customMapMarker.setChecked2(selected);
                customMapMarker.setMarkerEnabled(enableClick);
                marker.setIcon(BitmapDescriptorFactory.fromBitmap(customMapMarker.makeIcon()));
            }
        }
    }

    /**
     * Forgets every recorded position, so the next setStopClickListener pass starts clustering
     * from scratch.
     */
    public void clearClusters() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4099, new Class[0],
                        Void.TYPE)
                .isSupported) {
            return;
        }
        clusterByPosition.clear();
    }

    /**
     * Resets all shared state, including context and view, so bindStopListView must be called
     * again before drawing. selectedMarker is left as it is.
     */
    @Override
    public void clearRoutes() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4098, new Class[0],
                        Void.TYPE)
                .isSupported) {
            return;
        }
        context = null;
        view = null;
        routes.clear();
        routeMap.clear();
        routeColors.clear();
        markerMap.clear();
        assignedRouteIds.clear();
        hintShownStopIds.clear();
        clusterByPosition.clear();
    }

    /**
     * Picks the loader from the DeliveryListConfig flag. With sorting enabled, routes come from
     * the map display endpoint; otherwise one route is built from the stop list. Both append to
     * routes, emit that list, and fall back to the per-user cache on failure.
     */
    @Override
    public Single<Result<PagingResp<RouteBean<BaseStopBean>>>> loadRoutes() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4100,
                new Class[0], Single.class);
        if (proxyResult.isSupported) {
            return (Single) proxyResult.result;
        }
        return CDiffManager.getInstance().get(DeliveryListConfig.class).isEnableSort()
                ? loadRemoteRoutes()
                : loadRemoteStops();
    }

    /**
     * Adds every loaded route whose id equals routeId to routeMap, with a later duplicate
     * overwriting an earlier one, then redraws the selected routes in load order. A null routeId
     * selects nothing but still redraws.
     */
    public final void selectRoute(String routeId) {
        if (PatchProxy.proxy(new Object[] {routeId}, this, changeQuickRedirect, false, 4113,
                        new Class[] {String.class}, Void.TYPE)
                .isSupported) {
            return;
        }
        for (RouteBean<BaseStopBean> route : routes) {
            if (routeId != null && routeId.equals(route.getRouteId())) {
                routeMap.put(routeId, route);
            }
        }
        List<RouteBean<BaseStopBean>> routeBeans = filterRoutes(routeMap, routes);
        // Positions recorded before the redraw are dropped so they do not carry over to it.
        clearClusters();
        view.showRoutes(routeBeans);
    }

    /**
     * Drops routeId from the selection and redraws the rest. An id not in routeMap just triggers a
     * redraw.
     */
    public final void removeRoute(String routeId) {
        if (PatchProxy.proxy(new Object[] {routeId}, this, changeQuickRedirect, false, 4114,
                        new Class[] {String.class}, Void.TYPE)
                .isSupported) {
            return;
        }
        routeMap.remove(routeId);
        List<RouteBean<BaseStopBean>> routeBeans = filterRoutes(routeMap, routes);
        clearClusters();
        view.showRoutes(routeBeans);
    }

    /**
     * Selects the clicked marker before deselecting the previous one, so clicking the same marker
     * twice leaves it selected. Markers tagged with a CustomMapMarker consume the click by
     * returning true and may open a dialog. Other markers return false, so the map's default
     * marker handling runs.
     */
    @Override
    public boolean handleMarkerClick(GoogleMap googleMap, Marker marker) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {googleMap, marker}, this,
                changeQuickRedirect, false, 4104, new Class[] {GoogleMap.class, Marker.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        setMarkerSelected(marker, true);
        if (selectedMarker != null && !Objects.equals(selectedMarker.getId(), marker.getId())) {
            setMarkerSelected(selectedMarker, false);
        }
        selectedMarker = marker;

        if (marker.getTag() instanceof CustomMapMarker) {
            CustomMapMarker customMapMarker = (CustomMapMarker) marker.getTag();
            BaseStopBean stop = customMapMarker.getStopBean();
            // && binds tighter than ||, so a dialog opens for any STOP-type stop, or for a non-HUB
            // stop when the marker isAllEnabled. An ORDER on a marker that is not all-enabled
            // opens nothing; a HUB or a null stop never opens one.
            boolean call =
                    stop != null
                            && (stop.getType() != StopTypeEnum.HUB.getStopType()
                                            && customMapMarker.isAllEnabled()
                                    || stop.getType() == StopTypeEnum.STOP.getStopType());
            if (call) {
                // Only StopBean carries a route id. Other stops, and routes with no stored style,
                // get 0.
                Integer color = null;
                if (stop instanceof StopBean) {
                    color = routeColors.get(((StopBean) stop).getRouteId());
                }
                int c = color != null ? color : 0;

                // A marker holding at most one stop shows the single-stop dialog, and a cluster
                // shows the list dialog. An empty or null list shows nothing while the click is
                // still consumed.
                if (customMapMarker.getStopBeanCount() <= 1) {
                    view.showStopDialog(
                            stop,
                            c,
                            dialog -> {
                                if (PatchProxy.proxy(new Object[] {marker, dialog},
                                                this,
                                                changeQuickRedirect,
                                                false,
                                                4132,
                                                new Class[] {Marker.class, DialogInterface.class},
                                                Void.TYPE)
                                        .isSupported) {
                                    return;
                                }
                                // On dismissal the marker is redrawn unselected while
                                // selectedMarker still points to it, so a later click elsewhere
                                // just deselects it again.
                                setMarkerSelected(selectedMarker, false);
                                selectedMarker = marker;
                            });
                } else {
                    List<BaseStopBean> stops = customMapMarker.getStopBeans();
                    if (stops != null && !stops.isEmpty()) {
                        view.showStopListDialog(
                                stops,
                                c,
                                dialog -> {
                                    if (PatchProxy.proxy(new Object[] {marker, dialog},
                                                    this,
                                                    changeQuickRedirect,
                                                    false,
                                                    4131,
                                                    new Class[] {
                                                        Marker.class, DialogInterface.class
                                                    },
                                                    Void.TYPE)
                                            .isSupported) {
                                        return;
                                    }
                                    setMarkerSelected(selectedMarker, false);
                                    selectedMarker = marker;
                                });
                    }
                }
            }
            return true;
        }

        return false;
    }

    /**
     * Configures the map, then fits the camera to every valid origin point and stop of the routes
     * in scope, padded by space_80. With sorting enabled only the selected routes in routeMap
     * count; otherwise all loaded routes do.
     */
    @Override
    public void initMap(GoogleMap googleMap) {
        if (PatchProxy.proxy(new Object[] {googleMap}, this, changeQuickRedirect, false, 4105,
                        new Class[] {GoogleMap.class}, Void.TYPE)
                .isSupported) {
            return;
        }
        googleMap.getUiSettings().setMapToolbarEnabled(false);
        enableMyLocation(googleMap);
        // Zoom levels below 5 are not allowed.
        googleMap.setMinZoomPreference(5);
        // Returning true consumes the button click, so moveToMyLocation replaces the map's own
        // recentering.
        googleMap.setOnMyLocationButtonClickListener(
                () -> {
                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {googleMap},
                            this,
                            changeQuickRedirect,
                            false,
                            4130,
                            new Class[] {GoogleMap.class},
                            Boolean.TYPE);
                    if (proxyResult.isSupported) {
                        return (Boolean) proxyResult.result;
                    }
                    moveToMyLocation(googleMap);
                    return true;
                });
        // builder.build() throws IllegalStateException when no point was included, for example
        // when every coordinate is invalid. That, or any other exception here such as a null
        // context, falls back to centering on the device location.
        try {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();

            Collection<RouteBean<BaseStopBean>> collection =
                    CDiffManager.getInstance().get(DeliveryListConfig.class).isEnableSort()
                            ? routeMap.values()
                            : routes;
            for (RouteBean<BaseStopBean> route : collection) {
                if (LocationUtils.isValidCoordinate(
                        route.getOriginPoint().getLat(), route.getOriginPoint().getLng())) {
                    builder.include(new LatLng(route.getOriginPoint().getLat(), route.getOriginPoint().getLng()));
                }
                for (BaseStopBean stop : route.getStopList()) {
                    if (LocationUtils.isValidCoordinate(stop.getLat(), stop.getLng())) {
                        builder.include(stop.getPosition());
                    }
                }
            }

            googleMap.moveCamera(
                    CameraUpdateFactory.newLatLngBounds(
                            builder.build(),
                            context.getResources().getDimensionPixelOffset(DimenRes.space_80)));
        } catch (Exception e) {
            moveToMyLocation(googleMap);
            Logger2.error("DisplayMapPresenter", "Failed to move camera", e);
        }
        // Called after either path, the bounds fit or the fallback.
        view.moveCameraToStops(googleMap);
    }

    /**
     * Stores the view and adopts it as context only if it is also a Context. A non-Context view
     * leaves the previous context in place, which may be null.
     */
    @Override
    public void bindStopListView(StopListView view) {
        this.view = view;
        if (view instanceof Context) {
            this.context = (Context) view;
        }
    }

    /**
     * Places or updates the marker for one stop. A stop at (0, 0) is not drawn. A stop sharing a
     * position with a same-route order joins the first stop's cluster marker. Any other stop gets
     * its own label marker in its route's style.
     */
    @Override
    public void setStopClickListener(GoogleMap googleMap, DisplayMapFragment.StopMarkerInfo markerInfo) {
        if (PatchProxy.proxy(
                        new Object[] {googleMap, markerInfo},
                        this,
                        changeQuickRedirect,
                        false,
                        4103,
                        new Class[] {GoogleMap.class, DisplayMapFragment.StopMarkerInfo.class},
                        Void.TYPE)
                .isSupported) {
            return;
        }
        boolean highlighted = markerInfo.isHighlighted();
        // Only exactly (0, 0) counts as missing; for example, (0, 103.8) is drawn normally.
        boolean invalidLocation =
                markerInfo.getStop().getLat() == 0 && markerInfo.getStop().getLng() == 0;

        // Stops without coordinates cannot be drawn; they are counted for a hint instead.
        if (invalidLocation) {
            String stopId = markerInfo.getStop().getId();
            // Non-StopBean stops count as closed, and a StopBean counts only when
            // getDeliveryOrderStatus() equals 2. The hint applies only to ORDER-type stops.
            boolean isOrderWithClosedStatus =
                    !(markerInfo.getStop() instanceof StopBean)
                            || ((StopBean) markerInfo.getStop()).getDeliveryOrderStatus() == 2;
            boolean shouldShowHintOnListPage =
                    markerInfo.getStop().getType() == StopTypeEnum.ORDER.getStopType()
                            && isOrderWithClosedStatus;
            Logger2.info(
                    "DisplayMapPresenter",
                    "isNoGeolocationOrder. shouldShowHint:"
                            + shouldShowHintOnListPage
                            + " stop id:"
                            + stopId);
            // updateStopState receives the number of distinct such stops. For example, stops A, B,
            // A produce calls with 1 and 2, and the repeated A is ignored.
            if (shouldShowHintOnListPage && !hintShownStopIds.contains(stopId)) {
                hintShownStopIds.add(stopId);
                view.updateStopState(hintShownStopIds.size(), true);
            }
            return;
        }

        // Must come before the icon and style lookups: a true result switches markerInfo to the
        // first info at this position, which then holds the merged stop list.
        boolean isClusterPosition = updateClusterPosition(markerInfo);
        if (isClusterPosition) {
            DisplayMapFragment.StopMarkerInfo firstMarkerInfo =
                    clusterByPosition.get(markerInfo.getStop().getPosition());
            // The route id is copied onto the incoming stop before it is merged, so each stop in
            // the cluster keeps its own route.
            if (markerInfo.getStop() instanceof StopBean) {
                ((StopBean) markerInfo.getStop()).setRouteId(markerInfo.getRouteId());
            }

            if (firstMarkerInfo != null) {
                firstMarkerInfo.addStop(markerInfo.getStop());
                markerInfo = firstMarkerInfo;
            }
        }

        // Cluster markers take the CLUSTER_ORDER icon from stopIndexMap, and others take the icon
        // for their stop type. A missing entry gives 0.
        Integer iconVal = null;
        if (isClusterPosition) {
            iconVal = markerInfo.getStopIndexMap().get(StopTypeEnum.CLUSTER_ORDER.getStopType());
        } else {
            iconVal = markerInfo.getStopIndexMap().get(markerInfo.getStop().getType());
        }
        int icon = iconVal != null ? iconVal : 0;

        // With sorting on, the style comes from routeColors, which setRouteClickListener fills, so
        // a stop whose route was not yet registered gets 0. With sorting off, every stop uses the
        // FIRST route style.
        Integer color = routeColors.get(markerInfo.getRouteId());
        @StyleRes
        int c =
                CDiffManager.getInstance().get(DeliveryListConfig.class).isEnableSort()
                        ? color != null ? color : 0
                        : RouteColorEnum.FIRST.getRouteStyleId();

        BaseStopBean stop = markerInfo.getStop();
        if (stop instanceof StopBean) {
            ((StopBean) stop).setRouteId(markerInfo.getRouteId());
        }
        int stopType =
                isClusterPosition ? StopTypeEnum.CLUSTER_ORDER.getStopType() : stop.getType();

        // Cluster markers restyle the marker already placed for the first stop at this position
        // instead of adding a new one.
        if (stopType == StopTypeEnum.CLUSTER_ORDER.getStopType()) {
            updateClusterMarker(markerInfo, c, icon, highlighted);
            return;
        }
        // Non-cluster path: a fresh label view and a new marker, recorded in markerMap under the
        // stop id.
        TextView view = createLabelView(stop, c, icon, stopType);
        addMarker(googleMap, context, view, stop, highlighted);
    }

    /**
     * Registers a route for display and draws it. It stores the route in routeMap, fixes its
     * style, draws each encoded polyline, adds a hub marker at a valid origin, and creates the
     * route's chip once.
     */
    @Override
    public void setRouteClickListener(GoogleMap googleMap, DisplayMapFragment.RoutePolylineInfo polylineInfo) {
        if (PatchProxy.proxy(
                        new Object[] {googleMap, polylineInfo},
                        this,
                        changeQuickRedirect,
                        false,
                        4102,
                        new Class[] {GoogleMap.class, DisplayMapFragment.RoutePolylineInfo.class},
                        Void.TYPE)
                .isSupported) {
            return;
        }
        String routeId = polylineInfo.getRoute().getRouteId();
        routeMap.put(routeId, polylineInfo.getRoute());
        Integer color0;
        if (!routeColors.containsKey(routeId)) {
            // The index cycles through five slots of routeIndexMap; for example, route index 7
            // uses slot 2. A missing slot falls back to 0, and a route already in routeColors
            // keeps its earlier style.
            int index = polylineInfo.getIndex() % 5;
            Integer color = polylineInfo.getRouteIndexMap().get(index);
            if (color == null) {
                color = 0;
            }
            routeColors.put(polylineInfo.getRoute().getRouteId(), color);
            color0 = color;
        } else {
            color0 = routeColors.get(routeId);
            if (color0 == null) color0 = 0;
        }

        // The polyline color is the iconTransparent attribute resolved under the route's style.
        @ColorInt int transparent =
                ThemeColorResolver.resolveColorAttr(context, color0, AttrResources.iconTransparent);

        // Each string is decoded with PolyUtil into points and drawn as its own polyline of width
        // space_5.
        for (String encodePoly : polylineInfo.getRoute().getEncodePolyline()) {
            PolylineOptions polylineOptions = new PolylineOptions();
            polylineOptions.color(transparent);
            polylineOptions.width(
                    context.getResources().getDimensionPixelOffset(DimenRes.space_5));
            polylineOptions.addAll(com.google.maps.android.PolyUtil.decode(encodePoly));
            googleMap.addPolyline(polylineOptions);
        }

        // stop only supplies the hub's coordinates and the markerMap key. The label is built from
        // a separate empty StopBean with the hub pin and style 0.
        StopBean stop = new StopBean();
        if (LocationUtils.isValidCoordinate(
                polylineInfo.getRoute().getOriginPoint().getLat(),
                polylineInfo.getRoute().getOriginPoint().getLng())) {
            stop.setLat(polylineInfo.getRoute().getOriginPoint().getLat());
            stop.setLng(polylineInfo.getRoute().getOriginPoint().getLng());

            TextView view =
                    createLabelView(
                            new StopBean(),
                            0,
                            DrawableRes2.ic_pin_hub,
                            StopTypeEnum.HUB.getStopType());
            addMarker(googleMap, context, view, stop, false);
        }
        // Here view is the StopListView field again, since the TextView local ends with the if
        // block. A chip is created only for a route id not yet in assignedRouteIds.
        String assignmentTaskId = polylineInfo.getRoute().getRouteId();
        if (!assignedRouteIds.contains(assignmentTaskId)) {
            assignedRouteIds.add(assignmentTaskId);
            Chip chip = createRouteChip(polylineInfo.getRoute().getRouteId(), color0);
            view.onChipSelected(chip);
        }
    }

    /**
     * Sets the checked state on the marker's CustomMapMarker and re-renders its icon, because the
     * bitmap on the map does not follow the view by itself. A null marker, or one without a tag,
     * is ignored.
     */
    public final void setMarkerSelected(Marker marker, boolean isSelected) {
        if (PatchProxy.proxy(
                        new Object[] {marker, new Byte(isSelected ? (byte) 1 : (byte) 0)},
                        this,
                        changeQuickRedirect,
                        false,
                        4120,
                        new Class[] {Marker.class, boolean.class},
                        Void.TYPE)
                .isSupported) {
            return;
        }
        if (marker != null) {
            CustomMapMarker customMapMarker = (CustomMapMarker) marker.getTag();
            if (customMapMarker != null) {
                customMapMarker.setChecked2(isSelected);
                marker.setIcon(BitmapDescriptorFactory.fromBitmap(customMapMarker.makeIcon()));
            }
        }
    }

    /**
     * Inflates a chip under the route's style showing routeId. It is checked before the listener
     * is attached, so creating it does not call selectRoute.
     */
    @SuppressLint("InflateParams")
    public final Chip createRouteChip(String routeId, @StyleRes int color) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {routeId, color}, this,
                changeQuickRedirect, false, 4112, new Class[] {String.class, int.class}, Chip.class);
        if (proxyResult.isSupported) {
            return (Chip) proxyResult.result;
        }
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(context, color);
        Chip chip =
                (Chip)
                        LayoutInflater.from(contextThemeWrapper)
                                .inflate(
                                        LayoutIds.item_chip_assignment_task,
                                        null,
                                        false);
        chip.setChecked(true);
        chip.setOnCheckedChangeListener(
                (buttonView, isChecked) -> {
                    if (PatchProxy.proxy(
                                    new Object[] {chip, routeId, buttonView,
                                            new Byte(isChecked ? (byte) 1 : (byte) 0)},
                                    this,
                                    changeQuickRedirect,
                                    false,
                                    4125,
                                    new Class[] {
                                        Chip.class, String.class, CompoundButton.class, boolean.class
                                    },
                                    Void.TYPE)
                            .isSupported) {
                        return;
                    }
                    // Checking shows the close icon, uses space_8 end padding and selects the
                    // route. Unchecking hides the icon, uses space_17 and removes the route.
                    chip.setCloseIconVisible(isChecked);
                    if (isChecked) {
                        chip.setTextEndPadding(context.getResources().getDimension(DimenRes.space_8));
                        selectRoute(routeId);
                    } else {
                        chip.setTextEndPadding(context.getResources().getDimension(DimenRes.space_17));
                        removeRoute(routeId);
                    }
                });
        chip.setText(routeId);
        return chip;
    }

    /**
     * Renders labelView into a CustomMapMarker bitmap and adds a marker at the stop's coordinates.
     * The CustomMapMarker is kept as the marker tag so selection and clustering can re-render it
     * later.
     */
    public final void addMarker(
            GoogleMap googleMap,
            Context context,
            TextView labelView,
            BaseStopBean stop,
            boolean isSelected) {
        if (PatchProxy.proxy(
                        new Object[] {googleMap, context, labelView, stop,
                                new Byte(isSelected ? (byte) 1 : (byte) 0)},
                        this,
                        changeQuickRedirect,
                        false,
                        4118,
                        new Class[] {
                            GoogleMap.class, Context.class, TextView.class, BaseStopBean.class, boolean.class
                        },
                        Void.TYPE)
                .isSupported) {
            return;
        }
        CustomMapMarker mapMarker = new CustomMapMarker(context);
        mapMarker.setBackground(null);
        mapMarker.setContentView(labelView);
        mapMarker.setStopBean(stop);
        mapMarker.setChecked2(isSelected);
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(mapMarker.makeIcon()));
        markerOptions.position(new LatLng(stop.getLat(), stop.getLng()));
        Marker marker = googleMap.addMarker(markerOptions);
        marker.setTag(mapMarker);

        // A second stop with the same id overwrites this entry, so updateClusterMarker then finds
        // the newer marker.
        markerMap.put(stop.getId(), marker);
    }

    /**
     * Builds the pin label, resolving the background drawable under the theme style so it takes
     * the route's colors.
     */
    @SuppressLint("InflateParams")
    public final TextView createLabelView(
            BaseStopBean stop, @StyleRes int theme, int background, int mapMarkerType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(
                new Object[] {stop, theme, background, mapMarkerType},
                this,
                changeQuickRedirect,
                false,
                4116,
                new Class[] {BaseStopBean.class, int.class, int.class, int.class},
                TextView.class);
        if (proxyResult.isSupported) {
            return (TextView) proxyResult.result;
        }
        CustomCheckedTextView tvMarker =
                (CustomCheckedTextView)
                        LayoutInflater.from(context)
                                .inflate(LayoutIds.item_display_map_marker, null, false);
        tvMarker.setBackground(
                ContextCompat.getDrawable(
                        new ContextThemeWrapper(context, theme), background));

        // Fires on checked-state changes: checked uses text size space_16 with top padding
        // space_2, unchecked uses space_12 with space_1. It returns early once context has been
        // nulled by clearRoutes.
        tvMarker.setOnCheckedChangeListener(
                (checkedTextView, isChecked) -> {
                    if (PatchProxy.proxy(
                                    new Object[] {checkedTextView,
                                            new Byte(isChecked ? (byte) 1 : (byte) 0)},
                                    this,
                                    changeQuickRedirect,
                                    false,
                                    4124,
                                    new Class[] {
                                        CheckedTextView.class, boolean.class
                                    },
                                    Void.TYPE)
                            .isSupported) {
                        return;
                    }
                    if (isChecked) {
                        if (context == null) {
                            return;
                        }
                        checkedTextView.setTextSize(
                                TypedValue.COMPLEX_UNIT_PX, context.getResources().
                                        getDimensionPixelOffset(DimenRes.space_16));
                        checkedTextView.setPaddingRelative(
                                0,
                                context.getResources().getDimensionPixelOffset(DimenRes.space_2),
                                0,
                                0);
                    } else {
                        if (context == null) {
                            return;
                        }
                        checkedTextView.setTextSize(
                                TypedValue.COMPLEX_UNIT_PX,
                                context.getResources().getDimensionPixelOffset(DimenRes.space_12));
                        checkedTextView.setPaddingRelative(
                                0,
                                context.getResources().getDimensionPixelOffset(DimenRes.space_1),
                                0,
                                0);
                    }
                });

        // STOP-type labels show the stop name, but only when the stop is a StopBean.
        if (mapMarkerType == StopTypeEnum.STOP.getStopType()) {
            tvMarker.setBackground(
                    ContextCompat.getDrawable(
                            new ContextThemeWrapper(context, theme), background));
            if (stop instanceof StopBean) {
                tvMarker.setText(String.valueOf(((StopBean) stop).getStopName()));
            }
        }

        // ON_HOLD_OR_DELIVERED stops get a disabled, empty label whatever their type. This runs
        // last, so it overrides the stop name.
        if (stop.getStatus() == StopStatusEnum.ON_HOLD_OR_DELIVERED.getStopStatus()) {
            tvMarker.setEnabled(false);
            tvMarker.setText("");
        }

        return tvMarker;
    }

    /**
     * Flattens a StopList into one route: orders first, then order groups, then locker groups,
     * with an empty assignment task id. An empty StopList yields a route with no stops.
     */
    public final RouteBean<BaseStopBean> routeFromStopList(StopList stopList) {
        PatchProxyResult proxyResult = PatchProxy.proxy(
                new Object[] {stopList},
                this,
                changeQuickRedirect,
                false,
                4110,
                new Class[] {StopList.class},
                RouteBean.class);
        if (proxyResult.isSupported) {
            return (RouteBean<BaseStopBean>) proxyResult.result;
        }
        RouteBean<BaseStopBean> routeBean = new RouteBean<>();
        routeBean.setStopList(new ArrayList<>());
        routeBean.setAssignmentTaskId("");

        if (!stopList.getOrderList().isEmpty()) {
            routeBean.getStopList().addAll(stopList.getOrderList());
        }
        if (!stopList.getOrderGroupList().isEmpty()) {
            routeBean.getStopList().addAll(stopList.getOrderGroupList());
        }
        if (!stopList.getLockerGroupList().isEmpty()) {
            routeBean.getStopList().addAll(stopList.getLockerGroupList());
        }
        return routeBean;
    }

    @SuppressLint("MissingPermission")
    public final void enableMyLocation(GoogleMap googleMap) {
        if (PatchProxy.proxy(new Object[] {googleMap}, this, changeQuickRedirect, false, 4122,
                        new Class[] {GoogleMap.class}, Void.TYPE)
                .isSupported) {
            return;
        }
        // The location layer is turned on if either fine or coarse location is granted. With
        // neither, it stays off and no permission request is made here.
        if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION")
                        == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(
                                context, "android.permission.ACCESS_COARSE_LOCATION")
                        == PackageManager.PERMISSION_GRANTED) {
            googleMap.setMyLocationEnabled(true);
        }
    }

    /**
     * Animates to the fused provider's last known location when one exists. A null location leaves
     * the camera where it is. The result arrives asynchronously, after this method returns.
     */
    @SuppressLint("MissingPermission")
    public final void moveToMyLocation(GoogleMap googleMap) {
        if (PatchProxy.proxy(new Object[] {googleMap}, this, changeQuickRedirect, false, 4121,
                        new Class[] {GoogleMap.class}, Void.TYPE)
                .isSupported) {
            return;
        }
        com.google.android.gms.location.LocationServices.getFusedLocationProviderClient(context).getLastLocation()
                .addOnSuccessListener(
                        location -> {
                            if (PatchProxy.proxy(new Object[] {googleMap, location},
                                            null,
                                            changeQuickRedirect,
                                            true,
                                            4123,
                                            new Class[] {GoogleMap.class, Location.class},
                                            Void.TYPE)
                                    .isSupported) {
                                return;
                            }
                            if (location != null) {
                                googleMap.animateCamera(
                                        CameraUpdateFactory.newLatLng(
                                                new LatLng(
                                                        location.getLatitude(),
                                                        location.getLongitude())));
                            }
                        });
    }

    /**
     * Keeps the order of routes and the membership of routeMap; for example, routes [A, B, C] with
     * routeMap keys {C, A} give [A, C]. A route loaded twice appears twice.
     */
    public final List<RouteBean<BaseStopBean>> filterRoutes(
            Map<String, RouteBean<BaseStopBean>> routeMap, List<RouteBean<BaseStopBean>> routes) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {routeMap, routes}, this,
                changeQuickRedirect, false, 4115, new Class[] {Map.class, List.class}, List.class);
        if (proxyResult.isSupported) {
            return (List<RouteBean<BaseStopBean>>) proxyResult.result;
        }
        List<RouteBean<BaseStopBean>> result = new ArrayList<>();
        for (RouteBean<BaseStopBean> route : routes) {
            if (routeMap.containsKey(route.getRouteId())) {
                result.add(route);
            }
        }
        return result;
    }

    /**
     * Reads the JSON cached under the current user id and parses it as a list of routes. Any
     * failure, including an unparsable cache, is logged and yields an empty list, as does a null
     * parse result. The same key holds a StopList when loadRemoteStops wrote it last.
     */
    @NonNull
    public final List<RouteBean<StopBean>> loadCachedRoutes() {
        List<RouteBean<StopBean>> routeBeanList;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                4108, new Class[0], List.class);
        if (proxyResult.isSupported) {
            return (List<RouteBean<StopBean>>) proxyResult.result;
        }
        routeBeanList = Collections.emptyList();
        try {
            String key = String.valueOf(AccountManager.getInstance().getUserId());
            String cacheContent = KeyValueCache.getInstance(AppContextHolder.getContext()).getString(key);
            List<RouteBean<StopBean>> routeResponse =
                    JsonUtils.fromJson(
                            cacheContent,
                            new TypeToken<List<RouteBean<StopBean>>>() {}.getType());
            if (routeResponse != null) {
                Logger2.debug("DisplayMapPresenter", "cacheContent:" + routeResponse);
                routeBeanList = routeResponse;
            }
        } catch (Exception e) {
            Logger2.error("DisplayMapPresenter", "Failed to get map cache data from local", e);
        }
        return routeBeanList;
    }

    /**
     * Fetches map routes. On strict success the list is cached as JSON under the user id;
     * otherwise the cache is read instead. Each route is appended to routes, and the emitted
     * Result wraps that shared list, so earlier loads stay in it until clearRoutes.
     */
    public final Single<Result<PagingResp<RouteBean<BaseStopBean>>>> loadRemoteRoutes() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                4107, new Class[0], Single.class);
        if (proxyResult.isSupported) {
            return (Single) proxyResult.result;
        }
        return NetworkServices.getInstance()
                .getDeliveryService()
                .getMapDisplay()
                .map(
                        result -> {
                            PatchProxyResult mapProxyResult = PatchProxy.proxy(new Object[] {result},
                                    this,
                                    changeQuickRedirect,
                                    false,
                                    4129,
                                    new Class[] {Result.class},
                                    Result.class);
                            if (mapProxyResult.isSupported) {
                                return (Result<PagingResp<RouteBean<BaseStopBean>>>) mapProxyResult.result;
                            }
                            List<RouteBean<StopBean>> routeBeanList;
                            if (result.isStrictSuccess()) {
                                // The list is cached before conversion, in the same shape
                                // loadCachedRoutes parses back.
                                routeBeanList = result.data.getList();
                                String key = String.valueOf(AccountManager.getInstance().getUserId());
                                KeyValueCache.getInstance(AppContextHolder.getContext())
                                        .putString(key, JsonUtils.toJson(routeBeanList));
                            } else {
                                routeBeanList = loadCachedRoutes();
                            }
                            for (RouteBean<StopBean> routeBean : routeBeanList) {
                                // RouteBean.from converts each StopBean route to the BaseStopBean
                                // form stored in routes.
                                routes.add(RouteBean.from(routeBean));
                            }
                            Logger2.debug("DisplayMapPresenter", "routes:" + routes);
                            return new Result<>(new PagingResp<>(0, 0, 0, routes), 0, "");
                        })
                .doOnError(
                        t -> {
                            if (PatchProxy.proxy(new Object[] {t},
                                            null,
                                            changeQuickRedirect,
                                            true,
                                            4128,
                                            new Class[] {Throwable.class},
                                            Void.TYPE)
                                    .isSupported) {
                                return;
                            }
                            Logger2.error(
                                    "DisplayMapPresenter", "Failed to get routes from remote.", t);
                        })
                .onErrorResumeNext(
                        new Single<Result<PagingResp<RouteBean<BaseStopBean>>>>() {
                            @Override
                            public void subscribeActual(
                                    SingleObserver<
                                                    ? super Result<
                                                            PagingResp<RouteBean<BaseStopBean>>>>
                                            observer) {

                                // Runs when the request or the mapping above fails. After
                                // doOnError has logged, the cached routes are appended and emitted
                                // as a success, so the error never reaches the subscriber.
                                List<RouteBean<StopBean>> routeBeanList = loadCachedRoutes();
                                for (RouteBean<StopBean> routeBean : routeBeanList) {
                                    routes.add(RouteBean.from(routeBean));
                                }
                                observer.onSuccess(
                                        new Result<>(new PagingResp<>(0, 0, 0, routes), 0, ""));
                            }
                        });
    }

    /**
     * Same cache key as loadCachedRoutes, parsed as a StopList. Failures are logged and give an
     * empty StopList.
     */
    @NonNull
    public final StopList loadCachedStops() {
        StopList stopList;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                4111, new Class[0], StopList.class);
        if (proxyResult.isSupported) {
            return (StopList) proxyResult.result;
        }
        stopList = new StopList();
        try {
            String key = String.valueOf(AccountManager.getInstance().getUserId());
            String cacheContent = KeyValueCache.getInstance(AppContextHolder.getContext()).getString(key);
            StopList stopResponse = JsonUtils.fromJson(cacheContent, StopList.class);
            if (stopResponse != null) {
                Logger2.debug("DisplayMapPresenter", "cacheContent:" + stopResponse);
                stopList = stopResponse;
            }
        } catch (Exception e) {
            Logger2.error("DisplayMapPresenter", "Failed to get map cache data from local", e);
        }
        return stopList;
    }

    /**
     * Fetches the stop list and turns it into one route appended to routes. On strict success the
     * raw StopList is cached under the user id; otherwise the cached one is used.
     */
    public final Single<Result<PagingResp<RouteBean<BaseStopBean>>>> loadRemoteStops() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                4109, new Class[0], Single.class);
        if (proxyResult.isSupported) {
            return (Single) proxyResult.result;
        }
        return NetworkServices.getInstance()
                .getDeliveryService()
                .getStopList()
                .map(
                        result -> {
                            PatchProxyResult mapProxyResult = PatchProxy.proxy(new Object[] {result},
                                    this,
                                    changeQuickRedirect,
                                    false,
                                    4127,
                                    new Class[] {Result.class},
                                    Result.class);
                            if (mapProxyResult.isSupported) {
                                return (Result<PagingResp<RouteBean<BaseStopBean>>>) mapProxyResult.result;
                            }
                            if (result.isStrictSuccess()) {
                                // The raw StopList, not the built route, is cached, so
                                // loadCachedStops can parse it back.
                                routes.add(routeFromStopList(result.data));
                                String key = String.valueOf(AccountManager.getInstance().getUserId());
                                KeyValueCache.getInstance(AppContextHolder.getContext())
                                        .putString(key, JsonUtils.toJson(result.data));
                            } else {
                                routes.add(routeFromStopList(loadCachedStops()));
                            }
                            return new Result<>(new PagingResp<>(0, 0, 0, routes), 0, "");
                        })
                .doOnError(
                        t -> {
                            if (PatchProxy.proxy(new Object[] {t},
                                            null,
                                            changeQuickRedirect,
                                            true,
                                            4126,
                                            new Class[] {Throwable.class},
                                            Void.TYPE)
                                    .isSupported) {
                                return;
                            }
                            Logger2.error(
                                    "DisplayMapPresenter", "Failed to get routes from remote.", t);
                        })
                .onErrorResumeNext(
                        new Single<Result<PagingResp<RouteBean<BaseStopBean>>>>() {
                            @Override
                            public void subscribeActual(
                                    SingleObserver<
                                                    ? super Result<
                                                            PagingResp<RouteBean<BaseStopBean>>>>
                                            observer) {
                                // On failure, a route built from the cache, possibly with no
                                // stops, is appended and emitted as a success.
                                routes.add(routeFromStopList(loadCachedStops()));
                                observer.onSuccess(
                                        new Result<>(new PagingResp<>(0, 0, 0, routes), 0, ""));
                            }
                        });
    }
}
