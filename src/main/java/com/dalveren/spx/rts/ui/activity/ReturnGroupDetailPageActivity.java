/*
 * Shows the detail page of a group of return orders and lets the courier act on them. The group is
 * fetched by tracking number in loadData, then bindGroup fills the header, phone and address, and
 * an embedded ReturnOrderListFragment for that group. A single order can reach the page through
 * launchWithOrder with pendingConfirm set; onNewIntent stores it, and onResume then opens
 * handleOrderAction. That method chooses between the same-seller dialog and the check-order
 * dialog. The check-order dialog's buttons lead to on-hold, recipient or redeliver flows, and
 * EventBus events dismiss loading or resize the list.
 */
package com.dalveren.spx.rts.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.bean.event.BaseEvent;
import com.dalveren.sc.common.util.NetworkUtils2;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.spx.base.BaseViewIds;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.bean.rts.ReturnOrderBean;
import com.dalveren.spx.base.bean.rts.SameSellerOrderInfo;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.event.PagingCountEvent;
import com.dalveren.spx.base.event.TabUpdateEvent;
import com.dalveren.spx.base.feature.share.ShareHelper;
import com.dalveren.spx.base.map.MapNavigationSelectUtil;
import com.dalveren.spx.base.map.Route2;
import com.dalveren.spx.base.ui.activity.BaseDetailLoadingActivity;
import com.dalveren.spx.base.utils.FeatureToggles;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.widget.CustomItemView;
import com.dalveren.spx.rts.ColorResources;
import com.dalveren.spx.rts.DimenRes;
import com.dalveren.spx.rts.DrawableRes2;
import com.dalveren.spx.rts.RtsLayouts;
import com.dalveren.spx.rts.StringResources;
import com.dalveren.spx.rts.ViewIds;
import com.dalveren.spx.rts.bean.ReturnOrderGroupBean;
import com.dalveren.spx.rts.bean.SingleReturnOrderIdListParams;
import com.dalveren.spx.rts.network.NetworkManager;
import com.dalveren.spx.rts.ui.activity.recipient.ReturnSelectMultipleParcelActivity;
import com.dalveren.spx.rts.ui.activity.recipient.ReturnSelectOnHoldReasonActivity;
import com.dalveren.spx.rts.ui.activity.recipient.ReturnSelectRecipientNewTypeActivity;
import com.dalveren.spx.rts.ui.fragment.ReturnOrderListFragment;
import com.dalveren.spx.rts.utils.ReturnRecipientUtils;
import com.dalveren.spx.ui.widget.PdaTextView;
import com.dalveren.spx.ui.widget.ScCommonTitle;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Collections;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReturnGroupDetailPageActivity extends BaseDetailLoadingActivity<ReturnOrderGroupBean> {

    /**
     * Group id passed as the "tracking_number" extra; used for loading, for the list fragment, for
     * the scan screen and for matching PagingCountEvent group ids.
     */
    public String trackingNumber;
    /**
     * Last group delivered to onDataLoaded; the map, message and phone actions read its address
     * and phone.
     */
    public ReturnOrderGroupBean returnOrderGroup;
    /**
     * Mode from the "from" extra, defaulting to 1; mode 3 shows the on-hold header and the on-hold
     * order count.
     */
    public int fromMode;

    /**
     * Whether the order list is shown; reset to false on every bindGroup and flipped by taps on
     * the count row.
     */
    public boolean expanded;

    public Unbinder unbinder;

    /**
     * Built anew on each same-seller prompt, unlike checkOrderDialog, which is created once and
     * reused.
     */
    public FluentDialog sameAddressDialog;
    public FluentDialog checkOrderDialog;
    @Nullable
    public ReturnOrderBean returnOrder;
    /**
     * Set from the intent and consumed once in onResume to open the order action prompt.
     */
    public boolean pendingConfirm = false;

    @Nullable
    public SameSellerOrderInfo sameSellerOrderInfo;

    @BindView(ViewIds.common_title)
    public ScCommonTitle mCommonTitle;

    @BindView(ViewIds.main_layout)
    public View mMainLayout;
    @BindView(ViewIds.rl_status_header)
    public RelativeLayout mRlStatusHeader;
    @BindView(ViewIds.tv_status_header)
    public TextView mTvStatusHeader;
    @BindView(ViewIds.tv_order_id)
    public TextView mTvOrderId;
    @BindView(ViewIds.tv_seller_address)
    public TextView mTvReceiverAddress;
    @BindView(ViewIds.tv_seller_name)
    public TextView mTvReceiverName;
    @BindView(ViewIds.tv_seller_phone)
    public TextView mTvReceiverPhone;
    @BindView(ViewIds.layout_tag)
    public View mLayoutTag;
    @BindView(ViewIds.tv_sp_tag)
    public TextView mSpTag;
    @BindView(ViewIds.tv_asf_tag)
    public TextView mAsfTag;
    @BindView(ViewIds.tv_rsf_tag)
    public TextView mRsfTag;

    @BindView(ViewIds.layout_ship_weight)
    public CustomItemView mLayoutWeight;
    @BindView(ViewIds.layout_ship_fee)
    public CustomItemView mLayoutShipFee;

    @BindView(ViewIds.ll_group_order_counts)
    public LinearLayout mLlGroupOrderCounts;
    @BindView(ViewIds.iv_expend)
    public CheckBox mCbExpend;
    @BindView(ViewIds.tv_order_count)
    public TextView mTvOrderCount;
    @BindView(ViewIds.divider)
    public View mDivider;
    @BindView(ViewIds.fragment_container)
    public FrameLayout mFragmentContainer;

    @BindView(ViewIds.iv_map)
    public ImageView mIvMap;
    @BindView(ViewIds.iv_msg)
    public ImageView mIvMsg;
    @BindView(ViewIds.iv_phone)
    public ImageView mIvPhone;
    @BindView(ViewIds.tv_positive)
    public PdaTextView mTvPositive;

    /**
     * Opens the page for a group only, with no order, no seller info and no pending prompt.
     */
    public static void launch(Context context, String orderId, int fromMode) {
        launchWithOrder(context, orderId, fromMode, null, null, false);
    }

    /**
     * Puts the order, seller info and confirm flag into extras under the same keys that
     * onNewIntent reads back.
     */
    public static void launchWithOrder(Context context, String orderId, int fromMode, @Nullable ReturnOrderBean returnOrder, @Nullable SameSellerOrderInfo sameSellerOrderInfo, boolean pendingConfirm) {
        Intent intent = new Intent(context, ReturnGroupDetailPageActivity.class);
        intent.putExtra("tracking_number", orderId);
        intent.putExtra("key_return_order_bean", returnOrder);
        intent.putExtra("same_seller_order_info", sameSellerOrderInfo);
        intent.putExtra("pending_confirm", pendingConfirm);
        intent.putExtra("from", fromMode);
        context.startActivity(intent);
    }

    /**
     * With a button, the spinner shows on that button and it and the action buttons stop taking
     * taps; with null, the page-wide loading view is toggled instead.
     */
    public void setLoadingState(boolean isLoading, @Nullable PdaTextView confirmButton) {
        if (confirmButton != null) {
            confirmButton.setRefreshing(isLoading);
            confirmButton.setClickable(!isLoading);
            setActionButtonsClickable(!isLoading);
        } else {
            setLoadingVisible(isLoading);
        }
    }

    /**
     * Blocks the map, phone, message and main button together so no second action starts while a
     * request runs.
     */
    public final void setActionButtonsClickable(boolean clickable) {
        mIvMap.setClickable(clickable);
        mIvPhone.setClickable(clickable);
        mIvMsg.setClickable(clickable);
        mTvPositive.setClickable(clickable);
    }

    /**
     * The dialog is inflated only on the first call and reused after that, so every text,
     * visibility and listener is set again on each call to clear the previous order's state.
     */
    public void showCheckOrderDialog(@NonNull ReturnOrderBean returnOrder) {
        if (checkOrderDialog == null) {
            checkOrderDialog = new FluentDialog(this, RtsLayouts.dialog_check_return_order, -1)
                    .setOnClickListener(ViewIds.iv_close, null);
        }
        int status = returnOrder.getStatus();
        String orderId = returnOrder.getDeliveryOrderId();
        // Example: an RT/TO number with quantity 3 is shown through the to_number_and_count format
        // with its count; a quantity of 0 or less leaves the plain id.
        if (StringCheckUtil.isRtToNumber(returnOrder.getDeliveryOrderId()) && returnOrder.getQuantity() > 0) {
            orderId = getString(StringResourceIds.to_number_and_count, returnOrder.getDeliveryOrderId(), returnOrder.getQuantity());
        }
        checkOrderDialog
                .setViewText(ViewIds.tv_order_id, orderId)
                .setViewText(ViewIds.tv_name, returnOrder.getReceiverName())
                .setViewText(ViewIds.tv_address, returnOrder.getReceiverAddress());

        PdaTextView tvNegative = checkOrderDialog.findViewById(ViewIds.tv_negative);
        PdaTextView tvPositive = checkOrderDialog.findViewById(ViewIds.tv_positive);
        View llBtn = checkOrderDialog.findViewById(ViewIds.ll_btn);
        // Reset to visible because the default branch may have hidden it for an earlier order.
        llBtn.setVisibility(View.VISIBLE);

        // Only statuses 2 and 3 get buttons; any other status hides the button bar.
        switch (status) {
            case 2:
                tvNegative.setVisibility(View.VISIBLE);
                tvPositive.setVisibility(View.VISIBLE);
                tvNegative.setText(StringResources.on_hold);
                tvPositive.setText(StringResources.status_returned);
                tvNegative.setOnClickListener(v -> {
                    // When offline mode is enabled and there is no connection, the on-hold flow is
                    // opened only after the user confirms an offline dialog; otherwise it opens
                    // straight away.
                    if (FeatureToggles.isReturnOfflineModeEnabled() && !NetworkUtils2.isConnected(this)) {
                        new FluentDialog(this, RtsLayouts.dialog_confirm_delivery_offline, -1)
                                .setTextResource(ViewIds.tv_title, StringResources.on_hold_title_for_offline)
                                .setTextResource(ViewIds.tv_msg2, StringResources.on_hold_msg_confirm_for_offline)
                                .setOnClickListener(ViewIds.iv_close, null)
                                .setOnClickListener(ViewIds.btn_confirm, v2 -> {
                                    ReturnSelectOnHoldReasonActivity.start(v.getContext(), returnOrder, null);
                                })
                                .show();
                    } else {
                        ReturnSelectOnHoldReasonActivity.start(v.getContext(), returnOrder, null);
                    }
                });
                tvPositive.setOnClickListener(v -> {
                    // Same offline check as the on-hold button, here before opening the recipient
                    // type screen for the return.
                    if (FeatureToggles.isReturnOfflineModeEnabled() && !NetworkUtils2.isConnected(this)) {
                        new FluentDialog(this, RtsLayouts.dialog_confirm_delivery_offline, -1)
                                .setTextResource(ViewIds.tv_title, StringResources.return_title_return_offline)
                                .setTextResource(ViewIds.tv_msg2, StringResources.return_msg_confirm_return_offline)
                                .setOnClickListener(ViewIds.iv_close, null)
                                .setOnClickListener(ViewIds.btn_confirm, v2 -> {
                                    ReturnSelectRecipientNewTypeActivity.start(v.getContext(), returnOrder.getDeliveryOrderId(), returnOrder);
                                })
                                .show();
                    } else {
                        ReturnSelectRecipientNewTypeActivity.start(v.getContext(), returnOrder.getDeliveryOrderId(), returnOrder);
                    }
                });
                break;
            case 3:
                tvNegative.setVisibility(View.GONE);
                tvPositive.setVisibility(View.VISIBLE);
                tvPositive.setText(StringResources.action_redeliver);
                tvPositive.setOnClickListener(v -> {
                    // Stored first because the success handler of updateToAssigned reads this
                    // field, not its argument.
                    this.returnOrder = returnOrder;
                    updateToAssigned(returnOrder.getDeliveryOrderId(), tvPositive);
                });
                break;
            default:
                llBtn.setVisibility(View.GONE);
                tvNegative.setVisibility(View.GONE);
                tvPositive.setVisibility(View.GONE);
                break;
        }
        // The fee section appears only for orders that support a shipping fee and are not SP
        // orders; otherwise both the divider and the fee row are hidden.
        if (returnOrder.supportShippingFee() && !returnOrder.isSpOrder()) {
            CustomItemView layoutShipFee = checkOrderDialog.findViewById(ViewIds.layout_ship_fee);
            checkOrderDialog.findViewById(ViewIds.divider_ship).setVisibility(View.VISIBLE);
            layoutShipFee.setVisibility(View.VISIBLE);
            String title = getString(StringResources.amount_receivable_detail, returnOrder.getShippingFee());
            layoutShipFee.setSubTitle(title);
            layoutShipFee.setDesc(returnOrder.getDetailShipFee(this));
        } else {
            checkOrderDialog.findViewById(ViewIds.divider_ship).setVisibility(View.GONE);
            checkOrderDialog.findViewById(ViewIds.layout_ship_fee).setVisibility(View.GONE);
        }
        checkOrderDialog.setViewVisibility(BaseViewIds.tv_sp_tag, returnOrder.isSpOrder() ? View.VISIBLE : View.GONE);
        checkOrderDialog.show();
    }

    /**
     * Sends one order id to the redeliver endpoint, with the spinner shown on the given button.
     */
    public final void updateToAssigned(String orderId, @NonNull PdaTextView confirmButton) {
        this.setLoadingState(true, confirmButton);
        // The subscription is registered through addDisposables, and results are observed on the
        // main thread because they touch views.
        this.addDisposables(NetworkManager.getInstance().getService().reDeliver(new SingleReturnOrderIdListParams(Collections.singletonList(orderId)))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> this.setLoadingState(false, confirmButton))
                .subscribe(response -> {
                    if (response.isSuccess()) {
                        // Orders from the delivery function go back to the express list at tab 0;
                        // others post a TabUpdateEvent, show a toast and open the return home at
                        // tab 0; in both cases this page finishes.
                        if (this.returnOrder.isFromDeliveryFunction()) {
                            ReturnRecipientUtils.navigateToExpressList(this, 0);
                        } else {
                            EventBus.getDefault().post(new TabUpdateEvent(101, -1));
                            ToastUtils.showShortToast(StringResources.update_success);
                            ReturnHomeActivity.startWithTab(this, 0);
                        }
                        finish();
                    } else {
                        // A non-success response is reported and the page stays open, so the user
                        // can retry.
                        ApiErrorHelper.reportResult(response);
                    }
                }, error -> {
                    LegacyLogUtils.logError("updateToAssigned error: " + error);
                    ApiErrorHelper.showThrowable(error);
                }));
    }

    /**
     * The same-seller prompt is shown only when the seller info holds several orders and this
     * order has status 2; in every other case the check-order dialog opens directly.
     */
    public void handleOrderAction(@NonNull ReturnOrderBean returnOrder, @Nullable SameSellerOrderInfo info) {
        if (ReturnRecipientUtils.hasMultipleSameSellerOrders(info) && returnOrder.getStatus() == 2) {
            sameAddressDialog = new FluentDialog(this, RtsLayouts.dialog_confirm_same_address_parcels, -1);
            sameAddressDialog
                    .setViewText(ViewIds.tv_name, returnOrder.getReceiverName())
                    .setViewText(ViewIds.tv_phone, getString(StringResources.telephone_prefix) + returnOrder.getReceiverPhone())
                    .setViewText(ViewIds.tv_address, returnOrder.getReceiverAddress())
                    .setClickListener(ViewIds.tv_positive, view -> ReturnSelectMultipleParcelActivity.launchWithInfo(view.getContext(), returnOrder, info), false)
                    .setOnClickListener(ViewIds.tv_negative, view -> this.showCheckOrderDialog(returnOrder))
                    .setOnClickListener(ViewIds.iv_close, null);
            // Taps outside do not close the prompt, so the user must choose or use the close icon.
            sameAddressDialog.setCanceledOnTouchOutside(false);
            sameAddressDialog.show();
        } else {
            this.showCheckOrderDialog(returnOrder);
        }
    }

    /**
     * Does nothing while the activity is finishing; onDestroy closes the dialogs itself.
     */
    public void dismissDialogs() {
        if (isFinishing()) {
            return;
        }
        if (sameAddressDialog != null && sameAddressDialog.isShowing()) {
            sameAddressDialog.dismiss();
        }
        if (checkOrderDialog != null && checkOrderDialog.isShowing()) {
            checkOrderDialog.dismiss();
        }
    }

    /**
     * Sizes the list container from the fragment's reported count: 1 to 4 rows get a fitted
     * height, and any other count, including 0, gets the fixed maximum.
     */
    public final void updateListHeight(int orderCount) {
        ViewGroup.LayoutParams layoutParams = mFragmentContainer.getLayoutParams();
        // Example: a count of 3 gives 3 times the item height plus 8dp; a count of 5 or 0 takes
        // the max-height dimension.
        if (orderCount > 4 || orderCount <= 0) {
            // set a fixed height
            layoutParams.height = (int) getResources().getDimension(DimenRes.group_detail_page_frame_layout_max_height);
        } else {
            // set adaptive height
            layoutParams.height = (int) (orderCount * getResources().getDimension(DimenRes.group_detail_page_order_item_height) + ViewUtils.dp2px(this, 8.0F));
        }
        mFragmentContainer.setLayoutParams(layoutParams);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        setContentView(RtsLayouts.activity_return_order_detail);
        // Views must be bound before initLoadingHelper receives mMainLayout.
        unbinder = ButterKnife.bind(this);
        trackingNumber = getIntent().getStringExtra("tracking_number");
        fromMode = getIntent().getIntExtra("from", 1);
        this.initLoadingHelper(mMainLayout, null, null);
        // Registered here and unregistered in onDestroy, so onMessageEvent runs for the whole life
        // of the page.
        EventBus.getDefault().register(this);
        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (null == intent) {
            return;
        }

        // A missing "from" extra reads as 1, the same default as in onCreate.
        String newReturnOrderGroupId = intent.getStringExtra("tracking_number");
        int newFromMode = intent.getIntExtra("from", 1);

        String msg = "onNewIntent mReturnOrderGroupId=" + trackingNumber + ", newReturnOrderGroupId=" + newReturnOrderGroupId
                + ", \nmFromMode=" + fromMode + ", newFromMode=" + newFromMode;

        boolean isDataChanged = false;
        if (!Objects.equals(trackingNumber, newReturnOrderGroupId)) {
            trackingNumber = newReturnOrderGroupId;
            isDataChanged = true;
        }
        // A mode of 0 is ignored, so an intent carrying 0 keeps the current mode.
        if (newFromMode != 0 && fromMode != newFromMode) {
            fromMode = newFromMode;
            isDataChanged = true;
        }
        LegacyLogUtils.logVerbose(msg + ", changed=" + isDataChanged);

        // When the group or mode changes, open dialogs and loading views are cleared, since they
        // belong to the old data.
        if (isDataChanged) {
            dismissDialogs();
            dismissLoading();
        }
        // These extras are replaced on every new intent, even when the group is unchanged, so a
        // stale order is not reused.
        this.returnOrder = (ReturnOrderBean) intent.getSerializableExtra("key_return_order_bean");
        this.sameSellerOrderInfo = (SameSellerOrderInfo) intent.getSerializableExtra("same_seller_order_info");
        this.pendingConfirm = intent.getBooleanExtra("pending_confirm", false);
    }

    @Override
    public void onResume() {
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        // The prompt is posted 50 ms later on the title view, so it runs after resume has
        // finished; the flag is cleared right away, so it fires once per intent.
        if (pendingConfirm) {
            mCommonTitle.postDelayed(() -> {
                if (null != returnOrder) {
                    this.handleOrderAction(returnOrder, this.sameSellerOrderInfo);
                }
            }, 50L);
        }
        pendingConfirm = false;
        ActivityLifecycleManager.resumeEnd(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dialogs still showing are dismissed so their windows do not outlive the activity.
        if (sameAddressDialog != null && sameAddressDialog.isShowing()) {
            sameAddressDialog.dismiss();
        }
        if (checkOrderDialog != null && checkOrderDialog.isShowing()) {
            checkOrderDialog.dismiss();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        ToastUtils.cancelCurrentToast();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public Single<Result<ReturnOrderGroupBean>> loadData() {
        // Keeps only the first group of the response; a strict success with an empty list becomes
        // a result with null data plus the server's retcode and message.
        return NetworkManager.getInstance().getService().getGroupDetail(trackingNumber)
                .map(resp -> {
                    if (resp.isStrictSuccess() && !resp.data.getRoGroupList().isEmpty()) {
                        return new Result<>(resp.data.getRoGroupList().get(0));
                    } else {
                        return new Result<>(null, resp.retcode, resp.message);
                    }
                });
    }

    @Override
    public void onDataLoaded(@NonNull ReturnOrderGroupBean group) {
        // Kept for the click handlers before the views are filled.
        returnOrderGroup = group;
        bindGroup(group);
    }

    /**
     * Static entry point used by the count row's click listener.
     */
    public static void updateExpanded(ReturnGroupDetailPageActivity activity, boolean newExpanded) {
        activity.applyExpandState(newExpanded);
    }

    public final void applyExpandState(boolean expanded) {
        mFragmentContainer.setVisibility(expanded ? View.VISIBLE : View.GONE);
        mCbExpend.setChecked(expanded);
        // The divider goes INVISIBLE, not GONE, when collapsed, so it keeps its space in the
        // layout.
        mDivider.setVisibility(expanded ? View.VISIBLE : View.INVISIBLE);
    }

    public void bindGroup(@NonNull ReturnOrderGroupBean group) {
        // Mode 3 shows the on-hold header with its icon and color; any other mode hides the
        // header.
        if (3 == this.fromMode) {
            mRlStatusHeader.setVisibility(View.VISIBLE);
            mTvStatusHeader.setText(StringResources.on_hold);
            mTvStatusHeader.setCompoundDrawablesRelativeWithIntrinsicBounds(DrawableRes2.ic_on_hold, 0, 0, 0);
            mRlStatusHeader.setBackgroundColor(ContextCompat.getColor(this, ColorResources.colorOnHold));
        } else {
            mRlStatusHeader.setVisibility(View.GONE);
        }
        mTvPositive.setVisibility(View.VISIBLE);
        mTvPositive.setText(StringResources.update_return_status);

        mTvOrderId.setText(group.getGroupName());
        mTvReceiverAddress.setText(group.getReceiverAddress());
        // The name field shows the group name, the same text as the order id field.
        mTvReceiverName.setText(group.getGroupName());
        // An empty phone leaves only the prefix and a space.
        mTvReceiverPhone.setText(getString(StringResources.telephone_prefix) + " " + (TextUtils.isEmpty(group.getReceiverPhone()) ? "" : group.getReceiverPhone()));

        mLayoutTag.setVisibility(View.VISIBLE);
        mSpTag.setVisibility(View.VISIBLE);

        mAsfTag.setVisibility(View.GONE);
        mRsfTag.setVisibility(View.GONE);
        mLayoutWeight.setVisibility(View.GONE);
        mLayoutShipFee.setVisibility(View.GONE);

        mLlGroupOrderCounts.setVisibility(View.VISIBLE);
        // Mode 3 counts on-hold orders; every other mode counts to-do orders.
        mTvOrderCount.setText(String.valueOf(fromMode == 3 ? group.getOnHoldOrders() : group.getTodoOrders()));

        // Each bind builds a new list fragment for this group and mode and starts collapsed, so a
        // reload also collapses the list.
        this.expanded = false;
        ReturnOrderListFragment listFragment = ReturnOrderListFragment.newInstance(trackingNumber, fromMode);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(ViewIds.fragment_container, listFragment)
                .commit();
        applyExpandState(expanded);

        // The listener is set again on every bind; it flips the shared expanded field and applies
        // it.
        findViewById(ViewIds.cl_group_order_count).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expanded = !expanded;
                updateExpanded(ReturnGroupDetailPageActivity.this, expanded);
            }
        });
    }

    @OnClick({ViewIds.iv_map, ViewIds.iv_msg, ViewIds.iv_phone, ViewIds.tv_positive})
    public void onViewClicked(View v) {
        int id = v.getId();
        if (id == ViewIds.iv_phone) {
            // Phone, message and map use returnOrderGroup, so they need a loaded group.
            ShareHelper.sharePhone(this, returnOrderGroup.getReceiverPhone());
        } else if (id == ViewIds.iv_msg) {
            ShareHelper.shareMessage(this, returnOrderGroup.getReceiverPhone(), null);
        } else if (id == ViewIds.iv_map) {
            Route2 route2 = Route2.RouteFactory.fromAddress(returnOrderGroup.getReceiverAddress());
            MapNavigationSelectUtil.INSTANCE.forwardNaviMapRoute(this, route2);
        } else if (id == ViewIds.tv_positive) {
            // This path checks isNetworkAvailable, while the dialog buttons use isConnected with a
            // context.
            if (FeatureToggles.isReturnOfflineModeEnabled() && !NetworkUtils2.isNetworkAvailable()) {
                dismissDialogs();
                // With no order, the plain offline return message is used rather than the
                // fee-payment one.
                boolean needPayFee = returnOrder != null ? returnOrder.isReturnFeeNeedPay() : false;
                new FluentDialog(this, LayoutIds.dialog_confirm_delivery_offline, -1)
                        .setTextResource(BaseViewIds.tv_title, StringResourceIds.return_title_return_offline)
                        .setTextResource(BaseViewIds.tv_msg2, needPayFee ? StringResourceIds.return_msg_confirm_cod_return_offline : StringResourceIds.return_msg_confirm_return_offline)
                        .setOnClickListener(BaseViewIds.iv_close, null)
                        .setOnClickListener(BaseViewIds.btn_confirm, v2 -> ReturnScanActivity.startForGroupDetail(this, trackingNumber, "group_detail_page"))
                        .show();
            } else {
                ReturnScanActivity.startForGroupDetail(this, trackingNumber, "group_detail_page");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
        if (event instanceof TabUpdateEvent) {
            // Only a TabUpdateEvent with event 101 clears the loading view; other tab updates are
            // ignored.
            if (event.getEvent() == 101) {
                dismissLoading();
            }
        } else if (event instanceof PagingCountEvent) {
            PagingCountEvent ev = (PagingCountEvent) event;
            // Count events for other groups are ignored, so only this page's list is resized.
            if (trackingNumber.equals(ev.getGroupId())) {
                updateListHeight(ev.getCount());
            }
        }
    }

    @Override
    public void onRestart() {
        // The super call is bracketed by the lifecycle manager's begin and end calls, as in
        // onCreate and onResume.
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onStart() {
        // Same begin/end bracketing around the super call as the other lifecycle callbacks.
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }
}
