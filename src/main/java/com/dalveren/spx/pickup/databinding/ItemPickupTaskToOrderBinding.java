/*
 * Binds the task-to-order list item layout to a typed holder. inflate builds the view tree and
 * hands it to bind, which checks that the divider and order-id text exist before wrapping the
 * root. The root RelativeLayout also serves as the item layout, so getRoot returns the same view
 * that bind received.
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

import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.ViewIdResources;

public final class ItemPickupTaskToOrderBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public ItemPickupTaskToOrderBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull RelativeLayout itemLayout, @NonNull TextView tvOrderId) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickupTaskToOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new item rather than the parent, while a non-null
    // parent still supplies its layout params. Attaching happens by hand on the next lines.
    View root = inflater.inflate(PickupLayoutRes.item_pickup_task_to_order, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPickupTaskToOrderBinding bind(@NonNull View rootView) {
    int id = ViewIdResources.divider;
    View divider = rootView.findViewById(id);
    if (divider != null) {
      // The root itself is the item layout, so no lookup is made for it. The cast runs only after
      // the divider is found.
      RelativeLayout itemLayout = (RelativeLayout) rootView;
      id = ViewIdResources.tv_order_id;
      TextView tvOrderId = (TextView) rootView.findViewById(id);
      if (tvOrderId != null) {
        return new ItemPickupTaskToOrderBinding(itemLayout, divider, itemLayout, tvOrderId);
      }
    }
    // id still holds the last ID looked up, so the message names the first view that was missing.
    // With tv_order_id absent, for example, it names tv_order_id.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
