/*
 * Binds the item_delivery_order_with_margin layout. inflate builds it from
 * LayoutIds.item_delivery_order_with_margin. bind requires a Button under iv_next and a TextView
 * under tv_order_id, then wraps the ConstraintLayout root that getRoot returns. Any missing view
 * makes bind throw a NullPointerException with that view's resource name.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class ItemDeliveryOrderWithMarginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemDeliveryOrderWithMarginBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button ivNext, @NonNull TextView tvOrderId) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeliveryOrderWithMarginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while inflating unattached lets the root take parent's layout parameters,
    // while inflate still returns the root itself.
    View root = inflater.inflate(LayoutIds.item_delivery_order_with_margin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeliveryOrderWithMarginBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run iv_next then tv_order_id, and a break leaves id on the one not found. So a root
    // lacking only tv_order_id reports that resource name.
    missingId: {
      id = ViewIds.iv_next;
      Button ivNext = rootView.findViewById(id);
      if (ivNext == null) {
        break missingId;
      }

      id = ViewIds.tv_order_id;
      TextView tvOrderId = rootView.findViewById(id);
      if (tvOrderId == null) {
        break missingId;
      }

      return new ItemDeliveryOrderWithMarginBinding((ConstraintLayout) rootView, ivNext,
          tvOrderId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
