/*
 * Binds the item_normal_pickup_to_order row layout, whose root is a RelativeLayout holding an
 * order id text and an order tag text. inflate creates the row and hands it to bind, which checks
 * both text views before building the binding. Only the root is reachable afterwards, through the
 * rootView field and getRoot().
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

public final class ItemNormalPickupToOrderBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public ItemNormalPickupToOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout root, @NonNull TextView tvOrderId, @NonNull TextView tvOrderTag) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNormalPickupToOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes2.item_normal_pickup_to_order, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true. The view is inflated detached and
      // only added here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNormalPickupToOrderBinding bind(@NonNull View rootView) {
    // The cast comes before any lookup, so a root that is not a RelativeLayout fails with
    // ClassCastException before any missing-view check runs.
    RelativeLayout root = (RelativeLayout) rootView;
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // tv_order_id is checked first and tv_order_tag second. If both are missing, the error names
    // tv_order_id, because the break happens at the first failure.
    missingId: {
      id = IdRes2.tv_order_id;
      TextView tvOrderId = rootView.findViewById(id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = IdRes2.tv_order_tag;
      TextView tvOrderTag = rootView.findViewById(id);
      if (tvOrderTag == null) {
        break missingId;
      }

      // The same RelativeLayout fills both the rootView and the root parameter, since in this
      // layout the root view is also the element the constructor calls root.
      return new ItemNormalPickupToOrderBinding(root, root, tvOrderId, tvOrderTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
