/*
 * Builds the single-order item view. inflate creates it from
 * PickupLayoutRes.item_pickup_single_order and passes it to bind. bind requires a split-line view
 * and the order-id TextView, and throws a NullPointerException naming whichever is missing first.
 * Unlike the root-only bindings, this one keeps the TextView in the public orderIdText field for
 * callers to fill in.
 */
package com.dalveren.spx.pickup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.ViewIdResources;

public final class ItemPickupSingleOrderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the view found under tv_order_id. bind sets it only after confirming that view is
   * non-null.
   */
  @NonNull
  public final TextView orderIdText;

  public ItemPickupSingleOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull View splitLine, @NonNull TextView orderIdText) {
    this.rootView = rootView;
    this.orderIdText = orderIdText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickupSingleOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without the inflater attaching the root. A true flag
    // requires a non-null parent for addView.
    View root = inflater.inflate(PickupLayoutRes.item_pickup_single_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPickupSingleOrderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // split_line is checked before tv_order_id. When both are missing, the message names
    // split_line.
    missingId: {
      id = ViewIdResources.split_line;
      View splitLine = rootView.findViewById(id);
      if (splitLine == null) {
        break missingId;
      }

      id = ViewIdResources.tv_order_id;
      TextView orderIdText = rootView.findViewById(id);
      if (orderIdText == null) {
        break missingId;
      }

      // The ConstraintLayout cast can still throw a ClassCastException here after both children
      // have been found.
      return new ItemPickupSingleOrderBinding((ConstraintLayout) rootView, splitLine, orderIdText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
