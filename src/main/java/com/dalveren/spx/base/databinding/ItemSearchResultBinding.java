/*
 * Binds the item_search_result layout: a LinearLayout root with a phone container and text views
 * for address, name, order id and phone. inflate builds the tree and delegates to bind, which
 * requires all five children, checked in that order, before it constructs the binding. When
 * several are missing, only the first in that order is reported.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class ItemSearchResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemSearchResultBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerPhone, @NonNull TextView tvAddress, @NonNull TextView tvName,
      @NonNull TextView tvOrderId, @NonNull TextView tvPhone) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // containerPhone must be a LinearLayout; a view of another type under container_phone throws
      // ClassCastException on assignment instead of the missing-view error.
      id = ViewIds.container_phone;
      LinearLayout containerPhone = rootView.findViewById(id);
      if (containerPhone == null) {
        break missingId;
      }

      id = ViewIds.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = ViewIds.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // tv_order_id is the same id the bluetooth scan success item uses. findViewById searches
      // only below this root, so each layout resolves the id within its own tree.
      id = ViewIds.tv_order_id;
      TextView tvOrderId = rootView.findViewById(id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = ViewIds.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a LinearLayout passes the child checks and
      // then throws ClassCastException.
      return new ItemSearchResultBinding((LinearLayout) rootView, containerPhone, tvAddress,
          tvName, tvOrderId, tvPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
