/*
 * Binds a RelativeLayout-rooted order row that must contain tv_order_id, with the root itself also
 * serving as rootLayout. inflate builds the tree and delegates to bind.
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

public final class ItemTransferOrderBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public ItemTransferOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rootLayout, @NonNull TextView tvOrderId) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransferOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(PickupLayoutRes.item_transfer_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransferOrderBinding bind(@NonNull View rootView) {
    // With a single required child, the check is a plain if rather than a labeled block. The root
    // is cast first, so a non-RelativeLayout root throws ClassCastException before tv_order_id is
    // looked up. A missing tv_order_id throws at once with its resource name.
    RelativeLayout rootLayout = (RelativeLayout) rootView;
    int id = ViewIdResources.tv_order_id;
    TextView tvOrderId = (TextView) rootView.findViewById(id);
    if (tvOrderId == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ItemTransferOrderBinding(rootLayout, rootLayout, tvOrderId);
  }
}
