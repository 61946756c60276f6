/*
 * Binds the select-task row used on the trip map. inflate builds the row and bind confirms that
 * four children exist (check box, space, order text and task-name text) before wrapping the root
 * ConstraintLayout. getRoot then returns that root for the caller to place or recycle.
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

import com.dalveren.sc.common.widget.CusCheckBox;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.ViewIdResources;

public final class ItemPickupTripMapSelectTaskBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemPickupTripMapSelectTaskBinding(@NonNull ConstraintLayout rootView, @NonNull CusCheckBox checkBox,
      @NonNull View space, @NonNull TextView tvOrder, @NonNull TextView tvTaskName) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickupTripMapSelectTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the row itself. The parent, when given, still
    // shapes its layout params.
    View root = inflater.inflate(PickupLayoutRes.item_pickup_trip_map_select_task, parent, false);
    if (attachToParent) {
      // Manual attach; a true flag with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPickupTripMapSelectTaskBinding bind(@NonNull View rootView) {
    int id = ViewIdResources.checkBox;
    // findViewById searches the root and its descendants. A view with this ID that is not a
    // CusCheckBox throws ClassCastException instead of the missing-view error.
    CusCheckBox checkBox = (CusCheckBox) rootView.findViewById(id);
    if (checkBox != null) {
      id = ViewIdResources.space;
      View space = rootView.findViewById(id);
      if (space != null) {
        id = ViewIdResources.tv_order;
        TextView tvOrder = (TextView) rootView.findViewById(id);
        if (tvOrder != null) {
          id = ViewIdResources.tv_task_name;
          TextView tvTaskName = (TextView) rootView.findViewById(id);
          if (tvTaskName != null) {
            // The root is cast only after all four children are found, so a wrong root type
            // surfaces only for an otherwise complete layout.
            return new ItemPickupTripMapSelectTaskBinding((ConstraintLayout) rootView, checkBox, space,
                tvOrder, tvTaskName);
          }
        }
      }
    }
    // The fall-through keeps the ID of the first failed lookup. If tv_order is absent, id holds
    // tv_order and tv_task_name is never checked.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
