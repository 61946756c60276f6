/*
 * Builds the general task-header item view. inflate creates it from
 * PickupLayoutRes.item_pickup_task_general_header and passes it to bind. bind casts the root to
 * ConstraintLayout and requires one child, margin_space. A missing margin_space makes bind throw a
 * NullPointerException naming it. The binding stores only the root view.
 */
package com.dalveren.spx.pickup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.ViewIdResources;

public final class ItemPickupTaskGeneralHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemPickupTaskGeneralHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout root, @NonNull View marginSpace) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickupTaskGeneralHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides the root's layout params while the inflater leaves it detached. A true
    // flag with a null parent fails at addView.
    View root = inflater.inflate(PickupLayoutRes.item_pickup_task_general_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPickupTaskGeneralHeaderBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup. A root that is not a ConstraintLayout throws a
    // ClassCastException even when margin_space is present.
    ConstraintLayout root = (ConstraintLayout) rootView;

    // Breaks out with the id of the required view when it is missing.
    int id;
    missingId: {
      id = ViewIdResources.margin_space;
      View marginSpace = rootView.findViewById(id);
      if (marginSpace == null) {
        break missingId;
      }

      // root and the cast rootView are the same object, so the constructor receives the layout
      // twice.
      return new ItemPickupTaskGeneralHeaderBinding((ConstraintLayout) rootView, root, marginSpace);
    }
    // margin_space is the only id checked, so a missing view always reports that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
