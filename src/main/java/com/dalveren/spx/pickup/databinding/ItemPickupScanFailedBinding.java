/*
 * Builds the failed-scan item view. inflate creates it from
 * PickupLayoutRes.item_pickup_scan_failed and calls bind. bind requires four child views and
 * throws a NullPointerException naming the first one it cannot find. The ConstraintLayout root is
 * the only view kept.
 */
package com.dalveren.spx.pickup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.ViewIdResources;

public final class ItemPickupScanFailedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemPickupScanFailedBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView tv3plTn, @NonNull TextView tvOrderId, @NonNull TextView tvStatus) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickupScanFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from the parent without being attached. When attachToParent is
    // true, the parent must be non-null for the addView call.
    View root = inflater.inflate(PickupLayoutRes.item_pickup_scan_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPickupScanFailedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The lookups run in a fixed order. A missing divider is reported even if the text views after
    // it are also absent.
    missingId: {
      id = ViewIdResources.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIdResources.tv_3pl_tn;
      TextView tv3plTn = rootView.findViewById(id);
      if (tv3plTn == null) {
        break missingId;
      }

      id = ViewIdResources.tv_order_id;
      TextView tvOrderId = rootView.findViewById(id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = ViewIdResources.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reaching this line means all four views were found. The cast still throws a
      // ClassCastException if the root is not a ConstraintLayout.
      return new ItemPickupScanFailedBinding((ConstraintLayout) rootView, divider, tv3plTn,
          tvOrderId, tvStatus);
    }
    // The id left over from the failed lookup is turned into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
