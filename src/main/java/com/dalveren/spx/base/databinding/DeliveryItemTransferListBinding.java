/*
 * Connects a transfer-order row layout to a typed object. The row has a divider, a delete image
 * and two text views. inflate creates the views and passes the root on to bind. bind finds each
 * child by id in a fixed order. A binding wrapping the root is returned only when all four are
 * present; otherwise bind throws, naming the first absent one.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class DeliveryItemTransferListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  public DeliveryItemTransferListBinding(@NonNull ConstraintLayout root,
      @NonNull View dividerTitle, @NonNull ImageView ivTransferOrderDel,
      @NonNull TextView tvTransferOrderAddress, @NonNull TextView tvTransferOrderId) {
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @SuppressWarnings("unused")
  @NonNull
  public static DeliveryItemTransferListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the row itself; attaching inside inflate would
    // return the parent and break bind.
    View root = inflater.inflate(LayoutIds.delivery_item_transfer_list, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryItemTransferListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.divider_title;
      // divider_title is fetched as a plain View, so a view of any type with that id passes; only
      // its presence matters.
      View dividerTitle = rootView.findViewById(id);
      if (dividerTitle == null) {
        break missingId;
      }

      id = ViewIds.iv_transfer_order_del;
      ImageView ivTransferOrderDel = rootView.findViewById(id);
      if (ivTransferOrderDel == null) {
        break missingId;
      }

      id = ViewIds.tv_transfer_order_address;
      TextView tvTransferOrderAddress = rootView.findViewById(id);
      if (tvTransferOrderAddress == null) {
        break missingId;
      }

      id = ViewIds.tv_transfer_order_id;
      TextView tvTransferOrderId = rootView.findViewById(id);
      if (tvTransferOrderId == null) {
        break missingId;
      }

      // All lookups succeeded here. The root is then cast to ConstraintLayout, which throws
      // ClassCastException if the layout's root is another type.
      return new DeliveryItemTransferListBinding((ConstraintLayout) rootView, dividerTitle,
          ivTransferOrderDel, tvTransferOrderAddress, tvTransferOrderId);
    }
    // id still holds the lookup that failed. If only tv_transfer_order_id is absent, the first
    // three succeed and the message names tv_transfer_order_id.
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
