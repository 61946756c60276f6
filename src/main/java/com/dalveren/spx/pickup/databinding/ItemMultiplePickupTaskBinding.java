/*
 * Binds an item_multiple_pickup_task row, a ConstraintLayout with four text views for collection,
 * description, task number and total amount. inflate creates the row and passes it to bind. bind
 * checks the four ids in order and builds the binding only when all are present; the binding keeps
 * only the root as a field.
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

public final class ItemMultiplePickupTaskBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * bind passes the four text views after confirming each exists; only the root is stored.
   */
  public ItemMultiplePickupTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCollection, @NonNull TextView tvPickupDesc, @NonNull TextView tvTaskNumber,
      @NonNull TextView tvTotalAmount) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultiplePickupTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attachment is left to the optional addView
    // below.
    View root = inflater.inflate(PickupLayoutRes.item_multiple_pickup_task, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultiplePickupTaskBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The first absent id in the order collection, description, task number, total amount is the
    // one reported.
    missingId: {
      id = ViewIdResources.tv_collection;
      TextView tvCollection = rootView.findViewById(id);
      if (tvCollection == null) {
        break missingId;
      }

      id = ViewIdResources.tv_pickup_desc;
      TextView tvPickupDesc = rootView.findViewById(id);
      if (tvPickupDesc == null) {
        break missingId;
      }

      id = ViewIdResources.tv_task_number;
      TextView tvTaskNumber = rootView.findViewById(id);
      if (tvTaskNumber == null) {
        break missingId;
      }

      id = ViewIdResources.tv_total_amount;
      TextView tvTotalAmount = rootView.findViewById(id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException instead of
      // the missing-view error.
      return new ItemMultiplePickupTaskBinding((ConstraintLayout) rootView, tvCollection,
          tvPickupDesc, tvTaskNumber, tvTotalAmount);
    }
    // id holds the id whose lookup returned null, and getResourceName renders it as
    // package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
