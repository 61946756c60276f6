/*
 * Builds the successful-scan item view. inflate creates it from
 * PickupLayoutRes.item_pickup_scan_success and passes it to bind. bind must find nine required
 * child views, including a CheckBox and a PickupNestedRecycleView, before it returns a binding.
 * Otherwise it throws a NullPointerException naming the first missing id. Only the
 * ConstraintLayout root is retained, and getRoot returns it.
 */
package com.dalveren.spx.pickup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.pickup.widget.PickupNestedRecycleView;

public final class ItemPickupScanSuccessBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemPickupScanSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull CheckBox expand, @NonNull PickupNestedRecycleView nestedRecyclerView,
      @NonNull Space space, @NonNull TextView tv3plTn, @NonNull TextView tvOrderId,
      @NonNull TextView tvOrderTag, @NonNull TextView tvStatus, @NonNull TextView tvStatusTip) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickupScanSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the parent's layout params for the root. The manual
    // addView below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(PickupLayoutRes.item_pickup_scan_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPickupScanSuccessBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The nine ids are checked in this order, and a null result stops the checks at that point.
    // For instance, if space is absent, id is left at ViewIdResources.space and the five text-view
    // lookups never run.
    missingId: {
      id = ViewIdResources.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIdResources.iv_expend;
      // The view under iv_expend is assigned to a CheckBox, so a view of another class there
      // throws a ClassCastException instead of being reported as missing.
      CheckBox expand = rootView.findViewById(id);
      if (expand == null) {
        break missingId;
      }

      id = ViewIdResources.nested_recyclerview;
      // As with the CheckBox, the found view must be a PickupNestedRecycleView or a subclass of
      // it. A plain view of another type throws a ClassCastException at this assignment.
      PickupNestedRecycleView nestedRecyclerView = rootView.findViewById(id);
      if (nestedRecyclerView == null) {
        break missingId;
      }

      id = ViewIdResources.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = ViewIdResources.tv_3pl_tn;
      TextView tv3plTn = rootView.findViewById(id);
      if (tv3plTn == null) {
        break missingId;
      }

      id = ViewIdResources.tv_order_id;
      TextView tvOrderId = rootView.findViewById(id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = ViewIdResources.tv_order_tag;
      TextView tvOrderTag = rootView.findViewById(id);
      if (tvOrderTag == null) {
        break missingId;
      }

      id = ViewIdResources.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = ViewIdResources.tv_status_tip;
      TextView tvStatusTip = rootView.findViewById(id);
      if (tvStatusTip == null) {
        break missingId;
      }

      // The root cast fails with a ClassCastException unless the layout's outermost view is a
      // ConstraintLayout.
      return new ItemPickupScanSuccessBinding((ConstraintLayout) rootView, divider, expand,
          nestedRecyclerView, space, tv3plTn, tvOrderId, tvOrderTag, tvStatus, tvStatusTip);
    }
    // The id recorded by the failed step becomes a resource name here, giving the exception
    // message its readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
