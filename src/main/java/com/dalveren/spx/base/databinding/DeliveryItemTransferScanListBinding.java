/*
 * Connects a scan-list row layout to a typed object. The row has two images and two text views.
 * inflate creates the views from the layout resource and forwards the root to bind. bind searches
 * for each required child in a fixed order. It returns a binding around the root, or throws a
 * NullPointerException naming the first child it could not find.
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

public final class DeliveryItemTransferScanListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  public DeliveryItemTransferScanListBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView ivTransferOrderDel, @NonNull ImageView ivTransferParcelItem,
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
  public static DeliveryItemTransferScanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept detached so the returned view is the row root; with true, inflate would return the
    // parent and bind would search the wrong tree.
    View root = inflater.inflate(LayoutIds.delivery_item_transfer_scan_list, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryItemTransferScanListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so breaking out leaves id on the failed one. If
    // iv_transfer_parcel_item is absent, the delete image is found, the next lookup returns null
    // and the message names iv_transfer_parcel_item.
    missingId: {
      id = ViewIds.iv_transfer_order_del;
      ImageView ivTransferOrderDel = rootView.findViewById(id);
      if (ivTransferOrderDel == null) {
        break missingId;
      }

      id = ViewIds.iv_transfer_parcel_item;
      // Assigned to ImageView, so a view of another type with this id throws ClassCastException
      // rather than being reported as missing.
      ImageView ivTransferParcelItem = rootView.findViewById(id);
      if (ivTransferParcelItem == null) {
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

      // Reached only with all four children present; the root is then cast to ConstraintLayout.
      return new DeliveryItemTransferScanListBinding((ConstraintLayout) rootView, ivTransferOrderDel,
          ivTransferParcelItem, tvTransferOrderAddress, tvTransferOrderId);
    }
    // The error message uses the resource name of the id that failed.
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
