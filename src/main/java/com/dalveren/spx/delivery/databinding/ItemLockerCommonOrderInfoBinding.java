/*
 * Binds the common locker order-info row and exposes its divider, order-id text and operation-time
 * text as public final fields. Callers can then set text on those fields without searching the
 * tree again. inflate creates the tree and passes it to bind. bind finds all three children, or
 * throws a NullPointerException naming the first absent id, and only then builds the binding
 * around the root ConstraintLayout.
 */
package com.dalveren.spx.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.delivery.LayoutIds;

public final class ItemLockerCommonOrderInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvOrderId;

  /**
   * Non-null only because bind checks it before construction; a binding built directly through the
   * constructor has no such check.
   */
  @NonNull
  public final TextView tvOrderOperationTime;

  /**
   * Stores each argument as given; callers that build the binding themselves must pass the views
   * from the same tree as rootView.
   */
  public ItemLockerCommonOrderInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull TextView tvOrderId,
      @NonNull TextView tvOrderOperationTime) {
    this.rootView = rootView;
    this.divider = divider;
    this.tvOrderId = tvOrderId;
    this.tvOrderOperationTime = tvOrderOperationTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLockerCommonOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation followed by an optional addView; with attachToParent true the parent
    // must be non-null.
    View root = inflater.inflate(LayoutIds.item_locker_common_order_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLockerCommonOrderInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Exits early on the first lookup that returns null, leaving id set to that view's id for the
    // message below.
    missingId: {
      id = ViewIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.tv_order_id;
      TextView tvOrderId = (TextView) rootView.findViewById(id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = ViewIds.tv_order_operation_time;
      TextView tvOrderOperationTime = (TextView) rootView.findViewById(id);
      if (tvOrderOperationTime == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new ItemLockerCommonOrderInfoBinding((ConstraintLayout) rootView, divider, tvOrderId,
          tvOrderOperationTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
