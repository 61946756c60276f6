/*
 * Binds a RelativeLayout row that must contain three TextViews for an amount, an order id and a
 * time. inflate inflates against the parent, attaches only when asked, and passes the view to
 * bind. bind looks the children up in turn and throws a NullPointerException naming the first one
 * missing, otherwise it wraps the RelativeLayout root returned by getRoot.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class ItemEarningsMadeOrderBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public ItemEarningsMadeOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvAmount, @NonNull TextView tvOrderId, @NonNull TextView tvTime) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEarningsMadeOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false uses the parent only for layout params; with attachToParent true and a
    // null parent, addView throws.
    View root = inflater.inflate(LayoutIds.item_earnings_made_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEarningsMadeOrderBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is then reported.
    int id;
    missingId: {
      // The same ids tv_amount and tv_time are searched here as in the other earnings row; each
      // lookup is scoped to this rootView.
      id = ViewIds.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = ViewIds.tv_order_id;
      TextView tvOrderId = rootView.findViewById(id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = ViewIds.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // All three children exist; the cast throws ClassCastException if the layout's root is not a
      // RelativeLayout.
      return new ItemEarningsMadeOrderBinding((RelativeLayout) rootView, tvAmount, tvOrderId,
          tvTime);
    }
    // Example: a layout missing only tv_order_id breaks at the second check, so id is
    // ViewIds.tv_order_id and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
