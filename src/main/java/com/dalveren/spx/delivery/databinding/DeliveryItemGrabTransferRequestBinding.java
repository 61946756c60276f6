/*
 * Gives typed access to a layout whose root is a CusConstraintLayout and which holds four text
 * views. inflate builds the layout from LayoutIds and passes its root to bind. bind looks up each
 * required child by id and builds the binding, or throws with the name of the first id it cannot
 * find. The binding only holds references to views already in the tree, so callers set text and
 * state through the public fields.
 */
package com.dalveren.spx.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.sc.common.widget.CusConstraintLayout;
import com.dalveren.sc.common.widget.CusTextView;
import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;

public final class DeliveryItemGrabTransferRequestBinding implements ViewBinding {
  @NonNull
  public final CusConstraintLayout rootView;

  @NonNull
  public final TextView tvDriverInfo;

  @NonNull
  public final TextView tvGrabTransferRequestStatus;

  @NonNull
  public final CusTextView tvOrderCount;

  @NonNull
  public final TextView tvRequestedTime;

  /**
   * In the shown code only bind calls this constructor, and it stores each reference as given
   * without checking it.
   */
  public DeliveryItemGrabTransferRequestBinding(@NonNull CusConstraintLayout rootView,
      @NonNull TextView tvDriverInfo, @NonNull TextView tvGrabTransferRequestStatus,
      @NonNull CusTextView tvOrderCount, @NonNull TextView tvRequestedTime) {
    this.rootView = rootView;
    this.tvDriverInfo = tvDriverInfo;
    this.tvGrabTransferRequestStatus = tvGrabTransferRequestStatus;
    this.tvOrderCount = tvOrderCount;
    this.tvRequestedTime = tvRequestedTime;
  }

  @Override
  @NonNull
  public CusConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryItemGrabTransferRequestBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    // Lookups run in this fixed order, so when several views are absent the error names the
    // earliest one; for example, tv_driver_info is reported before tv_order_count.
    missingId: {
      id = ViewIds.tv_driver_info;
      TextView tvDriverInfo = rootView.findViewById(id);
      if (tvDriverInfo == null) {
        break missingId;
      }

      id = ViewIds.tv_grab_transfer_request_status;
      TextView tvGrabTransferRequestStatus = rootView.findViewById(id);
      if (tvGrabTransferRequestStatus == null) {
        break missingId;
      }

      id = ViewIds.tv_order_count;
      // findViewById is generic, so if the view with this id is not a CusTextView, this assignment
      // throws ClassCastException instead of reaching the missing-view error.
      CusTextView tvOrderCount = rootView.findViewById(id);
      if (tvOrderCount == null) {
        break missingId;
      }

      id = ViewIds.tv_requested_time;
      TextView tvRequestedTime = rootView.findViewById(id);
      if (tvRequestedTime == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root that is not a
      // CusConstraintLayout throws ClassCastException only once all four children have been found.
      return new DeliveryItemGrabTransferRequestBinding((CusConstraintLayout) rootView,
          tvDriverInfo, tvGrabTransferRequestStatus, tvOrderCount, tvRequestedTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DeliveryItemGrabTransferRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, while false keeps the view
    // detached until addView; if attachToParent is true, a null parent throws NullPointerException
    // there.
    View root = inflater.inflate(LayoutIds.delivery_item_grab_transfer_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
