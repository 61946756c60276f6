/*
 * Base screen for showing one delivery order's details. onCreate reads the tracking number, source
 * mode ("from") and an optional order from the intent, binds the views and hands the intent's
 * order to the base loading helper. loadData then chooses a fetch path from fromMode, the offline
 * toggles and a parked pendingOrder. redeliverOnHoldOrder and updateOrderStatus re-fetch with a
 * cache refresh, switch fromMode and push the new order through onDataLoaded. Phone and message
 * taps, permission results and a delayed refresh task that runs after the window regains focus
 * share trackingNumber, fromMode, the phone fields and the clickable state.
 */
package com.dalveren.spx.delivery.ui.activity;

import com.dalveren.sc.tracing.CachingTracer;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.base.MainHandler;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.common.util.PreferenceUtils;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.event.IntPairEvent;
import com.dalveren.spx.base.event.TabUpdateEvent;
import com.dalveren.spx.base.feature.share.ShareHelper;
import com.dalveren.spx.base.helper.track.ChatTrackHelper;
import com.dalveren.spx.base.ui.activity.BaseDetailLoadingActivity;
import com.dalveren.spx.base.utils.FeatureSwitchUtil;
import com.dalveren.spx.base.utils.FeatureToggles;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.utils.rx.IoMainSchedulers;
import com.dalveren.spx.base.widget.FlowLabelLayout;
import com.dalveren.spx.delivery.DeliveryStringIds;
import com.dalveren.spx.delivery.DrawableRes2;
import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.delivery.bean.order.RedeliveryOrderParams;
import com.dalveren.spx.delivery.helper.ExpressDisplayHelper;
import com.dalveren.spx.delivery.manager.ContactRecordManager;
import com.dalveren.spx.delivery.manager.RecommendSortOrderManager;
import com.dalveren.spx.delivery.network.NetworkServices;
import com.dalveren.spx.delivery.repo.LastMileRepository;
import com.dalveren.spx.delivery.utils.MessageNavigationUtil;
import com.dalveren.spx.ui.widget.PdaTextView;
import com.dalveren.spx.ui.widget.ScCommonTitle;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;
import com.uber.autodispose.SingleSubscribeProxy;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

/**
 * 派件详情页抽象基类
 */
public abstract class BaseDetailPageActivity extends BaseDetailLoadingActivity<DeliveryOrderBean> {

    @BindView(ViewIds.common_title)
    public ScCommonTitle mCommonTitle;
    @BindView(ViewIds.tv_order_id)
    public TextView mTvOrderId;
    @BindView(ViewIds.iv_copy_order_id)
    public ImageView mIvCopyOrderId;
    @BindView(ViewIds.tv_negative)
    public PdaTextView mTvNegative;
    @BindView(ViewIds.tv_positive)
    public PdaTextView mTvPositive;

    @BindView(ViewIds.tv_order_total_amount)
    public TextView mTvOrderTotalAmount;
    @BindView(ViewIds.ll_order_amount)
    public LinearLayout mLlOrderAmount;
    @BindView(ViewIds.rl_order_total_amount_header)
    public RelativeLayout mRlOrderTotalAmountHeader;
    @BindView(ViewIds.tv_order_amount_type)
    public TextView mTvOrderAmountType;
    @BindView(ViewIds.tv_order_total_amount_tip)
    public CheckBox mDetailExpandTip;
    @BindView(ViewIds.rl_order_amount_detail)
    public RelativeLayout mRlOrderAmountDetail;
    @BindView(ViewIds.rl_settlement_method)
    public RelativeLayout mRlSettlementMethod;
    @BindView(ViewIds.tv_settlement_method)
    public TextView mTvSettlementMethod;
    @BindView(ViewIds.rl_collection_method)
    public RelativeLayout mRlCollectionMethod;
    @BindView(ViewIds.tv_collection_method)
    public TextView mTvCollectionMethod;
    @BindView(ViewIds.tv_order_asf_amount)
    public TextView mTvOrderAsfAmount;
    @BindView(ViewIds.tv_order_rsf_amount)
    public TextView mTvOrderRsfAmount;
    @BindView(ViewIds.tv_order_cod_amount)
    public TextView mTvOrderCodAmount;
    @BindView(ViewIds.ll_cod_changed)
    public LinearLayout mLlCodChanged;
    @BindView(ViewIds.tv_cod_changed)
    public TextView mTvCodChange;
    @BindView(ViewIds.rl_transaction_id)
    public RelativeLayout mRlTransactionId;
    @BindView(ViewIds.tv_transaction_id)
    public TextView mTvTransactionId;
    @BindView(ViewIds.rl_transaction_time)
    public RelativeLayout mRlTransactionTime;
    @BindView(ViewIds.tv_transaction_time)
    public TextView mTvTransactionTime;
    @BindView(ViewIds.ll_payment_detail)
    public LinearLayout mLlPaymentDetail;
    @BindView(ViewIds.tv_buyer_name)
    public TextView mTvReceiverName;
    @BindView(ViewIds.tv_buyer_info_label)
    public TextView mTvBuyerInfoLabel;
    @BindView(ViewIds.iv_map)
    public ImageView mIvMap;
    @BindView(ViewIds.iv_receiver_remark_operation)
    public ImageView mIvReceiverRemarkOperation;
    @BindView(ViewIds.iv_receiver_show_operation)
    public CheckBox mCbReceiverShowOperation;
    @BindView(ViewIds.tv_receiver_show_operation)
    public TextView mTvReceiverShowOperation;
    @BindView(ViewIds.tv_receiver_remark_operation)
    public TextView mTvReceiverRemarkOperation;
    @BindView(ViewIds.rl_receiver_remark)
    public RecyclerView mRvReceiverRemark;
    @BindView(ViewIds.cl_receiver_remark)
    public ConstraintLayout mClReceiverRemark;
    @BindView(ViewIds.ll_receiver_show_operation)
    public LinearLayout mLlReceiverShowOperation;
    @BindView(ViewIds.tv_buyer_phone)
    public TextView mTvReceiverPhone;
    @BindView(ViewIds.tv_address)
    public TextView mTvAddress;
    @BindView(ViewIds.tv_delivery_window)
    public TextView mTvDeliveryWindow;
    @BindView(ViewIds.order_amount_spread_line)
    public View mOrderAmountSpreadLine;
    @BindView(ViewIds.bg_order_status)
    public View mOrderStatusBg;
    @BindView(ViewIds.rl_phone)
    public RelativeLayout mRvPhone;
    @BindView(ViewIds.iv_phone)
    public ImageView mIvPhone;
    @BindView(ViewIds.iv_phone_dot)
    public ImageView mIvPhoneDot;
    @BindView(ViewIds.rl_alternative_phone)
    public RelativeLayout mRlAlternativePhone;
    @BindView(ViewIds.rl_alternative_other_phone)
    public RelativeLayout mRlAlternativeOtherPhone;
    @BindView(ViewIds.tv_alternative_buyer_phone)
    public TextView mTvAlternativePhone;
    @BindView(ViewIds.iv_alternative_phone)
    public ImageView mIvAlternativePhone;
    @BindView(ViewIds.iv_alternative_phone_dot)
    public ImageView mIvAlternativePhoneDot;

    @BindView(ViewIds.flow_label_layout)
    public FlowLabelLayout mLabelLayout;
    @BindView(ViewIds.rl_msg)
    public RelativeLayout mRlMsg;
    @BindView(ViewIds.iv_msg_dot)
    public ImageView mIvMsgDot;
    @BindView(ViewIds.rl_alternative_msg)
    public RelativeLayout mRlAlternativeMsg;
    @BindView(ViewIds.iv_alternative_msg_dot)
    public ImageView mIvAlternativeMsgDot;
    @BindView(ViewIds.ll_btn_update)
    public LinearLayout mLlBtnUpdateStatus;

    @BindView(ViewIds.tv_pod_status)
    public TextView mTvPodStatus;
    @BindView(ViewIds.tv_on_hold_header)
    public TextView mTvOnHoldHeader;
    @BindView(ViewIds.tv_delivered_header)
    public TextView mTvDeliveredHeader;

    @BindView(ViewIds.fragment_sku_container)
    public FrameLayout mFragmentSkuContainer;

    @BindView(ViewIds.containerButton)
    public View mContainerButton;


    @BindView(ViewIds.cl_reload)
    public ConstraintLayout mClReload;


    @BindView(ViewIds.sku_divider)
    public View mSkuDivider;

    @BindView(ViewIds.dash_line)
    public View mTagDivider;

    @BindView(ViewIds.tv_sla_time)
    public TextView mTvTimeContainer;
    @BindView(ViewIds.tv_onhold_reason)
    public TextView mTvOnholdReason;
    @BindView(ViewIds.tv_reschedule_time)
    public TextView mTvRescheduleTimeContainer;
    @BindView(ViewIds.tv_delivery_instruction)
    public TextView mTvDeliveryInstruction;
    @BindView(ViewIds.ll_group_sku)
    public LinearLayout mLlGroupSku;

    @BindView(ViewIds.iv_recorded_video)
    public ImageView mIvRecordedVideo;
    @BindView(ViewIds.pb_recorded_video)
    public ProgressBar mPbRecordedVideo;
    @BindView(ViewIds.tv_recorded_video_length)
    public TextView mTvRecordedVideoLength;
    @BindView(ViewIds.rl_show_recorded_video)
    public RelativeLayout mRlRecordedVideo;
    @BindView(ViewIds.tv_recorded_video_shooting_time)
    public TextView mTvRecordedVideoShootingTime;
    @BindView(ViewIds.ll_play_video)
    public LinearLayout mLlPlayVideoArea;
    @BindView(ViewIds.iv_video_play)
    public ImageView mIvVideoPlay;

    @BindView(ViewIds.ll_buyer_info)
    public LinearLayout mBuyerInfoLayout;


    @BindView(ViewIds.ll_shopee_payment_detail)
    public LinearLayout mLlShopeePayDetail;
    @BindView(ViewIds.tv_switch_to_shopee_pay)
    public TextView mTvSwitchShopeePay;
    @BindView(ViewIds.content_container)
    public View mContentContainer;
    @BindView(ViewIds.tv_transferring_order)
    public TextView mTvTransferringOrder;

    @BindView(ViewIds.rl_recommend_address)
    public RelativeLayout mRlRecommendAddress;

    @BindView(ViewIds.tv_recommend_address)
    public TextView mTvRecommendAddress;
    @BindView(ViewIds.tv_sku_count)
    public TextView mTvSkuCount;
    @BindView(ViewIds.iv_sku_expend)
    public CheckBox mCbSkuExpend;

    @BindView(ViewIds.tv_station_name)
    public TextView mTvStationName;
    @BindView(ViewIds.rl_station_name)
    public RelativeLayout mRlStationName;

    @BindView(ViewIds.ll_receiver_info)
    public LinearLayout mLockerReceiverInfoLayout;

    @BindView(ViewIds.tv_receiver_name)
    public TextView mTvLockerReceiverInfoName;

    @BindView(ViewIds.ll_sp_operating_hours)
    public LinearLayout mLlSpOperatingHours;
    @BindView(ViewIds.iv_sp_operating_hours)
    public ImageView mIvSpOperatingHours;
    @BindView(ViewIds.tv_sp_operating_hours)
    public TextView mTvSpOperatingHours;

    @BindView(ViewIds.btn_confirm)
    public Button mBtnConfirmPickup;

    @BindView(ViewIds.containerNoUnboxing)
    public View containerNoUnboxing;
    @BindView(ViewIds.containerUnboxChoice)
    public View containerUnboxChoice;
    @BindView(ViewIds.tvSwitchToUnbox)
    public TextView tvSwitchToUnbox;
    @BindView(ViewIds.tvReceiverRejectUnbox)
    public TextView tvReceiverRejectUnbox;
    @BindView(ViewIds.tvUnboxAndTakeVideo)
    public TextView tvUnboxAndTakeVideo;
    @BindView(ViewIds.iv_video_edit_more)
    public ImageView mIvVideoEditMore;
    public ProgressBar progressBar;

    @BindView(ViewIds.swipe_refresh_layout)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * 当前加载框
     */
    public FluentDialog loadingDialog;
    /**
     * Set by ButterKnife.bind in onCreate and null-checked in onDestroy, because onDestroy can run
     * without a successful bind.
     */
    public Unbinder unbinder;
    /**
     * This class only reads the two phone fields. They start as empty strings, so the call and
     * message helpers get a non-null number even if nothing fills them.
     */
    public String primaryPhone = "";
    public String alternativePhone = "";
    /**
     * Set only by the phone-row taps, just before the call helper starts, so choiceCallback
     * reports the number that was tapped.
     */
    public String selectedPhone;
    /**
     * Set by each phone or message tap, and read in onRequestPermissionsResult to pick
     * primaryPhone or alternativePhone once the permission is granted.
     */
    public boolean isPrimaryContact;
    /**
     * Created in onCreate, posted by onWindowFocusChanged and removed from the main handler in
     * onDestroy.
     */
    public BaseDetailPageActivity.DelayedRefreshTask refreshTask;
    /**
     * Read by the alternative-message tap. When it is null, that tap does nothing.
     */
    public DeliveryOrderBean order;
    /**
     * Static hook that every PatchProxy.proxy call in this class receives. When a call reports
     * isSupported, its result replaces the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean isUnboxEnabled;
    public boolean isSwitchedToUnbox;
    /**
     * When true, loadData skips the offline to-do load through loadOrderFromServer(false).
     */
    public boolean skipCache = false;
    /**
     * Drives the branch loadData takes and the result of isToDoStatus. onNewIntent replaces it
     * only with a non-empty value, and updateOrderStatus replaces it only after a strict success.
     */
    public String fromMode;
    public String navigateMode;
    @Nullable
    public String detailPageGroupName;
    /**
     * 暂时保存onNewIntent传入的订单，下次加载时直接使用。
     */
    @Nullable
    public DeliveryOrderBean pendingOrder;
    /**
     * Read from the intent in onCreate. onNewIntent can replace it, including with null, and every
     * fetch and contact record uses it.
     */
    public String trackingNumber;



    /**
     * Runs after a contact choice from a call started by a phone tap. isChoice is true only when
     * messageType exactly equals the fixed action string. The record then uses the current
     * trackingNumber and the selectedPhone set by that tap.
     */
    public ShareHelper.ShareListener choiceCallback = (messageType, userName, avatar) -> {
        if (PatchProxy.proxy(new Object[]{messageType, userName, avatar}, this, changeQuickRedirect, false, 4987, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        final boolean isChoice = "com.dalveren.fms.choose.message".equals(messageType);
        ContactRecordManager.getInstance().handleSingleCallMsgAction(trackingNumber, selectedPhone, userName, isChoice);
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4965, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Must be read before the isToDoStatus check below, because that check compares fromMode
        // with "to_do".
        fromMode = getIntent().getStringExtra("from");
        // The trace span is started only for to-do pages. getPageSpan passes it to the repository
        // fetches in loadData.
        if (isToDoStatus()) {
            final String spanName = FeatureToggles.isDeliveryOfflineModeEnabled() ? "lm_detail_offline"
                    : "lm_detail_online";
            // ignoreActiveSpan makes this a new root span instead of a child of whatever span is
            // active. The span name records whether offline mode was on when the page opened.
            setPageSpan(CachingTracer.getCurrent().buildSpan(spanName).ignoreActiveSpan().start());
        }
        setContentView(LayoutIds.activity_detail_page_new);
        // Binding has to follow setContentView so the layout's views exist. Any @BindView field
        // touched earlier is still null.
        unbinder = ButterKnife.bind(this);
        refreshTask = new BaseDetailPageActivity.DelayedRefreshTask(this);
        trackingNumber = getIntent().getStringExtra("tracking_number");
        navigateMode = getIntent().getStringExtra("navigate_mode");
        detailPageGroupName = getIntent().getStringExtra("detail_page_group_name");
        // May be null when the caller sent no order. The base helper gets it as the initial data,
        // either way.
        DeliveryOrderBean orderItem = (DeliveryOrderBean) getIntent().getSerializableExtra("order_item_bean");
        ExpressDisplayHelper.getOrderNavigationText(orderItem);
        initLoadingHelper(mContentContainer, orderItem, null);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4972, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // Dismisses the loading dialog if one is still showing, so it does not outlive the window,
        // and drops the progressBar reference.
        this.dismissLoading2();
        if (this.unbinder != null) {
            this.unbinder.unbind();
        }

        ToastUtils.cancelCurrentToast();
        // Removes a pending delayed refresh so it cannot redeliver or change clickability after
        // destroy. The task's weak reference is a second guard.
        MainHandler.getInstance().removeCallbacks(this.refreshTask);
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 4966, new Class[]{Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onNewIntent(intent);
        if (intent != null) {
            final String newTrackingNumber = intent.getStringExtra("tracking_number");
            final String newFromMode = intent.getStringExtra("from");
            boolean changed = false;
            // Built before any field changes so the log shows old and new values side by side.
            String msg = "onNewIntent mTrackingNumber=" + trackingNumber  + ", newTrackingNumber=" + newTrackingNumber
                +  ", \nmFromMode=" + fromMode + ", newFromMode=" + newFromMode;
            // Objects.equals treats two nulls as equal. An intent without a tracking number still
            // counts as a change when one was set, and it overwrites the field with null. For
            // example, "A" then null gives changed=true and trackingNumber=null.
            if (!Objects.equals(trackingNumber, newTrackingNumber)) {
                trackingNumber = newTrackingNumber;
                changed = true;
            }
            // An empty or missing "from" extra keeps the current mode. For example, fromMode
            // "to_do" with a new intent lacking "from" stays "to_do".
            if (!TextUtils.isEmpty(newFromMode) && !Objects.equals(fromMode, newFromMode)) {
                fromMode = newFromMode;
                changed = true;
            }
            msg += ", changed=" + changed;
            Logger2.debug(msg);
            // On a change, the order carried by the new intent is parked for the next
            // loadData, and any loading UI is dismissed. That order may be null, in which
            // case the normal fetch runs. Nothing in this method starts the reload.
            if (changed) {
                pendingOrder = (DeliveryOrderBean) intent.getSerializableExtra("order_item_bean");
                dismissLoading2();
                dismissLoading();
            }
        }
    }

    @Override
    public Single<Result<DeliveryOrderBean>> loadData() {
        // Branches are tried in order: parked order, transfer modes, ticket notification, offline
        // to-do cache, retrieved locker order, then the default assigned-order fetch. For example,
        // fromMode "to_do" with offline mode on, real-time detail off and skipCache false goes to
        // loadOrderFromServer(false).
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4967, new Class[0], Single.class);
        if (proxyResult.isSupported) {
            return (Single) proxyResult.result;
        } else {
            // 处理onNewIntent订单更新的逻辑
            if (pendingOrder != null) {
                // The parked order is used once and cleared, so the load after it goes back to the
                // network.
                final Result<DeliveryOrderBean> result = new Result<>(pendingOrder);
                pendingOrder = null;
                return Single.just(result);
            }
            final LastMileRepository repo = LastMileRepository.getInstance();
            if ("incomplete_transfer".equals(fromMode) || "complete_transfer".equals(fromMode)) {
                // Transfer pages use a separate receive-order endpoint, with no local-cache
                // fallback on error.
                return NetworkServices.getInstance().getDeliveryService().getReceiveOrderDetail(trackingNumber);
            }
            if ("ticket_notification".equals(fromMode)) {
                // Passes no trace span, unlike the default path.
                return repo.getDeliveryCommonOrderDetail(trackingNumber, true, null, "detail_ticket");
            }
            if (isToDoStatus() && FeatureToggles.isDeliveryOfflineModeEnabled() && !FeatureSwitchUtil.isRealTimeDetailEnabled() && !skipCache) {
                return loadOrderFromServer(false);
            }
            if ("retrieved".equals(fromMode)) {
                return LastMileRepository.getInstance().getDeliveryCommonOrderDetail(trackingNumber, true, null, "detail_locker_retrieve")
                        .onErrorReturn(error -> {
                            PatchProxyResult errorProxyResult = PatchProxy.proxy(new Object[]{repo, error}, this, changeQuickRedirect, false, 4986, new Class[]{LastMileRepository.class, Throwable.class}, Result.class);
                            if (errorProxyResult.isSupported) {
                                return (Result) errorProxyResult.result;
                            }
                            Logger2.warn("get retrieved order info error: " + error);
                            // 取件包裹, 拉取失败后读取本地数据增加容错
                            final DeliveryOrderBean orderInfo = repo.getLocalDeliveryOrder(trackingNumber);
                            if (orderInfo != null) {
                                return new Result<>(orderInfo);
                            }
                            return new Result<>(null, 989900003, ApiErrorHelper.getErrorMessage(error));
                        });
            }

            // getPageSpan is set in onCreate only for to-do pages, so other pages pass whatever
            // the base class holds.
            return repo.getDeliveryAssignedOrderDetail(trackingNumber, true, getPageSpan(), "detail")
                    .onErrorReturn(error -> {
                        PatchProxyResult errorProxyResult = PatchProxy.proxy(new Object[]{repo, error}, this, changeQuickRedirect, false, 4985, new Class[]{LastMileRepository.class, Throwable.class}, Result.class);
                        if (errorProxyResult.isSupported) {
                            return (Result) errorProxyResult.result;
                        }
                        Logger2.warn("get fleet order error, try get cache, error=" + error);
                        final DeliveryOrderBean orderInfo = repo.getLocalDeliveryOrder(trackingNumber);
                        if (orderInfo != null) {
                            return new Result<>(orderInfo);
                        }
                        return new Result<>(null, 989900003, ApiErrorHelper.getErrorMessage(error));
                    });
        }
    }

    /**
     * True only for an exact, case-sensitive match of fromMode with "to_do". A null fromMode gives
     * false.
     */
    public boolean isToDoStatus() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4976, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        } else {
            return "to_do".equals(fromMode);
        }
    }

    /**
     * loadData passes false for the offline to-do path. updateOrderStatus passes true to refresh
     * the stored copy. The tracking number and page span come from the current fields.
     */
    public Single<Result<DeliveryOrderBean>> loadOrderFromServer(boolean refreshCache) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{refreshCache ? (byte) 1 : 0}, this, changeQuickRedirect, false, 4968, new Class[]{Boolean.TYPE}, Single.class);
        if (proxyResult.isSupported) {
            return (Single) proxyResult.result;
        } else {
            return LastMileRepository.getInstance().fetchOrderDetailWithCache(trackingNumber, refreshCache, getPageSpan(), FeatureSwitchUtil.getDetailQueryMode(), 2);
        }
    }

    /**
     * Sends a redelivery request, then reloads the page as "to_do" on strict success or as
     * "on_hold" otherwise. Locker orders also fetch fresh detail so the success toast can name the
     * new locker.
     */
    public void redeliverOnHoldOrder(String trackingNo, boolean isLockerOrder) {
        if (PatchProxy.proxy(new Object[]{trackingNo, isLockerOrder ? (byte) 1 : 0}, this, changeQuickRedirect, false, 4970, new Class[]{String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (this.progressBar != null) {
            this.progressBar.setVisibility(View.VISIBLE);
        }

        // The loading state is turned off again in doFinally, on both success and error.
        this.setLoadingVisible(true);
        this.addDisposables(NetworkServices.getInstance().getDeliveryService().redeliverOrder(new RedeliveryOrderParams(trackingNo)).<Result>flatMap((result) -> {
            PatchProxyResult flatMapProxyResult = PatchProxy.proxy(new Object[]{isLockerOrder ? (byte) 1 : 0, trackingNo, result}, null, changeQuickRedirect, true, 4983, new Class[]{Boolean.TYPE, String.class, Result.class}, SingleSource.class);
            if (flatMapProxyResult.isSupported) {
                return (SingleSource) flatMapProxyResult.result;
            } else {
                // On success, a locker order fetches fresh detail and keeps that data with the
                // redelivery response's retcode and message, so the later success check judges the
                // redelivery call, not the detail fetch. Other orders get an empty placeholder
                // bean with the same code and message.
                if (result.isSuccess()) {
                    return isLockerOrder ? LastMileRepository.getInstance().getDeliveryCommonOrderDetail(trackingNo, true, null, "detail_locker_redeliver").map((result3) -> {
                        PatchProxyResult mapProxyResult = PatchProxy.proxy(new Object[]{result, result3}, null, changeQuickRedirect, true, 4984, new Class[]{Result.class, Result.class}, Result.class);
                        if (mapProxyResult.isSupported) {
                            return (Result) mapProxyResult.result;
                        } else {
                            return new Result(result3.data, ((Result)result).retcode, ((Result)result).message);
                        }
                    }) : Single.just(new Result(new DeliveryOrderBean(), ((Result)result).retcode, ((Result)result).message));
                } else {
                    // A failed redelivery still emits a Result with a placeholder bean, so the
                    // subscriber reports its message instead of reaching the error branch.
                    return Single.just(new Result(new DeliveryOrderBean(), ((Result)result).retcode, ((Result)result).message));
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4982, new Class[0], Void.TYPE).isSupported) {
                if (this.progressBar != null) {
                    this.progressBar.setVisibility(View.GONE);
                }

                this.setLoadingVisible(false);
            }
        }).subscribe((r) -> {
            Result result = (Result) r;
            if (PatchProxy.proxy(new Object[]{isLockerOrder ? (byte) 1 : 0, trackingNo, result}, this, changeQuickRedirect, false, 4981, new Class[]{Boolean.TYPE, String.class, Result.class}, Void.TYPE).isSupported) {
                return;
            }
            // Uses isStrictSuccess, a separate check from the isSuccess used in flatMap, so a
            // response can pass the first and still reach the failure branch here.
            if (result.isStrictSuccess()) {
                if (isLockerOrder) {
                    String lockerName = ((DeliveryOrderBean) result.data).getLockerName();
                    // An empty locker name falls back to a message without a name. The data is the
                    // fresh detail fetched in flatMap.
                    ToastUtils.showImageToast(ContextCompat.getDrawable(this, DrawableRes2.ic_status_done), TextUtils.isEmpty(lockerName) ? this.getString(DeliveryStringIds.locker_redelivery_success_empty_locker_message) : this.getString(DeliveryStringIds.locker_redelivery_new_success_message, lockerName));
                } else {
                    ToastUtils.showShortToast(DeliveryStringIds.update_success);
                }


                // Tells the sort manager and other screens, through EventBus, that this order
                // changed. Locker orders post one extra TabUpdateEvent, and the IntPairEvent's
                // second value is 3 for lockers and 0 otherwise.
                RecommendSortOrderManager.getInstance().onSortFilterChanged(trackingNo);
                EventBus.getDefault().post(new TabUpdateEvent(101, 0));
                if (isLockerOrder) {
                    EventBus.getDefault().post(new TabUpdateEvent(101, 3));
                }
                EventBus.getDefault().post(new IntPairEvent(4, isLockerOrder ? 3 : 0));

                // Re-fetches with a cache refresh and, on strict success, switches the page to
                // to-do mode with the given navigate mode.
                this.updateOrderStatus("to_do", "navigate_to_next_page");
            } else {
                if (isLockerOrder) {
                    ToastUtils.showImageToast(ContextCompat.getDrawable(this, DrawableRes2.ic_status_wrong), ApiErrorHelper.getResultMessage(result));
                } else {
                    ApiErrorHelper.reportResult(result);
                }
                // A rejected redelivery reloads the order and keeps the page in on-hold mode.
                this.updateOrderStatus("on_hold", null);
            }
        }, (error) -> {
            // A thrown error only logs and shows a failure toast. Unlike a failed Result, it does
            // not reload the order.
            if (!PatchProxy.proxy(new Object[]{isLockerOrder ? (byte) 1 : 0, error}, this, changeQuickRedirect, false, 4980, new Class[]{Boolean.TYPE, Throwable.class}, Void.TYPE).isSupported) {
                Logger2.warn("redeliveryOnHoldOrder error: " + error);
                if (isLockerOrder) {
                    ToastUtils.showImageToast(ContextCompat.getDrawable(this, DrawableRes2.ic_status_wrong), this.getString(DeliveryStringIds.locker_redelivery_fail_message));
                } else {
                    ToastUtils.showShortToast(DeliveryStringIds.update_fail);
                }

            }
        }));
    }

    /**
     * progressBar is cleared before the isFinishing check, so it is dropped even when the activity
     * is finishing and the dialog is left alone.
     */
    public void dismissLoading2() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4974, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        this.progressBar = null;
        if (this.isFinishing()) {
            return;
        }

        // Dismisses only a dialog that exists and is showing, so repeated calls are harmless.
        if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
            this.loadingDialog.dismiss();
        }

    }

    /**
     * Turns the title style and the tappable controls on or off together. updateOrderStatus and
     * the delayed refresh use it to block taps while a fetch runs.
     */
    public final void setClickableState(boolean isClickable) {
        if (PatchProxy.proxy(new Object[]{isClickable ? (byte) 1 : 0}, this, changeQuickRedirect, false, 4975, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.mCommonTitle.setStyle(isClickable ? 1 : 0);
        this.mIvMap.setClickable(isClickable);
        this.mRlMsg.setClickable(isClickable);
        this.mRvPhone.setClickable(isClickable);
        this.mIvAlternativePhone.setClickable(isClickable);
        this.mRlAlternativeMsg.setClickable(isClickable);
        this.mLlBtnUpdateStatus.setClickable(isClickable);
        this.mTvNegative.setClickable(isClickable);
        this.mTvPositive.setClickable(isClickable);
    }

    /**
     * The parameters shadow the fields of the same name. Each field is assigned only when the
     * reload strictly succeeds and the argument is non-null. For example,
     * updateOrderStatus("on_hold", null) changes fromMode but keeps navigateMode.
     */
    public void updateOrderStatus(@Nullable String fromMode, @Nullable String navigateMode) {
        if (PatchProxy.proxy(new Object[]{fromMode, navigateMode}, this, changeQuickRedirect, false, 4977, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        setLoadingVisible(true);
        this.setClickableState(false);
        ((SingleSubscribeProxy) this.loadOrderFromServer(true).compose(IoMainSchedulers.ioToMainTransformer()).doFinally(() -> {
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4979, new Class[0], Void.TYPE).isSupported) {
                setLoadingVisible(false);
                this.setClickableState(true);
            }
        }).as(this.autoDispose())).subscribe((Consumer<Result>) (result) -> {
            if (!PatchProxy.proxy(new Object[]{fromMode, navigateMode, result}, this, changeQuickRedirect, false, 4978, new Class[]{String.class, String.class, Result.class}, Void.TYPE).isSupported) {
                if (result.isStrictSuccess()) {
                    if (fromMode != null) {
                        this.fromMode = fromMode;
                    }

                    if (navigateMode != null) {
                        this.navigateMode = navigateMode;
                    }
                    // Passes the new order to onDataLoaded only after the mode fields are updated,
                    // so rendering sees the new mode.
                    this.onDataLoaded((DeliveryOrderBean)result.data);
                } else {
                    ApiErrorHelper.reportResult(result);
                }

            }
        }, (Consumer<Throwable>) ApiErrorHelper::showThrowable);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (PatchProxy.proxy(new Object[]{requestCode, permissions, grantResults}, this, changeQuickRedirect, false, 4971, new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE).isSupported) {
            return;
        }
        // Only the first grant result is checked. An empty result array does nothing. Request code
        // 4098 places a call and 4099 opens a message, each to the number chosen by
        // isPrimaryContact.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == 4098) {
                if (isPrimaryContact) {
                    AppContextHolder.callPhone(this, primaryPhone);
                } else {
                    AppContextHolder.callPhone(this, alternativePhone);
                }
            } else if (requestCode == 4099) {
                if (isPrimaryContact) {
                    ShareHelper.shareMessageFromActivity(this, primaryPhone, null);
                } else {
                    ShareHelper.shareMessageFromActivity(this, alternativePhone, null);
                }
            }
        }
    }

    @OnClick({ViewIds.iv_map, ViewIds.rl_phone, ViewIds.rl_msg, ViewIds.iv_alternative_phone, ViewIds.rl_alternative_msg, ViewIds.tv_switch_to_shopee_pay, ViewIds.tv_positive, ViewIds.tv_negative, ViewIds.btn_confirm, ViewIds.ll_play_video, ViewIds.iv_video_edit_more, ViewIds.cl_reload, ViewIds.iv_feedback})
    @SuppressLint("NonConstantResourceId")
    public void onViewClicked(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 4973, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // The phone rows set selectedPhone before starting the call helper so choiceCallback can
        // record the chosen number. The message rows only set isPrimaryContact.
        final int viewId = v.getId();
        if (viewId == ViewIds.rl_phone) {
            isPrimaryContact = true;
            selectedPhone = primaryPhone;
            ShareHelper.sharePhoneWithPermission(this, primaryPhone, choiceCallback);
        } else if (viewId == ViewIds.rl_msg) {
            isPrimaryContact = true;
            ShareHelper.shareMessageFromActivity(this, primaryPhone, null);
        } else if (viewId == ViewIds.iv_alternative_phone) {
            isPrimaryContact = false;
            selectedPhone = alternativePhone;
            ShareHelper.sharePhoneWithPermission(this, alternativePhone, choiceCallback);
        } else if (viewId == ViewIds.rl_alternative_msg) {
            isPrimaryContact = false;
            // Needs the loaded order. Without one, the alternative-message tap opens nothing and
            // sends no tracking event.
            if (order != null) {
                MessageNavigationUtil.openMessageForOrder(this, order, alternativePhone);
                // Sends the chat-click tracking event only when the order's chat status passes the
                // required-count check.
                if (FeatureToggles.isRequiredCountValid(order.getChatStatus())) {
                    // track: 新chat内容埋点
                    ChatTrackHelper.trackClickDetailPageChat(Collections.singletonList(order.getShipmentId()));
                }
            }
        }

    }

    /**
     * Subclasses return the order currently shown. DelayedRefreshTask uses it to decide whether a
     * redelivery should run.
     */
    public abstract DeliveryOrderBean getOrderBean();

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (PatchProxy.proxy(new Object[]{hasFocus ? (byte) 1 : 0}, this, changeQuickRedirect, false, 4969, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // The stored "order_status" value is cleared as soon as it matches "assigned"
            // (case-insensitively), so each stored flag triggers at most one delayed refresh.
            String status = PreferenceUtils.getString(this, "order_status", null);
            if ("assigned".equalsIgnoreCase(status)) {
                PreferenceUtils.putValue(this, "order_status", null);
                this.setClickableState(false);
                // Clicks stay disabled for the 500 ms delay until the task runs and turns them
                // back on.
                MainHandler.getInstance().postDelayed(this.refreshTask, 500L);
            }
        }

    }


    /**
     * Holds the activity through a WeakReference so a posted but not yet run task does not keep a
     * destroyed activity in memory.
     */
    public static class DelayedRefreshTask implements Runnable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final WeakReference<BaseDetailPageActivity> activityRef;

        public DelayedRefreshTask(BaseDetailPageActivity activity) {
            this.activityRef = new WeakReference(activity);
        }

        @Override
        public void run() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4964, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            BaseDetailPageActivity activity = this.activityRef.get();
            // The activity may already have been collected by the time the delay ends. In that
            // case nothing runs.
            if (activity == null) {
                return;
            }
            DeliveryOrderBean bean = activity.getOrderBean();
            // Redelivers only when an order is shown and the page is in on-hold mode,
            // case-insensitively. Clicks are re-enabled afterwards either way, even while the
            // redelivery's own reload is still running.
            if (bean != null && "on_hold".equalsIgnoreCase(activity.fromMode)) {
                activity.redeliverOnHoldOrder(activity.trackingNumber, activity.getOrderBean().isLockerOrder());
            }

            BaseDetailPageActivity.setClickableFromTask(activity, true);
        }
    }

    /**
     * Static entry point for the task's re-enable step. It has its own static proxy check and then
     * calls setClickableState on the given activity.
     */
    public static void setClickableFromTask(BaseDetailPageActivity activity, boolean isClickable) {
        if (!PatchProxy.proxy(new Object[]{activity, isClickable ? (byte) 1 : 0}, null, changeQuickRedirect, true, 4988, new Class[]{BaseDetailPageActivity.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            activity.setClickableState(isClickable);
        }
    }
}
