/*
 * Builds the map-trip selection item view. inflate creates it from
 * PickupLayoutRes.item_pickup_select_map_trip and passes it to bind. bind requires a
 * TriStateCheckBox and a title TextView, then wraps the ConstraintLayout root. If either child is
 * missing, bind throws a NullPointerException naming it.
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

import com.dalveren.spx.base.widget.TriStateCheckBox;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.ViewIdResources;

public final class ItemPickupSelectMapTripBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemPickupSelectMapTripBinding(@NonNull ConstraintLayout rootView,
      @NonNull TriStateCheckBox checkBox, @NonNull TextView tvTripTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickupSelectMapTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is sized by the parent but not attached by the inflater. A true attachToParent with
    // a null parent fails at addView.
    View root = inflater.inflate(PickupLayoutRes.item_pickup_select_map_trip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPickupSelectMapTripBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The checkbox is looked up first, so its id is the one reported when both views are missing.
    missingId: {
      id = ViewIdResources.checkBox;
      // The found view must be a TriStateCheckBox. Another view type under that id throws a
      // ClassCastException rather than the missing-view exception.
      TriStateCheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = ViewIdResources.tv_trip_title;
      TextView tvTripTitle = rootView.findViewById(id);
      if (tvTripTitle == null) {
        break missingId;
      }

      // This is reached only with both children non-null. A root that is not a ConstraintLayout
      // throws a ClassCastException.
      return new ItemPickupSelectMapTripBinding((ConstraintLayout) rootView, checkBox, tvTripTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
