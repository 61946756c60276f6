/*
 * Wraps a ConstraintLayout row that holds a checkbox, a divider and three text views, and exposes
 * only its root. inflate builds the view tree from the layout resource, can add it to a parent,
 * and then passes it to bind. bind checks that each child it needs is present before it constructs
 * the binding. A missing child ends in a NullPointerException that names that child's resource.
 */
package com.dalveren.spx.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;

public final class DeliveryGroupingItemWithCheckableLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  public DeliveryGroupingItemWithCheckableLayoutBinding(@NonNull ConstraintLayout root,
      @NonNull CheckBox childCompoundButton, @NonNull View moveBatchDividerLine,
      @NonNull ConstraintLayout parentCompoundButton, @NonNull TextView tvBuyerAddress,
      @NonNull TextView tvBuyerName, @NonNull TextView tvOrderId) {
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DeliveryGroupingItemWithCheckableLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the inflater can build matching layout params. Passing
    // false makes the call return the inflated root rather than the parent, and the view is
    // attached by hand afterwards.
    View root = inflater.inflate(LayoutIds.delivery_grouping_item_with_checkable_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryGroupingItemWithCheckableLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // The labeled block works as a forward jump. Each break skips the constructor call, and id
    // still holds the ID that was being checked when the lookup failed.
    missingId: {
      id = ViewIds.child_compound_button;
      CheckBox childCompoundButton = rootView.findViewById(id);
      if (childCompoundButton == null) {
        break missingId;
      }

      id = ViewIds.move_batch_divider_line;
      View moveBatchDividerLine = rootView.findViewById(id);
      if (moveBatchDividerLine == null) {
        break missingId;
      }

      // The root itself fills the parentCompoundButton role, so it is cast rather than looked up.
      // If the root is not a ConstraintLayout, this throws a ClassCastException and the later
      // checks never run.
      ConstraintLayout parentCompoundButton = (ConstraintLayout) rootView;

      id = ViewIds.tv_buyer_address;
      TextView tvBuyerAddress = rootView.findViewById(id);
      if (tvBuyerAddress == null) {
        break missingId;
      }

      id = ViewIds.tv_buyer_name;
      TextView tvBuyerName = rootView.findViewById(id);
      if (tvBuyerName == null) {
        break missingId;
      }

      id = ViewIds.tv_order_id;
      TextView tvOrderId = rootView.findViewById(id);
      if (tvOrderId == null) {
        break missingId;
      }

      return new DeliveryGroupingItemWithCheckableLayoutBinding((ConstraintLayout) rootView,
          childCompoundButton, moveBatchDividerLine, parentCompoundButton, tvBuyerAddress,
          tvBuyerName, tvOrderId);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
