/*
 * Connects a transfer-order status row to a typed object. The row has a divider and six text views
 * for the order id, status, receive time, receiver and their descriptions. inflate creates the
 * views from the layout resource and passes the root to bind. bind looks for every required child
 * in a fixed order. It returns a binding around the root only when all are present; otherwise it
 * throws, naming the first absent child.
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

public final class DeliveryItemTransferOrderStatusSupportAssignBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  public DeliveryItemTransferOrderStatusSupportAssignBinding(@NonNull ConstraintLayout root,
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
  public static DeliveryItemTransferOrderStatusSupportAssignBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes inflate return the row's own root rather than the parent,
    // so bind always searches the row.
    View root = inflater.inflate(LayoutIds.delivery_item_transfer_order_status_support_assign, parent, false);
    if (attachToParent) {
      // Only runs for attachToParent true, so a null parent in that case throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryItemTransferOrderStatusSupportAssignBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block has one exit for every failed check. A break skips the constructor call
    // and reaches the throw with id holding the view just tried.
    missingId: {
      id = ViewIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.tv_transfer_order_id;
      // The order id is checked only after the divider has been found; if both are missing, the
      // error names the divider, since it is checked first.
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
      // If this lookup returns null, the divider, order id and status have already been found, and
      // the error names tv_transfer_receive_time.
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

      // All seven children exist here; the root must also be a ConstraintLayout, or the cast
      // throws ClassCastException.
      return new DeliveryItemTransferOrderStatusSupportAssignBinding((ConstraintLayout) rootView,
          divider, tvTransferOrderId, tvTransferOrderStatus, tvTransferReceiveTime,
          tvTransferReceiveTimeDesc, tvTransferReceiver, tvTransferReceiverDesc);
    }
    // getResourceName gives the id's full resource name, so the error identifies the view by name.
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
