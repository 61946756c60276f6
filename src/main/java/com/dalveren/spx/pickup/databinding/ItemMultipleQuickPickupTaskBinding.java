/*
 * Binds an item_multiple_quick_pickup_task row, a ConstraintLayout with a description text and a
 * task-number text. inflate builds the row and delegates to bind, which requires both ids and
 * otherwise throws, naming the first one missing.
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

public final class ItemMultipleQuickPickupTaskBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Both text views arrive already checked for null by bind; only the root is assigned to a field.
   */
  public ItemMultipleQuickPickupTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvPickupDesc, @NonNull TextView tvTaskNumber) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultipleQuickPickupTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only, so the row stays detached unless attachToParent asks
    // for addView.
    View root = inflater.inflate(PickupLayoutRes.item_multiple_quick_pickup_task, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultipleQuickPickupTaskBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // tv_pickup_desc is checked before tv_task_number, so a row lacking both reports
    // tv_pickup_desc.
    missingId: {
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

      // A root that is not a ConstraintLayout fails this cast with a ClassCastException rather
      // than the missing-view error.
      return new ItemMultipleQuickPickupTaskBinding((ConstraintLayout) rootView, tvPickupDesc,
          tvTaskNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
