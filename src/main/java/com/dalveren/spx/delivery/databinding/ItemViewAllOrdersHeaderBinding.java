/*
 * Binds the item_view_all_orders_header layout, whose root is a LinearLayout, by inflating it and
 * then requiring three child views by ID before it creates the binding. inflate always ends in
 * bind, so both ways in run the same checks, and the binding itself holds only the root.
 */
package com.dalveren.spx.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;

public final class ItemViewAllOrdersHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemViewAllOrdersHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvRouterId, @NonNull TextView tvStopName, @NonNull View vDivier) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewAllOrdersHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent, while the explicit addView below does the attaching.
    View root = inflater.inflate(LayoutIds.item_view_all_orders_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewAllOrdersHeaderBinding bind(@NonNull View rootView) {
    // A missing view leaves the block and fails with its resource name below.
    int id;
    // Views are checked in a fixed order, so only the first missing one is reported; id holds that
    // view's resource ID when the block is left.
    missingId: {
      id = ViewIds.tv_router_id;
      TextView tvRouterId = rootView.findViewById(id);
      if (tvRouterId == null) {
        break missingId;
      }

      id = ViewIds.tv_stop_name;
      TextView tvStopName = rootView.findViewById(id);
      if (tvStopName == null) {
        break missingId;
      }

      id = ViewIds.v_divier;
      View vDivier = rootView.findViewById(id);
      if (vDivier == null) {
        break missingId;
      }

      return new ItemViewAllOrdersHeaderBinding((LinearLayout) rootView, tvRouterId, tvStopName,
          vDivier);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
