/*
 * Binds a list-item layout with a RelativeLayout root that must contain amount, order-id and time
 * text views. Only the root is stored. inflate builds the tree and calls bind. bind checks the
 * three ids in order, then casts the root and constructs the binding, or throws naming the first
 * missing id.
 */
package com.dalveren.spx.codticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.codticket.LayoutIds;
import com.dalveren.spx.codticket.ResourceIds;

public final class ItemCodOrderNormalBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The three TextView parameters are not stored. Their order must still match the arguments
   * passed in bind.
   */
  public ItemCodOrderNormalBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvAmount,
      @NonNull TextView tvOrderId, @NonNull TextView tvTime) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCodOrderNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind gets the item root. attachToParent true then adds
    // that root to a parent that must be non-null.
    View root = inflater.inflate(LayoutIds.item_cod_order_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCodOrderNormalBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report the id that was not found.
    int id;
    // Breaking out of this block leaves id set to the lookup that failed. Only then do the lines
    // after the block run.
    missingId: {
      id = ResourceIds.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = ResourceIds.tv_order_id;
      TextView tvOrderId = rootView.findViewById(id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = ResourceIds.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after all three
      // lookups have succeeded.
      return new ItemCodOrderNormalBinding((RelativeLayout) rootView, tvAmount, tvOrderId, tvTime);
    }
    // If both tv_order_id and tv_time were missing, the message would name tv_order_id, because it
    // is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
