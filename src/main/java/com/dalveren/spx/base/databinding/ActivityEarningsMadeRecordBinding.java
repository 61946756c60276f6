/*
 * Binds the earnings record layout. inflate builds the tree from
 * LayoutIds.activity_earnings_made_record, and bind requires each of twenty children, from
 * card_view to tv_total_amount_tip, to exist before it constructs the binding. The root
 * RelativeLayout is the only view stored, and it is exposed through getRoot. Lookups run in a
 * fixed order, and the first one that returns null ends bind with a NullPointerException carrying
 * that view's resource name.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public final class ActivityEarningsMadeRecordBinding implements ViewBinding {
  @NonNull public final RelativeLayout rootView;

  /**
   * Every child argument has already passed bind's null check; the only assignment is rootView,
   * which getRoot returns.
   */
  public ActivityEarningsMadeRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout cardView, @NonNull ConstraintLayout clContent,
      @NonNull ScCommonTitle commonTitle, @NonNull View containerAmount,
      @NonNull View containerOrder, @NonNull View divider, @NonNull ImageView ivEmpty,
      @NonNull RelativeLayout rlEmptyLayout, @NonNull TextView tvAmountUnit,
      @NonNull TextView tvAssignedOrders, @NonNull TextView tvBasicAmount,
      @NonNull TextView tvBasicAmountHint, @NonNull TextView tvBonusAmount,
      @NonNull TextView tvDeliveredOrders, @NonNull TextView tvDetail, @NonNull TextView tvEmpty,
      @NonNull TextView tvStatus, @NonNull TextView tvTime, @NonNull TextView tvTotalAmount,
      @NonNull TextView tvTotalAmountTip) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEarningsMadeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent only for layout params and then added by hand, which requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(LayoutIds.activity_earnings_made_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEarningsMadeRecordBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the error path can name whichever view failed.
    int id;
    // Labeled block; a break skips the constructor call and falls through to the exception below.
    missingId: {
      id = ViewIds.card_view;
      FrameLayout cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = ViewIds.cl_content;
      ConstraintLayout clContent = rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      id = ViewIds.common_title;
      ScCommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      // container_amount, container_order and divider are looked up as plain View, so a view of
      // any class with these ids passes.
      id = ViewIds.container_amount;
      View containerAmount = rootView.findViewById(id);
      if (containerAmount == null) {
        break missingId;
      }

      id = ViewIds.container_order;
      View containerOrder = rootView.findViewById(id);
      if (containerOrder == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.iv_empty;
      ImageView ivEmpty = rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      // The empty-state views iv_empty, rl_empty_layout and tv_empty are required alongside the
      // content views, so the layout must contain both groups at the same time.
      id = ViewIds.rl_empty_layout;
      RelativeLayout rlEmptyLayout = rootView.findViewById(id);
      if (rlEmptyLayout == null) {
        break missingId;
      }

      id = ViewIds.tv_amount_unit;
      TextView tvAmountUnit = rootView.findViewById(id);
      if (tvAmountUnit == null) {
        break missingId;
      }

      id = ViewIds.tv_assigned_orders;
      TextView tvAssignedOrders = rootView.findViewById(id);
      if (tvAssignedOrders == null) {
        break missingId;
      }

      // The amount and order TextViews are all of one type, so a view placed under the wrong id in
      // the layout still binds without error.
      id = ViewIds.tv_basic_amount;
      TextView tvBasicAmount = rootView.findViewById(id);
      if (tvBasicAmount == null) {
        break missingId;
      }

      id = ViewIds.tv_basic_amount_hint;
      TextView tvBasicAmountHint = rootView.findViewById(id);
      if (tvBasicAmountHint == null) {
        break missingId;
      }

      id = ViewIds.tv_bonus_amount;
      TextView tvBonusAmount = rootView.findViewById(id);
      if (tvBonusAmount == null) {
        break missingId;
      }

      id = ViewIds.tv_delivered_orders;
      TextView tvDeliveredOrders = rootView.findViewById(id);
      if (tvDeliveredOrders == null) {
        break missingId;
      }

      id = ViewIds.tv_detail;
      TextView tvDetail = rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = ViewIds.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = ViewIds.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = ViewIds.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = ViewIds.tv_total_amount;
      TextView tvTotalAmount = rootView.findViewById(id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = ViewIds.tv_total_amount_tip;
      TextView tvTotalAmountTip = rootView.findViewById(id);
      if (tvTotalAmountTip == null) {
        break missingId;
      }

      // Argument order matches the lookup order and the constructor; the cast throws
      // ClassCastException if the top view is not a RelativeLayout.
      return new ActivityEarningsMadeRecordBinding((RelativeLayout) rootView, cardView, clContent,
          commonTitle, containerAmount, containerOrder, divider, ivEmpty, rlEmptyLayout,
          tvAmountUnit, tvAssignedOrders, tvBasicAmount, tvBasicAmountHint, tvBonusAmount,
          tvDeliveredOrders, tvDetail, tvEmpty, tvStatus, tvTime, tvTotalAmount, tvTotalAmountTip);
    }
    // For example, if tv_status were absent, id would hold ViewIds.tv_status here, and the message
    // would end in that resource's entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
