/*
 * Binds the recipient order row, a ConstraintLayout root that must contain a CustomItemView and
 * three text views. inflate creates the view tree and passes it to bind. bind looks up
 * layout_ship_fee, tv_3pl_tn, tv_cod_amount and tv_order_id in that order. It throws a
 * NullPointerException naming the first missing one, so a caller gets a binding only when all four
 * exist.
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

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.widget.CustomItemView;

public final class ItemMultipleRecipientOrderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemMultipleRecipientOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomItemView layoutShipFee, @NonNull TextView tv3plTn,
      @NonNull TextView tvCodAmount, @NonNull TextView tvOrderId) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultipleRecipientOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params because the inflater is told not to attach.
    View root = inflater.inflate(LayoutIds.item_multiple_recipient_order, parent, false);
    if (attachToParent) {
      // A null parent here throws when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultipleRecipientOrderBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // For example, with layout_ship_fee and tv_3pl_tn found but tv_cod_amount missing, the block
    // exits with id at ViewIds.tv_cod_amount and tv_order_id is never checked.
    missingId: {
      id = ViewIds.layout_ship_fee;
      // The CustomItemView cast throws ClassCastException if a view of another type carries this
      // id.
      CustomItemView layoutShipFee = (CustomItemView) rootView.findViewById(id);
      if (layoutShipFee == null) {
        break missingId;
      }

      id = ViewIds.tv_3pl_tn;
      TextView tv3plTn = (TextView) rootView.findViewById(id);
      if (tv3plTn == null) {
        break missingId;
      }

      id = ViewIds.tv_cod_amount;
      TextView tvCodAmount = (TextView) rootView.findViewById(id);
      if (tvCodAmount == null) {
        break missingId;
      }

      id = ViewIds.tv_order_id;
      TextView tvOrderId = (TextView) rootView.findViewById(id);
      if (tvOrderId == null) {
        break missingId;
      }

      // This cast fails with ClassCastException when the root is not a ConstraintLayout.
      return new ItemMultipleRecipientOrderBinding((ConstraintLayout) rootView, layoutShipFee,
          tv3plTn, tvCodAmount, tvOrderId);
    }
    // The missing view is reported by resource entry name, not by its integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
