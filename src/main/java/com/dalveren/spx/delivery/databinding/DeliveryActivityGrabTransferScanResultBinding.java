/*
 * Binds the views of one inflated screen layout to typed, final fields for its callers. inflate
 * builds the tree from LayoutIds.delivery_activity_grab_transfer_scan_result and passes it to
 * bind; bind can also be called on an existing tree. bind checks each required child view in a
 * fixed order and throws at the first missing one, otherwise handing all of them to the
 * constructor. The constructor keeps the root and a subset of those views as fields that never
 * change.
 */
package com.dalveren.spx.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.ui.widget.PdaTextView;

public final class DeliveryActivityGrabTransferScanResultBinding implements ViewBinding {
  /**
   * Root of the bound tree, cast to ConstraintLayout in bind and returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView rvTransferOrderList;

  @NonNull
  public final TextView tvOrderInfoTips;

  @NonNull
  public final TextView tvOtherDriverGroups;

  @NonNull
  public final PdaTextView tvReturnToHub;

  @NonNull
  public final PdaTextView tvSubmitForApproval;

  /**
   * ivTransferStatus, llBtn, swipeRefreshLayout and tvTransferStatus are accepted but not stored,
   * yet bind still fails if any of them is absent from the layout.
   */
  public DeliveryActivityGrabTransferScanResultBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView ivTransferStatus, @NonNull LinearLayout llBtn,
      @NonNull RecyclerView rvTransferOrderList, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvOrderInfoTips, @NonNull TextView tvOtherDriverGroups,
      @NonNull PdaTextView tvReturnToHub, @NonNull PdaTextView tvSubmitForApproval,
      @NonNull TextView tvTransferStatus) {
    this.root = root;
    this.rvTransferOrderList = rvTransferOrderList;
    this.tvOrderInfoTips = tvOrderInfoTips;
    this.tvOtherDriverGroups = tvOtherDriverGroups;
    this.tvReturnToHub = tvReturnToHub;
    this.tvSubmitForApproval = tvSubmitForApproval;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * With attachToParent true the parent argument must not be null, since addView is called on it.
   */
  @NonNull
  public static DeliveryActivityGrabTransferScanResultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the inflated root, not parent, while a
    // non-null parent can still provide layout parameters.
    View root = inflater.inflate(LayoutIds.delivery_activity_grab_transfer_scan_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryActivityGrabTransferScanResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // id is updated before each lookup so that a break leaves it naming the missing view; if the
      // first four views are found but tv_order_info_tips is not, the message names that ID.
      id = ViewIds.iv_transfer_status;
      ImageView ivTransferStatus = rootView.findViewById(id);
      if (ivTransferStatus == null) {
        break missingId;
      }

      id = ViewIds.ll_btn;
      LinearLayout llBtn = rootView.findViewById(id);
      if (llBtn == null) {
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

      id = ViewIds.tv_order_info_tips;
      TextView tvOrderInfoTips = rootView.findViewById(id);
      if (tvOrderInfoTips == null) {
        break missingId;
      }

      id = ViewIds.tv_other_driver_groups;
      TextView tvOtherDriverGroups = rootView.findViewById(id);
      if (tvOtherDriverGroups == null) {
        break missingId;
      }

      id = ViewIds.tv_return_to_hub;
      PdaTextView tvReturnToHub = rootView.findViewById(id);
      if (tvReturnToHub == null) {
        break missingId;
      }

      id = ViewIds.tv_submit_for_approval;
      PdaTextView tvSubmitForApproval = rootView.findViewById(id);
      if (tvSubmitForApproval == null) {
        break missingId;
      }

      id = ViewIds.tv_transfer_status;
      TextView tvTransferStatus = rootView.findViewById(id);
      if (tvTransferStatus == null) {
        break missingId;
      }

      // Only reached after every required lookup succeeded.
      return new DeliveryActivityGrabTransferScanResultBinding((ConstraintLayout) rootView,
          ivTransferStatus, llBtn, rvTransferOrderList, swipeRefreshLayout, tvOrderInfoTips,
          tvOtherDriverGroups, tvReturnToHub, tvSubmitForApproval, tvTransferStatus);
    }
    // Resolves the numeric ID to its resource name for a readable failure message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
