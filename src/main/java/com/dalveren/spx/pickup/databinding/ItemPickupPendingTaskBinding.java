/*
 * Binds the item_pickup_pending_task layout. bind checks, in order, for the checkbox, the divider,
 * the arrow image and the pending-info and task-number text views, and throws a
 * NullPointerException with the resource name of the first one absent. The task item container
 * passed to the constructor is not looked up; it is the root cast to ConstraintLayout.
 */
package com.dalveren.spx.pickup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.sc.common.widget.CusCheckBox;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.ViewIdResources;

public final class ItemPickupPendingTaskBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemPickupPendingTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull CusCheckBox compoundButton, @NonNull ConstraintLayout clTaskItem,
      @NonNull View divider, @NonNull ImageView ivArrow, @NonNull TextView tvPendingInfo,
      @NonNull TextView tvTaskNumber) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickupPendingTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from the parent here; when attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(PickupLayoutRes.item_pickup_pending_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPickupPendingTaskBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIdResources.compound_button;
      CusCheckBox compoundButton = rootView.findViewById(id);
      if (compoundButton == null) {
        break missingId;
      }

      // This cast sits between lookups, so a missing checkbox is reported first, and a root that
      // is not a ConstraintLayout throws ClassCastException only after the checkbox was found.
      ConstraintLayout clTaskItem = (ConstraintLayout) rootView;

      id = ViewIdResources.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIdResources.iv_arrow;
      // The view with the iv_arrow ID must be an ImageView or a subclass, or the assignment throws
      // ClassCastException.
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = ViewIdResources.tv_pending_info;
      TextView tvPendingInfo = rootView.findViewById(id);
      if (tvPendingInfo == null) {
        break missingId;
      }

      id = ViewIdResources.tv_task_number;
      TextView tvTaskNumber = rootView.findViewById(id);
      if (tvTaskNumber == null) {
        break missingId;
      }

      return new ItemPickupPendingTaskBinding((ConstraintLayout) rootView, compoundButton,
          clTaskItem, divider, ivArrow, tvPendingInfo, tvTaskNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
