/*
 * Binds the item_transfer_task layout to code. inflate builds the view tree from
 * PickupLayoutRes.item_transfer_task and passes its root to bind. bind checks that the arrow image
 * and the order-count, address and name text views exist, then constructs the binding. The root
 * ConstraintLayout is reachable through rootView and getRoot.
 */
package com.dalveren.spx.pickup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.ViewIdResources;

public final class ItemTransferTaskBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemTransferTaskBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivArrow,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView tvOrderCount,
      @NonNull TextView tvPupAddress, @NonNull TextView tvPupName) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransferTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params, and it returns the
    // inflated view rather than parent, so the binding wraps the item's own root.
    View root = inflater.inflate(PickupLayoutRes.item_transfer_task, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransferTaskBinding bind(@NonNull View rootView) {
    int id;
    // id holds the last id tried, so breaking out of this block lets the code below report exactly
    // which lookup failed.
    missingId: {
      id = ViewIdResources.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = ViewIdResources.tv_order_count;
      TextView tvOrderCount = rootView.findViewById(id);
      if (tvOrderCount == null) {
        break missingId;
      }

      id = ViewIdResources.tv_pup_address;
      TextView tvPupAddress = rootView.findViewById(id);
      if (tvPupAddress == null) {
        break missingId;
      }

      id = ViewIdResources.tv_pup_name;
      TextView tvPupName = rootView.findViewById(id);
      if (tvPupName == null) {
        break missingId;
      }

      return new ItemTransferTaskBinding((ConstraintLayout) rootView, ivArrow, rootLayout,
          tvOrderCount, tvPupAddress, tvPupName);
    }
    // Turns the numeric id into its full resource name. For example, if tv_pup_name is absent, the
    // message ends with that entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
