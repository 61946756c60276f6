/*
 * Binds a LinearLayout-rooted list item that must contain a divider and a RecyclerView with ID
 * fragment_container, and returns a binding over the root once both are found.
 */
package com.dalveren.spx.pickup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.ViewIdResources;

public final class ItemTransferOrderListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemTransferOrderListBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull RecyclerView fragmentContainer) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransferOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. The addView below performs any attach, so a
    // null parent is usable only with attachToParent false.
    View root = inflater.inflate(PickupLayoutRes.item_transfer_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransferOrderListBinding bind(@NonNull View rootView) {
    int id;
    // divider is looked up before fragment_container, so when both are missing the exception names
    // divider. A fragment_container view that is not a RecyclerView fails the cast with
    // ClassCastException instead.
    missingId: {
      id = ViewIdResources.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIdResources.fragment_container;
      RecyclerView fragmentContainer = (RecyclerView) rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      return new ItemTransferOrderListBinding((LinearLayout) rootView, divider, fragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
