/*
 * Binds the trip header item, whose ConstraintLayout root must contain tv_trip_header_info. bind
 * throws a NullPointerException naming that ID if it is absent.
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

public final class PickupItemTripHeaderInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public PickupItemTripHeaderInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTripHeaderInfo) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickupItemTripHeaderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the parent only shapes the root's layout params. attachToParent true then
    // requires a non-null parent for addView.
    View root = inflater.inflate(PickupLayoutRes.pickup_item_trip_header_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickupItemTripHeaderInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup, so any break reports tv_trip_header_info.
      id = ViewIdResources.tv_trip_header_info;
      TextView tvTripHeaderInfo = rootView.findViewById(id);
      if (tvTripHeaderInfo == null) {
        break missingId;
      }

      // The root is cast only after the child is found. A root of another type throws
      // ClassCastException rather than the missing-ID error.
      return new PickupItemTripHeaderInfoBinding((ConstraintLayout) rootView, tvTripHeaderInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
