/*
 * Binds the item_update_lsp_order_status row. inflate creates it from
 * LayoutIds.item_update_lsp_order_status, and bind requires a divider and an order id text view
 * under a RelativeLayout root. When either is missing, bind throws a NullPointerException that
 * names the first missing one.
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

public final class ItemUpdateLspOrderStatusBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public ItemUpdateLspOrderStatusBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull RelativeLayout rootLayout, @NonNull TextView tvOrderId) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it directly.
   */
  @NonNull
  public static ItemUpdateLspOrderStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_update_lsp_order_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUpdateLspOrderStatusBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = ViewIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // The root fills rootLayout without a lookup, so id still holds ViewIds.divider here. A root
      // that is not a RelativeLayout throws ClassCastException at this cast, and only after
      // divider was found.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = ViewIds.tv_order_id;
      TextView tvOrderId = rootView.findViewById(id);
      if (tvOrderId == null) {
        break missingId;
      }

      // The objects passed as rootView and rootLayout are the same view, both cast to
      // RelativeLayout.
      return new ItemUpdateLspOrderStatusBinding((RelativeLayout) rootView, divider, rootLayout,
          tvOrderId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
