/*
 * Wraps a geofence check-in history row under a ConstraintLayout root. inflate builds it from
 * item_geofence_check_in_history, and bind checks four children in order: btn_tip,
 * tv_check_in_time, tv_check_in_type and tv_station. The first absent child ends bind with a
 * NullPointerException that names it. Otherwise the binding is returned with getRoot exposing the
 * row.
 */
package com.dalveren.spx.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;

public final class ItemGeofenceCheckInHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemGeofenceCheckInHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnTip, @NonNull TextView tvCheckInTime,
      @NonNull TextView tvCheckInType, @NonNull TextView tvStation) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGeofenceCheckInHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params. A null parent is acceptable only when
    // attachToParent is false.
    View root = inflater.inflate(LayoutIds.item_geofence_check_in_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGeofenceCheckInHistoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Since each lookup writes id before searching, the reported name always matches the first
    // failure. For example, if btn_tip and both time and type views exist but tv_station does not,
    // three checks pass and the message names tv_station.
    missingId: {
      id = HomeViewIds.btn_tip;
      // btn_tip must be an ImageButton. Another view type under this id fails the implicit cast
      // before the null check.
      ImageButton btnTip = rootView.findViewById(id);
      if (btnTip == null) {
        break missingId;
      }

      id = HomeViewIds.tv_check_in_time;
      TextView tvCheckInTime = rootView.findViewById(id);
      if (tvCheckInTime == null) {
        break missingId;
      }

      id = HomeViewIds.tv_check_in_type;
      TextView tvCheckInType = rootView.findViewById(id);
      if (tvCheckInType == null) {
        break missingId;
      }

      id = HomeViewIds.tv_station;
      TextView tvStation = rootView.findViewById(id);
      if (tvStation == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a missing child is reported ahead
      // of a wrong root type.
      return new ItemGeofenceCheckInHistoryBinding((ConstraintLayout) rootView, btnTip,
          tvCheckInTime, tvCheckInType, tvStation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
