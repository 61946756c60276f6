/*
 * Binds the trip-not-started item, whose ConstraintLayout root must contain tv_tips. inflate
 * builds the tree and passes it to bind.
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

public final class PickupItemTripNotStartBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public PickupItemTripNotStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout root, @NonNull TextView tvTips) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickupItemTripNotStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params while inflating. Attaching is done separately, so a
    // null parent only works with attachToParent false.
    View root = inflater.inflate(PickupLayoutRes.pickup_item_trip_not_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickupItemTripNotStartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes first, so a non-ConstraintLayout root throws ClassCastException before
      // tv_tips is looked up.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = ViewIdResources.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // The root is given twice, as the binding's root and as the layout's own root element.
      return new PickupItemTripNotStartBinding(root, root, tvTips);
    }
    // The only ID that can reach here is tv_tips, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
