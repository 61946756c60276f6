/*
 * Connects a popup layout to a typed object. The popup has two dividers, scan and transfer images
 * and three text views. inflate creates the views from the layout resource and passes the root to
 * bind. bind checks all seven required children in a fixed order. It returns a binding around the
 * root, or throws naming the first missing child.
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

public final class DeliveryPopupSelectTransferParcelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  public DeliveryPopupSelectTransferParcelBinding(@NonNull ConstraintLayout root,
      @NonNull View divider, @NonNull View divider2, @NonNull ImageView ivScan,
      @NonNull ImageView ivTransfer, @NonNull TextView tvScan, @NonNull TextView tvSelect,
      @NonNull TextView tvTransfer) {
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @SuppressWarnings("unused")
  @NonNull
  public static DeliveryPopupSelectTransferParcelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the popup root comes back from inflate; attaching, when asked for,
    // is done by hand below.
    View root = inflater.inflate(LayoutIds.delivery_popup_select_transfer_parcel, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryPopupSelectTransferParcelBinding bind(@NonNull View rootView) {
    int id;
    // A null result from any lookup breaks to the throw below, with id still holding that lookup's
    // id.
    missingId: {
      id = ViewIds.divider;
      // Both dividers are taken as plain Views, so only their presence is required, not their
      // type.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.divider2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = ViewIds.iv_scan;
      // If iv_scan is absent, both dividers have already been found, and the message names
      // iv_scan.
      ImageView ivScan = rootView.findViewById(id);
      if (ivScan == null) {
        break missingId;
      }

      id = ViewIds.iv_transfer;
      ImageView ivTransfer = rootView.findViewById(id);
      if (ivTransfer == null) {
        break missingId;
      }

      id = ViewIds.tv_scan;
      TextView tvScan = rootView.findViewById(id);
      if (tvScan == null) {
        break missingId;
      }

      id = ViewIds.tv_select;
      TextView tvSelect = rootView.findViewById(id);
      if (tvSelect == null) {
        break missingId;
      }

      id = ViewIds.tv_transfer;
      TextView tvTransfer = rootView.findViewById(id);
      if (tvTransfer == null) {
        break missingId;
      }

      // All seven children were found; the root must be a ConstraintLayout, or the cast throws
      // ClassCastException.
      return new DeliveryPopupSelectTransferParcelBinding((ConstraintLayout) rootView, divider,
          divider2, ivScan, ivTransfer, tvScan, tvSelect, tvTransfer);
    }
    // getResourceName converts the failing id into its resource name for the message.
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
