/*
 * Binds a ConstraintLayout row with six required children: a divider View, a copy ImageView and
 * four TextViews for driver, hub, order number and receive time. inflate creates the row against
 * the parent, adds it only when asked, and calls bind. bind checks the children in a fixed order,
 * stops at the first one missing and throws naming it; otherwise it builds the binding, whose
 * getRoot returns the ConstraintLayout.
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

public final class ItemFeederOnHoldBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemFeederOnHoldBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView imgCopy, @NonNull TextView tvDriverName, @NonNull TextView tvHubName,
      @NonNull TextView tvOrderNumber, @NonNull TextView tvReceiveTime) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeederOnHoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false means the parent lends only layout params; a null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(LayoutIds.item_feeder_on_hold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeederOnHoldBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is then reported.
    int id;
    missingId: {
      // Searching in this fixed order means that with several children missing, only the earliest
      // in the list is reported.
      id = ViewIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.img_copy;
      // The assignment casts the found view to ImageView, so a different widget under img_copy
      // throws ClassCastException here.
      ImageView imgCopy = rootView.findViewById(id);
      if (imgCopy == null) {
        break missingId;
      }

      id = ViewIds.tv_driver_name;
      TextView tvDriverName = rootView.findViewById(id);
      if (tvDriverName == null) {
        break missingId;
      }

      id = ViewIds.tv_hub_name;
      TextView tvHubName = rootView.findViewById(id);
      if (tvHubName == null) {
        break missingId;
      }

      id = ViewIds.tv_order_number;
      TextView tvOrderNumber = rootView.findViewById(id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = ViewIds.tv_receive_time;
      TextView tvReceiveTime = rootView.findViewById(id);
      if (tvReceiveTime == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the root cast throws ClassCastException for any
      // root other than ConstraintLayout.
      return new ItemFeederOnHoldBinding((ConstraintLayout) rootView, divider, imgCopy, tvDriverName,
          tvHubName, tvOrderNumber, tvReceiveTime);
    }
    // Example: with divider and img_copy present but tv_driver_name absent, the third check
    // breaks, id is ViewIds.tv_driver_name, and the remaining three are not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
