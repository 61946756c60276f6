/*
 * Inflates or wraps the newer trip task station item layout, checks seven child views, and returns
 * a binding that keeps only the ConstraintLayout root. inflate creates the view detached, attaches
 * it when asked, and hands it to bind, so both entry points share the same check. bind searches
 * two dividers, three image views and two text views in that order. It stops at the first absent
 * one and reports it by resource name in a NullPointerException.
 */
package com.dalveren.spx.transport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.transport.LayoutRes2;
import com.dalveren.spx.transport.ViewIds;

public final class LhItemTripTaskStationNewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LhItemTripTaskStationNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerBottom, @NonNull View dividerDown, @NonNull ImageView ivDestStatus,
      @NonNull ImageView ivPickupStatus, @NonNull ImageView ivRightArrow,
      @NonNull TextView tvDestStationName, @NonNull TextView tvPickupStationName) {
    // Only the root is kept; the child views are just checked for presence in bind.
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LhItemTripTaskStationNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without the view being added; with attachToParent true the
    // parent must be non-null, or addView throws.
    View root = inflater.inflate(LayoutRes2.lh_item_trip_task_station_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LhItemTripTaskStationNewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID in id first, so a break out of this block leaves id naming the
    // absent view for the code after it.
    missingId: {
      id = ViewIds.divider_bottom;
      View dividerBottom = rootView.findViewById(id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = ViewIds.divider_down;
      View dividerDown = rootView.findViewById(id);
      if (dividerDown == null) {
        break missingId;
      }

      // Unlike the divider IDs above, these IDs are referenced in the form ViewIds defines them;
      // the lookup must use exactly that field.
      id = ViewIds.ivDestStatus;
      ImageView ivDestStatus = rootView.findViewById(id);
      if (ivDestStatus == null) {
        break missingId;
      }

      id = ViewIds.ivPickupStatus;
      ImageView ivPickupStatus = rootView.findViewById(id);
      if (ivPickupStatus == null) {
        break missingId;
      }

      id = ViewIds.ivRightArrow;
      ImageView ivRightArrow = rootView.findViewById(id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = ViewIds.tvDestStationName;
      TextView tvDestStationName = rootView.findViewById(id);
      if (tvDestStationName == null) {
        break missingId;
      }

      id = ViewIds.tvPickupStationName;
      TextView tvPickupStationName = rootView.findViewById(id);
      if (tvPickupStationName == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException for any other
      // type, but only after all seven children were found.
      return new LhItemTripTaskStationNewBinding((ConstraintLayout) rootView, dividerBottom,
          dividerDown, ivDestStatus, ivPickupStatus, ivRightArrow, tvDestStationName,
          tvPickupStationName);
    }
    // For example, if the dividers and image views are found but tvDestStationName is absent, id
    // holds that ID and the message names it; tvPickupStationName is then never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
