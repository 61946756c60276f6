/*
 * Binds the scanned-order row layout, which must contain an icon image view and an order-id text
 * view. inflate creates the tree from the layout resource and passes it to bind. bind checks both
 * children in order and throws a NullPointerException naming the first absent one.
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

public final class ItemMassDeliveryScannedOrderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemMassDeliveryScannedOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIcon, @NonNull TextView tvOrderId) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMassDeliveryScannedOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here because false is passed; the view is added
    // manually afterwards when the caller asks for it.
    View root = inflater.inflate(LayoutIds.item_mass_delivery_scanned_order, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent makes this call throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMassDeliveryScannedOrderBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Order matters for the error: if both views are missing, only iv_icon is reported, because
    // the first break leaves id at ViewIds.iv_icon.
    missingId: {
      id = ViewIds.iv_icon;
      ImageView ivIcon = (ImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = ViewIds.tv_order_id;
      TextView tvOrderId = (TextView) rootView.findViewById(id);
      if (tvOrderId == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when bind receives a view whose type is not
      // ConstraintLayout.
      return new ItemMassDeliveryScannedOrderBinding((ConstraintLayout) rootView, ivIcon, tvOrderId);
    }
    // Resolves the id to its resource entry name so the exception names the view rather than a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
