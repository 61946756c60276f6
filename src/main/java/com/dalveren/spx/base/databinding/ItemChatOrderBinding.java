/*
 * Binds a chat order row with a copy icon and text views for order id, order status and receiver
 * name. inflate builds the row from its layout resource and passes it to bind. bind checks each
 * child in turn. If one is missing, it throws a NullPointerException naming that view's resource.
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

public final class ItemChatOrderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  public ItemChatOrderBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivCopy,
      @NonNull TextView tvOrderId, @NonNull TextView tvOrderStatus,
      @NonNull TextView tvReceiverName) {
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemChatOrderBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, so a missing view can be reported by name.
    int id;
    // Order is ivCopy, tvOrderId, tvOrderStatus, tvReceiverName. id is set before each lookup, so
    // a break always leaves it on the first missing view. For example, an absent tvOrderStatus is
    // reported even when tvReceiverName is also absent.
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
      id = ViewIds.tvReceiverName;
      TextView tvReceiverName = (TextView) rootView.findViewById(id);
      if (tvReceiverName == null) {
        break missingId;
      }
      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemChatOrderBinding((ConstraintLayout) rootView, ivCopy, tvOrderId, tvOrderStatus, tvReceiverName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemChatOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the row, so bind receives the row and not the parent.
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(LayoutIds.item_chat_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
