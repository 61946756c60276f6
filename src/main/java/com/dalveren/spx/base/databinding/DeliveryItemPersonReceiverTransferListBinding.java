/*
 * Connects a list-row layout of four text views to a typed object. inflate builds the view tree
 * from its layout resource and passes the root to bind. bind looks up each required child by id in
 * a fixed order. It then either returns a binding built around the root or throws, naming the
 * first child it could not find.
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

public final class DeliveryItemPersonReceiverTransferListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  public DeliveryItemPersonReceiverTransferListBinding(@NonNull ConstraintLayout root,
      @NonNull TextView tvTransferOrderNum, @NonNull TextView tvTransferReason,
      @NonNull TextView tvTransferRequestTime, @NonNull TextView tvTransferStatus) {
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @SuppressWarnings("unused")
  @NonNull
  public static DeliveryItemPersonReceiverTransferListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout parameters and the call returns
    // the layout's own root, which bind needs; any attaching is done by hand below.
    View root = inflater.inflate(LayoutIds.delivery_item_person_receiver_transfer_list, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must be non-null in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryItemPersonReceiverTransferListBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before it searches. A break therefore leaves id holding the first missing
    // view. If tv_transfer_reason is absent, the order number is found, the reason lookup returns
    // null, and the error names the reason view.
    missingId: {
      id = ViewIds.tv_transfer_order_num;
      TextView tvTransferOrderNum = rootView.findViewById(id);
      if (tvTransferOrderNum == null) {
        break missingId;
      }

      id = ViewIds.tv_transfer_reason;
      TextView tvTransferReason = rootView.findViewById(id);
      if (tvTransferReason == null) {
        break missingId;
      }

      id = ViewIds.tv_transfer_request_time;
      TextView tvTransferRequestTime = rootView.findViewById(id);
      if (tvTransferRequestTime == null) {
        break missingId;
      }

      id = ViewIds.tv_transfer_status;
      TextView tvTransferStatus = rootView.findViewById(id);
      if (tvTransferStatus == null) {
        break missingId;
      }

      // The cast runs only after all four lookups succeed, so a root that is not a
      // ConstraintLayout fails with ClassCastException, not the missing-view error.
      return new DeliveryItemPersonReceiverTransferListBinding((ConstraintLayout) rootView, tvTransferOrderNum,
          tvTransferReason, tvTransferRequestTime, tvTransferStatus);
    }
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
