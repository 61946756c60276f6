/*
 * Wraps the view tree of the stub_personal_cod_info_big layout. Its root must be a
 * ConstraintLayout that holds one ImageView and six TextViews under the ids checked in bind.
 * inflate builds the tree and passes it to bind, and bind can also be called on its own with a
 * tree inflated elsewhere. A tree that lacks any of the seven ids is rejected with an exception
 * instead of producing a binding.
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

public final class StubPersonalCodInfoBigBinding implements ViewBinding {
  /**
   * Set once in the constructor and handed out by getRoot, so it is the same object that bind
   * received.
   */
  @NonNull public final ConstraintLayout rootView;

  public StubPersonalCodInfoBigBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout root,
      @NonNull ImageView ivClose,
      @NonNull TextView tvDeliveredAmount,
      @NonNull TextView tvDeliveredAmountHint,
      @NonNull TextView tvPendingAmount,
      @NonNull TextView tvPendingAmountHint,
      @NonNull TextView tvTotalAmount,
      @NonNull TextView tvTotalAmountHint) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StubPersonalCodInfoBigBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params for the root
    // from parent without adding it to parent; the add happens below only when the caller asks for
    // it.
    View root = inflater.inflate(LayoutIds.stub_personal_cod_info_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StubPersonalCodInfoBigBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException even if every child is present.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = ViewIds.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = ViewIds.tv_delivered_amount;
      TextView tvDeliveredAmount = rootView.findViewById(id);
      if (tvDeliveredAmount == null) {
        break missingId;
      }

      id = ViewIds.tv_delivered_amount_hint;
      TextView tvDeliveredAmountHint = rootView.findViewById(id);
      if (tvDeliveredAmountHint == null) {
        break missingId;
      }

      id = ViewIds.tv_pending_amount;
      TextView tvPendingAmount = rootView.findViewById(id);
      if (tvPendingAmount == null) {
        break missingId;
      }

      id = ViewIds.tv_pending_amount_hint;
      TextView tvPendingAmountHint = rootView.findViewById(id);
      if (tvPendingAmountHint == null) {
        break missingId;
      }

      id = ViewIds.tv_total_amount;
      TextView tvTotalAmount = rootView.findViewById(id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = ViewIds.tv_total_amount_hint;
      TextView tvTotalAmountHint = rootView.findViewById(id);
      if (tvTotalAmountHint == null) {
        break missingId;
      }

      return new StubPersonalCodInfoBigBinding(
          (ConstraintLayout) rootView,
          root,
          ivClose,
          tvDeliveredAmount,
          tvDeliveredAmountHint,
          tvPendingAmount,
          tvPendingAmountHint,
          tvTotalAmount,
          tvTotalAmountHint);
    }
    // Here id holds the first id whose lookup returned null: if iv_close is found but
    // tv_delivered_amount is not, the block is left at the second check and the message names
    // tv_delivered_amount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
