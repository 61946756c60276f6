/*
 * Shows one incoming order offer on a full screen with a countdown, seller and buyer details, a
 * route map, and accept and reject buttons. The launch helpers put the order in the intent.
 * onCreate reads the time limits, asks for the map asynchronously and calls bindOrder, which
 * clears the fields, starts the countdown and fetches the route detail; the response fills the
 * text and draws the route. When the countdown ends, or an accept or reject finishes, refreshOrder
 * shows the next queued order from P2POrderManager or closes the screen. actionInProgress and
 * remainingMs are shared between the timer, the click handlers and the network callbacks.
 */
package com.dalveren.spx.p2p.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.spx.base.R;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.network.NetClient;
import com.dalveren.spx.base.network.ServiceProvider;
import com.dalveren.spx.base.ui.activity.BaseActivity;
import com.dalveren.spx.base.utils.LocationUtils;
import com.dalveren.spx.base.utils.StringListUtils;
import com.dalveren.spx.base.utils.CommonUtils;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.p2p.bean.P2POrderEntity;
import com.dalveren.spx.p2p.bean.P2POrderRouteDetailBean;
import com.dalveren.spx.p2p.bean.P2PRouteMarkBean;
import com.dalveren.spx.p2p.bean.P2PUpdateOrderParams;
import com.dalveren.spx.p2p.bean.push.P2PBriefOrderBean;
import com.dalveren.spx.p2p.event.P2PBriefOrderEvent;
import com.dalveren.spx.p2p.event.RouteSelectEvent;
import com.dalveren.spx.p2p.helper.P2PMarkerFactory;
import com.dalveren.spx.p2p.manager.P2PAutoAcceptManager;
import com.dalveren.spx.p2p.manager.P2POrderManager;
import com.dalveren.spx.p2p.manager.P2PFloatingWindowManager;
import com.dalveren.spx.p2p.utils.P2POrderUtils;
import com.dalveren.spx.ui.widget.PdaTextView;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class P2PAcceptOrderActivity extends BaseActivity {
    /**
     * Intent extra key under which the order is serialized; read back in onCreate and onNewIntent.
     */
    private static final String EXTRA_ORDER = "p2p_pn";
    private static final String EXTRA_FROM_NOTIFICATION = "key_from_notification";
    /**
     * Request code for the reject-reason screen, matched again in onActivityResult.
     */
    private static final int REQUEST_CODE_SELECT_REJECT_REASON = 1001;
    @BindView(com.dalveren.spx.base.ViewIds.tv_title)
    public TextView mTvTitle;
    @BindView(com.dalveren.spx.base.ViewIds.tv_compensation)
    public TextView mTvCompensation;
    @BindView(com.dalveren.spx.base.ViewIds.tv_combined_tip)
    public TextView mTvCombinedTip;
    @BindView(com.dalveren.spx.base.ViewIds.tv_seller_address)
    public TextView mTvSellerAddress;
    @BindView(com.dalveren.spx.base.ViewIds.tv_seller_distance)
    public TextView mTvSellerDistance;
    @BindView(com.dalveren.spx.base.ViewIds.tv_buyer_address)
    public TextView mTvBuyerAddress;
    @BindView(com.dalveren.spx.base.ViewIds.tv_buyer_distance)
    public TextView mTvBuyerDistance;
    @BindView(com.dalveren.spx.base.ViewIds.tv_parcel_info)
    public TextView mTvParcelInfo;
    @BindView(com.dalveren.spx.base.ViewIds.tv_cod_amount_info)
    public TextView mTvCodAmountInfo;
    @BindView(com.dalveren.spx.base.ViewIds.refresh_container)
    public ViewGroup mRefreshContainer;
    @BindView(com.dalveren.spx.base.ViewIds.pb_refresh)
    public ProgressBar mPbRefresh;
    @BindView(com.dalveren.spx.base.ViewIds.iv_refresh_fail)
    public ImageView mIvRefreshFail;
    @BindView(com.dalveren.spx.base.ViewIds.tv_refresh_fail_hint)
    public TextView mTvRefreshFailHint;
    @BindView(com.dalveren.spx.base.ViewIds.tv_reject)
    public PdaTextView mTvReject;
    @BindView(com.dalveren.spx.base.ViewIds.tv_accept)
    public PdaTextView mTvAccept;

    /**
     * Order currently on screen, replaced by onNewIntent and refreshOrder; the detail callback
     * compares the response's order id against it.
     */
    public P2PBriefOrderBean order;

    /**
     * Null until initMap runs, which drawRouteAndMarkers checks before touching the map.
     */
    public GoogleMap googleMap;
    /** The route asked for before the map was ready; drawn once the map has loaded. */
    @Nullable
    public Runnable pendingRoute;

    /**
     * At most one timer runs at a time, because startCountdown cancels the previous one before
     * creating a new one.
     */
    public CountDownTimer countDownTimer;
    /**
     * Set to true when an accept or reject request starts. While it is true refreshOrder returns
     * at once, so the shown order cannot be swapped mid-request. It is cleared in the result
     * callbacks, or when the failure dialog is dismissed.
     */
    public boolean actionInProgress = false;
    /**
     * Starts at -1, and -1 counts as expired in the `<= 0` checks. bindOrder calls
     * updateAcceptCountdown before any button can be tapped.
     */
    public long remainingMs = -1;
    /** 合单抢单总有效期 */
    public long combinedWindowMs;
    /** 普通抢单有效期 */
    public long normalWindowMs;

    /**
     * Holds the accept or reject chain so onDestroy can dispose it.
     */
    public Disposable actionDisposable;
    public Disposable refreshDisposable;

    /**
     * Attached to the refresh container only in the failed state (see setRefreshState), so a tap
     * there re-requests the route detail.
     */
    public View.OnClickListener retryClickListener = v -> fetchOrderDetail();

    /**
     * Opens the screen for a given order without the notification flag.
     */
    public static void launch(Context context, P2PBriefOrderBean order) {
        launchWithSource(context, order, false);
    }

    /**
     * Returns false without launching when the push payload's status is not 1. Otherwise it shows
     * whatever P2POrderManager returns as the next order for a null current order, not the payload
     * order itself. If there is no such order, it shows the expired toast and returns false.
     */
    public static boolean tryLaunchFromNotification(
            Context context, @NonNull P2PBriefOrderBean pnPayloadOrder) {
        if (pnPayloadOrder.getStatus() != 1) {
            return false;
        }
        P2PBriefOrderBean topOrder =
                P2POrderManager.getInstance().getNextAssignOrder(null, false);
        if (topOrder == null) {
            ToastUtils.showShortToast(R.string.msg_expired_p2p_pn_order);
            return false;
        }

        P2POrderUtils.recordPnExposure(topOrder);
        launchWithSource(context, topOrder, true);
        return true;
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is needed because the context may not be an Activity, for example
     * when called from notification handling.
     */
    public static void launchWithSource(
            Context context, @NonNull P2PBriefOrderBean order, boolean fromNotification) {
        Intent intent = new Intent(context, P2PAcceptOrderActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_ORDER, order);
        intent.putExtra(EXTRA_FROM_NOTIFICATION, fromNotification);
        context.startActivity(intent);
    }

    @Override
    public void setupStatusBar() {
        ViewUtils.setStatusBarStyle(this, true);
    }

    /**
     * Callback used when the map becomes available. Until it runs, googleMap is null and
     * drawRouteAndMarkers only keeps the route, which is drawn once the map has loaded.
     */
    public void initMap(GoogleMap map) {
        this.googleMap = map;
        map.setBuildingsEnabled(false);
        // 1 is GoogleMap.MAP_TYPE_NORMAL.
        map.setMapType(1);
        // setMyLocationEnabled throws a SecurityException without location permission, so the
        // my-location layer is turned on only when fine location is granted. The toolbar and
        // location button are turned off only in that same branch.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            map.setMyLocationEnabled(true);
            UiSettings uiSettings = map.getUiSettings();
            uiSettings.setMapToolbarEnabled(false);
            uiSettings.setMyLocationButtonEnabled(false);
        }
        // Replays the latest route kept by drawRouteAndMarkers while googleMap was still null.
        map.setOnMapLoadedCallback(() -> {
            if (pendingRoute != null) {
                pendingRoute.run();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_p2p_accept_order);
        ButterKnife.bind(this);
        // Registration is paired with unregister in onDestroy. onDestroy still runs after the
        // early finish below, so the pairing holds on that path too.
        EventBus.getDefault().register(this);
        order = (P2PBriefOrderBean) getIntent().getSerializableExtra(EXTRA_ORDER);
        // Without an order there is nothing to show, so the screen closes at once.
        if (order == null) {
            finish();
            return;
        }
        getIntent().getBooleanExtra(EXTRA_FROM_NOTIFICATION, false);
        // The limits are treated as seconds and turned into milliseconds, for example 30 becomes
        // 30000. Combined orders (mode 2) use the effective limit; the other modes use the second
        // limit.
        this.combinedWindowMs =
                P2PAutoAcceptManager.getInstance().getEffectiveAssignmentTimeLimit() * 1000;
        this.normalWindowMs = P2PAutoAcceptManager.getInstance().getAssignmentTimeLimit2() * 1000;

        SupportMapFragment mapFragment =
                (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map_fragment);
        // The map arrives asynchronously, so the first route detail may come back before initMap
        // and be held in pendingRoute.
        mapFragment.getMapAsync(this::initMap);

        bindOrder(order);
    }

    // 刷新详情页模式
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An existing instance receives a new order here. Only a non-null order replaces the
        // current one. The old timer is stopped so its ticks cannot overwrite the new order's
        // countdown.
        if (intent != null) {
            P2PBriefOrderBean newOrder =
                    (P2PBriefOrderBean) intent.getSerializableExtra(EXTRA_ORDER);
            LegacyLogUtils.logFatal("onNewIntent newOrder=" + newOrder);
            if (newOrder != null) {
                this.order = newOrder;
                intent.getBooleanExtra(EXTRA_FROM_NOTIFICATION, false);
                cancelCountdown();
                bindOrder(order);
            }
        }
    }

    /**
     * After a failed action, this moves on only if the countdown has already reached zero;
     * otherwise the user keeps the current order for the time left.
     */
    public final void refreshIfExpired() {
        if (remainingMs <= 0) {
            refreshOrder();
        }
    }

    /**
     * Static relays called by the anonymous CountDownTimer in startCountdown.
     */
    public static void dispatchTick(P2PAcceptOrderActivity activity, long remainingMs) {
        activity.updateAcceptCountdown(remainingMs);
    }

    public static void dispatchTimeout(P2PAcceptOrderActivity activity) {
        activity.refreshOrder();
    }

    /**
     * Does nothing while an action is in flight. The expiry toast is shown only if the detail was
     * already displayed, i.e. the refresh container was hidden.
     */
    public final void refreshOrder() {
        // Skipped while a request is in flight. The action callbacks, or the failure dialog, call
        // it again once actionInProgress is cleared.
        if (actionInProgress) {
            return;
        }
        // setRefreshState(false, …) hides the container only after a matching detail was bound. A
        // hidden container therefore means the user already saw this order, and only then is the
        // expiry toast shown.
        boolean hadVisibleRouteDetail =
                mRefreshContainer.getVisibility() != View.VISIBLE;
        // Drops a pending detail request for the old order before the next order is bound.
        DisposableUtils.dispose(refreshDisposable);

        // The manager is given the current order and returns the one to show next; null means none
        // is left.
        P2PBriefOrderBean nextOrder =
                P2POrderManager.getInstance().getNextAssignOrder(order, false);
        if (nextOrder != null) {
            this.order = nextOrder;
            bindOrder(nextOrder);
        } else {
            if (hadVisibleRouteDetail) {
                ToastUtils.showShortToast(R.string.msg_loaded_p2p_order_expired);
            }
            finish();
        }
    }

    /**
     * Records exposure, computes the countdown from server time, clears the detail fields so the
     * previous order's data is not shown, then fetches the detail and starts the timer.
     */
    public final void bindOrder(P2PBriefOrderBean p2pOrder) {
        P2POrderUtils.recordPnExposure(p2pOrder);
        // 初始化订单显示时计算倒计时
        long countdownMs;
        // Elapsed time is clamped at 0 when the schedule start lies after server time, so the
        // countdown never exceeds the window. Example: a 30000 ms window with 12000 ms elapsed
        // gives 18000. With 40000 ms elapsed the result is clamped to 0.
        if (p2pOrder.getOrderMode() != 2) {
            long scheduleElapsedMs =
                    Math.max(
                            0,
                            NetClient.getServerTime() - p2pOrder.getScheduleStartTime());
            countdownMs = Math.max(0, normalWindowMs - scheduleElapsedMs);
        } else {
            long scheduleElapsedMs =
                    Math.max(
                            0,
                            NetClient.getServerTime() - p2pOrder.getScheduleStartTime());
            countdownMs = Math.max(0, combinedWindowMs - scheduleElapsedMs);
        }
        mTvTitle.setText(P2POrderUtils.getBriefOrderModeRes(p2pOrder));
        mTvCompensation.setText("--");
        mTvCombinedTip.setVisibility(View.GONE);

        // 订单信息置空
        mTvSellerAddress.setText("");
        mTvSellerDistance.setText("");
        mTvBuyerAddress.setText("");
        mTvBuyerDistance.setText("");
        mTvParcelInfo.setText("");
        mTvCodAmountInfo.setVisibility(View.GONE);
        fetchOrderDetail();
        updateAcceptCountdown(countdownMs);
        // A zero countdown makes CountDownTimer finish right away, and onFinish then moves on
        // through refreshOrder.
        startCountdown(countdownMs);
    }

    /**
     * Cancels any earlier request, shows the spinner, and requests the route detail by order id
     * and push arrival time. On strict success it binds the detail only if the returned order id
     * matches the current order, which may have changed while the request ran; a mismatch leaves
     * the retry state. Failures and errors also leave the retry state.
     */
    public final void fetchOrderDetail() {
        DisposableUtils.dispose(refreshDisposable);
        setRefreshState(true, true);
        refreshDisposable =
                ServiceProvider.getInstance()
                        .getP2pService()
                        .getOrderRouteDetail(order.getOrderId(), order.getPnArrivalTime())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                result -> {
                                    if (result.isStrictSuccess()) {
                                        P2POrderEntity orderBrief =
                                                P2POrderUtils.toOrderEntity(result.data);
                                        if (Objects.equals(
                                                order.getOrderId(), orderBrief.getOrderId())) {
                                            setRefreshState(false, false);
                                            bindRouteDetail(
                                                    orderBrief, result.data);
                                        } else {
                                            LegacyLogUtils.logWarn(
                                                    "get order detail not equals, origin="
                                                            + orderBrief.getOrderId()
                                                            + ", current="
                                                            + order.getOrderId());
                                            setRefreshState(true, false);
                                        }
                                    } else {
                                        LegacyLogUtils.logFatal("get order detail failed: " + result);
                                        ApiErrorHelper.reportResult(result);
                                        setRefreshState(true, false);
                                        // For this particular retcode the order is dropped from
                                        // the manager's queue and the screen advances; other
                                        // failure codes just offer a retry.
                                        if (result.retcode == -3300020) {
                                            P2POrderManager.getInstance()
                                                    .removeAssignOrder(order);
                                            refreshOrder();
                                        }
                                    }
                                },
                                t -> {
                                    LegacyLogUtils.logFatal("get order detail error: " + t);
                                    ApiErrorHelper.showThrowable(t);
                                    setRefreshState(true, false);
                                });
    }

    public final void bindRouteDetail(@NonNull P2POrderEntity orderBrief,
                                      @NonNull P2POrderRouteDetailBean routeDetailInfo) {
        // 抢单模式 和 补贴总额
        if (orderBrief.getOrderMode() == 2) {
            mTvCompensation.setText(
                    FormatUtils.formatAmountTrimmed(
                            routeDetailInfo.getTotalCompensation()));
            mTvCombinedTip.setVisibility(View.VISIBLE);
            mTvCombinedTip.setText(
                    getString(R.string.p2p_format_combined_trip_tip, routeDetailInfo.getTotalDistance()));
        } else {
            mTvCompensation.setText(
                    FormatUtils.formatAmountTrimmed(
                            routeDetailInfo.getTotalCompensation()));
            mTvCombinedTip.setVisibility(View.GONE);
        }

        mTvSellerAddress.setText(orderBrief.getSellerAddress());
        mTvSellerDistance.setText(orderBrief.getFormatPickupDistance());

        mTvBuyerAddress.setText(orderBrief.getBuyerAddress());
        mTvBuyerDistance.setText(orderBrief.getFormatDeliveryDistance());

        mTvParcelInfo.setText(
                getString(
                        R.string.p2p_format_parcel_info,
                        orderBrief.getFormatWeight(),
                        orderBrief.getFormatDimension()));

        // COD 信息
        if (StringListUtils.isCod(orderBrief.getPaymentMethod())) {
            mTvCodAmountInfo.setVisibility(View.VISIBLE);
            String formatCodAmount = FormatUtils.formatAmountTrimmed(orderBrief.getCodAmount());
            mTvCodAmountInfo.setText(getString(R.string.p2p_format_cod_info, formatCodAmount));
        } else {
            mTvCodAmountInfo.setVisibility(View.GONE);
        }

        // 地图路线和标记
        drawRouteAndMarkers(
                orderBrief.getOrderId(),
                routeDetailInfo.getPolyline(),
                routeDetailInfo.getMarkList());
    }

    /**
     * Only modes 0 and 2 are blocked here; other modes always pass. Example: remainingMs 0 in mode
     * 0 shows the expired toast, calls refreshOrder and returns true, so the click is ignored.
     */
    public final boolean checkOrderExpired(P2PBriefOrderBean p2pOrder) {
        int orderMode = p2pOrder.getOrderMode();
        boolean isNeedCheckExpired =
                orderMode == 0
                        || orderMode == 2;
        if (isNeedCheckExpired && remainingMs <= 0) {
            ToastUtils.showShortToast(R.string.msg_expired_p2p_order);
            refreshOrder();
            return true;
        }
        return false;
    }

    @OnClick
    public void onViewClicked(View view) {
        // The order is captured at click time, so the dialog and the request callbacks act on that
        // order even if this.order changes later.
        P2PBriefOrderBean currentOrder = this.order;
        int id = view.getId();
        if (id == R.id.iv_close) {
            finish();
        } else if (id == R.id.tv_reject) {
            if (checkOrderExpired(currentOrder)) {
                return;
            }
            // The rejection goes ahead only through the confirm button; cancel just dismisses the
            // dialog.
            new FluentDialog(this, R.layout.dialog_notify_normal)
                    .setTextResource(R.id.tv_title, R.string.title_notification)
                    .setTextResource(R.id.tv_message, R.string.msg_reject_p2p_order_confirm)
                    .setViewVisibility(R.id.tv_cancel, View.VISIBLE)
                    .setTextResource(R.id.tv_cancel, R.string.no)
                    .bindDismissClick(R.id.tv_cancel, null)
                    .setTextResource(R.id.tv_confirm, R.string.yes)
                    .bindDismissClick(
                            R.id.tv_confirm,
                            v -> {
                                rejectOrder(currentOrder);
                            }).show();
        } else if (id == R.id.tv_accept) {
            if (checkOrderExpired(currentOrder)) {
                return;
            }
            // Both buttons are disabled and actionInProgress is set, so neither a second tap nor
            // the countdown's refreshOrder can interfere until the result arrives.
            setButtonLoading(mTvAccept, true);
            actionInProgress = true;
            actionDisposable =
                    ServiceProvider.getInstance()
                            .getP2pService()
                            .acceptOrder(
                                    new P2PUpdateOrderParams(
                                            currentOrder.getOrderId(),
                                            currentOrder.getOrderMode(),
                                            CommonUtils.getAndroidId(view.getContext())))
                            .observeOn(AndroidSchedulers.mainThread())
                            .doFinally(
                                    () -> {
                                        setButtonLoading(mTvAccept, false);
                                    })
                            .subscribe(
                                    result -> {
                                        // -500 keeps the order unless its time has already run
                                        // out. Success tells listeners about the accepted order,
                                        // clears the manager's queue and closes the screen. Any
                                        // other code removes the order and shows the failure
                                        // dialog; actionInProgress stays true until that dialog's
                                        // OK.
                                        if (result.retcode == -500) {
                                            actionInProgress = false;
                                            ToastUtils.showShortToast(R.string.system_error);
                                            refreshIfExpired();
                                        } else if (result.isSuccess()) {
                                            ToastUtils.showShortToast(
                                                    R.string.msg_accept_p2p_order_successfully);
                                            EventBus.getDefault()
                                                    .post(
                                                            new RouteSelectEvent(
                                                                    currentOrder.getOrderId(),
                                                                    2,
                                                                    true));
                                            P2POrderManager.getInstance()
                                                    .clearAssignOrders(currentOrder);
                                            actionInProgress = false;
                                            finish();
                                        } else {
                                            P2POrderManager.getInstance()
                                                    .removeAssignOrder(currentOrder);
                                            showFailDialog(result.message);
                                        }
                                    },
                                    t -> {
                                        actionInProgress = false;
                                        ApiErrorHelper.showThrowable(t);
                                        refreshIfExpired();
                                    });
        }
    }

    /**
     * The reject reasons are fetched first. A non-empty list becomes a local Result with retcode
     * 1, which opens the reason picker. A successful empty list rejects directly with reason 0. A
     * failed fetch becomes retcode 2 carrying the server message. The subscriber tells these apart
     * by checking -500, then isSuccess, then the retcodes.
     */
    public final void rejectOrder(P2PBriefOrderBean currentOrder) {
        setButtonLoading(mTvReject, true);
        actionInProgress = true;
        // Filled inside flatMap and read later by the subscriber, which hands the list to the
        // reason picker.
        ArrayList localReasons = new ArrayList<>();
        actionDisposable =
                ServiceProvider.getInstance()
                        .getP2pService()
                        .getRejectReasons(currentOrder.getOrderMode())
                        .flatMap(
                                result -> {
                                    if (result.isSuccess()
                                            && result.data != null
                                            && !result.data.getRejectReasonList().isEmpty()) {
                                        localReasons.addAll(result.data.getRejectReasonList());
                                        return Single.just(new Result<>(null, 1));
                                    }
                                    if (result.isSuccess()) {
                                        return ServiceProvider.getInstance()
                                                .getP2pService()
                                                .rejectOrder(
                                                        P2PUpdateOrderParams
                                                                .newRejectParams(
                                                                        currentOrder.getOrderId(),
                                                                        currentOrder.getOrderMode(),
                                                                        0));
                                    }
                                    return Single.just(new Result<>(null, 2, result.message));
                                })
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(() -> setButtonLoading(mTvReject, false))
                        .subscribe(
                                result -> {
                                    // Cleared before branching, so the refreshOrder calls below
                                    // are not blocked.
                                    actionInProgress = false;
                                    if (result.retcode == -500) {
                                        ToastUtils.showShortToast(R.string.system_error);
                                        refreshIfExpired();
                                    } else if (result.isSuccess()) {
                                        ToastUtils.showShortToast(
                                                R.string.msg_reject_p2p_order_success);
                                        P2POrderManager.getInstance()
                                                .recordAndRemoveOrder(currentOrder);
                                        refreshOrder();
                                    } else if (result.retcode == 1) {
                                        // The picker's result comes back in onActivityResult,
                                        // which advances on RESULT_OK and otherwise keeps the
                                        // order unless it has expired.
                                        P2PSelectRejectReasonActivity.start(
                                                this,
                                                REQUEST_CODE_SELECT_REJECT_REASON,
                                                currentOrder,
                                                localReasons);
                                        refreshIfExpired();
                                    } else if (result.retcode == 2) {
                                        ApiErrorHelper.reportResult(result);
                                        refreshIfExpired();
                                    } else {
                                        // For an unrecognised rejection result the order is still
                                        // recorded and removed, and the next order is shown.
                                        ApiErrorHelper.reportResult(result);
                                        P2POrderManager.getInstance()
                                                .recordAndRemoveOrder(currentOrder);
                                        refreshOrder();
                                    }
                                },
                                t -> {
                                    actionInProgress = false;
                                    ApiErrorHelper.showThrowable(t);
                                    refreshIfExpired();
                                });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // onBackPressed, finish and onDestroy all notify the floating-window manager, so it can be
        // told more than once for one instance.
        P2PFloatingWindowManager.getInstance().onDetailViewFinished(this);
    }

    @Override
    public void finish() {
        super.finish();
        P2PFloatingWindowManager.getInstance().onDetailViewFinished(this);
    }

    /**
     * Only the latest call is kept while the map is missing. Once the map is ready, it clears the
     * map, draws the decoded polyline when it is present, adds one marker per mark (highlighting
     * the mark whose number equals the order id), and fits the camera to the marks. An empty mark
     * list leaves the camera where it was.
     */
    public final void drawRouteAndMarkers(
            String currentOrderId,
            String encodedPolyline,
            @NonNull List<P2PRouteMarkBean> markList) {
        // If the map is not ready yet, the route is kept and drawn once the map has loaded.
        if (googleMap == null) {
            pendingRoute = () -> drawRouteAndMarkers(currentOrderId, encodedPolyline, markList);
            return;
        }
        googleMap.clear();

        if (!TextUtils.isEmpty(encodedPolyline)) {
            PolylineOptions polylineOptions = new PolylineOptions();
            polylineOptions.width(ViewUtils.dpToPx(this, 3));
            // ARGB colour with full alpha.
            polylineOptions.color(0xFF5C98FF);
            polylineOptions.addAll(LocationUtils.decodePolyline(encodedPolyline));
            googleMap.addPolyline(polylineOptions);
        }
        // LatLngBounds.Builder.build throws IllegalStateException when no point was included, so
        // the bounds are built only for a non-empty list.
        if (!markList.isEmpty()) {
            LatLngBounds.Builder builder = LatLngBounds.builder();
            for (int i = 0; i < markList.size(); i++) {
                P2PRouteMarkBean routeMark = markList.get(i);
                LatLng latLng = new LatLng(routeMark.getLat(), routeMark.getLng());
                builder.include(latLng);
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(latLng);
                markerOptions.icon(
                        P2PMarkerFactory.createRouteMarker(
                                routeMark,
                                i,
                                Objects.equals(currentOrderId, routeMark.getSpxTN())));
                googleMap.addMarker(markerOptions);
            }

            LatLngBounds bounds = builder.build();
            googleMap.moveCamera(
                    CameraUpdateFactory.newLatLngBounds(bounds, ViewUtils.dpToPx(this, 32)));
        }
    }

    /**
     * There are three states. (true, true) shows the spinner and ignores taps. (true, false) shows
     * the failure icon and hint and retries on tap. (false, any) hides the container, which
     * refreshOrder reads as the detail having been shown.
     */
    public final void setRefreshState(boolean visible, boolean loading) {
        if (visible) {
            mRefreshContainer.setVisibility(View.VISIBLE);
            if (loading) {
                mPbRefresh.setVisibility(View.VISIBLE);
                mIvRefreshFail.setVisibility(View.GONE);
                mTvRefreshFailHint.setVisibility(View.GONE);
                // The listener is removed while loading so taps cannot start a second request.
                mRefreshContainer.setOnClickListener(null);
            } else {
                mPbRefresh.setVisibility(View.GONE);
                mIvRefreshFail.setVisibility(View.VISIBLE);
                mTvRefreshFailHint.setVisibility(View.VISIBLE);
                mRefreshContainer.setOnClickListener(retryClickListener);
            }
        } else {
            mRefreshContainer.setVisibility(View.GONE);
            mPbRefresh.setVisibility(View.GONE);
        }
    }

    /**
     * The dialog cannot be cancelled, so OK is the only way out. OK clears actionInProgress and
     * calls refreshOrder; without it actionInProgress would stay true and refreshOrder would keep
     * returning early.
     */
    public final void showFailDialog(String message) {
        FluentDialog dialog =
                new FluentDialog(this, R.layout.dialog_notify_normal)
                        .setTextResource(R.id.tv_title, R.string.failed)
                        .setViewText(R.id.tv_message, message)
                        .setViewVisibility(R.id.iv_icon, View.VISIBLE)
                        .setImageResourceById(R.id.iv_icon, R.drawable.ic_failed_22)
                        .setViewVisibility(R.id.tv_cancel, View.GONE)
                        .setTextResource(R.id.tv_confirm, R.string.ok)
                        .bindDismissClick(
                                R.id.tv_confirm,
                                v -> {
                                    actionInProgress = false;
                                    refreshOrder();
                                });
        dialog.setCancelable(false);
        dialog.show();
    }

    public final void setButtonLoading(PdaTextView button, boolean loading) {
        // Both buttons are disabled whichever one shows the spinner, so accept and reject cannot
        // run together.
        mTvReject.setClickable(!loading);
        mTvAccept.setClickable(!loading);
        if (loading) {
            button.startRefreshing();
        } else {
            button.stopRefreshing();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(P2PBriefOrderEvent event) {
        // Any P2PBriefOrderEvent closes the screen, delivered on the main thread.
        finish();
    }

    public final void updateAcceptCountdown(long remainingMs) {
        this.remainingMs = remainingMs;
        // Integer division truncates, so 18999 ms shows as 18s.
        long seconds = remainingMs / 1000;
        String btnText = getString(R.string.accept);
        btnText = btnText + ("(" + seconds + "s)");
        mTvAccept.setText(btnText);
    }

    public final void startCountdown(long timeoutMs) {
        cancelCountdown();
        countDownTimer =
                new CountDownTimer(timeoutMs, 33) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        dispatchTick(
                                P2PAcceptOrderActivity.this,
                                millisUntilFinished);
                    }

                    @Override
                    public void onFinish() {
                        // A final zero tick sets remainingMs to 0 before refreshOrder runs, so
                        // expiry checks that run afterwards treat the order as expired.
                        dispatchTick(P2PAcceptOrderActivity.this, 0L);
                        dispatchTimeout(P2PAcceptOrderActivity.this);
                    }
                };
        countDownTimer.start();
    }

    public final void cancelCountdown() {
        // Setting the field to null lets a second call do nothing.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    // 选择拒绝原因页面的回调
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK from the reason picker means the rejection went through, so the next order is
        // shown; any other result keeps the current order unless it has expired.
        if (requestCode == REQUEST_CODE_SELECT_REJECT_REASON) {
            if (resultCode == Activity.RESULT_OK) {
                refreshOrder();
            } else {
                refreshIfExpired();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LegacyLogUtils.logVerbose("P2PAcceptOrderActivity onDestroy");
        // Unregisters, stops the timer and disposes both request chains, so no callback touches
        // this screen's views after it is destroyed.
        EventBus.getDefault().unregister(this);
        cancelCountdown();
        DisposableUtils.dispose(actionDisposable);
        DisposableUtils.dispose(refreshDisposable);
        P2PFloatingWindowManager.getInstance().onDetailViewFinished(this);
    }
}
