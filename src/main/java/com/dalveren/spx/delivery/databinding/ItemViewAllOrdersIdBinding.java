/*
 * Binds the item_view_all_orders_id layout. inflate creates the view tree under a ConstraintLayout
 * root and hands it to bind, which looks up five required child views by ID and fails on the first
 * one that is absent. The binding keeps only the root view as state, and getRoot returns it to
 * meet the ViewBinding contract.
 */
package com.dalveren.spx.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;

public final class ItemViewAllOrdersIdBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemViewAllOrdersIdBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPhoneNumber, @NonNull View horizontalDivider,
      @NonNull ImageView ivPhone, @NonNull TextView tvOrderId, @NonNull TextView tvPhoneNumber) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewAllOrdersIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only to supply layout params; attaching happens after inflation, so the
    // same root is passed to bind either way.
    View root = inflater.inflate(LayoutIds.item_view_all_orders_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewAllOrdersIdBinding bind(@NonNull View rootView) {
    // A missing view leaves the block and fails with its resource name below.
    int id;
    // Lookups run in declaration order. If, for example, iv_phone is absent, id still holds
    // ViewIds.iv_phone when the block breaks, and that ID names the error.
    missingId: {
      id = ViewIds.cl_phone_number;
      ConstraintLayout clPhoneNumber = rootView.findViewById(id);
      if (clPhoneNumber == null) {
        break missingId;
      }

      id = ViewIds.horizontal_divider;
      View horizontalDivider = rootView.findViewById(id);
      if (horizontalDivider == null) {
        break missingId;
      }

      id = ViewIds.iv_phone;
      ImageView ivPhone = rootView.findViewById(id);
      if (ivPhone == null) {
        break missingId;
      }

      id = ViewIds.tv_order_id;
      TextView tvOrderId = rootView.findViewById(id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = ViewIds.tv_phone_number;
      TextView tvPhoneNumber = rootView.findViewById(id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      // The cast requires the layout root itself to be a ConstraintLayout; any other root type
      // fails here with a ClassCastException rather than a missing-view error.
      return new ItemViewAllOrdersIdBinding((ConstraintLayout) rootView, clPhoneNumber,
          horizontalDivider, ivPhone, tvOrderId, tvPhoneNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
