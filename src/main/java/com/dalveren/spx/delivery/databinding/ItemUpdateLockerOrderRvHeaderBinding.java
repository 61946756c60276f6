/*
 * Binds the item_update_locker_order_rv_header layout. inflate creates it from
 * LayoutIds.item_update_locker_order_rv_header, and bind checks for a container and two text views
 * beneath a RelativeLayout root. The binding is built only when all three exist; otherwise bind
 * throws a NullPointerException naming the first missing one.
 */
package com.dalveren.spx.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;

public final class ItemUpdateLockerOrderRvHeaderBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public ItemUpdateLockerOrderRvHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlContainer, @NonNull TextView tvOrderCount,
      @NonNull TextView tvOrderId) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUpdateLockerOrderRvHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_update_locker_order_rv_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUpdateLockerOrderRvHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      // If rl_container is absent, id already holds its value, so the message names it and the
      // text views are not searched.
      id = ViewIds.rl_container;
      RelativeLayout rlContainer = rootView.findViewById(id);
      if (rlContainer == null) {
        break missingId;
      }

      id = ViewIds.tv_order_count;
      TextView tvOrderCount = rootView.findViewById(id);
      if (tvOrderCount == null) {
        break missingId;
      }

      id = ViewIds.tv_order_id;
      TextView tvOrderId = rootView.findViewById(id);
      if (tvOrderId == null) {
        break missingId;
      }

      return new ItemUpdateLockerOrderRvHeaderBinding((RelativeLayout) rootView, rlContainer,
          tvOrderCount, tvOrderId);
    }
    // Only reached via a break; the message takes the resource name of whichever of the three ids
    // failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
