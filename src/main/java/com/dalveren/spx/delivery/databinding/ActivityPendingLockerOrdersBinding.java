/*
 * Exposes the root and the order list of the pending locker orders screen. inflate creates the
 * layout from LayoutIds.activity_pending_locker_orders and hands it to bind. bind verifies the
 * title and the list by ID and throws a NullPointerException naming the first one not found.
 */
package com.dalveren.spx.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public final class ActivityPendingLockerOrdersBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView rvPendingLockerOrders;

  public ActivityPendingLockerOrdersBinding(@NonNull ConstraintLayout root,
      @NonNull ScCommonTitle commonTitle, @NonNull RecyclerView rvPendingLockerOrders) {
    this.root = root;
    this.rvPendingLockerOrders = rvPendingLockerOrders;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityPendingLockerOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; attachment is done separately below so
    // bind sees the same view either way.
    View root = inflater.inflate(LayoutIds.activity_pending_locker_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPendingLockerOrdersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The title is looked up first, so a layout missing both views reports the title's ID.
      id = ViewIds.common_title;
      ScCommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ViewIds.rvPendingLockerOrders;
      RecyclerView rvPendingLockerOrders = rootView.findViewById(id);
      if (rvPendingLockerOrders == null) {
        break missingId;
      }

      // The root itself is cast rather than searched for, so it must be a ConstraintLayout or this
      // throws ClassCastException.
      return new ActivityPendingLockerOrdersBinding((ConstraintLayout) rootView, commonTitle,
          rvPendingLockerOrders);
    }
    // id still holds whichever lookup failed last, which getResourceName turns into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
