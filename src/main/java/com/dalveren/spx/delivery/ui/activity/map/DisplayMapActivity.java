/*
 * Shows delivery routes and their stops on a map screen and opens detail popups for tapped stops.
 * onCreate creates the presenter and binds this activity to it as its StopListView. It then loads
 * routes on an io thread, building the icon and style tables first, and on the main thread stores
 * the routes and builds and commits the map fragment. Map events from the fragment are forwarded
 * to the presenter, which calls back into showRoutes, the dialog methods and the hint and chip
 * methods. Every stop popup is inflated from one layout whose views are shown or hidden per stop
 * kind; StopInfo flattens order, group and locker stops for the shared popup.
 */
package com.dalveren.spx.delivery.ui.activity.map;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.material.chip.Chip;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.sc.common.util.NetworkUtils2;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.helper.TrackerEvents;
import com.dalveren.spx.base.map.Location2;
import com.dalveren.spx.base.map.MapNavigationSelectUtil;
import com.dalveren.spx.base.map.Route2;
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity;
import com.dalveren.spx.base.utils.LocationUtils;
import com.dalveren.spx.base.utils.ThemeColorResolver;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.delivery.R;
import com.dalveren.spx.delivery.bean.map.BaseStopBean;
import com.dalveren.spx.delivery.bean.map.LockerStopBean;
import com.dalveren.spx.delivery.bean.map.OrderGroupStopBean;
import com.dalveren.spx.delivery.bean.map.OrderStopBean;
import com.dalveren.spx.delivery.bean.map.RouteBean;
import com.dalveren.spx.delivery.bean.map.StopBean;
import com.dalveren.spx.delivery.constant.RouteColorEnum;
import com.dalveren.spx.delivery.constant.StopStatusEnum;
import com.dalveren.spx.delivery.constant.StopTypeEnum;
import com.dalveren.spx.delivery.contract.RouteMapView;
import com.dalveren.spx.delivery.contract.StopListView;
import com.dalveren.spx.delivery.contract.presenter.map.DisplayMapPresenter;
import com.dalveren.spx.delivery.databinding.ActivityDisplayMapBinding;
import com.dalveren.spx.delivery.diff.DeliveryListConfig;
import com.dalveren.spx.delivery.ui.fragment.map.DisplayMapFragment;
import com.dalveren.spx.delivery.ui.fragment.map.DisplayMapFragmentBuilder;
import com.dalveren.spx.delivery.utils.DeliveryOrderUtils;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the view for the presenter. It owns the map fragment, the lookup tables the fragment
 * draws with, and the two dialogs that onDestroy has to dismiss.
 */
public class DisplayMapActivity extends BaseViewBindingActivity<ActivityDisplayMapBinding> implements
        StopListView {

    /**
     * Maps a route sequence to a route style id. It is filled by initMapStyles and must be set
     * before setupMapFragment hands it to the fragment builder.
     */
    public Map<Integer, Integer> routeStyleIds;
    /**
     * Maps a stop type to its marker icon resource. It is filled by initMapStyles alongside
     * routeStyleIds.
     */
    public Map<Integer, Integer> stopIconRes;
    /**
     * Holds the pin icon help dialog. A new one is created on every title right click, and the
     * field keeps the latest so onDestroy can dismiss it.
     */
    public FluentDialog pinIconDialog;
    /**
     * Holds the most recently built stop popup. Each showStopDialog or showStopListDialog call
     * overwrites it, and onDestroy dismisses whatever it holds if that popup is still showing.
     */
    public FluentDialog stopDialog;
    /**
     * Declared as RouteMapView but assigned a DisplayMapPresenter in onCreate, before any other
     * method here uses it.
     */
    public RouteMapView presenter;
    public DisplayMapFragment mapFragment;
    public DisplayMapFragmentBuilder mapFragmentBuilder;
    /**
     * Stays null until loading finishes. It then holds the loaded list, or an empty list on
     * failure, and showRoutes later replaces it with whatever the presenter passes.
     */
    public List<RouteBean<BaseStopBean>> routes;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is always non-null here because onCreate assigns it first, before any
        // asynchronous work starts.
        presenter.clearRoutes();
        // Showing dialogs are dismissed so they do not outlive the activity window; a null field
        // means that dialog was never created.
        if (pinIconDialog != null && pinIconDialog.isShowing()) {
            pinIconDialog.dismiss();
        }

        if (stopDialog != null && stopDialog.isShowing()) {
            stopDialog.dismiss();
        }
    }

    @Override
    public void onStart() {
        // The begin and end calls bracket the super call, following the same pattern as onCreate,
        // onRestart and onResume.
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        // The no-network hint is set only when the activity starts; nothing shown here refreshes
        // it while the screen stays visible.
        getBinding().clNoNetworkHint.setVisibility(NetworkUtils2.isNetworkConnected(this) ? View.GONE : View.VISIBLE);
        ActivityLifecycleManager.startEnd(this);
    }

    @Override
    public void showRoutes(List<RouteBean<BaseStopBean>> routes) {
        // Stores the routes and gives them to the fragment, then fits the camera around each route
        // origin and each stop that has a usable coordinate.
        this.routes = routes;
        mapFragment.setRoutes(routes);
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (RouteBean<BaseStopBean> route : routes) {
            // Points that fail the coordinate check are left out of the bounds, so they cannot
            // widen the camera area.
            if (LocationUtils.isValidCoordinate(route.getOriginPoint().getLat(),
                    route.getOriginPoint().getLng())) {
                builder.include(new LatLng(route.getOriginPoint().getLat(), route.getOriginPoint().getLng()));
            }
            for (BaseStopBean stop : route.getStopList()) {
                if (LocationUtils.isValidCoordinate(stop.getLat(), stop.getLng())) {
                    builder.include(stop.getPosition());
                }
            }
        }
        // builder.build() throws when no point was included, and newLatLngBounds throws if the map
        // has not been laid out yet. Both failures are caught, logged, and leave the camera where
        // it was. The space_80 padding keeps edge markers clear of the screen border.
        try {
            mapFragment.getMap()
                    .moveCamera(CameraUpdateFactory.newLatLngBounds(
                            builder.build(),
                            getResources().getDimensionPixelOffset(R.dimen.space_80))
                    );
        }catch (Exception e){
            Logger2.error("DisplayMapActivity","Failed to move camera",e);
        }
    }

    @Override
    public void moveCameraToStops(GoogleMap map) {
        // Only restyles the map's built-in my-location button and does not move the camera. It
        // does nothing until the fragment has a view.
        if(mapFragment.getView() != null)
        {
            // The button is found by its tag string. When no view carries that tag, the lookup
            // returns null and nothing changes.
            ImageView locationImg = (ImageView) mapFragment.getView().
                    findViewWithTag("GoogleMapMyLocationButton");
            if (locationImg != null) {
                locationImg.setImageResource(R.drawable.ic_my_location);
                // Fresh RelativeLayout params replace the button's existing ones, so it ends up
                // pinned to the bottom end corner with only the rules and margins set below.
                RelativeLayout.LayoutParams locationImgLp = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                locationImgLp.addRule(RelativeLayout.ALIGN_PARENT_END,
                        RelativeLayout.TRUE);
                locationImgLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,
                        RelativeLayout.TRUE);
                locationImgLp.setMargins(0, 0,
                        getResources().getDimensionPixelOffset(R.dimen.space_12), getResources().getDimensionPixelOffset(R.dimen.space_60));
                locationImg.setLayoutParams(locationImgLp);
            }
        }
    }

    @Override
    public void updateStopState(int cnt, boolean show) {
        // When hidden, the old text is left in place; the text is rebuilt only when the hint is
        // shown.
        getBinding().tvHint.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            // For example, with cnt 3 the formatted sentence contains "3", and highlight colours
            // that "3" in red.
            String text = getResources().getString(R.string.orders_without_geolocation_hint, cnt);
            getBinding().tvHint.setText(ViewUtils.highlight(text, String.valueOf(cnt), Color.RED));
        }
    }

    @Override
    public void onChipSelected(Chip chip) {
        // The chip is appended at the end of the button row. The margin is set after addView
        // because only then does the chip carry the container's params, and the instanceof check
        // skips any other params type.
        getBinding().llBtnContainer.addView(chip);
        if (chip.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) chip.getLayoutParams()).setMarginEnd(getResources().getDimensionPixelOffset(R.dimen.space_12));
        }
    }

    @Override
    public void showStopDialog(BaseStopBean stopBean, int colorIndex,
            DialogInterface.OnDismissListener listener) {
        // The popup is chosen by stop class. A StopBean of type STOP gets the multi-order popup
        // with a view-all link, and any other StopBean gets the single-order popup. Order, group
        // and locker stops share the StopInfo-based popup. Each branch also builds the Route2 that
        // the navigation button uses.
        Route2 route = null;
        if (stopBean instanceof StopBean) {
            if (stopBean.getType() == StopTypeEnum.STOP.getStopType()) {
                stopDialog = createStopWithOrdersDialog((StopBean) stopBean, colorIndex,
                        listener);
                // View-all opens the stop's orders, tinted with the route's primary icon colour
                // resolved from colorIndex.
                stopDialog.bindDismissClick(R.id.cl_view_all, view -> {
                    ViewAllOrdersActivity.startWithStop(this, stopBean,
                            ThemeColorResolver.resolveColorAttr(this, colorIndex, R.attr.iconPrimary));
                });
            } else {
                stopDialog = createStopDialog((StopBean) stopBean, colorIndex, listener);
            }
            StopBean stop = (StopBean) stopBean;
            // StopBean routes are built from the receiver address and a LatLng pair; the other
            // branch passes the latitude and longitude separately.
            route = Route2.RouteFactory.fromPath(new Location2(stop.getReceiverAddress(), stop.getLatLng()));
        } else if (stopBean instanceof OrderStopBean || stopBean instanceof OrderGroupStopBean || stopBean instanceof LockerStopBean) {
            StopInfo stopInfo = buildStopInfo(stopBean);
            stopDialog = createOrderStopDialog(stopInfo);
            // createOrderStopDialog sets no dismiss listener, so it is attached here. The two
            // StopBean builders attach it themselves.
            stopDialog.setOnDismissListener(listener);
            stopDialog.bindDismissClick(R.id.cl_view_all, view -> {
                SimpleOrderDetailActivity.start40(this, stopBean);
            });
            route = Route2.RouteFactory.fromAddressAndLatLng(StopInfo.addressOf(stopInfo), stopBean.getLat(), stopBean.getLng());
        }
        // The route is copied into a final local because the click lambda may only capture
        // effectively final variables.
        final Route2 finalRoute = route;
        // Every branch gets the same navigation handler, which opens the navigation picker for the
        // route and records a tracker event.
        stopDialog.bindDismissClick(R.id.iv_navigation_view, view -> {
            MapNavigationSelectUtil.INSTANCE.forwardNaviMap(this, finalRoute);
            TrackerEvents.trackStopMapNavigate();
        });
        stopDialog.show();
    }

    /**
     * Builds the single-order popup. Its status text comes from DeliveryOrderUtils, and the
     * numeric order status picks a text and background colour pair. Any status not listed keeps
     * the layout's default colours.
     */
    public final FluentDialog createStopDialog(StopBean stopBean, int colorIndex,
            DialogInterface.OnDismissListener listener) {
        FluentDialog stopDialog = new FluentDialog(this, R.layout.dialog_stop_pup_detail,
                ViewGroup.LayoutParams.MATCH_PARENT);
        stopDialog.setViewText(R.id.tv_router_id, stopBean.getRouteId());
        TextView statusBgV = stopDialog.getContentView().findViewById(R.id.tv_status);
        // The cast requires the tv_status background to be a GradientDrawable; setColor then
        // recolours that drawable.
        GradientDrawable background = (GradientDrawable) statusBgV.getBackground();
        statusBgV.setText(DeliveryOrderUtils.getStatusText(this, stopBean.getDeliveryOrderStatus()));
        switch (stopBean.getDeliveryOrderStatus()) {
            case 4:
                statusBgV.setTextColor(getResources().getColor(R.color.color_19BC5C));
                background.setColor(getResources().getColor(R.color.color_EBFCEF));
                break;
            case 2:
                statusBgV.setTextColor(getResources().getColor(R.color.color_3274f7));
                background.setColor(getResources().getColor(R.color.color_f0f7ff));
                break;
            case 3:
                statusBgV.setTextColor(getResources().getColor(R.color.color_FF9900));
                background.setColor(getResources().getColor(R.color.color_fff8db));
                break;
        }
        // The status and order id views are made visible explicitly, whatever their visibility in
        // the layout.
        stopDialog.setViewVisibility(R.id.tv_status, View.VISIBLE);
        stopDialog.setViewVisibility(R.id.tv_order_id, View.VISIBLE);

        stopDialog.setViewText(R.id.tv_order_id, stopBean.getId());
        stopDialog.setViewText(R.id.tv_address, stopBean.getReceiverAddress());
        stopDialog.setOnDismissListener(listener);
        // A dim amount of 0 leaves the map behind the popup undimmed. getWindow can return null,
        // hence the check.
        Window window = stopDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = 0f;
            window.setAttributes(params);
        }
        return stopDialog;
    }

    /**
     * Builds the popup for a STOP-type stop. It shows the stop name and a view-all row whose count
     * is the size of the order list; for example, 5 orders gives the view-all string formatted
     * with 5.
     */
    public final FluentDialog createStopWithOrdersDialog(StopBean stopBean, int colorIndex,
            DialogInterface.OnDismissListener listener) {
        FluentDialog stopDialog = new FluentDialog(this, R.layout.dialog_stop_pup_detail,
                ViewGroup.LayoutParams.MATCH_PARENT);
        stopDialog.setViewText(R.id.tv_router_id, stopBean.getRouteId());
        TextView statusBgV = stopDialog.getContentView().findViewById(R.id.tv_status);
        GradientDrawable background = (GradientDrawable) statusBgV.getBackground();

        stopDialog.setViewText(R.id.tv_stop_name,
                getString(R.string.stop_sequence, stopBean.getStopName()));
        stopDialog.setViewVisibility(R.id.v_stop_divider, View.VISIBLE);
        stopDialog.setViewVisibility(R.id.tv_stop_name, View.VISIBLE);
        stopDialog.setViewVisibility(R.id.tv_status, View.VISIBLE);
        stopDialog.setViewVisibility(R.id.v_divider, View.VISIBLE);
        stopDialog.setViewVisibility(R.id.cl_view_all, View.VISIBLE);
        stopDialog.setViewText(R.id.tv_view_all,
                getResources().getString(R.string.view_all_orders_amount_new, stopBean.getDeliveryOrderBeanList().size()));

        // The status is two-way: DELIVERING gets the blue pair, and every other stop status shares
        // the grey on-hold-or-delivered label.
        if (stopBean.getStatus() == StopStatusEnum.DELIVERING.getStopStatus()) {
            stopDialog.setViewText(R.id.tv_status,
                    getResources().getString(R.string.tag_delivering_orders));
            statusBgV.setTextColor(getResources().getColor(R.color.color_3274f7));
            background.setColor(getResources().getColor(R.color.color_f0f7ff));
        } else {
            stopDialog.setViewText(R.id.tv_status,
                    getResources().getString(R.string.tag_on_hold_or_delivered));
            statusBgV.setTextColor(getResources().getColor(R.color.color_97A0AD));
            background.setColor(getResources().getColor(R.color.color_f6f7f8));
        }

        stopDialog.setViewText(R.id.tv_address, stopBean.getReceiverAddress());
        stopDialog.setOnDismissListener(listener);
        Window window = stopDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = 0f;
            window.setAttributes(params);
        }
        return stopDialog;
    }

    // Create common dialog for order/locker/service stops
    public final FluentDialog createOrderStopDialog(StopInfo entry) {
        // Service point and locker stops show the header row and hide the order id line. The phone
        // row appears only for ORDER stops in either of the two phone regions.
        boolean isOtherStopType = entry.getStopType() == StopTypeEnum.SERVICE_POINT.getStopType() || entry.getStopType() == StopTypeEnum.LOCKER.getStopType();
        boolean showPhone =
                entry.getStopType() == StopTypeEnum.ORDER.getStopType() && (AppEnvironment.isFirstPhoneRegion() || AppEnvironment.isSecondPhoneRegion());
        // tv_router_id receives orderId, which for group and locker stops holds the group or
        // locker name. The view-all divider and row follow viewAllVisible, and only locker stops
        // show tv_order_type.
        FluentDialog stopDialog = new FluentDialog(this, R.layout.dialog_stop_pup_detail,
                ViewGroup.LayoutParams.MATCH_PARENT)
                .setViewVisibility(R.id.ll_header, isOtherStopType ? View.VISIBLE : View.GONE)
                .setViewText(R.id.tv_router_id, entry.getOrderId())
                .setViewVisibility(R.id.tv_order_id, isOtherStopType ? View.GONE : View.VISIBLE)
                .setViewText(R.id.tv_order_id, entry.getOrderId())
                .setViewVisibility(R.id.tv_order_type, entry.getStopType() == StopTypeEnum.LOCKER.getStopType() ? View.VISIBLE : View.GONE)
                .setViewVisibility(R.id.tv_phone_number, showPhone ? View.VISIBLE : View.GONE)
                .setViewVisibility(R.id.iv_phone, showPhone ? View.VISIBLE : View.GONE)
                .setViewText(R.id.tv_phone_number, entry.getMaskedPhone())
                .setViewVisibility(R.id.v_divider, entry.isViewAllVisible() ? View.VISIBLE : View.GONE)
                .setViewVisibility(R.id.cl_view_all, entry.isViewAllVisible() ? View.VISIBLE : View.GONE)
                .setViewText(R.id.tv_view_all, entry.getViewAllText());
        stopDialog.setViewText(R.id.tv_address, entry.getAddress());
        // The window is undimmed here as in the other popup builders.
        Window window = stopDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = 0f;
            window.setAttributes(params);
        }
        return stopDialog;
    }

    /**
     * Copies the display fields from one of three bean kinds. Any other kind returns a StopInfo
     * with null strings, type 0 and view-all hidden.
     */
    public final StopInfo buildStopInfo(BaseStopBean stopBean) {
        StopInfo stopInfo = new StopInfo();
        if (stopBean instanceof OrderStopBean) {
            OrderStopBean stop = (OrderStopBean) stopBean;
            stopInfo.setOrderId(stop.getDeliveryOrder().getOrderId());
            // Only the last three characters of the phone are kept. For example, "0812345678"
            // becomes "**** 678", and a phone shorter than three characters becomes "**** " alone.
            String rawPhone = stop.getDeliveryOrder().getPhoneNumber();
            String phone = rawPhone.length() >= 3
                    ? "**** " + rawPhone.substring(rawPhone.length() - 3)
                    : "**** ";
            stopInfo.setMaskedPhone(phone);
            stopInfo.setAddress(stop.getDeliveryOrder().getReceiverAddress());
            // Order stops leave viewAllVisible false; only buildGroupStopInfo turns it on for
            // them.
            stopInfo.setStopType(stopBean.getType());
        } else if (stopBean instanceof OrderGroupStopBean) {
            OrderGroupStopBean stop = (OrderGroupStopBean) stopBean;
            // The group name goes into orderId so that it fills the header line, and the view-all
            // text is formatted with the group's to-do order count.
            stopInfo.setOrderId(stop.getDeliveryGroupOrder().getGroupName());
            stopInfo.setAddress(stop.getDeliveryGroupOrder().getReceiverAddress());
            stopInfo.setViewAllText(getString(R.string.service_point_view_all_orders_tos,
                    stop.getDeliveryGroupOrder().getTodoOrders()));
            stopInfo.setStopType(stopBean.getType());
            stopInfo.setViewAllVisible(true);
        } else if (stopBean instanceof LockerStopBean) {
            LockerStopBean stop = (LockerStopBean) stopBean;
            // Lockers use the same fields as groups: the locker name stands in the orderId slot,
            // and the view-all count uses the to-do delivery orders.
            stopInfo.setOrderId(stop.getDeliveryLockerGroup().getLockerName());
            stopInfo.setAddress(stop.getDeliveryLockerGroup().getReceiverAddress());
            stopInfo.setViewAllText(getString(R.string.locker_view_all_delivery_orders,
                    stop.getDeliveryLockerGroup().getTodoDeliveryOrders()));
            stopInfo.setStopType(stopBean.getType());
            stopInfo.setViewAllVisible(true);
        }
        return stopInfo;
    }

    /**
     * Uses the first stop's info only when that stop is an OrderStopBean, then adds a view-all row
     * counting the whole list. For example, 4 stops give the view-all string formatted with 4. An
     * empty list, or one whose first element is another kind, yields a blank StopInfo.
     */
    public final StopInfo buildGroupStopInfo(@NonNull List<BaseStopBean> list) {
        StopInfo stopInfo = new StopInfo();
        if (!list.isEmpty() && list.get(0) instanceof OrderStopBean) {
            stopInfo = buildStopInfo(((OrderStopBean) list.get(0)));
            stopInfo.setViewAllVisible(true);
            stopInfo.setViewAllText(
                    getString(R.string.view_all_orders_amount_new, list.size()));
        }
        return stopInfo;
    }

    /**
     * Runs inside Single.defer on the io scheduler before loadRoutes, so both tables are filled
     * before setupMapFragment reads them on the main thread. The initial capacities match the 5
     * and 6 entries put in.
     */
    public final void initMapStyles() {
        // init map point icon & colors
        routeStyleIds = new HashMap<>(5);
        routeStyleIds.put(RouteColorEnum.FIRST.getRouteSequence(),
                RouteColorEnum.FIRST.getRouteStyleId());
        routeStyleIds.put(RouteColorEnum.SECOND.getRouteSequence(),
                RouteColorEnum.SECOND.getRouteStyleId());
        routeStyleIds.put(RouteColorEnum.THIRD.getRouteSequence(),
                RouteColorEnum.THIRD.getRouteStyleId());
        routeStyleIds.put(RouteColorEnum.FORTH.getRouteSequence(),
                RouteColorEnum.FORTH.getRouteStyleId());
        routeStyleIds.put(RouteColorEnum.FIFTH.getRouteSequence(),
                RouteColorEnum.FIFTH.getRouteStyleId());

        stopIconRes = new HashMap<>(6);
        stopIconRes.put(StopTypeEnum.HUB.getStopType(), StopTypeEnum.HUB.getStopIconRes());
        stopIconRes.put(StopTypeEnum.STOP.getStopType(), StopTypeEnum.STOP.getStopIconRes());
        stopIconRes.put(StopTypeEnum.ORDER.getStopType(), StopTypeEnum.ORDER.getStopIconRes());
        stopIconRes.put(StopTypeEnum.CLUSTER_ORDER.getStopType(),
                StopTypeEnum.CLUSTER_ORDER.getStopIconRes());
        stopIconRes.put(StopTypeEnum.SERVICE_POINT.getStopType(),
                StopTypeEnum.SERVICE_POINT.getStopIconRes());
        stopIconRes.put(StopTypeEnum.LOCKER.getStopType(),
                StopTypeEnum.LOCKER.getStopIconRes());
    }

    /**
     * Must run after initMapStyles and after routes is set, because the builder takes both here.
     * Polyline, marker, marker click and map-ready events are all forwarded to the presenter.
     */
    public final void setupMapFragment() {
        DisplayMapFragmentBuilder mapFragmentBuilder = new DisplayMapFragmentBuilder();
        mapFragmentBuilder.stopIndexMap(stopIconRes);
        mapFragmentBuilder.routeIndexMap(routeStyleIds);
        mapFragmentBuilder.routes(routes);
        // Polylines are forced on first and switched off below when the remote config reports them
        // unsupported; the same flag picks the help dialog layout.
        mapFragmentBuilder.forcePolyline(true);
        mapFragmentBuilder.highlightStops(false);
        mapFragmentBuilder.polylineListener(
                (googleMap, routePolylineInfo) -> presenter.setRouteClickListener(googleMap,
                        routePolylineInfo));
        mapFragmentBuilder.markerListener(
                (googleMap, stopMarkerInfo) -> presenter.setStopClickListener(googleMap,
                        stopMarkerInfo));
        mapFragmentBuilder.markerClickListener(
                (googleMap, marker) -> presenter.handleMarkerClick(googleMap, marker));
        mapFragmentBuilder.mapReadyListener(
                (googleMap) -> presenter.initMap(googleMap));

        // The local builder shadows the field. The field is set to the same object, so the later
        // forcePolyline(false) still applies before build.
        this.mapFragmentBuilder = mapFragmentBuilder;
        if (!CDiffManager.getInstance().get(DeliveryListConfig.class).isPolylineSupported()) {
            this.mapFragmentBuilder.forcePolyline(false);
        }
        mapFragment = mapFragmentBuilder.build();
        // This runs from an asynchronous callback that may fire after the activity state is saved,
        // and commitAllowingStateLoss avoids the exception a plain commit would throw then.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, mapFragment)
                .commitAllowingStateLoss();

        // delay show map after the root elements layout done.
        getBinding().getRoot().post(() -> mapFragment.loadMap());

        // Each click builds a new help dialog with the polyline-supported layout or the alternate
        // one, and confirm dismisses it.
        getBinding().commonTitle.setOnRightClickListener(view -> {
            int introductionDialogId = CDiffManager
                    .getInstance()
                    .get(DeliveryListConfig.class)
                    .isPolylineSupported() ? R.layout.dialog_pin_icon_introduction
                    : R.layout.dialog_pin_icon_introduction_for_sea_region;
            pinIconDialog = new FluentDialog(this, introductionDialogId)
                    .bindDismissClick(R.id.tv_confirm, v -> {
                        pinIconDialog.dismiss();
                    });
            pinIconDialog.show();
        });
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        // The presenter is created and bound before loading starts, so its callbacks can already
        // reach this view.
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        presenter = new DisplayMapPresenter();
        presenter.bindStopListView(this);

        // Single.defer delays initMapStyles and loadRoutes until subscription, so both run on the
        // io scheduler rather than on the main thread inside onCreate. The subscription is
        // registered through addDisposables.
        addDisposables(
                Single.defer(() -> {
                    initMapStyles();
                    return presenter.loadRoutes();
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(result -> {
                            // Any result that is not a strict success gives an empty list, so the
                            // map fragment is still built, just without routes.
                            if (result.isStrictSuccess()) {
                                routes = result.data.getList();
                            } else {
                                routes = new ArrayList<>();
                            }
                            setupMapFragment();
                        }));
        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public void showStopListDialog(List<BaseStopBean> stopBeanList, int colorIndex,
            DialogInterface.OnDismissListener listener) {
        // A null or empty list shows an error toast and opens no popup.
        if (stopBeanList == null || stopBeanList.isEmpty()) {
            ToastUtils.showShortToast(R.string.error_msg_error);
            return;
        }

        // The first stop decides the popup kind, while the whole list is passed on to view-all and
        // counted.
        BaseStopBean stopBean = stopBeanList.get(0);
        Route2 route = null;
        if (stopBean instanceof StopBean) {
            StopBean stop = ((StopBean) stopBean);
            // The single-order popup is reused, with a view-all row added that shows the list size
            // and opens every stop in the route's colour.
            stopDialog = createStopDialog(stop, colorIndex, listener);
            stopDialog.setViewVisibility(R.id.v_divider, View.VISIBLE)
                    .setViewVisibility(R.id.cl_view_all, View.VISIBLE)
                    .setViewText(R.id.tv_view_all,
                            getResources().getString(R.string.view_all_orders_amount_new, stopBeanList.size()))
                    .bindDismissClick(R.id.cl_view_all, view -> ViewAllOrdersActivity.Companion
                            .startWithStopList(this,
                                    stopBeanList, ThemeColorResolver.resolveColorAttr(this, colorIndex, R.attr.iconPrimary)));
            route = Route2.RouteFactory.fromAddressAndLatLng(stop.getReceiverAddress(), stop.getLat(),
                    stop.getLng());
        } else if (stopBean instanceof OrderStopBean) {
            // Order stops use the grouped StopInfo, and their view-all opens the list in black
            // instead of a route colour.
            StopInfo stopInfo = buildGroupStopInfo(stopBeanList);
            stopDialog = createOrderStopDialog(stopInfo);
            stopDialog.setOnDismissListener(listener);
            stopDialog.bindDismissClick(R.id.cl_view_all, view -> {
                ViewAllOrdersActivity.Companion.startWithStopList(this, stopBeanList, Color.BLACK);
            });
            route = Route2.RouteFactory.fromAddressAndLatLng(StopInfo.addressOf(stopInfo), stopBean.getLat(), stopBean.getLng());
        }

        final Route2 finalRoute = route;
        // Navigation is bound as in showStopDialog, but no tracker event is recorded here.
        stopDialog.bindDismissClick(R.id.iv_navigation_view,
                view -> MapNavigationSelectUtil.INSTANCE.forwardNaviMap(this, finalRoute));
        stopDialog.show();
    }

    @Override
    public void onRestart() {
        // The begin and end calls bracket super.onRestart as in the other lifecycle methods.
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onResume() {
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }

    /**
     * A plain holder for the fields the shared popup shows. buildStopInfo and buildGroupStopInfo
     * fill it, and createOrderStopDialog reads it.
     */
    public static class StopInfo {
        public String orderId;
        public String address;
        public String maskedPhone;
        public int stopType;
        public String viewAllText;
        public boolean viewAllVisible;

        /**
         * A static form of getAddress, used where the route is built from a StopInfo.
         */
        public static String addressOf(StopInfo s) {
            return s.address;
        }

        public String getAddress() {
            return address;
        }

        public String getViewAllText() {
            return viewAllText;
        }

        public String getMaskedPhone() {
            return maskedPhone;
        }

        public int getStopType() {
            return stopType;
        }

        public String getOrderId() {
            return orderId;
        }

        public boolean isViewAllVisible() {
            return viewAllVisible;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setViewAllVisible(boolean viewAllVisible) {
            this.viewAllVisible = viewAllVisible;
        }

        public void setViewAllText(String viewAllText) {
            this.viewAllText = viewAllText;
        }

        public void setMaskedPhone(String maskedPhone) {
            this.maskedPhone = maskedPhone;
        }

        public void setStopType(int stopType) {
            this.stopType = stopType;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

    }
}
