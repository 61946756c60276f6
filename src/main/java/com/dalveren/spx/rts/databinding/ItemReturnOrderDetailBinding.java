/*
 * Gives typed access to an inflated row layout whose root is a ConstraintLayout. inflate builds
 * the tree and passes it to bind. bind checks that two TextViews, tv_return_fee_des and
 * tv_return_order, exist below the root before constructing the binding, and stops at the first
 * one it cannot find.
 */
package com.dalveren.spx.rts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.rts.RtsLayouts;
import com.dalveren.spx.rts.ViewIds;

public final class ItemReturnOrderDetailBinding implements ViewBinding {

  @NonNull public final ConstraintLayout root;

  public ItemReturnOrderDetailBinding(
      @NonNull ConstraintLayout root,
      @NonNull TextView tvReturnFeeDes,
      @NonNull TextView tvReturnOrder) {
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemReturnOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of parent, which bind
    // needs. The attach is then done by hand only when requested.
    View root = inflater.inflate(RtsLayouts.item_return_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReturnOrderDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break out of this labeled block leaves id
    // holding the first view that was not found.
    missingId: {
      id = ViewIds.tv_return_fee_des;
      TextView tvReturnFeeDes = rootView.findViewById(id);
      if (tvReturnFeeDes == null) {
        break missingId;
      }

      id = ViewIds.tv_return_order;
      TextView tvReturnOrder = rootView.findViewById(id);
      if (tvReturnOrder == null) {
        break missingId;
      }

      return new ItemReturnOrderDetailBinding((ConstraintLayout) rootView, tvReturnFeeDes,
          tvReturnOrder);
    }
    // If tv_return_order is absent, id still equals ViewIds.tv_return_order, and getResourceName
    // turns it into the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
