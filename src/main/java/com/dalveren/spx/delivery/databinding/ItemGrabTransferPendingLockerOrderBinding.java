/*
 * Turns the pending-locker-order item layout into a binding object, either by inflating it fresh
 * or by wrapping a view tree that already exists. inflate builds the tree and always ends in bind.
 * bind checks that the divider and the order-id text view are present before it constructs the
 * binding. The binding holds the root ConstraintLayout, which getRoot returns for adding to a list
 * or container.
 */
package com.dalveren.spx.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.delivery.LayoutIds;

public final class ItemGrabTransferPendingLockerOrderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemGrabTransferPendingLockerOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull TextView tvOrderId) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGrabTransferPendingLockerOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout parameters without attaching the view; attaching
    // is done just below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(LayoutIds.item_grab_transfer_pending_locker_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGrabTransferPendingLockerOrderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in a fixed order, so if both views are missing the exception names the divider,
    // not the order id.
    missingId: {
      id = ViewIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.tv_order_id;
      TextView tvOrderId = (TextView) rootView.findViewById(id);
      if (tvOrderId == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemGrabTransferPendingLockerOrderBinding((ConstraintLayout) rootView, divider,
          tvOrderId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
