/*
 * Binds the item_receive_parcel_detail_list row. inflate creates it from
 * LayoutIds.item_receive_parcel_detail_list, and bind requires two text views under a LinearLayout
 * root. It builds the binding when both exist and otherwise throws a NullPointerException that
 * names the missing one.
 */
package com.dalveren.spx.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;

public final class ItemReceiveParcelDetailListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemReceiveParcelDetailListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout, @NonNull TextView tvReceiveOrderAddress,
      @NonNull TextView tvReceiveOrderId) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReceiveParcelDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_receive_parcel_detail_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReceiveParcelDetailListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even if both text views exist. id is still unassigned here, which
      // compiles only because no break comes before its first assignment.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = ViewIds.tv_receive_order_address;
      TextView tvReceiveOrderAddress = rootView.findViewById(id);
      if (tvReceiveOrderAddress == null) {
        break missingId;
      }

      id = ViewIds.tv_receive_order_id;
      TextView tvReceiveOrderId = rootView.findViewById(id);
      if (tvReceiveOrderId == null) {
        break missingId;
      }

      // The rootView and rootLayout arguments are the same object, cast twice.
      return new ItemReceiveParcelDetailListBinding((LinearLayout) rootView, rootLayout,
          tvReceiveOrderAddress, tvReceiveOrderId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
