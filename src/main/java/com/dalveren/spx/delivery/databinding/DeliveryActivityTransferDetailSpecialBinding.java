/*
 * Binds the views of one inflated detail layout to typed, final fields, and unlike the other
 * bindings here it keeps every child view it checks. inflate builds the tree from
 * LayoutIds.delivery_activity_transfer_detail_special and passes it to bind, which can also be
 * used on an existing tree. bind checks each required child in a fixed order and throws at the
 * first one that is absent. The constructor stores each found view plus the root, and those fields
 * never change.
 */
package com.dalveren.spx.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.widget.CommonTitle;
import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.ui.widget.PdaTextView;

public final class DeliveryActivityTransferDetailSpecialBinding implements ViewBinding {
  /**
   * Root of the bound tree, cast to ConstraintLayout in bind and returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CommonTitle commonTitle;

  @NonNull
  public final RecyclerView rvOrderList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final PdaTextView tvEditRemainingOrders;

  @NonNull
  public final PdaTextView tvEditRequest;

  @NonNull
  public final PdaTextView tvReceiveTransferParcel;

  /**
   * Every parameter is stored, so each field maps one to one onto a lookup in bind.
   */
  public DeliveryActivityTransferDetailSpecialBinding(@NonNull ConstraintLayout root,
      @NonNull CommonTitle commonTitle, @NonNull RecyclerView rvOrderList,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull PdaTextView tvEditRemainingOrders,
      @NonNull PdaTextView tvEditRequest, @NonNull PdaTextView tvReceiveTransferParcel) {
    this.root = root;
    this.commonTitle = commonTitle;
    this.rvOrderList = rvOrderList;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvEditRemainingOrders = tvEditRemainingOrders;
    this.tvEditRequest = tvEditRequest;
    this.tvReceiveTransferParcel = tvReceiveTransferParcel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static DeliveryActivityTransferDetailSpecialBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the inflated root itself instead of parent, which
    // bind needs, while a non-null parent still provides layout parameters.
    View root = inflater.inflate(LayoutIds.delivery_activity_transfer_detail_special, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryActivityTransferDetailSpecialBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so a break leaves it naming the absent view; if common_title,
      // rv_order_list and swipe_refresh_layout are found but ViewIds.tvEditRemainingOrders is not,
      // that ID reaches the throw.
      id = ViewIds.common_title;
      CommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ViewIds.rv_order_list;
      RecyclerView rvOrderList = rootView.findViewById(id);
      if (rvOrderList == null) {
        break missingId;
      }

      id = ViewIds.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = ViewIds.tvEditRemainingOrders;
      PdaTextView tvEditRemainingOrders = rootView.findViewById(id);
      if (tvEditRemainingOrders == null) {
        break missingId;
      }

      id = ViewIds.tvEditRequest;
      PdaTextView tvEditRequest = rootView.findViewById(id);
      if (tvEditRequest == null) {
        break missingId;
      }

      id = ViewIds.tvReceiveTransferParcel;
      PdaTextView tvReceiveTransferParcel = rootView.findViewById(id);
      if (tvReceiveTransferParcel == null) {
        break missingId;
      }

      return new DeliveryActivityTransferDetailSpecialBinding((ConstraintLayout) rootView,
          commonTitle, rvOrderList, swipeRefreshLayout, tvEditRemainingOrders, tvEditRequest,
          tvReceiveTransferParcel);
    }
    // Resolves the numeric ID to a resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
