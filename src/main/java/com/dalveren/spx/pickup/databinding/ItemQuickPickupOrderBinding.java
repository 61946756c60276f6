/*
 * Binds the item_quick_pickup_order row, a RelativeLayout with a divider and text views for fail
 * reason, fail-reason tip, number, order id and time. inflate creates the row and calls bind. bind
 * checks the six views in a fixed order and builds the binding only when all are present. Only the
 * root is kept in the binding.
 */
package com.dalveren.spx.pickup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.pickup.IdRes2;
import com.dalveren.spx.pickup.LayoutRes2;

public final class ItemQuickPickupOrderBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public ItemQuickPickupOrderBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull TextView tvFailReason, @NonNull TextView tvFailReasonTip,
      @NonNull TextView tvNumber, @NonNull TextView tvOrderId, @NonNull TextView tvTime) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuickPickupOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The view is attached only if attachToParent is
    // true, and then parent must not be null.
    View root = inflater.inflate(LayoutRes2.item_quick_pickup_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuickPickupOrderBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // The lookups go divider, tv_fail_reason, tv_fail_reason_tip, tv_number, tv_order_id, tv_time.
    // The first one that returns null breaks out with id still set to that view. For example, with
    // only tv_number absent, the first three succeed and the error names tv_number.
    missingId: {
      id = IdRes2.divider;
      // The divider is looked up as a plain View, so any view type with that id passes the check.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = IdRes2.tv_fail_reason;
      TextView tvFailReason = rootView.findViewById(id);
      if (tvFailReason == null) {
        break missingId;
      }

      id = IdRes2.tv_fail_reason_tip;
      TextView tvFailReasonTip = rootView.findViewById(id);
      if (tvFailReasonTip == null) {
        break missingId;
      }

      id = IdRes2.tv_number;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = IdRes2.tv_order_id;
      TextView tvOrderId = rootView.findViewById(id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = IdRes2.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root. Because it runs last, a layout missing a view
      // reports that view instead of a cast failure.
      return new ItemQuickPickupOrderBinding((RelativeLayout) rootView, divider, tvFailReason,
          tvFailReasonTip, tvNumber, tvOrderId, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is resolved only on the failure path, so successful binds never touch
    // Resources.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
