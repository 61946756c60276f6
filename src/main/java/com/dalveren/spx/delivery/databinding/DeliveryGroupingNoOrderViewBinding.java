/*
 * Binds a LinearLayout view made of a divider and a text view, and keeps a reference to the root
 * only. inflate builds the tree from the layout resource and can attach it to a parent before
 * passing it to bind. bind confirms that the divider and the text view exist. A missing one
 * produces a NullPointerException that names its resource.
 */
package com.dalveren.spx.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;

public final class DeliveryGroupingNoOrderViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  public DeliveryGroupingNoOrderViewBinding(@NonNull LinearLayout root,
      @NonNull View firstDividerLine, @NonNull LinearLayout llMoveBatchOrdersIn,
      @NonNull TextView tvMoveOrdersIn) {
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DeliveryGroupingNoOrderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root instead of the parent, while the parent still
    // supplies layout params.
    View root = inflater.inflate(LayoutIds.delivery_grouping_no_order_view, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryGroupingNoOrderViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = ViewIds.first_divider_line;
      View firstDividerLine = rootView.findViewById(id);
      if (firstDividerLine == null) {
        break missingId;
      }

      // The root doubles as llMoveBatchOrdersIn, so no lookup is needed. A root that is not a
      // LinearLayout throws a ClassCastException between the two ID checks.
      LinearLayout llMoveBatchOrdersIn = (LinearLayout) rootView;

      id = ViewIds.tv_move_orders_in;
      TextView tvMoveOrdersIn = rootView.findViewById(id);
      if (tvMoveOrdersIn == null) {
        break missingId;
      }

      return new DeliveryGroupingNoOrderViewBinding((LinearLayout) rootView, firstDividerLine,
          llMoveBatchOrdersIn, tvMoveOrdersIn);
    }
    // Only reachable by a break, so id names whichever of the two lookups returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
