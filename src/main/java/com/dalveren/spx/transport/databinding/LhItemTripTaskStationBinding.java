/*
 * Inflates or wraps the trip task station item layout, checks two image views and three text views
 * in a fixed order, and returns a binding that holds only the ConstraintLayout root. inflate
 * creates and optionally attaches the view, then defers to bind. bind reports the first absent
 * view as a NullPointerException naming it.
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

public final class LhItemTripTaskStationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LhItemTripTaskStationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivStationIcon, @NonNull ImageView ivTripStation,
      @NonNull TextView tvCrossDay, @NonNull TextView tvTripStation, @NonNull TextView tvTripTime) {
    // Only the root is kept; the child views are just checked for presence in bind.
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LhItemTripTaskStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still uses the parent for layout params; adding to the
    // parent happens below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutRes2.lh_item_trip_task_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LhItemTripTaskStationBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each search lets a break report the exact absent view; the walk ends at
    // the first one.
    missingId: {
      id = ViewIds.iv_station_icon;
      ImageView ivStationIcon = rootView.findViewById(id);
      if (ivStationIcon == null) {
        break missingId;
      }

      id = ViewIds.iv_trip_station;
      ImageView ivTripStation = rootView.findViewById(id);
      if (ivTripStation == null) {
        break missingId;
      }

      id = ViewIds.tv_cross_day;
      TextView tvCrossDay = rootView.findViewById(id);
      if (tvCrossDay == null) {
        break missingId;
      }

      id = ViewIds.tv_trip_station;
      TextView tvTripStation = rootView.findViewById(id);
      if (tvTripStation == null) {
        break missingId;
      }

      id = ViewIds.tv_trip_time;
      TextView tvTripTime = rootView.findViewById(id);
      if (tvTripTime == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException after
      // all five children have been found.
      return new LhItemTripTaskStationBinding((ConstraintLayout) rootView, ivStationIcon,
          ivTripStation, tvCrossDay, tvTripStation, tvTripTime);
    }
    // If only tv_cross_day is absent, for example, id holds it here and the message gives its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
