/*
 * Binds the views of one inflated detail layout to typed, final fields. inflate builds the tree
 * from LayoutIds.delivery_activity_transfer_detail and forwards it to bind, and bind may also be
 * called on a tree that already exists. bind looks up each required child in a fixed order, throws
 * as soon as one is absent, and otherwise constructs the binding. Only some of the checked views
 * become fields; the rest are verified for presence and then dropped by the constructor.
 */
package com.dalveren.spx.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.widget.CommonTitle;
import com.dalveren.spx.base.widget.text.ExpandableTextView;
import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.ui.widget.PdaTextView;

public final class DeliveryActivityTransferDetailBinding implements ViewBinding {
  /**
   * Root of the bound tree, cast to ConstraintLayout in bind and returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivTransferStatus;

  @NonNull
  public final RecyclerView rvTransferOrderList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final PdaTextView tvCancelTransfer;

  @NonNull
  public final TextView tvRequestTime;

  /**
   * Typed as the project's ExpandableTextView, so the view with ID tv_transfer_reason in the
   * layout must be of that type or a subclass for the lookup in bind to assign it.
   */
  @NonNull
  public final ExpandableTextView tvTransferReason;

  @NonNull
  public final TextView tvTransferStatus;

  /**
   * commonTitle, divider, tvRequestTimeDesc, tvTransferReasonDesc, verticalGuideline and viewBg
   * are not stored, but bind still requires each of them to exist in the layout.
   */
  public DeliveryActivityTransferDetailBinding(@NonNull ConstraintLayout root,
      @NonNull CommonTitle commonTitle, @NonNull View divider, @NonNull ImageView ivTransferStatus,
      @NonNull RecyclerView rvTransferOrderList, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull PdaTextView tvCancelTransfer, @NonNull TextView tvRequestTime,
      @NonNull TextView tvRequestTimeDesc, @NonNull ExpandableTextView tvTransferReason,
      @NonNull TextView tvTransferReasonDesc, @NonNull TextView tvTransferStatus,
      @NonNull Guideline verticalGuideline, @NonNull View viewBg) {
    this.root = root;
    this.ivTransferStatus = ivTransferStatus;
    this.rvTransferOrderList = rvTransferOrderList;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvCancelTransfer = tvCancelTransfer;
    this.tvRequestTime = tvRequestTime;
    this.tvTransferReason = tvTransferReason;
    this.tvTransferStatus = tvTransferStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * attachToParent true requires a non-null parent, because parent.addView is called on it.
   */
  @NonNull
  public static DeliveryActivityTransferDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the inflated root rather than parent, so bind
    // is given the view it expects, and a non-null parent still supplies layout parameters.
    View root = inflater.inflate(LayoutIds.delivery_activity_transfer_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a tree whose root is a ConstraintLayout with all required IDs; any other root type
   * fails at the cast with ClassCastException.
   */
  @NonNull
  public static DeliveryActivityTransferDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Storing each ID in id before its lookup means a break leaves id naming the missing view;
      // if the first seven views are found but tv_request_time_desc is not, the exception names
      // ViewIds.tv_request_time_desc.
      id = ViewIds.common_title;
      // findViewById searches rootView and every descendant, so required views can be nested at
      // any depth.
      CommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.iv_transfer_status;
      ImageView ivTransferStatus = rootView.findViewById(id);
      if (ivTransferStatus == null) {
        break missingId;
      }

      id = ViewIds.rv_transfer_order_list;
      RecyclerView rvTransferOrderList = rootView.findViewById(id);
      if (rvTransferOrderList == null) {
        break missingId;
      }

      id = ViewIds.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = ViewIds.tv_cancel_transfer;
      PdaTextView tvCancelTransfer = rootView.findViewById(id);
      if (tvCancelTransfer == null) {
        break missingId;
      }

      id = ViewIds.tv_request_time;
      TextView tvRequestTime = rootView.findViewById(id);
      if (tvRequestTime == null) {
        break missingId;
      }

      id = ViewIds.tv_request_time_desc;
      TextView tvRequestTimeDesc = rootView.findViewById(id);
      if (tvRequestTimeDesc == null) {
        break missingId;
      }

      id = ViewIds.tv_transfer_reason;
      ExpandableTextView tvTransferReason = rootView.findViewById(id);
      if (tvTransferReason == null) {
        break missingId;
      }

      id = ViewIds.tv_transfer_reason_desc;
      TextView tvTransferReasonDesc = rootView.findViewById(id);
      if (tvTransferReasonDesc == null) {
        break missingId;
      }

      id = ViewIds.tv_transfer_status;
      TextView tvTransferStatus = rootView.findViewById(id);
      if (tvTransferStatus == null) {
        break missingId;
      }

      id = ViewIds.vertical_guideline;
      // A Guideline is a View subclass in ConstraintLayout, so it is found by ID like any other
      // child.
      Guideline verticalGuideline = rootView.findViewById(id);
      if (verticalGuideline == null) {
        break missingId;
      }

      id = ViewIds.view_bg;
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null views.
      return new DeliveryActivityTransferDetailBinding((ConstraintLayout) rootView, commonTitle,
          divider, ivTransferStatus, rvTransferOrderList, swipeRefreshLayout, tvCancelTransfer,
          tvRequestTime, tvRequestTimeDesc, tvTransferReason, tvTransferReasonDesc, tvTransferStatus,
          verticalGuideline, viewBg);
    }
    // Converts the failing numeric ID to its resource name so the message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
