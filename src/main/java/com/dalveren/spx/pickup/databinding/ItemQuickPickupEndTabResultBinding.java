/*
 * Checks that a RelativeLayout-rooted row holds the divider, tv_order_id and tv_order_status
 * views, then wraps its root. inflate builds the tree and passes it to bind, which looks up the
 * IDs in order and throws on the first one that is absent.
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

public final class ItemQuickPickupEndTabResultBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public ItemQuickPickupEndTabResultBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull TextView tvOrderId, @NonNull TextView tvOrderStatus) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuickPickupEndTabResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root.
    // attachToParent is handled by hand below, so parent must be non-null when it is true.
    View root = inflater.inflate(PickupLayoutRes.item_quick_pickup_end_tab_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuickPickupEndTabResultBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so after a break it names the first missing view. If only
    // tv_order_status is absent, the message ends with its resource name.
    missingId: {
      id = ViewIdResources.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIdResources.tv_order_id;
      TextView tvOrderId = (TextView) rootView.findViewById(id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = ViewIdResources.tv_order_status;
      TextView tvOrderStatus = (TextView) rootView.findViewById(id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      return new ItemQuickPickupEndTabResultBinding((RelativeLayout) rootView, divider, tvOrderId,
          tvOrderStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
