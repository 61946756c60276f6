/*
 * Binds the item_view_all_orders_detail row under a ConstraintLayout root. inflate creates it from
 * LayoutIds.item_view_all_orders_detail and passes it to bind. bind resolves each required child
 * by id in order and builds the binding when all are found. The first missing child stops the
 * search, and bind throws a NullPointerException naming its resource.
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

public final class ItemViewAllOrdersDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Arguments follow the lookup order in bind. tvAddress through tvPhoneNumber are all TextViews,
   * so swapping them would compile unnoticed.
   */
  public ItemViewAllOrdersDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPhoneNumber, @NonNull View horizontalDivider,
      @NonNull ImageView ivPhone, @NonNull TextView tvAddress, @NonNull TextView tvOrderId,
      @NonNull TextView tvOrderStatus, @NonNull TextView tvPhoneNumber) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewAllOrdersDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated without attaching, so inflate returns the row rather than parent;
    // attachment happens only through the explicit addView.
    View root = inflater.inflate(LayoutIds.item_view_all_orders_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewAllOrdersDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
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

      // For example, if iv_phone is missing, cl_phone_number and horizontal_divider were already
      // found. id holds ViewIds.iv_phone at the break, and the four text views are not searched.
      id = ViewIds.iv_phone;
      ImageView ivPhone = rootView.findViewById(id);
      if (ivPhone == null) {
        break missingId;
      }

      id = ViewIds.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = ViewIds.tv_order_id;
      TextView tvOrderId = rootView.findViewById(id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = ViewIds.tv_order_status;
      TextView tvOrderStatus = rootView.findViewById(id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = ViewIds.tv_phone_number;
      TextView tvPhoneNumber = rootView.findViewById(id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all seven lookups succeed; any other
      // root type throws ClassCastException.
      return new ItemViewAllOrdersDetailBinding((ConstraintLayout) rootView, clPhoneNumber,
          horizontalDivider, ivPhone, tvAddress, tvOrderId, tvOrderStatus, tvPhoneNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
