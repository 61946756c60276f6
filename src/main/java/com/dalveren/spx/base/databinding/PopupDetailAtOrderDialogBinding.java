/*
 * Binds the order detail dialog layout, whose root is a FrameLayout that must contain thirty-four
 * child views with fixed ids. inflate creates the tree and delegates to bind. bind walks the ids
 * in alphabetical order, stops at the first absent one and throws with its resource name;
 * otherwise it builds the binding around the root. That order decides which id is reported when
 * several are missing, so reordering the lookups changes the error text but not whether binding
 * succeeds.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.ui.widget.PdaTextView;

/**
 * Instances come from the constructor, which bind calls after every check passes; getRoot is the
 * only accessor.
 */
public final class PopupDetailAtOrderDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Arguments follow the order of the lookups in bind. Many share the type TextView or
   * RelativeLayout, so swapping two positions still compiles, and call sites must keep the
   * sequence aligned.
   */
  public PopupDetailAtOrderDialogBinding(@NonNull FrameLayout rootView,
      @NonNull PdaTextView btnDelivered, @NonNull Button btnTargetGroup, @NonNull View divider,
      @NonNull ImageView ivClose, @NonNull LinearLayout layoutButton,
      @NonNull RelativeLayout layoutSelectTargetGroup, @NonNull RelativeLayout lrAssignedHub,
      @NonNull RelativeLayout lrAtType, @NonNull RelativeLayout lrForwardOrder,
      @NonNull RelativeLayout lrOperator, @NonNull RelativeLayout lrOrderNumber,
      @NonNull RelativeLayout lrReturnOrder, @NonNull RelativeLayout lrShift,
      @NonNull RelativeLayout rlTitle, @NonNull ScrollView scrollView,
      @NonNull View topBlankMargin, @NonNull TextView tvAssignedHub,
      @NonNull TextView tvAssignedHubHint, @NonNull TextView tvAtType,
      @NonNull TextView tvAtTypeHint, @NonNull TextView tvForwardOrder,
      @NonNull TextView tvForwardOrderHint, @NonNull TextView tvNumberOfOrderHint,
      @NonNull TextView tvOperator, @NonNull TextView tvOperatorHint, @NonNull TextView tvOrderId,
      @NonNull TextView tvOrderNumber, @NonNull TextView tvReturnOrder,
      @NonNull TextView tvReturnOrderHint, @NonNull TextView tvShift,
      @NonNull TextView tvShiftHint, @NonNull TextView tvSpAtPrompt,
      @NonNull TextView tvTargetGroup, @NonNull TextView tvTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupDetailAtOrderDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false yields the layout root carrying layout params generated for
    // parent; the call would return parent itself if the last argument were true.
    View root = inflater.inflate(LayoutIds.popup_detail_at_order_dialog, parent, false);
    if (attachToParent) {
      // addView keeps the layout params that inflate set from parent, so the attached root is
      // sized as the layout declares.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupDetailAtOrderDialogBinding bind(@NonNull View rootView) {
    // Keeps the id of each lookup so a missing view can be reported by its resource name.
    int id;
    // Every lookup below assigns id before searching, so a break leaves id naming exactly the view
    // that was not found, and the code after this block can report it.
    missingId: {
      id = ViewIds.btn_delivered;
      // PdaTextView is a custom view type; a view carrying btn_delivered that is not a PdaTextView
      // throws ClassCastException at this assignment instead of reporting a missing id.
      PdaTextView btnDelivered = rootView.findViewById(id);
      if (btnDelivered == null) {
        break missingId;
      }

      id = ViewIds.btn_target_group;
      Button btnTargetGroup = rootView.findViewById(id);
      if (btnTargetGroup == null) {
        break missingId;
      }

      // divider and iv_close also appear in other popup layouts, but findViewById searches only
      // rootView and its descendants, so the match always comes from this tree.
      id = ViewIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = ViewIds.layout_button;
      LinearLayout layoutButton = rootView.findViewById(id);
      if (layoutButton == null) {
        break missingId;
      }

      id = ViewIds.layout_select_target_group;
      RelativeLayout layoutSelectTargetGroup = rootView.findViewById(id);
      if (layoutSelectTargetGroup == null) {
        break missingId;
      }

      id = ViewIds.lr_assigned_hub;
      RelativeLayout lrAssignedHub = rootView.findViewById(id);
      if (lrAssignedHub == null) {
        break missingId;
      }

      id = ViewIds.lr_at_type;
      RelativeLayout lrAtType = rootView.findViewById(id);
      if (lrAtType == null) {
        break missingId;
      }

      id = ViewIds.lr_forward_order;
      RelativeLayout lrForwardOrder = rootView.findViewById(id);
      if (lrForwardOrder == null) {
        break missingId;
      }

      id = ViewIds.lr_operator;
      RelativeLayout lrOperator = rootView.findViewById(id);
      if (lrOperator == null) {
        break missingId;
      }

      id = ViewIds.lr_order_number;
      RelativeLayout lrOrderNumber = rootView.findViewById(id);
      if (lrOrderNumber == null) {
        break missingId;
      }

      id = ViewIds.lr_return_order;
      RelativeLayout lrReturnOrder = rootView.findViewById(id);
      if (lrReturnOrder == null) {
        break missingId;
      }

      id = ViewIds.lr_shift;
      RelativeLayout lrShift = rootView.findViewById(id);
      if (lrShift == null) {
        break missingId;
      }

      id = ViewIds.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = ViewIds.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.top_blank_margin;
      View topBlankMargin = rootView.findViewById(id);
      if (topBlankMargin == null) {
        break missingId;
      }

      // The tv_ lookups run last because the whole sequence is alphabetical by id. For example, if
      // both iv_close and tv_title are absent, iv_close is the one reported.
      id = ViewIds.tv_assigned_hub;
      TextView tvAssignedHub = rootView.findViewById(id);
      if (tvAssignedHub == null) {
        break missingId;
      }

      id = ViewIds.tv_assigned_hub_hint;
      TextView tvAssignedHubHint = rootView.findViewById(id);
      if (tvAssignedHubHint == null) {
        break missingId;
      }

      id = ViewIds.tv_at_type;
      TextView tvAtType = rootView.findViewById(id);
      if (tvAtType == null) {
        break missingId;
      }

      id = ViewIds.tv_at_type_hint;
      TextView tvAtTypeHint = rootView.findViewById(id);
      if (tvAtTypeHint == null) {
        break missingId;
      }

      id = ViewIds.tv_forward_order;
      TextView tvForwardOrder = rootView.findViewById(id);
      if (tvForwardOrder == null) {
        break missingId;
      }

      id = ViewIds.tv_forward_order_hint;
      TextView tvForwardOrderHint = rootView.findViewById(id);
      if (tvForwardOrderHint == null) {
        break missingId;
      }

      id = ViewIds.tv_number_of_order_hint;
      TextView tvNumberOfOrderHint = rootView.findViewById(id);
      if (tvNumberOfOrderHint == null) {
        break missingId;
      }

      id = ViewIds.tv_operator;
      TextView tvOperator = rootView.findViewById(id);
      if (tvOperator == null) {
        break missingId;
      }

      id = ViewIds.tv_operator_hint;
      TextView tvOperatorHint = rootView.findViewById(id);
      if (tvOperatorHint == null) {
        break missingId;
      }

      id = ViewIds.tv_order_id;
      TextView tvOrderId = rootView.findViewById(id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = ViewIds.tv_order_number;
      TextView tvOrderNumber = rootView.findViewById(id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = ViewIds.tv_return_order;
      TextView tvReturnOrder = rootView.findViewById(id);
      if (tvReturnOrder == null) {
        break missingId;
      }

      id = ViewIds.tv_return_order_hint;
      TextView tvReturnOrderHint = rootView.findViewById(id);
      if (tvReturnOrderHint == null) {
        break missingId;
      }

      id = ViewIds.tv_shift;
      TextView tvShift = rootView.findViewById(id);
      if (tvShift == null) {
        break missingId;
      }

      id = ViewIds.tv_shift_hint;
      TextView tvShiftHint = rootView.findViewById(id);
      if (tvShiftHint == null) {
        break missingId;
      }

      id = ViewIds.tv_sp_at_prompt;
      TextView tvSpAtPrompt = rootView.findViewById(id);
      if (tvSpAtPrompt == null) {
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

      // Reached only when all thirty-four lookups succeeded; the FrameLayout cast is the final
      // check and throws ClassCastException for a root of another class.
      return new PopupDetailAtOrderDialogBinding((FrameLayout) rootView, btnDelivered,
          btnTargetGroup, divider, ivClose, layoutButton, layoutSelectTargetGroup, lrAssignedHub,
          lrAtType, lrForwardOrder, lrOperator, lrOrderNumber, lrReturnOrder, lrShift, rlTitle,
          scrollView, topBlankMargin, tvAssignedHub, tvAssignedHubHint, tvAtType, tvAtTypeHint,
          tvForwardOrder, tvForwardOrderHint, tvNumberOfOrderHint, tvOperator, tvOperatorHint,
          tvOrderId, tvOrderNumber, tvReturnOrder, tvReturnOrderHint, tvShift, tvShiftHint,
          tvSpAtPrompt, tvTargetGroup, tvTitle);
    }
    // id holds the value from the lookup that broke out. For example, with only tv_shift absent,
    // every lookup through tv_return_order_hint passes, id is then set to tv_shift, and the
    // message names tv_shift.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is appended to a fixed prefix, so a crash log shows which required id the
    // layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
