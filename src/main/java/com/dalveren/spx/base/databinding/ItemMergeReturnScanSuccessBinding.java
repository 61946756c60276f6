/*
 * Binds the merge-return scan-success row: a ConstraintLayout root that must contain an icon, a
 * space view, and text views for order id and scan time. inflate creates the tree from its layout
 * resource and forwards it to bind, which can also be called on a view inflated elsewhere. bind
 * looks the children up in a fixed order and throws on the first one it cannot find.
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

public final class ItemMergeReturnScanSuccessBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemMergeReturnScanSuccessBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemMergeReturnScanSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for layout params; attachment is decided by the
    // flag below.
    View root = inflater.inflate(LayoutIds.item_merge_return_scan_success, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMergeReturnScanSuccessBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Children are checked in the order iv_icon, space, tv_order_id, tv_scan_time, so a missing
    // tv_scan_time is reported only after the other three were found.
    missingId: {
      id = ViewIds.iv_icon;
      ImageView ivIcon = (ImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = ViewIds.space;
      // space is looked up as a plain View, so a view of any type with that id satisfies the
      // check.
      View space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = ViewIds.tv_order_id;
      TextView tvOrderId = (TextView) rootView.findViewById(id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = ViewIds.tv_scan_time;
      TextView tvScanTime = (TextView) rootView.findViewById(id);
      if (tvScanTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemMergeReturnScanSuccessBinding((ConstraintLayout) rootView, ivIcon, space,
          tvOrderId, tvScanTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
