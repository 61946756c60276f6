/*
 * Binds the search-type dialog, whose root is a FrameLayout. inflate creates the tree without
 * attaching it, adds it to parent when asked, and passes the root to bind. bind uses the root view
 * itself as the root argument and then requires four text views. It returns a binding when all of
 * them exist and otherwise throws with the name of the first missing id.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class DialogSelectSearchTypeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public DialogSelectSearchTypeBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout root, @NonNull TextView tvAddress, @NonNull TextView tvName,
      @NonNull TextView tvOrderId, @NonNull TextView tvPhone) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectSearchTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.dialog_select_search_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectSearchTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The root is taken by cast instead of by lookup, so it never sets id and can never be the
      // view reported missing. It reaches the constructor twice, as rootView and as root.
      FrameLayout root = (FrameLayout) rootView;

      // Checks run in the order address, name, order id, phone. If only tv_name and tv_phone are
      // absent, the message names tv_name because it is reached first.
      id = ViewIds.tv_address;
      TextView tvAddress = (TextView) rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = ViewIds.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = ViewIds.tv_order_id;
      TextView tvOrderId = (TextView) rootView.findViewById(id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = ViewIds.tv_phone;
      TextView tvPhone = (TextView) rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      return new DialogSelectSearchTypeBinding((FrameLayout) rootView, root, tvAddress, tvName,
          tvOrderId, tvPhone);
    }
    // Only reachable through a break, so id here always names one of the four text views.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
