/*
 * Binds an item_map_pup_detail row, a ConstraintLayout holding two dividers, a space view and five
 * text views, so the caller gets a binding only when all eight exist. inflate builds the row from
 * the layout and delegates to bind. bind searches each id in constructor order and aborts on the
 * first miss. Only the root is kept as a field, reachable through getRoot.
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

public final class ItemMapPupDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Receives views that bind has already checked for null; only the root is assigned to a field.
   */
  public ItemMapPupDetailBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull View dividerOrder, @NonNull View space, @NonNull TextView tvAddress,
      @NonNull TextView tvEstimatedTime, @NonNull TextView tvOrder, @NonNull TextView tvPupName,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMapPupDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the inflater uses parent only to size the row, which suits list
    // items that their container attaches later.
    View root = inflater.inflate(PickupLayoutRes.item_map_pup_detail, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMapPupDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A break exits with id still set to the id just searched, and the code after the block uses
    // it in the error message.
    missingId: {
      id = ViewIdResources.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIdResources.divider_order;
      View dividerOrder = rootView.findViewById(id);
      if (dividerOrder == null) {
        break missingId;
      }

      // space, like the two dividers, is typed as a plain View, so any widget class under that id
      // passes the lookup.
      id = ViewIdResources.space;
      View space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = ViewIdResources.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = ViewIdResources.tv_estimated_time;
      TextView tvEstimatedTime = rootView.findViewById(id);
      if (tvEstimatedTime == null) {
        break missingId;
      }

      id = ViewIdResources.tv_order;
      TextView tvOrder = rootView.findViewById(id);
      if (tvOrder == null) {
        break missingId;
      }

      id = ViewIdResources.tv_pup_name;
      TextView tvPupName = rootView.findViewById(id);
      if (tvPupName == null) {
        break missingId;
      }

      id = ViewIdResources.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // The row root must be a ConstraintLayout, or this cast throws a ClassCastException instead
      // of the missing-view error.
      return new ItemMapPupDetailBinding((ConstraintLayout) rootView, divider, dividerOrder, space,
          tvAddress, tvEstimatedTime, tvOrder, tvPupName, tvStatus);
    }
    // If every view up to tv_order exists but tv_pup_name does not, id holds the tv_pup_name id
    // here, so the message ends in id/tv_pup_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
