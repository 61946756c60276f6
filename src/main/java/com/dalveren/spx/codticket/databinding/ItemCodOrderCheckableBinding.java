/*
 * Binds a selectable list-item layout with a ConstraintLayout root. The layout must hold a check
 * box, a divider and four text views. inflate builds the tree and calls bind. bind checks the six
 * ids in order, then casts the root and constructs the binding, or throws naming the first absent
 * id. Only the root is stored, so callers reach each child through getRoot().
 */
package com.dalveren.spx.codticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.sc.common.widget.CusCheckBox;
import com.dalveren.spx.codticket.LayoutIds;
import com.dalveren.spx.codticket.ResourceIds;

public final class ItemCodOrderCheckableBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * None of the child views are kept, but the parameter order still has to match the arguments in
   * bind. Four of them are TextViews and a swap would go unnoticed by the compiler.
   */
  public ItemCodOrderCheckableBinding(@NonNull ConstraintLayout rootView,
      @NonNull CusCheckBox compoundButton, @NonNull View divider, @NonNull TextView tvAmount,
      @NonNull TextView tvOrderId, @NonNull TextView tvStationName, @NonNull TextView tvTime) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCodOrderCheckableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is fine when attachToParent is false. A true flag needs a non-null parent,
    // because the code calls addView on it.
    View root = inflater.inflate(LayoutIds.item_cod_order_checkable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCodOrderCheckableBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report the id that was not found.
    int id;
    missingId: {
      // compound_button must resolve to a CusCheckBox or a subclass. Any other view type passes
      // the null check but throws ClassCastException on assignment.
      id = ResourceIds.compound_button;
      CusCheckBox compoundButton = rootView.findViewById(id);
      if (compoundButton == null) {
        break missingId;
      }

      // The divider, tv_amount, tv_order_id and tv_time ids are shared with other layouts. Lookups
      // are scoped to this item's tree, so matches elsewhere are never returned.
      id = ResourceIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ResourceIds.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = ResourceIds.tv_order_id;
      TextView tvOrderId = rootView.findViewById(id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = ResourceIds.tv_station_name;
      TextView tvStationName = rootView.findViewById(id);
      if (tvStationName == null) {
        break missingId;
      }

      id = ResourceIds.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root cast happens after every child lookup has succeeded.
      return new ItemCodOrderCheckableBinding((ConstraintLayout) rootView, compoundButton, divider,
          tvAmount, tvOrderId, tvStationName, tvTime);
    }
    // For example, if tv_station_name is absent, the block exits at that check and the message
    // names package:id/tv_station_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
