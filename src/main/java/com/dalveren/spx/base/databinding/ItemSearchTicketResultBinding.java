/*
 * Binds the item_search_ticket_result layout, which holds the same views as the search result item
 * plus a radio button, under a ConstraintLayout root. inflate creates the layout and calls bind.
 * bind looks up six children by id, starting with the radio button, and builds the binding only if
 * all of them are present. Otherwise it throws NullPointerException with a message naming the
 * first resource that is missing.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.sc.common.widget.CusRadioButton;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class ItemSearchTicketResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemSearchTicketResultBinding(@NonNull ConstraintLayout rootView, @NonNull CusRadioButton rb,
      @NonNull LinearLayout containerPhone, @NonNull TextView tvAddress, @NonNull TextView tvName,
      @NonNull TextView tvOrderId, @NonNull TextView tvPhone) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchTicketResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_search_ticket_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchTicketResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The radio button shares the compound_button id with the check box in the receiver remark
      // item. Here the view under that id must be a CusRadioButton, or the assignment throws
      // ClassCastException.
      id = ViewIds.compound_button;
      CusRadioButton rb = rootView.findViewById(id);
      if (rb == null) {
        break missingId;
      }

      // From here on, the ids and their order match the search result binding, so a layout missing
      // several phone and text fields reports container_phone first in both bindings.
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

      // The root is cast to ConstraintLayout and wrapped only after all six views are found.
      return new ItemSearchTicketResultBinding((ConstraintLayout) rootView, rb, containerPhone,
          tvAddress, tvName, tvOrderId, tvPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
