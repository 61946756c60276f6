/*
 * Gives typed references to the views of the ended-task bottom section,
 * MergeLayouts.merge_ended_task_item_bottom. It can be inflated on its own, or bound to a view
 * already inside a larger item, as ItemMergePickupReturnTaskListBinding does with the view under
 * layout_ended_task_bottom. bind requires six children in order and throws a NullPointerException
 * naming the first missing one. That exception also ends any outer bind that called it.
 */
package com.dalveren.spx.merge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.merge.MergeLayouts;
import com.dalveren.spx.merge.ResourceIds;

public final class MergeEndedTaskItemBottomBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Every field is final and, when built by bind, holds a view that was found under the bound
   * root.
   */
  @NonNull
  public final ConstraintLayout clPickupQuantity;

  @NonNull
  public final ConstraintLayout clReturnedQuantity;

  @NonNull
  public final TextView tvPickupName;

  @NonNull
  public final TextView tvPickupStatus;

  @NonNull
  public final TextView tvReturnName;

  @NonNull
  public final TextView tvReturnedQuantity;

  /**
   * Stores all seven references as given, without checks.
   */
  public MergeEndedTaskItemBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPickupQuantity, @NonNull ConstraintLayout clReturnedQuantity,
      @NonNull TextView tvPickupName, @NonNull TextView tvPickupStatus,
      @NonNull TextView tvReturnName, @NonNull TextView tvReturnedQuantity) {
    this.rootView = rootView;
    this.clPickupQuantity = clPickupQuantity;
    this.clReturnedQuantity = clReturnedQuantity;
    this.tvPickupName = tvPickupName;
    this.tvPickupStatus = tvPickupStatus;
    this.tvReturnName = tvReturnName;
    this.tvReturnedQuantity = tvReturnedQuantity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MergeEndedTaskItemBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(MergeLayouts.merge_ended_task_item_bottom, parent, false);
    // attachToParent true requires a non-null parent, used here unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MergeEndedTaskItemBottomBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Lookups search only the given root and its descendants, so when bound as a nested section,
    // views with the same IDs elsewhere in the outer item are not matched.
    missingId: {
      id = ResourceIds.cl_pickup_quantity;
      ConstraintLayout clPickupQuantity = rootView.findViewById(id);
      if (clPickupQuantity == null) {
        break missingId;
      }

      id = ResourceIds.cl_returned_quantity;
      ConstraintLayout clReturnedQuantity = rootView.findViewById(id);
      if (clReturnedQuantity == null) {
        break missingId;
      }

      id = ResourceIds.tv_pickup_name;
      TextView tvPickupName = rootView.findViewById(id);
      if (tvPickupName == null) {
        break missingId;
      }

      id = ResourceIds.tv_pickup_status;
      TextView tvPickupStatus = rootView.findViewById(id);
      if (tvPickupStatus == null) {
        break missingId;
      }

      id = ResourceIds.tv_return_name;
      TextView tvReturnName = rootView.findViewById(id);
      if (tvReturnName == null) {
        break missingId;
      }

      id = ResourceIds.tv_returned_quantity;
      TextView tvReturnedQuantity = rootView.findViewById(id);
      if (tvReturnedQuantity == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a ConstraintLayout throws ClassCastException
      // only after all six lookups succeed.
      return new MergeEndedTaskItemBottomBinding((ConstraintLayout) rootView, clPickupQuantity,
          clReturnedQuantity, tvPickupName, tvPickupStatus, tvReturnName, tvReturnedQuantity);
    }
    // Resources come from the bound root itself, so the same message is produced whether this
    // binding stands alone or is nested.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
