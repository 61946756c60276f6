/*
 * Shows one delivery order group, identified by the tracking number in the launching intent. The
 * group is fetched from LastMileRepository through the base activity's loadData/onDataLoaded hooks
 * and bound into a header with contact, map and scan actions. A DeliveryOrderListFragment in a
 * collapsible container lists the group's orders. An order-info popup drives the on-hold,
 * delivered and redelivery flows, and a successful redelivery reloads the group. The activity,
 * popup and callbacks share receiverPhone, orderId, mapAddress, orderItemBean and progressBar.
 * onCreate binds views and registers with EventBus before any data arrives, and onDestroy releases
 * both.
 */
package com.dalveren.spx.delivery.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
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
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.bean.event.BaseEvent;
import com.dalveren.sc.common.base.MainHandler;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.common.util.NetworkUtils2;
import com.dalveren.sc.common.util.PreferenceUtils;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderGroupBean;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.diff.IAppDiff;
import com.dalveren.spx.base.event.IntPairEvent;
import com.dalveren.spx.base.event.PagingCountEvent;
import com.dalveren.spx.base.event.TabUpdateEvent;
import com.dalveren.spx.base.feature.share.ShareHelper;
import com.dalveren.spx.base.map.MapNavigationSelectUtil;
import com.dalveren.spx.base.ui.activity.BaseDetailLoadingActivity;
import com.dalveren.spx.base.ui.adapter.SpOperatingHoursAdapter;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.utils.FeatureToggles;
import com.dalveren.spx.base.utils.rx.IoMainSchedulers;
import com.dalveren.spx.delivery.ColorRes2;
import com.dalveren.spx.delivery.DeliveryStringIds;
import com.dalveren.spx.delivery.DimenRes;
import com.dalveren.spx.delivery.DrawableRes2;
import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.delivery.bean.order.RedeliveryOrderParams;
import com.dalveren.spx.delivery.bean.order.SameAddressOrderInfo;
import com.dalveren.spx.delivery.diff.DeliveryListConfig;
import com.dalveren.spx.delivery.helper.ExpressDisplayHelper;
import com.dalveren.spx.delivery.manager.ContactRecordManager;
import com.dalveren.spx.delivery.manager.RecommendSortOrderManager;
import com.dalveren.spx.delivery.network.NetworkServices;
import com.dalveren.spx.delivery.repo.LastMileRepository;
import com.dalveren.spx.delivery.ui.activity.recipient.SelectOnHoldReasonActivity;
import com.dalveren.spx.delivery.ui.activity.recipient.SelectRecipientNewTypeActivity;
import com.dalveren.spx.delivery.ui.fragment.DeliveryOrderListFragment;
import com.dalveren.spx.delivery.utils.ChatAvailabilityUtil;
import com.dalveren.spx.delivery.utils.DeliveryOrderUtils;
import com.dalveren.spx.delivery.utils.MessageNavigationUtil;
import com.dalveren.spx.delivery.utils.ReturnOrderNavigateUtil;
import com.dalveren.spx.delivery.widget.CustomContactView;
import com.dalveren.spx.ui.widget.PdaTextView;
import com.dalveren.spx.ui.widget.ScCommonTitle;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The generic parameter ties loadData and onDataLoaded to DeliveryOrderGroupBean, so the base
 * loading activity hands a loaded group straight to bindGroupDetail.
 */
public class GroupDetailPageActivity extends BaseDetailLoadingActivity<DeliveryOrderGroupBean> {
    /**
     * Intent extra keys shared by launchPage, onCreate and onNewIntent; writer and readers must
     * use the same strings.
     */
    private static final String TRACKING_NUMBER = "tracking_number";
    private static final String FROM = "from";
    /**
     * Group identifier passed to the repository, the list fragment and the status icons, and
     * matched against PagingCountEvent group ids.
     */
    public String trackingNumber;
    /**
     * Compared against "on_hold" and "to_do" in bindGroupDetail; any other value, including null,
     * gets the normal styling and the to-do order count. reloadGroupData forces it to "to_do".
     */
    public String fromMode;

    /**
     * Copied into orderItemBean's report group name in onDataLoaded when the bean has none.
     */
    @Nullable
    public String groupName;

    /**
     * Both start empty so that clicks made before the group loads pass an empty string rather than
     * null; bindGroupDetail overwrites them.
     */
    public String receiverPhone = "";
    public String mapAddress = "";

    /**
     * Points at the progress bar inside the current order-info popup. It is cleared in
     * dismissDialogs and onDestroy, so redeliverOrder only toggles a bar whose popup has not been
     * dismissed through those paths.
     */
    public ProgressBar progressBar;

    /**
     * ButterKnife fills these in onCreate and releases them in onDestroy through unbinder; they
     * are unusable before binding.
     */
    @BindView(ViewIds.rl_phone)
    public RelativeLayout mRlPhone;
    @BindView(ViewIds.iv_phone_dot)
    public ImageView mIvPhoneDot;
    @BindView(ViewIds.rl_msg)
    public RelativeLayout mRlMsg;
    @BindView(ViewIds.iv_msg_dot)
    public ImageView mIvMsgDot;
    @BindView(ViewIds.iv_map)
    public ImageView mIvMap;

    @BindView(ViewIds.content_container)
    public View mContentContainer;
    @BindView(ViewIds.ptv_btn_update)
    public PdaTextView mPtvBtnUpdate;
    @BindView(ViewIds.tv_order_count)
    public TextView mTvOrderCount;
    @BindView(ViewIds.tv_on_hold_header)
    public TextView mTvOnHoldHeader;
    @BindView(ViewIds.tv_delivered_header)
    public TextView mTvDeliveredHeader;
    @BindView(ViewIds.tv_pod_status)
    public TextView mTvPodStatus;
    @BindView(ViewIds.tv_onhold_reason)
    public TextView mTvOnholdReason;
    @BindView(ViewIds.tv_address)
    public TextView mTvAddress;
    @BindView(ViewIds.tv_order_id)
    public TextView mTvOrderId;
    @BindView(ViewIds.tv_receiver_name)
    public TextView mTvReceiverName;
    @BindView(ViewIds.tv_sp_tag)
    public TextView mTvSpTag;
    @BindView(ViewIds.ll_sp_operating_hours)
    public LinearLayout mLlSpOperatingHours;
    @BindView(ViewIds.iv_sp_operating_hours)
    public ImageView mIvSpOperatingHours;
    @BindView(ViewIds.rl_station_name)
    public RelativeLayout mRlStationName;
    @BindView(ViewIds.tv_receiver_phone)
    public TextView mTvReceiverPhone;
    @BindView(ViewIds.tv_sp_operating_hours)
    public TextView mTvSpOperatingHours;
    @BindView(ViewIds.fragment_container)
    public FrameLayout mFragmentContainer;
    @BindView(ViewIds.divider)
    public View mDivider;
    @BindView(ViewIds.ll_group_order_counts)
    public LinearLayout mLlGroupOrderCounts;
    @BindView(ViewIds.swipe_refresh_layout)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(ViewIds.iv_expend)
    public CheckBox mCbExpend;
    @BindView(ViewIds.bg_order_status)
    public View mOrderStatusBg;
    @BindView(ViewIds.common_title)
    public ScCommonTitle mCommonTitle;
    @BindView(ViewIds.btn_confirm)
    public Button mBtnConfirmPickup;

    public Unbinder unbinder;
    /**
     * Set right before each call or message action so that chooseMessageCallback and callReceiver
     * record the contact against the right order: header buttons use the group tracking number,
     * popup buttons use the item's order id.
     */
    public String orderId = "";
    /**
     * Reads orderId and receiverPhone when the share action completes, not when the lambda is
     * created. The last argument is true only when the action equals the choose-message action
     * string.
     */
    public ShareHelper.ShareListener chooseMessageCallback = (action, phoneNum, destPackageName) -> ContactRecordManager.getInstance()
            .handleSingleCallMsgAction(orderId, receiverPhone, phoneNum, "com.dalveren.fms.choose.message".equals(action));

    public FluentDialog orderInfoDialog;
    /**
     * Filled only in onNewIntent in this class; navigateToOnHoldReason, navigateToRecipientNewType
     * and the same-address dialog all read it.
     */
    public DeliveryOrderBean orderItemBean;
    public boolean expanded;

    public SameAddressOrderInfo sameAddressInfo;
    /**
     * Starts true so the first onResume may show the same-address dialog. showSameAddressDialog
     * clears it on every call, and onNewIntent sets it again when new same-address info arrives,
     * so each piece of info is offered at most once.
     */
    public boolean sameAddressPending = true;
    public FluentDialog sameAddressDialog;

    // ********************************** 生命周期 ************************************* //
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The lifecycle manager calls bracket the whole callback, including super.onCreate.
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_group_detail_page);
        setStatusBarColor(ColorRes2.detail_page_status_bar_color_normal);
        // Binding must follow setContentView so that every @BindView id resolves to an inflated
        // view.
        unbinder = ButterKnife.bind(this);

        trackingNumber = getIntent().getStringExtra(TRACKING_NUMBER);
        fromMode = getIntent().getStringExtra(FROM);
        groupName = getIntent().getStringExtra("detail_page_group_name");

        // Hands the content container to the base loading helper, which shows loading and content
        // states over it.
        initLoadingHelper(mContentContainer, null, null);
        // Registered for onMessageEvent; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        // The pull gesture is disabled, yet reloadGroupData still shows the spinner
        // programmatically through setRefreshing.
        mSwipeRefreshLayout.setEnabled(false);
        ActivityLifecycleManager.createEnd(this);
    }

    /**
     * Convenience entry point that launches without an order bean or same-address info.
     */
    public static void launchPageSimple(Context context, String trackingNumber, String from, @Nullable String groupName) {
        launchPage(context, trackingNumber, from, null, null, groupName);
    }

    /**
     * The order bean and same-address info travel as Serializable extras, and onNewIntent casts
     * them back with getSerializableExtra. startActivity is called on the given context as is.
     */
    public static void launchPage(Context context, String trackingNumber, String from, @Nullable DeliveryOrderBean orderBean, @Nullable SameAddressOrderInfo sameAddressOrderInfo, @Nullable String groupName) {
        Intent intent = new Intent(context, GroupDetailPageActivity.class);
        intent.putExtra(TRACKING_NUMBER, trackingNumber);
        intent.putExtra(FROM, from);
        intent.putExtra("order_item_bean", orderBean);
        intent.putExtra("same_address_order_info", sameAddressOrderInfo);
        intent.putExtra("detail_page_group_name", groupName);
        context.startActivity(intent);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            final String newGroupId = intent.getStringExtra(TRACKING_NUMBER);
            final String newFromMode = intent.getStringExtra(FROM);
            // Captures old and new values before any field changes so the log shows both sides.
            String info = "onNewIntent mDeliveryOrderGroupId=" + this.trackingNumber + ", newDeliveryOrderGroupId=" + newGroupId + ", \n"
                    + "mFromMode=" + this.fromMode + ", newFromMode=" + newFromMode;

            boolean changed = false;
            // Objects.equals tolerates nulls, so an intent without a tracking number replaces a
            // non-null id with null.
            if (!Objects.equals(this.trackingNumber, newGroupId)) {
                this.trackingNumber = newGroupId;
                changed = true;
            }

            // An empty or missing from-mode keeps the current mode, unlike the tracking number.
            if (!TextUtils.isEmpty(newFromMode) && !Objects.equals(this.fromMode, newFromMode)) {
                this.fromMode = newFromMode;
                changed = true;
            }

            LegacyLogUtils.logInfo(info + ", changed=" + changed);
            // Open dialogs and the loading state belong to the previous group, so they are dropped
            // only when the id or mode actually changed.
            if (changed) {
                dismissDialogs();
                dismissLoading();
            }

            // Replaced unconditionally; an intent without the bean sets orderItemBean to null, and
            // the popup and navigation methods then return early.
            orderItemBean = (DeliveryOrderBean) intent.getSerializableExtra("order_item_bean");
            SameAddressOrderInfo info2 = (SameAddressOrderInfo) intent.getSerializableExtra("same_address_order_info");
            // Same-address info is only replaced when present, and re-arming the pending flag lets
            // the next onResume show it.
            if (info2 != null) {
                sameAddressInfo = info2;
                sameAddressPending = true;
            }
        }
    }

    @Override
    public void onResume() {
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        // Runs on every resume; the pending flag inside showSameAddressDialog keeps the dialog
        // from repeating.
        showSameAddressDialog(sameAddressInfo);
        ActivityLifecycleManager.resumeEnd(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        progressBar = null;
        // Dialogs are dismissed here so they do not outlive the destroyed window.
        if (orderInfoDialog != null && orderInfoDialog.isShowing()) {
            orderInfoDialog.dismiss();
        }
        if (sameAddressDialog != null && sameAddressDialog.isShowing()) {
            sameAddressDialog.dismiss();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Cancels any toast this screen raised, such as the redelivery result, before EventBus
        // unregisters.
        ToastUtils.cancelCurrentToast();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Single handler for the header actions; each branch is chosen by the clicked view id.
     */
    @OnClick({ViewIds.rl_phone, ViewIds.rl_msg, ViewIds.iv_map, ViewIds.ptv_btn_update})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == ViewIds.rl_phone) {
            // Header actions record contact against the group's tracking number.
            orderId = trackingNumber;
            ShareHelper.sharePhoneWithPermission(this, receiverPhone, chooseMessageCallback);
        } else if (viewId == ViewIds.rl_msg) {
            orderId = trackingNumber;
            // The message button goes through the CALL_PHONE permission check and then
            // callReceiver, which dials receiverPhone and records the action with true as the
            // flag.
            checkCallPermission();
        } else if (viewId == ViewIds.iv_map) {
            MapNavigationSelectUtil.INSTANCE.forwardNaviMapByAddress(view.getContext(), mapAddress);
        } else if (viewId == ViewIds.ptv_btn_update) {
            // With the offline-mode toggle on and no connection, a confirmation dialog appears
            // first and its confirm button launches the scan; otherwise the scan starts directly.
            if (FeatureToggles.isDeliveryOfflineModeEnabled() && !NetworkUtils2.isConnected()) {
                dismissDialogs();
                new FluentDialog(this, LayoutIds.dialog_confirm_delivery_offline, ViewGroup.LayoutParams.MATCH_PARENT)
                        .setTextResource(ViewIds.tv_msg2, DeliveryStringIds.lm_msg_confirm_delivery_offline)
                        .bindDismissClick(ViewIds.iv_close, null)
                        .bindDismissClick(ViewIds.btn_confirm, (v) -> ScanActivity.launchScan(this, this.trackingNumber, "group_detail_page"))
                        .show();
                return;
            }
            ScanActivity.launchScan(this, this.trackingNumber, "group_detail_page");
        }
    }

    /**
     * progressBar is dropped before the finishing check so that even a finishing activity releases
     * it. sameAddressDialog is nulled after dismissal, while orderInfoDialog keeps its reference.
     */
    public void dismissDialogs() {
        progressBar = null;
        if (isFinishing()) {
            return;
        }
        if (orderInfoDialog != null && orderInfoDialog.isShowing()) {
            orderInfoDialog.dismiss();
        }
        if (sameAddressDialog != null && sameAddressDialog.isShowing()) {
            sameAddressDialog.dismiss();
            sameAddressDialog = null;
        }
    }

    // ********************************** 数据逻辑相关 ************************************* //
    @Override
    public Single<Result<DeliveryOrderGroupBean>> loadData() {
        // Fetches the group by trackingNumber; reloadGroupData reuses this Single outside the base
        // loader.
        return LastMileRepository.getInstance().getDeliveryOrderGroup(trackingNumber, true);
    }

    @Override
    public void onDataLoaded(@NonNull DeliveryOrderGroupBean data) {
        // Fills the report group name only when a group name was passed and the bean lacks one, so
        // an existing value is never overwritten.
        if (!TextUtils.isEmpty(groupName) && orderItemBean != null && TextUtils.isEmpty(orderItemBean.getReportGroupName())) {
            orderItemBean.setReportGroupName(groupName);
        }
        bindGroupDetail(data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
        // Only event code 102 of TabUpdateEvent clears the loading state; other codes are ignored
        // here.
        if (event instanceof TabUpdateEvent) {
            if (event.getEvent() == 102) {
                dismissLoading();
            }
        } else if (event instanceof PagingCountEvent) {
            PagingCountEvent e = (PagingCountEvent) event;
            // Counts posted for other groups are ignored, so each detail page only resizes its own
            // list.
            if (trackingNumber.equals(e.getGroupId())) {
                updateFragmentHeight(e.getCount());
            }
        }
    }

    /**
     * Sizes the list container from the order count. For example, a count of 3 gives three item
     * heights plus 8dp, while counts of 0, negatives or 5 and above fall back to the fixed maximum
     * height.
     */
    public final void updateFragmentHeight(int count) {
        ViewGroup.LayoutParams params = mFragmentContainer.getLayoutParams();
        if (count > 4 || count <= 0) {
            params.height = (int) (getResources().getDimension(DimenRes.group_detail_page_frame_layout_max_height));
        } else {
            params.height = (int) ((count * getResources().getDimension(DimenRes.group_detail_page_order_item_height)) + ViewUtils.dpToPx(this, 8.0F));
        }
        // Setting the params again is what makes the container re-layout at the new height.
        mFragmentContainer.setLayoutParams(params);
    }

    /**
     * 检查拨打电话权限
     */
    public final void checkCallPermission() {
        // Request code 4099 here is matched in onRequestPermissionsResult, which calls
        // callReceiver once the permission is granted.
        int checkCallPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE);
        if (checkCallPermission != PackageManager.PERMISSION_GRANTED) {
            AppContextHolder.requestPermission(this, Manifest.permission.CALL_PHONE, 4099);
        } else {
            callReceiver();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the first grant result is checked, which fits the single-permission requests. 4098
        // dials receiverPhone directly, and 4099 also records the contact action.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == 4098) {
                AppContextHolder.callPhone(this, receiverPhone);
            } else if (requestCode == 4099) {
                callReceiver();
            }
        }
    }

    /**
     * Each call builds a fresh dialog and repoints orderInfoDialog and progressBar at it; a null
     * item shows nothing.
     */
    public final void showOrderInfoPopup(DeliveryOrderBean item) {
        if (item == null) {
            return;
        }
        orderInfoDialog = new FluentDialog(GroupDetailPageActivity.this, LayoutIds.popup_detail_page_order_info_new, ViewGroup.LayoutParams.MATCH_PARENT)
                .bindDismissClick(ViewIds.iv_close, null);
        View view = orderInfoDialog.getContentView();
        progressBar = view.findViewById(ViewIds.progress_bar);
        bindOrderItemView(view, item);
        orderInfoDialog.show();
    }

    /**
     * Wires one order's popup. Phone and message rows are shown and given listeners only when the
     * item has a receiver phone, otherwise they keep their layout default.
     */
    public final void bindOrderItemView(View view, @NonNull DeliveryOrderBean item) {
        PdaTextView deliverBtn = view.findViewById(ViewIds.btn_delivered);
        Button onholdBtn = view.findViewById(ViewIds.btn_on_hold);
        ((TextView) view.findViewById(ViewIds.txt_order_id)).setText(item.getTrackingNumber());
        ((TextView) view.findViewById(ViewIds.txt_buyer_name)).setText(item.getReceiverName());
        ((TextView) view.findViewById(ViewIds.txt_buyer_addr)).setText(item.getReceiverAddress());
        view.findViewById(ViewIds.iv_next).setVisibility(View.GONE);
        // Map navigation uses the group's mapAddress, not the item's own address.
        view.findViewById(ViewIds.iv_map).setOnClickListener((v) -> MapNavigationSelectUtil.INSTANCE.forwardNaviMapByAddress(GroupDetailPageActivity.this, mapAddress));
        view.findViewById(ViewIds.tv_sp_tag).setVisibility(View.VISIBLE);
        view.findViewById(ViewIds.dash_divider).setVisibility(View.GONE);
        if (!TextUtils.isEmpty(item.getReceiverPhone())) {
            view.findViewById(ViewIds.txt_buyer_phone).setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(ViewIds.txt_buyer_phone)).setText(item.getReceiverPhone());

            // 电话
            view.findViewById(ViewIds.rl_phone).setVisibility(View.VISIBLE);
            view.findViewById(ViewIds.rl_msg).setVisibility(View.VISIBLE);
            view.findViewById(ViewIds.rl_phone).setOnClickListener(v -> {
                // The share uses the item's phone, while chooseMessageCallback records it with the
                // group's receiverPhone and the item's order id.
                orderId = item.getOrderId();
                ShareHelper.sharePhoneWithPermission(GroupDetailPageActivity.this, item.getReceiverPhone(), chooseMessageCallback);
            });

            // 信息
            view.findViewById(ViewIds.rl_msg).setOnClickListener(v -> {
                trackEvent("click_message_in_check_order_info");
                orderId = item.getOrderId();
                MessageNavigationUtil.openMessageForOrder(view.getContext(), item,
                        item.getReceiverPhone());
            });
        }

        TextView pickupTimeRange = view.findViewById(ViewIds.tv_delivery_window);
        // An empty delivery window hides the row instead of showing blank text.
        if (TextUtils.isEmpty(item.getDeliveryWindow())) {
            pickupTimeRange.setVisibility(View.GONE);
        } else {
            pickupTimeRange.setVisibility(View.VISIBLE);
            pickupTimeRange.setText(item.getDeliveryWindow());
        }

        // Status dots are keyed by the item's order id but checked against the group-level
        // receiverPhone.
        ChatAvailabilityUtil.bindStatusIcons(item.getOrderId(),
                view.findViewById(ViewIds.iv_phone_dot), view.findViewById(ViewIds.iv_msg_dot),
                receiverPhone, this, null);

        // 待派送详单中的 on_hold 状态的订单(来自 on_hold Tab 页)详单按钮展示"取消""重新派送"
        if (item.getStatus() == 3) {
            // Status 3 relabels the on-hold button as cancel and the delivered button as
            // redelivery; the click handlers below branch on the same value.
            onholdBtn.setText(DeliveryStringIds.cancel);
            deliverBtn.setText(DeliveryStringIds.redelivery);
        }
        // For status 3 the button only closes dialogs. Otherwise, with the offline toggle on and
        // no network, a confirmation dialog stands in front of navigateToOnHoldReason.
        onholdBtn.setOnClickListener(v -> {
            if (item.getStatus() == 3) {
                dismissDialogs();
            } else if (FeatureToggles.isDeliveryOfflineModeEnabled() && !NetworkUtils2.isNetworkConnected(v.getContext())) {
                dismissDialogs();
                new FluentDialog(v.getContext(), LayoutIds.dialog_confirm_delivery_offline, ViewGroup.LayoutParams.MATCH_PARENT)
                        .setTextResource(ViewIds.tv_title, DeliveryStringIds.on_hold_title_for_offline)
                        .setTextResource(ViewIds.tv_msg2, DeliveryStringIds.on_hold_msg_confirm_for_offline)
                        .bindDismissClick(ViewIds.iv_close, null)
                        .bindDismissClick(ViewIds.btn_confirm, (v2) -> navigateToOnHoldReason())
                        .show();
            } else {
                navigateToOnHoldReason();
            }
        });

        // 待派送On HOLD订单，进行重新派送
        deliverBtn.setOnClickListener(v -> {
            // Status 3 redelivers the clicked item and skips the network check below.
            if (item.getStatus() == 3) {
                redeliverOrder(item.getTrackingNumber());
                return;
            }
            // Unlike the on-hold button, this offline confirmation does not depend on the
            // offline-mode toggle; any lack of connection triggers it.
            if (NetworkUtils2.isNetworkConnected(v.getContext())) {
                navigateToRecipientNewType();
            } else {
                // 点击[Delivered]弹窗
                dismissDialogs();
                new FluentDialog(v.getContext(), LayoutIds.dialog_confirm_delivery_offline, ViewGroup.LayoutParams.MATCH_PARENT)
                    .setTextResource(ViewIds.tv_msg2, DeliveryStringIds.lm_msg_confirm_delivery_offline)
                    .bindDismissClick(ViewIds.iv_close, null)
                    .bindDismissClick(ViewIds.btn_confirm, (v2) -> GroupDetailPageActivity.this.navigateToRecipientNewType())
                    .show();
            }
        });
    }

    /**
     * Acts on orderItemBean, not the popup's item. A null bean is logged and ignored, and return
     * orders take the return-specific on-hold flow.
     */
    public final void navigateToOnHoldReason() {
        if (orderItemBean == null) {
            Logger2.info("navigateToSelectOnHoldReasonActivity mOrderItem == null");
            return;
        }
        if (orderItemBean.isReturnOrder()) {
            ReturnOrderNavigateUtil.navigateToReturnOnHoldReason(this, orderItemBean);
            return;
        }

        SelectOnHoldReasonActivity.start(this, orderItemBean.getTrackingNumber(), orderItemBean, null);
    }

    /**
     * Same guard and return-order branch as navigateToOnHoldReason, but it passes the payment
     * method to the recipient type screen.
     */
    public final void navigateToRecipientNewType() {
        if (orderItemBean == null) {
            Logger2.info("navigateToSelectRecipientNewTypeActivity mOrderItem == null");
            return;
        }
        if (orderItemBean.isReturnOrder()) {
            ReturnOrderNavigateUtil.navigateToReturnSelectNewType(this, orderItemBean);
            return;
        }
        SelectRecipientNewTypeActivity.start(this, orderItemBean.getTrackingNumber(), orderItemBean.getPaymentMethod(), orderItemBean);
    }

    /**
     * The parameter shadows the field: it is the clicked item's tracking number, not the group's.
     * The subscription goes into addDisposables, and results are handled on the main thread.
     */
    public final void redeliverOrder(final String trackingNumber) {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        addDisposables(NetworkServices.getInstance().getDeliveryService().redeliverOrder(new RedeliveryOrderParams(trackingNumber))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }
                })
                .subscribe(result -> {
                            // On a strict success it refreshes sort state, posts the list-update
                            // events, opens the recipient type screen and then reloads this group;
                            // any other result goes to ApiErrorHelper.
                            if (result.isStrictSuccess()) {
                                ToastUtils.showShortToast(DeliveryStringIds.update_success);
                                RecommendSortOrderManager.getInstance().onSortFilterChanged(trackingNumber);

                                EventBus.getDefault().post(new TabUpdateEvent(101, 0));
                                EventBus.getDefault().post(new IntPairEvent(4, 0));


                                // The payment method is read null-safely because orderItemBean may
                                // be null after onNewIntent.
                                SelectRecipientNewTypeActivity.start(this, trackingNumber, (orderItemBean == null ? null : orderItemBean.getPaymentMethod()), orderItemBean);
                                reloadGroupData();
                            } else {
                                ApiErrorHelper.reportResult(result);
                            }
                        }, (throwable) -> {
                            // Network or parsing failures only log and toast; the group is not
                            // reloaded.
                            LegacyLogUtils.logError("redeliveryOnHoldOrder error: " + throwable);
                            ToastUtils.showShortToast(DeliveryStringIds.update_fail);
                        }
                ));
    }

    /**
     * Shows the multi-parcel confirmation once per pending info, and only when the info reports
     * several same-address orders. The 100ms post on the title view puts the build after the
     * current resume pass.
     */
    public final void showSameAddressDialog(SameAddressOrderInfo info) {
        if (sameAddressPending && DeliveryOrderUtils.hasMultipleSameAddressOrders(info)) {
            mCommonTitle.postDelayed(() -> {
                // The bean and status are checked inside the delayed task, so the values at run
                // time decide; status 2 is required.
                if (orderItemBean != null && orderItemBean.getStatus() == 2) {
                    // The positive button opens the multi-parcel flow through
                    // bindClickConfigurable. The negative button dismisses and opens the
                    // order-info popup for the same bean.
                    sameAddressDialog = new FluentDialog(GroupDetailPageActivity.this, LayoutIds.dialog_confirm_same_address_parcels_new, ViewGroup.LayoutParams.MATCH_PARENT)
                            .setViewText(ViewIds.tv_name, orderItemBean.getReceiverName())
                            .setViewText(ViewIds.tv_phone, getString(DeliveryStringIds.telephone_prefix) + orderItemBean.getReceiverPhone())
                            .setViewText(ViewIds.tv_address, info.getReceiveAddress())
                            .setViewVisibility(ViewIds.tv_address, TextUtils.isEmpty(info.getReceiveAddress()) ? View.GONE : View.VISIBLE)
                            .bindClickConfigurable(ViewIds.tv_positive, (v) -> ReturnOrderNavigateUtil.navigateToMultiParcel(v.getContext(), orderItemBean, info), false)
                            .bindDismissClick(ViewIds.tv_negative, (v) -> showOrderInfoPopup(orderItemBean))
                            .bindDismissClick(ViewIds.iv_close, null);
                    // Contact widgets in the dialog are filled through the DeliveryListConfig diff
                    // using the info's chat status and order list.
                    CDiffManager.getInstance().get(DeliveryListConfig.class)
                            .bindContact(this, sameAddressDialog.getContentView(), orderItemBean, info.getChatStatus(), info.getList());
                    // 新版多包裹弹窗不显示客户联系方式
                    IAppDiff appDiff = CDiffManager.getInstance().get(IAppDiff.class);
                    // When the app diff supports the new multi-parcel layout, the contact icons
                    // are hidden after being bound.
                    if (appDiff.supportNewMultipleParcels()) {
                        CustomContactView contactView = sameAddressDialog.findViewById(ViewIds.contact_view);
                        contactView.setContactIconVisibility(false);
                    }

                    sameAddressDialog.show();
                }
            }, 100L);
        }
        // Cleared even when no dialog was scheduled or shown, so later resumes do nothing until
        // onNewIntent re-arms it.
        sameAddressPending = false;
    }

    /**
     * Runs after every successful load or reload. The on_hold mode switches the header, background
     * gradient and status bar color, and any other mode restores the normal ones.
     */
    public void bindGroupDetail(@NonNull DeliveryOrderGroupBean orderBean) {
        if ("on_hold".equals(fromMode)) {
            mTvOnHoldHeader.setVisibility(View.VISIBLE);
            mOrderStatusBg.setBackgroundResource(DrawableRes2.bg_order_onhold_gradient);
            setStatusBarColor(ColorRes2.detail_page_status_bar_color_onhold);
        } else {
            mTvOnHoldHeader.setVisibility(View.GONE);
            mOrderStatusBg.setBackgroundResource(DrawableRes2.bg_order_normal_gradient);
            setStatusBarColor(ColorRes2.detail_page_status_bar_color_normal);
        }

        mBtnConfirmPickup.setVisibility(View.GONE);
        mIvMap.setVisibility(View.VISIBLE);
        mRlPhone.setVisibility(View.VISIBLE);
        mRlMsg.setVisibility(View.VISIBLE);

        mTvOrderId.setText(orderBean.getGroupName());
        mTvAddress.setText(orderBean.getReceiverAddress());
        // Operating hours are bound only in to-do mode; in other modes those views keep their
        // previous state.
        if ("to_do".equals(fromMode)) {
            SpOperatingHoursAdapter.bindSpOperatingHours(this, orderBean.getTodaySpOpenHours(),
                orderBean.getNextWeekSpOpenHours(), mLlSpOperatingHours, mTvSpOperatingHours,
                mIvSpOperatingHours);
        }
        mTvSpTag.setVisibility(View.VISIBLE);
        // mapAddress feeds both the header map button and the popup map icon.
        mapAddress = ExpressDisplayHelper.getGroupLocationText(orderBean);
        mTvReceiverName.setText(orderBean.getGroupName());
        receiverPhone = orderBean.getReceiverPhone();
        // Falls back to an empty string so the label shows only the prefix when the group has no
        // phone.
        String recipientPhone = "";
        if (!TextUtils.isEmpty(receiverPhone)) {
            recipientPhone = receiverPhone;
        }
        String showContent = getString(DeliveryStringIds.telephone_prefix) + " " + recipientPhone;
        mTvReceiverPhone.setText(showContent);
        mRlStationName.setVisibility(View.GONE);
        mPtvBtnUpdate.setVisibility(View.VISIBLE);

        mLlGroupOrderCounts.setVisibility(View.VISIBLE);

        // 如果订单无法派送(on-hold),显示On-Hold的订单个数
        int orderCounts = "on_hold".equals(fromMode) ? orderBean.getOnHoldOrders() : orderBean.getTodoOrders();
        // The counter shows on-hold orders in on_hold mode and to-do orders in every other mode.
        mTvOrderCount.setText(String.valueOf(orderCounts));

        // Each bind resets to collapsed and replaces the list fragment, so a reload rebuilds the
        // order list from scratch.
        expanded = false;
        DeliveryOrderListFragment groupOrderListFragment = DeliveryOrderListFragment.newInstance(trackingNumber, fromMode);
        getSupportFragmentManager().beginTransaction().replace(ViewIds.fragment_container, groupOrderListFragment)
                .commit();
        updateExpandedView(expanded);
        // Tapping the count row flips expanded and redraws the container, checkbox and divider
        // together.
        findViewById(ViewIds.cl_group_order_count).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expanded = !expanded;
                updateExpandedView(expanded);
            }
        });
        // Header status dots use the group's tracking number and phone.
        ChatAvailabilityUtil.bindStatusIcons(trackingNumber, mIvPhoneDot, mIvMsgDot, receiverPhone, GroupDetailPageActivity.this, null);
    }

    /**
     * The divider becomes INVISIBLE rather than GONE when collapsed, so its layout space stays
     * reserved.
     */
    public final void updateExpandedView(final boolean expand) {
        mFragmentContainer.setVisibility(expand ? View.VISIBLE : View.GONE);
        mCbExpend.setChecked(expand);
        mDivider.setVisibility(expand ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Dials receiverPhone and records the action against orderId, which the click handler set
     * beforehand.
     */
    public final void callReceiver() {
        AppContextHolder.callPhone(this, receiverPhone);
        ContactRecordManager.getInstance().handleSingleCallMsgAction(orderId, receiverPhone, getPackageName(), true);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // A stored "assigned" order_status is consumed once: it is cleared at once, header clicks
        // are disabled, and refreshTask runs 500ms later.
        if (hasFocus && "assigned".equalsIgnoreCase(PreferenceUtils.getString(this, "order_status", null))) {
            PreferenceUtils.putValue(this, "order_status", null);
            setClickableState(false);
            MainHandler.getInstance().postDelayed(refreshTask, 500L);
        }
    }

    /**
     * Re-opens the popup for orderItemBean when present and always re-enables the header clicks
     * that onWindowFocusChanged disabled.
     */
    public Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            if (orderItemBean != null) {
                showOrderInfoPopup(orderItemBean);
            }
            setClickableState(true);
        }
    };

    public final void setClickableState(boolean clickable) {
        // Title style 1 goes with clickable and 0 with not clickable; the four header actions
        // follow the same flag.
        mCommonTitle.setStyle(clickable ? 1 : 0);
        mIvMap.setClickable(clickable);
        mRlPhone.setClickable(clickable);
        mRlMsg.setClickable(clickable);
        mPtvBtnUpdate.setClickable(clickable);
    }

    /**
     * Reloads outside the base loader. The spinner is shown before the request and cleared in
     * doFinally, and autoDispose ties the subscription to this activity.
     */
    public final void reloadGroupData() {
        mSwipeRefreshLayout.setRefreshing(true);

        loadData()
                .compose(IoMainSchedulers.ioToMainTransformer())
                .doFinally(() -> mSwipeRefreshLayout.setRefreshing(false))
                .as(autoDispose())
                .subscribe(result -> {
                    if (result.isStrictSuccess()) {
                        // 重置为待派送状态
                        fromMode = "to_do";
                        // fromMode is already "to_do" at this point, so bindGroupDetail applies
                        // the to-do styling and count.
                        onDataLoaded(result.data);
                    } else {
                        // Failed results and throwables are both surfaced through ApiErrorHelper;
                        // the current view is left unchanged.
                        ApiErrorHelper.reportResult(result);
                    }
                }, ApiErrorHelper::showThrowable);
    }

    @Override
    public void onRestart() {
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onStart() {
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }
}
