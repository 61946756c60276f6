/*
 * Wraps a checkable shipping-order row rooted in a ConstraintLayout holding a checkbox, a divider,
 * a ship-fee item view and hub, order-id and time text views. inflate builds the tree from the
 * layout and delegates to bind. bind resolves the six ids in order and throws, naming the first
 * one it cannot find.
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

import com.dalveren.sc.common.widget.CusCheckBox;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.widget.CustomItemView;

public final class ItemShipOrderCheckableBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemShipOrderCheckableBinding(@NonNull ConstraintLayout rootView,
      @NonNull CusCheckBox compoundButton, @NonNull View divider,
      @NonNull CustomItemView layoutShipFee, @NonNull TextView tvHub, @NonNull TextView tvOrderId,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShipOrderCheckableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the new root as the returned view; parent only shapes its layout
    // params.
    View root = inflater.inflate(LayoutIds.item_ship_order_checkable, parent, false);
    if (attachToParent) {
      // Attaching here still binds root itself; parent must be non-null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShipOrderCheckableBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    // Any failed lookup breaks to the throw after this block, so only the first missing id in this
    // order is reported.
    missingId: {
      id = ViewIds.compound_button;
      CusCheckBox compoundButton = rootView.findViewById(id);
      if (compoundButton == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.layout_ship_fee;
      // The assignment casts to CustomItemView, so the layout must declare that type under
      // layout_ship_fee.
      CustomItemView layoutShipFee = rootView.findViewById(id);
      if (layoutShipFee == null) {
        break missingId;
      }

      id = ViewIds.tv_hub;
      TextView tvHub = rootView.findViewById(id);
      if (tvHub == null) {
        break missingId;
      }

      id = ViewIds.tv_order_id;
      TextView tvOrderId = rootView.findViewById(id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = ViewIds.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires the tree's root to be a ConstraintLayout.
      return new ItemShipOrderCheckableBinding((ConstraintLayout) rootView, compoundButton, divider,
          layoutShipFee, tvHub, tvOrderId, tvTime);
    }
    // Example: if tv_hub is missing, id still holds ViewIds.tv_hub, and its resource name is put
    // into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
