/*
 * Binds a compact chat order info row with a copy icon, an order id and an order status. It is
 * like the order row, but has no receiver name. inflate builds the row and passes it to bind. bind
 * checks each child and throws, naming the first one that is missing.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class ItemChatOrderInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  public ItemChatOrderInfoBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivCopy,
      @NonNull TextView tvOrderId, @NonNull TextView tvOrderStatus) {
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemChatOrderInfoBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, so a missing view can be reported by name.
    int id;
    // Order is ivCopy, tvOrderId, tvOrderStatus. id always holds the id of the lookup that failed,
    // so the message names exactly that view.
    missingId: {
      id = ViewIds.ivCopy;
      // A view under ivCopy that is not an ImageView throws ClassCastException here, not the
      // missing-view error.
      ImageView ivCopy = (ImageView) rootView.findViewById(id);
      if (ivCopy == null) {
        break missingId;
      }
      id = ViewIds.tvOrderId;
      TextView tvOrderId = (TextView) rootView.findViewById(id);
      if (tvOrderId == null) {
        break missingId;
      }
      id = ViewIds.tvOrderStatus;
      TextView tvOrderStatus = (TextView) rootView.findViewById(id);
      if (tvOrderStatus == null) {
        break missingId;
      }
      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemChatOrderInfoBinding((ConstraintLayout) rootView, ivCopy, tvOrderId, tvOrderStatus);
    }
    // getResourceName gives the package:type/name form. An id the resources do not know throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemChatOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the row, so bind receives the row itself. attachToParent set to
    // true needs a non-null parent.
    View root = inflater.inflate(LayoutIds.item_chat_order_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
