/*
 * Shows an order that was accepted automatically or assigned manually, with its compensation and
 * its route on a map. newInstance stores the brief order under "p2p_pn", and onCreate reads it
 * back together with the context. initView asks for the map asynchronously, while setupView fills
 * the texts and starts requestOrderDetail. A successful detail response for the same order ID
 * hides the refresh overlay and flows through showOrderRoute into drawRoute, which keeps the route
 * in fields and draws only once mMap is set; because the map-loaded callback draws the kept route,
 * the response and the map may arrive in either order. The two buttons post a route-select event
 * and notify the host activity.
 */
package com.dalveren.spx.p2p.ui.fragment.pn;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.network.ServiceProvider;
import com.dalveren.spx.base.ui.fragment.BaseFragment;
import com.dalveren.spx.base.utils.LocationUtils;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.p2p.bean.P2POrderBean;
import com.dalveren.spx.p2p.bean.P2POrderEntity;
import com.dalveren.spx.p2p.bean.P2POrderRouteDetailBean;
import com.dalveren.spx.p2p.bean.P2PRouteMarkBean;
import com.dalveren.spx.p2p.bean.push.P2PBriefOrderBean;
import com.dalveren.spx.p2p.event.RouteSelectEvent;
import com.dalveren.spx.p2p.helper.P2PMarkerFactory;
import com.dalveren.spx.p2p.manager.P2POrderManager;
import com.dalveren.spx.p2p.ui.activity.P2PCommonPnActivity;
import com.dalveren.spx.p2p.utils.P2POrderUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.Objects;

public class AutoAcceptPnFragment extends BaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static AutoAcceptPnFragment newInstance(P2PBriefOrderBean order) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{order}, null,
                changeQuickRedirect, true, 16428, new Class[]{P2PBriefOrderBean.class}, AutoAcceptPnFragment.class);
        if (result.isSupported) {
            return (AutoAcceptPnFragment) result.result;
        }
        AutoAcceptPnFragment fragment = new AutoAcceptPnFragment();
        Bundle args = new Bundle();
        args.putSerializable("p2p_pn", order);
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(ViewIds.tv_title)
    public TextView mTvTitle;
    @BindView(ViewIds.tv_compensation)
    public TextView mTvCompensation;
    @BindView(ViewIds.tv_combined_tip)
    public TextView mTvCombinedTip;
    @BindView(ViewIds.tv_auto_accept_tip)
    public TextView mTvAutoAcceptTip;
    @BindView(ViewIds.tv_refresh_fail_hint)
    public TextView mTvRefreshFailHint;

    @BindView(ViewIds.refresh_container)
    public ViewGroup mRefreshContainer;
    @BindView(ViewIds.pb_refresh)
    public ProgressBar mPbRefresh;
    @BindView(ViewIds.iv_refresh_fail)
    public ImageView mIvRefreshFail;

    /**
     * Holds the one outstanding detail request. It is disposed before each new request and in
     * onDestroyView, so a late response does not touch released views.
     */
    public Disposable mOrderDisposable;
    /**
     * Null until onMapReady; while it is null, drawRoute only stores the route.
     */
    @Nullable
    public GoogleMap mMap;
    /**
     * Last route passed to drawRoute, kept so the map-loaded callback can draw it again.
     * mRouteMarks stays null until the first route arrives, and the callback uses that to skip
     * drawing.
     */
    private String mRouteOrderId;
    private String mRoutePolyline;
    @Nullable
    private List<P2PRouteMarkBean> mRouteMarks;

    /**
     * Captured in onCreate and used for the location permission check and for dp conversions when
     * drawing.
     */
    public Context mContext;
    /**
     * Must arrive through newInstance arguments, because setupView, requestOrderDetail and
     * setFromNotification all dereference it.
     */
    public P2PBriefOrderBean mOrder;

    @Override
    public int getLayoutId() {
        return LayoutIds.dialog_p2p_auto_accept_order;
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this,
                changeQuickRedirect, false, 16430, new Class[0], void.class).isSupported) {
            return;
        }
        // The map fragment is nested in this layout, so it is found through the child fragment
        // manager; setupView then runs without waiting for the map.
        SupportMapFragment mapFragment = ((SupportMapFragment) getChildFragmentManager().findFragmentById(ViewIds.map_fragment));
        mapFragment.getMapAsync(this::onMapReady);
        setupView(mOrder);
    }

    @SuppressLint("MissingPermission")
    public void onMapReady(@NonNull GoogleMap map) {
        if (PatchProxy.proxy(new Object[]{map}, this,
                changeQuickRedirect, false, 16431, new Class[]{GoogleMap.class}, void.class).isSupported) {
            return;
        }
        mMap = map;
        mMap.setBuildingsEnabled(false);
        mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        // The my-location layer is enabled only when fine location is granted, and only then are
        // the map toolbar and my-location button hidden; the lint suppression rests on this check.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            mMap.setMyLocationEnabled(true);
            UiSettings settings = mMap.getUiSettings();
            settings.setMapToolbarEnabled(false);
            settings.setMyLocationButtonEnabled(false);
        }
        // If the detail response came before the map, drawRoute returned early, so the kept route
        // is drawn here. If it came after onMapReady, the route is drawn twice, and the clear() in
        // drawRoute keeps that free of duplicates.
        mMap.setOnMapLoadedCallback(() -> {
            if (mRouteMarks != null) {
                drawRoute(mRouteOrderId, mRoutePolyline, mRouteMarks);
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this,
                changeQuickRedirect, false, 16429, new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Cast back to the brief order type that newInstance stored; with no arguments, mOrder
            // stays null.
            mOrder = (P2PBriefOrderBean) getArguments().getSerializable("p2p_pn");
        }
        mContext = getContext();
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this,
                changeQuickRedirect, false, 16438, new Class[0], void.class).isSupported) {
            return;
        }
        DisposableUtils.dispose(mOrderDisposable);
        super.onDestroyView();
    }

    @OnClick
    public void onViewClicked(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this,
                changeQuickRedirect, false, 16437, new Class[]{View.class}, void.class).isSupported) {
            return;
        }
        int id = view.getId();
        // The negative button passes true and the positive button false to setFromNotification;
        // any other clicked ID is ignored.
        if (id == ViewIds.tv_negative) {
            setFromNotification(true);
        } else if (id == ViewIds.tv_positive) {
            setFromNotification(false);
        }
    }

    public void setFromNotification(boolean fromNotification) {
        if (PatchProxy.proxy(new Object[]{new Byte(fromNotification ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, 16439, new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        // The event carries the order ID, the status and a true flag, and it is posted whatever
        // the host is. Only a P2PCommonPnActivity host also receives the flag and is asked to
        // refresh its data.
        EventBus.getDefault().post(new RouteSelectEvent(mOrder.getOrderId(), mOrder.getStatus(), true));
        final FragmentActivity activity = getActivity();
        if (activity instanceof P2PCommonPnActivity) {
            ((P2PCommonPnActivity) activity).setFromNotification(fromNotification);
            ((P2PCommonPnActivity) activity).refreshBean();
        }
    }

    /**
     * showRefreshState attaches this to the refresh container only in the failed state, so a tap
     * there retries the detail request.
     */
    public View.OnClickListener mRefreshClickListener = v -> {
        if (PatchProxy.proxy(new Object[]{v}, this,
                changeQuickRedirect, false, 16442, new Class[]{View.class}, void.class).isSupported) {
            return;
        }
        requestOrderDetail();
    };

    public final void setupView(@NonNull P2PBriefOrderBean order) {
        if (PatchProxy.proxy(new Object[]{order}, this,
                changeQuickRedirect, false, 16432, new Class[]{P2PBriefOrderBean.class}, void.class).isSupported) {
            return;
        }
        P2POrderManager.getInstance().cancelNotification(P2POrderUtils.getBriefOrderNotificationId(order));
        // Manual assignment sets its own title and hint; otherwise only the hint is chosen from
        // the order, and the title keeps the layout's text. The branch reads mOrder while the hint
        // uses the argument, which is the same object when called from initView.
        if (mOrder.isManualAssign()) {
            mTvTitle.setText(getString(StringResourceIds.p2p_title_new_order_manual_assigned));
            mTvAutoAcceptTip.setText(getString(StringResourceIds.p2p_hint_manual_assign_accepted));
        } else {
            mTvAutoAcceptTip.setText(P2POrderUtils.getAutoAcceptedHintRes(order));
        }
        // Compensation shows "--" and the combined tip stays hidden until a detail response fills
        // them in.
        mTvCompensation.setText("--");
        mTvCombinedTip.setVisibility(View.GONE);
        requestOrderDetail();
    }

    public final void requestOrderDetail() {
        if (PatchProxy.proxy(new Object[0], this,
                changeQuickRedirect, false, 16436, new Class[0], void.class).isSupported) {
            return;
        }
        // Disposing first means only the latest request can update the screen. The requesting
        // state removes the container's click listener, so no retry can start while a request is
        // running.
        DisposableUtils.dispose(mOrderDisposable);
        showRefreshState(true, true);
        // Requests route detail by order ID and arrival time, then switches to the main thread
        // because every handler below changes views.
        mOrderDisposable = ServiceProvider.getInstance().getP2pService()
                .getOrderRouteDetail(mOrder.getOrderId(), mOrder.getPnArrivalTime())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (PatchProxy.proxy(new Object[]{response}, this,
                            changeQuickRedirect, false, 16441, new Class[]{Result.class}, void.class).isSupported) {
                        return;
                    }
                    if (response.isStrictSuccess()) {
                        // The same response data is read both as an order bean, to build the
                        // entity whose ID is compared, and as the route detail passed to
                        // showOrderRoute.
                        final P2POrderEntity order = P2POrderUtils.toOrderEntity((P2POrderBean) response.data);
                        // A response for a different order ID is logged and shown as a failure
                        // with retry rather than displayed. The same failure state follows a
                        // non-success result or an error.
                        if (Objects.equals(mOrder.getOrderId(), order.getOrderId())) {
                            showRefreshState(false, false);
                            showOrderRoute(order, response.data);
                        } else {
                            LegacyLogUtils.logWarn("get order detail not equals, origin=" + order.getOrderId() + ", current=" + mOrder.getOrderId());
                            showRefreshState(true, false);
                        }
                    } else {
                        LegacyLogUtils.logFatal("get order detail failed: " + response);
                        ApiErrorHelper.reportResult(response);
                        showRefreshState(true, false);
                    }
                }, throwable -> {
                    if (PatchProxy.proxy(new Object[]{throwable}, this,
                            changeQuickRedirect, false, 16440, new Class[]{Throwable.class}, void.class).isSupported) {
                        return;
                    }
                    LegacyLogUtils.logFatal("get order detail error: " + throwable);
                    ApiErrorHelper.showThrowable(throwable);
                    showRefreshState(true, false);
                });
    }

    public final void showOrderRoute(@NonNull P2POrderEntity order, @NonNull P2POrderRouteDetailBean orderRoute) {
        if (PatchProxy.proxy(new Object[]{order, orderRoute}, this,
                changeQuickRedirect, false, 16433, new Class[]{P2POrderEntity.class, P2POrderRouteDetailBean.class}, void.class).isSupported) {
            return;
        }
        // Order mode 2 also shows the combined-trip tip with the total distance formatted into its
        // string; both branches show the total compensation trimmed the same way.
        if (order.getOrderMode() == 2) {
            mTvCompensation.setText(FormatUtils.formatAmountTrimmed(orderRoute.getTotalCompensation()));
            mTvCombinedTip.setVisibility(View.VISIBLE);
            mTvCombinedTip.setText(getString(StringResourceIds.p2p_format_combined_trip_tip, orderRoute.getTotalDistance()));
        } else {
            mTvCompensation.setText(FormatUtils.formatAmountTrimmed(orderRoute.getTotalCompensation()));
            mTvCombinedTip.setVisibility(View.GONE);
        }
        drawRoute(order.getOrderId(), orderRoute.getPolyline(), orderRoute.getMarkList());
    }

    public final void drawRoute(String orderId, String polyline, @NonNull List<P2PRouteMarkBean> routeMarkList) {
        if (PatchProxy.proxy(new Object[]{orderId, polyline, routeMarkList}, this,
                changeQuickRedirect, false, 16434, new Class[]{String.class, String.class, List.class}, void.class).isSupported) {
            return;
        }
        mRouteOrderId = orderId;
        mRoutePolyline = polyline;
        mRouteMarks = routeMarkList;
        // Nothing is drawn before onMapReady has set the map; the kept route is drawn once it loads.
        if (mMap == null) return;
        // Clearing first removes any earlier polyline and markers, so drawing the same route again
        // leaves no duplicates.
        mMap.clear();
        // A null or empty polyline string draws no line; otherwise the decoded points are joined
        // by a 3dp-wide line.
        if (!TextUtils.isEmpty(polyline)) {
            mMap.addPolyline(new PolylineOptions()
                    .width(ViewUtils.dp2px(mContext, 3f))
                    .color(-10708737)
                    .addAll(LocationUtils.decodePolyline(polyline)));
        }
        // With no marks, both the markers and the camera move are skipped, and the camera stays
        // where it was.
        if (!routeMarkList.isEmpty()) {
            LatLngBounds.Builder boundsBuilder = LatLngBounds.builder();
            for (int i = 0; i < routeMarkList.size(); i++) {
                P2PRouteMarkBean mark = routeMarkList.get(i);
                LatLng position = new LatLng(mark.getLat(), mark.getLng());
                boundsBuilder.include(position);
                // Each icon is built from the mark, its index in the list (0 for the first mark)
                // and whether the mark's getSpxTN value equals orderId.
                mMap.addMarker(new MarkerOptions().position(position)
                        .icon(P2PMarkerFactory.createRouteMarker(mark, i, Objects.equals(orderId, mark.getSpxTN()))));
            }
            // The camera fits the bounds of every included mark with 32dp padding.
            mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), ViewUtils.dp2px(mContext, 32)));
        }
    }

    /**
     * Covers three states. (true, true) shows the spinner with no click action; (true, false)
     * shows the failure icon and hint and makes the container a retry button; (false, any) hides
     * the container and the spinner.
     */
    public final void showRefreshState(boolean showRefresh, boolean isRequesting) {
        if (PatchProxy.proxy(new Object[]{new Byte(showRefresh ? (byte) 1 : (byte) 0), new Byte(isRequesting ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, 16435, new Class[]{boolean.class, boolean.class}, void.class).isSupported) {
            return;
        }
        if (showRefresh) {
            mRefreshContainer.setVisibility(View.VISIBLE);
            if (isRequesting) {
                mPbRefresh.setVisibility(View.VISIBLE);
                mIvRefreshFail.setVisibility(View.GONE);
                mTvRefreshFailHint.setVisibility(View.GONE);
                mRefreshContainer.setOnClickListener(null);
            } else {
                mPbRefresh.setVisibility(View.GONE);
                mIvRefreshFail.setVisibility(View.VISIBLE);
                mTvRefreshFailHint.setVisibility(View.VISIBLE);
                mRefreshContainer.setOnClickListener(mRefreshClickListener);
            }

        } else {
            // The failure icon, hint and click listener keep their last values here, and the next
            // showRefreshState(true, ...) call sets all of them again.
            mRefreshContainer.setVisibility(View.GONE);
            mPbRefresh.setVisibility(View.GONE);
        }
    }
}
