/*
 * Connects a transfer-order status row to a typed object. The row has a divider, a receiver
 * address and the order id and status texts. inflate creates the views from the layout resource
 * and hands the root to bind. bind checks the four required children in order. It returns a
 * binding around the root, or throws naming the first missing child.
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

public final class DeliveryItemTransferOrderStatusSpecialBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  public DeliveryItemTransferOrderStatusSpecialBinding(@NonNull ConstraintLayout root,
      @NonNull View divider, @NonNull TextView tvReceiverAddress,
      @NonNull TextView tvTransferOrderId, @NonNull TextView tvTransferOrderStatus) {
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @SuppressWarnings("unused")
  @NonNull
  public static DeliveryItemTransferOrderStatusSpecialBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the row's root, which is what bind must receive.
    View root = inflater.inflate(LayoutIds.delivery_item_transfer_order_status_special, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryItemTransferOrderStatusSpecialBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block to the throw below, with id still set to the view
    // that was not found.
    missingId: {
      id = ViewIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.tv_receiver_address;
      // Finding no view with tv_receiver_address stops the binding here, even though the divider
      // was already found.
      TextView tvReceiverAddress = rootView.findViewById(id);
      if (tvReceiverAddress == null) {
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

      // The cast to ConstraintLayout happens only after every child is confirmed, so a wrong root
      // type surfaces as ClassCastException.
      return new DeliveryItemTransferOrderStatusSpecialBinding((ConstraintLayout) rootView, divider,
          tvReceiverAddress, tvTransferOrderId, tvTransferOrderStatus);
    }
    // The numeric id is turned into its resource name so the message identifies the missing view.
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
