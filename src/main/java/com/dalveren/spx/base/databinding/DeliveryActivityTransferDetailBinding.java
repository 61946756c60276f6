/*
 * Binds the delivery_activity_transfer_detail layout. inflate builds the tree, and bind resolves
 * thirteen ids in a fixed order, throwing with the resource name of the first one absent. Seven
 * child views are stored: the status icon and text, order list, swipe refresh container, cancel
 * button, request time and transfer reason. The rest, including a layout Guideline and a
 * background view, are required to exist but are not kept.
 */
package com.dalveren.spx.base.databinding;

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
import com.dalveren.spx.ui.widget.PdaTextView;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class DeliveryActivityTransferDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView transferStatusIcon;

  @NonNull
  public final RecyclerView transferOrderList;

  /**
   * Bound to the view with id swipe_refresh_layout.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final PdaTextView cancelTransfer;

  @NonNull
  public final TextView requestTime;

  /**
   * Typed as ExpandableTextView. The view with id tv_transfer_reason must be that widget or a
   * subclass, or the generic findViewById assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final ExpandableTextView transferReason;

  @NonNull
  public final TextView transferStatusText;

  /**
   * Receives the root and all thirteen looked-up views in lookup order, but assigns only the seven
   * declared above.
   */
  public DeliveryActivityTransferDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonTitle commonTitle, @NonNull View divider, @NonNull ImageView transferStatusIcon,
      @NonNull RecyclerView transferOrderList, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull PdaTextView cancelTransfer, @NonNull TextView requestTime,
      @NonNull TextView tvRequestTimeDesc, @NonNull ExpandableTextView transferReason,
      @NonNull TextView tvTransferReasonDesc, @NonNull TextView transferStatusText,
      @NonNull Guideline verticalGuideline, @NonNull View viewBg) {
    this.rootView = rootView;
    this.transferStatusIcon = transferStatusIcon;
    this.transferOrderList = transferOrderList;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.cancelTransfer = cancelTransfer;
    this.requestTime = requestTime;
    this.transferReason = transferReason;
    this.transferStatusText = transferStatusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryActivityTransferDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind sees the layout root itself. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.delivery_activity_transfer_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryActivityTransferDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups stop at the first absent id. For example, if common_title and divider are found but
    // iv_transfer_status is not, id is ViewIds.iv_transfer_status when the block exits.
    missingId: {
      id = ViewIds.common_title;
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
      ImageView transferStatusIcon = rootView.findViewById(id);
      if (transferStatusIcon == null) {
        break missingId;
      }

      id = ViewIds.rv_transfer_order_list;
      RecyclerView transferOrderList = rootView.findViewById(id);
      if (transferOrderList == null) {
        break missingId;
      }

      id = ViewIds.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = ViewIds.tv_cancel_transfer;
      PdaTextView cancelTransfer = rootView.findViewById(id);
      if (cancelTransfer == null) {
        break missingId;
      }

      id = ViewIds.tv_request_time;
      TextView requestTime = rootView.findViewById(id);
      if (requestTime == null) {
        break missingId;
      }

      id = ViewIds.tv_request_time_desc;
      TextView tvRequestTimeDesc = rootView.findViewById(id);
      if (tvRequestTimeDesc == null) {
        break missingId;
      }

      id = ViewIds.tv_transfer_reason;
      ExpandableTextView transferReason = rootView.findViewById(id);
      if (transferReason == null) {
        break missingId;
      }

      id = ViewIds.tv_transfer_reason_desc;
      TextView tvTransferReasonDesc = rootView.findViewById(id);
      if (tvTransferReasonDesc == null) {
        break missingId;
      }

      id = ViewIds.tv_transfer_status;
      TextView transferStatusText = rootView.findViewById(id);
      if (transferStatusText == null) {
        break missingId;
      }

      // A ConstraintLayout Guideline is a View, so it is found and required like any other child
      // even though only the constructor receives it.
      id = ViewIds.vertical_guideline;
      Guideline verticalGuideline = rootView.findViewById(id);
      if (verticalGuideline == null) {
        break missingId;
      }

      id = ViewIds.view_bg;
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires the layout root to be a
      // ConstraintLayout.
      return new DeliveryActivityTransferDetailBinding((ConstraintLayout) rootView, commonTitle,
          divider, transferStatusIcon, transferOrderList, swipeRefreshLayout, cancelTransfer,
          requestTime, tvRequestTimeDesc, transferReason, tvTransferReasonDesc, transferStatusText,
          verticalGuideline, viewBg);
    }
    // Reached only through a break. The integer id is turned into its package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
