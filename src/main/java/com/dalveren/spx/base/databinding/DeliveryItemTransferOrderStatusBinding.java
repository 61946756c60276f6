/*
 * Connects a transfer-order status row to a typed object. The row has a divider and six text views
 * for the order id, status, receive time, receiver and their descriptions. inflate creates the
 * views from the layout resource and passes the root to bind. bind verifies each required child in
 * a fixed order. It returns a binding around the root, or throws a NullPointerException naming the
 * first child that is absent.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class DeliveryItemTransferOrderStatusBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  public DeliveryItemTransferOrderStatusBinding(@NonNull ConstraintLayout root,
      @NonNull View divider, @NonNull TextView tvTransferOrderId,
      @NonNull TextView tvTransferOrderStatus, @NonNull TextView tvTransferReceiveTime,
      @NonNull TextView tvTransferReceiveTimeDesc, @NonNull TextView tvTransferReceiver,
      @NonNull TextView tvTransferReceiverDesc) {
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @SuppressWarnings("unused")
  @NonNull
  public static DeliveryItemTransferOrderStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the row's own root; passing true here would make inflate return
    // the parent instead, so attaching is left to the line below.
    View root = inflater.inflate(LayoutIds.delivery_item_transfer_order_status, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryItemTransferOrderStatusBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes id first and breaks out on null. Suppose tv_transfer_receive_time_desc
    // is absent: the divider, order id, status and receive time are found, the fifth lookup
    // returns null, and the throw reports tv_transfer_receive_time_desc.
    missingId: {
      id = ViewIds.divider;
      // divider is taken as a plain View, so only its presence is checked, not its type.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.tv_transfer_order_id;
      TextView tvTransferOrderId = rootView.findViewById(id);
      if (tvTransferOrderId == null) {
        break missingId;
      }

      id = ViewIds.tv_transfer_order_status;
      TextView tvTransferOrderStatus = rootView.findViewById(id);
      if (tvTransferOrderStatus == null) {
        break missingId;
      }

      id = ViewIds.tv_transfer_receive_time;
      TextView tvTransferReceiveTime = rootView.findViewById(id);
      if (tvTransferReceiveTime == null) {
        break missingId;
      }

      id = ViewIds.tv_transfer_receive_time_desc;
      TextView tvTransferReceiveTimeDesc = rootView.findViewById(id);
      if (tvTransferReceiveTimeDesc == null) {
        break missingId;
      }

      id = ViewIds.tv_transfer_receiver;
      TextView tvTransferReceiver = rootView.findViewById(id);
      if (tvTransferReceiver == null) {
        break missingId;
      }

      id = ViewIds.tv_transfer_receiver_desc;
      TextView tvTransferReceiverDesc = rootView.findViewById(id);
      if (tvTransferReceiverDesc == null) {
        break missingId;
      }

      // Only reached with all seven children present; the cast fails with ClassCastException if
      // the root is not a ConstraintLayout.
      return new DeliveryItemTransferOrderStatusBinding((ConstraintLayout) rootView, divider,
          tvTransferOrderId, tvTransferOrderStatus, tvTransferReceiveTime, tvTransferReceiveTimeDesc,
          tvTransferReceiver, tvTransferReceiverDesc);
    }
    // The message uses the resource name from getResourceName rather than the raw integer id.
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
