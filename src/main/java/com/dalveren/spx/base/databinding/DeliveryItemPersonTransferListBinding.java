/*
 * Connects a transfer-list row layout to a typed object. The row has an arrow image, an expandable
 * reason text and four other text views. inflate creates the views from the layout resource and
 * always hands the new root to bind. bind checks each required child in order and stops at the
 * first absent one. Either a binding around the root comes back, or a NullPointerException names
 * that absent child.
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
import com.dalveren.spx.base.widget.text.ExpandableTextView;

public final class DeliveryItemPersonTransferListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  public DeliveryItemPersonTransferListBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView ivArrowRight, @NonNull TextView tvTransferOrderNum,
      @NonNull ExpandableTextView tvTransferReason, @NonNull TextView tvTransferReceiver,
      @NonNull TextView tvTransferRequestTime, @NonNull TextView tvTransferStatus) {
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @SuppressWarnings("unused")
  @NonNull
  public static DeliveryItemPersonTransferListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return the row's own root rather than the parent,
    // so bind always searches the right tree.
    View root = inflater.inflate(LayoutIds.delivery_item_person_transfer_list, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryItemPersonTransferListBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives a single exit for every failed lookup. Each break skips the
    // constructor call and falls through to the throw, with id still holding the id that was just
    // tried.
    missingId: {
      id = ViewIds.iv_arrow_right;
      ImageView ivArrowRight = rootView.findViewById(id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = ViewIds.tv_transfer_order_num;
      TextView tvTransferOrderNum = rootView.findViewById(id);
      if (tvTransferOrderNum == null) {
        break missingId;
      }

      id = ViewIds.tv_transfer_reason;
      // findViewById's generic result is assigned to ExpandableTextView. A view with this id but
      // of another type therefore fails with ClassCastException rather than being reported as
      // missing.
      ExpandableTextView tvTransferReason = rootView.findViewById(id);
      if (tvTransferReason == null) {
        break missingId;
      }

      id = ViewIds.tv_transfer_receiver;
      TextView tvTransferReceiver = rootView.findViewById(id);
      if (tvTransferReceiver == null) {
        break missingId;
      }

      id = ViewIds.tv_transfer_request_time;
      TextView tvTransferRequestTime = rootView.findViewById(id);
      if (tvTransferRequestTime == null) {
        break missingId;
      }

      id = ViewIds.tv_transfer_status;
      TextView tvTransferStatus = rootView.findViewById(id);
      if (tvTransferStatus == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view; the root itself must be a ConstraintLayout
      // or this cast throws.
      return new DeliveryItemPersonTransferListBinding((ConstraintLayout) rootView, ivArrowRight,
          tvTransferOrderNum, tvTransferReason, tvTransferReceiver, tvTransferRequestTime,
          tvTransferStatus);
    }
    // getResourceName turns the numeric id into its full resource name for the message, so the
    // error reads as a name instead of a bare number.
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
