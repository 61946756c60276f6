/*
 * Shows one return order's receiver details, status header and proof upload state, and offers the
 * next action on it. Data arrives either as a bean in the launch intent or through loadData, which
 * uses a one-shot pending bean, then the server, then the local repository on error. onDataLoaded
 * fills the views and then runs updateStatusHeader before loadPodStatus. Status codes 1 to 4
 * choose the header, the main button and the buttons in the check dialog. The shared state is
 * returnOrder and trackingNumber, plus pendingReturnOrder and pendingConfirm, which onNewIntent
 * sets and loadData and onResume consume.
 */
package com.dalveren.spx.rts.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.util.NetworkUtils2;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.spx.base.bean.rts.ReturnOrderBean;
import com.dalveren.spx.base.bean.rts.SameSellerOrderInfo;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.event.DefaultIntEvent;
import com.dalveren.spx.base.event.TabUpdateEvent;
import com.dalveren.spx.base.feature.share.ShareHelper;
import com.dalveren.spx.base.BaseViewIds;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.map.MapNavigationSelectUtil;
import com.dalveren.spx.base.map.Route2;
import com.dalveren.spx.base.ui.activity.BaseDetailLoadingActivity;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.utils.FeatureToggles;
import com.dalveren.spx.base.widget.CustomItemView;
import com.dalveren.spx.proof.ProofScheduler;
import com.dalveren.spx.proof.job.ProofJob;
import com.dalveren.spx.rts.ColorResources;
import com.dalveren.spx.rts.DrawableRes2;
import com.dalveren.spx.rts.RtsLayouts;
import com.dalveren.spx.rts.StringResources;
import com.dalveren.spx.rts.ViewIds;
import com.dalveren.spx.rts.bean.SingleReturnOrderIdListParams;
import com.dalveren.spx.rts.bean.TakeOrderParams;
import com.dalveren.spx.rts.diff.IReturnDiff;
import com.dalveren.spx.rts.diff.IReturnExternalDiff;
import com.dalveren.spx.rts.network.NetworkManager;
import com.dalveren.spx.rts.repo.LocalReturnRepository;
import com.dalveren.spx.rts.ui.activity.recipient.ReturnSelectMultipleParcelActivity;
import com.dalveren.spx.rts.ui.activity.recipient.ReturnSelectOnHoldReasonActivity;
import com.dalveren.spx.rts.ui.activity.recipient.ReturnSelectRecipientNewTypeActivity;
import com.dalveren.spx.rts.utils.ReturnRecipientUtils;
import com.dalveren.spx.ui.widget.PdaTextView;
import com.dalveren.spx.ui.widget.ScCommonTitle;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

/**
 * Detail loading comes from the base class, which calls loadData and hands the result to
 * onDataLoaded.
 */
public class ReturnOrderDetailActivity extends BaseDetailLoadingActivity<ReturnOrderBean> {

    @BindView(ViewIds.common_title)
    public ScCommonTitle mCommonTitle;

    @BindView(ViewIds.iv_phone)
    public ImageView mIvPhone;
    @BindView(ViewIds.iv_map)
    public ImageView mIvMap;
    @BindView(ViewIds.iv_msg)
    public ImageView mIvMsg;
    @BindView(ViewIds.iv_header_arrow)
    public ImageView mIvHeaderArrow;


    @BindView(ViewIds.tv_pod_status)
    public TextView mTvPodStatus;
    @BindView(ViewIds.tv_sp_tag)
    public TextView mSpTag;
    @BindView(ViewIds.tv_asf_tag)
    public TextView mAsfTag;
    @BindView(ViewIds.tv_rsf_tag)
    public TextView mRsfTag;
    @BindView(ViewIds.tv_seller_name)
    public TextView mTvSellerName;
    @BindView(ViewIds.tv_order_id)
    public TextView mTvOrderId;
    @BindView(ViewIds.tv_3pl_tn)
    public TextView mTvThirdPartyTN;
    @BindView(ViewIds.tv_seller_address)
    public TextView mTvSellerAddress;
    @BindView(ViewIds.tv_seller_phone)
    public TextView mTvSellerPhone;
    @BindView(ViewIds.tv_status_header)
    public TextView mTvStatusHeader;

    @BindView(ViewIds.layout_ship_fee)
    public CustomItemView mLayoutShipFee;
    @BindView(ViewIds.layout_ship_weight)
    public CustomItemView mLayoutWeight;

    @BindView(ViewIds.layout_tag)
    public View mLayoutTag;
    @BindView(ViewIds.main_layout)
    public View mMainLayout;
    @BindView(ViewIds.rl_status_header)
    public RelativeLayout mRlStatusHeader;

    @BindView(ViewIds.tv_positive)
    public PdaTextView mTvPositive;

    /**
     * Taken from the "tracking_number" extra and used as the key for every server call, local
     * lookup and proof job id here. onNewIntent replaces it.
     */
    public String trackingNumber;
    /**
     * Bean stashed by onNewIntent. loadData uses it once, and only when its delivery order id
     * equals trackingNumber.
     */
    public ReturnOrderBean pendingReturnOrder;
    /**
     * Last order shown. It stays null until onDataLoaded runs, and onViewClicked ignores every tap
     * while it is null.
     */
    public ReturnOrderBean returnOrder;
    public FluentDialog sameSellerDialog;
    /**
     * Built once, then its texts, buttons and visibility are rewritten on each
     * showCheckReturnOrderDialog call.
     */
    public FluentDialog checkReturnDialog;
    /**
     * Holds only the proof status query from loadPodStatus. It is disposed before a new query and
     * in onDestroy.
     */
    public Disposable disposable;
    /**
     * Set when the launch bean is a failed result that was rendered without loading. While it is
     * set, onNewIntent ignores new intents.
     */
    public boolean fromFailedResult = false;
    /**
     * One-shot flag from the "pending_confirm" extra. onResume reads it and then always clears it.
     */
    public boolean pendingConfirm = false;
    public SameSellerOrderInfo sameSellerOrderInfo = null;

    /**
     * @param returnOrderBean 为null时，先向server获取
     */
    public static void start(@NonNull Context context, @NonNull String shipmentId, @Nullable ReturnOrderBean returnOrderBean) {
        // Always clears the top of the task and passes from as false, with no same-seller info and
        // no dialog on resume.
        startWithFlags(context, shipmentId, returnOrderBean, true, false);
    }

    public static void startWithFlags(@NonNull Context context, @NonNull String shipmentId, @Nullable ReturnOrderBean returnOrderBean, boolean newTask, boolean from) {
        // Passes no same-seller info and false for pending_confirm, so no dialog opens on resume.
        startWithOptions(context, shipmentId, returnOrderBean, newTask, null, false, from);
    }

    /**
     * @param shipmentId                     不能为空
     * @param returnOrderBean                允许为空
     * @param sameSellerOrderInfo            同一个卖家多运单
     */
    public static void startWithOptions(@NonNull Context context, @NonNull String shipmentId,
                                         @Nullable ReturnOrderBean returnOrderBean,
                                         boolean newTask, @Nullable SameSellerOrderInfo sameSellerOrderInfo,
                                         boolean isDoubleCheckUnuploaded, boolean from) {

        // These extra keys must match the keys that onCreate and onNewIntent read back.
        Intent intent = new Intent(context, ReturnOrderDetailActivity.class);
        intent.putExtra("tracking_number", shipmentId);
        intent.putExtra("key_return_order_bean", returnOrderBean);
        intent.putExtra("same_seller_order_info", sameSellerOrderInfo);
        intent.putExtra("pending_confirm", isDoubleCheckUnuploaded);
        intent.putExtra("from", from);
        // newTask only adds FLAG_ACTIVITY_CLEAR_TOP, and no other flag is set here.
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        context.startActivity(intent);
    }

    /**
     * 如果有多单一客场景
     *
     * @param sameSellerOrderInfo  {@link #sameSellerOrderInfo}
     */
    public static void startFromSameSeller(@NonNull Context context, @NonNull String shipmentId,
                                           @Nullable ReturnOrderBean returnOrderBean,
                                           @Nullable SameSellerOrderInfo sameSellerOrderInfo, boolean from) {
        // Sets pending_confirm to true, so onResume opens the same-seller dialog or the check
        // dialog once the order has loaded.
        startWithOptions(context, shipmentId, returnOrderBean, true, sameSellerOrderInfo, true, from);
    }


    /**
     * Toggles the map, phone, message and main button together, so none of them can be tapped
     * while a request is running.
     */
    public final void setActionsClickable(boolean clickable) {
        mIvMap.setClickable(clickable);
        mIvPhone.setClickable(clickable);
        mIvMsg.setClickable(clickable);
        mTvPositive.setClickable(clickable);
    }

    /**
     * Copies the last recipient name of the loaded order onto the bean passed to the next page.
     */
    public final void applyLastRecipientName(ReturnOrderBean targetBean) {
        // The target bean is changed in place and is the same object passed to the next screen.
        // Before any order has loaded, nothing is copied.
        if (returnOrder != null) {
            targetBean.setLastRecipientName(returnOrder.getLastRecipientName());
        }
    }

    @Override
    public void onDataLoaded(@NonNull ReturnOrderBean returnOrderBean) {
        LegacyLogUtils.logVerbose("showDetailView return order: " + returnOrderBean);

        // Stored before the header and proof status are built, because the click handlers and
        // openRemarkPage read this field.
        returnOrder = returnOrderBean;

        // The IReturnDiff switch decides whether the SLS tracking number may stand in for the
        // delivery order id.
        mTvOrderId.setText(returnOrderBean.getDeliveryOrderIdOrSlsTrackingNumber(CDiffManager.getInstance().getDiff(IReturnDiff.class).isSupportSlsTrackingNumber()));
        // The third-party number line is shown only for point-line orders that have a non-empty
        // number.
        if (returnOrder.isPointLineOrder() && !TextUtils.isEmpty(returnOrder.getThirdPartyTrackingNum())) {
            mTvThirdPartyTN.setVisibility(View.VISIBLE);
            mTvThirdPartyTN.setText(getString(ReturnRecipientUtils.get4plDescResId(), returnOrder.getThirdPartyTrackingNum()));
        }

        mTvSellerAddress.setText(returnOrderBean.getReceiverAddress());

        mTvSellerName.setText(returnOrderBean.getReceiverName());

        String phone = getString(StringResources.telephone_prefix) + " " + returnOrderBean.getReceiverPhone();
        mTvSellerPhone.setText(phone);

        // The tag row is hidden first, so it appears only if the external diff or the SP branch
        // below shows it again.
        mLayoutTag.setVisibility(View.GONE);
        CDiffManager.getInstance().getDiff(IReturnExternalDiff.class).showDetailViewInReturnOrderDetailActivity(
                this,
                returnOrderBean,
                mLayoutWeight,
                mLayoutShipFee,
                mLayoutTag,
                mAsfTag,
                mRsfTag);
        // SP orders override whatever the diff set: only the SP tag is shown, and the weight and
        // fee rows are hidden.
        if (returnOrderBean.isSpOrder()) {
            mLayoutTag.setVisibility(View.VISIBLE);
            mSpTag.setVisibility(View.VISIBLE);
            mAsfTag.setVisibility(View.GONE);
            mRsfTag.setVisibility(View.GONE);

            mLayoutWeight.setVisibility(View.GONE);
            mLayoutShipFee.setVisibility(View.GONE);
        }

        // Order matters here: updatePodStatusText hides the proof line whenever the header is not
        // visible, so the header must be set first.
        updateStatusHeader(returnOrder);

        loadPodStatus(returnOrder);
    }

    public final void updateStatusHeader(@NonNull ReturnOrderBean returnOrder) {
        // A failed result never shows the main button. Its header comes from the failed target
        // status, not from the current status.
        if (returnOrder.isFailResult()) {
            int failedStatus = returnOrder.getFailedTargetStatus();
            switch (failedStatus) {
                // For example, a failed target status of 3 gives an "on hold failed" header with
                // an arrow. Tapping it opens the remark page directly with this bean, with no
                // fetch.
                case 3: // on hold fail
                    setStatusHeader(StringResources.onhold_failed,
                            DrawableRes2.ic_rejected,
                            ColorResources.text_color_performance_c,
                            0, (v) -> ReturnOrderRemarkActivity.launchWithBean(v.getContext(), returnOrder));
                    break;
                case 4: // return fail
                    setStatusHeader(StringResources.status_return_failed,
                            DrawableRes2.ic_rejected,
                            ColorResources.text_color_performance_c,
                            0, (v) -> ReturnOrderRemarkActivity.launchWithBean(v.getContext(), returnOrder));
                    break;
                default:
                    // Any other failed target status hides the header.
                    setStatusHeader(0, 0, 0, 0, null);
                    break;
            }
            setPositiveButtonText(0);
        } else {
            switch (returnOrder.getStatus()) {
                // Status 2 has no header, and its button leads to the scan check in onViewClicked.
                case 2:
                    setStatusHeader(0, 0, 0, 0, null);
                    setPositiveButtonText(StringResources.update_return_status);
                    break;
                case 3: // on hold
                    // The on hold header opens the remark page through openRemarkPage, which may
                    // fetch the order if no recipient is cached.
                    setStatusHeader(StringResources.on_hold,
                            DrawableRes2.ic_on_hold,
                            ColorResources.colorOnHold,
                            0, (v) -> openRemarkPage());
                    setPositiveButtonText(StringResources.update_return_status);
                    break;
                case 4: // returned
                    // The color is 0 here, so setStatusHeader falls back to the green gradient
                    // background.
                    setStatusHeader(StringResources.status_returned, DrawableRes2.ic_delivered, 0,
                            DrawableRes2.bg_gradient_green, (v) -> openRemarkPage());
                    setPositiveButtonText(0);
                    break;
                // Status 1 shows "confirm pickup", and onViewClicked then calls assignOrder.
                case 1:
                    setStatusHeader(0, 0, 0, 0, null);
                    setPositiveButtonText(StringResources.confirm_pickup);
                    break;
                default:
                    setStatusHeader(0, 0, 0, 0, null);
                    setPositiveButtonText(0);
                    break;
            }
        }
    }

    public final void setStatusHeader(@StringRes int statusRes, @DrawableRes int iconRes,
                                 @ColorRes int colorRes, @DrawableRes int bgRes,
                                 @Nullable View.OnClickListener clickListener) {
        // A zero text resource hides the header, and the other arguments are then ignored.
        if (statusRes == 0) {
            mRlStatusHeader.setVisibility(View.GONE);
        } else {
            mRlStatusHeader.setVisibility(View.VISIBLE);
            mTvStatusHeader.setText(statusRes);
            // The arrow is shown only when tapping the header does something.
            mIvHeaderArrow.setVisibility(clickListener == null ? View.GONE : View.VISIBLE);
            mTvStatusHeader.setCompoundDrawablesRelativeWithIntrinsicBounds(iconRes, 0, 0, 0);
            // A non-zero color wins over the background drawable. The returned state passes color
            // 0 to get its gradient.
            if (colorRes != 0) {
                mRlStatusHeader.setBackgroundColor(
                        ContextCompat.getColor(this, colorRes));
            } else {
                mRlStatusHeader.setBackgroundResource(bgRes);
            }
            mRlStatusHeader.setOnClickListener(clickListener);
        }
    }

    public final void setPositiveButtonText(@StringRes int buttonRes) {
        // A zero resource hides the main button instead of setting its text.
        if (buttonRes == 0) {
            mTvPositive.setVisibility(View.GONE);
        } else {
            mTvPositive.setVisibility(View.VISIBLE);
            mTvPositive.setText(buttonRes);
        }
    }

    public void setLoadingState(boolean showing, PdaTextView button) {
        // With a button, the spinner shows on that button only and the other actions are disabled.
        // Without one, the full-page loading state from the base class is used.
        if (button != null) {
            button.setRefreshing(showing);
            button.setClickable(!showing);
            setActionsClickable(!showing);
        } else {
            setLoadingVisible(showing);
        }
    }

    @Override
    public void setLoadingVisible(boolean showing) {
        // Keeps the action views unclickable for as long as the base loading state is visible.
        super.setLoadingVisible(showing);
        setActionsClickable(!showing);
    }

    public void showSameSellerOrCheckDialog(@NonNull ReturnOrderBean returnOrder,
                                            @Nullable SameSellerOrderInfo sameSellerOrderInfo) {
        // The same-seller dialog appears only when there are multiple same-seller orders and the
        // status is 2. In any other case the check dialog opens directly.
        if (ReturnRecipientUtils.hasMultipleSameSellerOrders(sameSellerOrderInfo) && returnOrder.getStatus() == 2) {
            sameSellerDialog = new FluentDialog(this,
                    RtsLayouts.dialog_confirm_same_address_parcels, -1)
                    .setText(ViewIds.tv_name, returnOrder.getReceiverName())
                    .setText(ViewIds.tv_phone, getString(StringResources.telephone_prefix) + returnOrder.getReceiverPhone())
                    .setText(ViewIds.tv_address, returnOrder.getReceiverAddress())
                    .setClickListener(ViewIds.tv_positive, v -> {
                        applyLastRecipientName(returnOrder);
                        ReturnSelectMultipleParcelActivity.launchWithInfo(v.getContext(), returnOrder, sameSellerOrderInfo);
                    }, false)
                    .setOnClickListener(ViewIds.tv_negative, v -> showCheckReturnOrderDialog(returnOrder))
                    .setOnClickListener(ViewIds.iv_close, null);
            // Touching outside the dialog does not close it, so the user must choose or use the
            // close icon.
            sameSellerDialog.setCanceledOnTouchOutside(false);
            sameSellerDialog.show();
        } else {
            showCheckReturnOrderDialog(returnOrder);
        }
    }

    public void showCheckReturnOrderDialog(@NonNull ReturnOrderBean returnOrder) {
        // Created lazily and then reused, so every view below must be reset on each call.
        if (checkReturnDialog == null) {
            checkReturnDialog = new FluentDialog(this, RtsLayouts.dialog_check_return_order, -1)
                    .setOnClickListener(ViewIds.iv_close, null);
        }
        String orderId;
        // A TO number with a quantity above 0 is shown with its count through the
        // to_number_and_count string. Any other order shows the same id as the page header.
        if (StringCheckUtil.isRtToNumber(returnOrder.getDeliveryOrderId()) && returnOrder.getQuantity() > 0) {
            // 支持to N展示
            orderId = getString(StringResourceIds.to_number_and_count, returnOrder.getDeliveryOrderId(), returnOrder.getQuantity());
        } else {
            orderId = returnOrder.getDeliveryOrderIdOrSlsTrackingNumber(CDiffManager.getInstance().getDiff(IReturnDiff.class)
                    .isSupportSlsTrackingNumber());
        }
        checkReturnDialog.setText(ViewIds.tv_order_id, orderId)
                .setViewVisibility(ViewIds.tv_3pl_tn,
                        returnOrder.isPointLineOrder() && !TextUtils.isEmpty(returnOrder.getThirdPartyTrackingNum())
                                ? View.VISIBLE : View.GONE)
                .setText(ViewIds.tv_3pl_tn, getString(ReturnRecipientUtils.get4plDescResId(), returnOrder.getThirdPartyTrackingNum()))
                .setText(ViewIds.tv_name, returnOrder.getReceiverName())
                .setText(ViewIds.tv_address, returnOrder.getReceiverAddress());

        PdaTextView negativeButton = checkReturnDialog.findViewById(ViewIds.tv_negative);
        PdaTextView positiveButton = checkReturnDialog.findViewById(ViewIds.tv_positive);
        View buttonLayout = checkReturnDialog.findViewById(ViewIds.ll_btn);
        buttonLayout.setVisibility(View.VISIBLE);
        // The row is made visible first, because the default branch hid it for an earlier order in
        // this reused dialog.
        switch (returnOrder.getStatus()) {
            // Status 2 offers "on hold" on the left and "returned" on the right.
            case 2:
                negativeButton.setVisibility(View.VISIBLE);
                positiveButton.setVisibility(View.VISIBLE);
                negativeButton.setText(StringResources.on_hold);
                positiveButton.setText(StringResources.status_returned);
                negativeButton.setOnClickListener(v -> {
                    // With offline mode on and no connection, a confirmation dialog appears first.
                    // Its confirm button runs the same two steps as the online path.
                    if (FeatureToggles.isReturnOfflineModeEnabled() && !NetworkUtils2.isNetworkConnected(this)) {
                        // 先确认再点击确定下一步
                        new FluentDialog(ReturnOrderDetailActivity.this, RtsLayouts.dialog_confirm_delivery_offline, -1)
                                .setTextRes(ViewIds.tv_title, StringResources.on_hold_title_for_offline)
                                .setTextRes(ViewIds.tv_msg2, StringResources.on_hold_msg_confirm_for_offline)
                                .setOnClickListener(ViewIds.iv_close, null)
                                .setOnClickListener(ViewIds.btn_confirm, v0 -> {
                                    applyLastRecipientName(returnOrder);
                                    ReturnSelectOnHoldReasonActivity.start(v.getContext(), returnOrder, null);
                                })
                                .show();
                    } else {
                        applyLastRecipientName(returnOrder);
                        ReturnSelectOnHoldReasonActivity.start(v.getContext(), returnOrder, null);
                    }
                });

                positiveButton.setOnClickListener(v -> {
                    // Same offline gate as the on hold button, but with return texts, and it leads
                    // to the recipient type screen.
                    if (FeatureToggles.isReturnOfflineModeEnabled() && !NetworkUtils2.isNetworkConnected(this)) {
                        // 先确认再点击确定下一步
                        new FluentDialog(ReturnOrderDetailActivity.this, RtsLayouts.dialog_confirm_delivery_offline, -1)
                                .setTextRes(ViewIds.tv_title, StringResources.return_title_return_offline)
                                .setTextRes(ViewIds.tv_msg2, StringResources.return_msg_confirm_return_offline)
                                .setOnClickListener(ViewIds.iv_close, null)
                                .setOnClickListener(ViewIds.btn_confirm, v0 -> {
                                    applyLastRecipientName(returnOrder);
                                    ReturnSelectRecipientNewTypeActivity.start(v.getContext(),
                                            returnOrder.getDeliveryOrderId(), returnOrder);
                                })
                                .show();
                    } else {
                        applyLastRecipientName(returnOrder);
                        ReturnSelectRecipientNewTypeActivity.start(v.getContext(),
                                returnOrder.getDeliveryOrderId(), returnOrder);
                    }
                });
                break;
            // An on hold order offers only redeliver, which shows its spinner on this dialog
            // button through setLoadingState.
            case 3: // on hold
                negativeButton.setVisibility(View.GONE);
                positiveButton.setVisibility(View.VISIBLE);
                positiveButton.setText(StringResources.action_redeliver);
                positiveButton.setOnClickListener(v -> redeliver(returnOrder.getDeliveryOrderId(), positiveButton));
                break;
            default:
                // For every other status the whole button row is hidden, along with both buttons.
                buttonLayout.setVisibility(View.GONE);
                negativeButton.setVisibility(View.GONE);
                positiveButton.setVisibility(View.GONE);
        }

        // The fee section is shown only for orders that support a shipping fee and are not SP
        // orders. Otherwise the section and its divider are hidden.
        if (returnOrder.supportShippingFee() && !returnOrder.isSpOrder()) {
            CustomItemView layoutShipFee = checkReturnDialog.findViewById(ViewIds.layout_ship_fee);
            checkReturnDialog.findViewById(ViewIds.divider_ship).setVisibility(View.VISIBLE);
            layoutShipFee.setVisibility(View.VISIBLE);
            layoutShipFee.setSubTitle(getString(StringResources.amount_receivable_detail, returnOrder.getShippingFee()));
            layoutShipFee.setDesc(returnOrder.getDetailShipFee(this));
        } else {
            checkReturnDialog.findViewById(ViewIds.divider_ship).setVisibility(View.GONE);
            checkReturnDialog.findViewById(ViewIds.layout_ship_fee).setVisibility(View.GONE);
        }
        checkReturnDialog.setViewVisibility(
                BaseViewIds.tv_sp_tag, returnOrder.isSpOrder() ? View.VISIBLE : View.GONE
        );
        checkReturnDialog.show();
    }

    public final void assignOrder(String trackingNumber) {
        // Full-page loading is on here, and doFinally turns it off on success, on failure and on
        // error.
        setLoadingVisible(true);
        // The proof type is looked up from the tracking number passed in, not from the field.
        TakeOrderParams mTakeOrderParams = new TakeOrderParams(trackingNumber, ReturnRecipientUtils.getProofTypeForOrder(trackingNumber));
        addDisposables(NetworkManager.getInstance()
                .getService()
                .takeOrder(mTakeOrderParams)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> setLoadingVisible(false))
                .subscribe(result -> {
                    // On success, both events are posted and a toast is shown before the page
                    // finishes. A failed result leaves the page open and reports the error.
                    if (result.isSuccess()) {
                        EventBus.getDefault().post(new TabUpdateEvent(101, 1));
                        EventBus.getDefault().post(new DefaultIntEvent());
                        ToastUtils.showShortToast(StringResources.update_success);
                        finish();
                    } else {
                        ApiErrorHelper.reportResult(result);
                    }
                }, error -> {
                    LegacyLogUtils.logFatal("updateToAssigned error: " + error);
                    ApiErrorHelper.showThrowable(error);
                }));
    }

    @SuppressLint("AutoDispose")
    public final void loadPodStatus(@NonNull ReturnOrderBean order) {
        // Only status 3 and status 4 have a proof upload state. For any other status the line is
        // hidden and no query runs.
        if (order.getStatus() != 3 && order.getStatus() != 4) {
            mTvPodStatus.setVisibility(View.GONE);
            return;
        }
        // Disposes the previous query, so an older result cannot overwrite the line after onResume
        // calls this again.
        DisposableUtils.dispose(disposable);
        // Use case values: status 4 gives 15 for SP orders and 12 otherwise, and status 3 gives
        // 10. For example, an on hold order uses 10.
        int usecase = order.getStatus() == 4 ? order.isSpOrder() ? 15 : 12 : 10;
        int recipientSequence = order.getRecipientSequence();
        // The job id is built from trackingNumber, not from the order's delivery order id.
        String jobId = ProofJob.buildJobId(trackingNumber, usecase, recipientSequence);

        // The scheduler is checked on the calling thread. Only the local repository lookup runs on
        // the io scheduler.
        final boolean hasJob = ProofScheduler.getInstance().findUpload(jobId) != null;

        // Result codes: 0 means a local offline record exists, 1 means an upload job exists, and 2
        // means neither. An offline record takes precedence over a job.
        disposable = Single.fromCallable(() -> {
                    // 本地有离线记录时显示待上传
                    if (LocalReturnRepository.getInstance().getOfflineOrder(order.getDeliveryOrderId()) != null) {
                        return 0;
                    }
                    return hasJob ? 1 : 2;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(status -> updatePodStatusText(order, status));
    }

    public final void updatePodStatusText(@NonNull ReturnOrderBean order, int status) {
        // The proof line is hidden whenever the status header is hidden, which is why onDataLoaded
        // sets the header first.
        if (mRlStatusHeader.getVisibility() != View.VISIBLE) {
            mTvPodStatus.setVisibility(View.GONE);
            return;
        }
        // Status 4 orders get the return proof texts, and other orders get the delivery-return
        // texts. Code 2 and any other code hide the line.
        switch (status) {
            case 1:
                mTvPodStatus.setVisibility(View.VISIBLE);
                mTvPodStatus.setText(order.getStatus() == 4 ?
                        StringResources.return_por_status_uploading :
                        StringResources.delivery_return_poo_status_uploading);
                break;
            case 0:
                mTvPodStatus.setVisibility(View.VISIBLE);
                mTvPodStatus.setText(order.getStatus() == 4 ?
                        StringResources.return_por_status_pending_upload :
                        StringResources.delivery_return_poo_status_pending_upload);
                break;
            default:
                mTvPodStatus.setVisibility(View.GONE);
                break;
        }
    }

    public final void openRemarkPage() {
        // A cached order that already has a recipient opens the remark page at once, with no
        // request.
        if (returnOrder != null && returnOrder.getRecipient() != null) {
            ReturnOrderRemarkActivity.launchWithBean(this, returnOrder);
            return;
        }

        setLoadingVisible(true);
        addDisposables(NetworkManager.getInstance()
                .getService()
                .getReturnOrderDetails(trackingNumber, ReturnRecipientUtils.getProofTypeForOrder(trackingNumber), null)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> setLoadingVisible(false))
                .subscribe(result -> {
                    if (result.isSuccess()) {
                        // The fetched order is cached only when it has a recipient. A success
                        // without a recipient shows a system error toast instead.
                        if (result.data != null && result.data.getRecipient() != null) {
                            returnOrder = result.data;
                            ReturnOrderRemarkActivity.launchWithBean(this, returnOrder);
                        } else {
                            ToastUtils.showShortToast(StringResources.system_error);
                        }
                    } else {
                        ApiErrorHelper.reportResult(result);
                    }
                }, (error) -> {
                    ApiErrorHelper.showThrowable(error);
                }));
    }

    public final void redeliver(String trackingNumber, @NonNull PdaTextView button) {
        // The spinner shows on the dialog button that was tapped, and the page actions are
        // disabled until doFinally runs.
        setLoadingState(true, button);

        // The server call takes a list, so the single id is wrapped in a one-element list.
        SingleReturnOrderIdListParams singleReturnOrderIdListParams = new SingleReturnOrderIdListParams(
                Collections.singletonList(trackingNumber));
        addDisposables(NetworkManager.getInstance()
                .getService()
                .reDeliver(singleReturnOrderIdListParams)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> setLoadingState(false, button))
                .subscribe(result -> {
                    if (result.isSuccess()) {
                        ToastUtils.showShortToast(StringResources.update_success);

                        // Orders from the delivery function, or screens opened with the "from"
                        // extra, go back to the express list. All others post a tab update and
                        // open the return home at tab 0. The page finishes in both cases.
                        if ((returnOrder != null && returnOrder.isFromDeliveryFunction()) || getIntent().getBooleanExtra("from", false)) {
                            ReturnRecipientUtils.navigateToExpressList(
                                    ReturnOrderDetailActivity.this,
                                    0);
                        } else {
                            EventBus.getDefault().post(new TabUpdateEvent(101, -1));
                            ReturnHomeActivity.startWithTab(this, 0);
                        }
                        finish();
                    } else {
                        ApiErrorHelper.reportResult(result);
                    }
                }, error -> {
                    LegacyLogUtils.logFatal("updateToAssigned error: " + error);
                    ApiErrorHelper.showThrowable(error);
                }));
    }


    public void dismissDialogs() {
        // Nothing is dismissed while the activity is finishing. onDestroy dismisses the same
        // dialogs in that case.
        if (isFinishing()) {
            return;
        }
        if ((sameSellerDialog != null) && sameSellerDialog.isShowing()) {
            sameSellerDialog.dismiss();
        }
        if ((checkReturnDialog != null) && checkReturnDialog.isShowing()) {
            checkReturnDialog.dismiss();
        }
    }

    // ------------基类实现------------------------------------------------
    @Override
    public Single<Result<ReturnOrderBean>> loadData() {
        // The pending bean is served once, with no network call, and is cleared so a later load
        // goes to the server.
        if (pendingReturnOrder != null && Objects.equals(trackingNumber, pendingReturnOrder.getDeliveryOrderId())) {
            ReturnOrderBean returnOrderBean = pendingReturnOrder;
            pendingReturnOrder = null;
            return Single.just(new Result<>(returnOrderBean));
        }
        return NetworkManager.getInstance()
                .getService()
                .getReturnOrderDetails(trackingNumber, ReturnRecipientUtils.getProofTypeForOrder(trackingNumber), null)
                .map(response -> {
                    // Only a strict success is saved locally, and only when offline mode is on. An
                    // order can be used offline only after its details have been fetched once.
                    if (FeatureToggles.isReturnOfflineModeEnabled() && response.isStrictSuccess()) {
                        // 当前获取详情之后才会保存到本地存储（即离线需要退运单，需要先获取详情才可以）
                        LocalReturnRepository.getInstance().saveOrderIfAbsent(response.data);
                    }
                    return response;
                })
                .onErrorReturn(throwable -> {
                    ReturnOrderBean localOrder = LocalReturnRepository.getInstance().getOrderByDeliveryId(trackingNumber);
                    if (localOrder != null) {
                        return new Result<>(localOrder, 0, null, true);
                    }
                    throw new Exception(throwable);
                });
    }

    // ------------生命周期------------------------------------------------

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        setContentView(RtsLayouts.activity_return_order_detail);
        ButterKnife.bind(this);

        // With no tracking number the page finishes at once, but the lifecycle end is still
        // reported before returning.
        trackingNumber = getIntent().getStringExtra("tracking_number");
        if (TextUtils.isEmpty(trackingNumber)) {
            finish();
            ActivityLifecycleManager.createEnd(this);
            return;
        }

        ReturnOrderBean data = (ReturnOrderBean) getIntent().getSerializableExtra("key_return_order_bean");
        pendingConfirm = getIntent().getBooleanExtra("pending_confirm", false);
        sameSellerOrderInfo = (SameSellerOrderInfo) getIntent().getSerializableExtra("same_seller_order_info");
        // A failed-result bean is rendered directly and never loaded. Any other bean, or null,
        // goes to the loading helper, which fetches from the server when it is null.
        if ((data != null) && data.isFailResult()) {
            fromFailedResult = true;
            onDataLoaded(data);
        } else {
            initLoadingHelper(mMainLayout, data, null);
        }
        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Open dialogs are dismissed so their windows are not left attached to a destroyed
        // activity.
        if ((sameSellerDialog != null) && sameSellerDialog.isShowing()) {
            sameSellerDialog.dismiss();
        }
        if ((checkReturnDialog != null) && checkReturnDialog.isShowing()) {
            checkReturnDialog.dismiss();
        }
        // Stops the proof status query, so its callback cannot touch views after destroy.
        DisposableUtils.dispose(disposable);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // New intents are ignored after a failed-result launch, and also when they carry no
        // tracking number.
        if (!fromFailedResult && (intent != null)) {
            String newTrackingNumber = intent.getStringExtra("tracking_number");
            LegacyLogUtils.logVerbose("onNewIntent mShipmentId=" + trackingNumber + ", newShipmentId=" + newTrackingNumber);
            if (!TextUtils.isEmpty(newTrackingNumber)) {
                trackingNumber = newTrackingNumber;
                // The bean is only stashed here. The next loadData call consumes it if its id
                // matches the new tracking number.
                pendingReturnOrder = (ReturnOrderBean) intent
                        .getSerializableExtra("key_return_order_bean");

                pendingConfirm = intent.getBooleanExtra("pending_confirm", false);
                sameSellerOrderInfo = (SameSellerOrderInfo) intent.getSerializableExtra("same_seller_order_info");

                // Dialogs and loading built for the previous order are closed before the new one
                // is shown.
                dismissDialogs();
                dismissLoading();
            }
        }
    }

    @Override
    public void onResume() {
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        // The dialog is posted 50 ms later on the title view, and only if an order has loaded by
        // then. The flag is cleared either way, so an order that loads later gets no dialog.
        if (pendingConfirm) {
            // 需要显示附带的同一个卖家数据
            mCommonTitle.postDelayed(() -> {
                if (returnOrder != null) {
                    showSameSellerOrCheckDialog(returnOrder, sameSellerOrderInfo);
                }
            }, 50);
        }
        pendingConfirm = false;
        // The proof status is refreshed on each resume, because uploads can change while other
        // screens are in front.
        if (returnOrder != null) {
            loadPodStatus(returnOrder);
        }
        ActivityLifecycleManager.resumeEnd(this);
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

    // ------------点击事件------------------------------------------------

    @OnClick
    public void onViewClicked(View view) {
        // Every tap is ignored until an order has loaded, since each branch reads returnOrder.
        if (returnOrder == null) {
            return;
        }

        int id = view.getId();
        if (id == ViewIds.iv_phone) {
            ShareHelper.sharePhone(this, returnOrder.getReceiverPhone());
        } else if (id == ViewIds.iv_msg) {
            ShareHelper.shareMessage(this, returnOrder.getReceiverPhone(), null);
        } else if (id == ViewIds.iv_map) {
            MapNavigationSelectUtil.INSTANCE.forwardNaviMap(this, Route2.RouteFactory.fromAddress(returnOrder.getReceiverAddress()));
        } else if (id == ViewIds.tv_positive) {
            // Status 1 takes the order. Every other status opens the scan check, passing true for
            // the fourth argument only when the status is 2.
            if (returnOrder.getStatus() == 1) { // assign
                assignOrder(returnOrder.getDeliveryOrderId());
            } else { // update status
                // The third-party number is passed only for point-line orders that have one, and
                // null otherwise.
                String thirdPartyTrackingNumber = (returnOrder.isPointLineOrder() && !TextUtils.isEmpty(returnOrder.getThirdPartyTrackingNum())
                        ? returnOrder.getThirdPartyTrackingNum() : null);

                // 离线时非挂起状态需先确认
                if (FeatureToggles.isReturnOfflineModeEnabled() && !NetworkUtils2.isNetworkAvailable() && returnOrder.getStatus() != 3) {
                    // Offline confirmation is skipped for on hold orders (status 3). Confirming
                    // starts the same scan check as the online branch.
                    new FluentDialog(ReturnOrderDetailActivity.this, LayoutIds.dialog_confirm_delivery_offline, -1)
                            .setTextRes(BaseViewIds.tv_title, StringResourceIds.return_title_return_offline)
                            .setTextRes(BaseViewIds.tv_msg2, StringResourceIds.return_msg_confirm_return_offline)
                            .setOnClickListener(BaseViewIds.iv_close, null)
                            .setOnClickListener(BaseViewIds.btn_confirm, v0 -> {
                                ReturnScanActivity.startForScanCheck(
                                        ReturnOrderDetailActivity.this,
                                        trackingNumber,
                                        thirdPartyTrackingNumber,
                                        returnOrder.getStatus() == 2,
                                        returnOrder.getSlsTrackingNumber(),
                                        returnOrder.isFromDeliveryFunction());
                            })
                            .show();
                } else {
                    ReturnScanActivity.startForScanCheck(
                            this,
                            trackingNumber,
                            thirdPartyTrackingNumber,
                            returnOrder.getStatus() == 2,
                            returnOrder.getSlsTrackingNumber(),
                            returnOrder.isFromDeliveryFunction());
                }
            }
        }
    }
}
