/*
 * Binds the checkable group-list row: a RelativeLayout root holding a CheckBox, a group-detail
 * RelativeLayout and text views for buyer address, buyer name and order id. inflate creates the
 * tree from the layout resource and passes it to bind. bind looks up each child in turn and throws
 * a NullPointerException naming the first id it cannot find. The root serves as both rootView and
 * rootLayout, so getRoot returns the same RelativeLayout that was inflated or passed in.
 */
package com.dalveren.spx.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.delivery.LayoutIds;

public final class ItemGroupListCheckableStyleBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public ItemGroupListCheckableStyleBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox compoundButton, @NonNull RelativeLayout rootLayout,
      @NonNull RelativeLayout rlGroupDetail, @NonNull TextView tvBuyerAddress,
      @NonNull TextView tvBuyerName, @NonNull TextView tvOrderId) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupListCheckableStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView gives the same tree as attaching
    // directly, but it always returns the item root rather than the parent.
    View root = inflater.inflate(LayoutIds.item_group_list_checkable_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupListCheckableStyleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.compound_button;
      CheckBox compoundButton = (CheckBox) rootView.findViewById(id);
      if (compoundButton == null) {
        break missingId;
      }

      // The root needs no lookup because it is the view passed in; the cast fails with
      // ClassCastException if the layout root is not a RelativeLayout, before the remaining
      // children are checked.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = ViewIds.rl_group_detail;
      RelativeLayout rlGroupDetail = (RelativeLayout) rootView.findViewById(id);
      if (rlGroupDetail == null) {
        break missingId;
      }

      id = ViewIds.tv_buyer_address;
      TextView tvBuyerAddress = (TextView) rootView.findViewById(id);
      if (tvBuyerAddress == null) {
        break missingId;
      }

      id = ViewIds.tv_buyer_name;
      TextView tvBuyerName = (TextView) rootView.findViewById(id);
      if (tvBuyerName == null) {
        break missingId;
      }

      id = ViewIds.tv_order_id;
      TextView tvOrderId = (TextView) rootView.findViewById(id);
      if (tvOrderId == null) {
        break missingId;
      }

      // The same RelativeLayout fills both the root and the root-layout parameters.
      return new ItemGroupListCheckableStyleBinding(rootLayout, compoundButton, rootLayout,
          rlGroupDetail, tvBuyerAddress, tvBuyerName, tvOrderId);
    }
    // Reached only by a break, when id still holds the id whose lookup returned null; for example,
    // if the address is found but the name is not, the message names tv_buyer_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
