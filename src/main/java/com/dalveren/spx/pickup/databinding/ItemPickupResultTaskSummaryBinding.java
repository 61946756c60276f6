/*
 * Builds the task-summary item view, whose root is a ConstraintLayout. inflate creates the tree
 * from PickupLayoutRes.item_pickup_result_task_summary and hands it to bind. bind checks for
 * twelve required child views, in a fixed order, before building the binding. The first child that
 * cannot be found ends the checks and causes a NullPointerException carrying that child's resource
 * name. Only the root is stored, and getRoot returns it.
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

import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.ViewIdResources;

public final class ItemPickupResultTaskSummaryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemPickupResultTaskSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull ImageView ivPickedUp, @NonNull TextView tvOnHold,
      @NonNull TextView tvOnHoldTip, @NonNull TextView tvPending, @NonNull TextView tvPendingTip,
      @NonNull TextView tvPickedUp, @NonNull TextView tvPickedUpTip,
      @NonNull TextView tvSellerName, @NonNull TextView tvTaskNumber,
      @NonNull TextView tvTaskTotal, @NonNull TextView tvTaskTotalTip) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickupResultTaskSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets the inflater size the root from the parent's
    // layout params. The attachToParent flag is then applied by hand. That step needs a non-null
    // parent.
    View root = inflater.inflate(PickupLayoutRes.item_pickup_result_task_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPickupResultTaskSummaryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The lookups run in declaration order, so only the first missing view is reported. If both
    // tv_pending and tv_task_total were absent, the message would name tv_pending.
    missingId: {
      id = ViewIdResources.divider;
      // findViewById also matches the root view itself, not only its descendants. The generic
      // result is cast to the declared local type, so a view of the wrong class throws a
      // ClassCastException rather than breaking out.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIdResources.iv_picked_up;
      ImageView ivPickedUp = rootView.findViewById(id);
      if (ivPickedUp == null) {
        break missingId;
      }

      id = ViewIdResources.tv_on_hold;
      TextView tvOnHold = rootView.findViewById(id);
      if (tvOnHold == null) {
        break missingId;
      }

      id = ViewIdResources.tv_on_hold_tip;
      TextView tvOnHoldTip = rootView.findViewById(id);
      if (tvOnHoldTip == null) {
        break missingId;
      }

      id = ViewIdResources.tv_pending;
      TextView tvPending = rootView.findViewById(id);
      if (tvPending == null) {
        break missingId;
      }

      id = ViewIdResources.tv_pending_tip;
      TextView tvPendingTip = rootView.findViewById(id);
      if (tvPendingTip == null) {
        break missingId;
      }

      id = ViewIdResources.tv_picked_up;
      TextView tvPickedUp = rootView.findViewById(id);
      if (tvPickedUp == null) {
        break missingId;
      }

      id = ViewIdResources.tv_picked_up_tip;
      TextView tvPickedUpTip = rootView.findViewById(id);
      if (tvPickedUpTip == null) {
        break missingId;
      }

      id = ViewIdResources.tv_seller_name;
      TextView tvSellerName = rootView.findViewById(id);
      if (tvSellerName == null) {
        break missingId;
      }

      id = ViewIdResources.tv_task_number;
      TextView tvTaskNumber = rootView.findViewById(id);
      if (tvTaskNumber == null) {
        break missingId;
      }

      id = ViewIdResources.tv_task_total;
      TextView tvTaskTotal = rootView.findViewById(id);
      if (tvTaskTotal == null) {
        break missingId;
      }

      id = ViewIdResources.tv_task_total_tip;
      TextView tvTaskTotalTip = rootView.findViewById(id);
      if (tvTaskTotalTip == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws a ClassCastException here, after all twelve
      // children have been found.
      return new ItemPickupResultTaskSummaryBinding((ConstraintLayout) rootView, divider, ivPickedUp,
          tvOnHold, tvOnHoldTip, tvPending, tvPendingTip, tvPickedUp, tvPickedUpTip, tvSellerName,
          tvTaskNumber, tvTaskTotal, tvTaskTotalTip);
    }
    // The numeric id becomes a readable resource name for the exception. An id unknown to these
    // resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
