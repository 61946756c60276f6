/*
 * Binds an activity's detail page to its layout. The constructor looks up each required view under
 * a root view and stores it in a field of the target activity. It also attaches a debounced click
 * listener to thirteen views, and every one of them forwards to the target's single onViewClicked
 * method. Those thirteen views are also kept in this object's own fields so that unbind can later
 * detach their listeners. unbind runs once after construction: it nulls every view field on the
 * target, clears the back-reference and removes the listeners. A second call fails with an
 * IllegalStateException.
 */
package com.dalveren.spx.delivery.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.base.widget.FlowLabelLayout;
import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.ui.widget.PdaTextView;
import com.dalveren.spx.ui.widget.ScCommonTitle;

/**
 * Implements ButterKnife's Unbinder, so whoever holds this instance can release all the bindings
 * through unbind.
 */
public class BaseDetailPageActivity_ViewBinding implements Unbinder {
	/**
	 * Static hook slot read by PatchProxy at the top of unbind. Nothing in this class assigns it,
	 * so any value must be set from outside.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * Back-reference to the activity whose fields are filled. It is non-null from construction
	 * until unbind, and unbind treats its null state as proof that the bindings were already
	 * cleared.
	 */
	public BaseDetailPageActivity target;

	/**
	 * Each View field from here down holds one clickable view so that unbind can remove its
	 * listener. They are kept here, not read back from the target, because unbind nulls the
	 * target's fields first, and feedbackView has no target field at all.
	 */
	public View mapClickView;

	public View phoneClickView;

	public View msgClickView;

	public View alternativePhoneClickView;

	public View alternativeMsgClickView;

	public View switchShopeePayView;

	public View positiveButtonView;

	public View negativeButtonView;

	public View confirmPickupView;

	public View playVideoAreaView;

	public View editMoreView;

	public View reloadView;

	public View feedbackView;

	/**
	 * Runs on the UI thread, as the annotation declares, and source is the root searched for every
	 * id. Every lookup below is required, so if the layout lacks any of these ids, or holds a view
	 * of another class there, construction throws and leaves the target only partly filled.
	 */
	@UiThread
	public BaseDetailPageActivity_ViewBinding(BaseDetailPageActivity target, View source) {
		// Stored for unbind. The listeners below capture the constructor parameter target
		// directly, so they keep reaching the activity after this field is cleared, until the
		// listeners themselves are removed.
		this.target = target;

		// Scratch variable, reused for each view that needs both a target field and a listener.
		View view;
		// The quoted string only labels the field in the exception thrown when the id is missing
		// or the view is not an ScCommonTitle.
		target.mCommonTitle = Utils.findRequiredViewAsType(source, ViewIds.common_title, "field 'mCommonTitle'", ScCommonTitle.class);
		// Plain findRequiredView does no class check, so the field takes whatever View sits at
		// bg_order_status.
		target.mOrderStatusBg = Utils.findRequiredView(source, ViewIds.bg_order_status, "field 'mOrderStatusBg'");
		target.mContentContainer = Utils.findRequiredView(source, ViewIds.content_container, "field 'mContentContainer'");
		target.mTvOnHoldHeader = Utils.findRequiredViewAsType(source, ViewIds.tv_on_hold_header, "field 'mTvOnHoldHeader'", TextView.class);
		target.mTvDeliveredHeader = Utils.findRequiredViewAsType(source, ViewIds.tv_delivered_header, "field 'mTvDeliveredHeader'", TextView.class);
		target.mTvPodStatus = Utils.findRequiredViewAsType(source, ViewIds.tv_pod_status, "field 'mTvPodStatus'", TextView.class);
		target.mTvOnholdReason = Utils.findRequiredViewAsType(source, ViewIds.tv_onhold_reason, "field 'mTvOnholdReason'", TextView.class);
		target.mTvOrderId = Utils.findRequiredViewAsType(source, ViewIds.tv_order_id, "field 'mTvOrderId'", TextView.class);
		target.mTvAddress = Utils.findRequiredViewAsType(source, ViewIds.tv_address, "field 'mTvAddress'", TextView.class);
		// Clickable views take two steps, first a find and then a cast. The untyped reference is
		// needed three times: for the field, for mapClickView and for the listener. The message
		// names both the field and onViewClicked because this one lookup serves both.
		view = Utils.findRequiredView(source, ViewIds.iv_map, "field 'mIvMap' and method 'onViewClicked'");
		target.mIvMap = Utils.castView(view, ViewIds.iv_map, "field 'mIvMap'", ImageView.class);
		mapClickView = view;
		// DebouncingOnClickListener drops a tap on this or any other debounced view that arrives
		// before the previous one has been handled. A quick double tap therefore calls
		// onViewClicked once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				// All thirteen listeners call this same handler, so the view v passed in, for
				// example iv_map versus rl_phone, is the only thing that tells the calls apart.
				target.onViewClicked(v);
			}
		});
		target.mLlSpOperatingHours = Utils.findRequiredViewAsType(source, ViewIds.ll_sp_operating_hours, "field 'mLlSpOperatingHours'", LinearLayout.class);
		target.mTvSpOperatingHours = Utils.findRequiredViewAsType(source, ViewIds.tv_sp_operating_hours, "field 'mTvSpOperatingHours'", TextView.class);
		target.mIvSpOperatingHours = Utils.findRequiredViewAsType(source, ViewIds.iv_sp_operating_hours, "field 'mIvSpOperatingHours'", ImageView.class);
		target.mTagDivider = Utils.findRequiredView(source, ViewIds.dash_line, "field 'mTagDivider'");
		target.mLabelLayout = Utils.findRequiredViewAsType(source, ViewIds.flow_label_layout, "field 'mLabelLayout'", FlowLabelLayout.class);
		target.mRlRecommendAddress = Utils.findRequiredViewAsType(source, ViewIds.rl_recommend_address, "field 'mRlRecommendAddress'", RelativeLayout.class);
		target.mTvRecommendAddress = Utils.findRequiredViewAsType(source, ViewIds.tv_recommend_address, "field 'mTvRecommendAddress'", TextView.class);
		// The id tv_buyer_name fills mTvReceiverName. Ids and field names differ in several places
		// below, so match against the layout by id, not by field name.
		target.mTvReceiverName = Utils.findRequiredViewAsType(source, ViewIds.tv_buyer_name, "field 'mTvReceiverName'", TextView.class);
		target.mTvReceiverPhone = Utils.findRequiredViewAsType(source, ViewIds.tv_buyer_phone, "field 'mTvReceiverPhone'", TextView.class);
		target.mIvPhone = Utils.findRequiredViewAsType(source, ViewIds.iv_phone, "field 'mIvPhone'", ImageView.class);
		// For the primary phone the listener sits on the rl_phone row. The iv_phone icon just
		// above gets a field but no listener.
		view = Utils.findRequiredView(source, ViewIds.rl_phone, "field 'mRvPhone' and method 'onViewClicked'");
		target.mRvPhone = Utils.castView(view, ViewIds.rl_phone, "field 'mRvPhone'", RelativeLayout.class);
		phoneClickView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.mIvPhoneDot = Utils.findRequiredViewAsType(source, ViewIds.iv_phone_dot, "field 'mIvPhoneDot'", ImageView.class);
		target.mIvAlternativePhoneDot = Utils.findRequiredViewAsType(source, ViewIds.iv_alternative_phone_dot, "field 'mIvAlternativePhoneDot'", ImageView.class);
		view = Utils.findRequiredView(source, ViewIds.rl_msg, "field 'mRlMsg' and method 'onViewClicked'");
		target.mRlMsg = Utils.castView(view, ViewIds.rl_msg, "field 'mRlMsg'", RelativeLayout.class);
		msgClickView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.mIvMsgDot = Utils.findRequiredViewAsType(source, ViewIds.iv_msg_dot, "field 'mIvMsgDot'", ImageView.class);
		target.mIvAlternativeMsgDot = Utils.findRequiredViewAsType(source, ViewIds.iv_alternative_msg_dot, "field 'mIvAlternativeMsgDot'", ImageView.class);
		// For the alternative phone the listener sits on the iv_alternative_phone icon, while its
		// row rl_alternative_phone below is bound without one. This is the opposite of the primary
		// phone.
		view = Utils.findRequiredView(source, ViewIds.iv_alternative_phone, "field 'mIvAlternativePhone' and method 'onViewClicked'");
		target.mIvAlternativePhone = Utils.castView(view, ViewIds.iv_alternative_phone, "field 'mIvAlternativePhone'", ImageView.class);
		alternativePhoneClickView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.mRlAlternativePhone = Utils.findRequiredViewAsType(source, ViewIds.rl_alternative_phone, "field 'mRlAlternativePhone'", RelativeLayout.class);
		target.mRlAlternativeOtherPhone = Utils.findRequiredViewAsType(source, ViewIds.rl_alternative_other_phone, "field 'mRlAlternativeOtherPhone'", RelativeLayout.class);
		target.mTvAlternativePhone = Utils.findRequiredViewAsType(source, ViewIds.tv_alternative_buyer_phone, "field 'mTvAlternativePhone'", TextView.class);
		// The alternative message row carries the listener, matching the primary rl_msg row rather
		// than the alternative phone icon.
		view = Utils.findRequiredView(source, ViewIds.rl_alternative_msg, "field 'mRlAlternativeMsg' and method 'onViewClicked'");
		target.mRlAlternativeMsg = Utils.castView(view, ViewIds.rl_alternative_msg, "field 'mRlAlternativeMsg'", RelativeLayout.class);
		alternativeMsgClickView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.mTvDeliveryInstruction = Utils.findRequiredViewAsType(source, ViewIds.tv_delivery_instruction, "field 'mTvDeliveryInstruction'", TextView.class);
		target.mClReceiverRemark = Utils.findRequiredViewAsType(source, ViewIds.cl_receiver_remark, "field 'mClReceiverRemark'", ConstraintLayout.class);
		target.mTvReceiverRemarkOperation = Utils.findRequiredViewAsType(source, ViewIds.tv_receiver_remark_operation, "field 'mTvReceiverRemarkOperation'", TextView.class);
		target.mIvReceiverRemarkOperation = Utils.findRequiredViewAsType(source, ViewIds.iv_receiver_remark_operation, "field 'mIvReceiverRemarkOperation'", ImageView.class);
		// mRvReceiverRemark is a RecyclerView despite the rl_ id prefix. The class argument, not
		// the id, decides what the cast check accepts.
		target.mRvReceiverRemark = Utils.findRequiredViewAsType(source, ViewIds.rl_receiver_remark, "field 'mRvReceiverRemark'", RecyclerView.class);
		target.mTvReceiverShowOperation = Utils.findRequiredViewAsType(source, ViewIds.tv_receiver_show_operation, "field 'mTvReceiverShowOperation'", TextView.class);
		// This iv_ id is bound as a CheckBox, so the lookup throws if the layout holds a plain
		// ImageView at that id.
		target.mCbReceiverShowOperation = Utils.findRequiredViewAsType(source, ViewIds.iv_receiver_show_operation, "field 'mCbReceiverShowOperation'", CheckBox.class);
		target.mLlReceiverShowOperation = Utils.findRequiredViewAsType(source, ViewIds.ll_receiver_show_operation, "field 'mLlReceiverShowOperation'", LinearLayout.class);
		// Both time "containers" here are checked as TextViews, so a layout group at
		// tv_reschedule_time or tv_sla_time would fail the cast.
		target.mTvRescheduleTimeContainer = Utils.findRequiredViewAsType(source, ViewIds.tv_reschedule_time, "field 'mTvRescheduleTimeContainer'", TextView.class);
		target.mTvTimeContainer = Utils.findRequiredViewAsType(source, ViewIds.tv_sla_time, "field 'mTvTimeContainer'", TextView.class);
		target.mIvCopyOrderId = Utils.findRequiredViewAsType(source, ViewIds.iv_copy_order_id, "field 'mIvCopyOrderId'", ImageView.class);
		target.mLlOrderAmount = Utils.findRequiredViewAsType(source, ViewIds.ll_order_amount, "field 'mLlOrderAmount'", LinearLayout.class);
		target.mTvOrderAmountType = Utils.findRequiredViewAsType(source, ViewIds.tv_order_amount_type, "field 'mTvOrderAmountType'", TextView.class);
		target.mTvOrderTotalAmount = Utils.findRequiredViewAsType(source, ViewIds.tv_order_total_amount, "field 'mTvOrderTotalAmount'", TextView.class);
		target.mRlOrderTotalAmountHeader = Utils.findRequiredViewAsType(source, ViewIds.rl_order_total_amount_header, "field 'mRlOrderTotalAmountHeader'", RelativeLayout.class);
		target.mLlPaymentDetail = Utils.findRequiredViewAsType(source, ViewIds.ll_payment_detail, "field 'mLlPaymentDetail'", LinearLayout.class);
		target.mOrderAmountSpreadLine = Utils.findRequiredView(source, ViewIds.order_amount_spread_line, "field 'mOrderAmountSpreadLine'");
		target.mRlOrderAmountDetail = Utils.findRequiredViewAsType(source, ViewIds.rl_order_amount_detail, "field 'mRlOrderAmountDetail'", RelativeLayout.class);
		target.mTvOrderCodAmount = Utils.findRequiredViewAsType(source, ViewIds.tv_order_cod_amount, "field 'mTvOrderCodAmount'", TextView.class);
		target.mTvOrderAsfAmount = Utils.findRequiredViewAsType(source, ViewIds.tv_order_asf_amount, "field 'mTvOrderAsfAmount'", TextView.class);
		target.mTvOrderRsfAmount = Utils.findRequiredViewAsType(source, ViewIds.tv_order_rsf_amount, "field 'mTvOrderRsfAmount'", TextView.class);
		target.mRlCollectionMethod = Utils.findRequiredViewAsType(source, ViewIds.rl_collection_method, "field 'mRlCollectionMethod'", RelativeLayout.class);
		target.mTvCollectionMethod = Utils.findRequiredViewAsType(source, ViewIds.tv_collection_method, "field 'mTvCollectionMethod'", TextView.class);
		target.mRlSettlementMethod = Utils.findRequiredViewAsType(source, ViewIds.rl_settlement_method, "field 'mRlSettlementMethod'", RelativeLayout.class);
		target.mTvSettlementMethod = Utils.findRequiredViewAsType(source, ViewIds.tv_settlement_method, "field 'mTvSettlementMethod'", TextView.class);
		target.mRlTransactionId = Utils.findRequiredViewAsType(source, ViewIds.rl_transaction_id, "field 'mRlTransactionId'", RelativeLayout.class);
		target.mTvTransactionId = Utils.findRequiredViewAsType(source, ViewIds.tv_transaction_id, "field 'mTvTransactionId'", TextView.class);
		target.mRlTransactionTime = Utils.findRequiredViewAsType(source, ViewIds.rl_transaction_time, "field 'mRlTransactionTime'", RelativeLayout.class);
		target.mTvTransactionTime = Utils.findRequiredViewAsType(source, ViewIds.tv_transaction_time, "field 'mTvTransactionTime'", TextView.class);
		// The switch link is cast to TextView and, like the other clickable views, reports its
		// taps through onViewClicked.
		view = Utils.findRequiredView(source, ViewIds.tv_switch_to_shopee_pay, "field 'mTvSwitchShopeePay' and method 'onViewClicked'");
		target.mTvSwitchShopeePay = Utils.castView(view, ViewIds.tv_switch_to_shopee_pay, "field 'mTvSwitchShopeePay'", TextView.class);
		switchShopeePayView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		// Another tv_ id that must hold a CheckBox, the same pattern as mCbSkuExpend two lines
		// below.
		target.mDetailExpandTip = Utils.findRequiredViewAsType(source, ViewIds.tv_order_total_amount_tip, "field 'mDetailExpandTip'", CheckBox.class);
		target.mLlGroupSku = Utils.findRequiredViewAsType(source, ViewIds.ll_group_sku, "field 'mLlGroupSku'", LinearLayout.class);
		target.mTvSkuCount = Utils.findRequiredViewAsType(source, ViewIds.tv_sku_count, "field 'mTvSkuCount'", TextView.class);
		target.mCbSkuExpend = Utils.findRequiredViewAsType(source, ViewIds.iv_sku_expend, "field 'mCbSkuExpend'", CheckBox.class);
		target.mSkuDivider = Utils.findRequiredView(source, ViewIds.sku_divider, "field 'mSkuDivider'");
		target.mFragmentSkuContainer = Utils.findRequiredViewAsType(source, ViewIds.fragment_sku_container, "field 'mFragmentSkuContainer'", FrameLayout.class);
		target.mContainerButton = Utils.findRequiredView(source, ViewIds.containerButton, "field 'mContainerButton'");
		target.mLlBtnUpdateStatus = Utils.findRequiredViewAsType(source, ViewIds.ll_btn_update, "field 'mLlBtnUpdateStatus'", LinearLayout.class);
		// Both action buttons are cast to PdaTextView, so tv_positive and tv_negative must be that
		// widget or a subclass of it.
		view = Utils.findRequiredView(source, ViewIds.tv_positive, "field 'mTvPositive' and method 'onViewClicked'");
		target.mTvPositive = Utils.castView(view, ViewIds.tv_positive, "field 'mTvPositive'", PdaTextView.class);
		positiveButtonView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, ViewIds.tv_negative, "field 'mTvNegative' and method 'onViewClicked'");
		target.mTvNegative = Utils.castView(view, ViewIds.tv_negative, "field 'mTvNegative'", PdaTextView.class);
		negativeButtonView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		// btn_confirm must be a Button. Its taps reach the same shared onViewClicked as the
		// positive and negative actions, so the handler must check the id to tell a confirm from
		// those.
		view = Utils.findRequiredView(source, ViewIds.btn_confirm, "field 'mBtnConfirmPickup' and method 'onViewClicked'");
		target.mBtnConfirmPickup = Utils.castView(view, ViewIds.btn_confirm, "field 'mBtnConfirmPickup'", Button.class);
		confirmPickupView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.mRlStationName = Utils.findRequiredViewAsType(source, ViewIds.rl_station_name, "field 'mRlStationName'", RelativeLayout.class);
		target.mTvStationName = Utils.findRequiredViewAsType(source, ViewIds.tv_station_name, "field 'mTvStationName'", TextView.class);
		// containerUnboxChoice and containerNoUnboxing are taken as plain Views with no class
		// check, unlike the TextViews bound around them.
		target.containerUnboxChoice = Utils.findRequiredView(source, ViewIds.containerUnboxChoice, "field 'containerUnboxChoice'");
		target.tvUnboxAndTakeVideo = Utils.findRequiredViewAsType(source, ViewIds.tvUnboxAndTakeVideo, "field 'tvUnboxAndTakeVideo'", TextView.class);
		target.tvReceiverRejectUnbox = Utils.findRequiredViewAsType(source, ViewIds.tvReceiverRejectUnbox, "field 'tvReceiverRejectUnbox'", TextView.class);
		target.containerNoUnboxing = Utils.findRequiredView(source, ViewIds.containerNoUnboxing, "field 'containerNoUnboxing'");
		target.tvSwitchToUnbox = Utils.findRequiredViewAsType(source, ViewIds.tvSwitchToUnbox, "field 'tvSwitchToUnbox'", TextView.class);
		// The recorded-video preview image, progress bar, play icon and the two labels are bound
		// without listeners. Only ll_play_video and iv_video_edit_more below get one.
		target.mRlRecordedVideo = Utils.findRequiredViewAsType(source, ViewIds.rl_show_recorded_video, "field 'mRlRecordedVideo'", RelativeLayout.class);
		target.mIvRecordedVideo = Utils.findRequiredViewAsType(source, ViewIds.iv_recorded_video, "field 'mIvRecordedVideo'", ImageView.class);
		target.mPbRecordedVideo = Utils.findRequiredViewAsType(source, ViewIds.pb_recorded_video, "field 'mPbRecordedVideo'", ProgressBar.class);
		target.mIvVideoPlay = Utils.findRequiredViewAsType(source, ViewIds.iv_video_play, "field 'mIvVideoPlay'", ImageView.class);
		target.mTvRecordedVideoShootingTime = Utils.findRequiredViewAsType(source, ViewIds.tv_recorded_video_shooting_time, "field 'mTvRecordedVideoShootingTime'", TextView.class);
		target.mTvRecordedVideoLength = Utils.findRequiredViewAsType(source, ViewIds.tv_recorded_video_length, "field 'mTvRecordedVideoLength'", TextView.class);
		view = Utils.findRequiredView(source, ViewIds.ll_play_video, "field 'mLlPlayVideoArea' and method 'onViewClicked'");
		target.mLlPlayVideoArea = Utils.castView(view, ViewIds.ll_play_video, "field 'mLlPlayVideoArea'", LinearLayout.class);
		playVideoAreaView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, ViewIds.iv_video_edit_more, "field 'mIvVideoEditMore' and method 'onViewClicked'");
		target.mIvVideoEditMore = Utils.castView(view, ViewIds.iv_video_edit_more, "field 'mIvVideoEditMore'", ImageView.class);
		editMoreView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		// The SwipeRefreshLayout is bound as a field only, and no refresh listener is attached
		// here.
		target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, ViewIds.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
		target.mTvTransferringOrder = Utils.findRequiredViewAsType(source, ViewIds.tv_transferring_order, "field 'mTvTransferringOrder'", TextView.class);
		target.mBuyerInfoLayout = Utils.findRequiredViewAsType(source, ViewIds.ll_buyer_info, "field 'mBuyerInfoLayout'", LinearLayout.class);
		target.mLockerReceiverInfoLayout = Utils.findRequiredViewAsType(source, ViewIds.ll_receiver_info, "field 'mLockerReceiverInfoLayout'", LinearLayout.class);
		target.mTvLockerReceiverInfoName = Utils.findRequiredViewAsType(source, ViewIds.tv_receiver_name, "field 'mTvLockerReceiverInfoName'", TextView.class);
		// The reload container is the only ConstraintLayout here that takes taps. It is routed,
		// like the rest, to onViewClicked.
		view = Utils.findRequiredView(source, ViewIds.cl_reload, "field 'mClReload' and method 'onViewClicked'");
		target.mClReload = Utils.castView(view, ViewIds.cl_reload, "field 'mClReload'", ConstraintLayout.class);
		reloadView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.mLlShopeePayDetail = Utils.findRequiredViewAsType(source, ViewIds.ll_shopee_payment_detail, "field 'mLlShopeePayDetail'", LinearLayout.class);
		target.mTvDeliveryWindow = Utils.findRequiredViewAsType(source, ViewIds.tv_delivery_window, "field 'mTvDeliveryWindow'", TextView.class);
		target.mLlCodChanged = Utils.findRequiredViewAsType(source, ViewIds.ll_cod_changed, "field 'mLlCodChanged'", LinearLayout.class);
		target.mTvCodChange = Utils.findRequiredViewAsType(source, ViewIds.tv_cod_changed, "field 'mTvCodChange'", TextView.class);
		target.mTvBuyerInfoLabel = Utils.findRequiredViewAsType(source, ViewIds.tv_buyer_info_label, "field 'mTvBuyerInfoLabel'", TextView.class);
		// iv_feedback is bound only for its click. No target field receives it, so feedbackView is
		// the one reference to it and the only way unbind can detach its listener.
		view = Utils.findRequiredView(source, ViewIds.iv_feedback, "method 'onViewClicked'");
		feedbackView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		// Robust hotfix hook: a loaded patch may replace this method
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4989, new Class[0], void.class).isSupported) {
			// When a patch has handled the call, return at once. None of the steps below run, not
			// even the already-cleared check.
			return;
		}
		// Copied to a local so that the target's fields can still be nulled after this.target is
		// cleared.
		BaseDetailPageActivity target = this.target;
		// A null back-reference means unbind has already run, so a repeat call throws instead of
		// doing nothing. It also never reaches the listener removal below, where the nulled
		// click-view fields would fail.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}

		// Cleared before the target's fields, so any later call to unbind hits the check above.
		this.target = null;

		// Nulling each view field drops the activity's references into the view tree. Code on the
		// target that reads these fields after unbind gets null and must not dereference them.
		target.mCommonTitle = null;
		target.mOrderStatusBg = null;
		target.mContentContainer = null;
		target.mTvOnHoldHeader = null;
		target.mTvDeliveredHeader = null;
		target.mTvPodStatus = null;
		target.mTvOnholdReason = null;
		target.mTvOrderId = null;
		target.mTvAddress = null;
		target.mIvMap = null;
		target.mLlSpOperatingHours = null;
		target.mTvSpOperatingHours = null;
		target.mIvSpOperatingHours = null;
		target.mTagDivider = null;
		target.mLabelLayout = null;
		target.mRlRecommendAddress = null;
		target.mTvRecommendAddress = null;
		target.mTvReceiverName = null;
		target.mTvReceiverPhone = null;
		target.mIvPhone = null;
		target.mRvPhone = null;
		target.mIvPhoneDot = null;
		target.mIvAlternativePhoneDot = null;
		target.mRlMsg = null;
		target.mIvMsgDot = null;
		target.mIvAlternativeMsgDot = null;
		target.mIvAlternativePhone = null;
		target.mRlAlternativePhone = null;
		target.mRlAlternativeOtherPhone = null;
		target.mTvAlternativePhone = null;
		target.mRlAlternativeMsg = null;
		target.mTvDeliveryInstruction = null;
		target.mClReceiverRemark = null;
		target.mTvReceiverRemarkOperation = null;
		target.mIvReceiverRemarkOperation = null;
		target.mRvReceiverRemark = null;
		target.mTvReceiverShowOperation = null;
		target.mCbReceiverShowOperation = null;
		target.mLlReceiverShowOperation = null;
		target.mTvRescheduleTimeContainer = null;
		target.mTvTimeContainer = null;
		target.mIvCopyOrderId = null;
		target.mLlOrderAmount = null;
		target.mTvOrderAmountType = null;
		target.mTvOrderTotalAmount = null;
		target.mRlOrderTotalAmountHeader = null;
		target.mLlPaymentDetail = null;
		target.mOrderAmountSpreadLine = null;
		target.mRlOrderAmountDetail = null;
		target.mTvOrderCodAmount = null;
		target.mTvOrderAsfAmount = null;
		target.mTvOrderRsfAmount = null;
		target.mRlCollectionMethod = null;
		target.mTvCollectionMethod = null;
		target.mRlSettlementMethod = null;
		target.mTvSettlementMethod = null;
		target.mRlTransactionId = null;
		target.mTvTransactionId = null;
		target.mRlTransactionTime = null;
		target.mTvTransactionTime = null;
		target.mTvSwitchShopeePay = null;
		target.mDetailExpandTip = null;
		target.mLlGroupSku = null;
		target.mTvSkuCount = null;
		target.mCbSkuExpend = null;
		target.mSkuDivider = null;
		target.mFragmentSkuContainer = null;
		target.mContainerButton = null;
		target.mLlBtnUpdateStatus = null;
		target.mTvPositive = null;
		target.mTvNegative = null;
		target.mBtnConfirmPickup = null;
		target.mRlStationName = null;
		target.mTvStationName = null;
		target.containerUnboxChoice = null;
		target.tvUnboxAndTakeVideo = null;
		target.tvReceiverRejectUnbox = null;
		target.containerNoUnboxing = null;
		target.tvSwitchToUnbox = null;
		target.mRlRecordedVideo = null;
		target.mIvRecordedVideo = null;
		target.mPbRecordedVideo = null;
		target.mIvVideoPlay = null;
		target.mTvRecordedVideoShootingTime = null;
		target.mTvRecordedVideoLength = null;
		target.mLlPlayVideoArea = null;
		target.mIvVideoEditMore = null;
		target.mSwipeRefreshLayout = null;
		target.mTvTransferringOrder = null;
		target.mBuyerInfoLayout = null;
		target.mLockerReceiverInfoLayout = null;
		target.mTvLockerReceiverInfoName = null;
		target.mClReload = null;
		target.mLlShopeePayDetail = null;
		target.mTvDeliveryWindow = null;
		target.mLlCodChanged = null;
		target.mTvCodChange = null;
		target.mTvBuyerInfoLabel = null;

		// Listeners are removed last. Each anonymous listener holds the target activity, so
		// clearing it breaks the link from the view back to the activity. The saved click-view
		// fields make this possible after the target's own fields are gone.
		mapClickView.setOnClickListener(null);
		mapClickView = null;
		phoneClickView.setOnClickListener(null);
		phoneClickView = null;
		msgClickView.setOnClickListener(null);
		msgClickView = null;
		alternativePhoneClickView.setOnClickListener(null);
		alternativePhoneClickView = null;
		alternativeMsgClickView.setOnClickListener(null);
		alternativeMsgClickView = null;
		switchShopeePayView.setOnClickListener(null);
		switchShopeePayView = null;
		positiveButtonView.setOnClickListener(null);
		positiveButtonView = null;
		negativeButtonView.setOnClickListener(null);
		negativeButtonView = null;
		confirmPickupView.setOnClickListener(null);
		confirmPickupView = null;
		playVideoAreaView.setOnClickListener(null);
		playVideoAreaView = null;
		editMoreView.setOnClickListener(null);
		editMoreView = null;
		reloadView.setOnClickListener(null);
		reloadView = null;
		// feedbackView was never stored on the target, so this is the only place its listener is
		// released.
		feedbackView.setOnClickListener(null);
		feedbackView = null;
	}
}
