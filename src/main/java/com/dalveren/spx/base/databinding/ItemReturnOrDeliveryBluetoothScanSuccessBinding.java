/*
 * Binds the item_return_or_delivery_bluetooth_scan_success layout, a ConstraintLayout that holds
 * an icon, a spacing view and two text views for an order id and a scan time. inflate inflates
 * against the optional parent and then calls bind. bind requires all four children and checks them
 * in the order icon, space, order id, scan time. It throws with the resource name of the first one
 * it cannot find.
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

public final class ItemReturnOrDeliveryBluetoothScanSuccessBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemReturnOrDeliveryBluetoothScanSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIcon, @NonNull View space, @NonNull TextView tvOrderId,
      @NonNull TextView tvScanTime) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReturnOrDeliveryBluetoothScanSuccessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; it is added to separately below, so a null parent is
    // fine here as long as attachToParent is false.
    View root = inflater.inflate(LayoutIds.item_return_or_delivery_bluetooth_scan_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReturnOrDeliveryBluetoothScanSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      // space is read as a plain View, so a view of any type under that id passes the lookup; only
      // its absence makes bind fail.
      id = ViewIds.space;
      View space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = ViewIds.tv_order_id;
      TextView tvOrderId = rootView.findViewById(id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = ViewIds.tv_scan_time;
      TextView tvScanTime = rootView.findViewById(id);
      if (tvScanTime == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all four children are found.
      return new ItemReturnOrDeliveryBluetoothScanSuccessBinding((ConstraintLayout) rootView,
          ivIcon, space, tvOrderId, tvScanTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
