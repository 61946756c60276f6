/*
 * Binds the header above a chat order list: a ConstraintLayout root with a drop-down icon and an
 * order list label. inflate builds the header and passes it to bind. bind finds the two children
 * by id and throws, naming the first one that is missing.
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

public final class ItemChatOrderHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  public ItemChatOrderHeaderBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout containerOrderStatus, @NonNull ImageView ivDropDown,
      @NonNull TextView tvOrderList) {
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemChatOrderHeaderBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, so a missing view can be reported by name.
    int id;
    missingId: {
      // The status container is the root itself, taken before any lookup. A root that is not a
      // ConstraintLayout therefore fails here with ClassCastException before any id is checked.
      // Every break comes after an id assignment, so the error path always has an id to name.
      ConstraintLayout containerOrderStatus = (ConstraintLayout) rootView;
      // Order is ivDropDown, then tvOrderList.
      id = ViewIds.ivDropDown;
      ImageView ivDropDown = (ImageView) rootView.findViewById(id);
      if (ivDropDown == null) {
        break missingId;
      }
      id = ViewIds.tvOrderList;
      TextView tvOrderList = (TextView) rootView.findViewById(id);
      if (tvOrderList == null) {
        break missingId;
      }
      // The root is passed twice, once as the root and once as the status container.
      return new ItemChatOrderHeaderBinding((ConstraintLayout) rootView, containerOrderStatus, ivDropDown, tvOrderList);
    }
    // getResourceName turns the last id assigned into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemChatOrderHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand, so bind gets the header's own root. attachToParent set to true
    // needs a non-null parent.
    View root = inflater.inflate(LayoutIds.item_chat_order_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
