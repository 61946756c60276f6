/*
 * Binds the sequenced-order popup layout, whose root is a FrameLayout. inflate builds the tree
 * from LayoutIds.popup_detail_page_sequenced_order_info_new and passes it to bind, and a caller
 * can also pass an existing tree to bind directly. bind resolves forty-two child views by id in a
 * fixed order. It stops at the first one that is absent and throws with that view's resource name.
 * Once every lookup succeeds, bind passes the views with the root to the constructor, and getRoot
 * exposes the root.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.ui.widget.PdaTextView;

public final class PopupDetailPageSequencedOrderInfoNewBinding implements ViewBinding {
  /**
   * The root of the bound tree, returned unchanged by getRoot.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * Parameters follow the same order as bind's lookups. Most of them share the type TextView, so
   * the compiler cannot catch two swapped arguments in the call from bind.
   */
  public PopupDetailPageSequencedOrderInfoNewBinding(@NonNull FrameLayout rootView,
      @NonNull PdaTextView btnConfirm, @NonNull PdaTextView btnDelivered,
      @NonNull Button btnOnHold, @NonNull Button btnTargetGroup,
      @NonNull ConstraintLayout clReceiverRemark, @NonNull View divider, @NonNull View divider2,
      @NonNull ImageView ivClose, @NonNull ImageView ivMsg, @NonNull ImageView ivMsgDot,
      @NonNull Button ivNext, @NonNull ImageView ivPhone, @NonNull ImageView ivPhoneDot,
      @NonNull ImageView ivRoute, @NonNull LinearLayout layoutDeliveredButton,
      @NonNull RelativeLayout layoutSelectTargetGroup, @NonNull LinearLayout llTodoBtnContainer,
      @NonNull ProgressBar progressBar, @NonNull View rescheduleDivider,
      @NonNull RelativeLayout rlMsg, @NonNull RelativeLayout rlPhone,
      @NonNull RecyclerView rlReceiverRemark, @NonNull RelativeLayout rlTitle,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvCallTag,
      @NonNull TextView tvDeliveryInstruction, @NonNull TextView tvDeliveryWindow,
      @NonNull TextView tvDoorTag, @NonNull TextView tvLockerTag, @NonNull TextView tvRemarkHint,
      @NonNull TextView tvRescheduleTime, @NonNull TextView tvSingleOrderId,
      @NonNull TextView tvSpOrderPrompt, @NonNull TextView tvSpTag,
      @NonNull TextView tvTargetGroup, @NonNull TextView tvTitle, @NonNull TextView txtBuyerAddr,
      @NonNull TextView txtBuyerName, @NonNull TextView txtBuyerPhone,
      @NonNull TextView txtOrderId, @NonNull TextView txtOrderSequence,
      @NonNull TextView txtOrderSequenceDelivery) {
    this.rootView = rootView;
  }

  /**
   * Returns the root as a FrameLayout rather than a plain View, so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new tree on every call, so each binding returned owns separate views.
   */
  @NonNull
  public static PopupDetailPageSequencedOrderInfoNewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build the root's layout params here. Nothing is attached yet, because
    // attachToRoot is false.
    View root = inflater.inflate(LayoutIds.popup_detail_page_sequenced_order_info_new, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the attach, so a missing child throws while the root is already a
    // child of parent.
    return bind(root);
  }

  /**
   * The root passed in must be a FrameLayout for the final cast to succeed. Every child is
   * searched for within that root's subtree, including the root itself.
   */
  @NonNull
  public static PopupDetailPageSequencedOrderInfoNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so a break leaves it naming the failed view. For example, if
      // btn_confirm is found and btn_delivered is not, the exception names btn_delivered even if
      // later views are missing too.
      id = ViewIds.btn_confirm;
      PdaTextView btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = ViewIds.btn_delivered;
      PdaTextView btnDelivered = rootView.findViewById(id);
      if (btnDelivered == null) {
        break missingId;
      }

      id = ViewIds.btn_on_hold;
      Button btnOnHold = rootView.findViewById(id);
      if (btnOnHold == null) {
        break missingId;
      }

      id = ViewIds.btn_target_group;
      Button btnTargetGroup = rootView.findViewById(id);
      if (btnTargetGroup == null) {
        break missingId;
      }

      id = ViewIds.cl_receiver_remark;
      // Read as the androidx ConstraintLayout. A view with this id of another class throws
      // ClassCastException at this assignment.
      ConstraintLayout clReceiverRemark = rootView.findViewById(id);
      if (clReceiverRemark == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.divider2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = ViewIds.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = ViewIds.iv_msg;
      ImageView ivMsg = rootView.findViewById(id);
      if (ivMsg == null) {
        break missingId;
      }

      id = ViewIds.iv_msg_dot;
      ImageView ivMsgDot = rootView.findViewById(id);
      if (ivMsgDot == null) {
        break missingId;
      }

      id = ViewIds.iv_next;
      // Read as a Button despite its prefix, the same as in the non-sequenced order binding.
      Button ivNext = rootView.findViewById(id);
      if (ivNext == null) {
        break missingId;
      }

      id = ViewIds.iv_phone;
      ImageView ivPhone = rootView.findViewById(id);
      if (ivPhone == null) {
        break missingId;
      }

      id = ViewIds.iv_phone_dot;
      ImageView ivPhoneDot = rootView.findViewById(id);
      if (ivPhoneDot == null) {
        break missingId;
      }

      id = ViewIds.iv_route;
      ImageView ivRoute = rootView.findViewById(id);
      if (ivRoute == null) {
        break missingId;
      }

      id = ViewIds.layout_delivered_button;
      LinearLayout layoutDeliveredButton = rootView.findViewById(id);
      if (layoutDeliveredButton == null) {
        break missingId;
      }

      id = ViewIds.layout_select_target_group;
      RelativeLayout layoutSelectTargetGroup = rootView.findViewById(id);
      if (layoutSelectTargetGroup == null) {
        break missingId;
      }

      id = ViewIds.ll_todo_btn_container;
      LinearLayout llTodoBtnContainer = rootView.findViewById(id);
      if (llTodoBtnContainer == null) {
        break missingId;
      }

      id = ViewIds.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.reschedule_divider;
      View rescheduleDivider = rootView.findViewById(id);
      if (rescheduleDivider == null) {
        break missingId;
      }

      id = ViewIds.rl_msg;
      RelativeLayout rlMsg = rootView.findViewById(id);
      if (rlMsg == null) {
        break missingId;
      }

      id = ViewIds.rl_phone;
      RelativeLayout rlPhone = rootView.findViewById(id);
      if (rlPhone == null) {
        break missingId;
      }

      id = ViewIds.rl_receiver_remark;
      // A RecyclerView, although other rl-prefixed ids here are RelativeLayouts. Code that goes by
      // the prefix would use the wrong type.
      RecyclerView rlReceiverRemark = rootView.findViewById(id);
      if (rlReceiverRemark == null) {
        break missingId;
      }

      id = ViewIds.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = ViewIds.scrollView;
      // A NestedScrollView from androidx under the scrollView id, not the platform ScrollView used
      // by the other order binding.
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.tv_call_tag;
      TextView tvCallTag = rootView.findViewById(id);
      if (tvCallTag == null) {
        break missingId;
      }

      id = ViewIds.tv_delivery_instruction;
      TextView tvDeliveryInstruction = rootView.findViewById(id);
      if (tvDeliveryInstruction == null) {
        break missingId;
      }

      id = ViewIds.tv_delivery_window;
      TextView tvDeliveryWindow = rootView.findViewById(id);
      if (tvDeliveryWindow == null) {
        break missingId;
      }

      id = ViewIds.tv_door_tag;
      TextView tvDoorTag = rootView.findViewById(id);
      if (tvDoorTag == null) {
        break missingId;
      }

      id = ViewIds.tv_locker_tag;
      TextView tvLockerTag = rootView.findViewById(id);
      if (tvLockerTag == null) {
        break missingId;
      }

      id = ViewIds.tv_remark_hint;
      TextView tvRemarkHint = rootView.findViewById(id);
      if (tvRemarkHint == null) {
        break missingId;
      }

      id = ViewIds.tv_reschedule_time;
      TextView tvRescheduleTime = rootView.findViewById(id);
      if (tvRescheduleTime == null) {
        break missingId;
      }

      id = ViewIds.tv_single_order_id;
      TextView tvSingleOrderId = rootView.findViewById(id);
      if (tvSingleOrderId == null) {
        break missingId;
      }

      id = ViewIds.tv_sp_order_prompt;
      TextView tvSpOrderPrompt = rootView.findViewById(id);
      if (tvSpOrderPrompt == null) {
        break missingId;
      }

      id = ViewIds.tv_sp_tag;
      TextView tvSpTag = rootView.findViewById(id);
      if (tvSpTag == null) {
        break missingId;
      }

      id = ViewIds.tv_target_group;
      TextView tvTargetGroup = rootView.findViewById(id);
      if (tvTargetGroup == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.txt_buyer_addr;
      TextView txtBuyerAddr = rootView.findViewById(id);
      if (txtBuyerAddr == null) {
        break missingId;
      }

      id = ViewIds.txt_buyer_name;
      TextView txtBuyerName = rootView.findViewById(id);
      if (txtBuyerName == null) {
        break missingId;
      }

      id = ViewIds.txt_buyer_phone;
      TextView txtBuyerPhone = rootView.findViewById(id);
      if (txtBuyerPhone == null) {
        break missingId;
      }

      id = ViewIds.txt_order_id;
      TextView txtOrderId = rootView.findViewById(id);
      if (txtOrderId == null) {
        break missingId;
      }

      id = ViewIds.txt_order_sequence;
      TextView txtOrderSequence = rootView.findViewById(id);
      if (txtOrderSequence == null) {
        break missingId;
      }

      id = ViewIds.txt_order_sequence_delivery;
      TextView txtOrderSequenceDelivery = rootView.findViewById(id);
      if (txtOrderSequenceDelivery == null) {
        break missingId;
      }

      // Reached only after all forty-two lookups succeeded. The root cast requires a FrameLayout.
      return new PopupDetailPageSequencedOrderInfoNewBinding((FrameLayout) rootView, btnConfirm,
          btnDelivered, btnOnHold, btnTargetGroup, clReceiverRemark, divider, divider2, ivClose,
          ivMsg, ivMsgDot, ivNext, ivPhone, ivPhoneDot, ivRoute, layoutDeliveredButton,
          layoutSelectTargetGroup, llTodoBtnContainer, progressBar, rescheduleDivider, rlMsg, rlPhone,
          rlReceiverRemark, rlTitle, scrollView, tvCallTag, tvDeliveryInstruction, tvDeliveryWindow,
          tvDoorTag, tvLockerTag, tvRemarkHint, tvRescheduleTime, tvSingleOrderId, tvSpOrderPrompt,
          tvSpTag, tvTargetGroup, tvTitle, txtBuyerAddr, txtBuyerName, txtBuyerPhone, txtOrderId,
          txtOrderSequence, txtOrderSequenceDelivery);
    }
    // Runs only after a break. It converts the failing numeric id into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported, so other absent ids stay hidden
    // until that one is present.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
