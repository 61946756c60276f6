/*
 * Binds the plain to-order list item layout. inflate creates the item and passes it to bind, which
 * requires the order-id and order-tag text views. The root RelativeLayout doubles as the item
 * layout, and getRoot returns it.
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

public final class ItemPickupToOrderBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public ItemPickupToOrderBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout itemLayout,
      @NonNull TextView tvOrderId, @NonNull TextView tvOrderTag) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickupToOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the item itself, so bind gets the item's
    // root and not the parent.
    View root = inflater.inflate(PickupLayoutRes.item_pickup_to_order, parent, false);
    if (attachToParent) {
      // A true flag needs a non-null parent; otherwise addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPickupToOrderBinding bind(@NonNull View rootView) {
    // The cast comes before any lookup, so a root that is not a RelativeLayout throws
    // ClassCastException even if children are also missing.
    RelativeLayout itemLayout = (RelativeLayout) rootView;
    int id = ViewIdResources.tv_order_id;
    TextView tvOrderId = (TextView) rootView.findViewById(id);
    if (tvOrderId != null) {
      id = ViewIdResources.tv_order_tag;
      TextView tvOrderTag = (TextView) rootView.findViewById(id);
      if (tvOrderTag != null) {
        return new ItemPickupToOrderBinding(itemLayout, itemLayout, tvOrderId, tvOrderTag);
      }
    }
    // id is updated before each lookup, so it names the first missing view. If tv_order_id is
    // absent, tv_order_tag is never searched and the message names tv_order_id.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
