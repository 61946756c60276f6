/*
 * Lets a courier place map pins for orders that have no delivery location. It works on a list of
 * orders (mode 1) or a single order (mode 2), then sends the coordinates to the delivery service.
 * Orders come from the launching Intent into the shared orders list, which both the activity and
 * PinPagerAdapter read; each pager page is one order, and the current page index decides which
 * order a map tap applies to. A tap stores pendingLatLng, confirmPin copies it onto the order, and
 * submitPins sends the pinned orders; on success the screen opens route loading or the main screen
 * and finishes. onMapReady must run before tab switches and marker redraws, because both use
 * googleMap, and pages learn about taps and confirms through PinChangeListener callbacks keyed by
 * page position.
 */
package com.dalveren.spx.delivery.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.tabs.TabLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.bean.CommonOrderListInfo;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.event.TabUpdateEvent;
import com.dalveren.spx.base.ui.activity.BaseActivity;
import com.dalveren.spx.base.ui.adapter.CustomInfoWindowAdapter;
import com.dalveren.spx.base.utils.AppModeUtils;
import com.dalveren.spx.base.utils.LocationUtils;
import com.dalveren.spx.base.utils.TrackingUtils;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.delivery.ColorRes2;
import com.dalveren.spx.delivery.DeliveryStringIds;
import com.dalveren.spx.delivery.DrawableRes2;
import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.delivery.bean.order.PinOrderBean;
import com.dalveren.spx.delivery.bean.order.UnPinOrder;
import com.dalveren.spx.delivery.manager.RecommendSortOrderManager;
import com.dalveren.spx.delivery.network.NetworkServices;
import com.dalveren.spx.ui.widget.ScCommonTitle;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class PinAtMapActivity extends BaseActivity {

    /**
     * Hot-patch hook read by every PatchProxy check below; when a check reports the call as
     * supported, the method returns at once (or returns the proxied result) and skips its own
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Builds the Intent for list mode: it always sets key_pin_mode to 1 and passes the orders plus
     * the address filter; no "from" extra is set here, so fromPage stays null for this entry
     * point.
     */
    public static void start31(Context context, @NonNull ArrayList<UnPinOrder> list, int filterAddressId) {
        if (PatchProxy.proxy(new Object[]{context, list, filterAddressId}, null, changeQuickRedirect, true, 5569, new Class[]{Context.class, ArrayList.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(context, PinAtMapActivity.class);
        intent.putExtra("filter_address_id", filterAddressId);
        intent.putParcelableArrayListExtra("key_order_list", list);
        intent.putExtra("key_pin_mode", 1);
        context.startActivity(intent);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5571, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Disposes the auto-advance timer and any submission in flight so their main-thread
        // callbacks do not run against a finished activity, then releases view bindings and map
        // markers.
        super.onDestroy();
        DisposableUtils.dispose(delayDisposable);
        DisposableUtils.dispose(submitDisposable);
        if (unbinder != null) {
            unbinder.unbind();
        }
        // googleMap stays null if the map never became ready before destruction.
        if (googleMap != null) {
            googleMap.clear();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5570, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // createBegin and createEnd bracket the whole of onCreate, so createEnd is also called on
        // the early-exit path below.
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_pin_at_map);
        unbinder = ButterKnife.bind(this);

        // Mode defaults to 1 when the extra is absent; filterAddressId defaults to 0.
        pinMode = getIntent().getIntExtra("key_pin_mode", 1);
        fromPage = getIntent().getStringExtra("from");
        filterAddressId = getIntent().getIntExtra("filter_address_id", 0);
        ArrayList<UnPinOrder> list = getIntent().getParcelableArrayListExtra("key_order_list");
        if (list != null && !list.isEmpty()) {
            // List mode takes every order; single mode keeps only the first one and remembers its
            // district coordinates as the reference pin drawn in refreshMarkers. Any other mode
            // value adds nothing.
            if (pinMode == 1) {
                orders.addAll(list);
            } else if (pinMode == 2) {
                UnPinOrder unPinOrder = list.get(0);
                orders.add(unPinOrder);
                pinnedLatLng = new LatLng(unPinOrder.getDistrictLat(), unPinOrder.getDistrictLng());
            }
        }
        // Reached with a null or empty list, or with an unknown mode: there is nothing to pin, so
        // the screen closes before any view or map setup.
        if (orders.isEmpty()) {
            ToastUtils.showShortToast(DeliveryStringIds.internal_error);
            finish();
            ActivityLifecycleManager.createEnd(this);
            return;
        }

        initViews();
        ActivityLifecycleManager.createEnd(this);
    }

    public final void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5573, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The map loads asynchronously; the pager and tabs are only wired in onMapReady, so tab
        // switches cannot run before googleMap is set.
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(ViewIds.map_fragment);
        mapFragment.getMapAsync(this::onMapReady);
        // Back in the title bar goes through the same exit check as the system back key.
        mCommonTitle.setOnBackClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5594, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            if (checkPinBeforeExit()) {
                finish();
            }
        });
        findViewById(ViewIds.iv_close_hint).setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5593, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            mContainerHint.setVisibility(View.GONE);
        });
        // The N/M counter is only updated in list mode, so single mode hides it and uses a
        // different tab background.
        if (pinMode == 2) {
            mTvIndex.setVisibility(View.GONE);
            mViewTabBg.setBackgroundResource(ColorRes2.split_line_color);
        } else {
            mTvIndex.setVisibility(View.VISIBLE);
            mViewTabBg.setBackgroundResource(ColorRes2.font_color_second);
        }
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A manual tab pick cancels any pending auto-advance from confirmPin, so the pager
                // does not jump away a second later.
                DisposableUtils.dispose(delayDisposable);
                selectPinIndex(PinAtMapActivity.this, tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Returns true only in single mode, meaning the caller may close at once. In list mode it
     * counts unpinned orders, shows a dialog and returns false, so leaving happens only through
     * the dialog's cancel button. Example: 3 orders with 1 pinned gives unPinCount 2 in the
     * message, and cancel then submits the one pinned order. With 0 pinned, cancel skips the
     * request and opens route loading directly.
     */
    public final boolean checkPinBeforeExit() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5582, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        if (pinMode == 2) {
            return true;
        }
        int count = 0;
        for (UnPinOrder order : orders) {
            if (order.getLatLng() == null) {
                count++;
            }
        }
        int unPinCount = count;
        FluentDialog dialog = new FluentDialog(this, LayoutIds.dialog_notify_normal_new)
                .setTextRes(ViewIds.tv_title, DeliveryStringIds.title_notification)
                .setText(ViewIds.tv_message, getString(DeliveryStringIds.hint_confirm_exit_pin, unPinCount))
                .setTextRes(ViewIds.tv_confirm, DeliveryStringIds.msg_continue_pin)
                .setTextRes(ViewIds.tv_cancel, DeliveryStringIds.confirm)
                .setViewVisibility(ViewIds.divider_button, View.VISIBLE)
                .setOnClickListener(ViewIds.tv_confirm, null)
                .setOnClickListener(ViewIds.tv_cancel, v -> {
                    if (PatchProxy.proxy(new Object[]{new Integer(unPinCount), v}, this, changeQuickRedirect, false, 5585, new Class[]{Integer.TYPE, View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // unPinCount equal to orders.size() means nothing was pinned, so there is
                    // nothing to send.
                    if (unPinCount == orders.size()) {
                        RouteLoadingActivity.start(v.getContext(), filterAddressId);
                        finish();
                    } else {
                        submitPins();
                    }
                });
        dialog.show();
        return false;
    }

    /**
     * Scans for any order still lacking a LatLng; an empty list yields true.
     */
    public final boolean isAllPinned() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5581, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        for (UnPinOrder order : orders) {
            if (order.getLatLng() == null) {
                return false;
            }
        }
        return true;
    }

    /**
     * Shows the server message when present, otherwise the generic retry text. The dialog cannot
     * be dismissed by back or outside taps, so the user must retry, which runs a fresh submitPins,
     * or cancel, which closes the screen without saving.
     */
    public final void showSubmitFailed(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 5580, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        FluentDialog dialog = new FluentDialog(this, LayoutIds.dialog_notify_normal_new)
                .setTextRes(ViewIds.tv_title, DeliveryStringIds.submitted_failed)
                .setText(ViewIds.tv_message, TextUtils.isEmpty(msg) ? getString(DeliveryStringIds.msg_submit_again) : msg)
                .setTextRes(ViewIds.tv_confirm, DeliveryStringIds.scan_retry)
                .setTextRes(ViewIds.tv_cancel, DeliveryStringIds.cancel)
                .setViewVisibility(ViewIds.divider_button, View.VISIBLE)
                .setOnClickListener(ViewIds.tv_confirm, v -> {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5587, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    submitPins();
                })
                .setOnClickListener(ViewIds.tv_cancel, v -> {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5586, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    finish();
                });
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5572, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // super.onBackPressed runs only when checkPinBeforeExit allows it, which is single mode;
        // list mode leaves through the dialog.
        if (checkPinBeforeExit()) {
            super.onBackPressed();
        }
    }

    /**
     * Static bridge used by the tab listener's anonymous class to reach switchPinIndex on the
     * given activity.
     */
    public static void selectPinIndex(PinAtMapActivity activity, int pos) {
        if (PatchProxy.proxy(new Object[]{activity, new Integer(pos)}, null, changeQuickRedirect, true, 5595, new Class[]{PinAtMapActivity.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        activity.switchPinIndex(pos);
    }

    /**
     * Moves the selection to another order. Any tapped but unconfirmed point is dropped, every
     * page is told there is no pending point, which disables its confirm button, markers are
     * redrawn for the new order, and the camera flies to its district at zoom 13. Uses googleMap,
     * so onMapReady must have run.
     */
    public final void switchPinIndex(int pos) {
        if (PatchProxy.proxy(new Object[]{new Integer(pos)}, this, changeQuickRedirect, false, 5575, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        LegacyLogUtils.logVerbose("switchPinIndex pos=" + pos);
        currentIndex = pos;
        pendingLatLng = null;

        if (pinMode == 1) {
            // The counter is one-based: pos 0 of 3 orders shows 1/3.
            mTvIndex.setText((pos + 1) + "/" + orders.size());
        }

        notifyPinChanged(pos, null);
        refreshMarkers();
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(orders.get(pos).getDistrictLatLng(), 13f));
    }

    /**
     * Stores the map, then builds one pager page per order and one tab per page, each with a
     * custom tab layout; tab titles come from getPageTitle, which returns the shipment id.
     */
    public final void onMapReady(GoogleMap map) {
        if (PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 5574, new Class[]{GoogleMap.class}, Void.TYPE).isSupported) {
            return;
        }
        googleMap = map;
        map.setInfoWindowAdapter(new CustomInfoWindowAdapter(this));
        mViewPager.setAdapter(new PinPagerAdapter(orders));
        // Keeps up to three pages on each side of the current one alive, so those pages stay
        // registered for pin callbacks until destroyItem removes them.
        mViewPager.setOffscreenPageLimit(3);
        mTabLayout.setupWithViewPager(mViewPager);
        // getTabAt can return null, hence the check before setting the custom view.
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(LayoutIds.layout_custom_tab_text_pin);
            }
        }
        mViewPager.setCurrentItem(0);

        googleMap.setBuildingsEnabled(false);
        // 1 is GoogleMap.MAP_TYPE_NORMAL, the standard road map.
        googleMap.setMapType(1);
        googleMap.setOnMapClickListener(point -> {
            if (PatchProxy.proxy(new Object[]{point}, this, changeQuickRedirect, false, 5592, new Class[]{LatLng.class}, Void.TYPE).isSupported) {
                return;
            }
            LegacyLogUtils.logVerbose("tapped on point=" + point);
            // A tap only proposes a point for the current order, and only while that order has no
            // confirmed LatLng; taps on an already pinned order are ignored. Repeated taps replace
            // the pending point.
            UnPinOrder order = orders.get(currentIndex);
            if (order.getLatLng() == null) {
                pendingLatLng = point;
                notifyPinChanged(currentIndex, point);
                refreshMarkers();
            }
        });
    }

    /**
     * Runs from a page's confirm button. The pending point is copied onto the current order and
     * cleared, and the notify with null turns that page's button into the finished state. When
     * every order is pinned the batch is submitted at once; otherwise, if a later order exists,
     * the pager moves to it after one second. Example: with 3 orders, confirming index 2 while
     * index 1 is still open does not advance, because nextIndex 3 is out of range.
     */
    public void confirmPin() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5578, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        orders.get(currentIndex).setLatLng(new LatLng(pendingLatLng.latitude, pendingLatLng.longitude));
        pendingLatLng = null;
        notifyPinChanged(currentIndex, null);
        refreshMarkers();
        if (isAllPinned()) {
            submitPins();
        } else {
            int nextIndex = currentIndex + 1;
            if (nextIndex < orders.size()) {
                delayDisposable = Single.timer(1000, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(i -> {
                            if (PatchProxy.proxy(new Object[]{new Integer(nextIndex), i}, this, changeQuickRedirect, false, 5591, new Class[]{Integer.TYPE, Long.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            // Changing the pager item selects the linked tab, which reaches
                            // switchPinIndex through the tab listener.
                            mViewPager.setCurrentItem(nextIndex);
                        });
            }
        }
    }

    /**
     * Single mode posts one bean for its only order. List mode posts a batch holding only the
     * orders that have a LatLng, so a partial submit leaves the others out. An earlier request is
     * disposed first so at most one response is handled. doFinally hides the loading view whether
     * the call succeeds, fails or is disposed.
     */
    public final void submitPins() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5579, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        DisposableUtils.dispose(submitDisposable);
        setLoadingVisible(true);
        Single<Result<Object>> resultSingle;
        if (pinMode == 2) {
            UnPinOrder order = orders.get(0);
            PinOrderBean bean = new PinOrderBean(order.getShipmentId(), order.getLatitude(), order.getLongitude());
            resultSingle = NetworkServices.getInstance().getDeliveryService().pinOrder(bean);
        } else {
            List<PinOrderBean> beans = new ArrayList<>();
            for (UnPinOrder order : orders) {
                if (order.getLatLng() != null) {
                    beans.add(new PinOrderBean(order.getShipmentId(), order.getLatitude(), order.getLongitude()));
                }
            }
            resultSingle = NetworkServices.getInstance().getDeliveryService().pinOrders(new CommonOrderListInfo<>(beans));
        }

        submitDisposable = resultSingle
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5590, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    setLoadingVisible(false);
                })
                .subscribe(result -> {
                    if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 5589, new Class[]{Result.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // On success the next screen depends on mode and origin. Single mode from
                    // to_do_recommend clears the manager's unpinned list and opens route loading.
                    // From other pages it shows success, posts a tab refresh and opens the main
                    // screen, clearing the unpinned list only for to_do. List mode logs a full or
                    // partial pin event, hands the orders to the manager, refreshes remaining
                    // counts and opens route loading. Every success path then finishes this
                    // screen.
                    if (result.isSuccess()) {
                        if (pinMode == 2) {
                            if ("to_do_recommend".equals(fromPage)) {
                                RecommendSortOrderManager.getInstance().applyUnPinOrders(null);
                                ToastUtils.showLongToast(DeliveryStringIds.msg_route_is_loading);
                                RouteLoadingActivity.start(this, filterAddressId);
                            } else {
                                if ("to_do".equals(fromPage)) {
                                    RecommendSortOrderManager.getInstance().applyUnPinOrders(null);
                                }
                                ToastUtils.showLongToast(DeliveryStringIds.update_success);
                                EventBus.getDefault().post(new TabUpdateEvent(101, 0));
                                startActivity(AppModeUtils.getJumpMainIntent(this));
                            }
                        } else {
                            if (isAllPinned()) {
                                TrackingUtils.logEvent("pin_all_recommend");
                            } else {
                                TrackingUtils.logEvent("pin_part_recommend");
                            }
                            RecommendSortOrderManager.getInstance().applyUnPinOrders(orders);
                            RecommendSortOrderManager.getInstance().fetchRemainingCounts(filterAddressId);
                            ToastUtils.showLongToast(DeliveryStringIds.msg_route_is_loading);
                            RouteLoadingActivity.start(this, filterAddressId);
                        }
                        finish();
                    } else {
                        // A non-success result is reported and its message offered in the retry
                        // dialog; a thrown error below passes null, so the default retry text is
                        // shown.
                        ApiErrorHelper.reportResult(result);
                        showSubmitFailed(result.message);
                    }
                }, e -> {
                    if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 5588, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    LegacyLogUtils.logFatal("update pin failed: " + e);
                    ApiErrorHelper.showThrowable(e);
                    showSubmitFailed(null);
                });
    }

    /**
     * Clears and rebuilds all markers after each state change. Single mode shows the confirmed pin
     * if there is one. Otherwise it shows the reference pin at pinnedLatLng, faded and paired with
     * the pending pin while a tap awaits confirmation. List mode shows the current order's
     * district centre, every confirmed pin and the pending pin.
     */
    public final void refreshMarkers() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5577, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        googleMap.clear();

        if (pinMode == 2) {
            UnPinOrder order = orders.get(0);
            LatLng latLng = order.getLatLng();
            if (latLng != null) {
                MarkerOptions markerOptions = new MarkerOptions()
                        .position(latLng)
                        .title(order.getShipmentId())
                        .icon(LocationUtils.vectorToBitmapDescriptor(this, DrawableRes2.ic_pinned));
                googleMap.addMarker(markerOptions);
            } else if (pendingLatLng != null) {
                MarkerOptions markerOptions1 = new MarkerOptions()
                        .position(pinnedLatLng)
                        .title(order.getShipmentId())
                        .icon(LocationUtils.vectorToBitmapDescriptor(this, DrawableRes2.ic_pinned_alpha));
                googleMap.addMarker(markerOptions1);

                MarkerOptions markerOptions2 = new MarkerOptions()
                        .position(pendingLatLng)
                        .title(order.getShipmentId())
                        .icon(LocationUtils.vectorToBitmapDescriptor(this, DrawableRes2.ic_pinning));
                googleMap.addMarker(markerOptions2);
            } else {
                MarkerOptions markerOptions = new MarkerOptions()
                        .position(pinnedLatLng)
                        .title(order.getShipmentId())
                        .icon(LocationUtils.vectorToBitmapDescriptor(this, DrawableRes2.ic_pinned));
                googleMap.addMarker(markerOptions);
            }
        } else {
            UnPinOrder currentOrder = orders.get(currentIndex);
            final String districtCenter = getString(DeliveryStringIds.hint_locate_to_center);
            MarkerOptions markerOptions = new MarkerOptions()
                    .position(currentOrder.getDistrictLatLng())
                    .title(districtCenter)
                    .icon(LocationUtils.vectorToBitmapDescriptor(this, DrawableRes2.ic_district_center_marker));
            Marker marker = googleMap.addMarker(markerOptions);
            districtMarker = marker;

            // marker decides which info window opens: it starts as the district marker, is cleared
            // as soon as any order has a pin, and becomes the pending pin when one exists. The
            // district hint therefore shows only before the first confirm, and the pending pin's
            // shipment id shows while a tap awaits confirmation.
            for (UnPinOrder order : orders) {
                if (order.getLatLng() != null) {
                    MarkerOptions options = new MarkerOptions()
                            .position(order.getLatLng())
                            .title(order.getShipmentId())
                            .icon(LocationUtils.vectorToBitmapDescriptor(this, DrawableRes2.ic_pinned));
                    googleMap.addMarker(options);
                    marker = null;
                }
            }
            if (pendingLatLng != null) {
                markerOptions = new MarkerOptions()
                        .position(pendingLatLng)
                        .title(currentOrder.getShipmentId())
                        .icon(LocationUtils.vectorToBitmapDescriptor(this, DrawableRes2.ic_pinning));
                marker = googleMap.addMarker(markerOptions);
                pinningMarker = marker;
            } else {
                pinningMarker = null;
            }
            if (marker != null) {
                marker.showInfoWindow();
            }
        }
    }

    @Override
    public void onRestart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5597, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Each lifecycle callback here is bracketed by begin and end calls to
        // ActivityLifecycleManager around the super call.
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5598, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5596, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }

    /**
     * Position of the order that map taps and confirm act on; set by switchPinIndex.
     */
    public int currentIndex = 0;
    @BindView(ViewIds.common_title)
    public ScCommonTitle mCommonTitle;
    @BindView(ViewIds.tv_index)
    public TextView mTvIndex;
    @BindView(ViewIds.tab_layout)
    public TabLayout mTabLayout;
    @BindView(ViewIds.view_pager)
    public ViewPager mViewPager;
    @BindView(ViewIds.view_tab_background)
    public View mViewTabBg;
    @BindView(ViewIds.tv_pin_hint)
    public TextView mTvPinHint;
    @BindView(ViewIds.container_hint)
    public View mContainerHint;
    @Nullable
    public SupportMapFragment mapFragment;
    /**
     * Passed by reference to PinPagerAdapter, so setLatLng in confirmPin is seen by page buttons,
     * refreshMarkers and isAllPinned alike.
     */
    public final ArrayList<UnPinOrder> orders = new ArrayList<>();

    public int filterAddressId;

    public Unbinder unbinder;

    public Marker districtMarker;
    public Marker pinningMarker;

    /**
     * Reference position of the single order, taken from its district coordinates; only set in
     * mode 2.
     */
    public LatLng pinnedLatLng;
    /**
     * Point tapped but not yet confirmed for currentIndex; null when nothing is pending.
     */
    public LatLng pendingLatLng;

    // 1: pin a list of orders, 2: pin a single order
    public int pinMode;
    public String fromPage;
    public GoogleMap googleMap;

    public Disposable delayDisposable;
    public Disposable submitDisposable;
    /**
     * Page listeners keyed by pager position; put replaces any listener already held for the same
     * position.
     */
    public SparseArray<PinChangeListener> pinListeners = new SparseArray<>();

    public void registerPinListener(int index, PinChangeListener listener) {
        if (PatchProxy.proxy(new Object[]{new Integer(index), listener}, this, changeQuickRedirect, false, 5583, new Class[]{Integer.TYPE, PinChangeListener.class}, Void.TYPE).isSupported) {
            return;
        }
        pinListeners.put(index, listener);
    }

    public void unregisterPinListener(int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 5584, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        pinListeners.remove(position);
    }

    /**
     * Calls every live page's listener. Each page enables its confirm button only when index
     * matches its own position and latLng is non-null, so passing null disables all of them.
     */
    public final void notifyPinChanged(int index, LatLng latLng) {
        if (PatchProxy.proxy(new Object[]{new Integer(index), latLng}, this, changeQuickRedirect, false, 5576, new Class[]{Integer.TYPE, LatLng.class}, Void.TYPE).isSupported) {
            return;
        }
        for (int i = 0, count = pinListeners.size(); i < count; i++) {
            pinListeners.valueAt(i).onPinChanged(index, latLng);
        }
    }

    /**
     * Callback a page registers to follow tap and confirm events: index is the order position the
     * event concerns, and latLng is the pending point or null.
     */
    public interface PinChangeListener {
        void onPinChanged(int index, LatLng latLng);
    }

    /**
     * Pager adapter over the shared order list. Each page shows the order's address with an expand
     * arrow and a confirm button, and registers for pin callbacks while it exists.
     */
    public class PinPagerAdapter extends PagerAdapter {

        @NonNull
        public final List<UnPinOrder> orders;

        public PinPagerAdapter(@NonNull List<UnPinOrder> orders) {
            this.orders = orders;
        }

        @Override
        public int getCount() {
            return orders.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            LegacyLogUtils.logVerbose("destroyItem pos=" + position);
            // Drops the page's listener so notifyPinChanged stops updating a removed view.
            unregisterPinListener(position);
            if (object instanceof View) {
                container.removeView((View) object);
            }
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes the pager recreate every page on a data change instead of
            // keeping old views.
            return POSITION_NONE;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            View view = LayoutInflater.from(container.getContext())
                    .inflate(LayoutIds.layout_un_pin_order, container, false);
            TextView tvOriginAddress = view.findViewById(ViewIds.tv_address);
            TextView tvCompareAddress = view.findViewById(ViewIds.tv_compare_address);
            TextView tvConfirm = view.findViewById(ViewIds.tv_confirm);
            View compareView = view.findViewById(ViewIds.view_compare);

            ImageView arrowImage = view.findViewById(ViewIds.iv_arrow);
            UnPinOrder unPinOrder = orders.get(position);
            tvOriginAddress.setText(unPinOrder.getAddress());
            tvCompareAddress.setText(unPinOrder.getAddress());
            // The arrow is shown only once the compare view has a non-zero height. The listener
            // removes itself on that first such layout, and the visibility change is posted so it
            // runs after the current layout pass.
            compareView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    if (bottom - top > 0) {
                        compareView.removeOnLayoutChangeListener(this);
                        v.post(() -> arrowImage.setVisibility(View.VISIBLE));
                    }
                }
            });
            arrowImage.setOnClickListener(v -> {
                // Toggles between 4 lines and 100 lines; the expanded state is kept on the order
                // object and read again on each click.
                boolean isExpand = unPinOrder.isExpand();
                if (isExpand) {
                    tvOriginAddress.setMaxLines(4);
                    arrowImage.setImageResource(DrawableRes2.ic_arrow_down);
                } else {
                    tvOriginAddress.setMaxLines(100);
                    arrowImage.setImageResource(DrawableRes2.ic_arrow_up);
                }
                unPinOrder.setExpand(!isExpand);
            });

            // Initial state: finished if the order is already pinned, otherwise disabled because
            // no pending point is passed.
            updatePinButton(tvConfirm, unPinOrder, true, null);
            tvConfirm.setOnClickListener(v -> confirmPin());

            // pos == position restricts enabling to the page whose order the event is about.
            registerPinListener(position, (pos, latLng) -> {
                updatePinButton(tvConfirm, unPinOrder, pos == position, latLng);
            });
            container.addView(view);
            return view;
        }

        /**
         * A pinned order always shows the finished label and icon and stays disabled. An unpinned
         * one is enabled only when this page is the target and a pending point exists.
         */
        public final void updatePinButton(TextView textView, UnPinOrder order,
                                          boolean pinEnabled, LatLng pendingLatLng) {
            if (order.getLatLng() != null) {
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(DrawableRes2.ic_group_2, 0, 0, 0);
                textView.setText(DeliveryStringIds.msg_finish_pin);
                textView.setEnabled(false);
            } else {
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                textView.setText(DeliveryStringIds.msg_confirm_pin);
                textView.setEnabled(pinEnabled && pendingLatLng != null);
            }
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return orders.get(position).getShipmentId();
        }
    }
}
