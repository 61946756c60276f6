/*
 * Binds the views of one inflated screen layout to typed, final fields so callers reach them
 * without doing their own lookups. A caller either uses inflate, which builds the view tree from
 * LayoutIds.delivery_activity_grab_transfer_request_detail and hands it to bind, or calls bind
 * directly on a tree it already has. bind looks up every required child view in a fixed order,
 * throws at the first one that is absent, and otherwise passes all of them to the constructor. The
 * fields are set once there and never change afterwards.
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

import com.dalveren.spx.base.widget.CommonTitle;
import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.ui.widget.PdaTextView;

public final class DeliveryActivityGrabTransferRequestDetailBinding implements ViewBinding {
  /**
   * The tree's root view, cast to ConstraintLayout in bind and returned unchanged by getRoot.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivTransferStatus;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final RecyclerView rvTransferDetail;

  @NonNull
  public final RecyclerView rvTransferOrderList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvErrorTip;

  @NonNull
  public final PdaTextView tvNegative;

  @NonNull
  public final TextView tvOrderListTitle;

  @NonNull
  public final PdaTextView tvPositive;

  @NonNull
  public final TextView tvTransferStatus;

  /**
   * Receives every view bind found, but commonTitle and divider are not stored, so the layout must
   * still contain both even though no field exposes them.
   */
  public DeliveryActivityGrabTransferRequestDetailBinding(@NonNull ConstraintLayout root,
      @NonNull CommonTitle commonTitle, @NonNull View divider, @NonNull ImageView ivTransferStatus,
      @NonNull LinearLayout llBtn, @NonNull RecyclerView rvTransferDetail,
      @NonNull RecyclerView rvTransferOrderList, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvErrorTip, @NonNull PdaTextView tvNegative,
      @NonNull TextView tvOrderListTitle, @NonNull PdaTextView tvPositive,
      @NonNull TextView tvTransferStatus) {
    this.root = root;
    this.ivTransferStatus = ivTransferStatus;
    this.llBtn = llBtn;
    this.rvTransferDetail = rvTransferDetail;
    this.rvTransferOrderList = rvTransferOrderList;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvErrorTip = tvErrorTip;
    this.tvNegative = tvNegative;
    this.tvOrderListTitle = tvOrderListTitle;
    this.tvPositive = tvPositive;
    this.tvTransferStatus = tvTransferStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static DeliveryActivityGrabTransferRequestDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a non-null parent supply layout parameters while
    // returning the inflated view itself rather than the parent, which is what bind expects as its
    // root.
    View root = inflater.inflate(LayoutIds.delivery_activity_grab_transfer_request_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a ConstraintLayout containing every required ID; a root of
   * another type fails at the cast in the return statement with ClassCastException.
   */
  @NonNull
  public static DeliveryActivityGrabTransferRequestDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Each ID is written to id before its lookup, so after a break id still names the view that
      // was not found; if common_title is found but divider is not, id holds ViewIds.divider when
      // control reaches the throw.
      id = ViewIds.common_title;
      // findViewById searches rootView and all of its descendants, so a required view may sit at
      // any depth in the tree.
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

      id = ViewIds.ll_btn;
      LinearLayout llBtn = rootView.findViewById(id);
      if (llBtn == null) {
        break missingId;
      }

      id = ViewIds.rv_transfer_detail;
      RecyclerView rvTransferDetail = rootView.findViewById(id);
      if (rvTransferDetail == null) {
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

      id = ViewIds.tv_error_tip;
      TextView tvErrorTip = rootView.findViewById(id);
      if (tvErrorTip == null) {
        break missingId;
      }

      id = ViewIds.tv_negative;
      PdaTextView tvNegative = rootView.findViewById(id);
      if (tvNegative == null) {
        break missingId;
      }

      id = ViewIds.tv_order_list_title;
      TextView tvOrderListTitle = rootView.findViewById(id);
      if (tvOrderListTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_positive;
      PdaTextView tvPositive = rootView.findViewById(id);
      if (tvPositive == null) {
        break missingId;
      }

      id = ViewIds.tv_transfer_status;
      TextView tvTransferStatus = rootView.findViewById(id);
      if (tvTransferStatus == null) {
        break missingId;
      }

      // Reached only when all lookups above returned non-null views.
      return new DeliveryActivityGrabTransferRequestDetailBinding((ConstraintLayout) rootView,
          commonTitle, divider, ivTransferStatus, llBtn, rvTransferDetail, rvTransferOrderList,
          swipeRefreshLayout, tvErrorTip, tvNegative, tvOrderListTitle, tvPositive,
          tvTransferStatus);
    }
    // Turns the failing numeric ID into its resource name so the exception message says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
