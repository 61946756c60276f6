/*
 * Shows the driver's pending route orders on a Google Map, with a swipeable pager of order cards
 * and a tab strip kept in step with the numbered map markers. loadData fetches the route,
 * onDataLoaded draws the polyline and markers, and the same order list is handed to the adapter,
 * so marker i and page i are meant to be the same order. Tab changes redraw markers, and marker
 * taps move the pager. tipType is set by the refresh button and by events, and onDataLoaded uses
 * it once to pick a toast. offlineMode and noOrderMode choose which tip panel updateTipView shows,
 * and EventBus events drive the fake-GPS dialog, the banners and reloads.
 */
package com.dalveren.spx.p2p.ui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.bean.event.BaseEvent;
import com.dalveren.sc.common.helper.DetailLoadingHelper;
import com.dalveren.sc.common.helper.LoadingStateHelper;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.spx.base.bean.location.LocationInfo;
import com.dalveren.spx.base.common.BaseApplication;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.ColorRes2;
import com.dalveren.spx.base.event.FakeGpsFlagChangedEvent;
import com.dalveren.spx.base.event.SwitchEvent;
import com.dalveren.spx.base.event.TwoIntEvent;
import com.dalveren.spx.base.event.NoBalanceFlagChangedEvent;
import com.dalveren.spx.base.event.issue.IssueFlagEvent;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.network.ServiceProvider;
import com.dalveren.spx.base.ui.activity.notification.NotificationListActivity;
import com.dalveren.spx.base.ui.fragment.BaseDetailLoadingFragment;
import com.dalveren.spx.base.utils.IssueTicketUtils;
import com.dalveren.spx.base.utils.TrackingUtils;
import com.dalveren.spx.base.utils.LocationUtils;
import com.dalveren.spx.base.utils.CommonUtils;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.utils.rx.IoMainSchedulers;
import com.dalveren.spx.p2p.bean.P2PAutoAcceptServerConfigInfo;
import com.dalveren.spx.p2p.bean.P2POrderEntity;
import com.dalveren.spx.p2p.bean.P2PPersonalConfigInfo;
import com.dalveren.spx.p2p.bean.P2PTodoRouteEntity;
import com.dalveren.spx.p2p.event.P2PEmptyEvent;
import com.dalveren.spx.p2p.event.RouteSelectEvent;
import com.dalveren.spx.p2p.helper.P2PMarkerFactory;
import com.dalveren.spx.p2p.helper.RouteTabViewHolder;
import com.dalveren.spx.p2p.manager.P2PAutoAcceptManager;
import com.dalveren.spx.p2p.ui.activity.P2PHeatMapActivity;
import com.dalveren.spx.p2p.ui.activity.location.GpsUploadCheckActivity;
import com.dalveren.spx.p2p.ui.adapter.P2PTodoRouteOrderAdapter;
import com.dalveren.spx.p2p.utils.P2POrderUtils;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 路线模式待办页面
 */
public class P2PTodoRouteInfoFragment extends BaseDetailLoadingFragment<P2PTodoRouteEntity> {

    /**
     * Passed to bindLoading in initView as the host for the loading, error and empty states.
     */
    @BindView(ViewIds.coordinator_layout)
    public CoordinatorLayout mCoordinatorLayout;

    /**
     * Row holding the allocation switch; updateTipView shows it only in offline mode.
     */
    @BindView(ViewIds.rl_allocation_switch)
    public RelativeLayout mAllocationSwitch;
    /**
     * Its checked-change listener forwards every change to setPushState, including changes made in
     * code.
     */
    @BindView(ViewIds.switch_item)
    public Switch mSwitchItem;

    @BindView(ViewIds.view_pager)
    public ViewPager mViewPager;
    @BindView(ViewIds.tab_layout)
    public TabLayout mTabLayout;
    /**
     * Collapsible sheet holding the pager; updateTipView hides it whenever the offline or no-order
     * panel is shown.
     */
    @BindView(ViewIds.cl_bottom_sheet)
    public ViewGroup mClBottomSheet;
    /**
     * Checked means the sheet is collapsed; initView keeps the box and the sheet state in step
     * both ways.
     */
    @BindView(ViewIds.cb_toggle_bottom_sheet)
    public CheckBox mCbToggleBottomSheet;

    /**
     * Shown during loading and error, hidden by onDataLoaded, so switching to the list view stays
     * reachable without route data.
     */
    @BindView(ViewIds.tv_outer_change_to_order_list)
    public TextView mTvOuterChangeToOrderList;

    @BindView(ViewIds.tv_heat_map)
    public TextView mHeatMapBtn;

    @BindView(ViewIds.tv_diagnostics)
    public TextView mDiagnosticsBtn;

    /**
     * Visible only in no-order mode.
     */
    @BindView(ViewIds.ll_no_order_panel)
    public LinearLayout mNoOrderPanel;

    /**
     * Found through the child fragment manager in initView rather than bound, because it is a
     * nested fragment.
     */
    public SupportMapFragment mapFragment;

    /**
     * Shared panel for the offline and no-order messages; the title and text are rewritten for
     * each mode.
     */
    @BindView(ViewIds.cl_tip_container)
    public ConstraintLayout mTipContainer;
    @BindView(ViewIds.tv_tip)
    public TextView mTvTip;
    @BindView(ViewIds.tv_tip_title)
    public TextView mTvTipTitle;

    /**
     * Fake-GPS banner; its link text is built the first time it is shown.
     */
    @BindView(ViewIds.fl_fake_gps_container)
    public ViewGroup mFakeGpsContainer;
    @BindView(ViewIds.tv_fake_gps)
    public TextView mTvFakeGps;
    @BindView(ViewIds.iv_fake_gps_close)
    public ImageView mIvFakeGpsClose;

    /**
     * No-balance banner; its link text is built the first time it is shown.
     */
    @BindView(ViewIds.fl_no_balance_container)
    public ViewGroup mNoBalanceContainer;
    @BindView(ViewIds.tv_no_balance)
    public TextView mTvNoBalance;
    @BindView(ViewIds.iv_no_balance_close)
    public ImageView mIvNoBalanceClose;

    public P2PTodoRouteOrderAdapter orderAdapter;
    /**
     * Rebuilt by drawRouteAndMarkers in order-list order, with single entries replaced by
     * updateMarker; the marker click listener uses the index here to pick the pager page.
     */
    public final List<Marker> markers = new ArrayList<>();
    /**
     * Null until onMapReady and again after onDestroyView; every method that touches the map
     * checks it first.
     */
    public GoogleMap googleMap;
    /**
     * Ticket observation started by observeEntity; it is disposed before a new one starts and in
     * onDestroyView.
     */
    public Disposable subscription;

    /**
     * Set only when a load has orders, so after an empty load it still holds the previous route;
     * RouteSelectEvent handling applies status changes to it.
     */
    public P2PTodoRouteEntity routeEntity;
    /**
     * Active stop index from the last non-empty load; -1 before any. It picks the highlighted
     * marker icon and is passed to updateMarker by the tab callbacks.
     */
    public int currentIndex = -1;

    // 0: no toast, 1: toast with remaining counts, 2: toast with remaining counts and route updated message
    public int tipType = 1;
    /**
     * Set by onConfigChanged to the inverse of the push-enable flag; in updateTipView it takes
     * priority over noOrderMode.
     */
    public boolean offlineMode = false;
    /**
     * Set by onDataLoaded from whether the order list is empty.
     */
    public boolean noOrderMode = false;

    /**
     * The stored day is written only when the user closes the banner, so the banner keeps
     * reappearing on no-balance events until it is dismissed once; after that it stays hidden for
     * the rest of that day.
     */
    public static boolean isNoBalanceTipShownToday() {
        int today = CommonUtils.getTodayDateInt();
        int lastDay = CacheAccess.AppSettings.getLastNoBalanceTipDay();

        LegacyLogUtils.logWarn("isNoBalanceTipShowedToday: today=" + today + ", lastDay=" + lastDay + ", showed=" + (today == lastDay));

        return (today == lastDay);
    }

    /**
     * Called right after the fake-GPS dialog is shown, so the dialog appears at most once per day
     * and later events show only the banner.
     */
    public static void markFakeGpsTipShownToday() {
        CacheAccess.AppSettings.setLastFakeGpsTipDay(CommonUtils.getTodayDateInt());
    }

    public static void markNoBalanceTipShownToday() {
        CacheAccess.AppSettings.setLastNoBalanceTipDay(CommonUtils.getTodayDateInt());
    }

    /**
     * Returns true when the stored fake-GPS day equals today's date value, for example when both
     * are the same integer after an earlier dialog today.
     */
    public static boolean isFakeGpsTipShownToday() {
        int today = CommonUtils.getTodayDateInt();
        int lastDay = CacheAccess.AppSettings.getLastFakeGpsTipDay();

        LegacyLogUtils.logWarn("isFakeGpsTipShowedToday: today=" + today + ", lastDay=" + lastDay + ", showed=" + (today == lastDay));

        return (today == lastDay);
    }

    public static P2PTodoRouteInfoFragment newInstance() {
        return new P2PTodoRouteInfoFragment();
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.fragment_p2p_todo_route_info;
    }

    /**
     * When P2PAutoAcceptManager reports that a refresh is due, calls showLoading before the base
     * class handles visibility.
     */
    @Override
    public void onVisible() {
        if (P2PAutoAcceptManager.getInstance().isRefreshDue()) {
            showLoading();
        }

        super.onVisible();
    }

    /**
     * Wires the loading host, the async map, the pager and tabs, the bottom sheet toggle, the
     * allocation switch and the two shortcut buttons.
     */
    @Override
    public void initView() {
        bindLoading(mCoordinatorLayout, null, null);

        mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(ViewIds.map_fragment);
        // The map arrives asynchronously, so loads that finish earlier draw nothing until
        // googleMap is set.
        mapFragment.getMapAsync(this::onMapReady);

        // Keeps up to five pages on each side of the current one alive while swiping.
        mViewPager.setOffscreenPageLimit(5);
        orderAdapter = new P2PTodoRouteOrderAdapter(getChildFragmentManager());
        mViewPager.setAdapter(orderAdapter);
        // Together with the listener below, this syncs the pager and tabs in both directions.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
        mTabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager) {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                super.onTabSelected(tab);
                // Only tabs tagged with a RouteTabViewHolder get their own view restyled.
                if (tab.getTag() instanceof RouteTabViewHolder) {
                    ((RouteTabViewHolder) tab.getTag()).updateView(true);
                }
                // loadData=true makes updateMarker re-add the marker with the selected icon and
                // animate the camera to it; the last argument tells it whether this tab is the
                // active stop.
                updateMarker(tab.getPosition(), true, tab.getPosition() == currentIndex);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                super.onTabUnselected(tab);
                if (tab.getTag() instanceof RouteTabViewHolder) {
                    ((RouteTabViewHolder) tab.getTag()).updateView(false);
                }
                // loadData=false only swaps the icon back and leaves the camera where it is.
                updateMarker(tab.getPosition(), false, tab.getPosition() == currentIndex);
            }
        });
        // Any adapter change, including the one from observeEntity, rebuilds every tab.
        orderAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                refreshTabs();
            }

            @Override
            public void onInvalidated() {
                refreshTabs();
            }
        });

        final BottomSheetBehavior<ViewGroup> behavior = BottomSheetBehavior.from(mClBottomSheet);
        // Starts collapsed, so the box starts checked to match.
        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        mCbToggleBottomSheet.setChecked(true);
        // Keeps the checkbox in step when the user drags the sheet; states other than expanded and
        // collapsed are ignored.
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    mCbToggleBottomSheet.setChecked(false);
                } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    mCbToggleBottomSheet.setChecked(true);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });
        mCbToggleBottomSheet.setOnCheckedChangeListener((compoundButton, checked) -> {
            if (checked) {
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            } else {
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });

        TextView allocationTitle = mAllocationSwitch.findViewById(ViewIds.tv_title);
        allocationTitle.setText(StringResourceIds.title_allow_allocation);
        mSwitchItem.setClickable(true);
        // Also fires when updateTipView unchecks the switch in offline mode, so that path turns
        // push off too.
        mSwitchItem.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mSwitchItem.setChecked(isChecked);
            P2PAutoAcceptManager.getInstance().setPushState(isChecked);
        });

        mHeatMapBtn.setOnClickListener(v -> {
            TrackingUtils.logEvent("p2p_main_page_heat_map");
            P2PHeatMapActivity.start(v.getContext());
        });

        mDiagnosticsBtn.setOnClickListener(v -> {
            TrackingUtils.logEvent("p2p_main_page_diagnosis");

            GpsUploadCheckActivity.start(v.getContext());
        });
    }

    /**
     * Animates to the cached LocationInfo coordinates at the current zoom; does nothing before the
     * map is ready.
     */
    public final void moveCameraToMyLocation() {
        if (googleMap != null) {
            LatLng latLng = new LatLng(LocationInfo.myLat, LocationInfo.myLng);
            googleMap.animateCamera(CameraUpdateFactory.newLatLng(latLng));
        }
    }

    /**
     * Callback from getMapAsync; from here on, drawing and marker updates can reach the map.
     */
    public void onMapReady(GoogleMap realGoogleMap) {
        this.googleMap = realGoogleMap;
        googleMap.setBuildingsEnabled(false);
        googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);

        // The my-location layer is enabled only with fine-location permission; the built-in button
        // and toolbar are hidden, and the location FABs do the recentering.
        if (ContextCompat.checkSelfPermission(getRootView().getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            googleMap.setMyLocationEnabled(true);
            UiSettings uiSettings = googleMap.getUiSettings();
            uiSettings.setMapToolbarEnabled(false);
            uiSettings.setMyLocationButtonEnabled(false);
        }

        // Maps the tapped marker to its index and moves the pager there; markers not in the list
        // give -1 and are ignored. Returning false keeps the map's default behavior of centering
        // on the marker.
        googleMap.setOnMarkerClickListener(marker -> {
            int pos = markers.indexOf(marker);
            LegacyLogUtils.logVerbose("on marker clicked, pos=" + pos);
            if (pos >= 0) {
                mViewPager.setCurrentItem(pos);
            }
            return false;
        });
    }

    @Override
    public String getPageId() {
        return "p2p_main_page_map";
    }

    /**
     * Rebuilds one tab per adapter order, then reselects the pager's page when the rebuilt tab
     * selection differs. For example, with the pager on 2, a new selection of 0 and 4 orders, tab
     * 2 is selected.
     */
    public void refreshTabs() {
        mTabLayout.removeAllTabs();
        if (orderAdapter == null) {
            return;
        }

        int count = orderAdapter.getCount();
        for (int i = 0; i < count; i++) {
            RouteTabViewHolder.createTab(mTabLayout, true).bind(orderAdapter.getOrder(i));
        }

        // The currentPosition < count check skips reselection when the pager points past the
        // shortened list.
        if (mViewPager != null && count > 0) {
            int currentPosition = mViewPager.getCurrentItem();
            if (currentPosition != mTabLayout.getSelectedTabPosition() && currentPosition < count) {
                TabLayout.Tab tab = mTabLayout.getTabAt(currentPosition);
                if (tab != null) {
                    tab.select();
                }
            }
        }
    }

    @Override
    public Single<Result<P2PTodoRouteEntity>> loadData() {
        return ServiceProvider.getInstance().getP2pService()
                .getTodoRouteList(0, 10, 1, 1)
                .map(response -> {
                    if (response.isSuccess()) {
                        if (response.data != null) {
                            P2PAutoAcceptManager.getInstance().updateAcceptPossibleFlag(response.data.getAcceptPossible());
                            EventBus.getDefault().post(new SwitchEvent(response.data.getTodoCount() > 0));
                        }
                        P2PTodoRouteEntity p2PTodoRouteEntity = P2POrderUtils.buildTodoRouteEntity(response.data);

                        // Falls back to an empty entity with an empty polyline and index -1, so
                        // onDataLoaded takes the no-order path instead of failing on null.
                        if (p2PTodoRouteEntity == null) {
                            p2PTodoRouteEntity = new P2PTodoRouteEntity("", new ArrayList<>(), -1);
                        }

                        List<P2POrderEntity> orderList = p2PTodoRouteEntity.getOrderList();
                        for (int i = 0; i < orderList.size(); i++) {
                            P2POrderEntity orderEntity = orderList.get(i);
                            // currentIndex still holds the previous load's active index here,
                            // because onDataLoaded updates it only later. Icons are held weakly,
                            // so drawRouteAndMarkers must handle one being collected.
                            orderEntity.setBitmap(new WeakReference<>(P2PMarkerFactory.createIndexMarker(orderEntity, i, false, currentIndex == i)));
                        }
                        return new Result<>(p2PTodoRouteEntity);
                    }
                    return new Result<>(null, response.retcode, response.message);
                });
    }

    /**
     * Clears the map, draws the decoded polyline, adds one marker per order and fits the camera to
     * all of them. The markers list is rebuilt in the same order as orders.
     */
    public final void drawRouteAndMarkers(String encodedPolyline, @NonNull List<P2POrderEntity> orders) {
        if (googleMap == null) {
            return;
        }

        googleMap.clear();

        PolylineOptions polylineOptions = new PolylineOptions();

        polylineOptions.width(ViewUtils.dpToPx(getRootView().getContext(), 3.0F));
        polylineOptions.color(0xFF5C98FF);
        polylineOptions.addAll(LocationUtils.decodePolyline(encodedPolyline));

        googleMap.addPolyline(polylineOptions);

        // googleMap.clear() already removed the old markers, so their stale references are dropped
        // here to keep indexes aligned with orders.
        markers.clear();

        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (int i = 0; i < orders.size(); i++) {
            P2POrderEntity order = orders.get(i);

            LatLng latLng;
            // Delivery stops are placed at the buyer's coordinates, and all other stops at the
            // seller's.
            if (P2POrderUtils.isDeliveryRouteOrder(order)) {
                latLng = new LatLng(order.getBuyerLat(), order.getBuyerLng());
            } else {
                latLng = new LatLng(order.getSellerLat(), order.getSellerLng());
            }
            builder.include(latLng);
            final BitmapDescriptor bitmap;
            // The weak reference may have been cleared since loadData; in that case the icon is
            // rendered again with the same index and highlight rule.
            if (order.getBitmap() != null && order.getBitmap().get() != null) {
                bitmap = order.getBitmap().get();
                LegacyLogUtils.logVerbose("P2PTodoRouteInfoFragmen", "getBitmap success");
            } else {
                bitmap = P2PMarkerFactory.createIndexMarker(order, i, false, currentIndex == i);
                LegacyLogUtils.logVerbose("P2PTodoRouteInfoFragmen", "reload bitmap success");
            }

            markers.add(googleMap.addMarker(new MarkerOptions().position(latLng).icon(bitmap)));
        }

        // LatLngBounds.Builder.build throws when no point was included, so empty routes skip the
        // camera fit.
        if (!orders.isEmpty()) {
            if (googleMap != null) {

                // newLatLngBounds with padding throws if the map has not been laid out yet; the
                // failure is logged and the camera stays put.
                try {
                    googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), ViewUtils.dpToPx(BaseApplication.getApp(), 32.0F)));

                    // 限制自动缩放的最大比例
                    float autoFitZoom = googleMap.getCameraPosition().zoom;
                    // Caps the fitted zoom at 18. For example, with a single order the bounds
                    // collapse to one point and the fit would zoom in fully, so 18 is applied
                    // instead.
                    if (autoFitZoom > 18f) {
                        googleMap.moveCamera(CameraUpdateFactory.zoomTo(18f));
                    }

                    LegacyLogUtils.logWarn("resetPolylineAndMarkers autoFitZoom: " +
                            autoFitZoom + ", current zoom: " + googleMap.getCameraPosition().zoom);
                } catch (Exception e) {
                    LegacyLogUtils.logFatal("moveCamera failed:" + e);
                }
            }

        }
    }

    /**
     * Clears the route and markers from the map and jumps, without animating, to the cached
     * location at zoom 13; used by both tip panels.
     */
    public final void moveCameraToMyLocationZoomed() {
        if (googleMap != null) {
            googleMap.clear();
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(LocationInfo.myLat, LocationInfo.myLng), 13f));
        }
    }

    /**
     * Starts ticket observation even for empty results, then either switches to no-order mode or
     * draws the route, fills the pager, shows the one-time toast and clears the tip panels.
     */
    @Override
    public void onDataLoaded(@NonNull P2PTodoRouteEntity entity) {
        mTvOuterChangeToOrderList.setVisibility(View.GONE);

        observeEntity(entity);

        // Returns before routeEntity, the adapter and tipType are touched, so a pending toast type
        // carries over to the next non-empty load.
        if (entity.getOrderList().isEmpty()) {
            noOrderMode = true;
            updateTipView();
            return;
        }

        routeEntity = entity;
        currentIndex = entity.getCurrentActiveIndex();
        drawRouteAndMarkers(entity.getPolyline(), entity.getOrderList());

        // Runs after the markers are drawn; the adapter's observer then rebuilds the tabs from
        // these orders.
        orderAdapter.replaceOrders(entity.getOrderList());

        // With -1, the pager stays on its current page.
        if (currentIndex >= 0) {
            mViewPager.setCurrentItem(currentIndex);
        }

        // 0 shows no toast, 1 shows the remaining counts, and 2 adds the route-updated text. Only
        // actionable orders are counted. For example, 2 pickups and 3 deliveries with tipType 2
        // give the pickup-delivery format with 2 and 3 plus the updated message. Pickups alone
        // produce no count toast.
        if (tipType != 0) {
            int remainingPickupCount = 0;
            int remainingDeliveryCount = 0;

            for (P2POrderEntity order : entity.getOrderList()) {
                if (!P2POrderUtils.isActionableOrder(order)) {
                    continue;
                }

                // 1: pickup, 2: delivery
                switch (order.getRouteActionType()) {
                    case 1:
                        remainingPickupCount++;
                        break;
                    case 2:
                        remainingDeliveryCount++;
                        break;
                    default:
                        break;
                }
            }

            if (remainingDeliveryCount > 0) {
                Context context = getRootView().getContext();
                String tip;

                if (remainingPickupCount > 0) {
                    tip = context.getString(StringResourceIds.p2p_format_remaining_pickup_delivery,
                            remainingPickupCount, remainingDeliveryCount);
                } else {
                    tip = context.getString(StringResourceIds.p2p_format_remaining_delivery, remainingDeliveryCount);
                }

                if (tipType == 2) {
                    tip += (" " + context.getString(StringResourceIds.p2p_msg_route_updated));
                }

                ToastUtils.showShortToast(tip);
            } else if (tipType == 2) {
                ToastUtils.showShortToast(StringResourceIds.p2p_msg_route_updated);
            }

            // Resets so later reloads stay silent until the refresh button or an event sets a new
            // type.
            tipType = 0;
        }

        // Leaving no-order mode lets updateTipView hide the panel and show the bottom sheet again,
        // unless offline mode still holds.
        noOrderMode = false;
        updateTipView();
    }

    /**
     * The link text and close handler are set only while the text is empty, so they are built once
     * and reused. Closing only hides the banner and does not record the day; the dialog path
     * records it.
     */
    public final void updateFakeGpsTip(boolean show) {
        if (show) {
            mFakeGpsContainer.setVisibility(View.VISIBLE);

            if (TextUtils.isEmpty(mTvFakeGps.getText())) {
                Context context = mTvFakeGps.getContext();

                String tip = context.getString(StringResourceIds.p2p_msg_fake_gps_detected_short);
                String suffix = context.getString(StringResourceIds.see_detail);

                int color = ContextCompat.getColor(context, ColorRes2.colorLink);

                mTvFakeGps.setText(ViewUtils.buildLinkText(tip + suffix, suffix, color, false, v -> {
                    GpsUploadCheckActivity.start(v.getContext());
                }));

                mTvFakeGps.setMovementMethod(LinkMovementMethod.getInstance());

                mIvFakeGpsClose.setOnClickListener(v -> {
                    updateFakeGpsTip(false);
                });
            }
        } else {
            mFakeGpsContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Same lazy setup as the fake-GPS banner, but closing also records today, so
     * isNoBalanceTipShownToday blocks the banner until the next day.
     */
    public final void updateNoBalanceTip(boolean show) {
        if (show) {
            mNoBalanceContainer.setVisibility(View.VISIBLE);

            if (TextUtils.isEmpty(mTvNoBalance.getText())) {
                Context context = mTvNoBalance.getContext();

                String tip = context.getString(StringResourceIds.wallet_msg_no_enough_balance) + " ";
                String suffix = context.getString(StringResourceIds.view_details);

                int color = ContextCompat.getColor(context, ColorRes2.colorLink);

                mTvNoBalance.setText(ViewUtils.buildLinkText(tip + suffix, suffix, color, false, v -> {
                    NotificationListActivity.start(v.getContext());
                }));

                mTvNoBalance.setMovementMethod(LinkMovementMethod.getInstance());

                mIvNoBalanceClose.setOnClickListener(v -> {
                    markNoBalanceTipShownToday();
                    updateNoBalanceTip(false);
                });
            }
        } else {
            mNoBalanceContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Offline mode wins over no-order mode; with neither set, the tip panel hides and the bottom
     * sheet returns. Both tip modes move the camera to the user and clear the route.
     */
    public final void updateTipView() {
        ViewGroup container = mTipContainer;

        // Null before view binding, so calls made that early do nothing.
        if (container == null) {
            return;
        }

        if (offlineMode) {
            container.setVisibility(View.VISIBLE);
            mTvTip.setText(getString(StringResourceIds.p2p_offline_tip));
            mNoOrderPanel.setVisibility(View.GONE);

            mAllocationSwitch.setVisibility(View.VISIBLE);
            // When the switch was on, setChecked(false) fires the listener set in initView, which
            // passes false to setPushState, so offline mode also turns off the push state, not
            // just the switch.
            mSwitchItem.setChecked(false);
            mTvTipTitle.setText(getString(StringResourceIds.p2p_offline_now));

            mClBottomSheet.setVisibility(View.GONE);

            moveCameraToMyLocationZoomed();
        } else if (noOrderMode) {
            container.setVisibility(View.VISIBLE);
            mTvTip.setText(getString(StringResourceIds.p2p_no_order_tip));
            mNoOrderPanel.setVisibility(View.VISIBLE);

            mAllocationSwitch.setVisibility(View.GONE);

            mTvTipTitle.setText(getString(StringResourceIds.p2p_no_order_now));

            mClBottomSheet.setVisibility(View.GONE);

            moveCameraToMyLocationZoomed();
        } else {
            container.setVisibility(View.GONE);
            mClBottomSheet.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({ViewIds.fab_refresh,
            ViewIds.fab_outer_refresh,
            ViewIds.fab_location,
            ViewIds.fab_outer_location,
            ViewIds.tv_change_to_order_list,
            ViewIds.tv_outer_change_to_order_list,
            ViewIds.tv_empty_page_change_to_order_list
    })
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == ViewIds.fab_refresh || id == ViewIds.fab_outer_refresh) {
            tipType = 0;
            showLoading();
        } else if (id == ViewIds.fab_location || id == ViewIds.fab_outer_location) {
            moveCameraToMyLocation();
        } else if (id == ViewIds.tv_change_to_order_list || id == ViewIds.tv_outer_change_to_order_list
                || id == ViewIds.tv_empty_page_change_to_order_list) {
            TrackingUtils.logEvent("p2p_main_page_map_order_list");
            CacheAccess.AppSettings.setP2pTodoMode(0);
            EventBus.getDefault().post(new P2PEmptyEvent());
        }
    }

    /**
     * Registered here and removed in onDestroyView, with the same listener instance in both calls.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        P2PAutoAcceptManager.getInstance().addOnConfigChangedListener(configListener);
    }

    /**
     * The size check guards against the markers list being shorter than the tabs, for example when
     * the route was loaded before the map was ready. Errors from marker and camera calls are
     * logged rather than thrown.
     */
    public final void updateMarker(int position, boolean loadData, boolean isCurrent) {
        if (googleMap == null) {
            return;
        }

        if (position >= markers.size()) {
            return;
        }

        Marker marker = markers.get(position);

        // The icon is rendered for the adapter's order at the same position, which relies on
        // marker and adapter order matching.
        final BitmapDescriptor bitmap = P2PMarkerFactory.createIndexMarker(orderAdapter.getOrder(position), position, loadData, isCurrent);

        try {
            if (loadData) {
                LatLng latLng = marker.getPosition();

                marker.remove();
                // A selected marker is replaced rather than re-iconed, and the new instance is
                // stored at the same index so marker clicks still resolve.
                markers.set(position, googleMap.addMarker(new MarkerOptions().position(latLng).icon(bitmap)));

                googleMap.animateCamera(CameraUpdateFactory.newLatLng(latLng));
            } else {
                marker.setIcon(bitmap);
            }
        } catch (Exception e) {
            LegacyLogUtils.logDebug("updateMarker failed " + e);
        }


    }

    /**
     * The outer order-list link is shown during loading so the user can leave the map view before
     * data arrives.
     */
    @Override
    public void onShowLoading() {
        LoadingStateHelper.onShowLoading(this);

        mTvOuterChangeToOrderList.setVisibility(View.VISIBLE);
    }

    /**
     * The same link stays reachable when loading fails.
     */
    @Override
    public void onShowError() {
        LoadingStateHelper.onShowError(this);

        mTvOuterChangeToOrderList.setVisibility(View.VISIBLE);
    }

    /**
     * Sets only the empty-state text; no icons are configured here.
     */
    @Override
    public void configureIcons(@NonNull DetailLoadingHelper.Builder<P2PTodoRouteEntity> builder) {
        builder.setEmptyText(getRootView().getContext().getString(StringResourceIds.no_data));
    }

    /**
     * Clears and drops the map so late callbacks become no-ops, unregisters the config listener,
     * stops ticket observation and closes any dialog before the base class tears down the view.
     */
    @Override
    public void onDestroyView() {
        if (googleMap != null) {
            googleMap.clear();
            googleMap = null;
        }
        P2PAutoAcceptManager.getInstance().removeOnConfigChangedListener(configListener);
        DisposableUtils.dispose(subscription);
        subscription = null;
        dismissDialog();
        super.onDestroyView();
    }

    /**
     * Route events pick a tipType and reload. A status update that applies to routeEntity uses 1
     * when the event is expanded and 0 otherwise; a selection or an update that cannot be applied
     * uses 2. Fake-GPS, no-balance and wallet events toggle banners. IssueFlagEvent is checked
     * outside the else-if chain and always reloads.
     */
    @Override
    public void onMessageEvent(BaseEvent event) {
        if (event instanceof RouteSelectEvent) {
            RouteSelectEvent e = (RouteSelectEvent) event;
            if (e.isSelected()) {
                tipType = 2;
            } else if (P2POrderUtils.applyOrderStatusEvent(routeEntity, e) != null) {
                tipType = e.isExpanded() ? 1 : 0;
            } else {
                tipType = 2;
            }
            showLoading();
        } else if (event instanceof FakeGpsFlagChangedEvent) {
            FakeGpsFlagChangedEvent e = (FakeGpsFlagChangedEvent) event;

            if (e.getFakeGpsFlag() == 1) {
                if (!isFakeGpsTipShownToday()) {
                    // The banner stays hidden while the non-cancelable dialog is up; pressing the
                    // confirm button shows it.
                    updateFakeGpsTip(false);

                    dialog = new FluentDialog(mFakeGpsContainer.getContext(), LayoutIds.dialog_notify_normal)
                            .setViewVisibility(ViewIds.tv_cancel, View.GONE)
                            .setTextResource(ViewIds.tv_title, StringResourceIds.p2p_title_fake_gps_alert)
                            .setTextResource(ViewIds.tv_message, StringResourceIds.p2p_msg_fake_gps_detected_long)
                            .setTextResource(ViewIds.tv_confirm, StringResourceIds.got_it)
                            .setViewClickListener(ViewIds.tv_confirm, v -> {
                                updateFakeGpsTip(true);
                            });
                    dialog.setCancelable(false);
                    dialog.show();

                    markFakeGpsTipShownToday();
                } else {
                    updateFakeGpsTip(true);
                }
            } else {
                // A cleared flag removes both the dialog and the banner.
                dismissDialog();
                updateFakeGpsTip(false);
            }
        } else if (event instanceof NoBalanceFlagChangedEvent) {
            NoBalanceFlagChangedEvent e = (NoBalanceFlagChangedEvent) event;

            if (e.isNoBalance()) {
                if (!isNoBalanceTipShownToday()) {
                    updateNoBalanceTip(true);
                }
            } else {
                updateNoBalanceTip(false);
            }
        } else if (event instanceof TwoIntEvent) {
            // Hides the no-balance banner when the wallet is not supported for this account.
            if (!AccountManager.getInstance().isWalletSupportedForUser()) {
                updateNoBalanceTip(false);
            }
        }

        if (event instanceof IssueFlagEvent) {
            showLoading();
        }
    }

    /**
     * Dismisses the dialog only if it is showing, but always clears the field.
     */
    public final void dismissDialog() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }

    /**
     * Holds the fake-GPS alert while it exists, so dismissDialog and onDestroyView can close it.
     */
    public Dialog dialog;

    /**
     * Replaces any previous observation. Ticket results arrive on the main thread, and a non-null
     * result calls notifyDataSetChanged, which makes the adapter observer rebuild the tabs.
     */
    @SuppressLint("AutoDispose")
    public final void observeEntity(P2PTodoRouteEntity entity) {
        DisposableUtils.dispose(subscription);
        subscription = IssueTicketUtils.getP2POrderRouteTicket(entity)
                .compose(IoMainSchedulers.ioToMainTransformer())
                .subscribe(new Consumer<P2PTodoRouteEntity>() {
                    @Override
                    public void accept(P2PTodoRouteEntity entity) throws Exception {
                        if (entity != null) {
                            orderAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Kept in a field so the same instance is both added and removed; each new
     * this::onConfigChanged expression would be a different object.
     */
    public P2PAutoAcceptManager.OnConfigChangedListener configListener = this::onConfigChanged;

    /**
     * Only the personal push-enable flag is used: push off means offline mode, and the tip panel
     * updates right away.
     */
    public void onConfigChanged(@NonNull P2PPersonalConfigInfo config,
                                @NonNull P2PAutoAcceptServerConfigInfo serverConfigInfo,
                                boolean configChanged) {
        offlineMode = !config.isPushEnable();
        updateTipView();
    }
}
