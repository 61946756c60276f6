/*
 * Binds the item_delivery_order layout. inflate builds it from LayoutIds.item_delivery_order. bind
 * requires a Button under iv_next and a TextView under tv_order_id before wrapping the
 * ConstraintLayout root that getRoot returns. A missing view makes bind throw a
 * NullPointerException naming it.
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

public final class ItemDeliveryOrderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemDeliveryOrderBinding(@NonNull ConstraintLayout rootView, @NonNull Button ivNext,
      @NonNull TextView tvOrderId) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeliveryOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_delivery_order, parent, false);
    // attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeliveryOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.iv_next;
      // The view under iv_next is read as a Button; a view of another type there fails with
      // ClassCastException.
      Button ivNext = rootView.findViewById(id);
      if (ivNext == null) {
        break missingId;
      }

      id = ViewIds.tv_order_id;
      TextView tvOrderId = rootView.findViewById(id);
      if (tvOrderId == null) {
        break missingId;
      }

      return new ItemDeliveryOrderBinding((ConstraintLayout) rootView, ivNext, tvOrderId);
    }
    // Reports iv_next if both views are absent, since it is searched first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
