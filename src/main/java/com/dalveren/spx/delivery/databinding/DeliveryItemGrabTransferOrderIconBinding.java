/*
 * Binds a ConstraintLayout row that holds an icon and an order ID text, and keeps the root and the
 * text as fields. inflate builds the tree from the layout resource, optionally attaches it, and
 * passes it to bind. bind checks the icon and then the text. A missing one produces a
 * NullPointerException that carries its resource name.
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

public final class DeliveryItemGrabTransferOrderIconBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Found by bind under ViewIds.tv_order_id and guaranteed non-null in any instance that bind
   * returns.
   */
  @NonNull
  public final TextView tvOrderId;

  public DeliveryItemGrabTransferOrderIconBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView ivIcon, @NonNull TextView tvOrderId) {
    this.root = root;
    this.tvOrderId = tvOrderId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DeliveryItemGrabTransferOrderIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; with false, the call returns the inflated root.
    View root = inflater.inflate(LayoutIds.delivery_item_grab_transfer_order_icon, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryItemGrabTransferOrderIconBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // iv_icon is checked before tv_order_id, so if both are absent, iv_icon is the ID reported.
    missingId: {
      id = ViewIds.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = ViewIds.tv_order_id;
      TextView tvOrderId = rootView.findViewById(id);
      if (tvOrderId == null) {
        break missingId;
      }

      return new DeliveryItemGrabTransferOrderIconBinding((ConstraintLayout) rootView, ivIcon,
          tvOrderId);
    }
    // Reached only after a break, so id is the first ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
