/*
 * Shows the delivery groups held by SmartSortManager on a map, one route per group, and opens
 * detail cards for tapped stops. onCreate turns the sorted groups into routes of stop beans and
 * gives them to a DisplayMapPresenter2, which is bound back to this activity as its StopListView.
 * It then builds a DisplayMapFragment whose map-ready, marker and polyline callbacks all forward
 * to that presenter. The StopListView callbacks implemented here refit the camera to the routes,
 * show the missing-geolocation hint, add filter chips and turn stops into GroupCardDetailParam
 * cards inside a GroupInfoDialogFragment. routes, presenter and routeColorMap must all be set
 * before setupMap runs, because the builder and its listener lambdas read them.
 */
package com.dalveren.spx.delivery.ui.activity.map;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.material.chip.Chip;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.util.NetworkUtils2;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.bean.delivery.DeliveryLockerGroupBean;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderGroupBean;
import com.dalveren.spx.base.bean.delivery.ExpressDisplayBean;
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity;
import com.dalveren.spx.base.utils.LocationUtils;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.delivery.DeliveryStringIds;
import com.dalveren.spx.delivery.DimenRes;
import com.dalveren.spx.delivery.DrawableRes2;
import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.delivery.bean.map.BaseStopBean;
import com.dalveren.spx.delivery.bean.map.GroupCardDetailParam;
import com.dalveren.spx.delivery.bean.map.LockerStopBean;
import com.dalveren.spx.delivery.bean.map.OrderGroupStopBean;
import com.dalveren.spx.delivery.bean.map.OrderStopBean;
import com.dalveren.spx.delivery.bean.map.RouteBean;
import com.dalveren.spx.delivery.constant.RouteColorEnum;
import com.dalveren.spx.delivery.contract.RouteMapView;
import com.dalveren.spx.delivery.contract.StopListView;
import com.dalveren.spx.delivery.contract.presenter.map.DisplayMapPresenter2;
import com.dalveren.spx.delivery.databinding.ActivityGroupOrderDisplayMapBinding;
import com.dalveren.spx.delivery.sort.SmartSortManager;
import com.dalveren.spx.delivery.sort.bean.SmartSequenceGroupBean;
import com.dalveren.spx.delivery.ui.fragment.map.DisplayMapFragment;
import com.dalveren.spx.delivery.ui.fragment.map.DisplayMapFragmentBuilder;
import com.dalveren.spx.delivery.ui.fragment.map.groupmap.GroupInfoDialogFragment;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupDisplayMapActivity extends BaseViewBindingActivity<ActivityGroupOrderDisplayMapBinding> implements StopListView {
    public DisplayMapFragmentBuilder mapFragmentBuilder;
    public DisplayMapFragment mapFragment;
    /**
     * Declared as RouteMapView but always created as DisplayMapPresenter2 in onCreate; every map
     * callback reaches it through the lambdas set in setupMap, and onDestroy clears its routes.
     */
    public RouteMapView presenter;
    public FluentDialog dialog;
    /**
     * Route sequence to route style id, filled by initRouteColors and handed to the map fragment
     * builder as its route index map.
     */
    public Map<Integer, Integer> routeColorMap;
    /**
     * Built once in onCreate, then shared by the presenter and the map fragment; showRoutes
     * replaces it with whatever list the presenter passes back.
     */
    public List<RouteBean<BaseStopBean>> routes;
    /**
     * Most recent group info dialog from either stop dialog callback, kept only so onDestroy can
     * dismiss it.
     */
    public DialogFragment dialogFragment;

    /**
     * Carries no extras, because the route data is read from the SmartSortManager singleton in
     * onCreate.
     */
    public static void launch(@NonNull Context context) {
        Intent intent = new Intent(context, GroupDisplayMapActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);

        // Order matters: routes must exist before the presenter is built from them, and
        // initRouteColors must run before setupMap so the builder receives a filled map rather
        // than null.
        routes = buildRoutes();
        presenter = new DisplayMapPresenter2(routes);
        presenter.bindStopListView(this);

        initRouteColors();

        setupMap();

        ActivityLifecycleManager.createEnd(this);
    }

    /**
     * Registers fourteen entries, SIXTH through NINETEENTH, which matches the initial capacity of
     * 14; sequences of other enum constants get no entry in this map.
     */
    public final void initRouteColors() {
        routeColorMap = new HashMap<>(14);
        routeColorMap.put(RouteColorEnum.SIXTH.getRouteSequence(), RouteColorEnum.SIXTH.getRouteStyleId());
        routeColorMap.put(RouteColorEnum.SEVENTH.getRouteSequence(), RouteColorEnum.SEVENTH.getRouteStyleId());
        routeColorMap.put(RouteColorEnum.EIGHTH.getRouteSequence(), RouteColorEnum.EIGHTH.getRouteStyleId());
        routeColorMap.put(RouteColorEnum.NINTH.getRouteSequence(), RouteColorEnum.NINTH.getRouteStyleId());
        routeColorMap.put(RouteColorEnum.TENTH.getRouteSequence(), RouteColorEnum.TENTH.getRouteStyleId());
        routeColorMap.put(RouteColorEnum.ELEVENTH.getRouteSequence(), RouteColorEnum.ELEVENTH.getRouteStyleId());
        routeColorMap.put(RouteColorEnum.TWELFTH.getRouteSequence(), RouteColorEnum.TWELFTH.getRouteStyleId());
        routeColorMap.put(RouteColorEnum.THIRTEENTH.getRouteSequence(), RouteColorEnum.THIRTEENTH.getRouteStyleId());
        routeColorMap.put(RouteColorEnum.FOURTEENTH.getRouteSequence(), RouteColorEnum.FOURTEENTH.getRouteStyleId());
        routeColorMap.put(RouteColorEnum.FIFTEENTH.getRouteSequence(), RouteColorEnum.FIFTEENTH.getRouteStyleId());
        routeColorMap.put(RouteColorEnum.SIXTEENTH.getRouteSequence(), RouteColorEnum.SIXTEENTH.getRouteStyleId());
        routeColorMap.put(RouteColorEnum.SEVENTEENTH.getRouteSequence(), RouteColorEnum.SEVENTEENTH.getRouteStyleId());
        routeColorMap.put(RouteColorEnum.EIGHTEENTH.getRouteSequence(), RouteColorEnum.EIGHTEENTH.getRouteStyleId());
        routeColorMap.put(RouteColorEnum.NINETEENTH.getRouteSequence(), RouteColorEnum.NINETEENTH.getRouteStyleId());
    }

    public final void setupMap() {
        mapFragmentBuilder = new DisplayMapFragmentBuilder();
        mapFragmentBuilder.routeIndexMap(routeColorMap);
        mapFragmentBuilder.routes(routes);
        mapFragmentBuilder.forcePolyline(false);
        mapFragmentBuilder.highlightStops(false);
        // The lambdas read the presenter field when they fire, so presenter must already be
        // assigned, as onCreate does before calling setupMap.
        mapFragmentBuilder.polylineListener((googleMap, polylineInfo) -> presenter.setRouteClickListener(googleMap, polylineInfo));
        mapFragmentBuilder.markerListener((googleMap, markerInfo) -> presenter.setStopClickListener(googleMap, markerInfo));
        mapFragmentBuilder.markerClickListener((googleMap, marker) -> presenter.handleMarkerClick(googleMap, marker));
        mapFragmentBuilder.mapReadyListener(googleMap -> presenter.initMap(googleMap));
        mapFragment = mapFragmentBuilder.build();

        // commitAllowingStateLoss avoids an IllegalStateException if the activity's state has
        // already been saved, at the price that the transaction may not be restored with that
        // state.
        getSupportFragmentManager().beginTransaction().replace(ViewIds.container, mapFragment).commitAllowingStateLoss();

        // Posted rather than called directly, so loadMap runs after onCreate returns instead of
        // inside it, before the queued fragment transaction above has been carried out.
        getBinding().getRoot().post(() -> {
            mapFragment.loadMap();
        });

        getBinding().commonTitle.setShowRightImage(true);
        // Each tap on the right title icon builds a new pin-icon introduction dialog and stores it
        // in dialog; its confirm button dismisses it, and onDestroy dismisses the latest one if it
        // is still showing.
        getBinding().commonTitle.setOnRightClickListener(view -> {
            int layoutId = LayoutIds.dialog_pin_icon_introduction_for_smart_sequence;
            dialog = new FluentDialog(this, layoutId)
                    .bindDismissClick(ViewIds.tv_confirm, view1 -> dialog.dismiss());
            dialog.show();
        });
    }

    @Override
    public void onStart() {
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        // The no-network banner is decided once per onStart; nothing here updates it while the
        // activity stays visible.
        getBinding().clNoNetworkHint.setVisibility(NetworkUtils2.isNetworkConnected(this) ? View.GONE : View.VISIBLE);
        ActivityLifecycleManager.startEnd(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each cleanup is null-guarded because the dialogs only exist after user taps, and
        // presenter is only null if onCreate did not reach its assignment.
        if (presenter != null) {
            presenter.clearRoutes();
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (dialogFragment != null) {
            dialogFragment.dismissAllowingStateLoss();
        }
    }

    /**
     * 构造所有路线，以及每条路线的点位列表
     */
    @NonNull
    public final List<RouteBean<BaseStopBean>> buildRoutes() {
        // A null or empty group list gives an empty route list, so the presenter and map start
        // with no routes.
        List<SmartSequenceGroupBean> groupBeans = SmartSortManager.instance.getGroupList();
        if (StringCheckUtil.isCollectionEmpty(groupBeans)) {
            return new ArrayList<>();
        }

        List<RouteBean<BaseStopBean>> routeBeans = new ArrayList<>();
        for (SmartSequenceGroupBean groupBean : groupBeans) {
            List<ExpressDisplayBean> displayOrders = groupBean.getOrders();
            RouteBean<BaseStopBean> routeBean = new RouteBean<>();
            routeBean.setGroupName(groupBean.getDisplayGroupName());
            // Group sequence is zero-based but displayed routes count from 1, so sequence 0
            // becomes 1 and 4 becomes 5.
            routeBean.setGroupSequence(groupBean.getSequence() + 1);  //从1开始
            // The id is read from the new RouteBean itself before its stops are built, so every
            // stop is tagged with the route that will hold it.
            routeBean.setStopList(buildStopList(displayOrders, routeBean.getRouteId()));
            routeBeans.add(routeBean);
        }

        return routeBeans;
    }

    /**
     * 把ExpressDisplayBean 包装为BaseStopBean
     *
     * @param displayBeans ExpressDisplayBean 类型的包裹
     * @param routeId      所属路线id
     * @return List<BaseStopBean>  stop类型的列表
     */
    @NonNull
    public final List<BaseStopBean> buildStopList(List<ExpressDisplayBean> displayBeans,
                                                  @NonNull String routeId) {
        if (StringCheckUtil.isCollectionEmpty(displayBeans)) {
            return new ArrayList<>();
        }

        List<BaseStopBean> baseStopBeans = new ArrayList<>();
        BaseStopBean stopBean;
        // The index numbers only stops that are kept: for a locker group, an unrecognised bean and
        // a plain order, the stops get 1 and 2 and the unrecognised bean is dropped without using
        // a number.
        int index = 1;
        for (ExpressDisplayBean displayBean : displayBeans) {
            // Types are tested in this order: locker group, then merged order group, then single
            // order; each becomes the matching stop type at the bean's final coordinates.
            if (displayBean instanceof DeliveryLockerGroupBean) {
                //智能柜
                stopBean = new LockerStopBean(displayBean.getFinalGeoLat(), displayBean.getFinalGeoLng(), ((DeliveryLockerGroupBean) displayBean), index++);
                stopBean.setRouteId(routeId);
                baseStopBeans.add(stopBean);
            } else if (displayBean instanceof DeliveryOrderGroupBean) {
                //合并包裹
                stopBean = new OrderGroupStopBean(displayBean.getFinalGeoLat(), displayBean.getFinalGeoLng(), ((DeliveryOrderGroupBean) displayBean), index++);
                stopBean.setRouteId(routeId);
                baseStopBeans.add(stopBean);
            } else if (displayBean instanceof DeliveryOrderBean) {
                //普通包裹
                stopBean = new OrderStopBean(displayBean.getFinalGeoLat(), displayBean.getFinalGeoLng(), ((DeliveryOrderBean) displayBean), index++);
                stopBean.setRouteId(routeId);
                baseStopBeans.add(stopBean);
            }
        }

        return baseStopBeans;
    }

    /**
     * One card per stop, in the same order as the stop list; an empty list gives an empty card
     * list.
     */
    public final ArrayList<GroupCardDetailParam> buildCardDetailParams(@NonNull List<BaseStopBean> stopList) {
        ArrayList<GroupCardDetailParam> detailParams = new ArrayList<>();
        for (BaseStopBean stopBean : stopList) {
            detailParams.add(buildCardDetailParam(stopBean));
        }

        return detailParams;
    }

    public final GroupCardDetailParam buildCardDetailParam(@NonNull BaseStopBean stopBean) {
        GroupCardDetailParam detailParam = new GroupCardDetailParam();
        detailParam.setStopBean(stopBean);
        if (stopBean instanceof OrderStopBean) {
            OrderStopBean orderStopBean = ((OrderStopBean) stopBean);
            // The card's group name is filled with the stop's route id.
            detailParam.setGroupName(orderStopBean.getRouteId());
            detailParam.setTitle(orderStopBean.getDeliveryOrder().getOrderId());
            String receiverNumber = orderStopBean.getDeliveryOrder().getPhoneNumber();
            // Only the last three digits are shown, so 0123456789 becomes "**** 789"; a number
            // shorter than three characters shows just "**** ".
            String mobileNumber = receiverNumber.length() >= 3 ? "**** " + receiverNumber.substring(receiverNumber.length() - 3) : "**** ";
            detailParam.setPhoneNumber(mobileNumber);
            detailParam.setAddress(orderStopBean.getDeliveryOrder().getReceiverAddress());
            detailParam.setStopType(orderStopBean.getType());
        } else if (stopBean instanceof OrderGroupStopBean) {
            OrderGroupStopBean groupStopBean = ((OrderGroupStopBean) stopBean);
            detailParam.setGroupName(groupStopBean.getRouteId());
            detailParam.setTitle(groupStopBean.getDeliveryGroupOrder().getGroupName());
            detailParam.setAddress(groupStopBean.getDeliveryGroupOrder().getReceiverAddress());
            // Merged groups show their to-do order count through a formatted string resource
            // instead of a phone number.
            String orderCount = this.getString(DeliveryStringIds.unit_format_dos, groupStopBean.getDeliveryGroupOrder().getTodoOrders());
            detailParam.setOrderAmount(orderCount);
            detailParam.setStopType(groupStopBean.getType());
        } else if (stopBean instanceof LockerStopBean) {
            LockerStopBean lockerStopBean = ((LockerStopBean) stopBean);
            detailParam.setGroupName(lockerStopBean.getRouteId());
            detailParam.setTitle(lockerStopBean.getDeliveryLockerGroup().getLockerName());
            detailParam.setAddress(lockerStopBean.getDeliveryLockerGroup().getReceiverAddress());
            // Locker stops show the count of to-do deliveries, formatted with the locker-specific
            // string resource.
            String orderCount = this.getString(DeliveryStringIds.locker_to_delivery_orders_and_retrieval, lockerStopBean.getDeliveryLockerGroup().getTodoDeliveryOrders());
            detailParam.setOrderAmount(orderCount);
            detailParam.setStopType(lockerStopBean.getType());
        }
        // A stop of any other type returns a card with only the stop bean set.
        return detailParam;
    }

    /**
     * The caller's dismiss listener is attached before show, and the fragment is returned so the
     * caller can keep it in dialogFragment.
     */
    public final GroupInfoDialogFragment showGroupInfoDialog(ArrayList<GroupCardDetailParam> detailParams, DialogInterface.OnDismissListener dismissListener) {
        GroupInfoDialogFragment groupInfoDialogFragment = GroupInfoDialogFragment.newInstance(detailParams);
        groupInfoDialogFragment.setDismissListener(dismissListener);
        groupInfoDialogFragment.show(getSupportFragmentManager(), "GroupInfoDialogFragment");
        return groupInfoDialogFragment;
    }

    @Override
    public void showRoutes(List<RouteBean<BaseStopBean>> routes) {
        this.routes = routes;

        mapFragment.setRoutes(routes);

        // The bounds cover each route's origin and every stop whose coordinates pass
        // LocationUtils.isValidCoordinate, so stops without a usable location do not stretch the
        // camera.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (RouteBean<BaseStopBean> routeBean : routes) {
            if (LocationUtils.isValidCoordinate(routeBean.getOriginPoint().getLat(), routeBean.getOriginPoint().getLng())) {
                builder.include(new LatLng(routeBean.getOriginPoint().getLat(), routeBean.getOriginPoint().getLng()));
            }
            for (BaseStopBean stopBean : routeBean.getStopList()) {
                if (LocationUtils.isValidCoordinate(stopBean.getLat(), stopBean.getLng())) {
                    builder.include(stopBean.getPosition());
                }
            }
        }

        // If no coordinate was included, builder.build() throws IllegalStateException; that and
        // any camera error are logged here and the camera stays where it was.
        try {
            // The space_80 dimension leaves that many pixels between the fitted bounds and the map
            // edges.
            int padding = getResources().getDimensionPixelOffset(DimenRes.space_80);
            mapFragment.getMap().moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), padding));
        } catch (Exception e) {
            Logger2.error("GroupDisplayMapActivity", "Failed to move camera", e);
        }
    }

    @Override
    public void moveCameraToStops(GoogleMap googleMapInfo) {
        //因为是使用fragment去嵌入地图，所以需要把自定义的my-location-button先调整下位置
        if (mapFragment.getView() != null) {
            // The button is found by its view tag; if the fragment view or the tagged view is
            // absent, nothing is changed.
            ImageView button = (ImageView) mapFragment.getView()
                    .findViewWithTag("GoogleMapMyLocationButton");
            if (button != null) {
                button.setImageResource(DrawableRes2.ic_my_location);
                RelativeLayout.LayoutParams rlp =
                        new RelativeLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                // -1 is the value of RelativeLayout.TRUE, so these rules pin the button to the
                // parent's end and bottom edges.
                rlp.addRule(RelativeLayout.ALIGN_PARENT_END, -1);
                rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
                int rightMargin = getResources().getDimensionPixelOffset(DimenRes.space_12);
                int bottomMargin = getResources().getDimensionPixelOffset(DimenRes.space_60);
                // Margins come from space_12 on the right and space_60 at the bottom, keeping the
                // button off the screen edges.
                rlp.setMargins(0, 0, rightMargin, bottomMargin);
                button.setLayoutParams(rlp);
            }
        }
    }

    @Override
    public void updateStopState(int hasGeoStopNum, boolean onHasNoGeoPoint) {
        // The hint is visible only when the presenter reports stops without a geo point; otherwise
        // it is hidden and its text is left unchanged.
        getBinding().tvHint.setVisibility(onHasNoGeoPoint ? View.VISIBLE : View.GONE);
        if (onHasNoGeoPoint) {
            String tips = getResources().getString(DeliveryStringIds.orders_without_geolocation_hint, hasGeoStopNum);
            // The count is inserted into the hint string and the text matching that count is
            // highlighted in opaque red (ARGB 0xFFFF0000).
            getBinding().tvHint.setText(ViewUtils.highlightText(tips, String.valueOf(hasGeoStopNum), 0xFFFF0000));
        }
    }

    @Override
    public void onChipSelected(Chip chip) {
        // The margin is set after addView because the container supplies the chip's layout params
        // when it is added; the instanceof check skips chips whose params are not LinearLayout
        // ones.
        getBinding().llBtnContainer.addView(chip);
        if (chip.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) chip.getLayoutParams()).setMarginEnd(getResources().getDimensionPixelOffset(DimenRes.space_12));
        }
    }

    @Override
    public void showStopListDialog(List<BaseStopBean> stopList, int previousMarkerId, DialogInterface.OnDismissListener dismissListener) {
        // A null or empty list shows a generic error toast and a warning log instead of opening an
        // empty dialog.
        if (stopList == null || stopList.isEmpty()) {
            ToastUtils.showShortToast(DeliveryStringIds.error_msg_error);
            Logger2.warn("GroupDisplayMapActivity", "showMultipleStopDialog stopList is empty");
        } else {
            // Stored so onDestroy can dismiss the dialog if it is still open.
            dialogFragment = showGroupInfoDialog(buildCardDetailParams(stopList), dismissListener);
        }
    }

    @Override
    public void showStopDialog(BaseStopBean stopBean, int previousMarkerId, DialogInterface.OnDismissListener dismissListener) {
        // A single stop is wrapped in a one-element card list so it uses the same dialog as
        // multi-stop taps.
        if (stopBean != null) {
            GroupCardDetailParam detailParam = buildCardDetailParam(stopBean);
            ArrayList<GroupCardDetailParam> detailParams = new ArrayList<>();
            detailParams.add(detailParam);
            dialogFragment =  showGroupInfoDialog(detailParams, dismissListener);
        } else {
            // A null stop gets the same error toast and warning log as an empty stop list.
            ToastUtils.showShortToast(DeliveryStringIds.error_msg_error);
            Logger2.warn("GroupDisplayMapActivity", "showSingleStopDialog stopBean is null");
        }
    }

    @Override
    public void onRestart() {
        // onRestart and onResume only wrap the superclass call in the lifecycle manager's begin
        // and end markers, as onCreate and onStart do.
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
}
