/*
 * Binds the item_pending_task layout to typed references. inflate builds the view tree and hands
 * it to bind, which finds the two text views by ID and wraps them with the root in one immutable
 * holder. If a required view cannot be found, bind throws instead of returning a partial holder.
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

public final class ItemPendingTaskBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView pups;

  @NonNull
  public final TextView tripId;

  public ItemPendingTaskBinding(@NonNull ConstraintLayout rootView, @NonNull TextView pups,
      @NonNull TextView tripId) {
    this.rootView = rootView;
    this.pups = pups;
    this.tripId = tripId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPendingTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params, and attaching happens in
    // the explicit addView below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(PickupLayoutRes.item_pending_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPendingTaskBinding bind(@NonNull View rootView) {

    int id;
    // Each lookup stores its ID in id first, so a break leaves id naming the view that was not
    // found.
    missingId: {
      id = ViewIdResources.tv_pups;
      TextView pups = rootView.findViewById(id);
      if (pups == null) {
        break missingId;
      }

      id = ViewIdResources.tv_trip_id;
      TextView tripId = rootView.findViewById(id);
      if (tripId == null) {
        break missingId;
      }

      return new ItemPendingTaskBinding((ConstraintLayout) rootView, pups, tripId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
