/*
 * Connects the views of the inflated detail-page layout to a binding object. inflate creates the
 * view tree from the layout resource, optionally adds it to a parent, and hands it to bind. bind
 * looks up each required child by its ID in a fixed order and stops at the first one that is
 * absent; otherwise it builds the binding around the root ConstraintLayout. One child is an
 * included layout, so its view is found here and handed to ClGuideTicketSupportBinding.bind before
 * the remaining lookups continue. The only return comes after every check passes; a failing lookup
 * instead throws a NullPointerException naming the missing resource.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.widget.CustomItemView;
import com.dalveren.spx.base.widget.CustomPaymentInfoView;
import com.dalveren.spx.ui.widget.PdaTextView;
import com.dalveren.spx.ui.widget.ScCommonTitle;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class ActivityDetailPageBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns; it is typed as ConstraintLayout
   * because bind casts the root view to that class before calling the constructor.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Called by bind only after every required view has been found, so each argument is non-null by
   * the time this runs.
   */
  public ActivityDetailPageBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnConfirm,
      @NonNull PdaTextView btnUpdate, @NonNull ConstraintLayout clGroupOrderCount,
      @NonNull ClGuideTicketSupportBinding clGuideTicketSupport, @NonNull ScCommonTitle commonTitle,
      @NonNull ConstraintLayout contentContainer, @NonNull View divider, @NonNull View divider1,
      @NonNull FrameLayout flBtn, @NonNull FrameLayout fragmentContainer,
      @NonNull ImageView ivAddReceiverRemark, @NonNull CheckBox ivExpend,
      @NonNull ImageView ivFeedback, @NonNull ImageView ivMap, @NonNull ImageView ivMsg,
      @NonNull ImageView ivOtherMsg, @NonNull ImageView ivOtherPhone, @NonNull ImageView ivPhone,
      @NonNull ImageView ivPinAtMap, @NonNull CustomItemView layoutShipFee,
      @NonNull CustomItemView layoutShipWeight, @NonNull CustomPaymentInfoView llCodPaymentMethod,
      @NonNull CustomPaymentInfoView llCodSettlementMethod,
      @NonNull LinearLayout llDeliveryInstruction, @NonNull LinearLayout llGroupOrderCounts,
      @NonNull LinearLayout llPayment, @NonNull LinearLayout llPinAtMap,
      @NonNull LinearLayout llReceiverRemark, @NonNull LinearLayout llRecommendAddress,
      @NonNull LinearLayout llRescheduleTime, @NonNull LinearLayout llSkuItems,
      @NonNull LinearLayout llStationName, @NonNull LinearLayout llTime,
      @NonNull RelativeLayout rlAlternativePhone, @NonNull TextView tvAddress,
      @NonNull TextView tvAsfTag, @NonNull TextView tvBuyerName,
      @NonNull TextView tvBuyerOtherPhone, @NonNull TextView tvBuyerPhone,
      @NonNull TextView tvCodTag, @NonNull TextView tvDeliveredHeader,
      @NonNull TextView tvDeliveryInstruction, @NonNull TextView tvOnHoldHeader,
      @NonNull TextView tvOrderCount, @NonNull TextView tvOrderCountTitle,
      @NonNull TextView tvOrderId, @NonNull TextView tvPay, @NonNull TextView tvPinLatLng,
      @NonNull TextView tvPodStatus, @NonNull TextView tvReceiverRemark,
      @NonNull TextView tvReceptionistTag, @NonNull TextView tvRecommendAddress,
      @NonNull TextView tvRescheduleTag, @NonNull TextView tvRescheduleTime,
      @NonNull TextView tvSkuHeader, @NonNull TextView tvSkuItems, @NonNull TextView tvSpTag,
      @NonNull TextView tvStationName, @NonNull TextView tvStationNameHint,
      @NonNull TextView tvTime, @NonNull TextView tvTimeLabel, @NonNull TextView tvUrgent,
      @NonNull TextView tvUrgentLeftTime) {
    this.root = rootView;
  }

  /**
   * Satisfies the ViewBinding contract by returning the same root view that was passed to the
   * constructor.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Creates the view tree and binds it in one step. When attachToParent is true, parent must be
   * non-null because it is used directly for addView. When it is false, the returned root stays
   * detached, and parent, if given, only serves as the source of layout parameters during
   * inflation.
   */
  @NonNull
  public static ActivityDetailPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root rather
    // than the parent. Attaching is done separately below, so the view passed to bind is the
    // layout root in both cases.
    View root = inflater.inflate(LayoutIds.activity_detail_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a required view is missing the exception is thrown while
    // the root is already a child of parent.
    return bind(root);
  }

  /**
   * Looks up every required child of an already-inflated tree. findViewById searches rootView and
   * its descendants, and its generic return type casts each result to the declared local type. A
   * view with the right ID but a different class therefore fails with ClassCastException rather
   * than the missing-view error.
   */
  @NonNull
  public static ActivityDetailPageBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. Because it is set before each findViewById, it still
    // names the failing view when control leaves the block.
    int id;
    // A labelled block used as a forward jump: any break skips the constructor call and falls
    // through to the error path after the block, while a fully successful run returns from inside
    // it.
    missingId: {
      id = ViewIds.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = ViewIds.btn_update;
      PdaTextView btnUpdate = rootView.findViewById(id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = ViewIds.cl_group_order_count;
      ConstraintLayout clGroupOrderCount = rootView.findViewById(id);
      if (clGroupOrderCount == null) {
        break missingId;
      }

      // The guide/ticket section is an included layout, so only its root is looked up here, as a
      // plain View.
      id = ViewIds.cl_guide_ticket_support;
      View clGuideTicketSupport = rootView.findViewById(id);
      if (clGuideTicketSupport == null) {
        break missingId;
      }
      // The included root is handed to its own binding class to resolve the views inside it. This
      // call sits right after the null check, so it is never given null, and it runs before any of
      // the later lookups.
      ClGuideTicketSupportBinding binding_clGuideTicketSupport = ClGuideTicketSupportBinding.bind(clGuideTicketSupport);

      id = ViewIds.common_title;
      ScCommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ViewIds.content_container;
      ConstraintLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.divider1;
      View divider1 = rootView.findViewById(id);
      if (divider1 == null) {
        break missingId;
      }

      id = ViewIds.fl_btn;
      FrameLayout flBtn = rootView.findViewById(id);
      if (flBtn == null) {
        break missingId;
      }

      id = ViewIds.fragment_container;
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = ViewIds.iv_add_receiver_remark;
      ImageView ivAddReceiverRemark = rootView.findViewById(id);
      if (ivAddReceiverRemark == null) {
        break missingId;
      }

      // Declared as a CheckBox, so the view carrying this ID must be a CheckBox or a subclass of
      // it.
      id = ViewIds.iv_expend;
      CheckBox ivExpend = rootView.findViewById(id);
      if (ivExpend == null) {
        break missingId;
      }

      id = ViewIds.iv_feedback;
      ImageView ivFeedback = rootView.findViewById(id);
      if (ivFeedback == null) {
        break missingId;
      }

      id = ViewIds.iv_map;
      ImageView ivMap = rootView.findViewById(id);
      if (ivMap == null) {
        break missingId;
      }

      id = ViewIds.iv_msg;
      ImageView ivMsg = rootView.findViewById(id);
      if (ivMsg == null) {
        break missingId;
      }

      id = ViewIds.iv_other_msg;
      ImageView ivOtherMsg = rootView.findViewById(id);
      if (ivOtherMsg == null) {
        break missingId;
      }

      id = ViewIds.iv_other_phone;
      ImageView ivOtherPhone = rootView.findViewById(id);
      if (ivOtherPhone == null) {
        break missingId;
      }

      id = ViewIds.iv_phone;
      ImageView ivPhone = rootView.findViewById(id);
      if (ivPhone == null) {
        break missingId;
      }

      id = ViewIds.iv_pin_at_map;
      ImageView ivPinAtMap = rootView.findViewById(id);
      if (ivPinAtMap == null) {
        break missingId;
      }

      // These two rows use the app's CustomItemView widget; the declared type has to match the
      // class used in the layout, or the assignment throws.
      id = ViewIds.layout_ship_fee;
      CustomItemView layoutShipFee = rootView.findViewById(id);
      if (layoutShipFee == null) {
        break missingId;
      }

      id = ViewIds.layout_ship_weight;
      CustomItemView layoutShipWeight = rootView.findViewById(id);
      if (layoutShipWeight == null) {
        break missingId;
      }

      // The two COD rows use CustomPaymentInfoView instead of CustomItemView, so each must be
      // declared with that class in the layout.
      id = ViewIds.ll_cod_payment_method;
      CustomPaymentInfoView llCodPaymentMethod = rootView.findViewById(id);
      if (llCodPaymentMethod == null) {
        break missingId;
      }

      id = ViewIds.ll_cod_settlement_method;
      CustomPaymentInfoView llCodSettlementMethod = rootView.findViewById(id);
      if (llCodSettlementMethod == null) {
        break missingId;
      }

      id = ViewIds.ll_delivery_instruction;
      LinearLayout llDeliveryInstruction = rootView.findViewById(id);
      if (llDeliveryInstruction == null) {
        break missingId;
      }

      id = ViewIds.ll_group_order_counts;
      LinearLayout llGroupOrderCounts = rootView.findViewById(id);
      if (llGroupOrderCounts == null) {
        break missingId;
      }

      id = ViewIds.ll_payment;
      LinearLayout llPayment = rootView.findViewById(id);
      if (llPayment == null) {
        break missingId;
      }

      id = ViewIds.ll_pin_at_map;
      LinearLayout llPinAtMap = rootView.findViewById(id);
      if (llPinAtMap == null) {
        break missingId;
      }

      id = ViewIds.ll_receiver_remark;
      LinearLayout llReceiverRemark = rootView.findViewById(id);
      if (llReceiverRemark == null) {
        break missingId;
      }

      id = ViewIds.ll_recommend_address;
      LinearLayout llRecommendAddress = rootView.findViewById(id);
      if (llRecommendAddress == null) {
        break missingId;
      }

      id = ViewIds.ll_reschedule_time;
      LinearLayout llRescheduleTime = rootView.findViewById(id);
      if (llRescheduleTime == null) {
        break missingId;
      }

      id = ViewIds.ll_sku_items;
      LinearLayout llSkuItems = rootView.findViewById(id);
      if (llSkuItems == null) {
        break missingId;
      }

      id = ViewIds.ll_station_name;
      LinearLayout llStationName = rootView.findViewById(id);
      if (llStationName == null) {
        break missingId;
      }

      id = ViewIds.ll_time;
      LinearLayout llTime = rootView.findViewById(id);
      if (llTime == null) {
        break missingId;
      }

      id = ViewIds.rl_alternative_phone;
      RelativeLayout rlAlternativePhone = rootView.findViewById(id);
      if (rlAlternativePhone == null) {
        break missingId;
      }

      // The text views from here to the end follow the same pattern. The order only decides which
      // ID is reported when several views are missing, because the first one in this sequence
      // wins. For example, if both tv_order_id and tv_urgent are absent, the break happens at
      // tv_order_id, and that name appears in the message.
      id = ViewIds.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = ViewIds.tv_asf_tag;
      TextView tvAsfTag = rootView.findViewById(id);
      if (tvAsfTag == null) {
        break missingId;
      }

      id = ViewIds.tv_buyer_name;
      TextView tvBuyerName = rootView.findViewById(id);
      if (tvBuyerName == null) {
        break missingId;
      }

      id = ViewIds.tv_buyer_other_phone;
      TextView tvBuyerOtherPhone = rootView.findViewById(id);
      if (tvBuyerOtherPhone == null) {
        break missingId;
      }

      id = ViewIds.tv_buyer_phone;
      TextView tvBuyerPhone = rootView.findViewById(id);
      if (tvBuyerPhone == null) {
        break missingId;
      }

      id = ViewIds.tv_cod_tag;
      TextView tvCodTag = rootView.findViewById(id);
      if (tvCodTag == null) {
        break missingId;
      }

      id = ViewIds.tv_delivered_header;
      TextView tvDeliveredHeader = rootView.findViewById(id);
      if (tvDeliveredHeader == null) {
        break missingId;
      }

      id = ViewIds.tv_delivery_instruction;
      TextView tvDeliveryInstruction = rootView.findViewById(id);
      if (tvDeliveryInstruction == null) {
        break missingId;
      }

      id = ViewIds.tv_on_hold_header;
      TextView tvOnHoldHeader = rootView.findViewById(id);
      if (tvOnHoldHeader == null) {
        break missingId;
      }

      id = ViewIds.tv_order_count;
      TextView tvOrderCount = rootView.findViewById(id);
      if (tvOrderCount == null) {
        break missingId;
      }

      id = ViewIds.tv_order_count_title;
      TextView tvOrderCountTitle = rootView.findViewById(id);
      if (tvOrderCountTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_order_id;
      TextView tvOrderId = rootView.findViewById(id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = ViewIds.tv_pay;
      TextView tvPay = rootView.findViewById(id);
      if (tvPay == null) {
        break missingId;
      }

      id = ViewIds.tv_pin_lat_lng;
      TextView tvPinLatLng = rootView.findViewById(id);
      if (tvPinLatLng == null) {
        break missingId;
      }

      id = ViewIds.tv_pod_status;
      TextView tvPodStatus = rootView.findViewById(id);
      if (tvPodStatus == null) {
        break missingId;
      }

      id = ViewIds.tv_receiver_remark;
      TextView tvReceiverRemark = rootView.findViewById(id);
      if (tvReceiverRemark == null) {
        break missingId;
      }

      id = ViewIds.tv_receptionist_tag;
      TextView tvReceptionistTag = rootView.findViewById(id);
      if (tvReceptionistTag == null) {
        break missingId;
      }

      id = ViewIds.tv_recommend_address;
      TextView tvRecommendAddress = rootView.findViewById(id);
      if (tvRecommendAddress == null) {
        break missingId;
      }

      id = ViewIds.tv_reschedule_tag;
      TextView tvRescheduleTag = rootView.findViewById(id);
      if (tvRescheduleTag == null) {
        break missingId;
      }

      id = ViewIds.tv_reschedule_time;
      TextView tvRescheduleTime = rootView.findViewById(id);
      if (tvRescheduleTime == null) {
        break missingId;
      }

      id = ViewIds.tv_sku_header;
      TextView tvSkuHeader = rootView.findViewById(id);
      if (tvSkuHeader == null) {
        break missingId;
      }

      id = ViewIds.tv_sku_items;
      TextView tvSkuItems = rootView.findViewById(id);
      if (tvSkuItems == null) {
        break missingId;
      }

      id = ViewIds.tv_sp_tag;
      TextView tvSpTag = rootView.findViewById(id);
      if (tvSpTag == null) {
        break missingId;
      }

      id = ViewIds.tv_station_name;
      TextView tvStationName = rootView.findViewById(id);
      if (tvStationName == null) {
        break missingId;
      }

      id = ViewIds.tv_station_name_hint;
      TextView tvStationNameHint = rootView.findViewById(id);
      if (tvStationNameHint == null) {
        break missingId;
      }

      id = ViewIds.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = ViewIds.tv_time_label;
      TextView tvTimeLabel = rootView.findViewById(id);
      if (tvTimeLabel == null) {
        break missingId;
      }

      id = ViewIds.tv_urgent;
      TextView tvUrgent = rootView.findViewById(id);
      if (tvUrgent == null) {
        break missingId;
      }

      // Last required lookup. Getting past this check means every view the layout must contain was
      // found.
      id = ViewIds.tv_urgent_left_time;
      TextView tvUrgentLeftTime = rootView.findViewById(id);
      if (tvUrgentLeftTime == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout. A tree with a different
      // root throws ClassCastException here, even though all the lookups succeeded.
      return new ActivityDetailPageBinding((ConstraintLayout) rootView, btnConfirm, btnUpdate,
          clGroupOrderCount, binding_clGuideTicketSupport, commonTitle, contentContainer, divider,
          divider1, flBtn, fragmentContainer, ivAddReceiverRemark, ivExpend, ivFeedback, ivMap,
          ivMsg, ivOtherMsg, ivOtherPhone, ivPhone, ivPinAtMap, layoutShipFee, layoutShipWeight,
          llCodPaymentMethod, llCodSettlementMethod, llDeliveryInstruction, llGroupOrderCounts,
          llPayment, llPinAtMap, llReceiverRemark, llRecommendAddress, llRescheduleTime, llSkuItems,
          llStationName, llTime, rlAlternativePhone, tvAddress, tvAsfTag, tvBuyerName,
          tvBuyerOtherPhone, tvBuyerPhone, tvCodTag, tvDeliveredHeader, tvDeliveryInstruction,
          tvOnHoldHeader, tvOrderCount, tvOrderCountTitle, tvOrderId, tvPay, tvPinLatLng,
          tvPodStatus, tvReceiverRemark, tvReceptionistTag, tvRecommendAddress, tvRescheduleTag,
          tvRescheduleTime, tvSkuHeader, tvSkuItems, tvSpTag, tvStationName, tvStationNameHint,
          tvTime, tvTimeLabel, tvUrgent, tvUrgentLeftTime);
    }
    // Reached only through a break. getResourceName converts the numeric ID into its
    // package:type/entry form, so a missing tv_pay yields a name ending in id/tv_pay, which
    // identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    // The resolved name is appended to the fixed prefix. No binding object has been created at
    // this point, so nothing partially filled is handed back.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
