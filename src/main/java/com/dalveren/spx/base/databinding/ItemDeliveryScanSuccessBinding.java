/*
 * Binds the item_delivery_scan_success layout. inflate builds it from
 * LayoutIds.item_delivery_scan_success. bind checks an icon ImageView and two TextViews by ID,
 * then wraps the ConstraintLayout root. The order ID and scan time text views stay reachable as
 * public fields alongside getRoot. A missing view aborts bind with a NullPointerException.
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

public final class ItemDeliveryScanSuccessBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Set from the view found under tv_order_id in bind.
   */
  @NonNull
  public final TextView tvOrderId;

  /**
   * Set from the view found under tv_scan_time in bind.
   */
  @NonNull
  public final TextView tvScanTime;

  public ItemDeliveryScanSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIcon, @NonNull TextView tvOrderId, @NonNull TextView tvScanTime) {
    this.rootView = rootView;
    this.tvOrderId = tvOrderId;
    this.tvScanTime = tvScanTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeliveryScanSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_delivery_scan_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeliveryScanSuccessBinding bind(@NonNull View rootView) {
    int id;
    // iv_icon is required too and checked first, so a layout without it fails even when both text
    // views exist.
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

      id = ViewIds.tv_scan_time;
      TextView tvScanTime = rootView.findViewById(id);
      if (tvScanTime == null) {
        break missingId;
      }

      // The cast fails if the root is not a ConstraintLayout.
      return new ItemDeliveryScanSuccessBinding((ConstraintLayout) rootView, ivIcon, tvOrderId,
          tvScanTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
