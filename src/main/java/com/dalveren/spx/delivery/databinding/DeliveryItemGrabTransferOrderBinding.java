/*
 * Binds a ConstraintLayout row that holds a divider and an order ID text, and keeps all three
 * views in public fields. inflate builds the tree from the layout resource, can add it to a
 * parent, and calls bind. bind requires the divider and then the text. Whichever one it cannot
 * find is reported in a NullPointerException under its resource name.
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

import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;

public final class DeliveryItemGrabTransferOrderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Typed as a plain View, so any view class under ViewIds.divider_line satisfies bind.
   */
  @NonNull
  public final View dividerLine;

  @NonNull
  public final TextView tvOrderId;

  public DeliveryItemGrabTransferOrderBinding(@NonNull ConstraintLayout root,
      @NonNull View dividerLine, @NonNull TextView tvOrderId) {
    this.root = root;
    this.dividerLine = dividerLine;
    this.tvOrderId = tvOrderId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DeliveryItemGrabTransferOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false returns the inflated ConstraintLayout rather than the parent, which only
    // provides layout params.
    View root = inflater.inflate(LayoutIds.delivery_item_grab_transfer_order, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryItemGrabTransferOrderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // divider_line is checked before tv_order_id, so when both are absent the message names
    // divider_line.
    missingId: {
      id = ViewIds.divider_line;
      View dividerLine = rootView.findViewById(id);
      if (dividerLine == null) {
        break missingId;
      }

      id = ViewIds.tv_order_id;
      TextView tvOrderId = rootView.findViewById(id);
      if (tvOrderId == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws a ClassCastException here, after both lookups
      // have already succeeded.
      return new DeliveryItemGrabTransferOrderBinding((ConstraintLayout) rootView, dividerLine,
          tvOrderId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
